/*
 * Carries out one step of the exercise screen's work, chosen by taskType, by reading and writing
 * the ExercisesActivity's fields directly. Type 0 builds the exercises and then posts
 * ExercisesUiTask to the UI thread, and types 1 and 4 save the book. Type 2 hands the current word
 * to an IgnoreWordTask on a new thread and removes it from the cards or marks it in the list. Type
 * 3 advances the book's stage, adds planProgressBuilder to the daily plan and pays gold. Any other
 * type loads the book, user, plans and ignore list and builds the review words and day labels that
 * type 3 later stores.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import learn.english.words.R;
import learn.english.words.activity.ExercisesActivity;
import learn.english.words.bean.WordsBean;
import learn.english.words.database.DailyPlan;
import learn.english.words.database.WordProgress;
import learn.english.words.database.sql.DBManager;

public final class ExercisesTask implements Runnable{

    /**
     * Selects the branch in run(): values 0 to 4 are handled inside the switch, and any other
     * value runs the loading code after it.
     */
    public final int taskType;
    public final ExercisesActivity activity;

    public ExercisesTask(ExercisesActivity activity,int task) {
        taskType = task;
        this.activity = activity;
    }

    @Override
    public final void run() {
        String progress;

        switch (taskType){
            case 0:
                // createExercises finishes on this thread before the UI task is posted, so
                // ExercisesUiTask runs after the exercises exist.
                activity.createExercises();
                activity.runOnUiThread( new ExercisesUiTask( this ) );
                return;
            case 1:
                activity.bookDao.upData(activity.book);
                return;
            case 2:
                final ExercisesActivity a;

                // When both the list and the card are hidden, the first word of ignoreAdapter is
                // used instead of the word at currentIndex.
                if (activity.cardPager.getVisibility() == View.GONE && activity.exercisesPager.getVisibility() == View.GONE) {
                    // The owner is cast, so the ignore adapter must belong to an
                    // ExercisesActivity, and get(0) needs at least one item in it.
                    a = (ExercisesActivity) activity.ignoreAdapter.owner;
                    String word = ((WordProgress) activity.ignoreAdapter.items.get(0)).getWord();
                    new Thread(new IgnoreWordTask(a, word)).start();
                    RequestManager requestManager = Glide.with(a);
                    AppUtils.loadImage(R.drawable.bg_mastered_exercisesword, requestManager, null);
                } else {
                    // words is read when the card pager shows and practiceWords otherwise. An
                    // empty words list finishes the activity even when the list view is showing.
                    ArrayList<WordsBean> wordData = activity.practiceWords;
                    ArrayList<String> selectData = activity.words;
                    if (selectData.size() > 0) {
                        final String newWord;
                        // If the card pager shows but position is past the end of words, control
                        // goes to the practiceWords branch below.
                        if (activity.cardPager.getVisibility() == View.VISIBLE && activity.position < selectData.size()) {
                            newWord = selectData.get(activity.position);
                            // The word list, the adapter items and cardWords are parallel lists.
                            // All three drop the same index so they stay aligned.
                            selectData.remove(activity.position);
                            CardAdapter adapter = activity.cardAdapter;
                            int index = activity.position;
                            List items = adapter.items;
                            // The adapter skips the removal while its host keeps its items or when the
                            // index is past its items.
                            if (!adapter.host.keepItems && index < items.size()) {
                                items.remove(index);
                                adapter.notifyDataSetChanged();
                            }
                            // cardWords is an array, so the element is dropped through a temporary
                            // list and a new array replaces the field.
                            List<String> cardWords = new ArrayList<>(Arrays.asList(activity.cardWords));
                            cardWords.remove(activity.position);
                            activity.cardWords = cardWords.toArray(new String[0]);
                            // Removing the last card moves the position back to the new last card.
                            if (activity.position >= selectData.size() && activity.position > 0) {
                                activity.position--;
                            }
                            // With words [a, b, c] and position 2, c is removed, position drops to
                            // 1 and the text reads 2/2. With one word left, the list empties,
                            // position stays 0, the text reads 1/0 and showFinish runs.
                            activity.pageText.setText((activity.position + 1) + "/" + selectData.size());
                            if (selectData.size() > 0) {
                                // The word now at position is the one after the removed card, or
                                // the new last card, and it is played only when autoPlayRound is
                                // set.
                                if (activity.autoPlayRound) {
                                    activity.playAudio(selectData.get(activity.position), "en");
                                    activity.playRequested = true;
                                    activity.cardAdapter.selectPage(activity.position, false);
                                }
                            } else {
                                activity.showFinish();
                            }
                            // The progress bar's maximum follows the number of cards still left.
                            activity.planProgress.setMax(selectData.size());
                        } else {
                            if (activity.position < wordData.size()) {
                                newWord = wordData.get(activity.position).getWord();
                                Glide.with(activity).load(R.drawable.icon_mastered).into(activity.exceptButton);
                            } else {
                                // An out-of-range position in list mode returns before the
                                // IgnoreWordTask is started and before the toast is shown.
                                return;
                            }
                        }
                        // Both the card and the list branch end here: the word goes to an
                        // IgnoreWordTask on a new thread and a toast is shown.
                        new Thread(new IgnoreWordTask(activity,newWord)).start();
                        Toast.makeText(activity, activity.getResources().getString(R.string.ignore_toast), Toast.LENGTH_SHORT).show();
                    } else {
                        activity.finish();
                    }
                }

                return;
            case 3:
                StringBuilder builder = activity.planProgressBuilder;
                String planName = activity.bookId;
                int progressValue = activity.learnDay;
                // The plan is looked up by bookId and by learnDay, which the loading path sets
                // from the book's total day.
                DailyPlan dailyPlan = DBManager.getInstance(activity).getPlanByName(planName, progressValue);
                // Returns after the database read when no user was loaded, so nothing is saved and
                // no gold is added.
                if(activity.userInfo == null) return;
                if(dailyPlan.getProgress()!=null){
                    progress=dailyPlan.getProgress();
                }else{
                    progress = "";
                }
                // In learnType 0 a stage advances only when mode matches the stored progress (1 to
                // 2, 2 to 3, 3 to 4), so a repeated call for the same mode does nothing. Each step
                // appends planProgressBuilder to the plan's progress, saves the plan, adds 10 gold
                // and saves the user and the book.
                if (activity.learnType == 0) {
                    if (activity.mode == 1&&activity.progress==1){
                        activity.progress =2;
                        activity.book.setProgress(2);
                        dailyPlan.setProgress(progress+builder.toString());
                        DBManager.getInstance(activity).upDatePlan(activity.bookId,dailyPlan);
                        activity.userInfo.setGold(activity.userInfo.getGold()+10);
                        activity.userInfoDao.upData(activity.userInfo);
                        activity.bookDao.upData(activity.book);
                    }else if (activity.mode == 2&&activity.progress==2){
                        activity.progress =3;
                        activity.book.setProgress(3);
                        dailyPlan.setProgress(progress+builder.toString());
                        DBManager.getInstance(activity).upDatePlan(activity.bookId,dailyPlan);
                        activity.userInfo.setGold(activity.userInfo.getGold()+10);
                        activity.userInfoDao.upData(activity.userInfo);
                        activity.bookDao.upData(activity.book);
                    }else if (activity.mode == 3&&activity.progress==3){
                        activity.progress =4;
                        activity.book.setProgress(4);
                        dailyPlan.setProgress(progress+builder.toString());
                        DBManager.getInstance(activity).upDatePlan(activity.bookId,dailyPlan);
                        activity.userInfo.setGold(activity.userInfo.getGold()+10);
                        activity.userInfoDao.upData(activity.userInfo);
                        activity.bookDao.upData(activity.book);
                        // Only the last stage, 3 to 4, sets the ANIMATION_SCHOOLMATE preference in
                        // learnType 0.
                        Preferences.putBoolean(activity, "ANIMATION_SCHOOLMATE",true);

                    }
                } else {
                    // Any other learnType finishes in a single step from progress 1 to 2, paying
                    // 20 gold and setting the same preference.
                    if (activity.progress==1){
                        activity.progress =2;
                        activity.book.setProgress(2);
                        dailyPlan.setProgress(progress+builder.toString());
                        DBManager.getInstance(activity).upDatePlan(activity.bookId,dailyPlan);
                        activity.userInfo.setGold(activity.userInfo.getGold()+20);
                        activity.userInfoDao.upData(activity.userInfo);
                        activity.bookDao.upData(activity.book);
                        Preferences.putBoolean(activity, "ANIMATION_SCHOOLMATE",true);
                    }
                }
                return;
            case 4:
                activity.bookDao.upData(activity.book);
                return;
        }

        // Reached for any taskType outside 0 to 4. reviewList must be an ArrayList of Integer for
        // this cast; it is passed to addDifference below, and the non-zero learnType branch also
        // adds plan indices to it directly.
        ArrayList<Integer> diff = (ArrayList<Integer>) activity.reviewList;
        // The book is reloaded from the database on each run, replacing the activity's copy.
        activity.book = activity.bookDao.getDataByName(activity.bookId);

        // A learnmode value in the book's account JSON takes precedence over the LEARN_MODE
        // preference, which defaults to 1. The check is a substring test on the raw account text.
        if (activity.book.getAccount() != null && activity.book.getAccount().contains("learnmode")) {
            activity.learnType = (Integer) JsonParser.toMap(activity.book.getAccount()).get("learnmode");
        } else {
            activity.learnType = Preferences.getInt(activity, "LEARN_MODE", 1);
        }

        activity.userInfo = activity.userInfoDao.getDataByName(ArgsUtils.getUserName(activity));
        activity.learnDay = activity.book.getTotalDay();
        activity.progress = activity.book.getProgress();
        activity.dailyPlans = DBManager.getInstance(activity).selectPlan(activity.bookId);
        if (activity.dailyPlans != null) {

            // A new day advances learnDay only while totalDay is below the number of plans. With
            // totalDay 3 and 5 plans, learnDay becomes 4 and is saved; with totalDay 5, nothing
            // changes and newDay stays set. Clearing newDay keeps the increment to once.
            if (activity.book.isNewDay() && activity.dailyPlans != null && activity.book.getTotalDay() < activity.dailyPlans.size()) {
                activity.book.setNewDay(false);
                activity.book.setTotalDay(++activity.learnDay);
                activity.bookDao.upData(activity.book);
            }

            // ignoreList is split on slashes. A null or empty value gives an empty ignoreWords
            // array and is stored back as the empty string.
            activity.ignoreList = activity.book.getIgnoreList();
            if (activity.ignoreList != null && !activity.ignoreList.equals("")) {
                activity.ignoreWords = activity.ignoreList.split("/");
            } else {
                activity.ignoreList = "";
                activity.ignoreWords = new String[0];
            }

            activity.wordHoldCount = activity.book.getWordHoldCount();
            if (activity.wordHoldCount == null) {
                activity.wordHoldCount = "";
            }
            // Today's learnDay goes to addDifference before any of the review days chosen below.
            AppUtils.addDifference(diff, activity.learnDay, 1);
            // learnType 2 loads words without adding any review words or day labels.
            if (activity.learnType != 2) {
                // Both builders are appended to without being reset here. planProgressBuilder is
                // the text that type 3 later adds to the daily plan.
                StringBuilder wordDataBuilder = activity.extraWords;
                StringBuilder dayNumBuilder = activity.planProgressBuilder;
                if (activity.dailyPlans == null) return;
                // Each t1s entry is the day that lies one review interval back, or 0 if that day
                // is not reached yet, and t1ToDay counts the non-zero ones. For example, if the
                // first four intervals are 1, 2, 4 and 7 and the rest are larger, learnDay 5 gives
                // t1s {4, 3, 1, 0, …} and t1ToDay 3. The branches below read t1s[0] up to
                // t1s[t1ToDay - 1], so they rely on the non-zero entries coming first.
                int[] t1s = new int[8];
                int t1ToDay = 0;
                for (int i = 0; i < t1s.length; i++) {
                    t1s[i] = activity.learnDay - activity.reviewIntervals[i];
                    if (t1s[i] > 0) {
                        t1ToDay++;
                    } else {
                        t1s[i] = 0;
                    }
                }
                // In learnType 0 the mode sets how many due intervals are needed before review
                // words are mixed in: one for mode 1, two for mode 2 and three for mode 3.
                // reduceWords is set at the same threshold.
                if (activity.learnType == 0) {
                    if (activity.mode == 1) {
                        dayNumBuilder.append("1/");
                        if (t1ToDay == 1) {
                            // t1s holds 1-based day numbers while dailyPlans is 0-based, hence the
                            // - 1: t1s[0] = 4 reads the plan at index 3.
                            wordDataBuilder.append(activity.dailyPlans.get((t1s[0] - 1)).getWords());
                            dayNumBuilder.append("4/");
                            AppUtils.addDifference(diff, t1s[0], 1);
                        } else if (t1ToDay == 2) {
                            wordDataBuilder.append(activity.dailyPlans.get((t1s[1] - 1)).getWords());
                            dayNumBuilder.append("5/");
                            AppUtils.addDifference(diff, t1s[1], 1);
                        } else if (t1ToDay == 3) {
                            wordDataBuilder.append(activity.dailyPlans.get((t1s[2] - 1)).getWords());
                            dayNumBuilder.append("6/");
                            AppUtils.addDifference(diff, t1s[2], 1);
                        } else if (t1ToDay == 4) {
                            wordDataBuilder.append(activity.dailyPlans.get((t1s[3] - 1)).getWords());
                            // From here on, two or three past days are added, the higher t1s index
                            // first, and the labels are appended in the same order.
                            wordDataBuilder.append(activity.dailyPlans.get((t1s[2] - 1)).getWords());
                            dayNumBuilder.append("7/6/");
                            AppUtils.addDifference(diff, t1s[3], 1);
                            AppUtils.addDifference(diff, t1s[2], 1);
                        } else if (t1ToDay == 5) {
                            wordDataBuilder.append(activity.dailyPlans.get((t1s[4] - 1)).getWords());
                            wordDataBuilder.append(activity.dailyPlans.get((t1s[3] - 1)).getWords());
                            dayNumBuilder.append("8/7/");
                            AppUtils.addDifference(diff, t1s[4], 1);
                            AppUtils.addDifference(diff, t1s[3], 1);
                        } else if (t1ToDay == 6) {
                            wordDataBuilder.append(activity.dailyPlans.get((t1s[5] - 1)).getWords());
                            wordDataBuilder.append(activity.dailyPlans.get((t1s[4] - 1)).getWords());
                            dayNumBuilder.append("9/8/");
                            AppUtils.addDifference(diff, t1s[5], 1);
                            AppUtils.addDifference(diff, t1s[4], 1);
                        } else if (t1ToDay == 7) {
                            wordDataBuilder.append(activity.dailyPlans.get((t1s[6] - 1)).getWords());
                            wordDataBuilder.append(activity.dailyPlans.get((t1s[5] - 1)).getWords());
                            wordDataBuilder.append(activity.dailyPlans.get((t1s[4] - 1)).getWords());
                            dayNumBuilder.append("10/9/8/");
                            AppUtils.addDifference(diff, t1s[6], 1);
                            AppUtils.addDifference(diff, t1s[5], 1);
                            AppUtils.addDifference(diff, t1s[4], 1);
                        } else if (t1ToDay == 8) {
                            wordDataBuilder.append(activity.dailyPlans.get((t1s[7] - 1)).getWords());
                            wordDataBuilder.append(activity.dailyPlans.get((t1s[6] - 1)).getWords());
                            wordDataBuilder.append(activity.dailyPlans.get((t1s[5] - 1)).getWords());
                            dayNumBuilder.append("11/10/9/");
                            AppUtils.addDifference(diff, t1s[7], 1);
                            AppUtils.addDifference(diff, t1s[6], 1);
                            AppUtils.addDifference(diff, t1s[5], 1);
                        }

                        if (t1ToDay > 0) {
                            activity.reduceWords = true;
                        }
                    } else if (activity.mode == 2) {
                        dayNumBuilder.append("2/");
                        if (t1ToDay == 2) {
                            wordDataBuilder.append(activity.dailyPlans.get((t1s[0] - 1)).getWords());
                            dayNumBuilder.append("4/");
                            AppUtils.addDifference(diff, t1s[0], 1);
                        } else if (t1ToDay == 3 || t1ToDay == 4) {
                            wordDataBuilder.append(activity.dailyPlans.get((t1s[1] - 1)).getWords());
                            dayNumBuilder.append("5/");
                            AppUtils.addDifference(diff, t1s[1], 1);
                        } else if (t1ToDay == 5) {
                            wordDataBuilder.append(activity.dailyPlans.get((t1s[2] - 1)).getWords());
                            wordDataBuilder.append(activity.dailyPlans.get((t1s[1] - 1)).getWords());
                            dayNumBuilder.append("6/5/");
                            AppUtils.addDifference(diff, t1s[2], 1);
                            AppUtils.addDifference(diff, t1s[1], 1);
                        } else if (t1ToDay == 7 || t1ToDay == 6) {
                            wordDataBuilder.append(activity.dailyPlans.get((t1s[3] - 1)).getWords());
                            wordDataBuilder.append(activity.dailyPlans.get((t1s[2] - 1)).getWords());
                            dayNumBuilder.append("7/6/");
                            AppUtils.addDifference(diff, t1s[3], 1);
                            AppUtils.addDifference(diff, t1s[2], 1);
                        } else if (t1ToDay == 8) {
                            wordDataBuilder.append(activity.dailyPlans.get((t1s[4] - 1)).getWords());
                            wordDataBuilder.append(activity.dailyPlans.get((t1s[3] - 1)).getWords());
                            wordDataBuilder.append(activity.dailyPlans.get((t1s[2] - 1)).getWords());
                            dayNumBuilder.append("8/7/6/");
                            AppUtils.addDifference(diff, t1s[4], 1);
                            AppUtils.addDifference(diff, t1s[3], 1);
                            AppUtils.addDifference(diff, t1s[2], 1);
                        }

                        if (t1ToDay > 1) {
                            activity.reduceWords = true;
                        }
                    } else if (activity.mode == 3) {
                        dayNumBuilder.append("3/");
                        if (t1ToDay == 3 || t1ToDay == 4 || t1ToDay == 5) {
                            wordDataBuilder.append(activity.dailyPlans.get((t1s[0] - 1)).getWords());
                            dayNumBuilder.append("4/");
                            AppUtils.addDifference(diff, t1s[0], 1);
                        } else if (t1ToDay == 6 || t1ToDay == 7 || t1ToDay == 8) {
                            wordDataBuilder.append(activity.dailyPlans.get((t1s[1] - 1)).getWords());
                            wordDataBuilder.append(activity.dailyPlans.get((t1s[0] - 1)).getWords());
                            dayNumBuilder.append("5/4/");
                            AppUtils.addDifference(diff, t1s[1], 1);
                            AppUtils.addDifference(diff, t1s[0], 1);
                        }

                        if (t1ToDay > 2) {
                            activity.reduceWords = true;
                        }
                    }
                } else {
                    // Other learnTypes add every due review day, labelled 4/, 5/ and so on in
                    // index order. They add t1s[i] - 1 to reviewList directly instead of calling
                    // addDifference.
                    dayNumBuilder.append("3/");
                    for (int t11ToDay = 0; t11ToDay < t1ToDay; t11ToDay++) {
                        wordDataBuilder.append(activity.dailyPlans.get((t1s[t11ToDay] - 1)).getWords());
                        dayNumBuilder.append((t11ToDay + 4) + "/");
                        diff.add(t1s[t11ToDay] - 1);
                    }
                    if (t1ToDay > 0) {
                        activity.reduceWords = true;
                    }
                }
                // Runs after extraWords and reduceWords have been filled in for this day.
                activity.loadWords();
            } else {
                activity.loadWords();
            }

            // isExamBook is set by a substring match on bookId and is never cleared here.
            if (activity.bookId.contains("KET") || activity.bookId.contains("PET") || activity.bookId.contains("ALL_WORD-RJS_PEP_ENG")) {
                activity.isExamBook = true;
            }

        }
    }
}
