/*
 * Attach-state listener whose work and target type depend on kind. Kind 1 unregisters itself from
 * its target view on attach and passes that view to ViewUtils.handleAttached. On detach, kinds 0
 * and 2 remove a popup's global layout listener from its tree observer. Any other kind, on detach,
 * clears the invalidator on each TableSchedulerSpan in a TextView's text and resets its markwon
 * tables scheduler tag. Each case that does work also unregisters this listener.
 */
package unnamed;

import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import io.noties.markwon.ext.tables.R$id;

import java.util.WeakHashMap;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    public final int kind;
    public final Object target;

    public ViewAttachListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }


    private final void onAttachedHook(View view) { }

    private final void onDetachedHook(View view) { }

    private final void onRecycleHook(View view) { }

    private final void onDrawHook(View view) { }

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                View targetView = (View) this.target;
                // Unregistering before the work makes the attach handling run only once.
                targetView.removeOnAttachStateChangeListener(this);
                WeakHashMap viewMap = ViewCompatHelper.viewMap;
                ViewUtils.handleAttached(targetView);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (this.kind) {
            case 0:
                CascadingPopup popup = (CascadingPopup) this.target;
                ViewTreeObserver observer = popup.treeObserver;
                // A null observer means no layout listener was registered, so only the
                // unregistering remains.
                if (observer != null) {
                    // A dead ViewTreeObserver rejects every call, so the detaching view's current
                    // observer replaces it before the removal.
                    if (!observer.isAlive()) {
                        popup.treeObserver = view.getViewTreeObserver();
                    }

                    popup.treeObserver.removeGlobalOnLayoutListener(popup.globalLayoutListener);
                }

                view.removeOnAttachStateChangeListener(this);
                return;
            // Kind 1 ignores detaching and stays registered.
            case 1:
                break;
            case 2:
                StandardPopup standardPopup = (StandardPopup) this.target;
                ViewTreeObserver standardObserver = standardPopup.treeObserver;
                if (standardObserver != null) {
                    if (!standardObserver.isAlive()) {
                        standardPopup.treeObserver = view.getViewTreeObserver();
                    }

                    standardPopup.treeObserver.removeGlobalOnLayoutListener(standardPopup.globalLayoutListener);
                }

                view.removeOnAttachStateChangeListener(this);
                break;
            default:
                TextView textView = (TextView) this.target;
                CharSequence text = textView.getText();
                TableSchedulerSpan[] spans = null;
                // Only non-empty Spanned text can carry table spans; any other text skips straight
                // to unregistering.
                if (!TextUtils.isEmpty(text) && text instanceof Spanned) {
                    spans = ((Spanned) text).getSpans(0, text.length(), TableSchedulerSpan.class);
                }

                if (spans != null && spans.length > 0) {
                    int count = spans.length;

                    for (int i = 0; i < count; ++i) {
                        spans[i].invalidator = null;
                    }
                }

                textView.removeOnAttachStateChangeListener(this);
                // Clears the tables scheduler tag on the TextView.
                textView.setTag(R$id.markwon_tables_scheduler, null);
        }
    }
}
