package learn.english.words.activity;

import android.media.MediaPlayer;

import learn.english.words.bean.WordListBean;

/**
 * currentIndex advances only when isSingleLoop is true. When it is false, isPlaying is cleared but
 * the same index is played again while it is in range.
 */
public final class WordPlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final WordListActivity.WordListFragment host;

    public WordPlaybackCompletionListener(WordListActivity.WordListFragment wordListFragment) {
        this.host = wordListFragment;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        if (!this.host.isSingleLoop) {
            this.host.isPlaying = false;
        } else {
            WordListActivity.WordListFragment wordListFragment = this.host;
            wordListFragment.currentIndex++;
        }
        // Past the last word nothing is played and isPlaying is cleared.
        if (this.host.currentIndex < this.host.words.size()) {
            WordListActivity.WordListFragment wordListFragment2 = this.host;
            wordListFragment2.playWord(((WordListBean.DataEntity) wordListFragment2.words.get(this.host.currentIndex)).getWord());
        } else {
            this.host.isPlaying = false;
        }
        // The adapter may still be null. The mark follows currentIndex, which can equal
        // words.size() after the last word.
        if (this.host.adapter != null) {
            this.host.adapter.playingPosition = this.host.currentIndex;
            this.host.adapter.e();
        }
    }
}
