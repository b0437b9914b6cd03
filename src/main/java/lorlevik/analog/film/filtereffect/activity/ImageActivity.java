/*
 * Runs the photo-editing screen. At startup it shows a bundled sample picture, and the user can
 * replace it with a gallery pick or a CameraActivity result; each picture is scaled and handed to
 * a FilterListener that draws into a GLSurfaceView. EffectController, FilterPanel, DustFilterPanel
 * and ImageEditAdjustView all receive that same renderer and act on it. The tab buttons switch
 * which control panel is visible, each handler first calling hideAllFilters. Saving asks the
 * renderer to write a new file; its callback stores the file's Uri in the static sharedImageUri
 * and opens ShareActivity, which reads that field. Admob and Facebook interstitials and a banner
 * load along the way.
 */
package lorlevik.analog.film.filtereffect.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import lorlevik.analog.film.filtereffect.R;
import lorlevik.analog.film.filtereffect.common.view.edit.adjust.ImageEditAdjustView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Random;

import unnamed.AdClosedListener;
import unnamed.AdIds;
import unnamed.AdRequest;
import unnamed.AdmobInterstitial;
import unnamed.AppStorage;
import unnamed.BaseActivity;
import unnamed.BitmapScaler;
import unnamed.DustFilterPanel;
import unnamed.EffectController;
import unnamed.FileResolver;
import unnamed.FilterListener;
import unnamed.FilterPanel;
import unnamed.ImageFiles;
import unnamed.ImageSaver;
import unnamed.PermissionHelper;
import unnamed.ResultCallback;

public class ImageActivity extends BaseActivity {

    /**
     * Looked up by id in initViews rather than bound by ButterKnife; onCreate sets its listener
     * only after initViews, so it is non-null by then.
     */
    LinearLayout saveButton;
    /**
     * Created in initGlView and shared by every panel helper and the adjust view, so all of them
     * act on one image; it also receives the activity's pause, resume and destroy calls.
     */
    FilterListener renderer;
    /**
     * Builds the filter thumbnails inside filterContainer and drives mFilterLevelBar;
     * setBmpToSurfaceView reloads its thumbnails whenever a new picture arrives.
     */
    EffectController filterHelper;
    FilterPanel viggatteFilterHelper;
    DustFilterPanel dustFilterHelper;
    PermissionHelper permissionRequester;
    @SuppressLint("ResourceType")
    @BindView(R.id.image_edit_camera)
    View editCameraButton;
    @BindView(R.id.image_edit_adjust)
    View showAdjustButton;
    @BindView(R.id.btn_show_filter)
    View showFilterButton;
    @BindView(R.id.btn_show_viggatte_filter)
    View showViggatteFilterButton;
    @BindView(R.id.btn_show_no)
    View noFilterButton;
    @BindView(R.id.btn_show_dodge)
    View showDustButton;
    @BindView(R.id.layout_filter)
    LinearLayout filterContainer;
    @BindView(R.id.layout_viggatte_filter)
    View viggatteFilterContainer;
    @BindView(R.id.layout_dust_filter)
    View dustFilterContainer;
    @BindView(R.id.filterlevelview)
    SeekBar mFilterLevelBar;
    @BindView(R.id.adjustcontainer)
    ImageEditAdjustView mAdjustContainer;
    /**
     * Replaced by a fresh instance from initFullScreenAd after each close, so a later tap on the
     * no-filter button can show another ad.
     */
    AdmobInterstitial fullScreenAd;
    /**
     * Static so ShareActivity can read it: null until a save completes, then the file Uri of the
     * last saved picture, kept across activity instances.
     */
    public static Uri sharedImageUri;
    /**
     * Shown as soon as a load succeeds, because onAdLoaded calls show; its loadAd is called only
     * from the save button.
     */
    private InterstitialAd facebookInterstitial;
    private AdView bannerAd;


    /**
     * A null bitmap, for example from a failed decode, is logged and ignored, and the current
     * picture stays. Otherwise the picture is scaled by ImageFiles.scaleToMax, and the renderer
     * and the filter thumbnails are both updated with it.
     */
    private void setBmpToSurfaceView(final Bitmap bmp) {

        if (bmp == null) {
            Log.e(this.toString(), "tanqin setBmpToSurfaceView bitmap null");
            return;
        }
        final Bitmap srcScaleTo = ImageFiles.scaleToMax(bmp);
        // Posting to the main looper runs the update on the UI thread after the current call
        // returns, even when the caller, such as onActivityResult or initViews, is already on that
        // thread.
        Handler handler = new Handler(getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                renderer.setBitmap(srcScaleTo);
                // The thumbnail sizes are height*150/width and 150: a picture 1200 wide and 900
                // high gives 900*150/1200 = 112 (integer division) and 150, keeping the source's
                // height-to-width ratio.
                filterHelper.loadImage(filterContainer, BitmapScaler.scale(srcScaleTo, false, srcScaleTo.getHeight() * 150 / srcScaleTo.getWidth(), 150), true);
            }
        });
    }

    /**
     * Each call builds a new AdmobInterstitial and starts its load; the previous instance is
     * dropped.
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
     * Wires each panel helper to its container, then opens on the filter panel with its button
     * selected and loads one random sample, so the screen starts with a picture.
     */
    private void initViews() {
        saveButton = (LinearLayout) findViewById(R.id.image_edit_save);
        filterHelper = new EffectController(this, renderer);
        filterHelper.setupFilterList(filterContainer);
        filterHelper.setSeekBar(mFilterLevelBar);

        viggatteFilterHelper = new FilterPanel(this, renderer);
        viggatteFilterHelper.bindView(viggatteFilterContainer);

        dustFilterHelper = new DustFilterPanel(this, renderer);
        dustFilterHelper.setupView(dustFilterContainer);
        mAdjustContainer.setFilterListener(renderer);
        hideAllFilters();
        showFilterButton.setSelected(true);
        filterContainer.setVisibility(View.VISIBLE);
        loadRandomSample();

    }

    /**
     * Shows only the filter thumbnails; mFilterLevelBar stays hidden, because hideAllFilters has
     * just hidden it.
     */
    @OnClick
    void showFilterButtonClicked() {
        hideAllFilters();
        filterContainer.setVisibility(View.VISIBLE);
        showFilterButton.setSelected(true);

    }

    @OnClick
    void showViggatteFilterButtonClicked() {
        hideAllFilters();
        viggatteFilterContainer.setVisibility(View.VISIBLE);
        showViggatteFilterButton.setSelected(true);
    }

    /**
     * Sets all five panels and controls to GONE and clears the selected state of all five tab
     * buttons; each caller then shows at most one panel and selects its button. editCameraButton
     * is left as it is.
     */
    private void hideAllFilters() {

        mFilterLevelBar.setVisibility(View.GONE);
        dustFilterContainer.setVisibility(View.GONE);
        filterContainer.setVisibility(View.GONE);
        viggatteFilterContainer.setVisibility(View.GONE);

        showFilterButton.setSelected(false);
        noFilterButton.setSelected(false);
        showViggatteFilterButton.setSelected(false);
        showDustButton.setSelected(false);
        mAdjustContainer.setVisibility(View.GONE);
        showAdjustButton.setSelected(false);
    }

    /**
     * setContentView must already have run, because the GLSurfaceView is taken from the inflated
     * layout.
     */
    private void initGlView() {
        renderer = new FilterListener(this, (GLSurfaceView) findViewById(R.id.glsurfaceview_image));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        // The flag defaults to 2 when the extra is absent. Only 1 opens the camera right away; any
        // other value keeps the random sample loaded in initViews.
        int flag = getIntent().getIntExtra("flag", 2);
        ButterKnife.bind(this);
        permissionRequester = new PermissionHelper(this);
        initFullScreenAd();
        bannerAd = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
        // The banner keeps the visibility it has in the layout until a load succeeds, and is then
        // made visible.
        bannerAd.setAdListener(new AdClosedListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                bannerAd.setVisibility(View.VISIBLE);
            }
        });
        bannerAd.loadAd(adRequest);


        facebookInterstitial = new InterstitialAd(this, AdIds.facebookInterstitialId);
        // Errors and all callbacks other than onAdLoaded are ignored, so a failed load shows
        // nothing and does not block saving.
        facebookInterstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                facebookInterstitial.show();

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {


            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {


            }

            @Override
            public void onAdClicked(Ad ad) {


            }
        });


        // initGlView must run first, because initViews hands renderer to every panel helper
        // and to the adjust view. Both run after ButterKnife.bind, so the bound views already
        // exist.
        initGlView();
        initViews();
        if (flag == 1) {

            openCamera();
        }

        // Each tap starts a new Facebook interstitial load and the save together; the ad is shown
        // whenever its load completes, independent of the save.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                facebookInterstitial.loadAd();
                onEditShareClicked();
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request codes pair with the launches below: 222 comes from openGallery and 1002 from
        // openCamera. A cancelled pick changes nothing.
        switch (requestCode) {
            case 222:
                if (resultCode == RESULT_OK) {
                    // FileResolver maps the picked Uri to a file, which is decoded at full size
                    // before setBmpToSurfaceView scales it down. The break then leads on to
                    // super.onActivityResult.
                    File resolveFile = FileResolver.resolve(this, intent.getData());
                    Log.println(Log.ASSERT, "dsaadsasdad", resolveFile.getAbsolutePath());
                    setBmpToSurfaceView(BitmapFactory.decodeFile(resolveFile.getAbsolutePath()));
                }
                break;
            case 1001:
            case 1002:
            case 1003:
                // Picture results are handled here only and never passed on to the base class
                if (resultCode == RESULT_OK) {
                    try {
                        Uri data = intent.getData();
                        // http and https Uris are read straight from the network with
                        // URL.openStream; every other scheme goes through the ContentResolver. Any
                        // exception, including one from a null intent or Uri, is printed and
                        // leaves the current picture.
                        InputStream stream = (data.getScheme().startsWith("http") || data.getScheme().startsWith("https")) ? new URL(data.toString()).openStream() : getContentResolver().openInputStream(data);
                        setBmpToSurfaceView(BitmapFactory.decodeStream(stream));
                        stream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    private void loadRandomSample() {

        // nextInt(4) yields 0 to 3, so sample is 1 to 4; a draw of 0 loads
        // sweetphoto/sweetphoto1.jpg from assets.
        int sample = new Random().nextInt(4) + 1;
        setBmpToSurfaceView(ImageFiles.loadAssetBitmap(this, "sweetphoto/sweetphoto" + sample + ".jpg"));

    }

    @OnClick
    void onEditCameraClicked() {
        // CameraActivity opens only after both permissions are granted; PermissionResultListener
        // receives the outcome.
        this.permissionRequester.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).onResult(new PermissionResultListener());
    }

    @OnClick
    void onEditGalleryClicked() {

        this.openGallery();
    }

    @OnClick
    void noFilterShowClicked() {
        // An ad is shown only if one has already loaded, and closing it starts loading the next
        // one. The reset below runs at once, without waiting for the ad to close.
        if (fullScreenAd.isLoaded()) {
            fullScreenAd.setAdClosedListener(new AdClosedListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    initFullScreenAd();

                }
            });
            fullScreenAd.show();
        }

        hideAllFilters();
        // Clears the adjust controls and removes whatever filter the renderer holds, so the
        // picture shows without effects.
        mAdjustContainer.reset();
        renderer.removeFilter();
        noFilterButton.setSelected(true);
    }

    @OnClick
    void dodgeClicked() {

        hideAllFilters();
        showDustButton.setSelected(true);

        dustFilterContainer.setVisibility(View.VISIBLE);

    }

    private void openCamera() {
        Intent intent = new Intent();
        intent.setClass(this, CameraActivity.class);
        // 1002 is the request code under which onActivityResult reads the camera's picture.
        startActivityForResult(intent, 1002);
    }

    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        Uri uri = Uri.parse(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath());
        intent.setDataAndType(uri, "image/*");
        this.startActivityForResult(intent, 222);
    }

    /**
     * Handles the permission outcome: granted opens the camera, denied shows a toast and does
     * nothing else.
     */
    class PermissionResultListener implements ResultCallback<Boolean> {
        @Override
        public void onResult(Boolean granted) {
            if (granted) {
                ImageActivity.this.openCamera();
            } else {
                Toast.makeText(ImageActivity.this, "Permission deneid", Toast.LENGTH_SHORT).show();
            }

        }
    }

    @OnClick
    void onAdjustClicked() {
        hideAllFilters();
        mAdjustContainer.setVisibility(View.VISIBLE);
        showAdjustButton.setSelected(true);

    }

    @OnClick
    void onEditShareClicked() {
        // The renderer writes the picture to a new file from AppStorage and reports its path to
        // SharePathListener, which leads on to ShareActivity.
        renderer.savePicture(AppStorage.newPhotoFile(), new SharePathListener());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.bannerAd != null) {
            this.bannerAd.destroy();
        }
        if (this.renderer != null) {
            this.renderer.onDestroy();
        }

    }

    class SharePathListener implements ImageSaver.PhotoSavedListener {

        @Override
        public void onPhotoSaved(String path) {
            // The Uri must be stored before ShareActivity starts, because its onCreate reads this
            // field for the preview and every share.
            ImageActivity.sharedImageUri = Uri.fromFile(new File(path));
            Log.println(Log.ASSERT, "dsfdfee3", "" + ImageActivity.sharedImageUri);
            Intent intent = new Intent(ImageActivity.this, ShareActivity.class);
            ImageActivity.this.startActivity(intent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes this activity and the event is still passed on to super; other keys go
        // straight to super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Pauses the banner and the renderer after the base class; onResume resumes them in the
        // same order.
        super.onPause();

        if (this.bannerAd != null) {
            this.bannerAd.pause();
        }
        if (this.renderer != null) {
            this.renderer.onPause();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        if (this.bannerAd != null) {
            this.bannerAd.resume();
        }
        if (this.renderer != null) {
            this.renderer.onResume();
        }

    }

}
