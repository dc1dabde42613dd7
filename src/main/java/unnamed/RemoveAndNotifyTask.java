/*
 * Takes a batch out of the owner's pendingBatches while holding the owner's lock, then processes
 * it with the owner's context after releasing the lock.
 */
package unnamed;

import java.util.Collection;

public final class RemoveAndNotifyTask implements Runnable {

    public final int mode;
    public final BatchProcessor owner;
    public final Collection collection;

    public RemoveAndNotifyTask(BatchProcessor owner, Collection collection, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.collection = collection;
    }

    private void removeAndNotify() {
        synchronized(this.owner) {
            this.owner.pendingBatches.remove(this.collection);
        }
        this.owner.process(this.collection, this.owner.context);
    }

    @Override
    public final void run() {
        // Every mode value does the same removal and processing.
        switch(this.mode) {
            case 0: {
                this.removeAndNotify();
                break;
            }
            default: {
                synchronized(this.owner) {
                    this.owner.pendingBatches.remove(this.collection);
                }
                this.owner.process(this.collection, this.owner.context);
            }
        }
    }
}
