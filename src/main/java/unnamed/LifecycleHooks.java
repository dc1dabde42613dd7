/*
 * Declares three no-argument callbacks: clear, refresh and onDestroy.
 */
package unnamed;

public interface LifecycleHooks {
    void clear();

    void refresh();

    void onDestroy();
}
