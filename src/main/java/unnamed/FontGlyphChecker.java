/*
 * Asks Paint.hasGlyph whether the paint's typeface has a glyph for the given string.
 */
package unnamed;

import android.graphics.Paint;

import androidx.annotation.NonNull;

public abstract class FontGlyphChecker {

    public static boolean hasGlyph(Paint paint, @NonNull String string) {
        return paint.hasGlyph(string);
    }

}
