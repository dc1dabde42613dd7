/*
 * Draws a decoration in a text line's leading margin, with mode choosing between two styles. Mode
 * 0 reserves sourceWidth of indent and fills a block offset from x by height. Any other mode
 * reserves no indent and fills a thin horizontal band through the line's vertical centre, running
 * from x to the canvas edge in the text direction. Both modes copy the line's paint into a shared
 * Paint and pass its colour through ColorUtils.b with 25 before filling.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public final class DecorationMarginSpan implements LeadingMarginSpan {
    public final SampleSize style;
    public final Rect rect;
    public final int mode;
    public final Paint paint;

    public DecorationMarginSpan(SampleSize chipDrawable, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                // Both branches take the same Rect and Paint from SpanDrawingCache, so every span
                // shares them and each draw overwrites their state.
                this.rect = SpanDrawingCache.rect;
                this.paint = SpanDrawingCache.paint;
                this.style = chipDrawable;
                return;
            default:
                this.rect = SpanDrawingCache.rect;
                this.paint = SpanDrawingCache.paint;
                this.style = chipDrawable;
                return;
        }
    }

    @Override
    public final int getLeadingMargin(boolean first) {
        switch (this.mode) {
            case 0:
                return this.style.sourceWidth;
            default:
                return 0;
        }
    }

    @Override
    public final void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        int top1;
        int bottom1;
        switch (this.mode) {
            case 0:
                // With no sourceHeight, the block size falls back to a rounded quarter of
                // sourceWidth; for example, 24 gives 6.
                int height = this.style.sourceHeight;
                if (height == 0) {
                    height = (int) (0.25f * (float) this.style.sourceWidth + 0.5f);
                }
                Paint paint = this.paint;
                paint.set(p);
                this.style.getClass();
                paint.setColor(ColorUtils.b(paint.getColor(), 25));
                paint.setStyle(Paint.Style.FILL);
                // The block spans x+m to x+2m, sorted so the rect is valid for either direction.
                // For example, x = 0, dir = 1 and height 4 give 4..8, while dir = -1 gives -8..-4.
                int m = dir * height;
                int bottom3 = x + m;
                this.rect.set(Math.min(bottom3, bottom3 + m), top, Math.max(bottom3, bottom3 + m), bottom);
                c.drawRect(this.rect, paint);
                return;
            default:
                int lineHeight = bottom - top;
                int centerY = lineHeight / 2;
                int lineCenterY = top + centerY;

                Paint paint1 = this.paint;
                paint1.set(p);
                this.style.getClass();
                paint1.setColor(ColorUtils.b(paint1.getColor(), 25));
                paint1.setStyle(Paint.Style.FILL);

                // A negative scaleIndex keeps the stroke width copied from p.
                int stroke_w = this.style.scaleIndex;
                if (stroke_w >= 0) {
                    paint1.setStrokeWidth(stroke_w);
                }
                // Half the band thickness, rounded twice; for example, stroke 3 rounds to 3, then
                // 1.5 rounds to 2, giving a 4-pixel band.
                int halfHeight = (int) (((int) (paint1.getStrokeWidth() + 0.5f) / 2f) + 0.5f);
                // Positive dir extends the band right to the canvas width; otherwise it extends
                // left by one canvas width.
                if (dir > 0) {
                    top1 = x;
                    bottom1 = c.getWidth();
                } else {
                    top1 = x - c.getWidth();
                    bottom1 = x;
                }
                this.rect.set(top1, lineCenterY - halfHeight, bottom1, lineCenterY + halfHeight);
                c.drawRect(this.rect, paint1);
                return;
        }

    }
}
