package unnamed;

/**
 * Binds a data store to its helper.
 */
public final class StoreBinding {
    public final DataStore store;
    public final KeyboardHelper helper;

    public StoreBinding(DataStore store, KeyboardHelper helper) {
        this.store = store;
        this.helper = helper;
    }
}
