package core;

/**
 * The old feedback screen's binding to GetFeedBackService.
 */
public final class FeedbackServiceConnection extends unnamed.FeedbackServiceConnection {
    public final int kind;

    public FeedbackServiceConnection(int kind) {
        this.kind = kind;
    }
}
