package unnamed;

import android.graphics.Bitmap;

/**
 * Vignette overlay: the picture is multiplied by the overlay image stretched over it, so white
 * leaves it as it is and dark edges darken it.
 */
public class ImageOverlayFilter extends TwoInputFilter {
    private static final String SHADER = FRAGMENT_HEADER
            + "uniform sampler2D inputImageTexture2;\n"
            + "void main() {\n"
            + "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    vec4 overlay = texture2D(inputImageTexture2, textureCoordinate);\n"
            + "    gl_FragColor = vec4(color.rgb * overlay.rgb, color.a);\n"
            + "}\n";

    public ImageOverlayFilter() {
        super(SHADER);
    }

    public void setOverlayBitmap(Bitmap bitmap) {
        setSecondBitmap(bitmap);
    }
}
