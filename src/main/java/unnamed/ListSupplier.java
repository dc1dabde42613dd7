/*
 * Kotlin zero-argument lambda that returns the list given at construction; both mode branches
 * return that same list, so mode never changes the result.
 */
package unnamed;

import java.util.List;

public final class ListSupplier
        extends kotlin.jvm.internal.Lambda
        implements SupplierFn {

    public final int mode;
    public final List items;

    public ListSupplier(int mode, List items) {
        super(0);

        this.mode = mode;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return items;
            default:
                return items;
        }
    }

}
