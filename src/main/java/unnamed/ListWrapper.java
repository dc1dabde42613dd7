/*
 * Concrete ListSourceWrapper that only passes its list to the superclass constructor.
 */
package unnamed;

public final class ListWrapper extends ListSourceWrapper {
    public ListWrapper(ListSource list) {
        super(list);

    }

}
