package unnamed;

import learn.english.words.activity.OnlyExercisesActivity;

/**
 * Marks a word as mastered in OnlyExercisesActivity: it is appended to the book's "/"-separated
 * ignore list (once), and the book is saved. Kind 0 comes from the exercise pages, kind 1 from
 * the result page; both do the same. Runs off the UI thread.
 */
public final class ExerciseRunnable implements Runnable {
    public final OnlyExercisesActivity activity;
    public final String word;
    public final int kind;

    public ExerciseRunnable(OnlyExercisesActivity activity, String word, int kind) {
        this.activity = activity;
        this.word = word;
        this.kind = kind;
    }

    @Override
    public final void run() {
        OnlyExercisesActivity activity = this.activity;
        String ignoreList = activity.ignoreList == null ? "" : activity.ignoreList;
        if (!("/" + ignoreList).contains("/" + word + "/")) {
            ignoreList = ignoreList + word + "/";
        }
        activity.ignoreList = ignoreList;
        activity.wordBook.setIgnoreList(ignoreList);
        activity.bookDao.upData(activity.wordBook);
    }
}
