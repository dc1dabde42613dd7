/*
 * Kotlin Sequence wrapper that hands out its inner sequence's iterator at most once.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.sequences.Sequence;

public final class ConsumeOnceSequence implements Sequence {
    public final AtomicReference sequence;

    public ConsumeOnceSequence(Sequence sequence) {
        this.sequence = new AtomicReference<>(sequence);
    }

    @Override
    public final Iterator iterator() {
        // The atomic getAndSet(null) lets only the first caller, across threads too, take the
        // iterator; later calls go to Logger.stateError and return null.
        Sequence seq = (Sequence) sequence.getAndSet(null);
        if (seq != null) {
            return seq.iterator();
        }
        Logger.stateError("This sequence can be consumed only once.");
        return null;
    }
}
