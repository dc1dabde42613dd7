/*
 * A word search screen. type comes from the intent, defaults to 1, and chooses which stored
 * history key is cleared and read. Text changes go to SearchTextWatcher with tag 2. refreshHistory
 * rebuilds the list from the stored "|"-separated history string and shows it through one reused
 * WordListAdapter. Tapping the cognate panel requests the words for its affix through Retrofit,
 * and TaggedDispatcher tag 18 handles the response. The locale language "zh" becomes "zh-CN" so it
 * can be used as the word language.
 */
package learn.english.words.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import learn.english.words.R;
import learn.english.words.bean.CognateBean;
import learn.english.words.bean.WordListBean;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.AppUtils;
import unnamed.HttpClientFactory;
import unnamed.Preferences;
import unnamed.RetrofitBuilder;
import unnamed.SearchTextWatcher;
import unnamed.TaggedDispatcher;
import unnamed.WordApi;
import unnamed.WordListAdapter;

public class SearchActivity extends BaseActivity implements View.OnClickListener {
    public EditText searchInput;
    public ImageView cleanButton;
    public RecyclerView wordRecycler;
    public WordListBean wordList;
    public int type;
    public LinearLayout cognateLayout;
    public TextView affixText;
    public TextView meaningText;
    public TextView informText;
    public CognateBean cognateBean;
    public WordListAdapter adapter;
    public String wordLanguage;
    public TextView cleanHistoryButton;
    /**
     * Preference keys: the first is used when type is 1, the second for any other type.
     */
    public final String searchHistoryKey = "SEARCH_HISTORY";
    public final String quoteHistoryKey = "SEARCH_QUOTE_HISTORY";
    public String language = "";

    /**
     * Cleared and refilled on each refresh, and handed to the adapter by reference.
     */
    public final ArrayList<WordListBean.DataEntity> historyList = new ArrayList<>();

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        type = getIntent().getIntExtra("type", 1);
        ImageView backIcon = findViewById(R.id.backImage);
        backIcon.setOnClickListener(this);

        searchInput = findViewById(R.id.etSearch);
        searchInput.addTextChangedListener(new SearchTextWatcher(this, 2));
        searchInput.requestFocus();

        cleanButton = findViewById(R.id.clean);
        cleanButton.setOnClickListener(this);

        cleanHistoryButton = findViewById(R.id.clean_history);
        cleanHistoryButton.setOnClickListener(this);

        wordRecycler = findViewById(R.id.wordList);
        RetrofitBuilder.setLayoutManager(wordRecycler, RecyclerView.VERTICAL);

        cognateLayout = findViewById(R.id.cognateLayout);
        cognateLayout.setOnClickListener(this);

        affixText = findViewById(R.id.affix);
        meaningText = findViewById(R.id.meaning);
        informText = findViewById(R.id.inform);

        refreshHistory();

        Configuration defConfig = getResources().getConfiguration();
        wordLanguage = defConfig.locale.getLanguage();
        if (wordLanguage.equals("zh")) {
            wordLanguage = "zh-CN";
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backImage) {
            this.finish();
        } else if (id == R.id.clean) {
            searchInput.setText("");
            if (cognateLayout.getVisibility() == View.VISIBLE) {
                cognateLayout.setVisibility(View.GONE);
            }
        } else if (id == R.id.cognateLayout) {
            // Assumes cognateBean has been set. A null value would throw here.
            final String affix = cognateBean.getData().getAffix();
            //后台服务器
            Retrofit.Builder service = RetrofitBuilder.baseUrl("https://res.server.example/wordapp/").client(HttpClientFactory.create(this)).addConverterFactory(GsonConverterFactory.create());
            WordApi wordApi = (WordApi) AppUtils.createService(service, WordApi.class);
            wordApi.getWordsByAffix("v1/engword-new-wordbean/wordlist-by-affix", affix).enqueue(new TaggedDispatcher(this, 18));
            // The panel is hidden as soon as the request is queued, before any response comes
            // back.
            cognateLayout.setVisibility(View.GONE);
        } else if (id == R.id.clean_history) {
            //清空本地
            if (type == 1) {
                Preferences.setString(this, searchHistoryKey, "");
            } else {
                Preferences.setString(this, quoteHistoryKey, "");
            }
            refreshHistory();
        }
    }

    /**
     * Each history entry is "id/word" or "id/word/meaning", and entries are joined by "|".
     * "3/apple/fruit|5/pear" becomes [5 pear "", 3 apple fruit]: the loop runs backwards so the
     * newest entries come first. One-field entries are skipped, and a non-numeric id throws.
     */
    public final void refreshHistory() {
        String history;
        String[] histories, nMeaning;
        historyList.clear();

        if (type == 1) {
            history = Preferences.getString(this, searchHistoryKey);
            histories = history.split("\\|");
            // An empty string splits into [""], whose length is 1, so the equals check is what
            // sends empty history to the branch that hides the button.
            if (histories.length > 0 && !history.equals("")) {
                for (int i = histories.length - 1; i >= 0; i--) {
                    nMeaning = histories[i].split("/");
                    if (nMeaning.length > 2) {
                        historyList.add(new WordListBean.DataEntity(Integer.parseInt(nMeaning[0]), nMeaning[1], nMeaning[2]));
                    } else if (nMeaning.length == 2) {
                        historyList.add(new WordListBean.DataEntity(Integer.parseInt(nMeaning[0]), nMeaning[1], ""));
                    }

                }

                // If every entry is malformed, the list stays empty and neither the button nor the
                // adapter is touched.
                if (historyList.size() > 0) {
                    cleanHistoryButton.setVisibility(View.VISIBLE);
                    if (adapter == null) {
                        adapter = new WordListAdapter(this, this, historyList);
                        wordRecycler.setAdapter(adapter);
                    } else {
                        // The adapter is given the same list instance again, then told to redraw.
                        adapter.data = historyList;
                        adapter.notifyDataSetChanged();
                    }
                }
            } else {
                cleanHistoryButton.setVisibility(View.GONE);
                if (adapter != null) {
                    adapter.data.clear();
                    adapter.notifyDataSetChanged();
                }
            }

        } else {
            history = Preferences.getString(this, quoteHistoryKey);
            histories = history.split("\\|");
        }
    }
}
