package unnamed;

/**
 * Accepts one value.
 */
public interface Consumer {
    void accept(Object value);
}
