package unnamed;

/**
 * A store of data handed to a StoreBinding.
 */
public class DataStore {
}
