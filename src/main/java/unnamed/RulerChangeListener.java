package unnamed;

/**
 * Told which letter the A-Z ruler is on ("cancel_ruler" when the finger is lifted).
 */
public interface RulerChangeListener {
    void onRulerChange(String letter);
}
