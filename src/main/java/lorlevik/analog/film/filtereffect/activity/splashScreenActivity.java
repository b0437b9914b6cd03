/*
 * Shows the splash layout, stores the display's real pixel size in AppStorage, and after an 800 ms
 * delay opens Start with a fade and finishes itself. onCreate posts LaunchRunnable on the handler,
 * and onDestroy removes it again, so a splash destroyed before the delay ends never launches
 * Start.
 */
package lorlevik.analog.film.filtereffect.activity;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;

import lorlevik.analog.film.filtereffect.R;
import lorlevik.analog.film.filtereffect.ads.Start;

import butterknife.ButterKnife;

import unnamed.BaseActivity;
import unnamed.AppStorage;

public class splashScreenActivity extends BaseActivity {
    private Handler handler = new Handler();
    private Runnable launchRunnable = new LaunchRunnable();

    /**
     * Runs on the main thread through handler. Finishing drops the splash from the back stack, and
     * the transition override is called right after startActivity and finish so the fade applies
     * to this switch.
     */
    class LaunchRunnable implements Runnable {
        @Override
        public void run() {
            Intent intent = new Intent();
            intent.setClass(splashScreenActivity.this, Start.class);
            splashScreenActivity.this.startActivity(intent);
            splashScreenActivity.this.finish();
            splashScreenActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }






    /**
     * Stores the full real display size in AppStorage.
     */
    private void setScreenSize() {
        Point point = new Point();
        // getRealSize counts the full display, including system decoration areas such as the
        // navigation bar, which getSize leaves out.
        this.getWindowManager().getDefaultDisplay().getRealSize(point);
        AppStorage.screenWidth = point.x;
        AppStorage.screenHeight = point.y;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscreen);
        ButterKnife.bind(this);
        // The size is stored before the delay is posted, so it is already set when Start is
        // created.
        setScreenSize();
        // Start opens after 800 ms, unless the splash is closed first.
        handler.postDelayed(launchRunnable, 800);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(launchRunnable);
        super.onDestroy();
    }
}
