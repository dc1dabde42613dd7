package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialOverlayLayout;
import com.leinardi.android.speeddial.SpeedDialView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import learn.english.words.R;
import learn.english.words.activity.CognateWordMemorized;
import learn.english.words.activity.CommonSentenceActivity;
import learn.english.words.activity.IntroduceActivity;
import learn.english.words.activity.MainActivity;
import learn.english.words.activity.SearchActivity;
import learn.english.words.activity.StoreActivity;
import learn.english.words.activity.VocabularyActivity;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.EnglishWordBook;
import learn.english.words.database.EnglishWordBookDao;
import learn.english.words.database.UserInfo;
import learn.english.words.database.UserInfoDao;
import learn.english.words.manager.MyLinearLayoutManager;
import learn.english.words.view.BarrageView;
import learn.english.words.view.LearnModeView;
import learn.english.words.view.MainScrollView;

import okhttp3.internal.connection.RealCall;

/**
 * 首页主界面
 */
public class MainFragment extends androidx.fragment.app.b implements View.OnClickListener {
    /**
     * Today's string is stored as TODAY_NEW_DATE and compared by equality. Changing this pattern
     * makes the first comparison after the change differ, which counts one extra day.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    /**
     * Hours are 24-hour, so the hour parsed from this is 0 to 23.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    public final Handler handler = new Handler(new MessageHandler(this, 7));
    public TextView daysText, goldText, timePeriodText, planCountText, todayNewText, todayOldText, learnNextDayText;
    public ImageView schoolmateImage, practicePrimeImage, cognatePrimeImage,
            wordMindPrimeImage,aiArticlePrimeImage;
    public RelativeLayout storeDialogLayout;
    public RecyclerView studyPlanRecycler;

    public String language;
    public int pendingSyncs = 0;
    public int visibleCount = 5;
    public boolean hasLoaded = false;
    public boolean needsRefresh = false;
    public boolean schoolmateAnimating = false;
    public int cardCount = 0, cardIndex = 0, planCounter = 0;
    public String searchHint = "";
    public List wordItems = new ArrayList<>();
    public int todayNewCount = 0;
    public int todayOldCount = 0;
    public int todayLearnedCount = 0;
    public Bitmap primeBitmap, secondaryBitmap;

    public final ArrayList pendingItems = new ArrayList<>();
    public boolean pendingBarrage = false;

    public View practiceView, cognateWordView, quoteView, widgetView, aiArticleView,wordMindView,wrongWordView;
    public int currentDayIndex, hourOfDay;
    public EnglishWordBook currentBook;
    public BookAdapter bookAdapter;

    public static boolean hasShownGuide = false;
    public static int defaultStep = 1;
    public static int defaultPlanCount = 10;

    public List<EnglishWordBook> studyPlans;

    public UserInfoDao userInfoDao;
    public UserInfo userInfo;
    public HttpHelperHolder helper;
    public EnglishWordBookDao wordBookDao;

    public LearnModeView learnModeView;
    public MultiReceiver receiver;

    public BarrageView barrageView;
    public SpeedDialView speedDialView;
    public SpeedDialActionItem barrageActionItem;

    public final int[] reviewIntervals = {1, 2, 4, 7, 15, 30, 90, 180};

    /**
     * Hides and stops the barrage, then puts back a dial item with the same id labelled
     * start_barrage. The new item is kept in barrageActionItem so the next swap targets it.
     */
    public static void stopBarrage(MainFragment fragment) {
        // Taken from getInstance when this fragment never stored one, so stopping works even if
        // startBarrage was not called here.
        if (fragment.barrageView == null) {
            fragment.barrageView = BarrageView.getInstance(fragment.f());
        }
        fragment.barrageView.setWorking(false);
        fragment.barrageView.setVisibility(View.GONE);
        fragment.speedDialView.f(fragment.barrageActionItem);
        ActionItemBuilder builder = new ActionItemBuilder(R.id.fab_start_barrage, R.drawable.ic_baseline_subtitles);
        builder.setLabel(fragment.l(R.string.start_barrage));
        builder.fabBackgroundColor = fragment.k().getColor(R.color.colorBlueDark);
        builder.setTintColor(fragment.k().getColor(R.color.colorWhite));
        fragment.barrageActionItem = new SpeedDialActionItem(builder);
        fragment.speedDialView.a(fragment.barrageActionItem);
    }

    /**
     * Does nothing unless an activity is present and currentBook has a non-empty oss address.
     */
    public static void downloadWordBook(MainFragment fragment) {
        Activity activity = fragment.d();
        if (activity != null) {
            EnglishWordBook book = fragment.currentBook;
            if (book != null && !TextUtils.isEmpty(book.getOss())) {
                // The UI task is posted before the request is built.
                activity.runOnUiThread(new MainTask(21, fragment, activity));
                HttpClient client;
                HttpRequest request;
                try {
                    client = new HttpClient();
                    RequestBuilder requestBuilder = new RequestBuilder();
                    requestBuilder.url(fragment.currentBook.getOss());
                    request = requestBuilder.build();
                } catch (Exception e) {
                    return;
                }
                // enqueue returns at once, and the reply is handled later by RequestCallback, off
                // this thread.
                new RealCall(client, request, false).enqueue(new RequestCallback(18, fragment, activity, false));
            }
        }
    }

    /**
     * Counts days with at least one visit, not a streak. The first call on a new date raises
     * DAYS_INSISTED, say from 4 to 5, and later calls that date leave it alone. Missed days never
     * reset it.
     */
    public static void refreshDailyState(MainFragment fragment) {
        // One Date feeds both the day string and the hour, so they agree even across midnight.
        Date date = new Date(System.currentTimeMillis());
        String today = fragment.dateFormat.format(date);
        // Without a context the day is not counted, but the hour is still updated and message 1 is
        // still sent.
        if (fragment.f() != null && !today.equals(Preferences.getString(fragment.f(), "TODAY_NEW_DATE"))) {
            Preferences.putString(fragment.f(), "TODAY_NEW_DATE", today);
            int days = Preferences.getInt(fragment.f(), "DAYS_INSISTED", 0) + 1;
            Preferences.putInt(fragment.f(), "DAYS_INSISTED", days);
        }
        // Takes the hour part of "HH:mm", so "07:30" gives 7.
        fragment.hourOfDay = Integer.parseInt(fragment.timeFormat.format(date).split(":")[0]);
        Context context = fragment.f();
        if (context != null) {
            new Thread(new MainTask(20, fragment, context)).start();
        }
        fragment.handler.sendEmptyMessage(1);
    }

    // Asks once for the notification permission before running the action
    public static void checkNotificationPermission(MainFragment fragment, Runnable runnable) {
        // The dialog appears only when notifications are off, NOTIFICATION_ALLOW_ALERT is not set,
        // and MainActivity.showNotificationAlert is still true.
        if (fragment.f() != null) {
            Context context = fragment.f();
            if (!new NotificationChecker(context).areEnabled()
                    && !Preferences.getBoolean(fragment.f(), "NOTIFICATION_ALLOW_ALERT", false)
                    && MainActivity.showNotificationAlert) {
                // The static flag is cleared before showing, so no further prompt appears while it
                // stays false.
                MainActivity.showNotificationAlert = false;
                ConfirmDialog dialog = new ConfirmDialog(fragment.f(), fragment.l(R.string.notice), fragment.l(R.string.notification_grant), 0);
                dialog.listener = new DialogActionListener(fragment, dialog, runnable, 28, false);
                dialog.show();
                // When the dialog is shown, the runnable is not run here; it is handed to
                // DialogActionListener.
                return;
            }
        }
        // With no context, the runnable is never run.
        if (fragment.f() != null) {
            runnable.run();
        }
    }

    public static void showNextDayDialog(MainFragment fragment) {
        FragmentActivity activity = fragment.d();
        // Needs an activity and currentBook; otherwise it returns without a dialog.
        if (activity == null || fragment.currentBook == null) {
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(activity, fragment.l(R.string.next_day_word), fragment.l(R.string.next_day_msg), 2);
        dialog.listener = new DialogActionListener(fragment, dialog, activity, 29, false);
        dialog.show();
    }

    @Override
    public final void G() {
        H = true;
        planCounter = 0;
        // DAO references are fetched again on every call.
        wordBookDao = DataBaseSingleton.getInstance(f()).englishWordBookDao();
        userInfoDao = DataBaseSingleton.getInstance(f()).userInfoDao();

        new Thread(new SchoolmateRefreshTask(this, 0)).start();

        // ANIMATION_SCHOOLMATE is a one-shot flag. It is cleared before message 3 is posted, so
        // each time it is set the animation is triggered once.
        if (f() != null && Preferences.getBoolean(f(), "ANIMATION_SCHOOLMATE", false)) {
            schoolmateAnimating = false;
            Preferences.putBoolean(f(), "ANIMATION_SCHOOLMATE", false);
            handler.sendEmptyMessage(3);
        }

        // Below API 23 the overlay permission comes with install and Settings.canDrawOverlays does
        // not exist, so the check is skipped there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(f())) {
                // A start request that waited for overlay permission runs once here and is then
                // cleared.
                if (pendingBarrage) {
                    pendingBarrage = false;
                    startBarrage();
                }
            } else {
                // Without permission the shared working flag is cleared, so the dial below offers
                // start again.
                BarrageView.working = false;
            }
        }

        // The dial label follows BarrageView.working: stop_barrage while it runs, start_barrage
        // otherwise. Both branches rebuild the item with the same id.
        if (BarrageView.working) {
            speedDialView.f(barrageActionItem);
            ActionItemBuilder builder = new ActionItemBuilder(R.id.fab_start_barrage, R.drawable.ic_baseline_subtitles);
            builder.setLabel(l(R.string.stop_barrage));
            builder.fabBackgroundColor = k().getColor(R.color.colorBlueDark);
            builder.setTintColor(k().getColor(R.color.colorWhite));
            barrageActionItem = new SpeedDialActionItem(builder);
            speedDialView.a(barrageActionItem);
        } else {
            speedDialView.f(barrageActionItem);
            ActionItemBuilder builder = new ActionItemBuilder(R.id.fab_start_barrage, R.drawable.ic_baseline_subtitles);
            builder.setLabel(l(R.string.start_barrage));
            builder.fabBackgroundColor = k().getColor(R.color.colorBlueDark);
            builder.setTintColor(k().getColor(R.color.colorWhite));
            barrageActionItem = new SpeedDialActionItem(builder);
            speedDialView.a(barrageActionItem);
        }
    }

    public final void startBarrage() {
        // The dial item is swapped to the stop label before the view is touched.
        speedDialView.f(barrageActionItem);
        ActionItemBuilder builder = new ActionItemBuilder(R.id.fab_start_barrage, R.drawable.ic_baseline_subtitles);
        builder.setLabel(l(R.string.stop_barrage));
        builder.fabBackgroundColor = k().getColor(R.color.colorBlueDark);
        builder.setTintColor(k().getColor(R.color.colorWhite));
        barrageActionItem = new SpeedDialActionItem(builder);
        speedDialView.a(barrageActionItem);

        // A newly fetched view is made focusable, and it is shown and started here only if it is
        // already attached to a window.
        if (barrageView == null) {
            barrageView = BarrageView.getInstance(f());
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

    public final void showDownloadDialog() {
        FragmentActivity activity = d();
        // Returns without a dialog when no activity is present.
        if (activity == null) {
            return;
        }
        AlertDialogBuilder builder = new AlertDialogBuilder(activity, R.style.Theme_MaterialComponents_Light_Dialog_Alert);
        AlertParams params = (AlertParams) builder.params;
        // The title is a fixed English string, while the message comes from resources.
        params.title = "Notice";
        params.message = params.context.getText(R.string.wordbook_download_msg);
        builder.setNegativeButton(R.string.cancel);
        builder.setPositiveButton(R.string.confirm, new DialogButtonListener(1, this, activity));
        BackgroundDrawable background = builder.background;
        // Corners are set only when the builder has a background.
        if (background != null) {
            background.setCornerSize(UnitUtils.dpToPx(8.0F, activity));
        }
        builder.show();
    }

    @Override//注销接收器
    public final void y() {
        H = true;
        // receiver must be the instance registered for both filters. Android throws
        // IllegalArgumentException for a receiver that is not registered.
        d().unregisterReceiver(receiver);
    }


    @Override
    public final View x(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so container only supplies layout params.
        final View view = inflater.inflate(R.layout.fragment_main, container, false);

        ConstraintLayout searchLayout = view.findViewById(R.id.searchViewTop);
        searchLayout.setOnClickListener(this);

        timePeriodText = view.findViewById(R.id.timePeriod);

        MainScrollView scrollView = view.findViewById(R.id.scroll);
        scrollView.setOnSlideDownListener(new SpeedDialClickListener(this));

        daysText = view.findViewById(R.id.days);
        goldText = view.findViewById(R.id.gold);

        schoolmateImage = view.findViewById(R.id.schoolmate);
        schoolmateImage.setOnClickListener(new FeatureClickListener(this, 1));

        Button searchButton = view.findViewById(R.id.scanButton);
        searchButton.setOnClickListener(new FeatureClickListener(this, 2));

        studyPlanRecycler = view.findViewById(R.id.study_plan);
        studyPlanRecycler.setLayoutManager(new MyLinearLayoutManager(RecyclerView.VERTICAL));
        studyPlanRecycler.g(new ItemSpacingDecoration(0, 12, 12, f()));
        planCountText = view.findViewById(R.id.plan_count);

        storeDialogLayout = view.findViewById(R.id.store_dialog);
        storeDialogLayout.setOnClickListener(this);
        todayNewText = view.findViewById(R.id.today_new);
        todayOldText = view.findViewById(R.id.today_old);

        LinearLayout storeButton = view.findViewById(R.id.right);
        storeButton.setOnClickListener(this);
        LinearLayout topicButton = view.findViewById(R.id.topic);
        topicButton.setOnClickListener(this);
        LinearLayout vocabularyButton = view.findViewById(R.id.vocabulary);
        vocabularyButton.setOnClickListener(this);
        View sentenceButton = view.findViewById(R.id.sentence);
        sentenceButton.setOnClickListener(this);
        LinearLayout wordAffixButton = view.findViewById(R.id.affix);
        wordAffixButton.setOnClickListener(this);
        LinearLayout introButton = view.findViewById(R.id.introduce);
        introButton.setOnClickListener(this);

        SpeedDialOverlayLayout overlayLayout = view.findViewById(R.id.overlay);
        // The format is #AARRGGBB: alpha b2 is 178 of 255, about 70% opaque dark grey.
        overlayLayout.setBackgroundColor(Color.parseColor("#b2333333"));
        speedDialView = view.findViewById(R.id.speedDial);
        learnModeView = view.findViewById(R.id.learn_mode);
        learnNextDayText = view.findViewById(R.id.learn_next_day);
        // The OR keeps the existing paint flags and only adds underline.
        learnNextDayText.setPaintFlags(learnNextDayText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        practicePrimeImage = view.findViewById(R.id.practice_prime);
        cognatePrimeImage = view.findViewById(R.id.cognate_prime);
        wordMindPrimeImage = view.findViewById(R.id.word_mind_prime);
        aiArticlePrimeImage = view.findViewById(R.id.ai_article_prime);

        // Word mind and AI article each show the new badge until their is_click_* preference
        // becomes true. The two null checks allow layouts without those views.
        if (MainActivity.isRunning) {
            practicePrimeImage.setImageResource(R.drawable.ic_arrow_right_black);
            cognatePrimeImage.setImageResource(R.drawable.ic_arrow_right_black);
            if (wordMindPrimeImage != null) {
                wordMindPrimeImage.setImageResource(
                        ViewHelper.getInstance(f()).getBoolean(
                                ViewHelper.getPreferencesName(f()),
                                "is_click_word_mind",
                                false) ? R.drawable.ic_arrow_right_black : R.drawable.ic_function_new
                );
            }
            if (aiArticlePrimeImage != null) aiArticlePrimeImage.setImageResource(
                    ViewHelper.getInstance(f()).getBoolean(
                            ViewHelper.getPreferencesName(f()),
                            "is_click_ai_article",
                            false) ? R.drawable.ic_arrow_right_black : R.drawable.ic_function_new
            );
        }

        practiceView = view.findViewById(R.id.id_practice);
        cognateWordView = view.findViewById(R.id.id_cognate_word);
        quoteView = view.findViewById(R.id.id_quote);
        widgetView = view.findViewById(R.id.id_widget);
        aiArticleView = view.findViewById(R.id.id_ai_article);
        wordMindView = view.findViewById(R.id.id_word_mind);
        wrongWordView = view.findViewById(R.id.id_wrong_word);

        practiceView.setOnClickListener(new FeatureClickListener(this, 3));
        cognateWordView.setOnClickListener(new FeatureClickListener(this, 4));
        quoteView.setOnClickListener(new FeatureClickListener(this, 5));
        widgetView.setOnClickListener(new FeatureClickListener(this, 6));
        wrongWordView.setOnClickListener(new FeatureClickListener(this, 0));

        //ai文章
        aiArticleView.setOnClickListener(new HomeCardClickListener(this, 0));
        wordMindView.setOnClickListener(new HomeCardClickListener(this, 1));

        // 关于弹幕
        ActionItemBuilder builder = new ActionItemBuilder(R.id.fab_start_barrage, R.drawable.ic_baseline_subtitles);
        builder.setLabel(l(R.string.start_barrage));
        builder.fabBackgroundColor = k().getColor(R.color.colorBlueDark);
        builder.setTintColor(k().getColor(R.color.colorWhite));
        barrageActionItem = new SpeedDialActionItem(builder);
        speedDialView.a(barrageActionItem);

        ActionItemBuilder secondaryBuilder = new ActionItemBuilder(R.id.fab_add_plan, R.drawable.ic_baseline_library_books);
        secondaryBuilder.setLabel(l(R.string.add_plan));
        secondaryBuilder.fabBackgroundColor = k().getColor(R.color.colorBlueDark);
        secondaryBuilder.setTintColor(k().getColor(R.color.colorWhite));
        speedDialView.a(new SpeedDialActionItem(secondaryBuilder));

        ActionItemBuilder tertiaryBuilder = new ActionItemBuilder(R.id.fab_scan, R.drawable.ic_baseline_wifi);
        // Label and content description share wifi_transfer.
        tertiaryBuilder.contentDescriptionRes = tertiaryBuilder.labelRes = R.string.wifi_transfer;
        tertiaryBuilder.fabBackgroundColor = k().getColor(R.color.colorBlueDark);
        tertiaryBuilder.setTintColor(k().getColor(R.color.colorWhite));
        speedDialView.a(new SpeedDialActionItem(tertiaryBuilder));

        speedDialView.setOnActionSelectedListener(new SpeedDialClickListener(this));
        // One receiver serves both actions and is unregistered in y(), so it must be registered
        // here before that runs.
        receiver = new MultiReceiver(this, 10);
        ParcelReader.registerReceiver(d(), receiver,
                new IntentFilter("learn.words.learn.english.user_got_prime_ACTION"), 2);
        ParcelReader.registerReceiver(d(), receiver,
                new IntentFilter("refresh_partner_animation"), 4);

        // The language is read once per view creation, so a later locale change is not seen until
        // the view is made again.
        language = k().getConfiguration().locale.getLanguage();
        return view;
    }

    @Override
    public final void onClick(View view) {
        // Unknown ids fall through with no action.
        int id = view.getId();
        if (id == R.id.searchViewTop) {
            SearchActivity.start(f(), 1);
            return;
        }
        // Both the store dialog and the right button open the store.
        if (id == R.id.store_dialog || id == R.id.right) {
            f().startActivity(new Intent(f(), StoreActivity.class));
            return;
        }
        // topic and vocabulary share VocabularyActivity and differ only by the function extra, 1
        // or 0.
        if (id == R.id.topic) {
            Context context = f();
            Intent intent = new Intent(context, VocabularyActivity.class);
            intent.putExtra("function", 1);
            context.startActivity(intent);
            return;
        }
        if (id == R.id.vocabulary) {
            Context context = f();
            Intent intent = new Intent(context, VocabularyActivity.class);
            intent.putExtra("function", 0);
            context.startActivity(intent);
            return;
        }
        if (id == R.id.affix) {
            Context context = f();
            Intent intent = new Intent(context, CognateWordMemorized.class);
            intent.putExtra("book_id", "ALL_AFFIX");
            context.startActivity(intent);
            return;
        }
        if (id == R.id.sentence) {
            // Only this screen is started with FLAG_ACTIVITY_NEW_TASK.
            f().startActivity(new Intent(f(), CommonSentenceActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }
        if (id == R.id.introduce) {
            f().startActivity(new Intent(f(), IntroduceActivity.class));
        }
    }
}
