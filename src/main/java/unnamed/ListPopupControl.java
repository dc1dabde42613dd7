/*
 * Declares the calls a caller uses to fill, size, offset, title and dismiss a popup list, and to
 * read its item count, background, title, showing state and selected position.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ListAdapter;

public interface ListPopupControl {
	void dismiss();

	Drawable getBackground();

	int getCount();

	boolean isShowing();

	void setAdapter(ListAdapter adapter);

	void setBackground(Drawable background);

	void setHeight(int height);

	void setHorizontalOffset(int horizontal);

	void setSelection(int horizontal, int vertical);

	void setTitle(CharSequence title);

	CharSequence getTitle();

	int getSelectedPosition();

	void setWidth(int width);
}
