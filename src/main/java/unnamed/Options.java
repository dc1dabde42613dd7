package unnamed;

/**
 * Says whether a piece of text is supported.
 */
public interface Options {
    boolean isSupported(CharSequence text);
}
