package unnamed;

import android.view.View;
import android.widget.ImageView;

import learn.english.words.activity.LearnActivity;
import learn.english.words.bean.WordLocalBean;

/**
 * One picture option of the meaning-choice card (index 0 to 3 = learn_image1 to learn_image4):
 * marks it with the true or the error check and shows the right or wrong tip; a wrong choice also
 * shows the word as the answer.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final WordExerciseAdapter adapter;
    public final MeaningChoiceHolder holder;
    public final WordLocalBean word;
    public final int index;

    public OptionClickListener(WordExerciseAdapter adapter, MeaningChoiceHolder holder, WordLocalBean word, int index) {
        this.adapter = adapter;
        this.holder = holder;
        this.word = word;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        LearnActivity activity = adapter.activity;
        ImageView[] trueChecks = {holder.iconView9, holder.iconView10, holder.iconView11, holder.iconView12};
        ImageView[] errorChecks = {holder.iconView5, holder.iconView6, holder.iconView7, holder.iconView8};
        activity.optionTipView.setVisibility(View.GONE);
        if (index == adapter.correctPosition) {
            trueChecks[index].setVisibility(View.VISIBLE);
            activity.wrongTipView.setVisibility(View.GONE);
            activity.rightTipView.setVisibility(View.VISIBLE);
            return;
        }
        errorChecks[index].setVisibility(View.VISIBLE);
        activity.rightTipView.setVisibility(View.GONE);
        activity.wrongTipView.setVisibility(View.VISIBLE);
        activity.answerView.setText(word.getWord());
        activity.answerView.setVisibility(View.VISIBLE);
    }
}
