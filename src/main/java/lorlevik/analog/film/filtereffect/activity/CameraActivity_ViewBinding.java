/*
 * Connects CameraActivity's annotated fields to views found by id in source, and routes switch
 * button clicks to switchButtonClicked through a debouncing listener. Each lookup is required, so
 * a missing or wrongly typed view fails in the constructor. unbind clears the fields and removes
 * the click listener.
 */
package lorlevik.analog.film.filtereffect.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import lorlevik.analog.film.filtereffect.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CameraActivity_ViewBinding implements Unbinder {
    private CameraActivity target;

    /**
     * Kept so that unbind can detach the click listener.
     */
    private View switchView;

    public CameraActivity_ViewBinding(CameraActivity target, View source) {
        this.target = target;

        target.bottombarcontainer = Utils.findRequiredViewAsType(source, R.id.bottombarcontainer, "field 'bottombarcontainer'", LinearLayout.class);
        View switchButtonView = Utils.findRequiredView(source, R.id.switchbutton, "field 'switchbutton' and method 'switchButtonClicked'");
        target.switchbutton = Utils.castView(switchButtonView, R.id.switchbutton, "field 'switchbutton'", ImageButton.class);
        switchView = switchButtonView;
        // The debouncing listener drops clicks that arrive in quick succession, so one tap flips
        // the camera once.
        switchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.switchButtonClicked();
            }
        });
        target.mFilterLevelBar = Utils.findRequiredViewAsType(source, R.id.filterlevelview, "field 'mFilterLevelBar'", SeekBar.class);
        target.takePhotoButton = Utils.findRequiredView(source, R.id.btn_camera_shutter, "field 'takePhotoButton'");
    }

    @Override
    public void unbind() {
        CameraActivity target = this.target;
        target.bottombarcontainer = null;
        target.switchbutton = null;
        target.mFilterLevelBar = null;
        target.takePhotoButton = null;
        switchView.setOnClickListener(null);
        switchView = null;
    }

}
