package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Kind 0 posts to a main-looper Handler. Kind 1 wraps each task and hands it to the given
 * ExecutorService. Kind 2 posts through a Handler on the main looper.
 */
public final class PostingExecutor implements Executor {
    public final int kind;
    public final Object target;

    public PostingExecutor(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                Handler scheduler = new Handler(Looper.getMainLooper());
                Looper.getMainLooper();
                this.target = scheduler;
                break;
            default:
                // Every kind except 2 gets a plain main-looper Handler.
                this.target = new Handler(Looper.getMainLooper());
        }
    }

    public PostingExecutor(ExecutorService executor) {
        this.kind = 1;
        this.target = executor;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                ((Handler) this.target).post(runnable);
                break;
            case 1:
                ((Executor) this.target).execute(new BackgroundRunnable(1, runnable));
                break;
            default:
                ((Handler) this.target).post(runnable);
        }
    }
}
