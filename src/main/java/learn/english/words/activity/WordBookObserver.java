package learn.english.words.activity;

import learn.english.words.database.EnglishWordBook;

import unnamed.DataObserver;

/**
 * Stores the delivered EnglishWordBook on the fragment and refreshes its view. A value of any
 * other type fails the cast.
 */
public final class WordBookObserver implements DataObserver {
    public final WordListActivity.WordListFragment host;

    public WordBookObserver(WordListActivity.WordListFragment wordListFragment) {
        this.host = wordListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        this.host.wordBook = (EnglishWordBook) obj;
        this.host.updateView();
    }
}
