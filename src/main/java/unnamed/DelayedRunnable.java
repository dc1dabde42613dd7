/*
 * Runs a task no earlier than an absolute wall-clock deadline in milliseconds by sleeping the
 * current thread. The task is skipped if the worker is disposed before or after the wait.
 */
package unnamed;

public final class DelayedRunnable implements Runnable {
	public final io.reactivex.rxjava3.core.Scheduler.Worker worker;
	public final Runnable task;
	public final long deadline;

	public DelayedRunnable(final Runnable runnable, final io.reactivex.rxjava3.core.Scheduler.Worker worker, final long deadline) {
		this.task = runnable;
		this.worker = worker;
		this.deadline = deadline;
	}

	@Override
	public final void run() {
		if (!this.worker.isDisposed()) {
			final long now = System.currentTimeMillis();
			final long deadline = this.deadline;
			if (deadline > now) {
				try {
					Thread.sleep(deadline - now);
				} catch (final InterruptedException interruptedException) {
					// Restore the interrupt flag and report the error; the task is not run.
					Thread.currentThread().interrupt();
					io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(interruptedException);
					return;
				}
			}
			if (!this.worker.isDisposed()) {
				this.task.run();
			}
		}
	}
}
