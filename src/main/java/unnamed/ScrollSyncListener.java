package unnamed;

import android.view.View;

/**
 * Keeps WordTableFragment's header row and table body scrolled to the same x. Side 0 listens to
 * the header and moves the body; side 1 listens to the body and moves the header. Setting the
 * same scrollX back fires no further change, so the pair does not loop.
 */
public final class ScrollSyncListener implements View.OnScrollChangeListener {
    public final WordTableFragment fragment;
    public final int side;

    public ScrollSyncListener(WordTableFragment fragment, int side) {
        this.fragment = fragment;
        this.side = side;
    }

    @Override
    public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (side == 0) {
            fragment.contentScroll.setScrollX(scrollX);
        } else {
            fragment.toolbarScroll.setScrollX(scrollX);
        }
    }
}
