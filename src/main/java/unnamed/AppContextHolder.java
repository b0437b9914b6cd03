package unnamed;

import android.content.Context;

/**
 * The application context, set by CameraApplication.onCreate.
 */
public class AppContextHolder {
    public static Context appContext;
}
