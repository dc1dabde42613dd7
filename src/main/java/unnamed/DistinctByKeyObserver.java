/*
 * Passes a value downstream only when its key from keySelector differs from the previous value's
 * key, dropping consecutive repeats; keys a, a, b, a let the first, third and fourth values
 * through. onNext filters in sourceMode 0, while in other modes it forwards everything and poll
 * does the filtering.
 */
package unnamed;

import java.util.Objects;

public final class DistinctByKeyObserver extends BasicFuseableObserver {
    public boolean hasValue;
    public Object lastKey;
    public final Mapper keySelector;

    public DistinctByKeyObserver(Observer downstream, Mapper keySelector, lf collectionProducer) {
        super(downstream);
        this.keySelector = keySelector;
    }

    @Override
    public final void onNext(Object value) {
        if (!done) {
            if (sourceMode == 0) {
                boolean distinct;
                try {
                    Object key = keySelector.apply(value);
                    if (hasValue) {
                        // Despite its name, distinct is true when the key equals the last one,
                        // which drops the value; lastKey moves on either way.
                        distinct = Objects.equals(lastKey, key);
                        lastKey = key;
                        if (distinct) {
                            return;
                        }
                    } else {
                        hasValue = true;
                        lastKey = key;
                    }
                } catch (Throwable ex) {
                    fail(ex);
                    return;
                }
                downstream.onNext(value);
            } else {
                downstream.onNext(value);
            }
        }
    }

    @Override
    public final Object poll() {
        for (;;) {
            Object v = g.poll();
            if (v == null) {
                return null;
            }
            Object key = keySelector.apply(v);
            if (!hasValue) {
                hasValue = true;
                lastKey = key;
                return v;
            }
            if (!Objects.equals(lastKey, key)) {
                lastKey = key;
                return v;
            }
            // A repeated key is skipped and the loop polls again, returning null only once the
            // source is empty.
            lastKey = key;
        }
    }
}
