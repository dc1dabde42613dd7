/*
 * Insets for the platform's already-consumed WindowInsets. CONSUMED_INSETS wraps
 * WindowInsets.CONSUMED, attachRootView does nothing, and getInsets maps the type mask to platform
 * types and wraps the result.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class ConsumedInsetsImpl extends WindowInsetsImplApi30 {
    public static final WindowInsetsWrapper CONSUMED_INSETS =
            WindowInsetsWrapper.wrap(WindowInsets.CONSUMED, null);

    public ConsumedInsetsImpl(WindowInsetsWrapper wrapper, WindowInsets windowInsets) {
        super(wrapper, windowInsets);
    }

    @Override
    public final void attachRootView(View view) {
    }

    @Override
    public InsetsValue getInsets(int i) {
        return InsetsValue.fromPlatform(this.platformInsets.getInsets(InsetsType.toPlatformTypes(i)));
    }
}
