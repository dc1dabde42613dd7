/*
 * Turns Handler messages into screen updates for one owner object, chosen by the type fixed at
 * construction. The owner is cast to an activity, fragment, custom view, widget provider,
 * receiver, dialog or controller class, and its fields are read and written directly on the thread
 * that runs the Handler. Each type then switches on msg.what, and some also read msg.arg1 or the
 * message Bundle. Several branches start loader threads or a Retrofit call, and the two partner
 * views re-post their own `what` codes to the owner's handler, which forms timed loops. Two
 * private helpers carry the clock and profile screens.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import learn.english.words.R;
import learn.english.words.activity.ClockActivity;
import learn.english.words.activity.ExercisesActivity;
import learn.english.words.activity.LearnActivity;
import learn.english.words.activity.MainActivity;
import learn.english.words.activity.QuoteActivity;
import learn.english.words.activity.WidgetActivity;
import learn.english.words.bean.Multi_tranEntity;
import learn.english.words.bean.WordExpandBean;
import learn.english.words.database.DailyPlan;
import learn.english.words.database.EnglishWordBook;
import learn.english.words.database.UserInfo;
import learn.english.words.receiver.UpdateQuoteWidgetReceiver;
import learn.english.words.view.BarrageView;
import learn.english.words.view.GradeView;
import learn.english.words.view.ImageSpanVertical;
import learn.english.words.view.PartnerStoreView;
import learn.english.words.view.PartnerView;
import learn.english.words.view.PartnerViewPreview;
import learn.english.words.view.RulerView;
import learn.english.words.widget.QuoteWidget;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds no changing state of its own. Both fields are final, so one instance serves one owner and
 * one route for its whole life, and all state that changes lives on the owner. The same instance
 * is also handed on as `this` to the click listener, card listener and delayed task built in the
 * home-screen and word-table branches.
 */
public final class MessageDispatcher implements Handler.Callback {
    /**
     * Route selector that handleMessage switches on. Values 0 to 24 each have a case, and any
     * other value goes to the default branch. The value must match the owner's real class, because
     * each case casts owner without a check, and a mismatch throws ClassCastException on the first
     * message that reaches that case.
     */
    public final int type;
    /**
     * The object that each case casts and changes. It is held by a plain final reference for as
     * long as this dispatcher lives.
     */
    public final Object owner;

    /**
     * Stores the pair without checks. A null owner is accepted here and only fails when a case
     * dereferences it.
     */
    public MessageDispatcher(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    /**
     * Clock screen updates. `what` 0 fills the daily summary from the activity's counters and plan
     * list, 1 dismisses the wait dialog, and 2 opens a new one. Any other `what` does nothing.
     * Every path returns false, so the Handler's own handleMessage still runs afterwards.
     */
    private boolean handleClockMessage(Message msg) {
        ClockActivity activity = (ClockActivity) owner;
        if (msg.what == 0) {
            // The summary is skipped once the activity is destroyed, so a message that arrives
            // after teardown leaves the views alone.
            if (!activity.isDestroyed()) {
                // The progress bar's maximum is set to the pending count before the end of this
                // branch copies the bar's progress. That way currentProgress is taken against the
                // new range and not an old one.
                ClockActivity.getWordProgressBar(activity).setMax(activity.pendingCount);
                activity.allCountView.setText("" + activity.pendingCount);
                activity.learnCountView.setText(activity.wordHoldCount + "/");
                activity.bookNumView.setText(String.valueOf(activity.pendingCount));
                activity.learnNumView2.setText(String.valueOf(activity.wordHoldCount));
                // The mastered count is the length of ignoreWords, so that array must be non-null
                // whenever this message arrives.
                activity.masteredNumView.setText(String.valueOf(activity.ignoreWords.length));
                // Days needed for the whole book are the pending count over the daily quota,
                // rounded up. For 100 pending words at 30 a day, 3.33 becomes 4. The quota must be
                // non-zero, because a zero divisor gives Infinity or NaN and new BigDecimal then
                // throws NumberFormatException.
                float days = (float) activity.pendingCount / activity.wordDayMission;
                int totalDays = new BigDecimal(days).setScale(0, BigDecimal.ROUND_UP).intValue();
                // Remaining days are the rounded total minus the current day, passed through the
                // last_day format string. With 4 total days on day 1 the view shows 3.
                activity.dayProgressView.setText(String.format(activity.getResources().getString(R.string.last_day),
                        totalDays - ClockActivity.getCurrentDay(activity)));
                // Counts up from 0 to the held word count over 500 ms. Each animated value goes to
                // an AnimatorUpdateDispatcher built for this activity with code 3.
                ValueAnimator animator = ValueAnimator.ofInt(0, activity.wordHoldCount);
                animator.setDuration(500L);
                animator.addUpdateListener(new AnimatorUpdateDispatcher(activity, 3));
                animator.start();
                // Everything below needs at least one daily plan. With a null or empty list the
                // branch ends without touching the new-word, pass, list-label, book-name or
                // progress views, and control falls through to the final return.
                List plans = ClockActivity.getDailyPlans(activity);
                if (plans != null && plans.size() != 0) {
                    // day is read once and reused for every label. reviewDays holds the day
                    // numbers to revise, and each flow case below reads it only up to the index
                    // that case expects.
                    int day = ClockActivity.getCurrentDay(activity);
                    List reviewDays = ClockActivity.getSelectedLists(activity);
                    if (day > 0) {
                        int length;
                        // The new-word count is the number of slash-separated words in the plan
                        // that currentPlan returns, so "apple/pear/plum" gives 3. The empty-string
                        // test matters because splitting "" yields one empty element, which would
                        // count as 1. A day past the end of the plan list also gives 0.
                        if (day - 1 < plans.size()
                                && !TextUtils.equals(((DailyPlan) RetrofitBuilder.currentPlan(activity, 1, plans)).getWords(), "")) {
                            length = ((DailyPlan) RetrofitBuilder.currentPlan(activity, 1, plans)).getWords().split("/").length;
                        } else {
                            length = 0;
                        }
                        activity.newWordCountView.setText("" + length);
                        // In plan mode 2 the passed count adds whole daily quotas by review round:
                        // three quotas from flow 4 up, two for flow 2 or 3, one for flow 1, and
                        // none otherwise. With a quota of 20, flow 3 and 15 new words, the view
                        // shows 20 * 2 + 15 = 55.
                        if (activity.planMode == 2) {
                            int rounds = activity.flow;
                            if (rounds >= 4) {
                                ClockActivity.getPassWordCountView(activity).setText("" + (activity.wordDayMission * 3 + length));
                            } else if (rounds >= 2) {
                                ClockActivity.getPassWordCountView(activity).setText("" + (activity.wordDayMission * 2 + length));
                            } else if (rounds == 1) {
                                ClockActivity.getPassWordCountView(activity).setText("" + (activity.wordDayMission + length));
                            } else {
                                ClockActivity.getPassWordCountView(activity).setText("" + length);
                            }
                        } else {
                            // Other plan modes scale the quota by flow directly. A quota of 20,
                            // flow 3 and 15 new words give 20 * 3 + 15 = 75.
                            TextView view = ClockActivity.getPassWordCountView(activity);
                            int rounds = activity.flow;
                            view.setText("" + (activity.wordDayMission * rounds + length));
                        }
                    } else {
                        // Day 0 or earlier shows zero for both the new-word and passed counts.
                        activity.newWordCountView.setText("0");
                        ClockActivity.getPassWordCountView(activity).setText("0");
                    }
                    // Plan mode decides how the list labels and the three word arrays are built.
                    // Modes other than 0, 1 and 2 skip straight to the book title below, leaving
                    // labels and arrays as they were.
                    int learnMode = activity.planMode;
                    if (learnMode == 0) {
                        // Mode 0: flow is the number of review rounds in play, from 0 to 8. Cases
                        // 1 to 6 read reviewDays up to index flow - 1, and cases 7 and 8 up to
                        // index 6 and 7, so the list must be at least flow entries long. Labels
                        // read "list" plus the day, then comma-joined review days, so day 9 with
                        // reviewDays[0] = 8 gives "list9,8".
                        switch (activity.flow) {
                            case 0: {
                                // Flow 0 has no reviews. All four labels show only today's list,
                                // and the second, third and last word arrays all hold today's
                                // words.
                                ClockActivity.getLearnNumView(activity).setText("list" + day);
                                ClockActivity.getSecondNumView(activity).setText("list" + day);
                                ClockActivity.getThirdNumView(activity).setText("list" + day);
                                ClockActivity.getLastNumView(activity).setText("list" + day);
                                ClockActivity.setSecondWords(activity,
                                        ((DailyPlan) RetrofitBuilder.currentPlan(activity, 1, plans)).getWords().split("/"));
                                ClockActivity.setThirdWords(activity,
                                        ((DailyPlan) RetrofitBuilder.currentPlan(activity, 1, plans)).getWords().split("/"));
                                ClockActivity.setLastWords(activity,
                                        ((DailyPlan) RetrofitBuilder.currentPlan(activity, 1, plans)).getWords().split("/"));
                                break;
                            }
                            case 1: {
                                ClockActivity.getLearnNumView(activity).setText("list" + day);
                                ClockActivity.getSecondNumView(activity).setText("list" + day + "," + reviewDays.get(0));
                                ClockActivity.getThirdNumView(activity).setText("list" + day);
                                ClockActivity.getLastNumView(activity).setText("list" + day);
                                // Each review row gets its own StringBuilder. The builder goes to
                                // appendWords together with today's plan, and the List that call
                                // returns, not plans, is what planAt then indexes by the review
                                // day. The review plan's words are appended after whatever the
                                // builder already holds, and the joined text is split on "/".
                                StringBuilder builder = new StringBuilder();
                                List list = RetrofitBuilder.appendWords((DailyPlan) RetrofitBuilder.currentPlan(activity, 1, plans), builder, activity);
                                ClockActivity.setSecondWords(activity,
                                        builder.append(((DailyPlan) RetrofitBuilder.planAt((Integer) reviewDays.get(0), 1,
                                                list)).getWords()).toString().split("/"));
                                // Flow 1 reviews only on the second row. The third and last rows
                                // keep today's words alone.
                                ClockActivity.setThirdWords(activity,
                                        ((DailyPlan) RetrofitBuilder.currentPlan(activity, 1, plans)).getWords().split("/"));
                                ClockActivity.setLastWords(activity,
                                        ((DailyPlan) RetrofitBuilder.currentPlan(activity, 1, plans)).getWords().split("/"));
                                break;
                            }
                            case 2: {
                                ClockActivity.getLearnNumView(activity).setText("list" + day);
                                ClockActivity.getSecondNumView(activity).setText("list" + day + "," + reviewDays.get(1));
                                ClockActivity.getThirdNumView(activity).setText("list" + day + "," + reviewDays.get(0));
                                ClockActivity.getLastNumView(activity).setText("list" + day);
                                // Flow 2 spreads two review days over two rows: the second row
                                // takes reviewDays[1] and the third reviewDays[0]. Each row uses a
                                // fresh builder and a fresh appendWords result, so one row's words
                                // never leak into the other.
                                StringBuilder builder = new StringBuilder();
                                List list = RetrofitBuilder.appendWords((DailyPlan) RetrofitBuilder.currentPlan(activity, 1, plans), builder, activity);
                                ClockActivity.setSecondWords(activity,
                                        builder.append(((DailyPlan) RetrofitBuilder.planAt((Integer) reviewDays.get(1), 1,
                                                list)).getWords()).toString().split("/"));
                                StringBuilder builder1 = new StringBuilder();
                                List list1 = RetrofitBuilder.appendWords((DailyPlan) RetrofitBuilder.currentPlan(activity, 1, plans), builder1, activity);
                                ClockActivity.setThirdWords(activity,
                                        builder1.append(((DailyPlan) RetrofitBuilder.planAt((Integer) reviewDays.get(0), 1,
                                                list1)).getWords()).toString().split("/"));
                                ClockActivity.setLastWords(activity,
                                        ((DailyPlan) RetrofitBuilder.currentPlan(activity, 1, plans)).getWords().split("/"));
                                break;
                            }
                            case 3: {
                                // Flow 3 gives one review day to each of the three rows, from the
                                // highest index down: reviewDays[2], then [1], then [0].
                                ClockActivity.getLearnNumView(activity).setText("list" + day);
                                ClockActivity.getSecondNumView(activity).setText("list" + day + "," + reviewDays.get(2));
                                ClockActivity.getThirdNumView(activity).setText("list" + day + "," + reviewDays.get(1));
                                ClockActivity.getLastNumView(activity).setText("list" + day + "," + reviewDays.get(0));
                                StringBuilder builder = new StringBuilder();
                                List list = RetrofitBuilder.appendWords((DailyPlan) RetrofitBuilder.currentPlan(activity, 1, plans), builder, activity);
                                ClockActivity.setSecondWords(activity,
                                        builder.append(((DailyPlan) RetrofitBuilder.planAt((Integer) reviewDays.get(2), 1,
                                                list)).getWords()).toString().split("/"));
                                StringBuilder builder1 = new StringBuilder();
                                List list1 = RetrofitBuilder.appendWords((DailyPlan) RetrofitBuilder.currentPlan(activity, 1, plans), builder1, activity);
                                ClockActivity.setThirdWords(activity,
                                        builder1.append(((DailyPlan) RetrofitBuilder.planAt((Integer) reviewDays.get(1), 1,
                                                list1)).getWords()).toString().split("/"));
                                StringBuilder builder2 = new StringBuilder();
                                List list2 = RetrofitBuilder.appendWords((DailyPlan) RetrofitBuilder.currentPlan(activity, 1, plans), builder2, activity);
                                ClockActivity.setLastWords(activity,
                                        builder2.append(((DailyPlan) RetrofitBuilder.planAt((Integer) reviewDays.get(0), 1,
                                                list2)).getWords()).toString().split("/"));
                                break;
                            }
                            case 4: {
                                ClockActivity.getLearnNumView(activity).setText("list" + day);
                                ClockActivity.getSecondNumView(activity)
                                        .setText("list" + day + "," + reviewDays.get(3) + "," + reviewDays.get(2));
                                ClockActivity.getThirdNumView(activity).setText("list" + day + "," + reviewDays.get(1));
                                ClockActivity.getLastNumView(activity).setText("list" + day + "," + reviewDays.get(0));
                                // From flow 4 on, the second row carries two review days. The same
                                // builder passes through appendWords twice, first with today's
                                // plan and then with the plan at reviewDays[3] looked up in the
                                // first call's list. The words of reviewDays[2] are then appended,
                                // looked up in the second call's list.
                                StringBuilder builder = new StringBuilder();
                                List list = RetrofitBuilder.appendWords((DailyPlan) RetrofitBuilder.currentPlan(activity, 1, plans), builder, activity);
                                List list1 = RetrofitBuilder.appendWords((DailyPlan) RetrofitBuilder.planAt((Integer) reviewDays.get(3), 1, list),
                                        builder, activity);
                                ClockActivity.setSecondWords(activity,
                                        builder.append(((DailyPlan) RetrofitBuilder.planAt((Integer) reviewDays.get(2), 1,
                                                list1)).getWords()).toString().split("/"));
                                StringBuilder builder1 = new StringBuilder();
                                List list2 = RetrofitBuilder.appendWords((DailyPlan) RetrofitBuilder.currentPlan(activity, 1, plans), builder1, activity);
                                ClockActivity.setThirdWords(activity,
                                        builder1.append(((DailyPlan) RetrofitBuilder.planAt((Integer) reviewDays.get(1), 1,
                                                list2)).getWords()).toString().split("/"));
                                StringBuilder builder2 = new StringBuilder();
                                List list3 = RetrofitBuilder.appendWords((DailyPlan) RetrofitBuilder.currentPlan(activity, 1, plans), builder2, activity);
                                ClockActivity.setLastWords(activity,
                                        builder2.append(((DailyPlan) RetrofitBuilder.planAt((Integer) reviewDays.get(0), 1,
                                                list3)).getWords()).toString().split("/"));
                                break;
                            }
                            case 5: {
                                ClockActivity.getLearnNumView(activity).setText("list" + day);
                                // Flow 5 pairs reviewDays[4] and [3] on the second row and [2] and
                                // [1] on the third, while the last row takes [0] alone.
                                ClockActivity.getSecondNumView(activity)
                                        .setText("list" + day + "," + reviewDays.get(4) + "," + reviewDays.get(3));
                                ClockActivity.getThirdNumView(activity)
                                        .setText("list" + day + "," + reviewDays.get(2) + "," + reviewDays.get(1));
                                ClockActivity.getLastNumView(activity).setText("list" + day + "," + reviewDays.get(0));
                                StringBuilder builder = new StringBuilder();
                                List list = RetrofitBuilder.appendWords((DailyPlan) RetrofitBuilder.currentPlan(activity, 1, plans), builder, activity);
                                List list1 = RetrofitBuilder.appendWords((DailyPlan) RetrofitBuilder.planAt((Integer) reviewDays.get(4), 1, list),
                                        builder, activity);
                                ClockActivity.setSecondWords(activity,
                                        builder.append(((DailyPlan) RetrofitBuilder.planAt((Integer) reviewDays.get(3), 1,
                                                list1)).getWords()).toString().split("/"));
                                StringBuilder builder1 = new StringBuilder();
                                List list2 = RetrofitBuilder.appendWords((DailyPlan) RetrofitBuilder.currentPlan(activity, 1, plans), builder1, activity);
                                List list3 = RetrofitBuilder.appendWords((DailyPlan) RetrofitBuilder.planAt((Integer) reviewDays.get(2), 1, list2),
                                        builder1, activity);
                                ClockActivity.setThirdWords(activity,
                                        builder1.append(((DailyPlan) RetrofitBuilder.planAt((Integer) reviewDays.get(1), 1,
                                                list3)).getWords()).toString().split("/"));
                                StringBuilder builder2 = new StringBuilder();
                                List list4 = RetrofitBuilder.appendWords((DailyPlan) RetrofitBuilder.currentPlan(activity, 1, plans), builder2, activity);
                                ClockActivity.setLastWords(activity,
                                        builder2.append(((DailyPlan) RetrofitBuilder.planAt((Integer) reviewDays.get(0), 1,
                                                list4)).getWords()).toString().split("/"));
                                break;
                            }
                            case 6: {
                                ClockActivity.getLearnNumView(activity).setText("list" + day);
                                // Flow 6 fills every row with a pair: [5] and [4], then [3] and
                                // [2], then [1] and [0].
                                ClockActivity.getSecondNumView(activity)
                                        .setText("list" + day + "," + reviewDays.get(5) + "," + reviewDays.get(4));
                                ClockActivity.getThirdNumView(activity)
                                        .setText("list" + day + "," + reviewDays.get(3) + "," + reviewDays.get(2));
                                ClockActivity.getLastNumView(activity)
                                        .setText("list" + day + "," + reviewDays.get(1) + "," + reviewDays.get(0));
                                StringBuilder builder = new StringBuilder();
                                List list = RetrofitBuilder.appendWords((DailyPlan) RetrofitBuilder.currentPlan(activity, 1, plans), builder, activity);
                                List list1 = RetrofitBuilder.appendWords((DailyPlan) RetrofitBuilder.planAt((Integer) reviewDays.get(5), 1, list),
                                        builder, activity);
                                ClockActivity.setSecondWords(activity,
                                        builder.append(((DailyPlan) RetrofitBuilder.planAt((Integer) reviewDays.get(4), 1,
                                                list1)).getWords()).toString().split("/"));
                                StringBuilder builder1 = new StringBuilder();
                                List list2 = RetrofitBuilder.appendWords((DailyPlan) RetrofitBuilder.currentPlan(activity, 1, plans), builder1, activity);
                                List list3 = RetrofitBuilder.appendWords((DailyPlan) RetrofitBuilder.planAt((Integer) reviewDays.get(3), 1, list2),
                                        builder1, activity);
                                ClockActivity.setThirdWords(activity,
                                        builder1.append(((DailyPlan) RetrofitBuilder.planAt((Integer) reviewDays.get(2), 1,
                                                list3)).getWords()).toString().split("/"));
                                StringBuilder builder2 = new StringBuilder();
                                List list4 = RetrofitBuilder.appendWords((DailyPlan) RetrofitBuilder.currentPlan(activity, 1, plans), builder2, activity);
                                List list5 = RetrofitBuilder.appendWords((DailyPlan) RetrofitBuilder.planAt((Integer) reviewDays.get(1), 1, list4),
                                        builder2, activity);
                                ClockActivity.setLastWords(activity,
                                        builder2.append(((DailyPlan) RetrofitBuilder.planAt((Integer) reviewDays.get(0), 1,
                                                list5)).getWords()).toString().split("/"));
                                break;
                            }
                            case 7: {
                                ClockActivity.getLearnNumView(activity).setText("list" + day);
                                // Flow 7 moves every pair up by one index: [6] and [5], [4] and
                                // [3], [2] and [1]. reviewDays[0] does not appear in any label or
                                // word array.
                                ClockActivity.getSecondNumView(activity)
                                        .setText("list" + day + "," + reviewDays.get(6) + "," + reviewDays.get(5));
                                ClockActivity.getThirdNumView(activity)
                                        .setText("list" + day + "," + reviewDays.get(4) + "," + reviewDays.get(3));
                                ClockActivity.getLastNumView(activity)
                                        .setText("list" + day + "," + reviewDays.get(2) + "," + reviewDays.get(1));
                                StringBuilder builder = new StringBuilder();
                                List list = RetrofitBuilder.appendWords((DailyPlan) RetrofitBuilder.currentPlan(activity, 1, plans), builder, activity);
                                List list1 = RetrofitBuilder.appendWords((DailyPlan) RetrofitBuilder.planAt((Integer) reviewDays.get(6), 1, list),
                                        builder, activity);
                                ClockActivity.setSecondWords(activity,
                                        builder.append(((DailyPlan) RetrofitBuilder.planAt((Integer) reviewDays.get(5), 1,
                                                list1)).getWords()).toString().split("/"));
                                StringBuilder builder1 = new StringBuilder();
                                List list2 = RetrofitBuilder.appendWords((DailyPlan) RetrofitBuilder.currentPlan(activity, 1, plans), builder1, activity);
                                List list3 = RetrofitBuilder.appendWords((DailyPlan) RetrofitBuilder.planAt((Integer) reviewDays.get(4), 1, list2),
                                        builder1, activity);
                                ClockActivity.setThirdWords(activity,
                                        builder1.append(((DailyPlan) RetrofitBuilder.planAt((Integer) reviewDays.get(3), 1,
                                                list3)).getWords()).toString().split("/"));
                                StringBuilder builder2 = new StringBuilder();
                                List list4 = RetrofitBuilder.appendWords((DailyPlan) RetrofitBuilder.currentPlan(activity, 1, plans), builder2, activity);
                                List list5 = RetrofitBuilder.appendWords((DailyPlan) RetrofitBuilder.planAt((Integer) reviewDays.get(2), 1, list4),
                                        builder2, activity);
                                ClockActivity.setLastWords(activity,
                                        builder2.append(((DailyPlan) RetrofitBuilder.planAt((Integer) reviewDays.get(1), 1,
                                                list5)).getWords()).toString().split("/"));
                                break;
                            }
                            case 8: {
                                ClockActivity.getLearnNumView(activity).setText("list" + day);
                                // Flow 8 uses indexes 7 down to 2 in pairs, so indexes 1 and 0
                                // appear in no label or word array.
                                ClockActivity.getSecondNumView(activity)
                                        .setText("list" + day + "," + reviewDays.get(7) + "," + reviewDays.get(6));
                                ClockActivity.getThirdNumView(activity)
                                        .setText("list" + day + "," + reviewDays.get(5) + "," + reviewDays.get(4));
                                ClockActivity.getLastNumView(activity)
                                        .setText("list" + day + "," + reviewDays.get(3) + "," + reviewDays.get(2));
                                StringBuilder builder = new StringBuilder();
                                List list = RetrofitBuilder.appendWords((DailyPlan) RetrofitBuilder.currentPlan(activity, 1, plans), builder, activity);
                                List list1 = RetrofitBuilder.appendWords((DailyPlan) RetrofitBuilder.planAt((Integer) reviewDays.get(7), 1, list),
                                        builder, activity);
                                ClockActivity.setSecondWords(activity,
                                        builder.append(((DailyPlan) RetrofitBuilder.planAt((Integer) reviewDays.get(6), 1,
                                                list1)).getWords()).toString().split("/"));
                                StringBuilder builder1 = new StringBuilder();
                                List list2 = RetrofitBuilder.appendWords((DailyPlan) RetrofitBuilder.currentPlan(activity, 1, plans), builder1, activity);
                                List list3 = RetrofitBuilder.appendWords((DailyPlan) RetrofitBuilder.planAt((Integer) reviewDays.get(5), 1, list2),
                                        builder1, activity);
                                ClockActivity.setThirdWords(activity,
                                        builder1.append(((DailyPlan) RetrofitBuilder.planAt((Integer) reviewDays.get(4), 1,
                                                list3)).getWords()).toString().split("/"));
                                StringBuilder builder2 = new StringBuilder();
                                List list4 = RetrofitBuilder.appendWords((DailyPlan) RetrofitBuilder.currentPlan(activity, 1, plans), builder2, activity);
                                List list5 = RetrofitBuilder.appendWords((DailyPlan) RetrofitBuilder.planAt((Integer) reviewDays.get(3), 1, list4),
                                        builder2, activity);
                                ClockActivity.setLastWords(activity,
                                        builder2.append(((DailyPlan) RetrofitBuilder.planAt((Integer) reviewDays.get(2), 1,
                                                list5)).getWords()).toString().split("/"));
                                break;
                            }
                            // Any other flow value changes no label and no word array.
                            default:
                                break;
                        }
                    } else if (learnMode == 1) {
                        // Mode 1 joins every review day into one label and one word array. builder
                        // collects the label text, and builder1 collects the words of each review
                        // day that falls inside the plan list.
                        StringBuilder builder = new StringBuilder();
                        StringBuilder builder1 = new StringBuilder();
                        for (int i = 0; i < reviewDays.size(); i++) {
                            // The last element is tested first, so nothing follows it even when it
                            // is also index 2. After index 2 a line break is inserted: [3, 5, 8,
                            // 12] becomes "3,5,8,\n12", while [3, 5, 8] stays "3,5,8".
                            if (i == reviewDays.size() - 1) {
                                builder.append(reviewDays.get(i));
                            } else if (i == 2) {
                                builder.append(reviewDays.get(i));
                                builder.append(",\n");
                            } else {
                                builder.append(reviewDays.get(i));
                                builder.append(",");
                            }
                            // Only review days from 1 up to plans.size() are looked up. Any other
                            // day still appears in the label but adds no words.
                            if (((Integer) reviewDays.get(i)).intValue() - 1 < plans.size()
                                    && ((Integer) reviewDays.get(i)).intValue() > 0) {
                                builder1.append(((DailyPlan) RetrofitBuilder.planAt((Integer) reviewDays.get(i), 1, plans))
                                        .getWords());
                            }
                        }
                        // An empty reviewDays, or one with no day in range, leaves builder1 empty,
                        // and the split then gives a single empty string as the third word array.
                        ClockActivity.setThirdWords(activity, builder1.toString().split("/"));
                        // learnWords is replaced only on a positive day. On day 0 or earlier it
                        // keeps its previous value.
                        if (day > 0) {
                            activity.learnWords = ((DailyPlan) RetrofitBuilder.currentPlan(activity, 1, plans)).getWords().split("/");
                        }
                        TextView view = ClockActivity.getThirdNumView(activity);
                        String text = "list" + day + "," + builder.toString();
                        // A six-character label means a one-character day and no review days, such
                        // as "list5,". That text goes through AppUtils.substringTrimmed instead of
                        // being shown as is.
                        view.setText(text.length() == 6 ? AppUtils.substringTrimmed(1, 0, text) : text);
                        ClockActivity.getLearnNumView(activity).setText("list" + day);
                    } else if (learnMode == 2) {
                        // Mode 2 reviews fixed offsets of one, two and seven days back. Each
                        // offset joins the label only while it points at day 1 or later. Day 9
                        // gives "list9,8,7,2", day 3 gives "list3,2,1", and day 1 gives "list1,",
                        // which then goes through substringTrimmed.
                        StringBuilder builder = new StringBuilder();
                        if (day - 1 > 0) {
                            builder.append(day - 1);
                        }
                        if (day - 2 > 0) {
                            builder.append(",");
                            builder.append(day - 2);
                        }
                        if (day - 7 > 0) {
                            builder.append(",");
                            builder.append(day - 7);
                        }
                        TextView view = ClockActivity.getLearnNumView(activity);
                        String text = "list" + day + "," + builder.toString();
                        view.setText(text.length() == 6 ? AppUtils.substringTrimmed(1, 0, text) : text);
                        StringBuilder builder1 = new StringBuilder();
                        // Lists learned one, two and seven days ago
                        Integer[] offsets = {1, 2, 7};
                        for (int i = 0; i < 3; i++) {
                            // Index `day - offset - 1` converts a 1-based day to a list index. For
                            // example, day 8 with offset 7 reads index 0. Because the test is `<=
                            // plans.size()`, the last plan can also be read here.
                            if (day - offsets[i] > 0 && day - offsets[i] <= plans.size()) {
                                builder1.append(((DailyPlan) plans.get(day - offsets[i] - 1)).getWords());
                            }
                        }
                        // learnWords is the joined words of the plans matched in the loop, split
                        // on "/". When no offset is in range it becomes a one-element array
                        // holding an empty string.
                        activity.learnWords = builder1.toString().split("/");
                    }
                    // bookId is compared with equals, so it must be non-null here. The value
                    // "MY_BOOK" shows the localized my_book label, and any other id shows
                    // bookName.
                    boolean isMyBook = activity.bookId.equals("MY_BOOK");
                    TextView view = activity.bookTextView;
                    if (isMyBook) {
                        view.setText(activity.getResources().getString(R.string.my_book));
                    } else {
                        view.setText(activity.bookName);
                    }
                    // currentProgress is copied from the bar against the pendingCount maximum set
                    // above, so the value is in place before updateProgressViews runs.
                    activity.currentProgress = activity.wordProgressBar.getProgress();
                    ClockActivity.updateProgressViews(activity);
                    return false;
                }
            }
        } else if (msg.what == 1) {
            // Errors from dismiss are swallowed. The finally block clears the reference whether or
            // not the dialog was showing and whether or not dismiss threw, so the next `what` 2
            // always builds a new WaitDialog.
            try {
                Dialog dialog = activity.dialog;
                if (dialog != null && dialog.isShowing() && !activity.isDestroyed()) {
                    activity.dialog.dismiss();
                }
            } catch (Exception e) {
                // ignored
            } finally {
                activity.dialog = null;
            }
        } else if (msg.what == 2 && !activity.isDestroyed()) {
            activity.dialog = new WaitDialog(activity, 0);
            activity.dialog.show();
            activity.dialog.startProgress();
        }
        return false;
    }

    /**
     * Profile screen refresh. Nothing is touched while getContext() returns null. The method returns true
     * only for `what` 1.
     */
    private boolean handleHomeMessage(Message msg) {
        SettingFragment fragment = (SettingFragment) owner;
        // gradeIcons is indexed by the user's level, and the level check further down keeps the
        // index below the array's length.
        Integer[] levelIcons = fragment.gradeIcons;
        if (fragment.getContext() != null) {
            // `what` 1 builds a MultiTypeAdapter with code 8 and keeps it in productAdapter, which
            // is the adapter a later `what` 0 notifies. When productList is null nothing is built,
            // yet the method still returns true.
            if (msg.what == 1) {
                if (fragment.productList != null) {
                    MultiTypeAdapter adapter = new MultiTypeAdapter(fragment, fragment.getContext(), 8);
                    fragment.productAdapter = adapter;
                    fragment.productList.setAdapter(adapter);
                }
                return true;
            }
            // `what` 0 also calls notifyDataSetChanged() on the existing adapter before running the shared refresh
            // below. Any other value refreshes the fields without touching the adapter.
            if (msg.what == 0) {
                RecyclerView.Adapter adapter = fragment.productAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            UserInfo userInfo = fragment.userInfo;
            // The header numbers need both a user record and a level that has an icon. With a null
            // userInfo, or a level at or past the icon count, gold, experience, level icon and
            // days text keep their old values, while the settings rows below still refresh.
            if (userInfo != null && userInfo.getLevel() < levelIcons.length) {
                fragment.goldCount.setText(String.valueOf(fragment.userInfo.getGold()));
                fragment.expCount.setText(String.valueOf(fragment.userInfo.getExp()));
                Glide.with(fragment.getContext()).load(levelIcons[fragment.userInfo.getLevel()]).into(fragment.levelImage);
                // The days-insisted count defaults to 1 when the preference was never stored.
                String text = String.format(fragment.getResources().getString(R.string.main_days_insisted),
                        Preferences.getInt(fragment.getContext(), "DAYS_INSISTED", 1));
                fragment.insistText.setText(text);
            }
            fragment.languageText.setText(Preferences.getString(fragment.getContext(), "LANGUAGE"));
            // FONT_SIZE 0 shows the system label and 1 shows large. Any other stored value, such
            // as 2, shows small.
            int fontSize = Preferences.getInt(fragment.getContext(), "FONT_SIZE", 0);
            if (fontSize == 0) {
                fragment.sizeText.setText(fragment.getResources().getString(R.string.system));
            } else {
                TextView fontSizeText = fragment.sizeText;
                if (fontSize == 1) {
                    fontSizeText.setText(fragment.getResources().getString(R.string.large));
                } else {
                    fontSizeText.setText(fragment.getResources().getString(R.string.small));
                }
            }
            // The alarm time is shown only while the learn alarm is on. The stored text is split
            // on the colon and each of the first two parts is padded to two digits, so "7:5" shows
            // "07:05". Parts after the second are ignored, and a value without a colon leaves the
            // clock text unchanged.
            if (Preferences.getBoolean(fragment.getContext(), "START_LEARN_ALARM", false)) {
                String[] time = Preferences.getString(fragment.getContext(), "ALARM_TIME").split(":");
                if (time != null && time.length > 1) {
                    if (time[0].length() == 1) {
                        time[0] = "0" + time[0];
                    }
                    if (time[1].length() == 1) {
                        time[1] = "0" + time[1];
                    }
                    fragment.clockText.setText(time[0] + ":" + time[1]);
                }
            }
        }
        return false;
    }

    /**
     * Returning true tells the Handler the message is consumed and skips its own handleMessage;
     * returning false lets that run as well. The cases differ: some always return true, some
     * always false, and several return true only for certain `what` values.
     */
    @Override
    public boolean handleMessage(Message msg) {
        // Routes on the `type` given at construction, not on the message. Any type without its own
        // case falls to the default branch, which returns false.
        switch (type) {
            // Word list screen. Nothing is updated unless isAdded() returns true. `what` 0 ends
            // playback, 1 clears the playing row, 3 scrolls to the current list, and any other
            // value rebuilds the list.
            case 0: {
                if (((AllWordListFragment) owner).isAdded()) {
                    if (msg.what == 0) {
                        ((AllWordListFragment) owner).isPlaying = false;
                        ((AllWordListFragment) owner).playIcon.clearAnimation();
                        ((AllWordListFragment) owner).playAlertText.setText(((AllWordListFragment) owner).getResources().getString(R.string.play_list));
                        // The play icon's animation is cleared first, and then Glide loads the
                        // still icon through requireContext(). isAdded() above means the fragment
                        // is attached, so requireContext() has a context to return here.
                        Glide.with(((AllWordListFragment) owner).requireContext()).load(R.drawable.icon_play_wordlist).into(((AllWordListFragment) owner).playIcon);
                    } else if (msg.what == 1) {
                        // A playingPosition of -1 means no row is highlighted. notifyDataSetChanged() is then called
                        // on the adapter.
                        AllWordListAdapter adapter = ((AllWordListFragment) owner).wordAdapter;
                        adapter.selectedPosition = -1;
                        adapter.notifyDataSetChanged();
                    } else if (msg.what == 3) {
                        // currentList comes from MainFragment, so the scroll follows that screen's
                        // current list. It must be smaller than the number of sections, otherwise
                        // no scroll happens.
                        int currentList = MainFragment.currentList;
                        if (currentList < ((AllWordListFragment) owner).sectionWords.size()) {
                            // Each list takes one header row plus its words
                            int offset = (currentList - 1) * (MainFragment.listSize + 1);
                            LinearLayoutManager layoutManager = (LinearLayoutManager) ((AllWordListFragment) owner).wordRecyclerView.getLayoutManager();
                            // With 20 words per list and currentList 3, the offset is (3 - 1) * 21
                            // = 42. scrollToPositionWithOffset puts row 42, the third list's
                            // header, at the top edge with no extra gap.
                            layoutManager.scrollToPositionWithOffset(offset, 0);
                        }
                    } else {
                        // When getContext() returns null the adapter is not rebuilt, but the counts, empty
                        // state and ruler below are still refreshed.
                        if (((AllWordListFragment) owner).getContext() != null) {
                            ((AllWordListFragment) owner).wordAdapter = new AllWordListAdapter((AllWordListFragment) owner, ((AllWordListFragment) owner).getContext());
                            ((AllWordListFragment) owner).wordRecyclerView.setAdapter(((AllWordListFragment) owner).wordAdapter);
                        }
                        // The empty state depends only on wordList. When the list is empty, sign 3
                        // swaps in the word_book_toast hint, and other sign values keep whatever
                        // text informText already had.
                        if (((AllWordListFragment) owner).wordList.size() > 0) {
                            ((AllWordListFragment) owner).informText.setVisibility(View.GONE);
                            ((AllWordListFragment) owner).wordListLayout.setVisibility(View.VISIBLE);
                        } else {
                            if (((AllWordListFragment) owner).sign == 3) {
                                ((AllWordListFragment) owner).informText.setText(((AllWordListFragment) owner).getString(R.string.word_book_toast));
                            }
                            ((AllWordListFragment) owner).informText.setVisibility(View.VISIBLE);
                            ((AllWordListFragment) owner).wordListLayout.setVisibility(View.GONE);
                        }
                        ((AllWordListFragment) owner).totalText.setText(String.format(((AllWordListFragment) owner).getResources().getString(R.string.total_words), ((AllWordListFragment) owner).wordList.size()));
                        ((AllWordListFragment) owner).loadingProgress.setVisibility(View.GONE);
                        ((AllWordListFragment) owner).loadingTipsText.setVisibility(View.GONE);
                        // The ruler is reset on every rebuild: labels come from rulerWords, and -1
                        // in selectedIndex and highlightEnd clears any selection. viewLength is
                        // the height inside the vertical padding. Before layout getHeight()
                        // returns 0, which makes viewLength zero or negative and sends the spacing
                        // test below to its else branch.
                        RulerView rulerView = ((AllWordListFragment) owner).rulerView;
                        rulerView.labels = ((AllWordListFragment) owner).rulerWords;
                        rulerView.selectedIndex = -1;
                        rulerView.highlightEnd = -1;
                        rulerView.viewLength = rulerView.getHeight() - rulerView.getPaddingTop() - rulerView.getPaddingBottom();
                        // Spread the labels over the full height when they do not fill it
                        if ((rulerView.contentLength = rulerView.labels.size() * rulerView.itemHeight) < rulerView.viewLength
                                && rulerView.labels.size() > 0) {
                            rulerView.gapSpacing = (rulerView.viewLength - rulerView.contentLength) / rulerView.labels.size();
                            rulerView.contentLength = rulerView.viewLength;
                        } else {
                            rulerView.gapSpacing = 0.0F;
                        }
                        // magnifyRadius is four gaps plus five item heights. With the numbers
                        // above that is 4 * 60 + 5 * 40 = 440. invalidate() then asks the ruler to
                        // redraw with the new values.
                        float labelsHeight = rulerView.itemHeight * 5.0F;
                        rulerView.magnifyRadius = rulerView.gapSpacing * 4.0F + labelsHeight;
                        rulerView.invalidate();
                    }
                }
                break;
            }
            case 1:
                // Clock messages always report false, so the Handler's own handling still runs.
                return handleClockMessage(msg);
            case 2: {
                ArrayList<String> curWords = ((ExercisesActivity) owner).words;
                // reviewList is cast to a list of Integer plan indexes without a check, so it must
                // hold Integer values. Only `what` 1 does anything on this screen; any other value
                // reaches the final return false.
                ArrayList<Integer> dailyPlanIndexes = (ArrayList<Integer>) ((ExercisesActivity) owner).reviewList;
                if (msg.what == 1) {
                    ArrayList<String> exerCardWordsList = new ArrayList<>();
                    // cardWords is rebuilt from the current words on every `what` 1 message.
                    exerCardWordsList.addAll(curWords);
                    ((ExercisesActivity) owner).cardWords = exerCardWordsList.toArray(new String[0]);
                    ((ExercisesActivity) owner).pageText.setText("1/" + exerCardWordsList.size()); // Set the number of flashcards
                    ((ExercisesActivity) owner).planProgress.setMax(exerCardWordsList.size());
                    // The pager is built only while the loading page is still visible and the
                    // first word exists. This branch then hides the loading page, so a later
                    // `what` 1 rebuilds nothing unless other code shows that page again; it
                    // refreshes only the counters, the loader thread and the title.
                    if (((ExercisesActivity) owner).loadingPage.getVisibility() == View.VISIBLE && !(curWords.size() <= 0 || curWords.get(0) == null)) {
                        ((ExercisesActivity) owner).loadingPage.setVisibility(View.GONE);
                        // The CardAdapter gets the support FragmentManager and the freshly copied
                        // word list. The pager then jumps to position, and selectPage(0, false)
                        // runs last, after any pronunciation has been requested.
                        FragmentManager manager = ((ExercisesActivity) owner).getSupportFragmentManager();
                        ((ExercisesActivity) owner).cardAdapter = new CardAdapter((ExercisesActivity) owner, manager, exerCardWordsList);
                        ((ExercisesActivity) owner).cardPager.setAdapter(((ExercisesActivity) owner).cardAdapter);
                        ((ExercisesActivity) owner).cardPager.setCurrentItem(((ExercisesActivity) owner).position);
                        // position must be a valid index into words, since it picks both the page and
                        // the word that is spoken.
                        if (((ExercisesActivity) owner).autoPronounce) {
                            // Play pronunciation
                            ((ExercisesActivity) owner).playAudio(curWords.get(((ExercisesActivity) owner).position), "en");
                            ((ExercisesActivity) owner).playRequested = true;
                        }
                        ((ExercisesActivity) owner).cardAdapter.selectPage(0, false);
                    }

                    ((ExercisesActivity) owner).finishLearnCountText.setText(String.valueOf(((ExercisesActivity) owner).checkWords.split("/").length));

                    // Check leftover words
                    ExercisesDataLoader runnable = new ExercisesDataLoader((ExercisesActivity) owner);
                    // A new ExercisesDataLoader thread starts on every `what` 1. It runs alongside
                    // the title search below, which reads the same activity fields.
                    new Thread(runnable).start();

                    // Find the old list that contains the current word
                    for (int i = 0; i < dailyPlanIndexes.size(); i++) {
                        // Plan indexes at or past the end of dailyPlans are skipped. The first
                        // plan whose words include the current word, by
                        // RetrofitBuilder.containsJoined with a "/" separator, sets the title to
                        // review_old plus that plan's day. When none matches, the title keeps its
                        // previous text.
                        if (dailyPlanIndexes.get(i) >= ((ExercisesActivity) owner).dailyPlans.size()) continue;
                        String words = ((DailyPlan) ((ExercisesActivity) owner).dailyPlans.get(dailyPlanIndexes.get(i))).getWords();
                        if (RetrofitBuilder.containsJoined(new StringBuilder(), curWords.get(((ExercisesActivity) owner).position), "/", words)) {
                            ((ExercisesActivity) owner).titleText.setText(((ExercisesActivity) owner).getString(R.string.review_old) + " list" + ((DailyPlan) ((ExercisesActivity) owner).dailyPlans.get(dailyPlanIndexes.get(i))).getDay());
                            break;
                        }
                    }
                }

                break;
            }
            case 3:
                // Was Glide's GifFrameLoader frame callback (frame ready / clear request); no app code builds this type.
                break;
            case 4: {
                // Grade view: spareIds holds the level icons and spareList the level names, both
                // indexed by the user's level. userInfo must be non-null for every message on this
                // route.
                ArrayList<String> finalGradeNames = ((GradeView) owner).spareList;
                // The current level's icon and name are shown only when that level has an icon
                // entry.
                if (((GradeView) owner).userInfo.getLevel() < ((GradeView) owner).spareIds.length) {
                    Glide.with(((GradeView) owner).getContext()).load(((GradeView) owner).spareIds[((GradeView) owner).userInfo.getLevel()])
                            .into(((GradeView) owner).startImg);

                    ((GradeView) owner).startText.setText(finalGradeNames.get(((GradeView) owner).userInfo.getLevel()));

                    // Levels 0 to 9 each enlarge their own badge through GradeView.resizeIcon. Any
                    // other level enlarges none.
                    switch (((GradeView) owner).userInfo.getLevel()) {
                        case 0:
                            GradeView.resizeIcon((GradeView) owner, ((GradeView) owner).bronzeImg);
                            break;
                        case 1:
                            GradeView.resizeIcon((GradeView) owner, ((GradeView) owner).silverImg);
                            break;
                        case 2:
                            GradeView.resizeIcon((GradeView) owner, ((GradeView) owner).goldImg);
                            break;
                        case 3:
                            GradeView.resizeIcon((GradeView) owner, ((GradeView) owner).sapphireImg);
                            break;
                        case 4:
                            GradeView.resizeIcon((GradeView) owner, ((GradeView) owner).rubyImg);
                            break;
                        case 5:
                            GradeView.resizeIcon((GradeView) owner, ((GradeView) owner).emeraldImg);
                            break;
                        case 6:
                            GradeView.resizeIcon((GradeView) owner, ((GradeView) owner).amethystImg);
                            break;
                        case 7:
                            GradeView.resizeIcon((GradeView) owner, ((GradeView) owner).pearlImg);
                            break;
                        case 8:
                            GradeView.resizeIcon((GradeView) owner, ((GradeView) owner).obsidianImg);
                            break;
                        case 9:
                            GradeView.resizeIcon((GradeView) owner, ((GradeView) owner).diamondImg);
                            break;
                        default:
                            break;
                    }
                }
                // When a next level exists, the bar's maximum becomes that level's experience
                // threshold, and its icon and name fill the end side. With ten icons, level 8
                // shows level 9 as the target. Level 9 fails this test, so the bar and end layout
                // are hidden and the start layout is centred in its parent.
                if (((GradeView) owner).userInfo.getLevel() + 1 < ((GradeView) owner).spareIds.length) {
                    ((GradeView) owner).levelProgress.setMax(
                            ((GradeView) owner).expThresholds[((GradeView) owner).userInfo.getLevel() + 1]);
                    GradeView.updateProgress((GradeView) owner, ((GradeView) owner).userInfo.getExp());
                    Glide.with(((GradeView) owner).getContext())
                            .load(((GradeView) owner).spareIds[((GradeView) owner).userInfo.getLevel() + 1])
                            .into(((GradeView) owner).endImg);

                    ((GradeView) owner).endText.setText(finalGradeNames.get(((GradeView) owner).userInfo.getLevel() + 1));
                } else {
                    ((GradeView) owner).levelProgress.setVisibility(View.GONE);
                    ((GradeView) owner).layoutEnd.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ((GradeView) owner).layoutStart.getLayoutParams();
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);
                    ((GradeView) owner).layoutStart.setLayoutParams(params);
                }
                break;
            }
            case 5: {
                // Guide screen: dailyWords is cleared first so repeated messages do not stack old
                // results. It is then refilled with one value per entry of dayOptions, in the same
                // order, before the chart receives the list.
                ArrayList<Integer> weekWords = ((GuideFragment) owner).dailyWords;
                weekWords.clear();
                for (Object item : ((GuideFragment) owner).dayOptions) {
                    int day = (Integer) item;
                    // Words per day are the total over the day count, rounded up. 3000 words over
                    // 7 days is 428.57, stored as 429. A day option of 0 gives Infinity, which new
                    // BigDecimal rejects with NumberFormatException, so every option must be
                    // non-zero.
                    double num = (float) ((GuideFragment) owner).totalWords / day;
                    BigDecimal bigNum = new BigDecimal(num);
                    weekWords.add(bigNum.setScale(0, BigDecimal.ROUND_UP).intValue());
                }
                ((GuideFragment) owner).chartView.setData(weekWords);
                break;
            }
            case 6: {
                if (msg.what == 1) {
                    // Learn screen. Counts are divided by 3, so every three entries of learnWordNames
                    // make one step. displayWords is not cleared here and grows on every `what` 1.
                    ArrayList<String> isAnimatorList = ((LearnActivity) owner).displayWords;
                    // With 30 names the bar's maximum and the finished count are both 10. At
                    // currentPosition 7 the page reads 7 / 3 + 1 = 3 and the bar shows 2, using
                    // integer division. The page total comes from displayWords after the names are
                    // added.
                    isAnimatorList.addAll(((LearnActivity) owner).learnWordNames);
                    ((LearnActivity) owner).progressBar.setMax(((LearnActivity) owner).learnWordNames.size() / 3); // Set the maximum value for the progress bar
                    ((LearnActivity) owner).pageText.setText((((LearnActivity) owner).currentPosition / 3 + 1) + "/" + (isAnimatorList.size() / 3));
                    ((LearnActivity) owner).progressBar.setProgress(((LearnActivity) owner).currentPosition / 3);
                    ((LearnActivity) owner).finishLearnCountText.setText(String.valueOf(((LearnActivity) owner).learnWordNames.size() / 3));

                    // A new LearnWordsLoader thread starts on each `what` 1, and the title is then
                    // set to btn_learn, " list" and dayCount.
                    LearnWordsLoader loadRun = new LearnWordsLoader((LearnActivity) owner);
                    new Thread(loadRun).start();
                    ((LearnActivity) owner).titleView.setText(((LearnActivity) owner).getString(R.string.btn_learn) + " list" + ((LearnActivity) owner).dayCount);
                }
                break;
            }
            case 7: {
                // Home screen. Nothing happens unless isAdded() returns true and getContext() returns non-null.
                // `what` 0 refreshes the header, 1 the plan list, 2 sets the still partner image,
                // and 3 advances the walking animation.
                ArrayList flag = ((MainFragment) owner).iconItems;
                if (((MainFragment) owner).isAdded() && ((MainFragment) owner).getContext() != null) {
                    if (msg.what == 0) {
                        // Experience and gold need a user record. The learned and review counts
                        // below are set either way.
                        if (((MainFragment) owner).userInfo != null) {
                            ((MainFragment) owner).expText.setText(String.valueOf(((MainFragment) owner).userInfo.getExp()));
                            ((MainFragment) owner).goldText.setText(String.valueOf(((MainFragment) owner).userInfo.getGold()));
                        }

                        ((MainFragment) owner).learnedCountText.setText(String.valueOf(((MainFragment) owner).learnedCount));
                        ((MainFragment) owner).reviewCountText.setText(String.valueOf(((MainFragment) owner).reviewCount));

                        for (int i = 0; i < flag.size(); i++) {
                            if (i == 1 || i == 4 || i == 7) {
                                Objects.toString(flag.get(i));
                            } else {
                                Objects.toString(flag.get(i));
                            }
                        }

                        if (((MainFragment) owner).getContext() != null) {
                            // The days count defaults to 1. The greeting line is that count in the
                            // main_days_insisted format, with a time-of-day greeting and a space
                            // in front. len is the count's digit count, so 125 days gives 3.
                            int days = Preferences.getInt(((MainFragment) owner).getContext(), "DAYS_INSISTED", 1);
                            String text = String.format(((MainFragment) owner).getResources().getString(R.string.main_days_insisted), days);
                            String daysText = String.valueOf(days);
                            int len = daysText.length(); // Length of display days
                            // hour picks the greeting: 6 to 11 gives morning, 12 to 17 afternoon,
                            // and any other value, including 0 to 5, evening.
                            if (((MainFragment) owner).hour >= 6 && ((MainFragment) owner).hour < 12) {
                                text = ((MainFragment) owner).getResources().getString(R.string.good_morning) + " " +
                                        text;
                                // A trailing space is added only to the spanned copy, so offsets
                                // found in text still line up with it.
                                String totalText = (text + " ");

                                SpannableStringBuilder spannableString =
                                        new SpannableStringBuilder(totalText);
                                // The day count is looked up as text within the greeting line, and
                                // a 20 dip AbsoluteSizeSpan covers len characters from that point.
                                int position = text.indexOf("" + days);
                                if (position >= 0) {
                                    position = position;
                                } else {
                                    position = -position;
                                }
                                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(20, true);
                                spannableString.setSpan(sizeSpan, position, position + len,
                                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                                int positionText1 = text.indexOf(((MainFragment) owner).getResources().getString(R.string.good_morning));
                                if (positionText1 > 0) {
                                    positionText1 = -positionText1;
                                }
                                // The greeting word gets a fixed colour through a
                                // ForegroundColorSpan as long as the greeting string, and the
                                // spanned text replaces greetingText.
                                int colorText1 = Color.parseColor("#EE9F56");
                                spannableString.setSpan(new ForegroundColorSpan(colorText1),
                                        positionText1,
                                        positionText1 + ((MainFragment) owner).getResources().getString(R.string.good_morning).length(),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                ((MainFragment) owner).greetingText.setText(spannableString);
                            } else if (((MainFragment) owner).hour >= 12 && ((MainFragment) owner).hour < 18) {
                                // The afternoon line is built the same way, with good_afternoon as
                                // the greeting and the tinted word.
                                text = ((MainFragment) owner).getResources().getString(R.string.good_afternoon) + " " +
                                        text;
                                String totalText = (text + " ");

                                SpannableStringBuilder spannableString = new SpannableStringBuilder(totalText);
                                int position = text.indexOf("" + days);
                                if (position >= 0) {
                                    position = position;
                                } else {
                                    position = -position;
                                }
                                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(20, true);
                                spannableString.setSpan(sizeSpan, position, position + len,
                                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                                int positionText1 = text.indexOf(((MainFragment) owner).getResources().getString(R.string.good_afternoon));
                                if (positionText1 > 0) {
                                    positionText1 = -positionText1;
                                }
                                int colorText1 = Color.parseColor("#EE9F56");
                                spannableString.setSpan(new ForegroundColorSpan(colorText1),
                                        positionText1,
                                        positionText1 + ((MainFragment) owner).getResources().getString(R.string.good_afternoon).length(),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                ((MainFragment) owner).greetingText.setText(spannableString);

                            } else {
                                // Evening, the fallback for every other hour, follows the same
                                // steps with good_evening.
                                text = ((MainFragment) owner).getResources().getString(R.string.good_evening) + " " +
                                        text;
                                String totalText = (text + " ");

                                SpannableStringBuilder spannableString = new SpannableStringBuilder(totalText);
                                int position = text.indexOf("" + days);
                                if (position >= 0) {
                                    position = position;
                                } else {
                                    position = -position;
                                }
                                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(20, true);
                                spannableString.setSpan(sizeSpan, position, position + len,
                                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                                int positionText1 = text.indexOf(((MainFragment) owner).getResources().getString(R.string.good_evening));
                                if (positionText1 > 0) {
                                    positionText1 = -positionText1;
                                }
                                int colorText1 = Color.parseColor("#EE9F56");
                                spannableString.setSpan(new ForegroundColorSpan(colorText1),
                                        positionText1,
                                        positionText1 + ((MainFragment) owner).getResources().getString(R.string.good_evening).length(),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                ((MainFragment) owner).greetingText.setText(spannableString);
                            }
                        }

                        // For languages containing "zh" the title is parsed as HTML, so the plan
                        // word can carry its own font colour; other languages get plain text. Both
                        // end with the book count in parentheses, such as "(3)" for three books.
                        if (((MainFragment) owner).language.contains("zh")) {
                            String text = ((MainFragment) owner).getString(R.string.list_of_plans) + "(" + ((MainFragment) owner).books.size() + ")";
                            text = text.replace("计划", "<font color=\"#333333\">计划</font>");
                            ((MainFragment) owner).planTitleText.setText(Html.fromHtml(text));
                        } else {
                            ((MainFragment) owner).planTitleText.setText(((MainFragment) owner).getString(R.string.list_of_plans) + "(" +
                                    ((MainFragment) owner).books.size() + ")");
                        }

                        if (((MainFragment) owner).learnCard != null && ((MainFragment) owner).books != null &&
                                ((MainFragment) owner).books.size() > 0) {
                            // Only the first book drives the learn card. Its mode comes from the
                            // "learnmode" entry of the book's account text when that text mentions
                            // it, otherwise from the LEARN_MODE preference with default 1. In both
                            // paths 0 becomes 1, and the preference path also writes the 1 back.
                            EnglishWordBook englishWordBook = (EnglishWordBook) ((MainFragment) owner).books.get(0);
                            int learnMode;
                            if (englishWordBook.getAccount() != null && englishWordBook.getAccount().contains("learnmode")) {
                                // contains is a plain substring test on the raw text, and the map
                                // from JsonParser.toMap is then cast to Integer under "learnmode".
                                // That entry must really hold an Integer, since a null fails when
                                // unboxed into learnMode.
                                learnMode = (Integer) JsonParser.toMap(englishWordBook.getAccount()).get("learnmode");
                                if (learnMode == 0) {
                                    learnMode = 1;
                                }
                            } else {
                                learnMode = Preferences.getInt(((MainFragment) owner).getContext(), "LEARN_MODE", 1);
                                if (learnMode == 0) {
                                    Preferences.setInt(((MainFragment) owner).getContext(), "LEARN_MODE", 1);
                                    learnMode = 1;
                                }
                            }
                            ((MainFragment) owner).learnCard.setMode(learnMode);
                            ((MainFragment) owner).learnCard.setLearnProgress(englishWordBook.getProgress());
                            // Continue shows only with progress above 1 in mode 1, or above 0 in
                            // mode 2. Progress 1 in mode 1 hides it, and any other mode always
                            // hides it.
                            if ((englishWordBook.getProgress() > 1 && learnMode == 1)||(englishWordBook.getProgress() > 0 && learnMode == 2)) {
                                ((MainFragment) owner).continueButton.setVisibility(View.VISIBLE);
                            } else {
                                ((MainFragment) owner).continueButton.setVisibility(View.GONE);
                            }
                            ((MainFragment) owner).continueButton.setOnClickListener(new DispatchingClickListener(this, 10));

                            ((MainFragment) owner).learnCard.setListener(new ArrayQueue(16, this,
                                    (Object) englishWordBook, (boolean) false));
                        }

                        // Settings.canDrawOverlays exists from API 23, which is why the version is
                        // checked first. With no books and overlay permission granted, the partner
                        // window is shown.
                        if ((((MainFragment) owner).books == null || ((MainFragment) owner).books.size() == 0) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(((MainFragment) owner).getContext())) {
                            MainFragment.showPartnerWindow((MainFragment) owner);
                        }
                    } else if (msg.what == 1) {
                        // The plan adapter is built once. Later messages call notifyDataSetChanged() on the existing
                        // one instead of replacing it.
                        if (((MainFragment) owner).planAdapter == null) {
                            ((MainFragment) owner).planAdapter = new IndexedAdapter((MainFragment) owner, 4);
                            ((MainFragment) owner).planList.setAdapter(((MainFragment) owner).planAdapter);
                        } else {
                            ((MainFragment) owner).planAdapter.notifyDataSetChanged();
                        }

                        // Until loaded is true, each `what` 1 starts another MainTask thread with
                        // code 2.
                        if (!((MainFragment) owner).loaded) {
                            MainTask run = new MainTask((MainFragment) owner, 2);
                            new Thread(run).start();
                        }
                    } else if (msg.what == 2) {
                        // `what` 2 shows a still partner image. Three names map to fixed
                        // drawables, while the fourth name and any unknown name load standImage.
                        if (((MainFragment) owner).getContext() != null) {
                            if (((MainFragment) owner).partnerName.equals("Ellie")) {
                                Glide.with(((MainFragment) owner).getContext()).load(R.drawable.ellieleft)
                                        .into(((MainFragment) owner).partnerImage);
                            } else if (((MainFragment) owner).partnerName.equals("Tiramisu")) {
                                Glide.with(((MainFragment) owner).getContext()).load(R.drawable.tiramisusleep)
                                        .into(((MainFragment) owner).partnerImage);
                            } else if (((MainFragment) owner).partnerName.equals("Oreo")) {
                                Glide.with(((MainFragment) owner).getContext()).load(R.drawable.oreotouch)
                                        .into(((MainFragment) owner).partnerImage);
                            } else if (((MainFragment) owner).partnerName.equals("Pumpkin")) {
                                Glide.with(((MainFragment) owner).getContext()).load(((MainFragment) owner).standImage)
                                        .into(((MainFragment) owner).partnerImage);
                            } else {
                                Glide.with(((MainFragment) owner).getContext()).load(((MainFragment) owner).standImage)
                                        .into(((MainFragment) owner).partnerImage);
                            }
                        }
                    } else if (msg.what == 3) {
                        // `what` 3 draws one frame and does not re-post itself, so the walk
                        // advances only as often as other code sends it. frameIndex alternates 1
                        // and 0: while walking, frame 1 loads the partner's first walk drawable
                        // and frame 0 its second. Otherwise walkImage and standImage alternate.
                        // Any frameIndex other than 1 takes the else branch and becomes 1.
                        if (((MainFragment) owner).getContext() != null) {
                            if (((MainFragment) owner).walking) {
                                if (((MainFragment) owner).frameIndex == 1) {
                                    if (((MainFragment) owner).partnerName.equals("Ellie")) {
                                        Glide.with(((MainFragment) owner).getContext()).load(R.drawable.elliewalk1)
                                                .into(((MainFragment) owner).partnerImage);
                                    } else if (((MainFragment) owner).partnerName.equals("Tiramisu")) {
                                        Glide.with(((MainFragment) owner).getContext()).load(R.drawable.tiramisuwalk1)
                                                .into(((MainFragment) owner).partnerImage);
                                    } else if (((MainFragment) owner).partnerName.equals("Oreo")) {
                                        Glide.with(((MainFragment) owner).getContext()).load(R.drawable.oreowalk1)
                                                .into(((MainFragment) owner).partnerImage);
                                    } else if (((MainFragment) owner).partnerName.equals("Pumpkin")) {
                                        Glide.with(((MainFragment) owner).getContext()).load(R.drawable.pumpkinwalk1)
                                                .into(((MainFragment) owner).partnerImage);
                                    } else {
                                        Glide.with(((MainFragment) owner).getContext()).load(R.drawable.petewalk1)
                                                .into(((MainFragment) owner).partnerImage);
                                    }
                                    ((MainFragment) owner).frameIndex = 0;
                                } else {
                                    if (((MainFragment) owner).partnerName.equals("Ellie")) {
                                        Glide.with(((MainFragment) owner).getContext()).load(R.drawable.elliewalk2)
                                                .into(((MainFragment) owner).partnerImage);
                                    } else if (((MainFragment) owner).partnerName.equals("Tiramisu")) {
                                        Glide.with(((MainFragment) owner).getContext()).load(R.drawable.tiramisuwalk2)
                                                .into(((MainFragment) owner).partnerImage);
                                    } else if (((MainFragment) owner).partnerName.equals("Oreo")) {
                                        Glide.with(((MainFragment) owner).getContext()).load(R.drawable.oreowalk2)
                                                .into(((MainFragment) owner).partnerImage);
                                    } else if (((MainFragment) owner).partnerName.equals("Pumpkin")) {
                                        Glide.with(((MainFragment) owner).getContext()).load(R.drawable.pumpkinwalk2)
                                                .into(((MainFragment) owner).partnerImage);
                                    } else {
                                        Glide.with(((MainFragment) owner).getContext()).load(R.drawable.petewalk2)
                                                .into(((MainFragment) owner).partnerImage);
                                    }
                                    ((MainFragment) owner).frameIndex = 1;
                                }
                            } else {
                                if (((MainFragment) owner).frameIndex == 1) {
                                    Glide.with(((MainFragment) owner).getContext()).load(((MainFragment) owner).walkImage)
                                            .into(((MainFragment) owner).partnerImage);
                                    ((MainFragment) owner).frameIndex = 0;
                                } else {
                                    Glide.with(((MainFragment) owner).getContext()).load(((MainFragment) owner).standImage)
                                            .into(((MainFragment) owner).partnerImage);
                                    ((MainFragment) owner).frameIndex = 1;
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Partner store: every message, whatever its `what`, rebuilds the MultiTypeAdapter
            // with code 6, sets it on productList and reports the message handled.
            case 8: {
                ((PartnerStoreView) owner).adapter = new MultiTypeAdapter((PartnerStoreView) owner, ((PartnerStoreView) owner).getContext(), 6);
                ((PartnerStoreView) owner).productList.setAdapter(((PartnerStoreView) owner).adapter);
                return true;
            }
            case 9: {
                // Floating partner window. layoutParams holds the window position, applied through
                // windowManager, and handler is the Handler that the `what` 0, 2 and 3 loops
                // re-post to. Those loops stop only when their messages are removed or a branch
                // declines to re-post.
                WindowManager.LayoutParams params = ((PartnerView) owner).layoutParams;
                Handler mHandler = ((PartnerView) owner).handler;
                Context mContext = ((PartnerView) owner).context;

                if (msg.what == 0) {
                    // Message rotation: an empty BarrageView.messages list falls through to the
                    // final return false without re-posting, which ends the loop. While
                    // PartnerView.working is false the message is consumed and also not re-posted.
                    ArrayList<String> barrages = BarrageView.messages;
                    if (barrages.size() > 0) {
                        if (!PartnerView.working) {
                            return true;
                        }
                        if (((PartnerView) owner).contentText != null) {
                            // Removing pending 2 and 3 stops the movement and walk-frame loops
                            // while a message is shown, and the stand bitmap replaces any walk
                            // frame. lastWorkingTime records when this message went up.
                            mHandler.removeMessages(2);
                            mHandler.removeMessages(3);
                            ((PartnerView) owner).partnerImage.setImageBitmap(((PartnerView) owner).standBitmap);
                            ((PartnerView) owner).contentText.setText(barrages.get(((PartnerView) owner).barrageIndex));
                            ((PartnerView) owner).lastWorkingTime = System.currentTimeMillis();
                        }
                        // The index wraps, so with three messages it goes 0, 1, 2, 0. It advances
                        // even when contentText is null.
                        if (((PartnerView) owner).barrageIndex >= barrages.size() - 1) {
                            ((PartnerView) owner).barrageIndex = 0;
                        } else {
                            ((PartnerView) owner).barrageIndex++;
                        }
                        // The next message is scheduled 10 seconds later.
                        mHandler.sendEmptyMessageDelayed(0, 10 * 1000);
                        return true;
                    }
                } else if (msg.what == 1) {
                    // `what` 1 loads the partner's art by name: the image view's drawable plus
                    // decoded stand and two walk bitmaps. Four names have their own drawables, and
                    // every other name uses the default set.
                    switch (((PartnerView) owner).partnerName) {
                        case "Ellie":
                            ((PartnerView) owner).partnerImage.setImageResource(R.drawable.elliestand);
                            ((PartnerView) owner).standBitmap = BitmapFactory.decodeResource(mContext.getResources(),
                                    R.drawable.elliestand);
                            ((PartnerView) owner).walkBitmap1 = BitmapFactory.decodeResource(mContext.getResources(),
                                    R.drawable.elliewalk1);
                            ((PartnerView) owner).walkBitmap2 = BitmapFactory.decodeResource(mContext.getResources(),
                                    R.drawable.elliewalk2);
                            break;
                        case "Tiramisu":
                            ((PartnerView) owner).partnerImage.setImageResource(R.drawable.tiramisusleep_left);
                            ((PartnerView) owner).standBitmap = BitmapFactory.decodeResource(mContext.getResources(),
                                    R.drawable.tiramisusleep_left);
                            ((PartnerView) owner).walkBitmap1 = BitmapFactory.decodeResource(mContext.getResources(),
                                    R.drawable.tiramisuwalk1);
                            ((PartnerView) owner).walkBitmap2 = BitmapFactory.decodeResource(mContext.getResources(),
                                    R.drawable.tiramisuwalk2);
                            break;
                        case "Oreo":
                            ((PartnerView) owner).partnerImage.setImageResource(R.drawable.oreotouch);
                            ((PartnerView) owner).standBitmap = BitmapFactory.decodeResource(mContext.getResources(),
                                    R.drawable.oreotouch);
                            ((PartnerView) owner).walkBitmap1 = BitmapFactory.decodeResource(mContext.getResources(),
                                    R.drawable.oreowalk1);
                            ((PartnerView) owner).walkBitmap2 = BitmapFactory.decodeResource(mContext.getResources(),
                                    R.drawable.oreowalk2);
                            break;
                        case "Pumpkin":
                            ((PartnerView) owner).partnerImage.setImageResource(R.drawable.pumpkineat_left);
                            ((PartnerView) owner).standBitmap = BitmapFactory.decodeResource(mContext.getResources(),
                                    R.drawable.pumpkineat_left);
                            ((PartnerView) owner).walkBitmap1 = BitmapFactory.decodeResource(mContext.getResources(),
                                    R.drawable.pumpkinwalk1);
                            ((PartnerView) owner).walkBitmap2 = BitmapFactory.decodeResource(mContext.getResources(),
                                    R.drawable.pumpkinwalk2);
                            break;
                        default:
                            ((PartnerView) owner).partnerImage.setImageResource(R.drawable.petesit);
                            ((PartnerView) owner).standBitmap = BitmapFactory.decodeResource(mContext.getResources(),
                                    R.drawable.petesit);
                            ((PartnerView) owner).walkBitmap1 = BitmapFactory.decodeResource(mContext.getResources(),
                                    R.drawable.petewalk1);
                            ((PartnerView) owner).walkBitmap2 = BitmapFactory.decodeResource(mContext.getResources(),
                                    R.drawable.petewalk2);
                            break;
                    }
                    return true;
                } else if (msg.what == 2) {
                    // `what` 2 is one 10 ms tick. While moving, the whole window slides 1 px per
                    // tick toward movingRight's side and stops at the screen edge. With a 1080 px
                    // screen and a 300 px view, x stops at 780 going right and at 0 going left.
                    if (((PartnerView) owner).moving) {
                        if (((PartnerView) owner).movingRight) {
                            if (params.x + ((PartnerView) owner).viewWidth > (((PartnerView) owner).screenWidth - 1)) {
                                params.x = ((PartnerView) owner).screenWidth - ((PartnerView) owner).viewWidth;
                                ((PartnerView) owner).moving = false;
                            } else {
                                params.x += 1;
                            }
                        } else {
                            if (params.x < 1) {
                                params.x = 0;
                                ((PartnerView) owner).moving = false;
                            } else {
                                params.x -= 1;
                            }
                        }
                        ((PartnerView) owner).windowManager.updateViewLayout(((PartnerView) owner), params);
                    }
                    // When not moving, the partner walks inside the view by shifting offsetX 1 px
                    // per tick. At the right side, where offsetX plus imageWidth reaches
                    // viewWidth, it turns around if the window last moved right, or else starts
                    // the window moving right. At 0 on the left it starts the window moving left,
                    // or else turns right with a mirrored image.
                    if (!((PartnerView) owner).moving) {
                        if (((PartnerView) owner).walkingRight) {
                            ((PartnerView) owner).offsetX++;
                            if ((((PartnerView) owner).offsetX + ((PartnerView) owner).imageWidth) >=
                                    ((PartnerView) owner).viewWidth) {
                                // The full cycle is: walk right across the view, slide the window
                                // to the right screen edge, turn and walk back left, slide the
                                // window to the left edge, then turn and walk right again.
                                if (((PartnerView) owner).movingRight) {
                                    ((PartnerView) owner).walkingRight = false;
                                    ((PartnerView) owner).partnerImage.setScaleX(1);
                                } else {
                                    ((PartnerView) owner).moving = true;
                                    ((PartnerView) owner).movingRight = true;
                                }
                            }
                            ((PartnerView) owner).bubbleLayout.setTranslationX(((PartnerView) owner).offsetX);
                        } else {
                            ((PartnerView) owner).offsetX--;
                            if (((PartnerView) owner).offsetX <= 0) {
                                if (((PartnerView) owner).movingRight) {
                                    ((PartnerView) owner).moving = true;
                                    ((PartnerView) owner).movingRight = false;
                                } else {
                                    ((PartnerView) owner).walkingRight = true;
                                    ((PartnerView) owner).partnerImage.setScaleX(-1);
                                }
                            }
                            ((PartnerView) owner).bubbleLayout.setTranslationX(((PartnerView) owner).offsetX);
                        }
                    }

                    // The bubble pointer follows the partner's centre. When offsetX plus half the
                    // image width is left of the view's centre, the pointer is mirrored and
                    // aligned to the end; otherwise it is unmirrored at the start. With viewWidth
                    // 300, imageWidth 100 and offsetX 40, 90 < 150 picks the end.
                    if (((PartnerView) owner).offsetX + ((PartnerView) owner).imageWidth / 2.0F < ((PartnerView) owner).viewWidth / 2.0F) {
                        ((PartnerView) owner).sharpAngle.setScaleX(-1);
                        RelativeLayout.LayoutParams p =
                                (RelativeLayout.LayoutParams) ((PartnerView) owner).sharpAngle.getLayoutParams();
                        // The opposite alignment rule is removed first, because addRule alone
                        // would leave both the start and end rules set.
                        p.removeRule(RelativeLayout.ALIGN_PARENT_START);
                        p.addRule(RelativeLayout.ALIGN_PARENT_END);
                        ((PartnerView) owner).sharpAngle.setLayoutParams(p);
                    } else {
                        ((PartnerView) owner).sharpAngle.setScaleX(1);
                        RelativeLayout.LayoutParams p =
                                (RelativeLayout.LayoutParams) ((PartnerView) owner).sharpAngle.getLayoutParams();
                        p.removeRule(RelativeLayout.ALIGN_PARENT_END);
                        p.addRule(RelativeLayout.ALIGN_PARENT_START);
                        ((PartnerView) owner).sharpAngle.setLayoutParams(p);
                    }

                    // The tick re-posts itself every 10 ms, and the loop stops only when `what` 2
                    // is removed, as the message rotation does.
                    mHandler.sendEmptyMessageDelayed(2, 10);
                    return true;
                } else if (msg.what == 3) {
                    // `what` 3 swaps walk bitmaps every 500 ms. Frame 1 shows the first bitmap and
                    // sets 2; any other value shows the second and sets 1.
                    if (((PartnerView) owner).frame == 1) {
                        ((PartnerView) owner).partnerImage.setImageBitmap(((PartnerView) owner).walkBitmap1);
                        ((PartnerView) owner).frame = 2;
                    } else {
                        ((PartnerView) owner).partnerImage.setImageBitmap(((PartnerView) owner).walkBitmap2);
                        ((PartnerView) owner).frame = 1;
                    }
                    mHandler.sendEmptyMessageDelayed(3, 500);
                    return true;
                } else if (msg.what == 4) {
                    // `what` 4 styles the speech bubble by name. Each style sets the container
                    // background, pointer drawable, text colour, pointer size, container height,
                    // the top margin of bubbleLayout and the text margins, with every size in dp
                    // converted by DisplayUtils.dp2px. Unknown names get the same values as
                    // "Default".
                    switch (((PartnerView) owner).bubbleStyle) {
                        case "Default":
                            ((PartnerView) owner).container.setBackgroundResource(R.drawable.dialog_box_background1);
                            ((PartnerView) owner).sharpAngle.setImageResource(R.drawable.dialog_box_sharp_angle1);
                            ((PartnerView) owner).contentText.setTextColor(Color.BLACK);

                            // Default: a 14 by 14 dp pointer, a 46 dp container, a 43 dp top
                            // margin, and text inset 8 dp at the sides and 12 dp from the top.
                            RelativeLayout.LayoutParams layoutParamsSharpAngle =
                                    (RelativeLayout.LayoutParams) ((PartnerView) owner).sharpAngle.getLayoutParams();
                            layoutParamsSharpAngle.width = DisplayUtils.dp2px(14f, mContext);
                            layoutParamsSharpAngle.height = DisplayUtils.dp2px(14f, mContext);

                            ((PartnerView) owner).container.getLayoutParams().height =
                                    DisplayUtils.dp2px(46f, mContext);

                            RelativeLayout.LayoutParams layoutParamsPartnerImg =
                                    (RelativeLayout.LayoutParams) ((PartnerView) owner).bubbleLayout.getLayoutParams();
                            layoutParamsPartnerImg.setMargins(0,
                                    DisplayUtils.dp2px(43f, mContext), 0, 0);

                            RelativeLayout.LayoutParams layoutParamsContentText =
                                    (RelativeLayout.LayoutParams) ((PartnerView) owner).contentText.getLayoutParams();
                            layoutParamsContentText.setMargins(DisplayUtils.dp2px(8f, mContext),
                                    DisplayUtils.dp2px(12f, mContext), DisplayUtils.dp2px(8f, mContext), 0);
                            break;
                        case "Cyan line":
                            ((PartnerView) owner).container.setBackgroundResource(R.drawable.dialog_box_background2);
                            ((PartnerView) owner).sharpAngle.setImageResource(R.drawable.dialog_box_sharp_angle2);
                            ((PartnerView) owner).contentText.setTextColor(Color.parseColor("#283CB1"));

                            // Cyan line: a wider 22 by 18 dp pointer, a 52 dp container, and a 14
                            // dp left text inset against 10 dp on the right.
                            RelativeLayout.LayoutParams layoutParamsSharpAngle2 =
                                    (RelativeLayout.LayoutParams) ((PartnerView) owner).sharpAngle.getLayoutParams();
                            layoutParamsSharpAngle2.width = DisplayUtils.dp2px(22f, mContext);
                            layoutParamsSharpAngle2.height = DisplayUtils.dp2px(18f, mContext);

                            ((PartnerView) owner).container.getLayoutParams().height =
                                    DisplayUtils.dp2px(52f, mContext);

                            RelativeLayout.LayoutParams layoutParamsPartnerImg2 =
                                    (RelativeLayout.LayoutParams) ((PartnerView) owner).bubbleLayout.getLayoutParams();
                            layoutParamsPartnerImg2.setMargins(0,
                                    DisplayUtils.dp2px(43f, mContext), 0, 0);

                            RelativeLayout.LayoutParams layoutParamsContentText2 =
                                    (RelativeLayout.LayoutParams) ((PartnerView) owner).contentText.getLayoutParams();
                            layoutParamsContentText2.setMargins(DisplayUtils.dp2px(14f, mContext),
                                    DisplayUtils.dp2px(12f, mContext), DisplayUtils.dp2px(10f, mContext), 0);
                            break;
                        case "Cat":
                            ((PartnerView) owner).container.setBackgroundResource(R.drawable.dialog_box_background3);
                            ((PartnerView) owner).sharpAngle.setImageResource(R.drawable.dialog_box_sharp_angle3);
                            ((PartnerView) owner).contentText.setTextColor(Color.BLACK);

                            // Cat: the tallest bubble at 68 dp, with a 65 dp top margin and the
                            // text pushed 34 dp down.
                            RelativeLayout.LayoutParams layoutParamsSharpAngle3 =
                                    (RelativeLayout.LayoutParams) ((PartnerView) owner).sharpAngle.getLayoutParams();
                            layoutParamsSharpAngle3.width = DisplayUtils.dp2px(20f, mContext);
                            layoutParamsSharpAngle3.height = DisplayUtils.dp2px(20f, mContext);

                            ((PartnerView) owner).container.getLayoutParams().height =
                                    DisplayUtils.dp2px(68f, mContext);

                            RelativeLayout.LayoutParams layoutParamsPartnerImg3 =
                                    (RelativeLayout.LayoutParams) ((PartnerView) owner).bubbleLayout.getLayoutParams();
                            layoutParamsPartnerImg3.setMargins(0,
                                    DisplayUtils.dp2px(65f, mContext), 0, 0);

                            RelativeLayout.LayoutParams layoutParamsContentText3 =
                                    (RelativeLayout.LayoutParams) ((PartnerView) owner).contentText.getLayoutParams();
                            layoutParamsContentText3.setMargins(DisplayUtils.dp2px(8f, mContext),
                                    DisplayUtils.dp2px(34f, mContext), DisplayUtils.dp2px(20f, mContext), 0);
                            break;
                        case "Pink bubble":
                            ((PartnerView) owner).container.setBackgroundResource(R.drawable.dialog_box_background4);
                            ((PartnerView) owner).sharpAngle.setImageResource(R.drawable.dialog_box_sharp_angle4);
                            ((PartnerView) owner).contentText.setTextColor(Color.WHITE);

                            // Pink bubble: a 19 by 18 dp pointer, a 48 dp container, a 41 dp top
                            // margin, and even 12 dp side insets.
                            RelativeLayout.LayoutParams layoutParamsSharpAngle4 =
                                    (RelativeLayout.LayoutParams) ((PartnerView) owner).sharpAngle.getLayoutParams();
                            layoutParamsSharpAngle4.width = DisplayUtils.dp2px(19f, mContext);
                            layoutParamsSharpAngle4.height = DisplayUtils.dp2px(18f, mContext);

                            ((PartnerView) owner).container.getLayoutParams().height =
                                    DisplayUtils.dp2px(48f, mContext);

                            RelativeLayout.LayoutParams layoutParamsPartnerImg4 =
                                    (RelativeLayout.LayoutParams) ((PartnerView) owner).bubbleLayout.getLayoutParams();
                            layoutParamsPartnerImg4.setMargins(0,
                                    DisplayUtils.dp2px(41f, mContext), 0, 0);

                            RelativeLayout.LayoutParams layoutParamsContentText4 =
                                    (RelativeLayout.LayoutParams) ((PartnerView) owner).contentText.getLayoutParams();
                            layoutParamsContentText4.setMargins(DisplayUtils.dp2px(12f, mContext),
                                    DisplayUtils.dp2px(13f, mContext), DisplayUtils.dp2px(12f, mContext), 0);
                            break;
                        case "Star":
                            ((PartnerView) owner).container.setBackgroundResource(R.drawable.dialog_box_background5);
                            ((PartnerView) owner).sharpAngle.setImageResource(R.drawable.dialog_box_sharp_angle5);
                            ((PartnerView) owner).contentText.setTextColor(Color.WHITE);

                            // Star: an 18 by 13 dp pointer, a 58 dp container, a 50 dp top margin,
                            // and text 17 dp from the top.
                            RelativeLayout.LayoutParams layoutParamsSharpAngle5 =
                                    (RelativeLayout.LayoutParams) ((PartnerView) owner).sharpAngle.getLayoutParams();
                            layoutParamsSharpAngle5.width = DisplayUtils.dp2px(18f, mContext);
                            layoutParamsSharpAngle5.height = DisplayUtils.dp2px(13f, mContext);

                            ((PartnerView) owner).container.getLayoutParams().height =
                                    DisplayUtils.dp2px(58f, mContext);

                            RelativeLayout.LayoutParams layoutParamsPartnerImg5 =
                                    (RelativeLayout.LayoutParams) ((PartnerView) owner).bubbleLayout.getLayoutParams();
                            layoutParamsPartnerImg5.setMargins(0,
                                    DisplayUtils.dp2px(50f, mContext), 0, 0);

                            RelativeLayout.LayoutParams layoutParamsContentText5 =
                                    (RelativeLayout.LayoutParams) ((PartnerView) owner).contentText.getLayoutParams();
                            layoutParamsContentText5.setMargins(DisplayUtils.dp2px(12f, mContext),
                                    DisplayUtils.dp2px(17f, mContext), DisplayUtils.dp2px(20f, mContext), 0);
                            break;
                        case "Hard candy":
                            ((PartnerView) owner).container.setBackgroundResource(R.drawable.dialog_box_background6);
                            ((PartnerView) owner).sharpAngle.setImageResource(R.drawable.dialog_box_sharp_angle6);
                            ((PartnerView) owner).contentText.setTextColor(Color.WHITE);

                            // Hard candy: a 20 by 22 dp pointer and a 46 dp container like the
                            // default, but a 40 dp top margin.
                            RelativeLayout.LayoutParams layoutParamsSharpAngle6 =
                                    (RelativeLayout.LayoutParams) ((PartnerView) owner).sharpAngle.getLayoutParams();
                            layoutParamsSharpAngle6.width = DisplayUtils.dp2px(20f, mContext);
                            layoutParamsSharpAngle6.height = DisplayUtils.dp2px(22f, mContext);

                            ((PartnerView) owner).container.getLayoutParams().height =
                                    DisplayUtils.dp2px(46f, mContext);

                            RelativeLayout.LayoutParams layoutParamsPartnerImg6 =
                                    (RelativeLayout.LayoutParams) ((PartnerView) owner).bubbleLayout.getLayoutParams();
                            layoutParamsPartnerImg6.setMargins(0,
                                    DisplayUtils.dp2px(40f, mContext), 0, 0);

                            RelativeLayout.LayoutParams layoutParamsContentText6 =
                                    (RelativeLayout.LayoutParams) ((PartnerView) owner).contentText.getLayoutParams();
                            layoutParamsContentText6.setMargins(DisplayUtils.dp2px(8f, mContext),
                                    DisplayUtils.dp2px(12f, mContext), DisplayUtils.dp2px(8f, mContext), 0);
                            break;
                        default:
                            ((PartnerView) owner).container.setBackgroundResource(R.drawable.dialog_box_background1);
                            ((PartnerView) owner).sharpAngle.setImageResource(R.drawable.dialog_box_sharp_angle1);
                            ((PartnerView) owner).contentText.setTextColor(Color.BLACK);

                            // Any other style name repeats the default values exactly.
                            RelativeLayout.LayoutParams defaultLayoutParamsSharpAngle =
                                    (RelativeLayout.LayoutParams) ((PartnerView) owner).sharpAngle.getLayoutParams();
                            defaultLayoutParamsSharpAngle.width = DisplayUtils.dp2px(14f, mContext);
                            defaultLayoutParamsSharpAngle.height = DisplayUtils.dp2px(14f, mContext);

                            ((PartnerView) owner).container.getLayoutParams().height =
                                    DisplayUtils.dp2px(46f, mContext);

                            RelativeLayout.LayoutParams defaultLayoutParamsPartnerImg =
                                    (RelativeLayout.LayoutParams) ((PartnerView) owner).bubbleLayout.getLayoutParams();
                            defaultLayoutParamsPartnerImg.setMargins(0,
                                    DisplayUtils.dp2px(43f, mContext), 0, 0);

                            RelativeLayout.LayoutParams defaultLayoutParamsContentText =
                                    (RelativeLayout.LayoutParams) ((PartnerView) owner).contentText.getLayoutParams();
                            defaultLayoutParamsContentText.setMargins(DisplayUtils.dp2px(8f, mContext),
                                    DisplayUtils.dp2px(12f, mContext), DisplayUtils.dp2px(8f, mContext), 0);
                            break;
                    }
                    return true;
                }
                // Every `what` from 1 to 4 returns true, and `what` 0 does only when messages
                // exist. Other values fall through to the final return false.
                break;
            }
            case 10: {
                // In-app preview of the partner. It handles the same five `what` codes as the
                // floating window but moves views instead of a window: bubbleOffset shifts
                // bubbleLayout within viewWidth, and offsetX shifts partnerLayout.
                Handler mHandler = ((PartnerViewPreview) owner).handler;
                Context mContext = ((PartnerViewPreview) owner).context;
                if (msg.what == 0) {
                    // Unlike the floating window, there is no working check and no
                    // lastWorkingTime. Any non-empty message list is shown and re-posted every 10
                    // seconds, and an empty list ends the loop through the final return false.
                    ArrayList<String> barrages = BarrageView.messages;
                    if (barrages.size() > 0) {
                        if (((PartnerViewPreview) owner).contentText != null) {
                            mHandler.removeMessages(2);
                            mHandler.removeMessages(3);
                            ((PartnerViewPreview) owner).partnerImage.setImageBitmap(((PartnerViewPreview) owner).standBitmap);
                            ((PartnerViewPreview) owner).contentText.setText(barrages.get(((PartnerViewPreview) owner).barrageIndex));
                        }
                        if (((PartnerViewPreview) owner).barrageIndex >= barrages.size() - 1) {
                            ((PartnerViewPreview) owner).barrageIndex = 0;
                        } else {
                            ((PartnerViewPreview) owner).barrageIndex++;
                        }
                        mHandler.sendEmptyMessageDelayed(0, 10 * 1000);
                        return true;
                    }
                } else if (msg.what == 1) {
                    // Same art selection by name as `what` 1 of the floating window, with the
                    // default set for any unknown name.
                    switch (((PartnerViewPreview) owner).partnerName) {
                        case "Ellie":
                            ((PartnerViewPreview) owner).partnerImage.setImageResource(R.drawable.elliestand);
                            ((PartnerViewPreview) owner).standBitmap = BitmapFactory.decodeResource(mContext.getResources(),
                                    R.drawable.elliestand);
                            ((PartnerViewPreview) owner).walkBitmap1 = BitmapFactory.decodeResource(mContext.getResources(),
                                    R.drawable.elliewalk1);
                            ((PartnerViewPreview) owner).walkBitmap2 = BitmapFactory.decodeResource(mContext.getResources(),
                                    R.drawable.elliewalk2);
                            break;
                        case "Tiramisu":
                            ((PartnerViewPreview) owner).partnerImage.setImageResource(R.drawable.tiramisusleep_left);
                            ((PartnerViewPreview) owner).standBitmap = BitmapFactory.decodeResource(mContext.getResources(),
                                    R.drawable.tiramisusleep_left);
                            ((PartnerViewPreview) owner).walkBitmap1 = BitmapFactory.decodeResource(mContext.getResources(),
                                    R.drawable.tiramisuwalk1);
                            ((PartnerViewPreview) owner).walkBitmap2 = BitmapFactory.decodeResource(mContext.getResources(),
                                    R.drawable.tiramisuwalk2);
                            break;
                        case "Oreo":
                            ((PartnerViewPreview) owner).partnerImage.setImageResource(R.drawable.oreotouch);
                            ((PartnerViewPreview) owner).standBitmap = BitmapFactory.decodeResource(mContext.getResources(),
                                    R.drawable.oreotouch);
                            ((PartnerViewPreview) owner).walkBitmap1 = BitmapFactory.decodeResource(mContext.getResources(),
                                    R.drawable.oreowalk1);
                            ((PartnerViewPreview) owner).walkBitmap2 = BitmapFactory.decodeResource(mContext.getResources(),
                                    R.drawable.oreowalk2);
                            break;
                        case "Pumpkin":
                            ((PartnerViewPreview) owner).partnerImage.setImageResource(R.drawable.pumpkineat_left);
                            ((PartnerViewPreview) owner).standBitmap = BitmapFactory.decodeResource(mContext.getResources(),
                                    R.drawable.pumpkineat_left);
                            ((PartnerViewPreview) owner).walkBitmap1 = BitmapFactory.decodeResource(mContext.getResources(),
                                    R.drawable.pumpkinwalk1);
                            ((PartnerViewPreview) owner).walkBitmap2 = BitmapFactory.decodeResource(mContext.getResources(),
                                    R.drawable.pumpkinwalk2);
                            break;
                        default:
                            ((PartnerViewPreview) owner).partnerImage.setImageResource(R.drawable.petesit);
                            ((PartnerViewPreview) owner).standBitmap = BitmapFactory.decodeResource(mContext.getResources(),
                                    R.drawable.petesit);
                            ((PartnerViewPreview) owner).walkBitmap1 = BitmapFactory.decodeResource(mContext.getResources(),
                                    R.drawable.petewalk1);
                            ((PartnerViewPreview) owner).walkBitmap2 = BitmapFactory.decodeResource(mContext.getResources(),
                                    R.drawable.petewalk2);
                            break;
                    }
                    return true;
                } else if (msg.what == 2) {
                    // While moving, the bubble slides 1 px per tick between 0 and viewWidth minus
                    // bubbleWidth. With viewWidth 600 and bubbleWidth 200 it stops at 400 going
                    // right.
                    if (((PartnerViewPreview) owner).moving) {
                        if (((PartnerViewPreview) owner).movingRight) {
                            if (((PartnerViewPreview) owner).bubbleOffset + ((PartnerViewPreview) owner).bubbleWidth > (((PartnerViewPreview) owner).viewWidth - 1)) {
                                ((PartnerViewPreview) owner).bubbleOffset = ((PartnerViewPreview) owner).viewWidth - ((PartnerViewPreview) owner).bubbleWidth;
                                ((PartnerViewPreview) owner).moving = false;
                            } else {
                                ((PartnerViewPreview) owner).bubbleOffset++;
                            }
                        } else {
                            if (((PartnerViewPreview) owner).bubbleOffset < 1) {
                                ((PartnerViewPreview) owner).bubbleOffset = 0;
                                ((PartnerViewPreview) owner).moving = false;
                            } else {
                                ((PartnerViewPreview) owner).bubbleOffset--;
                            }
                        }
                        ((PartnerViewPreview) owner).bubbleLayout.setTranslationX(((PartnerViewPreview) owner).bubbleOffset);
                    }
                    // The partner keeps stepping in its walking direction while the bubble moves,
                    // so the two travel together. Once the bubble stops, the partner walks within
                    // the bubble's span, from bubbleOffset to bubbleOffset plus bubbleWidth.
                    if (((PartnerViewPreview) owner).moving) {
                        if (((PartnerViewPreview) owner).walkingRight) {
                            ((PartnerViewPreview) owner).offsetX++;
                        } else {
                            ((PartnerViewPreview) owner).offsetX--;
                        }
                        ((PartnerViewPreview) owner).partnerLayout.setTranslationX(((PartnerViewPreview) owner).offsetX);
                    } else {
                        // The turn rules match the floating window but use the bubble's edges. At
                        // the right edge the partner either turns or starts the bubble moving
                        // right; at bubbleOffset it either starts the bubble moving left or turns
                        // right with a mirrored image.
                        if (((PartnerViewPreview) owner).walkingRight) {
                            ((PartnerViewPreview) owner).offsetX++;
                            if ((((PartnerViewPreview) owner).offsetX + ((PartnerViewPreview) owner).imageWidth) >=
                                    (((PartnerViewPreview) owner).bubbleOffset + ((PartnerViewPreview) owner).bubbleWidth)) {
                                if (((PartnerViewPreview) owner).movingRight) {
                                    ((PartnerViewPreview) owner).walkingRight = false;
                                    ((PartnerViewPreview) owner).partnerImage.setScaleX(1);
                                } else {
                                    ((PartnerViewPreview) owner).moving = true;
                                    ((PartnerViewPreview) owner).movingRight = true;
                                }
                            }
                            ((PartnerViewPreview) owner).partnerLayout.setTranslationX(((PartnerViewPreview) owner).offsetX);
                        } else {
                            ((PartnerViewPreview) owner).offsetX--;
                            if (((PartnerViewPreview) owner).offsetX <= ((PartnerViewPreview) owner).bubbleOffset) {
                                if (((PartnerViewPreview) owner).movingRight) {
                                    ((PartnerViewPreview) owner).moving = true;
                                    ((PartnerViewPreview) owner).movingRight = false;
                                } else {
                                    ((PartnerViewPreview) owner).walkingRight = true;
                                    ((PartnerViewPreview) owner).partnerImage.setScaleX(-1);
                                }
                            }
                            ((PartnerViewPreview) owner).partnerLayout.setTranslationX(((PartnerViewPreview) owner).offsetX);
                        }
                    }

                    // The pointer side compares the partner's centre with the bubble's centre
                    // instead of the view's. With bubbleOffset 100, bubbleWidth 200, imageWidth 60
                    // and offsetX 120, 150 < 200 puts the pointer at the end.
                    if (((PartnerViewPreview) owner).offsetX + ((PartnerViewPreview) owner).imageWidth / 2.0F < ((PartnerViewPreview) owner).bubbleOffset + ((PartnerViewPreview) owner).bubbleWidth / 2.0F) {
                        ((PartnerViewPreview) owner).sharpAngle.setScaleX(-1);
                        RelativeLayout.LayoutParams p =
                                (RelativeLayout.LayoutParams) ((PartnerViewPreview) owner).sharpAngle.getLayoutParams();
                        p.removeRule(RelativeLayout.ALIGN_PARENT_START);
                        p.addRule(RelativeLayout.ALIGN_PARENT_END);
                        ((PartnerViewPreview) owner).sharpAngle.setLayoutParams(p);
                    } else {
                        ((PartnerViewPreview) owner).sharpAngle.setScaleX(1);
                        RelativeLayout.LayoutParams p =
                                (RelativeLayout.LayoutParams) ((PartnerViewPreview) owner).sharpAngle.getLayoutParams();
                        p.removeRule(RelativeLayout.ALIGN_PARENT_END);
                        p.addRule(RelativeLayout.ALIGN_PARENT_START);
                        ((PartnerViewPreview) owner).sharpAngle.setLayoutParams(p);
                    }

                    // The tick is re-posted every 10 ms, like the floating window's.
                    mHandler.sendEmptyMessageDelayed(2, 10);
                    return true;
                } else if (msg.what == 3) {
                    // Same two-frame walk every 500 ms as the floating window.
                    if (((PartnerViewPreview) owner).frame == 1) {
                        ((PartnerViewPreview) owner).partnerImage.setImageBitmap(((PartnerViewPreview) owner).walkBitmap1);
                        ((PartnerViewPreview) owner).frame = 2;
                    } else {
                        ((PartnerViewPreview) owner).partnerImage.setImageBitmap(((PartnerViewPreview) owner).walkBitmap2);
                        ((PartnerViewPreview) owner).frame = 1;
                    }
                    mHandler.sendEmptyMessageDelayed(3, 500);
                    return true;
                } else if (msg.what == 4) {
                    // Preview bubble styles put the background on bubbleLayout and the top margin
                    // on partnerLayout. The text's top inset is 2 dp larger than the floating
                    // window's in every style except "Cat".
                    switch (((PartnerViewPreview) owner).bubbleName) {
                        case "Default":
                            ((PartnerViewPreview) owner).bubbleLayout.setBackgroundResource(R.drawable.dialog_box_background1);
                            ((PartnerViewPreview) owner).sharpAngle.setImageResource(R.drawable.dialog_box_sharp_angle1);
                            ((PartnerViewPreview) owner).contentText.setTextColor(Color.BLACK);

                            RelativeLayout.LayoutParams layoutParamsSharpAngle =
                                    (RelativeLayout.LayoutParams) ((PartnerViewPreview) owner).sharpAngle.getLayoutParams();
                            layoutParamsSharpAngle.width = DisplayUtils.dp2px(14f, mContext);
                            layoutParamsSharpAngle.height = DisplayUtils.dp2px(14f, mContext);

                            ((PartnerViewPreview) owner).bubbleLayout.getLayoutParams().height =
                                    DisplayUtils.dp2px(46f, mContext);

                            RelativeLayout.LayoutParams layoutParamsPartnerImg =
                                    (RelativeLayout.LayoutParams) ((PartnerViewPreview) owner).partnerLayout.getLayoutParams();
                            layoutParamsPartnerImg.setMargins(0,
                                    DisplayUtils.dp2px(43f, mContext), 0, 0);

                            RelativeLayout.LayoutParams layoutParamsContentText =
                                    (RelativeLayout.LayoutParams) ((PartnerViewPreview) owner).contentText.getLayoutParams();
                            layoutParamsContentText.setMargins(DisplayUtils.dp2px(8f, mContext),
                                    DisplayUtils.dp2px(14f, mContext), DisplayUtils.dp2px(8f, mContext), 0);
                            break;
                        case "Cyan line":
                            ((PartnerViewPreview) owner).bubbleLayout.setBackgroundResource(R.drawable.dialog_box_background2);
                            ((PartnerViewPreview) owner).sharpAngle.setImageResource(R.drawable.dialog_box_sharp_angle2);
                            ((PartnerViewPreview) owner).contentText.setTextColor(Color.parseColor("#283CB1"));

                            RelativeLayout.LayoutParams layoutParamsSharpAngle2 =
                                    (RelativeLayout.LayoutParams) ((PartnerViewPreview) owner).sharpAngle.getLayoutParams();
                            layoutParamsSharpAngle2.width = DisplayUtils.dp2px(22f, mContext);
                            layoutParamsSharpAngle2.height = DisplayUtils.dp2px(18f, mContext);

                            ((PartnerViewPreview) owner).bubbleLayout.getLayoutParams().height =
                                    DisplayUtils.dp2px(52f, mContext);

                            RelativeLayout.LayoutParams layoutParamsPartnerImg2 =
                                    (RelativeLayout.LayoutParams) ((PartnerViewPreview) owner).partnerLayout.getLayoutParams();
                            layoutParamsPartnerImg2.setMargins(0,
                                    DisplayUtils.dp2px(43f, mContext), 0, 0);

                            RelativeLayout.LayoutParams layoutParamsContentText2 =
                                    (RelativeLayout.LayoutParams) ((PartnerViewPreview) owner).contentText.getLayoutParams();
                            layoutParamsContentText2.setMargins(DisplayUtils.dp2px(14f, mContext),
                                    DisplayUtils.dp2px(14f, mContext), DisplayUtils.dp2px(10f, mContext), 0);
                            break;
                        case "Cat":
                            ((PartnerViewPreview) owner).bubbleLayout.setBackgroundResource(R.drawable.dialog_box_background3);
                            ((PartnerViewPreview) owner).sharpAngle.setImageResource(R.drawable.dialog_box_sharp_angle3);
                            ((PartnerViewPreview) owner).contentText.setTextColor(Color.BLACK);

                            RelativeLayout.LayoutParams layoutParamsSharpAngle3 =
                                    (RelativeLayout.LayoutParams) ((PartnerViewPreview) owner).sharpAngle.getLayoutParams();
                            layoutParamsSharpAngle3.width = DisplayUtils.dp2px(20f, mContext);
                            layoutParamsSharpAngle3.height = DisplayUtils.dp2px(20f, mContext);

                            ((PartnerViewPreview) owner).bubbleLayout.getLayoutParams().height =
                                    DisplayUtils.dp2px(68f, mContext);

                            RelativeLayout.LayoutParams layoutParamsPartnerImg3 =
                                    (RelativeLayout.LayoutParams) ((PartnerViewPreview) owner).partnerLayout.getLayoutParams();
                            layoutParamsPartnerImg3.setMargins(0,
                                    DisplayUtils.dp2px(65f, mContext), 0, 0);

                            RelativeLayout.LayoutParams layoutParamsContentText3 =
                                    (RelativeLayout.LayoutParams) ((PartnerViewPreview) owner).contentText.getLayoutParams();
                            layoutParamsContentText3.setMargins(DisplayUtils.dp2px(8f, mContext),
                                    DisplayUtils.dp2px(34f, mContext), DisplayUtils.dp2px(20f, mContext), 0);
                            break;
                        case "Pink bubble":
                            ((PartnerViewPreview) owner).bubbleLayout.setBackgroundResource(R.drawable.dialog_box_background4);
                            ((PartnerViewPreview) owner).sharpAngle.setImageResource(R.drawable.dialog_box_sharp_angle4);
                            ((PartnerViewPreview) owner).contentText.setTextColor(Color.WHITE);

                            RelativeLayout.LayoutParams layoutParamsSharpAngle4 =
                                    (RelativeLayout.LayoutParams) ((PartnerViewPreview) owner).sharpAngle.getLayoutParams();
                            layoutParamsSharpAngle4.width = DisplayUtils.dp2px(19f, mContext);
                            layoutParamsSharpAngle4.height = DisplayUtils.dp2px(18f, mContext);

                            ((PartnerViewPreview) owner).bubbleLayout.getLayoutParams().height =
                                    DisplayUtils.dp2px(48f, mContext);

                            RelativeLayout.LayoutParams layoutParamsPartnerImg4 =
                                    (RelativeLayout.LayoutParams) ((PartnerViewPreview) owner).partnerLayout.getLayoutParams();
                            layoutParamsPartnerImg4.setMargins(0,
                                    DisplayUtils.dp2px(41f, mContext), 0, 0);

                            RelativeLayout.LayoutParams layoutParamsContentText4 =
                                    (RelativeLayout.LayoutParams) ((PartnerViewPreview) owner).contentText.getLayoutParams();
                            layoutParamsContentText4.setMargins(DisplayUtils.dp2px(12f, mContext),
                                    DisplayUtils.dp2px(15f, mContext), DisplayUtils.dp2px(12f, mContext), 0);
                            break;
                        case "Star":
                            ((PartnerViewPreview) owner).bubbleLayout.setBackgroundResource(R.drawable.dialog_box_background5);
                            ((PartnerViewPreview) owner).sharpAngle.setImageResource(R.drawable.dialog_box_sharp_angle5);
                            ((PartnerViewPreview) owner).contentText.setTextColor(Color.WHITE);

                            RelativeLayout.LayoutParams layoutParamsSharpAngle5 =
                                    (RelativeLayout.LayoutParams) ((PartnerViewPreview) owner).sharpAngle.getLayoutParams();
                            layoutParamsSharpAngle5.width = DisplayUtils.dp2px(18f, mContext);
                            layoutParamsSharpAngle5.height = DisplayUtils.dp2px(13f, mContext);

                            ((PartnerViewPreview) owner).bubbleLayout.getLayoutParams().height =
                                    DisplayUtils.dp2px(58f, mContext);

                            RelativeLayout.LayoutParams layoutParamsPartnerImg5 =
                                    (RelativeLayout.LayoutParams) ((PartnerViewPreview) owner).partnerLayout.getLayoutParams();
                            layoutParamsPartnerImg5.setMargins(0,
                                    DisplayUtils.dp2px(50f, mContext), 0, 0);

                            RelativeLayout.LayoutParams layoutParamsContentText5 =
                                    (RelativeLayout.LayoutParams) ((PartnerViewPreview) owner).contentText.getLayoutParams();
                            layoutParamsContentText5.setMargins(DisplayUtils.dp2px(12f, mContext),
                                    DisplayUtils.dp2px(19f, mContext), DisplayUtils.dp2px(20f, mContext), 0);
                            break;
                        case "Hard candy":
                            ((PartnerViewPreview) owner).bubbleLayout.setBackgroundResource(R.drawable.dialog_box_background6);
                            ((PartnerViewPreview) owner).sharpAngle.setImageResource(R.drawable.dialog_box_sharp_angle6);
                            ((PartnerViewPreview) owner).contentText.setTextColor(Color.WHITE);

                            RelativeLayout.LayoutParams layoutParamsSharpAngle6 =
                                    (RelativeLayout.LayoutParams) ((PartnerViewPreview) owner).sharpAngle.getLayoutParams();
                            layoutParamsSharpAngle6.width = DisplayUtils.dp2px(20f, mContext);
                            layoutParamsSharpAngle6.height = DisplayUtils.dp2px(22f, mContext);

                            ((PartnerViewPreview) owner).bubbleLayout.getLayoutParams().height =
                                    DisplayUtils.dp2px(46f, mContext);

                            RelativeLayout.LayoutParams layoutParamsPartnerImg6 =
                                    (RelativeLayout.LayoutParams) ((PartnerViewPreview) owner).partnerLayout.getLayoutParams();
                            layoutParamsPartnerImg6.setMargins(0,
                                    DisplayUtils.dp2px(40f, mContext), 0, 0);

                            RelativeLayout.LayoutParams layoutParamsContentText6 =
                                    (RelativeLayout.LayoutParams) ((PartnerViewPreview) owner).contentText.getLayoutParams();
                            layoutParamsContentText6.setMargins(DisplayUtils.dp2px(8f, mContext),
                                    DisplayUtils.dp2px(14f, mContext), DisplayUtils.dp2px(8f, mContext), 0);
                            break;
                        default:
                            ((PartnerViewPreview) owner).bubbleLayout.setBackgroundResource(R.drawable.dialog_box_background1);
                            ((PartnerViewPreview) owner).sharpAngle.setImageResource(R.drawable.dialog_box_sharp_angle1);
                            ((PartnerViewPreview) owner).contentText.setTextColor(Color.BLACK);

                            RelativeLayout.LayoutParams defaultLayoutParamsSharpAngle =
                                    (RelativeLayout.LayoutParams) ((PartnerViewPreview) owner).sharpAngle.getLayoutParams();
                            defaultLayoutParamsSharpAngle.width = DisplayUtils.dp2px(14f, mContext);
                            defaultLayoutParamsSharpAngle.height = DisplayUtils.dp2px(14f, mContext);

                            ((PartnerViewPreview) owner).bubbleLayout.getLayoutParams().height =
                                    DisplayUtils.dp2px(46f, mContext);

                            RelativeLayout.LayoutParams defaultLayoutParamsPartnerImg =
                                    (RelativeLayout.LayoutParams) ((PartnerViewPreview) owner).partnerLayout.getLayoutParams();
                            defaultLayoutParamsPartnerImg.setMargins(0,
                                    DisplayUtils.dp2px(43f, mContext), 0, 0);

                            RelativeLayout.LayoutParams defaultLayoutParamsContentText =
                                    (RelativeLayout.LayoutParams) ((PartnerViewPreview) owner).contentText.getLayoutParams();
                            defaultLayoutParamsContentText.setMargins(DisplayUtils.dp2px(8f, mContext),
                                    DisplayUtils.dp2px(14f, mContext), DisplayUtils.dp2px(8f, mContext), 0);
                            break;
                    }
                    return true;
                }
                // The preview's return values follow the same pattern as the floating window's.
                break;
            }
            case 11: {
                // Quote screen: each page fragment held by pagerAdapter gets its own thread
                // running TaskRunnable3 with code 2. The fragments list is cast to ArrayList and
                // each entry to QuoteListFragment. A null adapter starts nothing, and the message
                // is reported handled either way.
                if (((QuoteActivity) owner).pagerAdapter != null) {
                    for (int i = 0; i < ((ArrayList) ((QuoteActivity) owner).pagerAdapter.fragments).size(); i++) {
                        QuoteListFragment list =
                                (QuoteListFragment) ((ArrayList) ((QuoteActivity) owner).pagerAdapter.fragments).get(i);
                        TaskRunnable3 t = new TaskRunnable3(list, 2);
                        new Thread(t).start();
                    }
                }
                return true;
            }
            case 12: {
                // The list refreshes when it has quotes, or when its category is the first of
                // QUOTE_CATEGORIES, which refreshes even while empty. Otherwise the loading bar
                // stays visible.
                if (((QuoteListFragment) owner).adapter != null && (((QuoteListFragment) owner).quotes.size() > 0 || TextUtils.equals(((QuoteListFragment) owner).category, QuoteActivity.QUOTE_CATEGORIES[0]))) {
                    ((QuoteListFragment) owner).adapter.notifyDataSetChanged();
                    ((QuoteListFragment) owner).loadingBar.setVisibility(View.GONE);
                }
                return true;
            }
            case 13: {
                Bundle bundle = msg.getData();
                // The target widget id comes from the message Bundle under "widget_id", with
                // INVALID_APPWIDGET_ID when the key is absent.
                int widgetId = bundle.getInt("widget_id", AppWidgetManager.INVALID_APPWIDGET_ID);
                RemoteViews views = new RemoteViews(((QuoteWidget) owner).context.getPackageName(),
                        R.layout.quote_widget_layout);
                // The stored colour is an index into WidgetActivity.widgetBackgrounds and must be within
                // its range.
                int currentColor = ((QuoteWidget) owner).preferences.getInt("background_color", 0);
                views.setImageViewResource(R.id.quote_background,
                        WidgetActivity.widgetBackgrounds[currentColor]);

                // Without a quote, content, author and collect icon keep the layout's defaults,
                // while the click intents below are still attached.
                if (((QuoteWidget) owner).quote != null) {
                    views.setTextViewText(R.id.content, ((QuoteWidget) owner).quote.getContent());
                    views.setTextViewText(R.id.author, ((QuoteWidget) owner).quote.getAuthor());
                    if (((QuoteWidget) owner).quote.getCollected()) {
                        views.setImageViewResource(R.id.collected, R.drawable.bg_booked_exercisesword);
                    } else {
                        views.setImageViewResource(R.id.collected, R.drawable.bg_book_exercisesword);
                    }
                }

                // The collect button sends a broadcast with action "collect_quote" back to
                // QuoteWidget, with request code 0.
                Intent collectedIntent =
                        new Intent(((QuoteWidget) owner).context, QuoteWidget.class);
                collectedIntent.setAction("collect_quote");
                // FLAG_IMMUTABLE states the mutability that newer Android releases require for
                // every PendingIntent, and FLAG_UPDATE_CURRENT replaces the extras of a matching
                // PendingIntent that already exists.
                PendingIntent collectedPendingIntent = PendingIntent.getBroadcast(((QuoteWidget) owner).context, 0,
                        collectedIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                views.setOnClickPendingIntent(R.id.collected, collectedPendingIntent);

                Intent intent = new Intent(((QuoteWidget) owner).context, WidgetActivity.class);
                // The action includes the widget id because PendingIntent matching compares
                // actions but ignores extras. With the shared request code 1000, widgets with
                // different ids therefore get separate PendingIntents instead of overwriting each
                // other's extras.
                intent.setAction("Update_action_" + widgetId);
                // The settings screen receives the id, the widget type, the replace time
                // defaulting to "30min", and the colour index.
                intent.putExtra("widget_id", widgetId);
                intent.putExtra("widget_type", "quote");
                intent.putExtra("quote_replace_time", ((QuoteWidget) owner).preferences.getString("quote_replace_time", "30min"));
                intent.putExtra("background_color", currentColor);
                PendingIntent pendingIntent = PendingIntent.getActivity(((QuoteWidget) owner).context, 1000, intent,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                views.setOnClickPendingIntent(R.id.widget, pendingIntent);

                ((QuoteWidget) owner).appWidgetManager.updateAppWidget(widgetId, views);
                return true;
            }
            case 14: {
                switch (msg.what) {
                    // Record dialog: `what` 0 and any value other than 1 change nothing. `what` 1
                    // shows the remark in a fixed colour, and every path reports false.
                    case 0:
                        return false;
                    case 1:
                        ((RecordDialog) owner).remarks.setTextColor(Color.parseColor("#FFB14D"));
                        int score = 0; // the dialog keeps no score; the text below shows 0
                        String successScoreText = String.format(((RecordDialog) owner).getContext().getString(R.string.comment_one), Math.round(0.0));
                        ((RecordDialog) owner).remarks.setText(successScoreText);
                        ((RecordDialog) owner).remarks.setVisibility(View.VISIBLE);
                        break;
                }
                return false;
            }
            case 15:
                return handleHomeMessage(msg);
            case 16:
                // Was material SnackbarManager's timeout callback (cancel the current record); no app code builds this type.
                return false;
            case 17: {
                // Word table. It needs `what` 1 and the word list, and then builds all three lists
                // and shows the content.
                if (msg.what == 1) {
                    // Runs only with `what` 1 and a non-null wordList. The toolbar gets a
                    // WordTableAdapter with code 1 and the body one with code 0, while wordList
                    // gets an IndexedAdapter with code 6.
                    if (((WordTableFragment) owner).wordList != null) {
                        WordTableAdapter adapter = new WordTableAdapter((WordTableFragment) owner, 1);
                        ((WordTableFragment) owner).toolbarRecycler.setAdapter(adapter);
                        ((WordTableFragment) owner).topLayout.setVisibility(View.VISIBLE);
                        ((WordTableFragment) owner).loadingProgress.setVisibility(View.GONE);
                        IndexedAdapter adapterLl =
                                new IndexedAdapter((WordTableFragment) owner, 6);
                        ((WordTableFragment) owner).wordList.setAdapter(adapterLl);

                        WordTableAdapter adapter2 = new WordTableAdapter((WordTableFragment) owner, 0);
                        // contentRecycler may be null, and then only the toolbar and wordList
                        // adapters are set.
                        if (((WordTableFragment) owner).contentRecycler != null) {
                            ((WordTableFragment) owner).contentRecycler.setAdapter(adapter2);
                        }

                        // Under an Arabic locale, a follow-up task is posted on contentScroll 500
                        // ms later.
                        if (((WordTableFragment) owner).getResources().getConfiguration().locale.getLanguage().equals("ar")) {
                            ((WordTableFragment) owner).contentScroll.postDelayed(new TaskRunnable3(this, 18), 500);
                        }
                    }
                }
                break;
            }
            case 18: {
                Bundle b = msg.getData();
                // Receiver-side refresh of one quote widget. It shows the same background, text
                // and collect icon as the widget provider's branch, but quote must be non-null
                // here, the colour index defaults to 0, and these views get no click intents.
                int wId = b.getInt("widget_id", AppWidgetManager.INVALID_APPWIDGET_ID);
                RemoteViews v = new RemoteViews(((UpdateQuoteWidgetReceiver) owner).context.getPackageName(),
                        R.layout.quote_widget_layout);
                int appWidgetBGColor = ((UpdateQuoteWidgetReceiver) owner).preferences.getInt("background_color", 0);
                v.setImageViewResource(R.id.quote_background,
                        WidgetActivity.widgetBackgrounds[appWidgetBGColor]);
                v.setTextViewText(R.id.content, ((UpdateQuoteWidgetReceiver) owner).quote.getContent());
                v.setTextViewText(R.id.author, ((UpdateQuoteWidgetReceiver) owner).quote.getAuthor());
                if (((UpdateQuoteWidgetReceiver) owner).quote.getCollected()) {
                    v.setImageViewResource(R.id.collected, R.drawable.bg_booked_exercisesword);
                } else {
                    v.setImageViewResource(R.id.collected, R.drawable.bg_book_exercisesword);
                }
                ((UpdateQuoteWidgetReceiver) owner).appWidgetManager.updateAppWidget(wId, v);
                return true;
            }
            case 19: {
                WidgetActivity activity = (WidgetActivity) owner;
                // `what` 0 only refreshes the list. Every `what` value returns true.
                if (msg.what == 0) {
                    activity.wordListAdapter.notifyDataSetChanged();
                } else if (msg.what == 1) {
                    // `what` 1 pushes the chosen settings to the widget, using the activity's own
                    // widgetId, backgroundColor and quoteReplaceTime instead of stored
                    // preferences. quote must be non-null and the colour index in range.
                    AppWidgetManager widgetManager = AppWidgetManager.getInstance((WidgetActivity) owner);
                    AlarmManager quoteAlarms =
                            (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
                    RemoteViews quoteWidgetView = new RemoteViews(activity.getPackageName(), R.layout.quote_widget_layout);
                    quoteWidgetView.setImageViewResource(R.id.quote_background,
                            WidgetActivity.widgetBackgrounds[activity.backgroundColor]);
                    quoteWidgetView.setTextViewText(R.id.content, activity.quote.getContent());
                    quoteWidgetView.setTextViewText(R.id.author, activity.quote.getAuthor());

                    if (activity.quote.getCollected()) {
                        quoteWidgetView.setImageViewResource(R.id.collected, R.drawable.bg_booked_exercisesword);
                    } else {
                        quoteWidgetView.setImageViewResource(R.id.collected, R.drawable.bg_book_exercisesword);
                    }

                    // Same intents as the provider's branch: a collect broadcast with request code
                    // 0, and a per-widget action for the settings screen with request code 1000.
                    Intent collectedIntent =
                            new Intent(activity, QuoteWidget.class);
                    collectedIntent.setAction("collect_quote");
                    PendingIntent collectedPendingIntent = PendingIntent.getBroadcast(activity, 0,
                            collectedIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    quoteWidgetView.setOnClickPendingIntent(R.id.collected, collectedPendingIntent);

                    Intent intent = new Intent(activity, WidgetActivity.class);
                    intent.setAction("Update_action_" + activity.widgetId);
                    intent.putExtra("widget_id", activity.widgetId);
                    intent.putExtra("widget_type", "quote");
                    intent.putExtra("background_color", activity.backgroundColor);
                    intent.putExtra("quote_replace_time", activity.quoteReplaceTime);
                    PendingIntent pendingIntent = PendingIntent.getActivity(activity, 1000, intent,
                            PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    quoteWidgetView.setOnClickPendingIntent(R.id.widget, pendingIntent);

                    widgetManager.updateAppWidget(activity.widgetId, quoteWidgetView);

                    Log.d("测试", "changeWidget2: " + activity.widgetId + " " + Arrays.toString(widgetManager.getAppWidgetIds(new ComponentName(activity,
                            QuoteWidget.class))));

                    // The update broadcast targets UpdateQuoteWidgetReceiver with action
                    // "update_quote_widget" and request code 0. Any alarm for a matching
                    // PendingIntent is cancelled before the new repeating one is set.
                    Intent updateIntent =
                            new Intent(activity, UpdateQuoteWidgetReceiver.class);
                    updateIntent.setAction("update_quote_widget");
                    PendingIntent updatePendingIntent = PendingIntent.getBroadcast(activity, 0,
                            updateIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    quoteAlarms.cancel(updatePendingIntent);
                    // ELAPSED_REALTIME counts from boot and does not wake the device, so a
                    // broadcast that falls due during sleep waits until the device is awake. The
                    // first one fires one interval from now and then repeats every interval; with
                    // 1800000 ms that is 30 minutes after this call and every 30 minutes after.
                    quoteAlarms.setRepeating(AlarmManager.ELAPSED_REALTIME,
                            SystemClock.elapsedRealtime() + activity.replaceIntervalMillis,
                            activity.replaceIntervalMillis,
                            updatePendingIntent);

                    // A TaskThread with code 2 starts after the widget and the alarm are in place.
                    new TaskThread(activity, 2).start();
                }
                return true;
            }
            case 20: {
                ((WordBubbleDialog) owner).starred = true;
                // Marks the bubble's word as starred and loads the starred drawable into
                // views.local, which must be an ImageView. The message is reported unhandled.
                Glide.with(((WordBubbleDialog) owner).context)
                        .load(R.drawable.bg_booked_exercisesword)
                        .into((ImageView) ((WordBubbleDialog) owner).views.local);
                return false;
            }
            case 21: {
                RecyclerView.Adapter adapterWordExercise = ((WordExerciseFragment) owner).optionAdapter;
                if (adapterWordExercise != null) {
                    // arg1 carries the adapter position of the option to redraw, so only that row
                    // rebinds. A null adapter skips the update.
                    adapterWordExercise.notifyItemChanged(msg.arg1);
                }
                return false;
            }
            case 22: {
                // Word detail page. Nothing runs while getContext() returns null. `what` 0 fills the page,
                // 1 to 4 set the star state, and 5 sets the level icon.
                WordFragment wordF = (WordFragment) owner;

                if (wordF.getContext() != null) {
                    if (msg.what == 0) {
                        // Word detail, `what` 0. A WordLoadTask with code 1 starts first and
                        // another with code 0 at the end of this branch, each on its own thread,
                        // so both run while the page is being filled.
                        final String e = wordF.localWord.getWord();
                        final Runnable getWord1 = new WordLoadTask(wordF, e, 1);
                        new Thread(getWord1).start();

                        // Extra data comes from the server only when sign is neither 1 nor 3 and
                        // the local word has no exchange data. Otherwise the tabs are built from
                        // local fields.
                        if (wordF.sign != 1 && wordF.sign != 3 && wordF.localWord.getExchange() == null) {
                            // Load the extra word data from the server
                            final String word = wordF.localWord.getWord();
                            if (wordF.isAdded() && wordF.getContext() != null) {
                                // The locale "zh" is sent as "zh-CN", and other locales go
                                // unchanged. The call is queued with enqueue, so ExpandCallback
                                // receives the result after this handler has returned.
                                String currentLocale = wordF.locale;
                                if (TextUtils.equals(currentLocale, "zh")) {
                                    currentLocale = "zh-CN";
                                }
                                String finalLanguage = currentLocale;
                                // The service is built from a Retrofit builder with an HTTP client
                                // from HttpClientFactory and a Gson converter. The "v1/word-extra"
                                // path, the word and the language go to getWordExtra.
                                WordApi wordService = (WordApi) AppUtils.createService(
                                        RetrofitBuilder.newBuilder("https://service.example/wordapp/").client(HttpClientFactory.create(wordF.getContext())).addConverterFactory(GsonConverterFactory.create()),
                                        WordApi.class);
                                wordService.getWordExtra("v1/word-extra", word, finalLanguage).enqueue(new ExpandCallback(wordF));
                            }
                        } else {
                            // The local word's fields are copied into a WordExpandBean and
                            // serialized with JsonParser.toJson, and every tab fragment gets that
                            // same text.
                            WordExpandBean mockData = new WordExpandBean();
                            WordExpandBean.DataEntity mockDataEntity =
                                    new WordExpandBean.DataEntity();
                            mockDataEntity.setAffix(wordF.localWord.getAffix());
                            mockDataEntity.setAffix2(wordF.localWord.getAffix2());
                            mockDataEntity.setAffix3(wordF.localWord.getAffix3());
                            mockDataEntity.setAffix_list(wordF.localWord.getAffix_list());
                            mockDataEntity.setAffix_wordlist(wordF.localWord.getAffix_wordlist());
                            mockDataEntity.setCombination(wordF.localWord.getCombination());
                            mockDataEntity.setAffix_wordlist2(wordF.localWord.getAffix_wordlist2());
                            mockDataEntity.setAffix_wordlist3(wordF.localWord.getAffix_wordlist3());
                            mockDataEntity.setDerive_wordlist(wordF.localWord.getDerive_wordlist());
                            mockDataEntity.setExample_list(wordF.localWord.getExample_list());
                            mockDataEntity.setExchange(wordF.localWord.getExchange());
                            mockDataEntity.setExplain(wordF.localWord.getExplain());
                            mockDataEntity.setId(wordF.localWord.getId());
                            mockDataEntity.setSentence_ky(wordF.localWord.getSentence_ky());
                            mockDataEntity.setDefinition(wordF.localWord.getDefinition());
                            mockDataEntity.setMeaning(wordF.localWord.getMeaning());
                            mockDataEntity.setMeaning2(wordF.localWord.getMeaning2());
                            mockDataEntity.setMeaning2_multi_tran(wordF.localWord.getMeaning2_multi_tran());
                            mockDataEntity.setMeaning3(wordF.localWord.getMeaning3());
                            mockDataEntity.setMeaning3_multi_tran(wordF.localWord.getMeaning3_multi_tran());
                            mockDataEntity.setMeaning_multi_tran(wordF.localWord.getMeaning_multi_tran());
                            mockDataEntity.setPhrase(wordF.localWord.getPhrase());
                            mockDataEntity.setSimilar(wordF.localWord.getSimilar());
                            mockDataEntity.setStructure(wordF.localWord.getStructure());
                            mockDataEntity.setSyllable(wordF.localWord.getSyllable());
                            mockDataEntity.setSyllable_meaning(wordF.localWord.getSyllable_meaning());
                            mockDataEntity.setSynonym(wordF.localWord.getSynonym());
                            mockData.setData(mockDataEntity);
                            String mockJsonData = JsonParser.toJson(mockData);

                            // expandFragments is cleared and refilled in tab order, with titles
                            // kept in step. The detail tab always comes first with kind 1; cognate
                            // with kind 0, derive with kind 2 and phonics with kind 3 follow only
                            // when their data exists.
                            ArrayList fragments = wordF.expandFragments;
                            fragments.clear();
                            ArrayList<String> titleList = new ArrayList<>();

                            // Definition Page Fragment
                            titleList.add(wordF.getString(R.string.detail));
                            wordF.tabLayout.addTab(wordF.getString(R.string.detail));
                            wordF.wordExpandFragment = WordExpandFragment.newInstance(mockJsonData,
                                    wordF.bookId, wordF.locale, wordF.localWord.getWord(), 1);
                            fragments.add(wordF.wordExpandFragment);

                            // Cognate Page Fragment
                            if (wordF.localWord.getAffix_wordlist() != null &&
                                    wordF.localWord.getAffix_wordlist().size() > 0 &&
                                    (wordF.localWord.getAffix() != null ||
                                            wordF.localWord.getAffix_list() != null)) {
                                // Cognates need a non-empty affix word list plus either an affix
                                // or an affix list.
                                titleList.add(wordF.getString(R.string.cognate));
                                // Extra tabs use addTab while MainActivity.isRunning is true and
                                // addPrimeTab otherwise. The detail tab always uses addTab.
                                if (MainActivity.isRunning) {
                                    wordF.tabLayout.addTab(wordF.getString(R.string.cognate));
                                } else {
                                    wordF.tabLayout.addPrimeTab(wordF.getString(R.string.cognate));
                                }
                                fragments.add(WordExpandFragment.newInstance(mockJsonData,
                                        wordF.bookId, wordF.locale, wordF.localWord.getWord(), 0));
                            }

                            // Derivative Page Fragment
                            if (wordF.localWord.getDerive_wordlist() != null &&
                                    wordF.localWord.getDerive_wordlist().size() > 0) {
                                titleList.add(wordF.getString(R.string.derive));
                                if (MainActivity.isRunning) {
                                    wordF.tabLayout.addTab(wordF.getString(R.string.derive));
                                } else {
                                    wordF.tabLayout.addPrimeTab(wordF.getString(R.string.derive));
                                }
                                fragments.add(WordExpandFragment.newInstance(mockJsonData,
                                        wordF.bookId, wordF.locale, wordF.localWord.getWord(), 2));
                            }

                            // Phonics Page Fragment
                            if (wordF.localWord.getSyllable_meaning() != null) {
                                titleList.add(wordF.getResources().getString(R.string.phonics));
                                if (MainActivity.isRunning) {
                                    wordF.tabLayout.addTab(wordF.getResources().getString(R.string.phonics));
                                } else {
                                    wordF.tabLayout.addPrimeTab(wordF.getResources().getString(R.string.phonics));
                                }
                                fragments.add(WordExpandFragment.newInstance(mockJsonData,
                                        wordF.bookId, wordF.locale, wordF.localWord.getWord(), 3));
                            }

                            // The detail fragment's sentencePlayer is set to a
                            // ResultDismissListener with code 6.
                            if (wordF.wordExpandFragment != null) {
                                wordF.wordExpandFragment.sentencePlayer = new ResultDismissListener(wordF, 6);
                            }

                            // With one page, the tab bar and its shadow are hidden and that page's
                            // firstSection flag is cleared.
                            if (fragments.size() <= 1) {
                                wordF.tabLayout.setVisibility(View.GONE);
                                wordF.tabLayoutShadow.setVisibility(View.GONE);
                                if (fragments.size() == 1) {
                                    ((WordExpandFragment) fragments.get(0)).firstSection = false;
                                }
                            }
                            // The pager gets a TabPagerAdapter over the child fragment manager
                            // with the collected titles. The page listener and setupWithViewPager
                            // keep pager and tabs in step.
                            wordF.expandViewPager.setAdapter(new TabPagerAdapter(wordF,
                                    wordF.getChildFragmentManager(), titleList, 2));
                            wordF.expandViewPager.addOnPageChangeListener(
                                    new TabLayout.TabLayoutOnPageChangeListener(wordF.tabLayout.getTabLayout()));
                            wordF.tabLayout.setupWithViewPager(wordF.expandViewPager);
                        }

                        // Meaning
                        if (wordF.localWord.getMulti_tran() == null && wordF.locale.equals("zh")) {
                            wordF.meaningText.setText(wordF.localWord.getTran());
                            wordF.localWordBook.setTran(wordF.localWord.getTran());
                        } else {
                            if (wordF.localWord.getMulti_tran() != null) {
                                for (int i = 0; i < wordF.localWord.getMulti_tran().size(); i++) {
                                    Multi_tranEntity multiTranEntity = (Multi_tranEntity) wordF.localWord.getMulti_tran().get(i);
                                    if (multiTranEntity.getCountry_code().contains(wordF.locale)) {
                                        wordF.localWordBook.setTran(multiTranEntity.getTran());
                                        if (wordF.locale.equals("en")) {
                                            // English meanings are turned into HTML block by
                                            // block, splitting on blank lines. A block whose first
                                            // line has no digit gets that line in grey, and its
                                            // other breaks become <br>; blocks after the first
                                            // start with <br>. "n.\nfruit\n\nv.\nto eat" becomes a
                                            // grey "n." then "fruit", a break, a grey "v." then
                                            // "to eat".
                                            String target = multiTranEntity.getTran();
                                            Pattern p = Pattern.compile("[0-9]");
                                            StringBuilder stringBuilder = new StringBuilder();
                                            String[] multiTrans = target.split("\n\n");
                                            for (int j = 0; j < multiTrans.length; j++) {
                                                String multiTran = multiTrans[j];
                                                Matcher m = p.matcher(multiTran.split("\n")[0]);
                                                // A first line that contains a digit keeps the
                                                // normal colour, and only its line breaks become
                                                // <br>.
                                                if (j == 0) {
                                                    if (m.find()) {
                                                        stringBuilder.append(multiTran.replace("\n", "<br>"));
                                                    } else {
                                                        stringBuilder.append("<font color=\"#959595\">").append(multiTran.replaceFirst("\n", "</font><br>").replace("\n", "<br>"));
                                                    }
                                                } else {
                                                    if (m.find()) {
                                                        stringBuilder.append("<br>").append(multiTran.replace("\n", "<br>"));
                                                    } else {
                                                        stringBuilder.append("<br><font color=\"#959595\">").append(multiTran.replaceFirst("\n", "</font><br>").replace("\n", "<br>"));
                                                    }
                                                }
                                            }
                                            wordF.meaningText.setText(Html.fromHtml(stringBuilder.toString()));
                                        } else {
                                            wordF.meaningText.setText(multiTranEntity.getTran());
                                        }
                                        break;
                                    }
                                }
                            }
                            if (wordF.meaningText.getText().equals("")) {
                                wordF.meaningText.setVisibility(View.GONE);
                            }
                        }

                        // Hide the frequency stars when the word has no Collins level
                        if (wordF.localWord.getCollins() == null) {
                            // The stars fill from one up to the level, so "3" checks the first
                            // three buttons. A value outside "1" to "5" checks none but leaves the
                            // layout visible.
                            wordF.frequencyLayout.setVisibility(View.GONE);
                        } else {
                            switch (wordF.localWord.getCollins()) {
                                case "1":
                                    wordF.frequencyOneButton.setChecked(true);
                                    break;
                                case "2":
                                    wordF.frequencyTwoButton.setChecked(true);
                                    wordF.frequencyOneButton.setChecked(true);
                                    break;
                                case "3":
                                    wordF.frequencyThreeButton.setChecked(true);
                                    wordF.frequencyTwoButton.setChecked(true);
                                    wordF.frequencyOneButton.setChecked(true);
                                    break;
                                case "4":
                                    wordF.frequencyFourButton.setChecked(true);
                                    wordF.frequencyThreeButton.setChecked(true);
                                    wordF.frequencyTwoButton.setChecked(true);
                                    wordF.frequencyOneButton.setChecked(true);
                                    break;
                                case "5":
                                    wordF.frequencyFiveButton.setChecked(true);
                                    wordF.frequencyFourButton.setChecked(true);
                                    wordF.frequencyThreeButton.setChecked(true);
                                    wordF.frequencyTwoButton.setChecked(true);
                                    wordF.frequencyOneButton.setChecked(true);
                                    break;
                            }
                        }

                        // Example sentence, with the word matched in the case used by the sentence
                        String regEx = "[`~!@#$%^&*()+=|{}:;,\\\\[\\\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";

                        // Sentence: outside zh, when multi-translations exist, the first entry
                        // whose country code contains the locale supplies the text, and only its
                        // first line is shown. The class regEx matches ASCII and full-width
                        // punctuation.
                        if (wordF.localWord.getSentence_multi_tran() != null && !wordF.locale.equals("zh")) {
                            for (int i = 0; i < wordF.localWord.getSentence_multi_tran().size(); i++) {
                                Multi_tranEntity sentenceTran = (Multi_tranEntity) wordF.localWord.getSentence_multi_tran().get(i);
                                if (sentenceTran.getCountry_code().contains(wordF.locale)) {
                                    String sentence = sentenceTran.getTran();
                                    String sntnc = sentence;
                                    // Text made only of line breaks splits into an empty array,
                                    // which the length test skips.
                                    String[] sentences = sntnc.split("\n");
                                    if (sentences.length > 0) {
                                        wordF.sentenceLayout.setVisibility(View.VISIBLE);
                                        // The highlight starts as the word without dots.
                                        // Punctuation is stripped only when the word has some and
                                        // the sentence lacks the word as written. Case is then set
                                        // to the first form found in the sentence: as is, lower
                                        // case, upper case, or the first letter flipped. "monday"
                                        // in "On Monday we met" fails the first three and becomes
                                        // "Monday".
                                        String found = wordF.localWord.getWord().replace(".", "");
                                        java.util.regex.Pattern p = java.util.regex.Pattern.compile(regEx);
                                        java.util.regex.Matcher m = p.matcher(found);
                                        if (m.find() && !sentences[0].contains(found)) {
                                            found = m.replaceAll("").trim();
                                        }
                                        // An empty highlight always takes this first branch, since
                                        // every string contains "", so the charAt calls below
                                        // never run on an empty string.
                                        if (sentences[0].contains(found)) {
                                            // Already matches, keep it unchanged
                                        } else if (sentences[0].contains(found.toLowerCase())) { // The found data is converted to lowercase and found again
                                            found = found.toLowerCase();
                                        } else if (sentences[0].contains(found.toUpperCase())) { // The found data is converted to uppercase and found again
                                            found = found.toUpperCase();
                                        } else if (Character.isLowerCase(found.charAt(0))) {
                                            // The first letter of the found data will be converted to uppercase
                                            found = Character.toUpperCase(found.charAt(0)) + found.substring(1);
                                        } else if (Character.isUpperCase(found.charAt(0))) {
                                            found = Character.toLowerCase(found.charAt(0)) + found.substring(1);
                                        }
                                        wordF.showSentence(sentences[0], found, wordF.sentenceTransText,
                                                wordF.sentenceText);
                                    }
                                    break;
                                }
                            }
                        } else {
                            // With zh or no multi-translations, the first entry of the sentence
                            // list is used when it is not empty, with the same highlight matching.
                            if (wordF.localWord.getSentence() != null && wordF.localWord.getSentence().size() > 0) {
                                wordF.sentenceLayout.setVisibility(View.VISIBLE);
                                if (!((String) wordF.localWord.getSentence().get(0)).equals("")) {
                                    String regEx1 = "[`~!@#$%^&*()+=|{}:;,\\\\[\\\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
                                    String found = wordF.localWord.getWord().replace(".", "");
                                    java.util.regex.Pattern p = java.util.regex.Pattern.compile(regEx1);
                                    java.util.regex.Matcher m = p.matcher(found);
                                    if (m.find() && !((String) wordF.localWord.getSentence().get(0)).contains(found)) {
                                        found = m.replaceAll("").trim();
                                    }
                                    if (((String) wordF.localWord.getSentence().get(0)).contains(found)) {
                                        // Already matches, keep it unchanged
                                    } else if (((String) wordF.localWord.getSentence().get(0)).contains(found.toLowerCase())) { // The found data is converted to lowercase and found again
                                        found = found.toLowerCase();
                                    } else if (((String) wordF.localWord.getSentence().get(0)).contains(found.toUpperCase())) { // The found data is converted to uppercase and found again
                                        found = found.toUpperCase();
                                    } else if (Character.isLowerCase(found.charAt(0))) {
                                        found = Character.toUpperCase(found.charAt(0)) + found.substring(1);
                                    } else if (Character.isUpperCase(found.charAt(0))) {
                                        found = Character.toLowerCase(found.charAt(0)) + found.substring(1);
                                    }
                                    // Outside zh with no multi-translations, only the part before
                                    // the first "<br>" is shown, so "He ran.<br>translation" shows
                                    // "He ran.". Otherwise the whole entry is passed on.
                                    if (wordF.localWord.getSentence_multi_tran() == null &&
                                            !wordF.locale.equals("zh")) {
                                        String[] sentence = ((String) wordF.localWord.getSentence().get(0)).split("<br>");
                                        wordF.showSentence(sentence[0], found, wordF.sentenceTransText,
                                                wordF.sentenceText);
                                    } else {
                                        wordF.showSentence((String) wordF.localWord.getSentence().get(0), found,
                                                wordF.sentenceTransText,
                                                wordF.sentenceText);
                                    }
                                }
                            }
                        }

                        // IPA
                        boolean first = false;
                        // Phonetics: getUkphone and getUsphone are compared with equals, so both
                        // must be non-null. Each non-empty one shows its layout, and when both
                        // exist ArgsUtils.isUsAccent keeps exactly one visible.
                        if (!wordF.localWord.getUkphone().equals("")) {
                            wordF.ukPronunciationLayout.setVisibility(View.VISIBLE);
                            wordF.ukText.setText("/" + wordF.localWord.getUkphone() + "/");
                            first = true;
                        }
                        if (!wordF.localWord.getUsphone().equals("")) {
                            wordF.usPronunciationLayout.setVisibility(View.VISIBLE);
                            wordF.usText.setText("/" + wordF.localWord.getUsphone() + "/");
                            if (first) {
                                if (!ArgsUtils.isUsAccent(wordF.getContext())) {
                                    wordF.ukPronunciationLayout.setVisibility(View.VISIBLE);
                                    wordF.usPronunciationLayout.setVisibility(View.GONE);
                                } else {
                                    wordF.ukPronunciationLayout.setVisibility(View.GONE);
                                    wordF.usPronunciationLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        String picture = wordF.localWord.getImage();

                        if (wordF.getContext() != null) {
                            // A picture cached at files/wordPicture/<word>.png is shown directly.
                            // Otherwise an image reference that is not "" is downloaded into that
                            // file by a PictureDownloadTask thread with code 2.
                            String filePath = wordF.getContext().getFilesDir().getAbsolutePath() + File.separator +
                                    "wordPicture/" + wordF.localWord.getWord() + ".png";
                            File file = new File(filePath);
                            if (file.isFile()) {
                                wordF.pictureView.setVisibility(View.VISIBLE);
                                RequestBuilder<Drawable> request = Glide.with(wordF.getContext()).load(file.getAbsoluteFile());
                                RequestOptions options = new RequestOptions();
                                // The cached file is loaded with corners rounded by a 50 dp
                                // radius, and PictureLoadListener receives the file.
                                Transformation<Bitmap> transformations = new RoundedCorners(DisplayUtils.dp2px(50f, wordF.getContext()));
                                RequestBuilder<Drawable> roundedRequest = request.apply(options.transform(new MultiTransformation<Bitmap>(transformations)));
                                roundedRequest.listener(new PictureLoadListener(wordF, file));
                                roundedRequest.into(wordF.pictureView);
                            } else if (!TextUtils.equals(picture, "")) {
                                final Runnable down =
                                        new PictureDownloadTask(wordF, picture, file, 2);
                                new Thread(down).start();
                            }
                        }

                        // For English, show the definition when no meaning is displayed
                        if (wordF.locale.equals("en") && wordF.localWord.getDefinition() != null
                                && !wordF.localWord.getDefinition().equals("")
                                && wordF.meaningText.getText().toString().equals("")) {
                            // English words with a definition and an empty meaning list the
                            // definition with one TextView per line, after "\n   " continuations
                            // are joined. A line containing ". " shows the text before the first
                            // ". " in grey, so "n. a round fruit" shows a grey "n. " and then "a
                            // round fruit".
                            wordF.definitionLayout.setVisibility(View.VISIBLE);
                            final String format = wordF.localWord.getDefinition().replace("\n   ", "");
                            final String[] definitionArr = format.split("\n");
                            String showDefinition = wordF.localWord.getDefinition();
                            int index = 0;
                            for (; index < definitionArr.length; index++) {
                                // The loop stops if the fragment loses its context mid-way. index
                                // then stays below the line count, and the definition is kept.
                                if (wordF.getContext() == null) {
                                    break;
                                }
                                TextView textView =
                                        new TextView(wordF.getContext());
                                textView.setTextDirection(View.TEXT_DIRECTION_LOCALE);
                                if (definitionArr[index].contains(". ")) {
                                    String[] temp = definitionArr[index].split("\\. ");
                                    String temp2 = definitionArr[index].replace(AppUtils.appendAndToString(new StringBuilder(), temp[0], ". "), "<font color=\"#959595\">" + temp[0] + ". </font>");
                                    textView.setText(Html.fromHtml(temp2));
                                    if (definitionArr[index].length() < showDefinition.length()) {
                                        showDefinition = temp2;
                                    }
                                } else {
                                    textView.setText(definitionArr[index]);
                                    if (definitionArr[index].length() < showDefinition.length()) {
                                        showDefinition = definitionArr[index];
                                    }
                                }
                                textView.setTextSize(16);
                                textView.setTextColor(wordF.getResources().getColor(R.color.colorBlackP));
                                // addView without parameters gives the TextView the LinearLayout's
                                // default LayoutParams, which is why the cast below holds. Every
                                // line after the first gets a 6 dp top margin.
                                wordF.definitionLayout.addView(textView);
                                if (index > 0) {
                                    LinearLayout.LayoutParams lay =
                                            (LinearLayout.LayoutParams) textView.getLayoutParams();
                                    lay.topMargin =
                                            DisplayUtils.dp2px(6f, wordF.requireContext());
                                    textView.setLayoutParams(lay);
                                }
                            }
                            // Clearing the stored definition once all lines are added makes a
                            // later `what` 0 fail the non-empty test above, so the lines are not
                            // added twice.
                            if (index >= definitionArr.length) {
                                wordF.localWord.setDefinition("");
                            }
                        }

                        final String e2 = wordF.localWord.getWord();

                        final Runnable getWord2 = new WordLoadTask(wordF, e2, 0);

                        new Thread(getWord2).start();
                    } else if (msg.what == 1) {
                        // Starred
                        Glide.with(wordF.getContext())
                                .load(R.drawable.bg_booked_exercisesword)
                                .into(wordF.localView);
                    } else if (msg.what == 2) {
                        // Not starred
                        Glide.with(wordF.getContext())
                                .load(R.drawable.bg_book_exercisesword)
                                .into(wordF.localView);
                    } else if (msg.what == 3) {
                        // Starred
                        Glide.with(wordF.getContext())
                                .load(R.drawable.bg_booked_exercisesword)
                                .into(wordF.localView);
                        // `what` 3 also sets MY_BOOK_IS_UPDATE to true and shows the star toast.
                        // `what` 4 shows the unstar toast, while 1 and 2 only swap the icon.
                        Preferences.setBoolean(wordF.getContext(), "MY_BOOK_IS_UPDATE", true);
                        Toast.makeText(wordF.getContext(), wordF.getString(R.string.star_toast),
                                Toast.LENGTH_SHORT).show();
                    } else if (msg.what == 4) {
                        // Not starred
                        Glide.with(wordF.getContext())
                                .load(R.drawable.bg_book_exercisesword)
                                .into(wordF.localView);
                        Toast.makeText(wordF.getContext(), wordF.getString(R.string.word_has_been_unstar),
                                Toast.LENGTH_SHORT).show();
                    } else if (msg.what == 5) {
                        // `what` 5 appends two spaces to the word and puts a level icon over the
                        // last one. arg1 from 1 to 5 picks that level's icon, and any other value
                        // the none icon. setBounds draws it in a 70 by 70 px box starting 10 px
                        // from the left. For "cat" the text is "cat  " and the span covers index 4
                        // to 5.
                        final SpannableStringBuilder ssb = new SpannableStringBuilder(wordF.localWord.getWord() + "  ");   // Actual words displayed
                        // Add the level icon
                        Drawable d = ContextCompat.getDrawable(wordF.getContext(), R.drawable.icon_level_none);
                        if (msg.arg1 == 1) {
                            d = ContextCompat.getDrawable(wordF.getContext(), R.drawable.icon_level_one);
                        } else if (msg.arg1 == 2) {
                            d = ContextCompat.getDrawable(wordF.getContext(), R.drawable.icon_level_two);
                        } else if (msg.arg1 == 3) {
                            d = ContextCompat.getDrawable(wordF.getContext(), R.drawable.icon_level_three);
                        } else if (msg.arg1 == 4) {
                            d = ContextCompat.getDrawable(wordF.getContext(), R.drawable.icon_level_four);
                        } else if (msg.arg1 == 5) {
                            d = ContextCompat.getDrawable(wordF.getContext(), R.drawable.icon_level_five);
                        }

                        d.setBounds(10, 0, 80, 70);
                        // The span is kept in syllableSpan as well as being set on the text.
                        wordF.syllableSpan = new ImageSpanVertical(d);
                        ssb.setSpan(wordF.syllableSpan, ssb.length() - 1, ssb.length(), 1);
                        wordF.wordText.setText(ssb);
                    }
                }
                break;
            }
            case 23: {
                // Closes the screen. With no activity the message is reported unhandled. Otherwise
                // a showing loading dialog is dismissed while the activity is alive, the activity
                // finishes in every case, and the branch returns false.
                Activity activity = ((LearnBookController) owner).getActivity();
                if (activity == null) {
                    return false;
                }
                if (((LearnBookController) owner).loadingDialog != null && ((LearnBookController) owner).loadingDialog.isShowing()) {
                    if (!activity.isDestroyed()) {
                        ((LearnBookController) owner).loadingDialog.dismiss();
                    }
                }
                activity.finish();
                break;
            }
            case 24: {
                // selectedItems drives the empty state and the total further down.
                ArrayList originData = ((WrongWordFragment) owner).selectedItems;
                // While getContext() returns non-null, the adapter is rebuilt on every message, before the
                // `what`-specific step below runs.
                if (((WrongWordFragment) owner).unitList != null) {
                    if (((WrongWordFragment) owner).getContext() != null) {
                        ((WrongWordFragment) owner).adapter = new WrongWordAdapter((WrongWordFragment) owner, ((WrongWordFragment) owner).getContext());
                        ((WrongWordFragment) owner).unitList.setAdapter(((WrongWordFragment) owner).adapter);
                    }
                } else {
                    // Without unitList the message is consumed before any `what` step runs.
                    return true;
                }

                // Playback finished
                if (msg.what == 0) {
                    ((WrongWordFragment) owner).audioEnabled = false;
                    ((WrongWordFragment) owner).playing = false;

                } else if (msg.what == 1) {
                    // Clear the playing item
                    ((WrongWordFragment) owner).adapter.playingPosition = -1;
                    ((WrongWordFragment) owner).adapter.notifyDataSetChanged();
                } else {
                    // `what` values other than 0 and 1 refresh the empty state and the total from
                    // the size of selectedItems.
                    if (originData.size() > 0) {
                        ((WrongWordFragment) owner).informText.setVisibility(View.GONE);
                        ((WrongWordFragment) owner).wordListLayout.setVisibility(View.VISIBLE);
                    } else {
                        ((WrongWordFragment) owner).informText.setVisibility(View.VISIBLE);
                        ((WrongWordFragment) owner).wordListLayout.setVisibility(View.GONE);
                    }

                    ((WrongWordFragment) owner).totalText.setText(String.format(
                            ((WrongWordFragment) owner).getResources().getString(R.string.total_words),
                            originData.size()));
                }
                return true;
            }
            default:
                // Was play-services GmsClientSupervisor's unbind/timeout callback; no app code builds such a type.
                return false;
        }

        // Reached by the cases that break: the word list, exercises, empty case 3, grade, guide,
        // learn, home, word table, word detail and close-screen routes, plus partner messages that
        // no branch consumes. All of them report false.
        return false;
    }
}
