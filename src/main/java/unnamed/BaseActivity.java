package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;

/**
 * Base of the splash, editor and camera screens: shows a progress dialog around a capture and
 * hands the system's permission answers to the PermissionHelper callback waiting for them.
 */
public class BaseActivity extends Activity {
    private static final int PERMISSION_REQUEST = 100;
    private ResultCallback<Boolean> permissionCallback;
    private ProgressDialog progressDialog;

    void askPermissions(String[] permissions, ResultCallback<Boolean> callback) {
        permissionCallback = callback;
        requestPermissions(permissions, PERMISSION_REQUEST);
    }

    /**
     * Reports true only when every asked permission was granted; an empty answer (the request
     * was interrupted) counts as denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST || permissionCallback == null) return;
        ResultCallback<Boolean> callback = permissionCallback;
        permissionCallback = null;
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        callback.onResult(granted);
    }

    public void prepareCapture() {
        progressDialog = ProgressDialog.show(this, null, "Saving...", true);
    }

    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
