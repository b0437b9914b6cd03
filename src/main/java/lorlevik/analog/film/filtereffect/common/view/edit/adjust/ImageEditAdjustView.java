/*
 * Drives the image editor's adjustment panel: six buttons pick brightness, contrast, exposure,
 * hue, saturation or sharpness, and one TwoLineSeekBar edits the picked value. Selecting a button
 * highlights it, sets the seek bar's range and default, and restores the value last set for that
 * adjustment. Moving the bar shows the raw value and reports it to the FilterListener as a 0..100
 * progress along with the AdjustType. Contrast is selected once the seek bar's posted task runs,
 * and choosing brightness, contrast or saturation also requests an interstitial ad.
 */
package lorlevik.analog.film.filtereffect.common.view.edit.adjust;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import lorlevik.analog.film.filtereffect.R;
import lorlevik.analog.film.filtereffect.widget.TwoLineSeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import unnamed.AdIds;
import unnamed.FilterListener;
import unnamed.AdjustType;

public class ImageEditAdjustView extends FrameLayout {

    @BindView(R.id.fragment_radio_bright)
    ImageButton brightButton;
    @BindView(R.id.fragment_radio_contrast)
    ImageButton contrastButton;
    @BindView(R.id.fragment_radio_exposure)
    ImageButton exposureButton;
    @BindView(R.id.fragment_radio_hue)
    ImageButton hueButton;
    @BindView(R.id.seek_bar_item_menu)
    LinearLayout mLinearLayout;
    @BindView(R.id.fragment_adjust_radiogroup)
    LinearLayout mRadioGroup;
    @BindView(R.id.item_seek_bar)
    TwoLineSeekBar mSeekBar;
    @BindView(R.id.item_val)
    TextView mVal;

    @BindView(R.id.fragment_radio_saturation)
    ImageButton saturationButton;
    @BindView(R.id.fragment_radio_sharpness)
    ImageButton sharpnessButton;
    /**
     * Last value for each adjustment, kept across button switches. Contrast starts at -50, the
     * same default its setRange call uses; the others start at 0.
     */
    private float brightnessValue = 0.0f;
    private float contrastValue = -50.0f;
    private float exposureValue = 0.0f;
    private float hueValue = 0.0f;

    protected FilterListener filterListener;
    private float saturationValue = 0.0f;
    private float sharpnessValue = 0.0f;
    /**
     * Stays NO_ID until the first selection; while it does, toProgress records nothing.
     */
    private int selectedItemId = View.NO_ID;
    /**
     * Sent with every reported value; it stays NONE until a button is selected.
     */
    private AdjustType adjustType = AdjustType.NONE;
    private InterstitialAd interstitialAd;


    public ImageEditAdjustView(Context context) {
        super(context);
        initView();
    }

    public ImageEditAdjustView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Records the value for the selected adjustment and maps it to 0..100. For the -100..100
     * ranges: -100 → 0, 0 → 50, 100 → 100, contrast -50 → 25. For hue 0..360: 180 → 50. With
     * nothing selected (View.NO_ID) it records nothing and returns 0.
     */
    private int toProgress(float value) {
        int progress = 0;
        switch (this.selectedItemId) {
            case R.id.fragment_radio_bright:
                this.brightnessValue = value;
                progress = Math.round((100.0f + value) / 2f);
                break;
            case R.id.fragment_radio_contrast:
                this.contrastValue = value;
                progress = Math.round((100.0f + value) / 2f);
                break;
            case R.id.fragment_radio_exposure:
                this.exposureValue = value;
                progress = Math.round((100.0f + value) / 2f);
                break;
            case R.id.fragment_radio_hue:
                this.hueValue = value;
                progress = Math.round((value * 100) / 360f);
                break;
            case R.id.fragment_radio_saturation:
                this.saturationValue = value;
                progress = Math.round((100.0f + value) / 2f);
                break;
            case R.id.fragment_radio_sharpness:
                this.sharpnessValue = value;
                progress = Math.round((100.0f + value) / 2f);
                break;
        }
        return progress;
    }

    /**
     * Unhighlights every ImageButton in the radio group; children of other types are left as they
     * are.
     */
    private void clearSelection() {
        for (int i = 0; i < mRadioGroup.getChildCount(); i++) {
            View child = mRadioGroup.getChildAt(i);
            if (child instanceof ImageButton) {
                child.setSelected(false);
            }
        }
    }

    /**
     * Moves the highlight to the button with this id, then reconfigures the seek bar: reset clears
     * it, setRange takes min, max, default and step, and setValue restores the saved value. For
     * example, after contrast is moved to -20, switching to hue and back shows -20 again.
     */
    private void setAdjustItemClicked(int id) {
        this.selectedItemId = id;
        clearSelection();
        View button = findViewById(id);
        if (button != null) {
            button.setSelected(true);
        }
        // Only brightness, contrast and saturation request an interstitial, and they request one
        // on every selection; the listener shows the ad once it loads.
        switch (id) {
            case R.id.fragment_radio_bright:
                interstitialAd.loadAd();
                adjustType = AdjustType.BRIGHTNESS;
                mSeekBar.reset();
                mSeekBar.setRange(-100, 100, 0, 1f);
                mSeekBar.setValue(brightnessValue);
                break;
            case R.id.fragment_radio_contrast:
                interstitialAd.loadAd();
                adjustType = AdjustType.CONTRAST;
                mSeekBar.reset();
                mSeekBar.setRange(-100, 100, -50, 1f);
                mSeekBar.setValue(contrastValue);
                break;
            case R.id.fragment_radio_exposure:
                adjustType = AdjustType.EXPOSURE;
                mSeekBar.reset();
                mSeekBar.setRange(-100, 100, 0, 1f);
                mSeekBar.setValue(exposureValue);
                break;
            case R.id.fragment_radio_hue:
                adjustType = AdjustType.HUE;
                mSeekBar.reset();
                mSeekBar.setRange(0, 360, 0, 1f);
                mSeekBar.setValue(hueValue);
                break;
            case R.id.fragment_radio_saturation:
                interstitialAd.loadAd();
                adjustType = AdjustType.SATURATION;
                mSeekBar.reset();
                mSeekBar.setRange(-100, 100, 0, 1f);
                mSeekBar.setValue(saturationValue);
                break;
            case R.id.fragment_radio_sharpness:
                adjustType = AdjustType.SHARPEN;
                mSeekBar.reset();
                mSeekBar.setRange(-100, 100, 0, 1f);
                mSeekBar.setValue(sharpnessValue);
                break;
        }

    }

    /**
     * Puts all six values back to their defaults, then reselects the current item so the seek bar
     * shows the default. If the current item is NO_ID, no case matches and only the highlights are
     * cleared.
     */
    public void reset() {
        this.brightnessValue = 0.0f;
        this.contrastValue = -50.0f;
        this.exposureValue = 0.0f;
        this.hueValue = 0.0f;
        this.saturationValue = 0.0f;
        this.sharpnessValue = 0.0f;
        setAdjustItemClicked(this.selectedItemId);
    }

    /**
     * Inflates the layout into this view and binds fields and click methods with ButterKnife. This
     * has to happen first, because mSeekBar is only set by the binding.
     */
    public void initView() {
        ButterKnife.bind(this, ((LayoutInflater) getContext().
            getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
            inflate(R.layout.fragment_image_edit_adjust, this, true));
        mSeekBar.setOnSeekChangeListener(new SeekChangeHandler());
        // The first selection is posted to the seek bar's queue, so it runs later on the UI thread
        // rather than inside the constructor.
        mSeekBar.post(new InitRunnable());

        // Instantiate an InterstitialAd object; it is shown as soon as it has loaded.
        interstitialAd = new InterstitialAd(getContext(),AdIds.interstitialAdId);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Show the ad
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });


    }

    @OnClick
    void brightClicked() {
        setAdjustItemClicked(R.id.fragment_radio_bright);
    }

    @OnClick
    void contrastClicked() {
        setAdjustItemClicked(R.id.fragment_radio_contrast);
    }

    @OnClick
    void exposureClicked() {
        setAdjustItemClicked(R.id.fragment_radio_exposure);
    }

    @OnClick
    void hueClicked() {
        setAdjustItemClicked(R.id.fragment_radio_hue);
    }

    @OnClick
    void saturationClicked() {
        setAdjustItemClicked(R.id.fragment_radio_saturation);
    }


    /**
     * onSeekChanged shows startValue as text, e.g. "-50.0", and passes it through toProgress,
     * which also stores it as the selected adjustment's value. With no listener set, the value is
     * neither stored nor reported; only the text changes.
     */
    class SeekChangeHandler implements TwoLineSeekBar.OnSeekChangeListener {
        @Override
        public void onSeekStart(float startValue, float endValue) {
        }

        @Override
        public void onSeekChanged(float startValue, float endValue) {
            mVal.setText(String.valueOf(startValue));
            if (ImageEditAdjustView.this.filterListener != null) {
                ImageEditAdjustView.this.filterListener.onValueChanged(toProgress(startValue), adjustType);
            }
        }
    }

    /**
     * Contrast is the first selection, which also requests an interstitial at startup.
     */
    class InitRunnable implements Runnable {
        @Override
        public void run() {
            ImageEditAdjustView.this.setAdjustItemClicked(R.id.fragment_radio_contrast);
        }
    }

    /**
     * Can be set after construction; until it is, seek changes only update the value text.
     */
    public void setFilterListener(FilterListener filterListener) {
        this.filterListener = filterListener;
    }

    @OnClick
    void sharpnessClicked() {
        setAdjustItemClicked(R.id.fragment_radio_sharpness);
    }
}
