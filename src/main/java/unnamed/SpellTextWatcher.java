package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Typed answer of a spelling exercise: the check button can be used once something is typed.
 */
public final class SpellTextWatcher implements TextWatcher {
    public final WordExerciseFragment fragment;
    public final int kind;

    public SpellTextWatcher(WordExerciseFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.checkButton.setEnabled(s.length() > 0);
    }
}
