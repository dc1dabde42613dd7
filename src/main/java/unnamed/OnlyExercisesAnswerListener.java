package unnamed;

import org.greenrobot.eventbus.EventBus;

import learn.english.words.activity.OnlyExercisesActivity;
import learn.english.words.bean.DictationBean;
import learn.english.words.bean.WordsBean;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.WordProgress;
import learn.english.words.database.WordProgressDao;

/**
 * Callback of one answered exercise page of OnlyExercisesActivity, set by ExerciseController on
 * the page shown. The word goes to the correct or wrong list of the session, a correct answer
 * counts once in WordProgress, and the pager moves on. After the last page a word-mode session
 * (practice_type -1) hands its lists to getDictation, which shows the result and saves the
 * stage; a one-kind practice closes.
 */
public final class OnlyExercisesAnswerListener implements ProgressCallback {
    public final ExerciseController owner;
    public final int position;

    public OnlyExercisesAnswerListener(ExerciseController owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClose() {
        OnlyExercisesActivity activity = (OnlyExercisesActivity) owner.activity;
        if (activity.mediaPlayer.isPlaying()) {
            activity.mediaPlayer.stop();
            if (owner.currentFragment != null) {
                owner.currentFragment.animateReplayIcons(false);
            }
        } else if (activity.currentIndex < activity.exerciseList.size()) {
            activity.playAudio(activity.exerciseList.get(activity.currentIndex).getAudio());
        }
    }

    @Override
    public final void setBusy(boolean correct) {
        OnlyExercisesActivity activity = (OnlyExercisesActivity) owner.activity;
        WordsBean word = activity.wordsBeanList.get(position);
        (correct ? activity.correctWords : activity.wrongWords).add(word);
        if (activity.mediaPlayer.isPlaying()) {
            activity.mediaPlayer.stop();
        }
        activity.currentIndex = position + 1;
        activity.planProgress.setProgress(activity.currentIndex);
        new Thread(() -> {
            if (correct && !owner.exerciseWords.contains(word.getWord())) {
                owner.exerciseWords.add(word.getWord());
                WordProgressDao dao = DataBaseSingleton.getInstance(activity).wordProgressDao();
                WordProgress progress = dao.getDataByName(word.getWord());
                if (progress != null) {
                    progress.setCount(progress.getCount() + 1);
                    dao.upDataAlarm(progress);
                } else {
                    progress = new WordProgress();
                    progress.setCount(1);
                    progress.setWord(word.getWord());
                    dao.insertData(progress);
                }
            }
            activity.runOnUiThread(() -> {
                if (activity.currentIndex < owner.fragments.size()) {
                    activity.exercisesPager.setCurrentItem(activity.currentIndex, true);
                } else if (activity.practiceType == -1) {
                    DictationBean bean = new DictationBean();
                    bean.setCorrectList(activity.correctWords);
                    bean.setWrongList(activity.wrongWords);
                    bean.setIgnoreList(activity.ignoreList);
                    EventBus.getDefault().post(bean);
                } else {
                    activity.finish();
                }
            });
        }).start();
    }
}
