/*
 * Hosts the word plan settings as tabs in a ViewPager: an optional workbook list page, then a
 * learning plan page backed by a LearnBookController. The plan page is filled either from a
 * BookBean in the intent, which marks the book as changed, or from separate extras, in which case
 * a BookPlanTask runs on a worker thread when a book id is given. BookBean events posted on
 * EventBus reach the plan page between registration in onCreate and unregistration in onDestroy.
 * Leaving with unsaved book or setting changes asks for confirmation first.
 */
package learn.english.words.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import learn.english.words.R;
import learn.english.words.bean.BookBean;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.view.EnhanceTabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BookListFragment;
import unnamed.BookPlanTask;
import unnamed.DialogClickListener2;
import unnamed.DispatchingClickListener;
import unnamed.DisplayUtils;
import unnamed.LearnBookController;
import unnamed.Preferences;
import unnamed.QuotePagerAdapter;
import unnamed.ResultDismissListener;

public class WordPlanSettingActivity extends BaseActivity implements View.OnClickListener{
    public EnhanceTabLayout tabLayout;
    public ViewPager viewPager;
    public LearnBookController planFragment;
    public static final int INITIAL_MODE = 0;
    public BookListFragment workbooksFragment;
    public final ArrayList titles = new ArrayList();
    public final ArrayList fragments = new ArrayList();

    /**
     * Any failure to start the activity is swallowed, so the caller gets no signal that the screen
     * did not open.
     */
    public static void start(Context context, BookBean bean){
        Intent intent = new Intent();
        intent.putExtra("bookBean",bean);
        intent.setComponent(new ComponentName(context, WordPlanSettingActivity.class));
        try {
            context.startActivity(intent);
        } catch (Exception ignored) {}
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wordplansetting);

        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.fragment_container);
        // A limit of 3 covers both possible pages, so neither is destroyed on swipe.
        viewPager.setOffscreenPageLimit(3);

        TitleBarActivity toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setBackBtnListener(new DispatchingClickListener(this, 22));
        }

        BookBean bookBean = getIntent().getParcelableExtra("bookBean");
        // The workbooks tab is added before the plan tab, so when present it is always page 0.
        // A plan's own settings (function 1, from a plan row or its plan screen) show the plan tab only.
        if(bookBean==null && getIntent().getIntExtra("function", 0) != 1) {
            titles.add(getString(R.string.workbooks));
            tabLayout.addTab(getString(R.string.workbooks));
            // The field keeps a reference to the same fragment that is placed in the list, so the
            // result listener can be attached to it.
            fragments.add(workbooksFragment = new BookListFragment());
            workbooksFragment.resultDismissListener = new ResultDismissListener(this, 8);
        }

        // The plan fragment is configured by direct field writes before the pager adapter is set.
        planFragment = new LearnBookController();
        Intent intent = getIntent();
        // Locale language code, for example en or fr.
        planFragment.language = getResources().getConfiguration().locale.getLanguage();
        // selectable counts: 5 to 30 by 5, then 40 to 100 by 10
        for (int i = 5; i < 31; i += 5) {
            planFragment.dailyCountOptions.add(Integer.valueOf(i));
        }
        for (int i = 40; i < 101; i += 10) {
            planFragment.dailyCountOptions.add(Integer.valueOf(i));
        }
        planFragment.wordBookDao = DataBaseSingleton.getInstance(this).englishWordBookDao();
        // Learn mode and word order default to 1 when they have never been saved.
        planFragment.learnMode = Preferences.getInt(this, "LEARN_MODE", 1);
        planFragment.sortMode = Preferences.getInt(this, "WORD_ORDER", 1);
        BookBean intentBook = intent.getParcelableExtra("bookBean");
        if (intentBook != null) {
            // A book passed in starts at 20 words a day and is flagged dirty, so backing out
            // prompts before it is discarded.
            planFragment.wordDayMission = 20;
            planFragment.setBook(intentBook);
            planFragment.bookDirty = true;
        } else {
            planFragment.bookId = intent.getStringExtra("book_id");
            planFragment.version = intent.getStringExtra("version");
            planFragment.bookName = intent.getStringExtra("name");
            planFragment.oss = intent.getStringExtra("oss");
            planFragment.picture = intent.getStringExtra("pic");
            // Both fields start from the passed daily count, default 0, so originalWordDayMission
            // keeps the value the screen opened with.
            planFragment.originalWordDayMission = planFragment.wordDayMission = intent.getIntExtra("wordDayMission", 0);
            planFragment.totalCount = intent.getIntExtra("count", 0);
            intent.getIntExtra("diction", 1);
            // The plan task runs on a worker thread only when a book id was passed.
            if (planFragment.bookId != null) {
                new Thread(new BookPlanTask(planFragment, 2)).start();
            }
        }
        fragments.add(planFragment);
        titles.add(getString(R.string.learning_plan));
        tabLayout.addTab(getString(R.string.learning_plan));

        viewPager.setAdapter(new QuotePagerAdapter(this, getSupportFragmentManager(), 4));
        // Keeps the inner tab strip's selection following swipes.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()));
        tabLayout.setupWithViewPager(viewPager);

        // Must be paired with the unregister in onDestroy; setSetting receives events only between
        // the two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onBackPressed() {
        if(planFragment!=null){
            // Unsaved book or setting changes show a confirm dialog instead of leaving. Cancel
            // only dismisses it, and the back press is consumed either way.
            if(planFragment.bookDirty || planFragment.settingsDirty){
                MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(this, R.style.Theme_MaterialComponents_Light_Dialog_Alert);
                alertDialog.setTitle(R.string.notice);
                alertDialog.setMessage(R.string.eixt_without_save_wordbook_plan);
                alertDialog.setNegativeButton(R.string.cancel, null);
                alertDialog.setPositiveButton(R.string.confirm, new DialogClickListener2(this, 2));
                MaterialShapeDrawable background = (MaterialShapeDrawable) alertDialog.getBackground();
                if (background != null)
                    background.setCornerSize(DisplayUtils.dpToPx(8.0F, this));
                alertDialog.show();
                return;
            }
        }

        super.onBackPressed();
    }

    /**
     * Delivered on the main thread; passes the chosen book to every LearnBookController page
     * through setBook.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSetting(BookBean bean) {
        if (fragments.size() > 0) {
            for (Object fragment:fragments) {
                if(fragment instanceof LearnBookController){
                    ((LearnBookController)fragment).setBook(bean);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {}

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
