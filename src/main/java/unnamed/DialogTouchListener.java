package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener shared by several screens; kind selects the behaviour.
 */
public final class DialogTouchListener implements View.OnTouchListener {
    public final int kind;

    public DialogTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 3:
                // Consumes every touch, so the view (the guide's days picker) cannot be scrolled.
                return true;
            default:
                return false;
        }
    }
}
