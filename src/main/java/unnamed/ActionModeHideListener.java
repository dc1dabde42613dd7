/*
 * Finishes an action-bar animation once it has ended, and what it does depends on mode. Mode 0
 * completes a hide: it resets the overlay translations, hides the container, ends the active
 * action mode through its stored callback and asks the overlay layout to reapply insets. Any other
 * mode only drops the finished animator and requests a new layout.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import java.util.WeakHashMap;

public final class ActionModeHideListener
        extends AnimationEndCallback {

    public final ActionBarDelegate delegate;
    public final int mode;

    public ActionModeHideListener(ActionBarDelegate delegate, int mode) {
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override
    public final void onAnimationEnd() {
        ActionBarDelegate delegate = this.delegate;
        // Only mode 0 does the hide clean-up; every other value takes the default branch.
        switch (mode) {
            case 0:
                if (delegate.overlayActionBar) {
                    View contentView = delegate.contentView;
                    // Both translations return to zero only when a content view exists, so content
                    // and bar are not left shifted once the bar is gone.
                    if (contentView != null) {
                        contentView.setTranslationY(0);
                        delegate.actionBarContainer.setTranslationY(0);
                    }
                }
                delegate.actionBarContainer.setVisibility(View.GONE);
                delegate.actionBarContainer.setTransitioning(false);
                // Clearing currentAnimator marks that no animation is running any more.
                delegate.currentAnimator = null;
                DispatchHelper actionMode = delegate.actionMode;
                if (actionMode != null) {
                    actionMode.onDestroyActionMode(delegate.actionModeCallback);
                    // Callback and mode are cleared only after onDestroyActionMode has received
                    // the callback.
                    delegate.actionModeCallback = null;
                    delegate.actionMode = null;
                }
                ActionBarOverlayLayout overlayLayout = delegate.overlayLayout;
                if (overlayLayout != null) {
                    // Reading the static map makes sure ViewRegistry is initialized first
                    WeakHashMap viewMap = ViewRegistry.viewMap;
                    ViewCompatHelper.requestApplyInsets(overlayLayout);
                }
                break;
            default:
                delegate.currentAnimator = null;
                delegate.actionBarContainer.requestLayout();
                break;
        }
    }

}
