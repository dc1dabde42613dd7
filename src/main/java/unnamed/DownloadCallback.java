package unnamed;

/**
 * Told once the awaited work is ready (for example, the rating screen's listener).
 */
public interface DownloadCallback {
    void onReady();
}
