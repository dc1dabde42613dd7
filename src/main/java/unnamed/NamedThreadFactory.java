/*
 * Creates daemon threads with a fixed priority, named from a prefix plus a running count. The
 * factory is itself the AtomicLong counter, so names stay unique even with concurrent callers:
 * prefix "io" gives "io-1", then "io-2". When requireNonBlocking is set, it makes
 * NonBlockingThread instances instead of plain threads.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory extends AtomicLong implements ThreadFactory {
    private static final long serialVersionUID = -7789753024099756196L;

    public final String prefix;
    public final int priority;
    public final boolean requireNonBlocking;

    public NamedThreadFactory(String prefix) {
        this(prefix, Thread.NORM_PRIORITY, false);
    }

    public NamedThreadFactory(String prefix, int priority, boolean requireNonBlocking) {
        this.prefix = prefix;
        this.priority = priority;
        this.requireNonBlocking = requireNonBlocking;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        String name = this.prefix + '-' + incrementAndGet();
        Thread thread;
        if (this.requireNonBlocking)
            thread = new NonBlockingThread(runnable, name);
        else
            thread = new Thread(runnable, name);
        thread.setPriority(this.priority);
        // Daemon threads do not keep the JVM running.
        thread.setDaemon(true);
        return thread;
    }

    @Override
    public final String toString() {
        return "RxThreadFactory[" + this.prefix + "]";
    }
}
