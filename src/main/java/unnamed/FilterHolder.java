package unnamed;

/**
 * Holds the filter chain a renderer has just made current (null for none).
 */
public class FilterHolder {
    final GlFilter filter;

    public FilterHolder(GlFilter filter) {
        this.filter = filter;
    }
}
