/*
 * Edits and applies the settings of the two home-screen widget kinds, a word list and a quote, and
 * previews each one. onCreate reads the widget id and settings from the launch intent, filling in
 * defaults where they are missing. It wires five radio groups to CheckChangeListener instances
 * that hold this activity, checks the buttons that match the current settings, and registers one
 * receiver for a pin-callback broadcast and for a finish broadcast. updateWidget pushes the
 * settings to a widget. When the chosen kind differs from the kind the screen was opened for, it
 * reuses the first placed widget of that kind or asks the launcher to pin one with
 * requestPinWidget. refreshWordList builds the preview from the static wordTexts and wordMeanings
 * caches, and when they are empty it starts a background loader.
 */
package learn.english.words.activity;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import learn.english.words.R;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.Quote;
import learn.english.words.database.QuoteDao;
import learn.english.words.receiver.UpdateWordWidgetReceiver;
import learn.english.words.widget.QuoteWidget;
import learn.english.words.widget.WordListService;
import learn.english.words.widget.WordWidget;

import unnamed.CheckChangeListener;
import unnamed.ApiHelper;
import unnamed.BackgroundAdapter;
import unnamed.WordWidgetAdapter;
import unnamed.TaskThread;
import unnamed.MessageDispatcher;
import unnamed.BuildFlags;
import unnamed.ParcelReader;
import unnamed.MultiReceiver;
import unnamed.TaskRunnable3;
import unnamed.SettingsStore;
import unnamed.WidgetClickListener;
import unnamed.ServiceRunnable;

/**
 * 小组件编辑页面
 */
public class WidgetActivity extends BaseActivity {

    /**
     * Is -1 when the launching intent carries no "widget_id" extra; updateWidget treats any
     * negative value as "no placed widget".
     */
    public int widgetId; // 小组件id
    public String widgetType; // 小组件类型（word 单词， quote 名言）
    public String quoteReplaceTime; // 名言小组件替换时间
    public String wordListCount; // 单词小组件单词列表词数
    /**
     * Index into both widgetBackgrounds and itemColors, so it must lie in 0..11; it defaults to 0
     * when the extra is missing.
     */
    public int backgroundColor;
    public ImageView quoteBackground;// 名言小组件背景
    public ImageView wordBackground;// 单词小组件背景
    public RelativeLayout quotePreview;// 名言小组件预览布局
    public RelativeLayout wordPreview;// 单词小组件预览布局
    public LinearLayout quoteReplacementPanel;
    public LinearLayout wordListCountPanel;
    public RadioButton wordButton;
    public RadioButton quoteButton;
    public RadioButton button30min;
    public RadioButton button1h;
    public RadioButton button3h;
    public RadioButton button6h;
    public RadioButton button12h;
    public RadioButton button24h;
    public RadioButton button5;
    public RadioButton button10;
    public RadioButton button20;
    public RadioButton buttonAll;
    public CheckChangeListener replaceTimeListener;
    public CheckChangeListener wordCountListener;
    public CheckChangeListener quoteStyleListener;
    public CheckChangeListener quoteAlignListener;
    /**
     * Only "word" is treated as the word widget; any other value, including this initial empty
     * string, takes the quote path in requestPinWidget and updateWidget.
     */
    public String currentWidgetType = ""; // 当前选中的小组件类型
    public RecyclerView colorList;
    public RadioGroup replaceTimeGroup;
    public RadioGroup wordCountGroup;
    public RadioGroup quoteStyleGroup;
    public RadioGroup quoteAlignGroup;

    /**
     * onCreate sets this only when the replace-time extra is missing (24 * 60 * 60 * 1000 =
     * 86,400,000 ms); updateWidget uses it as the word widget's alarm delay and period.
     */
    public long replaceIntervalMillis; // 名言小组件替换时间间隔

    /**
     * Static, so the cached words outlive this activity instance. The two lists run in parallel:
     * wordMeanings.get(i) is read together with wordTexts.get(i), so the meanings list must be at
     * least as long for the indices used.
     */
    public static final ArrayList wordTexts = new ArrayList<>(); //单词数据
    public static final ArrayList wordMeanings = new ArrayList<>();//单词意义
    /**
     * Both lists are cleared and rebuilt by each refreshWordList call. displaySpans is only filled
     * when meanings are cached, and then it has one entry per word in displayWords.
     */
    public final ArrayList displayWords = new ArrayList<>();
    public final ArrayList displaySpans = new ArrayList<>();
    public WordWidgetAdapter wordListAdapter;
    public ListView wordListView;
    public BackgroundAdapter colorAdapter;
    /**
     * Caps how many cached words the preview shows; while it is 0, refreshWordList loads the words
     * again instead of showing any.
     */
    public int wordCount = 0;

    //数据库
    public QuoteDao quoteDao;
    public Quote quote;
    public SharedPreferences preferences;
    // 结束Activity的广播
    public MultiReceiver finishReceiver;
    @SuppressLint("NotifyDataSetChanged")
    public final Handler handler = new Handler(new MessageDispatcher(this, 19));
    // 小组件背景
    public static final int[] widgetBackgrounds = new int[]{R.drawable.bg_widget, R.drawable.bg_widget7, R.drawable.bg_widget9, R.drawable.bg_widget10, R.drawable.bg_widget11, R.drawable.bg_widget12, R.drawable.bg_widget1, R.drawable.bg_widget2, R.drawable.bg_widget3, R.drawable.bg_widget4, R.drawable.bg_widget5, R.drawable.bg_widget6};
    // 背景色
    public final int[] itemColors = new int[]{R.drawable.item_color_default, R.drawable.item_color7, R.drawable.item_color9, R.drawable.item_color10, R.drawable.item_color11, R.drawable.item_color12, R.drawable.item_color1, R.drawable.item_color2, R.drawable.item_color3, R.drawable.item_color4, R.drawable.item_color5, R.drawable.item_color6};


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_widget);
        // Every extra is read once here; updateWidget later writes these same keys into the intent
        // that reopens this screen.
        widgetId = this.getIntent().getIntExtra("widget_id", -1);
        widgetType = this.getIntent().getStringExtra("widget_type");
        backgroundColor = this.getIntent().getIntExtra("background_color", 0);
        quoteReplaceTime = this.getIntent().getStringExtra("quote_replace_time");
        wordListCount = this.getIntent().getStringExtra("word_list_count");
        if (null == widgetType) widgetType = "word"; // 默认单词小组件
        // Only a missing replace-time extra sets the interval here; a supplied value leaves
        // replaceIntervalMillis at its prior value in this method.
        if (null == quoteReplaceTime) {
            quoteReplaceTime = "24h";
            replaceIntervalMillis = 24 * 60 * 60 * 1000L;
        }
        if (null == wordListCount) wordListCount = "All";
        quoteDao = DataBaseSingleton.getInstance(this).quoteDao();
        ImageView back = this.findViewById(R.id.back);
        back.setOnClickListener(new WidgetClickListener(this, 0));
        TextView save = this.findViewById(R.id.save);
        save.setOnClickListener(new WidgetClickListener(this, 1));
        quotePreview = (RelativeLayout) this.findViewById(R.id.quote_preview);
        wordPreview = (RelativeLayout) this.findViewById(R.id.word_preview);
        quoteBackground = this.findViewById(R.id.quote_background);
        wordBackground = this.findViewById(R.id.word_background);
        colorList = this.findViewById(R.id.color_list);
        wordListView = this.findViewById(R.id.word_list);
        quoteReplacementPanel = this.findViewById(R.id.quote_replacement);
        wordListCountPanel = this.findViewById(R.id.word_list_count);
        wordButton = this.findViewById(R.id.button_word);
        quoteButton = this.findViewById(R.id.button_quote);
        button30min = this.findViewById(R.id.button_30min);
        button1h = this.findViewById(R.id.button_1h);
        button3h = this.findViewById(R.id.button_3h);
        button6h = this.findViewById(R.id.button_6h);
        button12h = this.findViewById(R.id.button_12h);
        button24h = this.findViewById(R.id.button_24h);
        button5 = this.findViewById(R.id.button_5);
        button10 = this.findViewById(R.id.button_10);
        button20 = this.findViewById(R.id.button_20);
        buttonAll = this.findViewById(R.id.button_all);
        RadioGroup widgetTypePanel = this.findViewById(R.id.radio_group);
        replaceTimeGroup = this.findViewById(R.id.radio_group1);
        wordCountGroup = this.findViewById(R.id.radio_group2);
        quoteStyleGroup = this.findViewById(R.id.radio_group3);
        quoteAlignGroup = this.findViewById(R.id.radio_group4);

        // The index given to each CheckChangeListener (0 to 4) selects which of the five groups it
        // handles.
        widgetTypePanel.setOnCheckedChangeListener(new CheckChangeListener(this,0));
        replaceTimeListener = new CheckChangeListener(this,1);
        wordCountListener = new CheckChangeListener(this,2);
        quoteStyleListener = new CheckChangeListener(this,3);
        quoteAlignListener = new CheckChangeListener(this,4);
        replaceTimeGroup.setOnCheckedChangeListener(replaceTimeListener);
        wordCountGroup.setOnCheckedChangeListener(wordCountListener);
        quoteStyleGroup.setOnCheckedChangeListener(quoteStyleListener);
        quoteAlignGroup.setOnCheckedChangeListener(quoteAlignListener);
        // The listeners are registered before any setChecked call, so checking a button here fires
        // its group's listener the same way a user tap would. Only the word path calls
        // refreshWordList directly.
        if (TextUtils.equals(widgetType, "quote")) {
            quoteButton.setChecked(true);
        } else {
            wordButton.setChecked(true);
            refreshWordList();
        }
        // Throws if backgroundColor is outside 0..11.
        wordBackground.setImageResource(widgetBackgrounds[backgroundColor]);
        quoteBackground.setImageResource(widgetBackgrounds[backgroundColor]);
        // The grid has six columns, so the twelve colours fill two rows; selectedPosition marks
        // the current background.
        if (null == colorAdapter) {
            colorAdapter = new BackgroundAdapter(this);
            colorList.setAdapter(colorAdapter);
            colorList.setLayoutManager(new GridLayoutManager(this, 6));
            colorAdapter.selectedPosition = backgroundColor;
            colorAdapter.notifyDataSetChanged();
        } else {
            colorAdapter.selectedPosition = backgroundColor;
            colorAdapter.notifyDataSetChanged();
        }
        // Any unknown value falls back to the 24h button, as a missing one does.
        switch (quoteReplaceTime) {
            case "30min":
                button30min.setChecked(true);
                break;
            case "1h":
                button1h.setChecked(true);
                break;
            case "3h":
                button3h.setChecked(true);
                break;
            case "6h":
                button6h.setChecked(true);
                break;
            case "12h":
                button12h.setChecked(true);
                break;
            case "24h":
                button24h.setChecked(true);
                break;
            default:
                button24h.setChecked(true);
                break;
        }
        // Unknown counts fall back to "All", the same as a missing extra.
        switch (wordListCount) {
            case "5":
                button5.setChecked(true);
                break;
            case "10":
                button10.setChecked(true);
                break;
            case "20":
                button20.setChecked(true);
                break;
            case "All":
                buttonAll.setChecked(true);
                break;
            default:
                buttonAll.setChecked(true);
                break;
        }
        // A single receiver instance handles both actions. If registration throws, the exception
        // is ignored and the screen keeps working without the receiver.
        finishReceiver = new MultiReceiver(this, 17);
        try {
            ParcelReader.registerReceiver(this, finishReceiver, new IntentFilter("REQUEST_PIN_WIDGET_ACTION"), Context.RECEIVER_NOT_EXPORTED);
            ParcelReader.registerReceiver(this, finishReceiver, new IntentFilter("finish_activity"), Context.RECEIVER_NOT_EXPORTED);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onBackPressed() {
        // 用户按返回键后发送广播
        Intent zeroIntent = new Intent("finish_activity");
        // Setting the package keeps the broadcast inside this app, where the not-exported receiver
        // registered in onCreate can still receive it.
        zeroIntent.setPackage(this.getPackageName());
        sendBroadcast(zeroIntent);
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // Wrapped because the receiver may never have been registered, and unregistering an
            // unknown receiver throws.
            unregisterReceiver(finishReceiver);
        } catch (Exception ignored) {
        }
    }

    /**
     * 请求添加小组件
     */
    public final void requestPinWidget() {
        // The provider is chosen from currentWidgetType; any value other than "word" selects the
        // quote widget.
        ComponentName provider = null;
        if (TextUtils.equals(currentWidgetType, "word")) {
            provider = new ComponentName(this, WordWidget.class);
        } else {
            SettingsStore settingsStore = SettingsStore.getInstance(this);
            int version = settingsStore.getInt(SettingsStore.getPreferencesName(this), "quote_version");
            // With a "quote_version" of 0 or less, a tip is shown and nothing is pinned.
            if (version <= 0) {
                Toast.makeText(this, R.string.download_quote_tip, Toast.LENGTH_LONG).show();
                return;
            }
            provider = new ComponentName(this, QuoteWidget.class);
        }
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        // On the "vivo" brand, or when pinning is disabled, a manual-add tip is shown. On "vivo"
        // with pinning enabled, a pin request is still made after the tip.
        if (Build.BRAND.equals("vivo") || !BuildFlags.canPinWidget) {
            Toast.makeText(this, getResources().getString(R.string.add_widget_tip), Toast.LENGTH_LONG).show();
        }
        if (BuildFlags.canPinWidget) {
            // The platform pin dialog is requested only when the current launcher reports that it
            // supports pinning; otherwise nothing else happens.
            if (appWidgetManager.isRequestPinAppWidgetSupported()) {
                Intent pinnedWidgetCallbackIntent = new Intent("REQUEST_PIN_WIDGET_ACTION");
                // When the widget is placed, the system sends REQUEST_PIN_WIDGET_ACTION, which is
                // one of the two actions the receiver from onCreate listens for.
                PendingIntent successCallback = PendingIntent.getBroadcast(this, 0,
                        pinnedWidgetCallbackIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                ApiHelper.requestPinWidget(appWidgetManager, provider, new Bundle(), successCallback);
            }
        }
    }

    /**
     * 更新小组件
     */
    public final void updateWidget() {
        // With no placed widget, it only starts TaskThread 2, the same task that ends a successful
        // word update.
        if (widgetId < 0) {
            new TaskThread(this, 2).start();
            return;
        }
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        AlarmManager alarmManager = (AlarmManager) this.getSystemService(ALARM_SERVICE);
        if (TextUtils.equals(currentWidgetType, "word")) { // 设置的是单词小组件
            // The kind was switched on this screen, so the first placed widget of the new kind is
            // taken over. If none is placed, a pin is requested and the update stops.
            if (!TextUtils.equals(currentWidgetType, widgetType)) {
                ComponentName componentName = new ComponentName(this, WordWidget.class);
                int[] widgetIds = appWidgetManager.getAppWidgetIds(componentName);
                if (widgetIds.length > 0) {
                    widgetId = widgetIds[0];
                } else {
                    requestPinWidget();
                    return;
                }
            }
            RemoteViews remoteViews = new RemoteViews(this.getPackageName(), R.layout.word_widget_layout);
            remoteViews.setImageViewResource(R.id.word_background, widgetBackgrounds[backgroundColor]);
            Intent serviceIntent = new Intent(this, WordListService.class);
            serviceIntent.putExtra("widget_id", widgetId);
            serviceIntent.putExtra("word_list_count", wordListCount);
            // A random type in 0..999 changes the intent's filterEquals identity, so the
            // collection service does not reuse an adapter bound to an earlier intent. Two draws
            // can still produce the same value.
            serviceIntent.setType(String.valueOf(new Random().nextInt(1000)));
            remoteViews.setRemoteAdapter(R.id.word_list, serviceIntent);
            Intent settingIntent = new Intent(this, WidgetActivity.class);
            // The action includes the widget id, so widgets with different ids get separate
            // PendingIntents even though they share request code 1000. FLAG_UPDATE_CURRENT
            // replaces the extras of an existing one.
            settingIntent.setAction("Update_action_" + widgetId);
            settingIntent.putExtra("widget_id", widgetId);
            settingIntent.putExtra("widget_type", "word");
            settingIntent.putExtra("background_color", backgroundColor);
            settingIntent.putExtra("word_list_count", wordListCount);
            PendingIntent settingPendingIntent = PendingIntent.getActivity(this, 1000, settingIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.setting, settingPendingIntent);
            // 更新小组件
            appWidgetManager.updateAppWidget(widgetId, remoteViews);
            Log.d("\u6d4b\u8bd5", "changeWidget1: " + widgetId + " " + Arrays.toString(appWidgetManager.getAppWidgetIds(new ComponentName(this, WordWidget.class))));
            Intent updateIntent = new Intent(this, UpdateWordWidgetReceiver.class);
            updateIntent.setAction("update_word_widget");
            // The previous alarm is cancelled first, so each save leaves a single repeating alarm.
            // ELAPSED_REALTIME does not wake the device, and the first run comes one interval
            // after now.
            PendingIntent updatePendingIntent = PendingIntent.getBroadcast(this, 0, updateIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            alarmManager.cancel(updatePendingIntent);
            alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + replaceIntervalMillis, replaceIntervalMillis, updatePendingIntent);
            new TaskThread(this, 2).start();

        } else { // 设置的是名言小组件
            if (!TextUtils.equals(currentWidgetType, widgetType)) {
                ComponentName componentName = new ComponentName(this, QuoteWidget.class);
                int[] widgetIds = appWidgetManager.getAppWidgetIds(componentName);
                if (widgetIds.length > 0) {
                    widgetId = widgetIds[0];
                } else {
                    requestPinWidget();
                    return;
                }
            }
            // 更新小组件
            Random random = new Random();
            // The DAO is fetched again if it is null, before the background runnable runs.
            if (null == quoteDao) {
                quoteDao = DataBaseSingleton.getInstance(this).quoteDao();
            }
            // ServiceRunnable 3 receives this activity and the Random, and it runs off the main
            // thread.
            new Thread(new ServiceRunnable(3, this, random)).start();
        }
    }

    /**
     * 刷新单词列表
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void refreshWordList() {
        // Both lists are cleared first, so a call that only starts a reload leaves the preview
        // empty until the next refresh.
        displayWords.clear();
        displaySpans.clear();
        Log.d("\u6d4b\u8bd5", "initWordList: " + wordCount + " " + wordTexts.size());
        // A cached preview needs both a positive wordCount and at least one cached word; otherwise
        // the words are loaded again.
        if (wordCount > 0 && wordTexts.size() > 0) {
            // 优先根据缓存添加单词
            if (wordMeanings.size() > 0) {
                // Shows min(wordCount, wordTexts.size()) words; for example, a wordCount of 10
                // with 7 cached words shows 7.
                for (int i = 0; i < wordCount && i <= wordTexts.size() - 1; i++) {
                    //单词名称
                    String text = (String) wordTexts.get(i);
                    displayWords.add(text);
                    String language = getResources().getConfiguration().locale.getLanguage();
                    String wordMeaning = (String) wordMeanings.get(i);
                    // In every locale except English, each newline-separated line has its text up
                    // to and including the first '.' made bold, when that '.' is not at position
                    // 0. The lines are joined with two spaces, so "n. cat\nv. whip" becomes "n.
                    // cat  v. whip  " with "n." and "v." in bold.
                    if (!TextUtils.equals(language, "en")) {
                        //中文规则
                        if (wordMeaning.contains("\n")) {
                            String[] strings = wordMeaning.split("\n");
                            SpannableStringBuilder builder = new SpannableStringBuilder();
                            for (String string : strings) {
                                SpannableString spannableString = new SpannableString(string);
                                int index = string.indexOf(".");
                                if (index > 0) {
                                    StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                                    spannableString.setSpan(styleSpan, 0, index + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                }
                                builder.append(spannableString).append("  ");
                            }
                            SpannableString spannableString = SpannableString.valueOf(builder);
                            displaySpans.add(spannableString);
                        } else {
                            //中文规则
                            SpannableString spannableString = new SpannableString(wordMeaning);
                            int index = wordMeaning.indexOf(".");
                            if (index > 0) {
                                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                                spannableString.setSpan(styleSpan, 0, index + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            }
                            displaySpans.add(spannableString);
                        }
                    } else {
                        //英文规则
                        SpannableString spannableString = new SpannableString(wordMeaning);
                        // In English, the part-of-speech prefix up to the first '.' is made bold.
                        // For "n. or v. run", index is 1, so "n." is bold. " or " starts at 2, so
                        // index1 is 7 and the span 6..8 also makes "v." bold.
                        int index = wordMeaning.indexOf(".");
                        if (index > 0) {
                            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                            spannableString.setSpan(styleSpan, 0, index + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            // 第一个句点后紧跟 " or " 时，第二个词性也加粗
                            if (wordMeaning.startsWith(" or ", index + 1)) {
                                int index1 = wordMeaning.indexOf(".", index + 1);
                                if (index1 > 0) {
                                    StyleSpan styleSpan1 = new StyleSpan(Typeface.BOLD);
                                    spannableString.setSpan(styleSpan1, index + 5, index1 + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                }
                            }
                        }
                        displaySpans.add(spannableString);
                    }

                }
            } else {
                // Without cached meanings, only the words are added and displaySpans stays empty.
                for (int i = 0; i < wordCount && i <= wordTexts.size() - 1; i++) {
                    displayWords.add((String) wordTexts.get(i));
                }
            }
        } else {
            // 重新获取单词
            new Thread(new TaskRunnable3(this,29)).start();
        }
        // The adapter is created on the first call and reads the display lists; on later calls it
        // is only told that the data changed.
        if (null == wordListAdapter) {
            wordListAdapter = new WordWidgetAdapter(this, this,R.layout.word_list_item_layout);
            wordListView.setAdapter(wordListAdapter);
        } else {
            wordListAdapter.notifyDataSetChanged();
        }
    }

}
