/*
 * Abstract base whose no-argument constructor passes a new WindowInsetsCompat to the other
 * constructor; subclasses supply session creation and attach/detach handling.
 */
package unnamed;

public abstract class AbstractDispatcher {

    public AbstractDispatcher() {
        this(new WindowInsetsCompat());
    }

    public AbstractDispatcher(WindowInsetsCompat insets) {

    }

    public abstract WindowInsetsCompat createSession();

    public final void start() {

    }

    public abstract void onAttach(InsetsValue value);

    public abstract void onDetach(InsetsValue value);


}
