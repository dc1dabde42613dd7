/*
 * Single-method contract; each implementer decides what cancel stops.
 */
package unnamed;

public interface DialogHelper {
    void cancel();

}
