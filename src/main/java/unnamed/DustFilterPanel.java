/*
 * Lets the user pick a dust overlay from a horizontal strip. setupView builds the adapter and the
 * item list. A tap reaches selectFilter through SelectionListener, which hands the chosen item's
 * bitmap path to the renderer's overlay stage. The constructor only refills the shared icon list.
 * setupView must run before selectFilter, because filters stays null until initFilters runs.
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

/**
 * Dust overlay panel. icons is static and is read by FilterAdapter in mode 3.
 */
public class DustFilterPanel {
    private Context context;
    private BaseRenderer renderer;
    private FilterAdapter.OnFilterClickListener listener = new SelectionListener();
    private AdjustType currentType = AdjustType.NONE;
    /**
     * Index 0 is the origin item and indexes 1 to 15 are the numbered dust overlays, 16 items in
     * all.
     */
    private List<FilterItem> filters;
    public static ArrayList<Drawable> icons = new ArrayList<Drawable>();
    private int currentIndex;
    private FilterAdapter adapter;

    public DustFilterPanel(Context context, BaseRenderer renderer) {
        this.context = context;
        this.renderer = renderer;
        // Loads 17 icons: 0 is "origin", 1 to 9 are zero-padded (DT09-05), and 10 to 16 are not. A
        // missing asset is skipped, which shifts later icons down one place. The static list is
        // emptied and refilled on every construction.
        icons.clear();
        for (int i = 0; i <= 16; i++) {
            try {

                if (i >= 10) {
                    Drawable d = Drawable.createFromStream(this.context.getAssets().open("dodge/icon/DT09-" + i + ".jpg"), null);
                    icons.add(d);
                    Log.println(Log.ASSERT, "colorssisid", "" + icons.size());
                } else {
                    if (i == 0) {
                        Drawable d = Drawable.createFromStream(this.context.getAssets().open("dodge/icon/DT09-origin.jpg"), null);
                        icons.add(d);
                    } else {
                        Drawable d = Drawable.createFromStream(this.context.getAssets().open("dodge/icon/DT09-0" + i + ".jpg"), null);
                        icons.add(d);
                    }
                    Log.println(Log.ASSERT, "colorssisid", "" + icons.size());

                }
            } catch (IOException ignored) {
            }
        }


    }

    private void initFilters() {
        List<FilterItem> items = buildFilters(context);
        filters = new ArrayList<>();
        // The origin item is the only one marked selected, and its overlay is the origin dust
        // image.
        FilterItem noFilter = new FilterItem(1, false, AdjustType.LOOKUP_01, false, 0xFFFFFF, "asset:///dodge/icon/DT09-origin.jpg", "", "dodge/bitmap/DUST-origin.jpg");
        noFilter.setSelected(true);
        filters.add(noFilter);
        filters.addAll(items);
    }

    public ArrayList<FilterItem> buildFilters(Context context) {
        ArrayList<FilterItem> items = new ArrayList<>();

        // Single-digit numbers get a leading zero. For example, i = 5 gives DT09-05.jpg and
        // DUST-05.jpg, while i = 12 gives DT09-12.jpg and DUST-12.jpg.
        for (int i = 1; i <= 15; i++) {
            if (i >= 10) {
                items.add(new FilterItem(1, false, AdjustType.LOOKUP_01, false, 0xFFFFFF, String.format("asset:///dodge/icon/DT09-%d.jpg", i), "", String.format("dodge/bitmap/DUST-%d.jpg", i)));
            } else {
                items.add(new FilterItem(1, false, AdjustType.LOOKUP_01, false, 0xFFFFFF, String.format("asset:///dodge/icon/DT09-0%d.jpg", i), "", String.format("dodge/bitmap/DUST-0%d.jpg", i)));
            }
        }
        return items;
    }
    public void selectFilter(int filter) {
        // Out-of-range indexes wrap around: with 16 items, -1 selects index 15 and 16 selects
        // index 0.
        if (filter < 0) filter = filters.size() - 1;
        else if (filter > filters.size() - 1) filter = 0;
        final FilterItem item = filters.get(filter);

        currentIndex = filter;
        // Only the overlay path reaches the renderer. currentType just records the item's type,
        // which is LOOKUP_01 for every item built here.
        renderer.setBitmapOverlay(item.getBitmapPath());
        currentType = item.getLookupType();

    }
    class SelectionListener implements FilterAdapter.OnFilterClickListener {

        @Override
        public void onFilterSelected(FilterItem item, int selectedIndex) {
            selectFilter(selectedIndex);
        }

        @Override
        public void onReselected() {
        }
    }
    public void setupView(View root) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.filter_listView);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FilterAdapter(context,3);
        recyclerView.setAdapter(adapter);
        // A fresh list with fresh items is built on each setupView call, so any selection made
        // under an earlier setup is dropped.
        initFilters();
        adapter.setFilters(filters);
        adapter.setClickListener(listener);
        adapter.setShowNames(false);
        root.findViewById(R.id.btn_camera_closefilter).setVisibility(View.GONE);
    }



}
