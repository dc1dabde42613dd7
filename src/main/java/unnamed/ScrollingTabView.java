/*
 * Action bar tab view for a ScrollingTabContainerView, styled from actionBarTabStyle and reported
 * to accessibility as an ActionBar tab. Measuring caps its width by the container's i value when
 * that is positive, and selecting it sends a selection event.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.Gravity;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.LinearLayout;

import androidx.appcompat.R$attr;
import androidx.appcompat.widget.ScrollingTabContainerView;

public final class ScrollingTabView extends LinearLayout {
    public final ScrollingTabContainerView tabContainer;

    public ScrollingTabView(ScrollingTabContainerView tabContainer, Context context) {
        super(context, null, R$attr.actionBarTabStyle);
        this.tabContainer = tabContainer;
        // Only the background attribute is read, at index 0; when the style sets none, the
        // LinearLayout default stays.
        int[] ATTRS = {android.R.attr.background};
        StyledAttributes attrs = StyledAttributes.obtain(context, null, ATTRS, R$attr.actionBarTabStyle);
        if (((TypedArray) attrs.array).hasValue(0)) {
            setBackgroundDrawable(attrs.getDrawable(0));
        }
        // Recycled after reading so the typed array can be reused; the drawable was already taken.
        attrs.recycle();
        setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    }

    @Override
    public final void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setClassName("androidx.appcompat.app.ActionBar$Tab");
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName("androidx.appcompat.app.ActionBar$Tab");
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures freely first, then again at exactly i pixels only when wider; e.g. i 300 and
        // natural width 420 give 300, while 250 stays 250, and i of 0 or less means no cap.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ScrollingTabContainerView tabContainer = this.tabContainer;
        if (tabContainer.i > 0) {
            int measuredWidth = getMeasuredWidth();
            int maxTabWidth = tabContainer.i;
            if (measuredWidth > maxTabWidth) {
                int exactlyMax = View.MeasureSpec.makeMeasureSpec(maxTabWidth, View.MeasureSpec.EXACTLY);
                super.onMeasure(exactlyMax, heightMeasureSpec);
            }
        }
    }

    @Override
    public final void setSelected(boolean selected) {
        // Compared before the super call, since afterwards isSelected always equals selected; the
        // event fires only on a change to selected, not on deselection or repeated selection.
        boolean changed = isSelected() != selected;
        super.setSelected(selected);
        if (changed && selected) {
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
        }
    }
}
