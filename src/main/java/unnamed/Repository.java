package unnamed;

/**
 * A source of data handed to an AppComponent.
 */
public class Repository {
}
