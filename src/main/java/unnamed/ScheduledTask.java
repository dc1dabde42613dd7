/*
 * Runnable with a time and a sequence number, ordered so earlier times come first and equal times
 * fall back to sequence; disposed is volatile, so writes to it are visible across threads.
 */
package unnamed;

public final class ScheduledTask implements Comparable {

    public final Runnable runnable;
    public final long time;
    public final int sequence;
    public volatile boolean disposed;

    public ScheduledTask(Runnable runnable, Long time, int sequence) {
        this.runnable = runnable;
        this.time = time;
        this.sequence = sequence;
    }

    // Orders by time, then by sequence number
    @Override
    public final int compareTo(Object o) {
        ScheduledTask other = (ScheduledTask) o;
        int c = Long.compare(time, other.time);
        return c == 0 ? Integer.compare(sequence, other.sequence) : c;
    }
}
