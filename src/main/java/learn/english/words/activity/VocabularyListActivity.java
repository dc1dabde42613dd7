/*
 * Shows the words of one book, fetched from a remote word-list service, with a popup for choosing
 * the sort order and a button that starts a study session on the loaded words. onCreate reads the
 * book id and the device language, sets up the list and a loading dialog, then calls setSearch.
 * setSearch sends the request asynchronously to a WordListCallback that is handed this activity.
 * The fields are public so that this callback and OrderOptionClickListener, which also receive the
 * activity, can read and change them. sZim holds the current sort choice, and compareWords is a
 * static case-insensitive word comparison.
 */
package learn.english.words.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import learn.english.words.R;
import learn.english.words.bean.WordListBean;
import learn.english.words.bean.WordOnlineListBean;

import retrofit2.Call;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.HttpClientFactory;
import unnamed.AppUtils;
import unnamed.DisplayUtils;
import unnamed.WordExtraApi;
import unnamed.WordListCallback;
import unnamed.OrderOptionClickListener;
import unnamed.PlanUtils;
import unnamed.RetrofitBuilder;
import unnamed.PlayerHolder;
import unnamed.SpacingItemDecoration;

public class VocabularyListActivity extends BaseActivity implements View.OnClickListener {

    public LinearLayout ivRight;
    public RecyclerView unitList;
    public PlayerHolder listAdapter;
    public AlertDialog loadingDialog;
    public PopupWindow popupRight;
    public final MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Stays null until something outside this class stores a loaded list here; the learn button
     * does nothing while it is null.
     */
    public WordOnlineListBean bookWords;
    public String bookId;
    /**
     * Sent as the page argument of the request; it starts at 1.
     */
    public int page = 1;
    public TextView total;
    /**
     * Current sort choice: 0 is by letter, 1 is random and 2 is by word frequency, the same
     * indices the popup's option listeners are given.
     */
    public int sZim = 0;
    public static final int DEFAULT_VALUE = 0;
    public TextView tvReview;
    /**
     * Set to true each time a request is started; nothing in this class sets it back to false.
     */
    public boolean sTag = false;
    public String lang;
    public int totalCount;

    /**
     * 加载列表数据
     */
    public final void setSearch() {

        // lang must already be set by onCreate, or equals throws. Only "zh" is rewritten, so "zh"
        // becomes "zh-CN" while "en" or "fr" is sent as is.
        String languageCode = lang.equals("zh") ? "zh-CN" : lang;
        sTag = true;
        // Builds the service on the fixed base URL, with an HTTP client made from this context and
        // Gson for parsing the response body.
        WordExtraApi api = (WordExtraApi) AppUtils.createService(RetrofitBuilder.createBuilder("https://api.wordlist.example/wordapp/").
                client(HttpClientFactory.create(this)).
                addConverterFactory(GsonConverterFactory.create()), WordExtraApi.class);
        // bookId comes from the "book_id" extra and page starts at 1.
        Call<WordOnlineListBean> call = api.getBookWords("v1/engword/wordlist-by-book", bookId, languageCode, page);
        // enqueue returns at once, and the response is delivered later to the callback, which
        // holds this activity.
        call.enqueue(new WordListCallback(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vocabularylist);
        // Null if the launching intent has no "book_id" extra; the value is passed to the request
        // unchanged.
        bookId = getIntent().getStringExtra("book_id");
        lang = getResources().getConfiguration().locale.getLanguage();
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(this);
        unitList = findViewById(R.id.listUnit);
        PlanUtils.applyLinearLayout(unitList, LinearLayoutManager.VERTICAL);

        // The decoration is added once here, since each addItemDecoration call would add more
        // spacing.
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(this, 2);

        unitList.addItemDecoration(itemDecoration);
        total = findViewById(R.id.total);
        ivRight = findViewById(R.id.ivRight);
        ivRight.setOnClickListener(this);
        tvReview = findViewById(R.id.hide_text);
        // The label starts at the letter order, which matches the initial sZim of 0.
        tvReview.setText(getString(R.string.order_by_letter));
        TextView tvStart = findViewById(R.id.learn);
        tvStart.setOnClickListener(this);
        // The dialog can be dismissed with back but not by touching outside it, and its width is
        // set to 200dp converted to pixels.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.TransparentDialog);
        builder.setView(R.layout.layout_loading);
        loadingDialog = builder.create();
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        WindowManager.LayoutParams params = loadingDialog.getWindow().getAttributes();
        params.width = DisplayUtils.dpToPx(200.0F, this);
        loadingDialog.getWindow().setAttributes(params);
        // The request starts only after the dialog is already visible.
        setSearch();
    }

    @Override
    public void onDestroy() {
        // The player is released before the superclass teardown and must not be used after this.
        mediaPlayer.release();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.back) {
            finish();
        } else if (i == R.id.ivRight) {
            // The popup is anchored below this button and moved 30dp to the left.
            LinearLayout view = ivRight;
            @SuppressLint("InflateParams")
            View contentView = View.inflate(this, R.layout.layout_menu_order, null);
            ConstraintLayout letterLayout = contentView.findViewById(R.id.letter);
            // Option indices 0, 1 and 2 match the values that sZim can take.
            letterLayout.setOnClickListener(new OrderOptionClickListener(this,0));
            ConstraintLayout randomLayout = contentView.findViewById(R.id.random);
            randomLayout.setOnClickListener(new OrderOptionClickListener(this,1));
            ConstraintLayout timeLayout = contentView.findViewById(R.id.time);
            timeLayout.setOnClickListener(new OrderOptionClickListener(this,2));
            TextView timeText = contentView.findViewById(R.id.time_text);
            // The "time" row is relabeled as word frequency and its reverse row is hidden, so the
            // menu shows three options.
            timeText.setText(getString(R.string.word_frequency));
            ConstraintLayout timeLayout1 = contentView.findViewById(R.id.time_reverse);
            timeLayout1.setVisibility(View.GONE);

            // Only the current choice gets its check image, and the header label is set again to
            // match it; any other sZim value marks no option.
            if (sZim == 0) {
                tvReview.setText(getString(R.string.order_by_letter));
                ImageView letterImg = contentView.findViewById(R.id.letter_img);
                letterImg.setVisibility(View.VISIBLE);
            } else if (sZim == 1) {
                tvReview.setText(getString(R.string.order_random));
                ImageView randomImg = contentView.findViewById(R.id.random_img);
                randomImg.setVisibility(View.VISIBLE);
            } else if (sZim == 2) {
                tvReview.setText(getString(R.string.word_frequency));
                ImageView timeImg = contentView.findViewById(R.id.time_img);
                timeImg.setVisibility(View.VISIBLE);
            } 

            // A new focusable popup is built on each tap, using a freshly inflated layout.
            popupRight = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupRight.setElevation(10.0f);
            popupRight.showAsDropDown(view,DisplayUtils.dpToPx(-30.0F,this),0,Gravity.BOTTOM);
        } else if (i == R.id.learn) {
            // Does nothing until a word list has been loaded into bookWords.
            if (null != bookWords) {
                // Each loaded entry is copied into a WordListBean.DataEntity with its id and word
                // and an empty third argument, keeping the order of the list.
                List<WordListBean.DataEntity> list = new ArrayList<>();
                for (WordOnlineListBean.DataEntity.Entity bean : bookWords.getData().getData()) {
                    list.add(new WordListBean.DataEntity(bean.getId(), bean.getWord(), ""));
                }
                WordSingleActivity.launchWithData(this, 0, list, 7, "");
            }
        }
    }


    /**
     * 从第 i 位开始逐字母比较两个单词（忽略大小写），较短者排在前面
     */
    public static int compareWords(int i, String realW, String oldW) {
        // Handles the case where either word has no character at index i, including null words.
        if (realW == null || realW.length() <= i || oldW == null || oldW.length() <= i) {
            if (realW == null || realW.length() <= i) {
                // realW has run out: if oldW still has characters realW is shorter and sorts first
                // (-1); if both have run out they are equal (0). For example, compareWords(0,
                // "car", "cart") reaches i = 3 and returns -1.
                return (oldW != null && oldW.length() > i) ? -1 : 0;
            }
            // Only oldW has run out, so realW is longer and sorts after it.
            return 1;
        }
        // Both words are lowercased before comparing, so "Cat" and "cat" are equal; for "cat"
        // against "cart" the characters match at 0 and 1, and at 2 't' is greater than 'r', so the
        // result is 1.
        char a = realW.toLowerCase().charAt(i);
        char b = oldW.toLowerCase().charAt(i);
        if (a < b) {
            return -1;
        } else if (a > b) {
            return 1;
        } else {
            // Equal characters move on to the next index, so the depth of the recursion equals the
            // length of the shared prefix.
            return compareWords(i + 1, realW, oldW);
        }
    }
}
