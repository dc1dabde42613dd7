package unnamed;

/**
 * Channel switch read by the guide's page labels; false unless something sets it.
 */
public final class ChannelConfig {
    public static boolean enabled;
}
