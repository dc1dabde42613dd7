package unnamed;

/**
 * Told when an AudioView stops playing back its recording.
 */
public interface PlayStopListener {
    void onPlayStop();
}
