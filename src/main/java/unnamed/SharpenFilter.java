package unnamed;

import android.opengl.GLES20;

/**
 * Sharpens against the four direct neighbours, one texel away at the preview size: the centre
 * gains 4 * sharpness and each neighbour gives sharpness back. 0 leaves the picture as it is and
 * negative values soften it.
 */
public class SharpenFilter extends GlFilter {
    private static final String SHADER = FRAGMENT_HEADER
            + "uniform float sharpness;\n"
            + "uniform vec2 texelSize;\n"
            + "void main() {\n"
            + "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    vec3 left = texture2D(inputImageTexture, textureCoordinate - vec2(texelSize.x, 0.0)).rgb;\n"
            + "    vec3 right = texture2D(inputImageTexture, textureCoordinate + vec2(texelSize.x, 0.0)).rgb;\n"
            + "    vec3 up = texture2D(inputImageTexture, textureCoordinate - vec2(0.0, texelSize.y)).rgb;\n"
            + "    vec3 down = texture2D(inputImageTexture, textureCoordinate + vec2(0.0, texelSize.y)).rgb;\n"
            + "    vec3 sharp = color.rgb * (1.0 + 4.0 * sharpness) - (left + right + up + down) * sharpness;\n"
            + "    gl_FragColor = vec4(sharp, color.a);\n"
            + "}\n";

    private float sharpness = 0f;

    public SharpenFilter() {
        super(SHADER);
    }

    public void setSharpness(float sharpness) {
        this.sharpness = sharpness;
    }

    @Override
    protected void onPreDraw() {
        setFloat("sharpness", sharpness);
        GLES20.glUniform2f(GLES20.glGetUniformLocation(program, "texelSize"),
                1f / previewWidth, 1f / previewHeight);
    }
}
