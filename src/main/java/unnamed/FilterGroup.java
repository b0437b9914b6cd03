package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.nio.FloatBuffer;
import java.util.List;

/**
 * Runs its stages in list order. Every stage but the last draws into one of two framebuffers at
 * the preview size, keeping the picture's layout; the last draws to the target with the caller's
 * vertices and coordinates. So every stage samples the picture in its input texture's layout, and
 * overlays line up with it.
 */
public class FilterGroup extends GlFilter {
    private final List<GlFilter> filters;
    private final FloatBuffer fullVertices = GlUtils.toBuffer(TextureCoords.VERTICES);
    private final FloatBuffer sameCoords = GlUtils.toBuffer(TextureCoords.getCoords(Rotation.NORMAL, false, true));
    // Two ping-pong {framebuffer, texture} pairs, made when first needed.
    private final int[][] framebuffers = new int[2][];
    private int framebufferWidth, framebufferHeight;

    public FilterGroup(List<GlFilter> filters) {
        this.filters = filters;
    }

    public int getFilterCount() {
        return filters.size();
    }

    public List<GlFilter> getFilters() {
        return filters;
    }

    @Override
    public void init() {
        for (GlFilter filter : filters) {
            filter.init();
        }
    }

    @Override
    public void release() {
        for (GlFilter filter : filters) {
            filter.release();
        }
        releaseFramebuffers();
    }

    @Override
    public void setSurfaceSize(int width, int height) {
        super.setSurfaceSize(width, height);
        for (GlFilter filter : filters) {
            filter.setSurfaceSize(width, height);
        }
    }

    @Override
    public void setPreviewSize(int width, int height) {
        super.setPreviewSize(width, height);
        for (GlFilter filter : filters) {
            filter.setPreviewSize(width, height);
        }
    }

    @Override
    public void draw(int textureId, FloatBuffer vertices, FloatBuffer texCoords) {
        // The target is whatever framebuffer and viewport the caller set up.
        int[] viewport = new int[4];
        int[] target = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, viewport, 0);
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, target, 0);
        // Without a preview size the stages run at the target's size.
        int width = previewWidth > 0 ? previewWidth : viewport[2];
        int height = previewHeight > 0 ? previewHeight : viewport[3];

        int last = filters.size() - 1;
        int input = textureId;
        for (int i = 0; i < last; i++) {
            int[] framebuffer = framebuffer(i % 2, width, height);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer[0]);
            GLES20.glViewport(0, 0, width, height);
            filters.get(i).draw(input, fullVertices, sameCoords);
            input = framebuffer[1];
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, target[0]);
        GLES20.glViewport(viewport[0], viewport[1], viewport[2], viewport[3]);
        filters.get(last).draw(input, vertices, texCoords);
    }

    /**
     * The stages run at the capture size for the capture, then the preview size comes back.
     */
    @Override
    public Bitmap captureBitmap(int width, int height, int textureId, FloatBuffer vertices, FloatBuffer texCoords) {
        int oldWidth = previewWidth;
        int oldHeight = previewHeight;
        setPreviewSize(width, height);
        Bitmap bitmap = super.captureBitmap(width, height, textureId, vertices, texCoords);
        setPreviewSize(oldWidth, oldHeight);
        return bitmap;
    }

    private int[] framebuffer(int index, int width, int height) {
        if (width != framebufferWidth || height != framebufferHeight) {
            releaseFramebuffers();
            framebufferWidth = width;
            framebufferHeight = height;
        }
        if (framebuffers[index] == null) {
            framebuffers[index] = GlUtils.createFramebuffer(width, height);
        }
        return framebuffers[index];
    }

    private void releaseFramebuffers() {
        for (int i = 0; i < framebuffers.length; i++) {
            if (framebuffers[i] != null) {
                GlUtils.deleteFramebuffer(framebuffers[i]);
                framebuffers[i] = null;
            }
        }
    }
}
