/*
 * Chains work requests: the single-request then wraps its request in a one-element list for the
 * list form, and combine delegates to the first chainable's combineInternal, passing the whole
 * list, so an empty list throws.
 */
package unnamed;

import androidx.work.OneTimeWorkRequest;

import java.util.Collections;
import java.util.List;

public abstract class ChainableTask {
    public abstract ChainableTask then(List wrList);
    public final ChainableTask then(OneTimeWorkRequest wr) {
        return then(Collections.singletonList(wr));
    }
    public abstract ChainableTask combineInternal(List next);
    public static ChainableTask combine(List<ChainableTask> chainables) {
        return chainables.get(0).combineInternal(chainables);
    }
}
