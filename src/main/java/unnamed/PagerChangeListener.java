/*
 * Each time a page is selected, every other page that is a WordListActivity.WordListFragment has
 * its playback stopped. The two scroll callbacks do nothing.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import learn.english.words.activity.WordListActivity;

/**
 * Page listener of the home word-list tab: a list that is left stops reading its words aloud.
 */
public final class PagerChangeListener implements ViewPager.OnPageChangeListener {
    public final WordListFragment fragment;

    public PagerChangeListener(WordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        for (int i = 0; i < fragment.pages.size(); i++) {
            Object page = fragment.pages.get(i);
            // The selected page keeps playing, and pages of other types are skipped.
            if (i != position && page instanceof WordListActivity.WordListFragment) {
                ((WordListActivity.WordListFragment) page).stopPlayback();
            }
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
