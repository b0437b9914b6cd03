package unnamed;

/**
 * Moves each pixel away from (above 1) or towards (below 1) its grey of the same luminance: 1
 * leaves the picture as it is, 0 gives black and white.
 */
public class SaturationFilter extends GlFilter {
    private static final String SHADER = FRAGMENT_HEADER
            + "uniform float saturation;\n"
            + "void main() {\n"
            + "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    float luminance = dot(color.rgb, vec3(0.2125, 0.7154, 0.0721));\n"
            + "    gl_FragColor = vec4(mix(vec3(luminance), color.rgb, saturation), color.a);\n"
            + "}\n";

    private float saturation = 1f;

    public SaturationFilter() {
        super(SHADER);
    }

    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }

    @Override
    protected void onPreDraw() {
        setFloat("saturation", saturation);
    }
}
