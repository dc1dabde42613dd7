/*
 * Builds a Markdown renderer from the core and HTML plugins, then turns each daily plan row's
 * slash-separated ids, words and translations into one word list per row, each with a spinner
 * title. The list at the intent's day index is passed to a WordListFragment through its arguments
 * and placed in the fragment container. Next the spinner, the article RecyclerView and a task on a
 * background thread are wired up. showContentView switches to the article view, and onBackPressed
 * switches back to the word list while an article view is visible. dispatchTouchEvent stores the
 * latest down position in public fields.
 */
package learn.english.words.activity;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import io.noties.markwon.core.CorePlugin;
import io.noties.markwon.Markwon;
import io.noties.markwon.MarkwonPlugin;
import io.noties.markwon.html.HtmlPlugin;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import learn.english.words.R;
import learn.english.words.bean.WordListBean;
import learn.english.words.database.Article;
import learn.english.words.database.ArticleDao;
import learn.english.words.database.DailyPlan;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.sql.DBManager;

import unnamed.ArticleAdapter;
import unnamed.ArticleBinding;
import unnamed.ArticleLoadTask;
import unnamed.BubbleClickSpan;
import unnamed.DialogTouchListener;
import unnamed.GenerateClickListener;
import unnamed.ItemSpacingDecoration;
import unnamed.Logger;
import unnamed.MarkdownTagHandler;
import unnamed.RetrofitBuilder;
import unnamed.ToolbarClickListener;
import unnamed.WordBubbleDialog;

public class AiArticleActivity extends BaseActivity {
    public ArticleBinding binding;
    public Markwon pipeline;
    public ArticleAdapter articleAdapter;
    public ArticleDao articleDao;
    public int totalDay;
    public AlertDialog loadingDialog;
    public List<Article> sentences = new ArrayList<>();
    /**
     * Pixel height of the display, set at the start of onCreate; 0 until then.
     */
    public int screenHeight = 0;
    public String bookId;
    /**
     * Window-relative position of the latest ACTION_DOWN, written by dispatchTouchEvent before any
     * view handles that event.
     */
    public float touchX,touchY;
    public final static int defaultValue = 0;
    public WordBubbleDialog progressHelper;
    /**
     * Scratch arrays for the plan loop; after onCreate they still hold the last row's split
     * values.
     */
    public String[]wordIds,words,translations;
    /**
     * One list per plan row, in the order selectPlan returns them; index i matches
     * tabTitles.get(i) and spinner position i, and totalDay indexes it too.
     */
    final public ArrayList<List<WordListBean.DataEntity>> wordLists = new ArrayList<>();
    final public ArrayList<String> tabTitles = new ArrayList<>();
    public WordListFragment wordListFragment;

    /**
     * Shows one word list taken from the serializable "data" argument; arguments must be set
     * before it is created, since onCreate reads them without a null check.
     */
    public static class WordListFragment extends androidx.fragment.app.Fragment {
        public List<WordListBean.DataEntity> words = new ArrayList<>();
        public RecyclerView recyclerView;
        public ArticleWordAdapter wordAdapter;
        final public ArrayList<WordListBean.DataEntity> pendingWords = new ArrayList<>();
        public WordListFragment() {
        }

        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Bundle args = getArguments();
            String book = args.getString("book");
            // The activity stores an ArrayList under "data", so the unchecked cast holds for the
            // lists it builds.
            words = (List<WordListBean.DataEntity>) getArguments().getSerializable("data");
        }

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_word_list, container, false);
            recyclerView = view.findViewById(R.id.wordList);
            RetrofitBuilder.setup(recyclerView, 1);
            recyclerView.addItemDecoration(new ItemSpacingDecoration(12, 0, 0, getContext()));
            wordAdapter = new ArticleWordAdapter(this, getContext());
            recyclerView.setAdapter(wordAdapter);
            return view;
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        screenHeight = getResources().getDisplayMetrics().heightPixels; // 屏幕分辨率高度
        AppCompatActivity context = activity;
        ArrayList<MarkwonPlugin> plugins = new ArrayList<>(3);
        TextView.BufferType bufferType = TextView.BufferType.SPANNABLE;
        // builderNoCore adds no CorePlugin of its own, so it is added here explicitly, ahead of
        // the HTML plugin.
        plugins.add(CorePlugin.create());
        // The decompiled builder also added a plugin without settings (most likely strikethrough)
        // and Markwon's tables plugin (TableTheme: 4 dp cell padding, 1 dp borders); their
        // artifacts (ext-strikethrough, ext-tables) are not on the class path, so ~~text~~ and
        // tables render as plain text.
        HtmlPlugin htmlPlugin = HtmlPlugin.create();
        // The tag handler is registered before build(), where Markwon configures each plugin.
        MarkdownTagHandler tagHandler = new MarkdownTagHandler(1);
        htmlPlugin.addHandler(tagHandler);
        plugins.add(htmlPlugin);
        // Markwon orders the plugins (core first, a cyclic chain fails), builds the theme (8, 24,
        // 4, 1, 1 and 4 dp defaults), the configuration, the span factory and the visitor from
        // them. The renderer keeps a read-only view of the plugin order.
        pipeline = Markwon.builderNoCore(context)
                .bufferType(bufferType)
                .usePlugins(plugins)
                .build();
        // Inflates the layout and returns its generated binding; every later view access goes
        // through it.
        binding = (ArticleBinding) DataBindingUtil.setContentView(this, R.layout.activity_ai_article);

        bookId = getIntent().getStringExtra("book_id");
        // A missing extra gives 0, the first plan row.
        totalDay = getIntent().getIntExtra("totalDay", 0);
        // Shown before the plan is parsed and dismissed once the spinner is wired, all on the main
        // thread inside onCreate.
        loadingDialog = new AlertDialog.Builder(AiArticleActivity.this, R.style.TransparentDialog)
                .setView(R.layout.layout_loading)
                .setCancelable(true).show();
        binding.activity.setBackBtnListener(new ToolbarClickListener(this, 0));
        binding.activity.setRightBtnListener(new ToolbarClickListener(this, 1));
        // A null result leaves wordLists and tabTitles empty, so the fragment gets an empty list
        // and the spinner has no items.
        List<DailyPlan> dailyPlanDetail = DBManager.getInstance(this).selectPlan(bookId);
        if(dailyPlanDetail != null){
            for(int i=0; i<dailyPlanDetail.size(); i++){
                ArrayList<WordListBean.DataEntity>wordList = new ArrayList<>();
                // Reset for each row so that a row missing a column cannot reuse the previous
                // row's split.
                wordIds = null; words = null; translations = null;
                if(dailyPlanDetail.get(i).getIds() != null)wordIds = dailyPlanDetail.get(i).getIds().split("/");
                if(dailyPlanDetail.get(i).getWords() != null)words = dailyPlanDetail.get(i).getWords().split("/");
                if(dailyPlanDetail.get(i).getTrans() != null)translations = dailyPlanDetail.get(i).getTrans().split("/");
                // Columns are used only when all three exist and split into equally many parts.
                // For example, ids "3/7", words "apple/pear" and trans "x/y" give two entries. Two
                // ids and three words give an empty list, which still gets a tab. A non-numeric id
                // makes Integer.parseInt throw out of onCreate.
                if(wordIds != null && words != null && translations != null &&
                        wordIds.length == words.length && words.length == translations.length){
                    for(int j=0; j<words.length; j++){
                        wordList.add(new WordListBean.DataEntity(Integer.parseInt(wordIds[j]), words[j], translations[j]));
                    }
                }
                wordLists.add(wordList);
                // Titles are 1-based: row 0 is "list1".
                tabTitles.add("list" + (i + 1));
            }
        }

        // totalDay should be a valid plan index. Out of range, including an empty plan, an empty
        // list is shown.
        List<WordListBean.DataEntity> todayWordList = (totalDay >= 0 && totalDay < wordLists.size()) ? wordLists.get(totalDay) : new ArrayList<>();
        new WordListFragment();
        wordListFragment = new WordListFragment();
        Bundle wordsData = new Bundle();
        // Both branches of the ternary above yield an ArrayList, which is Serializable, so this
        // cast holds.
        wordsData.putSerializable("data", (Serializable) todayWordList);
        wordsData.putString("book", bookId);
        wordListFragment.setArguments(wordsData);
        FragmentManager fm = getSupportFragmentManager();


        FragmentTransaction ft = fm.beginTransaction();
        if (R.id.fragment_container != 0) {
            // commit() only schedules the transaction, so the fragment's onCreate and onCreateView
            // run after this method returns.
            ft.replace(R.id.fragment_container, wordListFragment, null);
            ft.commit();
        } else {
            Logger.error("Must use non-zero containerViewId");
            return;
        }

        binding.spinner.setAdapter(new ArrayAdapter<>(this, R.layout.simple_spiner_layout, tabTitles));
        // An out-of-range totalDay leaves the spinner at its default first selection.
        if (totalDay >= 0 && totalDay < tabTitles.size()) binding.spinner.setSelection(totalDay);

        try {
            // Reads AppCompatSpinner's private mPopup by reflection to cap the dropdown height. If
            // the field is missing or is not a ListPopupWindow, the exception is printed and the
            // default height stays.
            Field popup = AppCompatSpinner.class.getDeclaredField("mPopup");
            popup.setAccessible(true);

            // Get private mPopup member variable and try cast to ListPopupWindow
            androidx.appcompat.widget.ListPopupWindow popupWindow = (androidx.appcompat.widget.ListPopupWindow) popup.get(binding.spinner);


            // 300 dp converted to pixels with the system density; at density 2.75 this is 825 px.
            int resourceDimensionPixelSize = (int) (300 * Resources.getSystem().getDisplayMetrics().density);

            popupWindow.setHeight(resourceDimensionPixelSize);

        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.spinner.setOnItemSelectedListener(new ArticleSpinnerListener(this));


        loadingDialog.dismiss();
        articleDao = DataBaseSingleton.getInstance(this).articleDao();
        articleAdapter = new ArticleAdapter(this, 1);
        RetrofitBuilder.setup(binding.articleRv, 1);
        binding.articleRv.setAdapter(articleAdapter);
        ArticleLoadTask articleLoadTask = new ArticleLoadTask(this, 1);
        // Started on a new plain Thread, so it runs off the main thread; articleDao and
        // articleAdapter are assigned before it starts.
        new Thread(articleLoadTask).start();
        binding.generateButton.setOnClickListener(new GenerateClickListener(this, 0));

    }

    /**
     * Switches to the article screen: of these views only articleView stays visible, and
     * onBackPressed reverses the switch.
     */
    public static void showContentView(AiArticleActivity activity){
        activity.binding.articleView.setVisibility(View.VISIBLE);
        activity.binding.contentLayout.setVisibility(View.GONE);
        activity.binding.fragmentContainer.setVisibility(View.GONE);
        activity.binding.noArticleView.setVisibility(View.GONE);
        activity.binding.articleRv.setVisibility(View.GONE);
        activity.binding.noArticleView.setVisibility(View.GONE);
    }

    /**
     * Wraps each word of the text in a BubbleClickSpan that carries the word, then sets the
     * spanned copy back on the view. Empty or null text returns before any span or the touch
     * listener is applied.
     */
    public static void highlightWords(AiArticleActivity activity, TextView textView) {
        CharSequence text = textView.getText();
        if (TextUtils.isEmpty(text)) return;

        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
        // For example, "It's 5 o'clock" matches "It's" and "o'clock"; digits are skipped and a
        // hyphen splits words, so "e-mail" gives "e" and "mail".
        String regex = "\\b[a-zA-Z]+(?:'[a-zA-Z]+)?\\b"; // 匹配单词和缩写
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);

        while (matcher.find()) {
            String extractedWord = matcher.group();
            int start = matcher.start();
            int end = matcher.end();
            BubbleClickSpan clickableSpan = new BubbleClickSpan(0, extractedWord, activity);
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
            spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        textView.setText(spannableString);
        // 添加点击事件
        textView.setOnTouchListener(new DialogTouchListener(2));
    }

    /**
     * Records the down position before super dispatches the event, so handlers of the same touch
     * already see the new touchX and touchY.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            touchX = event.getX(); // 获取点击位置的X坐标
            touchY = event.getY(); // 获取点击位置的Y坐标
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * While the article view or the article list is visible, Back restores the word-list screen
     * and its title instead of leaving; otherwise the default handling runs.
     */
    @Override
    public final void onBackPressed() {
        // 在这里处理返回键事件
        if(binding.articleView.getVisibility() == View.VISIBLE || binding.articleRv.getVisibility() == View.VISIBLE){
            binding.activity.setTitle(getResources().getString(R.string.ai_article_learn));
            binding.articleView.setVisibility(View.GONE);
            binding.noArticleView.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.generateButton.setVisibility(View.VISIBLE);
            binding.fragmentContainer.setVisibility(View.VISIBLE);
            binding.articleRv.setVisibility(View.GONE);
            binding.noArticleView.setVisibility(View.GONE);
        }else {
            super.onBackPressed();
        }
    }

}
