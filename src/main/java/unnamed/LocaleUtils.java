/*
 * Converts locale settings between Configuration, the platform LocaleList and LocaleListCompat by
 * passing language-tag strings between them.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.LocaleList;
import androidx.core.os.LocaleListCompat;

public abstract class LocaleUtils {

	public static void mergeLocales(
			Configuration currentConfig,
			Configuration config,
			Configuration merged
	) {
		final LocaleList currentLocales = currentConfig.getLocales();
		final LocaleList newLocales = config.getLocales();
		// Merged is written only when the locale lists differ; the legacy locale field is copied
		// alongside so both stay in step.
		if (!AndroidCompat.localeListEquals(newLocales, currentLocales)) {
			merged.setLocales(newLocales);
			merged.locale = config.locale;
		}
	}

	public static LocaleListCompat localeOf(
			final Configuration config) {
		return LocaleListCompat.forLanguageTags(config.getLocales().toLanguageTags());
	}

	public static void setDefaultLocale(final LocaleListCompat locale) {
		// Changes the process-wide default list, not just one Configuration.
		LocaleList.setDefault(LocaleList.forLanguageTags(locale.toLanguageTags()));
	}

	public static void applyLocale(
			final Configuration config,
			final LocaleListCompat locale
	) {
		config.setLocales(LocaleList.forLanguageTags(locale.toLanguageTags()));
	}
}
