/*
 * Shades by adding one uniform to red, green and blue while alpha passes through; setBrightness
 * only stores the number, and onPreDraw uploads it so a change shows on the next draw.
 */
package unnamed;

/**
 * Adds the brightness to each channel: 0 leaves the picture as it is.
 */
public class BrightnessFilter extends GlFilter {
    private static final String SHADER = FRAGMENT_HEADER
            + "uniform float brightness;\n"
            + "void main() {\n"
            + "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    gl_FragColor = vec4(color.rgb + brightness, color.a);\n"
            + "}\n";

    private float brightness = 0f;

    public BrightnessFilter() {
        super(SHADER);
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    @Override
    protected void onPreDraw() {
        // For example, 0.2 lifts a 0.5 channel to 0.7, and a negative value darkens.
        setFloat("brightness", brightness);
    }
}
