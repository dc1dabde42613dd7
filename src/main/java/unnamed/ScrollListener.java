package unnamed;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Tells a handler each time a list has scrolled (empty message 0), so the handler can follow the
 * list, e.g. an AllWordListFragment's ruler.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final RecyclerView recyclerView;
    public final Handler callback;

    public ScrollListener(RecyclerView recyclerView, Handler callback) {
        this.recyclerView = recyclerView;
        this.callback = callback;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        callback.removeMessages(0);
        callback.sendEmptyMessage(0);
    }
}
