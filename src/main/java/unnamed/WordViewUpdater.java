/*
 * Updates a word exercise row for an OptionClickListener, chosen by type. Type 0 hides iconView12,
 * shows the word and fills the meaning, then makes valueText4 and valueText8 visible. Any other
 * type only hides the hint view.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import learn.english.words.bean.WordLocalBean;

public final class WordViewUpdater implements Runnable {
    public final int type;
    public final OptionClickListener owner;

    public WordViewUpdater(OptionClickListener owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int type = this.type;
        OptionClickListener owner = this.owner;
        switch (type) {
            case 0:
                WordExerciseAdapter wordExerciseAdapter = owner.adapter;
                MeaningChoiceHolder itemViewHolder3 = owner.holder;
                WordLocalBean wordLocalBean = owner.word;
                itemViewHolder3.iconView12.setVisibility(View.GONE);
                TextView wordText = itemViewHolder3.valueText4;
                wordText.setText(wordLocalBean.getWord());
                // The meaning text is cleared first, so text from an earlier word does not remain
                // if no new meaning is set.
                itemViewHolder3.valueText8.setText("");
                // Only a "zh" learner whose word has no multi_tran gets the plain tran, and it is
                // written to valueText5, not valueText8.
                if (wordLocalBean.getMulti_tran() != null || !wordExerciseAdapter.activity.language.equals("zh")) {
                    boolean b;
                    b = true;
                    wordExerciseAdapter.setMeaningText(wordLocalBean, itemViewHolder3.valueText8, b);
                } else {
                    itemViewHolder3.valueText5.setText(wordLocalBean.getTran());
                }
                itemViewHolder3.valueText4.setVisibility(View.VISIBLE);
                itemViewHolder3.valueText8.setVisibility(View.VISIBLE);
                break;
            default:
                itemViewHolder3 = owner.holder;
                itemViewHolder3.hintView.setVisibility(View.GONE);
                break;
        }
    }
}
