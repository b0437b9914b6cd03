package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.view.View;

import java.io.File;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Off-screen thumbnail renderer of the LUT strip: it renders a picture through one lookup image
 * into a JPEG file. Its GLSurfaceView is only a tiny host for the GL context; nothing is drawn on
 * it.
 */
public class GlRenderer extends BaseRenderer {
    /**
     * One saver per renderToFile call, in call order: the GL thread finishes the renders in that
     * order, so each finished render takes the saver at the head.
     */
    private final Queue<ImageSaver> pendingSavers = new ConcurrentLinkedQueue<>();

    public GlRenderer(Context context, GLSurfaceView glSurfaceView) {
        super(context, glSurfaceView);
    }

    /**
     * Makes the host view visible, so it gets a surface and with it a GL context.
     */
    public void show() {
        glView.setVisibility(View.VISIBLE);
    }

    /**
     * Renders src through the lookup image at lutAssetPath ("" for none) at src's size and writes
     * the result to out. The listener is called on the main thread with out's path.
     */
    public void renderToFile(Bitmap src, String lutAssetPath, File out, ImageSaver.PhotoSavedListener listener) {
        // The rendered copy is shown by no one, so the saver frees it after writing.
        pendingSavers.add(new ImageSaver(context, out, true, listener));
        setLookupImage(lutAssetPath);
        processCapturedBitmap(src, false);
    }

    @Override
    protected void onBitmapReady(Bitmap bitmap) {
        pendingSavers.remove().execute(bitmap);
    }

    /**
     * Frees the filter's GL objects on the GL thread.
     */
    public void releaseResources() {
        glView.queueEvent(new Runnable() {
            @Override
            public void run() {
                if (filter != null) {
                    filter.release();
                }
            }
        });
    }

    /**
     * Pauses the GL thread, which then lets go of its context; the renderer is not used again.
     */
    public void destroy() {
        glView.onPause();
    }

    /**
     * A filter made before the context existed is made again.
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GlUtils.initGl(gl);
        if (filter != null) {
            filter.init();
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }
}
