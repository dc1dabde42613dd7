/*
 * Abstract BaseFragment subclass adding nothing beyond a public no-argument constructor.
 */
package unnamed;

public abstract class AbstractBaseFragment extends BaseFragment {

    public AbstractBaseFragment() {
    }
}
