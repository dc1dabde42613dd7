/*
 * Plays the word for a row whose read icon was tapped. It moves the animated icon from the
 * previously playing row to this one and records the playing row in the fragment.
 */
package learn.english.words.activity;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import learn.english.words.R;

public final class ReadWordClickListener implements View.OnClickListener
{
    public final WordListAdapter adapter;

    public final WordListRowHolder holder;

    public ReadWordClickListener(final WordListAdapter adapter, final WordListRowHolder holder)
    {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v)
    {
        WordListActivity.WordListFragment fragment = adapter.fragment;
        // A holder that is no longer bound reports -1, which would index outside filteredWords.
        if (holder.getAdapterPosition() < 0)
        {
            return;
        }
        if (adapter.playingView != null)
        {
            // The old icon is set back to the static drawable, so only one row animates at a time.
            adapter.playingView.setBackgroundResource(R.drawable.ic_replay_black);
        }

        adapter.playingView = holder.readIcon;
        adapter.playingView.setBackgroundResource(R.drawable.animation_replay_icon);
        ((AnimationDrawable) adapter.playingView.getBackground()).start();
        fragment.playing = true;
        fragment.playingIndex = holder.getAdapterPosition();
        fragment.playWord(fragment.filteredWords.get(fragment.playingIndex).getWord());
    }
}
