package unnamed;

/**
 * Ignores all page events; usable wherever a callback is required.
 */
public final class NoopPageChangeListener extends PageChangeCallback {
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
