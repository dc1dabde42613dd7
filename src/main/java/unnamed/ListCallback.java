/*
 * Reports either a loaded list or a failure to load it.
 */
package unnamed;

import java.util.ArrayList;

public interface ListCallback {
    void onListLoaded(ArrayList arrayList);
    void onLoadFailed();
}
