/*
 * A vertical strip of text labels along the right edge that selects a label from the touch
 * position. During a drag, labels near the finger are enlarged and pushed left, with a highlight
 * circle behind the selected one. The touch handler scrolls the strip when its content is taller
 * than the view, maps the finger's y to a label index and reports that label to the listener. On
 * release it reports "cancel_ruler" and starts a 400 ms ValueAnimator whose listeners receive this
 * view. onSizeChanged sets the spacing, hit area and magnification radius that both onDraw and
 * onTouchEvent depend on.
 */
package learn.english.words.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import learn.english.words.R;

import unnamed.AllWordListFragment;
import unnamed.DisplayUtils;
import unnamed.RulerAnimationListener;
import unnamed.RulerAnimatorListener;
import unnamed.RulerChangeListener;

/**
 * 右侧的字母排序
 */
public class RulerView extends View {
    /**
     * The listener must be an AllWordListFragment, because it is cast to that type before
     * onRulerChange is called.
     */
    public RulerChangeListener rulerListener;
    /**
     * Finger position in unscrolled content coordinates, including the top padding, so it can be
     * compared directly with label baselines.
     */
    public float touchY;
    public float rulerX;
    public float itemHeight;
    public float viewLength;
    public ArrayList labels;
    public final String letters;
    public final float baseTextSize;
    /**
     * Zero while dragging. On release it is set to touchY, and the drawing multiplies the shift
     * and enlargement by animOffset / touchY, which equals 1 at that moment.
     */
    public float animOffset;
    public int selectedIndex = -1;
    /**
     * Kept between viewLength - contentLength and 0, so the content is only ever shifted upward.
     */
    public float scrollOffset = 0;
    public float downY = 0;
    public float moveY = 0;
    public float contentLength = 0.0f;
    public final Paint paint;
    public float gapSpacing = 0.0f;
    public int textColor = 0;
    public int highlightColor = 0;
    public float magnifyRadius;
    public int textPadding;
    /**
     * Both ends are set to the same index, so at most one label is drawn at full opacity.
     */
    public int highlightStart = -1;
    public int highlightEnd = -1;
    public String currentLabel = "";
    public final Rect hitRect = new Rect();
    /**
     * Screen position of the view, filled by getLocationOnScreen and read by the getLocation
     * methods.
     */
    public final int[] location = new int[2];

    public RulerView(Context context) {
        this(context, null);
    }

    // 初始化数据
    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        labels = new ArrayList();
        paint = new Paint();
        paint.setAntiAlias(true);
        textColor = context.getResources().getColor(R.color.colorBlackP);
        highlightColor = getResources().getColor(R.color.colorBlackP);
        // The text colour becomes colorBlackP at half its alpha, and the highlight colour is then
        // replaced by white for the circle.
        textColor = Color.argb(Color.alpha(highlightColor) / 2,
                Color.red(highlightColor), Color.green(highlightColor),
                Color.blue(highlightColor));
        highlightColor = getResources().getColor(R.color.colorWhite);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.CENTER);
        // The paint alpha is then forced to 100. After the first highlighted label is drawn, it is
        // left at 88.
        paint.setAlpha(100);
        // This first value of 20 dp is used only for the portrait padding below, which puts 10 dp
        // at the top and bottom. It is later overwritten by the width of "DD".
        textPadding = DisplayUtils.dpToPx(20, context);

        //如果为纵屏
        if(context.getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_PORTRAIT){
            setPadding(getPaddingLeft(), textPadding / 2, getPaddingRight(),
                    textPadding / 2);
        }

        letters = "@#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        baseTextSize = DisplayUtils.dpToPx(12, getContext());
        contentLength = letters.length() * itemHeight;
        //计算高度
        paint.setTextSize(baseTextSize);
        textPadding = (int) paint.measureText("DD");

        // The row height is the full font height at the 12 dp base size, from top to bottom.
        itemHeight = (paint.getFontMetrics().bottom - paint.getFontMetrics().top);
    }

    private int getRuleLength() {
        return this.labels.size();
    }

    public int[] getPosition() {
        // Returns a one-element array holding the width plus the right padding.
        return new int[]{getWidth() + getPaddingRight()};
    }

    public void setOnRulerChangeListener(RulerChangeListener listener) {
        this.rulerListener = listener;
    }

    public int getLocationXOnScreen() {
        int x = location[0];
        x += getPaddingLeft();
        return x;
    }

    public int getLocationYOnScreen() {
        int y = location[1];
        // Adds the finger's content y to the stored screen top, giving a screen y for the touched
        // label.
        y += (int) touchY;
        return y;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int top = getPaddingTop();
        int w = getWidth();
        int h = getHeight();
        canvas.save();
        canvas.clipRect(0, 0, w, h);
        // After this translate, labels are drawn at x = offset relative to rulerX, and at y in
        // content coordinates shifted by the scroll.
        canvas.translate(rulerX, scrollOffset);
        int selected = selectedIndex;
        float baseSize = this.baseTextSize;
        float height = this.itemHeight;
        Paint paint = this.paint;

        // The circle appears only when a label is selected and either the release animation is
        // active or the finger has moved.
        if (selected >= 0 && (animOffset != 0 || moveY > 0)) {
            float base = top - paint.ascent();
            if (selectedIndex >= 0) {
                float d = gapSpacing + height;
                int i = selectedIndex;
                // base is the baseline of the selected label, one pitch (gapSpacing + itemHeight)
                // per index below the first one.
                base = base + i * d;
            }
            float offset = 0;
            if (animOffset != 0) {
                if (Math.abs(touchY - base) <= magnifyRadius) {
                    float minDist = Math.min(magnifyRadius,
                            Math.abs(touchY - base));
                    float maxDist = magnifyRadius;
                    float p = minDist / maxDist;
                    offset = 2 * (p * (2 * (rulerX - height / 2f)) / 3 -
                            (rulerX - height / 2f)) / 3;
                    offset = animOffset / touchY * offset;
                }
            } else if (moveY > 0) {
                float p = Math.min(magnifyRadius, Math.abs(touchY - base)) / magnifyRadius;
                // With R = rulerX - height/2 and p being the finger's distance over the radius,
                // clamped to 1, the shift is (2R/3)(p - 1). For R = 300, a label at the finger
                // moves 200 px left, one half a radius away moves 100 px left, and one at the
                // radius or beyond does not move.
                offset = (rulerX - height / 2f) * p / 3 * 2 -
                        (rulerX - height / 2f) / 3 * 2;
            }
            int oldColor = paint.getColor();
            float oldTextSize = paint.getTextSize();
            paint.setTextSize(baseSize * 1.2f);
            paint.setColor(highlightColor);
            int bgR = (int) (paint.measureText("A") * 1.6);
            paint.setTextSize(oldTextSize);
            // The circle is drawn in the highlight colour before the labels, so the label text
            // lands on top of it. Its radius is 1.6 times the width of "A" at 1.2 times the base
            // size, but never below 50 px.
            canvas.drawCircle(offset, base - height / 2f, Math.max(bgR, 50), paint);
            paint.setColor(oldColor);
        }
        float baseLine = top - paint.ascent();
        for (int i = 0; i < labels.size(); i++) {
            float scale = 1.0f;
            float offset = 0.0f;
            paint.setTextSize(baseSize);
            if (animOffset != 0) {
                if (Math.abs(touchY - baseLine) <= magnifyRadius) {
                    float minDist = Math.min(magnifyRadius,
                            Math.abs(touchY - baseLine));
                    float maxDist = magnifyRadius;
                    float p = minDist / maxDist;
                    offset = 2 * (p * (2 * (rulerX - height / 2f)) / 3 -
                            (rulerX - height / 2f)) / 3;
                    offset = animOffset / touchY * offset;

                    float ratio = Math.abs(animOffset / touchY *
                            ((maxDist - Math.abs(Math.min(maxDist, Math.abs(touchY - baseLine)))) / magnifyRadius));
                    scale = 1.0f + ratio / 2.0f;
                }
            } else if (moveY > 0) {
                float minDist = Math.min(magnifyRadius,
                        Math.abs(touchY - baseLine));
                float maxDist = magnifyRadius;
                float p = minDist / maxDist;
                offset = (rulerX - height / 2f) * p / 3 * 2 -
                        (rulerX - height / 2f) / 3 * 2;

                float ratio = (maxDist - Math.abs(Math.min(maxDist, Math.abs(touchY - baseLine)))) / magnifyRadius;
                // The ratio is 1 - p, so the scale runs from 1.5 at the finger down to 1 at the
                // edge of the radius.
                scale = 1.0f + ratio / 2.0f;
            }
            paint.setTextSize(baseSize * scale);
            String label = (String) labels.get(i);
            // The selected label is drawn at full alpha and in bold. Afterwards the alpha drops to
            // 88 and the typeface returns to normal, so following labels are dimmed.
            if (i >= highlightStart && i <= highlightEnd) {
                paint.setAlpha(255);
                if (i == selectedIndex) {
                    paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
                canvas.drawText(label, offset, baseLine, paint);
                if (i == selectedIndex) {
                    paint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                paint.setAlpha(88);

            } else {
                // 画文字
                canvas.drawText(label, offset, baseLine, paint);
            }
            baseLine += (gapSpacing + height);
        }
        try {
            canvas.restore();
        } catch (Exception ex) {
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // If the labels need less height than the view, the leftover is spread as a gap under each
        // label and the content is treated as exactly one view tall. For example, 28 labels of
        // height 16 in a 560 px view fill 448 px, which gives a gap of 4 and a pitch of 20.
        viewLength = getHeight() - getPaddingTop() - getPaddingBottom();
        contentLength = labels.size() * itemHeight;
        if (contentLength < viewLength && labels.size() > 0) {
            gapSpacing = (viewLength - contentLength) / labels.size();
            contentLength = viewLength;
        } else {
            gapSpacing = 0.0f;
        }
        // Touches count only in a band three text paddings wide at the right, starting at the top
        // of the view.
        hitRect.set(((int) (getWidth() - textPadding * 3f)) - getPaddingRight(), 0,
                getWidth(), (int) viewLength);
        rulerX = getWidth() - textPadding - getPaddingRight();
        // The magnifying radius is five base text sizes plus four gaps.
        magnifyRadius = baseTextSize * 5f + 4f * gapSpacing;
        invalidate();
        getLocationOnScreen(location);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return true;
        }
        float delta;
        invalidate();
        // The screen position is refreshed when the stored y is more than half the view height
        // below the top of the screen.
        if (location[1] > getHeight() / 2) {
            getLocationOnScreen(location);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                moveY = event.getY();
                // Returning false for a DOWN outside the band means this view gets no further
                // events from that gesture.
                if (!hitRect.contains((int) (event.getX()), (int) moveY)) {
                    downY = 0;
                    moveY = 0;
                    return false;
                }
                // Setting animOffset to 0 switches the drawing from the release branch back to the
                // drag branch.
                animOffset = 0f;
                setPressed(true);
                delta = moveY - downY;
                break;
            case MotionEvent.ACTION_MOVE:
                moveY = event.getY();
                setPressed(true);
                // delta is measured from the DOWN point, not from the previous event. Each MOVE
                // therefore shifts scrollOffset again for as long as the finger stays away from
                // where it went down.
                delta = moveY - downY;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (rulerListener != null) {
                    ((AllWordListFragment) rulerListener).onRulerChange(String.valueOf("cancel_ruler"));
                }
                ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.0f);
                // This snapshot makes the release scaling start at 1. currentLabel is cleared, but
                // selectedIndex and the highlight are kept.
                animOffset = touchY;
                animator.setDuration(400).addListener(new RulerAnimatorListener(this,9));
                animator.addUpdateListener(new RulerAnimationListener(this));
                animator.start();
                currentLabel = "";
                return true;
            default:
                // Any other action, such as an extra pointer, clears the drag positions and the
                // pressed state.
                downY = 0;
                moveY = 0;
                setPressed(false);
                return true;
        }
        // Content more than twice the view height scrolls only by the movement beyond a dead zone
        // of 20% of the view. For a 500 px view the dead zone is 100, so a delta of 130 subtracts
        // 30 and a delta of -130 adds 30. Otherwise the whole delta is applied.
        if (contentLength > viewLength * 2) {
            float f = viewLength * 0.2f;
            if (Math.abs(delta) - f > 0) {
                if (delta > 0) {
                    scrollOffset -= delta - f;
                } else {
                    scrollOffset -= f + delta;
                }
            }
        } else {
            scrollOffset -= delta;
        }
        // When the content fits, contentLength equals viewLength, both bounds are 0 and the strip
        // never scrolls.
        if (scrollOffset > 0.0f) {
            scrollOffset = 0.0f;
        } else if (scrollOffset < (viewLength - contentLength)) {
            scrollOffset = viewLength - contentLength;
        }
        // 将触摸位置限制在可视范围内
        delta = (event.getY() - getPaddingTop());
        // The finger's y is clamped into the visible area, then converted to content coordinates
        // by removing the scroll.
        delta = delta <= 0 ? 0 : (delta >= viewLength ? viewLength : delta);
        delta = delta - scrollOffset;
        Log.i("测试", "onTouchEvent: " + scrollOffset);
        touchY = getPaddingTop() + delta;
        selectedIndex = (int) (delta / (itemHeight + gapSpacing));
        // The index is the clamped position divided by the pitch, kept within 0 to size - 1. With
        // a pitch of 20 and y = 55, the index is 2. With no labels, the clamp gives -1, and then
        // no label is reported.
        selectedIndex = selectedIndex >= 0 ? (selectedIndex < getRuleLength() ? selectedIndex : getRuleLength() - 1) : 0;
        if (rulerListener != null) {
            currentLabel = (selectedIndex < 0 || (selectedIndex + 1 > labels.size()) ?
                    "" : ((String) labels.get(selectedIndex)));
            if (!TextUtils.isEmpty(currentLabel)) {
                ((AllWordListFragment) rulerListener).onRulerChange(currentLabel);
            }
            // indexOf finds the first label equal to the current one. For an empty label it gives
            // -1, which highlights nothing.
            highlightEnd =
                    highlightStart = labels.indexOf(currentLabel);
        }
        return true;
    }
}
