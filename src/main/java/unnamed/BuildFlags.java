package unnamed;

/**
 * Build-time switches of the googleplay flavour. None of them is set in this flavour.
 */
public final class BuildFlags {
    public static boolean limited;
}
