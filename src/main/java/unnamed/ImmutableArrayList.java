/*
 * Immutable list over the first length slots of an array, starting at index 0. get checks the
 * index against length rather than the array size. copyInto copies those slots to the front of a
 * target array and returns how many it wrote.
 */
package unnamed;

public final class ImmutableArrayList extends ImmutableListBase {
    /**
     * Shared zero-length instance.
     */
    public static final ImmutableArrayList EMPTY = new ImmutableArrayList(new Object[0], 0);

    public final transient Object[] elements;

    public final transient int length;

    /**
     * The array is stored without copying, so the caller must not change it afterwards.
     */
    public ImmutableArrayList(Object[] elements, int length) {

        this.elements = elements;
        this.length = length;
    }

    @Override
    public final Object[] backingArray() {
        return this.elements;
    }

    @Override
    public final int backingStart() {
        return 0;
    }

    @Override
    public final int backingEnd() {
        return this.length;
    }

    @Override
    public final Object get(int index) {
        HtmlAttributeKeys.checkElementIndex(index, length);
        return this.elements[0 + index];
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final int copyInto(Object[] target) {
        Object[] source = this.elements;
        int count = this.length;
        System.arraycopy(source, 0, target, 0, count);
        return count;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
