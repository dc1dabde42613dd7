/*
 * Changes the text paint by style code, identically for drawing and for measuring so the layout
 * matches what is drawn. Style 1 sets fake bold, 0 applies a −0.25 skew, and 2 or any other value
 * shrinks the text to 75% and shifts it off the baseline.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class StyledTextSpan extends MetricAffectingSpan {
    public final int style;

    public StyledTextSpan(int style) {
        super();
        this.style = style;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        switch (style) {
            case 1:
                tp.setFakeBoldText(true);
                break;
            case 0:
                tp.setTextSkewX(-0.25F);
                break;
            case 2:
                tp.setTextSize(tp.getTextSize() * 0.75F);
                // ascent() is negative and is read after shrinking, so subtracting half of it
                // increases baselineShift and moves the text down. Example: an ascent of −12 adds
                // 6.
                tp.baselineShift = tp.baselineShift - (int) (tp.ascent() / 2.0F);
                break;
            default:
                tp.setTextSize(tp.getTextSize() * 0.75F);
                // Adding half the ascent moves the text up instead; an ascent of −12 subtracts 6.
                tp.baselineShift = tp.baselineShift + (int) (tp.ascent() / 2.0F);
        }
    }

    @Override
    public void updateMeasureState(TextPaint tp) {
        switch (style) {
            case 1:
                tp.setFakeBoldText(true);
                break;
            case 0:
                tp.setTextSkewX(-0.25F);
                break;
            case 2:
                tp.setTextSize(tp.getTextSize() * 0.75F);
                tp.baselineShift = tp.baselineShift - (int) (tp.ascent() / 2.0F);
                break;
            default:
                tp.setTextSize(tp.getTextSize() * 0.75F);
                tp.baselineShift = tp.baselineShift + (int) (tp.ascent() / 2.0F);
        }
    }
}
