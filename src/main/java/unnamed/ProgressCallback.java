/*
 * Callbacks for switching a busy state and handling close.
 */
package unnamed;

public interface ProgressCallback {
    void setBusy(boolean defaultText);
    void onClose();
}
