/*
 * Removes one word from the fragment's slash-separated ignore list when the delete button of the
 * bottom dialog is tapped. It updates the list view and saves the new list on a background thread.
 */
package learn.english.words.activity;

import android.app.Dialog;
import android.view.View;

public final class DeleteWordClickListener implements View.OnClickListener
{
    public final WordListAdapter adapter;

    public final String word;

    public final WordListRowHolder holder;

    public final Dialog dialog;

    public DeleteWordClickListener(final WordListAdapter adapter, final String word,
                                   final WordListRowHolder holder, final Dialog dialog)
    {
        this.adapter = adapter;
        this.word = word;
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v)
    {
        WordListAdapter adapter = this.adapter;
        WordListActivity.WordListFragment fragment = adapter.fragment;
        // A slash is prepended so the first word can also match: for cat/dog/ and the word dog,
        // /cat/dog/ becomes /cat/ and then cat/.
        fragment.ignoreList = ("/" + fragment.ignoreList).replace("/" + word + "/", "/").substring(1);
        String[] words = fragment.ignoreList.split("/");
        // split drops trailing empty strings, so an empty list yields one element and a list of
        // only slashes yields none; both cases show the empty notice.
        if (words.length == 0 || fragment.ignoreList.isEmpty())
        {
            fragment.informText.setVisibility(View.VISIBLE);
        }
        new Thread(new RefreshIgnoreListRunnable(this)).start();
        fragment.filteredWords.remove(holder.getAdapterPosition());
        adapter.notifyDataSetChanged();
        dialog.dismiss();
        fragment.handler.sendEmptyMessage(2);
    }
}
