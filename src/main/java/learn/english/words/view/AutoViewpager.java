/*
 * An RtlViewPager whose swiping setScroll can turn off. With scrollable false, both the intercept
 * and touch handlers return false, so touches pass through without paging.
 */
package learn.english.words.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.duolingo.open.rtlviewpager.RtlViewPager;

public class AutoViewpager extends RtlViewPager {
    public boolean scrollable = true;

    public AutoViewpager(Context context) {
        super(context);
    }

    public AutoViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        return scrollable && super.onInterceptTouchEvent(event);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return scrollable && super.onTouchEvent(event);
    }

    public void setScroll(boolean b) {
        scrollable = b;
    }
}
