package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import learn.english.words.R;

/**
 * Runs 300 ms after a wrong letter was put into a slot of a spelling exercise: the slot is emptied
 * and drawn as new, its delete badge hidden, and the letter tile can be used again.
 */
public final class DelayedViewTask implements Runnable {
    public final WordExerciseFragment fragment;
    public final TextView slotView;
    public final ImageView deleteIcon;
    public final TextView optionView;
    public final int kind;

    public DelayedViewTask(WordExerciseFragment fragment, TextView slotView, ImageView deleteIcon, TextView optionView, int kind) {
        this.fragment = fragment;
        this.slotView = slotView;
        this.deleteIcon = deleteIcon;
        this.optionView = optionView;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (fragment.getContext() == null) {
            return;
        }
        slotView.setText("");
        slotView.setTextColor(Color.parseColor("#333333"));
        slotView.setBackgroundDrawable(WordExerciseFragment.createRoundedBackground(Color.parseColor("#E5E5E5")));
        deleteIcon.setVisibility(View.GONE);
        optionView.setTextColor(fragment.getResources().getColor(R.color.colorBlack));
        optionView.setClickable(true);
    }
}
