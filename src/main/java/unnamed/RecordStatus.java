package unnamed;

/**
 * States of an AudioView; AudioView switches on the ordinals (0 and 4 may start recording, 5 is
 * recording, 2 and 3 are playing back).
 */
public enum RecordStatus {
    IDLE,
    PREPARING,
    PLAYING,
    PAUSED,
    STOPPED,
    RECORDING
}
