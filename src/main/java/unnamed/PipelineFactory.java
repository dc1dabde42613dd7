/*
 * Pool whose entries come from createSource. Kind 0 yields a StandardPoolEntry and any other kind
 * an AlternatePoolEntry, each bound to this pool.
 */
package unnamed;

public final class PipelineFactory extends Pool {
    public final int kind;

    public PipelineFactory(int i) {
        super(1);
        this.kind = i;
    }

    public final PoolEntry createSource() {
        switch (this.kind) {
            default:
                return new AlternatePoolEntry(this);

            case 0:
                return new StandardPoolEntry(this);
        }
    }
}
