package unnamed;

import android.content.res.Configuration;
import android.os.LocaleList;

public abstract class LocaleUtils {

	public static void mergeLocales(
			Configuration currentConfig,
			Configuration config,
			Configuration merged
	) {
		final LocaleList currentLocales = currentConfig.getLocales();
		final LocaleList newLocales = config.getLocales();
		// Locales are copied only when they differ. The legacy locale field is updated alongside
		// setLocales so both agree.
		if (!AndroidCompat.localeListEquals(newLocales, currentLocales)) {
			merged.setLocales(newLocales);
			merged.locale = config.locale;
		}
	}

	public static tr0 localeOf(
			final Configuration config) {
		// Goes through the comma-separated BCP 47 tag string, so the locale order is kept.
		return tr0.b(config.getLocales().toLanguageTags());
	}

	public static void setDefaultLocale(final tr0 locale) {
		// Changes the process-wide default LocaleList, not just one configuration.
		LocaleList.setDefault(LocaleList.forLanguageTags(locale.a.a()));
	}

	public static void applyLocale(
			final Configuration config,
			final tr0 locale
	) {
		config.setLocales(LocaleList.forLanguageTags(locale.a.a()));
	}
}
