/*
 * Adds gesture and tappable-element insets read from the platform WindowInsets, converting each
 * with InsetsValue.fromPlatform on first request and caching the result. inset returns a new
 * wrapper around the platform's own inset result, passing null as the second argument to wrap, and
 * consumeStableInsets does nothing.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsImplApi30 extends WindowInsetsImpl {
    public InsetsValue systemGestureInsets = null;
    public InsetsValue mandatorySystemGestureInsets = null;
    public InsetsValue tappableElementInsets = null;

    public WindowInsetsImplApi30(WindowInsetsWrapper windowInsetsWrapper, WindowInsets windowInsets) {
        super(windowInsetsWrapper, windowInsets);
    }

    @Override
    public InsetsValue getSystemGestureInsets() {
        // Null marks a value that has not been converted yet; later calls return the cached
        // InsetsValue without reading the platform insets again.
        if (this.systemGestureInsets == null) {
            this.systemGestureInsets = InsetsValue.fromPlatform(this.platformInsets.getSystemGestureInsets());
        }
        return this.systemGestureInsets;
    }

    @Override
    public InsetsValue getMandatorySystemGestureInsets() {
        if (this.mandatorySystemGestureInsets == null) {
            this.mandatorySystemGestureInsets = InsetsValue.fromPlatform(this.platformInsets.getMandatorySystemGestureInsets());
        }
        return this.mandatorySystemGestureInsets;
    }

    @Override
    public InsetsValue getTappableElementInsets() {
        if (this.tappableElementInsets == null) {
            this.tappableElementInsets = InsetsValue.fromPlatform(this.platformInsets.getTappableElementInsets());
        }
        return this.tappableElementInsets;
    }

    @Override
    public WindowInsetsWrapper inset(int i, int i2, int i3, int i4) {
        return WindowInsetsWrapper.wrap(this.platformInsets.inset(i, i2, i3, i4), null);
    }

    @Override
    public void consumeStableInsets(InsetsValue insetsValue) {
    }
}
