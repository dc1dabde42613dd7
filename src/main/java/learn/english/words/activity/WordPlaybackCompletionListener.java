package learn.english.words.activity;

import android.media.MediaPlayer;

import learn.english.words.bean.WordListBean;

/**
 * playingIndex advances only when playListActive is true. When it is false, playing is cleared but
 * the same index is played again while it is in range.
 */
public final class WordPlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final WordListActivity.WordListFragment host;

    public WordPlaybackCompletionListener(WordListActivity.WordListFragment wordListFragment) {
        this.host = wordListFragment;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        if (!this.host.playListActive) {
            this.host.playing = false;
        } else {
            WordListActivity.WordListFragment wordListFragment = this.host;
            wordListFragment.playingIndex++;
        }
        // Past the last word nothing is played and playing is cleared.
        if (this.host.playingIndex < this.host.filteredWords.size()) {
            WordListActivity.WordListFragment wordListFragment2 = this.host;
            wordListFragment2.playWord(((WordListBean.DataEntity) wordListFragment2.filteredWords.get(this.host.playingIndex)).getWord());
        } else {
            this.host.playing = false;
        }
        // The adapter may still be null. The mark follows playingIndex, which can equal
        // words.size() after the last word.
        if (this.host.adapter != null) {
            this.host.adapter.playingPosition = this.host.playingIndex;
            this.host.adapter.notifyDataSetChanged();
        }
    }
}
