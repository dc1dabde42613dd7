/*
 * Binds the views of one layout into typed fields for Android data binding. The public constructor
 * has mapBindings fill a 15-slot array, using sViewsWithIds to pair each view id with a slot, and
 * the private constructor casts each slot into its field. The dirtyFlags field records a pending
 * rebind. The constructor sets it and requests a rebind, executeBindings clears it because there
 * are no expressions to evaluate, and hasPendingBindings reports whether it is nonzero. Every read
 * and write of dirtyFlags after construction is made under the instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import learn.english.words.R;
import learn.english.words.activity.TitleBarActivity;

public final class ArticleBinding extends ViewDataBinding {
    public final RecyclerView articleRv;
    public final FrameLayout articleTranLayout;
    public final TextView articleTranTv;
    public final TextView articleTv;
    public final NestedScrollView articleView;
    public final LinearLayout contentLayout;
    public final FrameLayout fragmentContainer;
    public final TextView generateButton;
    public final TextView noArticleView;
    public final AppCompatSpinner spinner;
    public final TitleBarActivity activity;
    public long dirtyFlags;

    public ArticleBinding(View view) {
        // The 15 slots are slot 0 for the root view plus slots 1 to 14 for the ids registered in
        // sViewsWithIds.
        this(view, mapBindings(null, view, 15, null, sViewsWithIds));
    }

    // Views are looked up before the base class is set up
    private ArticleBinding(View view, Object[] bindings) {
        // The last argument is the count of observed local fields, and this layout has none.
        super(null, view, 0);
        // Each slot number here must match the one put for that id in sViewsWithIds. For example,
        // R.id.article_rv is registered at 7, so bindings[7] is the RecyclerView.
        this.articleRv = (RecyclerView) bindings[7];
        FrameLayout articleSource = (FrameLayout) bindings[10];
        this.articleTranLayout = (FrameLayout) bindings[12];
        this.articleTranTv = (TextView) bindings[13];
        this.articleTv = (TextView) bindings[11];
        this.articleView = (NestedScrollView) bindings[9];
        this.contentLayout = (LinearLayout) bindings[3];
        this.fragmentContainer = (FrameLayout) bindings[6];
        this.generateButton = (TextView) bindings[14];
        TextView typeTitle = (TextView) bindings[4];
        this.noArticleView = (TextView) bindings[8];
        this.spinner = (AppCompatSpinner) bindings[5];
        View tabLayoutShadow = (View) bindings[2];
        this.activity = (TitleBarActivity) bindings[1];
        dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        
        // Tags the root view with this binding so data binding can find the binding again from the
        // view.
        setRootTag(view);
        synchronized (this) {
            // The value 0x1 marks the initial bind as pending. requestRebind then schedules
            // executeBindings, which resets it to 0.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Maps each view id to its slot in the bindings array. The static block fills it when the
     * class loads, which is before any constructor passes it to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tab_layout_shadow, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.id_type_title, 4);
        sViewsWithIds.put(R.id.spinner, 5);
        sViewsWithIds.put(R.id.fragment_container, 6);
        sViewsWithIds.put(R.id.article_rv, 7);
        sViewsWithIds.put(R.id.no_article, 8);
        sViewsWithIds.put(R.id.article_view, 9);
        sViewsWithIds.put(R.id.article_source, 10);
        sViewsWithIds.put(R.id.article_tv, 11);
        sViewsWithIds.put(R.id.article_tran, 12);
        sViewsWithIds.put(R.id.article_tran_tv, 13);
        sViewsWithIds.put(R.id.generate, 14);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No variables or expressions are bound, so executing only clears the pending flag.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from construction until the first executeBindings runs.
            return dirtyFlags != 0L;
        }
    }
}
