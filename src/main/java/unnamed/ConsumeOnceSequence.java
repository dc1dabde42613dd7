package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class ConsumeOnceSequence implements ItemSequence {
    public final AtomicReference sequence;

    public ConsumeOnceSequence(ItemSequence sequence) {
        this.sequence = new AtomicReference<>(sequence);
    }

    @Override
    public final Iterator iterator() {
        ItemSequence seq = (ItemSequence) sequence.getAndSet(null);
        if (seq != null) {
            return seq.iterator();
        }
        Logger.failWithMessage("This sequence can be consumed only once.");
        return null;
    }
}
