/*
 * A ReplacementSpan that draws one emoji as two chars from the rasterizer's visitor, in the
 * visitor's typeface. getSize scales the rasterizer's stored metrics to the paint's line height
 * and stores the resulting width. draw then uses that width for the background fill. Any other
 * character styles over the range are applied to a copied paint, so their background colour still
 * shows.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ReplacementSpan;

import java.nio.ByteBuffer;

public final class EmojiGlyphSpan extends ReplacementSpan {
    /**
     * Reused whenever other styles overlap the span, so at most one TextPaint is allocated per
     * span.
     */
    public TextPaint cachedPaint;
    public final Paint.FontMetricsInt fontMetrics;
    public final EmojiRasterizer rasterizer;
    /**
     * Written by getSize and read by draw as the background width. It is -1 until getSize has run.
     */
    public short emojiWidth;
    public float scaleFactor;

    public EmojiGlyphSpan(final EmojiRasterizer rasterizer) {
        this.fontMetrics = new Paint.FontMetricsInt();
        this.emojiWidth = -1;
        this.scaleFactor = 1.0f;
        Checks.requireNonNull("rasterizer cannot be null", rasterizer);
        this.rasterizer = rasterizer;
    }

    /**
     * see super, consider original background.
     */
    @Override
    public final void draw(final Canvas canvas, final CharSequence text, final int start, final int end, final float x, final int top, final int y, final int bottom, final Paint paint) {
        TextPaint background = null;
        if (text instanceof Spanned) {
            final CharacterStyle[] spans = ((Spanned) text).getSpans(start, end, CharacterStyle.class);
            // With no other styles present, the caller's own TextPaint is used. Its colour, style
            // and typeface are changed below and then restored.
            if (spans.length == 0 || (spans.length == 1 && spans[0] == this)) {
                if (paint instanceof TextPaint) background = (TextPaint) paint;
            } else {
                background = this.cachedPaint;  // lazy
                if (background == null) {
                    background = new TextPaint();
                    this.cachedPaint = background;
                }
                // Starts from the caller's paint and layers each overlapping style on it, leaving
                // the caller's paint untouched.
                background.set(paint);
                for (int i = 0; i < spans.length; ++i) spans[i].updateDrawState(background);
            }
        } else if (paint instanceof TextPaint) {
            background = (TextPaint) paint;
        }
        Paint textPaint = background;
        // A zero bgColor skips the fill. Otherwise the rectangle runs emojiWidth from x and from
        // top to bottom of the line, and the colour and style are put back afterwards.
        if (textPaint != null && background.bgColor != 0) {
            final float right = x + this.emojiWidth;
            final int color = textPaint.getColor();
            final Paint.Style style = textPaint.getStyle();
            textPaint.setColor(background.bgColor);
            textPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(x, (float)top, right, (float)bottom, textPaint);
            textPaint.setStyle(style);
            textPaint.setColor(color);
        }
        EmojiCompat.get();
        if (textPaint == null) textPaint = paint;
        final EmojiRasterizer rasterizer = this.rasterizer;
        final Visitor base = rasterizer.visitor;
        final Typeface typeface = (Typeface) base.typeface;
        final Typeface typeface2 = textPaint.getTypeface();
        textPaint.setTypeface(typeface);
        // Draws the two chars starting at index*2 in the visitor's char array, then restores the
        // paint's own typeface.
        canvas.drawText((char[]) base.chars, rasterizer.index * 2, 2, x, (float)y, textPaint);
        textPaint.setTypeface(typeface2);
    }

    @Override
    public final int getSize(final Paint paint, final CharSequence text, final int start, final int end, final Paint.FontMetricsInt fm) {
        final Paint.FontMetricsInt fontMetrics = this.fontMetrics;
        paint.getFontMetricsInt(fontMetrics);
        final float lineHeight = Math.abs(fontMetrics.descent - fontMetrics.ascent) * 1.0f;
        final EmojiRasterizer rasterizer = this.rasterizer;
        final ByteBufferReader heightMetadata = rasterizer.getMetadata();
        final int heightOffset = heightMetadata.offset(14);
        // Slot 14 holds a stored short, and a missing slot reads as 0. With ascent -28 and descent
        // 7, lineHeight is 35; with a stored 136, scaleFactor is about 0.257.
        this.scaleFactor = lineHeight / ((heightOffset != 0) ? ((ByteBuffer) heightMetadata.buffer).getShort(heightOffset + heightMetadata.base) : (short) 0);
        final ByteBufferReader metadata = rasterizer.getMetadata();
        final int offset = metadata.offset(14);
        if (offset != 0) {
            ((ByteBuffer) metadata.buffer).getShort(offset + metadata.base);
        }
        final ByteBufferReader metadata2 = rasterizer.getMetadata();
        final int offset2 = metadata2.offset(12);
        // The slot 12 short is multiplied by scaleFactor and truncated. A stored 150 with factor
        // 0.257 gives 38.
        this.emojiWidth = (short) (int) (((offset2 != 0) ? ((ByteBuffer) metadata2.buffer).getShort(offset2 + metadata2.base) : (short) 0) * this.scaleFactor);
        // fm may be null. When given, it receives the paint's vertical metrics so the line keeps
        // the font's height.
        if (fm != null) {
            fm.ascent = fontMetrics.ascent;
            fm.descent = fontMetrics.descent;
            fm.top = fontMetrics.top;
            fm.bottom = fontMetrics.bottom;
        }
        return this.emojiWidth;
    }
}
