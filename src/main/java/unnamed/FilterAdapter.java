/*
 * Binds a list of FilterItem rows into item views and keeps track of one selected position. The
 * selected row shows normalSelected or a tinted selectedFrame, depending on the item's visible
 * flag. A tap on a new row moves the selected flag within the caller's list, which is held by
 * reference, rebinds the two affected rows and reports the item to the OnFilterClickListener; a
 * tap on the current row reports onReselected instead. Each construction starts loading adLoader
 * and creates a Facebook interstitial that shows itself as soon as a load completes.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import lorlevik.analog.film.filtereffect.R;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.List;

/**
 * Adapter for the horizontal filter strip. `mode` picks the thumbnail source: 2 uses
 * FilterPanel.thumbnails and 3 uses DustFilterPanel.icons, both by position; any other mode uses the
 * item's image path. `mode` also picks the click behaviour: 5 ignores clicks, 1 loads
 * interstitialAd on even positions, and other modes show adLoader on every third position.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    private Bitmap thumbBitmap;
    private LayoutInflater inflater;
    private List<FilterItem> filters;
    private OnFilterClickListener clickListener;
    /**
     * Starts at 0, matching the lists built by EffectController and FilterPanel, which mark item 0
     * selected.
     */
    private int selectedIndex = 0;
    private boolean showNames = true;
    private Context context;
    private InterstitialAd interstitialAd;
    AdmobInterstitial adLoader;
    int mode;


    public FilterAdapter(Context context,int mode) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mode = mode;
        thumbBitmap = ImageFiles.loadAssetBitmap(context, "filter_thumb_cool.jpg");

        loadAd();

        // Each adapter gets its own interstitial; it loads only when a mode-1 tap calls loadAd.
        interstitialAd = new InterstitialAd(context, AdIds.placementId);
        // Set the interstitialAd's listener
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            // Showing in onAdLoaded means every tap-triggered loadAd displays an ad once the load
            // completes.
            @Override
            public void onAdLoaded(Ad ad) {
//                 Show the interstitialAd once it's loaded
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

    }

    /**
     * Replaces adLoader with a new instance and request each time. It runs again when a shown ad
     * closes, so the next ad is already loading.
     */
    private void loadAd(){
        adLoader = new AdmobInterstitial(context);
        adLoader.setAdUnitId(context.getString(R.string.admob_full));
        AdRequest adRequest = new AdRequest.AdRequestBuilder()
                .addTestDevice("7C0C1D9981A4240BF48AEA6884AE763F")// test device
                .build();
        adLoader.loadAd(adRequest);
    }

    public interface OnFilterClickListener {
        void onReselected();
        void onFilterSelected(FilterItem item, int selectedIndex);
    }

    /**
     * The second parameter is the view type, which getItemViewType sets to the row position. So
     * each position gets its own view type, and holders are reused only for the same position.
     */
    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        FilterViewHolder holder;
        if (position == -1) {
            final View divisionView = inflater.inflate(R.layout.filter_division_layout, parent, false);
            holder = new FilterViewHolder(divisionView);
        } else {
            final View itemView = inflater.inflate(R.layout.filter_item_layout, parent, false);
            holder = new FilterViewHolder(itemView);
            holder.thumb = (ImageView) itemView.findViewById(R.id.filter_thumb_image);
            holder.normalSelected = (FrameLayout) itemView.findViewById(R.id.normalselected);
            holder.nameLabel = (TextView) itemView.findViewById(R.id.filter_thumb_name);
            holder.filterRoot =(FrameLayout) itemView.findViewById(R.id.filter_root);
            holder.selectedFrame = (FrameLayout) itemView.findViewById(R.id.filter_thumb_selected);
            holder.selectedBg = itemView.findViewById(R.id.filter_thumb_selected_bg);
            holder.selectedIcon = itemView.findViewById(R.id.filter_thumb_selected_icon);

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, final int position) {
        final FilterItem item = filters.get(position);
        Log.println(Log.ASSERT,"imagepath",""+Uri.parse(item.getImagePath()));
        // Modes 2 and 3 index static lists by row position, so those lists need at least as many
        // entries as filters.
        if(mode == 2){
            holder.thumb.setImageDrawable(FilterPanel.thumbnails.get(position));
        }else if(mode == 3){
            holder.thumb.setImageDrawable(DustFilterPanel.icons.get(position));
        }else{
            holder.thumb.setImageURI(Uri.parse(item.getImagePath()));
        }

        holder.nameLabel.setText(item.getLabel());
        holder.nameLabel.setBackgroundColor(item.getColor());

        // Unselected rows hide both overlays. A selected row with visible true shows
        // normalSelected; with visible false it shows selectedFrame, with its background in the
        // item colour at 70% alpha.
        if (!item.isSelected()) {
            holder.normalSelected.setVisibility(View.GONE);
            holder.selectedFrame.setVisibility(View.GONE);
        } else {
            if (item.visible) {
                holder.normalSelected.setVisibility(View.VISIBLE);
                holder.selectedFrame.setVisibility(View.GONE);
            } else {
                holder.normalSelected.setVisibility(View.GONE);
                holder.selectedFrame.setVisibility(View.VISIBLE);

                final int color = item.getColor();
                holder.selectedBg.setBackgroundColor(color);
                holder.selectedBg.setAlpha(0.7f);
            }
        }

        // The icon and label toggle together; INVISIBLE keeps their space, so row sizes do not
        // change.
        if (showNames) {
            holder.selectedIcon.setVisibility(View.VISIBLE);
            holder.nameLabel.setVisibility(View.VISIBLE);
        } else {
            holder.selectedIcon.setVisibility(View.INVISIBLE);
            holder.nameLabel.setVisibility(View.INVISIBLE);
        }

        // The listener captures the position at bind time; each rebind installs a new one with the
        // current position.
        holder.filterRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mode!=5){
                    if(mode == 1){
                        // In mode 1, taps on positions 0, 2, 4 and so on start an interstitial
                        // load, and the listener shows it when loaded.
                        if(position%2 == 0){
                            interstitialAd.loadAd();
                        }
                    }else{
                        // In other modes, positions 0, 3, 6 and so on show adLoader only if it has
                        // finished loading. Closing it builds and loads a fresh one.
                        if(position%3 == 0 && adLoader.isLoaded()){
                            adLoader.setAdClosedListener(new AdClosedListener() {
                                @Override
                                public void onAdClosed() {
                                    super.onAdClosed();
                                    loadAd();
                                }
                            });
                            adLoader.show();
                        }
                    }

                    // Selection state changes only when a listener is set; without one, taps just
                    // trigger the ad logic.
                    if (clickListener != null) {
                        // For example, with 0 selected and a tap on 3: item 0 is cleared, item 3
                        // is set, rows 0 and 3 are rebound, selectedIndex becomes 3 and the
                        // listener gets (item 3, 3).
                        if (position != selectedIndex) {
                            filters.get(selectedIndex).setSelected(false);
                            filters.get(position).setSelected(true);
                            notifyItemChanged(selectedIndex);
                            notifyItemChanged(position);
                            selectedIndex = position;
                            clickListener.onFilterSelected(filters.get(position), position);
                        } else {
                            clickListener.onReselected();
                        }
                    }
                }
            }
        });
    }

    public void setClickListener(OnFilterClickListener clickListener) {
        this.clickListener = clickListener;
    }


    class FilterViewHolder extends RecyclerView.ViewHolder {
        ImageView thumb;
        FrameLayout normalSelected;
        FrameLayout selectedFrame;
        View selectedBg;
        TextView nameLabel;
        View selectedIcon;
        FrameLayout filterRoot;
        public FilterViewHolder(View itemView) {
            super(itemView);
        }
    }
    /**
     * Keeps the caller's list, not a copy, and rebinds every row. selectedIndex is not reset, so
     * it should still point at the item whose selected flag is set.
     */
    public void setFilters(List<FilterItem> filters) {
        this.filters = filters;
        notifyDataSetChanged();
    }

    public void setShowNames(boolean show) {
        showNames = show;
        notifyDataSetChanged();
    }

    /**
     * filters starts null, so setFilters must run before the RecyclerView lays out.
     */
    @Override
    public int getItemCount() {
        return filters.size();
    }
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
