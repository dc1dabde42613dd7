package unnamed;

/**
 * Host whose manager is told about changes (TaskHolder.notifyHost).
 */
public final class HostController {
    public final Manager manager;

    public HostController(Manager manager) {
        this.manager = manager;
    }

    /** Passes a change on to whatever the host manages. */
    public interface Manager {
        void dispatchChange();
    }
}
