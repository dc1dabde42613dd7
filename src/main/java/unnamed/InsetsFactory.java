/*
 * Creates an android.graphics.Insets from left, top, right and bottom by calling Insets.of.
 */
package unnamed;

import android.graphics.Insets;

import androidx.annotation.NonNull;

public abstract class InsetsFactory {

    @NonNull
    public static Insets of(int left, int top, int right, int bottom) {
        return Insets.of(left, top, right, bottom);
    }

}
