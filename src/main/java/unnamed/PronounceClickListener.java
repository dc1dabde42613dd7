package unnamed;

import android.view.View;
import android.widget.ImageView;

import learn.english.words.bean.WordLocalBean;

/**
 * Phonetic replay buttons of the meaning-choice card: kind 1 speaks the word with the UK voice,
 * kind 0 with the US voice (youdao type), and animates the tapped button.
 */
public final class PronounceClickListener implements View.OnClickListener {
    public final WordExerciseAdapter adapter;
    public final WordLocalBean bean;
    public final int position;
    public final MeaningChoiceHolder holder;
    public final int kind;

    public PronounceClickListener(WordExerciseAdapter adapter, WordLocalBean bean, int position, MeaningChoiceHolder holder, int kind) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        WordExerciseAdapter.speak(adapter, bean.getWord(), position, kind);
        adapter.playReplayAnimation((ImageView) v);
    }
}
