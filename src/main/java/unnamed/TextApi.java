/*
 * Static forwarders to PrecomputedText, ICU digit symbols and TextView text-metric calls, putting
 * these newer APIs behind one class.
 */
package unnamed;

import android.icu.text.DecimalFormatSymbols;
import android.text.PrecomputedText;
import android.widget.TextView;

public abstract class TextApi {

	public static CharSequence asCharSequence(PrecomputedText precomputed) {
		// Returns the same object, since PrecomputedText already implements CharSequence.
		return precomputed;
	}

	public static String[] getDigitStrings(DecimalFormatSymbols dfs) {
		return dfs.getDigitStrings();
	}

	public static PrecomputedText.Params getTextMetricsParams(TextView view) {
		return view.getTextMetricsParams();
	}

	public static void setFirstBaselineToTopHeight(TextView view, int firstBaselineToTopHeight) {
		view.setFirstBaselineToTopHeight(firstBaselineToTopHeight);
	}
}
