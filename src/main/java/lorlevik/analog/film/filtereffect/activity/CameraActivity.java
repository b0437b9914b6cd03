/*
 * Runs the live filtered camera screen. onCreate binds views and builds the camera renderer before
 * the effect controller that uses it. onResume asks for camera permission each time and resumes
 * the renderer only when it is granted, while onPause and onDestroy pass through to the renderer.
 * A horizontal drag on the preview steps the filter once per touch. The filter button toggles the
 * filter panel with linked animations of the panel, shutter and bottom bar, and the album button
 * opens ImageActivity once storage permission is granted. A shutter press saves a photo and
 * returns its file Uri as the activity result, after an interstitial ad if one is loaded.
 */
package lorlevik.analog.film.filtereffect.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import lorlevik.analog.film.filtereffect.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;

import unnamed.AdClosedListener;
import unnamed.AdRequest;
import unnamed.AdmobInterstitial;
import unnamed.AnimationHelper;
import unnamed.AppStorage;
import unnamed.BaseActivity;
import unnamed.CameraHelper;
import unnamed.CameraRenderer;
import unnamed.EffectController;
import unnamed.ImageFiles;
import unnamed.ImageSaver;
import unnamed.PermissionHelper;
import unnamed.ResultCallback;
import unnamed.ViewAnimator;

public class CameraActivity extends BaseActivity {
    AdmobInterstitial interstitialAd;

    /**
     * CameraTouchListener feeds it every touch on the preview.
     */
    GestureDetector gestureDetector;
    @BindView(R.id.bottombarcontainer)
    LinearLayout bottombarcontainer;
    @BindView(R.id.switchbutton)
    ImageButton switchbutton;
    @BindView(R.id.btn_camera_shutter)
    View takePhotoButton;
    @BindView(R.id.filterlevelview)
    SeekBar mFilterLevelBar;
    private LinearLayout filterLayout;
    private CameraRenderer cameraRenderer;
    private PermissionHelper permissions;
    private EffectController filterController;
    private View.OnClickListener albumClickListener = new AlbumClickListener();
    private View.OnClickListener filterCloseListener = new FilterCloseClickListener();
    private View.OnClickListener filterOpenListener = new FilterOpenClickListener();
    private View.OnClickListener shutterListener = new ShutterClickListener();
    /**
     * Set by each onDown and cleared by the first scroll after it, so one drag changes the filter
     * at most once.
     */
    boolean gestureDown = false;
    GestureDetector.OnGestureListener gestureListener = new GestureListener();

    /**
     * Creates a new interstitial, replacing the field, and starts loading it. It is called again
     * after each ad close so that the next photo can show one.
     */
    private void initInterstitialAd() {
        interstitialAd = new AdmobInterstitial(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_full));
        AdRequest adRequest = new AdRequest.AdRequestBuilder()
                .addTestDevice("7C0C1D9981A4240BF48AEA6884AE763F").build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Wires the filter, close, shutter and album buttons, hides the panel, and builds the
     * EffectController on cameraRenderer with the level seek bar attached. It needs ButterKnife to
     * have bound takePhotoButton and mFilterLevelBar, and initCamera to have set cameraRenderer.
     */
    private void initFilterPanel() {
        findViewById(R.id.btn_camera_filter).setOnClickListener(filterOpenListener);
        findViewById(R.id.btn_camera_closefilter).setOnClickListener(filterCloseListener);
        takePhotoButton.setOnClickListener(shutterListener);
        findViewById(R.id.btn_camera_album).setOnClickListener(albumClickListener);
        filterLayout = (LinearLayout) findViewById(R.id.layout_filter);
        // The panel starts INVISIBLE, which the open listener treats as closed.
        filterLayout.setVisibility(View.INVISIBLE);
        filterController = new EffectController(this, cameraRenderer);
        filterController.showFilterList();
        filterController.loadImage(filterLayout, null, false);
        filterController.setSeekBar(mFilterLevelBar);
    }

    private void initCamera() {
        GLSurfaceView cameraViewLayout = (GLSurfaceView)findViewById(R.id.glsurfaceview_camera);
        // The preview fills the real display size that the splash stored, in pixels.
        cameraViewLayout.setLayoutParams(
                new FrameLayout.LayoutParams(AppStorage.screenWidth, AppStorage.screenHeight)
        );
        cameraRenderer = new CameraRenderer(this, cameraViewLayout);
        cameraViewLayout.setOnTouchListener(new CameraTouchListener());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        // Binding comes first because initFilterPanel uses takePhotoButton and mFilterLevelBar.
        ButterKnife.bind(this);
        permissions = new PermissionHelper(this);
        gestureDetector = new GestureDetector(this, gestureListener);
        initInterstitialAd();
        // initCamera must come before initFilterPanel because EffectController is given
        // cameraRenderer, which would otherwise still be null.
        initCamera();
        initFilterPanel();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cameraRenderer != null) {
            cameraRenderer.onDestroy();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (cameraRenderer != null) {
            cameraRenderer.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Permission is asked on every resume. The renderer is resumed only from the granted
        // callback, so when camera access is denied the renderer stays paused.
        permissions.request(new String[]{Manifest.permission.CAMERA}).onResult(new CameraPermissionCallback());
    }

    @OnClick
    void switchButtonClicked() {
        if (cameraRenderer != null) {
            cameraRenderer.flipCamera();
        }
    }

    class CameraTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The detector's result is returned, so onDown returning true keeps the rest of the
            // gesture coming to this view.
            return gestureDetector.onTouchEvent(event);
        }
    }

    class CameraPermissionCallback implements ResultCallback<Boolean> {
        @Override
        public void onResult(Boolean granted) {
            // A denial shows a toast and leaves the renderer paused.
            if (!granted) {
                Toast.makeText(CameraActivity.this, "Permission deneid", Toast.LENGTH_SHORT).show();
            } else  if (cameraRenderer != null){
                cameraRenderer.onResume();
            }
        }
    }

    class GestureListener implements GestureDetector.OnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true claims the gesture, so later moves reach onScroll.
            gestureDown = true;
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Only the first scroll event after a down acts. For example, a drag from x 300 to x
            // 280 gives distanceX 20 and one call to previous; further movement does nothing until
            // the next down.
            if (gestureDown) {
                gestureDown = false;
                // distanceX is the previous x minus the current x, so a leftward move is positive
                // and selects the previous filter.
                if (distanceX > 0) {
                    filterController.previous();
                } else if (distanceX < 0) {
                    filterController.next();
                }
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            // Flings are not used; the first scroll step alone decides the direction.
            return false;
        }

    }

    class AlbumClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Storage permission must be granted before ImageActivity is opened.
            permissions.request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                    .onResult(new StoragePermissionCallback());
        }

        class StoragePermissionCallback implements ResultCallback<Boolean> {
            @Override
            public void onResult(Boolean granted) {
                if (granted) {
                    Intent intent = new Intent();
                    intent.setClass(CameraActivity.this, ImageActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(CameraActivity.this, "Permission deneid", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    class ShutterClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // No camera is open when its permission was denied or it failed to open.
            if (CameraHelper.getCamera() == null) return;
            // prepareCapture runs before the photo is taken, and hideProgress is called once
            // onPhotoSaved reports the file.
            prepareCapture();
            // The photo goes to the file that ImageFiles.getStorageFile gives for camera.jpg, and
            // PhotoSavedCallback is told when it is written.
            cameraRenderer.takePhoto(ImageFiles.getStorageFile("camera.jpg"), new PhotoSavedCallback(), null);
        }

        class PhotoSavedCallback implements ImageSaver.PhotoSavedListener {
            @Override
            public void onPhotoSaved(final String path) {
                Toast.makeText(CameraActivity.this, "Image Saved..", Toast.LENGTH_SHORT).show();
                Log.println(Log.ASSERT, "edsfsfds", path);
                CameraActivity.this.hideProgress();
                if (interstitialAd.isLoaded()) {
                    interstitialAd.setAdClosedListener(new AdClosedListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            initInterstitialAd();
                            Intent intent = new Intent(CameraActivity.this, ImageActivity.class);
                            intent.setData(Uri.fromFile(new File(path)));
                            CameraActivity.this.setResult(RESULT_OK, intent);
                            CameraActivity.this.finish();
                        }
                    });
                    interstitialAd.show();
                } else {
                    Intent intent = new Intent(CameraActivity.this, ImageActivity.class);
                    intent.setData(Uri.fromFile(new File(path)));
                    CameraActivity.this.setResult(RESULT_OK, intent);
                    CameraActivity.this.finish();
                }
            }
        }

    }

    /**
     * Slides the panel down by its own height over 200 ms, then hides it as INVISIBLE and makes
     * the shutter clickable again.
     */
    class FilterCloseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(filterLayout, "translationY",
                    0, filterLayout.getHeight());
            animator.setDuration(200);
            animator.addListener(new FilterAnimatorListener());
            animator.start();
        }

        class FilterAnimatorListener implements Animator.AnimatorListener {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                filterLayout.setVisibility(View.INVISIBLE);
                takePhotoButton.setClickable(true);
            }

            /**
             * A cancel is handled like an end, so a canceled slide still leaves the panel hidden
             * and the shutter clickable.
             */
            @Override
            public void onAnimationCancel(Animator animation) {
                filterLayout.setVisibility(View.INVISIBLE);
                takePhotoButton.setClickable(true);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }
    }

    /**
     * Toggles the panel. When it is not VISIBLE (INVISIBLE after the close button, GONE after a
     * toggle-off), it is shown and animated in. When it is VISIBLE, it is animated out and set to
     * GONE at the end. Each branch runs three 300 ms animations together: the panel over values 0
     * to 1 or back, the shutter scale between 1.0 and 0.58208954, and the bottom bar's top margin
     * between 0 and the panel's height in pixels.
     */
    class FilterOpenClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (filterLayout.getVisibility() != View.VISIBLE) {
                filterLayout.setVisibility(View.VISIBLE);
                // The close button leaves the panel slid down by its height; it opens in place.
                filterLayout.setTranslationY(0);
                ViewAnimator
                        .animate(filterLayout)
                        .values(0.0f, 1.0f)
                        .onEnd(new FilterFadeInCallback())
                        .duration(300L)
                        .start();

                ViewAnimator
                        .animate(takePhotoButton)
                        .scale(1.0f, 0.58208954f)
                        .duration(300L)
                        .start();

                ViewAnimator
                        .animate(bottombarcontainer)
                        .onUpdate(
                                new FilterSlideInCallback(),
                                0.0f, filterLayout.getHeight()
                        )
                        .duration(300L)
                        .start();

        } else {
                // The panel is already VISIBLE here; it is set again before the out animation, and
                // FilterFadeOutCallback changes it to GONE when that animation ends.
                filterLayout.setVisibility(View.VISIBLE);
                ViewAnimator
                        .animate(filterLayout)
                        .values(1.0f, 0.0f)
                        .onEnd(new FilterFadeOutCallback())
                        .duration(300L)
                        .start();

                ViewAnimator
                        .animate(takePhotoButton)
                        .scale(0.58208954f, 1.0f)
                        .duration(300L)
                        .start();

                ViewAnimator
                        .animate(bottombarcontainer)
                        .onUpdate(
                                new FilterSlideOutCallback(),
                                filterLayout.getHeight(), 0.0f
                        )
                        .duration(300L)
                        .start();

        }
    }

        /**
         * Writes each animated value, truncated to int, as the view's top margin when its layout
         * parameters are RelativeLayout or FrameLayout ones. Any other parameter type leaves the
         * view unchanged. The body matches FilterSlideInCallback.
         */
        class FilterSlideOutCallback implements AnimationHelper.AnimationUpdateListener {
            @Override
            public void onAnimationUpdate(View view, float value) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                if (params instanceof RelativeLayout.LayoutParams) {
                    ((RelativeLayout.LayoutParams) view.getLayoutParams()).topMargin = (int) value;
                    view.requestLayout();
                } else if (params instanceof FrameLayout.LayoutParams) {
                    ((FrameLayout.LayoutParams) view.getLayoutParams()).topMargin = (int) value;
                    view.requestLayout();
                }
            }
        }

        /**
         * GONE marks the panel closed after a toggle-off, so the next tap takes the open branch.
         */
        class FilterFadeOutCallback implements AnimationHelper.AnimationEndListener {
            @SuppressLint("WrongConstant")
            @Override
            public void onAnimationEnd() {
                filterLayout.setVisibility(View.GONE);
            }
        }

        class FilterSlideInCallback implements AnimationHelper.AnimationUpdateListener {
            @Override
            public void onAnimationUpdate(View view, float value) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                if (params instanceof RelativeLayout.LayoutParams) {
                    ((RelativeLayout.LayoutParams) view.getLayoutParams()).topMargin = (int) value;
                    view.requestLayout();
                } else if (params instanceof FrameLayout.LayoutParams) {
                    ((FrameLayout.LayoutParams) view.getLayoutParams()).topMargin = (int) value;
                    view.requestLayout();
                }
            }
        }

        /**
         * Nothing is left to do when the panel finishes appearing, since it is already VISIBLE.
         */
        class FilterFadeInCallback implements AnimationHelper.AnimationEndListener {
            @Override
            public void onAnimationEnd() {
            }
        }
    }
}
