/*
 * Handles taps on list rows and on a word bubble, choosing its behaviour from an action code fixed
 * at construction. Action 0 takes the sentence text from the row, asks the learning screen to
 * pronounce it, and then animates the row's replay icon. Action 2 builds a one-item word list from
 * the bubble's dialog and opens the single-word screen. Every other action moves the shared
 * playing indicator to the tapped row, then plays a cached recording of that row's word or streams
 * it online through the library screen's media player.
 */
package unnamed;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import java.io.File;
import java.io.IOException;

import learn.english.words.R;
import learn.english.words.activity.LearnActivity;
import learn.english.words.activity.MyLibraryActivity;
import learn.english.words.activity.WordSingleActivity;
import learn.english.words.bean.WordListBean;
import learn.english.words.database.LocalWordBook;

/**
 * Action 0 expects a WordExerciseAdapter with a SearchHolder; action 2 is the word bubble's
 * detail link (a TaggedHolder of kind 19); any other value expects a MultiTypeAdapter with an
 * AnimatedHolder, or the casts fail.
 */
public final class ClickHandler implements android.view.View.OnClickListener {
    public final int action;
    public final androidx.recyclerview.widget.RecyclerView.Adapter owner;
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder holder;
    public final int index;
    /**
     * Only the bubble constructor sets this, and the row constructor leaves it null, so action 2
     * needs the bubble constructor.
     */
    public final TaggedHolder bubble;

    public ClickHandler(androidx.recyclerview.widget.RecyclerView.Adapter owner,
                        androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int index, int action) {
        this.action = action;
        this.owner = owner;
        this.holder = holder;
        this.index = index;
        this.bubble = null;
    }

    public ClickHandler(TaggedHolder bubble) {
        this.action = 2;
        this.owner = null;
        this.holder = null;
        this.index = 0;
        this.bubble = bubble;
    }

    @Override
    public final void onClick(View v) {
        final int index = this.index;
        final androidx.recyclerview.widget.RecyclerView.ViewHolder holder = this.holder;
        final androidx.recyclerview.widget.RecyclerView.Adapter owner = this.owner;
        switch (this.action) {
            case 0: {
                WordExerciseAdapter adapter = (WordExerciseAdapter) owner;
                LearnActivity activity = adapter.activity;
                String word = ((SearchHolder) holder).sentenceOne.getText().toString();
                activity.playPronunciation(index, word, "en");
                adapter.playReplayAnimation(((SearchHolder) holder).sentenceOnePlay);
                break;
            }
            case 2: {
                // Opens the single-word screen for the word the bubble shows.
                WordBubbleDialog dialog = (WordBubbleDialog) bubble.secondary;
                WordListBean.DataEntity data = new WordListBean.DataEntity(dialog.wordBean.getData().getId(),
                        dialog.wordBean.getData().getWord(), dialog.wordBean.getData().getTran());
                WordSingleActivity.launchWithData(dialog.context, 0,
                        new java.util.ArrayList<>(java.util.Collections.singletonList(data)), 3, "");
                break;
            }
            default: {
                MultiTypeAdapter adapter = (MultiTypeAdapter) owner;
                // Reset the icon of the previously playing item
                View lastView = (View) adapter.host;
                if (lastView != null)
                    lastView.setBackgroundResource(R.drawable.ic_replay_black);
                // The tapped view becomes the adapter's record of the current item, so the next
                // tap resets its background.
                adapter.host = v;
                View replay = ((AnimatedHolder) holder).readView;
                replay.setBackgroundResource(R.drawable.animation_replay_icon);
                ((AnimationDrawable) replay.getBackground()).start();
                MyLibraryActivity activity = (MyLibraryActivity) adapter.data;
                String word = activity.allWords.get(index).getWord();
                // Spaces become plus signs in both the query string and the cache file name, so
                // "ice cream" becomes "ice+cream".
                if (word.contains(" "))
                    word = word.replace(" ", "+");
                String url = "http://dict.youdao.com/dictvoice?" + "type=" +
                        activity.pronunciationType + "&audio=" + word + "&le=en";
                // Prefer a locally cached recording over the online one
                File file = new File(activity.getFilesDir().getAbsolutePath() +
                        File.separator + "music/" + word + ".mp3");
                // The local path replaces the URL only when a regular file exists; otherwise the
                // online address is used.
                if (file.isFile())
                    url = file.getAbsolutePath();
                // Any current playback ends before the player is loaded with the new source.
                if (activity.mediaPlayer.isPlaying())
                    activity.mediaPlayer.stop();
                try {
                    // reset returns the player to its idle state, which setDataSource requires.
                    activity.mediaPlayer.reset();
                    activity.mediaPlayer.setDataSource(url);
                    // prepareAsync returns at once, and the end of preparation is reported to the
                    // prepared listener.
                    activity.mediaPlayer.prepareAsync();
                    activity.mediaPlayer.setOnPreparedListener(new PlayerPreparedListener(4));
                } catch (IOException e) {
                    e.printStackTrace();
                    // If loading fails, any cached file is deleted, so the next tap falls back to
                    // the online address.
                    if (file.isFile())
                        file.delete();
                }
            }
        }
    }
}
