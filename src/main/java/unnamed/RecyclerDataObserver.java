/*
 * Adapter observer whose kind picks the target. Kind 0 treats the target as a CachedDataHolder and
 * clears its cached data in runAction. Any other kind treats the target as a RecyclerView.
 * runAction then marks a full change and requests layout, while kind 1 turns single-item change
 * and removal events into queued adapter ops.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class RecyclerDataObserver extends RecyclerUpdateBase {
    public final int kind;
    public final Object target;

    public RecyclerDataObserver(Object object, int i) {
        super();
        this.kind = i;
        this.target = object;
    }

    @Override
    public final void runAction() {
        switch (this.kind) {
            case 0:
                ((CachedDataHolder) this.target).cachedData = null;
                return;
            default:
                RecyclerView recyclerView = (RecyclerView) this.target;
                // Unless updates are already pending, layout is requested at once.
                recyclerView.i(null);
                recyclerView.j0.f = true;
                recyclerView.W(true);
                if (!recyclerView.h.hasPendingUpdates()) {
                    recyclerView.requestLayout();
                }
                return;
        }
    }

    @Override
    public void onItemRangeChanged(int i) {
        switch (this.kind) {
            case 1:
                RecyclerView recyclerView = (RecyclerView) this.target;
                recyclerView.i(null);
                AdapterOpQueue opQueue = recyclerView.h;
                ArrayList arrayList = (ArrayList) opQueue.pendingOps;
                // Queues op type 4 for one item at position i and sets the same bit in opFlags. A
                // layout pass is scheduled only for the first queued op; later ops join that
                // pending pass.
                arrayList.add(opQueue.obtainOp(4, i, 1));
                opQueue.opFlags |= 4;
                if (arrayList.size() == 1) {
                    postLayout();
                    return;
                }
                return;
            default:
                super.onItemRangeChanged(i);
                return;
        }
    }

    @Override
    public void onItemRangeRemoved(int i) {
        switch (this.kind) {
            case 1:
                RecyclerView recyclerView = (RecyclerView) this.target;
                recyclerView.i(null);
                AdapterOpQueue opQueue = recyclerView.h;
                ArrayList arrayList = (ArrayList) opQueue.pendingOps;
                // Removal is queued as op type 2 for one item. Kinds other than 1 ignore removals
                // entirely.
                arrayList.add(opQueue.obtainOp(2, i, 1));
                opQueue.opFlags |= 2;
                if (arrayList.size() == 1) {
                    postLayout();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * When B0, v and u are all true, the RecyclerView's l runnable is posted for the next
     * animation frame. Otherwise C is set and a normal layout is requested.
     */
    public void postLayout() {
        RecyclerView recyclerView = (RecyclerView) this.target;
        if (RecyclerView.B0 && recyclerView.v && recyclerView.u) {
            ChildUpdateRunnable updateRunnable = recyclerView.l;
            WeakHashMap weakHashMap = ViewCompatHelper.viewMap;
            recyclerView.postOnAnimation(updateRunnable);
        } else {
            recyclerView.C = true;
            recyclerView.requestLayout();
        }
    }
}
