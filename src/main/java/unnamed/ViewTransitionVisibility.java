/*
 * Applies a view's transition visibility, using the base helper on exactly API 28 and the View
 * method directly on every other level.
 */
package unnamed;

import android.os.Build;
import android.view.View;

public class ViewTransitionVisibility extends BaseTransitionHelper {

    public static boolean transitionVisibilitySupported = true;

    @Override
    public void setTransitionVisibility(View view, int visibility) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            super.setTransitionVisibility(view, visibility);
            return;
        }
        // Stop calling the method once the platform turns out not to have it
        if (transitionVisibilitySupported) {
            try {
                view.setTransitionVisibility(visibility);
            } catch (NoSuchMethodError e) {
                // The flag is static, so after one failure every instance skips the call.
                transitionVisibilitySupported = false;
            }
        }
    }
}
