package unnamed;

/**
 * Told which choice the rate screen got: 1 feedback, 2 rate with stars.
 */
public interface RateStarListener {
    void onRate(int choice);
}
