/*
 * Pre-draw listener that does one of three jobs, chosen by kind. Kind 0 calls u(0) on a
 * CoordinatorLayout. Kind 1 redraws a GhostOverlayView and, if a start parent and start view are
 * recorded, ends that view's transition and clears both. Kind 2 waits until a ViewSizeResolver's
 * view has a usable size, gives that size to every pending SizeCallback, then unregisters and
 * clears them. Each case returns true, so drawing goes ahead.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class PreDrawTask implements ViewTreeObserver.OnPreDrawListener {
    public final int kind;
    public final Object target;


    public PreDrawTask(ViewGroup viewGroup, int idx) {
        this.kind = idx;
        this.target = viewGroup;
    }

    public PreDrawTask(ViewSizeResolver target) {
        this.kind = 2;
        // The resolver is held weakly, so this listener does not keep it alive; once it is
        // collected, kind 2 returns without doing anything.
        this.target = new WeakReference<ViewSizeResolver>(target);
    }

    @Override
    public final boolean onPreDraw() {
        int idx = this.kind;
        Object viewGroup = this.target;
        switch (idx) {
            case 0:
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) viewGroup;
                coordinatorLayout.u(0);
                return true;
            case 1:
                GhostOverlayView changeBounds1 = (GhostOverlayView) viewGroup;
                WeakHashMap weakHashMap = ViewCompatHelper.animatorMap;
                changeBounds1.postInvalidateOnAnimation();
                ViewGroup viewGroup2 = changeBounds1.startParent;
                if (viewGroup2 != null) {
                    View orRemove = changeBounds1.startView;
                    if (orRemove != null) {
                        viewGroup2.endViewTransition(orRemove);
                        changeBounds1.startParent.postInvalidateOnAnimation();
                        // Clearing both fields means the transition is ended only once, even if
                        // pre-draw fires again.
                        changeBounds1.startParent = null;
                        changeBounds1.startView = null;
                    }
                }
                return true;
            default:
                if (Log.isLoggable("ViewTarget", 2)) {
                    Log.v("ViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
                }
                ViewSizeResolver viewTarget = (ViewSizeResolver) ((WeakReference<?>) viewGroup).get();
                if (viewTarget == null) {
                    return true;
                }
                ArrayList sizeReadyCallbacks = viewTarget.callbacks;
                View view = viewTarget.view;
                if (sizeReadyCallbacks.isEmpty()) {
                    return true;
                }
                int paddingHorizontal = view.getPaddingLeft() + view.getPaddingRight();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Each axis passes the current size, the layout-param size (0 when there are no
                // params) and the padding on that axis to resolveSize.
                int chosenWidth = viewTarget.resolveSize(view.getWidth(), layoutParams != null ? layoutParams.width : 0, paddingHorizontal);
                int paddingVertical = view.getPaddingTop() + view.getPaddingBottom();
                ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
                int chosenHeight = viewTarget.resolveSize(view.getHeight(), layoutParams2 != null ? layoutParams2.height : 0, paddingVertical);
                // A positive size or Integer.MIN_VALUE on both axes counts as ready. Any other
                // result leaves the callbacks waiting for a later pre-draw.
                if ((chosenWidth > 0 || chosenWidth == Integer.MIN_VALUE) && (chosenHeight > 0 || chosenHeight == Integer.MIN_VALUE)) {
                    // The loop runs over a copy, so a callback that changes the list does not
                    // break the iteration.
                    for (Object cb : new ArrayList(sizeReadyCallbacks)) {
                        ((SizeCallback) cb).onSizeReady(chosenWidth, chosenHeight);
                    }
                    ViewTreeObserver obs = view.getViewTreeObserver();
                    // removeOnPreDrawListener throws on an observer that is no longer alive, hence
                    // the isAlive check first.
                    if (obs.isAlive()) {
                        obs.removeOnPreDrawListener(viewTarget.preDrawListener);
                    }
                    viewTarget.preDrawListener = null;
                    sizeReadyCallbacks.clear();
                }
                return true;
        }
    }
}
