/*
 * Callback interface with success, failure and cancel notifications.
 */
package unnamed;

public interface LifecycleCallback {

    void onSuccess();

    void onFailure2();

    void onCancel();
}
