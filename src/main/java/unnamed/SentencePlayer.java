package unnamed;

/**
 * Reads the example sentence of a word detail page aloud.
 */
public interface SentencePlayer {
    void play();
}
