/*
 * Static helpers for image files. They decode an asset into a Bitmap, cap a bitmap's larger side
 * at 1920 pixels, and create or find the folders used for cached images, stored output and
 * temporary renders. Each folder helper creates its folder as a side effect. Errors are swallowed:
 * loadAssetBitmap returns null, and getPhotoTempDir falls back to the plain cache directory.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ImageFiles {
    /**
     * Returns null if the asset cannot be opened.
     */
    public static Bitmap loadAssetBitmap(Context context, String path) {
        Bitmap bitmap=null;
        try {
            InputStream stream = context.getAssets().open(path);
            bitmap = BitmapFactory.decodeStream(stream);
            stream.close();
        } catch (IOException e) {
        }
        return bitmap;
    }

    /**
     * Keeps the aspect ratio and puts 1920 on the larger side. For example, 3000×2000 has ratio
     * 1.5, giving 1920×1280; 1000×4000 has ratio 0.25, giving 480×1920. Images within 1920 on both
     * sides keep their size but still go through BitmapScaler.scale.
     */
    public static Bitmap scaleToMax(Bitmap original) {
        int maxSize = 1920;
        final int currentWidth = original.getWidth();
        final int currentHeight = original.getHeight();
        int newSizeWidth;
        int newSizeHeight;
        float aspectRatio = (float) original.getWidth() / (float) original.getHeight();
        if (currentWidth > maxSize || currentHeight > maxSize) {
            if (aspectRatio < 1f) {
                newSizeWidth = (int) (maxSize * aspectRatio);
                newSizeHeight = maxSize;
            } else {
                newSizeHeight = (int) (maxSize / aspectRatio);
                newSizeWidth = maxSize;
            }
        } else {
            newSizeHeight = currentHeight;
            newSizeWidth = currentWidth;
        }

        return BitmapScaler.scale(original, newSizeWidth, newSizeHeight);
    }

    public static File getCacheImageDir() {
        File dir = new File(FileUtils.getRootDir() + "cacheimage");
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }


    /**
     * Uses the same external folder as AppStorage.newPhotoFile and ignores whether mkdirs
     * succeeds.
     */
    public static File getStorageFile(String fileName) {
        File ext = new File(Environment.getExternalStorageDirectory() + "/" + AppStorage.FOLDER_NAME);
        ext.mkdirs();
        return new File(ext, fileName);
    }



    /**
     * Deletes the whole cacheimage directory and only prints errors; the next getCacheImageDir
     * call recreates it.
     */
    public static void clearCache() {
        try {
            FileUtils.delete(getCacheImageDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Tries the external cache, then the internal cache, then a path built under external storage
     * at Android/data/<package>/cache. The last fallback is not checked for existence; mkdirs
     * below creates it.
     */
    public static File getPhotoTempDir(Context context) {
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null || !cacheDir.exists())
            cacheDir = context.getCacheDir();
        if (cacheDir == null || !cacheDir.exists())
            cacheDir = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "Android" + File.separator + "data" + File.separator + context.getPackageName() + File.separator + "cache");
        try {
            File tempDir = new File(cacheDir.getAbsolutePath() + File.separator + ".phototemp");
            if (!tempDir.exists()) tempDir.mkdirs();
            // The empty .nomedia file tells Android's media scanner to skip this folder, so
            // temporary renders stay out of galleries.
            new File(tempDir.getAbsolutePath(), ".nomedia").createNewFile();
            cacheDir = tempDir;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // If creating the subfolder or the .nomedia file throws, the cache directory itself is
        // returned instead of .phototemp.
        return cacheDir;
    }


}
