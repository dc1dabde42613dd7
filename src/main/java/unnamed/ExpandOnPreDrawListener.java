/*
 * Pre-draw listener that runs once. On its first call it removes itself, and if behavior.a still
 * equals expectedState it calls behavior.t with the fab view, the anchor and the button's s.a
 * value, with false as the last argument.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

public final class ExpandOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final ExpandableBehavior behavior;
    public final View anchor;
    public final int expectedState;
    public final FabView fab;

    public ExpandOnPreDrawListener(
            ExpandableBehavior expandableBehavior,
            View anchor,
            int state,
            FabView fabView) {
        behavior = expandableBehavior;
        this.anchor = anchor;
        expectedState = state;
        fab = fabView;
    }

    @Override
    public final boolean onPreDraw() {
        // Removed first, so later frames never call it again, even when the state check fails.
        anchor.getViewTreeObserver().removeOnPreDrawListener(this);
        if (behavior.a == expectedState) {
            FabView childView = fab;
            FloatingActionButton actualView = ((FloatingActionButton) childView);
            behavior.t((View) childView, anchor, actualView.s.a, false);
        }
        // Returning false cancels this frame's drawing pass, so the next frame is drawn with the
        // state applied above.
        return false;
    }
}
