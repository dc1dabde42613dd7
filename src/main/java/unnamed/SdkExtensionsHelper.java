/*
 * Singleton that returns the platform SdkExtensions version for a given extension id, reached
 * through INSTANCE.
 */
package unnamed;

import android.os.ext.SdkExtensions;

public final class SdkExtensionsHelper {
    public static final SdkExtensionsHelper INSTANCE = new SdkExtensionsHelper();

    public final int getVersion(int extension) {
        return SdkExtensions.getExtensionVersion(extension);
    }

}
