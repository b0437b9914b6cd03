package lorlevik.analog.film.filtereffect.common.view.edit.adjust;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import lorlevik.analog.film.filtereffect.R;
import lorlevik.analog.film.filtereffect.widget.TwoLineSeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the adjust layout's views into ImageEditAdjustView and routes each button's click to its
 * handler method.
 */
public class ImageEditAdjustView_ViewBinding implements Unbinder {
    private ImageEditAdjustView target;
    /**
     * The source views are kept so unbind can detach their click listeners.
     */
    private View exposureView;
    private View brightView;
    private View sharpnessView;
    private View saturationView;
    private View contrastView;
    private View hueView;

    public ImageEditAdjustView_ViewBinding(final ImageEditAdjustView target, View view) {
        this.target = target;

        target.mRadioGroup = Utils.findRequiredViewAsType(view, R.id.fragment_adjust_radiogroup, "field 'mRadioGroup'", LinearLayout.class);

        target.mLinearLayout = Utils.findRequiredViewAsType(view, R.id.seek_bar_item_menu, "field 'mLinearLayout'", LinearLayout.class);

        target.mVal = Utils.findRequiredViewAsType(view, R.id.item_val, "field 'mVal'", TextView.class);

        target.mSeekBar = Utils.findRequiredViewAsType(view, R.id.item_seek_bar, "field 'mSeekBar'", TwoLineSeekBar.class);
        // The same view fills the button field and receives the click listener.
        View exposureSource = Utils.findRequiredView(view, R.id.fragment_radio_exposure, "field 'exposureBUtton' and method 'exposureClicked'");
        target.exposureBUtton = Utils.castView(exposureSource, R.id.fragment_radio_exposure, "field 'exposureBUtton'", ImageButton.class);
        this.exposureView = exposureSource;
        exposureSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.exposureClicked();
            }
        });
        View brightSource = Utils.findRequiredView(view, R.id.fragment_radio_bright, "field 'brightBUtton' and method 'brightClicked'");
        target.brightBUtton = Utils.castView(brightSource, R.id.fragment_radio_bright, "field 'brightBUtton'", ImageButton.class);
        this.brightView = brightSource;
        brightSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.brightClicked();
            }
        });
        View sharpnessSource = Utils.findRequiredView(view, R.id.fragment_radio_sharpness, "field 'sharpnessBUtton' and method 'sharpnessClicked'");
        target.sharpnessBUtton = Utils.castView(sharpnessSource, R.id.fragment_radio_sharpness, "field 'sharpnessBUtton'", ImageButton.class);
        this.sharpnessView = sharpnessSource;
        sharpnessSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.sharpnessClicked();
            }
        });
        View saturationSource = Utils.findRequiredView(view, R.id.fragment_radio_saturation, "field 'saturationBUtton' and method 'saturationClicked'");
        target.saturationBUtton = Utils.castView(saturationSource, R.id.fragment_radio_saturation, "field 'saturationBUtton'", ImageButton.class);
        this.saturationView = saturationSource;
        saturationSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.saturationClicked();
            }
        });
        View contrastSource = Utils.findRequiredView(view, R.id.fragment_radio_contrast, "field 'contrastBUtton' and method 'contrastClicked'");
        target.contrastBUtton = Utils.castView(contrastSource, R.id.fragment_radio_contrast, "field 'contrastBUtton'", ImageButton.class);
        this.contrastView = contrastSource;
        contrastSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.contrastClicked();
            }
        });
        View hueSource = Utils.findRequiredView(view, R.id.fragment_radio_hue, "field 'hueBUtton' and method 'hueClicked'");
        target.hueBUtton = Utils.castView(hueSource, R.id.fragment_radio_hue, "field 'hueBUtton'", ImageButton.class);
        this.hueView = hueSource;
        hueSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.hueClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared first, so a second unbind does nothing.
        ImageEditAdjustView target = this.target;
        if (target != null) {
            this.target = null;

            // After this the target's view fields are null, so its handlers must not run once
            // unbound.
            target.mRadioGroup = null;

            target.mLinearLayout = null;

            target.mVal = null;

            target.mSeekBar = null;

            target.exposureBUtton = null;
            target.brightBUtton = null;
            target.sharpnessBUtton = null;
            target.saturationBUtton = null;
            target.contrastBUtton = null;
            target.hueBUtton = null;
            // Removing the listeners drops each view's reference to the target through its
            // handler.
            this.exposureView.setOnClickListener(null);
            this.exposureView = null;
            this.brightView.setOnClickListener(null);
            this.brightView = null;
            this.sharpnessView.setOnClickListener(null);
            this.sharpnessView = null;
            this.saturationView.setOnClickListener(null);
            this.saturationView = null;
            this.contrastView.setOnClickListener(null);
            this.contrastView = null;
            this.hueView.setOnClickListener(null);
            this.hueView = null;
        }
    }
}
