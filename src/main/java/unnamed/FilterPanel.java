/*
 * Sets up an overlay-filter strip from image assets under viggatte. The constructor fills the
 * static thumbnails list, which a mode-2 FilterAdapter reads by row position. bindView builds the
 * matching items and attaches them, and selecting one passes its asset path to
 * BaseRenderer.setImageOverlay. Because thumbnails are looked up by position, the constructor must
 * load them in the same order that createFilterItems lists them: origin, CL09-01 to CL09-30,
 * CL18-01 to CL18-09, then CL09-10 again, 41 in all. An asset that fails to open is skipped, which
 * moves every later thumbnail up one row and leaves fewer thumbnails than rows.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import lorlevik.analog.film.filtereffect.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FilterPanel {
    /**
     * Static; each new panel empties it and loads the full set again.
     */
    public static ArrayList<Drawable> thumbnails = new ArrayList<>();

    private Context context;
    private AdjustType currentType = AdjustType.NONE;
    private List<FilterItem> filterItems;
    private FilterAdapter adapter;
    private int selectedIndex;
    private BaseRenderer renderer;
    private FilterAdapter.OnFilterClickListener listener = new FilterClickHandler();

    public FilterPanel(Context context, BaseRenderer renderer) {
        this.context = context;
        this.renderer = renderer;

        RenderConfig.mode = 1;
        // Without this clear, a second panel would append another 41 entries after the first set.
        thumbnails.clear();

        // i = 0 loads the origin image, 1–9 load zero-padded names such as CL09-07, and 10–30 load
        // names such as CL09-12: 31 thumbnails.
        for (int i = 0; i <= 30; i++) {
            try {
                Drawable thumbnail;
                if (i >= 10) {
                    thumbnail = Drawable.createFromStream(this.context.getAssets().open("viggatte/CL09-"+i+".jpg"), null);
                    thumbnails.add(thumbnail);
                    Log.println(Log.ASSERT, "colorssisid", thumbnails.size()+"");
                }
                else {
                    if (i == 0) {
                        thumbnail = Drawable.createFromStream(this.context.getAssets().open("viggatte/CL09-origin.jpg"), null);
                        thumbnails.add(thumbnail);
                    }
                    else {
                        thumbnail = Drawable.createFromStream(this.context.getAssets().open("viggatte/CL09-0" + i + ".jpg"), null);
                        thumbnails.add(thumbnail);
                    }
                    Log.println(Log.ASSERT, "colorssisid", thumbnails.size()+"");
                }
            }
            catch (IOException e) {
                // missing thumbnails are skipped
            }
        }

        // Ten more thumbnails: CL18-01 to CL18-09, then CL09-10 as the tenth, matching the last
        // group in createFilterItems.
        for (int i = 1; i <= 10; i++) {
            try {
                Drawable thumbnail;
                if (i == 10) {
                    thumbnail = Drawable.createFromStream(this.context.getAssets().open("viggatte/CL09-10.jpg"), null);
                    thumbnails.add(thumbnail);
                }
                else {
                    thumbnail = Drawable.createFromStream(this.context.getAssets().open("viggatte/CL18-0"+i+".jpg"), null);
                    thumbnails.add(thumbnail);
                }
            }
            catch (Exception e) {
                // missing thumbnails are skipped
            }
        }
    }

    /**
     * Builds a new list with the origin item first and marked selected, matching the adapter's
     * starting selectedIndex of 0, followed by the 40 created items.
     */
    private void initFilterItems() {
        ArrayList<FilterItem> items = createFilterItems(context);
        filterItems = new ArrayList<>();

        // the origin item goes first
        FilterItem noneFilter = new FilterItem(1, false, AdjustType.LOOKUP_01, false, 0xFFFFFF,
            "asset:///viggatte/CL09-origin.jpg", "", "viggatte/CL09-origin.jpg");
        noneFilter.setSelected(true);
        filterItems.add(noneFilter);

        filterItems.addAll(items);
    }

    public ArrayList<FilterItem> createFilterItems(Context context){
        ArrayList<FilterItem> items = new ArrayList<>();

        for (int i = 1; i <= 30; i++) {
            if (i >= 10) {
                items.add(new FilterItem(1, false, AdjustType.LOOKUP_01, false, 0xFFFFFF, String.format("asset:///viggatte/CL09-%d.jpg", i), "", String.format("viggatte/CL09-%d.jpg", i)));
            } else {
                items.add(new FilterItem(1, false, AdjustType.LOOKUP_01, false, 0xFFFFFF, String.format("asset:///viggatte/CL09-0%d.jpg", i), "", String.format("viggatte/CL09-0%d.jpg", i)));
            }
        }

        for (int i = 1; i <= 10; i++) {
            if (i == 10) {
                items.add(new FilterItem(1, false, AdjustType.LOOKUP_01, false, 0x515151, String.format("asset:///viggatte/CL09-%d.jpg", i), "", String.format("viggatte/CL09-%d.jpg", i)));
            }
            else {
                items.add(new FilterItem(1, false, AdjustType.LOOKUP_01, false, 0x515151, String.format("asset:///viggatte/CL18-0%d.jpg", i), "", String.format("viggatte/CL18-0%d.jpg", i)));
            }
        }

        return items;
    }

    /**
     * Wraps by one step: with 41 items, -1 becomes 40 and 41 becomes 0.
     */
    public void selectFilter(int index) {
        if (index < 0) index = filterItems.size() - 1;
        else if (index > filterItems.size() - 1) index = 0;
        FilterItem filterItem = filterItems.get(index);

        selectedIndex = index;
        renderer.setImageOverlay(filterItem.getBitmapPath());
        currentType = filterItem.getLookupType();
    }

    /**
     * Uses mode 2, so rows draw from the static thumbnails list that the constructor has just
     * filled. Names are hidden and the close-filter button is set to GONE.
     */
    public void bindView(View overlay) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        RecyclerView rv = (RecyclerView) overlay.findViewById(R.id.filter_listView);
        rv.setLayoutManager(layoutManager);
        adapter = new FilterAdapter(context, 2);
        rv.setAdapter(adapter);
        initFilterItems();
        adapter.setFilters(filterItems);
        adapter.setClickListener(listener);
        adapter.setShowNames(false);
        overlay.findViewById(R.id.btn_camera_closefilter).setVisibility(View.GONE);
    }

    /**
     * Only new selections do anything; a tap on the current item is ignored.
     */
    class FilterClickHandler implements FilterAdapter.OnFilterClickListener {
        @Override
        public void onFilterSelected(FilterItem item, int position) {
            selectFilter(position);
        }

        @Override
        public void onReselected() {}
    }
}
