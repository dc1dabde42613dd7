/*
 * Binds the lists filled by LibraryResponseCallback to the fragment's views on the UI thread, with
 * filteredList behind selectList and wordList behind sumWordList.
 */
package learn.english.words.activity;

import android.view.View;

public final class LibraryResultRunnable implements Runnable
{
    public final LibraryResponseCallback callback;

    public LibraryResultRunnable(final LibraryResponseCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void run()
    {
        LibraryLoadRunnable loader = callback.loader;
        // An empty filteredList hides selectList along with its decoration and condition views; an
        // empty wordList hides sumWordList.
        if (loader.fragment.filteredList.size() > 0)
        {
            // Each run builds a new adapter over the current list contents.
            loader.fragment.selectAdapter = new LibraryAdapter(loader.fragment, loader.fragment.filteredList);
            loader.fragment.selectList.setAdapter(loader.fragment.selectAdapter);
        }
        else
        {
            loader.fragment.selectList.setVisibility(View.GONE);
            loader.fragment.decoration.setVisibility(View.GONE);
            loader.fragment.conditionLayout.setVisibility(View.GONE);
        }
        if (loader.fragment.wordList.size() > 0)
        {
            loader.fragment.sumAdapter = new LibraryAdapter(loader.fragment, loader.fragment.wordList);
            loader.fragment.sumWordList.setAdapter(loader.fragment.sumAdapter);
        }
        else
        {
            loader.fragment.sumWordList.setVisibility(View.GONE);
        }
    }
}
