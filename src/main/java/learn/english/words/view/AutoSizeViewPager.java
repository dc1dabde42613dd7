/*
 * A ViewPager whose height can be pinned to the view stored under key 0 in its views map, and
 * whose paging setScrollble can switch off.
 */
package learn.english.words.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.LinkedHashMap;

public class AutoSizeViewPager extends ViewPager {
    public final LinkedHashMap views = new LinkedHashMap();
    public int pageHeight = 0;
    public boolean scrollable = true;

    public AutoSizeViewPager(Context context) {
        super(context);
    }

    public AutoSizeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Always returns false, so the pager never takes touches away from its children and only sees
     * events they leave unhandled.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * With scrolling off, the event is reported as consumed without reaching ViewPager, so nothing
     * pages; with it on, ViewPager's own result is returned.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return !scrollable || super.onTouchEvent(event);
    }

    /**
     * views.get(0) looks up the boxed key 0, not the first insertion. That view is measured with
     * unlimited height and its height becomes the pager's exact height. An empty map leaves the
     * parent's height spec unchanged.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (views.size() > 0) {
            View view = (View) views.get(0);
            view.measure(widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            pageHeight = view.getMeasuredHeight();
        }

        int specHeight = views.size() != 0 ?
                MeasureSpec.makeMeasureSpec(pageHeight, MeasureSpec.EXACTLY) : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, specHeight);
    }

    public void setScrollble(boolean s) {
        scrollable = s;
    }
}
