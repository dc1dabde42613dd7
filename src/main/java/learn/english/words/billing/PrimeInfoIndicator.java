/*
 * Draws a row of page-indicator dots centred across the view, filling the dot at currentItem with
 * one paint and every other dot with a second. Each dot is a circle whose diameter equals the
 * view's height, with a fixed dotSpacing gap between dots. Callers set the count and the current
 * index through the setters, and onDraw recomputes the row from the current size each time it
 * runs.
 */
package learn.english.words.billing;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public final class PrimeInfoIndicator extends View {
    /**
     * Index of the filled dot; a value outside 0 to itemCount - 1 leaves every dot unfilled.
     */
    public int currentItem = 0;
    /**
     * Number of dots drawn; zero or a negative value draws nothing because the draw loop never
     * runs.
     */
    public int itemCount = 5;
    /**
     * Gap between dots: 3 dp converted to pixels once at construction with the system display
     * density, so density 2 gives 6 px.
     */
    public final float dotSpacing;
    public final Paint activePaint;
    public final Paint inactivePaint;

    public PrimeInfoIndicator(Context context) {
        super(context);
        this.activePaint = new Paint();
        Paint paint = this.activePaint;
        paint.setAntiAlias(true);
        paint.setColor(-16621590);
        paint.setStyle(Paint.Style.FILL);
        this.inactivePaint = new Paint();
        Paint paint2 = this.inactivePaint;
        paint2.setAntiAlias(true);
        paint2.setColor(-8014081);
        paint2.setStyle(Paint.Style.FILL);
        this.dotSpacing = ((float) 3) * Resources.getSystem().getDisplayMetrics().density;
    }

    public PrimeInfoIndicator(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.activePaint = new Paint();
        Paint paint = this.activePaint;
        paint.setAntiAlias(true);
        paint.setColor(-16621590);
        paint.setStyle(Paint.Style.FILL);
        this.inactivePaint = new Paint();
        Paint paint2 = this.inactivePaint;
        paint2.setAntiAlias(true);
        paint2.setColor(-8014081);
        paint2.setStyle(Paint.Style.FILL);
        this.dotSpacing = ((float) 3) * Resources.getSystem().getDisplayMetrics().density;
    }

    public PrimeInfoIndicator(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.activePaint = new Paint();
        Paint paint = this.activePaint;
        paint.setAntiAlias(true);
        paint.setColor(-16621590);
        paint.setStyle(Paint.Style.FILL);
        this.inactivePaint = new Paint();
        Paint paint2 = this.inactivePaint;
        paint2.setAntiAlias(true);
        paint2.setColor(-8014081);
        paint2.setStyle(Paint.Style.FILL);
        this.dotSpacing = ((float) 3) * Resources.getSystem().getDisplayMetrics().density;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Canvas drawCanvas = canvas;
        // Throws NullPointerException if the canvas is null.
        drawCanvas.getClass();
        int height = getHeight();
        // dots are as wide as the view is high and centered horizontally
        float startX;
        // Both branches give the same start, width/2 - (n*h + (n-1)*s)/2, so the row is centred.
        // With width 200, height 10, spacing 3 and 4 dots, the start is 100 - 13*2 + 1.5 = 75.5,
        // and the row ends at 75.5 + 4*10 + 3*3 = 124.5.
        if (this.itemCount % 2 == 0) {
            startX = ((float) getWidth()) / 2.0f;
            startX -= (((float) height) + this.dotSpacing) * (((float) this.itemCount) / 2.0f);
            startX += this.dotSpacing / 2.0f;
        } else {
            startX = ((float) getWidth()) / 2.0f;
            // With 5 dots and the same sizes, the start is 100 - 5 - 13*2 = 69, and the row ends
            // at 69 + 5*10 + 4*3 = 131, again centred on 100.
            startX -= ((float) height) / 2.0f + (((float) height) + this.dotSpacing) * ((float) Math.floor((double) (((float) this.itemCount) / 2.0f)));
        }
        int count = this.itemCount;
        for (int index = 0; index < count; index++) {
            Paint paint;
            if (index == this.currentItem) {
                paint = this.activePaint;
            } else {
                paint = this.inactivePaint;
            }
            drawCanvas.drawOval(startX, 0.0f, startX + ((float) height), (float) height, paint);
            // Steps one diameter plus the gap to the next dot's left edge.
            startX += ((float) height) + this.dotSpacing;
        }
    }

    public final void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        // Schedules a redraw so the new highlight appears.
        invalidate();
    }

    public final void setItemCount(int itemCount) {
        // Only stores the value; the new count is used the next time onDraw runs.
        this.itemCount = itemCount;
    }

    public final int getCurrentItem() {
        return this.currentItem;
    }

    public final int getItemCount() {
        return this.itemCount;
    }
}
