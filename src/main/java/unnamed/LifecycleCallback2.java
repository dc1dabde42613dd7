/*
 * Handles lifecycle events for one of three targets, chosen by kind. Kind 0 cancels pending input
 * events on an activity's decor view at ON_STOP. Kind 1 releases an activity's context, view
 * models and fully-drawn hooks at ON_DESTROY. Any other kind tracks whether an ActivityState is
 * started. Every other event is ignored.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.activity.ComponentActivity;

public final class LifecycleCallback2 implements ResultListener {
    /**
     * Selects the branch of onResult: 0, 1, or any other value.
     */
    public final int kind;
    /**
     * A ComponentActivity for kinds 0 and 1, otherwise an ActivityState.
     */
    public final Object target;

    public LifecycleCallback2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(LifecycleOwner lifecycleOwner, LifecycleObserverWrapper lifecycleObserverWrapper) {
        switch (this.kind) {
            case 0:
                ComponentActivity componentActivity = (ComponentActivity) this.target;
                int w = ComponentActivity.w;
                if (lifecycleObserverWrapper == LifecycleObserverWrapper.ON_STOP) {
                    Window window = componentActivity.getWindow();
                    // peekDecorView returns null if the decor view was never created, so none is
                    // created just to cancel events.
                    View peekDecorView = window == null ? null : window.peekDecorView();
                    if (peekDecorView != null) {
                        peekDecorView.cancelPendingInputEvents();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ComponentActivity componentActivity2 = (ComponentActivity) this.target;
                int w2 = ComponentActivity.w;
                if (lifecycleObserverWrapper == LifecycleObserverWrapper.ON_DESTROY) {
                    componentActivity2.mContextAwareHelper.mContext = null;
                    // Across a configuration change the view models are kept for the recreated
                    // activity; otherwise they are cleared.
                    if (!componentActivity2.isChangingConfigurations()) {
                        componentActivity2.getViewModelStore().clear();
                    }
                    DrawFrameExecutor reportFullyDrawnExecutor = componentActivity2.mReportFullyDrawnExecutor;
                    Activity activity = reportFullyDrawnExecutor.activity;
                    // The executor is removed both as a posted callback and as a draw listener, so
                    // neither can fire after destruction.
                    activity.getWindow().getDecorView().removeCallbacks(reportFullyDrawnExecutor);
                    activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(reportFullyDrawnExecutor);
                    return;
                }
                return;
            default:
                ActivityState state = (ActivityState) this.target;
                if (lifecycleObserverWrapper == LifecycleObserverWrapper.ON_START) {
                    // started stays true from ON_START until the next ON_STOP.
                    state.started = true;
                    return;
                } else if (lifecycleObserverWrapper == LifecycleObserverWrapper.ON_STOP) {
                    state.started = false;
                    return;
                } else {
                    return;
                }
        }
    }
}
