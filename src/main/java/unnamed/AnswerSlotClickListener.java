/*
 * Handles a tap on a letter tile in a word exercise. It copies the tile's letter into an answer
 * slot of fillLayout, has WordExerciseFragment.checkLetter evaluate it, and then greys out and
 * disables the tile. Answer slots are found by a view id equal to their character index in the
 * exercise title. The first placement goes to hintPosition and sets hintsEnabledFlag. Later taps
 * fill the first empty slot, with the search starting at blankCount in mode 0 and at index 0 in
 * any other mode.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import learn.english.words.R;

public final class AnswerSlotClickListener
        implements View.OnClickListener {

    public final TextView textView;
    public final WordExerciseFragment owner;
    public final int mode;

    public AnswerSlotClickListener(WordExerciseFragment owner, TextView textView, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.textView = textView;
    }

    @Override
    public final void onClick(View v) {
        WordExerciseFragment owner = this.owner;
        TextView textView = this.textView;
        View container;
        TextView answerSlot;
        switch (mode) {
            case 0:
                // When hints are off, the letter goes into the slot with id hintPosition and hints
                // are then turned on. If fillLayout is null, nothing is placed, but the tile
                // is still greyed out and disabled below.
                if (!owner.hintsEnabledFlag || owner.fillLayout == null) {
                    View answerContainer = owner.fillLayout;
                    if (answerContainer != null) {
                        // The slot id is hintPosition, so this letter lands at that index whatever
                        // the slot already holds.
                        answerSlot = (TextView) answerContainer.findViewById(owner.hintPosition);
                        answerSlot.setText(textView.getText());
                        WordExerciseFragment.checkLetter(owner, textView, answerSlot, owner.hintPosition);
                        owner.hintsEnabledFlag = true;
                    }
                } else {
                    container = owner.fillLayout;
                    // Mode 0 skips the slots before blankCount; for example, with blankCount 2 and
                    // a five-letter title, slots 2, 3 and 4 are tried in order.
                    for (int i = owner.blankCount; i < owner.exerciseBean.getTitle().length(); i++) {
                        answerSlot = container.findViewById(i);
                        // The first empty slot takes the letter and the loop stops, so one tap
                        // fills at most one slot. If no slot is empty, the letter is placed
                        // nowhere but the tile is still disabled below.
                        if (answerSlot.getText().equals("")) {
                            answerSlot.setText(textView.getText());
                            WordExerciseFragment.checkLetter(owner, textView, answerSlot, i);
                            break;
                        }
                    }
                }

                // The tile is disabled after either branch, so each tile can be used only once.
                textView.setTextColor(owner.getResources().getColor(R.color.text_gray_light));
                textView.setClickable(false);
                break;
            default:
                // Uses the same first-placement rule as mode 0.
                if (!owner.hintsEnabledFlag || owner.fillLayout == null) {
                    View answerContainer = owner.fillLayout;
                    if (answerContainer != null) {
                        answerSlot = (TextView) answerContainer.findViewById(owner.hintPosition);
                        answerSlot.setText(textView.getText());
                        WordExerciseFragment.checkLetter(owner, textView, answerSlot, owner.hintPosition);
                        owner.hintsEnabledFlag = true;
                    }
                } else {
                    container = owner.fillLayout;
                    // Unlike mode 0, the search covers every slot starting from index 0.
                    for (int i = 0; i < owner.exerciseBean.getTitle().length(); i++) {
                        answerSlot = container.findViewById(i);
                        if (answerSlot.getText().equals("")) {
                            answerSlot.setText(textView.getText());
                            WordExerciseFragment.checkLetter(owner, textView, answerSlot, i);
                            break;
                        }
                    }
                }
                // Greying out and disabling happen here too, whether or not a slot was filled.
                textView.setTextColor(owner.getResources().getColor(R.color.text_gray_light));
                textView.setClickable(false);
                break;
        }
    }

}
