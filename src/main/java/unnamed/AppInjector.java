package unnamed;

import android.app.Application;

/**
 * App-wide start-up hook called by CameraApplication.onCreate.
 */
public class AppInjector {

    private AppInjector() {
    }

    public static AppInjector inject(Application application) {
        return new AppInjector();
    }

    /** Does nothing: nothing in the app depends on a start-up step here. */
    public void start() {
    }
}
