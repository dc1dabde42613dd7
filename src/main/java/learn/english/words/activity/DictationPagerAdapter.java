package learn.english.words.activity;

import androidx.viewpager.widget.ViewPager;

import learn.english.words.R;
import learn.english.words.bean.WordsBean;

import unnamed.FragmentManagerCompat;
import unnamed.PagerFragmentAdapter;

/**
 * Pager over fragments already held in activity.pendingWords, so the page count always equals that
 * list's size.
 */
public final class DictationPagerAdapter extends PagerFragmentAdapter
{
    public final DictationTestActivity activity;

    public DictationTestActivity.DictationFragment currentFragment;

    public WordsBean currentWord = new WordsBean();

    public DictationPagerAdapter(final DictationTestActivity activity, final FragmentManagerCompat managerCompat)
    {
        super(managerCompat, 0);
        this.activity = activity;
    }

    @Override
    public final androidx.fragment.app.b q(int i)
    {
        // Returns the existing fragment instead of creating a new one.
        return activity.pendingWords.get(i);
    }

    @Override
    public final int c()
    {
        return activity.pendingWords.size();
    }

    @Override
    public final void m(ViewPager container, int position, Object obj)
    {
        super.m(container, position, obj);
        // The page object becomes the current fragment and receives the latest ignore list and a
        // fresh callback.
        currentFragment = (DictationTestActivity.DictationFragment) obj;
        currentFragment.ignoreList = activity.ignoredWords;

        // "".split("/") yields one empty element, so the count is set only when the list is
        // non-empty. "a/b/" gives 2. For an empty list, ignoreCount keeps its previous value.
        if (!currentFragment.ignoreList.equals(""))
            currentFragment.ignoreCount =
                    currentFragment.ignoreList.split("/").length;
        currentFragment.callback = new AnswerCallback(this);
    }

    public final void refreshReplayIcon(boolean playing)
    {
        DictationTestActivity activity = this.activity;
        // Once the test is past its last page, the index is out of range and nothing is updated.
        if (activity.currentIndex < activity.pendingWords.size())
        {
            DictationTestActivity.DictationFragment fragment =
                    activity.pendingWords.get(activity.currentIndex);
            // Skips the image load when fragment.f() returns null.
            if (fragment.f() != null) {
                if (!playing)
                    com.bumptech.glide.a.g(fragment.f()).p(R.drawable.ic_replay_word)
                            .w(fragment.replayImage);
                else
                    com.bumptech.glide.a.g(fragment.f()).p(R.drawable.ic_replaying_word)
                            .w(fragment.replayImage);
            }
        }
    }

    public final void setCurrentPlaying(boolean isPlaying)
    {
        DictationTestActivity activity = this.activity;
        if (activity.currentIndex < activity.pendingWords.size())
            activity.pendingWords.get(activity.currentIndex).showKeyboard(isPlaying);
    }
}
