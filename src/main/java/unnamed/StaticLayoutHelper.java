/*
 * Thin static helpers that pass a maximum line count or a truncation mode straight through to a
 * StaticLayout.Builder.
 */
package unnamed;

import android.text.StaticLayout;
import android.text.TextUtils;

public abstract class StaticLayoutHelper {
    public static void applyMaxLines(StaticLayout.Builder builder, int maxLines) {
        builder.setMaxLines(maxLines);
    }

    public static void applyEllipsize(StaticLayout.Builder builder, TextUtils.TruncateAt truncateAt) {
        builder.setEllipsize(truncateAt);
    }
}
