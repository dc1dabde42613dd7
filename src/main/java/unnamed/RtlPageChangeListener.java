/*
 * Wraps a page change listener for an RtlViewPager and remaps the positions it reports. When D()
 * is true and an adapter is present, positions are mirrored; otherwise every value passes through
 * unchanged. Scroll state changes are always forwarded as they are.
 */
package unnamed;

import com.duolingo.open.rtlviewpager.RtlViewPager;

public final class RtlPageChangeListener implements OnPageChangeListener {
    public final OnPageChangeListener listener;
    public final RtlViewPager pager;

    public RtlPageChangeListener(RtlViewPager pager, OnPageChangeListener listener) {
        this.pager = pager;
        this.listener = listener;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        RtlViewPager rtlViewPager = this.pager;
        int width = rtlViewPager.getWidth();
        PagerAdapter pagerAdapter = RtlViewPager.B(rtlViewPager);
        // Mirror position and offset when the pager is laid out right to left.
        if (rtlViewPager.D() && pagerAdapter != null) {
            int count = pagerAdapter.getCount();
            float pageWidth = width;
            // Example: width 1000, five full-width pages, position 1 and 300 px scrolled.
            // itemOffset starts at 300; the loop moves to position 2 and leaves -700. The result
            // is position 5-2-1 = 2 with 700 px, an offset of 0.7.
            int itemOffset = (int) ((1.0F - pagerAdapter.getPageWidth(position)) * pageWidth) + positionOffsetPixels;
            // Steps forward one page at a time, subtracting each page's pixel width, until the
            // scrolled pixels are used up or the last page is reached.
            while (position < count && itemOffset > 0) {
                position += 1;
                itemOffset -= (int) (pagerAdapter.getPageWidth(position) * pageWidth);
            }
            position = count - position - 1;
            positionOffsetPixels = -itemOffset;
            positionOffset = positionOffsetPixels / (pagerAdapter.getPageWidth(position) * pageWidth);
        }
        this.listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        this.listener.onPageScrollStateChanged(state);
    }

    @Override
    public final void onPageSelected(int position) {
        int mirroredPosition;
        RtlViewPager rtlViewPager = this.pager;
        PagerAdapter pagerAdapter = RtlViewPager.C(rtlViewPager);
        if (!rtlViewPager.D() || pagerAdapter == null) {
            mirroredPosition = position;
        } else {
            // Example: with five pages, position 1 maps to 3 and position 0 maps to 4.
            mirroredPosition = (pagerAdapter.getCount() + (-1)) - position;
        }
        this.listener.onPageSelected(mirroredPosition);
    }
}
