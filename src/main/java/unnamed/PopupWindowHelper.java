/*
 * Static helpers that pass a clipping flag or epicenter bounds straight through to the given
 * PopupWindow's own setters.
 */
package unnamed;

import android.graphics.Rect;
import android.widget.PopupWindow;

public abstract class PopupWindowHelper {

    public static void setClippedToScreen(PopupWindow window, boolean value) {
        window.setIsClippedToScreen(value);
    }

    public static void setEpicenterBounds(PopupWindow window, Rect bounds) {
        window.setEpicenterBounds(bounds);
    }
}
