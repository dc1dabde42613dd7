/*
 * Draws the view's bitmap with rounded corners. Each onDraw copies the drawable's bitmap into an
 * offscreen ARGB_8888 bitmap masked by a rounded rectangle, then scales the result onto the view
 * canvas. One Paint is reused across draws, so its antialiasing, color and transfer mode are set
 * again and then cleared on every pass.
 */
package com.jalrodex.about.feedback;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundRectImageView extends AppCompatImageView {
    /**
     * Reused by each onDraw; reset() at the end of the rounded path returns it to defaults before
     * the next draw.
     */
    public final Paint paint;

    public RoundRectImageView(Context context) {
        this(context, null);
    }

    public RoundRectImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRectImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint();
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        final Drawable drawable = this.getDrawable();

        if (drawable != null) {
            // The drawable must be a BitmapDrawable; any other drawable type makes this cast throw
            // ClassCastException.
            final Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            final Bitmap roundBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            final Canvas roundCanvas = new Canvas(roundBitmap);

            final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            final RectF rectF = new RectF(rect);
            final Paint paint = this.paint;
            paint.setAntiAlias(true);

            roundCanvas.drawARGB(0, 0, 0, 0);
            paint.setColor(0xff424242);
            bitmap.getWidth();
            // The 14px radius is measured in source-bitmap pixels, not view pixels: a 280px-wide
            // bitmap drawn into a 140px-wide view shows corners of about 7px. Only the opaque
            // alpha of the fill color matters, since it forms the mask.
            roundCanvas.drawRoundRect(rectF, 14.0F, 14.0F, paint);

            // SRC_IN keeps source pixels only where the rounded rectangle is already opaque, which
            // clips the bitmap to that shape.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            roundCanvas.drawBitmap(bitmap, rect, rect, paint);

            final Rect rectSrc = new Rect(0, 0, roundBitmap.getWidth(), roundBitmap.getHeight());
            final Rect rectDest = new Rect(0, 0, this.getWidth(), this.getHeight());
            // Clears SRC_IN so the final draw does not mask against the view's canvas. The
            // destination is the whole view, so scaleType and padding are ignored.
            paint.reset();
            canvas.drawBitmap(roundBitmap, rectSrc, rectDest, paint);
        } else {
            super.onDraw(canvas);
        }
    }
}
