/*
 * Static helper that registers activity lifecycle callbacks on a given activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

public abstract class ActivityLifecycleKt {
    public static final void registerActivityCallbacks(Activity $this_registerActivityCallbacks, Application.ActivityLifecycleCallbacks callback) {
        // Each getClass call throws NullPointerException at once if its argument is null, before
        // anything is registered.
        $this_registerActivityCallbacks.getClass();
        callback.getClass();
        $this_registerActivityCallbacks.registerActivityLifecycleCallbacks(callback);
    }
}
