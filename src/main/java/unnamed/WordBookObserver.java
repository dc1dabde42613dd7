package unnamed;

import androidx.lifecycle.Observer;

import learn.english.words.database.EnglishWordBook;

/**
 * Receives the watched word book of a word-list page. kind 1: the plan table (WordTableFragment)
 * keeps the book and builds its table; 2: the wrong-word list (WrongWordFragment) keeps it and reloads its words.
 */
public final class WordBookObserver implements Observer {
    public final int kind;
    public final Object owner;

    public WordBookObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 1:
                ((WordTableFragment) owner).book = (EnglishWordBook) obj;
                // The table is built once the book is known, as the wrong-word list below is.
                new Thread(new TaskRunnable3((WordTableFragment) owner, 19)).start();
                return;
            default: {
                WrongWordFragment fragment = (WrongWordFragment) owner;
                fragment.wordBook = (EnglishWordBook) obj;
                new Thread(new WordLoadTask(fragment)).start();
            }
        }
    }
}
