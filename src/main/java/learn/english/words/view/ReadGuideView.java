/*
 * A Drawable that wraps another drawable and cuts a transparent hole in it, shaped as a circle or
 * a rounded rectangle, for a guide overlay. The hole's path is fixed in the constructor, and
 * alpha, colour filter and opacity calls are passed on to the wrapped drawable. When the path is
 * empty, the wrapped drawable is drawn unchanged.
 */
package learn.english.words.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ReadGuideView extends Drawable {

    private Path path = new Path();
    private Drawable drawable;
    private Paint paint;

    public ReadGuideView(Drawable drawable) {
        this.drawable = drawable;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
    }

    public ReadGuideView(Drawable drawable, int x, int y, int radius) {
        this(drawable);
        // The circle is centred at (x, y) in this drawable's coordinates, not in screen
        // coordinates.
        path.addCircle(x, y, radius, Path.Direction.CW);
    }

    public ReadGuideView(Drawable drawable, float left, float top, float right, float bottom, int paddingX, int paddingY) {
        this(drawable);
        // paddingX and paddingY are passed as the corner radii of the rounded rectangle.
        path.addRoundRect(left, top, right, bottom, paddingX, paddingY, Path.Direction.CW);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Copies this drawable's bounds onto the wrapped one on every draw, so resizing the
        // wrapper also resizes the wrapped drawable.
        drawable.setBounds(getBounds());
        if (path == null || path.isEmpty()) {
            drawable.draw(canvas);
        } else {
            // An offscreen layer is needed so that CLEAR removes only the overlay's pixels inside
            // the path, and not whatever the canvas already showed beneath them.
            int saveCount = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), paint, Canvas.ALL_SAVE_FLAG);
            drawable.draw(canvas);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            canvas.drawPath(path, paint);
            // The shared paint is reset so that no CLEAR mode is left on it for the next saveLayer
            // call.
            paint.setXfermode(null);
            canvas.restoreToCount(saveCount);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        drawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return drawable.getOpacity();
    }
}
