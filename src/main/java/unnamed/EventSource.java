package unnamed;

/**
 * A source of events handed to an AppComponent.
 */
public class EventSource {
}
