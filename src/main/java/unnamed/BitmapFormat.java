package unnamed;

/**
 * ARGB_8888 is the default. RGB_565 uses half the memory but has no alpha.
 */
public enum BitmapFormat {
    /**
     * Prefer the ARGB_8888 config.
     */
    PREFER_ARGB_8888,
    /**
     * Prefer the RGB_565 config.
     */
    PREFER_RGB_565;

    /**
     * The default bitmap format.
     */
    public static final BitmapFormat DEFAULT = PREFER_ARGB_8888;
}
