/*
 * A concrete WorkRequest that passes its id, spec and tags straight to the WorkManager base class.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

import java.util.Set;
import java.util.UUID;

public final class WorkRequestEntry extends androidx.work.WorkRequest {
    public WorkRequestEntry(
            UUID workSpecId, WorkSpec workSpec, Set tags) {
        super(workSpecId, workSpec, tags);
    }
}
