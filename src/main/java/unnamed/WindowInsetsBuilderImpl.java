/*
 * Builds window insets through a platform WindowInsets.Builder. onAttach and onDetach hand
 * converted insets to WindowInsetsHelper2, and createSession builds the result and wraps it as
 * WindowInsetsCompat.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsBuilderImpl extends AbstractDispatcher {
    public final WindowInsets.Builder builder;

    public WindowInsetsBuilderImpl() {
        builder = WindowInsetsHelper2.newBuilder();
    }

    public WindowInsetsBuilderImpl(WindowInsetsCompat insets) {
        super(insets);
        WindowInsets platformInsets = insets.g();
        // Starts from a copy of the existing platform insets when there are any, and otherwise
        // from an empty builder.
        builder = platformInsets != null ? WindowInsetsHelper2.newBuilderFrom(platformInsets) : WindowInsetsHelper2.newBuilder();
    }

    @Override
    public WindowInsetsCompat createSession() {
        start();
        WindowInsetsCompat result = WindowInsetsCompat.h(builder.build(), null);
        result.a.o(null);
        return result;
    }

    @Override
    public void onAttach(InsetsValue insets) {
        WindowInsetsHelper2.setAttachInsets(builder, insets.toPlatformInsets());
    }

    @Override
    public void onDetach(InsetsValue insets) {
        WindowInsetsHelper2.setDetachInsets(builder, insets.toPlatformInsets());
    }
}
