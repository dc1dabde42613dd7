package unnamed;

public final class DelayedRunnable implements Runnable {
	public final w52 worker;
	public final Runnable task;
	public final long deadline;

	public DelayedRunnable(final Runnable runnable, final w52 worker, final long deadline) {
		this.task = runnable;
		this.worker = worker;
		this.deadline = deadline;
	}

	@Override
	public final void run() {
		// worker.h is checked before sleeping and again after, so a task whose worker flips h
		// during the sleep never runs.
		if (!this.worker.h) {
			final long now = System.currentTimeMillis();
			final long deadline = this.deadline;
			// The deadline is in currentTimeMillis terms. A deadline already passed runs the task
			// with no sleep.
			if (deadline > now) {
				try {
					Thread.sleep(deadline - now);
				} catch (final InterruptedException interruptedException) {
					// Restores the interrupt flag, reports the exception, and drops the task.
					Thread.currentThread().interrupt();
					w62.D(interruptedException);
					return;
				}
			}
			if (!this.worker.h) {
				this.task.run();
			}
		}
	}
}
