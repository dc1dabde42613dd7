/*
 * Groups seven dependencies in final fields. The constructor stores each argument as given, with
 * no null checks.
 */
package unnamed;

/**
 * Holds the four repositories, two event sources and the helper it was built from.
 */
public final class AppComponent {
    public final Repository first;
    public final Repository second;
    public final Repository third;
    public final Repository fourth;
    public final EventSource firstSource;
    public final EventSource secondSource;
    public final KeyboardHelper helper;

    /**
     * Arguments are matched only by position, so two same-typed Repository or EventSource
     * arguments can be swapped without a compile error.
     */
    public AppComponent(Repository first, Repository second, Repository third, Repository fourth, EventSource firstSource, EventSource secondSource, KeyboardHelper helper) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.firstSource = firstSource;
        this.secondSource = secondSource;
        this.helper = helper;
    }
}
