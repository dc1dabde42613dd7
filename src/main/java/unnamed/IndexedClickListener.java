package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Click handler picked by index. Index 7 is the word-mind title bar's back button, which goes
 * through the activity's back handling (closing an open picture first).
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int index;

    public IndexedClickListener(Activity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 7:
            default:
                activity.onBackPressed();
                break;
        }
    }
}
