package unnamed;

import android.content.Context;

/**
 * Density conversions.
 */
public final class DisplayUtils {

    /** dp to whole pixels for the context's display, rounded to nearest. */
    public static int dpToPx(float dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Same conversion as dpToPx. */
    public static int dp2px(float dp, Context context) {
        return dpToPx(dp, context);
    }
}
