/*
 * Runs the home screen. onCreateView inflates fragment_main, keeps its views in fields, wires
 * click listeners, adds three speed-dial actions and registers one broadcast receiver for two
 * actions, and onDestroyView unregisters that receiver. onResume reopens the two DAOs, starts a
 * background refresh, may post handler message 3, and rebuilds the barrage dial item so its label
 * follows BarrageView.working. The static helpers take the fragment as a parameter and share its
 * fields: currentBook gates the download and the next-day dialog, and barrageView and
 * barrageActionItem are kept in step by stopBarrage, startBarrage and onResume.
 */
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
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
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
import learn.english.words.view.PartnerView;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.connection.RealCall;

/**
 * 首页主界面
 */
public class MainFragment extends androidx.fragment.app.Fragment implements View.OnClickListener {
    /**
     * Day-level string compared with the stored TODAY_NEW_DATE in refreshDailyState; two calls on
     * the same calendar day give equal strings, so the day counter moves at most once per day. It
     * formats in the default time zone.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    /**
     * Only the hour part is used: refreshDailyState formats the time, splits on ':' and parses the
     * first field, so 07:45 gives hour 7.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    /**
     * Handler(Callback) binds to the Looper of the thread that constructs the fragment; the empty
     * messages sent in this class (1 from refreshDailyState, 3 from onResume) go to the
     * MessageDispatcher built with this fragment.
     */
    public final Handler handler = new Handler(new MessageDispatcher(this, 7));
    public TextView expText, goldText, greetingText, planTitleText, learnedCountText, reviewCountText, continueButton;
    public ImageView partnerImage, practicePrimeImage, cognatePrimeImage,
            wordMindPrimeImage,aiArticlePrimeImage;
    public RelativeLayout storeDialogLayout;
    public RecyclerView planList;

    /**
     * Language code of the resource configuration's locale, set at the end of onCreateView, for
     * example "en".
     */
    public String language;
    public int pendingSyncs = 0;
    public int visibleCount = 5;
    public boolean loaded = false;
    public boolean needsRefresh = false;
    public boolean walking = false;
    public int cardCount = 0, cardIndex = 0, planCounter = 0;
    public String searchHint = "";
    public List wordItems = new ArrayList<>();
    public int learnedCount = 0;
    public int reviewCount = 0;
    public int todayLearnedCount = 0;
    public Bitmap walkImage, standImage;

    public final ArrayList iconItems = new ArrayList<>();
    /**
     * When set, onResume on API 23 and up starts the barrage once overlay permission is granted,
     * clearing the flag first so the start happens only once.
     */
    public boolean pendingBarrage = false;

    public View practiceView, cognateWordView, quoteView, widgetView, aiArticleView,wordMindView,wrongWordView;
    /**
     * hour runs from 0 to 23 and is written by refreshDailyState from timeFormat.
     */
    public int dayIndex, hour;
    /**
     * Book that the download and the next-day dialog act on; both helpers do nothing while it is
     * null.
     */
    public EnglishWordBook currentBook;
    public WaitDialog bookAdapter;
    public RecyclerView.Adapter planAdapter;
    public List dailyPlans;
    public List allUsers;
    public String partnerName = "";
    public int frameIndex = 1;

    public static boolean hasShownGuide = false;
    public static int currentList = 1;
    public static int listSize = 10;

    public List<EnglishWordBook> books;

    public UserInfoDao userInfoDao;
    public UserInfo userInfo;
    public Object helper;
    public EnglishWordBookDao wordBookDao;

    public LearnModeView learnCard;
    /**
     * Created anew in each onCreateView and unregistered in onDestroyView, so each view lifetime
     * has its own instance.
     */
    public MultiReceiver receiver;

    public BarrageView barrageView;
    public SpeedDialView speedDialView;
    /**
     * Holds the barrage item currently in speedDialView; it is replaced rather than relabelled, so
     * every swap must remove this exact instance before storing the new one, or a stale duplicate
     * stays in the dial.
     */
    public SpeedDialActionItem barrageActionItem;

    public final int[] reviewIntervals = {1, 2, 4, 7, 15, 30, 90, 180};

    /**
     * Lazily fetches the BarrageView singleton, stops and hides it, then swaps the dial item for
     * one labelled start_barrage. speedDialView is set in onCreateView, so this must run after the
     * view exists.
     */
    public static void stopBarrage(MainFragment fragment) {
        if (fragment.barrageView == null) {
            fragment.barrageView = BarrageView.getInstance(fragment.getContext());
        }
        fragment.barrageView.setWorking(false);
        fragment.barrageView.setVisibility(View.GONE);
        fragment.speedDialView.removeActionItem(fragment.barrageActionItem);
        // The new item keeps the id fab_start_barrage, so the dial listener sees the same action
        // id whether it is labelled start or stop.
        SpeedDialActionItem.Builder builder = new SpeedDialActionItem.Builder(R.id.fab_start_barrage, R.drawable.ic_baseline_subtitles);
        builder.setLabel(fragment.getString(R.string.start_barrage));
        builder.setFabBackgroundColor(fragment.getResources().getColor(R.color.colorBlueDark));
        builder.setFabImageTintColor(fragment.getResources().getColor(R.color.colorWhite));
        fragment.barrageActionItem = builder.create();
        fragment.speedDialView.addActionItem(fragment.barrageActionItem);
    }

    /**
     * Fetches the current book's oss URL with OkHttp. It returns without effect when the fragment
     * is detached, no book is selected, or the URL is null or empty (TextUtils.isEmpty covers
     * both).
     */
    public static void downloadWordBookOss(MainFragment fragment) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            EnglishWordBook book = fragment.currentBook;
            if (book != null && !TextUtils.isEmpty(book.getOss())) {
                // MainTask 21 is handed to runOnUiThread before the request exists, so it happens
                // whether or not building the request succeeds.
                activity.runOnUiThread(new MainTask(21, fragment, activity));
                OkHttpClient client;
                Request request;
                try {
                    client = new OkHttpClient();
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url(fragment.currentBook.getOss());
                    request = requestBuilder.build();
                } catch (Exception e) {
                    // Request.Builder.url throws IllegalArgumentException on a malformed URL; that
                    // case ends the method with no request sent.
                    return;
                }
                // enqueue runs the call on OkHttp's dispatcher threads, so RequestCallback gets
                // the response or failure off the main thread. getActivity of an androidx Fragment
                // is a FragmentActivity, which makes the cast hold.
                new RealCall(client, request, false).enqueue(new RequestCallback(18, fragment, (FragmentActivity) activity, false));
            }
        }
    }

    /**
     * Counts the days on which this runs: when today's formatted date differs from TODAY_NEW_DATE,
     * the date is stored and DAYS_INSISTED goes up by one. Days need not be consecutive, and a gap
     * still adds only one. Example: DAYS_INSISTED 4 with an earlier stored date gives 5, and a
     * second call the same day leaves 5.
     */
    public static void refreshDailyState(MainFragment fragment) {
        Date date = new Date(System.currentTimeMillis());
        String today = fragment.dateFormat.format(date);
        if (fragment.getContext() != null && !today.equals(Preferences.getString(fragment.getContext(), "TODAY_NEW_DATE"))) {
            Preferences.putString(fragment.getContext(), "TODAY_NEW_DATE", today);
            int days = Preferences.getInt(fragment.getContext(), "DAYS_INSISTED", 0) + 1;
            Preferences.putInt(fragment.getContext(), "DAYS_INSISTED", days);
        }
        // The same Date instance serves the day check and the hour, so both come from one moment.
        fragment.hour = Integer.parseInt(fragment.timeFormat.format(date).split(":")[0]);
        Context context = fragment.getContext();
        if (context != null) {
            // The background task starts only when a context is available; message 1 is sent right
            // after without waiting for this thread, so its handling may run before the task
            // finishes.
            new Thread(new MainTask(20, fragment, context)).start();
        }
        fragment.handler.sendEmptyMessage(1);
    }

    // Asks once for the notification permission before running the action
    public static void checkNotificationPermission(MainFragment fragment, Runnable runnable) {
        if (fragment.getContext() != null) {
            Context context = fragment.getContext();
            // The dialog needs all three: notifications off, NOTIFICATION_ALLOW_ALERT still false,
            // and the static MainActivity.showNotificationAlert still true. In that branch the
            // runnable is not run here but handed to DialogActionListener.
            if (!NotificationManagerCompat.from(context).areNotificationsEnabled()
                    && !Preferences.getBoolean(fragment.getContext(), "NOTIFICATION_ALLOW_ALERT", false)
                    && MainActivity.showNotificationAlert) {
                // Cleared before showing, so later calls in this process skip the dialog even if
                // it is dismissed without an answer.
                MainActivity.showNotificationAlert = false;
                DiyAlertDialog dialog = new DiyAlertDialog(fragment.getContext(), fragment.getString(R.string.notice), fragment.getString(R.string.notification_grant), 0);
                dialog.callback = new DialogActionListener(fragment, dialog, runnable, 28, false);
                dialog.show();
                return;
            }
        }
        if (fragment.getContext() != null) {
            // With no context, neither the dialog nor the runnable runs.
            runnable.run();
        }
    }

    /**
     * Shows the floating partner when the PARTNER_SWITCH setting is on and it is not already
     * running; the caller has checked the overlay permission.
     */
    public static void showPartnerWindow(MainFragment fragment) {
        // PartnerView.working is static, so a partner already started from anywhere blocks a
        // second start.
        if (PartnerView.working || !Preferences.getBoolean(fragment.getContext(), "PARTNER_SWITCH", false)) {
            return;
        }
        PartnerView partnerView = PartnerView.getInstance(fragment.getContext());
        partnerView.setVisibility(View.VISIBLE);
        partnerView.setWorking(true);
    }

    public static void showNextDayDialog(MainFragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        // Both an attached activity and a selected book are required; otherwise no dialog is
        // shown.
        if (activity == null || fragment.currentBook == null) {
            return;
        }
        DiyAlertDialog dialog = new DiyAlertDialog(activity, fragment.getString(R.string.next_day_word), fragment.getString(R.string.next_day_msg), 2);
        dialog.callback = new DialogActionListener(fragment, dialog, activity, 29, false);
        dialog.show();
    }

    /** The dial's scan (request code 1) comes back here; the Settings tab holds the Wi-Fi import it starts. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach settingFragment only when the host is MainActivity and that fragment
        // exists; otherwise only super handles them.
        if (getActivity() instanceof MainActivity && ((MainActivity) getActivity()).settingFragment != null) {
            ((MainActivity) getActivity()).settingFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // planCounter restarts at zero on every resume.
        planCounter = 0;
        // Both DAOs are fetched again from the database singleton on each resume.
        wordBookDao = DataBaseSingleton.getInstance(getContext()).englishWordBookDao();
        userInfoDao = DataBaseSingleton.getInstance(getContext()).userInfoDao();

        // The refresh thread starts on every resume, independently of the steps below.
        new Thread(new SchoolmateRefreshTask(this, 0)).start();

        // ANIMATION_SCHOOLMATE is a one-shot flag: it is cleared as soon as it is read, so message
        // 3 is sent once each time the flag is set, with walking reset to false first.
        if (getContext() != null && Preferences.getBoolean(getContext(), "ANIMATION_SCHOOLMATE", false)) {
            walking = false;
            Preferences.putBoolean(getContext(), "ANIMATION_SCHOOLMATE", false);
            handler.sendEmptyMessage(3);
        }

        // Settings.canDrawOverlays exists only from API 23, hence the guard; below that level this
        // block is skipped and pendingBarrage is not acted on here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(getContext())) {
                if (pendingBarrage) {
                    pendingBarrage = false;
                    startBarrage();
                }
            } else {
                // Without overlay permission the static working flag is forced false, so the
                // branch below labels the item start_barrage.
                BarrageView.working = false;
            }
        }

        // Both branches replace the item the same way and differ only in label: stop_barrage while
        // the barrage is working, start_barrage otherwise.
        if (BarrageView.working) {
            speedDialView.removeActionItem(barrageActionItem);
            SpeedDialActionItem.Builder builder = new SpeedDialActionItem.Builder(R.id.fab_start_barrage, R.drawable.ic_baseline_subtitles);
            builder.setLabel(getString(R.string.stop_barrage));
            builder.setFabBackgroundColor(getResources().getColor(R.color.colorBlueDark));
            builder.setFabImageTintColor(getResources().getColor(R.color.colorWhite));
            barrageActionItem = builder.create();
            speedDialView.addActionItem(barrageActionItem);
        } else {
            speedDialView.removeActionItem(barrageActionItem);
            SpeedDialActionItem.Builder builder = new SpeedDialActionItem.Builder(R.id.fab_start_barrage, R.drawable.ic_baseline_subtitles);
            builder.setLabel(getString(R.string.start_barrage));
            builder.setFabBackgroundColor(getResources().getColor(R.color.colorBlueDark));
            builder.setFabImageTintColor(getResources().getColor(R.color.colorWhite));
            barrageActionItem = builder.create();
            speedDialView.addActionItem(barrageActionItem);
        }
    }

    /**
     * Relabels the dial item to stop_barrage first, then shows the barrage.
     */
    public final void startBarrage() {
        speedDialView.removeActionItem(barrageActionItem);
        SpeedDialActionItem.Builder builder = new SpeedDialActionItem.Builder(R.id.fab_start_barrage, R.drawable.ic_baseline_subtitles);
        builder.setLabel(getString(R.string.stop_barrage));
        builder.setFabBackgroundColor(getResources().getColor(R.color.colorBlueDark));
        builder.setFabImageTintColor(getResources().getColor(R.color.colorWhite));
        barrageActionItem = builder.create();
        speedDialView.addActionItem(barrageActionItem);

        // On the first call the singleton is fetched and cached, and it is shown and started only
        // if already attached to a window. Otherwise nothing starts on this call, and the next
        // call, finding it cached, takes the else branch and shows it.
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
     * Asks before downloading a word book; without an attached activity nothing is shown.
     */
    public final void showDownloadDialog() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, R.style.Theme_MaterialComponents_Light_Dialog_Alert);
        builder.setTitle("Notice");
        builder.setMessage(activity.getText(R.string.wordbook_download_msg));
        // A null listener on the negative button just dismisses the dialog.
        builder.setNegativeButton(R.string.cancel, null);
        builder.setPositiveButton(R.string.confirm, new DialogButtonListener(1, this, activity));
        // getBackground may be null, so the 8 dp corner rounding is applied only when the builder
        // has a background.
        MaterialShapeDrawable background = (MaterialShapeDrawable) builder.getBackground();
        if (background != null) {
            background.setCornerSize(DisplayUtils.dpToPx(8.0F, activity));
        }
        builder.show();
    }

    @Override//注销接收器
    public final void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, which creates a new receiver for each view.
        getActivity().unregisterReceiver(receiver);
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false; the fragment manager attaches the returned view.
        final View view = inflater.inflate(R.layout.fragment_main, container, false);

        ConstraintLayout searchLayout = view.findViewById(R.id.searchViewTop);
        searchLayout.setOnClickListener(this);

        greetingText = view.findViewById(R.id.timePeriod);

        MainScrollView scrollView = view.findViewById(R.id.scroll);
        // Sliding the scroll view down is routed to a SpeedDialClickListener, the same listener
        // type the dial uses below.
        scrollView.setOnSlideDownListener(new SpeedDialClickListener(this));

        expText = view.findViewById(R.id.days);
        goldText = view.findViewById(R.id.gold);

        partnerImage = view.findViewById(R.id.schoolmate);
        // Each FeatureClickListener in this method is built with a distinct integer code, 0 to 6,
        // together with the fragment.
        partnerImage.setOnClickListener(new FeatureClickListener(this, 1));

        Button searchButton = view.findViewById(R.id.scanButton);
        searchButton.setOnClickListener(new FeatureClickListener(this, 2));

        planList = view.findViewById(R.id.study_plan);
        // Plan rows are stacked vertically, with spacing added by ItemSpacingDecoration.
        planList.setLayoutManager(new MyLinearLayoutManager(RecyclerView.VERTICAL));
        planList.addItemDecoration(new ItemSpacingDecoration(0, 12, 12, getContext()));
        planTitleText = view.findViewById(R.id.plan_count);

        // store_dialog and the right button both lead to onClick, which opens StoreActivity for
        // either id.
        storeDialogLayout = view.findViewById(R.id.store_dialog);
        storeDialogLayout.setOnClickListener(this);
        learnedCountText = view.findViewById(R.id.today_new);
        reviewCountText = view.findViewById(R.id.today_old);

        // Every view given this as its listener is dispatched by id in onClick.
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
        // Scrim behind the open dial: ARGB with alpha 0xB2, about 70% opaque dark grey.
        overlayLayout.setBackgroundColor(Color.parseColor("#b2333333"));
        speedDialView = view.findViewById(R.id.speedDial);
        learnCard = view.findViewById(R.id.learn_mode);
        continueButton = view.findViewById(R.id.learn_next_day);
        // OR-ing keeps the existing paint flags and adds underlining.
        continueButton.setPaintFlags(continueButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        practicePrimeImage = view.findViewById(R.id.practice_prime);
        cognatePrimeImage = view.findViewById(R.id.cognate_prime);
        wordMindPrimeImage = view.findViewById(R.id.word_mind_prime);
        aiArticlePrimeImage = view.findViewById(R.id.ai_article_prime);

        // These icons change only when MainActivity.isRunning is set; otherwise the layout's own
        // images stay. Word mind and AI article show the arrow once their is_click flag is stored
        // as true and the new-feature icon before that, and both are null-checked.
        if (MainActivity.isRunning) {
            practicePrimeImage.setImageResource(R.drawable.ic_arrow_right_black);
            cognatePrimeImage.setImageResource(R.drawable.ic_arrow_right_black);
            if (wordMindPrimeImage != null) {
                wordMindPrimeImage.setImageResource(
                        SettingsStore.getInstance(getContext()).getBoolean(
                                SettingsStore.getPreferencesName(getContext()),
                                "is_click_word_mind",
                                false) ? R.drawable.ic_arrow_right_black : R.drawable.ic_function_new
                );
            }
            if (aiArticlePrimeImage != null) aiArticlePrimeImage.setImageResource(
                    SettingsStore.getInstance(getContext()).getBoolean(
                            SettingsStore.getPreferencesName(getContext()),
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
        // The two cards share HomeCardClickListener, told apart by 0 for the AI article and 1 for
        // word mind.
        wordMindView.setOnClickListener(new HomeCardClickListener(this, 1));

        // 关于弹幕
        SpeedDialActionItem.Builder builder = new SpeedDialActionItem.Builder(R.id.fab_start_barrage, R.drawable.ic_baseline_subtitles);
        // The barrage item is first added with the start label; onResume relabels it from
        // BarrageView.working, and barrageActionItem keeps this instance so it can be removed
        // later.
        builder.setLabel(getString(R.string.start_barrage));
        builder.setFabBackgroundColor(getResources().getColor(R.color.colorBlueDark));
        builder.setFabImageTintColor(getResources().getColor(R.color.colorWhite));
        barrageActionItem = builder.create();
        speedDialView.addActionItem(barrageActionItem);

        // The add-plan and Wi-Fi items are added but not stored, so only the barrage item is ever
        // swapped.
        SpeedDialActionItem.Builder secondaryBuilder = new SpeedDialActionItem.Builder(R.id.fab_add_plan, R.drawable.ic_baseline_library_books);
        secondaryBuilder.setLabel(getString(R.string.add_plan));
        secondaryBuilder.setFabBackgroundColor(getResources().getColor(R.color.colorBlueDark));
        secondaryBuilder.setFabImageTintColor(getResources().getColor(R.color.colorWhite));
        speedDialView.addActionItem(secondaryBuilder.create());

        SpeedDialActionItem.Builder tertiaryBuilder = new SpeedDialActionItem.Builder(R.id.fab_scan, R.drawable.ic_baseline_wifi);
        tertiaryBuilder.setLabel(R.string.wifi_transfer).setContentDescription(R.string.wifi_transfer);
        tertiaryBuilder.setFabBackgroundColor(getResources().getColor(R.color.colorBlueDark));
        tertiaryBuilder.setFabImageTintColor(getResources().getColor(R.color.colorWhite));
        speedDialView.addActionItem(tertiaryBuilder.create());

        // Selections on all three items go to one SpeedDialClickListener.
        speedDialView.setOnActionSelectedListener(new SpeedDialClickListener(this));
        receiver = new MultiReceiver(this, 10);
        // One receiver instance is registered for both intent actions through ParcelReader.
        ParcelReader.registerReceiver(getActivity(), receiver,
                new IntentFilter("learn.words.learn.english.user_got_prime_ACTION"), 2);
        ParcelReader.registerReceiver(getActivity(), receiver,
                new IntentFilter("refresh_partner_animation"), 4);

        // Configuration.locale gives the primary locale, and getLanguage returns its language
        // code.
        language = getResources().getConfiguration().locale.getLanguage();
        return view;
    }

    @Override
    public final void onClick(View view) {
        // Dispatches on view id; each match starts one activity and returns, so at most one branch
        // runs.
        int id = view.getId();
        if (id == R.id.searchViewTop) {
            SearchActivity.start(getContext(), 1);
            return;
        }
        if (id == R.id.store_dialog || id == R.id.right) {
            getContext().startActivity(new Intent(getContext(), StoreActivity.class));
            return;
        }
        // Topic and vocabulary open the same VocabularyActivity, told apart by the function extra:
        // 1 for topic, 0 for vocabulary.
        if (id == R.id.topic) {
            Context context = getContext();
            Intent intent = new Intent(context, VocabularyActivity.class);
            intent.putExtra("function", 1);
            context.startActivity(intent);
            return;
        }
        if (id == R.id.vocabulary) {
            Context context = getContext();
            Intent intent = new Intent(context, VocabularyActivity.class);
            intent.putExtra("function", 0);
            context.startActivity(intent);
            return;
        }
        if (id == R.id.affix) {
            Context context = getContext();
            Intent intent = new Intent(context, CognateWordMemorized.class);
            intent.putExtra("book_id", "ALL_AFFIX");
            context.startActivity(intent);
            return;
        }
        // Only this launch sets FLAG_ACTIVITY_NEW_TASK.
        if (id == R.id.sentence) {
            getContext().startActivity(new Intent(getContext(), CommonSentenceActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }
        if (id == R.id.introduce) {
            getContext().startActivity(new Intent(getContext(), IntroduceActivity.class));
        }
    }
}
