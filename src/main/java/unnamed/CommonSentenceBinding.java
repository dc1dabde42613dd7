/*
 * Wraps an inflated common-sentence layout: the public constructor has the data binding library
 * collect the tagged views into a four-slot array keyed by sViewsWithIds, and the private
 * constructor casts slots 1 to 3 into the view fields. dirtyFlags starts at 1 so the first rebind
 * request finds pending work. executeBindings only clears the flags, and hasPendingBindings
 * reports whether any are set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import learn.english.words.R;
import learn.english.words.activity.TitleBarActivity;

/**
 * Binding for the common-sentence layout (activity_common_sentence), shared by the section list
 * and the phrase list. Views come from fixed slots set by sViewsWithIds; no expressions are bound.
 */
public final class CommonSentenceBinding extends ViewDataBinding {
    public final TitleBarActivity titleBar;
    public final RecyclerView recyclerView;
    public final TextView emptyView;
    public long dirtyFlags;

    public CommonSentenceBinding(View view) {
        // Size 4 covers indexes 0 to 3, since the three ids map to slots 1, 2 and 3.
        this(view, mapBindings(null, view, 4, null, sViewsWithIds));
    }

    private CommonSentenceBinding(View view, Object[] bindings) {
        super(null, view, 0);
        this.titleBar = (TitleBarActivity) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.emptyView = (TextView) bindings[3];
        setRootTag(view);
        // Guarded by the same lock that executeBindings and hasPendingBindings take, so every read
        // of dirtyFlags sees a consistent value.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.empty_view, 3);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all the work, because no expressions are bound;
            // hasPendingBindings then returns false.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }
}
