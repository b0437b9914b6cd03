/*
 * Tests the manifest's launcher activity. setUp zeroes the static AppStorage screen size, so only
 * the splash can make the assertions pass. The test resolves the launcher through the package
 * manager, checks that the stored size equals the display's real size, then moves the paused main
 * looper clock to one millisecond before and then exactly at 800 ms after creation.
 */
package lorlevik.analog.film.filtereffect.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import lorlevik.analog.film.filtereffect.ads.Start;
import unnamed.AppStorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the launcher's splash stores the real display size and hands over to Start
 * after 800 ms.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Before
    public void setUp() {
        // These are static fields, so zeroing them keeps a size left by another test from passing
        // the check.
        AppStorage.screenWidth = 0;
        AppStorage.screenHeight = 0;
    }

    @Test
    public void launcherSplashStoresScreenSizeAndOpensStartAfter800ms() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Read before setup(), so the 800 ms deadline is counted from creation.
        long created = SystemClock.uptimeMillis();
        // asSubclass throws ClassCastException if the manifest's launcher is not a
        // splashScreenActivity.
        splashScreenActivity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(splashScreenActivity.class), launch)
                .setup().get();

        Point real = new Point();
        splash.getWindowManager().getDefaultDisplay().getRealSize(real);
        assertEquals(real.x, AppStorage.screenWidth);
        assertEquals(real.y, AppStorage.screenHeight);

        // setup() already let a frame pass; run the clock to 1 ms before the hand-over is due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 799 - SystemClock.uptimeMillis()));
        // Example: if setup() moved the clock 16 ms, the idle above ran 783 ms and reached created
        // + 799, so nothing may have started yet.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // One more millisecond reaches created + 800, when Start must be opened and the splash
        // finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Start.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
