/*
 * Keeps a guide pager from reacting to touch: it never intercepts or handles a touch event, so
 * only code that calls setCurrentItem changes the page, and the two-argument form always scrolls
 * smoothly.
 */
package learn.english.words.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 引导界面禁止外部手势触发向左 向右滑动进入下一个页面
 */
public class GuideViewPager extends ViewPager {

    public GuideViewPager(Context context) {
        super(context);
    }

    public GuideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // Returning false leaves the touch unconsumed, so it goes back to the parent views.
        return false;
    }

    /** 页面切换始终使用平滑滚动 */
    @Override
    public final void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, true);
    }
}
