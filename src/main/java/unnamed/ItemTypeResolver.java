/*
 * Extends ViewTypeBase with one method that maps an int to another int.
 */
package unnamed;

public interface ItemTypeResolver extends ViewTypeBase {
    public int resolveType(int value);
}
