/*
 * Saves the fragment's current ignore list into its word book and writes the book through
 * englishWordBookDao; DeleteWordClickListener runs it on a new thread.
 */
package learn.english.words.activity;

public final class RefreshIgnoreListRunnable implements Runnable
{
    public final DeleteWordClickListener deleteListener;

    public RefreshIgnoreListRunnable(final DeleteWordClickListener deleteListener)
    {
        this.deleteListener = deleteListener;
    }

    @Override
    public final void run()
    {
        WordListActivity.WordListFragment fragment = deleteListener.adapter.fragment;
        fragment.englishWordBook.setIgnoreList(fragment.ignoreList);
        fragment.englishWordBookDao.upData(fragment.englishWordBook);
    }
}
