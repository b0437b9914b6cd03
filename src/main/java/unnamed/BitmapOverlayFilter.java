package unnamed;

import android.graphics.Bitmap;

/**
 * Dust overlay: screen blend with the overlay image stretched over the picture, so black leaves it
 * as it is and light specks lighten it.
 */
public class BitmapOverlayFilter extends TwoInputFilter {
    private static final String SHADER = FRAGMENT_HEADER
            + "uniform sampler2D inputImageTexture2;\n"
            + "void main() {\n"
            + "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    vec4 overlay = texture2D(inputImageTexture2, textureCoordinate);\n"
            + "    gl_FragColor = vec4(1.0 - (1.0 - color.rgb) * (1.0 - overlay.rgb), color.a);\n"
            + "}\n";

    public BitmapOverlayFilter() {
        super(SHADER);
    }

    public void setOverlayBitmap(Bitmap bitmap) {
        setSecondBitmap(bitmap);
    }
}
