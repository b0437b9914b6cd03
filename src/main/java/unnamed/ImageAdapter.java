/*
 * Fills each cell with a downsampled copy of the saved picture at that index of the path list. The
 * share and delete buttons get their click handlers once, when a cell is made. Each handler reads
 * the cell's adapter position only at tap time, so a cell that is reused or moved still reports
 * the right row. The caller's list is kept by reference, so the caller edits it and notifies the
 * adapter.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import lorlevik.analog.film.filtereffect.R;

import java.util.ArrayList;

/**
 * Grid cells for My creations: each shows a saved picture with Share and Delete buttons, which
 * report the cell's current position to the listener.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageHolder> {

    /**
     * Longest side, in pixels, that a cell's picture is decoded at.
     */
    private static final int MAX_SIDE = 512;

    private final Context context;
    private final ImageActionListener listener;
    /**
     * Shared with the caller, not copied; getItemCount and onBindViewHolder read it directly.
     */
    private final ArrayList<String> paths;

    public interface ImageActionListener {
        void shareImage(int position);
        void confirmDelete(int position);
    }

    public ImageAdapter(Context context, ImageActionListener listener, ArrayList<String> paths) {
        this.context = context;
        this.listener = listener;
        this.paths = paths;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View cell = LayoutInflater.from(context).inflate(R.layout.my_creation_item, parent, false);
        // Final so the click handlers below can ask this holder for its position when tapped, not
        // when bound.
        final ImageHolder holder = new ImageHolder(cell);
        cell.findViewById(R.id.my_creation_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.shareImage(holder.getAdapterPosition());
            }
        });
        cell.findViewById(R.id.my_creation_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.confirmDelete(holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        holder.image.setImageBitmap(decodeSampled(paths.get(position)));
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    /**
     * Decodes the file at the smallest power-of-two reduction that keeps its longest side within
     * MAX_SIDE; null if the file cannot be decoded.
     */
    private static Bitmap decodeSampled(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds only the size is read, and no pixels are allocated.
        BitmapFactory.decodeFile(path, options);
        int side = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        // Doubles until the longest side fits. For example, 3000 wide goes 3000, 1500, 750, 375
        // and stops at 8; 1024 stops at 2. An unreadable file leaves sizes of -1, so the step
        // stays 1.
        while (side / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        // The second decode, with the chosen step, gives the pixels; it returns null when the file
        // cannot be decoded.
        return BitmapFactory.decodeFile(path, options);
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ImageHolder(View cell) {
            super(cell);
            image = (ImageView) cell.findViewById(R.id.my_creation_image);
        }
    }
}
