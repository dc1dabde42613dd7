/*
 * Runs the app's home screen: each resume loads the word books and the current user from the
 * database on a worker thread, then works out today's new and review word counts per book. The
 * results go to the main-thread `handler`, which renders the greeting, the counters and the plan
 * list, and animates a walking "schoolmate" sprite. The call chain is onResume → getLocalBookData
 * (worker) → handler.post → getLearnData → setDailyPlan (worker sends message 0), plus message 1
 * to build the list and start the animation. A speed-dial menu adds plans or toggles the floating
 * barrage overlay, whose on/off state and word list are static fields of BarrageView. Tapping a
 * plan opens ClockActivity for that book, sometimes after a notification-permission prompt.
 */
package learn.english.words.fragment;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialOverlayLayout;
import com.leinardi.android.speeddial.SpeedDialView;
import com.jalrodex.about.AboutClient;
import com.jalrodex.about.star.RateStarActivity;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import learn.english.words.R;
import learn.english.words.activity.ClockActivity;
import learn.english.words.activity.GuideActivity;
import learn.english.words.activity.MainActivity;
import learn.english.words.activity.SearchActivity;
import learn.english.words.activity.StoreActivity;
import learn.english.words.activity.WordPlanSettingActivity;
import learn.english.words.database.DailyPlan;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.EnglishWordBook;
import learn.english.words.database.EnglishWordBookDao;
import learn.english.words.database.UserInfo;
import learn.english.words.database.UserInfoDao;
import learn.english.words.database.sql.DBManager;
import learn.english.words.utils.MobclickAgentEvent;
import learn.english.words.utils.PrefUtils;
import learn.english.words.utils.ScreenUtils;
import learn.english.words.utils.SharedPreferencesUtils;
import learn.english.words.utils.Utilities;
import learn.english.words.utils.VerticalItemDecoration;
import learn.english.words.view.BarrageView;
import learn.english.words.view.DIYAlertDialog;
import learn.english.words.view.ImageSpanVertical;
import learn.english.words.view.MainScrollView;

public class MainFragment extends Fragment implements View.OnClickListener {
    /**
     * Only compared as a whole string against the stored "TODAY_NEW_DATE" in getLearnData, so its
     * day-level pattern yields one value for a whole calendar day.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    /**
     * Only the part before the colon is used, so "14:05" gives nowHour 14.
     */
    SimpleDateFormat timeDateFormat = new SimpleDateFormat("HH:mm");
    private EnglishWordBookDao englishWordBookDao;
    private UserInfoDao userInfoDao;
    /**
     * Sprite width and play-area width in pixels. Both are 0 until the 300 ms loop in animate
     * first measures schoolmate and storeDialog.
     */
    private int width;
    private int screenWidth;
    private String language;
    /**
     * Set in getLearnData before message 0 is handled. 6–11 picks the morning greeting, 12–17 the
     * afternoon greeting, and any other hour the evening greeting.
     */
    private int nowHour;
    private SpeedDialOverlayLayout overlayLayout;
    private SpeedDialView speedDialView;

    /**
     * Built with no explicit Looper, so it binds to the thread that constructs the fragment. Every
     * message and every posted animation runnable runs there, which lets them touch views
     * directly. Messages 0–3 are the only cases handled; other values fall through to return
     * false.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // 当前的 Fragment 和 Activity 是否关联？
            if (!MainFragment.this.isAdded()) return false;
            // Message 0 comes from setDailyPlan. arg1 is today's new-word count, arg2 is the
            // review total (already including the new words), and obj is a copy of forgetList.
            if (msg.what == 0) {
                if (userInfo != null) {
                    days.setText(String.valueOf(userInfo.getExp()));
                    gold.setText(String.valueOf(userInfo.getGold()));
                }

                todayNew.setText(String.valueOf(msg.arg1));
                todayOld.setText(String.valueOf(msg.arg2));
                List<Integer> forgets = (List<Integer>) msg.obj;
                StringBuilder stringBuilder = new StringBuilder();
                // A newline follows the 2nd, 5th and 8th entries (i = 1, 4, 7) and a space follows
                // the others. For example, [9, 8, 6] becomes "list9 list8\nlist6 ".
                for (int i = 0; i < forgets.size(); i++) {
                    if (i != 1 && i != 4 && i != 7) {
                        stringBuilder.append("list").append(forgets.get(i)).append(" ");
                    } else {
                        stringBuilder.append("list").append(forgets.get(i)).append("\n");
                    }
                }
                // DAYS_INSISTED falls back to 1 here for display. getLearnData increments it from
                // a fallback of 0, so the first day stored is also 1.
                String daysinsist = String.format(getResources().getString(R.string.main_days_insisted), SharedPreferencesUtils.getInt(getContext(), "DAYS_INSISTED", 1));
                // Digit count of the day number, used as the length of the enlarged span. For
                // example, 12 days gives 2.
                int daysinsistLength = String.valueOf(SharedPreferencesUtils.getInt(getContext(), "DAYS_INSISTED", 1)).length();
                if (nowHour >= 6 && nowHour < 12) {
                    String str = getResources().getString(R.string.good_morning) + " " + daysinsist;
                    // The extra trailing space is the character that the icon ImageSpan replaces
                    // at span.length() - 1. The text spans stop at str.length(), before it.
                    Spannable span = new SpannableStringBuilder(str + " ");
                    // Locates the day number inside the greeting so that only those digits get
                    // 20sp and the text around them gets 14sp. indexOf returns -1 when the digits
                    // are absent, and negating that gives 1.
                    int index = str.indexOf("" + SharedPreferencesUtils.getInt(getContext(), "DAYS_INSISTED", 1));
                    if(index<0){
                        index = -index;
                    }
                    span.setSpan(new AbsoluteSizeSpan(14, true), 0, index, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    span.setSpan(new AbsoluteSizeSpan(20, true), index, index + daysinsistLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    span.setSpan(new AbsoluteSizeSpan(14, true), index + daysinsistLength, str.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    Drawable d = ContextCompat.getDrawable(getContext(), R.drawable.icon_run);
                    // The icon is drawn 50×50 px and shifted 10 px right of its slot. Bounds must
                    // be set, or the span has nothing to draw.
                    d.setBounds(10, 0, 60, 50);
                    span.setSpan(new ImageSpanVertical(d), span.length() - 1, span.length(), 1);
                    timePeriod.setText(span);
                } else if (nowHour >= 12 && nowHour < 18) {
                    // Same layout as the morning branch, with the afternoon greeting.
                    String str = getResources().getString(R.string.good_afternoon) + " " + daysinsist;
                    Spannable span = new SpannableStringBuilder(str + " ");
                    int index = str.indexOf("" + SharedPreferencesUtils.getInt(getContext(), "DAYS_INSISTED", 1));
                    if(index<0){
                        index = -index;
                    }
                    span.setSpan(new AbsoluteSizeSpan(14, true), 0, index, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    span.setSpan(new AbsoluteSizeSpan(20, true), index, index + daysinsistLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    span.setSpan(new AbsoluteSizeSpan(14, true), index + daysinsistLength, str.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    Drawable d = ContextCompat.getDrawable(getContext(), R.drawable.icon_run);
                    d.setBounds(10, 0, 60, 50);
                    span.setSpan(new ImageSpanVertical(d), span.length() - 1, span.length(), 1);
                    timePeriod.setText(span);
                } else {
                    // Same layout as the morning branch, with the evening greeting.
                    String str = getResources().getString(R.string.good_evening) + " " + daysinsist;
                    Spannable span = new SpannableStringBuilder(str + " ");
                    int index = str.indexOf("" + SharedPreferencesUtils.getInt(getContext(), "DAYS_INSISTED", 1));
                    if(index<0){

                        index = -index;
                    }
                    span.setSpan(new AbsoluteSizeSpan(14, true), 0, index, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    span.setSpan(new AbsoluteSizeSpan(20, true), index, index + daysinsistLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    span.setSpan(new AbsoluteSizeSpan(14, true), index + daysinsistLength, str.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    Drawable d = ContextCompat.getDrawable(getContext(), R.drawable.icon_run);
                    d.setBounds(10, 0, 60, 50);
                    span.setSpan(new ImageSpanVertical(d), span.length() - 1, span.length(), 1);
                    timePeriod.setText(span);
                }
                planCount.setText(getString(R.string.list_of_plans) + "(" + englishWordBooks.size() + ")");
                // With no books, a running overlay is shut. On API 23+ this happens only while the
                // overlay permission is still granted, matching the check in the speed-dial
                // toggle.
                if ((englishWordBooks == null || englishWordBooks.size() == 0) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Settings.canDrawOverlays(getContext())) {
                        closeBarrage();
                    }
                }
            } else if (msg.what == 1) {
                // The adapter is created once and reads englishWordBooks directly, so later loads
                // only need a notify after the list field is replaced. animate() ignores repeat
                // calls through isSet.
                if (adapter == null) {
                    adapter = new PlanAdapter();
                    planList.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                animate();
            } else if (msg.what == 2) {
                // Message 2 shows the resting frame for the named schoolmate. The default one
                // rests on the mirrored walk2m bitmap.
                if (getContext() == null) return false;
                if (sm.equals("Ellie")) {
                    Glide.with(getContext()).load(R.drawable.ellieleft).into(schoolmate);
                } else if (sm.equals("Tiramisu")) {
                    Glide.with(getContext()).load(R.drawable.tiramisusleep).into(schoolmate);
                } else if (sm.equals("Oreo")) {
                    Glide.with(getContext()).load(R.drawable.oreotouch).into(schoolmate);
                } else if (sm.equals("Pumpkin")) {
                    Glide.with(getContext()).load(R.drawable.pumpkineat).into(schoolmate);
                } else {
                    Glide.with(getContext()).load(walk2m).into(schoolmate);
                }
            } else if (msg.what == 3) {
                if (getContext() == null) return false;
                // Message 3 advances the walk cycle, flipping `walk` between 0 and 1 so
                // consecutive calls alternate two frames. Moving left uses the drawables as they
                // are; moving right uses the mirrored bitmaps built in getLocalBookData.
                if (toLeft) {
                    if (walk == 1) {
                        if (sm.equals("Ellie")) {
                            Glide.with(getContext()).load(R.drawable.elliewalk1).into(schoolmate);
                        } else if (sm.equals("Tiramisu")) {
                            Glide.with(getContext()).load(R.drawable.tiramisuwalk1).into(schoolmate);
                        } else if (sm.equals("Oreo")) {
                            Glide.with(getContext()).load(R.drawable.oreowalk1).into(schoolmate);
                        } else if (sm.equals("Pumpkin")) {
                            Glide.with(getContext()).load(R.drawable.pumpkinwalk1).into(schoolmate);
                        } else {
                            Glide.with(getContext()).load(R.drawable.petewalk1).into(schoolmate);
                        }
                        walk = 0;
                    } else {
                        if (sm.equals("Ellie")) {
                            Glide.with(getContext()).load(R.drawable.elliewalk2).into(schoolmate);
                        } else if (sm.equals("Tiramisu")) {
                            Glide.with(getContext()).load(R.drawable.tiramisuwalk2).into(schoolmate);
                        } else if (sm.equals("Oreo")) {
                            Glide.with(getContext()).load(R.drawable.oreowalk2).into(schoolmate);
                        } else if (sm.equals("Pumpkin")) {
                            Glide.with(getContext()).load(R.drawable.pumpkinwalk2).into(schoolmate);
                        } else {
                            Glide.with(getContext()).load(R.drawable.petewalk2).into(schoolmate);
                        }
                        walk = 1;
                    }
                } else {
                    if (walk == 1) {
                        Glide.with(getContext()).load(walk1m).into(schoolmate);
                        walk = 0;
                    } else {
                        Glide.with(getContext()).load(walk2m).into(schoolmate);
                        walk = 1;
                    }
                }
            }
            return false;
        }
    });
    /**
     * Bound to englishWordBooks; getItemCount and onBindViewHolder read that field live.
     */
    private PlanAdapter adapter;
    private UserInfo userInfo;
    private List<EnglishWordBook> englishWordBooks;
    private BarrageView barrageView;
    private TextView timePeriod;
    private TextView planCount;
    private TextView todayOld;
    private TextView todayNew;
    private ConstraintLayout etSearch;
    private MainScrollView scrollView;
    private TextView days;
    private TextView gold;
    private ImageView schoolmate;
    private RecyclerView planList;
    private RelativeLayout storeDialog;
    private LinearLayout rightToolBar;
    /**
     * Walk-cycle phase, toggled by message 3: 1 shows frame 1 next, 0 shows frame 2 next.
     */
    private int walk = 0;
    /**
     * Per-tick offset in pixels. Walking right it counts up 5, 10, 15… as an absolute translation.
     * Walking left it counts down -5, -10… and is added to the right-edge start position.
     */
    private int translationX = 5;
    /**
     * Stays true for the fragment's lifetime so the two self-reposting loops in animate are
     * started only once.
     */
    private boolean isSet = false;
    private boolean toLeft = false;
    /**
     * While resting, restTime grows by 10 per 10 ms tick. Reaching 300000 takes 30000 ticks, so a
     * rest lasts at least 300 s. A tap, onResume or the ANIMATION_SCHOOLMATE flag can cut it
     * short.
     */
    private boolean rest = false;
    private int restTime = 0;
    /**
     * Horizontally mirrored copies of the two walk frames, used when walking right. Rebuilt only
     * when the selected schoolmate changes.
     */
    private Bitmap walk1m, walk2m;
    /**
     * Name of the selected schoolmate. "" means none, which selects the default frames in every
     * branch.
     */
    private String sm = "";
    private int totalDay;
    private SpeedDialActionItem speedDialActionItem1;
    private SpeedDialActionItem speedDialActionItem2;
    /**
     * Review offsets in days. For plan day d, the review days are d-1, d-2, d-4 … d-180, keeping
     * only those above 0.
     */
    private int[] forgetDay = {1, 2, 4, 7, 15, 30, 90, 180};
    private List<DailyPlan> dailyPlans = new ArrayList<>();
    private int today_new = 0;
    private int today_old = 0;
    private int forgetDays = 0;
    /**
     * Cleared at the start of each book's pass in setDailyPlan, so message 0 carries only what the
     * last book in the loop added.
     */
    private List<Integer> forgetList = new ArrayList<>();
    /**
     * Each resume starts a new setDailyPlan thread. The lock keeps two runs from interleaving
     * their resets and sums of today_new, today_old and barragewords.
     */
    private final Object planLock = new Object();
    /**
     * Set when the user is sent to the overlay-permission screen. onResume then opens the barrage
     * once, if the permission was granted.
     */
    private boolean requireOverApps = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setView runs before the language is read. language is first needed in setDailyPlan,
        // which only starts after onResume.
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        setView(view);
        language = getResources().getConfiguration().locale.getLanguage();
        return view;
    }

    @Override
    public void onDestroy() {
        // Drops queued messages and the animation runnables, which otherwise repost themselves
        // every 10 ms and 300 ms indefinitely.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Starts two endless loops on `handler`. One is a 10 ms movement tick, first run after 1 s.
     * The other is a 300 ms tick, first run after 600 ms, that remeasures the views and steps the
     * walking frame. The helper thread only posts them; all of their work runs on the handler's
     * thread.
     */
    private void animate() {
        if (isSet) return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                isSet = true;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null && !getActivity().isDestroyed()) {
                            // Resting: no movement. Message 2 re-asserts the resting frame each
                            // tick until the rest time runs out, then message 3 resumes walking.
                            if (rest) {
                                restTime = restTime + 10;
                                if (restTime > 300000) {
                                    restTime = 0;
                                    rest = false;
                                    handler.sendEmptyMessage(3);
                                } else {
                                    handler.sendEmptyMessage(2);
                                }
                            } else {
                                if (toLeft) {
                                    // Walking left starts at the right edge. For example, with
                                    // screenWidth 1080 and width 200 the positions are 875, 870, …
                                    // until getX() reaches 0. Then the direction flips to right
                                    // and a rest begins.
                                    schoolmate.setTranslationX(screenWidth - width + translationX);
                                    translationX = translationX - 5;
                                    if (schoolmate.getX() <= 0) {
                                        toLeft = false;
                                        translationX = 5;
                                        restTime = 0;
                                        rest = true;
                                    }
                                } else {
                                    // Walking right goes 5, 10, … px from the left. At the right
                                    // edge it turns, resets the offset to -5 and sends message 3
                                    // so the left-facing frame appears at once.
                                    schoolmate.setTranslationX(translationX);
                                    translationX = translationX + 5;
                                    if (schoolmate.getX() >= screenWidth - width) {
                                        toLeft = true;
                                        translationX = -5;
                                        handler.sendEmptyMessage(3);
                                    }
                                }
                            }
                        }
                        // Reposts whatever the activity state; only onDestroy's
                        // removeCallbacksAndMessages ends this loop.
                        handler.postDelayed(this, 10);
                    }
                }, 1000);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Sizes are re-read every 300 ms so the movement bounds follow layout
                        // changes; storeDialog's width serves as the track length.
                        width = schoolmate.getWidth();
                        screenWidth = storeDialog.getWidth();
                        // Only steps the walk frame while moving; the resting frame comes from
                        // message 2 instead.
                        if (!rest) {
                            handler.sendEmptyMessage(3);
                        }
                        handler.postDelayed(this, 300);
                    }
                }, 600);
            }
        }).start();
    }

    private void setView(View view) {
        etSearch = view.findViewById(R.id.searchViewTop);
        etSearch.setOnClickListener(this);
        timePeriod = view.findViewById(R.id.timePeriod);
        scrollView = view.findViewById(R.id.scroll);
        // A pull-down gesture on the scroll view opens the search screen, the same as tapping the
        // search bar.
        scrollView.setOnSlideDownListener(new MainScrollView.OnSlideDownListener() {
            @Override
            public void onSlide() {
                SearchActivity.startUp(getContext());
            }
        });

        days = view.findViewById(R.id.days);
        gold = view.findViewById(R.id.gold);
        schoolmate = view.findViewById(R.id.schoolmate);
        // Tapping the sprite ends any rest at once and shows a walking frame.
        schoolmate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restTime = 0;
                rest = false;
                handler.sendEmptyMessage(3);
            }
        });
        planList = view.findViewById(R.id.study_plan);
        planList.setLayoutManager(new LinearLayoutManager(getContext()));
        planList.addItemDecoration(new VerticalItemDecoration(0, 12, 12, requireContext()));
        planCount = view.findViewById(R.id.plan_count);
        storeDialog = view.findViewById(R.id.store_dialog);
        storeDialog.setOnClickListener(this);
        todayNew = view.findViewById(R.id.today_new);
        todayOld = view.findViewById(R.id.today_old);
        rightToolBar = view.findViewById(R.id.right);
        rightToolBar.setOnClickListener(this);
        overlayLayout = view.findViewById(R.id.overlay);
        overlayLayout.setBackgroundColor(Color.parseColor("#b2333333"));
        speedDialView = view.findViewById(R.id.speedDial);
        // First menu entry: add a new study plan via WordPlanSettingActivity with function 0.
        speedDialActionItem1 = new SpeedDialActionItem.Builder(R.id.fab_add_plan, R.drawable.ic_baseline_library_books)
                .setLabel(getString(R.string.add_plan))
                .setFabBackgroundColor(getResources().getColor(R.color.colorBlueDark))
                .setFabImageTintColor(getResources().getColor(R.color.colorWhite))
                .create();
        speedDialView.addActionItem(speedDialActionItem1);


        // Second menu entry toggles the barrage. Its label is rebuilt by openBarrage, closeBarrage
        // and onResume to show start or stop.
        speedDialActionItem2 = new SpeedDialActionItem.Builder(R.id.fab_start_barrage, R.drawable.ic_baseline_subtitles)
                .setLabel(getString(R.string.start_barrage))
                .setFabBackgroundColor(getResources().getColor(R.color.colorBlueDark))
                .setFabImageTintColor(getResources().getColor(R.color.colorWhite))
                .create();
        speedDialView.addActionItem(speedDialActionItem2);

        // Every branch returns false, which tells the speed-dial view to close after a selection.
        speedDialView.setOnActionSelectedListener(new SpeedDialView.OnActionSelectedListener() {
            @Override
            public boolean onActionSelected(SpeedDialActionItem actionItem) {
                if (actionItem.getId() == R.id.fab_add_plan) {
                    MobclickAgentEvent.onEvent(requireContext(), "click_today_add_plan");
                    Intent intent = new Intent(getContext(), WordPlanSettingActivity.class);
                    intent.putExtra("function", 0);
                    getContext().startActivity(intent);
                } else if (actionItem.getId() == R.id.fab_start_barrage) {
                    // With no books there is nothing to scroll. A message dialog shows for 3 s and
                    // is dismissed by a delayed handler post.
                    if (englishWordBooks == null || englishWordBooks.size() == 0) {
                        AlertDialog dialog = new AlertDialog.Builder(requireContext()).setView(R.layout.dialog_message).show();
                        TextView message = dialog.findViewById(R.id.message);
                        message.setText(getString(R.string.barrage_empty));
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                            }
                        }, 3000);
                        return false;
                    } else {
                        // barragewords is filled by setDailyPlan. It stays empty when no book has
                        // a plan row for today, and the toggle then stops with its own 3 s
                        // message.
                        if (BarrageView.barragewords.size() == 0) {
                            AlertDialog dialog = new AlertDialog.Builder(requireContext()).setView(R.layout.dialog_message).show();
                            TextView message = dialog.findViewById(R.id.message);
                            message.setText(getString(R.string.barrage_empty_word));
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dialog.dismiss();
                                }
                            }, 3000);
                            return false;
                        }
                    }
                    // BarrageView.working is the shared on/off state. On API 23+, opening needs
                    // the draw-over-apps permission; without it the user is offered the system
                    // settings screen.
                    if (!BarrageView.working) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (!Settings.canDrawOverlays(requireContext())) {
                                final DIYAlertDialog diyAlertDialog = new DIYAlertDialog(requireContext(), getString(R.string.display_over), getString(R.string.display_grant), 1);
                                diyAlertDialog.setCancelable(false);
                                diyAlertDialog.setOnClickListener(new DIYAlertDialog.onSelectListener() {
                                    @Override
                                    public void onCancel() {
                                        diyAlertDialog.dismiss();
                                    }

                                    @Override
                                    public void onDont() {

                                    }

                                    @Override
                                    public void onConfirm() {
                                        diyAlertDialog.dismiss();
                                        // Remembered so that onResume, after the user returns from
                                        // settings, can open the barrage if the permission was
                                        // granted.
                                        requireOverApps = true;
                                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                                        // The "package:" URI opens the overlay setting for this
                                        // app directly instead of the full list.
                                        intent.setData(Uri.parse("package:" + requireContext().getPackageName()));
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    }
                                });
                                diyAlertDialog.show();
                            } else {
                                openBarrage();
                            }
                        } else {
                            openBarrage();
                        }
                    } else {
                        // Turning off on API 23+ only acts while the permission is granted.
                        // onResume already clears `working` when the permission is gone.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (Settings.canDrawOverlays(requireContext())) {
                                closeBarrage();
                            }
                        } else {
                            closeBarrage();
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * Collapses the speed-dial menu.
     */
    public void backPress() {
        speedDialView.close();
    }

    /**
     * Computes today's counts on a worker thread. For each book, the current plan day is the
     * stored total plus one if a new day has begun, otherwise the stored total, minimum 1. New
     * words come from that day's plan row. Reviews are the daily mission times the number of
     * positive review offsets. If the book has no plan rows, its daily mission counts as new
     * words.
     */
    private void setDailyPlan() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (planLock) {
                today_new = 0;
                today_old = 0;
                // Shared with the overlay view, so it is rebuilt from scratch on every run while
                // the lock is held.
                BarrageView.barragewords.clear();
                for (int j = 0; j < englishWordBooks.size(); j++) {
                    if (englishWordBooks.get(j).isNewDay()) {
                        totalDay = englishWordBooks.get(j).getTotalDay() + 1;
                    } else {
                        totalDay = englishWordBooks.get(j).getTotalDay();// 避免0
                        if (totalDay == 0) totalDay = 1;
                    }
                    if (dailyPlans != null) {
                        dailyPlans.clear();
                    }
                    if (forgetList != null) {
                        forgetList.clear();
                    }
                    // A null result means no plan rows exist for this book; the whole mission is
                    // then counted as new words.
                    dailyPlans = DBManager.getInstance(getContext()).selectPlan(englishWordBooks.get(j).getBook_id());
                    if (dailyPlans == null) {
                        today_new = today_new + englishWordBooks.get(j).getWordDayMission();
                    } else {
                        // If the computed day is past the last plan row, it is pulled back by one.
                        // For example, day 5 with 4 rows becomes 4.
                        if (totalDay > dailyPlans.size()) {
                            totalDay--;
                        }
                        forgetDays = 0;
                        // For day 8, the offsets 1, 2, 4 and 7 give 7, 6, 4 and 1, while 15 and
                        // above give values of 0 or less. That is 4 review days, so review words
                        // are 4 × the daily mission.
                        for (int i = 0; i < forgetDay.length; i++) {
                            int index = totalDay - forgetDay[i];
                            if (index > 0) {
                                forgetDays++;
                                forgetList.add(index);
                            }
                        }
                        if (totalDay - 1 < dailyPlans.size()) {
                            // A plan row stores parallel slash-separated lists. Row totalDay-1 is
                            // today's, so day 1 reads row 0.
                            String[] words = dailyPlans.get(totalDay - 1).getWords().split("/");
                            String[] trans = dailyPlans.get(totalDay - 1).getTrans().split("/");
                            today_new = today_new + words.length;
                            // In any non-English locale each barrage entry is the word plus the
                            // first translation before ';'. For example, words "a/b" with trans
                            // "x;y/z" give "a  x" and "b  z". In English only the words are shown.
                            if (!language.equals("en")) {
                                for (int i = 0; i < words.length; i++) {
                                    BarrageView.barragewords.add(words[i] + "  " + trans[i].split(";")[0]);
                                }
                            } else {
                                BarrageView.barragewords.addAll(Arrays.asList(words));
                            }
                        }
                        today_old = today_old + forgetDays * englishWordBooks.get(j).getWordDayMission();
                    }
                }
                // The review total shown includes today's new words.
                today_old = today_old + today_new;
                // A copy is sent so the handler never sees a later run clearing forgetList.
                handler.obtainMessage(0, today_new, today_old, new ArrayList<Integer>(forgetList)).sendToTarget();
                }
            }
        }).start();
    }

    /**
     * Called on the main thread after the book list is swapped in. It records the hour, starts the
     * count thread and shows the list.
     */
    private void getLearnData() {
        Date date = new Date(System.currentTimeMillis());
        String today = simpleDateFormat.format(date);
        // First call on a new calendar day stores the date and bumps the streak, so reopening the
        // app the same day does not count twice.
        if (!today.equals(SharedPreferencesUtils.getString(getContext(), "TODAY_NEW_DATE"))) {
            SharedPreferencesUtils.setString(getContext(), "TODAY_NEW_DATE", today);
            int days = SharedPreferencesUtils.getInt(getContext(), "DAYS_INSISTED", 0) + 1;
            SharedPreferencesUtils.setInt(getContext(), "DAYS_INSISTED", days);
        }
        nowHour = Integer.parseInt(timeDateFormat.format(date).split(":")[0]);
        setDailyPlan();
        // Message 1 is sent right away and normally arrives before the worker thread's message 0,
        // so the list appears before the counters update.
        handler.sendEmptyMessage(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting the counter restarts any current rest from zero.
        restTime = 0;
        getLocalBookData();

        //重新启动游戏
        if (SharedPreferencesUtils.getBoolean(getContext(), "ANIMATION_SCHOOLMATE", false)) {
            rest = false;
            SharedPreferencesUtils.setBoolean(getContext(), "ANIMATION_SCHOOLMATE", false);
            handler.sendEmptyMessage(3);
        }

        // The rating prompt shows only if the user has not rated yet, a round is finished, and
        // more than 2 × 24 × 60 × 60 × 1000 = 172,800,000 ms (two days) have passed since the last
        // ask. Math.abs also counts a clock set backwards.
        if (!SharedPreferencesUtils.getBoolean(getContext(), "IS_RANK", false)) {
            if (SharedPreferencesUtils.getBoolean(getContext(), "FINISH_ONE_ROUND", false)) {
                long distance = Math.abs(SharedPreferencesUtils.getLong(getContext(), "ASK_RANK") - System.currentTimeMillis());
                if (distance > 2 * 24 * 60 * 60 * 1000) {
                    AboutClient.startRateStar(getContext(), getResources().getString(R.string.app_name));
                    SharedPreferencesUtils.setLong(getContext(), "ASK_RANK", System.currentTimeMillis());
                    SharedPreferencesUtils.setBoolean(getContext(), "FINISH_ONE_ROUND", false);
                    // Marks the app as rated, which stops any later prompts.
                    RateStarActivity.setOnClickListener(new RateStarActivity.onClickListener() {
                        @Override
                        public void onClick() {
                            SharedPreferencesUtils.setBoolean(getContext(), "IS_RANK", true);
                        }
                    });
                }
            }
        }
        // On API 23+, a permission granted after a settings trip opens the barrage once. A missing
        // permission forces the shared state off so the label below reads "start".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(getContext())) {
                if (requireOverApps) {
                    requireOverApps = false;
                    openBarrage();
                }
            } else {
                BarrageView.working = false;
            }
        }

        // The menu item is rebuilt because its label must match BarrageView.working, which can
        // change while the fragment is paused.
        if (BarrageView.working) {
            speedDialView.removeActionItem(speedDialActionItem2);
            speedDialActionItem2 = new SpeedDialActionItem.Builder(R.id.fab_start_barrage, R.drawable.ic_baseline_subtitles)
                    .setLabel(getString(R.string.stop_barrage))
                    .setFabBackgroundColor(getResources().getColor(R.color.colorBlueDark))
                    .setFabImageTintColor(getResources().getColor(R.color.colorWhite))
                    .create();
            speedDialView.addActionItem(speedDialActionItem2);
        } else {
            speedDialView.removeActionItem(speedDialActionItem2);
            speedDialActionItem2 = new SpeedDialActionItem.Builder(R.id.fab_start_barrage, R.drawable.ic_baseline_subtitles)
                    .setLabel(getString(R.string.start_barrage))
                    .setFabBackgroundColor(getResources().getColor(R.color.colorBlueDark))
                    .setFabImageTintColor(getResources().getColor(R.color.colorWhite))
                    .create();
            speedDialView.addActionItem(speedDialActionItem2);
        }
    }

    private void getLocalBookData() {
        // The DAOs are fetched on the calling thread; only the queries below run on the worker
        // thread.
        englishWordBookDao = DataBaseSingleton.getInstance(getContext()).englishWordBookDao();
        userInfoDao = DataBaseSingleton.getInstance(getContext()).userInfoDao();
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<EnglishWordBook> books = englishWordBookDao.getAllData();
                // A detached fragment stops here. With no book data the user is logged out, sent
                // to the guide and the main activity is closed.
                if (getContext() == null) return;
                if (books == null) {
                    PrefUtils.setLogin(getContext(), false);
                    Intent intent = new Intent(getContext(), GuideActivity.class);
                    getContext().startActivity(intent);
                    MainActivity.activity.finish();
                    return;
                }
                // The user row is looked up by the stored nickname. A missing user is handled like
                // missing books: logout, guide screen and the main activity closed.
                userInfo = userInfoDao.getDataByName(PrefUtils.getUserNickName(getContext()));
                if (userInfo == null) {
                    PrefUtils.setLogin(getContext(), false);
                    Intent intent = new Intent(getContext(), GuideActivity.class);
                    getContext().startActivity(intent);
                    MainActivity.activity.finish();
                    return;
                }
                // Bitmaps are built on the first load and rebuilt when the selected schoolmate
                // changes. No schoolmate counts as "", which uses the default frames.
                if (walk1m != null && sm.equals(userInfo.getNowSchoolmate() == null ? "" : userInfo.getNowSchoolmate())) {
                    // Keeps the existing bitmaps when the schoolmate has not changed since the
                    // last load.
                    if (userInfo.getNowSchoolmate() == null) {
                        sm = "";
                    }
                } else {
                    sm = userInfo.getNowSchoolmate() == null ? "" : userInfo.getNowSchoolmate();
                    // Mirror the walking frames horizontally for walking to the right
                    Bitmap bitmapLeft;
                    if (sm.equals("Ellie")) {
                        bitmapLeft = BitmapFactory.decodeResource(getResources(), R.drawable.elliewalk1);
                    } else if (sm.equals("Tiramisu")) {
                        bitmapLeft = BitmapFactory.decodeResource(getResources(), R.drawable.tiramisuwalk1);
                    } else if (sm.equals("Oreo")) {
                        bitmapLeft = BitmapFactory.decodeResource(getResources(), R.drawable.oreowalk1);
                    } else if (sm.equals("Pumpkin")) {
                        bitmapLeft = BitmapFactory.decodeResource(getResources(), R.drawable.pumpkinwalk1);
                    } else {
                        bitmapLeft = BitmapFactory.decodeResource(getResources(), R.drawable.petewalk1);
                    }
                    walk1m = Bitmap.createBitmap(bitmapLeft.getWidth(), bitmapLeft.getHeight(), bitmapLeft.getConfig());
                    Canvas canvas = new Canvas(walk1m);
                    Paint paint = new Paint();
                    paint.setColor(Color.BLACK);
                    Matrix martixA = new Matrix();
                    // Flipping x and shifting by the width keeps the image inside the bitmap. With
                    // width 100, source x 10 maps to -10 and then to 90.
                    martixA.setScale(-1, 1);
                    martixA.postTranslate(bitmapLeft.getWidth(), 0);
                    canvas.drawBitmap(bitmapLeft, martixA, paint);
                    Bitmap bitmapRight;
                    if (sm.equals("Ellie")) {
                        bitmapRight = BitmapFactory.decodeResource(getResources(), R.drawable.elliewalk2);
                    } else if (sm.equals("Tiramisu")) {
                        bitmapRight = BitmapFactory.decodeResource(getResources(), R.drawable.tiramisuwalk2);
                    } else if (sm.equals("Oreo")) {
                        bitmapRight = BitmapFactory.decodeResource(getResources(), R.drawable.oreowalk2);
                    } else if (sm.equals("Pumpkin")) {
                        bitmapRight = BitmapFactory.decodeResource(getResources(), R.drawable.pumpkinwalk2);
                    } else {
                        bitmapRight = BitmapFactory.decodeResource(getResources(), R.drawable.petewalk2);
                    }
                    // Same mirroring for the second walk frame, which becomes walk2m and also
                    // serves as the default resting frame.
                    walk2m = Bitmap.createBitmap(bitmapRight.getWidth(), bitmapRight.getHeight(), bitmapRight.getConfig());
                    Canvas canvas2 = new Canvas(walk2m);
                    Matrix martixA2 = new Matrix();
                    martixA2.setScale(-1, 1);
                    martixA2.postTranslate(bitmapRight.getWidth(), 0);
                    canvas2.drawBitmap(bitmapRight, martixA2, paint);
                }
                // Runs on the main thread, where the list is swapped before the adapter is
                // notified. Its message 1 may reach the handler before setDailyPlan's message 0.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A fragment detached since the query started skips the update instead of
                        // using a null context.
                        if (!isAdded()) return;
                        englishWordBooks = books;
                        getLearnData();
                    }
                });
            }
        }).start();
    }

    @Override
    public void onClick(View v) {
        // The store entry in the content and the right toolbar both open the same store screen.
        switch (v.getId()) {
            case R.id.searchViewTop:
                SearchActivity.startUp(getContext());
                break;
            case R.id.store_dialog:
            case R.id.right:
                StoreActivity.startUp(getContext());
                break;
        }
    }

    /**
     * Switches the menu label to "stop", then shows the overlay. On the first call the singleton
     * is fetched, and it is made visible and started here only if it is already attached to a
     * window.
     */
    private void openBarrage() {
        speedDialView.removeActionItem(speedDialActionItem2);
        speedDialActionItem2 = new SpeedDialActionItem.Builder(R.id.fab_start_barrage, R.drawable.ic_baseline_subtitles)
                .setLabel(getString(R.string.stop_barrage))
                .setFabBackgroundColor(getResources().getColor(R.color.colorBlueDark))
                .setFabImageTintColor(getResources().getColor(R.color.colorWhite))
                .create();
        speedDialView.addActionItem(speedDialActionItem2);
        if (barrageView == null) {
            barrageView = BarrageView.getInstance(getContext());
            barrageView.setFocusable(true);
            barrageView.setFocusableInTouchMode(true);
            if (barrageView.isAttachedToWindow()) {
                barrageView.setVisibility(View.VISIBLE);
                barrageView.setWorking(true);
            }
        } else {
            barrageView.setVisibility(View.VISIBLE);
            barrageView.setWorking(true);
        }
    }

    /**
     * Fetches the singleton if this fragment never opened it, so an overlay started elsewhere can
     * still be stopped. requireContext throws if the fragment is detached.
     */
    private void closeBarrage() {
        if (barrageView == null) {
            barrageView = BarrageView.getInstance(requireContext());
        }
        barrageView.setWorking(false);
        barrageView.setVisibility(View.GONE);
        speedDialView.removeActionItem(speedDialActionItem2);
        speedDialActionItem2 = new SpeedDialActionItem.Builder(R.id.fab_start_barrage, R.drawable.ic_baseline_subtitles)
                .setLabel(getString(R.string.start_barrage))
                .setFabBackgroundColor(getResources().getColor(R.color.colorBlueDark))
                .setFabImageTintColor(getResources().getColor(R.color.colorWhite))
                .create();
        speedDialView.addActionItem(speedDialActionItem2);
    }

    /**
     * One row per word book, bound straight from englishWordBooks.
     */
    class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_study_plan, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            EnglishWordBook englishWordBook = englishWordBooks.get(position);
            // Book ids containing "MY_BOOK" show a bundled cover; all others load the book's
            // picture URL. Both get 5 dp rounded corners.
            if (englishWordBook.getBook_id().contains("MY_BOOK")) {
                if (getContext() != null) {
                    Glide.with(getContext())
                            .load(R.drawable.word_my_library)
                            .apply(new RequestOptions().transforms(new RoundedCorners(ScreenUtils.dp2px(5, requireContext()))))
                            .into(holder.img);
                }
            } else {
                if (getContext() != null) {
                    Glide.with(getContext())
                            .load(englishWordBook.getPicture())
                            .apply(new RequestOptions().transforms(new RoundedCorners(ScreenUtils.dp2px(5, requireContext()))))
                            .into(holder.img);
                }
            }
            holder.name.setText(englishWordBook.getName());
            holder.progressBar.setMax(englishWordBook.getTotalCount());
            int learnCount = 0;
            // The learned count is the number of slash-separated entries. "a/b/c" gives 3, and
            // null or "" gives 0.
            if (englishWordBook.getWordHoldCount() != null && !englishWordBook.getWordHoldCount().equals("")) {
                learnCount = englishWordBook.getWordHoldCount().split("/").length;
            }
            holder.learnCount.setText(String.valueOf(learnCount));
            holder.allCount.setText(String.valueOf(englishWordBook.getTotalCount()));

            // Days left are total words ÷ daily mission, rounded up (rounding mode 0), minus the
            // days already studied. For example, 1000 words at 30 per day gives 33.3 → 34; after
            // 10 days that leaves 24. A negative result shows as 0.
            float day = (float) englishWordBook.getTotalCount() / englishWordBook.getWordDayMission();

            BigDecimal b = new BigDecimal(day);
            int days = b.setScale(0, 0).intValue() - englishWordBook.getTotalDay();
            days = days < 0 ? 0 : days;
            holder.daysInform.setText(String.format(getResources().getString(R.string.words_mission), englishWordBook.getWordDayMission(), days));
            holder.daysInform.setSelected(true);
            setProgressbar(holder.progressBar, learnCount);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a book logs the event with its id and goes to ClockActivity through
                    // the notification check.
                    MobclickAgentEvent.onEvent(requireContext(), "click_today_study_plan_p", englishWordBook.getBook_id());
                    notification(englishWordBook.getBook_id());
                }
            });
        }

        @Override
        public int getItemCount() {
            return englishWordBooks.size();
        }

        /**
         * Animates the bar from 0 to the learned count over 500 ms each time the row is bound.
         */
        private void setProgressbar(ProgressBar progressbar, int count) {
            ValueAnimator animator = ValueAnimator.ofInt(0, count);
            animator.setDuration(500);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int animatedValue = (int) animation.getAnimatedValue();
                    progressbar.setProgress(animatedValue);
                }
            });
            animator.start();
        }

        /**
         * Caches the row's child views so binding does not repeat the findViewById lookups.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            private ImageView img;
            private TextView name;
            private ProgressBar progressBar;
            private TextView daysInform;
            private TextView learnCount;
            private TextView allCount;

            public ViewHolder(@NonNull View view) {
                super(view);
                img = view.findViewById(R.id.img);
                name = view.findViewById(R.id.name);
                progressBar = view.findViewById(R.id.word_progress);
                daysInform = view.findViewById(R.id.day_progress);
                learnCount = view.findViewById(R.id.learn_count);
                allCount = view.findViewById(R.id.all_count);
            }
        }
    }

    /**
     * The permission dialog appears only if notifications are off, the user has not chosen "don't
     * ask", and MainActivity.isNewStart is set. Clearing that flag limits it to once per start.
     * Every button still opens ClockActivity for the book, and "don't ask" also stores the
     * opt-out.
     */
    private void notification(String bookid) {
        if (!NotificationManagerCompat.from(requireContext()).areNotificationsEnabled() && !SharedPreferencesUtils.getBoolean(requireContext(), "NOTIFICATION_ALLOW_ALERT", false) && MainActivity.isNewStart) {
            MainActivity.isNewStart = false;
            final DIYAlertDialog diyAlertDialog = new DIYAlertDialog(requireContext(), getString(R.string.notice), getString(R.string.notification_grant), 0);
            diyAlertDialog.setOnClickListener(new DIYAlertDialog.onSelectListener() {
                @Override
                public void onCancel() {
                    diyAlertDialog.dismiss();

                    Intent intent = new Intent(getContext(), ClockActivity.class);
                    intent.putExtra("book_id", bookid);
                    getContext().startActivity(intent);
                }

                @Override
                public void onDont() {
                    diyAlertDialog.dismiss();
                    SharedPreferencesUtils.setBoolean(requireContext(), "NOTIFICATION_ALLOW_ALERT", true);
                    Intent intent = new Intent(getContext(), ClockActivity.class);
                    intent.putExtra("book_id", bookid);
                    getContext().startActivity(intent);
                }

                @Override
                public void onConfirm() {
                    diyAlertDialog.dismiss();
                    Intent intent = new Intent(getContext(), ClockActivity.class);
                    intent.putExtra("book_id", bookid);
                    getContext().startActivity(intent);
                    // Tries the app's notification settings first. If that activity cannot start,
                    // it falls back to the app details screen, and a failure there is ignored.
                    try {
                        Intent detail;
                        if (Utilities.ATLEAST_OREO) {
                            detail = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                            detail.putExtra(Settings.EXTRA_APP_PACKAGE, "learn.words.learn.english");
                            detail.putExtra(Settings.EXTRA_CHANNEL_ID, requireContext().getApplicationInfo().uid);
                        } else {
                            detail = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                            detail.putExtra("app_package", "learn.words.learn.english");
                            detail.putExtra("app_uid", requireContext().getApplicationInfo().uid);
                        }
                        requireContext().startActivity(detail);
                    } catch (Exception e) {
                        Intent detail = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        detail.setData(Uri.parse("package:" + "learn.words.learn.english"));
                        try {
                            requireContext().startActivity(detail);
                        } catch (Exception e2) {
                        }
                    }
                }
            });
            diyAlertDialog.show();
        } else {
            Intent intent = new Intent(getContext(), ClockActivity.class);
            intent.putExtra("book_id", bookid);
            getContext().startActivity(intent);
        }
    }
}
