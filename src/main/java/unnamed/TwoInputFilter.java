package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLES20;

/**
 * A stage that also reads a second image, uploaded in init and bound as inputImageTexture2. The
 * subclass's setter hands the bitmap over through setSecondBitmap.
 */
public abstract class TwoInputFilter extends GlFilter {
    private Bitmap secondBitmap;
    private int secondTextureId = -1;

    protected TwoInputFilter(String fragmentShader) {
        super(fragmentShader);
    }

    /**
     * The second image, or null for none. It is not recycled, so init can upload it again.
     */
    protected void setSecondBitmap(Bitmap bitmap) {
        secondBitmap = bitmap;
    }

    @Override
    public void init() {
        super.init();
        if (secondBitmap != null) {
            secondTextureId = BitmapLoader.loadTexture(secondBitmap, -1, false);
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
