package unnamed;

import android.os.IInterface;

/**
 * Interface for IPC among androidx.room instances.
 */
public interface MultiInstanceInvalidation extends IInterface {
    /**
     * Evaluates to "androidx.room.IMultiInstanceInvalidationService", the Binder interface
     * descriptor.
     */
    String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');

}
