package unnamed;

/**
 * Thread made by NamedThreadFactory when non-blocking threads are asked for; RxJava's blocking
 * operators check for the marker interface and refuse to block on such a thread.
 */
public final class NonBlockingThread extends Thread
        implements io.reactivex.rxjava3.internal.schedulers.NonBlockingThread {
    public NonBlockingThread(Runnable runnable, String name) {
        super(runnable, name);
    }
}
