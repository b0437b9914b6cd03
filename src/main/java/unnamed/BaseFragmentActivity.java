package unnamed;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the home screen (Start): a support FragmentActivity, so it has getSupportFragmentManager
 * for the tab pager.
 */
public class BaseFragmentActivity extends FragmentActivity {
}
