package unnamed;

/**
 * Clockwise turn applied to the picture when it is drawn (see TextureCoords.getCoords).
 */
public enum Rotation {
    NORMAL, ROTATION_90, ROTATION_180, ROTATION_270;

    /**
     * 0, 90, 180 or 270, such as a camera's orientation; any other value throws
     * IllegalArgumentException.
     */
    public static Rotation fromAngle(int degrees) {
        switch (degrees) {
            case 0:
                return NORMAL;
            case 90:
                return ROTATION_90;
            case 180:
                return ROTATION_180;
            case 270:
                return ROTATION_270;
            default:
                throw new IllegalArgumentException("Not a rotation: " + degrees);
        }
    }
}
