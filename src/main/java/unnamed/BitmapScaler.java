package unnamed;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Resizing and JPEG writing of bitmaps.
 */
public class BitmapScaler {

    /**
     * A smoothly scaled bitmap of width x height.
     */
    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        return scale(bitmap, true, height, width);
    }

    /**
     * Note the order: height comes before width. filter chooses smooth scaling over nearest pixel.
     * For example scale(b, false, 100, 150) gives 150 wide and 100 high.
     */
    public static Bitmap scale(Bitmap bitmap, boolean filter, int height, int width) {
        return Bitmap.createScaledBitmap(bitmap, width, height, filter);
    }

    /**
     * Writes the bitmap as a JPEG. A failure is logged, not thrown.
     */
    public static void save(Bitmap bitmap, File file) {
        try {
            writeJpeg(bitmap, file);
        } catch (IOException e) {
            Log.e("BitmapScaler", "cannot write " + file, e);
        }
    }

    /**
     * Writes the bitmap as a JPEG at full quality, creating missing parent folders.
     */
    static void writeJpeg(Bitmap bitmap, File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        FileOutputStream out = new FileOutputStream(file);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("JPEG not written");
            }
        } finally {
            out.close();
        }
    }
}
