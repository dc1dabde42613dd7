package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import learn.english.words.view.PickerScrollView;

/**
 * Main-thread handler for scroll ticks; kind 4 settles a PickerScrollView on its centre row, kind 1
 * moves an AllWordListFragment's ruler.
 */
public final class ScrollCallback extends Handler {
    public final int kind;
    public final Object owner;

    public ScrollCallback(PickerScrollView view, int kind) {
        super(Looper.getMainLooper());
        this.kind = kind;
        this.owner = view;
    }

    /** kind 1: an AllWordListFragment, whose ruler follows its scrolled list. */
    public ScrollCallback(Object owner, int kind) {
        super(Looper.getMainLooper());
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (kind) {
            case 4: {
                PickerScrollView view = (PickerScrollView) owner;
                // Each tick moves the offset 10 px towards 0; once it is within 10 px the list
                // snaps, the timer task stops and the listener gets the centre index.
                if (Math.abs(view.scrollOffset) < 10) {
                    view.scrollOffset = 0f;
                    if (view.scrollTask != null) {
                        view.scrollTask.cancel();
                        view.scrollTask = null;
                        if (view.selectListener != null) {
                            view.selectListener.onItemSelected(view.selectedIndex);
                        }
                    }
                } else {
                    view.scrollOffset -= view.scrollOffset / Math.abs(view.scrollOffset) * 10;
                }
                view.invalidate();
                return;
            }
            case 1: {
                // The ruler marks the plan list the first visible row belongs to.
                AllWordListFragment fragment = (AllWordListFragment) owner;
                if (fragment.rulerView == null || fragment.wordRecyclerView == null) {
                    return;
                }
                androidx.recyclerview.widget.LinearLayoutManager manager =
                        (androidx.recyclerview.widget.LinearLayoutManager) fragment.wordRecyclerView.getLayoutManager();
                int first = manager.findFirstVisibleItemPosition();
                int index = -1;
                for (int i = 0; i < fragment.rulerWords.size(); i++) {
                    Object position = fragment.positionByIndex.get(fragment.rulerWords.get(i));
                    if (position != null && (Integer) position <= first) {
                        index = i;
                    }
                }
                if (index != fragment.rulerView.selectedIndex) {
                    fragment.rulerView.selectedIndex = index;
                    fragment.rulerView.invalidate();
                }
                return;
            }
            default:
                return;
        }
    }
}
