package unnamed;

/**
 * Marker for a value that has not been set yet.
 */
public final class EmptyValue {
    public static final EmptyValue INSTANCE = new EmptyValue();

    private EmptyValue() {
    }
}
