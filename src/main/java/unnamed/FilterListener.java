package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.io.File;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The editor's renderer: draws one still picture through the filter chain, as large as the surface
 * allows at the picture's own aspect, and saves it at full size.
 */
public class FilterListener extends BaseRenderer {
    // Draws the picture unchanged while filter is null.
    private final GlFilter plainFilter = new GlFilter();
    private Bitmap bitmap;

    public FilterListener(Context context, GLSurfaceView glSurfaceView) {
        super(context, glSurfaceView);
    }

    /**
     * Keeps the picture and, on the GL thread, makes it the texture to draw.
     */
    public void setBitmap(final Bitmap bitmap) {
        this.bitmap = bitmap;
        glView.queueEvent(new Runnable() {
            @Override
            public void run() {
                uploadBitmap(bitmap);
            }
        });
        glView.requestRender();
    }

    /**
     * Replaces the texture; the preview size becomes the picture's size. GL thread.
     */
    private void uploadBitmap(Bitmap picture) {
        if (textureId != -1) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
        }
        textureId = BitmapLoader.loadTexture(picture, -1, false);
        previewWidth = picture.getWidth();
        previewHeight = picture.getHeight();
        updateFilterSize();
    }

    public void removeFilter() {
        resetFilters();
    }

    /**
     * Saves the picture at full size as a JPEG: straight when there is no filter, otherwise
     * rendered through it first (then onBitmapReady runs the saver). The listener is called on the
     * main thread.
     */
    public void savePicture(File file, ImageSaver.PhotoSavedListener listener) {
        imageSaver = new ImageSaver(context, file, false, listener);
        if (filter == null) {
            imageSaver.execute(bitmap);
        } else {
            processCapturedBitmap(bitmap, false);
        }
    }

    @Override
    protected void onBitmapReady(Bitmap bitmap) {
        imageSaver.execute(bitmap);
    }

    /**
     * progress is the adjust panel's 0..100 value.
     */
    public void onValueChanged(int progress, AdjustType type) {
        setAdjustment(progress, type);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * A new context has none of the old GL objects: the filter and the picture texture are made
     * again (work queued before the surface existed ran without a context).
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glDisable(GLES20.GL_DITHER);
        GLES20.glClearColor(0, 0, 0, 0);
        GlUtils.initGl(gl);
        plainFilter.init();
        if (filter != null) {
            filter.init();
        }
        textureId = -1;
        if (bitmap != null) {
            uploadBitmap(bitmap);
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        surfaceWidth = width;
        surfaceHeight = height;
        updateFilterSize();
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        if (textureId == -1 || previewWidth == 0 || previewHeight == 0) {
            return;
        }
        // The largest centred viewport with the picture's aspect.
        float scale = Math.min((float) surfaceWidth / previewWidth, (float) surfaceHeight / previewHeight);
        int width = Math.round(previewWidth * scale);
        int height = Math.round(previewHeight * scale);
        GLES20.glViewport((surfaceWidth - width) / 2, (surfaceHeight - height) / 2, width, height);
        GlFilter current = filter != null ? filter : plainFilter;
        current.draw(textureId, vertexBuffer, textureBuffer);
    }
}
