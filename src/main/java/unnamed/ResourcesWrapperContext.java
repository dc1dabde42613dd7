/*
 * Offers a check that throws IllegalStateException, naming the actual class, when a context's
 * resources are not an AppResourcesWrapper.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

public abstract class ResourcesWrapperContext extends ContextWrapper {
    protected ResourcesWrapperContext() {
        // A null base means delegated calls fail until a base is attached.
        super(null);
    }

    public static final Object PLACEHOLDER = null;


    public static void checkResourcesWrapped(Context base) {
        if (!(base.getResources() instanceof AppResourcesWrapper)) {
            throw new IllegalStateException(
                    "Resources are not wrapped: " + base.getResources().getClass().getName());
        }
    }
}
