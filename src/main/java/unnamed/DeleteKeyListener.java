/*
 * Wraps another KeyListener and forwards every call to it, except delete-key presses, which
 * KeyboardHelper.handleDeleteKey gets first. In onKeyDown, KEYCODE_DEL is passed with false and
 * KEYCODE_FORWARD_DEL with true. When that helper reports the key as handled, the wrapped listener
 * never sees the key-down event.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

public final class DeleteKeyListener implements KeyListener {
    public final KeyListener keyListener;

    public DeleteKeyListener(KeyListener keyListener) {
        this.keyListener = keyListener;
    }

    @Override
    public void clearMetaKeyState(View view, Editable editable, int i) {
        this.keyListener.clearMetaKeyState(view, editable, i);
    }

    @Override
    public int getInputType() {
        return this.keyListener.getInputType();
    }

    @Override
    public boolean onKeyDown(final View view, final Editable content, int keyCode, final KeyEvent event) {
        boolean handled = false;
        // Any keycode other than the two delete keys leaves handled false and goes straight to the
        // wrapped listener.
        if (keyCode != KeyEvent.KEYCODE_DEL) {
            if (keyCode == KeyEvent.KEYCODE_FORWARD_DEL) {
                handled = KeyboardHelper.handleDeleteKey(content, event, true);
            }
        } else {
            handled = KeyboardHelper.handleDeleteKey(content, event, false);
        }
        
        if (handled) {
            // Clears one-shot meta states such as a single Shift press, as a listener that
            // consumes a key normally does.
            MetaKeyKeyListener.adjustMetaAfterKeypress(content);
            return true;
        }
        // Here handled is false, so the result always comes from the wrapped listener.
        return handled || this.keyListener.onKeyDown(view, content, keyCode, event);
    }

    @Override
    public boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
        return this.keyListener.onKeyOther(view, editable, keyEvent);
    }

    @Override
    public boolean onKeyUp(View view, Editable editable, int i, KeyEvent keyEvent) {
        return this.keyListener.onKeyUp(view, editable, i, keyEvent);
    }
}
