package unnamed;

/**
 * Turns the hue by an angle in degrees (0 and 360 leave the picture as it is): the colour goes to
 * YIQ, the I/Q chroma pair is rotated, and Y (brightness) is kept.
 */
public class HueFilter extends GlFilter {
    private static final String SHADER = FRAGMENT_HEADER
            + "uniform float hueAngle;\n"
            + "void main() {\n"
            + "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    float y = dot(color.rgb, vec3(0.299, 0.587, 0.114));\n"
            + "    float i = dot(color.rgb, vec3(0.596, -0.274, -0.322));\n"
            + "    float q = dot(color.rgb, vec3(0.211, -0.523, 0.312));\n"
            + "    float c = cos(hueAngle);\n"
            + "    float s = sin(hueAngle);\n"
            + "    float i2 = i * c - q * s;\n"
            + "    float q2 = i * s + q * c;\n"
            + "    gl_FragColor = vec4(y + 0.956 * i2 + 0.621 * q2,\n"
            + "                        y - 0.272 * i2 - 0.647 * q2,\n"
            + "                        y - 1.106 * i2 + 1.703 * q2,\n"
            + "                        color.a);\n"
            + "}\n";

    private float hue = 0f;

    public HueFilter() {
        super(SHADER);
    }

    public void setHue(float hue) {
        this.hue = hue;
    }

    @Override
    protected void onPreDraw() {
        setFloat("hueAngle", (float) Math.toRadians(hue % 360f));
    }
}
