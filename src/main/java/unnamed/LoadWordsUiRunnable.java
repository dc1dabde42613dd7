package unnamed;

import android.view.View;

import learn.english.words.R;
import learn.english.words.activity.MyLibraryActivity;

/**
 * Shows the result of a LoadWordsTask on the My Library screen: kind 0 shows the word list and
 * its total, kind 1 (no saved words) shows the empty-library text.
 */
public final class LoadWordsUiRunnable implements Runnable {
    public final LoadWordsTask task;
    public final int kind;

    public LoadWordsUiRunnable(LoadWordsTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MyLibraryActivity activity = task.activity;
        switch (kind) {
            case 0:
                activity.informText.setVisibility(View.GONE);
                activity.libraryList.setVisibility(View.VISIBLE);
                activity.totalText.setText(String.format(activity.getResources().getString(R.string.total_words),
                        activity.allWords.size()));
                // The list shown is rebuilt from the two groups, review words first.
                MyLibraryActivity.sortByOrder(activity);
                activity.libraryAdapter = new MultiTypeAdapter(activity);
                activity.libraryList.setAdapter(activity.libraryAdapter);
                break;
            default:
                activity.informText.setVisibility(View.VISIBLE);
                activity.libraryList.setVisibility(View.GONE);
                activity.totalText.setText(String.format(activity.getResources().getString(R.string.total_words), 0));
                break;
        }
    }
}
