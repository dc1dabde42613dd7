/*
 * A shape drawable that draws a text label and carries a marker on its bottom edge, shifting the
 * whole badge sideways to keep it within anchorRect. getTextOffsetX computes that shift. draw
 * applies the shift, and onBoundsChange gives its negation to the edge treatment so the marker
 * moves the opposite way. The edge is rebuilt only in onBoundsChange, so changing anchorRect or
 * the margins alone leaves the marker in place until the bounds change. Intrinsic size follows the
 * text measured by textHelper, with minWidth and minHeight as lower limits.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

public final class TextBadgeDrawable extends MaterialShapeDrawable implements TextDrawableDelegate {
    public int anchorMargin;
    public int anchorOffset;
    public final Rect anchorRect;
    public int edgeSize;
    public int horizontalPadding;
    public final Paint.FontMetrics fontMetrics;
    public final TextCallback textCallback;
    public final Context context;
    public float scaleX;
    public float scaleY;
    public CharSequence text;
    public float pivotYFraction;
    public float alphaValue;
    public final TextDrawableHelper textHelper;
    public int minWidth;
    public int minHeight;

    public TextBadgeDrawable(Context context, int defStyleRes) {
        super(context, null, 0, defStyleRes);
        this.fontMetrics = new Paint.FontMetrics();
        this.anchorRect = new Rect();
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.pivotYFraction = 0.5f;
        this.alphaValue = 1.0f;
        this.context = context;
        this.textHelper = new TextDrawableHelper(this);
        this.textCallback = new TextCallback(this, 3);
        // Setting the density makes text measurement follow the screen density.
        this.textHelper.textPaint.density = context.getResources().getDisplayMetrics().density;
        // Center alignment makes the x passed to drawText in draw the horizontal middle of the
        // text.
        this.textHelper.textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Gives a negative shift when the right edge, plus anchorMargin and anchorOffset, would pass
     * anchorRect.right, and a positive one when the left edge would pass anchorRect.left;
     * otherwise 0. With anchorRect.right 100, bounds right 110, margin 4 and offset 0, the result
     * is -14. The right side is checked first and wins if both overflow.
     */
    public float getTextOffsetX() {
        int offset;
        if (this.anchorRect.right - getBounds().right - this.anchorMargin - this.anchorOffset < 0) {
            offset = (this.anchorRect.right - getBounds().right) - this.anchorMargin;
            int i = this.anchorOffset;
            return offset - i;
        } else if ((this.anchorRect.left - getBounds().left) - this.anchorMargin + this.anchorOffset > 0) {
            offset = (this.anchorRect.left - getBounds().left) - this.anchorMargin;
            int i2 = this.anchorOffset;
            return offset + i2;
        } else {
            return 0.0f;
        }
    }

    public OffsetEdgeTreatment getEdgeTreatment() {
        float negOffsetFromX = -getTextOffsetX();
        // Half the width left after the marker's diagonal span: width 100 and edgeSize 10 give
        // (100 - 14.14) / 2 = 42.93, the clamp range for the marker offset.
        float maxOffset = (float) (getBounds().width() - (this.edgeSize * Math.sqrt(2.0d))) / 2.0f;
        return new OffsetEdgeTreatment(new MarkerEdgeTreatment(this.edgeSize), Math.min(Math.max(negOffsetFromX, -maxOffset), maxOffset));
    }

    @Override
    public int getIntrinsicWidth() {
        // A null text measures as zero width.
        float textWidth = this.text == null ? 0.0f : this.textHelper.getTextWidth(this.text.toString());
        // Padding 8 and text width 30 give 46, raised to minWidth if that is larger; the cast
        // drops any fraction.
        return (int) Math.max((this.horizontalPadding * 2) + textWidth, this.minWidth);
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) Math.max(this.textHelper.textPaint.getTextSize(), this.minHeight);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        ShapeAppearanceBuilder builder = this.drawableState.shapeAppearanceModel.toBuilder();
        builder.bottomEdge = getEdgeTreatment();
        setShapeAppearanceModel(builder.build());
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        float offsetX = getTextOffsetX();
        // Moves drawing up by edgeSize times (√2 - 1), about 4.14 for edgeSize 10.
        float offsetY = (float) -((this.edgeSize * Math.sqrt(2.0d)) - this.edgeSize);
        // Scaling is set before the translation, pivoting on the horizontal center and at
        // pivotYFraction of the height, which is 0.5 by default.
        canvas.scale(this.scaleX, this.scaleY, getBounds().left + (getBounds().width() * 0.5f), getBounds().top + (getBounds().height() * this.pivotYFraction));
        canvas.translate(offsetX, offsetY);
        super.draw(canvas);
        if (this.text != null) {
            Rect bounds = getBounds();
            float centerY = bounds.centerY();
            this.textHelper.textPaint.getFontMetrics(this.fontMetrics);
            Paint.FontMetrics fontMetrics = this.fontMetrics;
            // Ascent is negative, so subtracting half of descent plus ascent moves the baseline
            // down to center the glyphs; centerY 50, ascent -20 and descent 6 give 57.
            int centerY2 = (int) (centerY - ((fontMetrics.descent + fontMetrics.ascent) / 2.0f));
            TextDrawableHelper helper = this.textHelper;
            if (helper.textAppearance != null) {
                helper.textPaint.drawableState = getState();
                TextAppearance textAppearance = helper.textAppearance;
                TextPaint textPaint = helper.textPaint;
                TextAppearanceConfig fontCallback = helper.fontCallback;
                textAppearance.updateDrawState(this.context, textPaint, fontCallback);
                // Alpha is set after updateDrawState and only when a text appearance exists;
                // alphaValue 0 to 1 maps to 0 to 255.
                this.textHelper.textPaint.setAlpha((int) (this.alphaValue * 255.0f));
            }
            CharSequence charSequence = this.text;
            canvas.drawText(charSequence, 0, charSequence.length(), bounds.centerX(), centerY2, this.textHelper.textPaint);
        }
        // Undoes both the scale and the translation applied above.
        canvas.restore();
    }
}
