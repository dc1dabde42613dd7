package unnamed;

import learn.english.words.activity.LearnActivity;
import learn.english.words.database.LocalWordBook;

/**
 * Stars (kind 0: the word is added to My Library) or unstars (kind 1: it is removed) a word of
 * the learning screen; runs on a worker thread.
 */
public final class BookSaveTask implements Runnable {
    public final LearnActivity activity;
    public final LocalWordBook book;
    public final int kind;

    public BookSaveTask(LearnActivity activity, LocalWordBook book, int kind) {
        this.activity = activity;
        this.book = book;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            activity.localWordBookDao.insertData(book);
        } else {
            activity.localWordBookDao.delete(book);
        }
    }
}
