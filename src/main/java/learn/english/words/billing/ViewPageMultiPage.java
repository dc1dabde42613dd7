/*
 * Sizes the first child to a fixed width-to-height ratio inside whatever space is offered, and
 * redirects touches that start beside that child onto it. On ACTION_DOWN dispatchTouchEvent
 * computes an offset that pulls the touch point to one pixel inside the child's bounds and stores
 * it in touchMatrix. Every later event of the gesture is shifted by that same offset until the
 * next down, so a drag that starts outside keeps its relative motion. Only the first child is
 * measured here; any others keep whatever FrameLayout gives them.
 */
package learn.english.words.billing;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.NoSuchElementException;

import androidx.core.view.ViewGroupKt;

/**
 * 按固定宽高比测量第一个子 View，并把按下时落在其外的触摸点移到其边缘内
 */
public final class ViewPageMultiPage extends FrameLayout {

    /**
     * Width divided by height for the first child, about 0.632; a child 1000 px tall is 632 px
     * wide.
     */
    public final float aspectRatio = 0.63222224f;
    /**
     * Holds the offset chosen at the last ACTION_DOWN and is reused for the move and up events
     * that follow, so it is only reset when a new gesture starts.
     */
    public final Matrix touchMatrix = new Matrix();

    public ViewPageMultiPage(@NonNull Context context) {
        super(context);
    }

    public ViewPageMultiPage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewPageMultiPage(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent origin) {
        // With no child there is nothing to clamp to, so the event goes through untouched and no
        // offset is applied.
        if (getChildCount() == 0) return super.dispatchTouchEvent(origin);
        if (origin.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchMatrix.reset();
            // Only the first child is consulted.
            Iterator<?> children = ViewGroupKt.iterator(this);
            if (!children.hasNext()) {
                throw new NoSuchElementException("Sequence is empty.");
            }
            View view = (View) children.next();
            // A null axis means the touch already lies within the child's span on that axis and
            // needs no shift.
            Float x, y;
            // Example: a child spanning x 100 to 500 and a touch at x 40 gives x 101, a shift of
            // +61; a touch at x 600 gives 499, a shift of -101.
            if (origin.getX() < view.getLeft())
                x = view.getLeft() + 1f;
            else if (origin.getX() > view.getRight())
                x = view.getRight() - 1f;
            else
                x = null;
            if (origin.getY() < view.getTop())
                y = view.getTop() + 1f;
            else if (origin.getY() > view.getBottom())
                y = view.getBottom() - 1f;
            else
                y = null;
            // The translation is target minus original on each axis, so an axis left null
            // contributes zero and a touch inside the child leaves the matrix as identity.
            touchMatrix.setTranslate(
                (x == null ? origin.getX() : x) - origin.getX(),
                (y == null ? origin.getY() : y) - origin.getY()
            );
        }
        // The shifted copy leaves the caller's event unchanged, and recycling it after dispatch
        // returns it to the MotionEvent pool.
        MotionEvent event = MotionEvent.obtain(origin);
        event.transform(touchMatrix);
        boolean consume = super.dispatchTouchEvent(event);
        event.recycle();
        return consume;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the spec sizes whatever the mode, so an unspecified spec of 0 gives a 0 size here.
        setMeasuredDimension(
            View.MeasureSpec.getSize(widthMeasureSpec),
            View.MeasureSpec.getSize(heightMeasureSpec)
        );
        if (getChildCount() == 0) return;
        Iterator<?> children = ViewGroupKt.iterator(this);
        if (!children.hasNext()) {
            throw new NoSuchElementException("Sequence is empty.");
        }
        View view = (View) children.next();
        // If the space is wider than the ratio, height limits the child; otherwise width does.
        // Example: 1080 x 1920 gives 0.5625, so the else branch makes the child 1080 x 1708. A 0
        // height makes the quotient infinite and the child 0 x 0.
        if (getMeasuredWidth() / (float) getMeasuredHeight() > aspectRatio) {
            final int measuredHeight = getMeasuredHeight();
            // The int cast truncates, so the computed side can be up to one pixel short of the
            // exact ratio.
            view.measure(
                View.MeasureSpec.makeMeasureSpec((int) (measuredHeight * aspectRatio), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY)
            );
        } else {
            final int measuredWidth = getMeasuredWidth();
            view.measure(
                View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec((int) (measuredWidth / aspectRatio), View.MeasureSpec.EXACTLY)
            );
        }
    }
}
