/*
 * Holds a shared InstanceHolder and a RandomSource that is chosen once, when the class loads.
 */
package unnamed;

public abstract class PlatformSelector {
    public static final InstanceHolder instance = new InstanceHolder();
    public static final RandomSource platform;

    static {
        Integer sdkInt = VersionInfo.SDK_INT;
        // A null SDK_INT, or a value of 34 or above, selects SecureRandomProvider; lower values
        // get RandomProvider.
        if (sdkInt == null || sdkInt >= 34) {
            platform = new SecureRandomProvider();
        } else {
            platform = new RandomProvider();
        }
    }

    public PlatformSelector() {
    }

    public PlatformSelector(int i) {
    }
}
