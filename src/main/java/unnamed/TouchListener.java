package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on an exercise page: kind 0 (the page background) closes the app's letter keyboard, kinds
 * 1 and 2 (the typed answer field) open it. The touch is not consumed.
 */
public final class TouchListener implements View.OnTouchListener {
    public final WordExerciseFragment fragment;
    public final int kind;

    public TouchListener(WordExerciseFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            fragment.toggleKeyboard(kind != 0);
        }
        return false;
    }
}
