package unnamed;

import java.util.Arrays;

import learn.english.words.activity.ExercisesActivity;
import learn.english.words.activity.LearnActivity;
import learn.english.words.activity.OnlyExercisesActivity;
import learn.english.words.database.EnglishWordBook;
import learn.english.words.database.EnglishWordBookDao;

/**
 * Adds a word answered wrongly ("add_wrong_word") to the current book's wrong-word set and saves
 * the book; kind 13 ExercisesActivity, 15 LearnActivity, 26 OnlyExercisesActivity. The set is a
 * '/'-ended list such as "apple/pear/"; a word already in it is not added twice.
 */
public final class CaseRunnable implements Runnable {
    public final int kind;
    public final MultiReceiver receiver;
    public final String word;

    public CaseRunnable(int kind, MultiReceiver receiver, String word) {
        this.kind = kind;
        this.receiver = receiver;
        this.word = word;
    }

    @Override
    public final void run() {
        EnglishWordBook book;
        EnglishWordBookDao dao;
        if (kind == 13) {
            ExercisesActivity activity = (ExercisesActivity) receiver.target;
            book = activity.book;
            dao = activity.bookDao;
        } else if (kind == 15) {
            LearnActivity activity = (LearnActivity) receiver.target;
            book = activity.englishWordBook;
            dao = activity.englishWordBookDao;
        } else {
            OnlyExercisesActivity activity = (OnlyExercisesActivity) receiver.target;
            book = activity.wordBook;
            dao = activity.bookDao;
        }
        if (book == null || dao == null) {
            return;
        }
        String wrongList = book.getWrongList() == null ? "" : book.getWrongList();
        if (Arrays.asList(wrongList.split("/")).contains(word)) {
            return;
        }
        book.setWrongList(wrongList + word + "/");
        dao.upData(book);
    }
}
