/*
 * Wraps a platform WindowInsets for the compat layer. Each consume call wraps the platform's
 * consumed copy in a new compat object, and isConsumed asks the platform directly. Stable insets
 * are read once into a cached InsetsValue, which setStableInsets can replace.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsCompatImpl extends WindowInsetsCompatBaseImpl {
    /**
     * Stays null until the first getStableInsets call or an explicit set; a value that was set
     * takes the place of the platform's.
     */
    public InsetsValue cachedStableInsets = null;

    public WindowInsetsCompatImpl(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    @Override
    public WindowInsetsCompat consumeStableInsets() {
        return WindowInsetsCompat.toWindowInsetsCompat(platformInsets.consumeStableInsets(), null);
    }

    @Override
    public WindowInsetsCompat consumeSystemWindowInsets() {
        return WindowInsetsCompat.toWindowInsetsCompat(platformInsets.consumeSystemWindowInsets(), null);
    }

    @Override
    public final InsetsValue getStableInsets() {
        // The platform is read only on the first call; later calls return the same cached object.
        if (this.cachedStableInsets == null) {
            WindowInsets windowInsets = this.platformInsets;
            this.cachedStableInsets = InsetsValue.of(
                    windowInsets.getStableInsetLeft(),
                    windowInsets.getStableInsetTop(),
                    windowInsets.getStableInsetRight(),
                    windowInsets.getStableInsetBottom());
        }
        return this.cachedStableInsets;
    }

    @Override
    public boolean isConsumed() {
        return this.platformInsets.isConsumed();
    }

    @Override
    public void setStableInsets(InsetsValue insets) {
        this.cachedStableInsets = insets;
    }
}
