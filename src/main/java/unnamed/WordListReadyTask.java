package unnamed;

import learn.english.words.activity.WordSingleActivity;
import learn.english.words.bean.WordListBean;

/**
 * Posted to the UI thread by WordSinglePlanLoader once the word list is filled: sets the pager up at
 * position, shows the 1-based counter and, with autoplay, plays the current word.
 */
public final class WordListReadyTask implements Runnable {
    public final WordSinglePlanLoader loader;

    public WordListReadyTask(WordSinglePlanLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        WordSingleActivity activity = loader.activity;
        activity.adapter = new WordSinglePagerAdapter(activity, activity.getSupportFragmentManager());
        activity.cardPager.setAdapter(activity.adapter);
        activity.cardPager.setCurrentItem(activity.position);
        activity.pageView.setText((activity.position + 1) + "/" + activity.wordList.size());
        if (activity.autoPlay && activity.position < activity.wordList.size()) {
            activity.playWord(((WordListBean.DataEntity) activity.wordList.get(activity.position)).getWord(), "eng");
            activity.playagain = true;
        }
    }
}
