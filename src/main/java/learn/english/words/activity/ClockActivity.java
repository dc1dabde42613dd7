/*
 * Runs the daily study screen for one word book. It works out which numbered list is today's,
 * which earlier lists are due for review, and which of up to four stages (learn, then up to three
 * reviews) the user may open. refreshBookState compares the book's stored day string with today
 * and writes the book back. It then either requests the word package when the book's database is
 * missing, or calls loadPlan, which picks today's list and its review lists and signals the
 * handler. onClick gates each stage on planMode and reviewDoneCount and hands off to
 * isListFinished, while updateProgressViews restyles the stage buttons from those same fields.
 */
package learn.english.words.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import learn.english.words.R;
import learn.english.words.bean.BookBean;
import learn.english.words.database.DailyPlan;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.EnglishWordBook;
import learn.english.words.database.EnglishWordBookDao;
import learn.english.words.database.LocalWordBookDao;
import learn.english.words.database.sql.DBManager;
import learn.english.words.view.DrawArrow;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.connection.RealCall;

import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.HttpClientFactory;
import unnamed.DisplayUtils;
import unnamed.DiyAlertDialog;
import unnamed.NegativeButtonListener;
import unnamed.DispatchHelper;
import unnamed.IntentKeys;
import unnamed.MessageDispatcher;
import unnamed.WordApi;
import unnamed.BuildFlags;
import unnamed.Preferences;
import unnamed.AppUtils;
import unnamed.WaitDialog;
import unnamed.DialogDismissRunnable;
import unnamed.RetrofitBuilder;
import unnamed.AnimatorHolder;
import unnamed.ClockTask;
import unnamed.WordbookVersionCallback;
import unnamed.ClockResetTask;

/**
 * Screen state is held in public fields, and helper objects such as ClockTask, MessageDispatcher,
 * AnimatorHolder, ClockResetTask and WordbookVersionCallback receive this activity when they are
 * built. planMode, reviewDoneCount, currentDay, dailyPlans and selectedLists are read together by
 * loadPlan, onClick and updateProgressViews, so a change to one of them has to keep the others
 * consistent as the worked cases below show.
 */
@Deprecated
public class ClockActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Word arrays for each stage. learnWords is read only on the mode-2 path of isListFinished,
     * where null counts as finished. secondWords, thirdWords and lastWords are replaced through
     * the static setters below and checked by stages 2, 3 and 4.
     */
    public String[] learnWords;
    public String[] secondWords;
    public String[] thirdWords;
    public String[] lastWords;
    /**
     * Split on '/' from the book's ignore list in refreshBookState. A null or empty list gives a
     * zero-length array rather than null once refreshBookState has run with a loaded book.
     */
    public String[] ignoreWords;
    public int pendingCount = 0;
    public String bookId;

    public String language;
    public int wordCount;
    /**
     * Number of '/'-separated entries in the book's hold string. It keeps its last value when that
     * string is null and becomes 0 when it is empty. Example: "run/jump/" splits into two entries
     * because split drops trailing empty strings, so the count is 2.
     */
    public int wordHoldCount = 0;

    // 创建一个SimpleDateFormat对象，指定日期格式
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    public String bookName;

    public int listCount = 0;
    /** Next plan day to write when the book's word list is split into daily plans. */
    public int defaultListIndex;
    /** Cached words no longer in the local book; they are left out of the daily plans. */
    public final ArrayList<String> integerList = new ArrayList<>();

    /**
     * 1-based number of today's list; the matching plan sits at dailyPlans index currentDay - 1.
     * refreshBookState derives it from the book's total day count and raises a stored 0 to 1.
     * loadPlan may step it past the last list and then clamps it back to the plan count.
     */
    public int currentDay;
    /** Progress bar value when the plan summary was last filled in. */
    public int currentProgress;
    /** Word-package state: 1 while unzipping and importing, 2 when imported, 0 after a failure. */
    public int unzipState;
    /**
     * Earlier list numbers due for review today, rebuilt on every loadPlan call from the daylist
     * offsets. The review card in modes 0 and 1 reads them to join those plans' words.
     */
    public final ArrayList<Integer> selectedLists = new ArrayList<Integer>();
    public List listCache;

    public EnglishWordBookDao englishWordBookDao;
    /**
     * Book record for bookId. refreshBookState updates it and saves it through englishWordBookDao,
     * and isListFinished reads its ignore list on every stage tap, so it must be set before either
     * runs.
     */
    public EnglishWordBook englishWordBook;

    /**
     * Selects the stage layout. Mode 0 has learn plus three reviews, mode 1 has learn plus one
     * review shown in the third-review slot, and mode 2 has learn only. The same value sets how
     * many finished stages move the last list on in loadPlan: more than 3, more than 1, or more
     * than 0.
     */
    public int planMode;
    public static final int DEFAULT_MODE = 0;

    /**
     * Messages sent here go to a MessageDispatcher built with this activity: 2 before a package
     * request starts and 0 once loadPlan has chosen the lists. Handler(Callback) binds to the
     * looper of the constructing thread, which for an activity is the main thread, so sends from
     * background threads are handled on the main thread.
     */
    public final Handler handler = new Handler(new MessageDispatcher(this,1));

    public LocalWordBookDao localWordBookDao;
    /**
     * Review spacing in days. For each offset d, list currentDay - d is due when that number is
     * positive. With currentDay 3, offsets 1 and 2 pick lists 2 and 1, and every larger offset is
     * skipped.
     */
    public final int[] daylist = {1, 2, 4, 7, 15, 30, 90, 180};
    /**
     * One DailyPlan per list in list order, loaded by loadPlan from DBManager, with list n at
     * index n - 1. It is a raw List, so every read casts to DailyPlan.
     */
    public List dailyPlans = new ArrayList();
    /**
     * Daily word target, passed on unchanged to the plan settings screen.
     */
    public int wordDayMission;
    public DailyPlan dailyPlan;
    /**
     * Slash-joined names of today's list and its review lists, rebuilt by loadPlan, for example
     * list8/list7/list6/list4/list1.
     */
    public final StringBuilder 列表文本 = new StringBuilder();
    /**
     * Count of review lists loadPlan added to selectedLists on its last run.
     */
    public int flow = 0;
    public int index = 1;
    public int clickIndex = 0;
    public final ArrayList<Integer> checkedList = new ArrayList<>();

    /**
     * Stages of today's list already done, copied from the book's progress field. It is 0 at the
     * start of a changed day because refreshBookState resets progress. It gates the review buttons
     * in onClick and chooses the button styles in updateProgressViews.
     */
    public int reviewDoneCount = 0;
    /**
     * Scratch counter for isListFinished, holding the number of leading ignored words in one word
     * array. It is reset to 0 before each count.
     */
    public int ignoreCount = 0;

    /**
     * The static accessors below read or replace one field of the given activity directly, with no
     * other side effect. They work from any thread, but the view getters return views that should
     * only be touched on the UI thread.
     */
    public static int getCurrentDay(ClockActivity activity) {
        return activity.currentDay;
    }

    public static void setSecondWords(ClockActivity activity, String[] secondWords) {
        activity.secondWords = secondWords;
    }

    public static void setLastWords(ClockActivity activity, String[] lastWords) {
        activity.lastWords = lastWords;
    }

    public static void setThirdWords(ClockActivity activity, String[] thirdWords) {
        activity.thirdWords = thirdWords;
    }

    public static List getDailyPlans(ClockActivity activity) {
        return activity.dailyPlans;
    }

    public static TextView getLearnNumView(ClockActivity activity) {
        return activity.learnNumView;
    }

    public static ArrayList getSelectedLists(ClockActivity activity) {
        return activity.selectedLists;
    }

    public static TextView getLastNumView(ClockActivity activity) {
        return activity.lastNumView;
    }

    public static ProgressBar getWordProgressBar(ClockActivity activity) {
        return activity.wordProgressBar;
    }

    public static TextView getPassWordCountView(ClockActivity activity) {
        return activity.passWordCountView;
    }

    public static TextView getSecondNumView(ClockActivity activity) {
        return activity.secondNumView;
    }

    public static TextView getThirdNumView(ClockActivity activity) {
        return activity.thirdNumView;
    }

    /**
     * Updates the book's day bookkeeping, then loads or requests the plan. Nothing happens when
     * englishWordBook is null. The stored day, progress and total day are written back before
     * reviewDoneCount and currentDay are read from the book, so a changed day starts from progress
     * 0.
     */
    public static void refreshBookState(ClockActivity activity) {
        // Today's day string. Two times on the same local calendar day format to the same string,
        // so only a change of date triggers the reset below.
        Date date = new Date(System.currentTimeMillis());
        String currentDateString = activity.dateFormat.format(date);
        if (activity.englishWordBook != null) {


            /* 判断字典进行到第几天 */
            if (activity.englishWordBook.getDayone() != null) {
                // A stored day different from today means this is the first refresh on a new date.
                // Progress goes back to 0, the new-day flag is set and the book is saved. Example:
                // the stored string is yesterday's, so this branch runs once and stores today's
                // string, and later refreshes today skip it.
                if (!activity.englishWordBook.getDayone().equals(currentDateString)) {
                    activity.englishWordBook.setDayone(currentDateString);
                    activity.englishWordBook.setProgress(0);
                    activity.englishWordBook.setNewDay(true);
                    activity.englishWordBookDao.upData(activity.englishWordBook);
                    // ClockTask with code 1 goes to the UI thread. runOnUiThread runs it at once
                    // when the caller is already on that thread and queues it otherwise.
                    activity.runOnUiThread(new ClockTask(activity,1));
                    //检查图片缓存文件夹

                    IntentKeys.clear(new File(AppUtils.appendAndToString(new StringBuilder().append(activity.getFilesDir().getAbsolutePath()), File.separator, "wordPicture")));
                    // The version request runs only when the book carries a non-empty version
                    // string.
                    if (activity.englishWordBook.getVersion() != null && !activity.englishWordBook.getVersion().equals("")) {
                        activity.checkAppVersion();
                    }
                }
            } else {

                // No stored day means the book is being opened for the first time. The total day
                // count starts at 0 so currentDay becomes 1 below. The per-book page preference is
                // set to four zero parts, the same shape onResume checks for, and the review page
                // to 0.
                activity.englishWordBook.setDayone(currentDateString);
                activity.englishWordBook.setTotalDay(0);
                activity.englishWordBook.setNewDay(true);/* 第一天学单词 */
                activity.englishWordBookDao.upData(activity.englishWordBook);
                Preferences.putString(activity, activity.bookId + "page", "0-0-0-0");//-这里是分隔符
                Preferences.putInt(activity, activity.bookId + "reviewpage", 0);

                if (activity.englishWordBook.getVersion() != null && !activity.englishWordBook.getVersion().equals("")) {
                    activity.checkAppVersion();
                }
            }

            // the stages of today's list done so far, as the learning and review screens store them
            activity.reviewDoneCount = activity.englishWordBook.getProgress();
            /* 需要忽略的单词 */
            if (activity.englishWordBook.getIgnoreList() != null && !activity.englishWordBook.getIgnoreList().equals("")) {
                // The ignore list is stored as '/'-separated words. For example "cat/dog/" gives
                // two words, since split drops the trailing empty string.
                activity.ignoreWords = activity.englishWordBook.getIgnoreList().split("/");
            } else {
                activity.ignoreWords = new String[0];
            }
            // A null hold string leaves wordHoldCount as it was; only a non-null value replaces
            // it.
            if (activity.englishWordBook.getWordHoldCount() != null) {
                if (activity.englishWordBook.getWordHoldCount().equals("")) {
                    activity.wordHoldCount = 0;
                } else {
                    activity.wordHoldCount = activity.englishWordBook.getWordHoldCount().split("/").length;
                }
            }


            // A new day counts one past the stored total, so a total of 4 with the new-day flag
            // set gives currentDay 5. Otherwise the stored total is today's list, and 0 is raised
            // to 1 so the plan index currentDay - 1 is never negative.
            if (activity.englishWordBook.isNewDay()) {
                activity.currentDay = activity.englishWordBook.getTotalDay() + 1;
            } else {
                activity.currentDay = activity.englishWordBook.getTotalDay();
                if (activity.currentDay == 0) {
                    activity.currentDay = 1;
                }
            }
            // When no word database exists for this book id, message 2 is sent and the package is
            // requested. loadPlan is not called on that path.
            if (!DBManager.getInstance(activity).exitDataBase(activity.bookId)) {
                activity.handler.sendEmptyMessage(2);
                activity.downloadWordResources();
            }else{
                activity.loadPlan();
            }
        }
    }

    /**
     * Requests the book's package URL (its oss field) with a new OkHttpClient and returns at once.
     * enqueue runs the call on OkHttp's dispatcher threads and reports the result to an
     * AnimatorHolder built with this activity and code 20. No plan is loaded here.
     */
    public final void downloadWordResources() {
        OkHttpClient client = new OkHttpClient();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(englishWordBook.getOss());
        Request hpttprequest = requestBuilder.build();
        new RealCall(client, hpttprequest, false).enqueue(new AnimatorHolder(this,20));
    }

    /**
     * Requests the app version asynchronously through a Retrofit client that parses replies with
     * Gson. The reply goes to a WordbookVersionCallback holding this activity. Only
     * refreshBookState calls it, and only when the book's version string is non-empty.
     */
    public final void checkAppVersion() {
        boolean flag = BuildFlags.flag;
        WordApi wordApi = RetrofitBuilder.newBuilder("https://api.example/app/").client(HttpClientFactory.getClient(this))
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(WordApi.class);

        wordApi.fetchVersion(TextUtils.equals("googleplay", "googleplay") ? "v1/word-app-version" : "v1/word-app-version-cn")
                .enqueue(new WordbookVersionCallback(this));
    }

    /**
     * Picks today's list and its review lists from the stored plans and ends by sending message 0.
     * For any book other than MY_BOOK, a missing plan sends message 2 and requests the package
     * instead. MY_BOOK falls back to an empty plan list.
     */
    public final void loadPlan() {
        // Cleared first because the loop below only appends. Without it, repeated calls would pile
        // up duplicate list numbers.
        selectedLists.clear();
        //判断有没有这本词典的计划如果没有就需要下载并且更新数据库存词典
        dailyPlans = DBManager.getInstance(this).selectPlan(bookId);

        if (!TextUtils.equals(bookId, "MY_BOOK")) {
            if (dailyPlans == null) {
                // Same hand-off as in refreshBookState: message 2, then the package request, and
                // no plan fields are touched.
                handler.sendEmptyMessage(2);
                downloadWordResources();
                return;
            }
        } else {
            if (dailyPlans == null) {
                // MY_BOOK may have no stored plans, so it continues with an empty list instead of
                // requesting a package.
                dailyPlans = new ArrayList();
            }

        }
        //当天的学习和复习都已完成时进入下一个 list
        if (currentDay == dailyPlans.size() && currentDay != 0) {
            // On the last list, currentDay steps past the end only when the mode's stages are all
            // done. Example: with 10 plans, currentDay 10, mode 0 and reviewDoneCount 4, 4 > 3
            // holds and currentDay becomes 11.
            if (planMode == 0) {
                if (reviewDoneCount > 3) {
                    currentDay += 1;
                }
            } else if (planMode == 1) {
                if (reviewDoneCount > 1) {
                    currentDay += 1;
                }
            } else if (planMode == 2) {
                if (reviewDoneCount > 0) {
                    currentDay += 1;
                }
            }
        }
        // Past the end of the plans, ClockTask 5 is handed to the UI thread before currentDay is
        // pulled back to the last list, or to 1 when there are no plans. If the caller is already
        // on the UI thread, the task runs at once while currentDay still holds the value past the
        // end. In the example above, 11 > 10, so currentDay returns to 10.
        if (currentDay > dailyPlans.size()) {
            runOnUiThread(new ClockTask(this,5));
            currentDay = dailyPlans.size();
            if (currentDay == 0) {
                currentDay = 1;
            }
        }
        // flow and the list text are rebuilt from scratch on each call, like selectedLists.
        flow = 0;
        列表文本.delete(0, 列表文本.length());
        列表文本.append("list");
        列表文本.append(currentDay);
        列表文本.append("/");

        // Each review offset that leaves a positive list number adds that list. Example:
        // currentDay 8 keeps offsets 1, 2, 4 and 7, so selectedLists becomes 7, 6, 4, 1 and flow
        // is 4. The text reads list8/list7/list6/list4/list1 once the trailing slash is removed.
        for (int i = 0; i < daylist.length; i++) {
            int dayIndex = currentDay - daylist[i];
            if (dayIndex > 0) {
                flow++;
                selectedLists.add(dayIndex);
                列表文本.append("list");
                列表文本.append(dayIndex);
                列表文本.append("/");
            }
        }
        if (列表文本.length() > 0) {
            // Removes the slash left after the last list name.
            列表文本.deleteCharAt(列表文本.length() - 1);
        }

        // Message 0 reports that the plan fields are ready. It is handled on the handler's looper,
        // so never inside this call.
        handler.sendEmptyMessage(0);
    }

    /**
     * Shows the given text in the dialog_message layout and posts a DialogDismissRunnable for that
     * dialog on the activity's handler, to run 3000 ms later.
     */
    public final void showFinishDialog(String s) {
        AlertDialog dialog = new AlertDialog.Builder(this).setView(R.layout.dialog_message).show();
        ((TextView) dialog.findViewById(R.id.message)).setText(s);
        DialogDismissRunnable r = new DialogDismissRunnable(dialog,1);
        handler.postDelayed(r, 3000);
    }

    /**
     * Decides whether stage id (1 is learn, 2 to 4 are reviews) has anything left. It returns true
     * when the stage's words are all on the ignore list, and the caller then shows the finished
     * dialog. Otherwise it starts the stage's screen and returns false. In mode 2, every id takes
     * the single learn path at the end.
     */
    public final boolean isListFinished(int id) {
        // Starts empty. When there is no plan for currentDay, the count below is 0 of 0, so stage
        // 1 reports finished.
        String[] words = new String[0];
        if(planMode!=2) {
            //判断是否进入exrise

            if (id == 1) {
                //未曾学
                ignoreCount = 0;
                if (dailyPlans != null) {
                    // Reads the plan only when currentDay - 1 falls inside the plan list.
                    if (currentDay - 1 < dailyPlans.size()) {
                        words = ((DailyPlan) dailyPlans.get(currentDay - 1)).getWords().split("/");
                    }
                }
                // Counts ignored words from the front and stops at the first word that is not
                // ignored, so ignoreCount equals words.length only when every word is ignored. A
                // word counts as ignored when the list holds it between slashes or starts with it
                // and a slash. With the list apple/pear/, both apple and pear match.
                for (int j = 0; j < words.length; j++) {
                    if (englishWordBook.getIgnoreList() != null && (englishWordBook.getIgnoreList().contains("/" + words[j] + "/") || englishWordBook.getIgnoreList().startsWith(words[j] + "/"))) {


                    } else {
                        break;
                    }
                    if (englishWordBook.getIgnoreList() != null) {
                        ignoreCount = ignoreCount + 1;
                    }

                }
                if (ignoreCount == words.length) {
                    return true;
                }
                // The learning screen gets the learn counter's text with each " list" and each
                // line break turned into '/', plus the book id and false.
                LearnActivity.startLearn(this, learnNumView.getText().toString().replace(" list", "/")
                        .replace("\n", "/"), bookId, false);
            }
            if (id == 2) {
                //第一次复习
                ignoreCount = 0;
                // The second-review words are checked first; if all are ignored the stage is
                // finished and no screen opens. A null array skips this check and goes on to the
                // exercise screen.
                if (secondWords != null) {
                    for (int j = 0; j < secondWords.length; j++) {
                        if (englishWordBook.getIgnoreList() != null && (englishWordBook.getIgnoreList().contains("/" + secondWords[j] + "/") || englishWordBook.getIgnoreList().startsWith(secondWords[j] + "/"))) {

                        } else {
                            break;
                        }
                        if (englishWordBook.getIgnoreList() != null) {
                            ignoreCount = ignoreCount + 1;
                        }

                    }
                    if (ignoreCount == secondWords.length) {
                        return true;
                    }
                }

                ignoreCount = 0;
                if (dailyPlans != null) {
                    if (currentDay - 1 < dailyPlans.size()) {
                        words = ((DailyPlan) dailyPlans.get(currentDay - 1)).getWords().split("/");
                    }
                }
                for (int j = 0; j < words.length; j++) {
                    if (englishWordBook.getIgnoreList() != null && (englishWordBook.getIgnoreList().contains("/" + words[j] + "/") || englishWordBook.getIgnoreList().startsWith(words[j] + "/"))) {
                    } else {
                        break;
                    }
                    if (englishWordBook.getIgnoreList() != null) {
                        ignoreCount = ignoreCount + 1;
                    }
                }
                // Exercise stage 1 opens with today's plan words. The size check only rules out an
                // empty plan list, so the currentDay - 1 index depends on loadPlan having clamped
                // currentDay to the plan count.
                if (dailyPlans.size() > 0) {
                        ExercisesActivity.start(this, secondNumView.getText().toString().replace(" list", "/")
                                .replace("\n", "/"), ((DailyPlan) dailyPlans.get(currentDay - 1)).getWords(), 1, bookId);

                }

            }
            if (id == 3) {
                //第二次复习
                ignoreCount = 0;
                // Same check as stage 2, using the third-review words; the exercise screen below
                // is started with stage number 2.
                if (thirdWords != null) {
                    for (int j = 0; j < thirdWords.length; j++) {
                        if (englishWordBook.getIgnoreList() != null && (englishWordBook.getIgnoreList().contains("/" + thirdWords[j] + "/") || englishWordBook.getIgnoreList().startsWith(thirdWords[j] + "/"))) {

                        } else {
                            break;
                        }
                        if (englishWordBook.getIgnoreList() != null) {
                            ignoreCount = ignoreCount + 1;
                        }

                    }
                    if (ignoreCount == thirdWords.length) {
                        return true;
                    }
                }
                ignoreCount = 0;
                if (dailyPlans != null) {
                    if (currentDay - 1 < dailyPlans.size()) {
                        words = ((DailyPlan) dailyPlans.get(currentDay - 1)).getWords().split("/");
                    }
                }
                for (int j = 0; j < words.length; j++) {
                    if (englishWordBook.getIgnoreList() != null && (englishWordBook.getIgnoreList().contains("/" + words[j] + "/") || englishWordBook.getIgnoreList().startsWith(words[j] + "/"))) {
                    } else {
                        break;
                    }
                    if (englishWordBook.getIgnoreList() != null) {
                        ignoreCount = ignoreCount + 1;
                    }

                }
                if (dailyPlans.size() > 0) {
                        ExercisesActivity.start(this, thirdNumView.getText().toString().replace(" list", "/")
                                .replace("\n", "/"), ((DailyPlan) dailyPlans.get(currentDay - 1)).getWords(), 2, bookId);

                }
            }
            if (id == 4) {
                //第三次复习
                ignoreCount = 0;
                // Stage 4 repeats the pattern with lastWords and starts the exercise screen with
                // stage number 3.
                if (lastWords != null) {
                    for (int j = 0; j < lastWords.length; j++) {

                        if (englishWordBook.getIgnoreList() != null && (englishWordBook.getIgnoreList().contains("/" + lastWords[j] + "/") || englishWordBook.getIgnoreList().startsWith(lastWords[j] + "/"))) {

                        } else {
                            break;
                        }
                        if (englishWordBook.getIgnoreList() != null) {
                            ignoreCount = ignoreCount + 1;
                        }

                    }
                    if (ignoreCount == lastWords.length) {
                        return true;
                    }
                }
                ignoreCount = 0;
                if (dailyPlans != null) {
                    if (currentDay - 1 < dailyPlans.size()) {
                        words = ((DailyPlan) dailyPlans.get(currentDay - 1)).getWords().split("/");
                    }
                }

                for (int j = 0; j < words.length; j++) {
                    if (englishWordBook.getIgnoreList() != null && (englishWordBook.getIgnoreList().contains("/" + words[j] + "/") || englishWordBook.getIgnoreList().startsWith(words[j] + "/"))) {
                    } else {
                        break;
                    }
                    if (englishWordBook.getIgnoreList() != null) {
                        ignoreCount = ignoreCount + 1;
                    }
                }

                if (dailyPlans.size() > 0) {
                        ExercisesActivity.start(this, lastNumView.getText().toString().replace(" list", "/")
                                .replace("\n", "/"), ((DailyPlan) dailyPlans.get(currentDay - 1)).getWords(), 3, bookId);
                }
            }
        }else{
            //未曾学和复习都清0
            ignoreCount = 0;
            //判断是否进入exrise
                //未曾学
                if (dailyPlans != null) {
                    // Mode 2 first checks today's plan words with the same leading-ignored count.
                    if (currentDay - 1 < dailyPlans.size()) {
                        words = ((DailyPlan) dailyPlans.get(currentDay - 1)).getWords().split("/");
                    }
                }
                for (int j = 0; j < words.length; j++) {
                    if (englishWordBook.getIgnoreList() != null && (englishWordBook.getIgnoreList().contains("/" + words[j] + "/") || englishWordBook.getIgnoreList().startsWith(words[j] + "/"))) {


                    } else {
                        break;
                    }
                    if (englishWordBook.getIgnoreList() != null) {
                        ignoreCount = ignoreCount + 1;
                    }

                }
                // If today's words are not all ignored, learning starts with false and the method
                // returns false at once. Only an all-ignored list falls through to the learnWords
                // check.
                if (ignoreCount == words.length) {
                }else {
                    LearnActivity.startLearn(this, learnNumView.getText().toString().replace(" list", "/")
                            .replace("\n", "/"), bookId, false);
                    return false;
                }
            // A null learnWords counts as finished.
            if(learnWords==null) return true;


                // When learnWords are not all ignored, learning starts with true as the last
                // argument and the method returns false.
                ignoreCount = 0;

                for (int j = 0; j < learnWords.length; j++) {
                    if (englishWordBook.getIgnoreList() != null && (englishWordBook.getIgnoreList().contains("/" + learnWords[j] + "/") || englishWordBook.getIgnoreList().startsWith(learnWords[j] + "/"))) {

                    } else {
                        break;
                    }
                    if (englishWordBook.getIgnoreList() != null) {
                        ignoreCount = ignoreCount + 1;
                    }

                }
                if (ignoreCount == learnWords.length) {
                    return true;
                }
                LearnActivity.startLearn(this, learnNumView.getText().toString().replace(" list", "/")
                        .replace("\n", "/"), bookId, true);


        }
        return false;
    }

    /**
     * Routes taps by view id. The stage buttons are gated on reviewDoneCount, so a review opens
     * only once the stages before it are done. The list cards build their word lists from
     * dailyPlans and selectedLists, so they depend on loadPlan having run.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.plan_setting) {
            // Plan settings receive the book's id, name, picture, daily target, total count,
            // package URL and version. function is passed as 1.
            Intent i = new Intent(this, WordPlanSettingActivity.class);
            i.putExtra("book_id", bookId);
            i.putExtra("name", bookName);
            i.putExtra("pic", englishWordBook.getPicture());
            i.putExtra("wordDayMission", wordDayMission);
            i.putExtra("count", englishWordBook.getTotalCount());
            i.putExtra("function",1);
            i.putExtra("oss",englishWordBook.getOss());
            i.putExtra("version",englishWordBook.getVersion());
            startActivity(i);

        } else if (id == R.id.action_start_learn) {
            if (isListFinished(1)) {
                // Shown only when isListFinished reports that the stage has nothing left. The
                // message names the current list, for example list 8.
                showFinishDialog("" + String.format(getString(R.string.list_had_finish), "list " + currentDay));
            }
        } else if (id == R.id.action_second_review) {
            // Second review opens only after at least one stage is done today.
            if (reviewDoneCount >= 1) {
                if (isListFinished(2)) {
                    showFinishDialog("" + String.format(getString(R.string.list_had_finish), "list " + currentDay));
                }

            }
        } else if (id == R.id.action_third_review) {
            // Third-review gate by mode: mode 0 needs two stages done, mode 1 needs one, and any
            // other mode always passes. With mode 1 and reviewDoneCount 0 the condition is false
            // and the tap does nothing.
            if (planMode == 0 ? reviewDoneCount >= 2 : planMode != 1 || reviewDoneCount >= 1) {

                if (isListFinished(3)) {
                    showFinishDialog("" + String.format(getString(R.string.list_had_finish), "list " + currentDay));

                }
            }
        } else if (id == R.id.action_last_review) {
            // Last review opens only after three stages are done today.
            if (reviewDoneCount >= 3) {
                if (isListFinished(4)) {

                    showFinishDialog("" + String.format(getString(R.string.list_had_finish), "list " + currentDay));
                }
            }
        } else if (id == R.id.searchViewTop) {
            SearchActivity.start(this, 1);
        } else if (id == R.id.todaynew) {
            // A counter reading "0" means there is nothing to list, so the tap is ignored; so is a
            // day without a stored plan.
            if (!newWordCountView.getText().toString().equals("0")) {
                if (dailyPlans != null && dailyPlans.size() != 0) {
                    if (currentDay - 1 < dailyPlans.size()) {
                        // Opens today's plan alone, titled with the learn-new string and named
                        // list n for the current day.
                        DailyPlanWordsActivity.startWithWords(this, ((DailyPlan) dailyPlans.get(currentDay - 1)).
                                        getIds(), ((DailyPlan) dailyPlans.get(currentDay - 1)).getWords(),
                                ((DailyPlan) dailyPlans.get(currentDay - 1)).getTrans(),
                                getResources().getString(R.string.learn_new),
                                bookId, "list " + currentDay);
                    }
                }
            }

        } else if (id == R.id.review) {
            if (!passWordCountView.getText().toString().equals("0")) {
                if (dailyPlans != null && dailyPlans.size() != 0) {
                    if (currentDay - 1 < dailyPlans.size()) {
                        // Builds one combined list: today's plan first, then each review plan.
                        // Ids, words and translations are appended as stored, with no separator
                        // added between plans. The title collects the list numbers joined by '/'.
                        StringBuilder ids = new StringBuilder();
                        StringBuilder reviewwords = new StringBuilder();
                        StringBuilder trans = new StringBuilder();
                        StringBuilder listcontent = new StringBuilder();
                        ids.append(((DailyPlan) dailyPlans.get(currentDay - 1)).getIds());
                        reviewwords.append(((DailyPlan) dailyPlans.get(currentDay - 1)).getWords());
                        trans.append(((DailyPlan) dailyPlans.get(currentDay - 1)).getTrans());
                        listcontent.append(currentDay);
                        if (planMode != 2) {
                            // Modes 0 and 1 reuse the lists loadPlan chose, skipping any list
                            // number past the plan count. Example: currentDay 8 with the selection
                            // 7, 6, 4, 1 gives the title list 8/7/6/4/1.
                            for (int i = 0; i < selectedLists.size(); i++) {
                                if (selectedLists.get(i) - 1 < dailyPlans.size()) {
                                    ids.append(((DailyPlan) dailyPlans.get(selectedLists.get(i) - 1)).getIds());
                                    reviewwords.append(((DailyPlan) dailyPlans.get(selectedLists.get(i) - 1)).getWords());
                                    trans.append(((DailyPlan) dailyPlans.get(selectedLists.get(i) - 1)).getTrans());
                                    listcontent.append("/");
                                    listcontent.append(selectedLists.get(i));
                                }
                            }
                        }else{
                            // Mode 2 reviews only lists 1, 2 and 7 days back. The bound currentDay
                            // - d < size keeps the index currentDay - d - 1 inside the list.
                            // Example: currentDay 8 with 10 plans adds lists 7, 6 and 1.
                            Integer[] listdate = new Integer[]{1, 2, 7};
                            for(int i = 0; i < listdate.length; i++){
                                if(currentDay - listdate[i] > 0 && currentDay - listdate[i]<dailyPlans.size()) {
                                    ids.append(((DailyPlan) dailyPlans.get(currentDay - listdate[i] - 1)).getIds());
                                    reviewwords.append(((DailyPlan) dailyPlans.get(currentDay - listdate[i] - 1)).getWords());
                                    trans.append(((DailyPlan) dailyPlans.get(currentDay - listdate[i] - 1)).getTrans());
                                    listcontent.append("/");
                                    listcontent.append(currentDay - listdate[i]);
                                }

                            }
                        }
                        DailyPlanWordsActivity.startWithWords(this, ids.toString(), reviewwords.toString(), trans.toString(),
                                getResources().getString(R.string.review_old),
                                bookId, "list " + listcontent.toString());
                    }
                }
            }
        } else if (id == R.id.total_plan) {
            // Word list screen opened on tab 0; the following ids open tabs 1 to 4 of the same
            // screen.
            WordListActivity.start(this,bookId,0);
        } else if (id == R.id.total) {
            WordListActivity.start(this,bookId,1);
        } else if (id == R.id.unfamiliar) {
            WordListActivity.start(this,bookId,2);
        } else if (id == R.id.mastered) {
            WordListActivity.start(this,bookId,3);
        } else if (id == R.id.stared) {
            WordListActivity.start(this,bookId,4);
        } else if (id == R.id.id_cognate_word) {
            BookBean bean = CognateWordMemorized.bookBean;
            // Opens the cognate-word screen with this book's id.
            Intent intent = new Intent(this, CognateWordMemorized.class);
            intent.putExtra("book_id", bookId);
            startActivity(intent);
        } else if (id == R.id.remove_plan) {
            // Removing the plan needs confirmation. A ClockResetTask with code 1 runs on confirm,
            // and cancel goes to a NegativeButtonListener with code 3.
            new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.remove_study_plan))
                    .setPositiveButton(getString(R.string.confirm), new ClockResetTask(this, 1))
                    .setNegativeButton(getString(R.string.cancel), new NegativeButtonListener(3)).show();
        } else if (id == R.id.back || id == R.id.backMain) {
            finish();

        } else if (id == R.id.next_day_word) {
            // Next-day confirmation. The dialog's callback is a DispatchHelper with code 17 that
            // holds this activity and the dialog, and it is set before show.
            DiyAlertDialog dialog = new DiyAlertDialog(
                    this,
                    getString(R.string.next_day_word),
                    getString(R.string.next_day_msg),
                    2);
            dialog.callback = (new DispatchHelper(17,  this,  dialog, false));
            dialog.show();
        } else if (id == R.id.reset) {
            // Resetting a finished plan uses a ClockResetTask with code 0 on confirm.
            new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.plan_finish))
                    .setPositiveButton(getString(R.string.confirm), new ClockResetTask(this, 0))
                    .setNegativeButton(getString(R.string.cancel), new NegativeButtonListener(2)).show();
        } else if (id == R.id.id_practice) {
            // 跳转到 PracticeActivity
            Intent intent = new Intent(ClockActivity.this, PracticeActivity.class);
            intent.putExtra("book_id", bookId);
            startActivity(intent);
        }
    }

    /**
     * View references bound in onCreate. updateProgressViews and the helper tasks style them, so
     * they are null until onCreate has run.
     */
    public TextView bookTextView;
    public TextView learnCountView;
    public TextView allCountView;
    public RelativeLayout actionStartLearnLayout;
    public RelativeLayout actionSecondReviewLayout;
    public RelativeLayout actionThirdReviewLayout;
    public RelativeLayout actionLastReviewLayout;
    public LinearLayout learnContentLayout;
    public LinearLayout secondContentLayout;
    public LinearLayout thirdContentLayout;
    public LinearLayout finalContentLayout;
    public ProgressBar wordProgressBar;
    public RelativeLayout missionLayout;
    public TextView newWordCountView;
    public TextView passWordCountView;
    public DrawArrow drawArrow;
    public TextView learnTextView;
    public TextView learnNumView;
    public TextView secondTextView;
    public TextView secondNumView;
    public TextView thirdTextView;
    public TextView thirdNumView;
    public TextView lastTextView;
    public TextView lastNumView;
    public TextView dayProgressView;
    public RelativeLayout centerLayout;
    public ImageView finishCheckView;
    public TextView nextDayWordView;
    public LinearLayout finalResetLayout;
    public LinearLayout resetLayout;
    public TextView totalLearnView;
    public TextView totalMasteredView;
    public WaitDialog dialog;
    public ImageView firstIconView;
    public ImageView secondIconView;
    public ImageView thirdIconView;
    public ImageView lastIconView;
    public TextView bookNumView;
    public TextView learnNumView2;
    public TextView masteredNumView;
    public TextView favoriteNumView;
    public View learnFinishView;
    public View secondFinishView;
    public View thirdFinishView;
    public View finalFinishView;
    public TextView cognateWordTextView ;
    public ImageView cognateWordImageView;



    /**
     * Binds the views and registers this activity as click listener for every tappable card and
     * button. It reads the book id from the book_id extra and loads no data; that starts in
     * onResume.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock);
        // Language code of the current configuration. Any code other than zh shows the cognate
        // text label instead of its image further down.
        Locale locale = getResources().getConfiguration().locale;
        language = locale.getLanguage();
        englishWordBookDao = DataBaseSingleton.getInstance(this).englishWordBookDao();

        localWordBookDao = DataBaseSingleton.getInstance(this).localWordBookDao();

        // A missing extra leaves bookId null, and the preference keys built from it in onResume
        // then start with the text null.
        bookId = getIntent().getStringExtra("book_id");
        missionLayout = (RelativeLayout) findViewById(R.id.layout_mission);

        bookTextView = (TextView) findViewById(R.id.book_text);
        ((ImageView) findViewById(R.id.plan_setting)).setOnClickListener(this);
        // Underline span used once, for the whole next-day label below.
        UnderlineSpan us = new UnderlineSpan();
        ((LinearLayout) findViewById(R.id.total)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.unfamiliar)).setOnClickListener(this);
        ((ConstraintLayout) findViewById(R.id.mastered)).setOnClickListener(this);
        finalResetLayout = (LinearLayout) findViewById(R.id.final_reset);
        resetLayout = (LinearLayout) findViewById(R.id.reset_layout);
        ((LinearLayout) findViewById(R.id.stared)).setOnClickListener(this);
        learnCountView = (TextView) findViewById(R.id.learn_count);
        allCountView = (TextView) findViewById(R.id.all_count);
        actionStartLearnLayout = (RelativeLayout) findViewById(R.id.action_start_learn);
        actionStartLearnLayout.setOnClickListener(this);
        actionSecondReviewLayout = (RelativeLayout) findViewById(R.id.action_second_review);
        actionSecondReviewLayout.setOnClickListener(this);
        actionThirdReviewLayout = (RelativeLayout) findViewById(R.id.action_third_review);
        actionThirdReviewLayout.setOnClickListener(this);
        actionLastReviewLayout = (RelativeLayout) findViewById(R.id.action_last_review);
        actionLastReviewLayout.setOnClickListener(this);
        learnContentLayout = (LinearLayout) findViewById(R.id.learn_content);
        secondContentLayout = (LinearLayout) findViewById(R.id.second_content);
        thirdContentLayout = (LinearLayout) findViewById(R.id.third_content);
        finalContentLayout = (LinearLayout) findViewById(R.id.final_content);
        wordProgressBar = (ProgressBar) findViewById(R.id.word_progress);
        newWordCountView = (TextView) findViewById(R.id.new_word_count);
        ((ConstraintLayout) findViewById(R.id.todaynew)).setOnClickListener(this);
        passWordCountView = (TextView) findViewById(R.id.pass_word_count);
        ((ConstraintLayout) findViewById(R.id.review)).setOnClickListener(this);
        drawArrow = (DrawArrow) findViewById(R.id.drawarrow);
        learnTextView = (TextView) findViewById(R.id.learnText);
        learnNumView = (TextView) findViewById(R.id.learnNum);
        secondTextView = (TextView) findViewById(R.id.secondText);
        secondNumView = (TextView) findViewById(R.id.secondNum);
        thirdTextView = (TextView) findViewById(R.id.thirdText);
        thirdNumView = (TextView) findViewById(R.id.thirdNum);
        lastTextView = (TextView) findViewById(R.id.lastText);
        lastNumView = (TextView) findViewById(R.id.lastNum);
        dayProgressView = (TextView) findViewById(R.id.day_progress);
        centerLayout = (RelativeLayout) findViewById(R.id.center_layout);
        centerLayout.setVerticalGravity(15);
        finishCheckView = (ImageView) findViewById(R.id.finish_check);
        ((LinearLayout) findViewById(R.id.total_plan)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.remove_plan)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.back)).setOnClickListener(this);
        nextDayWordView = (TextView) findViewById(R.id.next_day_word);
        // The label is the next-day string followed by " >", and the span covers every character
        // of it.
        SpannableString ss = new SpannableString(getString(R.string.next_day_word) + " >");
        ss.setSpan(us, 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        nextDayWordView.setText(ss);
        nextDayWordView.setOnClickListener(this);
        ((TextView) findViewById(R.id.reset)).setOnClickListener(this);
        ((TextView) findViewById(R.id.backMain)).setOnClickListener(this);
        totalLearnView = (TextView) findViewById(R.id.total_learn);
        totalMasteredView = (TextView) findViewById(R.id.total_mastered);
        firstIconView = (ImageView) findViewById(R.id.firstIcon);
        secondIconView = (ImageView) findViewById(R.id.secondIcon);
        thirdIconView = (ImageView) findViewById(R.id.thirdIcon);
        lastIconView = (ImageView) findViewById(R.id.lastIcon);

        bookNumView = (TextView) findViewById(R.id.book_num);
        learnNumView2 = (TextView) findViewById(R.id.learn_num);
        masteredNumView = (TextView) findViewById(R.id.mastered_num);
        favoriteNumView = (TextView) findViewById(R.id.favority_num);
        learnFinishView = (View) findViewById(R.id.learnFinish);
        secondFinishView = (View) findViewById(R.id.secondFinish);
        thirdFinishView = (View) findViewById(R.id.thirdFinish);
        finalFinishView = (View) findViewById(R.id.finalFinish);
        cognateWordTextView  = (TextView) findViewById(R.id.text_cognate_word);

        ((RelativeLayout) findViewById(R.id.id_cognate_word)).setOnClickListener(this);
        cognateWordImageView = (ImageView) findViewById(R.id.img_cognate_word);
        ((RelativeLayout) findViewById(R.id.id_practice)).setOnClickListener(this);
            if(!language.equals("zh")){
                // Only the text label or the image is shown for the cognate card; with a zh locale
                // both keep their layout visibility.
                cognateWordTextView.setVisibility(View.VISIBLE);
                cognateWordImageView.setVisibility(View.GONE);
            }
        ((LinearLayout) findViewById(R.id.cognate_word_memorized)).setOnClickListener(this);


    }



    @Override
    public final void onDestroy() {
        super.onDestroy();
        if(dialog != null){
            dialog = null;
        }
    }

    /**
     * Runs each time the screen comes to the front. It repairs the page preference first, then
     * starts ClockTask 0 on a new thread, runs ClockTask 2 for MY_BOOK, and posts ClockTask 4 on
     * the handler.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // The page value must have at least four '-'-separated parts. A missing value or fewer
        // parts resets it to 0-0-0-0 and the review page to 0. Example: 0-3 splits into two parts,
        // so it is reset.
        if (Preferences.getString(this, bookId + "page") == null || Preferences.getString(this, bookId + "page").split("-").length < 4) {
            Preferences.putString(this, bookId + "page", "0-0-0-0");
            Preferences.putInt(this, bookId + "reviewpage", 0);
        }
        //耗时
        new Thread(new ClockTask(this,0)).start();

        // runOnUiThread runs the task straight away here, because onResume is called on the UI
        // thread.
        if (TextUtils.equals(bookId, "MY_BOOK")) {
            runOnUiThread(new ClockTask(this,2));
        }
        // Posted with a 500 ms delay, so it runs after onResume returns. It does not wait for the
        // background task started above.
        ClockTask task = new ClockTask(this,4);
        handler.postDelayed(task, 500);
    }


    /**
     * Restyles the stage buttons from planMode and reviewDoneCount. The current stage gets
     * bg_mode_learn with white text, finished stages read Done on bg_mode_done, and later stages
     * use blue text on bg_mode_start_learn. It touches views, so it must run on the UI thread.
     */
    public static void updateProgressViews(ClockActivity activity) {
        // The next-day link starts hidden and is shown below only when today's stages are all done
        // and a later list exists.
        activity.nextDayWordView.setVisibility(View.GONE);

        // Mode 0 shows the centre block, the third-review button and the arrow. Mode 1 hides only
        // the centre block, and mode 2 also hides the arrow and the third-review button.
        if (activity.planMode == 0) {
            activity.centerLayout.setVisibility(View.VISIBLE);
            activity.actionThirdReviewLayout.setVisibility(View.VISIBLE);
            activity.drawArrow.setVisibility(View.VISIBLE);
        } else {
            activity.centerLayout.setVisibility(View.GONE);
            if (activity.planMode == 2) {
                activity.drawArrow.setVisibility(View.GONE);
                activity.actionThirdReviewLayout.setVisibility(View.GONE);
            }else{
                activity.drawArrow.setVisibility(View.VISIBLE);
                activity.actionThirdReviewLayout.setVisibility(View.VISIBLE);
            }
        }
        // The arrow view gets the same progress and mode, and postInvalidate schedules a redraw
        // from any thread.
        activity.drawArrow.progress = activity.reviewDoneCount;
        activity. drawArrow.mode = activity.planMode;
        activity.drawArrow.postInvalidate();

        // Mode 0 resets labels and icons to their defaults, then the branch for reviewDoneCount
        // hides icons and marks stages. Stage n is current when reviewDoneCount is n - 1, and
        // every button is sized 120 by 68 dp in each branch.
        if(activity.planMode == 0) {

            activity.firstIconView.setVisibility(View.VISIBLE);
            activity.learnTextView.setText(activity.getString(R.string.learn_new));
            activity.secondIconView.setVisibility(View.VISIBLE);
            activity.secondTextView.setText(activity.getString(R.string.review_old));
            activity.thirdIconView.setVisibility(View.VISIBLE);
            activity.thirdTextView.setText(activity.getString(R.string.review_old));
            activity.lastIconView.setVisibility(View.VISIBLE);
            activity.lastTextView.setText(activity.getString(R.string.review_old));
            // Nothing done yet: learn is current, and all three reviews wait with their review
            // icons loaded through Glide.
            if (activity.reviewDoneCount == 0) {

                activity.firstIconView.setVisibility(View.GONE);
                activity.learnTextView.setText(activity.getString(R.string.to_learn));

                activity.learnFinishView.setVisibility(View.GONE);
                activity.learnContentLayout.setVisibility(View.VISIBLE);

                activity.secondFinishView.setVisibility(View.GONE);
                activity.secondContentLayout.setVisibility(View.VISIBLE);

                activity.thirdFinishView.setVisibility(View.GONE);
                activity.thirdContentLayout.setVisibility(View.VISIBLE);

                activity.finalFinishView.setVisibility(View.GONE);
                activity.finalContentLayout.setVisibility(View.VISIBLE);
                activity.learnNumView.setVisibility(View.VISIBLE);
                activity.secondNumView.setVisibility(View.VISIBLE);
                activity.thirdNumView.setVisibility(View.VISIBLE);
                activity.lastNumView.setVisibility(View.VISIBLE);

                activity.learnTextView.setTextColor(activity.getResources().getColor(R.color.colorWhite));
                activity.learnNumView.setTextColor(activity.getResources().getColor(R.color.numcolorWhite));
                activity.learnContentLayout.setBackground(activity.getResources().getDrawable(R.drawable.bg_mode_learn));
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.actionStartLearnLayout.getLayoutParams();
                layoutParams.width = DisplayUtils.dpToPx(120, activity);
                layoutParams.height = DisplayUtils.dpToPx(68, activity);
                activity.actionStartLearnLayout.setLayoutParams(layoutParams);
                activity.secondTextView.setTextColor(Color.parseColor("#6F91EA"));
                activity.secondNumView.setTextColor(Color.parseColor("#6F91EA"));
                com.bumptech.glide.Glide.with(activity).load(R.drawable.icon_review_first).into(activity.secondIconView);
                activity.secondContentLayout.setBackground(activity.getResources().getDrawable(R.drawable.bg_mode_start_learn));
                layoutParams = (RelativeLayout.LayoutParams) activity.actionSecondReviewLayout.getLayoutParams();
                layoutParams.width = DisplayUtils.dpToPx(120, activity);
                layoutParams.height = DisplayUtils.dpToPx(68, activity);
                activity.actionSecondReviewLayout.setLayoutParams(layoutParams);
                activity.thirdTextView.setTextColor(Color.parseColor("#6F91EA"));
                activity.thirdNumView.setTextColor(Color.parseColor("#6F91EA"));
                com.bumptech.glide.Glide.with(activity).load(R.drawable.icon_review_second).into(activity.thirdIconView);
                activity.thirdContentLayout.setBackground(activity.getResources().getDrawable(R.drawable.bg_mode_start_learn));
                layoutParams = (RelativeLayout.LayoutParams) activity.actionThirdReviewLayout.getLayoutParams();
                layoutParams.width = DisplayUtils.dpToPx(120, activity);
                layoutParams.height = DisplayUtils.dpToPx(68, activity);
                activity.actionThirdReviewLayout.setLayoutParams(layoutParams);
                activity.lastTextView.setTextColor(Color.parseColor("#6F91EA"));
                activity.lastNumView.setTextColor(Color.parseColor("#6F91EA"));
                com.bumptech.glide.Glide.with(activity).load(R.drawable.icon_review_third).into(activity.lastIconView);
                activity.finalContentLayout.setBackground(activity.getResources().getDrawable(R.drawable.bg_mode_start_learn));
                layoutParams = (RelativeLayout.LayoutParams) activity.actionLastReviewLayout.getLayoutParams();
                layoutParams.width = DisplayUtils.dpToPx(120, activity);
                layoutParams.height = DisplayUtils.dpToPx(68, activity);
                activity.actionLastReviewLayout.setLayoutParams(layoutParams);
            } else if (activity.reviewDoneCount == 1) {

                // One stage done: learn reads Done and hides its counter, and the first review
                // becomes current with the white icon.
                activity.firstIconView.setVisibility(View.GONE);
                activity.secondIconView.setVisibility(View.GONE);
                activity.secondTextView.setText(activity.getString(R.string.to_review));

                activity.learnFinishView.setVisibility(View.GONE);
                activity.learnNumView.setVisibility(View.GONE);
                activity.learnTextView.setText("Done");
                activity.learnTextView.setTypeface(Typeface.DEFAULT_BOLD);
                activity.learnContentLayout.setVisibility(View.VISIBLE);
                activity.learnTextView.setTextColor(activity.getResources().getColor(R.color.colorWhite));
                activity.learnNumView.setTextColor(activity.getResources().getColor(R.color.colorBlueDark));
                activity.learnContentLayout.setBackground(activity.getResources().getDrawable(R.drawable.bg_mode_done));
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.actionStartLearnLayout.getLayoutParams();
                layoutParams.width = DisplayUtils.dpToPx(120, activity);
                layoutParams.height = DisplayUtils.dpToPx(68, activity);
                activity.actionStartLearnLayout.setLayoutParams(layoutParams);
                activity.secondTextView.setTextColor(activity.getResources().getColor(R.color.colorWhite));
                activity.secondNumView.setTextColor(activity.getResources().getColor(R.color.numcolorWhite));
                com.bumptech.glide.Glide.with(activity).load(R.drawable.icon_review_first_white).into(activity.secondIconView);
                activity.secondContentLayout.setBackground(activity.getResources().getDrawable(R.drawable.bg_mode_learn));
                layoutParams = (RelativeLayout.LayoutParams) activity.actionSecondReviewLayout.getLayoutParams();
                layoutParams.width = DisplayUtils.dpToPx(120, activity);
                layoutParams.height = DisplayUtils.dpToPx(68, activity);
                activity.actionSecondReviewLayout.setLayoutParams(layoutParams);
                activity.thirdTextView.setTextColor(Color.parseColor("#6F91EA"));
                activity.thirdNumView.setTextColor(Color.parseColor("#6F91EA"));
                activity.thirdContentLayout.setBackground(activity.getResources().getDrawable(R.drawable.bg_mode_start_learn));
                layoutParams = (RelativeLayout.LayoutParams) activity.actionThirdReviewLayout.getLayoutParams();
                layoutParams.width = DisplayUtils.dpToPx(120, activity);
                layoutParams.height = DisplayUtils.dpToPx(68, activity);
                activity.actionThirdReviewLayout.setLayoutParams(layoutParams);
                activity.lastTextView.setTextColor(Color.parseColor("#6F91EA"));
                activity.lastNumView.setTextColor(Color.parseColor("#6F91EA"));
                activity.finalContentLayout.setBackground(activity.getResources().getDrawable(R.drawable.bg_mode_start_learn));
                layoutParams = (RelativeLayout.LayoutParams) activity.actionLastReviewLayout.getLayoutParams();
                layoutParams.width = DisplayUtils.dpToPx(120, activity);
                layoutParams.height = DisplayUtils.dpToPx(68, activity);
                activity.actionLastReviewLayout.setLayoutParams(layoutParams);
            } else if (activity.reviewDoneCount == 2) {

                // Two stages done: learn and first review read Done, and the second review is
                // current with the white icon.
                activity.firstIconView.setVisibility(View.GONE);
                activity.secondIconView.setVisibility(View.GONE);
                activity.thirdIconView.setVisibility(View.GONE);
                activity.thirdTextView.setText(activity.getString(R.string.to_review));
                activity.learnFinishView.setVisibility(View.GONE);
                activity.learnContentLayout.setVisibility(View.VISIBLE);
                activity.secondFinishView.setVisibility(View.GONE);
                activity.secondContentLayout.setVisibility(View.VISIBLE);
                activity.learnNumView.setVisibility(View.GONE);
                activity.learnTextView.setText("Done");
                activity.learnTextView.setTypeface(Typeface.DEFAULT_BOLD);
                activity.learnTextView.setTextColor(activity.getResources().getColor(R.color.colorWhite));
                activity.learnNumView.setTextColor(activity.getResources().getColor(R.color.colorBlueDark));
                activity.learnContentLayout.setBackground(activity.getResources().getDrawable(R.drawable.bg_mode_done));
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.actionStartLearnLayout.getLayoutParams();
                layoutParams.width = DisplayUtils.dpToPx(120, activity);
                layoutParams.height = DisplayUtils.dpToPx(68, activity);
                activity.actionStartLearnLayout.setLayoutParams(layoutParams);

                activity.secondTextView.setText("Done");
                activity.secondTextView.setTextColor(activity.getResources().getColor(R.color.colorWhite));
                activity.secondNumView.setTextColor(activity.getResources().getColor(R.color.colorBlueDark));
                activity.secondNumView.setVisibility(View.GONE);
                activity.secondContentLayout.setBackground(activity.getResources().getDrawable(R.drawable.bg_mode_done));
                layoutParams = (RelativeLayout.LayoutParams) activity.actionSecondReviewLayout.getLayoutParams();
                layoutParams.width = DisplayUtils.dpToPx(120, activity);
                layoutParams.height = DisplayUtils.dpToPx(68, activity);
                activity.actionSecondReviewLayout.setLayoutParams(layoutParams);
                activity.thirdTextView.setTextColor(activity.getResources().getColor(R.color.colorWhite));
                activity.thirdNumView.setTextColor(activity.getResources().getColor(R.color.numcolorWhite));
                com.bumptech.glide.Glide.with(activity).load(R.drawable.icon_review_second_white).into(activity.thirdIconView);
                activity.thirdContentLayout.setBackground(activity.getResources().getDrawable(R.drawable.bg_mode_learn));
                layoutParams = (RelativeLayout.LayoutParams) activity.actionThirdReviewLayout.getLayoutParams();
                layoutParams.width = DisplayUtils.dpToPx(120, activity);
                layoutParams.height = DisplayUtils.dpToPx(68, activity);
                activity.actionThirdReviewLayout.setLayoutParams(layoutParams);
                activity.lastTextView.setTextColor(Color.parseColor("#6F91EA"));
                activity.lastNumView.setTextColor(Color.parseColor("#6F91EA"));
                activity.finalContentLayout.setBackground(activity.getResources().getDrawable(R.drawable.bg_mode_start_learn));
                layoutParams = (RelativeLayout.LayoutParams) activity.actionLastReviewLayout.getLayoutParams();
                layoutParams.width = DisplayUtils.dpToPx(120, activity);
                layoutParams.height = DisplayUtils.dpToPx(68, activity);
                activity.actionLastReviewLayout.setLayoutParams(layoutParams);
            } else if (activity.reviewDoneCount == 3) {

                // Three stages done: the first three read Done with their counters hidden, and
                // only the last review is current.
                activity.firstIconView.setVisibility(View.GONE);
                activity.secondIconView.setVisibility(View.GONE);
                activity.thirdIconView.setVisibility(View.GONE);
                activity.lastIconView.setVisibility(View.GONE);
                activity.lastTextView.setText(activity.getString(R.string.to_review));

                activity.learnFinishView.setVisibility(View.GONE);
                activity.learnContentLayout.setVisibility(View.VISIBLE);

                activity.secondFinishView.setVisibility(View.GONE);
                activity.secondContentLayout.setVisibility(View.VISIBLE);

                activity.thirdFinishView.setVisibility(View.GONE);
                activity.thirdContentLayout.setVisibility(View.VISIBLE);

                activity.learnNumView.setVisibility(View.GONE);
                activity.learnTextView.setText("Done");
                activity.learnTextView.setTypeface(Typeface.DEFAULT_BOLD);
                activity.secondNumView.setVisibility(View.GONE);
                activity.secondTextView.setText("Done");
                activity.secondTextView.setTypeface(Typeface.DEFAULT_BOLD);
                activity.thirdNumView.setVisibility(View.GONE);
                activity.thirdTextView.setText("Done");
                activity.thirdTextView.setTypeface(Typeface.DEFAULT_BOLD);
                activity.learnTextView.setTextColor(activity.getResources().getColor(R.color.colorWhite));
                activity.learnNumView.setTextColor(activity.getResources().getColor(R.color.colorBlueDark));
                activity.learnContentLayout.setBackground(activity.getResources().getDrawable(R.drawable.bg_mode_done));
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.actionStartLearnLayout.getLayoutParams();
                layoutParams.width = DisplayUtils.dpToPx(120, activity);
                layoutParams.height = DisplayUtils.dpToPx(68, activity);
                activity.actionStartLearnLayout.setLayoutParams(layoutParams);
                activity.secondTextView.setTextColor(activity.getResources().getColor(R.color.colorWhite));
                activity.secondNumView.setTextColor(activity.getResources().getColor(R.color.colorBlueDark));
                activity.secondContentLayout.setBackground(activity.getResources().getDrawable(R.drawable.bg_mode_done));
                layoutParams = (RelativeLayout.LayoutParams) activity.actionSecondReviewLayout.getLayoutParams();
                layoutParams.width = DisplayUtils.dpToPx(120, activity);
                layoutParams.height = DisplayUtils.dpToPx(68, activity);
                activity.actionSecondReviewLayout.setLayoutParams(layoutParams);
                activity.thirdTextView.setTextColor(activity.getResources().getColor(R.color.colorWhite));
                activity.thirdNumView.setTextColor(activity.getResources().getColor(R.color.colorBlueDark));
                activity.thirdContentLayout.setBackground(activity.getResources().getDrawable(R.drawable.bg_mode_done));
                layoutParams = (RelativeLayout.LayoutParams) activity.actionThirdReviewLayout.getLayoutParams();
                layoutParams.width = DisplayUtils.dpToPx(120, activity);
                layoutParams.height = DisplayUtils.dpToPx(68, activity);
                activity.actionThirdReviewLayout.setLayoutParams(layoutParams);
                activity.lastTextView.setTextColor(activity.getResources().getColor(R.color.colorWhite));
                activity.lastNumView.setTextColor(activity.getResources().getColor(R.color.numcolorWhite));
                com.bumptech.glide.Glide.with(activity).load(R.drawable.icon_review_third_white).into(activity.lastIconView);
                activity.finalContentLayout.setBackground(activity.getResources().getDrawable(R.drawable.bg_mode_learn));
                layoutParams = (RelativeLayout.LayoutParams) activity.actionLastReviewLayout.getLayoutParams();
                layoutParams.width = DisplayUtils.dpToPx(120, activity);
                layoutParams.height = DisplayUtils.dpToPx(68, activity);
                activity.actionLastReviewLayout.setLayoutParams(layoutParams);
            } else {

                // Four or more done: every stage reads Done and every counter is hidden.
                activity.firstIconView.setVisibility(View.GONE);
                activity.secondIconView.setVisibility(View.GONE);
                activity.thirdIconView.setVisibility(View.GONE);
                activity.lastIconView.setVisibility(View.GONE);


                activity.learnFinishView.setVisibility(View.GONE);
                activity.learnNumView.setVisibility(View.GONE);
                activity.learnTextView.setText("Done");
                activity.learnTextView.setTypeface(Typeface.DEFAULT_BOLD);
                activity.learnContentLayout.setVisibility(View.VISIBLE);

                activity.secondFinishView.setVisibility(View.GONE);
                activity.secondNumView.setVisibility(View.GONE);
                activity.secondTextView.setText("Done");
                activity.secondTextView.setTypeface(Typeface.DEFAULT_BOLD);
                activity.secondContentLayout.setVisibility(View.VISIBLE);

                activity.thirdFinishView.setVisibility(View.GONE);
                activity.thirdNumView.setVisibility(View.GONE);
                activity.thirdTextView.setText("Done");
                activity.thirdTextView.setTypeface(Typeface.DEFAULT_BOLD);
                activity.thirdContentLayout.setVisibility(View.VISIBLE);

                activity.finalFinishView.setVisibility(View.GONE);
                activity.lastNumView.setVisibility(View.GONE);
                activity.lastTextView.setText("Done");
                activity.lastTextView.setTypeface(Typeface.DEFAULT_BOLD);
                activity.finalContentLayout.setVisibility(View.VISIBLE);
                activity.learnTextView.setTextColor(activity.getResources().getColor(R.color.colorWhite));
                activity.learnNumView.setTextColor(activity.getResources().getColor(R.color.colorBlueDark));
                activity.learnContentLayout.setBackground(activity.getResources().getDrawable(R.drawable.bg_mode_done));
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.actionStartLearnLayout.getLayoutParams();
                layoutParams.width = DisplayUtils.dpToPx(120, activity);
                layoutParams.height = DisplayUtils.dpToPx(68, activity);
                activity.actionStartLearnLayout.setLayoutParams(layoutParams);
                activity.secondTextView.setTextColor(activity.getResources().getColor(R.color.colorWhite));
                activity.secondNumView.setTextColor(activity.getResources().getColor(R.color.colorBlueDark));
                activity.secondContentLayout.setBackground(activity.getResources().getDrawable(R.drawable.bg_mode_done));
                layoutParams = (RelativeLayout.LayoutParams) activity.actionSecondReviewLayout.getLayoutParams();
                layoutParams.width = DisplayUtils.dpToPx(120, activity);
                layoutParams.height = DisplayUtils.dpToPx(68, activity);
                activity.actionSecondReviewLayout.setLayoutParams(layoutParams);
                activity.thirdTextView.setTextColor(activity.getResources().getColor(R.color.colorWhite));
                activity.thirdNumView.setTextColor(activity.getResources().getColor(R.color.colorBlueDark));
                activity.thirdContentLayout.setBackground(activity.getResources().getDrawable(R.drawable.bg_mode_done));
                layoutParams = (RelativeLayout.LayoutParams) activity.actionThirdReviewLayout.getLayoutParams();
                layoutParams.width = DisplayUtils.dpToPx(120, activity);
                layoutParams.height = DisplayUtils.dpToPx(68, activity);
                activity.actionThirdReviewLayout.setLayoutParams(layoutParams);
                activity.lastTextView.setTextColor(activity.getResources().getColor(R.color.colorWhite));
                activity.lastNumView.setTextColor(activity.getResources().getColor(R.color.colorBlueDark));
                activity.finalContentLayout.setBackground(activity.getResources().getDrawable(R.drawable.bg_mode_done));
                layoutParams = (RelativeLayout.LayoutParams) activity.actionLastReviewLayout.getLayoutParams();
                layoutParams.width = DisplayUtils.dpToPx(120, activity);
                layoutParams.height = DisplayUtils.dpToPx(68, activity);
                activity.actionLastReviewLayout.setLayoutParams(layoutParams);
            }
            // The check mark appears only after all four stages are done. The next-day link then
            // shows when currentDay is below the plan count. Example: 10 plans with currentDay 9
            // shows it, and currentDay 10 does not.
            if (activity.reviewDoneCount <= 3) {

                activity.finishCheckView.setVisibility(View.GONE);
            } else {
                activity.finishCheckView.setVisibility(View.VISIBLE);
                if (activity.dailyPlans != null && activity.currentDay < activity.dailyPlans.size()) {
                    activity.nextDayWordView.setVisibility(View.VISIBLE);
                }
            }
        }

        else if(activity.planMode == 1) {
            // Mode 1 uses two buttons, learn and the third-review slot. reviewDoneCount 0 makes
            // learn current, 1 makes the review current, and 2 or more marks both Done.
            activity.firstIconView.setVisibility(View.VISIBLE);
            activity.learnTextView.setText(activity.getString(R.string.learn_new));
            activity.thirdIconView.setVisibility(View.VISIBLE);
            activity.thirdTextView.setText(activity.getString(R.string.review_old));
            if (activity.reviewDoneCount == 0) {

                activity.firstIconView.setVisibility(View.GONE);
                activity.learnTextView.setText(activity.getString(R.string.to_learn));

                activity.learnFinishView.setVisibility(View.GONE);
                activity.learnContentLayout.setVisibility(View.VISIBLE);

                activity.thirdFinishView.setVisibility(View.GONE);
                activity.thirdContentLayout.setVisibility(View.VISIBLE);

                activity.learnTextView.setTextColor(activity.getResources().getColor(R.color.colorWhite));
                activity.learnNumView.setTextColor(activity.getResources().getColor(R.color.numcolorWhite));
                activity.learnNumView.setVisibility(View.VISIBLE);
                activity.learnContentLayout.setBackground(activity.getResources().getDrawable(R.drawable.bg_mode_learn));
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.actionStartLearnLayout.getLayoutParams();

                layoutParams.height = DisplayUtils.dpToPx(68, activity);
                layoutParams.width = DisplayUtils.dpToPx(120, activity);

                activity.actionStartLearnLayout.setLayoutParams(layoutParams);
                activity.thirdTextView.setTextColor(Color.parseColor("#6F91EA"));
                activity.thirdNumView.setTextColor(Color.parseColor("#6F91EA"));
                activity.thirdNumView.setVisibility(View.VISIBLE);
                // The first-review icon is loaded into the third slot, because this slot holds the
                // only review in mode 1.
                com.bumptech.glide.Glide.with(activity).load(R.drawable.icon_review_first).into(activity.thirdIconView);
                activity.thirdContentLayout.setBackground(activity.getResources().getDrawable(R.drawable.bg_mode_start_learn));
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) activity.actionThirdReviewLayout.getLayoutParams();
                layoutParams1.height = DisplayUtils.dpToPx(68, activity);
                layoutParams1.width = DisplayUtils.dpToPx(120, activity);

                activity.actionThirdReviewLayout.setLayoutParams(layoutParams1);
            } else if (activity.reviewDoneCount == 1) {

                // Learning done: the review slot becomes current with the white first-review icon
                // and its counter shown.
                activity.firstIconView.setVisibility(View.GONE);
                activity.thirdIconView.setVisibility(View.GONE);
                activity.thirdTextView.setText(activity.getString(R.string.to_review));

                activity.learnFinishView.setVisibility(View.GONE);
                activity.learnContentLayout.setVisibility(View.VISIBLE);

                activity.learnNumView.setVisibility(View.GONE);
                activity.learnTextView.setText("Done");
                activity.learnTextView.setTypeface(Typeface.DEFAULT_BOLD);

                activity.learnTextView.setTextColor(activity.getResources().getColor(R.color.colorWhite));
                activity.learnNumView.setTextColor(activity.getResources().getColor(R.color.colorBlueDark));
                activity.learnContentLayout.setBackground(activity.getResources().getDrawable(R.drawable.bg_mode_done));
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.actionStartLearnLayout.getLayoutParams();
                layoutParams.height = DisplayUtils.dpToPx(68, activity);
                layoutParams.width = DisplayUtils.dpToPx(120, activity);
                activity.actionStartLearnLayout.setLayoutParams(layoutParams);

                activity.thirdTextView.setTextColor(activity.getResources().getColor(R.color.colorWhite));
                activity.thirdNumView.setTextColor(activity.getResources().getColor(R.color.numcolorWhite));
                com.bumptech.glide.Glide.with(activity).load(R.drawable.icon_review_first_white).into(activity.thirdIconView);

                activity.thirdNumView.setVisibility(View.VISIBLE);
                activity.thirdContentLayout.setBackground(activity.getResources().getDrawable(R.drawable.bg_mode_learn));
                layoutParams = (RelativeLayout.LayoutParams) activity.actionThirdReviewLayout.getLayoutParams();
                layoutParams.height = DisplayUtils.dpToPx(68, activity);
                layoutParams.width = DisplayUtils.dpToPx(120, activity);

                activity.actionThirdReviewLayout.setLayoutParams(layoutParams);

            } else {

                // Both stages done; the next-day link shows when currentDay is below the plan
                // count.
                activity.firstIconView.setVisibility(View.GONE);
                activity.thirdIconView.setVisibility(View.GONE);
                activity.learnFinishView.setVisibility(View.GONE);
                activity.learnContentLayout.setVisibility(View.VISIBLE);
                activity.thirdFinishView.setVisibility(View.GONE);
                activity.thirdContentLayout.setVisibility(View.VISIBLE);
                activity.learnTextView.setText("Done");
                activity.learnTextView.setTypeface(Typeface.DEFAULT_BOLD);
                activity.learnNumView.setVisibility(View.GONE);

                activity.learnTextView.setTextColor(activity.getResources().getColor(R.color.colorWhite));
                activity.learnNumView.setTextColor(activity.getResources().getColor(R.color.colorBlueDark));
                activity.learnContentLayout.setBackground(activity.getResources().getDrawable(R.drawable.bg_mode_done));
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.actionStartLearnLayout.getLayoutParams();
                layoutParams.height = DisplayUtils.dpToPx(68, activity);
                layoutParams.width = DisplayUtils.dpToPx(120, activity);
                activity.actionStartLearnLayout.setLayoutParams(layoutParams);

                activity.thirdTextView.setText("Done");
                activity.thirdTextView.setTypeface(Typeface.DEFAULT_BOLD);
                activity.thirdTextView.setTextColor(activity.getResources().getColor(R.color.colorWhite));
                activity.thirdNumView.setTextColor(activity.getResources().getColor(R.color.colorBlueDark));
                activity.thirdNumView.setVisibility(View.GONE);
                activity.thirdContentLayout.setBackground(activity.getResources().getDrawable(R.drawable.bg_mode_done));
                layoutParams = (RelativeLayout.LayoutParams) activity.actionThirdReviewLayout.getLayoutParams();
                layoutParams.height = DisplayUtils.dpToPx(68, activity);
                layoutParams.width = DisplayUtils.dpToPx(120, activity);
                activity.actionThirdReviewLayout.setLayoutParams(layoutParams);
                if (activity.dailyPlans != null && activity.currentDay < activity.dailyPlans.size()) {
                    activity.nextDayWordView.setVisibility(View.VISIBLE);

                }



            }

        }else{
            // Mode 2 has only the learn button, sized 156 by 64 dp instead of the 120 by 68 dp
            // used in the other modes.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.actionStartLearnLayout.getLayoutParams();
            activity.actionStartLearnLayout.setVisibility(View.VISIBLE);
            activity.firstIconView.setVisibility(View.VISIBLE);
            activity.learnTextView.setText(activity.getString(R.string.learn_new));
            if (activity.reviewDoneCount == 0) {
                activity.firstIconView.setVisibility(View.GONE);
                // A counter text of exactly six characters is passed through
                // AppUtils.substringTrimmed(1, 0, ...) before display; other lengths are left as
                // they are.
                if(activity.learnNumView.getText().length() == 6){
                   String  str = AppUtils.substringTrimmed(1,0,""+activity.learnNumView.getText());
                   activity.learnNumView.setText(str);
                }
                activity.learnTextView.setText(activity.getString(R.string.to_learn));

                // setTextSize with one argument takes the size in sp.
                activity.learnTextView.setTextSize(16);
                activity.learnFinishView.setVisibility(View.GONE);
                activity.learnContentLayout.setVisibility(View.VISIBLE);
                activity.learnTextView.setTextColor(activity.getResources().getColor(R.color.colorWhite));
                activity.learnNumView.setTextColor(activity.getResources().getColor(R.color.numcolorWhite));
                activity.learnContentLayout.setBackground(activity.getResources().getDrawable(R.drawable.bg_mode_learn));
                layoutParams.width = DisplayUtils.dpToPx(156, activity);
                layoutParams.height = DisplayUtils.dpToPx(64, activity);
                activity.actionStartLearnLayout.setLayoutParams(layoutParams);
            }else if(activity.reviewDoneCount >= 1){
                activity.firstIconView.setVisibility(View.GONE);
                activity.learnFinishView.setVisibility(View.GONE);
                activity.learnContentLayout.setVisibility(View.VISIBLE);
                activity.learnTextView.setText("Done");
                activity.learnTextView.setTypeface(Typeface.DEFAULT_BOLD);
                activity.learnTextView.setTextColor(activity.getResources().getColor(R.color.colorWhite));
                activity.learnNumView.setTextColor(activity.getResources().getColor(R.color.colorBlueDark));
                activity.learnNumView.setVisibility(View.GONE);
                activity.learnContentLayout.setBackground(activity.getResources().getDrawable(R.drawable.bg_mode_done));
                layoutParams.width = DisplayUtils.dpToPx(156, activity);
                layoutParams.height = DisplayUtils.dpToPx(64, activity);
                activity.actionStartLearnLayout.setLayoutParams(layoutParams);

                    // The next-day link shows when currentDay is below the plan count, so it stays
                    // hidden on the last list.
                    if (activity.dailyPlans != null && activity.currentDay < activity.dailyPlans.size()) {
                        activity.nextDayWordView.setVisibility(View.VISIBLE);
                    }

            }


        }
    }
}
