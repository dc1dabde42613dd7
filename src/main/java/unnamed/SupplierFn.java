package unnamed;

/**
 * A function without arguments; invoke() runs it and returns its result (null when it has none).
 */
public interface SupplierFn {
    Object invoke();
}
