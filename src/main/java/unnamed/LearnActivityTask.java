/*
 * Runs one LearnActivity operation, chosen by an integer action code, and reads and writes the
 * activity's public fields directly. Codes 0, 3 and 5 save the word book, 1 commits a new study
 * day, 2 builds exercises and then hands off to the UI thread, 4 plays the current word, and 6
 * records a finished word and rewards the user. Code 8 loads the book, the day's plan and the
 * repeated word queue. Code 7 and any unlisted code show the finish page. initData posts further
 * tasks with codes 9 and 7 through runOnUiThread, so the same class also serves as the UI-thread
 * callback.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import learn.english.words.activity.LearnActivity;
import learn.english.words.database.DailyPlan;
import learn.english.words.database.EnglishWordBook;
import learn.english.words.database.sql.DBManager;

public final class LearnActivityTask implements Runnable {

    /**
     * Selects the branch taken in run; values outside 0 to 8 behave like 7.
     */
    public final int action;

    public final LearnActivity activity;

    public LearnActivityTask(LearnActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Case 8 comes after default in the source but is still matched by value. Code 9, which
        // initData posts, falls into default and shows the finish page.
        switch (action) {
            case 0: updateEnglishWordBook(activity); break;
            case 1: check(activity); break;
            case 2: load(activity); break;
            case 3: upDateBook(activity); break;
            case 4: play(activity); break;
            case 5: checkMatch(activity); break;
            case 6: upData(activity); break;
            case 7:
            default: {
                activity.showFinishPage();
            } break;
            case 8: initData(activity); break;
        }
    }

    private static void updateEnglishWordBook(LearnActivity activity) { activity.englishWordBookDao.upData(activity.englishWordBook); }

    /**
     * Acts only when the book is flagged as a new day and the plan still has days past totalDay.
     * It stores the dayCount that initData already advanced and clears the flag. Example: totalDay
     * 3, 10 plan days, newDay true gives dayCount 4 in initData, and this branch saves 4.
     */
    private static void check(LearnActivity activity) {
        if (activity.englishWordBook.isNewDay()) {
            if (activity.localWords != null && activity.englishWordBook.getTotalDay() < activity.localWords.size()) {
                activity.englishWordBook.setNewDay(false);
                activity.englishWordBook.setTotalDay(activity.dayCount);
                activity.englishWordBookDao.upData(activity.englishWordBook);
            }
        }
    }

    /**
     * buildExercises runs on the calling thread, and the LearnTaskOwner wrapping this task then
     * runs on the UI thread.
     */
    private void load(LearnActivity activity) {
        activity.buildExercises();
        activity.runOnUiThread(new LearnTaskOwner(this));
    }

    private static void upDateBook(LearnActivity activity) { activity.englishWordBookDao.upData(activity.englishWordBook); }

    private static void play(LearnActivity activity) {
        // currentPosition must index learnWordNames; initData clamps it to the last index of the
        // queue.
        String word = (String) activity.learnWordNames.get(activity.currentPosition);
        activity.playPronunciation(activity.currentPosition, word, "en");
        activity.isFirstPlay = true;
    }

    private static void checkMatch(LearnActivity activity) { activity.englishWordBookDao.upData(activity.englishWordBook); }

    /**
     * Adds one to dailyCount and saves it as the book's progress, and saves wordListBuilder's text
     * as the plan's progress. When userInfo exists, gold rises by 10 in stage 0 and by 20
     * otherwise (gold 50 in stage 1 becomes 70). Below level 9, exp rises by 10 and the level is
     * recomputed from the new exp. The word book is saved even when userInfo is null.
     */
    private static void upData(LearnActivity activity) {
        int day = activity.dailyCount + 1;
        activity.dailyCount = day;
        activity.englishWordBook.setProgress(day);
        activity.dailyPlan.setProgress(activity.wordListBuilder.toString());
        DBManager.getInstance(activity).upDatePlan(activity.bookId, activity.dailyPlan);
        if (activity.userInfo != null) {
            int goldCount = activity.userInfo.getGold();
            activity.bonusPoints = goldCount;
            if (activity.studyStage == 0) {
                activity.bonusPoints = goldCount + 10;
            } else {
                activity.bonusPoints = goldCount + 20;
            }
            if (activity.userInfo.getLevel() < 9) {
                activity.userInfo.setExp(activity.userInfo.getExp() + 10);
                activity.userInfo.setLevel(LearnActivity.checkMilestone(activity, activity.userInfo.getLevel(), activity.userInfo.getExp()));
            }
            activity.userInfo.setGold(activity.bonusPoints);
            activity.userInfoDao.upData(activity.userInfo);
        }
        activity.englishWordBookDao.upData(activity.englishWordBook);
    }

    /**
     * Fills bookedWords, loads the book named by bookId and the user, and resolves studyStage. It
     * then builds today's word queue and, in stage 2, the review words and the stage markers in
     * wordListBuilder.
     */
    private static void initData(LearnActivity activity) {
        StringBuilder wordListBuilder = activity.wordListBuilder;
        activity.bookedWords.addAll(activity.localWordBookDao.getAllWord());
        activity.englishWordBook = activity.englishWordBookDao.getDataByName(activity.bookId);
        EnglishWordBook localWordBook = activity.englishWordBook;
        // A "learnmode" entry in the account JSON wins; otherwise the LEARN_MODE preference is
        // used, with 1 as the default. The contains check is only a substring test on the raw
        // text.
        if (localWordBook != null && localWordBook.getAccount() != null && localWordBook.getAccount().contains("learnmode")) {
            Map accountMap = JsonParser.parse(activity.englishWordBook.getAccount());
            activity.studyStage = (Integer) accountMap.get("learnmode");
        } else activity.studyStage = Preferences.getInt(activity, "LEARN_MODE", 1);

        activity.userInfo = activity.userInfoDao.getDataByName(ArgsUtils.getUserName(activity));
        if (activity.englishWordBook != null) {
            EnglishWordBook localWordBook1 = activity.englishWordBook;
            // The ignore list is slash-separated; a null or empty list becomes an empty array so
            // the matching loop below runs zero times.
            if (!TextUtils.isEmpty(localWordBook1.getIgnoreList())) {
                activity.ignoredWords = activity.englishWordBook.getIgnoreList().split("/");
            } else {
                activity.ignoredWords = new String[0];
            }

            activity.dayCount = activity.englishWordBook.getTotalDay();
            activity.localWords = DBManager.getInstance(activity).selectPlan(activity.bookId);
            EnglishWordBook localWordBook2;
            // With no plan days, nothing below runs, and isPrimary is also left unset.
            if (activity.localWords != null && activity.localWords.size() != 0) {
                localWordBook2 = activity.englishWordBook;
                // Moves one day ahead when a new day has started and the plan has days left;
                // totalDay 3 with 10 days gives dayCount 4.
                if (localWordBook2.isNewDay() && activity.localWords != null && activity.englishWordBook.getTotalDay() < activity.localWords.size()) {
                    activity.dayCount += 1;
                }

                // Keeps dayCount within the number of plan days: totalDay 12 with 10 days gives
                // 10.
                if (activity.dayCount > activity.localWords.size()) {
                    activity.dayCount = activity.localWords.size();
                }

                activity.dailyCount = activity.englishWordBook.getProgress();
                activity.ignoreListString = activity.englishWordBook.getIgnoreList();
                if (activity.ignoreListString == null) {
                    activity.ignoreListString = "";
                }

                activity.holdPath = activity.englishWordBook.getWordHoldCount();
                if (activity.holdPath == null) {
                    activity.holdPath = "";
                }

                // A null plan for that day skips the queue and the review setup.
                activity.dailyPlan = DBManager.getInstance(activity).getPlanByName(activity.bookId, activity.dayCount);
                if (activity.dailyPlan != null) {
                    // Words and ids are parallel slash-separated lists taken from the same plan.
                    String[] learnWordNames = activity.dailyPlan.getWords().split("/");
                    activity.wordArray = activity.dailyPlan.getIds().split("/");
                    // Holds each non-ignored word once, for the selectQuery call below.
                    List wordExclusion = new ArrayList();
                    int totalWords = learnWordNames.length;
                    // every word that is not ignored is queued three times
                    label185:
                    for (int i = 0; i < learnWordNames.length; ++i) {
                        // Matching is exact string equality. Example: words a/b/c with b ignored
                        // queue a,a,a,c,c,c and put [a, c] here.
                        for (int j = 0; j < activity.ignoredWords.length; ++j) {
                            if (learnWordNames[i].equals(activity.ignoredWords[j])) {
                                continue label185;
                            }
                        }
                        activity.learnWordNames.add(learnWordNames[i]);
                        activity.learnWordNames.add(learnWordNames[i]);
                        activity.learnWordNames.add(learnWordNames[i]);
                        wordExclusion.add(learnWordNames[i]);
                    }
                    // Every word of the day was ignored, so the day counts as mastered. Outside
                    // stage 2, code 9 falls to the default case and shows the finish page.
                    if (totalWords > 0 && activity.learnWordNames.size() == 0) {
                        activity.isMastered = true;
                        if (activity.studyStage != 2) {
                            activity.runOnUiThread(new LearnActivityTask(activity, 9));
                        }
                    }
                    if (activity.learnWordNames.size() != 0) {
                        // Position 8 in a queue of 6 is clamped to 5. Message 1 is sent only when
                        // isMastered is false.
                        activity.pendingWords = DBManager.getInstance(activity).selectQuery(activity.bookId, (String[]) wordExclusion.toArray(new String[0]));
                        if (activity.pendingWords != null) {
                            if (activity.currentPosition >= activity.learnWordNames.size()) {
                                activity.currentPosition = activity.learnWordNames.size() - 1;
                            }
                            if (!activity.isMastered) {
                                activity.handler.sendEmptyMessage(1);
                            }
                        }
                    }
                    // Stage 2 adds spaced review of earlier plan days, which are stored 0-based so
                    // day n sits at index n-1.
                    if (activity.studyStage == 2) {
                        ArrayList plannedIndices = activity.plannedIndices;
                        StringBuilder reviewWordsBuilder = activity.reviewWordsBuilder;
                        int activeReviewCount = 0;
                        int[] remainingIntervals = new int[8];
                        // For each of the 8 review intervals, keeps dayCount minus the interval
                        // when positive, else 0, and counts the positive ones.
                        for (int i = 0; i < 8; ++i) {
                            int remain = activity.dayCount - activity.reviewIntervals[i];
                            if (remain > 0) {
                                ++activeReviewCount;
                                remainingIntervals[i] = remain;
                            } else remainingIntervals[i] = 0;
                        }
                        if (activeReviewCount > 0) {
                            activity.reviewMode = true;
                        }
                        activity.reviewMode = false;
                        // "0/" marks today's words, and then "4/", "5/" and "7/" mark reviews of
                        // the days 1, 2 and 7 before today. On day 8 the indices are 6, 5 and 0,
                        // giving "0/4/5/7/"; on day 3 they are 1 and 0, giving "0/4/5/". upData
                        // saves this text as the plan progress.
                        wordListBuilder.append("0/");
                        if (activity.dayCount - 1 > 0) {
                            reviewWordsBuilder.append(((DailyPlan) activity.localWords.get(activity.dayCount - 2)).getWords());
                            wordListBuilder.append("4/");
                            AppUtils.addDifference(plannedIndices, activity.dayCount, 2);
                            activity.reviewMode = true;
                        }
                        if (activity.dayCount - 2 > 0) {
                            reviewWordsBuilder.append(((DailyPlan) activity.localWords.get(activity.dayCount - 3)).getWords());
                            wordListBuilder.append("5/");
                            AppUtils.addDifference(plannedIndices, activity.dayCount, 3);
                            activity.reviewMode = true;
                        }
                        if (activity.dayCount - 7 > 0) {
                            reviewWordsBuilder.append(((DailyPlan) activity.localWords.get(activity.dayCount - 8)).getWords());
                            wordListBuilder.append("7/");
                            AppUtils.addDifference(plannedIndices, activity.dayCount, 8);
                            activity.reviewMode = true;
                        }
                        // In stage 2 a fully ignored day shows the finish page only after the
                        // review setup; other stages already posted code 9 above.
                        if (activity.isMastered) {
                            activity.runOnUiThread(new LearnActivityTask(activity, 7));
                        }
                    } else wordListBuilder.append("0/");
                }
                // Any book id containing one of these substrings is flagged as primary.
                if (activity.bookId.contains("KET") || activity.bookId.contains("PET") || activity.bookId.contains("ALL_WORD-RJS_PEP_ENG")) {
                    activity.isPrimary = true;
                }
            }
        }
    }
}
