package unnamed;

import learn.english.words.activity.ExercisesActivity;

/**
 * Marks a word as mastered in ExercisesActivity: it is appended to the book's "/"-separated
 * ignore list (once), and the book is saved. Runs off the UI thread.
 */
public final class IgnoreWordTask implements Runnable {
    public final ExercisesActivity activity;
    public final String word;

    public IgnoreWordTask(ExercisesActivity activity, String word) {
        this.activity = activity;
        this.word = word;
    }

    @Override
    public final void run() {
        ExercisesActivity activity = this.activity;
        String ignoreList = activity.ignoreList == null ? "" : activity.ignoreList;
        if (!("/" + ignoreList).contains("/" + word + "/")) {
            ignoreList = ignoreList + word + "/";
        }
        activity.ignoreList = ignoreList;
        activity.book.setIgnoreList(ignoreList);
        activity.bookDao.upData(activity.book);
    }
}
