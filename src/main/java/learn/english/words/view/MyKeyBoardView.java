/*
 * Extends KeyboardView so that, after the default key drawing, the delete key, the shift key and
 * the key with code -3 (Keyboard.KEYCODE_CANCEL) are painted again with their own backgrounds and
 * centred icons. For delete and shift, the background and icon are pushed down by key.y / 6. The
 * -3 key uses key.y / 9 for its background and key.y / 8 for its icon. The shift key's look
 * depends on KeyboardUtil.isUpper.
 */
package learn.english.words.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import java.util.List;

import learn.english.words.R;

import learn.english.words.utils.KeyboardUtil;

public class MyKeyBoardView extends KeyboardView {

	public MyKeyBoardView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// 绘制个性化键盘的关键步骤
	@Override public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// 获取该键盘上的所有键
		List<Keyboard.Key> keys = getKeyboard().getKeys();
		for (Keyboard.Key key : keys) {
			// Only the first code of each key is matched. The other keys keep the default look
			// drawn by super.onDraw.
			if (key.codes[0] == Keyboard.KEYCODE_DELETE) {// 查找出“删除”按键
				drawKeyBackground(key, canvas, R.drawable.bg_backspace);
				// 获取该键上的删除图标
				Drawable dr = getResources().getDrawable(R.drawable.ic_backspace);
				drawIconInKey(key, canvas, dr);
			} else if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
				// The shift background follows the static KeyboardUtil.isUpper flag, so it
				// changes only when the keyboard is redrawn after the flag flips.
				if (KeyboardUtil.isUpper) {
					drawKeyBackground(key, canvas, R.drawable.bg_isupper);
					Drawable dr = getResources().getDrawable(R.drawable.ic_upper_white);
					drawIconInKey(key, canvas, dr);
				} else {
					drawKeyBackground(key, canvas, R.drawable.bg_backspace);
					Drawable dr = getResources().getDrawable(R.drawable.ic_upper_white);
					drawIconInKey(key, canvas, dr);
				}
			} else if (key.codes[0] == -3) {
				//改变键盘样式
				StateListDrawable d =
						(StateListDrawable) getResources().getDrawable(R.drawable.bg_backspace);
				//设置键盘边界
				d.setBounds(key.x, key.y + key.y / 9, key.x + key.width, key.y + key.height + key.y / 9);
				d.draw(canvas);
				//设置图片
				Drawable dr = getResources().getDrawable(R.drawable.ic_keyboard_hide);
				if (dr == null) {
					continue;
				}
				int intrinsicWidth = dr.getIntrinsicWidth();//图片的宽
				int intrinsicHeight = dr.getIntrinsicHeight();//图片的高
				int width = key.width;
				int height = key.height;
				//处理图片太大情况
				if (intrinsicWidth > width) {
					intrinsicHeight = (int) (width * 1.0f / intrinsicWidth * intrinsicHeight);
					intrinsicWidth = width;
				} else if (intrinsicHeight > height) {
					intrinsicWidth = (int) (height * 1.0f / intrinsicHeight * intrinsicWidth);
					intrinsicHeight = height;
				}
				int left = key.x + width / 2 - intrinsicWidth / 2;
				int top = key.y + height / 2 - intrinsicHeight / 2;
				// For example, a key at y = 160 has its icon pushed 20 px down.
				top += key.y / 8;
				Rect rect = new Rect(left, top, left + intrinsicWidth, top + intrinsicHeight);
				if (!rect.isEmpty()) {
					dr.setBounds(rect);
					dr.draw(canvas);
				}
			}
		}
	}

	/**
	 * Does nothing for a null drawable. Otherwise the icon is scaled to fit the key width, or else
	 * its height, with the aspect ratio kept. It is centred in the key and then pushed down by
	 * key.y / 6. For example, a key at y = 120 gets its icon 20 px lower.
	 */
	public static void drawIconInKey(Keyboard.Key key, Canvas canvas, Drawable dr) {
		if (dr == null) {
			return;
		}
		// 获取该图标的固有高度、宽度
		int intrinsicWidth = dr.getIntrinsicWidth();
		int intrinsicHeight = dr.getIntrinsicHeight();
		int width = key.width;
		int height = key.height;
		if (intrinsicWidth > width) {
			intrinsicHeight = (int) (width * 1.0f / intrinsicWidth * intrinsicHeight);
			intrinsicWidth = width;
		} else if (intrinsicHeight > height) {
			intrinsicWidth = (int) (height * 1.0f / intrinsicHeight * intrinsicWidth);
			intrinsicHeight = height;
		}

		// 让该图标居中绘制
		int left = key.x + width / 2 - intrinsicWidth / 2;
		int top = key.y + height / 2 - intrinsicHeight / 2;
		top += key.y / 6;
		// 设置该图标的绘制边界
		Rect rect = new Rect(left, top, left + intrinsicWidth, top + intrinsicHeight);
		// An icon with zero width or height after scaling is not drawn.
		if (!rect.isEmpty()) {
			dr.setBounds(rect);
			dr.draw(canvas);
		}
	}

	/**
	 * The resource must be a StateListDrawable, or the cast throws. The bounds are shifted down by
	 * key.y / 6 to match the icon placement in drawIconInKey.
	 */
	public final void drawKeyBackground(Keyboard.Key key, Canvas canvas, int drawableId) {
		//改变键盘样式
		StateListDrawable d = (StateListDrawable) getResources().getDrawable(drawableId);
		//设置键盘边界
		d.setBounds(key.x, key.y + key.y / 6, key.x + key.width, key.y + key.height + key.y / 6);
		d.draw(canvas);
	}
}
