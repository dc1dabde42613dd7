/*
 * Draws the button entirely in onDraw from its public fields, so changes to primaryProgress,
 * secondaryProgress or baseScale appear only after the view is invalidated; setDrawContent
 * invalidates by itself.
 */
package learn.english.words.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The round record button of the record dialog. drawContent 0 shows a microphone dot, any other
 * value a stop square; primaryProgress and secondaryProgress (0 to 1) draw two rings around it,
 * scaled by baseScale.
 */
public class RecordView extends View {
    /**
     * Static, so changing it resizes every RecordView drawn afterwards, not just one.
     */
    public static float baseScale = 1.0f;
    public float primaryProgress;
    public float secondaryProgress;
    public int drawContent;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();

    public RecordView(Context context) {
        super(context);
    }

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setDrawContent(int drawContent) {
        this.drawContent = drawContent;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Example: a 200 by 100 view gives cx 100 and cy 50, so radius is 50 × 0.8 × baseScale, 40
        // at scale 1; the inner dot or square then reaches radius/3, about 13.3, from the center.
        float radius = Math.min(cx, cy) * 0.8f * baseScale;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#FFB14D"));
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(Color.WHITE);
        if (drawContent == 0) {
            canvas.drawCircle(cx, cy, radius / 3f, paint);
        } else {
            float half = radius / 3f;
            canvas.drawRect(cx - half, cy - half, cx + half, cy + half, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        // Ring width follows the radius, 4 px for radius 40; the rings sit on the circle's edge,
        // half the stroke inside and half outside.
        paint.setStrokeWidth(radius / 10f);
        bounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setColor(Color.parseColor("#124DE6"));
        // Arcs start at -90 degrees, the top, and sweep clockwise; progress 0.25 sweeps 90 degrees
        // to the right side, and values of 1 or more draw a full ring.
        canvas.drawArc(bounds, -90f, 360f * primaryProgress, false, paint);
        paint.setColor(Color.parseColor("#80124DE6"));
        // The secondary ring is drawn last in the same color at about half alpha (0x80), so where
        // it overlaps the primary ring it paints over it.
        canvas.drawArc(bounds, -90f, 360f * secondaryProgress, false, paint);
    }
}
