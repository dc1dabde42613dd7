/*
 * Runs one of two LearnActivity updates, chosen by type. Type 0 first updates the word book: if it
 * is flagged as a new day and its total days are below the local word count, the flag is cleared,
 * dayCount is stored and the book is saved. Then, if user info exists, it adds a gold bonus,
 * grants experience below level 9, recomputes the level and saves the user. Any other type sets
 * whether the exercise adapter may play, based on the first exercise's function.
 */
package unnamed;

import learn.english.words.bean.WordSExercisesBean;
import learn.english.words.activity.LearnActivity;
import learn.english.words.database.UserInfo;

public final class LearnActivityTask2 implements Runnable {
    public final int type;
    public final LearnTaskOwner owner;

    public LearnActivityTask2(LearnTaskOwner owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int type = this.type;
        LearnTaskOwner owner = this.owner;
        switch (type) {
            case 0:
                LearnActivityTask learnActivityTask = owner.task;
                if (learnActivityTask.activity.englishWordBook.isNewDay() && learnActivityTask.activity.localWords != null && learnActivityTask.activity.englishWordBook.getTotalDay() < learnActivityTask.activity.localWords.size()) {
                    learnActivityTask.activity.englishWordBook.setNewDay(false);
                    // The total is set to dayCount outright, not incremented.
                    learnActivityTask.activity.englishWordBook.setTotalDay(learnActivityTask.activity.dayCount);
                    LearnActivity learnActivity = learnActivityTask.activity;
                    learnActivity.englishWordBookDao.upData(learnActivity.englishWordBook);
                }
                if (learnActivityTask.activity.userInfo != null) {
                    LearnActivity learnActivity2 = learnActivityTask.activity;
                    // The bonus starts from stored gold and adds 10 at study stage 0 or 20 at any
                    // other stage. Example: gold 50 at stage 1 becomes 70.
                    learnActivity2.bonusPoints = learnActivity2.userInfo.getGold();
                    if (learnActivityTask.activity.studyStage == 0) {
                        learnActivityTask.activity.bonusPoints += 10;
                    } else {
                        learnActivityTask.activity.bonusPoints += 20;
                    }
                    // Experience grows by 10 only while level is under 9. checkMilestone then
                    // derives the new level from the old level and the raised experience.
                    if (learnActivityTask.activity.userInfo.getLevel() < 9) {
                        learnActivityTask.activity.userInfo.setExp(learnActivityTask.activity.userInfo.getExp() + 10);
                        LearnActivity learnActivity3 = learnActivityTask.activity;
                        UserInfo userInfo = learnActivity3.userInfo;
                        userInfo.setLevel(LearnActivity.checkMilestone(learnActivity3, userInfo.getLevel(), learnActivityTask.activity.userInfo.getExp()));
                    }
                    LearnActivity learnActivity4 = learnActivityTask.activity;
                    // Gold is written back whatever the level, so the bonus applies even at level
                    // 9 and above.
                    learnActivity4.userInfo.setGold(learnActivity4.bonusPoints);
                    LearnActivity learnActivity5 = learnActivityTask.activity;
                    learnActivity5.userInfoDao.upData(learnActivity5.userInfo);
                }
                return;
            default:
                learnActivityTask = owner.task;
                LearnActivity learnActivity6 = learnActivityTask.activity;
                // Nothing changes when the adapter is null or there are no exercises.
                if (learnActivity6.exerciseAdapter != null && learnActivityTask.activity.exerciseBeans.size() > 0) {
                    // Only functions 7 and 8 enable playback; every other function disables it.
                    if (((WordSExercisesBean) learnActivityTask.activity.exerciseBeans.get(0)).getFunction() != 7 && ((WordSExercisesBean) learnActivityTask.activity.exerciseBeans.get(0)).getFunction() != 8) {
                        learnActivityTask.activity.exerciseAdapter.setPlayable(false);
                    } else {
                        learnActivityTask.activity.exerciseAdapter.setPlayable(true);
                    }
                }
                return;
        }
    }
}
