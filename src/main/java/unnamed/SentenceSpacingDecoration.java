/*
 * Adds vertical spacing around the rows of a sentence list, converting dp values to pixels with
 * the system display density. The type set at construction picks which activity's list gives the
 * item count: 0 reads a CommonSentenceActivity's sentences, and any other value reads a
 * CommonSentenceDetailActivity's detail list. The activity must be of the matching class, or the
 * cast fails.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import learn.english.words.activity.BaseActivity;
import learn.english.words.activity.CommonSentenceActivity;
import learn.english.words.activity.CommonSentenceDetailActivity;

public final class SentenceSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int type;
    public final BaseActivity activity;

    public SentenceSpacingDecoration(BaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        int type = this.type;
        BaseActivity activity = this.activity;
        // These getClass calls throw NullPointerException when an argument is null, so they act as
        // null checks.
        rect.getClass();
        view.getClass();
        state.getClass();
        // First and last items get a larger outer margin
        switch (type) {
            case 0: {
                // The base call zeroes every side of rect; only top and bottom are then changed,
                // so left and right stay zero.
                super.getItemOffsets(rect, view, parent, state);
                RecyclerView.ViewHolder i = parent.getChildViewHolder(view);
                // A missing holder gives -1, and getAdapterPosition can also return -1 when the
                // position is unknown; such rows get middle spacing, unless the list is empty,
                // where size() - 1 is also -1 and last-row spacing applies.
                int position = i == null ? -1 : i.getAdapterPosition();
                // A one-item list matches position 0 first, so it gets 8 dp top and 4 dp bottom,
                // not last-row spacing.
                if (position == 0) {
                    // At density 2.625, 8 dp gives 21 pixels, and 4 dp gives 10.5, which the int
                    // cast cuts to 10.
                    rect.top = (int) (8 * Resources.getSystem().getDisplayMetrics().density);
                    rect.bottom = (int) (4 * Resources.getSystem().getDisplayMetrics().density);
                } else if (position == ((CommonSentenceActivity) activity).sentences.size() - 1) {
                    rect.top = (int) (4 * Resources.getSystem().getDisplayMetrics().density);
                    rect.bottom = (int) (8 * Resources.getSystem().getDisplayMetrics().density);
                } else {
                    rect.top = (int) (4 * Resources.getSystem().getDisplayMetrics().density);
                    rect.bottom = (int) (4 * Resources.getSystem().getDisplayMetrics().density);
                }
                break;
            }
            default: {
                super.getItemOffsets(rect, view, parent, state);
                RecyclerView.ViewHolder i = parent.getChildViewHolder(view);
                int position = i == null ? -1 : i.getAdapterPosition();
                if (position == 0) {
                    rect.top = (int) (8 * Resources.getSystem().getDisplayMetrics().density);
                    rect.bottom = (int) (4 * Resources.getSystem().getDisplayMetrics().density);
                } else if (position == ((CommonSentenceDetailActivity) activity).getDetailList().size() - 1) {
                    rect.top = (int) (4 * Resources.getSystem().getDisplayMetrics().density);
                    rect.bottom = (int) (8 * Resources.getSystem().getDisplayMetrics().density);
                } else {
                    rect.top = (int) (4 * Resources.getSystem().getDisplayMetrics().density);
                    rect.bottom = (int) (4 * Resources.getSystem().getDisplayMetrics().density);
                }
            }
        }
    }
}
