package unnamed;

/**
 * Global render settings. The vignette panel sets mode to 1 when it is built.
 */
public class RenderConfig {
    public static int mode;
}
