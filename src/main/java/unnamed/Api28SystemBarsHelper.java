package unnamed;

import android.view.Window;
import android.view.WindowManager;

/**
 * API 28: as 26, and the window also draws into a display cutout on the short edges.
 */
public class Api28SystemBarsHelper extends Api26SystemBarsHelper {
    @Override
    public void applyWindow(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
