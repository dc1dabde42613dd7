package unnamed;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Takes every touch on WordTableFragment's day column, so the column cannot be scrolled or tapped
 * on its own; it moves only with the table body.
 */
public final class ToolbarListener extends RecyclerView.SimpleOnItemTouchListener {
    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        return true;
    }
}
