package unnamed;

/**
 * Something whose visibility can be set, such as a view wrapper.
 */
public interface VisibilityTarget {
    void setVisibility(int visibility);
}
