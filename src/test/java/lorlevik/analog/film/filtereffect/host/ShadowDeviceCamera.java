package lorlevik.analog.film.filtereffect.host;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for the camera device under Robolectric: Robolectric's ShadowCamera with a back
 * camera (id 0) and a front camera (id 1), which fails to open when the count is one, and a
 * shutter that hands the JPEG callback a real JPEG, a plain frame at the picture size
 * (ShadowCamera passes an empty array).
 */
@Implements(Camera.class)
public class ShadowDeviceCamera extends ShadowCamera {
    @RealObject
    private Camera camera;

    /** How many cameras the device has; a test may make it one (the back camera). */
    public static int cameraCount = 2;

    @Implementation
    protected static int getNumberOfCameras() {
        return cameraCount;
    }

    /** A camera the device lacks cannot be connected to, as on a device. */
    @Implementation
    protected static Camera open(int cameraId) {
        if (cameraId >= cameraCount) throw new RuntimeException("Fail to connect to camera service");
        return ShadowCamera.open(cameraId);
    }

    @Implementation
    protected static void getCameraInfo(int cameraId, Camera.CameraInfo info) {
        info.facing = cameraId;
        info.orientation = cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT ? 270 : 90;
    }

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        if (shutter != null) shutter.onShutter();
        if (raw != null) raw.onPictureTaken(null, camera);
        if (jpeg != null) {
            Camera.Size size = camera.getParameters().getPictureSize();
            Bitmap frame = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.GRAY);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            jpeg.onPictureTaken(out.toByteArray(), camera);
        }
    }
}
