package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * Writes one bitmap as a JPEG file in the background, then reports the file's path on the main
 * thread. Run it with execute(bitmap).
 */
public class ImageSaver extends AsyncTask<Bitmap, Void, String> {

    /**
     * Told the absolute path of a photo once it is saved.
     */
    public interface PhotoSavedListener {
        void onPhotoSaved(String path);
    }

    private final File file;
    private final boolean recycle;
    private final PhotoSavedListener listener;

    /**
     * @param context not needed for writing; kept for the callers' shape
     * @param file the JPEG to write; missing parent folders are created
     * @param recycle true frees the bitmap once it is written (for a bitmap nobody else shows)
     * @param listener called on the main thread after a successful write
     */
    public ImageSaver(Context context, File file, boolean recycle, PhotoSavedListener listener) {
        this.file = file;
        this.recycle = recycle;
        this.listener = listener;
    }

    /**
     * Returns the path, or null when writing failed (then nobody is called back).
     */
    @Override
    protected String doInBackground(Bitmap... bitmaps) {
        Bitmap bitmap = bitmaps[0];
        try {
            BitmapScaler.writeJpeg(bitmap, file);
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.e("ImageSaver", "cannot write " + file, e);
            return null;
        } finally {
            if (recycle) {
                bitmap.recycle();
            }
        }
    }

    @Override
    protected void onPostExecute(String path) {
        if (path != null && listener != null) {
            listener.onPhotoSaved(path);
        }
    }
}
