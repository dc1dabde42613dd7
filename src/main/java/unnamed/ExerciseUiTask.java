/*
 * Handles the UI side of a recorded exercise answer, reaching the ExerciseController through the
 * BookImportTask's ExerciseAnswerListener. On a wrong answer it takes the current page out and
 * rebuilds its exercise through activity.buildExercise. It reinserts that exercise at a random
 * later index, moving practiceWords, exercises and the controller's fragments the same way so one
 * index names the same word in all three. currentIndex is never changed here, so after a move the
 * following exercise now sits at that index and the pager shows it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Random;

import learn.english.words.activity.ExercisesActivity;
import learn.english.words.bean.WordSExercisesBean;
import learn.english.words.bean.WordsBean;

/**
 * Runs on the main thread after an exercise answer was recorded (BookImportTask kind 0): a wrong
 * answer moves the exercise to a random later slot, as LearnStepRunnable does on the learning
 * screen; then the pager shows currentIndex, or the finish screen once every exercise is done.
 */
public final class ExerciseUiTask implements Runnable {
    public final BookImportTask holder;

    public ExerciseUiTask(BookImportTask holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        ExerciseController controller = ((ExerciseAnswerListener) holder.target).owner;
        ExercisesActivity activity = (ExercisesActivity) controller.activity;
        int position = activity.currentIndex;
        // The page is moved only on a failed answer with an index still in range, and only while
        // the FragmentManager state is not saved, since committing a transaction after that
        // throws.
        if (!holder.success && position < controller.fragments.size()
                && !controller.fragmentManager.isStateSaved()) {
            androidx.fragment.app.FragmentTransaction transaction = controller.fragmentManager.beginTransaction();
            transaction.remove((androidx.fragment.app.Fragment) controller.fragments.get(position));
            transaction.commit();
            controller.fragments.remove(position);
            ArrayList<WordsBean> words = activity.practiceWords;
            ArrayList<WordSExercisesBean> exercises = activity.exercises;
            int target = position;
            // The target is drawn from the slots after position. With 10 words and position 3,
            // nextInt(6) + 4 gives 4 to 9. For the last word the target stays at position.
            if (words.size() - (position + 1) > 0) {
                target = new Random().nextInt(words.size() - (position + 1)) + position + 1;
            }
            WordSExercisesBean exercise = new WordSExercisesBean();
            exercise.setUrl(exercises.get(position).getUrl());
            exercise.setCognate(exercises.get(position).getCognate());
            activity.buildExercise(0, exercise, position, false);
            // fragments has already shrunk by one, so the target is capped at its size to keep add
            // in range.
            if (target > controller.fragments.size()) {
                target = controller.fragments.size();
            }
            controller.fragments.add(target, WordExerciseFragment.newInstance(exercise, activity.bookId));
            WordsBean moved = words.remove(position);
            words.add(target, moved);
            exercises.remove(position);
            exercises.add(target, exercise);
            controller.refresh();
        }
        if (activity.currentIndex < controller.fragments.size()) {
            activity.exercisesPager.setCurrentItem(activity.currentIndex, true);
            activity.pageText.setText((activity.currentIndex + 1) + "/" + controller.fragments.size());
        } else {
            activity.showFinish();
        }
    }
}
