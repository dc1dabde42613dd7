/*
 * Static helpers that read a Configuration's LocaleList and set it from a LocaleListCompat.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.LocaleList;

public abstract class LocaleConfigHelper {
    public static LocaleList getLocales(Configuration configuration) {
        return configuration.getLocales();
    }

    // Corresponds to Configuration.setLocales(LocaleList)
    public static void setLocales(Configuration configuration, androidx.core.os.LocaleListCompat provider) {
        // unwrap returns an Object, so it is cast to the platform LocaleList before being set.
        configuration.setLocales((LocaleList) provider.unwrap());
    }
}
