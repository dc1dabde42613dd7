/*
 * Draws one selectable price card: a rounded border, a label on the left and a price centred in a
 * block on the right. The look follows the view's selected state, which is read on each onDraw.
 * When selected, the border and the right-hand price block are painted with a vertical gradient
 * and the texts take selected colours; otherwise a plain border is drawn and both texts use
 * unselectedColor. setSetMeal and setPrice store the text, cache its measured width for onDraw,
 * and redraw, while onLayout stretches the gradient to the current height.
 */
package learn.english.words.billing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

public final class PrimePriceView extends View {
    public final int unselectedColor;
    /**
     * Measured width of setMeal in setMealPaint, kept in step by setSetMeal; onDraw uses it to
     * place the label's left edge.
     */
    public float setMealWidth;
    /**
     * Measured width of price, kept in step by setPrice; a long price widens the right-hand price
     * block.
     */
    public float priceWidth;
    /**
     * Defined over a unit height from y 0 to 1. onLayout scales it by the view height so it runs
     * from top to bottom, and CLAMP holds the end colours beyond those limits.
     */
    public final LinearGradient gradient;
    public final Matrix gradientMatrix;
    public String setMeal;
    public String price;
    public final TextPaint setMealPaint;
    public final TextPaint pricePaint;
    public final Paint selectedStrokePaint;
    public final Paint unselectedStrokePaint;
    public final Paint selectedFillPaint;
    /**
     * Outline of the selected price block, reset and rebuilt on every selected draw.
     */
    public final Path borderPath;

    /**
     * These three sizes are dp values converted once at class load with the system display
     * density, so at density 2 they are 32, 160 and 20 px.
     */
    public static final float textLeftPadding;
    public static final float minWidth;
    public static final float horizontalGap;

    static {
        textLeftPadding = 16.0f * android.content.res.Resources.getSystem().getDisplayMetrics().density;
        minWidth = 80.0f * android.content.res.Resources.getSystem().getDisplayMetrics().density;
        horizontalGap = 10.0f * android.content.res.Resources.getSystem().getDisplayMetrics().density;
    }

    public PrimePriceView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.unselectedColor = -10066330;
        this.setMealPaint = new TextPaint();
        TextPaint textPaint = this.setMealPaint;
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(-16777216);
        textPaint.setTextSize(14.0f * android.content.res.Resources.getSystem().getDisplayMetrics().density);
        this.pricePaint = new TextPaint();
        TextPaint textPaint2 = this.pricePaint;
        textPaint2.setAntiAlias(true);
        textPaint2.setTextAlign(Paint.Align.CENTER);
        textPaint2.setColor(-16777216);
        textPaint2.setTextSize(14.0f * android.content.res.Resources.getSystem().getDisplayMetrics().density);
        textPaint2.setFakeBoldText(true);
        // The label starts empty and the price starts as a placeholder. Their widths are measured
        // here so that onDraw has matching widths before any setter runs.
        this.setMeal = "";
        this.setMealWidth = this.setMealPaint.measureText(this.setMeal);
        this.price = "...";
        this.priceWidth = this.pricePaint.measureText(this.price);
        this.gradient = new LinearGradient(0.0f, 0.0f, 0.0f, 1.0f, -16662279, -16686614, Shader.TileMode.CLAMP);
        this.gradientMatrix = new Matrix();
        this.selectedStrokePaint = new Paint();
        Paint paint = this.selectedStrokePaint;
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.0f * android.content.res.Resources.getSystem().getDisplayMetrics().density);
        // The selected stroke and the selected fill share this one gradient, so the local matrix
        // set in onLayout applies to both.
        paint.setShader(this.gradient);
        this.unselectedStrokePaint = new Paint();
        Paint paint2 = this.unselectedStrokePaint;
        paint2.setAntiAlias(true);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(1.0f * android.content.res.Resources.getSystem().getDisplayMetrics().density);
        paint2.setColor(-2302756);
        this.selectedFillPaint = new Paint();
        Paint paint3 = this.selectedFillPaint;
        paint3.setAntiAlias(true);
        paint3.setStyle(Paint.Style.FILL);
        paint3.setShader(this.gradient);
        this.borderPath = new Path();
    }

    public PrimePriceView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.unselectedColor = -10066330;
        this.setMealPaint = new TextPaint();
        TextPaint textPaint = this.setMealPaint;
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(-16777216);
        textPaint.setTextSize(14.0f * android.content.res.Resources.getSystem().getDisplayMetrics().density);
        this.pricePaint = new TextPaint();
        TextPaint textPaint2 = this.pricePaint;
        textPaint2.setAntiAlias(true);
        textPaint2.setTextAlign(Paint.Align.CENTER);
        textPaint2.setColor(-16777216);
        textPaint2.setTextSize(14.0f * android.content.res.Resources.getSystem().getDisplayMetrics().density);
        textPaint2.setFakeBoldText(true);
        this.setMeal = "";
        this.setMealWidth = this.setMealPaint.measureText(this.setMeal);
        this.price = "...";
        this.priceWidth = this.pricePaint.measureText(this.price);
        this.gradient = new LinearGradient(0.0f, 0.0f, 0.0f, 1.0f, -16662279, -16686614, Shader.TileMode.CLAMP);
        this.gradientMatrix = new Matrix();
        this.selectedStrokePaint = new Paint();
        Paint paint = this.selectedStrokePaint;
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.0f * android.content.res.Resources.getSystem().getDisplayMetrics().density);
        paint.setShader(this.gradient);
        this.unselectedStrokePaint = new Paint();
        Paint paint2 = this.unselectedStrokePaint;
        paint2.setAntiAlias(true);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(1.0f * android.content.res.Resources.getSystem().getDisplayMetrics().density);
        paint2.setColor(-2302756);
        this.selectedFillPaint = new Paint();
        Paint paint3 = this.selectedFillPaint;
        paint3.setAntiAlias(true);
        paint3.setStyle(Paint.Style.FILL);
        paint3.setShader(this.gradient);
        this.borderPath = new Path();
    }

    public PrimePriceView(Context context) {
        super(context);
        this.unselectedColor = -10066330;
        this.setMealPaint = new TextPaint();
        TextPaint textPaint = this.setMealPaint;
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(-16777216);
        textPaint.setTextSize(14.0f * android.content.res.Resources.getSystem().getDisplayMetrics().density);
        this.pricePaint = new TextPaint();
        TextPaint textPaint2 = this.pricePaint;
        textPaint2.setAntiAlias(true);
        textPaint2.setTextAlign(Paint.Align.CENTER);
        textPaint2.setColor(-16777216);
        textPaint2.setTextSize(14.0f * android.content.res.Resources.getSystem().getDisplayMetrics().density);
        textPaint2.setFakeBoldText(true);
        this.setMeal = "";
        this.setMealWidth = this.setMealPaint.measureText(this.setMeal);
        this.price = "...";
        this.priceWidth = this.pricePaint.measureText(this.price);
        this.gradient = new LinearGradient(0.0f, 0.0f, 0.0f, 1.0f, -16662279, -16686614, Shader.TileMode.CLAMP);
        this.gradientMatrix = new Matrix();
        this.selectedStrokePaint = new Paint();
        Paint paint = this.selectedStrokePaint;
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.0f * android.content.res.Resources.getSystem().getDisplayMetrics().density);
        paint.setShader(this.gradient);
        this.unselectedStrokePaint = new Paint();
        Paint paint2 = this.unselectedStrokePaint;
        paint2.setAntiAlias(true);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(1.0f * android.content.res.Resources.getSystem().getDisplayMetrics().density);
        paint2.setColor(-2302756);
        this.selectedFillPaint = new Paint();
        Paint paint3 = this.selectedFillPaint;
        paint3.setAntiAlias(true);
        paint3.setStyle(Paint.Style.FILL);
        paint3.setShader(this.gradient);
        this.borderPath = new Path();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Canvas drawCanvas = canvas;
        drawCanvas.getClass();
        Paint paint = this.selectedStrokePaint;
        // Half the stroke width. The border rectangle is inset by this much so that the stroke,
        // which is centred on the edge, is not cut off at the view bounds; a 1 dp stroke at
        // density 2 is 2 px, so the inset is 1 px.
        float strokeWidth = paint.getStrokeWidth() / 2.0f;
        // width of the price area on the right side
        float max = Math.max(minWidth, this.priceWidth + horizontalGap);
        Paint.FontMetrics fontMetrics = this.setMealPaint.getFontMetrics();
        float radiusY;
        float radiusX;
        // Selection comes from View.isSelected, so callers switch the look with setSelected; the
        // text paints are recoloured here on every draw to match.
        if (isSelected()) {
            // The corner radius is 45 raw pixels, not scaled by density. The fill path below uses
            // the same radius so that its right corners match the border.
            radiusX = 45.0f;
            radiusY = 45.0f;
            drawCanvas.drawRoundRect(strokeWidth, strokeWidth, ((float) getWidth()) - strokeWidth, ((float) getHeight()) - strokeWidth, radiusX, radiusY, paint);
            this.setMealPaint.setColor(-16750339);
            this.pricePaint.setColor(-1);
            Path path = this.borderPath;
            path.reset();
            Path fillPath = path;
            // The fill runs from the left edge of the price area along the top, round the
            // top-right corner, down the right side, round the bottom-right corner and back along
            // the bottom; close() adds the straight left edge.
            fillPath.moveTo(((float) getWidth()) - max, 0.0f);
            fillPath.lineTo(((float) getWidth()) - 45.0f, 0.0f);
            // In the oval from w-90 to w and 0 to 90, starting at -90 degrees and sweeping 90
            // traces the top-right corner from (w-45, 0) to (w, 45).
            fillPath.arcTo(((float) getWidth()) - 90.0f, 0.0f, (float) getWidth(), 90.0f, -90.0f, 90.0f, false);
            fillPath.lineTo(((float) getWidth()), ((float) getHeight()) - 45.0f);
            float width = (float) getWidth();
            float height = (float) getHeight();
            // Starting at 0 degrees and sweeping 90 goes from (w, h-45) to (w-45, h), which is the
            // bottom-right corner.
            fillPath.arcTo(((float) getWidth()) - 90.0f, ((float) getHeight()) - 90.0f, width, height, 0.0f, 90.0f, false);
            fillPath.lineTo(((float) getWidth()) - max, (float) getHeight());
            fillPath.close();
            drawCanvas.drawPath(path, selectedFillPaint);
        } else {
            radiusX = 45.0f;
            radiusY = 45.0f;
            drawCanvas.drawRoundRect(strokeWidth, strokeWidth, ((float) getWidth()) - strokeWidth, ((float) getHeight()) - strokeWidth, radiusX, radiusY, this.unselectedStrokePaint);
            this.setMealPaint.setColor(this.unselectedColor);
            this.pricePaint.setColor(this.unselectedColor);
        }
        // Centres the font's top-to-bottom box vertically. With height 100, top -30 and bottom 8,
        // the baseline is (100 - 38)/2 + 30 = 61, so the box spans 31 to 69 around the middle at
        // 50.
        float baseline = (((float) getHeight()) - (fontMetrics.bottom - fontMetrics.top)) / 2.0f + (-fontMetrics.top);
        // The paints centre text on x, so adding half the label width puts the label's left edge
        // at textLeftPadding.
        drawCanvas.drawText(this.setMeal, textLeftPadding + (this.setMealWidth / 2.0f), baseline, this.setMealPaint);
        // Centres the price within the right-hand block of width max.
        drawCanvas.drawText(this.price, ((float) getWidth()) - (max / 2.0f), baseline, this.pricePaint);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs again on each layout so that the unit-height gradient spans the current height for
        // both gradient paints.
        this.gradientMatrix.setScale(1.0f, (float) getHeight());
        this.gradient.setLocalMatrix(this.gradientMatrix);
    }

    public final void setSetMeal(String setMeal) {
        this.setMeal = setMeal;
        // The width is re-measured before invalidate so that the next onDraw places the label
        // using the new text.
        this.setMealWidth = this.setMealPaint.measureText(setMeal);
        invalidate();
    }

    public final void setPrice(String price) {
        this.price = price;
        // Re-measured so that the price block width in onDraw follows the new text.
        this.priceWidth = this.pricePaint.measureText(price);
        invalidate();
    }

    public final String getPrice() {
        return this.price;
    }

    public final String getSetMeal() {
        return this.setMeal;
    }
}
