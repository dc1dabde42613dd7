package unnamed;

/**
 * Scrims of the navigation bar for BaseActivity's edge-to-edge set-up, and the shared helper once
 * one has been stored.
 */
public final class SystemBarsConfig {
    /** White at 90% opacity, for a light navigation bar. */
    public static final int lightScrim = 0xE6FFFFFF;
    /** Dark grey at 50% opacity, for a dark navigation bar. */
    public static final int darkScrim = 0x801B1B1B;

    public static SystemBarsHelper helper;
}
