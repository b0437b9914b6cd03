/*
 * Shows the live camera preview through the filter chain and captures filtered photos. onResume
 * opens the camera through CameraHelper, sets texture coordinates for the lens and queues
 * CameraStartTask. On the GL thread, that task creates the input texture and SurfaceTexture once,
 * records the preview size and starts the preview. Each new camera frame triggers requestRender,
 * and onDrawFrame latches the frame and draws it either directly or through frameDrawer and the
 * filter. takePhoto captures a JPEG whose decoded bitmap is filtered by processCapturedBitmap and
 * then saved by the ImageSaver created for that photo.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.io.File;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class CameraRenderer extends BaseRenderer {
    private final FrameDrawer frameDrawer = new FrameDrawer();
    private SurfaceTexture surfaceTexture;

    private SurfaceTexture.OnFrameAvailableListener frameListener = new FrameAvailableListener();
    private Camera.PictureCallback pictureCallback = new PictureTakenCallback();

    public CameraRenderer(Context context, GLSurfaceView view) {
        super(context, view);
    }

    /**
     * clear resets position and limit so the coordinates for the given rotation and flips are
     * written from index 0, replacing the previous ones.
     */
    private void updateTextureCoords(int cameraRotation, boolean flipHorizontal, boolean flipVertical) {
        float[] textureCoords = TextureCoords.getCoords(Rotation.fromAngle(cameraRotation), flipHorizontal, flipVertical);

        textureBuffer.clear();
        textureBuffer.put(textureCoords).position(0);
    }

    private void startCameraTask() {
        glView.queueEvent(new CameraStartTask());
    }

    /**
     * Besides the chain, frameDrawer gets the surface size and framebuffers at the preview size,
     * or releases them when no filter is set.
     */
    @Override
    protected void updateFilterSize() {
        super.updateFilterSize();

        frameDrawer.setSurfaceSize(surfaceWidth, surfaceHeight);
        if (filter != null) {
            frameDrawer.initFramebuffers(previewWidth, previewHeight);
        } else {
            frameDrawer.release();
        }
    }

    @Override
    protected void onBitmapReady(Bitmap bitmap) {
        imageSaver.execute(bitmap);
    }

    /**
     * Sets a JPEG rotation of 90 degrees and creates the saver before the capture starts, because
     * pictureCallback and onBitmapReady use imageSaver when the image arrives.
     */
    public void takePhoto(File file, ImageSaver.PhotoSavedListener saveCallback, Camera.ShutterCallback shutter) {
        CameraHelper.setRotation(90);
        imageSaver = new ImageSaver(context, file, false, saveCallback);
        CameraHelper.takePicture(shutter, null, pictureCallback);
    }

    @Override
    public void onResume() {
        super.onResume();

        if(CameraHelper.getCamera() == null){
            CameraHelper.openCamera();
        }
        if(CameraHelper.getCamera() != null) {
            // The front lens is mirrored horizontally; the back lens is flipped vertically
            // instead.
            boolean flipHorizontal = CameraHelper.isFrontCamera();
            updateTextureCoords(CameraHelper.getCameraOrientation(), flipHorizontal, !flipHorizontal);
            startCameraTask();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        CameraHelper.release();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void flipCamera() {
        // The current camera is released first so that the openCamera inside switchCamera can open
        // the other lens.
        CameraHelper.release();

        if(CameraHelper.getCamera() == null) {
            // 切換攝影機
            CameraHelper.switchCamera();
        }

        if(CameraHelper.getCamera() != null){
            boolean flipHorizontal = CameraHelper.isFrontCamera();
            updateTextureCoords(CameraHelper.getCameraOrientation(), flipHorizontal, !flipHorizontal);
            startCameraTask();
        }
    }

    /**
     * Does nothing until CameraStartTask has created surfaceTexture. updateTexImage latches the
     * newest camera frame into textureId, and the frame's transform matrix is passed on to
     * frameDrawer.
     */
    @Override
    public void onDrawFrame(GL10 gl) {
        if (surfaceTexture != null) {
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

            surfaceTexture.updateTexImage();
            float[] surfaceTransform = new float[16];
            surfaceTexture.getTransformMatrix(surfaceTransform);
            frameDrawer.setTransform(surfaceTransform);

            if (filter == null) {
                frameDrawer.draw(textureId, vertexBuffer, textureBuffer);
            } else {
                // With a filter, frameDrawer.filterTexture turns the camera texture into a texture
                // id that the chain then draws.
                int currentTextureId = frameDrawer.filterTexture(textureId);
                filter.draw(currentTextureId, vertexBuffer, textureBuffer);
            }
        }
    }

    /**
     * Runs on the GL thread on every resize; the new surface size is stored before
     * updateFilterSize pushes it on.
     */
    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        surfaceWidth = width;
        surfaceHeight = height;
        updateFilterSize();
    }

    /**
     * frameDrawer is initialised here, after the GL context exists.
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glDisable(GLES20.GL_DITHER);
        GLES20.glClearColor(0, 0, 0, 0);
        GLES20.glEnable(GLES20.GL_CULL_FACE);
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
        GlUtils.initGl(gl);
        frameDrawer.init();
    }

    /**
     * The texture and SurfaceTexture are created only when textureId is -1, so restarting after a
     * lens switch reuses them. Width and height are swapped for sensors at 90 or 270 degrees: a
     * 1280×720 preview at 90 gives previewWidth 720 and previewHeight 1280.
     */
    class CameraStartTask implements Runnable {
        @Override
        public void run() {
            if (textureId == -1) {
                textureId = BitmapLoader.generateTexture();
                surfaceTexture = new SurfaceTexture(textureId);
                surfaceTexture.setOnFrameAvailableListener(frameListener);
            }

            // 取得預覽影像大小
            final Camera.Size previewSize = CameraHelper.getPreviewSize();

            final int orientation = CameraHelper.getCameraOrientation();
            if (orientation == 90 || orientation == 270) {
                previewWidth = previewSize.height;
                previewHeight = previewSize.width;
            } else {
                previewWidth = previewSize.width;
                previewHeight = previewSize.height;
            }

            frameDrawer.setPreviewSize(previewWidth, previewHeight);
            // 開始預覽
            CameraHelper.startPreview(surfaceTexture);
        }
    }

    class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {
        @Override
        public void onFrameAvailable(SurfaceTexture surfaceTexture) {
            // 觸發重畫
            glView.requestRender();
        }
    }

    /**
     * data is the JPEG from the third takePicture callback. With a filter, the bitmap is filtered
     * before onBitmapReady saves it; otherwise it is saved as is.
     */
    class PictureTakenCallback implements Camera.PictureCallback {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            final Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (filter != null) {
                processCapturedBitmap(bitmap, true);
            } else {
                imageSaver.execute(bitmap);
            }
        }
    }
}
