/*
 * Scroll listener for a ListPopupWindow's list: when the user starts touch-scrolling, it cancels
 * any pending post of the popup's PopupResizeTask and runs it at once.
 */
package unnamed;

import android.widget.AbsListView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ListPopupWindow;

public final class ListPopupScrollListener implements AbsListView.OnScrollListener {
    public final ListPopupWindow popup;

    public ListPopupScrollListener(ListPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        ListPopupWindow popup = this.popup;
        PopupResizeTask resizer = popup.u;
        PopupWindow window = popup.C;
        // State 1 is SCROLL_STATE_TOUCH_SCROLL; nothing happens in input method mode 2
        // (INPUT_METHOD_NOT_NEEDED) or when the window has no content view.
        if (scrollState == 1) {
            if (window.getInputMethodMode() == 2) {
                return;
            }
            if (window.getContentView() != null) {
                popup.y.removeCallbacks(resizer);
                resizer.run();
            }
        }
    }
}
