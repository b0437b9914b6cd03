/*
 * Robolectric tests for Start: the back-button pager and exit dialog, the home buttons, and the
 * recommended-apps lists. setUp empties the static Start.items, keeps the connected NetworkInfo,
 * then clears the active network, so every test starts offline unless it restores it. start()
 * builds the activity and idles the main thread through TestHost before returning. storeApps runs
 * Start once so Tbl_App exists in Start.database, then inserts rows that later Start instances
 * show offline.
 */
package lorlevik.analog.film.filtereffect.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import lorlevik.analog.film.filtereffect.MyCreationActivity;
import lorlevik.analog.film.filtereffect.R;
import lorlevik.analog.film.filtereffect.activity.ImageActivity;
import lorlevik.analog.film.filtereffect.host.TestHost;
import unnamed.AppItem;
import unnamed.FirstTabFragment;
import unnamed.SecondTabFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home pager and its exit dialog, the home buttons, and the recommended-apps list
 * (stored rows offline, the hidden remote address online).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Rate and row clicks are expected to open this prefix followed by a package name.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    private ShadowConnectivityManager network;
    private NetworkInfo connected;

    @Before
    public void setUp() {
        // Start.items is static; a fresh list keeps items from an earlier test out of the lists.
        Start.items = new ArrayList<>();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        network = shadowOf(cm);
        // Saved before being cleared below, because afterwards the online test has no other handle
        // on a connected NetworkInfo.
        connected = cm.getActiveNetworkInfo();
        network.setActiveNetworkInfo(null);
    }

    private static Start start() {
        Start start = Robolectric.buildActivity(Start.class).setup().get();
        // Idled after setup() so the lists are inspected after the main-thread work has run.
        TestHost.idleMain();
        return start;
    }

    /** Starts Start once (offline) so it creates Tbl_App, then stores the rows in it. */
    private static void storeApps(String... nameAndLink) {
        start();
        // Arguments come in pairs, an even index for the name and the next for the package; an odd
        // count throws ArrayIndexOutOfBoundsException at i + 1.
        for (int i = 0; i < nameAndLink.length; i += 2) {
            // Bound parameters carry the values; only name and package vary, and the other three
            // columns get fixed values.
            Start.database.execSQL("INSERT INTO Tbl_App(app_name,package_name,app_account,app_logo,app_banner)"
                    + " VALUES(?,?,?,?,?)", new Object[]{nameAndLink[i], nameAndLink[i + 1], "acc",
                    "https://example.com/logo.png", "https://example.com/banner.png"});
        }
    }

    private static String rowName(RecyclerView list, int row) {
        // getChildAt counts laid-out children, so a row index works only for rows on screen; these
        // lists hold one or two.
        return ((TextView) list.getChildAt(row).findViewById(R.id.app_name_text)).getText().toString();
    }

    @Test
    public void backTurnsToSecondPageThenExitDialogRatesCancelsAndExits() {
        Start start = start();
        assertEquals(0, Start.viewPager.getCurrentItem());

        // The first Back from page 0 moves the pager to page 1 and does not finish.
        start.onBackPressed();
        assertEquals(1, Start.viewPager.getCurrentItem());
        assertFalse(start.isFinishing());

        // On page 1, Back opens the exit dialog instead.
        start.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.rate).performClick();
        Intent rate = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse(STORE + start.getPackageName()), rate.getData());

        // No closes the dialog and keeps the activity running.
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(start.isFinishing());

        // Back again shows a new dialog, and its Yes finishes the activity.
        start.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(start.isFinishing());
    }

    @Test
    public void homeButtonsOpenCameraEditorAndMyCreations() {
        Start start = start();

        start.findViewById(R.id.home_camera).performClick();
        Intent camera = shadowOf(start).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), camera.getComponent().getClassName());
        // Camera passes flag 1; getIntExtra returns 0 when the extra is missing, so a missing flag
        // fails here.
        assertEquals(1, camera.getIntExtra("flag", 0));

        start.findViewById(R.id.home_edit).performClick();
        Intent edit = shadowOf(start).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), edit.getComponent().getClassName());
        // The editor button sends no flag at all.
        assertFalse(edit.hasExtra("flag"));

        start.findViewById(R.id.home_my_creations).performClick();
        assertEquals(MyCreationActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineBothPagesListStoredAppsAndARowOpensItsStorePage() {
        // Two rows are stored; both lists must show them in insertion order.
        storeApps("Sketch Camera", "com.example.sketch", "Retro Cam", "com.example.retro");

        Start start = start();

        // Both fragments expose their lists statically, and each must show the same stored rows.
        for (RecyclerView list : new RecyclerView[]{FirstTabFragment.appList, SecondTabFragment.appList}) {
            assertEquals(2, list.getAdapter().getItemCount());
            assertEquals("Sketch Camera", rowName(list, 0));
            assertEquals("Retro Cam", rowName(list, 1));
        }
        // Clicking the second row of the second tab must open that row's package,
        // com.example.retro.
        SecondTabFragment.appList.getChildAt(1).performClick();
        Intent store = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse(STORE + "com.example.retro"), store.getData());
    }

    @Test
    public void onlineTheHiddenAddressEndsInTheErrorListenerAndKeepsListAndTable() throws Exception {
        storeApps("Sketch Camera", "com.example.sketch");
        // A list set before start lets the test see whether the failed request replaces it.
        AppItem shown = new AppItem();
        shown.setAppName("Shown before");
        ArrayList<AppItem> before = new ArrayList<>();
        before.add(shown);
        Start.items = before;
        // Only this test goes online; setUp clears the network again before the next test.
        network.setActiveNetworkInfo(connected);
        // Cleared so the count of "e==>" entries only counts this start's errors.
        ShadowLog.clear();

        start();
        // Online, onCreate and the LoadTask each send the request; wait for both errors.
        TestHost.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowLog.getLogsForTag("e==>").size() == 2;
            }
        });

        // assertSame shows the list object was not replaced, and the one table row shows the
        // failure neither cleared nor refilled Tbl_App.
        assertSame(before, Start.items);
        assertEquals(1, Start.items.size());
        assertEquals("Shown before", rowName(FirstTabFragment.appList, 0));
        // Both tabs still show just the one earlier item, not the stored row.
        assertEquals(1, FirstTabFragment.appList.getAdapter().getItemCount());
        assertEquals(1, SecondTabFragment.appList.getAdapter().getItemCount());
        assertEquals(1, DatabaseUtils.queryNumEntries(Start.database, "Tbl_App"));
    }
}
