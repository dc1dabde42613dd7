/*
 * Applies keys from a custom on-screen keyboard to the KeyboardHelper's EditText at the selection
 * start. Special codes hide the keyboard, toggle a shared upper-case flag, delete one character,
 * or move the cursor one step left or right. Any other code is inserted as its character,
 * upper-cased while the flag is on.
 */
package unnamed;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.widget.EditText;

import learn.english.words.view.MyKeyBoardView;

public final class KeyboardActionHandler implements KeyboardView.OnKeyboardActionListener {
    public final KeyboardHelper host;

    public KeyboardActionHandler(KeyboardHelper keyboardHelper) {
        this.host = keyboardHelper;
    }

    @Override
    public final void onKey(int primaryCode, int[] keyCodes) {
        String input;
        EditText edit = (EditText) this.host.editText;
        Editable editable = edit.getText();
        int start = edit.getSelectionStart();
        if (primaryCode == -3) {
            this.host.hideKeyboard();
        } else if (primaryCode == -1) {
            // upperCase is static, so the shift state is shared by every helper and outlives any
            // one of them.
            KeyboardHelper.upperCase = !KeyboardHelper.upperCase;
            ((Keyboard) this.host.keyboard).setShifted(KeyboardHelper.upperCase);
            ((MyKeyBoardView) this.host.keyboardView).invalidateAllKeys();
        } else if (primaryCode == -5) {
            // A character is deleted only when one sits before the cursor; a start of 0 does
            // nothing.
            if (editable != null && editable.length() > 0 && start > 0) {
                editable.delete(start - 1, start);
            }
        } else if (primaryCode == 57419) {
            if (start > 0) {
                edit.setSelection(start - 1);
            }
        } else if (primaryCode != 57421) {
            // The code is cast to a char, so 97 inserts "a", or "A" while upper-case is on.
            input = Character.toString((char) primaryCode);
            editable.insert(start, KeyboardHelper.upperCase ? input.toUpperCase() : input);
        } else if (start < edit.length()) {
            edit.setSelection(start + 1);
        }
    }

    @Override
    public final void onPress(int primaryCode) {
    }

    @Override
    public final void onRelease(int primaryCode) {
    }

    @Override
    public final void onText(CharSequence text) {
    }

    @Override
    public final void swipeLeft() {
    }

    @Override
    public final void swipeRight() {
    }

    @Override
    public final void swipeDown() {
    }

    @Override
    public final void swipeUp() {
    }
}
