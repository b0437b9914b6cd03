/*
 * Robolectric tests, with native graphics, of the camera screen on a 360x640 dp xhdpi display.
 * Each test grants the camera permission, starts the activity and lets the preview's GL thread
 * finish its queued work before checking anything. The checks cover the camera held statically by
 * CameraHelper, private fields of the activity and its renderer read by reflection, the filter
 * panel's visibility and offset, the photo written to external storage, and the activity's result.
 * tearDown releases the camera and restores the static camera count and screen size, so no test
 * sees another's state.
 */
package lorlevik.analog.film.filtereffect.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import lorlevik.analog.film.filtereffect.R;
import lorlevik.analog.film.filtereffect.host.ShadowDeviceCamera;
import lorlevik.analog.film.filtereffect.host.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.Callable;

import unnamed.AppStorage;
import unnamed.CameraHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The camera screen: permission on resume, swipe between LUTs, the filter panel,
 * switching cameras, the shutter and the album button.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CameraActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.rearmClicks();
        // The splash stores the display size, which sizes the preview.
        AppStorage.screenWidth = 720;
        // 720x1280 px is 360x640 dp at xhdpi's density of 2, matching the configured qualifiers.
        AppStorage.screenHeight = 1280;
        // With the camera already granted, resuming opens the camera without asking the system.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        // The camera is held in a static, so it is released here or the next test would start with
        // it open.
        CameraHelper.release();
        // switchButtonFlipsFacing lowers the count to 1; it goes back to 2 for later tests.
        ShadowDeviceCamera.cameraCount = 2;
        AppStorage.screenWidth = 0;
        AppStorage.screenHeight = 0;
    }

    private CameraActivity start() throws Exception {
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        // The camera preview and renderer work on the GL thread, so it is drained before any test
        // looks at them.
        TestHost.drainGl(preview(activity));
        return activity;
    }

    private static GLSurfaceView preview(Activity activity) {
        return (GLSurfaceView) activity.findViewById(R.id.glsurfaceview_camera);
    }

    /**
     * Walks from the object's runtime class up through its superclasses until one declares the
     * field, so private fields of a base class can be read too; once the search has passed Object,
     * the superclass is null and the last NoSuchFieldException is thrown.
     */
    private static Object field(Object owner, String name) throws Exception {
        Class<?> type = owner.getClass();
        while (true) {
            try {
                Field f = type.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(owner);
            } catch (NoSuchFieldException e) {
                type = type.getSuperclass();
                if (type == null) throw e;
            }
        }
    }

    @Test
    public void resumeWithCameraGrantedOpensCameraAndStartsPreview() throws Exception {
        start();

        assertNotNull(CameraHelper.getCamera());
        assertTrue(shadowOf(CameraHelper.getCamera()).isPreviewing());
    }

    @Test
    public void resumeWithCameraDeniedShowsToastAndLeavesCameraClosed() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();

        // The denial is delivered directly with request code 100, as though the system had
        // answered the activity's request.
        activity.onRequestPermissionsResult(100, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});

        assertEquals("Permission deneid", ShadowToast.getTextOfLatestToast());
        assertNull(CameraHelper.getCamera());

        // With no camera open the shutter takes no photo.
        activity.findViewById(R.id.btn_camera_shutter).performClick();
        TestHost.idleMain();
        // The screen is still open after the shutter click, so no photo result was set and nothing
        // finished it.
        assertFalse(activity.isFinishing());
    }

    /** Rightward steps to the next LUT, leftward to the previous one, wrapping past the first. */
    @Test
    public void horizontalSwipeStepsThroughLuts() throws Exception {
        CameraActivity activity = start();
        Object renderer = field(activity, "cameraRenderer");

        // From index 0, where no LUT is set, a rightward swipe gives index 1 with IMG_01. A
        // leftward swipe goes back to 0 and the lookup bitmap is null. Another leftward swipe
        // wraps round to 10, the last LUT.
        swipe(activity, 100, 400);
        assertLookup(activity, renderer, 1, "filter/IMG_01.JPG");

        swipe(activity, 400, 100);
        assertLookup(activity, renderer, 0, null);

        swipe(activity, 400, 100);
        assertLookup(activity, renderer, 10, "filter/IMG_10.JPG");
    }

    /**
     * Down, move and up on the same row at y 600, 50 ms apart; only x changes, so the gesture is
     * purely horizontal.
     */
    private static void swipe(Activity activity, float fromX, float toX) {
        View view = preview(activity);
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, 600, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, toX, 600, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, toX, 600, 0));
    }

    private static void assertLookup(Activity activity, Object renderer, int index, String asset) throws Exception {
        TestHost.drainGl(preview(activity));
        // selectedIndex is read from the activity's filterController, one reflection step inside
        // the other.
        assertEquals(index, field(field(activity, "filterController"), "selectedIndex"));
        Bitmap lookup = (Bitmap) field(renderer, "lookupBitmap");
        if (asset == null) {
            assertNull(lookup);
        } else {
            InputStream in = activity.getAssets().open(asset);
            try {
                // sameAs compares size and pixels, so the renderer must hold the decoded asset
                // itself, not just any bitmap.
                assertTrue(asset, BitmapFactory.decodeStream(in).sameAs(lookup));
            } finally {
                in.close();
            }
        }
    }

    @Test
    public void filterButtonOpensPanelAndCloseButtonSlidesItAway() throws Exception {
        CameraActivity activity = start();
        View panel = activity.findViewById(R.id.layout_filter);
        Looper main = Looper.getMainLooper();

        activity.findViewById(R.id.btn_camera_filter).performClick();
        // Moving the main looper's clock on 400 ms lets the panel's slide finish before its state
        // is read.
        shadowOf(main).idleFor(Duration.ofMillis(400));
        assertEquals(View.VISIBLE, panel.getVisibility());

        activity.findViewById(R.id.btn_camera_closefilter).performClick();
        shadowOf(main).idleFor(Duration.ofMillis(400));
        assertEquals(View.INVISIBLE, panel.getVisibility());
        // A height above zero keeps the next check meaningful: at zero height, a translation of 0
        // would also pass.
        assertTrue(panel.getHeight() > 0);
        // Once closed, the panel stays laid out but invisible, pushed down by exactly its own
        // height.
        assertEquals(panel.getHeight(), panel.getTranslationY(), 0.01f);

        activity.findViewById(R.id.btn_camera_filter).performClick();
        shadowOf(main).idleFor(Duration.ofMillis(400));
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Reopening brings the translation back to 0, so the panel sits in place again.
        assertEquals(0f, panel.getTranslationY(), 0.01f);
    }

    @Test
    public void switchButtonFlipsFacing() throws Exception {
        CameraActivity activity = start();
        // The facing before the click is recorded, so the test holds whichever camera starts
        // first.
        boolean front = CameraHelper.isFrontCamera();

        activity.findViewById(R.id.switchbutton).performClick();

        assertEquals(!front, CameraHelper.isFrontCamera());
        assertNotNull(CameraHelper.getCamera());

        // With one camera the other cannot be opened: no preview starts, and the GL thread lives on.
        ShadowDeviceCamera.cameraCount = 1;
        TestHost.drainGl(preview(activity));
        TestHost.rearmClicks();
        // Each click is preceded by a drain and by rearmClicks, so the switches run one after
        // another and are not ignored as repeats.
        activity.findViewById(R.id.switchbutton).performClick();
        TestHost.drainGl(preview(activity));
        TestHost.rearmClicks();
        activity.findViewById(R.id.switchbutton).performClick();
        // The second switch with a single camera leaves no camera open.
        assertNull(CameraHelper.getCamera());
        TestHost.drainGl(preview(activity));
    }

    @Test
    public void shutterSavesCameraJpgAndReturnsItsUri() throws Exception {
        final CameraActivity activity = start();

        activity.findViewById(R.id.btn_camera_shutter).performClick();
        // The photo is saved off the main thread, so the main looper is idled until the activity
        // finishes with its result.
        TestHost.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });

        // The photo goes to a fixed name, camera.jpg, in the app folder on external storage.
        File photo = new File(Environment.getExternalStorageDirectory(),
                "Analog Film - Photo Filter/camera.jpg");
        byte[] jpeg = Files.readAllBytes(photo.toPath());
        // The bytes must decode as an image, not just exist.
        assertNotNull(BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result carries the saved file as a file Uri, with RESULT_OK.
        assertEquals(Uri.fromFile(photo), shadowOf(activity).getResultIntent().getData());
    }

    @Test
    public void albumWithStorageGrantedStartsEditor() throws Exception {
        // Storage is granted as well, so the album button starts the editor at once instead of
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CameraActivity activity = start();

        activity.findViewById(R.id.btn_camera_album).performClick();

        // The next started activity is the editor screen.
        assertEquals(ImageActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
