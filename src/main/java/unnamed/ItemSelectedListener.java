/*
 * Callback that reports the index of a selected item.
 */
package unnamed;

public interface ItemSelectedListener {
    void onItemSelected(int index);
}
