package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import learn.english.words.R;

/**
 * Tap on a filled letter slot of a spelling exercise: the letter is taken out again, the slot is
 * drawn as new, its delete badge hidden, and the used tile with that letter (ids 30 and up) can be
 * used again. The kind tells the three spelling modes apart.
 */
public final class LetterClickListener implements View.OnClickListener {
    public final WordExerciseFragment fragment;
    public final TextView slotView;
    public final ImageView deleteIcon;
    public final int kind;

    public LetterClickListener(WordExerciseFragment fragment, TextView slotView, ImageView deleteIcon, int kind) {
        this.fragment = fragment;
        this.slotView = slotView;
        this.deleteIcon = deleteIcon;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        if (fragment.answered || slotView.getText().length() == 0 || fragment.getView() == null) {
            return;
        }
        String letter = slotView.getText().toString();
        slotView.setText("");
        slotView.setTextColor(Color.parseColor("#333333"));
        slotView.setBackgroundDrawable(WordExerciseFragment.createRoundedBackground(Color.parseColor("#E5E5E5")));
        deleteIcon.setVisibility(View.GONE);
        for (int i = 0; i < fragment.optionCount; i++) {
            TextView tile = (TextView) fragment.getView().findViewById(i + 30);
            if (tile != null && !tile.isClickable() && tile.getText().toString().equals(letter)) {
                tile.setTextColor(fragment.getResources().getColor(R.color.colorBlack));
                tile.setClickable(true);
                break;
            }
        }
    }
}
