package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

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

/**
 * Runs one of several steps against the activity, picked by the action code given at construction.
 * Cases 1 and the default touch views, while the others mostly read and write the book, plan and
 * user records.
 */
public final class OnlyExercisesRunnable implements Runnable {

    public final int action;
    public final OnlyExercisesActivity tmp;

    public OnlyExercisesRunnable(OnlyExercisesActivity tmp, int i) {
        this.action = i;
        this.tmp = tmp;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.tmp.bookDao.upData(this.tmp.book);
                return;
            case 1: {
                OnlyExercisesActivity activity = this.tmp;
                // With the exercise list showing, the current word is marked mastered. If there
                // are no held word ids, the activity just finishes.
                if (activity.recyclerView.getVisibility() != View.GONE) {
                    // wordHoldIds comes from splitting the held-word string on "/" in case 5.
                    if (activity.wordHoldIds.length > 0) {
                        String word = ((WordsBean) activity.wordsList.get(activity.currentIndex)).getWord();
                        com.bumptech.glide.a.c(activity).get(activity).loadResource(R.drawable.icon_mastered).into(activity.masteredImage);
                        Toast.makeText(activity, activity.getResources().getString(R.string.ignore_toast), Toast.LENGTH_SHORT).show();
                        new Thread(new ExerciseRunnable(activity, word, 0)).start();
                        return;
                    }
                    activity.finish();
                    return;
                }
                // When the list is hidden, only the first entry of progressList is used, so that
                // list must not be empty here.
                ProgressHolder progressHolder = activity.progressHolder;
                OnlyExercisesActivity hostActivity = (OnlyExercisesActivity) progressHolder.host;
                String progressWord = ((WordProgress) progressHolder.progressList.get(0)).getWord();
                int i = OnlyExercisesActivity.staticFlag;
                new Thread(new ExerciseRunnable(hostActivity, progressWord, 1)).start();
                AppUtils.loadImage(R.drawable.bg_mastered_exercisesword, com.bumptech.glide.a.c(hostActivity).get(hostActivity), null);
                return;
            }
            case 2: {
                OnlyExercisesActivity activity = this.tmp;
                StringBuilder progressBuilder = activity.progressBuilder;
                int progress = activity.progressCount;
                // At stage 0 the builder's text replaces the plan's progress outright. Later
                // stages append it to the saved progress instead.
                if (progress == 0) {
                    int nextProgress = progress + 1;
                    activity.progressCount = nextProgress;
                    activity.book.setProgress(nextProgress);
                    activity.dailyPlan.setProgress(progressBuilder.toString());
                    DBManager.getInstance(activity).upDatePlan(activity.bookName, activity.dailyPlan);
                    UserInfo userInfo = activity.userDao.getDataByName(ArgsUtils.getUserName(activity));
                    activity.resultFlag = 0;
                    if (userInfo != null) {
                        // The reward goes into goldReward first and is written to the user after
                        // the level update. Example: 50 gold becomes 60.
                        int gold = userInfo.getGold() + 10;
                        activity.goldReward = gold;
                        // Experience grows only below level 9. The level is recomputed after the
                        // experience bump, so these two calls must stay in this order.
                        if (userInfo.getLevel() < 9) {
                            userInfo.setExp(userInfo.getExp() + 10);
                            userInfo.setLevel(OnlyExercisesActivity.computeLevel(activity, userInfo.getLevel(), userInfo.getExp()));
                        }
                        userInfo.setGold(activity.goldReward);
                        activity.userDao.upData(userInfo);
                    }
                    activity.bookDao.upData(activity.book);
                    return;
                }
                // Later stages need a stored plan for this day, because planByName is used without
                // a null check. A null saved progress is treated as "".
                DailyPlan planByName = DBManager.getInstance(activity).getPlanByName(activity.bookName, activity.dayIndex);
                UserInfo userInfo = activity.userDao.getDataByName(ArgsUtils.getUserName(activity));
                String savedProgress = planByName.getProgress() != null ? planByName.getProgress() : "";
                if (userInfo != null) {
                    // Each mode advances only from the stage just before it: mode 2 from 1, mode 3
                    // from 2, mode 4 from 3. Any other pairing writes nothing, so a repeated stage
                    // pays no second reward. Without a user row, nothing is saved at all.
                    if (activity.exerciseMode == 2 && activity.progressCount == 1) {
                        activity.progressCount = 2;
                        activity.book.setProgress(2);
                        planByName.setProgress(savedProgress + progressBuilder.toString());
                        DBManager.getInstance(activity).upDatePlan(activity.bookName, planByName);
                        userInfo.setGold(userInfo.getGold() + 10);
                        activity.userDao.upData(userInfo);
                        activity.bookDao.upData(activity.book);
                        return;
                    } else if (activity.exerciseMode == 3 && activity.progressCount == 2) {
                        activity.progressCount = 3;
                        activity.book.setProgress(3);
                        planByName.setProgress(savedProgress + progressBuilder.toString());
                        DBManager.getInstance(activity).upDatePlan(activity.bookName, planByName);
                        userInfo.setGold(userInfo.getGold() + 10);
                        activity.userDao.upData(userInfo);
                        activity.bookDao.upData(activity.book);
                        return;
                    } else if (activity.exerciseMode == 4 && activity.progressCount == 3) {
                        activity.progressCount = 4;
                        activity.book.setProgress(4);
                        planByName.setProgress(savedProgress + progressBuilder.toString());
                        DBManager.getInstance(activity).upDatePlan(activity.bookName, planByName);
                        userInfo.setGold(userInfo.getGold() + 10);
                        activity.userDao.upData(userInfo);
                        activity.bookDao.upData(activity.book);
                        // Only the final stage of this four-stage path sets the flag.
                        Preferences.putBoolean(activity, "ANIMATION_SCHOOLMATE", true);
                        return;
                    } else {
                        return;
                    }
                }
                return;
            }
            case 3: {
                OnlyExercisesActivity activity = this.tmp;
                StringBuilder progressBuilder = activity.progressBuilder;
                int progress = activity.progressCount;
                // This is the two-stage version of case 2, with 20 gold per stage instead of 10.
                if (progress == 0) {
                    int nextProgress = progress + 1;
                    activity.progressCount = nextProgress;
                    activity.book.setProgress(nextProgress);
                    activity.dailyPlan.setProgress(progressBuilder.toString());
                    DBManager.getInstance(activity).upDatePlan(activity.bookName, activity.dailyPlan);
                    UserInfo userInfo = activity.userDao.getDataByName(ArgsUtils.getUserName(activity));
                    activity.resultFlag = 0;
                    if (userInfo != null) {
                        int gold = userInfo.getGold() + 20;
                        activity.goldReward = gold;
                        if (userInfo.getLevel() < 9) {
                            userInfo.setExp(userInfo.getExp() + 10);
                            userInfo.setLevel(OnlyExercisesActivity.computeLevel(activity, userInfo.getLevel(), userInfo.getExp()));
                        }
                        userInfo.setGold(activity.goldReward);
                        activity.userDao.upData(userInfo);
                    }
                    activity.bookDao.upData(activity.book);
                    return;
                } else if (progress == 1) {
                    DailyPlan planByName = DBManager.getInstance(activity).getPlanByName(activity.bookName, activity.dayIndex);
                    UserInfo userInfo = activity.userDao.getDataByName(ArgsUtils.getUserName(activity));
                    if (userInfo != null) {
                        String savedProgress = planByName.getProgress() != null ? planByName.getProgress() : "";
                        activity.progressCount = 2;
                        activity.book.setProgress(2);
                        planByName.setProgress(savedProgress + progressBuilder.toString());
                        DBManager.getInstance(activity).upDatePlan(activity.bookName, planByName);
                        userInfo.setGold(userInfo.getGold() + 20);
                        activity.userDao.upData(userInfo);
                    }
                    activity.bookDao.upData(activity.book);
                    Preferences.putBoolean(activity, "ANIMATION_SCHOOLMATE", true);
                    return;
                } else {
                    return;
                }
            }
            case 4: {
                OnlyExercisesActivity activity = this.tmp;
                // Unlike cases 2 and 3, this case advances from any stage and overwrites the
                // plan's progress instead of appending to it. A plan row for dayIndex must exist.
                DailyPlan planByName = DBManager.getInstance(activity).getPlanByName(activity.bookName, activity.dayIndex);
                UserInfo userInfo = activity.userDao.getDataByName(ArgsUtils.getUserName(activity));
                activity.resultFlag = 0;
                int nextProgress = activity.progressCount + 1;
                activity.progressCount = nextProgress;
                activity.book.setProgress(nextProgress);
                planByName.setProgress(activity.progressBuilder.toString());
                DBManager.getInstance(activity).upDatePlan(activity.bookName, planByName);
                if (userInfo != null) {
                    int gold = userInfo.getGold() + 20;
                    activity.goldReward = gold;
                    if (userInfo.getLevel() < 9) {
                        userInfo.setExp(userInfo.getExp() + 10);
                        userInfo.setLevel(OnlyExercisesActivity.computeLevel(activity, userInfo.getLevel(), userInfo.getExp()));
                    }
                    userInfo.setGold(activity.goldReward);
                    activity.userDao.upData(userInfo);
                }
                activity.bookDao.upData(activity.book);
                Preferences.putBoolean(activity, "ANIMATION_SCHOOLMATE", true);
                return;
            }
            case 5: {
                OnlyExercisesActivity activity = this.tmp;
                // If the held-word string is null, the activity finishes. If the book is missing,
                // nothing happens.
                activity.book = activity.bookDao.getDataByName(activity.bookName);
                EnglishWordBook book = activity.book;
                if (book != null) {
                    activity.wordHoldCount = book.getWordHoldCount();
                    if (activity.wordHoldCount == null) {
                        activity.finish();
                        return;
                    }
                    activity.wordHoldIds = activity.wordHoldCount.split("/");
                    OnlyExercisesActivity.initWords(activity);
                    return;
                }
                return;
            }
            case 6: {
                OnlyExercisesActivity activity = this.tmp;
                activity.book = activity.bookDao.getDataByName(activity.bookName);
                // The learn mode comes from the book's account JSON when that text mentions
                // "learnmode". Otherwise it comes from the stored preference, which defaults to 1.
                if (activity.book.getAccount() == null || !activity.book.getAccount().contains("learnmode")) {
                    activity.learnMode = Preferences.getInt(activity, "LEARN_MODE", 1);
                } else {
                    activity.learnMode = (Integer) JsonParser.parseMap(activity.book.getAccount()).get("learnmode");
                }
                // Mode 10 takes the day from the intent, plus one. The day is then clamped to the
                // number of plans: an extra of 4 gives day 5, which becomes 3 if only three plans
                // exist.
                activity.dayIndex = activity.book.getTotalDay();
                if (activity.exerciseMode == 10) {
                    activity.dayIndex = activity.getIntent().getIntExtra("day", 0) + 1;
                }
                activity.planList = DBManager.getInstance(activity).selectPlan(activity.bookName);
                List<DailyPlan> list = activity.planList;
                if (list != null) {
                    if (activity.dayIndex > list.size()) {
                        activity.dayIndex = activity.planList.size();
                    }
                    activity.progressCount = activity.book.getProgress();
                    activity.ignoreList = activity.book.getIgnoreList();
                    if (activity.ignoreList == null) {
                        activity.ignoreList = "";
                    }
                    activity.wordHoldCount = activity.book.getWordHoldCount();
                    if (activity.wordHoldCount == null) {
                        activity.wordHoldCount = "";
                    }
                    activity.dailyPlan = DBManager.getInstance(activity).getPlanByName(activity.bookName, activity.dayIndex);
                    DailyPlan dailyPlan = activity.dailyPlan;
                    if (dailyPlan != null) {
                        OnlyExercisesActivity.initWords(activity);
                        StringBuilder progressBuilder = activity.progressBuilder;
                        ArrayList differences = activity.differenceList;
                        // reviewCount is how many of the eight offsets lie below dayIndex. Each
                        // dayDiffs entry is day minus offset, or 0; for example, day 5 with offset
                        // 2 gives 3.
                        int[] dayDiffs = new int[8];
                        int reviewCount = 0;
                        for (int i = 0; i < 8; i++) {
                            int[] offsets = activity.dayOffsets;
                            int day = activity.dayIndex;
                            int diff = day - offsets[i];
                            if (diff > 0) {
                                reviewCount++;
                                dayDiffs[i] = diff;
                            } else {
                                dayDiffs[i] = 0;
                            }
                        }
                        int learnMode = activity.learnMode;
                        // In learn mode 0, the builder gets one stage token, then review tokens
                        // and differences chosen by reviewCount.
                        if (learnMode == 0) {
                            int mode = activity.exerciseMode;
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
                                    progressBuilder.append("7/6");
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
                                    progressBuilder.append("10/9/8");
                                    AppUtils.addDifference(differences, dayDiffs[6], 1);
                                    AppUtils.addDifference(differences, dayDiffs[5], 1);
                                    AppUtils.addDifference(differences, dayDiffs[4], 1);
                                } else if (reviewCount == 8) {
                                    progressBuilder.append("11/10/9");
                                    AppUtils.addDifference(differences, dayDiffs[7], 1);
                                    AppUtils.addDifference(differences, dayDiffs[6], 1);
                                    AppUtils.addDifference(differences, dayDiffs[5], 1);
                                }
                            } else if (mode == 3) {
                                progressBuilder.append("2/");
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
                            int mode = activity.exerciseMode;
                            if (mode == 1) {
                                progressBuilder.append("0/");
                            } else if (mode == 3) {
                                progressBuilder.append("2/");
                                // In learn mode 1 with exercise mode 3, there is one token per
                                // review, counting up from 4. Each review also adds its diff minus
                                // one. Example: reviewCount 2 gives "2/4/5/".
                                for (int i = 0; i < reviewCount; i++) {
                                    progressBuilder.append(i + 4);
                                    progressBuilder.append("/");
                                    differences.add(Integer.valueOf(dayDiffs[i] - 1));
                                }
                            }
                        } else {
                            // Other learn modes use fixed reviews for days past 1, 2 and 7.
                            // Example: dayIndex 3 gives "0/4/5/".
                            progressBuilder.append("0/");
                            if (activity.dayIndex - 1 > 0) {
                                progressBuilder.append("4/");
                                AppUtils.addDifference(differences, activity.dayIndex, 2);
                            }
                            if (activity.dayIndex - 2 > 0) {
                                progressBuilder.append("5/");
                                AppUtils.addDifference(differences, activity.dayIndex, 3);
                            }
                            if (activity.dayIndex - 7 > 0) {
                                progressBuilder.append("7/");
                                AppUtils.addDifference(differences, activity.dayIndex, 8);
                            }
                        }
                    }
                    String bookName = activity.bookName;
                    // Books are flagged special only by substrings of their name.
                    if (bookName.contains("KET") || bookName.contains("PET") || bookName.contains("ALL_WORD-RJS_PEP_ENG")) {
                        activity.isSpecialBook = true;
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                OnlyExercisesActivity activity = this.tmp;
                ArrayList indexList = activity.indexList;
                ArrayList wordsList = activity.wordsList;
                ArrayList sourceBeans = activity.sourceBeans;
                Dialog dialog;
                // The dialog is dismissed only while the activity is alive and the dialog is
                // showing.
                if (!activity.isDestroyed() && (dialog = activity.loadingDialog) != null && dialog.isShowing()) {
                    activity.loadingDialog.dismiss();
                }
                activity.emptyView.setVisibility(View.GONE);
                activity.recyclerView.setVisibility(View.VISIBLE);
                ArrayList fragments = new ArrayList();
                // At most maxCount fragments are built. With 15 beans and maxCount 10, that gives
                // 10. If maxCount is 0 or less, every bean is used.
                for (int i = 0; i < sourceBeans.size(); i++) {
                    fragments.add(WordExerciseFragment.newInstance((WordSExercisesBean) sourceBeans.get(i), activity.bookName));
                    if (i == activity.maxCount - 1) {
                        break;
                    }
                }
                // When the fragment count differs from the word count, the leading
                // indexList.size() words are removed, highest position first so lower positions do
                // not shift. After that, indexList is emptied.
                if (fragments.size() != wordsList.size()) {
                    for (int i = indexList.size() - 1; i >= 0; i--) {
                        if (i <= indexList.size() - 1) {
                            wordsList.remove(i);
                        }
                    }
                    indexList.clear();
                }
                activity.adapter = new ExerciseController(activity, activity.getFragmentHost(), fragments);
                activity.recyclerView.setAdapter(activity.adapter);
                activity.currentIndex = 0;
                activity.totalCount = fragments.size();
                // The counter starts at "1/N" and the progress bar at 0 of N.
                activity.indexText.setText((activity.currentIndex + 1) + "/" + activity.totalCount);
                activity.btnText.setText(activity.getString(R.string.btn_test) + " list" + (activity.dayIndex + 1));
                activity.progressBar.setMax(activity.totalCount);
                activity.progressBar.setProgress(0);
                activity.rootView.postDelayed(new DispatchRunnable(this, 18), 500L);
                activity.selectedList.clear();
                return;
            }
        }
    }
}
