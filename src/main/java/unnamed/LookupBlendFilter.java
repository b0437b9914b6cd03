package unnamed;

import android.graphics.Bitmap;

/**
 * Colour lookup: the lookup image is 512x512, 8x8 tiles of 64x64, tile number = blue * 63 (row by
 * row from the top left), red across and green down each tile. The result is mixed with the
 * original by intensity (0 = original, 1 = full lookup).
 */
public class LookupBlendFilter extends TwoInputFilter {
    private static final String SHADER = FRAGMENT_HEADER
            + "uniform sampler2D inputImageTexture2;\n"
            + "uniform float intensity;\n"
            + "vec2 tilePosition(float tile, vec4 color) {\n"
            + "    float row = floor(tile / 8.0);\n"
            + "    float column = tile - row * 8.0;\n"
            + "    // Half a texel in from each tile edge, so no sample bleeds into the next tile.\n"
            + "    return vec2(column, row) * 0.125 + 0.5 / 512.0 + (0.125 - 1.0 / 512.0) * color.rg;\n"
            + "}\n"
            + "void main() {\n"
            + "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    float blue = color.b * 63.0;\n"
            + "    vec4 low = texture2D(inputImageTexture2, tilePosition(floor(blue), color));\n"
            + "    vec4 high = texture2D(inputImageTexture2, tilePosition(ceil(blue), color));\n"
            + "    vec4 looked = mix(low, high, fract(blue));\n"
            + "    gl_FragColor = mix(color, vec4(looked.rgb, color.a), intensity);\n"
            + "}\n";

    private float intensity = 1f;

    public LookupBlendFilter() {
        super(SHADER);
    }

    public void setLookupBitmap(Bitmap bitmap) {
        setSecondBitmap(bitmap);
    }

    /**
     * 0..1; it takes effect at the next draw.
     */
    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    @Override
    protected void onPreDraw() {
        super.onPreDraw();
        setFloat("intensity", intensity);
    }
}
