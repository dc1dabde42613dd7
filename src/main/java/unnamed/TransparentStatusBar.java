/*
 * Turns dark status-bar icons on or off for the wrapped window.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class TransparentStatusBar extends BaseStatusBarHelper {

    public TransparentStatusBar(Window window) {
        super(window);
    }

    @Override
    public final void setLightStatusBar(boolean lightStatusBar) {
        Window window = this.window;
        if (lightStatusBar) {
            // The light flag only takes effect when the window draws its own bar background and is
            // not translucent, so both window flags change first.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            View decor = window.getDecorView();
            // Turning it off removes only that flag and leaves the window flags as they were.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
