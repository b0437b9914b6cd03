/*
 * Provides shared static screen-size fields and creates timestamp-named JPEG files in an app
 * folder on external storage, creating that folder first.
 */
package unnamed;

import android.os.Environment;

import java.io.File;

public class AppStorage {
    public static int screenWidth=0;
    public static int screenHeight=0;
    public static String FOLDER_NAME = "Analog Film - Photo Filter";

    public static File newPhotoFile() {
        File ext = new File(Environment.getExternalStorageDirectory() + "/" + FOLDER_NAME);
        ext.mkdirs();
        return new File(ext, System.currentTimeMillis() + ".jpg");
    }
}
