package unnamed;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.FloatBuffer;

/**
 * The camera stage: draws the external (OES) camera texture, through the SurfaceTexture's
 * transform, either to the screen or into a framebuffer as a 2D texture for the filters. GL
 * thread only, except the setters.
 */
public class FrameDrawer {
    private static final String VERTEX_SHADER = ""
            + "attribute vec4 position;\n"
            + "attribute vec4 inputTextureCoordinate;\n"
            + "uniform mat4 textureTransform;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main() {\n"
            + "    gl_Position = position;\n"
            + "    textureCoordinate = (textureTransform * inputTextureCoordinate).xy;\n"
            + "}\n";

    private static final String FRAGMENT_SHADER = ""
            + "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\n"
            + "varying vec2 textureCoordinate;\n"
            + "uniform samplerExternalOES inputImageTexture;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n"
            + "}\n";

    private final CameraFilter cameraFilter = new CameraFilter();
    private final FloatBuffer fullVertices = GlUtils.toBuffer(TextureCoords.VERTICES);
    private final FloatBuffer sameCoords = GlUtils.toBuffer(TextureCoords.getCoords(Rotation.NORMAL, false, true));
    // {framebuffer, texture}, or null while there is none.
    private int[] framebuffer;
    private int framebufferWidth, framebufferHeight;
    private int surfaceWidth, surfaceHeight;
    private int previewWidth, previewHeight;

    public void init() {
        cameraFilter.init();
    }

    public void setSurfaceSize(int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
    }

    public void setPreviewSize(int width, int height) {
        previewWidth = width;
        previewHeight = height;
    }

    /**
     * Replaces the framebuffer with one of this size.
     */
    public void initFramebuffers(int width, int height) {
        release();
        framebuffer = GlUtils.createFramebuffer(width, height);
        framebufferWidth = width;
        framebufferHeight = height;
    }

    /**
     * Frees the framebuffer only; the program stays for drawing straight to the screen.
     */
    public void release() {
        if (framebuffer != null) {
            GlUtils.deleteFramebuffer(framebuffer);
            framebuffer = null;
        }
    }

    /**
     * The SurfaceTexture's 4x4 texture matrix for the latest frame.
     */
    public void setTransform(float[] transform) {
        System.arraycopy(transform, 0, cameraFilter.transform, 0, 16);
    }

    /**
     * Draws the camera frame into the current framebuffer and viewport (the screen).
     */
    public void draw(int oesTexId, FloatBuffer vertices, FloatBuffer texCoords) {
        cameraFilter.draw(oesTexId, vertices, texCoords);
    }

    /**
     * Copies the camera frame, unturned, into the framebuffer at the preview size and returns its
     * 2D texture. A filter drawing that texture with the same coordinates that draw would use shows
     * the same picture. The viewport goes back to the surface size.
     */
    public int filterTexture(int oesTexId) {
        if (framebuffer == null || framebufferWidth != previewWidth || framebufferHeight != previewHeight) {
            initFramebuffers(previewWidth, previewHeight);
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer[0]);
        GLES20.glViewport(0, 0, framebufferWidth, framebufferHeight);
        cameraFilter.draw(oesTexId, fullVertices, sameCoords);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glViewport(0, 0, surfaceWidth, surfaceHeight);
        return framebuffer[1];
    }

    /**
     * Samples the external texture through the transform matrix.
     */
    private static class CameraFilter extends GlFilter {
        final float[] transform = new float[16];

        CameraFilter() {
            super(VERTEX_SHADER, FRAGMENT_SHADER);
            textureTarget = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
            Matrix.setIdentityM(transform, 0);
        }

        @Override
        protected void onPreDraw() {
            GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "textureTransform"), 1, false, transform, 0);
        }
    }
}
