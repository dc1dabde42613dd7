/*
 * Supplies a one-page pager whose only page is a DailyPlanFragment, given the activity's idData
 * under "book" and its wordItems list under "data".
 */
package learn.english.words.activity;

import android.os.Bundle;

import java.util.ArrayList;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public final class DailyPlanPagerAdapter
    extends FragmentPagerAdapter {

  public final DailyPlanWordsActivity activity;

  public DailyPlanPagerAdapter(DailyPlanWordsActivity activity,
      FragmentManager fragmentManagerCompat) {
    // Behavior 0 is FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT.
    super(fragmentManagerCompat, 0);
    this.activity = activity;
  }

  @Override
  public final Fragment getItem(int position) {
    new DailyPlanWordsActivity.DailyPlanFragment();
    String book = activity.idData;
    ArrayList list = activity.wordItems;
    Fragment fragment = new DailyPlanWordsActivity.DailyPlanFragment();
    Bundle bundle = new Bundle();
    bundle.putString("book", book);
    // The list goes in as a Serializable, so its elements must be serializable whenever the bundle
    // is saved.
    bundle.putSerializable("data", list);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public final int getCount() {
    return 1;
  }
}
