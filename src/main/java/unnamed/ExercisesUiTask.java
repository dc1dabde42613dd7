package unnamed;

import android.view.View;

import java.util.ArrayList;

import learn.english.words.activity.ExercisesActivity;
import learn.english.words.bean.WordSExercisesBean;

/**
 * Runs on the UI thread once ExercisesTask 0 has built the exercises: the word cards and the
 * "start practice" panel give way to the exercise pager, with one WordExerciseFragment per
 * exercise, and the counter and progress bar start at the first exercise.
 */
public final class ExercisesUiTask implements Runnable {
    public final ExercisesTask task;

    public ExercisesUiTask(ExercisesTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        ExercisesActivity activity = task.activity;
        ArrayList fragments = new ArrayList();
        for (WordSExercisesBean exercise : activity.exercises) {
            fragments.add(WordExerciseFragment.newInstance(exercise, activity.bookId));
        }
        activity.exerciseController = new ExerciseController(activity, activity.getSupportFragmentManager(), fragments);
        activity.exercisesPager.setAdapter(activity.exerciseController);
        activity.currentIndex = 0;
        activity.intoPracticeLayout.setVisibility(View.GONE);
        activity.cardPager.setVisibility(View.GONE);
        activity.exercisesPager.setVisibility(View.VISIBLE);
        activity.pageText.setText("1/" + fragments.size());
        activity.planProgress.setMax(fragments.size());
        activity.planProgress.setProgress(0);
    }
}
