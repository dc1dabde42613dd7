/*
 * Drives an on-screen letter keyboard that edits one EditText. The constructor loads the keyboard
 * layout, finds the activity's keyboard view and attaches a listener. That listener reads each key
 * code and decides what to do: hide the view, toggle shift, delete, move the cursor, or insert a
 * character at the cursor. showKeyboard and hideKeyboard switch the view's visibility.
 */
package learn.english.words.utils;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import learn.english.words.R;
import learn.english.words.view.MyKeyBoardView;

public class KeyboardUtil {
	private Keyboard k1;// 字母键盘
	private MyKeyBoardView keyboardView;
	private EditText ed;
	/**
	 * Static, so every instance shares one shift state. A new instance resets it to false.
	 */
	public static boolean isUpper = false;// 大小写切换标志

	public KeyboardUtil(Activity act, Context ctx, EditText edit) {
		ed = edit;
		isUpper = false;
		// 获取xml文件
		k1 = new Keyboard(ctx, R.xml.layout_keyboard);
		// The activity's layout must contain this view with this type, or the cast or a later call
		// fails.
		keyboardView = (MyKeyBoardView) act.findViewById(R.id.key_boardview);
		// 设置键盘
		keyboardView.setKeyboard(k1);
		keyboardView.setEnabled(true);
		// 设置预览是否开启
		keyboardView.setPreviewEnabled(false);
		// 绑定监听
		keyboardView.setOnKeyboardActionListener(listener);
	}

	/**
	 * 键盘监听
	 */
	private KeyboardView.OnKeyboardActionListener listener = new KeyboardView.OnKeyboardActionListener() {
		/**
		 * 四个方向的监听
		 */
		@Override
		public void swipeUp() {
		}

		@Override
		public void swipeRight() {
		}

		@Override
		public void swipeLeft() {
		}

		@Override
		public void swipeDown() {
		}

		@Override
		public void onText(CharSequence text) {

		}

		@Override
		public void onRelease(int primaryCode) {
		}

		@Override
		public void onPress(int primaryCode) {
		}

		/**
		 * 键入回调，会根据矩阵图返回入对应的code值
		 */
		@Override
		public void onKey(int primaryCode, int[] keyCodes) {
			Editable editable = ed.getText();
			// The selection start is the cursor. With a range selected, deletes and inserts act at
			// its start and leave the rest of the range in place.
			int start = ed.getSelectionStart();
			if (primaryCode == Keyboard.KEYCODE_CANCEL) { // 隐藏键
				hideKeyboard();
			} else if (primaryCode == Keyboard.KEYCODE_SHIFT) { // 大小写切换
				isUpper = !isUpper;
				k1.setShifted(isUpper);
				keyboardView.invalidateAllKeys();
			} else if (primaryCode == Keyboard.KEYCODE_DELETE) {// 回退
				if (editable != null && editable.length() > 0) {
					if (start > 0) {
						// Removes only the character just before the cursor. At position 0 nothing
						// is removed, even when the text is not empty.
						editable.delete(start - 1, start);
					}
				}
			} else if (primaryCode == 57419) { // go left
				if (start > 0) {
					ed.setSelection(start - 1);
				}
			} else if (primaryCode == 57421) { // go right
				if (start < ed.length()) {
					ed.setSelection(start + 1);
				}
			} else {
				// Any other code is taken as a single character. It is upper-cased while shift is
				// on, so code 97 gives "A" when shifted and "a" otherwise.
				String s = Character.toString((char) primaryCode);// 将primaryCode字符转换成toString
				editable.insert(start,isUpper?s.toUpperCase():s);
			}
		}
	};

	/**
	 * Both methods only change visibility when it differs from the target, so calling them
	 * repeatedly is harmless.
	 */
	public void showKeyboard() {
		int visibility = keyboardView.getVisibility();
		if (visibility == View.GONE || visibility == View.INVISIBLE) {
			keyboardView.setVisibility(View.VISIBLE);
		}
	}

	public void hideKeyboard() {
		int visibility = keyboardView.getVisibility();
		if (visibility == View.VISIBLE) {
			keyboardView.setVisibility(View.GONE);
		}
	}
}
