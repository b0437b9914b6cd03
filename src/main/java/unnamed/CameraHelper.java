/*
 * Static holder for the single Camera of the android.hardware.Camera API and the id of the
 * selected lens, shared by every caller. openCamera opens and configures the camera only when none
 * is held, release stops and clears it, and switchCamera toggles between the back and front ids.
 * The camera-dependent methods dereference the held camera, so they need openCamera to have
 * succeeded first. configureCamera sets focus, a fixed preview size and a picture size chosen by
 * findPictureSize.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import java.util.List;

public class CameraHelper {
    /**
     * cameraId starts at 0, which is CAMERA_FACING_BACK; both fields are static, so all callers
     * share one camera.
     */
    private static Camera camera = null;
    private static int cameraId = 0;

    /**
     * Angle in degrees (0, 90, 180 or 270) by which the camera image must be rotated clockwise to
     * appear upright.
     */
    public static int getCameraOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        return info.orientation;
    }

    public static Camera.CameraInfo getCameraInfo() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        return info;
    }

    public static Camera.Size getPreviewSize() {
        return camera.getParameters().getPreviewSize();
    }

    public static Camera getCamera(){
        return camera;
    }

    /**
     * Toggles the id and opens the new camera. openCamera skips opening while a camera is held, so
     * the caller must release the current one first, as flipCamera does.
     */
    public static void switchCamera(){
        if(cameraId == Camera.CameraInfo.CAMERA_FACING_BACK) {
            cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
            openCamera();
        } else {
            cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
            openCamera();
        }
    }

    public static void setRotation(int rotation) {
        Camera.Parameters params = camera.getParameters();
        params.setRotation(rotation);
        camera.setParameters(params);
    }

    /**
     * Any failure while attaching the texture or starting the preview is printed and swallowed, so
     * callers get no signal.
     */
    public static void startPreview(SurfaceTexture surfaceTexture) {
        try {
            camera.setPreviewTexture(surfaceTexture);
            camera.startPreview();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback postview) {
        camera.takePicture(shutter, raw, postview);
    }

    /**
     * Returns true only when this call opened the camera; it returns false if a camera is already
     * held or opening fails.
     */
    public static boolean openCamera() {
        boolean canUseCamera = false;
        if(camera == null){
            try{
                camera = Camera.open(cameraId);
                canUseCamera = true;
                configureCamera();
            }
            catch (Throwable t){
                canUseCamera = false;
            }
        }
        return canUseCamera;
    }

    /**
     * Picks the supported preview size with the greatest width; among equal widths, the earlier
     * entry wins.
     */
    private static Camera.Size findLargestPreviewSize(){
        if(camera == null) return null;

        List<Camera.Size> previewSizes = camera.getParameters().getSupportedPreviewSizes();
        Camera.Size result = previewSizes.get(0);
        for (int i = 1; i < previewSizes.size(); i++) {
            if (result.width  < previewSizes.get(i).width) {
                result = previewSizes.get(i);
            }
        }
        return result;
    }

    /**
     * Clears the callback and stops the preview before releasing, then nulls the field so the next
     * openCamera opens afresh.
     */
    public static void release() {
        if(camera != null){
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public static boolean isFrontCamera() {
        return getCameraInfo().facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    /**
     * Starts from the first supported size and moves to any later size that is wider than the
     * current pick and has a height/width ratio strictly between 0.5 and 0.6. Example: 1920×1080
     * (ratio 0.5625) can replace 1280×720, but 1600×1200 (0.75) never qualifies; the first entry
     * is kept whatever its ratio.
     */
    private static Camera.Size findPictureSize(){
        if(camera == null) return null;

        List<Camera.Size> pictureSizes = camera.getParameters().getSupportedPictureSizes();
        Camera.Size result = pictureSizes.get(0);
        float ratio;
        for (int i = 1; i < pictureSizes.size(); i++) {
            ratio = (float) pictureSizes.get(i).height / (float) pictureSizes.get(i).width;
            if (result.width  < pictureSizes.get(i).width && ratio < 0.6f && ratio > 0.5f) {
                result = pictureSizes.get(i);
            }
        }
        return result;
    }

    /**
     * Continuous-picture focus is set only when the device lists it; the preview size is fixed at
     * 1280×720.
     */
    private static void configureCamera() {
        Camera.Parameters params = camera.getParameters();
        if (params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }

        Camera.Size previewSize = findLargestPreviewSize();
        params.setPreviewSize(1280, 720);

        Camera.Size pictureSize = findPictureSize();
        params.setPictureSize(pictureSize.width, pictureSize.height);

        camera.setParameters(params);
    }
}
