/*
 * A scrolling bar meter of 80 vertical bars, centered on the view's middle line and moving left as
 * time passes. onMeasure derives the bar width and the wrap bounds from the measured width.
 * updateAnimation, driven by an external animator, shifts scrollOffset, writes currentLevel into
 * the bar slot now under the scroll, jitters the level and invalidates. onDraw then paints each
 * bar from barLevels, shrinking its height as it nears the right edge.
 */
package learn.english.words.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import learn.english.words.R;

import unnamed.LongValueHolder;

// 用于录音功能
public final class AudioVisualView extends View {
    /**
     * Gap between bars (2 dp) and the minimum half-height of each bar (1 dp), both read from the
     * system density once when the class loads.
     */
    public static final int barSpacing =
            (int) (2 * Resources.getSystem().getDisplayMetrics().density);
    public static final int barPadding =
            (int) (1 * Resources.getSystem().getDisplayMetrics().density);
    public final int[] barLevels = new int[81];
    public final Paint paint;
    public ValueAnimator animator;
    public float barWidth;
    public float scrollOffset;
    public float leftBound;
    public float rightBound;
    public int currentLevel;

    public AudioVisualView(Context context) {
        super(context);
        Paint paint0 = new Paint();
        paint0.setAntiAlias(true);
        paint0.setStyle(Paint.Style.FILL);
        paint0.setColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.colorBlueDark));
        paint = paint0;
    }

    public AudioVisualView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Paint paint0 = new Paint();
        paint0.setAntiAlias(true);
        paint0.setStyle(Paint.Style.FILL);
        paint0.setColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.colorBlueDark));
        paint = paint0;
    }

    public AudioVisualView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Paint paint0 = new Paint();
        paint0.setAntiAlias(true);
        paint0.setStyle(Paint.Style.FILL);
        paint0.setColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.colorBlueDark));
        paint = paint0;
    }

    /**
     * delta is a speed in px per ms, so elapsed time since holder.value times delta gives this
     * frame's leftward shift. For example, 30 ms at 0.3 px/ms moves the bars 9 px.
     */
    public static void updateAnimation(float delta, LongValueHolder holder,
                                       AudioVisualView audioVisualView, ValueAnimator valueAnim) {
        long now = System.currentTimeMillis();
        float deltaPix = (float) (now - holder.value) * delta;
        holder.value = now;
        float offscreenSpace = audioVisualView.getMeasuredWidth() + audioVisualView.barWidth + barSpacing;
        AudioVisualView audioVisualView0 = audioVisualView;
        AudioVisualView audioVisualView1 = audioVisualView;
        AudioVisualView audioVisualView2 = audioVisualView;
        audioVisualView0.scrollOffset -= deltaPix;
        // Adds back one full cycle (the view width plus one bar slot) so the offset never stays
        // below -offscreenSpace.
        while (audioVisualView1.scrollOffset < -offscreenSpace) {
            audioVisualView2.scrollOffset += offscreenSpace;
        }
        audioVisualView.barLevels[audioVisualView.getNowRecordIndex()] =
                audioVisualView.currentLevel;
        // While the level is positive it drifts by a random amount in [-2 dp, +2 dp) each frame
        // and is clamped at 0. A level of 0 stays 0 until currentLevel is set again.
        if (audioVisualView.currentLevel > 0) {
            double delta0 = 4 * Resources.getSystem().getDisplayMetrics().density;
            audioVisualView.currentLevel += (int) (Math.random() * delta0 - 2
                    * Resources.getSystem().getDisplayMetrics().density);
            if (audioVisualView.currentLevel < 0) {
                audioVisualView.currentLevel = 0;
            }
        }
        audioVisualView.invalidate();
    }

    /**
     * Counts the bar slots scrolled past, minus one, and a result below 0 maps to slot 79. For
     * example, an offset of -25 with 10 px slots gives 2 - 1 = 1.
     */
    private int getNowRecordIndex() {
        int offscreenBars = (int) (Math.abs(scrollOffset) / (barWidth + barSpacing));
        int currentRecord = offscreenBars - 1;
        if (currentRecord < 0) {
            currentRecord = 79;
        }
        return currentRecord;
    }

    /**
     * Bar i sits at scrollOffset plus i slots. A bar left of leftBound, fully past the left edge,
     * is redrawn on the right, shifted by the width plus one slot. Past rightBound (20 dp from the
     * right edge) the brightness factor falls linearly to 0 at the edge and scales only height.
     * For example, width 1000 and rightBound 940 give a bar at 970 a factor of 0.5.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        float centerY = getMeasuredHeight() / 2f;
        for (int i = 0; i < 80; i++) {
            int level = barLevels[i];
            float left = scrollOffset + (barWidth + barSpacing) * i;
            if (left <= leftBound) {
                left += getMeasuredWidth() - leftBound;
            }
            float brightness = 1f;
            if (left >= rightBound) {
                brightness = (getMeasuredWidth() - left) /
                        (getMeasuredWidth() - rightBound);
            }
            canvas.drawRect(left, centerY - (barPadding + level * brightness),
                    left + barWidth, centerY + (barPadding + level * brightness), paint);
        }
    }

    /**
     * Fits 79 bars and 79 gaps exactly into the width, so one slot is width / 79. For example,
     * width 790 px with 2 px spacing gives bars of (790 - 158) / 79 = 8 px. leftBound is minus one
     * slot.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float totalSpaceBetween = barSpacing * 79;
        barWidth = (getMeasuredWidth() - totalSpaceBetween) / 79.0F;
        leftBound = -(barWidth + barSpacing);
        rightBound = getMeasuredWidth() - 20 * Resources.getSystem().getDisplayMetrics().density;
    }
}
