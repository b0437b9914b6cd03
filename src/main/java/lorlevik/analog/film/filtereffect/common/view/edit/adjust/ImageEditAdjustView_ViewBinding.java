/*
 * Connects ImageEditAdjustView to its inflated layout. The constructor looks up each required
 * view, casts it to its field type and stores it on the target, then gives each of the six
 * adjustment buttons a debounced click listener that calls the matching click method. The binding
 * keeps its own references to those buttons so that unbind can remove the listeners. unbind clears
 * the target's fields and the listeners, and nulls target first so a second call does nothing.
 */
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

public class ImageEditAdjustView_ViewBinding implements Unbinder {
    /**
     * The bound view; unbind sets it to null, which marks the binding as released.
     */
    private ImageEditAdjustView target;
    /**
     * Button views kept here so unbind can still detach their listeners after the target's fields
     * are cleared.
     */
    private View exposureView;
    private View brightView;
    private View sharpnessView;
    private View saturationView;
    private View contrastView;
    private View hueView;

    public ImageEditAdjustView_ViewBinding(final ImageEditAdjustView target, View view) {
        this.target = target;

        // findRequiredViewAsType throws when no view has this id or the view has another type; the
        // quoted text names the field in that error.
        target.mRadioGroup = Utils.findRequiredViewAsType(view, R.id.fragment_adjust_radiogroup, "field 'mRadioGroup'", LinearLayout.class);

        target.mLinearLayout = Utils.findRequiredViewAsType(view, R.id.seek_bar_item_menu, "field 'mLinearLayout'", LinearLayout.class);

        target.mVal = Utils.findRequiredViewAsType(view, R.id.item_val, "field 'mVal'", TextView.class);

        target.mSeekBar = Utils.findRequiredViewAsType(view, R.id.item_seek_bar, "field 'mSeekBar'", TwoLineSeekBar.class);
        // Each button is first found as a plain view and then cast, because the same view fills
        // the field and receives the listener; the description names both for the error message.
        View exposureSource = Utils.findRequiredView(view, R.id.fragment_radio_exposure, "field 'exposureButton' and method 'exposureClicked'");
        target.exposureButton = Utils.castView(exposureSource, R.id.fragment_radio_exposure, "field 'exposureButton'", ImageButton.class);
        this.exposureView = exposureSource;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a double
        // tap runs exposureClicked once.
        exposureSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.exposureClicked();
            }
        });
        View brightSource = Utils.findRequiredView(view, R.id.fragment_radio_bright, "field 'brightButton' and method 'brightClicked'");
        target.brightButton = Utils.castView(brightSource, R.id.fragment_radio_bright, "field 'brightButton'", ImageButton.class);
        this.brightView = brightSource;
        brightSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.brightClicked();
            }
        });
        View sharpnessSource = Utils.findRequiredView(view, R.id.fragment_radio_sharpness, "field 'sharpnessButton' and method 'sharpnessClicked'");
        target.sharpnessButton = Utils.castView(sharpnessSource, R.id.fragment_radio_sharpness, "field 'sharpnessButton'", ImageButton.class);
        this.sharpnessView = sharpnessSource;
        sharpnessSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.sharpnessClicked();
            }
        });
        View saturationSource = Utils.findRequiredView(view, R.id.fragment_radio_saturation, "field 'saturationButton' and method 'saturationClicked'");
        target.saturationButton = Utils.castView(saturationSource, R.id.fragment_radio_saturation, "field 'saturationButton'", ImageButton.class);
        this.saturationView = saturationSource;
        saturationSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.saturationClicked();
            }
        });
        View contrastSource = Utils.findRequiredView(view, R.id.fragment_radio_contrast, "field 'contrastButton' and method 'contrastClicked'");
        target.contrastButton = Utils.castView(contrastSource, R.id.fragment_radio_contrast, "field 'contrastButton'", ImageButton.class);
        this.contrastView = contrastSource;
        contrastSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.contrastClicked();
            }
        });
        View hueSource = Utils.findRequiredView(view, R.id.fragment_radio_hue, "field 'hueButton' and method 'hueClicked'");
        target.hueButton = Utils.castView(hueSource, R.id.fragment_radio_hue, "field 'hueButton'", ImageButton.class);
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
        // target is copied to a local and nulled before clearing, so a repeated call finds null
        // and returns without touching any views.
        ImageEditAdjustView target = this.target;
        if (target != null) {
            this.target = null;

            target.mRadioGroup = null;

            target.mLinearLayout = null;

            target.mVal = null;

            target.mSeekBar = null;

            target.exposureButton = null;
            target.brightButton = null;
            target.sharpnessButton = null;
            target.saturationButton = null;
            target.contrastButton = null;
            target.hueButton = null;
            // Listeners are removed through the binding's own references, since the target's
            // button fields were just nulled; this releases each listener's hold on target.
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
