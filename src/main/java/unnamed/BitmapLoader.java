package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.text.TextUtils;

/**
 * Textures and asset bitmaps for the renderers. The texture methods run on the GL thread.
 */
public class BitmapLoader {

    /**
     * A new external (GL_TEXTURE_EXTERNAL_OES) texture, for a camera SurfaceTexture.
     */
    public static int generateTexture() {
        return GlUtils.createTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
    }

    /**
     * Uploads the bitmap as a GL_TEXTURE_2D, its first row at t = 0. usedTexId -1 makes a new
     * texture; otherwise that texture's pixels are replaced, and it must already have this size.
     * recycle frees the bitmap after the upload. Returns the texture id.
     */
    public static int loadTexture(Bitmap bitmap, int usedTexId, boolean recycle) {
        int textureId;
        if (usedTexId == -1) {
            textureId = GlUtils.createTexture(GLES20.GL_TEXTURE_2D);
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        } else {
            textureId = usedTexId;
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            GLUtils.texSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, bitmap);
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        if (recycle) {
            bitmap.recycle();
        }
        return textureId;
    }

    /**
     * The asset at an asset-relative path, or null for an empty path or a missing asset (a null
     * bitmap leaves its stage out of BaseRenderer's chain).
     */
    public static Bitmap loadBitmap(Context context, String assetPath) {
        if (TextUtils.isEmpty(assetPath)) {
            return null;
        }
        return ImageFiles.loadAssetBitmap(context, assetPath);
    }
}
