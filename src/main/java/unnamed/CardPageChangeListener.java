package unnamed;

import androidx.viewpager.widget.ViewPager;

import learn.english.words.R;
import learn.english.words.activity.WordSingleActivity;
import learn.english.words.bean.WordListBean;

/**
 * Word detail pager: keeps the activity's position and page counter in step with the shown card,
 * stops the previous word's audio and, with auto play on, reads the new word.
 */
public final class CardPageChangeListener implements ViewPager.OnPageChangeListener {
    public final WordSingleActivity activity;

    public CardPageChangeListener(WordSingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        WordSingleActivity activity = this.activity;
        activity.position = position;
        // The counter is 1-based: position 0 of 10 shows "1/10".
        activity.pageView.setText((position + 1) + "/" + activity.wordList.size());
        if (activity.mMediaPlayer.isPlaying()) {
            activity.mMediaPlayer.stop();
        }
        activity.replayIcon.setBackgroundResource(R.drawable.ic_replay_black);
        if (activity.autoPlay && position < activity.wordList.size()) {
            activity.playagain = true;
            activity.playWord(((WordListBean.DataEntity) activity.wordList.get(position)).getWord(), "eng");
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
