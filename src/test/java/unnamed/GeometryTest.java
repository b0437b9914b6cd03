package unnamed;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/**
 * Texture coordinates for each turn and mirror, angle parsing, and the picture sizes the editor
 * works with.
 */
@RunWith(RobolectricTestRunner.class)
// Same graphics mode as RenderChainTest, so both run in one Robolectric sandbox.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GeometryTest {

    /**
     * A picture turned clockwise by k quarter turns shows, at each screen corner, what TEX_COORDS
     * puts at the corner k quarter turns counter-clockwise from it; a mirror then flips s or t.
     */
    @Test
    public void coordsTurnTexCoordsClockwiseThenMirror() {
        for (Rotation rotation : Rotation.values()) {
            for (int flips = 0; flips < 4; flips++) {
                boolean flipH = (flips & 1) != 0;
                boolean flipV = (flips & 2) != 0;
                float[] expected = new float[8];
                for (int corner = 0; corner < 4; corner++) {
                    float x = TextureCoords.VERTICES[2 * corner];
                    float y = TextureCoords.VERTICES[2 * corner + 1];
                    for (int k = 0; k < rotation.ordinal(); k++) {
                        float turned = -y;
                        y = x;
                        x = turned;
                    }
                    int from = cornerAt(x, y);
                    float s = TextureCoords.TEX_COORDS[2 * from];
                    float t = TextureCoords.TEX_COORDS[2 * from + 1];
                    expected[2 * corner] = flipH ? 1f - s : s;
                    expected[2 * corner + 1] = flipV ? 1f - t : t;
                }
                assertArrayEquals(rotation + " h=" + flipH + " v=" + flipV, expected,
                        TextureCoords.getCoords(rotation, flipH, flipV), 0f);
            }
        }
        // Anchor: turned clockwise, the screen's top-left shows the picture's bottom-left (s 0, t 1).
        float[] turned = TextureCoords.getCoords(Rotation.ROTATION_90, false, false);
        assertArrayEquals(new float[]{0f, 1f}, new float[]{turned[4], turned[5]}, 0f);
    }

    @Test
    public void fromAngleTakesQuarterTurnsOnly() {
        assertEquals(Rotation.NORMAL, Rotation.fromAngle(0));
        assertEquals(Rotation.ROTATION_90, Rotation.fromAngle(90));
        assertEquals(Rotation.ROTATION_180, Rotation.fromAngle(180));
        assertEquals(Rotation.ROTATION_270, Rotation.fromAngle(270));
        try {
            Rotation.fromAngle(45);
            fail("45 accepted");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void scalingSizes() {
        assertSize(1920, 1440, ImageFiles.scaleToMax(bitmap(4000, 3000)));
        assertSize(1440, 1920, ImageFiles.scaleToMax(bitmap(3000, 4000)));
        assertSize(800, 600, ImageFiles.scaleToMax(bitmap(800, 600)));
        // Height comes before width: ImageActivity's 1200x800 picture gives a 150x100 thumbnail.
        assertSize(150, 100, BitmapScaler.scale(bitmap(1200, 800), false, 100, 150));
    }

    private static int cornerAt(float x, float y) {
        for (int corner = 0; corner < 4; corner++) {
            if (TextureCoords.VERTICES[2 * corner] == x && TextureCoords.VERTICES[2 * corner + 1] == y) {
                return corner;
            }
        }
        throw new AssertionError("no corner at " + x + "," + y);
    }

    private static Bitmap bitmap(int width, int height) {
        return Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
    }

    private static void assertSize(int width, int height, Bitmap bitmap) {
        assertEquals(width + "x" + height, bitmap.getWidth() + "x" + bitmap.getHeight());
    }
}
