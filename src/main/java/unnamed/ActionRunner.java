package unnamed;

/**
 * An action run from a click (DispatchingClickListener code 1).
 */
public interface ActionRunner {
    void perform();
}
