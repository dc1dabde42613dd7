/*
 * Deferred action on a tooltip handler: kind 0 calls show with false, and any other kind hides the
 * tooltip.
 */
package unnamed;

public final class DelayedTask implements Runnable {
    public final int kind;
    public final TooltipHandler owner;

    public DelayedTask(TooltipHandler owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.show(false);
                break;
            default:
                this.owner.hide();
        }
    }
}
