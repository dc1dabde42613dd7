/*
 * Records each dictation answer and advances the test: the fragment's callback calls recordAnswer,
 * which files the current word as right or wrong, moves the activity's currentIndex and pager on,
 * and then either readies the next page or ends the test. All the state it touches lives in the
 * activity and adapter it reaches through pagerAdapter.
 */
package learn.english.words.activity;

import learn.english.words.bean.WordsBean;

import unnamed.AppUtils;

public final class AnswerCallback
{
    public final DictationPagerAdapter pagerAdapter;

    public AnswerCallback(final DictationPagerAdapter adapter)
    {
        pagerAdapter = adapter;
    }

    /**
     * The word is filed only while currentIndex is inside words, but the index still moves on with
     * each call. A new WordsBean is built each time, so beans already added to a list are never
     * overwritten through adapter.currentWord.
     */
    public final void recordAnswer(boolean result)
    {
        DictationPagerAdapter adapter = pagerAdapter;
        DictationTestActivity activity = adapter.activity;
        if (activity.currentIndex < activity.words.size())
        {
            if (result)
            {
                adapter.currentWord = new WordsBean();
                adapter.currentWord.setWord(activity.words.get(activity.currentIndex));
                adapter.currentWord.setChinese(activity.translations.get(activity.currentIndex));
                activity.correctWords.add(adapter.currentWord);
                // correctly answered words are appended to the "/"-separated ignore list
                activity.ignoredWords = AppUtils.appendAndToString(new StringBuilder().append(activity.ignoredWords)
                        , activity.words.get(activity.currentIndex), "/");
            }
            else
            {
                adapter.currentWord = new WordsBean();
                adapter.currentWord.setWord(activity.words.get(activity.currentIndex));
                adapter.currentWord.setChinese(activity.translations.get(activity.currentIndex));
                activity.wrongWords.add(adapter.currentWord);
            }
        }
        ++activity.currentIndex;
        activity.progressBar.setProgress(activity.currentIndex);
        // With 10 pending pages, the answer at index 9 makes currentIndex 10, so this test fails
        // and the test ends.
        if (activity.currentIndex < activity.pendingWords.size())
        {
            activity.viewPager.setCurrentItem(activity.currentIndex);
            adapter.setCurrentPlaying(true);
            if (activity.isAutoPlay)
            {
                DictationTestActivity.playWord(activity, activity.words.get(activity.currentIndex));
                adapter.refreshReplayIcon(true);
            }
            return;
        }
        if (activity.function == 1)
            activity.submitResult();
        else
            DictationTestActivity.showResult(activity);
        adapter.setCurrentPlaying(false);
    }
}
