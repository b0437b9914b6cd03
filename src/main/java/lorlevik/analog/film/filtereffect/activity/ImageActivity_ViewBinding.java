/*
 * Binds ImageActivity's @BindView fields and @OnClick methods; ButterKnife.bind finds this class
 * by its _ViewBinding suffix. The constructor looks up each required view in source by id, writes
 * it into the activity's package-private field and attaches a DebouncingOnClickListener that calls
 * the matching handler. unbind undoes both. The clickable views are also kept in private fields so
 * their listeners can be removed later.
 */
package lorlevik.analog.film.filtereffect.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import lorlevik.analog.film.filtereffect.R;
import lorlevik.analog.film.filtereffect.common.view.edit.adjust.ImageEditAdjustView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ImageActivity_ViewBinding implements Unbinder {
    private ImageActivity target;

    /**
     * Copies of the seven clickable views, held only so unbind can detach their listeners.
     */
    private View viewEditCamera;
    private View viewShowAdjust;
    private View viewShowFilter;
    private View viewShowViggatte;
    private View viewShowNo;
    private View viewShowDust;
    private View viewEditGallery;

    /**
     * findRequiredView and findRequiredViewAsType throw when an id is missing from source or the
     * view has the wrong type; the quoted text names the field or method in that error message.
     */
    public ImageActivity_ViewBinding(final ImageActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.image_edit_camera, "field 'editCameraButton' and method 'onEditCameraClicked'");
        target.editCameraButton = view;
        viewEditCamera = view;
        // DebouncingOnClickListener drops clicks that arrive before the re-enable it posts after a
        // handled click has run, which keeps a fast double tap from calling the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditCameraClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.image_edit_adjust, "field 'showAdjustButton' and method 'onAdjustClicked'");
        target.showAdjustButton = view;
        viewShowAdjust = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAdjustClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_show_filter, "field 'showFilterButton' and method 'showFilterButtonClicked'");
        target.showFilterButton = view;
        viewShowFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showFilterButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_show_viggatte_filter, "field 'showViggatteFilterButton' and method 'showViggatteFilterButtonClicked'");
        target.showViggatteFilterButton = view;
        viewShowViggatte = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showViggatteFilterButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_show_no, "field 'noFilterButton' and method 'noFilterShowClicked'");
        target.noFilterButton = view;
        viewShowNo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.noFilterShowClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_show_dodge, "field 'showDustButton' and method 'dodgeClicked'");
        target.showDustButton = view;
        viewShowDust = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dodgeClicked();
            }
        });
        // The panels and controls get fields only, no listeners; the typed lookups cast them to
        // LinearLayout, SeekBar and ImageEditAdjustView.
        target.filterContainer = Utils.findRequiredViewAsType(source, R.id.layout_filter, "field 'filterContainer'", LinearLayout.class);

        target.viggatteFilterContainer = Utils.findRequiredView(source, R.id.layout_viggatte_filter, "field 'viggatteFilterContainer'");
        target.dustFilterContainer = Utils.findRequiredView(source, R.id.layout_dust_filter, "field 'dustFilterContainer'");
        target.mFilterLevelBar = Utils.findRequiredViewAsType(source, R.id.filterlevelview, "field 'mFilterLevelBar'", SeekBar.class);
        target.mAdjustContainer = Utils.findRequiredViewAsType(source, R.id.adjustcontainer, "field 'mAdjustContainer'", ImageEditAdjustView.class);
        // The gallery button has no field in the activity, only a click handler, so only the
        // private copy holds it.
        view = Utils.findRequiredView(source, R.id.image_edit_gallery, "method 'onEditGalleryClicked'");
        viewEditGallery = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditGalleryClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ImageActivity target = this.target;
        target.editCameraButton = null;
        target.showAdjustButton = null;
        target.showFilterButton = null;
        target.showViggatteFilterButton = null;
        target.noFilterButton = null;
        target.showDustButton = null;
        target.filterContainer = null;
        target.viggatteFilterContainer = null;
        target.dustFilterContainer = null;
        target.mFilterLevelBar = null;
        target.mAdjustContainer = null;
        viewEditCamera.setOnClickListener(null);
        viewEditCamera = null;
        viewShowAdjust.setOnClickListener(null);
        viewShowAdjust = null;
        viewShowFilter.setOnClickListener(null);
        viewShowFilter = null;
        viewShowViggatte.setOnClickListener(null);
        viewShowViggatte = null;
        viewShowNo.setOnClickListener(null);
        viewShowNo = null;
        viewShowDust.setOnClickListener(null);
        viewShowDust = null;
        viewEditGallery.setOnClickListener(null);
        viewEditGallery = null;
    }
}
