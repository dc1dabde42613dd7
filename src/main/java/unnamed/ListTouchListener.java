/*
 * Each touch asks the activity's input method service to hide the keyboard for the touched view's
 * window, then returns so the view still handles the touch as usual.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Touching the feedback conversation hides the keyboard. The touch is not consumed.
 */
public final class ListTouchListener implements View.OnTouchListener {
    public final Activity activity;
    public final int kind;

    public ListTouchListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 hides the keyboard whichever way it was opened.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        return false;
    }
}
