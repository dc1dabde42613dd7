/*
 * A drag is tracked across calls in fields of the PartnerView. DOWN records the raw start point
 * and the window position, MOVE moves the window by the finger's offset once it passes the touch
 * slop, and UP opens MainActivity only if no drag happened.
 */
package unnamed;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import learn.english.words.activity.MainActivity;
import learn.english.words.view.PartnerView;

/**
 * Drags the floating partner window; a tap without dragging opens the app on the word list
 * (MainActivity with isFromPartner).
 */
public final class PartnerTouchListener implements View.OnTouchListener {
    public final PartnerView view;
    public final int type;

    public PartnerTouchListener(PartnerView view, int type) {
        this.view = view;
        this.type = type;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.touchStartX = event.getRawX();
                view.touchStartY = event.getRawY();
                // Each move adds its offset to this saved start position rather than to the
                // current one, so rounding errors do not build up.
                view.viewX = view.windowParams.x;
                view.viewY = view.windowParams.y;
                view.dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getRawX() - view.touchStartX;
                float dy = event.getRawY() - view.touchStartY;
                int slop = ViewConfiguration.get(view.context).getScaledTouchSlop();
                // Once dragging is set, small moves inside the slop still move the window. For
                // example, a window at x 100 with the finger 30 px right and a slop of 8 moves to
                // x 130.
                if (view.dragging || Math.abs(dx) > slop || Math.abs(dy) > slop) {
                    view.dragging = true;
                    view.windowParams.x = (int) (view.viewX + dx);
                    view.windowParams.y = (int) (view.viewY + dy);
                    view.windowManager.updateViewLayout(view, view.windowParams);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (!view.dragging) {
                    Intent intent = new Intent(view.context, MainActivity.class);
                    intent.putExtra("isFromPartner", true);
                    // The running MainActivity gets it in onNewIntent, which is where isFromPartner is read.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    view.context.startActivity(intent);
                }
                view.dragging = false;
                return true;
        }
        // Other actions, such as CANCEL, are not consumed and leave dragging unchanged until the
        // next DOWN.
        return false;
    }
}
