package unnamed;

/**
 * Delayed steps of the home schoolmate animation posted by SchoolmateRefreshTask: kind 1 shows the
 * next walk frame (message 3), kind 0 ends the walk and shows the still image (message 2).
 */
public final class DelayedAvatarTask implements Runnable {
    public final SchoolmateRefreshTask task;
    public final int kind;

    public DelayedAvatarTask(SchoolmateRefreshTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MainFragment fragment = task.owner;
        if (kind == 1) {
            fragment.handler.sendEmptyMessage(3);
        } else {
            fragment.walking = false;
            fragment.handler.sendEmptyMessage(2);
        }
    }
}
