/*
 * Supplies one word page per entry of the activity's word list to a ViewPager, choosing each
 * page's arguments from the activity's book id and function code. The primary page is kept as
 * currentFragment so that visibility changes can be forwarded to it.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import learn.english.words.activity.WordSingleActivity;
import learn.english.words.bean.WordListBean;

public final class WordSinglePagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    public final WordSingleActivity activity;
    public WordFragment currentFragment;

    public WordSinglePagerAdapter(WordSingleActivity activity, androidx.fragment.app.FragmentManager fm) {
        // Behavior 0 is BEHAVIOR_SET_USER_VISIBLE_HINT, so pages learn their visibility through
        // setUserVisibleHint.
        super(fm, 0);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.wordList.size();
    }

    // POSITION_NONE: pages are always rebuilt
    @Override
    public int getItemPosition(Object object) {
        return -2;
    }

    @Override
    public long getItemId(int position) {
        Log.i("qwkpdawd", position + "");
        // The id comes from the entry's hashCode, so fragments are tagged by word entry rather
        // than by position.
        return activity.wordList.get(position).hashCode();
    }

    @Override
    public void setPrimaryItem(android.view.ViewGroup container, int position, Object object) {
        // Every page is a WordFragment, and each call replaces its action callback with a fresh
        // listener.
        currentFragment = (WordFragment) object;
        currentFragment.actionCallback = new IndexedListener(14);
    }

    public void setFragmentUserVisible(int position, boolean isVisibleToUser) {
        // The position is ignored; only the current primary page is updated.
        if (currentFragment != null) currentFragment.updateSyllables(isVisibleToUser);
    }

    @Override
    public Fragment getItem(int position) {
        // The affix book and functions 3 and 7 build the bundle directly, with sign 3 and no book
        // id. Function 6 passes an empty book id, and every other function passes the activity's
        // book id.
        if (activity.bookId.equals("ALL_AFFIX") || activity.function == 7 || activity.function == 3) {
            String word = ((WordListBean.DataEntity) activity.wordList.get(position)).getWord();
            Fragment fragment = new WordFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("word", word);
            bundle.putSerializable("sign", 3);
            fragment.setArguments(bundle);
            return fragment;
        }

        switch (activity.function) {
            case 6:
                return WordFragment.newInstance(2, ((WordListBean.DataEntity) activity.wordList.get(position)).getWord(), "");
            default:
                return WordFragment.newInstance(0, ((WordListBean.DataEntity) activity.wordList.get(position)).getWord(), activity.bookId);
        }
    }
}
