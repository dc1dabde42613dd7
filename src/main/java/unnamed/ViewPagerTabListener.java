/*
 * Keeps a ViewPager and an EnhanceTabLayout in step. Selecting a tab moves the pager to that page
 * and restyles each custom tab view: the selected one gets the highlight text colour and a visible
 * indicator, and the others get the plain colour and a hidden indicator. Unselect and reselect
 * events are ignored.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;
import java.util.List;

import learn.english.words.R;
import learn.english.words.view.EnhanceTabLayout;

public final class ViewPagerTabListener implements TabLayout.OnTabSelectedListener {
    public final ViewPager viewPager;
    /**
     * Held weakly so the listener does not keep the tab layout alive; once the layout is
     * collected, only the page switch happens.
     */
    public final WeakReference layoutRef;

    public ViewPagerTabListener(ViewPager viewPager, EnhanceTabLayout enhanceTabLayout) {
        this.viewPager = viewPager;
        this.layoutRef = new WeakReference(enhanceTabLayout);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The pager moves before any restyling, so it still changes page when the layout is gone
        // or has no custom views.
        this.viewPager.setCurrentItem(tab.getPosition());
        WeakReference layoutReference = this.layoutRef;
        EnhanceTabLayout enhanceTabLayout = (EnhanceTabLayout) layoutReference.get();
        if (enhanceTabLayout != null) {
            List customViewList = enhanceTabLayout.getCustomViewList();
            if (customViewList != null && customViewList.size() != 0) {

                for (int i = 0; i < customViewList.size(); ++i) {
                    View view = (View) customViewList.get(i);
                    // A null view ends the method, so that tab and all later ones keep their
                    // previous styling.
                    if (view == null) {
                        return;
                    }
                    TextView tabTextView = (TextView) view.findViewById(R.id.tab_item_text);
                    View indicator = view.findViewById(R.id.tab_item_indicator);
                    // Index i is compared with the tab's position, so the custom view list must be
                    // in tab order.
                    if (i == tab.getPosition()) {
                        tabTextView.setTextColor(enhanceTabLayout.selectTextColor);
                        indicator.setBackgroundResource(R.drawable.shape_indicator_radius);
                        indicator.setVisibility(View.VISIBLE);
                    } else {
                        tabTextView.setTextColor(enhanceTabLayout.textColor);
                        indicator.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
