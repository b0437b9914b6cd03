package unnamed;

/**
 * Scales each channel's distance from mid-grey: 1 leaves the picture as it is, 0 gives flat grey.
 */
public class ContrastFilter extends GlFilter {
    private static final String SHADER = FRAGMENT_HEADER
            + "uniform float contrast;\n"
            + "void main() {\n"
            + "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    gl_FragColor = vec4((color.rgb - 0.5) * contrast + 0.5, color.a);\n"
            + "}\n";

    private float contrast = 1f;

    public ContrastFilter() {
        super(SHADER);
    }

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    @Override
    protected void onPreDraw() {
        setFloat("contrast", contrast);
    }
}
