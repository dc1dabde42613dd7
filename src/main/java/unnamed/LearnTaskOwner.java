package unnamed;

import java.util.ArrayList;

import learn.english.words.activity.LearnActivity;
import learn.english.words.bean.WordSExercisesBean;

/**
 * Runs on the UI thread after LearnActivityTask built the exercises: one exercise page per bean
 * goes into the pager, then the hint state of the pages is set (LearnActivityTask2 kind 1).
 */
public final class LearnTaskOwner implements Runnable {
    public final LearnActivityTask task;

    public LearnTaskOwner(LearnActivityTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        LearnActivity activity = task.activity;
        ArrayList fragments = new ArrayList();
        for (int i = 0; i < activity.exerciseBeans.size(); i++) {
            fragments.add(WordExerciseFragment.newInstance((WordSExercisesBean) activity.exerciseBeans.get(i), activity.bookId));
        }
        if (activity.exerciseAdapter == null) {
            activity.exerciseAdapter = new ExerciseController(activity, activity.getSupportFragmentManager(), fragments);
            activity.exercisesPager.setAdapter(activity.exerciseAdapter);
        } else {
            ExerciseController.updateItems(activity.exerciseAdapter, fragments);
        }
        new LearnActivityTask2(this, 1).run();
    }
}
