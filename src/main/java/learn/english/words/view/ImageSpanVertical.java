/*
 * An image span that draws its drawable centred on the text line instead of on the baseline, by
 * moving the canvas before drawing.
 */
package learn.english.words.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class ImageSpanVertical extends ImageSpan {

    public ImageSpanVertical(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The mid-line is the average of y + ascent and y + descent; for example, y=100,
        // ascent=-40, descent=10 gives 85, and a drawable 30 high is drawn from 70.
        int transY = ((y + fm.descent + y + fm.ascent) / 2) - b.getBounds().bottom / 2;// 居中

        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
