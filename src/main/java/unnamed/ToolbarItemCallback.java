package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener of WordTableFragment's day column. The column only moves with the table body
 * (WordListCallback forwards the body's scrolls), so its own scrolls need no handling.
 */
public final class ToolbarItemCallback extends RecyclerView.OnScrollListener {
}
