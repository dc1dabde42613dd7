package unnamed;

/**
 * Main-thread progress report of a download. Kind 6: the book package of the plan settings
 * (TaggedHolder's secondary is the LearnBookController), progress in percent.
 */
public final class ProgressRunnable implements Runnable {
    public final TaggedHolder holder;
    public final int progress;
    public final int kind;

    public ProgressRunnable(TaggedHolder holder, int progress, int kind) {
        this.holder = holder;
        this.progress = progress;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 6) {
            ((LearnBookController) holder.secondary).showProgress(progress);
        }
    }
}
