/*
 * Builds and drives a horizontal strip of lookup filters, with a "NONE" item followed by ten
 * numbered items, and passes the chosen item's lookup image path to the BaseRenderer callback.
 * loadImage saves a thumbnail of the source bitmap and shows it on every item. It then renders
 * each item's filtered version one at a time through a GlRenderer on a small GLSurfaceView,
 * swapping in each saved file as it arrives. showFilterList or setupFilterList must run before
 * loadImage, selectFilter, next or previous, because those read filters and adapter. The seek bar
 * forwards intensity changes to the same callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import lorlevik.analog.film.filtereffect.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EffectController {
    private Context context;
    private BaseRenderer callback;
    private RecyclerView recyclerView;
    private SeekBar intensitySeekBar;
    private GlRenderer renderer;
    private GLSurfaceView glView;
    /**
     * Position in filters of the next item to render; loadImage starts it at 1, so the NONE item
     * at index 0 keeps the plain thumbnail.
     */
    private int saveIndex = 0;
    /** Counts loadImage calls; a render started by an earlier call is not carried on. */
    private int runId = 0;
    private SeekBar.OnSeekBarChangeListener seekListener = new SeekListener();
    private AdjustType currentType = AdjustType.NONE;
    private FilterAdapter.OnFilterClickListener filterListener = new FilterClickListener();
    private List<FilterItem> filters;
    private FilterAdapter adapter;
    private Bitmap originalBitmap;
    /**
     * Last index chosen by selectFilter; next and previous step from it and rely on selectFilter
     * to wrap it back into range.
     */
    private int selectedIndex;

    public EffectController(Context context, BaseRenderer callback) {
        this.context = context;
        this.callback = callback;
    }
    /**
     * Uses mode 1, so in this adapter taps on even positions also load the interstitial; filters
     * must already be built because they are handed over here.
     */
    private FilterAdapter createAdapter() {
        FilterAdapter adt = new FilterAdapter(context,1);
        adt.setFilters(filters);
        adt.setClickListener(filterListener);
        return adt;
    }
    /**
     * Renders one item at a time. The next render starts only from the saved callback. Once
     * saveIndex passes the end, the renderer is released and nulled along with glView, which
     * leaves its parent, so loadImage builds fresh ones next time. A newer loadImage takes over
     * the run.
     */
    private void saveFiltered(final boolean saveGallery) {
        // This is the stop condition of the chain started by loadImage: with 11 items, the save of
        // index 10 bumps saveIndex to 11 and the next call lands here. Teardown needs glView to
        // still have a parent.
        if (saveIndex >= filters.size() || saveIndex < 0) {
            renderer.releaseResources();
            renderer.destroy();
            renderer = null;
            ((ViewGroup) glView.getParent()).removeView(glView);
            glView = null;
            return;
        }
        final FilterItem item = filters.get(saveIndex);
        File outputFile = ImageFiles.getPhotoTempDir(context);
        // The name joins the flag text, the current millis and the index with no separators; for
        // example false, 1000 and 3 give "false10003.jpg". saveGallery has no other effect in this
        // method.
        final String path = outputFile.getAbsolutePath() + File.separator + saveGallery + System.currentTimeMillis() + saveIndex + ".jpg";
        // Captures the run id so that a save finishing after a newer loadImage is dropped instead
        // of writing into the new run.
        final int run = runId;
        renderer.renderToFile(originalBitmap, item.getBitmapPath(), new File(path), new ImageSaver.PhotoSavedListener() {
            @Override
            public void onPhotoSaved(String savedPath) {
                if (run != runId) return;
                filters.get(saveIndex).setImagePath("file://" + path);
                // setFilters triggers a full rebind so that the new thumbnail shows up.
                adapter.setFilters(filters);
                saveIndex++;
                // The next render starts only from inside this callback, so there is never more
                // than one render in flight per run.
                saveFiltered(saveGallery);
            }
        });

    }
    /**
     * Builds a fresh list on every call, but the adapter keeps its old list until setFilters is
     * called again. Setting visible to false makes the adapter mark the selected item with the
     * tinted selectedFrame instead of normalSelected.
     */
    private void initFilters() {
        List<FilterItem> items = buildFilters(context);
        filters = new ArrayList<>();
        // The NONE item has an empty lookup path, so selecting it passes "" to setLookupImage. It
        // is marked selected to match the adapter's starting selectedIndex of 0.
        FilterItem noFilter = new FilterItem(1, false, AdjustType.LOOKUP, false, context.getResources().getColor(R.color.filter_color_grey_light), "asset:///filter_thumb_cool.jpg", "NONE", "");
        noFilter.setSelected(true);
        filters.add(noFilter);
        filters.addAll(items);
        for (FilterItem filter : filters) {
            filter.visible = false;
        }

    }

    /**
     * Returns ten items with ids 1–10 (id 1 is also used by the NONE item), labels "01"–"10" and
     * lookup images filter/IMG_01.JPG to IMG_10.JPG. They all share one placeholder thumbnail
     * until loadImage replaces it.
     */
    public ArrayList<FilterItem> buildFilters(Context context) {

        ArrayList<FilterItem> items = new ArrayList<>();
        items.add(new FilterItem(1, false, AdjustType.LOOKUP, false, context.getResources().getColor(R.color.filter_color_brown),
                "asset:///filter_thumb_cool.jpg", "01", "filter/IMG_01.JPG"));

        items.add(new FilterItem(2, false, AdjustType.LOOKUP, false, context.getResources().getColor(R.color.filter_color_blue),
                "asset:///filter_thumb_cool.jpg", "02", "filter/IMG_02.JPG"));
        items.add(new FilterItem(3, false, AdjustType.LOOKUP, false, context.getResources().getColor(R.color.filter_color_brown_dark),
                "asset:///filter_thumb_cool.jpg", "03", "filter/IMG_03.JPG"));
        items.add(new FilterItem(4, false, AdjustType.LOOKUP, false, context.getResources().getColor(R.color.filter_color_red),
                "asset:///filter_thumb_cool.jpg", "04", "filter/IMG_04.JPG"));
        items.add(new FilterItem(5, false, AdjustType.LOOKUP, false, context.getResources().getColor(R.color.filter_color_blue_dark_dark),
                "asset:///filter_thumb_cool.jpg", "05", "filter/IMG_05.JPG"));
        items.add(new FilterItem(6,false, AdjustType.LOOKUP, false, context.getResources().getColor(R.color.filter_color_yellow_dark),
                "asset:///filter_thumb_cool.jpg", "06", "filter/IMG_06.JPG"));
        items.add(new FilterItem(7, false, AdjustType.LOOKUP, false, context.getResources().getColor(R.color.filter_color_pink),
                "asset:///filter_thumb_cool.jpg", "07", "filter/IMG_07.JPG"));
        items.add(new FilterItem(8, false, AdjustType.LOOKUP, false, context.getResources().getColor(R.color.filter_color_orange),
                "asset:///filter_thumb_cool.jpg", "08", "filter/IMG_08.JPG"));
        items.add(new FilterItem(9, false, AdjustType.LOOKUP, false, context.getResources().getColor(R.color.filter_color_red_dark),
                "asset:///filter_thumb_cool.jpg", "09", "filter/IMG_09.JPG"));
        items.add(new FilterItem(10, false, AdjustType.LOOKUP, false, context.getResources().getColor(R.color.filter_color_grey_light),
                "asset:///filter_thumb_cool.jpg", "10", "filter/IMG_10.JPG"));
        return items;
    }

    /**
     * Casts context to Activity to find the RecyclerView, so this controller must be built with an
     * Activity here. The adapter uses mode 5, which ignores taps, so selection from this strip has
     * to come through selectFilter, next or previous.
     */
    public void showFilterList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView = (RecyclerView) ((Activity) context).findViewById(R.id.filter_listView);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FilterAdapter(context,5);
        recyclerView.setAdapter(adapter);
        // Filters are built after the adapter exists but before setFilters, which the adapter
        // needs before its first layout.
        initFilters();
        adapter.setFilters(filters);
        adapter.setClickListener(filterListener);
    }

    /**
     * Wraps by one step only: with 11 items, -1 becomes 10 and 11 becomes 0. Any negative value
     * jumps to the last item rather than wrapping by its distance.
     */
    public void selectFilter(int filter) {
        if (filter < 0) filter = filters.size() - 1;
        else if (filter > filters.size() - 1) filter = 0;

        final FilterItem item = filters.get(filter);
        selectedIndex = filter;
        callback.setLookupImage(item.getBitmapPath());
        currentType = item.getLookupType();
    }


    /**
     * Runs after the fade-out, so the bar hides only once the animation has finished. INVISIBLE
     * keeps its layout space.
     */
    class HideSeekBarCallback implements AnimationHelper.AnimationEndListener {
        @Override
        public void onAnimationEnd() {
            intensitySeekBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Picking a new item forwards its position to selectFilter. Tapping the selected item again
     * toggles the intensity bar with a 200 ms fade; nothing happens if setSeekBar was never called
     * with a bar.
     */
    class FilterClickListener implements FilterAdapter.OnFilterClickListener {
        @Override
        public void onFilterSelected(FilterItem item, int selectedIndex) {
            selectFilter(selectedIndex);
        }
        @Override
        public void onReselected() {
            if (intensitySeekBar != null) {
                if (intensitySeekBar.getVisibility() == View.VISIBLE) {
                    ViewAnimator.animate(intensitySeekBar)
                            .values(1.0f, 0.0f)
                            .duration(200L)
                            .onEnd(new HideSeekBarCallback())
                            .start();
                } else {
                    // Made visible before the fade-in starts from 0 so that the animation can be
                    // seen.
                    intensitySeekBar.setVisibility(View.VISIBLE);
                    ViewAnimator.animate(intensitySeekBar)
                            .values(0.0f, 1.0f)
                            .duration(200L)
                            .start();
                }
            }
        }
    }

    /**
     * Unlike showFilterList, this builds filters before the adapter and uses createAdapter (mode
     * 1). It stores the RecyclerView in a local variable, so the recyclerView field is not set
     * here.
     */
    public void setupFilterList(View view) {
        initFilters();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.filter_listView);
        recyclerView.setLayoutManager(layoutManager);
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
    }



    /**
     * A null image falls back to the placeholder asset. Its thumbnail is saved with a timestamp
     * name in the external app folder. If the previous run has not finished, the existing glView
     * and renderer are reused rather than rebuilt.
     */
    public void loadImage(ViewGroup parent, Bitmap originalImage, boolean saveGallery) {
        if (originalImage == null) {
            originalImage = ImageFiles.loadAssetBitmap(context, "filter_thumb_cool.jpg");
        }
        originalBitmap = originalImage;
        // Clears the cacheimage directory only; the rendered files go to the phototemp directory
        // from getPhotoTempDir.
        ImageFiles.clearCache();
        File thumbBitmap = ImageFiles.getStorageFile(System.currentTimeMillis() + "thumboribmp.jpg");

        BitmapScaler.save(originalImage, thumbBitmap);

        String thumbPath = thumbBitmap.getAbsolutePath();

        for (int i = 0; i < filters.size(); i++) {
            filters.get(i).setImagePath(thumbPath);
        }
        adapter.setFilters(filters);
        // glView is added to the parent only when it is created here. saveFiltered removes it at
        // the end of a run, so the next call adds a new one.
        if (glView == null) {
            int size = DisplayUtils.toPixels(context, 1.0f);
            glView = new GLSurfaceView(context);
            parent.addView(glView, new LinearLayout.LayoutParams(size, size));
        }

        if (renderer == null) {
            renderer = new GlRenderer(context, glView);
        }
        renderer.show();
        // Skipping index 0 leaves the NONE item on the original thumbnail. runId is bumped before
        // the first render so that callbacks still pending from an older run are ignored.
        saveIndex = 1;
        runId++;
        saveFiltered(saveGallery);
    }
    /**
     * Passes the raw progress value to setLookupIntensity; its range is whatever the SeekBar's max
     * is.
     */
    class SeekListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            callback.setLookupIntensity(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * A null argument is ignored and keeps any bar set earlier.
     */
    public void setSeekBar(SeekBar seekBarView) {
        if (seekBarView != null) {
            intensitySeekBar = seekBarView;
            intensitySeekBar.setOnSeekBarChangeListener(seekListener);
        }
    }

    /**
     * Steps past the last item back to 0 through selectFilter's wrap; previous goes from 0 to the
     * last item the same way.
     */
    public void next() {
        selectedIndex++;
        selectFilter(selectedIndex);
    }
    public void previous() {
        selectedIndex--;
        selectFilter(selectedIndex);
    }
}
