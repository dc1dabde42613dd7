/*
 * Stores each changed value as the fragment's englishWordBook and then starts loading its words in
 * the background; the value must be an EnglishWordBook, or the cast fails.
 */
package learn.english.words.activity;

import learn.english.words.database.EnglishWordBook;

import androidx.lifecycle.Observer;

public final class WordBookObserver implements Observer {
    public final WordListActivity.WordListFragment host;

    public WordBookObserver(WordListActivity.WordListFragment wordListFragment) {
        this.host = wordListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        this.host.englishWordBook = (EnglishWordBook) obj;
        this.host.loadWordsInBackground();
    }
}
