/*
 * Concrete SizedBase that only forwards its total to the superclass constructor.
 */
package unnamed;

public final class SizedWrapper extends SizedBase {
    public SizedWrapper(int total) {
        super(total);
    }
}
