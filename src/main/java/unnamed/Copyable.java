/*
 * Base for objects that copy themselves and carry an index, which defaults to -1.
 */
package unnamed;

public abstract class Copyable {
    public int index = -1;

    public abstract Copyable copy();
}
