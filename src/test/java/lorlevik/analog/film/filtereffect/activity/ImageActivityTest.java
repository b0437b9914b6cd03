package lorlevik.analog.film.filtereffect.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

import lorlevik.analog.film.filtereffect.R;
import lorlevik.analog.film.filtereffect.host.TestHost;
import lorlevik.analog.film.filtereffect.widget.TwoLineSeekBar;
import unnamed.BaseRenderer;
import unnamed.BitmapOverlayFilter;
import unnamed.BrightnessFilter;
import unnamed.ContrastFilter;
import unnamed.DustFilterPanel;
import unnamed.EffectController;
import unnamed.ExposureFilter;
import unnamed.FilterGroup;
import unnamed.FilterItem;
import unnamed.FilterListener;
import unnamed.FilterPanel;
import unnamed.GlFilter;
import unnamed.ImageOverlayFilter;
import unnamed.LookupBlendFilter;
import unnamed.SaturationFilter;
import unnamed.SharpenFilter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The editor screen as the app builds it: real clicks on its views, then what reached
 * the renderer (read by reflection after the GL thread drained), the files written and the
 * activities started. Native graphics: the strip's ImageViews decode the file:// thumbnails.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageActivityTest {
    private ImageActivity activity;
    private GLSurfaceView glView;

    @Before
    public void setUp() throws Exception {
        TestHost.rearmClicks();
        ImageActivity.sharedImageUri = null;
        activity = Robolectric.buildActivity(ImageActivity.class).setup().get();
        glView = (GLSurfaceView) activity.findViewById(R.id.glsurfaceview_image);
        TestHost.idleMain();
        TestHost.drainGl(glView);
        waitForStrip();
    }

    @After
    public void tearDown() {
        ImageActivity.sharedImageUri = null;
    }

    /** A sample photo is shown and the ten LUT thumbnails are rendered to files. */
    @Test
    public void opensWithSampleAndRendersLutThumbnails() throws Exception {
        Bitmap shown = (Bitmap) field(activity.renderer, FilterListener.class, "bitmap");
        assertEquals(600, shown.getWidth());
        assertEquals(400, shown.getHeight());

        @SuppressWarnings("unchecked")
        List<FilterItem> items = (List<FilterItem>) field(activity.filterHelper, EffectController.class, "filters");
        assertEquals(11, items.size());
        for (FilterItem item : items.subList(1, 11)) {
            String path = item.getImagePath();
            assertTrue(path, path.startsWith("file://"));
            assertTrue(path, new File(path.substring("file://".length())).isFile());
        }
    }

    /** A picked picture (request 222) replaces the sample given to the renderer; a cancel keeps it. */
    @Test
    public void galleryPickReplacesPicture() throws Exception {
        click(R.id.image_edit_gallery);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(222, pick.requestCode);

        File picked = writeJpeg(new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg"), 300, 200);
        Intent result = new Intent().setData(Uri.fromFile(picked));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, result);
        TestHost.idleMain();
        assertEquals(600, ((Bitmap) field(activity.renderer, FilterListener.class, "bitmap")).getWidth());

        // A second pick while the first one's strip is still rendering: only the second run labels items.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(
                writeJpeg(new File(RuntimeEnvironment.getApplication().getCacheDir(), "first.jpg"), 200, 100))));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, result);
        TestHost.idleMain();
        waitForStrip();

        Bitmap shown = (Bitmap) field(activity.renderer, FilterListener.class, "bitmap");
        assertEquals(300, shown.getWidth());
        assertEquals(200, shown.getHeight());
        @SuppressWarnings("unchecked")
        List<FilterItem> items = (List<FilterItem>) field(activity.filterHelper, EffectController.class, "filters");
        for (int i = 1; i < items.size(); i++) {
            String path = items.get(i).getImagePath();
            assertTrue(path, path.endsWith(i + ".jpg") && new File(path.substring("file://".length())).isFile());
        }
        // Each finished run takes its 1-dp GL host view away again.
        for (int i = 0; i < activity.filterContainer.getChildCount(); i++) {
            assertFalse(activity.filterContainer.getChildAt(i) instanceof GLSurfaceView);
        }
    }

    /** Granted → CameraActivity for result 1002 and its photo is shown; denied → toast. */
    @Test
    public void cameraButtonFollowsPermissions() throws Exception {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perms);
        click(R.id.image_edit_camera);
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        assertEquals(1002, camera.requestCode);

        File photo = writeJpeg(new File(RuntimeEnvironment.getApplication().getCacheDir(), "camera.jpg"), 320, 240);
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        TestHost.idleMain();
        waitForStrip();
        assertEquals(320, ((Bitmap) field(activity.renderer, FilterListener.class, "bitmap")).getWidth());

        // Camera denied, storage granted: the system is asked, and one denial is enough for the toast.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        shadowOf(activity).clearNextStartedActivities();
        click(R.id.image_edit_camera);
        assertArrayEquals(perms, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        activity.onRequestPermissionsResult(100, perms, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertEquals("Permission deneid", ShadowToast.getTextOfLatestToast());
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** A LUT tap sets the lookup stage, a second tap shows the bar, the bar sets intensity. */
    @Test
    public void lutTapSetsLookupAndBarSetsIntensity() throws Exception {
        RecyclerView strip = (RecyclerView) activity.filterContainer.findViewById(R.id.filter_listView);
        tapItem(strip, 2);
        assertNotNull(field(activity.renderer, BaseRenderer.class, "lookupBitmap"));
        LookupBlendFilter lookup = (LookupBlendFilter) stages().get(0);

        assertEquals(View.GONE, activity.mFilterLevelBar.getVisibility());
        tapItem(strip, 2);
        assertEquals(View.VISIBLE, activity.mFilterLevelBar.getVisibility());

        activity.mFilterLevelBar.setProgress(40);
        TestHost.drainGl(glView);
        assertEquals(0.4f, (Float) field(lookup, LookupBlendFilter.class, "intensity"), 1e-6);
    }

    /** A vignette tap sets the image overlay, a dust tap the bitmap overlay. */
    @Test
    public void vignetteAndDustTapsSetOverlays() throws Exception {
        click(R.id.btn_show_viggatte_filter);
        assertEquals(View.VISIBLE, activity.viggatteFilterContainer.getVisibility());
        tapItem((RecyclerView) activity.viggatteFilterContainer.findViewById(R.id.filter_listView), 3);
        assertNotNull(field(activity.renderer, BaseRenderer.class, "imageOverlay"));

        click(R.id.btn_show_dodge);
        assertEquals(View.VISIBLE, activity.dustFilterContainer.getVisibility());
        tapItem((RecyclerView) activity.dustFilterContainer.findViewById(R.id.filter_listView), 2);
        assertNotNull(field(activity.renderer, BaseRenderer.class, "bitmapOverlay"));

        List<GlFilter> stages = stages();
        assertTrue(stages.get(0) instanceof ImageOverlayFilter);
        assertTrue(stages.get(1) instanceof BitmapOverlayFilter);

        // A panel made again (the screen made again) loads its thumbnails afresh, not on top.
        new FilterPanel(activity, activity.renderer);
        new DustFilterPanel(activity, activity.renderer);
        assertEquals(41, FilterPanel.thumbnails.size());
        assertEquals(16, DustFilterPanel.icons.size());
    }

    /** Six buttons share one bar, each keeps its value, and values reach the renderer. */
    @Test
    public void adjustPanelKeepsValuesAndFeedsRenderer() throws Exception {
        click(R.id.image_edit_adjust);
        assertEquals(View.VISIBLE, activity.mAdjustContainer.getVisibility());
        assertTrue(activity.findViewById(R.id.fragment_radio_contrast).isSelected());

        TwoLineSeekBar bar = (TwoLineSeekBar) activity.findViewById(R.id.item_seek_bar);
        TextView shownValue = (TextView) activity.findViewById(R.id.item_val);
        int[] buttons = {R.id.fragment_radio_contrast, R.id.fragment_radio_bright, R.id.fragment_radio_exposure,
                R.id.fragment_radio_sharpness, R.id.fragment_radio_saturation, R.id.fragment_radio_hue};
        float[] values = {10f, 20f, 30f, 40f, 50f, 90f};
        for (int i = 0; i < buttons.length; i++) {
            click(buttons[i]);
            bar.setValue(values[i]);
        }
        for (int i = 0; i < buttons.length; i++) {
            click(buttons[i]);
            assertTrue(activity.findViewById(buttons[i]).isSelected());
            assertEquals(String.valueOf(values[i]), shownValue.getText().toString());
        }

        // A touch at the bar's left end moves hue (selected last) to 0; the renderer gets 0..100.
        touch(bar, bar.getPaddingLeft());
        assertEquals("0.0", shownValue.getText().toString());
        TestHost.drainGl(glView);
        assertEquals(60f, (Float) field(activity.renderer, BaseRenderer.class, "brightness"), 0f);
        // Hue is back at its neutral 0, so its stage is left out.
        assertEquals(new HashSet<Class<?>>(Arrays.<Class<?>>asList(ContrastFilter.class, BrightnessFilter.class,
                ExposureFilter.class, SharpenFilter.class, SaturationFilter.class)), new HashSet<Class<?>>(stageClasses()));
    }

    /** No filter resets the adjust values and clears every stage of the renderer. */
    @Test
    public void noFilterResetsAdjustAndRenderer() throws Exception {
        tapItem((RecyclerView) activity.filterContainer.findViewById(R.id.filter_listView), 1);
        click(R.id.image_edit_adjust);
        click(R.id.fragment_radio_bright);
        ((TwoLineSeekBar) activity.findViewById(R.id.item_seek_bar)).setValue(30f);
        TestHost.drainGl(glView);
        assertFalse(stages().isEmpty());

        // Which renderer inputs resetFilters clears is RenderChainTest's; here the button reaches it.
        click(R.id.btn_show_no);
        TestHost.drainGl(glView);
        assertTrue(activity.findViewById(R.id.btn_show_no).isSelected());
        assertNull(field(activity.renderer, BaseRenderer.class, "lookupBitmap"));
        assertTrue(stages().isEmpty());

        click(R.id.image_edit_adjust);
        click(R.id.fragment_radio_bright);
        assertEquals("0.0", ((TextView) activity.findViewById(R.id.item_val)).getText().toString());
    }

    /** Save writes a JPEG in the app folder and opens ShareActivity with it. */
    @Test
    public void saveWritesJpegAndOpensShare() throws Exception {
        click(R.id.image_edit_save);
        TestHost.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());

        File saved = new File(ImageActivity.sharedImageUri.getPath());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Analog Film - Photo Filter"), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".jpg"));
        byte[] head = new byte[2];
        FileInputStream in = new FileInputStream(saved);
        try {
            assertEquals(2, in.read(head));
        } finally {
            in.close();
        }
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, head);
    }

    /**
     * Idles until the strip's thumbnail run has ended (EffectController nulls its renderer), as a
     * device's free-running looper would before the next picture arrives: runs share saveIndex.
     */
    private void waitForStrip() throws Exception {
        TestHost.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return field(activity.filterHelper, EffectController.class, "renderer") == null;
            }
        });
    }

    private void click(int id) throws Exception {
        TestHost.rearmClicks();
        assertTrue(activity.findViewById(id).performClick());
        TestHost.idleMain();
    }

    /** Clicks the strip item at position once the strip has laid it out, then waits for GL. */
    private void tapItem(RecyclerView strip, int position) throws Exception {
        TestHost.idleMain();
        RecyclerView.ViewHolder holder = strip.findViewHolderForAdapterPosition(position);
        assertNotNull("item " + position + " not laid out", holder);
        assertTrue(holder.itemView.performClick());
        TestHost.idleMain();
        TestHost.drainGl(glView);
    }

    private void touch(View view, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, view.getHeight() / 2f, 0);
        MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
    }

    /** The renderer's chain stages; empty when it draws straight through. */
    private List<GlFilter> stages() throws Exception {
        Object filter = field(activity.renderer, BaseRenderer.class, "filter");
        return filter instanceof FilterGroup ? ((FilterGroup) filter).getFilters() : new ArrayList<GlFilter>();
    }

    private List<Class<?>> stageClasses() throws Exception {
        List<Class<?>> classes = new ArrayList<>();
        for (GlFilter stage : stages()) {
            classes.add(stage.getClass());
        }
        return classes;
    }

    private static Object field(Object target, Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    private static File writeJpeg(File file, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF336699);
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
        return file;
    }
}
