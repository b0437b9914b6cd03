package lorlevik.analog.film.filtereffect.host;

import android.opengl.GLSurfaceView;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests need from the host between steps: the GL thread drained, the main looper idled,
 * and ButterKnife's click debounce re-armed.
 */
public final class TestHost {
    private TestHost() {
    }

    /**
     * ButterKnife drops a second click until a main-looper post re-arms it; tests re-arm it
     * directly.
     */
    public static void rearmClicks() throws Exception {
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Waits until every event queued on the view's GL thread so far has run.
     */
    public static void drainGl(GLSurfaceView view) throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        view.queueEvent(new Runnable() {
            @Override
            public void run() {
                done.countDown();
            }
        });
        assertTrue("GL thread did not run", done.await(10, TimeUnit.SECONDS));
    }

    public static void idleMain() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles the main looper until the condition holds, letting background work (AsyncTask, GL)
     * post its results.
     */
    public static void idleUntil(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("condition not reached", System.currentTimeMillis() < end);
            Thread.sleep(20);
            idleMain();
        }
    }
}
