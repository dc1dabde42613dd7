package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the named low-priority worker threads (TaskThread kind 1); with strictMode set, network
 * access on them kills the process.
 */
public final class ThreadConfig implements ThreadFactory {
    public final String name;
    public final boolean strictMode;
    public int threadNum;

    public ThreadConfig(String name, boolean strictMode) {
        this.name = name;
        this.strictMode = strictMode;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new TaskThread(this, runnable, "glide-" + name + "-thread-" + threadNum++);
    }
}
