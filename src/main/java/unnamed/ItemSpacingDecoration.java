package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for list rows, given in dp: extra space above the first row, space below every row, and
 * space on both sides of every row.
 */
public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int firstSpace;
    public final int space;
    public final int sideSpace;

    public ItemSpacingDecoration(int firstSpaceDp, int spaceDp, int sideSpaceDp, Context context) {
        this.firstSpace = DisplayUtils.dpToPx(firstSpaceDp, context);
        this.space = DisplayUtils.dpToPx(spaceDp, context);
        this.sideSpace = DisplayUtils.dpToPx(sideSpaceDp, context);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = firstSpace;
        }
        outRect.bottom = space;
        outRect.left = sideSpace;
        outRect.right = sideSpace;
    }
}
