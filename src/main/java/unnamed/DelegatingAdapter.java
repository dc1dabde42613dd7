/*
 * Final subclass that passes its config straight to the DelegateBase constructor and adds nothing
 * else.
 */
package unnamed;

public final class DelegatingAdapter extends DelegateBase {
    public DelegatingAdapter(DelegateConfig config) {
        super(config);
    }
}
