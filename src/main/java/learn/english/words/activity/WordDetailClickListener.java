/*
 * Opens the single-word screen for the tapped row, then reloads the fragment's words in the
 * background.
 */
package learn.english.words.activity;

import android.view.View;

public final class WordDetailClickListener implements View.OnClickListener
{
    public final WordListAdapter adapter;

    public final WordListRowHolder holder;

    public WordDetailClickListener(final WordListAdapter adapter, final WordListRowHolder holder)
    {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v)
    {
        WordListActivity.WordListFragment fragment = adapter.fragment;
        // Signs 0 to 2 pass the row position and the sign itself as the mode. Sign 3 also passes
        // filteredWords, with mode 4. Any other sign opens nothing but still reloads.
        if (fragment.sign == 0)
        {
            WordSingleActivity.launch(holder.getAdapterPosition(), 0, fragment.getContext(), fragment.bookName);
        }
        else if (fragment.sign == 1)
        {
            WordSingleActivity.launch(holder.getAdapterPosition(), 1, fragment.getContext(), fragment.bookName);
        }
        else if (fragment.sign == 2)
        {
            WordSingleActivity.launch(holder.getAdapterPosition(), 2, fragment.getContext(), fragment.bookName);
        }
        else if (fragment.sign == 3)
        {
            WordSingleActivity.launchWithData(fragment.getContext(), holder.getAdapterPosition(), fragment.filteredWords, 4, fragment.bookName);
        }
        fragment.loadWordsInBackground();
    }
}
