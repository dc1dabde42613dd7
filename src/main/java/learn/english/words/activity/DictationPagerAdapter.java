/*
 * Pages through the activity's pendingWords fragments for a dictation test. When a page becomes
 * primary it receives the current ignore list, its word count and an AnswerCallback. The two
 * helper methods act on the fragment at the activity's currentIndex and do nothing once that index
 * has passed the last page.
 */
package learn.english.words.activity;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bumptech.glide.Glide;

import learn.english.words.R;
import learn.english.words.bean.WordsBean;

public final class DictationPagerAdapter extends FragmentPagerAdapter
{
    public final DictationTestActivity activity;

    public DictationTestActivity.DictationFragment currentFragment;

    /**
     * AnswerCallback replaces this with a new bean for each answered word.
     */
    public WordsBean currentWord = new WordsBean();

    public DictationPagerAdapter(final DictationTestActivity activity, final FragmentManager managerCompat)
    {
        super(managerCompat, 0);
        this.activity = activity;
    }

    @Override
    public final Fragment getItem(int i)
    {
        return activity.pendingWords.get(i);
    }

    @Override
    public final int getCount()
    {
        return activity.pendingWords.size();
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object obj)
    {
        super.setPrimaryItem(container, position, obj);
        currentFragment = (DictationTestActivity.DictationFragment) obj;
        currentFragment.ignoreList = activity.ignoredWords;

        // Guarded because splitting an empty string yields one element; cat/dog gives a count of
        // 2, while an empty list leaves ignoreCount unchanged.
        if (!currentFragment.ignoreList.equals(""))
            currentFragment.ignoreCount =
                    currentFragment.ignoreList.split("/").length;
        currentFragment.callback = new AnswerCallback(this);
    }

    /**
     * Shows the replaying icon while a word plays and the plain replay icon otherwise, on the
     * current page only.
     */
    public final void refreshReplayIcon(boolean playing)
    {
        DictationTestActivity activity = this.activity;
        if (activity.currentIndex < activity.pendingWords.size())
        {
            DictationTestActivity.DictationFragment fragment =
                    activity.pendingWords.get(activity.currentIndex);
            // Skips the image load when fragment.getContext() returns null.
            if (fragment.getContext() != null) {
                if (!playing)
                    Glide.with(fragment.getContext()).load(R.drawable.ic_replay_word)
                            .into(fragment.replayImage);
                else
                    Glide.with(fragment.getContext()).load(R.drawable.ic_replaying_word)
                            .into(fragment.replayImage);
            }
        }
    }

    /**
     * Forwards isPlaying to the current page's showKeyboard; AnswerCallback passes true for each
     * new page and false after the last one.
     */
    public final void setCurrentPlaying(boolean isPlaying)
    {
        DictationTestActivity activity = this.activity;
        if (activity.currentIndex < activity.pendingWords.size())
            activity.pendingWords.get(activity.currentIndex).showKeyboard(isPlaying);
    }
}
