package unnamed;

import android.view.MotionEvent;

/**
 * Sees every touch event of WordSingleActivity before the views do.
 */
public interface TouchEventListener {
    void onTouchEvent(MotionEvent event);
}
