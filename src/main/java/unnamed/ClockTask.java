/*
 * Runs one of several clock-screen jobs against a ClockActivity, chosen by mode, reading and
 * writing the activity's fields directly as shared state. Mode 0 loads the current word book and
 * its counts, then hands UI refresh back through runOnUiThread. Mode 1 resets the book's saved
 * page positions, and mode 2 may start a background update job. Mode 4 decides whether to start
 * mode 3 on a new thread, and mode 3 works out which review stages of today's plan are done and
 * saves them. Any other mode fills the final summary views, and because it touches views it must
 * run on the UI thread.
 */
package unnamed;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;

import android.view.View;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import learn.english.words.R;
import learn.english.words.activity.ClockActivity;
import learn.english.words.activity.GuideActivity;
import learn.english.words.database.DailyPlan;
import learn.english.words.database.LocalWordBook;
import learn.english.words.database.sql.DBManager;

public final class ClockTask implements Runnable {
  /**
   * Selects the branch of run(); 0 to 4 each have their own job, and every other value falls to
   * the summary-view branch.
   */
  public final int mode;
  /**
   * Activity whose fields are read and overwritten in place, so changes are seen both by the
   * activity and by tasks started from here.
   */
  public final ClockActivity clockActivity;

  public ClockTask(ClockActivity clockActivity, int mode) {
    this.mode = mode;
    this.clockActivity = clockActivity;
  }

  @Override
  public final void run() {
    ClockActivity activity;
    switch (mode) {
      case 0:
        activity = clockActivity;
        // Looks the book up by bookId; the result may be null, which the checks below in this mode
        // test before use.
        activity.englishWordBook = activity.englishWordBookDao.getDataByName(activity.bookId);
        // contains is a plain substring test on the raw account string, so the JSON is parsed only
        // when the key text appears; otherwise the LEARN_MODE preference is used, defaulting to 1.
        if (activity.englishWordBook != null && activity.englishWordBook.getAccount() != null && activity.englishWordBook
            .getAccount().contains("learnmode")) {
          activity.planMode =
              ((Integer) JsonUtils.jsonToMap(activity.englishWordBook.getAccount())
                  .get("learnmode"));
        } else {
          activity.planMode = Preferences.getInt(activity, "LEARN_MODE", 1);
        }
        if (!TextUtils
            .equals(activity.bookId, "") && activity.englishWordBook != null) {
          activity.bookName =
              activity.englishWordBook.getName();
          activity.wordDayMission =
              activity.englishWordBook.getWordDayMission();
          activity.pendingCount =
              activity.englishWordBook.getTotalCount();
          if (activity.wordDayMission == 0) {
            // A stored daily mission of 0 is treated as unset and replaced by 10 words.
            activity.wordDayMission = 10;
          }
          ClockActivity.refreshBookState(activity);
        } else {
          activity.startActivity(new Intent(activity, GuideActivity.class));
        }
        // clickIndex is rebuilt from zero on each run. It counts local entries tagged with this
        // bookId plus untagged entries whose word DBManager finds in this book, e.g. three tagged
        // and two matching untagged entries give 5.
        activity.clickIndex = 0;
        List<LocalWordBook> list = activity.localWordBookDao.getAllData();
        for (int k = 0; k < list.size(); k++) {
          if (TextUtils
              .equals(list.get(k).getBook_id(), activity.bookId)) {
            activity.clickIndex++;
          } else if (list.get(k).getBook_id() == null && DBManager
              .getInstance(activity)
              .getWordByName(activity.bookId, list.get(k).getWord()) != null) {
            activity.clickIndex++;
          }
        }
        // UI updates are posted as WorkerTask mode 6 on the UI thread rather than made here, and
        // only after all the fields above are set.
        activity.runOnUiThread(new WorkerTask(this, 6));
        return;
      case 1:
        activity = clockActivity;
        // Resets three per-book keys, each built from bookId: the "<bookId>page" string goes to
        // "0-0-0-0", the review page to 0 and the daily start point to -1.
        Preferences.putString(activity, new StringBuilder()
            .append(activity.bookId).
                    append("page").toString(),
            "0-0-0-0");
        Preferences.putInt(activity, activity.bookId + "reviewpage", 0);
        Preferences.putLong(activity, "DAILY_CLOCK_START_POINT" + activity.bookId, -1L);
        return;
      case 2:
        activity = clockActivity;
        // defaultListIndex is set on every call; the update job (WorkerTask mode 11) runs on its
        // own thread only when the MY_BOOK_IS_UPDATE preference is true.
        activity.defaultListIndex = 1;
        if (Preferences.getBoolean(activity, "MY_BOOK_IS_UPDATE", false)) {
          new Thread(new WorkerTask(this, 11)).start();
          return;
        }
        return;
      case 3:
        // currentDay is used as a one-based index, so day 1 reads dailyPlans.get(0), and a day
        // past the end of the list skips the whole mode.
        if (clockActivity.currentDay - 1 <
            clockActivity.dailyPlans.size()) {
          // progress collects an "n/" code for each stage that passes in this run. Stages are
          // tested in order and each gate checks reviewDoneCount, so one run can pass several
          // stages in a row and add all of their codes.
          StringBuilder progress = new StringBuilder();
          final List<String> words = new ArrayList<>();
          // A stage passes when every one of its words is in ignoreWords; an empty
          // word list keeps the result of the previous stage.
          boolean shouldAdd = false;
          final DailyPlan dailyPlan =
              (DailyPlan) clockActivity.dailyPlans
                  .get(clockActivity.currentDay - 1);
          int i;
          // planMode 0 has four stages: the plan's own "/"-separated words, then secondWords, then
          // thirdWords, then lastWords, moving reviewDoneCount from 0 up to 4.
          if (clockActivity.planMode == 0) {
            if (clockActivity.reviewDoneCount <
                1) {
              words.addAll(Arrays.asList(
                  ((DailyPlan) clockActivity.dailyPlans
                      .get(clockActivity.currentDay - 1))
                      .getWords().split("/")));

              // Stops at the first word not found in ignoreWords, which leaves shouldAdd false;
              // this is an all-words test done by linear search.
              for (i = 0;
                   i < words.size(); ++i) {
                shouldAdd = false;
                for (int j = 0;
                     j < clockActivity.ignoreWords.length;
                     ++j) {
                  if (words.get(i)
                      .equals(clockActivity.ignoreWords[j])) {
                    shouldAdd = true;
                    break;
                  }
                }

                if (!shouldAdd) {
                  break;
                }
              }

              if (shouldAdd) {
                progress.append("0/");
                clockActivity.reviewDoneCount = 1;
              }
            }

            if (clockActivity.reviewDoneCount == 1) {
              words.clear();
              if (clockActivity.secondWords != null) {
                words.addAll(Arrays
                    .asList(clockActivity.secondWords));
              }

              for (i = 0; i < words.size(); ++i) {
                shouldAdd = false;
                for (int j = 0;
                     j < clockActivity.ignoreWords.length;
                     ++j) {
                  if (words.get(i)
                      .equals(clockActivity.ignoreWords[j])) {
                    shouldAdd = true;
                    break;
                  }
                }

                if (!shouldAdd) {
                  break;
                }
              }

              if (shouldAdd) {
                progress.append("1/");
                // Extra codes depend on listCount; e.g. listCount 4 appends "1/7/6/", and a
                // listCount outside 1 to 8 appends only "1/".
                switch (clockActivity.listCount) {
                  case 1:
                    progress.append("4/");
                    break;
                  case 2:
                    progress.append("5/");
                    break;
                  case 3:
                    progress.append("6/");
                    break;
                  case 4:
                    progress.append("7/6/");
                    break;
                  case 5:
                    progress.append("8/7/");
                    break;
                  case 6:
                    progress.append("9/8/");
                    break;
                  case 7:
                    progress.append("10/9/8/");
                    break;
                  case 8:
                    progress.append("11/10/9/");
                    break;
                  default:
                    break;
                }
                clockActivity.reviewDoneCount = 2;
              }
            }

            if (clockActivity.reviewDoneCount == 2) {
              words.clear();
              if (clockActivity.thirdWords != null) {
                words.addAll(Arrays
                    .asList(clockActivity.thirdWords));
              }

              for (i = 0; i < words.size(); ++i) {
                shouldAdd = false;
                for (int j = 0;
                     j < clockActivity.ignoreWords.length;
                     ++j) {
                  if (words.get(i)
                      .equals(clockActivity.ignoreWords[j])) {
                    shouldAdd = true;
                    break;
                  }
                }

                if (!shouldAdd) {
                  break;
                }
              }

              if (shouldAdd) {
                progress.append("2/");
                // e.g. listCount 5 gives "2/6/5/", while listCount 1 or a value above 8 gives only
                // "2/".
                switch (clockActivity.listCount) {
                  case 2:
                    progress.append("4/");
                    break;
                  case 3:
                  case 4:
                    progress.append("5/");
                    break;
                  case 5:
                    progress.append("6/5/");
                    break;
                  case 6:
                  case 7:
                    progress.append("7/6/");
                    break;
                  case 8:
                    progress.append("8/7/6/");
                    break;
                  default:
                    break;
                }
                clockActivity.reviewDoneCount = 3;
              }
            }

            if (clockActivity.reviewDoneCount == 3) {
              words.clear();
              if (clockActivity.lastWords != null) {
                words.addAll(Arrays
                    .asList(clockActivity.lastWords));
              }

              for (i = 0; i < words.size(); ++i) {
                shouldAdd = false;
                for (int j = 0;
                     j < clockActivity.ignoreWords.length;
                     ++j) {
                  if (words.get(i)
                      .equals(clockActivity.ignoreWords[j])) {
                    shouldAdd = true;
                    break;
                  }
                }

                if (!shouldAdd) {
                  break;
                }
              }

              if (shouldAdd) {
                progress.append("3/");
                // e.g. listCount 7 gives "3/5/4/", while a listCount below 3 gives only "3/".
                switch (clockActivity.listCount) {
                  case 3:
                  case 4:
                  case 5:
                    progress.append("4/");
                    break;
                  case 6:
                  case 7:
                  case 8:
                    progress.append("5/4/");
                    break;
                  default:
                    break;
                }
                clockActivity.reviewDoneCount = 4;
              }
            }
          } else if (clockActivity.planMode == 1) {
            if (clockActivity.reviewDoneCount < 1) {
              words.clear();
              if (clockActivity.learnWords != null) {
                words.addAll(Arrays
                    .asList(clockActivity.learnWords));
              }

              for (i = 0; i < words.size(); ++i) {
                shouldAdd = false;
                for (int j = 0;
                     j < clockActivity.ignoreWords.length;
                     ++j) {
                  if (words.get(i)
                      .equals(clockActivity.ignoreWords[j])) {
                    shouldAdd = true;
                    break;
                  }
                }

                if (!shouldAdd) {
                  break;
                }
              }

              if (shouldAdd) {
                progress.append("0/");
                clockActivity.reviewDoneCount = 1;
              }
            }

            if (clockActivity.reviewDoneCount == 1) {
              words.clear();
              if (clockActivity.thirdWords != null) {
                words.addAll(Arrays
                    .asList(clockActivity.thirdWords));
              }

              for (i = 0; i < words.size(); ++i) {
                shouldAdd = false;
                for (int j = 0;
                     j < clockActivity.ignoreWords.length;
                     ++j) {
                  if (words.get(i)
                      .equals(clockActivity.ignoreWords[j])) {
                    shouldAdd = true;
                    break;
                  }
                }

                if (!shouldAdd) {
                  break;
                }
              }

              if (shouldAdd) {
                progress.append("3/");
                // Appends one code per list, counting up from 4; e.g. listCount 3 appends
                // "3/4/5/6/".
                for (int k = 0; k < clockActivity.listCount; k++) {
                  progress.append(k + 4);
                  progress.append("/");
                }
                clockActivity.reviewDoneCount = 2;
              }
            }
          } else if (clockActivity.reviewDoneCount < 1) {
            words.clear();
            if (clockActivity.learnWords != null) {
              words.addAll(Arrays
                  .asList(clockActivity.learnWords));
            }

            for (i = 0;
                 i < words.size(); ++i) {
              shouldAdd = false;
              for (int j = 0;
                   j < clockActivity.ignoreWords.length;
                   ++j) {
                if (words.get(i)
                    .equals(clockActivity.ignoreWords[j])) {
                  shouldAdd = true;
                  break;
                }
              }

              if (!shouldAdd) {
                break;
              }
            }

            if (shouldAdd) {
              progress.append("0/");

              // Extra codes depend on the day: currentDay 3 gives "0/4/5/", and "7/" is added only
              // from day 8 on.
              if ((clockActivity.currentDay - 1) >
                  0) {
                progress.append("4/");
              }

              if (clockActivity.currentDay - 2 >
                  0) {
                progress.append("5/");
              }

              if ((clockActivity.currentDay - 7) >
                  0) {
                progress.append("7/");
              }

              clockActivity.reviewDoneCount = 1;
            }
          }

          // Writes only when the stage count differs from the book's stored progress, so a run
          // that leaves the count equal to the saved value does no database work; englishWordBook
          // must already be loaded at this point.
          if ((clockActivity.reviewDoneCount) !=
              (clockActivity.englishWordBook.getProgress())) {
            // The plan's progress string is replaced, not appended to, and holds only the codes
            // gathered in this run.
            dailyPlan.setProgress(progress.toString());
            clockActivity.englishWordBook
                .setProgress(clockActivity.reviewDoneCount);
            DBManager.getInstance(clockActivity)
                .upDatePlan(clockActivity.bookId, dailyPlan);

            // On a new day, and only while fewer days are recorded than there are plans, the flag
            // is cleared and totalDay is set to currentDay before the book is saved below.
            if ((clockActivity.englishWordBook
                .isNewDay()) && (clockActivity.
                englishWordBook.
                getTotalDay() < clockActivity.dailyPlans
                .size())) {
              clockActivity.englishWordBook
                  .setNewDay(false);
              clockActivity.englishWordBook
                  .setTotalDay(clockActivity.currentDay);
            }

            clockActivity.englishWordBookDao
                .upData(clockActivity.englishWordBook);
            // Message 0 is sent to the activity's handler only after both database writes above.
            clockActivity.handler
                .sendEmptyMessage(0);
          }
        }
        return;
      case 4:
        // Starts mode 3 only while the current planMode still has a stage left: below 4 for mode
        // 0, below 2 for mode 1, and exactly 0 for mode 2; other planMode values never start it.
        if ((clockActivity.planMode == 0 &&
            clockActivity.reviewDoneCount < 4) ||
            (clockActivity.planMode == 1 &&
                clockActivity.reviewDoneCount < 2) ||
            (clockActivity.planMode == 2 &&
                clockActivity.reviewDoneCount == 0)) {
          // With an empty ignoreWords no stage in mode 3 can pass, and a null one cannot be
          // scanned, so no thread is started in either case.
          if ((clockActivity.ignoreWords) != null &&
              clockActivity.ignoreWords.length !=
                  0) {
            new Thread(new ClockTask(clockActivity, 3)).start();
          }
        }
        return;
      default:
        // Swaps the mission layout for the two reset layouts, then fills their text from
        // pendingCount and from the length of ignoreWords.
        clockActivity.missionLayout.setVisibility(View.GONE);
        clockActivity.resetLayout.setVisibility(View.VISIBLE);
        clockActivity.finalResetLayout.setVisibility(View.VISIBLE);
        String str = String
            .valueOf(clockActivity.pendingCount);
        String content2 =
            String.format(clockActivity.getString(R.string.final_learn_word), str);
        // The number is located by its first occurrence in the formatted text and styled over
        // exactly its own length, e.g. "12" found at index 5 gets a span from 5 to 7.
        int index2 = content2.indexOf(str);
        if (index2 < 0) {
          index2 = -index2;
        }

        SpannableString spannableString =
            new SpannableString(content2);
        spannableString.setSpan(new TextAppearanceSpan(clockActivity,
                R.style.TextAppearance_Medium_SpanString), index2,
            str.length() + index2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        clockActivity.totalLearnView.setText(spannableString);
        // Same styling, this time for the count of ignoreWords in the second summary line.
        str = String
            .valueOf(clockActivity.ignoreWords.length);
        content2 = String.format(clockActivity.getString(R.string.final_word_mastered), str);
        index2 = content2.indexOf(str);
        if (index2 < 0) {
          index2 = -index2;
        }

        spannableString =
            new SpannableString(content2);
        spannableString.setSpan(new TextAppearanceSpan(clockActivity,
            R.style.TextAppearance_Medium_SpanString), index2,
            str.length() + index2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        clockActivity.totalMasteredView.setText(spannableString);
    }
  }
}
