package unnamed;

/**
 * What a filter item or the adjust panel changes. NONE means no filter at all.
 */
public enum AdjustType {
    NONE, LOOKUP, LOOKUP_01, CONTRAST, BRIGHTNESS, EXPOSURE, HUE, SATURATION, SHARPEN
}
