/*
 * Holds seven untyped values fixed at construction; callers cast each field back to the type they
 * stored, and field order is the only link between a value and its meaning.
 */
package unnamed;

/**
 * Seven values kept together, in order.
 */
public final class ValueGroup {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    public ValueGroup(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }
}
