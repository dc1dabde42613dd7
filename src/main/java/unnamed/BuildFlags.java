package unnamed;

import android.os.Build;

/**
 * Flavour and platform switches that the code reads. The flavour ones (limited, enabled, flag) are
 * not set in the googleplay flavour; the platform ones follow the running API level.
 */
public final class BuildFlags {
    public static boolean limited;
    public static boolean enabled;
    public static boolean flag;
    /** Widgets can be pinned from the app, and the per-app notification settings screen exists, from API 26. */
    public static final boolean canPinWidget = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    public static final boolean isModernNotifySettings = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    /** Display-cutout window attributes exist from API 28. */
    public static final boolean adjustAttributes = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;

    /**
     * Called after a word's audio starts (word detail, learning). The first commit shows nothing that
     * these checks do, so they do nothing.
     */
    public static void check(android.content.Context context) {
    }

    public static void checkFlags(android.content.Context context) {
    }
}
