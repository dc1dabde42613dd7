/*
 * Shows a book's word roots, prefixes and suffixes in tabs backed by a view pager. onCreate reads
 * and trims the book id, binds the pager and tabs, shows a loading dialog, then starts a
 * background thread that runs WordLoader with this activity. Each WordCategoryFragment parses the
 * JSON it is given and picks one of the three word lists by its type. onDestroy dismisses the
 * dialog if it is still showing.
 */
package learn.english.words.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import learn.english.words.R;
import learn.english.words.bean.BookBean;
import learn.english.words.bean.WordRootBean;
import learn.english.words.view.EnhanceTabLayout;

import unnamed.DisplayUtils;
import unnamed.WordLoader;
import unnamed.RetrofitBuilder;

public class CognateWordMemorized extends BaseActivity {
    /**
     * Static, so one BookBean is shared by every instance of this activity.
     */
    public static final BookBean bookBean = new BookBean();
    public String bookId;
    public TextView hintText;

    public AlertDialog loadingDialog;
    public RtlViewPager viewPager;
    public EnhanceTabLayout tabLayout;

    public final ArrayList fragments = new ArrayList<>();
    public final ArrayList titles = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cognate_word_memorized);
        Window window = getWindow();
        window.setStatusBarColor(getResources().getColor(R.color.colorWhite));
        window.setNavigationBarColor(getResources().getColor(R.color.colorWhite));
        bookId = getIntent().getStringExtra("book_id");
        // Keeps only the part before "_VB", e.g. "42_VB1" becomes "42"; ids without it pass
        // through unchanged.
        if ((bookId != null) && bookId.contains("_VB")) {
            bookId = (bookId.split("_VB"))[0];
        }
        tabLayout = findViewById(R.id.tab_layout);
        hintText = findViewById(R.id.cognate_word_hinttext);
        viewPager = findViewById(R.id.fragment_container);
        // Keeps up to three pages on each side of the current one alive instead of destroying
        // them.
        viewPager.setOffscreenPageLimit(3);
        loadingDialog = new AlertDialog.Builder(this, R.style.TransparentDialog)
                .setView(R.layout.layout_loading).create();
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        // The width is set after show(), when the dialog window exists; 200 dp is converted to
        // pixels by DisplayUtils.
        loadingDialog.show();
        WindowManager.LayoutParams lp = loadingDialog.getWindow().getAttributes();
        lp.width = DisplayUtils.dpToPx(200f, this);
        loadingDialog.getWindow().setAttributes(lp);
        // Loading runs off the main thread; the dialog stays up until it is dismissed elsewhere or
        // in onDestroy.
        Thread loadThread = new Thread(new WordLoader(this));
        loadThread.start();
    }

    public static class WordCategoryFragment extends androidx.fragment.app.Fragment {
        public List<WordRootBean.DataEntity.Entity> words;
        public String categoryTitle;
        public WordRootBean wordRootData;
        public String bookId;
        public String language;
        public RecyclerView wordRecyclerView;
        public String type;

        /**
         * Packs the raw JSON, book id and category type into arguments, so the system can recreate
         * the fragment with the same data.
         */
        public static WordCategoryFragment newInstance(int order, String data, String bookId) {
            WordCategoryFragment wordCategoryFragment = new WordCategoryFragment();
            Bundle args = new Bundle();
            args.putString("data", data);
            args.putString("book_id", bookId);
            args.putInt("type", order);
            //词根： 0 前缀： 1 后缀：2
            wordCategoryFragment.setArguments(args);
            return wordCategoryFragment;
        }

        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Gson returns null for null input, which leads to the empty list below.
            wordRootData = new Gson().fromJson(getArguments().getString("data"), WordRootBean.class);
            bookId = getArguments().getString("book_id");
            // Two-letter language code of the current locale, e.g. "fr".
            language = getResources().getConfiguration().locale.getLanguage();
            int type = getArguments().getInt("type");
            // Handed on as the "type" extra of RootWordActivity, which reads it as a string.
            this.type = String.valueOf(type);
            if (wordRootData != null) {
                // Any type other than 0 or 1 is treated as a suffix.
                if (type == 0) {
                    categoryTitle = "词根";
                    words = wordRootData.getData().getWord_root();
                } else if (type == 1) {
                    categoryTitle = "前缀";
                    words = wordRootData.getData().getPrefix();
                } else {
                    categoryTitle = "后缀";
                    words = wordRootData.getData().getSuffix();
                }
            } else {
                words = new ArrayList();
            }
        }

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            final View v = inflater.inflate(R.layout.layout_word_list, container, false);
            RecyclerView recyclerView = v.findViewById(R.id.wordList);
            RetrofitBuilder.setupVertical((this.wordRecyclerView = recyclerView), 1);
            // The adapter receives the fragment itself; onCreate runs before onCreateView, so
            // words is already non-null here.
            this.wordRecyclerView.setAdapter(new CognateRootAdapter(WordCategoryFragment.this));
            return v;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is still showing before the activity goes away avoids a leaked
        // window.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
