/*
 * Keeps a PagerTitleStrip in step with its ViewPager by acting as page listener, adapter listener
 * and data observer. Scroll offsets and adapter swaps are passed to the strip. After a data
 * change, or a call to d while the state last given to c is 0, the strip is refreshed from the
 * pager's current item and adapter.
 */
package unnamed;

import android.database.DataSetObserver;

import androidx.viewpager.widget.PagerTitleStrip;
import androidx.viewpager.widget.ViewPager;

public final class TitleStripObserver extends DataSetObserver
        implements OnPageChangeListener, AdapterChangeListener {

    /**
     * Last value passed to c; it starts at 0, so d refreshes until c sets something else.
     */
    public int scrollState;
    public final PagerTitleStrip titleStrip;

    public TitleStripObserver(PagerTitleStrip titleStrip) {
        this.titleStrip = titleStrip;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Past the halfway point the next page leads: position 2 with offset 0.7 forwards position
        // 3 with offset 0.7.
        if (positionOffset > 0.5f) {
            position++;
        }
        titleStrip.c(position, positionOffset, false);
    }

    @Override
    public final void onAdapterChanged(ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
        titleStrip.a(oldAdapter, newAdapter);
    }

    @Override
    public final void c(int state) {
        this.scrollState = state;
    }

    @Override
    public final void d(int position) {
        if (this.scrollState == 0) {
            PagerTitleStrip pagerTitleStrip = this.titleStrip;
            pagerTitleStrip.b(pagerTitleStrip.e.getCurrentItem(), pagerTitleStrip.e.getAdapter());
            float f = pagerTitleStrip.j;
            // The negated test turns NaN into 0 as well as negative values.
            if (!(f >= 0.0f)) {
                f = 0.0f;
            }
            pagerTitleStrip.c(pagerTitleStrip.e.getCurrentItem(), f, true);
        }
    }

    @Override
    public final void onChanged() {
        // Same refresh as d, but with no scroll-state check, so every data change redraws the
        // strip.
        PagerTitleStrip pagerTitleStrip = this.titleStrip;
        pagerTitleStrip.b(pagerTitleStrip.e.getCurrentItem(), pagerTitleStrip.e.getAdapter());
        float f = pagerTitleStrip.j;
        if (!(f >= 0.0f)) {
            f = 0.0f;
        }
        pagerTitleStrip.c(pagerTitleStrip.e.getCurrentItem(), f, true);
    }
}
