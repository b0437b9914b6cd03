package unnamed;

/**
 * Geometry of a full-screen quad drawn as a triangle strip: bottom-left, bottom-right, top-left,
 * top-right.
 */
public class TextureCoords {
    public static final float[] VERTICES = {
            -1f, -1f,
            1f, -1f,
            -1f, 1f,
            1f, 1f,
    };

    /**
     * Texture coordinates for the VERTICES corners that show a texture uploaded from a Bitmap
     * (first row at t = 0) upright.
     */
    public static final float[] TEX_COORDS = {
            0f, 1f,
            1f, 1f,
            0f, 0f,
            1f, 0f,
    };

    private static final float[] ROTATED_90 = {
            1f, 1f,
            1f, 0f,
            0f, 1f,
            0f, 0f,
    };

    private static final float[] ROTATED_180 = {
            1f, 0f,
            0f, 0f,
            1f, 1f,
            0f, 1f,
    };

    private static final float[] ROTATED_270 = {
            0f, 0f,
            0f, 1f,
            1f, 0f,
            1f, 1f,
    };

    /**
     * TEX_COORDS turned clockwise by the rotation, then mirrored: flipHorizontal swaps s with 1-s,
     * flipVertical swaps t with 1-t. NORMAL with only flipVertical maps each corner onto itself,
     * which keeps a framebuffer's content as it is. Returns a new array of 8 floats.
     */
    public static float[] getCoords(Rotation rotation, boolean flipHorizontal, boolean flipVertical) {
        float[] base;
        switch (rotation) {
            case ROTATION_90:
                base = ROTATED_90;
                break;
            case ROTATION_180:
                base = ROTATED_180;
                break;
            case ROTATION_270:
                base = ROTATED_270;
                break;
            default:
                base = TEX_COORDS;
                break;
        }
        float[] coords = base.clone();
        for (int i = 0; i < coords.length; i += 2) {
            if (flipHorizontal) {
                coords[i] = 1f - coords[i];
            }
            if (flipVertical) {
                coords[i + 1] = 1f - coords[i + 1];
            }
        }
        return coords;
    }
}
