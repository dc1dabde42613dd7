/*
 * Starts pronunciation for a tapped word row in one of two adapters. The adapter's class decides
 * the holder type and which field keeps the animated icon. Any adapter other than
 * AllWordListAdapter is cast to WrongWordAdapter with ExpandableItemHolder rows. In both branches
 * the old icon is reset to the still image, the animation starts on the tapped row's icon, the
 * fragment's playing flag is set and the word is spoken with "eng".
 */
package unnamed;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import learn.english.words.R;
import learn.english.words.bean.WordListBean;

/**
 * The read icon of a word row: reads the word aloud and moves the animated icon to this row. Used
 * by the all-words list (AllWordListAdapter) and the wrong-word list (WrongWordAdapter).
 */
public final class ReplayClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final RecyclerView.Adapter adapter;
    public final WordListBean.DataEntity entry;

    public ReplayClickListener(RecyclerView.ViewHolder holder, RecyclerView.Adapter adapter, WordListBean.DataEntity entry) {
        this.holder = holder;
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public final void onClick(View v) {
        if (adapter instanceof AllWordListAdapter) {
            AllWordListAdapter listAdapter = (AllWordListAdapter) adapter;
            // Only one row animates: the previous row's icon is reset first.
            if (listAdapter.currentView != null) {
                listAdapter.currentView.setBackgroundResource(R.drawable.ic_replay_black);
            }
            // The adapter keeps one icon view for all its rows, which is what lets the next tap
            // find and reset this one.
            listAdapter.currentView = ((AllWordsViewHolder) holder).replayIcon;
            // getBackground then returns the animation just set, so the following cast and start
            // act on it.
            listAdapter.currentView.setBackgroundResource(R.drawable.animation_replay_icon);
            ((AnimationDrawable) listAdapter.currentView.getBackground()).start();
            AllWordListFragment fragment = listAdapter.owner;
            fragment.isPlaying = true;
            fragment.playWord(entry.getWord(), "eng");
        } else {
            // Every adapter that is not an AllWordListAdapter lands here, so its holders must be
            // ExpandableItemHolder rows.
            WrongWordAdapter wrongAdapter = (WrongWordAdapter) adapter;
            if (wrongAdapter.view != null) {
                wrongAdapter.view.setBackgroundResource(R.drawable.ic_replay_black);
            }
            wrongAdapter.view = ((ExpandableItemHolder) holder).read;
            wrongAdapter.view.setBackgroundResource(R.drawable.animation_replay_icon);
            ((AnimationDrawable) wrongAdapter.view.getBackground()).start();
            WrongWordFragment fragment = wrongAdapter.fragment;
            fragment.audioEnabled = true;
            // Playback for this list goes through the fragment's static method, with the fragment
            // passed in.
            WrongWordFragment.playPronunciation(fragment, entry.getWord(), "eng");
        }
    }
}
