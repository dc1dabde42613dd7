/*
 * Runs the first-start guide: a four-page pager stepped through with back and next buttons, where
 * the user picks a book and a daily plan. Before the pager is built, onCreate routes by stored
 * flags. A user who is logged in and guided goes straight to MainActivity, and an unguided user
 * either gets the welcome terms view laid over the window or is marked as guided and leaves.
 * pageIndex tracks the current page. The next button reads the chosen book from page3Fragment,
 * passes its word count to page4Fragment, and on the last page hands off to a WorkerTask on a new
 * thread.
 */
package learn.english.words.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.utils.privacy.LauncherLoadingTermsView;

import java.util.ArrayList;

import learn.english.words.R;
import learn.english.words.bean.BookListBean;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.EnglishWordBook;
import learn.english.words.database.EnglishWordBookDao;
import learn.english.words.database.UserInfo;
import learn.english.words.database.UserInfoDao;
import learn.english.words.utils.PrefHelper;
import learn.english.words.view.GuideViewPager;

import unnamed.GuideFragment;
import unnamed.GuidePagerAdapter;
import unnamed.PageChangeHandler;
import unnamed.TaskHolder;
import unnamed.WaitDialog;
import unnamed.WorkerTask;

public class GuideActivity extends BaseActivity implements View.OnClickListener {

  /**
   * Pages in pager order: type 5, then 1 or 2, then 3 and 4. onClick reads pages.get(pageIndex),
   * so the indexes must stay aligned with the pager.
   */
  public final ArrayList<GuideFragment> pages = new ArrayList<>();
  public int pageIndex = 0;
  public ImageView nextButton;
  public TextView allPageView;
  public EnglishWordBook englishWordBook;
  public TextView guidePageView;
  public GuideViewPager guideViewPager;
  public EnglishWordBookDao englishWordBookDao;
  public UserInfoDao userInfoDao;
  public UserInfo userInfo;
  /**
   * Starts as an empty entity and is replaced when leaving page index 2; onClick stops there if
   * the fragment returns null.
   */
  public BookListBean.DataEntity selectedBook = new BookListBean.DataEntity();
  /**
   * Filled with page4Fragment.defaultDays right before the WorkerTask thread starts.
   */
  public int selectedBookId;
  private ArrayList<EnglishWordBook> wordBookList = new ArrayList<>();
  private ArrayList<String> bookNameList = new ArrayList<>();
  public TextView titleView;
  public GuideFragment page3Fragment;
  public GuideFragment page4Fragment;

  @Override public final void onCreate(Bundle savedInstance) {
    super.onCreate(savedInstance);
    setContentView(R.layout.activity_guide);

    Window window = GuideActivity.this.getWindow();
    window.setStatusBarColor(getResources().getColor(R.color.colorWhite));
    window.setNavigationBarColor(getResources().getColor(R.color.colorWhite));

    String locale = getResources().getConfiguration().locale.getLanguage();
    userInfoDao = DataBaseSingleton.getInstance(this).userInfoDao();
    englishWordBookDao = DataBaseSingleton.getInstance(this).englishWordBookDao();

    // Both flags default to false, so a fresh install goes to the next branch.
    if (PrefHelper.with(this)
        .getBooleanCustomDefault(PrefHelper.getDefName(this), "is_login", false)
        && PrefHelper.with(this)
        .getBooleanCustomDefault(PrefHelper.getDefName(this), "is_guide", false)) {
      // already guided and logged in, open the home page directly
      startActivity(new Intent(GuideActivity.this, MainActivity.class));
      finish();
    } else if (!PrefHelper.with(this)
        .getBooleanCustomDefault(PrefHelper.getDefName(this), "is_guide", false)) {
      TaskHolder task = new TaskHolder(this, 18);

      int termsFlag = LauncherLoadingTermsView.NO_FLAGS;
      // The welcome key defaults to true, so the terms overlay is shown until that key is stored
      // as false; task is given to it as its callback.
      if (PreferenceManager.getDefaultSharedPreferences(this)
          .getBoolean("IsFirstRunWelcome", true)) {
        final ViewGroup mNewNavContainer =
            (ViewGroup) getWindow().getDecorView();
        // Inflated against the decor view without attaching, then added by hand so it sits above
        // the whole window content.
        LauncherLoadingTermsView terms =
            (LauncherLoadingTermsView) LayoutInflater.from(this)
                .inflate(com.utils.privacy.R.layout.apps_welcome_terms_layout,
                    mNewNavContainer, false);
        mNewNavContainer.addView(terms);
        terms.setBrother(null);
        terms.setCallback(task);
      } else {
        // Terms already seen: the guide is marked done and the user goes to MainActivity.
        PrefHelper.with(this)
            .putBooleanCommit(PrefHelper.getDefName(this), "is_guide", true);
        startActivity(new Intent(GuideActivity.this, MainActivity.class));
        finish();
      }
    }
    titleView = findViewById(R.id.title);
    findViewById(R.id.last).setOnClickListener(this);
    nextButton = findViewById(R.id.next);
    nextButton.setOnClickListener(this);
    nextButton.setColorFilter(Color.parseColor("#124DE6"));
    allPageView = findViewById(R.id.all_page);
    guideViewPager = findViewById(R.id.guideLayout);
    guidePageView = findViewById(R.id.guide_page);
    pages.add(GuideFragment.newInstance(5));
    // The total is fixed at four, matching the four pages added here.
    allPageView.setText("/4");
    if (TextUtils.equals("googleplay", "googleplay")) {
      pages.add(GuideFragment.newInstance(1));
    } else {
      pages.add(GuideFragment.newInstance(2));
    }

    pages.add(page3Fragment = GuideFragment.newInstance(3));
    pages.add(page4Fragment = GuideFragment.newInstance(4));
    guideViewPager.addOnPageChangeListener(new PageChangeHandler(this, 2));
    guideViewPager.setAdapter(new GuidePagerAdapter(this, getSupportFragmentManager()));
  }

  @Override public void onClick(View view) {
    if (view.getId() == R.id.last) {
      // Index 0 is the floor, so back on the first page does nothing.
      if (pageIndex > 0) {
        pageIndex--;
        guideViewPager.setCurrentItem(pageIndex);
      }
    } else if (view.getId() == R.id.next) {
      if (pageIndex == 2) {
        // 在页面 2 选择了书籍，进入下一页的时候要确保书籍被选择
        selectedBook = page3Fragment.getCurrentBook();
        // Returning here skips the increment below, so the pager stays on the book page.
        if (selectedBook == null) {
          return;
        }
        // The daily-plan page shows how many days the chosen book takes at each daily count.
        page4Fragment.totalWords = selectedBook.getWord_num();
        // Message 0 is sent after totalWords is set, so the handler sees the new book's word
        // count.
        page4Fragment.handler.sendEmptyMessage(0);
      } else if (pageIndex == pages.size() - 1) {
        selectedBookId = page4Fragment.defaultDays;
        Thread initUserInfo = new Thread(new WorkerTask(this, 24));
        initUserInfo.start();
      } else if (pageIndex == 1) {
        GuideFragment page2Fragment = page3Fragment;
        if (!page2Fragment.loading) {
          page2Fragment.bookAdapter = new WaitDialog(this, 0);
          page2Fragment.bookAdapter.show();
          page2Fragment.bookAdapter.startProgress();
          page2Fragment.bookAdapter.setCancelable(false);
        }
      }
      ++pageIndex;
      guideViewPager.setCurrentItem(pageIndex);
      // Entering the book page from page 1 refreshes the three study-mode labels, skipping any
      // that are still null, and loads the book list again each time.
      if (pageIndex == 2) {
        GuideFragment page2Fragment = pages.get(pageIndex);
        String chooseBook = getResources().getString(R.string.study_mode_one);
        if (page2Fragment.modeOneLabel != null) {
          page2Fragment.modeOneLabel.setText(chooseBook);
        }
        String chooseBook1 = getResources().getString(R.string.study_mode_two);
        if (page2Fragment.modeTwoLabel != null) {
          page2Fragment.modeTwoLabel.setText(chooseBook1);
        }
        String chooseBook2 = getResources().getString(R.string.study_mode_three);
        if (page2Fragment.modeThreeLabel != null) {
          page2Fragment.modeThreeLabel.setText(chooseBook2);
        }
        page2Fragment.loadBookList();
      }
    }
  }

}
