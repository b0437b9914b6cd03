/*
 * Keeps a chain of image filters for a GLSurfaceView and rebuilds it from stored settings whenever
 * a setting changes. Public setters store a value (an adjustment, a lookup table, an overlay
 * image) inside a runnable queued onto the GL thread. There buildFilter assembles a new chain, the
 * old one is released, and the new one is initialised and sized; requestRender then asks for a
 * fresh frame. Subclasses supply the drawing callbacks, fill in the preview and surface sizes, and
 * own the input texture recorded in textureId. processCapturedBitmap reuses the current chain to
 * render a still bitmap off screen and hands the result to onBitmapReady.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * @see android.opengl.GLSurfaceView.Renderer
 */
public abstract class BaseRenderer implements GLSurfaceView.Renderer {
    /**
     * Full-screen quad positions and texture coordinates, held in direct buffers in native byte
     * order with four bytes per float so GL can read them; subclasses may overwrite textureBuffer
     * to rotate or mirror the input.
     */
    protected final FloatBuffer vertexBuffer;
    protected final FloatBuffer textureBuffer;
    /**
     * Size of the incoming image and of the drawing surface; they stay zero until known, and
     * updateFilterSize does nothing until all four are non-zero.
     */
    protected int previewWidth, previewHeight;
    protected int surfaceWidth, surfaceHeight;
    protected FilterHolder filterHolder;

    protected Context context;
    protected final GLSurfaceView glView;
    /**
     * Chain currently used to draw; each rebuild releases the previous chain before replacing it,
     * all on the GL thread.
     */
    protected GlFilter filter;
    protected ImageSaver imageSaver;


    /**
     * Each non-null bitmap adds its own stage in buildFilter; ResetTask sets all three back to
     * null.
     */
    private Bitmap bitmapOverlay = null;
    private Bitmap lookupBitmap = null;
    private float lookupIntensity = 1.0f;
    private Bitmap imageOverlay = null;


    //***************SetAdjustments*************
    private float brightness = 0f;
    /**
     * -50 is the resting contrast: buildFilter adds a contrast stage only when the value differs
     * from it, and resetAdjustments restores it.
     */
    private float contrast = -50f;
    private float exposure = 0f;
    private float hue = 0f;
    private float saturation = 0f;
    private float sharpen = 0f;

    /**
     * The client version must be set before setRenderer, and RENDERMODE_WHEN_DIRTY means a frame
     * is drawn only after requestRender, which the setters below call.
     */
    public BaseRenderer(Context context, GLSurfaceView glSurfaceView) {
        this.context = context;
        this.glView = glSurfaceView;

        filter = FilterFactory.create(AdjustType.NONE, this.context);
        filterHolder = new FilterHolder(filter);


        vertexBuffer = ByteBuffer.allocateDirect(TextureCoords.VERTICES.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        vertexBuffer.put(TextureCoords.VERTICES).position(0);
        textureBuffer = ByteBuffer.allocateDirect(TextureCoords.TEX_COORDS.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        textureBuffer.put(TextureCoords.TEX_COORDS).position(0);
        this.glView.setEGLContextClientVersion(2);
        this.glView.setRenderer(this);
        this.glView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    // -1 means no texture
    protected int textureId = -1;

    private void resetAdjustments() {
        saturation = 0f;
        hue = 0f;
        exposure = 0f;
        brightness = 0f;
        contrast = -50f;
        sharpen = 0f;
    }

    /**
     * Maps a 0–100 percentage linearly onto min..max; values outside 0–100 land outside the range.
     * Example: percent 25 with -0.5..0.5 gives (1.0 × 25) / 100 − 0.5 = −0.25.
     */
    protected float percentToRange(float percent, float min, float max) {
        return ((max - min) * percent) / 100 + min;
    }

    /**
     * Builds a new chain from the stored settings in a fixed order: lookup blend, image overlay,
     * bitmap overlay, contrast, brightness, exposure, sharpen, saturation, hue. A stage is
     * included only when its bitmap is set or its value differs from the resting value. The
     * returned filter is not yet initialised, so callers run init and updateFilterSize afterwards.
     */
    protected GlFilter buildFilter() {

        List<GlFilter> filterList = new ArrayList<>();

        if (this.lookupBitmap != null) {
            LookupBlendFilter lookupBlendFilter = new LookupBlendFilter();
            lookupBlendFilter.setLookupBitmap(this.lookupBitmap);
            lookupBlendFilter.setIntensity(this.lookupIntensity);
            filterList.add(lookupBlendFilter);
        }
        if (this.imageOverlay != null){
            ImageOverlayFilter imageOverlayFilter = new ImageOverlayFilter();
            imageOverlayFilter.setOverlayBitmap(this.imageOverlay);
            filterList.add(imageOverlayFilter);
        }
        if (this.bitmapOverlay != null) {
            BitmapOverlayFilter bitmapOverlayFilter = new BitmapOverlayFilter();
            bitmapOverlayFilter.setOverlayBitmap(this.bitmapOverlay);
            filterList.add(bitmapOverlayFilter);
        }
        if (contrast != -50f) {
            ContrastFilter contrastFilter = new ContrastFilter();
            // Except for saturation, each value is truncated to an int before mapping, so 12.7 is
            // mapped as 12; a contrast of 25 becomes 4 × 25 / 100 = 1.0.
            contrastFilter.setContrast(percentToRange((int)this.contrast, 0f, 4f));
            filterList.add(contrastFilter);
        }
        if (brightness != 0f) {
            BrightnessFilter brightnessFilter = new BrightnessFilter();
            brightnessFilter.setBrightness(percentToRange((int)this.brightness, -0.5f, 0.5f));
            filterList.add(brightnessFilter);
        }
        if (exposure != 0f) {
            ExposureFilter exposureFilter = new ExposureFilter();
            exposureFilter.setExposure(percentToRange((int)this.exposure, -2f, 2f));
            filterList.add(exposureFilter);
        }
        if (sharpen != 0f) {
            SharpenFilter sharpenFilter = new SharpenFilter();
            sharpenFilter.setSharpness(percentToRange((int)this.sharpen, -4f, 4f));
            filterList.add(sharpenFilter);
        }
        if (saturation != 0f) {
            SaturationFilter saturationFilter = new SaturationFilter();
            saturationFilter.setSaturation(percentToRange(this.saturation, 0f, 2f));
            filterList.add(saturationFilter);
        }
        if (hue != 0f) {
            HueFilter hueFilter = new HueFilter();
            // Hue 50 maps to 360 × 50 / 100 = 180 on the 0..360 scale.
            hueFilter.setHue(percentToRange((int)this.hue, 0f, 360f));
            filterList.add(hueFilter);
        }

        // With no stage selected, a bare GlFilter is returned rather than an empty group.
        if(filterList.size() > 0) {
            return new FilterGroup(filterList);
        }
        else {
            return new GlFilter();
        }
    }

    /**
     * Pushes both sizes into the active filter only when all four are known. Calls arriving before
     * onSurfaceChanged or before the preview size is set are skipped, so the sizes must be pushed
     * again later.
     */
    protected void updateFilterSize() {
        if (filter == null) return;

        if(surfaceWidth != 0 && surfaceHeight != 0 && previewHeight != 0 && previewWidth != 0) {
            filter.setSurfaceSize(surfaceWidth, surfaceHeight);
            filter.setPreviewSize(previewWidth, previewHeight);
        }

    }

    /**
     * Records one adjustment value, expected as a percentage for percentToRange, then rebuilds the
     * whole chain on the GL thread. Types without a matching case, such as NONE, store nothing but
     * still trigger a rebuild.
     */
    public void setAdjustment(float value, AdjustType type) {
        glView.queueEvent(new Runnable() {
            @Override
            public void run() {
                switch(type){
                    case CONTRAST:
                        contrast = value;
                        break;
                    case BRIGHTNESS:
                        brightness = value;
                        break;
                    case EXPOSURE:
                        exposure = value;
                        break;
                    case HUE:
                        hue = value;
                        break;
                    case SATURATION:
                        saturation = value;
                        break;
                    case SHARPEN:
                        sharpen = value;
                        break;
                    default:
                        break;
                }
                // Same sequence as every rebuild: release the old chain, build and init a new one,
                // push the current sizes, then wrap it in a fresh FilterHolder.
                if (filter != null) {
                    filter.release();
                }
                filter = buildFilter();
                filter.init();
                updateFilterSize();
                filterHolder = new FilterHolder(filter);
            }
        });
        glView.requestRender();
    }

    /**
     * Takes a percentage and stores it as a 0..1 factor (75 becomes 0.75). Instead of rebuilding,
     * it updates the first LookupBlendFilter found in the current group. When the chain is not a
     * FilterGroup, the value is only kept for the next buildFilter.
     */
    public void setLookupIntensity(int value) {
        glView.queueEvent(new Runnable() {
            @Override
            public void run() {
                lookupIntensity = value / 100.0f;
                if (filter != null && filter instanceof FilterGroup) {
                    FilterGroup filterGroup = (FilterGroup) filter;
                    for (int i = 0; i < filterGroup.getFilterCount(); i++) {
                        GlFilter f = filterGroup.getFilters().get(i);
                        if (f instanceof LookupBlendFilter) {
                            LookupBlendFilter l = (LookupBlendFilter) f;
                            l.setIntensity(lookupIntensity);
                            break;
                        }
                    }
                }
                filterHolder = new FilterHolder(filter);
            }
        });
        glView.requestRender();
    }

    protected void onBitmapReady(Bitmap bitmap) {
    }

    /**
     * Renders a still bitmap through the current chain on the GL thread. The bitmap is uploaded to
     * a temporary texture and drawn with fresh quad buffers at the bitmap's own width and height,
     * and the result goes to onBitmapReady.
     */
    protected void processCapturedBitmap(final Bitmap bitmap, final boolean flipHorizontal) {
        glView.queueEvent(new Runnable() {
            @Override
            public void run() {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                FloatBuffer vBuf = ByteBuffer.allocateDirect(TextureCoords.VERTICES.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
                vBuf.put(TextureCoords.VERTICES).position(0);
                FloatBuffer tBuf = ByteBuffer.allocateDirect(TextureCoords.TEX_COORDS.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
                // Texture coordinates for the upload are flipped vertically only, with no rotation
                // and no horizontal flip.
                tBuf.put(TextureCoords.getCoords(Rotation.NORMAL, false, true)).position(0);
                int bitmapTextureId = BitmapLoader.loadTexture(bitmap, -1, false);
                Bitmap captureBitmap = filter.captureBitmap(width, height, bitmapTextureId, vBuf, tBuf);
                // The temporary texture is deleted right after capture, and the viewport is set
                // back to the surface size so later live frames cover the whole surface.
                GLES20.glDeleteTextures(1, new int[] { bitmapTextureId }, 0);
                GLES20.glViewport(0, 0, surfaceWidth, surfaceHeight);
                // The chain is re-initialised and given the preview size again before live drawing
                // resumes; no render is requested here.
                filter.release();
                filter.init();
                filter.setPreviewSize(previewWidth, previewHeight);
                onBitmapReady(captureBitmap);
            }
        });
    }

    /**
     * Loads the lookup image through BitmapLoader on the GL thread and rebuilds, so the lookup
     * blend stage, first in the chain, uses it with the current lookupIntensity.
     */
    public void setLookupImage(final String path){
        glView.queueEvent(new Runnable() {
            @Override
            public void run() {
                if (filter != null) {
                    filter.release();
                }
                lookupBitmap = BitmapLoader.loadBitmap(context, path);
                filter = buildFilter();
                filter.init();
                updateFilterSize();
                filterHolder = new FilterHolder(filter);
            }
        });

        glView.requestRender();
    }

    protected void onResume() {
    }

    /**
     * Loads the bitmap overlay and rebuilds; this stage sits after the image overlay and before
     * all numeric adjustments.
     */
    public void setBitmapOverlay(final String path) {
        glView.queueEvent(new Runnable() {
            @Override
            public void run() {
                if (filter != null) {
                    filter.release();
                }
                bitmapOverlay = BitmapLoader.loadBitmap(context, path);
                filter = buildFilter();
                filter.init();
                updateFilterSize();
                filterHolder = new FilterHolder(filter);
            }
        });
        glView.requestRender();
    }

    /**
     * Cancels the saver of the latest capture, if any; subclasses call this before releasing their
     * own resources.
     */
    protected void onPause() {
        if (imageSaver != null) {
            imageSaver.cancel(true);
        }
    }

    /**
     * Loads the image overlay and rebuilds; this stage follows the lookup blend and precedes the
     * bitmap overlay.
     */
    public void setImageOverlay(final String path) {
        glView.queueEvent(new Runnable() {
            @Override
            public void run() {
                if (filter != null) {
                    filter.release();
                }
                imageOverlay = BitmapLoader.loadBitmap(context, path);
                filter = buildFilter();
                filter.init();
                updateFilterSize();
                filterHolder = new FilterHolder(filter);
            }
        });
        glView.requestRender();
    }

    /**
     * Queued by deleteTexture so the delete runs on the GL thread; setting textureId back to -1
     * lets the subclass create a new texture on its next start.
     */
    class DeleteTextureTask implements Runnable {
        @Override
        public void run() {
            GLES20.glDeleteTextures(1, new int[] { textureId }, 0);
            textureId = -1;
        }
    }

    /**
     * Deletes the texture and releases the chain directly on the calling thread, without queueing.
     */
    protected void onDestroy() {
        GLES20.glDeleteTextures(1, new int[] { textureId }, 0);
        if (filter != null) {
            filter.release();
        }
    }

    /**
     * Drops all three bitmaps and restores every adjustment to its resting value, so buildFilter
     * returns a bare GlFilter. The rebuild then follows the usual release, init, size sequence.
     */
    class ResetTask implements Runnable {
        @Override
        public void run() {
            if (filter != null) {
                filter.release();
            }
            imageOverlay = null;
            lookupBitmap = null;
            bitmapOverlay = null;
            resetAdjustments();
            filter = buildFilter();
            filter.init();
            updateFilterSize();
            filterHolder = new FilterHolder(filter);
        }
    }

    public void resetFilters() {
        glView.queueEvent(new ResetTask());
        glView.requestRender();
    }

    /**
     * Queues the delete only when a texture exists, so -1 is never passed to glDeleteTextures.
     */
    protected void deleteTexture() {
        if(textureId != -1){
            glView.queueEvent(new DeleteTextureTask());
        }
    }
}
