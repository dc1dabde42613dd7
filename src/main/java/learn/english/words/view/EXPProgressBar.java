/*
 * Draws a progress bar with a centered "progress / max" label. setProgress rebuilds the label
 * string. onDraw paints the label into an offscreen layer, then fills the progressed part of that
 * layer with progressPaint, whose SRC_IN mode lets the fill show only where label pixels already
 * are. Each constructor builds both paints through initPaints.
 */
package learn.english.words.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import learn.english.words.R;

public class EXPProgressBar extends ProgressBar {
    // 用来绘制居中文字的画笔
    public TextPaint textPaint;
    // 以 SRC_IN 模式在进度部分覆盖文字的画笔
    public TextPaint progressPaint;
    public static final PorterDuffXfermode srcInXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    public String text;

    public EXPProgressBar(Context context) {
        super(context);
        initPaints();
    }

    public EXPProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public EXPProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /*
     * 根据进度设置显示文字
     */
    private void setText(int progress) {
        // Uses the max at the time of the call, so after setMax the label stays stale until the
        // next setProgress; e.g. progress 30 with max 100 gives "30 / 100".
        text = progress + " / " + getMax();
    }

    /**
     * 在中心绘制文字
     */
    public final void drawCenteredText(Canvas canvas, TextPaint paint) {

        // text stays null until setProgress runs, so nothing is drawn before the first progress
        // value.
        if (TextUtils.isEmpty(text)) {
            return;
        }

        Rect rect = new Rect();

        paint.getTextBounds(text, 0, text.length(), rect);

        // Shifts by the bounds' center so the glyphs, not the drawing origin, sit mid-view; y is a
        // baseline, and bounds above it are negative. E.g. width 300 and bounds centerX 40 give x
        // 110; height 40 with bounds top -20 and bottom 0 give y 30.
        float x = getWidth() / 2 - rect.centerX();
        float y = getHeight() / 2 - rect.centerY();

        canvas.drawText(text, x, y, paint);
    }

    /**
     * 初始化画笔
     */
    public final void initPaints() {

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(getResources().getColor(R.color.colorWhite));
        // Adding 0.5 before the int cast rounds 15sp to whole pixels, e.g. scaledDensity 2.0 gives
        // 30.5, cut to 30.
        textPaint.setTextSize((int) (15 * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f));

        progressPaint = new TextPaint();
        progressPaint.setXfermode(srcInXfermode);
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(getResources().getColor(R.color.colorWhite));
        progressPaint.setTextSize((int) (15 * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f));
        progressPaint.setFilterBitmap(false);
    }

    // 重绘
    @Override
    public final synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The offscreen layer isolates SRC_IN: without it, the fill would test against everything
        // already on the canvas, including the bar from super.onDraw, not only the label.
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);

        drawCenteredText(canvas, textPaint);

        // 再画进度部分，只覆盖已绘制的文字
        if (!isIndeterminate() && !isInEditMode()) {
            // 初始化画笔
            TextPaint paint = progressPaint;

            // 初始化显示内容
            String text = this.text;

            if (!TextUtils.isEmpty(text)) {
                // 当前进度
                int progress = getProgress();

                if (progress != 0) {
                    //布局左右padding
                    int paddingL = getPaddingLeft();
                    //progressBar View固有宽度，去掉左右padding
                    int barWidth = this.getWidth() - paddingL - getPaddingRight();

                    if (barWidth > 0) {
                        // 当前进度 所画的宽度
                        int progressEdge = (int) (((float) progress / getMax()) * barWidth + paddingL);

                        // 只在有进度时绘制
                        if ((progressEdge - paddingL) > 0) {
                            canvas.drawRect(paddingL, 0, progressEdge, getHeight(), paint);
                        }
                    }
                }
            }
        }

        canvas.restoreToCount(saveCount);
    }

    // 改变进度值
    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // 设置文字在下面进行绘制
        setText(progress);
    }
}
