/*
 * Adapts a stored target to the platform's back-invoked callback; kind picks how the target is
 * cast and called.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackInvokedCallback implements OnBackInvokedCallback {

    public final int kind;
    public final Object target;

    public BackInvokedCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onBackInvoked() {
        switch (kind) {
            case 0:
                ((CompatDelegate) target).handleBack();
                return;
            case 1:
                ((BackAction) target).invoke();
                return;
            // Any kind other than 0 or 1 runs the target as a Runnable.
            default:
                ((Runnable) target).run();
        }
    }
}
