package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import learn.english.words.R;
import learn.english.words.activity.LearnActivity;

/**
 * One meaning option of the meaning-choice card (index 0 to 3 = tran1 to tran4). The right
 * option turns green and shows the right tip and the continue button (which moves to the next
 * card); a wrong one turns red, shows the wrong tip with the right meaning, and is reset to the
 * plain option look a moment later (DispatchRunnable 0 for tran4, WorkerTask 27/28/29 for
 * tran1/tran2/tran3).
 */
public final class TranOptionClickListener implements View.OnClickListener {
    public final WordExerciseAdapter adapter;
    public final MeaningChoiceHolder holder;
    public final int index;

    public TranOptionClickListener(WordExerciseAdapter adapter, MeaningChoiceHolder holder, int index) {
        this.adapter = adapter;
        this.holder = holder;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        LearnActivity activity = adapter.activity;
        if (v.getId() == R.id.tvContinue) {
            activity.advance();
            return;
        }
        TextView option = (TextView) v;
        activity.optionTipView.setVisibility(View.GONE);
        if (index == adapter.correctPosition) {
            option.setBackgroundResource(R.drawable.bg_tran_true_option);
            option.setTextColor(Color.WHITE);
            activity.wrongTipView.setVisibility(View.GONE);
            activity.answerView.setVisibility(View.GONE);
            activity.rightTipView.setVisibility(View.VISIBLE);
            activity.continueView.setVisibility(View.VISIBLE);
            activity.continueView.setOnClickListener(this);
            return;
        }
        option.setBackgroundResource(R.drawable.bg_tran_error_option);
        option.setTextColor(Color.WHITE);
        activity.rightTipView.setVisibility(View.GONE);
        activity.wrongTipView.setVisibility(View.VISIBLE);
        activity.answerView.setText(optionAt(adapter.correctPosition).getText());
        activity.answerView.setVisibility(View.VISIBLE);
        Runnable reset;
        switch (index) {
            case 0:
                reset = new WorkerTask(this, 27);
                break;
            case 1:
                reset = new WorkerTask(this, 28);
                break;
            case 2:
                reset = new WorkerTask(this, 29);
                break;
            default:
                reset = new DispatchRunnable(this, 0);
                break;
        }
        option.postDelayed(reset, 1000L);
    }

    /** The option view for an index, in the order the adapter fills them. */
    public final TextView optionAt(int i) {
        switch (i) {
            case 0:
                return holder.labelText2;
            case 1:
                return holder.labelText3;
            case 2:
                return holder.labelText4;
            default:
                return holder.labelText5;
        }
    }
}
