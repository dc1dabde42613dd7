package unnamed;

import android.view.View;
import android.widget.ImageView;

import learn.english.words.bean.WordLocalBean;

/**
 * Replay buttons of the read-aloud card: kind 0 (the word) and kind 1 (the thumb) speak the word
 * with the chosen voice and animate the tapped button.
 */
public final class StepTwoPronounceClickListener implements View.OnClickListener {
    public final WordExerciseAdapter adapter;
    public final WordLocalBean bean;
    public final int position;
    public final ReadAloudHolder holder;
    public final int kind;

    public StepTwoPronounceClickListener(WordExerciseAdapter adapter, WordLocalBean bean, int position, ReadAloudHolder holder, int kind) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        adapter.activity.playPronunciation(position, bean.getWord(), "en");
        adapter.playReplayAnimation((ImageView) v);
    }
}
