package unnamed;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import java.io.File;
import java.io.IOException;

import learn.english.words.R;
import learn.english.words.activity.LearnActivity;
import learn.english.words.activity.MyLibraryActivity;
import learn.english.words.database.LocalWordBook;

/**
 * Action 0 expects a WordExerciseAdapter with a SearchHolder; any other value expects a
 * MultiTypeAdapter with an AnimatedHolder, or the casts fail.
 */
public final class ClickHandler implements android.view.View.OnClickListener {
    public final int action;
    public final androidx.recyclerview.widget.g owner;
    public final androidx.recyclerview.widget.n holder;
    public final int index;

    public ClickHandler(androidx.recyclerview.widget.g owner,
                        androidx.recyclerview.widget.n holder, int index, int action) {
        this.action = action;
        this.owner = owner;
        this.holder = holder;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        final int index = this.index;
        final androidx.recyclerview.widget.n holder = this.holder;
        final androidx.recyclerview.widget.g owner = this.owner;
        switch (this.action) {
            case 0: {
                WordExerciseAdapter adapter = (WordExerciseAdapter) owner;
                LearnActivity activity = adapter.activity;
                String word = ((SearchHolder) holder).wordView.getText().toString();
                activity.playPronunciation(index, word, "en");
                adapter.playReplayAnimation(((SearchHolder) holder).replayView);
                break;
            }
            default: {
                MultiTypeAdapter adapter = (MultiTypeAdapter) owner;
                // Reset the icon of the previously playing item
                View lastView = (View) adapter.context;
                // The adapter's context field holds the last clicked view; it is null before the
                // first click.
                if (lastView != null)
                    lastView.setBackgroundResource(R.drawable.ic_replay_black);
                adapter.context = v;
                View replay = ((AnimatedHolder) holder).replayView;
                replay.setBackgroundResource(R.drawable.animation_replay_icon);
                ((AnimationDrawable) replay.getBackground()).start();
                MyLibraryActivity activity = (MyLibraryActivity) adapter.data;
                String word = activity.allWords.get(index).getWord();
                // Spaces become "+" before the word goes into the query and file name, so "ice
                // cream" looks for music/ice+cream.mp3.
                if (word.contains(" "))
                    word = word.replace(" ", "+");
                String url = "http://dict.youdao.com/dictvoice?" + "type=" +
                        activity.pronunciationType + "&audio=" + word + "&le=en";
                // Prefer a locally cached recording over the online one
                File file = new File(activity.getFilesDir().getAbsolutePath() +
                        File.separator + "music/" + word + ".mp3");
                if (file.isFile())
                    url = file.getAbsolutePath();
                // The player is stopped before reset so a playing clip does not continue.
                if (activity.mediaPlayer.isPlaying())
                    activity.mediaPlayer.stop();
                try {
                    activity.mediaPlayer.reset();
                    activity.mediaPlayer.setDataSource(url);
                    activity.mediaPlayer.prepareAsync();
                    activity.mediaPlayer.setOnPreparedListener(new PlayerPreparedListener(4));
                } catch (IOException e) {
                    e.printStackTrace();
                    // A cached file that fails as a data source is removed, so the next click uses
                    // the online URL.
                    if (file.isFile())
                        file.delete();
                }
            }
        }
    }
}
