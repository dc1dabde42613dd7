package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import learn.english.words.billing.PrimeProActivity;

/**
 * Moves the Prime screen's page indicator to the feature page being shown.
 */
public final class PrimePageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final PrimeProActivity activity;

    public PrimePageChangeCallback(PrimeProActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        activity.getBinding().primeInfoIndicator.setCurrentItem(position);
    }
}
