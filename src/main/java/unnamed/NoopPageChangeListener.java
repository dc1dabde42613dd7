/*
 * A ViewPager2 page callback that ignores scroll, scroll-state and selection events, for places
 * that need a callback object but no reaction.
 */
package unnamed;

public final class NoopPageChangeListener extends androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback {
    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {

    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    @Override
    public final void onPageSelected(int position) {

    }
}
