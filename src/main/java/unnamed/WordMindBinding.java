/*
 * Maps the layout's four views with ids into fields by array index; because no expressions are
 * bound, executeBindings only clears the dirty flag that construction sets.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import learn.english.words.R;
import learn.english.words.activity.TitleBarActivity;
import learn.english.words.view.TouchEventImageView;

/**
 * Binding for the word-mind layout (activity_word_mind): the list of mind maps and, in its place,
 * the full-screen picture of one. No expressions are bound.
 */
public final class WordMindBinding extends ViewDataBinding {
    public final TitleBarActivity titleBar;
    public final RecyclerView recyclerView;
    public final FrameLayout contentLayout;
    public final TouchEventImageView mindImage;
    public long dirtyFlags;

    public WordMindBinding(View view) {
        // mapBindings fills five slots; slot 0 is never read here, and slots 1 to 4 are placed by
        // sViewsWithIds.
        this(view, mapBindings(null, view, 5, null, sViewsWithIds));
    }

    private WordMindBinding(View view, Object[] bindings) {
        super(null, view, 0);
        this.titleBar = (TitleBarActivity) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.contentLayout = (FrameLayout) bindings[3];
        this.mindImage = (TouchEventImageView) bindings[4];
        setRootTag(view);
        synchronized (this) {
            // Bit 1 marks the initial bind as pending; requestRebind then schedules
            // executeBindings, which resets the flags to 0.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Each view id maps to its slot in the bindings array; these slots must match the casts in the
     * constructor, or a ClassCastException follows.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.mind_image, 4);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True only between construction and the first executeBindings.
            return dirtyFlags != 0L;
        }
    }
}
