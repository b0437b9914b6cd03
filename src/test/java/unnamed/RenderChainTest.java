/*
 * Drives FilterListener, ImageSaver and GlRenderer under Robolectric and reads the results back by
 * reflection and from the JPEG files written. Each test starts with a fresh view and renderer.
 * Setters queue their work on the view's GL thread, so every read of renderer.filter first goes
 * through stages() or drainGl. Saving tests hand a Saved listener to the code, idle the main
 * looper until that listener has been called, then decode the file to check its size or colour.
 * The helpers classes and field turn a chain into a class list and pull private stage values out
 * for comparison.
 */
package unnamed;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.opengl.GLSurfaceView;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static lorlevik.analog.film.filtereffect.host.TestHost.drainGl;
import static lorlevik.analog.film.filtereffect.host.TestHost.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The rules under the editor's filters and saving, checked on the renderer itself: the chain
 * buildFilter makes, the lookup intensity, the reset, and the saving paths (ImageSaver,
 * FilterListener.savePicture, GlRenderer.renderToFile). GL calls are no-ops here, so the chain and
 * the files written are what is checked.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RenderChainTest {
    /**
     * Asset paths loaded again through asset() and compared pixel by pixel with the bitmaps the
     * stages hold.
     */
    private static final String LUT = "filter/IMG_01.JPG";
    private static final String VIGNETTE = "viggatte/CL09-01.jpg";
    private static final String DUST = "dodge/bitmap/DUST-01.jpg";

    private Application app;
    private GLSurfaceView view;
    private FilterListener renderer;

    @Before
    public void setUp() {
        // The renderer is bound to this view, and drainGl waits on this same view, so a test that
        // replaces the renderer must replace the view with it.
        app = RuntimeEnvironment.getApplication();
        view = new GLSurfaceView(app);
        renderer = new FilterListener(app, view);
    }

    // ---- the chain buildFilter makes ----

    @Test
    public void chainHoldsEveryStageInOrderWithMappedValues() throws Exception {
        // Fractional inputs check the truncation noted below; the values set here are the ones the
        // assertions further down map from.
        renderer.setAdjustment(50.7f, AdjustType.HUE);
        renderer.setAdjustment(12.5f, AdjustType.SATURATION);
        renderer.setAdjustment(25, AdjustType.SHARPEN);
        renderer.setAdjustment(75, AdjustType.EXPOSURE);
        renderer.setAdjustment(75, AdjustType.BRIGHTNESS);
        renderer.setAdjustment(25.9f, AdjustType.CONTRAST);
        renderer.setBitmapOverlay(DUST);
        renderer.setImageOverlay(VIGNETTE);
        renderer.setLookupImage(LUT);

        List<GlFilter> stages = stages();
        // Lookup comes first and hue last, whatever other stages are present.
        assertEquals(Arrays.<Class<?>>asList(LookupBlendFilter.class, ImageOverlayFilter.class,
                BitmapOverlayFilter.class, ContrastFilter.class, BrightnessFilter.class, ExposureFilter.class,
                SharpenFilter.class, SaturationFilter.class, HueFilter.class), classes(stages));
        assertTrue(asset(LUT).sameAs((Bitmap) field(stages.get(0), "secondBitmap")));
        // Compared as boxed objects with equals, so the intensity must be exactly 1f, the value
        // expected when no intensity has been set.
        assertEquals(1f, field(stages.get(0), "intensity"));
        assertTrue(asset(VIGNETTE).sameAs((Bitmap) field(stages.get(1), "secondBitmap")));
        assertTrue(asset(DUST).sameAs((Bitmap) field(stages.get(2), "secondBitmap")));
        // 0..100 onto each range; the fraction is dropped (25.9 -> 25, 50.7 -> 50) except for saturation.
        assertEquals(1f, (Float) field(stages.get(3), "contrast"), 1e-6f);
        // The expected numbers are the mapped values of 75, 75, 25, 12.5 and 50.7, pinned exactly
        // to within float tolerance.
        assertEquals(0.25f, (Float) field(stages.get(4), "brightness"), 1e-6f);
        assertEquals(1f, (Float) field(stages.get(5), "exposure"), 1e-6f);
        assertEquals(-2f, (Float) field(stages.get(6), "sharpness"), 1e-6f);
        assertEquals(0.25f, (Float) field(stages.get(7), "saturation"), 1e-6f);
        // Hue uses a wider tolerance than the other stages because its expected value is larger.
        assertEquals(180f, (Float) field(stages.get(8), "hue"), 1e-4f);
    }

    @Test
    public void neutralValuesLeaveTheirStagesOut() throws Exception {
        // All six adjustable types; the overlays and the lookup are left unset so that only
        // adjustments can add stages.
        AdjustType[] types = {AdjustType.CONTRAST, AdjustType.BRIGHTNESS, AdjustType.EXPOSURE,
                AdjustType.SHARPEN, AdjustType.SATURATION, AdjustType.HUE};
        for (AdjustType type : types) {
            // Ten is away from every neutral value, so each type adds one stage, giving the count
            // of 6 below.
            renderer.setAdjustment(10, type);
        }
        assertEquals(6, stages().size());
        for (AdjustType type : types) {
            // Each type is set to its neutral value: -50 for contrast and 0 for the rest.
            renderer.setAdjustment(type == AdjustType.CONTRAST ? -50 : 0, type);
        }
        drainGl(view);
        // With every stage left out, the filter is a bare GlFilter, not an empty FilterGroup, so
        // stages() would fail on the cast here.
        assertSame(GlFilter.class, renderer.filter.getClass());

        // Contrast's neutral value is -50, not 0.
        renderer.setAdjustment(0, AdjustType.CONTRAST);
        assertEquals(Arrays.<Class<?>>asList(ContrastFilter.class), classes(stages()));
    }

    @Test
    public void lookupIntensityReachesTheStageAndOutlivesRebuilds() throws Exception {
        // Intensity is 0..100 on input; 75 is expected to reach the stage as 0.75.
        renderer.setLookupImage(LUT);
        renderer.setLookupIntensity(75);
        assertEquals(0.75f, field(stages().get(0), "intensity"));

        // A later adjustment rebuilds the chain; the new lookup stage must carry over the stored
        // 0.75 rather than go back to 1.
        renderer.setAdjustment(30, AdjustType.HUE);
        List<GlFilter> stages = stages();
        assertEquals(Arrays.<Class<?>>asList(LookupBlendFilter.class, HueFilter.class), classes(stages));
        assertEquals(0.75f, field(stages.get(0), "intensity"));

        renderer.setLookupImage("");
        assertEquals(Arrays.<Class<?>>asList(HueFilter.class), classes(stages()));
    }

    @Test
    public void resetFiltersClearsOverlaysLookupAndAdjustments() throws Exception {
        renderer.setLookupImage(LUT);
        renderer.setImageOverlay(VIGNETTE);
        renderer.setBitmapOverlay(DUST);
        renderer.setAdjustment(40, AdjustType.CONTRAST);
        renderer.setAdjustment(60, AdjustType.SATURATION);
        // Lookup, image overlay, bitmap overlay, contrast and saturation make five stages.
        assertEquals(5, stages().size());

        renderer.resetFilters();
        drainGl(view);
        assertSame(GlFilter.class, renderer.filter.getClass());
        // The stored inputs are gone too: the next rebuild adds nothing back.
        renderer.setAdjustment(0, AdjustType.HUE);
        drainGl(view);
        assertSame(GlFilter.class, renderer.filter.getClass());
    }

    // ---- saving ----

    @Test
    public void withoutFilterSavePictureWritesThePictureStraight() throws Exception {
        // No filter has been built yet, which is the state where the picture is expected to be
        // written as it is.
        assertNull(renderer.filter);
        Bitmap picture = picture(64, 48);
        renderer.setBitmap(picture);
        drainGl(view);
        File out = new File(Environment.getExternalStorageDirectory(), "plain.jpg");
        Saved saved = new Saved();

        renderer.savePicture(out, saved);
        idleUntil(saved);

        assertEquals(out.getAbsolutePath(), saved.path);
        Bitmap written = decode(out);
        // The saved copy must not cost the editor its bitmap.
        assertFalse("the editor still shows the picture", picture.isRecycled());
        assertEquals(64, written.getWidth());
        assertEquals(48, written.getHeight());
        // Straight through: the picture's own colour, not a render.
        int pixel = written.getPixel(32, 24);
        // Loose channel bounds let the solid red survive JPEG compression.
        assertTrue(Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60);
    }

    @Test
    public void withChainSavePictureRendersThroughItAndWritesPictureSize() throws Exception {
        final List<Bitmap> rendered = new ArrayList<>();
        view = new GLSurfaceView(app);
        // The subclass counts calls to onBitmapReady, so the assertion that exactly one render
        // happened can be made.
        renderer = new FilterListener(app, view) {
            @Override
            protected void onBitmapReady(Bitmap bitmap) {
                rendered.add(bitmap);
                super.onBitmapReady(bitmap);
            }
        };
        renderer.setBitmap(picture(80, 60));
        renderer.setAdjustment(30, AdjustType.HUE);
        drainGl(view);
        File out = new File(Environment.getExternalStorageDirectory(), "filtered.jpg");
        Saved saved = new Saved();

        renderer.savePicture(out, saved);
        idleUntil(saved);

        assertEquals(1, rendered.size());
        assertEquals(out.getAbsolutePath(), saved.path);
        // Saved records onMain at the moment it is called, by comparing its looper with the main
        // looper.
        assertTrue("called back on the main thread", saved.onMain);
        Bitmap written = decode(out);
        assertEquals(80, written.getWidth());
        assertEquals(60, written.getHeight());
    }

    @Test
    public void imageSaverCreatesFoldersAndCallsBackOnMain() throws Exception {
        // The folders a and b do not exist beforehand, so the write only succeeds if they are
        // created.
        File out = new File(Environment.getExternalStorageDirectory(), "a/b/photo.jpg");
        Saved saved = new Saved();

        new ImageSaver(app, out, false, saved).execute(picture(30, 20));
        idleUntil(saved);

        assertEquals(out.getAbsolutePath(), saved.path);
        assertTrue("called back on the main thread", saved.onMain);
        Bitmap written = decode(out);
        assertEquals(30, written.getWidth());
        assertEquals(20, written.getHeight());
    }

    @Test
    public void imageSaverFailingWriteCallsNobody() throws Exception {
        final File dir = new File(Environment.getExternalStorageDirectory(), "taken");
        // A directory already occupies the output path, so writing the file there fails.
        assertTrue(dir.mkdirs());
        Saved saved = new Saved();

        final ImageSaver saver = new ImageSaver(app, dir, false, saved);
        saver.execute(picture(10, 10));
        // Saved would never turn true in this case, so the wait is on the task's own status
        // reaching FINISHED.
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return saver.getStatus() == AsyncTask.Status.FINISHED;
            }
        });

        // A failed write is expected to leave the listener uncalled, not called with a path.
        assertEquals(0, saved.calls);
    }

    @Test
    public void glRendererRendersThumbnailToFile() throws Exception {
        GLSurfaceView host = new GLSurfaceView(app);
        GlRenderer thumbs = new GlRenderer(app, host);
        Bitmap src = picture(40, 30);
        File out = new File(Environment.getExternalStorageDirectory(), "thumbs/lut1.jpg");
        File second = new File(Environment.getExternalStorageDirectory(), "thumbs/lut2.jpg");
        Saved saved = new Saved();
        Saved secondSaved = new Saved();

        // Two renders queued before either finishes each write their own file.
        thumbs.renderToFile(src, LUT, out, saved);
        thumbs.renderToFile(src, LUT, second, secondSaved);
        // Both listeners are awaited in turn; each must get its own path, not the other render's.
        idleUntil(saved);
        idleUntil(secondSaved);

        assertEquals(out.getAbsolutePath(), saved.path);
        assertEquals(second.getAbsolutePath(), secondSaved.path);
        assertTrue("called back on the main thread", saved.onMain);
        Bitmap written = decode(out);
        assertEquals(40, written.getWidth());
        assertEquals(30, written.getHeight());
        // The thumbnail chain holds just the lookup stage for the given asset.
        assertEquals(Arrays.<Class<?>>asList(LookupBlendFilter.class),
                classes(((FilterGroup) thumbs.filter).getFilters()));
        // Only the rendered copy is freed; the source serves the next thumbnail.
        assertFalse(src.isRecycled());
    }

    // ---- helpers ----

    /**
     * The renderer's chain once the queued GL work has run.
     */
    private List<GlFilter> stages() throws InterruptedException {
        // Drained first, so that every queued rebuild has run before the chain is read.
        drainGl(view);
        return ((FilterGroup) renderer.filter).getFilters();
    }

    private static List<Class<?>> classes(List<GlFilter> stages) {
        List<Class<?>> classes = new ArrayList<>();
        for (GlFilter stage : stages) {
            classes.add(stage.getClass());
        }
        return classes;
    }

    /**
     * Walks up from the stage's own class until some class declares the name, so fields held by a
     * shared base class are found too; a name that no class declares ends in a
     * NullPointerException once the walk passes Object.
     */
    private static Object field(Object stage, String name) throws Exception {
        Class<?> type = stage.getClass();
        while (!hasField(type, name)) {
            type = type.getSuperclass();
        }
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(stage);
    }

    private static boolean hasField(Class<?> type, String name) {
        for (Field field : type.getDeclaredFields()) {
            if (field.getName().equals(name)) return true;
        }
        return false;
    }

    /**
     * The JPEG read back (decodeFile needs java.io opened to Robolectric in native graphics mode).
     */
    private static Bitmap decode(File file) throws Exception {
        byte[] bytes = Files.readAllBytes(file.toPath());
        // decodeByteArray returns null for bytes it cannot decode, so a bad file shows up as a
        // NullPointerException at the first getWidth.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private Bitmap asset(String path) {
        return ImageFiles.loadAssetBitmap(app, path);
    }

    private static Bitmap picture(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Solid red, so any pixel can serve to tell the untouched picture from a rendered one.
        bitmap.eraseColor(Color.RED);
        return bitmap;
    }

    /**
     * Records the saved path and whether it came on the main thread; done once called.
     */
    private static class Saved implements ImageSaver.PhotoSavedListener, Callable<Boolean> {
        String path;
        int calls;
        boolean onMain;

        @Override
        public void onPhotoSaved(String path) {
            // Counts the calls instead of only keeping a flag, so the failure test can assert
            // zero.
            calls++;
            this.path = path;
            this.onMain = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public Boolean call() {
            // Makes idleUntil(saved) return after the first callback.
            return calls > 0;
        }
    }
}
