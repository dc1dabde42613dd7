/*
 * Value source that never reports failure and always returns the holder given to its constructor.
 */
package unnamed;

public final class FixedValueSource
        implements ValueSource {
    public final ValueHolder value;

    public FixedValueSource(ValueHolder value) {
        this.value = value;
    }

    @Override
    public final boolean isFailed() {
        return false;
    }

    @Override
    public final ValueHolder getValue() {
        return value;
    }
}
