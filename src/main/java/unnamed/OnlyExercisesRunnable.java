/*
 * Runs one of several tasks for OnlyExercisesActivity, picked by the action code given at
 * construction, and reads and writes the activity's fields directly. Action 6 loads the word book,
 * daily plan and learn mode, then builds the activity's resultBuilder progress string and
 * reviewWords offsets. Actions 2, 3 and 4 store that string in the day's plan, advance endingIndex
 * and the book progress, and credit gold and experience. Action 5 reloads the held-word list, 1
 * marks the current word as mastered, 0 saves the book, and any other code builds the exercise
 * pages. DAO and database calls run synchronously on the thread that calls run.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import learn.english.words.R;
import learn.english.words.activity.OnlyExercisesActivity;
import learn.english.words.bean.WordSExercisesBean;
import learn.english.words.bean.WordsBean;
import learn.english.words.database.DailyPlan;
import learn.english.words.database.EnglishWordBook;
import learn.english.words.database.UserInfo;
import learn.english.words.database.WordProgress;
import learn.english.words.database.sql.DBManager;

public final class OnlyExercisesRunnable implements Runnable {

    /**
     * Selects the branch in run; codes 0 to 6 have their own case, and any other value builds the
     * exercise pager.
     */
    public final int action;
    public final OnlyExercisesActivity activity;

    public OnlyExercisesRunnable(OnlyExercisesActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.activity.bookDao.upData(this.activity.wordBook);
                return;
            case 1: {
                OnlyExercisesActivity activity = this.activity;
                // While the pager is shown, the word at currentIndex is passed to ExerciseRunnable
                // with mode 0 on a new thread, after the mastered icon and a toast are shown. With
                // an empty wordsArray the activity just closes.
                if (activity.exercisesPager.getVisibility() != View.GONE) {
                    if (activity.wordsArray.length > 0) {
                        String word = ((WordsBean) activity.wordsBeanList.get(activity.currentIndex)).getWord();
                        // This branch changes views and shows a toast, so it must run on the
                        // Android main thread.
                        Glide.with(activity).load(R.drawable.icon_mastered).into(activity.exceptView);
                        Toast.makeText(activity, activity.getResources().getString(R.string.ignore_toast), Toast.LENGTH_SHORT).show();
                        new Thread(new ExerciseRunnable(activity, word, 0)).start();
                        return;
                    }
                    activity.finish();
                    return;
                }
                // When the list is hidden, only the first entry of the result list is used, so that
                // list must not be empty here.
                IgnoreWordAdapter progressHolder = activity.resultAdapter;
                OnlyExercisesActivity hostActivity = (OnlyExercisesActivity) progressHolder.owner;
                String progressWord = ((WordProgress) progressHolder.items.get(0)).getWord();
                int i = OnlyExercisesActivity.DEFAULT_MODE;
                // The same runnable is started with mode 1 for a word taken from the result list
                // rather than from the pager.
                new Thread(new ExerciseRunnable(hostActivity, progressWord, 1)).start();
                AppUtils.loadImage(R.drawable.bg_mastered_exercisesword, Glide.with(hostActivity), null);
                return;
            }
            case 2: {
                OnlyExercisesActivity activity = this.activity;
                // resultBuilder holds the slash-separated progress tokens appended by action 6,
                // such as "1/5/"; this branch persists them.
                StringBuilder progressBuilder = activity.resultBuilder;
                int progress = activity.endingIndex;
                // When endingIndex is 0, it becomes 1, the plan's progress is replaced outright by
                // the builder text, and the user earns 10 gold plus 10 experience.
                if (progress == 0) {
                    int nextProgress = progress + 1;
                    activity.endingIndex = nextProgress;
                    activity.wordBook.setProgress(nextProgress);
                    activity.dailyPlan.setProgress(progressBuilder.toString());
                    DBManager.getInstance(activity).upDatePlan(activity.bookId, activity.dailyPlan);
                    UserInfo userInfo = activity.userInfoDao.getDataByName(ArgsUtils.getUserName(activity));
                    // rewardLevel is reset whether or not a user record is found.
                    activity.rewardLevel = 0;
                    if (userInfo != null) {
                        // bonusPoints holds the new gold total that setGold stores below; for
                        // example, 35 becomes 45.
                        int gold = userInfo.getGold() + 10;
                        activity.bonusPoints = gold;
                        // Experience grows only below level 9. checkAchievement then gets the old
                        // level and the new experience and returns the level to store, so at level
                        // 9 and above the user earns gold only.
                        if (userInfo.getLevel() < 9) {
                            userInfo.setExp(userInfo.getExp() + 10);
                            userInfo.setLevel(OnlyExercisesActivity.checkAchievement(activity, userInfo.getLevel(), userInfo.getExp()));
                        }
                        userInfo.setGold(activity.bonusPoints);
                        activity.userInfoDao.upData(userInfo);
                    }
                    activity.bookDao.upData(activity.wordBook);
                    return;
                }
                // Later steps append to the plan saved for dayCount instead of replacing it;
                // getPlanByName must return a plan, because its progress is read before any null
                // check.
                DailyPlan planByName = DBManager.getInstance(activity).getPlanByName(activity.bookId, activity.dayCount);
                UserInfo userInfo = activity.userInfoDao.getDataByName(ArgsUtils.getUserName(activity));
                String savedProgress = planByName.getProgress() != null ? planByName.getProgress() : "";
                // Without a user record nothing is saved here, not even the book.
                if (userInfo != null) {
                    // Each step fires only when round is exactly one above endingIndex, for rounds
                    // 2 to 4, so any other pairing changes nothing. Example: round 3 with
                    // endingIndex 2, saved progress "0/1/" and builder "2/4/" stores "0/1/2/4/"
                    // and sets endingIndex to 3.
                    if (activity.round == 2 && activity.endingIndex == 1) {
                        activity.endingIndex = 2;
                        activity.wordBook.setProgress(2);
                        planByName.setProgress(savedProgress + progressBuilder.toString());
                        DBManager.getInstance(activity).upDatePlan(activity.bookId, planByName);
                        userInfo.setGold(userInfo.getGold() + 10);
                        activity.userInfoDao.upData(userInfo);
                        activity.bookDao.upData(activity.wordBook);
                        return;
                    } else if (activity.round == 3 && activity.endingIndex == 2) {
                        activity.endingIndex = 3;
                        activity.wordBook.setProgress(3);
                        planByName.setProgress(savedProgress + progressBuilder.toString());
                        DBManager.getInstance(activity).upDatePlan(activity.bookId, planByName);
                        userInfo.setGold(userInfo.getGold() + 10);
                        activity.userInfoDao.upData(userInfo);
                        activity.bookDao.upData(activity.wordBook);
                        return;
                    } else if (activity.round == 4 && activity.endingIndex == 3) {
                        activity.endingIndex = 4;
                        activity.wordBook.setProgress(4);
                        planByName.setProgress(savedProgress + progressBuilder.toString());
                        DBManager.getInstance(activity).upDatePlan(activity.bookId, planByName);
                        userInfo.setGold(userInfo.getGold() + 10);
                        activity.userInfoDao.upData(userInfo);
                        activity.bookDao.upData(activity.wordBook);
                        // Of the three steps, only the one reaching 4 sets this preference flag.
                        Preferences.putBoolean(activity, "ANIMATION_SCHOOLMATE", true);
                        return;
                    } else {
                        return;
                    }
                }
                return;
            }
            case 3: {
                OnlyExercisesActivity activity = this.activity;
                StringBuilder progressBuilder = activity.resultBuilder;
                int progress = activity.endingIndex;
                // Same first step as action 2, but the user earns 20 gold instead of 10.
                if (progress == 0) {
                    int nextProgress = progress + 1;
                    activity.endingIndex = nextProgress;
                    activity.wordBook.setProgress(nextProgress);
                    activity.dailyPlan.setProgress(progressBuilder.toString());
                    DBManager.getInstance(activity).upDatePlan(activity.bookId, activity.dailyPlan);
                    UserInfo userInfo = activity.userInfoDao.getDataByName(ArgsUtils.getUserName(activity));
                    activity.rewardLevel = 0;
                    if (userInfo != null) {
                        int gold = userInfo.getGold() + 20;
                        activity.bonusPoints = gold;
                        if (userInfo.getLevel() < 9) {
                            userInfo.setExp(userInfo.getExp() + 10);
                            userInfo.setLevel(OnlyExercisesActivity.checkAchievement(activity, userInfo.getLevel(), userInfo.getExp()));
                        }
                        userInfo.setGold(activity.bonusPoints);
                        activity.userInfoDao.upData(userInfo);
                    }
                    activity.bookDao.upData(activity.wordBook);
                    return;
                } else if (progress == 1) {
                    DailyPlan planByName = DBManager.getInstance(activity).getPlanByName(activity.bookId, activity.dayCount);
                    UserInfo userInfo = activity.userInfoDao.getDataByName(ArgsUtils.getUserName(activity));
                    if (userInfo != null) {
                        String savedProgress = planByName.getProgress() != null ? planByName.getProgress() : "";
                        activity.endingIndex = 2;
                        activity.wordBook.setProgress(2);
                        planByName.setProgress(savedProgress + progressBuilder.toString());
                        DBManager.getInstance(activity).upDatePlan(activity.bookId, planByName);
                        userInfo.setGold(userInfo.getGold() + 20);
                        activity.userInfoDao.upData(userInfo);
                    }
                    // Unlike action 2, the book save and the preference flag happen even when no
                    // user record exists.
                    activity.bookDao.upData(activity.wordBook);
                    Preferences.putBoolean(activity, "ANIMATION_SCHOOLMATE", true);
                    return;
                } else {
                    return;
                }
            }
            case 4: {
                OnlyExercisesActivity activity = this.activity;
                // Unlike actions 2 and 3, this branch has no guard: each call adds one to
                // endingIndex and overwrites the plan progress with the builder text.
                // getPlanByName must return a plan here.
                DailyPlan planByName = DBManager.getInstance(activity).getPlanByName(activity.bookId, activity.dayCount);
                UserInfo userInfo = activity.userInfoDao.getDataByName(ArgsUtils.getUserName(activity));
                activity.rewardLevel = 0;
                int nextProgress = activity.endingIndex + 1;
                activity.endingIndex = nextProgress;
                activity.wordBook.setProgress(nextProgress);
                planByName.setProgress(activity.resultBuilder.toString());
                DBManager.getInstance(activity).upDatePlan(activity.bookId, planByName);
                if (userInfo != null) {
                    // The rewards match action 3's first step: 20 gold, plus 10 experience below
                    // level 9.
                    int gold = userInfo.getGold() + 20;
                    activity.bonusPoints = gold;
                    if (userInfo.getLevel() < 9) {
                        userInfo.setExp(userInfo.getExp() + 10);
                        userInfo.setLevel(OnlyExercisesActivity.checkAchievement(activity, userInfo.getLevel(), userInfo.getExp()));
                    }
                    userInfo.setGold(activity.bonusPoints);
                    activity.userInfoDao.upData(userInfo);
                }
                activity.bookDao.upData(activity.wordBook);
                Preferences.putBoolean(activity, "ANIMATION_SCHOOLMATE", true);
                return;
            }
            case 5: {
                OnlyExercisesActivity activity = this.activity;
                // Reloads the book by bookId. A missing book leaves the activity as it is, and a
                // missing held-word string closes it.
                activity.wordBook = activity.bookDao.getDataByName(activity.bookId);
                EnglishWordBook book = activity.wordBook;
                if (book != null) {
                    activity.wordHoldCount = book.getWordHoldCount();
                    if (activity.wordHoldCount == null) {
                        activity.finish();
                        return;
                    }
                    // Held words are stored as one slash-separated string, so "a/b/c" yields three
                    // entries; a trailing slash adds no empty entry.
                    activity.wordsArray = activity.wordHoldCount.split("/");
                    OnlyExercisesActivity.loadWords(activity);
                    return;
                }
                return;
            }
            case 6: {
                OnlyExercisesActivity activity = this.activity;
                activity.wordBook = activity.bookDao.getDataByName(activity.bookId);
                // A learnmode stored in the book's account JSON takes precedence; otherwise the
                // LEARN_MODE preference is used, with default 1. The check is a substring test on
                // the raw text.
                if (activity.wordBook.getAccount() == null || !activity.wordBook.getAccount().contains("learnmode")) {
                    activity.finishMode = Preferences.getInt(activity, "LEARN_MODE", 1);
                } else {
                    activity.finishMode = (Integer) JsonParser.parseMap(activity.wordBook.getAccount()).get("learnmode");
                }
                activity.dayCount = activity.wordBook.getTotalDay();
                // Round 10 takes the day from the launching intent, plus one: day 4 in the intent
                // becomes dayCount 5.
                if (activity.round == 10) {
                    activity.dayCount = activity.getIntent().getIntExtra("day", 0) + 1;
                }
                activity.dataList = DBManager.getInstance(activity).selectPlan(activity.bookId);
                List<DailyPlan> list = activity.dataList;
                // With no plan list nothing below runs, so endingIndex, ignoreList and dailyPlan
                // keep their previous values.
                if (list != null) {
                    // dayCount is clamped to the number of stored plans; for example, 12 with 10
                    // plans becomes 10.
                    if (activity.dayCount > list.size()) {
                        activity.dayCount = activity.dataList.size();
                    }
                    activity.endingIndex = activity.wordBook.getProgress();
                    activity.ignoreList = activity.wordBook.getIgnoreList();
                    if (activity.ignoreList == null) {
                        activity.ignoreList = "";
                    }
                    activity.wordHoldCount = activity.wordBook.getWordHoldCount();
                    if (activity.wordHoldCount == null) {
                        activity.wordHoldCount = "";
                    }
                    activity.dailyPlan = DBManager.getInstance(activity).getPlanByName(activity.bookId, activity.dayCount);
                    DailyPlan dailyPlan = activity.dailyPlan;
                    // A missing plan for the day skips word loading and progress building, but the
                    // special-book check below still runs.
                    if (dailyPlan != null) {
                        OnlyExercisesActivity.loadWords(activity);
                        // Both resultBuilder and reviewWords are appended to without being cleared
                        // first.
                        StringBuilder progressBuilder = activity.resultBuilder;
                        ArrayList differences = activity.reviewWords;
                        int[] dayDiffs = new int[8];
                        int reviewCount = 0;
                        // reviewCount counts the review intervals that lie before dayCount. For
                        // example, with dayCount 5 an interval of 2 stores 3 in dayDiffs and is
                        // counted, while an interval of 5 stores 0 and is not. The branches below
                        // read dayDiffs by position.
                        for (int i = 0; i < 8; i++) {
                            int[] offsets = activity.reviewIntervals;
                            int day = activity.dayCount;
                            int diff = day - offsets[i];
                            if (diff > 0) {
                                reviewCount++;
                                dayDiffs[i] = diff;
                            } else {
                                dayDiffs[i] = 0;
                            }
                        }
                        int learnMode = activity.finishMode;
                        // Mode 0: round 1 writes "0/", round 2 starts with "1/", round 3 with "2/"
                        // and any other round with "3/". Further tokens and review offsets are
                        // then added according to how many intervals have passed.
                        if (learnMode == 0) {
                            int mode = activity.round;
                            if (mode == 1) {
                                progressBuilder.append("0/");
                            } else if (mode == 2) {
                                progressBuilder.append("1/");
                                if (reviewCount == 1) {
                                    progressBuilder.append("4/");
                                    AppUtils.addDifference(differences, dayDiffs[0], 1);
                                } else if (reviewCount == 2) {
                                    progressBuilder.append("5/");
                                    AppUtils.addDifference(differences, dayDiffs[1], 1);
                                } else if (reviewCount == 3) {
                                    progressBuilder.append("6/");
                                    AppUtils.addDifference(differences, dayDiffs[2], 1);
                                } else if (reviewCount == 4) {
                                    // From four passed intervals on, two or three tokens are
                                    // written at once, highest first, each with its own offset.
                                    // For example, reviewCount 4 gives "1/7/6/" with offsets from
                                    // dayDiffs[3] and dayDiffs[2].
                                    progressBuilder.append("7/6/");
                                    AppUtils.addDifference(differences, dayDiffs[3], 1);
                                    AppUtils.addDifference(differences, dayDiffs[2], 1);
                                } else if (reviewCount == 5) {
                                    progressBuilder.append("8/7/");
                                    AppUtils.addDifference(differences, dayDiffs[4], 1);
                                    AppUtils.addDifference(differences, dayDiffs[3], 1);
                                } else if (reviewCount == 6) {
                                    progressBuilder.append("9/8/");
                                    AppUtils.addDifference(differences, dayDiffs[5], 1);
                                    AppUtils.addDifference(differences, dayDiffs[4], 1);
                                } else if (reviewCount == 7) {
                                    progressBuilder.append("10/9/8/");
                                    AppUtils.addDifference(differences, dayDiffs[6], 1);
                                    AppUtils.addDifference(differences, dayDiffs[5], 1);
                                    AppUtils.addDifference(differences, dayDiffs[4], 1);
                                } else if (reviewCount == 8) {
                                    progressBuilder.append("11/10/9/");
                                    AppUtils.addDifference(differences, dayDiffs[7], 1);
                                    AppUtils.addDifference(differences, dayDiffs[6], 1);
                                    AppUtils.addDifference(differences, dayDiffs[5], 1);
                                }
                            } else if (mode == 3) {
                                progressBuilder.append("2/");
                                // In round 3, fewer than two passed intervals add nothing beyond
                                // "2/".
                                if (reviewCount == 2) {
                                    progressBuilder.append("4/");
                                    AppUtils.addDifference(differences, dayDiffs[0], 1);
                                } else {
                                    if (reviewCount == 3 || reviewCount == 4) {
                                        progressBuilder.append("5/");
                                        AppUtils.addDifference(differences, dayDiffs[1], 1);
                                    } else if (reviewCount == 5) {
                                        progressBuilder.append("6/5/");
                                        AppUtils.addDifference(differences, dayDiffs[2], 1);
                                        AppUtils.addDifference(differences, dayDiffs[1], 1);
                                    } else if (reviewCount == 6 || reviewCount == 7) {
                                        progressBuilder.append("7/6/");
                                        AppUtils.addDifference(differences, dayDiffs[3], 1);
                                        AppUtils.addDifference(differences, dayDiffs[2], 1);
                                    } else if (reviewCount == 8) {
                                        progressBuilder.append("8/7/6/");
                                        AppUtils.addDifference(differences, dayDiffs[4], 1);
                                        AppUtils.addDifference(differences, dayDiffs[3], 1);
                                        AppUtils.addDifference(differences, dayDiffs[2], 1);
                                    }
                                }
                            } else {
                                progressBuilder.append("3/");
                                // Other rounds add "4/" for three to five passed intervals, "5/4/"
                                // for six to eight, and nothing below three.
                                if (reviewCount != 3 && reviewCount != 4 && reviewCount != 5) {
                                    if (reviewCount == 6 || reviewCount == 7 || reviewCount == 8) {
                                        progressBuilder.append("5/4/");
                                        AppUtils.addDifference(differences, dayDiffs[1], 1);
                                        AppUtils.addDifference(differences, dayDiffs[0], 1);
                                    }
                                } else {
                                    progressBuilder.append("4/");
                                    AppUtils.addDifference(differences, dayDiffs[0], 1);
                                }
                            }
                        } else if (learnMode == 1) {
                            // Mode 1 writes only for rounds 1 and 3. Round 3 adds one token per
                            // passed interval, counting up from 4, and stores dayDiffs minus one
                            // directly rather than through addDifference; reviewCount 2 gives
                            // "2/4/5/".
                            int mode = activity.round;
                            if (mode == 1) {
                                progressBuilder.append("0/");
                            } else if (mode == 3) {
                                progressBuilder.append("2/");
                                for (int i = 0; i < reviewCount; i++) {
                                    progressBuilder.append(i + 4);
                                    progressBuilder.append("/");
                                    differences.add(Integer.valueOf(dayDiffs[i] - 1));
                                }
                            }
                        } else {
                            // Any other mode ignores round and the intervals. It writes "0/" and
                            // adds "4/", "5/" and "7/" once dayCount exceeds 1, 2 and 7, so
                            // dayCount 3 gives "0/4/5/".
                            progressBuilder.append("0/");
                            if (activity.dayCount - 1 > 0) {
                                progressBuilder.append("4/");
                                AppUtils.addDifference(differences, activity.dayCount, 2);
                            }
                            if (activity.dayCount - 2 > 0) {
                                progressBuilder.append("5/");
                                AppUtils.addDifference(differences, activity.dayCount, 3);
                            }
                            if (activity.dayCount - 7 > 0) {
                                progressBuilder.append("7/");
                                AppUtils.addDifference(differences, activity.dayCount, 8);
                            }
                        }
                    }
                    String bookName = activity.bookId;
                    // This is a substring match on the book id; this branch only sets the flag and
                    // never clears it.
                    if (bookName.contains("KET") || bookName.contains("PET") || bookName.contains("ALL_WORD-RJS_PEP_ENG")) {
                        activity.isSpecialBook = true;
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                // This branch rebuilds views, so it must run on the Android main thread.
                OnlyExercisesActivity activity = this.activity;
                ArrayList indexList = activity.skippedIndex;
                ArrayList wordsList = activity.wordsBeanList;
                ArrayList sourceBeans = activity.exerciseList;
                Dialog dialog;
                // The dialog is touched only while the activity is not destroyed and the dialog is
                // showing.
                if (!activity.isDestroyed() && (dialog = activity.loadingDialog) != null && dialog.isShowing()) {
                    activity.loadingDialog.dismiss();
                }
                activity.finishLayout.setVisibility(View.GONE);
                activity.exercisesPager.setVisibility(View.VISIBLE);
                ArrayList fragments = new ArrayList();
                // At most practiceNum fragments are built, because the loop stops after index
                // practiceNum - 1; practiceNum 10 with 15 beans gives 10 pages. A practiceNum of 0
                // or less never matches, so all beans are used.
                for (int i = 0; i < sourceBeans.size(); i++) {
                    fragments.add(WordExerciseFragment.newInstance((WordSExercisesBean) sourceBeans.get(i), activity.bookId));
                    if (i == activity.practiceNum - 1) {
                        break;
                    }
                }
                // When the fragment count differs from the word count, the skipped words are
                // removed, highest position first so lower positions do not shift. After that,
                // indexList is emptied.
                if (fragments.size() != wordsList.size()) {
                    for (int i = indexList.size() - 1; i >= 0; i--) {
                        if (i <= indexList.size() - 1) {
                            wordsList.remove((int) (Integer) indexList.get(i));
                        }
                    }
                    indexList.clear();
                }
                // The pager, page counter and progress bar are all sized from the fragment count,
                // not from the word count.
                activity.controller = new ExerciseController(activity, activity.getSupportFragmentManager(), fragments);
                activity.exercisesPager.setAdapter(activity.controller);
                activity.currentIndex = 0;
                activity.totalCount = fragments.size();
                activity.pageText.setText((activity.currentIndex + 1) + "/" + activity.totalCount);
                // The title shows dayCount + 1, so dayCount 4 reads as list 5.
                activity.titleText.setText(activity.getString(R.string.btn_test) + " list" + (activity.dayCount + 1));
                activity.planProgress.setMax(activity.totalCount);
                activity.planProgress.setProgress(0);
                // A DispatchRunnable wrapping this runnable is posted on the pager to run after
                // 500 ms.
                activity.exercisesPager.postDelayed(new DispatchRunnable(this, 18), 500L);
                activity.dataEntities.clear();
                return;
            }
        }
    }
}
