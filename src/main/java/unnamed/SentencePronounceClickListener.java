package unnamed;

import android.view.View;
import android.widget.ImageView;

import learn.english.words.bean.WordLocalBean;

/**
 * Buttons of the word detail card: kind 0 speaks the word with the UK voice, kind 1 with the US
 * voice (animating the tapped button), kind 2 stars or unstars the word (as the learning
 * screen's star button).
 */
public final class SentencePronounceClickListener implements View.OnClickListener {
    public final WordExerciseAdapter adapter;
    public final WordLocalBean bean;
    public final int position;
    public final SearchHolder holder;
    public final int kind;

    public SentencePronounceClickListener(WordExerciseAdapter adapter, WordLocalBean bean, int position, SearchHolder holder, int kind) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                WordExerciseAdapter.speak(adapter, bean.getWord(), position, 1);
                adapter.playReplayAnimation((ImageView) v);
                break;
            case 1:
                WordExerciseAdapter.speak(adapter, bean.getWord(), position, 0);
                adapter.playReplayAnimation((ImageView) v);
                break;
            default:
                adapter.activity.onClick(adapter.activity.learnMaskedLayout);
                break;
        }
    }
}
