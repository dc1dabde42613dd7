package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Small RecyclerView setup helpers.
 */
public final class RecyclerViewUtils {

    /** Gives the list a LinearLayoutManager with the given orientation (RecyclerView.VERTICAL or HORIZONTAL). */
    public static void setLinearLayout(RecyclerView recyclerView, int orientation) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, false));
    }
}
