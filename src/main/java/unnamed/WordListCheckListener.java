package unnamed;

import android.widget.CompoundButton;

import java.util.ArrayList;

import learn.english.words.bean.WordListBean;

public final class WordListCheckListener implements CompoundButton.OnCheckedChangeListener {
	public final WrongWordFragment host;

	public WordListCheckListener(WrongWordFragment host) {
		this.host = host;
	}

	@Override
	public final void onCheckedChanged(
		CompoundButton buttonView,
		boolean isChecked) {
		// Unchecking hides every word in allItems and empties the list, while checking only sets
		// the flag. When an adapter exists, adapter.notifyDataSetChanged() runs in both cases.
		WrongWordFragment fragment = host;
		ArrayList
			list = fragment.allItems;
		fragment.showWordState = isChecked;
		if (!isChecked) {
			if (!list.isEmpty()) {
				for (Object obj : list) {
					((WordListBean.DataEntity) obj).setIsShowWord(Boolean.FALSE);
				}
				list.clear();
			}
		}
		androidx.recyclerview.widget.RecyclerView.Adapter adapter =
				fragment.adapter;
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}
}
