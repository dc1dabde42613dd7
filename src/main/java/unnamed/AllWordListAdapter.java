/*
 * Binds the owner fragment's sectionWords, a single list of section headers and word rows, to a
 * RecyclerView. getItemViewType() treats an item with a null entry as a header,
 * onCreateViewHolder() inflates the layout for that type, and onBindViewHolder() fills the holder.
 * What each row shows depends on owner-wide flags combined with the entry's own flags. No copy of
 * the data is kept, so every count and bind reads the owner's current list.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import learn.english.words.R;
import learn.english.words.bean.WordListBean;

/**
 * Adapter for the all-words list, mixing section headers and word rows.
 */
public final class AllWordListAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
	public View currentView;
	public final AllWordListFragment owner;
	public final Context context;
	/**
	 * Position whose replay icon animates; -1 matches no position.
	 */
	public int selectedPosition;

	public AllWordListAdapter(final AllWordListFragment owner, final Context context) {
		this.selectedPosition = -1;
		this.owner = owner;
		final ArrayList stringArrayList = new ArrayList<String>();
		this.context = context;
		stringArrayList.clear();
		stringArrayList.add(context.getResources().getString(R.string.delete));
	}

	@Override
	public final int getItemCount() {
		// Headers and word rows are counted together, since both live in the same list.
		return this.owner.sectionWords.size();
	}

	@Override
	public final int getItemViewType(int position) {
		// Type 0 is a section header (entry is null) and 1 is a word row. This must agree with the
		// viewType check in onCreateViewHolder().
		return ((WordListItem) this.owner.sectionWords.get(position)).entry == null ? 0 : 1;
	}

	@Override
	public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int i) {
		final AllWordsViewHolder viewHolder2 = (AllWordsViewHolder) holder;
		final View replayIcon = viewHolder2.replayIcon;
		final AllWordListFragment owner = this.owner;
		final ArrayList sectionWords = owner.sectionWords;
		final WordListBean.DataEntity entry = ((WordListItem) sectionWords.get(i)).entry;
		// Header items carry only a title, so binding stops here and no word-row view is touched.
		if (entry == null) {
			final String s = ((WordListItem) sectionWords.get(i)).sectionTitle;

			viewHolder2.sectionText.setText(s);
			return;
		}

		// Holders are recycled, so the else branch must reset the static icon. The background must
		// be set before the cast, since only the animation resource yields an AnimationDrawable.
		if (this.selectedPosition == i) {
			replayIcon.setBackgroundResource(R.drawable.animation_replay_icon);
			((AnimationDrawable) replayIcon.getBackground()).start();
		} else {
			replayIcon.setBackgroundResource(R.drawable.ic_replay_black);
		}

		final TextView wordText = viewHolder2.wordText;
		final TextView phoneticText = viewHolder2.phoneticText;
		final View wordLayout = viewHolder2.wordLayout;
		final View tranLayout = viewHolder2.tranLayout;
		final TextView showWordText = viewHolder2.showWordText;
		final TextView tranText = viewHolder2.tranText;
		final TextView showDefinitionText = viewHolder2.showDefinitionText;

		wordText.setText(entry.getWord());
		tranText.setText(entry.getTran());
		// Only position 1 shows the reveal labels; every other row clears them so a recycled
		// holder doesn't keep them.
		if (i == 1) {
			showWordText.setText(R.string.show_word);
			showDefinitionText.setText(R.string.show_definition);
		} else {
			showWordText.setText("");
			showDefinitionText.setText("");
		}

		// Translation is hidden only when the owner's sectionReady is false and this entry isn't
		// revealed; either flag being true shows it.
		if (!this.owner.sectionReady && !entry.getIsShowChinese()) {
			tranText.setVisibility(View.GONE);
			showDefinitionText.setVisibility(View.VISIBLE);
			tranLayout.setVisibility(View.GONE);
		} else {
			tranText.setVisibility(View.VISIBLE);
			showDefinitionText.setVisibility(View.GONE);
			tranLayout.setVisibility(View.VISIBLE);
		}

		if (!this.owner.showWord && !entry.getIsShowWord()) {
			showWordText.setVisibility(View.VISIBLE);
			// INVISIBLE keeps the word's space in the row while it is hidden.
			wordLayout.setVisibility(View.INVISIBLE);
		} else {
			showWordText.setVisibility(View.GONE);
			wordLayout.setVisibility(View.VISIBLE);
		}

		if (TextUtils.isEmpty(entry.getUsPhone())) {
			phoneticText.setVisibility(View.GONE);
		} else {
			final String usPhone = entry.getUsPhone();
			phoneticText.setText("/" + usPhone + "/");
			// 8 and 0 are View.GONE and View.VISIBLE, so a lone space stays hidden while "abc"
			// shows as /abc/.
			phoneticText.setVisibility(TextUtils.equals(usPhone, " ") ? 8 : 0);
		}

		// Listeners are rebuilt on every bind so each captures the holder and entry now at this
		// position.
		showWordText.setOnClickListener(new AllWordsShowWordClickListener(viewHolder2, this, entry));
		showDefinitionText.setOnClickListener(new WordListClickListener(viewHolder2, this, entry));
		wordLayout.setOnClickListener(new WordLayoutClickListener(viewHolder2, this, entry));
		tranText.setOnClickListener(new TranslationClickListener(viewHolder2, this, entry));
		replayIcon.setOnClickListener(new ReplayClickListener(viewHolder2, this, entry));
		tranLayout.setOnClickListener(new OpenWordClickListener(this, entry));
	}

	@Override
	public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		final LayoutInflater from = LayoutInflater.from(this.context);
		// viewType comes from getItemViewType(): 0 inflates the header layout, anything else the word row.
		if (viewType == 0) {
			return new AllWordsViewHolder(from.inflate(R.layout.item_all_words_header, viewGroup, false));
		}
		return new AllWordsViewHolder(from.inflate(R.layout.item_all_words, viewGroup, false));
	}
}
