package unnamed;

import android.view.Window;
import android.view.WindowManager;

/**
 * API 30 and up: as 29, and the window draws into a display cutout on every edge.
 */
public class Api30SystemBarsHelper extends Api29SystemBarsHelper {
    @Override
    public void applyWindow(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
