/*
 * Fills the library fragment's two lists on the UI thread for the local-only load: filteredList
 * backs selectList and wordList backs sumWordList, and an empty list hides its view.
 */
package learn.english.words.activity;

import android.view.View;

public final class LibraryAdapterRunnable implements Runnable
{
    public final LibraryLoadRunnable loader;

    public LibraryAdapterRunnable(final LibraryLoadRunnable loader)
    {
        this.loader = loader;
    }

    @Override
    public void run()
    {
        SelectLibraryActivity.LibraryFragment fragment = loader.fragment;
        if (fragment.filteredList.size() > 0)
        {
            fragment.selectAdapter = new LibraryAdapter(fragment, fragment.filteredList);
            fragment.selectList.setAdapter(fragment.selectAdapter);
        }
        else
        {
            // With nothing to choose from, the decoration and condition views are hidden along
            // with the list.
            fragment.selectList.setVisibility(View.GONE);
            fragment.decoration.setVisibility(View.GONE);
            fragment.conditionLayout.setVisibility(View.GONE);
        }
        if (fragment.wordList.size() > 0)
        {
            fragment.sumAdapter = new LibraryAdapter(fragment, fragment.wordList);
            fragment.sumWordList.setAdapter(fragment.sumAdapter);
        }
        else
        {
            fragment.sumWordList.setVisibility(View.GONE);
        }
    }
}
