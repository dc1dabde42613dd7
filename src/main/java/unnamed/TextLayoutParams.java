/*
 * Captures the settings that decide how text is measured and laid out: a TextPaint, a text
 * direction, a break strategy and a hyphenation frequency. equals and hashCode compare individual
 * paint attributes rather than the paint object, so two separate but equivalent paints can match.
 * Some of these comparisons are gated on API level. An instance can be built from raw values or
 * copied from a PrecomputedText.Params.
 */
package unnamed;

import android.os.Build;
import android.os.LocaleList;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class TextLayoutParams {
    public final int breakStrategy;
    public final TextDirectionHeuristic direction;
    public final int hyphenationFrequency;
    public final TextPaint paint;

    public TextLayoutParams(TextPaint paint2, TextDirectionHeuristic textDir, int breakStrategy2, int hyphenationFrequency2) {
        // On API 29 and later the values also go through PrecomputedText.Params.Builder, but nothing from that
        // call is stored; only the four fields below are kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            new android.text.PrecomputedText.Params.Builder(paint2).setBreakStrategy(breakStrategy2).setHyphenationFrequency(hyphenationFrequency2).setTextDirection(textDir).build();
        }
        // The paint is stored by reference, so changing that TextPaint later changes what equals
        // and hashCode see.
        this.paint = paint2;
        this.direction = textDir;
        this.breakStrategy = breakStrategy2;
        this.hyphenationFrequency = hyphenationFrequency2;
    }

    /**
     * PrecomputedText.Params exists only from API 28, so callers of this constructor are already
     * on that level.
     */
    public TextLayoutParams(PrecomputedText.Params params) {
        this.paint = params.getTextPaint();
        this.direction = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TextLayoutParams)) {
            return false;
        }
        TextLayoutParams textLayoutParams = (TextLayoutParams) o;
        // Below API 23, break strategy and hyphenation are skipped. The paint's size, scale, skew
        // and letter spacing are compared as exact floats, font feature settings with the
        // null-safe TextUtils.equals, and flags as ints.
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (this.breakStrategy == textLayoutParams.breakStrategy && this.hyphenationFrequency == textLayoutParams.hyphenationFrequency)) && this.paint.getTextSize() == textLayoutParams.paint.getTextSize() && this.paint.getTextScaleX() == textLayoutParams.paint.getTextScaleX() && this.paint.getTextSkewX() == textLayoutParams.paint.getTextSkewX() && this.paint.getLetterSpacing() == textLayoutParams.paint.getLetterSpacing() && TextUtils.equals(this.paint.getFontFeatureSettings(), textLayoutParams.paint.getFontFeatureSettings()) && this.paint.getFlags() == textLayoutParams.paint.getFlags()) {
            // Locales are compared as a single Locale below API 24 and as a LocaleList from API
            // 24.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                if (!this.paint.getTextLocale().equals(textLayoutParams.paint.getTextLocale())) {
                    return false;
                }
            } else {
                LocaleList textLocales = this.paint.getTextLocales();
                if (!java.util.Objects.equals(textLayoutParams.paint.getTextLocales(), textLocales)) {
                    return false;
                }
            }
            // Typefaces match when both are null or when they are equal.
            if (this.paint.getTypeface() == null) {
                if (textLayoutParams.paint.getTypeface() != null) {
                    return false;
                }
            } else if (!this.paint.getTypeface().equals(textLayoutParams.paint.getTypeface())) {
                return false;
            }
            // Direction heuristics are compared by reference, not by equals.
            if (this.direction == textLayoutParams.direction) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        TextPaint textPaint = this.paint;
        int i = Build.VERSION.SDK_INT;
        // Hashes paint size, scale, skew, letter spacing, flags, locale, typeface and the
        // elegant-height flag together with direction, break strategy and hyphenation; from API 24
        // the LocaleList takes the place of the single Locale.
        if (i >= 24) {
            return Objects.hash(Float.valueOf(textPaint.getTextSize()), Float.valueOf(textPaint.getTextScaleX()), Float.valueOf(textPaint.getTextSkewX()), Float.valueOf(textPaint.getLetterSpacing()), Integer.valueOf(textPaint.getFlags()), textPaint.getTextLocales(), textPaint.getTypeface(), Boolean.valueOf(textPaint.isElegantTextHeight()), this.direction, Integer.valueOf(this.breakStrategy), Integer.valueOf(this.hyphenationFrequency));
        }
        return Objects.hash(Float.valueOf(textPaint.getTextSize()), Float.valueOf(textPaint.getTextScaleX()), Float.valueOf(textPaint.getTextSkewX()), Float.valueOf(textPaint.getLetterSpacing()), Integer.valueOf(textPaint.getFlags()), textPaint.getTextLocale(), textPaint.getTypeface(), Boolean.valueOf(textPaint.isElegantTextHeight()), this.direction, Integer.valueOf(this.breakStrategy), Integer.valueOf(this.hyphenationFrequency));
    }

    @Override
    public final String toString() {
        // Produces a brace-wrapped list such as {textSize=14.0, textScaleX=1.0, ...}, choosing the
        // locale form by API level and adding variation settings only from API 26.
        StringBuilder sb = new StringBuilder("{");
        sb.append("textSize=" + this.paint.getTextSize());
        sb.append(", textScaleX=" + this.paint.getTextScaleX());
        sb.append(", textSkewX=" + this.paint.getTextSkewX());
        sb.append(", letterSpacing=" + this.paint.getLetterSpacing());
        sb.append(", elegantTextHeight=" + this.paint.isElegantTextHeight());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sb.append(", textLocale=" + this.paint.getTextLocales());
        } else {
            sb.append(", textLocale=" + this.paint.getTextLocale());
        }
        sb.append(", typeface=" + this.paint.getTypeface());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            sb.append(", variationSettings=" + this.paint.getFontVariationSettings());
        }
        sb.append(", textDir=" + this.direction);
        sb.append(", breakStrategy=" + this.breakStrategy);
        sb.append(", hyphenationFrequency=" + this.hyphenationFrequency);
        sb.append("}");
        return sb.toString();
    }
}
