package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Told when a child view is added to a group.
 */
public interface ChildListener {
    void onChildAdded(ViewGroup group, View view);
}
