package unnamed;

/**
 * Style of one system bar: the scrim for a light and for a dark bar, and how to tell which one
 * applies.
 */
public final class WindowFlagPair {
    public final int lightScrim;
    public final int darkScrim;
    public final ResourceFlagMethod detectDarkMode;

    public WindowFlagPair(int lightScrim, int darkScrim, ResourceFlagMethod detectDarkMode) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.detectDarkMode = detectDarkMode;
    }

    public final int getScrim(boolean isDark) {
        return isDark ? darkScrim : lightScrim;
    }
}
