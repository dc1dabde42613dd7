/*
 * Contract for a function that combines two object arguments into one object result.
 */
package unnamed;

public interface BinaryFunction {
    Object apply(Object first, Object second);
}
