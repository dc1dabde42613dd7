/*
 * Shows the word list for one day of a book's study plan in one of up to four rounds, and opens
 * the learning, exercise, spelling and dictation screens from it. getData reads the launch extras
 * and stored preferences and loads the plan rows. A background thread then turns the
 * slash-separated ids, words and translations of today's row and of earlier review days into
 * recyclerWordList, drops mastered words and posts back to the UI thread to attach the Adapter.
 * onResume re-reads the mastered list and prunes rows again, onClick checks mastery before
 * choosing the next screen, and setAfterSpell records mastered words sent over EventBus. The
 * activity stays registered with EventBus from onCreate until onDestroy, and every row shares one
 * MediaPlayer for pronunciation.
 */
package learn.english.words.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import learn.english.words.R;
import learn.english.words.bean.BookBean;
import learn.english.words.bean.WordListBean;
import learn.english.words.database.DailyPlan;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.EnglishWordBook;
import learn.english.words.database.EnglishWordBookDao;
import learn.english.words.database.sql.DBManager;
import learn.english.words.utils.ScreenUtils;
import learn.english.words.utils.SharedPreferencesUtils;
import learn.english.words.utils.Utilities;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The single onClick below handles the back, learn, test, dictation and menu views, so setView
 * must give each of those views this activity as its listener.
 */
public class OneRoundActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView wordList;
    private TextView learn_2;//开始学习
    private Adapter adapter;//适配器
    private EnglishWordBook englishWordBook;
    private EnglishWordBookDao englishWordBookDao;
    /**
     * One row per plan day, in day order. Day N is read with index N - 1 throughout, so totalDay
     * and every day number in forgetList and the round arrays are 1-based.
     */
    private List<DailyPlan> dailyPlans = new ArrayList<>();//计划列表
    /**
     * Rows shown in the RecyclerView and used by the spelling test. They are filled on the getData
     * thread and pruned there and in onResume, both times under a lock on this list.
     */
    private List<WordListBean.DataEntity> recyclerWordList = new ArrayList<>();//单词列表
    private String learnText;//学习的列表文字
    private String book_id;//单词书id
    /**
     * Mastered words as an array, compared one by one with row words when pruning. It comes first
     * from the launch extra and later from the stored string split on "/".
     */
    private String[] ignore;
    /**
     * The 1-based day whose plan row holds today's new words. Defaults to 1 when the extra is
     * missing.
     */
    private int totalDay;//第几天
    private TextView headTitle;//标题
    /**
     * Shared by the read button of every row. Each playMp call resets it before loading a new
     * source, and onDestroy releases it.
     */
    private MediaPlayer mediaPlayer=new MediaPlayer();//播放MP3的插件
    private TextView title;//标题
    private TextView test;//拼写测试
    private TextView dictation;//默写测试
    private ImageView back;
    /**
     * Mastered words as one string, each followed by "/", for example "apple/pear/". A word counts
     * as mastered when "/word/" occurs in it or the string starts with "word/"; the second test
     * covers the first entry, which has no leading slash.
     */
    private String ignoreList = "";
    /**
     * Review intervals in days. Day d is reviewed on totalDay when totalDay - d equals one of
     * these values. For totalDay 5, intervals 1, 2 and 4 give review days 4, 3 and 1, while 7 and
     * above give non-positive days and are skipped.
     */
    private int[] forgetDay = {1, 2, 4, 7, 15, 30, 90, 180};
    /**
     * Number of review days found, equal to forgetList.size(). It picks the case in the
     * rhythm-mode switch, so it ranges from 0 to 8.
     */
    private int forgetDays = 0;//要复习的几个知识点
    /**
     * Review days in forgetDay order, so the most recent day comes first. For totalDay 10 this is
     * [9, 8, 6, 3].
     */
    private List<Integer> forgetList = new ArrayList<>();//要复习知识点的集合
    /**
     * The 1-based round from the launch extra. It decides which review days join the list and
     * which screen the learn button opens.
     */
    private int round = 1;
    private TextView hideText;
    /**
     * Scratch counter, reset before each mastery check in onClick. It counts leading words found
     * in the mastered list and stops at the first one that is missing, so it equals the array
     * length only when every word is mastered.
     */
    private int wordCount = 0;//计算每轮中的已掌握的单词数量
    /**
     * In rhythm mode this holds today's words followed by the words of the secondList days, or
     * only today's words when there are no review days. In other modes it stays null until the
     * round-2 branch of onClick sets it to today's words.
     */
    private String[] reviewone;//第二轮背单词
    /**
     * In rhythm mode this works like reviewone but for the thirdList days. In regular mode it
     * holds the words of every forgetList day joined together.
     */
    private String[] reviewtwo;//第三轮背单词
    /**
     * Works like reviewone for the fourthList days. It is filled only in rhythm mode, until the
     * round-4 branch of onClick reassigns it.
     */
    private String[] reviewthree;//第四轮背单词
    /**
     * In regular mode this holds today's words; in custom mode, the joined words of the custom
     * review days. It stays null in rhythm mode and is checked by the custom-mode learn branch.
     */
    private String[] learnone;//每天背单词的第二轮
    /**
     * Rhythm mode only: the day numbers whose rows join the list in rounds 2, 3 and 4, and that
     * the dictation extra lists. With no review days all three stay null, with one only secondList
     * is set, and with two only fourthList stays null.
     */
    private Integer[] secondList;
    private Integer[] thirdList;
    private Integer[] fourthList;
    private LinearLayout ivRight;
    private PopupWindow popupWindow;
    /**
     * A value other than 0, 1 or 2 builds no review arrays in getData and falls into the custom
     * branch of the dictation handler.
     */
    private int learnMode;//学习模式0:节奏，1:规律，2:自定义
    /**
     * Saved under HIDE_WORD_TRANSLATION whenever the popup menu changes it. onBindViewHolder and
     * the row click listeners read it.
     */
    private int hide;//隐藏的模式0:隐藏翻译  1:隐藏单词 2:都显示
    /**
     * Created while the activity is constructed on the main thread, so the delayed dismiss in
     * showDialog runs on the UI thread.
     */
    private Handler handler=new Handler();//用于关闭Dialog

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_round);
        englishWordBookDao = DataBaseSingleton.getInstance(this).englishWordBookDao();
        // Registered here, before any screen opened from this one can post a BookBean, so
        // setAfterSpell receives results for as long as this activity lives.
        EventBus.getDefault().register(this);
        // getData must run before setView, because setView reads learnText and hide. The
        // background thread touches headTitle and wordList only inside a runnable posted to the UI
        // thread, and that runnable runs after onCreate returns, when setView has already assigned
        // them.
        getData();
        setView();
    }

    /**
     * Fills the state used by the rest of the screen in two stages. Extras and preferences are
     * read on the UI thread, and a new thread builds the list, because that work needs the DAO and
     * the plan rows.
     */
    private void getData() {
        totalDay = getIntent().getIntExtra("totalDay", 1);
        book_id = getIntent().getStringExtra("book_id");
        round = getIntent().getIntExtra("round", 1);
        learnText = getIntent().getStringExtra("learnText");
        // The array of mastered words passed by startUp. The pruning loop at the end of the
        // background thread walks it.
        ignore = getIntent().getStringArrayExtra("ignoreList");
        learnMode = SharedPreferencesUtils.getInt(this, "LEARN_MODE", 1);//默认的学习模式是规律
        // When this is null, no thread is started and dailyPlans is replaced by an empty list, so
        // no rows or adapter are ever set up.
        dailyPlans = DBManager.getInstance(this).selectPlan(book_id);
        hide = SharedPreferencesUtils.getInt(this, "HIDE_WORD_TRANSLATION", 2);
        if (dailyPlans != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The DAO query runs on this background thread. The entity is kept in
                    // englishWordBook, and its mastered string in ignoreList, for onClick and
                    // setAfterSpell.
                    englishWordBook = englishWordBookDao.getDataByName(book_id);
                    if (englishWordBook != null && englishWordBook.getIgnoreList() != null) {
                        ignoreList = englishWordBook.getIgnoreList();//获取到已掌握的单词集合
                    }
                    //获取到第几天单词的详细集合
                    synchronized (recyclerWordList) {
                    // Stops when today has no plan row or an empty word string. Returning here
                    // also skips the UI post below, so no adapter is attached and adapter stays
                    // null.
                    if (totalDay - 1 >= dailyPlans.size() || TextUtils.equals(dailyPlans.get(totalDay - 1).getWords(), "")) {
                        return;
                    }

                    // The three fields of a plan row are parallel lists split on "/": entry i of
                    // ids, words and trans belong to the same word, and every id must parse as an
                    // integer. Rows are added in word order.
                    String[] list_id = dailyPlans.get(totalDay - 1).getIds().split("/");
                    String[] list_word = dailyPlans.get(totalDay - 1).getWords().split("/");
                    String[] list_tran = dailyPlans.get(totalDay - 1).getTrans().split("/");
                    for (int i = 0; i < list_word.length; i++) {
                        recyclerWordList.add(new WordListBean.DataEntity(Integer.parseInt(list_id[i]), list_word[i], list_tran[i]));
                    }

                    //获取到第几天学习的知识点
                    for (int i = 0; i < 8; i++) {
                        // Collects review days from the intervals. For totalDay 3, intervals 1 and
                        // 2 give days 2 and 1, so forgetDays becomes 2 and forgetList becomes [2,
                        // 1].
                        int learntDay = (totalDay - forgetDay[i]);
                        if (learntDay > 0) {
                            forgetDays++;
                            forgetList.add(learntDay);//建立遗忘规律数组
                        }
                    }
                    // Rhythm mode spreads the review days over rounds 2 to 4 and gives round 2 the
                    // oldest days. For totalDay 10, forgetList [9, 8, 6, 3] reaches case 4:
                    // secondList {3, 6}, thirdList {8}, fourthList {9}. reviewone is day 10's
                    // words followed by days 3 and 6, reviewtwo is day 10 plus day 8, and
                    // reviewthree is day 10 plus day 9.
                    if (learnMode == 0) {//节奏模式
                        switch (forgetDays) {
                            // No review days yet (day 1). Every round's array is just today's
                            // words and the round arrays stay null, so rounds 2 to 4 list only
                            // today.
                            case 0:
                                reviewone = dailyPlans.get(totalDay - 1).getWords().split("/");
                                reviewtwo = dailyPlans.get(totalDay - 1).getWords().split("/");
                                reviewthree = dailyPlans.get(totalDay - 1).getWords().split("/");
                                break;
                            // One review day, which happens only on day 2. That day goes to round
                            // 2, and rounds 3 and 4 keep today's words alone.
                            case 1:
                                secondList = new Integer[]{forgetList.get(0)};
                                StringBuilder reviewStr = new StringBuilder();
                                reviewStr.append(dailyPlans.get(totalDay - 1).getWords());
                                reviewStr.append(dailyPlans.get(forgetList.get(0) - 1).getWords());
                                reviewone = reviewStr.toString().split("/");
                                reviewtwo= dailyPlans.get(totalDay - 1).getWords().split("/");
                                reviewthree= dailyPlans.get(totalDay - 1).getWords().split("/");
                                break;
                            // Two review days, on days 3 and 4. The older day goes to round 2 and
                            // the newer one to round 3.
                            case 2:
                                secondList = new Integer[]{forgetList.get(1)};
                                thirdList = new Integer[]{forgetList.get(0)};
                                StringBuilder reviewStr1 = new StringBuilder();
                                reviewStr1.append(dailyPlans.get(totalDay - 1).getWords());
                                reviewStr1.append(dailyPlans.get(forgetList.get(1) - 1).getWords());
                                reviewone = reviewStr1.toString().split("/");
                                StringBuilder reviewStr2 = new StringBuilder();
                                reviewStr2.append(dailyPlans.get(totalDay - 1).getWords());
                                reviewStr2.append(dailyPlans.get(forgetList.get(0) - 1).getWords());
                                reviewtwo = reviewStr2.toString().split("/");
                                reviewthree= dailyPlans.get(totalDay - 1).getWords().split("/");
                                break;
                            // Three review days, on days 5 to 7. The oldest goes to round 2, the
                            // middle one to round 3 and the newest to round 4.
                            case 3:
                                secondList = new Integer[]{forgetList.get(2)};
                                thirdList = new Integer[]{forgetList.get(1)};
                                fourthList = new Integer[]{forgetList.get(0)};
                                StringBuilder reviewStr3 = new StringBuilder();
                                reviewStr3.append(dailyPlans.get(totalDay - 1).getWords());
                                reviewStr3.append(dailyPlans.get(forgetList.get(2) - 1).getWords());
                                reviewone = reviewStr3.toString().split("/");
                                StringBuilder reviewStr4 = new StringBuilder();
                                reviewStr4.append(dailyPlans.get(totalDay - 1).getWords());
                                reviewStr4.append(dailyPlans.get(forgetList.get(1) - 1).getWords());
                                reviewtwo = reviewStr4.toString().split("/");
                                StringBuilder reviewStr5 = new StringBuilder();
                                reviewStr5.append(dailyPlans.get(totalDay - 1).getWords());
                                reviewStr5.append(dailyPlans.get(forgetList.get(0) - 1).getWords());
                                reviewthree = reviewStr5.toString().split("/");
                                break;
                            // Four review days, on days 8 to 15. The two oldest go to round 2 and
                            // one day each to rounds 3 and 4.
                            case 4:
                                secondList = new Integer[]{forgetList.get(3), forgetList.get(2)};
                                thirdList = new Integer[]{forgetList.get(1)};
                                fourthList = new Integer[]{forgetList.get(0)};
                                StringBuilder reviewStr6 = new StringBuilder();
                                reviewStr6.append(dailyPlans.get(totalDay - 1).getWords());
                                reviewStr6.append(dailyPlans.get(forgetList.get(3) - 1).getWords());
                                reviewStr6.append(dailyPlans.get(forgetList.get(2) - 1).getWords());
                                reviewone = reviewStr6.toString().split("/");
                                StringBuilder reviewStr7 = new StringBuilder();
                                reviewStr7.append(dailyPlans.get(totalDay - 1).getWords());
                                reviewStr7.append(dailyPlans.get(forgetList.get(1) - 1).getWords());
                                reviewtwo = reviewStr7.toString().split("/");
                                StringBuilder reviewStr8 = new StringBuilder();
                                reviewStr8.append(dailyPlans.get(totalDay - 1).getWords());
                                reviewStr8.append(dailyPlans.get(forgetList.get(0) - 1).getWords());
                                reviewthree = reviewStr8.toString().split("/");
                                break;
                            // Five review days, on days 16 to 30. Rounds 2 and 3 take two days
                            // each, oldest first, and round 4 takes the newest.
                            case 5:
                                secondList = new Integer[]{forgetList.get(4), forgetList.get(3)};
                                thirdList = new Integer[]{forgetList.get(2), forgetList.get(1)};
                                fourthList = new Integer[]{forgetList.get(0)};
                                StringBuilder reviewStr9 = new StringBuilder();
                                reviewStr9.append(dailyPlans.get(totalDay - 1).getWords());
                                reviewStr9.append(dailyPlans.get(forgetList.get(4) - 1).getWords());
                                reviewStr9.append(dailyPlans.get(forgetList.get(3) - 1).getWords());
                                reviewone = reviewStr9.toString().split("/");
                                StringBuilder reviewStr10 = new StringBuilder();
                                reviewStr10.append(dailyPlans.get(totalDay - 1).getWords());
                                reviewStr10.append(dailyPlans.get(forgetList.get(2) - 1).getWords());
                                reviewStr10.append(dailyPlans.get(forgetList.get(1) - 1).getWords());
                                reviewtwo = reviewStr10.toString().split("/");
                                StringBuilder reviewStr11 = new StringBuilder();
                                reviewStr11.append(dailyPlans.get(totalDay - 1).getWords());
                                reviewStr11.append(dailyPlans.get(forgetList.get(0) - 1).getWords());
                                reviewthree = reviewStr11.toString().split("/");
                                break;
                            // Six review days, on days 31 to 90. Each round takes two days,
                            // starting from the oldest pair.
                            case 6:
                                secondList = new Integer[]{forgetList.get(5), forgetList.get(4)};
                                thirdList = new Integer[]{forgetList.get(3), forgetList.get(2)};
                                fourthList = new Integer[]{forgetList.get(1), forgetList.get(0)};
                                StringBuilder reviewStr12 = new StringBuilder();
                                reviewStr12.append(dailyPlans.get(totalDay - 1).getWords());
                                reviewStr12.append(dailyPlans.get(forgetList.get(5) - 1).getWords());
                                reviewStr12.append(dailyPlans.get(forgetList.get(4) - 1).getWords());
                                reviewone = reviewStr12.toString().split("/");
                                StringBuilder reviewStr13 = new StringBuilder();
                                reviewStr13.append(dailyPlans.get(totalDay - 1).getWords());
                                reviewStr13.append(dailyPlans.get(forgetList.get(3) - 1).getWords());
                                reviewStr13.append(dailyPlans.get(forgetList.get(2) - 1).getWords());
                                reviewtwo = reviewStr13.toString().split("/");
                                StringBuilder reviewStr14 = new StringBuilder();
                                reviewStr14.append(dailyPlans.get(totalDay - 1).getWords());
                                reviewStr14.append(dailyPlans.get(forgetList.get(1) - 1).getWords());
                                reviewStr14.append(dailyPlans.get(forgetList.get(0) - 1).getWords());
                                reviewthree = reviewStr14.toString().split("/");
                                break;
                            // Seven review days, on days 91 to 180. The rounds take pairs from
                            // indexes 6 down to 1.
                            case 7:
                                secondList = new Integer[]{forgetList.get(6), forgetList.get(5)};
                                thirdList = new Integer[]{forgetList.get(4), forgetList.get(3)};
                                fourthList = new Integer[]{forgetList.get(2), forgetList.get(1)};
                                StringBuilder reviewStr15 = new StringBuilder();
                                reviewStr15.append(dailyPlans.get(totalDay - 1).getWords());
                                reviewStr15.append(dailyPlans.get(forgetList.get(6) - 1).getWords());
                                reviewStr15.append(dailyPlans.get(forgetList.get(5) - 1).getWords());
                                reviewone = reviewStr15.toString().split("/");
                                StringBuilder reviewStr16 = new StringBuilder();
                                reviewStr16.append(dailyPlans.get(totalDay - 1).getWords());
                                reviewStr16.append(dailyPlans.get(forgetList.get(4) - 1).getWords());
                                reviewStr16.append(dailyPlans.get(forgetList.get(3) - 1).getWords());
                                reviewtwo = reviewStr16.toString().split("/");
                                StringBuilder reviewStr17 = new StringBuilder();
                                reviewStr17.append(dailyPlans.get(totalDay - 1).getWords());
                                reviewStr17.append(dailyPlans.get(forgetList.get(2) - 1).getWords());
                                reviewStr17.append(dailyPlans.get(forgetList.get(1) - 1).getWords());
                                reviewthree = reviewStr17.toString().split("/");
                                break;
                            // Eight review days, from day 181 on. The rounds take pairs from
                            // indexes 7 down to 2.
                            case 8:
                                secondList = new Integer[]{forgetList.get(7), forgetList.get(6)};
                                thirdList = new Integer[]{forgetList.get(5), forgetList.get(4)};
                                fourthList = new Integer[]{forgetList.get(3), forgetList.get(2)};
                                StringBuilder reviewStr18 = new StringBuilder();
                                reviewStr18.append(dailyPlans.get(totalDay - 1).getWords());
                                reviewStr18.append(dailyPlans.get(forgetList.get(7) - 1).getWords());
                                reviewStr18.append(dailyPlans.get(forgetList.get(6) - 1).getWords());
                                reviewone = reviewStr18.toString().split("/");
                                StringBuilder reviewStr19 = new StringBuilder();
                                reviewStr19.append(dailyPlans.get(totalDay - 1).getWords());
                                reviewStr19.append(dailyPlans.get(forgetList.get(5) - 1).getWords());
                                reviewStr19.append(dailyPlans.get(forgetList.get(4) - 1).getWords());
                                reviewtwo = reviewStr19.toString().split("/");
                                StringBuilder reviewStr20 = new StringBuilder();
                                reviewStr20.append(dailyPlans.get(totalDay - 1).getWords());
                                reviewStr20.append(dailyPlans.get(forgetList.get(3) - 1).getWords());
                                reviewStr20.append(dailyPlans.get(forgetList.get(2) - 1).getWords());
                                reviewthree = reviewStr20.toString().split("/");
                                break;
                        }
                        // Rows for the current round's review days are appended after today's
                        // rows, so today's words always come first. Round 1 adds nothing here.
                        if (round == 2) {
                            if (secondList != null) {
                                for (int i = 0; i < secondList.length; i++) {
                                    String[] list_ids = dailyPlans.get(secondList[i] - 1).getIds().split("/");
                                    String[] list_words = dailyPlans.get(secondList[i] - 1).getWords().split("/");
                                    String[] list_trans = dailyPlans.get(secondList[i] - 1).getTrans().split("/");
                                    for (int j = 0; j < list_words.length; j++) {
                                        recyclerWordList.add(new WordListBean.DataEntity(Integer.parseInt(list_ids[j]), list_words[j], list_trans[j]));
                                    }
                                }
                            }
                        } else if (round == 3) {
                            if (thirdList != null) {
                                for (int i = 0; i < thirdList.length; i++) {
                                    String[] list_ids = dailyPlans.get(thirdList[i] - 1).getIds().split("/");
                                    String[] list_words = dailyPlans.get(thirdList[i] - 1).getWords().split("/");
                                    String[] list_trans = dailyPlans.get(thirdList[i] - 1).getTrans().split("/");
                                    for (int j = 0; j < list_words.length; j++) {
                                        recyclerWordList.add(new WordListBean.DataEntity(Integer.parseInt(list_ids[j]), list_words[j], list_trans[j]));
                                    }
                                }
                            }
                        } else if (round == 4) {
                            if (fourthList != null) {
                                for (int i = 0; i < fourthList.length; i++) {
                                    String[] list_ids = dailyPlans.get(fourthList[i] - 1).getIds().split("/");
                                    String[] list_words = dailyPlans.get(fourthList[i] - 1).getWords().split("/");
                                    String[] list_trans = dailyPlans.get(fourthList[i] - 1).getTrans().split("/");
                                    for (int j = 0; j < list_words.length; j++) {
                                        recyclerWordList.add(new WordListBean.DataEntity(Integer.parseInt(list_ids[j]), list_words[j], list_trans[j]));
                                    }
                                }
                            }
                        }
                    } else if (learnMode == 1) {//规律模式
                        // Regular mode reviews every review day together: reviewtwo holds all
                        // their words and learnone holds today's. Only round 3 adds the review
                        // days' rows, so every other round lists today's words alone.
                        StringBuilder learnStr = new StringBuilder();
                        //复习
                        for (int i = 0; i < forgetList.size(); i++) {
                            int learntDay = forgetList.get(i);
                            learnStr.append(dailyPlans.get(learntDay - 1).getWords());
                        }
                        reviewtwo = learnStr.toString().split("/");
                        learnone = dailyPlans.get(totalDay - 1).getWords().split("/");
                        if (round == 3 && forgetList.size() > 0) {
                            for (int i = 0; i < forgetList.size(); i++) {
                                String[] list_ids = dailyPlans.get(forgetList.get(i) - 1).getIds().split("/");
                                String[] list_words = dailyPlans.get(forgetList.get(i) - 1).getWords().split("/");
                                String[] list_trans = dailyPlans.get(forgetList.get(i) - 1).getTrans().split("/");
                                for (int j = 0; j < list_words.length; j++) {
                                    recyclerWordList.add(new WordListBean.DataEntity(Integer.parseInt(list_ids[j]), list_words[j], list_trans[j]));
                                }
                            }
                        }
                    } else if (learnMode == 2) {//自定义的模式
                        // Custom mode reviews the days 1, 2 and 7 days back and appends their rows
                        // in every round; learnone holds their joined words. For totalDay 8 the
                        // days are 7, 6 and 1.
                        StringBuilder learnStr = new StringBuilder();
                        Integer[] mCustomDays = new Integer[]{1, 2, 7};
                        //复习
                        for (int i = 0; i < 3; i++) {
                            int learntDay = totalDay - mCustomDays[i];
                            if (learntDay > 0) {
                                String[] list_ids = dailyPlans.get(learntDay - 1).getIds().split("/");
                                String[] list_words = dailyPlans.get(learntDay - 1).getWords().split("/");
                                learnStr.append(dailyPlans.get(learntDay - 1).getWords());
                                String[] list_trans = dailyPlans.get(learntDay - 1).getTrans().split("/");
                                for (int j = 0; j < list_words.length; j++) {
                                    recyclerWordList.add(new WordListBean.DataEntity(Integer.parseInt(list_ids[j]), list_words[j], list_trans[j]));
                                }
                            }
                        }
                        learnone = learnStr.toString().split("/");
                    }
                    // Each mastered word removes only the first row whose word matches, so a word
                    // that appears both today and on a review day keeps its later row. The break
                    // also stops the scan right after a removal shifts the indexes.
                    for (int i = 0; i < ignore.length; i++) {//去除已掌握的单词
                        for (int j = 0; j < recyclerWordList.size(); j++) {
                            if (ignore[i].equals(recyclerWordList.get(j).getWord())) {
                                recyclerWordList.remove(j);
                                break;
                            }
                        }
                    }
                    }
                    //从子线程跳转至UI线程
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Hides the header when pruning left nothing. Otherwise it shows the
                            // row count in parentheses after the review_words string, for example
                            // "(12)".
                            if (recyclerWordList.size() == 0) {
                                headTitle.setVisibility(View.GONE);
                            } else {
                                headTitle.setText(getString(R.string.review_words) + "(" + recyclerWordList.size() + ")");
                            }
                            // The Adapter is created only here, once the list is complete. It
                            // reads recyclerWordList directly, so later removals need only
                            // notifyDataSetChanged.
                            adapter = new Adapter(OneRoundActivity.this);
                            wordList.setAdapter(adapter);
                        }
                    });

                }
            }).start();
        } else {
            dailyPlans = new ArrayList<>();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again each time the screen returns to the front. The stored
        // mastered list is re-read on a new thread, so any change saved in the meantime is picked
        // up.
        if (dailyPlans != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Replaces the cached entity, so onClick and setAfterSpell work on the fresh
                    // copy.
                    englishWordBook = englishWordBookDao.getDataByName(book_id);
                    // Acts only when the stored string differs from the cached ignoreList, so a
                    // resume with no change skips pruning and redrawing.
                    if (englishWordBook != null && englishWordBook.getIgnoreList() != null && !TextUtils.equals(ignoreList, englishWordBook.getIgnoreList())) {
                        ignoreList = englishWordBook.getIgnoreList();//获取到已掌握的单词集合
                        ignore = ignoreList.split("/");
                        //从子线程跳转至UI线程
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Removal runs on the UI thread, under the same lock the getData
                                // thread holds while building, and the rows are refreshed
                                // afterwards. adapter is still null if getData has not attached
                                // one yet.
                                synchronized (recyclerWordList) {
                                    for (int i = 0; i < ignore.length; i++) {//去除已掌握的单词
                                        for (int j = 0; j < recyclerWordList.size(); j++) {
                                            if (ignore[i].equals(recyclerWordList.get(j).getWord())) {
                                                recyclerWordList.remove(j);
                                                break;
                                            }
                                        }
                                    }
                                }
                                if (adapter != null) adapter.notifyDataSetChanged();
                            }
                        });

                    }
                }
            }).start();
        }
    }

    /**
     * Binds the views and their listeners. onCreate calls it after getData, whose values it reads,
     * and before the background thread's UI post uses wordList and headTitle.
     */
    private void setView() {
        wordList = (RecyclerView) findViewById(R.id.word_list);
        wordList.setLayoutManager(new LinearLayoutManager(this));

        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);

        title = (TextView) findViewById(R.id.title);
        // Every " list" in learnText becomes "/", so "list 5 list 4" is shown as "list 5/ 4" after
        // the btn_learn string.
        title.setText(getString(R.string.btn_learn) + " " + learnText.replace(" list", "/"));

        title.requestFocus();
        // Focusing and selecting the title is what a TextView needs to scroll its text when the
        // layout gives it marquee ellipsizing.
        title.setSelected(true);

        learn_2 = (TextView) findViewById(R.id.learn);
        learn_2.setOnClickListener(this);

        headTitle = (TextView) findViewById(R.id.title_inform);

        test = (TextView) findViewById(R.id.test);
        // The underline covers the whole link text. SPAN_INCLUSIVE_EXCLUSIVE only sets how the
        // span would grow if text were inserted at its edges.
        SpannableString content = new SpannableString(getString(R.string.btn_test));
        content.setSpan(new UnderlineSpan(), 0, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        test.setText(content);
        test.setOnClickListener(this);

        dictation = (TextView) findViewById(R.id.dictation);
        SpannableString content2 = new SpannableString(getString(R.string.dictation_all));
        content2.setSpan(new UnderlineSpan(), 0, content2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        dictation.setText(content2);
        test.setOnClickListener(this);
        dictation.setOnClickListener(this);

        ivRight = (LinearLayout) findViewById(R.id.ivRight);
        ivRight.setOnClickListener(this);

        // The label follows the stored hide mode. Any value other than 0 or 1 shows the
        // both-visible label, matching the else branch in onBindViewHolder.
        hideText = (TextView) findViewById(R.id.hide_text);
        if (hide == 0) {
            hideText.setText(getString(R.string.hide_translation));
        } else if (hide == 1) {
            hideText.setText(getString(R.string.hide_word));
        } else {
            hideText.setText(getString(R.string.show_word_translation));
        }

    }

    @Override
    public void onClick(View v) {
        // The learn case picks LearnActivity, ExercisesActivity or the finished dialog by testing
        // whether word arrays are fully contained in the stored mastered list.
        switch (v.getId()) {
            case R.id.learn:
                // englishWordBook is loaded by the background thread, so a tap before that load
                // finishes, or on a book with no stored entity, does nothing.
                if (englishWordBook == null) break;
                // In custom mode, today's words are checked first, and LearnActivity opens with
                // false while any of them is unmastered. Once all are mastered, learnone decides:
                // LearnActivity opens with true while any of its words is unmastered, and
                // otherwise the finished dialog shows.
                if (learnMode == 2) {//自定义模式
                    wordCount = 0;//计算完成模式中完成的数量
                    String[] mWord = null;
                    if (dailyPlans != null) {
                        mWord = dailyPlans.get(totalDay - 1).getWords().split("/");
                    } else {
                        mWord = new String[0];
                    }
                    for (int i = 0; i < mWord.length; i++) {
                        // Membership is read from the stored entity's string. With "apple/pear/",
                        // the word "pear" matches "/pear/" and "apple" matches the prefix
                        // "apple/".
                        if (englishWordBook.getIgnoreList() != null && (englishWordBook.getIgnoreList().contains("/" + mWord[i] + "/") || englishWordBook.getIgnoreList().startsWith(mWord[i] + "/"))) {
                            if (englishWordBook.getIgnoreList() != null) {
                                wordCount++;
                            }
                        } else {
                            break;
                        }
                    }
                    // A count below the array length means the loop stopped on an unmastered word.
                    if (wordCount != mWord.length) {
                        LearnActivity.startLearn(this, learnText, book_id, false);
                    } else {
                        // learnone is still null if the background thread returned early or has
                        // not reached this mode's branch yet; the day is then reported as
                        // finished.
                        if (learnone == null) {
                            showDialog(String.format(getString(R.string.list_had_finish), "list " + totalDay));
                            return;
                        }
                        wordCount = 0;//计算完成模式中完成的数量
                        for (int i = 0; i < learnone.length; i++) {
                            if (englishWordBook.getIgnoreList() != null && (englishWordBook.getIgnoreList().contains("/" + learnone[i] + "/") || englishWordBook.getIgnoreList().startsWith(learnone[i] + "/"))) {
                                if (englishWordBook.getIgnoreList() != null) {
                                    wordCount++;
                                }
                            } else {
                                break;
                            }
                        }
                        if (wordCount == learnone.length) {
                            showDialog(String.format(getString(R.string.list_had_finish), "list " + totalDay));
                        } else {
                            LearnActivity.startLearn(this, learnText, book_id, true);
                        }
                    }

                } else {
                    // Rhythm, regular and any other mode choose by round. Round 1 checks only
                    // today's words: any unmastered word opens LearnActivity with false, and
                    // otherwise the finished dialog shows.
                    if (round == 1) {
                        wordCount = 0;//计算完成模式中完成的数量
                        String[] mWord = null;
                        // A day beyond the plan gives an empty array. wordCount then equals its
                        // length of zero, so the finished dialog shows.
                        if (dailyPlans != null && totalDay - 1 < dailyPlans.size()) {
                            mWord = dailyPlans.get(totalDay - 1).getWords().split("/");
                        } else {
                            mWord = new String[0];
                        }
                        for (int i = 0; i < mWord.length; i++) {
                            if (englishWordBook.getIgnoreList() != null && (englishWordBook.getIgnoreList().contains("/" + mWord[i] + "/") || englishWordBook.getIgnoreList().startsWith(mWord[i] + "/"))) {//已经掌握了的
                                if (englishWordBook.getIgnoreList() != null) {
                                    wordCount++;
                                }
                            } else {
                                break;
                            }
                        }
                        if (wordCount != mWord.length) {
                            LearnActivity.startLearn(this, learnText, book_id, false);
                        } else {
                            showDialog(String.format(getString(R.string.list_had_finish), "list " + totalDay));
                        }
                    } else if (round == 2) {
                        // In round 2, reviewone is non-null only in rhythm mode. When all its
                        // words are mastered, the day is reported finished and nothing opens.
                        wordCount = 0;//计算完成模式中完成的数量
                        if (reviewone != null) {
                            for (int i = 0; i < reviewone.length; i++) {
                                if (englishWordBook.getIgnoreList() != null && (englishWordBook.getIgnoreList().contains("/" + reviewone[i] + "/") || englishWordBook.getIgnoreList().startsWith(reviewone[i] + "/"))) {
                                    if (englishWordBook.getIgnoreList() != null) {
                                        wordCount++;
                                    }
                                } else {
                                    break;
                                }
                            }
                            if (wordCount == reviewone.length) {
                                showDialog(String.format(getString(R.string.list_had_finish), "list " + totalDay));
                                return;
                            }
                        }

                        // From here, round 2 runs the exercises on today's words and passes 1 as
                        // the fourth argument. reviewone is overwritten with today's words, so a
                        // later tap checks only today's words in the block above.
                        String tempTitle = learnText;
                        wordCount = 0;//计算完成模式中完成的数量
                        reviewone = dailyPlans.get(totalDay - 1).getWords().split("/");
                        for (int i = 0; i < reviewone.length; i++) {
                            if (englishWordBook.getIgnoreList() != null && (englishWordBook.getIgnoreList().contains("/" + reviewone[i] + "/") || englishWordBook.getIgnoreList().startsWith(reviewone[i] + "/"))) {//已经掌握了的
                                if (englishWordBook.getIgnoreList() != null) {
                                    wordCount++;
                                }
                            } else {
                                break;
                            }
                        }
                        // When every word of today is mastered, "list N" is removed from the title
                        // passed on. For example, "list 5 list 4" on day 5 becomes " list 4".
                        if (wordCount == reviewone.length) {
                            tempTitle = tempTitle.replace("list " + totalDay, "");
                        }
                        if (dailyPlans.size() > 0) {
                            // The exercise screen receives today's words as the slash-separated
                            // string and the round number minus one.
                            ExercisesActivity.start(this, tempTitle, dailyPlans.get(totalDay - 1).getWords(), 1, book_id);
                        }
                    } else if (round == 3) {
                        // Round 3 repeats the round-2 steps with reviewtwo and passes 2. In
                        // regular mode reviewtwo holds the joined review-day words, so the early
                        // finished dialog needs every review word mastered.
                        wordCount = 0;//计算完成模式中完成的数量
                        if (reviewtwo != null) {
                            for (int i = 0; i < reviewtwo.length; i++) {
                                if (englishWordBook.getIgnoreList() != null && (englishWordBook.getIgnoreList().contains("/" + reviewtwo[i] + "/") || englishWordBook.getIgnoreList().startsWith(reviewtwo[i] + "/"))) {//已经掌握了的
                                    if (englishWordBook.getIgnoreList() != null) {
                                        wordCount++;
                                    }
                                } else {
                                    break;
                                }
                            }
                            if (wordCount == reviewtwo.length) {
                                showDialog(String.format(getString(R.string.list_had_finish), "list " + totalDay));
                                return;
                            }
                        }
                        String tempTitle = learnText;
                        wordCount = 0;//计算完成模式中完成的数量
                        reviewtwo = dailyPlans.get(totalDay - 1).getWords().split("/");
                        for (int i = 0; i < reviewtwo.length; i++) {
                            if (englishWordBook.getIgnoreList() != null && (englishWordBook.getIgnoreList().contains("/" + reviewtwo[i] + "/") || englishWordBook.getIgnoreList().startsWith(reviewtwo[i] + "/"))) {//已经掌握了的
                                if (englishWordBook.getIgnoreList() != null) {
                                    wordCount++;
                                }
                            } else {
                                break;
                            }
                        }
                        if (wordCount == reviewtwo.length) {
                            tempTitle = tempTitle.replace("list " + totalDay, "");
                        }
                        if (dailyPlans.size() > 0) {
                            ExercisesActivity.start(this, tempTitle, dailyPlans.get(totalDay - 1).getWords(), 2, book_id);
                        }
                    } else if (round == 4) {
                        // Round 4 repeats the same steps with reviewthree, which is set only in
                        // rhythm mode, and passes 3.
                        wordCount = 0;//计算完成模式中完成的数量
                        if (reviewthree != null) {
                            for (int i = 0; i < reviewthree.length; i++) {
                                if (englishWordBook.getIgnoreList() != null && (englishWordBook.getIgnoreList().contains("/" + reviewthree[i] + "/") || englishWordBook.getIgnoreList().startsWith(reviewthree[i] + "/"))) {//已经掌握了的
                                    if (englishWordBook.getIgnoreList() != null) {
                                        wordCount++;
                                    }
                                } else {
                                    break;
                                }
                            }
                            if (wordCount == reviewthree.length) {
                                showDialog(String.format(getString(R.string.list_had_finish), "list " + totalDay));
                                return;
                            }
                        }
                        String tempTitle = learnText;
                        wordCount = 0;//计算完成模式中完成的数量
                        reviewthree = dailyPlans.get(totalDay - 1).getWords().split("/");
                        for (int i = 0; i < reviewthree.length; i++) {
                            if (englishWordBook.getIgnoreList() != null && (englishWordBook.getIgnoreList().contains("/" + reviewthree[i] + "/") || englishWordBook.getIgnoreList().startsWith(reviewthree[i] + "/"))) {//已经掌握了的
                                if (englishWordBook.getIgnoreList() != null) {
                                    wordCount++;
                                }
                            } else {
                                break;
                            }
                        }
                        if (wordCount == reviewthree.length) {
                            tempTitle = tempTitle.replace("list " + totalDay, "");
                        }
                        if (dailyPlans.size() > 0) {
                            ExercisesActivity.start(this, tempTitle, dailyPlans.get(totalDay - 1).getWords(), 3, book_id);
                        }
                    }
                }
                break;
            case R.id.test://拼写测试
                // For the spelling test, this collects the shown words that are missing from the
                // cached ignoreList, each followed by "/", for example "apple/pear/", and passes
                // them on with the round. An empty result shows the finished dialog instead.
                StringBuilder list = new StringBuilder();
                for (int i = 0; i < recyclerWordList.size(); i++) {
                    // Mastered words fall into the empty branch and are skipped; only the else
                    // branch appends.
                    if (ignoreList.contains("/" + recyclerWordList.get(i).getWord() + "/") || ignoreList.startsWith(recyclerWordList.get(i).getWord() + "/")) {

                    } else {
                        list.append(recyclerWordList.get(i).getWord()).append("/");
                    }
                }
                if (TextUtils.equals(list.toString(), "")) {
                    showDialog(String.format(getString(R.string.list_had_finish), "list " + totalDay));
                    return;
                }
                OnlyExercisesActivity.startUp(this, list.toString(), book_id, round);
                break;
            case R.id.dictation://默写测试
                StringBuilder list1 = new StringBuilder();
                // The lists extra starts with today's day number, followed by the review days for
                // the mode and round, each ending in "/".
                list1.append(totalDay).append("/");
                if (learnMode == 0) {
                    if (round == 2) {
                        if (secondList != null) {
                            // Round arrays hold days oldest first, so walking them backwards lists
                            // newer days first. With secondList {3, 6} on day 10, the extra is
                            // "10/6/3/".
                            for (int i = secondList.length - 1; i >= 0; i--) {
                                list1.append(secondList[i]).append("/");
                            }
                        }
                    } else if (round == 3) {
                        if (thirdList != null) {
                            for (int i = thirdList.length - 1; i >= 0; i--) {
                                list1.append(thirdList[i]).append("/");
                            }
                        }
                    } else if (round == 4) {
                        if (fourthList != null) {
                            for (int i = fourthList.length - 1; i >= 0; i--) {
                                list1.append(fourthList[i]).append("/");
                            }
                        }
                    }
                } else if (learnMode == 1) {
                    // Regular mode lists review days only in round 3. forgetList is newest first,
                    // so the reverse walk gives oldest first: day 10 yields "10/3/6/8/9/".
                    if (round == 3) {
                        if (forgetList.size() > 0) {
                            for (int i = forgetList.size() - 1; i >= 0; i--) {
                                list1.append(forgetList.get(i)).append("/");
                            }
                        }
                    }
                } else {
                    // Custom mode, and any other mode value, lists the days 7, 2 and 1 back, in
                    // that order and oldest first. Day 8 gives "8/1/6/7/" in every round.
                    Integer[] mCustomDays = new Integer[]{7, 2, 1};
                    for (int i = 0; i < 3; i++) {
                        int learntDay = totalDay - mCustomDays[i];
                        if (learntDay > 0) {
                            list1.append(learntDay).append("/");
                        }
                    }

                }
                // isFirstRound is true only in round 1 of rhythm or regular mode; custom mode
                // always sends false.
                boolean isFirstRound = false;
                if (learnMode == 0) {
                    if (round == 1) {
                        isFirstRound = true;
                    }
                } else if (learnMode == 1) {
                    if (round == 1) {
                        isFirstRound = true;
                    }
                }
                Intent intent = new Intent(OneRoundActivity.this, DictationTestActivity.class);
                intent.putExtra("book_id", book_id);
                intent.putExtra("lists", list1.toString());
                intent.putExtra("function", 1);
                intent.putExtra("isFirstRound", isFirstRound);
                startActivity(intent);
                break;
            case R.id.back://返回
                finish();
                break;
            case R.id.ivRight:
                showPopupMenu(ivRight);
                break;
        }
    }

    /**
     * 显示隐藏模式的菜单
     */
    private void showPopupMenu(View view) {
        // Builds a fresh popup from the menu layout on every tap. Each of the three option rows
        // sets hide to 0, 1 or 2, updates the label, redraws the rows when an adapter exists and
        // saves the choice.
        View contentView = View.inflate(OneRoundActivity.this, R.layout.layout_menu_order, null);
        ConstraintLayout letters = contentView.findViewById(R.id.letter);
        letters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listeners reach the popup through the field, which is assigned below before
                // the popup can be shown and tapped.
                popupWindow.dismiss();
                hide = 0;
                hideText.setText(getString(R.string.hide_translation));
                if (adapter != null)
                    adapter.notifyDataSetChanged();
                SharedPreferencesUtils.setInt(OneRoundActivity.this, "HIDE_WORD_TRANSLATION", hide);
            }
        });
        TextView lettersText = contentView.findViewById(R.id.letter_text);
        lettersText.setText(getString(R.string.hide_translation));
        ConstraintLayout random = contentView.findViewById(R.id.random);
        random.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                hide = 1;
                hideText.setText(getString(R.string.hide_word));
                if (adapter != null)
                    adapter.notifyDataSetChanged();
                SharedPreferencesUtils.setInt(OneRoundActivity.this, "HIDE_WORD_TRANSLATION", hide);
            }
        });
        TextView randomText = contentView.findViewById(R.id.random_text);
        randomText.setText(getString(R.string.hide_word));
        ConstraintLayout time = contentView.findViewById(R.id.time);
        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                hide = 2;
                hideText.setText(getString(R.string.show_word_translation));
                if (adapter != null)
                    adapter.notifyDataSetChanged();
                SharedPreferencesUtils.setInt(OneRoundActivity.this, "HIDE_WORD_TRANSLATION", hide);
            }
        });
        ConstraintLayout timeReverse = contentView.findViewById(R.id.time_reverse);
        // The layout's fourth option is hidden, leaving three choices.
        timeReverse.setVisibility(View.GONE);

        TextView timeText = contentView.findViewById(R.id.time_text);
        timeText.setText(getString(R.string.show_word_translation));

        // Shows the image beside the option that matches the current mode.
        if (hide == 0) {
            hideText.setText(getString(R.string.hide_translation));
            contentView.findViewById(R.id.letter_img).setVisibility(View.VISIBLE);
        } else if (hide == 1) {
            hideText.setText(getString(R.string.hide_word));
            contentView.findViewById(R.id.random_img).setVisibility(View.VISIBLE);
        } else {
            hideText.setText(getString(R.string.show_word_translation));
            contentView.findViewById(R.id.time_img).setVisibility(View.VISIBLE);
        }

        popupWindow = new PopupWindow(contentView,
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setElevation(10f);
        // Drops the popup below the menu view, shifted 30 dp to the left; ScreenUtils.dp2px
        // converts that offset to pixels.
        popupWindow.showAsDropDown(view, ScreenUtils.dp2px(-30, this), 0, Gravity.BOTTOM);
    }

    /**
     * 显示3秒后自动关闭的提示框
     */
    private void showDialog(String text) {
        //自定义布局应该在这里添加，要在dialog.show()的后面
        //否则报错
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(R.layout.dialog_message).show();
        // findViewById on the dialog works here because show() has already built its content. The
        // main-thread handler closes the dialog 3000 ms later.
        TextView message = dialog.findViewById(R.id.message);//获取自定义布局中相关控件的方法
        message.setText(text);
        //使用handler的postDelayed实现延时操作
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 3000);
    }

    /**
     * Reads recyclerWordList, hide and mediaPlayer straight from the activity, so it must be
     * notified whenever those change.
     */
    class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        private Context context;
        /**
         * Read icon of the row that last started playback; the shared player's completion listener
         * resets its image.
         */
        private View itemView;
        /**
         * Position of the row last tapped for sound, or -1 before the first tap. mastered() marks
         * the word at this position.
         */
        private int currentPosition = -1;

        public Adapter(Context con) {
            context = con;
            // Each new Adapter replaces the completion listener on the shared player, so only the
            // latest adapter's itemView is reset when the audio ends.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (itemView != null) itemView.setBackgroundResource(R.drawable.ic_replay_black);
                }
            });
        }

        @Override
        public Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // With attachToRoot false, the RecyclerView adds the row view itself.
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_list_word, parent, false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // Mode 0 covers the translation with tranHideView and lets the translation area toggle
            // that cover. Mode 1 does the same for the word. Any other mode shows both and
            // disables both areas.
            if (hide == 0) {//隐藏翻译
                holder.tranHideView.setVisibility(View.VISIBLE);
                holder.wordsLayout.setClickable(false);
                holder.transLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener outlives the mode it was set in, so the mode is checked
                        // again when the tap happens.
                        if (hide == 0) {
                            if (holder.tranHideView.getVisibility() == View.VISIBLE) {
                                holder.tranHideView.setVisibility(View.GONE);
                            } else {
                                holder.tranHideView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
                holder.wordHideView.setVisibility(View.GONE);
            } else if (hide == 1) {//隐藏单词
                holder.wordHideView.setVisibility(View.VISIBLE);
                holder.transLayout.setClickable(false);
                holder.wordsLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (hide == 1) {
                            if (holder.wordHideView.getVisibility() == View.VISIBLE) {
                                holder.wordHideView.setVisibility(View.GONE);
                            } else {
                                holder.wordHideView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
                holder.tranHideView.setVisibility(View.GONE);
            } else {
                //显示
                holder.wordsLayout.setClickable(false);
                // Clicks are disabled without removing the listeners. A later setOnClickListener
                // on the same area makes it clickable again.
                holder.transLayout.setClickable(false);
                holder.tranHideView.setVisibility(View.GONE);
                holder.wordHideView.setVisibility(View.GONE);
            }
            // Row text is read straight from recyclerWordList at the bound position.
            holder.word.setText(recyclerWordList.get(position).getWord());
            holder.chinese.setText(recyclerWordList.get(position).getTran());

            // Resets the read icon on every bind, because a rebound view may still hold the
            // animation drawable.
            holder.read.setBackgroundResource(R.drawable.ic_replay_black);
            holder.read.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Restores the previous row's icon before switching; currentPosition at -1
                    // means no icon has been saved yet.
                    if (currentPosition >= 0) itemView.setBackgroundResource(R.drawable.ic_replay_black);
                    itemView = holder.read;
                    currentPosition = position;
                    // 点击后播放单词
                    playMp(recyclerWordList.get(position).getWord());
                    playAnimation(holder.read);
                }
            });

            holder.detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the detail screen with the whole list, this position, the value 4 and
                    // the book id.
                    WordSingleActivity.launchWithData(OneRoundActivity.this, position, recyclerWordList, 4, book_id);
                }
            });
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private TextView word;//单词
            private TextView chinese;//中文
            private ImageView read;//发声
            private ImageView detail;//详情
            private ConstraintLayout wordsLayout;
            private ConstraintLayout transLayout;
            private View wordHideView;
            private View tranHideView;

            public ViewHolder(View view) {
                super(view);
                word = (TextView) view.findViewById(R.id.word);
                chinese = (TextView) view.findViewById(R.id.chinese);
                read = (ImageView) view.findViewById(R.id.read);
                detail = (ImageView) view.findViewById(R.id.detail);
                wordsLayout = view.findViewById(R.id.words_layout);
                transLayout = view.findViewById(R.id.trans_layout);
                wordHideView = view.findViewById(R.id.words_hide_layout);
                tranHideView = view.findViewById(R.id.trans_hide_layout);
            }
        }

        /**
         * Appends the word at currentPosition to ignoreList with a trailing "/" and redraws; the
         * row itself stays in recyclerWordList. currentPosition must already point at a row, which
         * a tap on a read icon sets.
         */
        public void mastered() {
            ignoreList = ignoreList + recyclerWordList.get(currentPosition).getWord() + "/";
            notifyDataSetChanged();

        }

        private void playAnimation(ImageView imageView) {

            //播放动画
            imageView.setBackgroundResource(R.drawable.animation_replay_icon);
            // The animation drawable becomes the background and is started. The static icon
            // replaces it when playback completes, on the next tap or on the next bind.
            AnimationDrawable mAnimationDrawable = (AnimationDrawable) imageView.getBackground();
            mAnimationDrawable.start();

        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position gives every row its own view type, so RecyclerView reuses a
            // holder only for the same position.
            return position;
        }

        @Override
        public int getItemCount() {
            // Counts the live list, so removals appear after notifyDataSetChanged.
            return recyclerWordList.size();
        }
    }

    /**
     * 拼写之后的数据的回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setAfterSpell(BookBean word) {
        // Called on the main thread for each posted BookBean. Grade 0 with a correct answer marks
        // the last sounded row's word as mastered and saves the updated string. Grade 5 with a
        // correct answer closes this screen. Any other grade, or an incorrect answer, changes
        // nothing.
        if (word.getGrade() == 0) {
            if (word.isCorrect()) {
                adapter.mastered();
                //存数据库
                englishWordBook.setIgnoreList(ignoreList);
                // The database write runs off the UI thread; englishWordBook already holds the new
                // string set just above.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        englishWordBookDao.upData(englishWordBook);
                    }
                }).start();
            }
        } else if (word.getGrade() == 5) {
            if (word.isCorrect()) {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate and frees the shared player, which cannot be used
        // after release.
        EventBus.getDefault().unregister(this);
        mediaPlayer.release();
    }

    /**
     * Plays the pronunciation of a word, using a saved file instead of the remote address when one
     * exists.
     */
    private void playMp(String word) {
        // Spaces become "+" so a phrase fits in the query string. The replaced name is also used
        // for the local file, so "look up" becomes "look+up" and "look+up.mp3".
        if (word.contains(" ")) {
            word = word.replace(" ", "+");
        }
        String url = "http://dict.youdao.com/dictvoice?audio=" + word + "&le=en";
        // Local files live in music/ under the app's files directory, named after the word plus
        // ".mp3".
        File mp3 = new File(getFilesDir().getAbsolutePath() + File.separator + "music/" + word + ".mp3");
        if (mp3.isFile()) {
            url = mp3.getAbsolutePath();
        }
        // Stops the current playback first, so a new tap cuts off the previous word.
        if (mediaPlayer.isPlaying()) mediaPlayer.stop();

        try {
            // reset returns the player to its idle state, which setDataSource needs before it can
            // take a new source.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            // Preparation is asynchronous, so playback starts in the prepared callback. An
            // IOException from setDataSource is only printed, and nothing plays.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
        Utilities.setAudioManager(OneRoundActivity.this);
    }

    /**
     * Launches this screen. The extra keys must match those read in getData, and round decides
     * which review days are shown.
     */
    public static void startUp(Context context, int totalDay, String learnText, String[] ignoreList, String book_id, int round) {
        Intent intent = new Intent(context, OneRoundActivity.class);
        intent.putExtra("totalDay", totalDay);
        intent.putExtra("learnText", learnText);
        intent.putExtra("ignoreList", ignoreList);
        intent.putExtra("book_id", book_id);
        intent.putExtra("round", round);
        context.startActivity(intent);
    }
}
