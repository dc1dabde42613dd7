package unnamed;

import android.content.Context;
import android.widget.ListView;

/**
 * List whose drawable state is refreshed by a posted task (WorkerTask type 20), which clears
 * pendingRunnable first.
 */
public class AutoScrollListView extends ListView {
    public Runnable pendingRunnable;

    public AutoScrollListView(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
