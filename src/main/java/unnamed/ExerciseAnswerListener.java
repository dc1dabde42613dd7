/*
 * Handles events from a word exercise on the hosting ExercisesActivity, reached through the
 * ExerciseController. One callback toggles the current exercise's audio. The other records a
 * correct or wrong answer by updating the activity's currentIndex, progress bar, wordList and
 * title. It then passes the word and result to a BookImportTask on a new thread. Because the
 * activity's fields are shared state, currentIndex must still point at the answered word when
 * setBusy runs.
 */
package unnamed;

import learn.english.words.R;
import learn.english.words.activity.ExercisesActivity;
import learn.english.words.bean.WordListBean;
import learn.english.words.bean.WordSExercisesBean;

public final class ExerciseAnswerListener implements ProgressCallback {
    /**
     * Index into practiceWords of the word this listener stands for; used only to record a wrong
     * answer.
     */
    public final int position;
    public final ExerciseController owner;

    public ExerciseAnswerListener(ExerciseController exerciseController, int position) {
        this.owner = exerciseController;
        this.position = position;
    }

    @Override
    public final void onClose() {
        // Works as a toggle. While audio plays, it is stopped and the replay icons stop animating.
        // Otherwise the current exercise's audio plays in English, as long as currentIndex is
        // inside exercises.
        ExercisesActivity exercisesActivity = (ExercisesActivity) this.owner.activity;
        if (exercisesActivity.mediaPlayer.isPlaying()) {
            exercisesActivity.mediaPlayer.stop();
            final WordExerciseFragment wordExerciseFragment = exercisesActivity.exerciseController.currentFragment;
            if (wordExerciseFragment != null) {
                wordExerciseFragment.animateReplayIcons(false);
                return;
            }
            return;
        }
        if (exercisesActivity.currentIndex < exercisesActivity.exercises.size()) {
            exercisesActivity.playAudio(exercisesActivity.exercises.get(exercisesActivity.currentIndex).getAudio(), "en");
        }
    }

    @Override
    public final void setBusy(boolean correct) {
        final ExerciseController controller = this.owner;
        ExercisesActivity exercisesActivity = (ExercisesActivity) controller.activity;

        // Read before currentIndex changes, so it names the answered word in both branches.
        final String word = exercisesActivity.practiceWords.get(exercisesActivity.currentIndex).getWord();
        if (correct) {
            // A correct answer moves one past the bar's progress. Progress 3 gives currentIndex 4,
            // and the bar is later set to 4.
            exercisesActivity.currentIndex = exercisesActivity.planProgress.getProgress() + 1;
            if (exercisesActivity.currentIndex < controller.fragments.size()) {
                WordSExercisesBean exercisesBean = exercisesActivity.exercises.get(exercisesActivity.currentIndex);
                // Exercise functions 7 and 8 make the controller playable; any other function
                // turns it off.
                if (exercisesBean.getFunction() == 7 || exercisesBean.getFunction() == 8) {
                    exercisesActivity.exerciseController.setPlayable(true);
                } else {
                    exercisesActivity.exerciseController.setPlayable(false);
                }
                // Only in mode 0: the title comes from the first review day whose words match per
                // AppUtils.containsConcat, and later matches are ignored.
                if (exercisesActivity.mode == 0) {
                    for (int i = 0; i < exercisesActivity.reviewList.size(); i++) {
                        if (AppUtils.containsConcat("/", word, "/", exercisesActivity.dailyPlans.get((Integer) exercisesActivity.reviewList.get(i)).getWords())) {
                            exercisesActivity.titleText.setText(exercisesActivity.getString(R.string.btn_test) + " list" + exercisesActivity.dailyPlans.get((Integer) exercisesActivity.reviewList.get(i)).getDay());
                            break;
                        }
                    }
                }
            }
        } else {
            // A wrong answer leaves currentIndex as it is but prepares the following exercise.
            // With currentIndex 3 it checks exercise 4, and the bar stays at 3.
            if (exercisesActivity.currentIndex + 1 < controller.fragments.size()) {
                WordSExercisesBean exercisesBean = exercisesActivity.exercises.get(exercisesActivity.currentIndex + 1);
                if (exercisesBean.getFunction() == 7 || exercisesBean.getFunction() == 8) {
                    exercisesActivity.exerciseController.setPlayable(true);
                } else {
                    exercisesActivity.exerciseController.setPlayable(false);
                }
                if (exercisesActivity.mode == 0) {
                    for (int i = 0; i < exercisesActivity.reviewList.size(); i++) {
                        if (AppUtils.containsConcat("/", word, "/", exercisesActivity.dailyPlans.get((Integer) exercisesActivity.reviewList.get(i)).getWords())) {
                            exercisesActivity.titleText.setText(exercisesActivity.getString(R.string.btn_test) + " list" + exercisesActivity.dailyPlans.get((Integer) exercisesActivity.reviewList.get(i)).getDay());
                            break;
                        }
                    }
                }
            }
            // The missed word comes from this listener's position, not currentIndex.
            int wrongIndex = this.position;
            final WordListBean.DataEntity e = new WordListBean.DataEntity(exercisesActivity.practiceWords.get(wrongIndex).getOrder(), exercisesActivity.practiceWords.get(wrongIndex).getWord(), exercisesActivity.practiceWords.get(wrongIndex).getChinese());
            exercisesActivity.wordList.add(e);
        }
        if (exercisesActivity.mediaPlayer.isPlaying()) exercisesActivity.mediaPlayer.stop();
        exercisesActivity.planProgress.setProgress(exercisesActivity.currentIndex);
        // Kind 0, this listener, the word and the result go to a BookImportTask on a new thread.
        new Thread(new BookImportTask(0, this, word, correct)).start();
    }
}
