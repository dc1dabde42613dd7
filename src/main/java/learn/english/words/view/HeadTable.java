/*
 * Draws a table's corner header cell: a diagonal line from the top-left to the bottom-right
 * corner, with "Plan" near the top and "Day" near the bottom. The paints are set up again on every
 * draw.
 */
package learn.english.words.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import learn.english.words.R;

import unnamed.DisplayUtils;

@Deprecated
public class HeadTable extends View {
    public int viewWidth;
    public int viewHeight;


    public HeadTable(Context context) {
        super(context);
    }

    public HeadTable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final Paint linePaint = new Paint();

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 获取 控件宽高
        viewWidth = getWidth();
        viewHeight = getHeight();

        linePaint.setStrokeWidth(2);
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(getResources().getColor(R.color.colorLine));
        canvas.drawLine(0, 0, viewWidth, viewHeight, linePaint);

        TextPaint textPaint = new TextPaint();
        textPaint.setFakeBoldText(true);
        textPaint.setAntiAlias(true);
        textPaint.setColor(getResources().getColor(R.color.colorBlackP));
        textPaint.setTextSize(DisplayUtils.dpToPx(12, getContext()));

        // Translations add up: "Plan" starts 20 px down, and the next translate moves "Day" to
        // viewHeight - 70, e.g. 80 px in a 150 px view.
        canvas.translate(0, 20);
        // Layout widths are raw pixels, so "Plan" is centered within the left 170 px and "Day"
        // within the left 100 px, whatever the view width.
        StaticLayout topText = new StaticLayout("Plan", textPaint, 170, Layout.Alignment.ALIGN_CENTER, 1.f, 0.f, true);
        topText.draw(canvas);

        canvas.translate(0, viewHeight - 90);
        StaticLayout bottomText = new StaticLayout("Day", textPaint, 100, Layout.Alignment.ALIGN_CENTER, 1.f, 0.f,
                true);
        bottomText.draw(canvas);

    }
}
