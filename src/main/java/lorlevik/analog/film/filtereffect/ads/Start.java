/*
 * Hosts a two-page pager of app listings and keeps those listings in the local SQLite table
 * Tbl_App of the Recommandation database. onCreate creates the table if needed, then fills the
 * static items list from a JSON request sent through Volley when a network is connected, or from
 * the table when it is not. A successful response replaces the table rows and the list, and sets
 * fresh adapters on both tab fragments' static lists. Back on the first page moves to the second;
 * back on any other page opens an exit dialog with a native ad and rate, yes and no buttons.
 */
package lorlevik.analog.film.filtereffect.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import lorlevik.analog.film.filtereffect.R;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;

import java.io.IOException;
import java.lang.reflect.Field;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BaseFragmentActivity;
import unnamed.AppItem;
import unnamed.AdIds;
import unnamed.SecondTabFragment;
import unnamed.FirstTabFragment;
import unnamed.RequestQueueHolder;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

public class Start extends BaseFragmentActivity {

    Context context;
    public static ViewPager viewPager;
    /**
     * Static and public, so it is shared across instances and visible to other classes; each
     * reload swaps in a new list rather than clearing the old one, so a holder of the old
     * reference keeps the old entries.
     */
    public static ArrayList<AppItem> items = new ArrayList<>();
    /**
     * Opened in onCreate; the response handler in loadRemoteData and loadLocalData both use it, so
     * they depend on onCreate having run first.
     */
    public static SQLiteDatabase database;
    RelativeLayout rateLayout, yesLayout, noLayout;

    /**
     * Requests a native ad for the exit dialog. Once it loads, it is rendered at the 300-height
     * layout and appended to the dialog's native_ad_container, so the dialog can appear before the
     * ad does, and no ad is added if loading fails.
     */
    private void loadNativeAd(final Dialog dialog) {
        NativeAd nativeAd = new NativeAd(Start.this, AdIds.nativeAdId);
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Render the Native Ad
                View adView = NativeAdView.render(Start.this, nativeAd,  NativeAdView.Type.HEIGHT_300);
                LinearLayout nativeAdContainer = (LinearLayout) dialog.findViewById(R.id.native_ad_container);
                nativeAdContainer.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad was clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        });

        // Request an ad
        nativeAd.loadAd();
    }

    /**
     * Both pages get the same R.string.home title; page 0 is FirstTabFragment and page 1 is
     * SecondTabFragment, the order onBackPressed relies on.
     */
    private void setupPager(ViewPager pager) {
        TabAdapter adapter = new TabAdapter(getSupportFragmentManager());
        adapter.addFragment(new FirstTabFragment(),getString(R.string.home));
        adapter.addFragment(new SecondTabFragment(), getString(R.string.home));
        pager.setAdapter(adapter);
    }

    /**
     * Checks for the database file on disk; it is used only for a log line in onCreate.
     */
    private static boolean databaseExists(Context context, String dbName) {
        return context.getDatabasePath(dbName).exists();
    }

    /**
     * True only when an active network exists and reports itself connected; a null from
     * getActiveNetworkInfo, meaning no active network, gives false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Decrypts the request and image base URLs into AdIds, then only queues a GET; the listeners
     * below handle the reply later. If decryption throws, the trace is printed and the request
     * uses whatever AdIds.apiUrl already held.
     */
    private void loadRemoteData() {
        try {
            AdIds.apiUrl = AdIds.decrypt(AdIds.encryptedApiUrl, "*****");
            AdIds.imageBaseUrl = AdIds.decrypt(AdIds.encryptedImageBaseUrl, "*****");
        } catch (GeneralSecurityException e1) {
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        // Expects a "Variable" array whose objects carry app_name, app_link, app_account, app_logo
        // and app_banner strings; logo and banner are relative paths and get the image base URL
        // prefixed.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET, AdIds.apiUrl, null,
                new Response.Listener<JSONObject>() {


                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            // Old rows are deleted before parsing. If a JSONException stops the
                            // loop partway, the table and items hold only the entries read so far,
                            // and the adapters are not replaced.
                            database.execSQL("delete from Tbl_App");
                            Start.items = new ArrayList<AppItem>();

                            JSONArray array = response.getJSONArray("Variable");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = array.getJSONObject(i);

                                Log.println(Log.ASSERT, "JSONArray", "entry");

                                // Values are passed as bound arguments, and s_id is null so SQLite
                                // assigns the next autoincrement key. Apostrophes are swapped for
                                // "+" before storing and loadLocalData swaps them back, e.g.
                                // "Tom's Cam" is stored as "Tom+s Cam". The app_link value goes
                                // into the package_name column.
                                database.execSQL("INSERT INTO Tbl_App(s_id,app_name,package_name,app_account,app_logo,app_banner)VALUES(null,?,?,?,?,?)",
                                        new Object[]{
                                                object.getString("app_name").replaceAll("'", "+"),
                                                object.getString("app_link").replaceAll("'", "+"),
                                                object.getString("app_account").replaceAll("'", "+"),
                                                AdIds.imageBaseUrl + object.getString("app_logo").replaceAll("'", "+"),
                                                AdIds.imageBaseUrl + object.getString("app_banner").replaceAll("'", "+")});

                                // The in-memory item keeps the strings without the "+" swap, and
                                // uses the same image base prefix as the stored row.
                                AppItem item = new AppItem();

                                item.setAppName(object.getString("app_name"));

                                item.setAppLink(object.getString("app_link"));
                                item.setAppLogo(AdIds.imageBaseUrl + object.getString("app_logo"));
                                item.setAppBanner(AdIds.imageBaseUrl + object.getString("app_banner"));
                                item.setAppAccount(object.getString("app_account"));
                                items.add(item);
                                Log.println(Log.ASSERT, "icon", AdIds.imageBaseUrl + object.getString("app_logo"));
                            }
                            // Both tabs get new adapters over the same items list; this relies on
                            // each fragment's static appList already being set.
                            FirstTabFragment.appList.setAdapter(new FirstTabFragment.AppAdapter(items, Start.this));
                            SecondTabFragment.appList.setAdapter(new SecondTabFragment.AppAdapter(items, Start.this));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }, new Response.ErrorListener() {


                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.i("e==>", " --error-- " + error.getMessage());
                    }
                });

        // Volley's DefaultRetryPolicy arguments are a 500000 ms initial timeout, one retry and a
        // backoff multiplier of 1.0, so the retry also waits up to 500000 ms.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        RequestQueueHolder.getInstance(getApplicationContext()).addToRequestQueue(jsonObjReq);
    }

    /**
     * Looks the name up in sqlite_master and returns true when at least one row matches; the
     * cursor is closed on both paths. Used only for a log line after the CREATE TABLE.
     */
    public boolean tableExists(SQLiteDatabase db, String tableName) {
        Cursor cursor = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = ?", new String[]{tableName});
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.close();
                return true;
            }
            cursor.close();
        }
        return false;
    }

    /**
     * Rebuilds items from every row of Tbl_App by column index: 1 name, 2 link (the package_name
     * column), 3 account, 4 logo, 5 banner, turning each "+" back into an apostrophe. With an
     * empty table, items keeps its current contents instead of being emptied.
     */
    public void loadLocalData() {

        Log.println(Log.ASSERT, "getHomeData", "getHomeData");
        Cursor cursor = database.rawQuery("SELECT * FROM Tbl_App", null);
        if (cursor.getCount() > 0) {
            items = new ArrayList<>();
            while (cursor.moveToNext()) {

                AppItem item = new AppItem();

                item.setAppName(cursor.getString(1).replace("+", "'"));
                item.setAppLink(cursor.getString(2).replace("+", "'"));
                item.setAppLogo(cursor.getString(4).replace("+", "'"));
                item.setAppBanner(cursor.getString(5).replace("+", "'"));
                item.setAppAccount(cursor.getString(3).replace("+", "'"));
                items.add(item);
            }


        }
        cursor.close();
    }

    @Override
    public void onBackPressed() {
        // Page 0 is FirstTabFragment; back there moves to page 1 instead of offering to exit.
        if (viewPager.getCurrentItem() == 0)
            viewPager.setCurrentItem(1);
        else
        {
            final Dialog dialog = new Dialog(this,R.style.CustomDialog);
            dialog.setContentView(R.layout.exit_dialog);
            Window window = dialog.getWindow();

            // A transparent window background, so only the dialog layout is drawn.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            loadNativeAd(dialog);

            // Listeners are attached to the dialog's three layouts: rate opens this package's
            // store page through ACTION_VIEW, yes finishes Start, and no only dismisses the
            // dialog. These fields are reassigned every time the dialog opens.
            rateLayout = (RelativeLayout) dialog.findViewById(R.id.rate);
            yesLayout = (RelativeLayout) dialog.findViewById(R.id.yes);
            noLayout = (RelativeLayout) dialog.findViewById(R.id.no);
            rateLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + Start.this.getPackageName())));
                }
            });
            yesLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            noLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Started from onCreate. If a network is connected it calls loadRemoteData, which only queues
     * another request; it then publishes progress values 0 through 9, each logged in
     * onProgressUpdate on the main thread, and logs its fixed result string.
     */
    class LoadTask extends AsyncTask<Void, Integer, String> {
        String tag = getClass().getSimpleName();

        @Override
        protected String doInBackground(Void... params) {
            Log.d(tag + " DoINBackGround", "On doInBackground...");

            if(isNetworkAvailable()){
                loadRemoteData();
            }
            for (int i = 0; i < 10; i++) {
                publishProgress(i);
            }
            return "You are at PostExecute";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.d(tag + " onPostExecute", "" + result);
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            Log.d(tag + " onProgressUpdate", "You are in progress update ... " + progress[0]);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.d(tag + " PreExceute", "On pre Exceute......");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        context = this;
        // MODE_PRIVATE keeps the database file private to this app. CREATE TABLE IF NOT EXISTS
        // leaves an existing table and its rows untouched, so an offline start can read the rows
        // saved by an earlier online run.
        database = openOrCreateDatabase("Recommandation", MODE_PRIVATE, null);

        Log.println(Log.ASSERT, "Recommandation", databaseExists(Start.this,"Recommandation")+"");

        database.execSQL("CREATE TABLE IF NOT EXISTS Tbl_App(s_id INTEGER PRIMARY KEY AUTOINCREMENT, app_name varchar NOT NULL, package_name varchar NOT NULL, app_account varchar NOT NULL , app_logo varchar NOT NULL , app_banner varchar NOT NULL)");
        Log.println(Log.ASSERT, "tbll", tableExists(database,"Tbl_App")+"");

        // When connected, the list comes from the network request; otherwise it comes from the
        // rows saved by the last successful response.
        if(isNetworkAvailable()) {
            loadRemoteData();
        }
        else{
            loadLocalData();
        }
        // When connected, LoadTask queues a further request through loadRemoteData.
        new LoadTask().execute();

        viewPager = (ViewPager) findViewById(R.id.viewpager);

        if (viewPager != null) {
            setupPager(viewPager);
            // Keeps up to 7 pages on each side alive; with only two pages, both stay created.
            viewPager.setOffscreenPageLimit(7);
        }

        // Swaps ViewPager's private mScroller field for a SlowScroller through reflection, so page
        // changes, including setCurrentItem in onBackPressed, animate over 100 ms with
        // acceleration. If the field is missing or cannot be set, the exception is swallowed and
        // the default scroller stays in place.
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            AccelerateInterpolator sInterpolator = new AccelerateInterpolator();
            SlowScroller scroller = new SlowScroller(viewPager.getContext(), sInterpolator);
            mScroller.set(viewPager, scroller);
        } catch (NoSuchFieldException e) {
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        }
    }



    /**
     * Holds fragments and titles in two parallel lists filled by addFragment, so position i means
     * the same pair in getItem and getPageTitle. Pages are added before the adapter is set on the
     * pager, because getCount reads the list size.
     */
    static class TabAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabAdapter(FragmentManager manager) {
            super(manager);
        }

        public void addFragment(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }

        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        public int getCount() {
            return this.fragments.size();
        }

        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }
    }

    /**
     * Both startScroll overloads ignore any duration ViewPager passes and always use the 100 ms
     * duration field; the interpolator given at construction sets the easing.
     */
    public class SlowScroller extends Scroller {
        private int duration = 100;

        public SlowScroller(Context context, AccelerateInterpolator interpolator) {
            super(context, interpolator);
        }

        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, this.duration);
        }

        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, this.duration);
        }
    }
}
