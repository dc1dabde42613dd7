/*
 * Shows daily-plan word lists in a view pager, either one list passed in as slash-separated
 * strings or every list of a plan read from the database. The two static starters build the
 * matching intents, and startWithWords sends no "function" extra, so it always lands in the
 * single-list branch. In the database branch, each list becomes a DailyPlanFragment that carries
 * its words as a serializable argument. The action button text comes from the "status" extra, and
 * a loading dialog is shown at the start of onCreate and dismissed at its end.
 */
package learn.english.words.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import learn.english.words.R;
import learn.english.words.bean.WordListBean;
import learn.english.words.database.DailyPlan;
import learn.english.words.database.sql.DBManager;

import unnamed.DispatchingClickListener;
import unnamed.PageChangeHandler;
import unnamed.ItemSpacingDecoration;
import unnamed.QuotePagerAdapter;
import unnamed.RetrofitBuilder;

public class DailyPlanWordsActivity extends BaseActivity {
    public AlertDialog loadingDialog;
    public String[] ids;
    public String[] words;
    public String[] trans;
    public String idData;
    public String status;
    public int function;
    public int day;
    public int position;
    public TextView actionButton;
    public TextView titleView;
    public ViewPager listPager;
    /**
     * Pages for the database branch, one per plan, added in plan order.
     */
    public final ArrayList fragments = new ArrayList<>();
    /**
     * Index of the page on screen; set to day when the database branch opens.
     */
    public int currentIndex = 0;
    public final ArrayList<WordListBean.DataEntity> wordItems = new ArrayList<>();
    /**
     * Words of each plan, index-aligned with fragments.
     */
    public final ArrayList<List<WordListBean.DataEntity>> planLists = new ArrayList<>();

    /**
     * Opens the plan view at page day; function must be non-zero for the lists to be read from the
     * database.
     */
    public static void startFromPlan(Context from, int day, int position, String status, String idData, int function) {
        Intent intent = new Intent(from, DailyPlanWordsActivity.class);
        intent.putExtra("day", day);
        intent.putExtra("status", status);
        intent.putExtra("position", position);
        intent.putExtra("id_data", idData);
        intent.putExtra("function", function);
        from.startActivity(intent);
    }

    /**
     * id, data and tran are parallel lists joined by "/", e.g. "3/7" and "cat/dog" with two
     * matching translations.
     */
    public static void startWithWords(Context from, String id, String data, String tran, String status, String idData, String listTitle) {
        Intent intent = new Intent(from, DailyPlanWordsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("id_data", idData);
        intent.putExtra("data", data);
        intent.putExtra("tran", tran);
        intent.putExtra("status", status);
        intent.putExtra("title", listTitle);
        from.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dailyplanwords);
        loadingDialog = new AlertDialog.Builder(this, R.style.TransparentDialog)
                .setView(R.layout.layout_loading).setCancelable(true).show();
        actionButton = findViewById(R.id.action_start);
        titleView = findViewById(R.id.title);
        titleView.setText(getIntent().getStringExtra("title"));
        listPager = findViewById(R.id.list_viewpager);
        listPager.addOnPageChangeListener(new PageChangeHandler(this, 0));
        actionButton.setOnClickListener(new DispatchingClickListener(this, 6));
        function = getIntent().getIntExtra("function", 0);
        day = getIntent().getIntExtra("day", 0);
        position = getIntent().getIntExtra("position", 0);
        idData = getIntent().getStringExtra("id_data");
        status = getIntent().getStringExtra("status");
        // Function 0, which is also the default when the extra is missing, builds one list from
        // the intent strings.
        if (function == 0) {
            String mid = getIntent().getStringExtra("id");
            if (mid != null) {
                ids = mid.split("/");
            }
            String mWord = getIntent().getStringExtra("data");
            if (mWord != null) {
                words = mWord.split("/");
            }
            String mTran = getIntent().getStringExtra("tran");
            if (mTran != null) {
                trans = mTran.split("/");
            }
            // Items are built only when all three lists exist and have equal lengths; e.g. ids
            // "3/7" with a single word yields an empty list. A non-numeric id makes
            // Integer.parseInt throw NumberFormatException.
            if (ids != null && words != null && trans != null) {
                if (ids.length == words.length && words.length == trans.length) {
                    for (int i = 0; i < words.length; i++) {
                        WordListBean.DataEntity dataEntity = new WordListBean.DataEntity(Integer.parseInt(ids[i]),
                                words[i], trans[i]);
                        wordItems.add(dataEntity);
                    }
                }
            }
            listPager.setAdapter(new DailyPlanPagerAdapter(this, getSupportFragmentManager()));
        } else {
            DBManager dbManager = DBManager.getInstance(this);
            List<DailyPlan> plans = dbManager.selectPlan(idData);
            if (plans != null) {
                for (int m = 0; m < plans.size(); m++) {
                    ArrayList<WordListBean.DataEntity> dataEntityList = new ArrayList<>();
                    // Reset for each plan, so a missing column in this plan cannot reuse the
                    // arrays of the previous one.
                    ids = null;
                    words = null;
                    trans = null;
                    if (plans.get(m).getIds() != null) {
                        ids = plans.get(m).getIds().split("/");
                    }
                    if (plans.get(m).getWords() != null) {
                        words = plans.get(m).getWords().split("/");
                    }
                    if (plans.get(m).getTrans() != null) {
                        trans = plans.get(m).getTrans().split("/");
                    }
                    if (ids != null && words != null && trans != null) {
                        if (ids.length == words.length && words.length == trans.length) {
                            for (int k = 0; k < words.length; k++) {
                                WordListBean.DataEntity dataEntity = new
                                        WordListBean.DataEntity(Integer.parseInt(ids[k]), words[k], trans[k]);
                                dataEntityList.add(dataEntity);
                            }
                        }
                    }
                    // An empty list is still added, so page m always matches plan m.
                    planLists.add(dataEntityList);
                    new DailyPlanFragment();
                    androidx.fragment.app.Fragment planFragment = new DailyPlanFragment();
                    Bundle args = new Bundle();
                    args.putString("book", idData);
                    // ArrayList is Serializable, so the whole word list travels in the fragment
                    // arguments.
                    args.putSerializable("data", dataEntityList);
                    planFragment.setArguments(args);
                    fragments.add(planFragment);
                }
                listPager.setAdapter(new QuotePagerAdapter(this, getSupportFragmentManager(), 1));
                // day picks the starting page, and the title shows it counted from 1, e.g. day 0
                // shows "list 1"; this overwrites the title extra set earlier.
                listPager.setCurrentItem(day);
                currentIndex = day;
                titleView.setText("list " + (day + 1));
            }
        }
        // When plans is null no adapter is set, but the button text and the dialog are still
        // handled.
        actionButton.setText(status);
        loadingDialog.dismiss();
    }

    public static class DailyPlanFragment extends androidx.fragment.app.Fragment {
        public RecyclerView wordRecyclerView;
        public String bookId;
        public List words = new ArrayList();

        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            bookId = getArguments().getString("book");
            // Replaces the initial empty list with the list from the arguments; the adapter below
            // is given the fragment itself.
            words = (List) getArguments().getSerializable("data");
        }

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_word_list, container, false);
            wordRecyclerView = v.findViewById(R.id.wordList);
            RetrofitBuilder.setupVertical(wordRecyclerView, 1);
            wordRecyclerView.addItemDecoration(new ItemSpacingDecoration(12, 0, 0, getContext()));
            DailyPlanWordsAdapter planWordsAdapter = new DailyPlanWordsAdapter(this, getContext());
            wordRecyclerView.setAdapter(planWordsAdapter);
            return v;
        }
    }
}
