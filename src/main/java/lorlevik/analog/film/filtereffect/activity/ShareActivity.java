/*
 * Shows the picture saved by ImageActivity and shares it. The Uri comes from the static
 * ImageActivity.sharedImageUri: it is decoded for the preview in onCreate and attached as
 * EXTRA_STREAM to every share intent. Each of four buttons targets one installed app: it checks
 * that the app's package exists and a network is up, then launches the first ACTION_SEND handler
 * whose class name contains the app's keyword. A fifth button opens the system chooser. Home
 * returns to Start, after a full-screen ad if one is loaded, and the banner follows the activity's
 * lifecycle.
 */
package lorlevik.analog.film.filtereffect.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import lorlevik.analog.film.filtereffect.R;
import lorlevik.analog.film.filtereffect.ads.Start;

import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import unnamed.AdClosedListener;
import unnamed.AdRequest;
import unnamed.AdmobInterstitial;

public class ShareActivity extends Activity implements View.OnClickListener {
    LinearLayout llHomeBtn;
    RelativeLayout rlTwitter;
    RelativeLayout rlInstagram;
    RelativeLayout rlFacebook;
    RelativeLayout rlWhatsapp;
    RelativeLayout rlMore;
    LinearLayout backButton;
    ImageView previewImage;
    /**
     * Overwritten by the rlFacebook, rlTwitter and rlWhatsapp cases on each tap, together with
     * matchingActivities, which holds that query's result list.
     */
    PackageManager packageManager;
    /**
     * Rebuilt on each tap of rlInstagram, rlTwitter or rlWhatsapp; rlFacebook uses a local intent
     * instead.
     */
    Intent shareIntent;
    Context context;
    List<ResolveInfo> matchingActivities;
    String lastAction;
    private AdView bannerAd;
    /**
     * Loaded in onCreate and again in onResume or after an ad closes; only the home button shows
     * it.
     */
    AdmobInterstitial fullScreenAd;
    LinearLayout mainLayout;


    /**
     * Replaces fullScreenAd with a new instance and starts its load; isLoaded on the new instance
     * is false until that load finishes.
     */
    private void initFullScreenAd() {
        fullScreenAd = new AdmobInterstitial(this);
        fullScreenAd.setAdUnitId(getString(R.string.admob_full));
        AdRequest adRequest = new AdRequest.AdRequestBuilder()
                .addTestDevice("7C0C1D9981A4240BF48AEA6884AE763F")

                .build();
        fullScreenAd.loadAd(adRequest);
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not on the device, which
     * turns the default true into false; any other outcome counts as installed.
     */
    private boolean isPackageInstalled(String packageName) {
        boolean installed = true;

        try {
            this.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }

        return installed;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Must run after setContentView; the click wiring and the preview both use these fields.
     */
    private void initViews() {
        backButton = (LinearLayout) findViewById(R.id.llBackBtn);
        llHomeBtn = (LinearLayout) findViewById(R.id.llHomeBtn);
        previewImage = (ImageView) findViewById(R.id.ivBackImage);
        mainLayout = (LinearLayout) findViewById(R.id.lin_main);
        rlInstagram = (RelativeLayout) findViewById(R.id.rlInstagram);
        rlFacebook = (RelativeLayout) findViewById(R.id.rlFacebook);
        rlTwitter = (RelativeLayout) findViewById(R.id.rlTwitter);
        rlWhatsapp = (RelativeLayout) findViewById(R.id.rlWhatsapp);
        rlMore = (RelativeLayout) findViewById(R.id.rlMore);
    }

    /**
     * Decodes the shared Uri at full size through the ContentResolver; on IOException the error is
     * printed and the preview stays empty.
     */
    private void loadPreviewImage() {
        context = this;
        Log.println(Log.ASSERT, "fererss", "" + ImageActivity.sharedImageUri);
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), ImageActivity.sharedImageUri);
            this.previewImage.setImageBitmap(bitmap);


        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    /**
     * All seven controls send their clicks to onClick, which switches on the view id.
     */
    private void setClickListeners() {
        this.backButton.setOnClickListener(this);
        this.llHomeBtn.setOnClickListener(this);
        this.rlInstagram.setOnClickListener(this);
        this.rlFacebook.setOnClickListener(this);
        this.rlTwitter.setOnClickListener(this);
        this.rlWhatsapp.setOnClickListener(this);
        this.rlMore.setOnClickListener(this);
    }

    public boolean isNetworkAvailable() {
        // No active network gives null and counts as offline; a connection still being set up
        // counts as available.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @Override
    @SuppressLint({"SdCardPath", "WrongConstant"})
    public void onClick(View view) {
        Intent launchIntent;
        switch (view.getId()) {
            case R.id.llBackBtn:
                this.onBackPressed();
                break;
            case R.id.llHomeBtn:
                this.lastAction = "btn_done";
                // With an ad loaded, leaving waits for the ad to close: the close listener loads
                // the next ad, then starts Start and finishes. Without one, Start opens at once.
                // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing Start instance
                // in the task.
                if (this.fullScreenAd.isLoaded()) {
                    this.fullScreenAd.setAdClosedListener(new AdClosedListener() {
                                                              @Override
                                                              public void onAdClosed() {
                                                                  super.onAdClosed();

                                                                  ShareActivity.this.initFullScreenAd();
                                                                  Intent homeIntent = new Intent(ShareActivity.this, Start.class);
                                                                  homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                  ShareActivity.this.startActivity(homeIntent);
                                                                  ShareActivity.this.finish();
                                                              }
                                                          }

                    );
                    this.fullScreenAd.show();
                } else {
                    launchIntent = new Intent(this, Start.class);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    this.startActivity(launchIntent);
                    this.finish();
                }
                break;
            case R.id.rlFacebook:
                boolean installed = this.isPackageInstalled("com.facebook.katana");
                if (installed) {
                    if (this.isNetworkAvailable()) {
                        launchIntent = new Intent(Intent.ACTION_SEND);
                        launchIntent.setType("image/png");
                        // The subject comes from the view's tag stored under R.string.app_name; a
                        // view without that tag yields null, which goes into the extra as it is.
                        String subject = (String) view.getTag(R.string.app_name);
                        launchIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                        launchIntent.putExtra(Intent.EXTRA_STREAM, ImageActivity.sharedImageUri);
                        this.packageManager = view.getContext().getPackageManager();
                        // With flags 0 this lists every activity that accepts the send intent; the
                        // class-name substring test below picks the target app's own handler.
                        this.matchingActivities = this.packageManager.queryIntentActivities(launchIntent, 0);
                        Iterator<ResolveInfo> resolveInfoIterator = this.matchingActivities.iterator();

                        while (resolveInfoIterator.hasNext()) {

                            ResolveInfo resolveInfo = resolveInfoIterator.next();
                            if (resolveInfo.activityInfo.name.contains("facebook")) {
                                ActivityInfo activityInfo = resolveInfo.activityInfo;
                                ComponentName componentName = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                                // setFlags replaces any earlier flags, and the explicit component
                                // sends the intent straight to the matched activity, with no
                                // chooser.
                                launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                                launchIntent.setComponent(componentName);
                                view.getContext().startActivity(launchIntent);
                                break;
                            }
                        }
                    } else {
                        Toast.makeText(this.getApplicationContext(), "No Internet Connection...", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this.getApplicationContext(), "Facebook application is not installed.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rlInstagram:
                if (this.isPackageInstalled("com.instagram.android")) {
                    if (this.isNetworkAvailable()) {
                        // Same flow as the rlFacebook case, but the intent lives in the
                        // shareIntent field and the list is not stored in matchingActivities.
                        this.shareIntent = new Intent(Intent.ACTION_SEND);
                        this.shareIntent.setType("image/png");
                        String subject = (String) view.getTag(R.string.app_name);
                        this.shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                        this.shareIntent.putExtra(Intent.EXTRA_STREAM, ImageActivity.sharedImageUri);
                        List<ResolveInfo> activities = view.getContext().getPackageManager().queryIntentActivities(this.shareIntent, 0);
                        Iterator<ResolveInfo> resolveInfoIterator = activities.iterator();

                        while (resolveInfoIterator.hasNext()) {
                            ResolveInfo resolveInfo = resolveInfoIterator.next();
                            if (resolveInfo.activityInfo.name.contains("instagram")) {
                                ActivityInfo activityInfo = resolveInfo.activityInfo;
                                ComponentName componentName = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                                this.shareIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                                this.shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                                this.shareIntent.setComponent(componentName);
                                view.getContext().startActivity(this.shareIntent);
                                break;
                            }
                        }
                    } else {
                        Toast.makeText(this.getApplicationContext(), "No Internet Connection...", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this.getApplicationContext(), "Instagram application is not installed.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rlMore:
                // No package or network check here: the chooser lists every app that accepts an
                // image/png send, under the given title.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/png");
                intent.putExtra(Intent.EXTRA_STREAM, ImageActivity.sharedImageUri);
                this.startActivity(Intent.createChooser(intent, "Share Image"));
                break;
            case R.id.rlTwitter:
                if (this.isPackageInstalled("com.twitter.android")) {
                    if (this.isNetworkAvailable()) {
                        // Same flow as the rlFacebook case, using the shareIntent field and
                        // storing the list in matchingActivities.
                        this.shareIntent = new Intent(Intent.ACTION_SEND);
                        this.shareIntent.setType("image/png");
                        String subject = (String) view.getTag(R.string.app_name);
                        this.shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                        this.shareIntent.putExtra(Intent.EXTRA_STREAM, ImageActivity.sharedImageUri);
                        this.packageManager = view.getContext().getPackageManager();
                        this.matchingActivities = this.packageManager.queryIntentActivities(this.shareIntent, 0);
                        Iterator<ResolveInfo> resolveInfoIterator = this.matchingActivities.iterator();

                        while (resolveInfoIterator.hasNext()) {
                            ResolveInfo resolveInfo = resolveInfoIterator.next();
                            if (resolveInfo.activityInfo.name.contains("twitter")) {
                                ActivityInfo activityInfo = resolveInfo.activityInfo;
                                ComponentName componentName = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                                this.shareIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                                this.shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                                this.shareIntent.setComponent(componentName);
                                view.getContext().startActivity(this.shareIntent);
                                break;
                            }
                        }
                    } else {
                        Toast.makeText(this.getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this.getApplicationContext(), "Twitter application is not installed.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rlWhatsapp:
                if (this.isPackageInstalled("com.whatsapp")) {
                    if (this.isNetworkAvailable()) {
                        // Same flow again, matched on this app's own keyword; as the last case it
                        // needs no break.
                        this.shareIntent = new Intent(Intent.ACTION_SEND);
                        this.shareIntent.setType("image/png");
                        String subject = (String) view.getTag(R.string.app_name);
                        this.shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                        this.shareIntent.putExtra(Intent.EXTRA_STREAM, ImageActivity.sharedImageUri);
                        this.packageManager = view.getContext().getPackageManager();
                        this.matchingActivities = this.packageManager.queryIntentActivities(this.shareIntent, 0);
                        Iterator<ResolveInfo> resolveInfoIterator = this.matchingActivities.iterator();

                        while (resolveInfoIterator.hasNext()) {
                            ResolveInfo resolveInfo = resolveInfoIterator.next();
                            if (resolveInfo.activityInfo.name.contains("whatsapp")) {
                                ActivityInfo activityInfo = resolveInfo.activityInfo;
                                ComponentName componentName = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                                this.shareIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                                this.shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                                this.shareIntent.setComponent(componentName);
                                view.getContext().startActivity(this.shareIntent);
                                break;
                            }
                        }
                    } else {
                        Toast.makeText(this.getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this.getApplicationContext(), "Whatsapp application is not installed.", Toast.LENGTH_SHORT).show();
                }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both ad loads start first; the views are then found before loadPreviewImage and
        // setClickListeners use them. The banner becomes visible only once its ad loads.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_share);
        Log.println(Log.ASSERT, "ssssss", "true");
        initFullScreenAd();
        this.bannerAd = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.AdRequestBuilder()

                .build();

        this.bannerAd.setAdListener(new AdClosedListener() {

                                        @Override
                                        public void onAdLoaded() {
                                            super.onAdLoaded();
                                            ShareActivity.this.bannerAd.setVisibility(View.VISIBLE);
                                        }
                                    }

        );
        this.bannerAd.loadAd(adRequest);
        Log.println(Log.ASSERT, "true", "true");
        initViews();
        loadPreviewImage();
        setClickListeners();
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before super.onDestroy, as onPause pauses it before super, while
        // onResume resumes it after super.
        if (this.bannerAd != null) {
            this.bannerAd.destroy();
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (this.bannerAd != null) {
            this.bannerAd.pause();
        }

        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.bannerAd != null) {
            this.bannerAd.resume();
        }
        // Starts a new full-screen load whenever isLoaded is false, so a load still pending from
        // onCreate or an earlier resume is replaced by a fresh one.
        if (!this.fullScreenAd.isLoaded()) {
            this.initFullScreenAd();
        }

    }


}
