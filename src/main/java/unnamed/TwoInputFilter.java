package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLES20;

/**
 * A stage that also reads a second image, uploaded in init and bound as inputImageTexture2. The
 * subclass keeps the bitmap and hands it over through getSecondBitmap.
 */
public abstract class TwoInputFilter extends GlFilter {
    private int secondTextureId = -1;

    protected TwoInputFilter(String fragmentShader) {
        super(fragmentShader);
    }

    /**
     * The second image, or null for none. It is not recycled, so init can upload it again.
     */
    protected abstract Bitmap getSecondBitmap();

    @Override
    public void init() {
        super.init();
        Bitmap bitmap = getSecondBitmap();
        if (bitmap != null) {
            secondTextureId = BitmapLoader.loadTexture(bitmap, -1, false);
        }
    }

    @Override
    public void release() {
        super.release();
        if (secondTextureId != -1) {
            GLES20.glDeleteTextures(1, new int[]{secondTextureId}, 0);
            secondTextureId = -1;
        }
    }

    @Override
    protected void onPreDraw() {
        // Unit 3 keeps clear of the input image on unit 0.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, secondTextureId == -1 ? 0 : secondTextureId);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "inputImageTexture2"), 3);
    }
}
