/*
 * Sets up shared state when the app starts: it initializes Fresco with the application, stores the
 * application context in two static fields and starts AppInjector.
 */
package lorlevik.analog.film.filtereffect;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;

import unnamed.AppContextHolder;
import unnamed.AppInjector;

public class CameraApplication extends Application {

    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
        appContext = getApplicationContext();
        AppInjector.inject(this).start();
        AppContextHolder.appContext = appContext;
    }

}
