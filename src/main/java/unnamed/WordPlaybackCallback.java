/*
 * ProgressCallback bound to one exercise position that drives LearnActivity's pronunciation
 * playback and answer flow through the ExerciseController's host. onClose toggles playback.
 * setBusy either advances or records a wrong answer, updates whether the adapter may play audio,
 * marks review words and starts a BookImportTask for the word.
 */
package unnamed;

import learn.english.words.R;
import learn.english.words.activity.LearnActivity;
import learn.english.words.bean.WordListBean;
import learn.english.words.bean.WordSExercisesBean;
import learn.english.words.bean.WordsBean;
import learn.english.words.database.DailyPlan;

public final class WordPlaybackCallback implements ProgressCallback {
    public final ExerciseController holder;
    public final int position;

    public WordPlaybackCallback(ExerciseController viewHolder, int i) {
        this.holder = viewHolder;
        this.position = i;
    }

    @Override
    public final void onClose() {
        // If a sound is playing, it is stopped and the current fragment's replay icons stop
        // animating; otherwise the current exercise's audio is played.
        LearnActivity learnActivity = (LearnActivity) holder.host;
        if (learnActivity.mediaPlayer.isPlaying()) {
            learnActivity.mediaPlayer.stop();

            WordExerciseFragment f = learnActivity.exerciseAdapter.currentFragment;
            if (f != null) {
                f.animateReplayIcons(false);
            }
        } else {
            learnActivity.playPronunciation(learnActivity.currentPosition, ((WordSExercisesBean) learnActivity.exerciseBeans.get(learnActivity.currentPosition)).getAudio(), "");
        }
    }

    @Override
    public final void setBusy(boolean z) {
        LearnActivity learn = (LearnActivity) holder.host;
        // The word is read before currentPosition changes, so it names the exercise just answered
        // and is the one handed to BookImportTask at the end.
        String word = ((WordsBean) learn.currentWords.get(learn.currentPosition)).getWord();

        if (z) {
            // A true z moves currentPosition to one past the progress bar value; an exercise with
            // function 7 or 8 enables playback in the adapter, and any other function disables it.
            learn.currentPosition = 1 + learn.progressBar.getProgress();

            if (learn.currentPosition < holder.fragments.size()) {
                WordSExercisesBean bean = (WordSExercisesBean) learn.exerciseBeans.get(learn.currentPosition);
                final int f = bean.getFunction();
                if (f == 7 || f == 8) {
                    learn.exerciseAdapter.setPlayable(true);
                } else {
                    learn.exerciseAdapter.setPlayable(false);
                }
            }
        } else {
            // A false z keeps currentPosition, checks the next exercise's function the same way,
            // and adds the word at this callback's position to wrongWordsList.
            if (learn.currentPosition + 1 < holder.fragments.size()) {
                WordSExercisesBean b = (WordSExercisesBean) learn.exerciseBeans.get(1 + learn.currentPosition);
                final int f2 = b.getFunction();
                if (f2 == 7 || f2 == 8) {
                    learn.exerciseAdapter.setPlayable(true);
                } else {
                    learn.exerciseAdapter.setPlayable(false);
                }
            }

            WordsBean wrong = (WordsBean) learn.currentWords.get(position);
            WordListBean.DataEntity wl = new WordListBean.DataEntity(wrong.getOrder(), wrong.getWord(), wrong.getChinese());
            learn.wrongWordsList.add(wl);
        }

        if (learn.mediaPlayer.isPlaying()) {
            learn.mediaPlayer.stop();
        }

        // While reviewing, the title switches to review_old when StringUtils.containsConcat
        // matches the word against any planned DailyPlan's words.
        if (learn.isReviewing && learn.currentPosition < holder.fragments.size()) {
            for (int i = 0; i < learn.plannedIndices.size(); i++) {
                String words = ((DailyPlan) learn.localWords.get((Integer) learn.plannedIndices.get(i))).getWords();
                if (StringUtils.containsConcat("/", word, "/", words)) {
                    learn.titleView.setText(learn.getString(R.string.review_old));
                    break;
                }
            }
        }

        learn.progressBar.setProgress(learn.currentPosition);

        new Thread(new BookImportTask(1, this, word, z)).start();
    }
}
