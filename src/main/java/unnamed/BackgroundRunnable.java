package unnamed;

/**
 * Runs a task either at background thread priority (mode 0) or with its exceptions logged.
 */
public final class BackgroundRunnable implements Runnable {

	public final Runnable task;

	public final int mode;

	public BackgroundRunnable(int mode, Runnable first) {
		this.mode = mode; this.task = first;
	}

	@Override
	public final void run() {
		switch (this.mode) {
		case 0:
			// The priority is set on the current thread and is not restored once the task
			// finishes.
			android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
			task.run();
			break;
		default:
			// Only Exception is caught here; Errors propagate, and mode 0 catches nothing.
			try {
				task.run();
			}
			catch (final Exception ex) {
				android.util.Log.e("Executor", "Background execution failure.", ex);
			}
			break;
		}
	}
}
