package unnamed;

import android.os.Build;
import android.view.WindowManager;

/**
 * Lets a full-screen window draw into the display cutout on the short edges (API 28+).
 */
public final class WindowParamsHelper {
    private WindowParamsHelper() {
    }

    public static void apply(WindowManager.LayoutParams attributes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
    }
}
