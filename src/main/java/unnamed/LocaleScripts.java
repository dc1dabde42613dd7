/*
 * Returns the given locale's script subtag by calling Locale.getScript.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Locale;

public abstract class LocaleScripts {

    @NonNull
    public static String getScript(@NonNull Locale locale) {
        return locale.getScript();
    }

}
