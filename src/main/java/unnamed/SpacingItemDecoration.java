/*
 * Adds the same bottom gap under each RecyclerView row. The dp size is converted to pixels once,
 * in the constructor, and reused for every row.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Space below every list row, given in dp.
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int space;

    public SpacingItemDecoration(Context context, int spaceDp) {
        this.space = DisplayUtils.dpToPx(spaceDp, context);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
    }
}
