package unnamed;

import android.content.Context;

/**
 * Makes a renderer's starting filter.
 */
public class FilterFactory {

    /**
     * NONE means no filter at all and gives null: the renderers then draw and save the picture
     * straight through. NONE is the only type asked for; any other throws
     * IllegalArgumentException (BaseRenderer.buildFilter makes the stages).
     */
    public static GlFilter create(AdjustType type, Context context) {
        if (type == AdjustType.NONE) {
            return null;
        }
        throw new IllegalArgumentException("No starting filter for " + type);
    }
}
