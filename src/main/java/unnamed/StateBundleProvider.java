/*
 * Supplies a Bundle chosen by kind. Kind 0 saves a ComponentActivity's result registry: request
 * codes and keys from keyToRequestCode, the launched keys, and a copy of the pending results. Kind
 * 1 loops on a static check of a FragmentActivity until it is false, sends ON_STOP, then returns
 * an empty Bundle. Any other kind delegates to the owner.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

public final class StateBundleProvider implements BundleProvider {
    public final int kind;
    public final Object owner;

    public StateBundleProvider(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Bundle getBundle() {
        switch (kind) {
            default:
                return ((androidx.fragment.app.d) owner).Y();
            case 0:
                int i = ComponentActivity.w;
                ComponentActivity componentActivity = (ComponentActivity) owner;
                Bundle bundle = new Bundle();
                ResultRegistry activityResultRegistry = componentActivity.m;
                // The map's values and keys are copied into new lists, so the saved Bundle does
                // not depend on the live map.
                bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList<>(activityResultRegistry.keyToRequestCode.values()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList<>(activityResultRegistry.keyToRequestCode.keySet()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList<>(activityResultRegistry.launchedKeys));
                // The pending results are copied into a new Bundle, so later changes to the
                // registry leave this snapshot as it was.
                bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", (Bundle) new Bundle(activityResultRegistry.pendingResults));
                return bundle;
            case 1:
                int n = FragmentActivity.C;
                FragmentActivity fragmentActivity = (AppCompatActivity) owner;
                // The condition is run again on each pass; the empty body only repeats it until it
                // returns false.
                while (FragmentActivity.o(fragmentActivity.n())) {
                }
                fragmentActivity.y.e(LifecycleEvent.ON_STOP);
                return new Bundle();
        }
    }
}
