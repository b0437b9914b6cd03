package unnamed;

/**
 * Exposure in stops: each channel is multiplied by 2^exposure, so 0 leaves the picture as it is.
 */
public class ExposureFilter extends GlFilter {
    private static final String SHADER = FRAGMENT_HEADER
            + "uniform float exposure;\n"
            + "void main() {\n"
            + "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    gl_FragColor = vec4(color.rgb * pow(2.0, exposure), color.a);\n"
            + "}\n";

    private float exposure = 0f;

    public ExposureFilter() {
        super(SHADER);
    }

    public void setExposure(float exposure) {
        this.exposure = exposure;
    }

    @Override
    protected void onPreDraw() {
        setFloat("exposure", exposure);
    }
}
