/*
 * Runs one background or UI job per instance, picked by taskId, on the activity, fragment, view or
 * helper passed as target. It builds the practice menu, loads quotes and user info, rewrites
 * stored translations and daily-plan strings after a language change, records partner purchases,
 * builds the review table, fits an image to its view and fills the widget word list. Results go
 * back through fields on the target, followed by runOnUiThread, a handler message or a broadcast.
 * Some jobs chain. Cases 7 and 17 load user info and then post a new TaskRunnable3 wrapping this
 * one (tasks 6 and 16), so those later cases reach the activity through target.target.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.util.TypeUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import learn.english.words.R;
import learn.english.words.activity.PracticeActivity;
import learn.english.words.activity.QuoteActivity;
import learn.english.words.activity.RewardActivity;
import learn.english.words.activity.SelectLanguageActivity;
import learn.english.words.activity.SelectWordsActivity;
import learn.english.words.activity.StoreActivity;
import learn.english.words.activity.VocabularyActivity;
import learn.english.words.activity.WidgetActivity;
import learn.english.words.bean.Multi_tranEntity;
import learn.english.words.bean.ProductBean;
import learn.english.words.bean.WordLocalBean;
import learn.english.words.database.DailyPlan;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.EnglishWordBook;
import learn.english.words.database.LocalWordBook;
import learn.english.words.database.Quote;
import learn.english.words.database.QuoteDao;
import learn.english.words.database.UserInfo;
import learn.english.words.database.Word;
import learn.english.words.database.sql.DBManager;
import learn.english.words.view.TouchEventImageView;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Runs one of several small tasks on the target, chosen by taskId.
 */
public final class TaskRunnable3 implements Runnable{
   /**
    * Picks the branch in run(). Any value not handled by a case, such as 29, falls to the default
    * branch, which requires a WidgetActivity target.
    */
   public final int taskId;
   /**
    * The object the chosen branch works on. Its type depends on taskId, and each branch casts it
    * without checking, so a wrong pairing throws ClassCastException.
    */
   public final Object target;
    public TaskRunnable3(final Object target, final int taskId) {
    this.taskId = taskId;
    this.target = target;
}

@Override
    public final void run() {
    // Each case either does its work directly or hands a follow-up step to the UI thread, a
    // handler or a broadcast. Cases that only break do nothing.
    switch (this.taskId) {
        case 0:
            {
                PracticeActivity activity = (PracticeActivity) target;
                // Looks the book up by bookId through getDataByName and keeps the DAO on the
                // activity for later use.
                activity.currentBook = (activity.englishWordBookDao = DataBaseSingleton.getInstance(activity).englishWordBookDao()).getDataByName(activity.bookId);
                // Items are appended to the activity's existing list without clearing it first, so
                // a second run adds the entries again.
                ArrayList items = activity.words;
                // Entries built with a negative first value and a drawable carry a section icon
                // and title. The ones numbered 0 to 8 carry a practice name and its kind.
                items.add(new PracticeItem(-2, R.drawable.icon_section_paraphrase, activity.getResources().getString(R.string.type_paraphrase)));
                items.add(new PracticeItem(0, activity.getString(R.string.choose_word), activity.getString(R.string.type_choice)));
                items.add(new PracticeItem(1, activity.getString(R.string.choose_translation), activity.getString(R.string.type_choice)));
                items.add(new PracticeItem(-1, R.drawable.icon_section_sentences, activity.getResources().getString(R.string.type_sentences)));
                items.add(new PracticeItem(2, activity.getString(R.string.fill_sentence), activity.getString(R.string.type_choice)));
                items.add(new PracticeItem(3, activity.getString(R.string.choose_sentence), activity.getString(R.string.type_listener)));
                items.add(new PracticeItem(-1, R.drawable.icon_section_images, activity.getResources().getString(R.string.type_images)));
                items.add(new PracticeItem(4, activity.getString(R.string.choose_pic_word), activity.getString(R.string.type_choice)));
                items.add(new PracticeItem(5, activity.getString(R.string.choose_pic_audio), activity.getString(R.string.type_listener)));
                items.add(new PracticeItem(-1, R.drawable.icon_section_writing, activity.getResources().getString(R.string.type_writing)));
                items.add(new PracticeItem(6, activity.getString(R.string.audio_spell), activity.getString(R.string.type_listener)));
                items.add(new PracticeItem(7, activity.getString(R.string.fill_empty), activity.getString(R.string.type_spell)));
                items.add(new PracticeItem(8, activity.getString(R.string.dictation_all), activity.getString(R.string.type_spell)));
                EnglishWordBook book = activity.currentBook;
                // currentIndex is the number of "/"-separated parts of wordHoldCount; for example
                // "12/40/7" gives 3. An empty string still splits into one part and gives 1.
                if (book != null && book.getWordHoldCount() != null) {
                    activity.currentIndex = activity.currentBook.getWordHoldCount().split("/").length;
                }
                // The list is filled off the UI thread, and the follow-up runnable (id 29) then
                // runs on the UI thread.
                activity.runOnUiThread(new DispatchRunnable(this, 29));
                break;
            }
        // commit writes the editor's changes synchronously on whatever thread runs this task.
        case 1:
            ((SharedPreferences.Editor)target).commit();
            break;
        case 2:
            {
                QuoteListFragment fragment = (QuoteListFragment) target;
                ArrayList quotes = fragment.quotes;
                // Keeps the DAO on the fragment because case 3 later reads it from there to save
                // edits.
                fragment.quoteDao = DataBaseSingleton.getInstance(fragment.getContext()).quoteDao();
                // The first entry of QUOTE_CATEGORIES selects liked quotes instead of a quote type.
                boolean liked = TextUtils.equals(fragment.category, QuoteActivity.QUOTE_CATEGORIES[0]);
                QuoteDao quoteDao = fragment.quoteDao;
                // TextUtils.equals also accepts a null category, in which case the query is by
                // type.
                List<Quote> list = liked ? quoteDao.getDataOfLike() : quoteDao.getDataByType(fragment.category);
                // Clearing and refilling the same list object keeps any adapter that holds it
                // pointing at current data. Handler message 0 then tells the fragment to redraw.
                quotes.clear();
                quotes.addAll(list);
                fragment.handler.sendEmptyMessage(0);
                break;
            }
        case 3:
            {
                final PendingAction pending = (PendingAction) target;
                final MultiTypeAdapter adapter = (MultiTypeAdapter) pending.adapter;
                final QuoteDao quoteDao = ((QuoteListFragment) adapter.data).quoteDao;
                // pending.rawValue must be the Quote that was edited, for example a changed like
                // flag, before it is saved.
                final Quote quote = (Quote) pending.rawValue;
                quoteDao.upData(quote);
                // The broadcast carries the quote's type, so receivers can reload only that
                // category. setPackage keeps delivery inside this app.
                final Intent intent = new Intent("refresh_quote");
                intent.putExtra("type", quote.getType());
                intent.setPackage(((QuoteListFragment) adapter.data).getActivity().getPackageName());
                ((QuoteListFragment) adapter.data).getActivity().sendBroadcast(intent);
                break;
            }
        // Updates the record dialog's volume display on the thread that posted this task.
        case 4:
            ((RecordDialog)target).updateVolumeMeter();
            break;
        case 5:
            // was a library's executor self-hand-off (retriever.executor.execute(retriever)); not constructed by the app.
            break;
        case 6:
            // The target here is the TaskRunnable3 built in loadRewardUserInfo, so its own target
            // is the RewardActivity.
            this.showUpgradeDialog((RewardActivity) ((TaskRunnable3) target).target);
            break;
        case 7:
            // Reads the user from the database first, then posts case 6 to the UI thread.
            this.loadRewardUserInfo((RewardActivity)target);
            break;
        case 8:
            // was a loading-dialog dismiss through DialogHost (a type no code has); not constructed by the app.
            break;
        case 9:
            // was the same loading-dialog dismiss as case 8; not constructed by the app.
            break;
        case 10:
            {
                SelectLanguageActivity activity = (SelectLanguageActivity) target;
                // The same book list is stored in both fields, wordBookList and books.
                activity.wordBookList = activity.books = activity.englishDao.getAllData();
                List allData = activity.localDao.getAllData();
                // Local words are rewritten only when the two language fields differ and local
                // data exists.
                if (!activity.language.equals(activity.language1) && allData != null) {
                    // switch the stored translation of each local word to the selected language
                    for (int i = 0; i < allData.size(); i++) {
                        // Each LocalWordBook stores its word as JSON. It is parsed into a
                        // WordLocalBean to reach the per-language translations.
                        WordLocalBean bean = (WordLocalBean) TypeUtils.castToJavaBean(JSON.parseObject(((LocalWordBook) allData.get(i)).getData()),
                                WordLocalBean.class, ParserConfig.global);
                        for (int j = 0; bean.getMulti_tran() != null && j < bean.getMulti_tran().size(); j++) {
                            // The first translation whose country code contains language1 wins.
                            // For example, with language1 "es", an entry coded "es" or "es_MX"
                            // matches. If none matches, the stored tran stays as it was.
                            if (((Multi_tranEntity) bean.getMulti_tran().get(j)).getCountry_code().contains(activity.language1)) {
                                ((LocalWordBook) allData.get(i))
                                        .setTran(((Multi_tranEntity) bean.getMulti_tran().get(j)).getTran());
                                break;
                            }
                        }
                    }
                    // Saves all local words in one call, whether or not any translation changed.
                    activity.localDao.upDateAll(allData);
                }
                // With no books in the database, only the UI step 0 runs. Otherwise the remote
                // book list is requested and every stored plan is rebuilt.
                if (activity.wordBookList == null) {
                    activity.runOnUiThread(new LanguageUiTask(this, 0));
                } else {
                    ((WordApi) AppUtils.createService(RetrofitBuilder.baseUrl("https://res.wordbook-api.example/wordapp/").client(HttpClientFactory.createClient(activity.getApplicationContext()))
                            .addConverterFactory(GsonConverterFactory.create()), WordApi.class))
                            .getBookList("v2/engword-book", activity.language1).enqueue(new TaggedDispatcher(activity, 20));
                    for (int i = 0; i < activity.wordBookList.size(); i++) {
                        // Plans and words are read per book by book id. A book whose plans or
                        // words come back null is skipped.
                        List<DailyPlan> plans = DBManager.getInstance(activity)
                                .selectPlan(((EnglishWordBook) activity.wordBookList.get(i)).getBook_id());
                        ((EnglishWordBook) activity.wordBookList.get(i)).getWordDayMission();
                        List words = DBManager.getInstance(activity).select(((EnglishWordBook) activity.wordBookList.get(i)).getBook_id());
                        if (words != null && plans != null) {
                            ArrayList beans = new ArrayList<>();
                            for (int j = 0; j < words.size(); j++) {
                                beans.add((WordLocalBean) TypeUtils.castToJavaBean(JSON.parseObject(((Word) words.get(j)).getData()),
                                        WordLocalBean.class, ParserConfig.global));
                            }
                            // The index of the selected language is taken from the first word
                            // only, and is then used for every word in the book. If no entry
                            // matches, num keeps its earlier value.
                            if (beans.size() > 0 && beans.get(0) != null
                                    && ((WordLocalBean) beans.get(0)).getMulti_tran() != null) {
                                for (int j = 0; j < ((WordLocalBean) beans.get(0)).getMulti_tran().size(); j++) {
                                    if (((Multi_tranEntity) ((WordLocalBean) beans.get(0)).getMulti_tran().get(j))
                                            .getCountry_code().contains(activity.language1)) {
                                        activity.num = j;
                                        break;
                                    }
                                }
                            }
                            // These three builders are reused for every plan and emptied after
                            // each one is saved.
                            StringBuilder wordBuilder = new StringBuilder();
                            StringBuilder tranBuilder = new StringBuilder();
                            StringBuilder phoneBuilder = new StringBuilder();
                            for (int j = 0; j < plans.size(); j++) {
                                DailyPlan plan = plans.get(j);
                                // Plan ids are "/"-separated and must all be numeric, or
                                // Integer.parseInt throws.
                                for (String id : plan.getIds().split("/")) {
                                    int k = 0;
                                    // Linear search of the book's words for each id. An id with no
                                    // matching word adds nothing, so a plan's strings can hold
                                    // fewer entries than its ids.
                                    search: while (k < beans.size()) {
                                        WordLocalBean bean = (WordLocalBean) beans.get(k);
                                        // The labelled loop lets the English branch jump straight
                                        // to the next id once it has appended a translation.
                                        if (Integer.parseInt(id) != bean.getId()) {
                                            k++;
                                            continue;
                                        }
                                        wordBuilder.append(bean.getWord());
                                        wordBuilder.append("/");
                                        phoneBuilder.append(bean.getUsphone());
                                        phoneBuilder.append("/");
                                        // For English, an English entry is preferred. Without a
                                        // usable one, the code falls back to the shortest
                                        // definition line, and then to the word itself.
                                        if (activity.language1.equals("en")) {
                                            int t = 0;
                                            while (bean.getMulti_tran() != null && t < bean.getMulti_tran().size()) {
                                                Multi_tranEntity tran = (Multi_tranEntity) bean.getMulti_tran().get(t);
                                                // An exact "en" code is needed here, unlike the
                                                // contains test used for other languages.
                                                if (!tran.getCountry_code().equals("en")) {
                                                    t++;
                                                    continue;
                                                }
                                                // An empty English translation ends the entry scan
                                                // and falls through to the definition fallback
                                                // below.
                                                if (!tran.getTran().equals("")) {
                                                    String[] lines = tran.getTran().split("\n");
                                                    if (lines.length > 1) {
                                                        // If the first line has no digit, it is treated as a
                                                        // label and joined with the second line minus "1.".
                                                        // Example: "n. run\n1. to move fast" gives "n. run
                                                        // to move fast/". With a digit, as in "1. run\n2.
                                                        // jog", only "1. run/" is kept.
                                                        if (!Pattern.compile("[0-9]").matcher(lines[0]).find()) {
                                                            tranBuilder.append(lines[0]);
                                                            tranBuilder.append(lines[1].replace("1.", ""));
                                                            tranBuilder.append("/");
                                                            break search;
                                                        }
                                                        tranBuilder.append(lines[0]);
                                                        tranBuilder.append("/");
                                                        break search;
                                                    }
                                                    // A single-line English translation is not used; the
                                                    // word itself is written in its place.
                                                    tranBuilder.append(bean.getWord());
                                                    tranBuilder.append("/");
                                                    break search;
                                                }
                                                break;
                                            }
                                            // Example of the shortest-line rule: "to go quickly on
                                            // foot\nsprint" gives "sprint". Only strictly shorter
                                            // lines replace the full definition.
                                            if (bean.getDefinition() != null && !bean.getDefinition().equals("")) {
                                                // use the shortest line of the definition
                                                String[] lines = bean.getDefinition().split("\n");
                                                String definition = bean.getDefinition();
                                                for (int m = 0; m < lines.length; m++) {
                                                    if (lines[m].length() < definition.length()) {
                                                        definition = lines[m];
                                                    }
                                                }
                                                tranBuilder.append(definition);
                                                tranBuilder.append("/");
                                                break;
                                            }
                                            tranBuilder.append(bean.getWord());
                                            tranBuilder.append("/");
                                            break;
                                        }
                                        // For other languages, a word without multi-translations
                                        // falls back to its single tran field. Otherwise the entry
                                        // at num is used.
                                        if (bean.getMulti_tran() == null) {
                                            tranBuilder.append(bean.getTran());
                                            tranBuilder.append("/");
                                        } else {
                                            tranBuilder.append(((Multi_tranEntity) bean.getMulti_tran().get(activity.num)).getTran());
                                            tranBuilder.append("/");
                                        }
                                        break;
                                    }
                                }
                                // Each string keeps a trailing "/"; for example two words give
                                // "apple/pear/". Readers that split on "/" drop the last empty
                                // part.
                                plan.setWords(wordBuilder.toString());
                                plan.setTrans(tranBuilder.toString());
                                plan.setUsPhone(phoneBuilder.toString());
                                // Emptying the builders here keeps one plan's text from leaking
                                // into the next.
                                wordBuilder.delete(0, wordBuilder.length());
                                tranBuilder.delete(0, tranBuilder.length());
                                phoneBuilder.delete(0, phoneBuilder.length());
                                // Each plan is saved as soon as it is rebuilt, so an exception
                                // part way through leaves earlier plans already updated.
                                DBManager.getInstance(activity)
                                        .upDatePlanTrans(((EnglishWordBook) activity.wordBookList.get(i)).getBook_id(), plan);
                            }
                        }
                    }
                    // UI step 1 runs only after every book's plans have been rewritten.
                    activity.runOnUiThread(new LanguageUiTask(this, 1));
                }
                break;
            }
        case 11:
            {
                SelectWordsHolder loader = (SelectWordsHolder) target;
                SelectWordsActivity activity = loader.activity;
                // The adapter receives the activity twice, once as context and once as its second
                // argument. The spacing decoration is added before the adapter is set.
                activity.wordAdapter = new BookListAdapter(activity, activity);
                activity.wordList.addItemDecoration(new ItemSpacingDecoration(16, 12, 18, activity));
                activity.wordList.setAdapter(activity.wordAdapter);
                break;
            }
        // Refreshes the settings screen once the book import, reached through
        // BookImportTask.target, has finished.
        case 12:
            ((SettingFragment) ((BookImportTask) target).target).refresh();
            break;
        case 13:
            {
                PendingAction pending = ((PurchaseCallback) target).action;
                MultiTypeAdapter adapter = (MultiTypeAdapter) pending.adapter;
                UserInfo userInfo = ((SettingFragment) adapter.data).userInfo;
                // Buying deducts the product price from gold; for example 500 gold and a price of
                // 200 leave 300.
                userInfo.setGold(userInfo.getGold() - ((ProductBean) pending.item).getPrice());
                ((SettingFragment) adapter.data).userInfo.setNowSchoolmate(((ProductBean) pending.item).getName());
                // Owned partners are kept as one "/"-separated name list. For example "cat" plus a
                // new "dog" becomes "cat/dog", and the first purchase starts the list with the
                // name alone.
                if (((SettingFragment) adapter.data).userInfo.getSchoolmate() != null) {
                    ((SettingFragment) adapter.data).userInfo.setSchoolmate(((SettingFragment) adapter.data).userInfo.getSchoolmate() + "/" + ((ProductBean) pending.item).getName());
                } else {
                    ((SettingFragment) adapter.data).userInfo.setSchoolmate(((ProductBean) pending.item).getName());
                }

                SettingFragment fragment = (SettingFragment) adapter.data;
                // Saves the changed user and then broadcasts within the app package so the partner
                // animation reloads.
                fragment.userInfoDao.upData(fragment.userInfo);
                final Intent intent = new Intent("refresh_partner_animation");
                intent.setPackage(((Context) adapter.host).getPackageName());
                ((Context) adapter.host).sendBroadcast(intent);
                break;
            }
        case 14:
            {
                // Switches to an already owned partner: only the current partner changes and no
                // gold is taken. It saves and broadcasts like case 13.
                PendingAction pending = ((PurchaseCallback) target).action;
                MultiTypeAdapter adapter = (MultiTypeAdapter) pending.adapter;
                ((SettingFragment) adapter.data).userInfo.setNowSchoolmate(((ProductBean) pending.item).getName());
                SettingFragment fragment = (SettingFragment) adapter.data;
                fragment.userInfoDao.upData(fragment.userInfo);
                final Intent intent = new Intent("refresh_partner_animation");
                intent.setPackage(((Context) adapter.host).getPackageName());
                ((Context) adapter.host).sendBroadcast(intent);
                break;
            }
        case 15:
            // was StaggeredGridLayoutManager's checkForGaps runnable; not constructed by the app.
            break;
        case 16:
            {
                StoreActivity activity = (StoreActivity) ((TaskRunnable3) target).target;
                // Case 17 posts this after loading, and a destroyed activity's views are left
                // alone.
                if (!activity.isDestroyed()) {
                    activity.expText.setText(String.valueOf(activity.userInfo.getExp()));
                    activity.goldText.setText(String.valueOf(activity.userInfo.getGold()));
                }
                break;
            }
        case 17:
            this.loadStoreUserInfo((StoreActivity)target);
            break;
        // Scrolls the word table's content view through MessageDispatcher.owner.
        case 18:
            ((WordTableFragment) ((MessageDispatcher) target).owner).contentScroll.fullScroll(66);
            break;
        case 19:
            this.loadPlanTable();
            break;
        case 20:
            {
                TextView textView = (TextView) ((TaggedHolder) target).secondary;
                // Setting the same text again makes the TextView take the text afresh and lay out
                // and draw it again.
                textView.setText(textView.getText());
                break;
            }
        // Opens the toolbar's overflow menu, typically posted after the menu exists.
        case 21:
            ((Toolbar)target).showOverflowMenu();
            break;
        case 22:
            // was appcompat ToolbarActionBar's menu invalidator (populateOptionsMenu); not constructed by the app.
            break;
        case 23:
            this.fitImage((TouchEventImageView)target);
            break;
        case 24:
            // was the data-binding runtime's rebind runnable (ViewDataBinding internals); not constructed by the app.
            break;
        case 25:
            // was ViewDragHelper's settle-end runnable (setDragState(0)); not constructed by the app.
            break;
        case 26:
            // was ViewPager's end-scroll runnable (setScrollState(0), populate()); not constructed by the app.
            break;
        case 27:
            {
                // Asks the input method to show the keyboard for this EditText.
                final View view = (EditText) target;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 1);
                break;
            }
        case 28:
            {
                LoadBookTask loader = (LoadBookTask) target;
                VocabularyActivity activity = loader.activity;
                // Same setup as case 11, for the vocabulary list reached through
                // LoadBookTask.activity.
                activity.vocabularyAdapter = new VocabularyAdapter(activity, activity);
                activity.vocabularyList.addItemDecoration(new ItemSpacingDecoration(16, 12, 18, activity));
                activity.vocabularyList.setAdapter(activity.vocabularyAdapter);
                break;
            }
        default:
            // Also reached for any unlisted taskId, which then needs a WidgetActivity target.
            this.loadWidgetWords((WidgetActivity)target);
    }
}

    private final void showUpgradeDialog(final RewardActivity rewardActivity) {
    // The dialog is shown only when a level-up was flagged and the activity is still alive, so a
    // late post after leaving the screen does nothing.
    if (rewardActivity.isUpgrade && !rewardActivity.isFinishing() && !rewardActivity.isDestroyed()) {
        final Dialog dialog = new Dialog(rewardActivity, R.style.Translucent_NoTitle);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_upgrade_inform);
        ImageView imageView = (ImageView)window.findViewById(R.id.upgradeImg);
        // The badge image and name are both indexed by the user's level, so both must have at
        // least level + 1 entries.
        Glide.with(rewardActivity).load(rewardActivity.badgeIcons[rewardActivity.userInfo.getLevel()]).into(imageView);
        ((TextView)window.findViewById(R.id.upgradeText)).setText((CharSequence)rewardActivity.badgeNames.get(rewardActivity.userInfo.getLevel()));
        ((ImageView)window.findViewById(R.id.bottom)).setOnClickListener(new DialogDismissListener(dialog, 2));
        // The dialog closes through the bottom image's DialogDismissListener. The upgrade sound
        // starts right after it is shown.
        dialog.show();
        rewardActivity.playSound(R.raw.upgrade);
    }

}

    /**
     * The database read happens on the thread running this task. The UI part is then posted as
     * case 6, which wraps this runnable so it can reach the activity.
     */
    private final void loadRewardUserInfo(final RewardActivity rewardActivity) {
    rewardActivity.userInfo = rewardActivity.userInfoDao.getDataByName(ArgsUtils.getUserName(rewardActivity));
    rewardActivity.runOnUiThread(new TaskRunnable3(this, 6));
}

    /**
     * Same pattern as loadRewardUserInfo, followed by case 16, which writes exp and gold into the
     * store's text views.
     */
    private final void loadStoreUserInfo(final StoreActivity storeActivity) {
    storeActivity.userInfo = storeActivity.userInfoDao.getDataByName(ArgsUtils.getUserName(storeActivity));
    storeActivity.runOnUiThread(new TaskRunnable3(this, 16));
}

    /**
     * Builds the review table: one row per daily plan and one column per review interval. Each
     * cell names the earlier day to revise.
     */
    private final void loadPlanTable() {
    WordTableFragment fragment = (WordTableFragment) target;
    // Without a book there is nothing to build, and the handler is not told.
    if (fragment.book == null) {
        return;
    }
    // Locking on the fragment keeps two builds from clearing and filling dateList and items at the
    // same time.
    synchronized (fragment) {
        List dataList = ((WordTableFragment) target).dateList;
        if (dataList != null) {
            dataList.clear();
        }
        ArrayList items = ((WordTableFragment) target).items;
        if (items != null) {
            items.clear();
        }

        WordTableFragment table = (WordTableFragment) target;
        EnglishWordBook book = table.book;
        if (book != null) {
            table.pageSize = book.getTotalDay();
            // A learn mode stored in the book's account JSON overrides the LEARN_MODE preference.
            // A stored 0 is raised to 1.
            if (((WordTableFragment) target).book.getAccount() != null && ((WordTableFragment) target).book.getAccount().contains("learnmode")) {
                JSONObject account = JSON.parseObject(((WordTableFragment) target).book.getAccount());
                ((WordTableFragment) target).reviewMode = (Integer) account.get("learnmode");
                table = (WordTableFragment) target;
                if (table.reviewMode == 0) {
                    table.reviewMode = 1;
                }
            } else {
                table = (WordTableFragment) target;
                table.reviewMode = Preferences.getInt(table.getContext(), "LEARN_MODE", 1);
            }

            Log.i("TableFragment", "run: LearnMode " + ((WordTableFragment) target).reviewMode);
            table = (WordTableFragment) target;
            // If bookId is null, dateList stays the list cleared above, so the table ends up
            // empty.
            if (table.bookId != null) {
                table.dateList = DBManager.getInstance(table.getContext()).selectPlan(((WordTableFragment) target).bookId);
            }

            table = (WordTableFragment) target;
            int reviewMode = table.reviewMode;
            // number of leading columns that always show the plan's own day
            int fixedColumns = 2;
            // review intervals in days for each learn mode
            if (reviewMode == 0) {
                // Mode 0 has four same-day columns, mode 1 two and mode 2 one. fixedColumns below
                // matches these counts of leading zeros. Any other mode keeps the previous
                // intervals.
                table.reviewIntervals = new int[]{0, 0, 0, 0, 1, 2, 4, 7, 15, 30, 90, 180};
            } else if (reviewMode == 1) {
                table.reviewIntervals = new int[]{0, 0, 1, 2, 4, 7, 15, 30, 90, 180};
            } else if (reviewMode == 2) {
                table.reviewIntervals = new int[]{0, 1, 2, 4, 7, 15, 30, 90, 180};
            }
            List plans = table.dateList;
            // If there are no plans, dateList is replaced with a new empty list. Handler message 1
            // is sent either way so the fragment can redraw.
            if (plans != null && plans.size() > 0) {
                int column = 0;
                // Counts the intervals smaller than the last plan's day. Example: mode 1 with last
                // day 5 counts 0, 0, 1, 2 and 4, stops at 7, and sets maxVisibleDays to 5. If the
                // first interval already reaches that day, maxVisibleDays keeps its earlier value.
                while (true) {
                    WordTableFragment current = (WordTableFragment) target;
                    int[] intervals = current.reviewIntervals;
                    if (column >= intervals.length) {
                        break;
                    }
                    List currentPlans = current.dateList;
                    if (intervals[column] >= ((DailyPlan) currentPlans.get(currentPlans.size() - 1)).getDay()) {
                        break;
                    }
                    column++;
                    ((WordTableFragment) target).maxVisibleDays = column;
                }

                int mode = ((WordTableFragment) target).reviewMode;
                // Mode 1 keeps the default of 2, mode 2 uses 1, and every other mode uses 4.
                if (mode != 1) {
                    fixedColumns = mode == 2 ? 1 : 4;
                }

                // Rows follow dateList order, and every row has maxVisibleDays cells.
                for (int row = 0; row < ((WordTableFragment) target).dateList.size(); row++) {
                    String[] cells = new String[((WordTableFragment) target).maxVisibleDays];
                    WordTableFragment current;
                    for (int col = 0; ; col++) {
                        current = (WordTableFragment) target;
                        if (col >= current.maxVisibleDays) {
                            break;
                        }
                        if (col < fixedColumns) {
                            cells[col] = "list" + ((DailyPlan) ((WordTableFragment) target).dateList.get(row)).getDay();
                        } else {
                            // Later columns point back by the interval. Example in mode 1 for a
                            // plan on day 3: columns 0 and 1 show "list3", column 2 "list2",
                            // column 3 "list1", and column 4 (3 minus 4) is empty.
                            int day = ((DailyPlan) current.dateList.get(row)).getDay() - ((WordTableFragment) target).reviewIntervals[col];
                            if (day > 0) {
                                cells[col] = "list" + day;
                            } else {
                                cells[col] = "";
                            }
                        }
                    }

                    // current.items is the same list cleared at the top, so it holds only this
                    // build's rows.
                    current.items.add(cells);
                }
            } else {
                ((WordTableFragment) target).dateList = new ArrayList<>();
            }

            ((WordTableFragment) target).handler.sendEmptyMessage(1);
        }
    }
}

    /**
     * Scales the drawable so its width fills the view, centred, and sets the zoom limits that the
     * view uses.
     */
    private final void fitImage(final TouchEventImageView touchEventImageView) {
    final Matrix matrix = touchEventImageView.matrix;
    final int viewWidth = touchEventImageView.getWidth();
    final int viewHeight = touchEventImageView.getHeight();
    final Drawable drawable = touchEventImageView.getDrawable();
    if (drawable != null) {
        final int drawableSourceWidth = drawable.getIntrinsicWidth();
        final int drawableSourceHeight = drawable.getIntrinsicHeight();
        final float width = viewWidth * 1.0F;
        // Example: a 1080-pixel view and a 540-pixel drawable give a minimum scale of 2, a middle
        // scale of 3 and a maximum of 8.
        final float minScaleX = width / drawableSourceWidth;
        touchEventImageView.minScale = minScaleX;
        touchEventImageView.midScale = 1.5F * minScaleX;
        touchEventImageView.maxScale = minScaleX * 4.0F;
        final float centerX = width / 2.0F;
        final float centerY = viewHeight * 1.0F / 2.0F;
        // The drawable sizes are halved with integer division. The translation is applied on top
        // of whatever the matrix already holds.
        matrix.postTranslate(centerX - drawableSourceWidth / 2, centerY - drawableSourceHeight / 2);
        final float minScale = touchEventImageView.minScale;
        // Scaling about the view centre keeps the centred image centred while it grows or shrinks.
        matrix.postScale(minScale, minScale, centerX, centerY);
        touchEventImageView.setImageMatrix(matrix);
        // Clearing needsFit marks the fit as done. With no drawable, nothing changes and the flag
        // stays set.
        touchEventImageView.needsFit = false;
    }

}

    /**
     * Loads one day's words and translations for the widget screen into its lists. It then signals
     * the handler with message 0.
     */
    private final void loadWidgetWords(final WidgetActivity widgetActivity) {
    final ArrayList words = widgetActivity.displayWords;
    final ArrayList spanTexts = widgetActivity.displaySpans;
    final String currentBookName = ArgsUtils.getCurrentBookName(widgetActivity);
    // The book and its plans are both looked up by the current book name.
    final EnglishWordBook currentBook = DataBaseSingleton.getInstance(widgetActivity).englishWordBookDao().getDataByName(currentBookName);
    final List<DailyPlan> planList = DBManager.getInstance(widgetActivity).selectPlan(currentBookName);
    if (planList != null) {
        // The shown day is the book's total day, capped at the number of plans and at least 1.
        // Example: total day 10 with 4 plans shows plan index 3; total day 0 shows index 0.
        int day = currentBook.getTotalDay();
        if (day > planList.size()) {
            day = planList.size();
        }

        if (day == 0) {
            day = 1;
        }

        if (planList.size() > 0) {
            final int index = day - 1;
            final String[] wordArr = planList.get(index).getWords().split("/");
            final String[] tranArr = planList.get(index).getTrans().split("/");
            final ArrayList wordList = new ArrayList<>();
            final ArrayList tranList = new ArrayList<>();
            // Words and translations are paired only when both "/" lists have the same length.
            // Otherwise only the words are kept, and the words-only branch below runs.
            if (wordArr.length == tranArr.length) {
                for (int i = 0; i < wordArr.length; i++) {
                    wordList.add(wordArr[i]);
                    tranList.add(tranArr[i]);
                }
            } else {
                Collections.addAll(wordList, wordArr);
            }

            // The static word and meaning lists are reset on each load. The activity's
            // displayWords and displaySpans are only appended to here.
            WidgetActivity.wordTexts.clear();
            WidgetActivity.wordMeanings.clear();
            if (tranList.size() > 0) {
                for (int i = 0; i < wordList.size(); i++) {
                    WidgetActivity.wordTexts.add((String) wordList.get(i));
                    words.add((String) wordList.get(i));
                    WidgetActivity.wordMeanings.add((String) tranList.get(i));
                    final String tran = (String) tranList.get(i);
                    // On non-English locales, every line's leading part of speech is made bold. On
                    // English locales, a single line is styled and an "or" form is also handled.
                    if (!TextUtils.equals(widgetActivity.getResources().getConfiguration().locale.getLanguage(), "en")) {
                        if (tran.contains("\n")) {
                            final String[] lines = tran.split("\n");
                            final SpannableStringBuilder builder = new SpannableStringBuilder();
                            for (String line : lines) {
                                final SpannableString spannable = new SpannableString(line);
                                // The bold run goes up to and including the first dot. A dot at
                                // index 0, or no dot at all, leaves the line plain.
                                int startIndex = line.indexOf(".");
                                Log.d("测试", "initWordList: " + startIndex + " " + spannable);
                                if (startIndex > 0) {
                                    spannable.setSpan(new StyleSpan(1), 0, startIndex + 1, 18);
                                }
                                // Lines are joined with two spaces. For example "n. apple\nv. eat"
                                // shows as "n. apple  v. eat  " with "n." and "v." bold.
                                builder.append(spannable).append("  ");
                            }
                            spanTexts.add(SpannableString.valueOf(builder));
                        } else {
                            final SpannableString spannable = new SpannableString(tran);
                            int startIndex = tran.indexOf(".");
                            if (startIndex > 0) {
                                spannable.setSpan(new StyleSpan(1), 0, startIndex + 1, 18);
                            }

                            spanTexts.add(spannable);
                        }
                    } else {
                        final SpannableString spannable = new SpannableString(tran);
                        int startIndex = tran.indexOf(".");
                        if (startIndex > 0) {
                            // Example "n. or v. run": the first dot is at 1, characters 2 to 5
                            // read " or ", and the next dot is at 7, so both "n." and "v."
                            // (characters 6 and 7) are made bold.
                            final int afterDot = startIndex + 1;
                            spannable.setSpan(new StyleSpan(1), 0, afterDot, 18);
                            // for entries like "n. or v. ...", also bold the second part of speech
                            if (tran.length() > startIndex + 4 && TextUtils.equals("" + tran.charAt(afterDot), " ")
                                    && TextUtils.equals("" + tran.charAt(startIndex + 2), "o")
                                    && TextUtils.equals("" + tran.charAt(startIndex + 3), "r")
                                    && TextUtils.equals("" + tran.charAt(startIndex + 4), " ")) {
                                int nextDot = tran.indexOf(".", afterDot);
                                Log.d("测试", "initWordList: " + startIndex + " " + nextDot);
                                if (nextDot > 0) {
                                    spannable.setSpan(new StyleSpan(1), startIndex + 5, nextDot + 1, 18);
                                }
                            }
                        }
                        spanTexts.add(spannable);
                    }
                }
            } else {
                // Without matching translations, only the words are shown, and no spans are added.
                for (int i = 0; i < wordList.size(); i++) {
                    final String word = (String) wordList.get(i);
                    WidgetActivity.wordTexts.add(word);
                    words.add(word);
                }
            }

            // Sent only when at least one plan exists, after both the static and the per-activity
            // lists are filled.
            widgetActivity.handler.sendEmptyMessage(0);
        }
    }

}
}
