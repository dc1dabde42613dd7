/*
 * Callback that delivers a DataResult together with its Visitor source.
 */
package unnamed;

public interface DataResultCallback {
    void handleResult(Visitor javabeansource, DataResult javabeanmultidata);
}
