package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

/**
 * One GLES 2.0 drawing stage. This base draws its input texture unchanged; a subclass passes its
 * own fragment shader and sets its uniforms in onPreDraw. Setters only store values; every GL call
 * (init, release, draw, captureBitmap) runs on the GL thread.
 */
public class GlFilter {
    protected static final String VERTEX_SHADER = ""
            + "attribute vec4 position;\n"
            + "attribute vec4 inputTextureCoordinate;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main() {\n"
            + "    gl_Position = position;\n"
            + "    textureCoordinate = inputTextureCoordinate.xy;\n"
            + "}\n";

    /**
     * Start of every 2D fragment shader: precision, the coordinate and the input image.
     */
    protected static final String FRAGMENT_HEADER = ""
            + "#ifdef GL_FRAGMENT_PRECISION_HIGH\n"
            + "precision highp float;\n"
            + "#else\n"
            + "precision mediump float;\n"
            + "#endif\n"
            + "varying vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n";

    private static final String FRAGMENT_SHADER = FRAGMENT_HEADER
            + "void main() {\n"
            + "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n"
            + "}\n";

    private final String vertexShader;
    private final String fragmentShader;
    /**
     * Kind of the input texture; FrameDrawer's camera stage uses GL_TEXTURE_EXTERNAL_OES.
     */
    protected int textureTarget = GLES20.GL_TEXTURE_2D;
    protected int program;
    protected int surfaceWidth, surfaceHeight;
    protected int previewWidth, previewHeight;

    public GlFilter() {
        this(VERTEX_SHADER, FRAGMENT_SHADER);
    }

    protected GlFilter(String fragmentShader) {
        this(VERTEX_SHADER, fragmentShader);
    }

    protected GlFilter(String vertexShader, String fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    /**
     * Builds the program. It may be called again after release.
     */
    public void init() {
        program = GlUtils.createProgram(vertexShader, fragmentShader);
    }

    public void release() {
        GLES20.glDeleteProgram(program);
        program = 0;
    }

    public void setSurfaceSize(int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
    }

    /**
     * The size of the picture being filtered; stages that sample neighbours use it.
     */
    public void setPreviewSize(int width, int height) {
        previewWidth = width;
        previewHeight = height;
    }

    /**
     * Draws the texture into the bound framebuffer and viewport. vertices and texCoords hold four
     * corners of a triangle strip (see TextureCoords).
     */
    public void draw(int textureId, FloatBuffer vertices, FloatBuffer texCoords) {
        GLES20.glUseProgram(program);
        int position = GLES20.glGetAttribLocation(program, "position");
        int coordinate = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
        vertices.position(0);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, vertices);
        GLES20.glEnableVertexAttribArray(position);
        texCoords.position(0);
        GLES20.glVertexAttribPointer(coordinate, 2, GLES20.GL_FLOAT, false, 0, texCoords);
        GLES20.glEnableVertexAttribArray(coordinate);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(textureTarget, textureId);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "inputImageTexture"), 0);
        onPreDraw();
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(coordinate);
        GLES20.glBindTexture(textureTarget, 0);
    }

    /**
     * Called by draw with the program in use, just before drawing: subclasses set their uniforms
     * and bind further textures here.
     */
    protected void onPreDraw() {
    }

    /**
     * Sets a float uniform of this program (call from onPreDraw).
     */
    protected void setFloat(String name, float value) {
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, name), value);
    }

    /**
     * Draws off-screen into a width x height framebuffer and reads the pixels back. Row 0 of the
     * framebuffer becomes the bitmap's top row, so callers pass coordinates flipped vertically.
     */
    public Bitmap captureBitmap(int width, int height, int textureId, FloatBuffer vertices, FloatBuffer texCoords) {
        int[] framebuffer = GlUtils.createFramebuffer(width, height);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer[0]);
        GLES20.glViewport(0, 0, width, height);
        draw(textureId, vertices, texCoords);
        ByteBuffer pixels = ByteBuffer.allocateDirect(width * height * 4);
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GlUtils.deleteFramebuffer(framebuffer);

        // RGBA bytes are the memory layout of ARGB_8888.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        pixels.position(0);
        bitmap.copyPixelsFromBuffer(pixels);
        return bitmap;
    }
}
