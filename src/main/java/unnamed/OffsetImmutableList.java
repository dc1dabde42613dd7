/*
 * Presents every second slot of a shared array, starting at offset, as a read-only list of length
 * elements.
 */
package unnamed;

import java.util.Objects;

public final class OffsetImmutableList extends BaseImmutableList {
    public final transient Object[] values;
    public final transient int offset;
    public final transient int length;

    public OffsetImmutableList(int offset2, int length2, Object[] values2) {
        this.values = values2;
        this.offset = offset2;
        this.length = length2;
    }

    @Override
    public final Object get(int index) {
        Preferences.checkIndex(index, this.length);
        // Element i sits at 2*i + offset, so with offset 1, index 0 reads slot 1 and index 2 reads
        // slot 5; a null slot throws NullPointerException.
        Object obj = this.values[(index + index) + this.offset];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override // java.util.List, java.util.Collection
    public final int size() {
        return this.length;
    }
}
