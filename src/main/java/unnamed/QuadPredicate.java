/*
 * Callback that tests a match context against three objects and returns a boolean.
 */
package unnamed;

public interface QuadPredicate {
    boolean matches2(MatchContext context, Object first, Object second, Object third);
}
