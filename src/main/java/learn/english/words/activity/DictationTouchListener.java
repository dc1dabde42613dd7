/*
 * On every touch, shows the soft keyboard for the dictation fragment's spelling field, then
 * returns false so the view still handles the event itself.
 */
package learn.english.words.activity;

import android.view.MotionEvent;
import android.view.View;

import learn.english.words.utils.KeyboardUtil;

public final class DictationTouchListener
    implements View.OnTouchListener {

  public final DictationTestActivity.DictationFragment host;

  public DictationTouchListener(DictationTestActivity.DictationFragment dictationFragment) {
    this.host = dictationFragment;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    new KeyboardUtil(host.getActivity(),
        host.getContext(), host.spellEdit).showKeyboard();
    return false;
  }
}
