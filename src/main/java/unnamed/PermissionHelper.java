package unnamed;

import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Asks for runtime permissions: request(...) names them and onResult(...) reports true only when
 * all of them are granted. Ones already granted are reported at once; otherwise the activity asks
 * the system and reports its answer.
 */
public class PermissionHelper {
    private final BaseActivity activity;

    public PermissionHelper(BaseActivity activity) {
        this.activity = activity;
    }

    public Request request(String... permissions) {
        return new Request(permissions);
    }

    public class Request {
        private final String[] permissions;

        Request(String[] permissions) {
            this.permissions = permissions;
        }

        public void onResult(ResultCallback<Boolean> callback) {
            if (allGranted()) {
                callback.onResult(true);
            } else {
                activity.askPermissions(permissions, callback);
            }
        }

        /**
         * Before Android 6 every permission is granted at install time.
         */
        private boolean allGranted() {
            if (Build.VERSION.SDK_INT < 23) return true;
            for (String permission : permissions) {
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) return false;
            }
            return true;
        }
    }
}
