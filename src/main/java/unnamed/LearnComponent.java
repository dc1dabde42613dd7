package unnamed;

/**
 * Type of LearnActivity.learnComponent; no caller uses any member of it.
 */
public final class LearnComponent {
}
