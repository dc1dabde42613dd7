package unnamed;

/**
 * Posted to a word detail card: expands its app bar once the (possibly recycled) view is laid out.
 */
public final class AppBarExpandRunnable implements Runnable {
    public final SearchHolder holder;

    public AppBarExpandRunnable(SearchHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        holder.appBarLayout.setExpanded(true);
    }
}
