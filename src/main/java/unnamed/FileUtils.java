package unnamed;

import android.os.Environment;

import java.io.File;

/**
 * The app folder and file removal.
 */
public class FileUtils {

    /**
     * The app folder on external storage, ending in "/".
     */
    public static String getRootDir() {
        return Environment.getExternalStorageDirectory().toString() + "/" + AppStorage.FOLDER_NAME + "/";
    }

    /**
     * Deletes the file, or the folder with everything in it.
     */
    public static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
