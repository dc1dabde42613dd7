package unnamed;

/**
 * Told which tab of a LearnModeView was tapped: 0 the single learn tab (mode 2), 1 the learn tab
 * and 2 the review tab (mode 1).
 */
public interface LearnModeListener {
    void onTabClick(int tab);
}
