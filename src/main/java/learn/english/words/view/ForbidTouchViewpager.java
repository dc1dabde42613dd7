/*
 * Blocks leftward finger drags on a ViewPager unless canScroll is set, by consuming those move
 * events before the pager sees them; rightward drags and all other events pass through.
 */
package learn.english.words.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ForbidTouchViewpager extends ViewPager {
    public boolean canScroll = false;
    public float lastX;

    public ForbidTouchViewpager(Context context) {
        super(context);
    }

    public ForbidTouchViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        if (canScroll) {
            return super.dispatchTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // 拦截向左滑动
                if (event.getX() - lastX < 0) {
                    return true;
                }
                lastX = event.getX();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }
}
