/*
 * Pages through the activity's fragments list, using titles from its titles array. When the
 * primary page changes, playback on the page shown before is stopped if that page is a
 * WordListFragment, and pageIndex moves to the new position.
 */
package learn.english.words.activity;

import android.view.ViewGroup;

import java.util.ArrayList;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;

public final class WordListPagerAdapter
    extends FragmentPagerAdapter {

  public final WordListActivity activity;

  public WordListPagerAdapter(WordListActivity activity, FragmentManager fragmentManagerCompat) {
    // Behavior 0 is FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT.
    super(fragmentManagerCompat, 0);
    this.activity = activity;
  }

  @Override
  public final androidx.fragment.app.Fragment getItem(int position) {
    return (androidx.fragment.app.Fragment) this.activity.fragments.get(position);
  }

  @Override
  public final int getCount() {
    return this.activity.fragments.size();
  }

  @Override
  public final CharSequence getPageTitle(int position) {
    // titles needs an entry for each fragment, or this throws ArrayIndexOutOfBoundsException.
    return this.activity.titles[position];
  }

  @Override
  public final void setPrimaryItem(ViewGroup container, int position, Object object) {
    super.setPrimaryItem(container, position, object);
    WordListActivity wordListActivity = this.activity;
    // setPrimaryItem is called repeatedly for the same page, so this check stops playback only on
    // an actual page change.
    if (wordListActivity.pageIndex != position) {
      ArrayList arrayList = wordListActivity.fragments;
      if (wordListActivity.fragments.get(
          wordListActivity.pageIndex) instanceof WordListActivity.WordListFragment) {
        ((WordListActivity.WordListFragment) arrayList.get(
            this.activity.pageIndex)).stopPlayback();
      }
      wordListActivity.pageIndex = position;
    }
  }
}
