/*
 * Runs a word-exercise session for one book. It loads the book's stored words, turns each
 * requested word into one randomly chosen exercise type, and shows them in a pager the user cannot
 * swipe. The session ends on a result screen that may lead to a reward screen. onCreate reads
 * preferences and intent extras, then hands loading to a background OnlyExercisesRunnable.
 * loadWords parses the stored JSON into wordLocalList and derives dataEntities, wordsBeanList, the
 * picture data and the English choice pool, which prepareExercises and buildExercise then read to
 * fill exerciseList. EventBus delivers spelling results and the final DictationBean summary on the
 * main thread.
 */
package learn.english.words.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Pattern;

import learn.english.words.R;
import learn.english.words.bean.BookBean;
import learn.english.words.bean.DictationBean;
import learn.english.words.bean.Multi_tranEntity;
import learn.english.words.bean.WordListBean;
import learn.english.words.bean.WordLocalBean;
import learn.english.words.bean.WordPicBean;
import learn.english.words.bean.WordSExercisesBean;
import learn.english.words.bean.WordsBean;
import learn.english.words.database.DailyPlan;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.EnglishWordBook;
import learn.english.words.database.EnglishWordBookDao;
import learn.english.words.database.UserInfoDao;
import learn.english.words.database.Word;
import learn.english.words.database.WordProgressDao;
import learn.english.words.database.sql.DBManager;
import learn.english.words.view.ForbidTouchViewpager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.IgnoreWordAdapter;
import unnamed.DisplayUtils;
import unnamed.DispatchingClickListener;
import unnamed.ColorUtils;
import unnamed.DiyAlertDialog;
import unnamed.PageChangeHandler;
import unnamed.ExerciseController;
import unnamed.PlaybackCompletionListener;
import unnamed.TaggedHolder;
import unnamed.Preferences;
import unnamed.ParcelReader;
import unnamed.MultiReceiver;
import unnamed.MultiTypeAdapter;
import unnamed.ParseOptions;
import unnamed.AppUtils;
import unnamed.DialogSwitchListener;
import unnamed.RetrofitBuilder;
import unnamed.PreparedListener;
import unnamed.SettingSwitchListener;
import unnamed.EnqueueTask;
import unnamed.JsonUtils;
import unnamed.OnlyExercisesRunnable;
import unnamed.JsonParser;
import unnamed.AudioDownloadTask;

/**
 * Implements View.OnClickListener so that the done, setting and except views share onClick. The
 * back arrow goes through a separate DispatchingClickListener instead.
 */
public class OnlyExercisesActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_MODE;
    public AlertDialog loadingDialog;
    public MultiReceiver broadcastReceiver;
    public int dayCount;
    /**
     * Set only in word mode, from the "word" extra split on "/". loadWords matches each entry
     * against a stored word's text or its numeric id, so an entry may be either.
     */
    public String[] wordsArray;
    public TextView pageText;
    public TextView finishSentence;
    public ForbidTouchViewpager exercisesPager;
    /**
     * Raw rows returned by DBManager for bookId. loadWords parses each row's data JSON into
     * wordLocalList at the same index.
     */
    public List selectedWords;
    public ProgressBar planProgress;
    public MediaPlayer mediaPlayer;
    public TextView finishCountText;
    public TextView learnDayText;
    public ImageView exceptView;
    public DailyPlan dailyPlan;
    public LinearLayout bottomLayout;
    public LinearLayout finishLayout;
    public LinearLayout autoIgnoreLayout;
    public LinearLayout doneLayout;
    public IgnoreWordAdapter resultAdapter;
    public RecyclerView ignoreListView;
    public String bookName;
    public String bookId;
    public int bonusPoints;
    public ExerciseController controller;
    public String language;
    /**
     * Picks which rule maps round to endingIndex, both in getDictation and in the reward flag in
     * onClick. 0 and 1 have their own tables; any other value has a single rule.
     */
    public int finishMode;
    /**
     * Index into every word's multi_tran and sentence_multi_tran lists. It is chosen once from the
     * first stored word, as the first entry whose country code contains the device language, and
     * stays 0 if none matches.
     */
    public int tranIndex;
    public int round;
    public TextView titleText;
    public EnglishWordBookDao bookDao;
    public UserInfoDao userInfoDao;
    public EnglishWordBook wordBook;
    public boolean autoPlayAudio;
    public WordProgressDao progressDao;
    /**
     * Compared with round to decide whether a reward is due, and stored per book by
     * ColorUtils.saveProgress in onDestroy.
     */
    public int endingIndex;
    public int pronunciationType;
    public RecyclerView correctListView;
    public RecyclerView wrongListView;
    public TextView correctNum;
    public TextView wrongNum;
    public TextView correct;
    /**
     * Every word of the book, in database order. Besides providing data for the requested words,
     * it is the pool that multiple-choice distractors are drawn from.
     */
    public final ArrayList<WordLocalBean> wordLocalList = new ArrayList<>();
    public int loadedCount = 0;
    /**
     * Holds only words whose image field is non-empty. Its data list is both the test for picture
     * exercises and their distractor pool.
     */
    public final WordPicBean wordPicBean = new WordPicBean();
    public boolean bonusAwarded = false;
    /**
     * One bean per word that got an exercise, in wordsBeanList order. Words with no allowed type
     * are left out and their index goes to skippedIndex.
     */
    public final ArrayList<WordSExercisesBean> exerciseList = new ArrayList<>();
    public String ignoreList = "";
    public boolean audioForbid = false;
    public final StringBuilder resultBuilder = new StringBuilder();
    /**
     * One entry per match of a requested word, in wordsArray order, holding id, word and the
     * single translation chosen for display.
     */
    public final ArrayList<WordListBean.DataEntity> dataEntities = new ArrayList<>();
    /**
     * Created with the activity, so it posts to the main thread's looper. setAfterSpell uses it to
     * delay the next step.
     */
    public final Handler handler = new Handler();
    /**
     * -1 means word mode. Any other value is the single position set to '1' in testType, so 0 to 7
     * each enable exactly one flag.
     */
    public int practiceType = -1;
    public int practiceNum = 0;
    public List dataList = new ArrayList<>();
    public final ArrayList reviewWords = new ArrayList<>();
    public final int[] reviewIntervals = {1, 2, 4, 7, 15, 30, 90, 180};
    public final ArrayList syllabifyList = new ArrayList<>();
    /**
     * Option pool for fill-in exercises whose missing part has two letters. "ey" and "ui" appear
     * twice; the option loop drops a draw that repeats an option already added, so such a draw
     * leaves one fewer option.
     */
    public final String[] vowelGroup = {"ea", "ee", "ie", "ei", "ey", "re", "ey", "ay", "ui", "er", "ir", "ur", "or", "ar",
            "ou", "aw", "al", "au", "ow", "ui", "eo", "oe", "ew", "oo", "ai", "ue", "uy", "oi", "oy", "oa"};
    public final String[] vowels = {"a", "e", "i", "o", "u"};
    /**
     * Option pool for fill-in exercises whose missing part is longer than two characters, whatever
     * its actual length.
     */
    public final String[] consonantGroup = {"ion", "ear", "ure", "oor", "ore", "oar", "ing", "ung", "ong", "ang", "oul", "our",
            "igh", "eye", "eer", "ier", "air", "ere", "are", "eir"};
    /**
     * Rebuilt in loadWords with one WordsBean per dataEntities entry, at the same index. The index
     * i passed to buildExercise refers to this list.
     */
    public final ArrayList<WordsBean> wordsBeanList = new ArrayList<>();
    /**
     * Filled only when the language is English. These are the words that can supply an English
     * meaning as a distractor. Type 1 choices require more than 4 of them.
     */
    public final ArrayList<WordLocalBean> wordEnChoiceList = new ArrayList<>();
    /**
     * Per-match affix and structure data: title is the word, hint the affix, url the structure,
     * option the affix list. prepareExercises and buildExercise look entries up by title.
     */
    public final ArrayList<WordSExercisesBean> exerciseBeans = new ArrayList<>();
    public boolean primaryTest = false;
    /**
     * Eight '0'/'1' flags, one per exercise family. prepareExercises reads positions 0 to 7 with
     * charAt, so the string must be at least 8 characters long.
     */
    public String testType = "";
    public final ArrayList<Integer> skippedIndex = new ArrayList<>();
    /**
     * Equals dataEntities.size() after loading. prepareExercises loops over this many indexes of
     * wordsBeanList.
     */
    public int wordCount = 0;
    public final ArrayList ignoreDisplayList = new ArrayList<>();
    public boolean submitted = false;
    public int rewardLevel = 1;
    /**
     * Set by getDictation when the finished round matches endingIndex. Only when it is true does
     * the done button open RewardActivity before finishing.
     */
    public boolean rewardReady = false;
    public String wordHoldCount;
    public boolean isSpecialBook = false;
    public int currentIndex;
    public int totalCount;
    /** Words answered right and wrong in this session, for the result screen (getDictation). */
    public final ArrayList<WordsBean> correctWords = new ArrayList<>();
    public final ArrayList<WordsBean> wrongWords = new ArrayList<>();

    static {
        DEFAULT_MODE = 0;
    }

    /**
     * Reads the book's words from the local database and builds the lists the exercises are made from.
     */
    public static void loadWords(OnlyExercisesActivity activity) {
        // Runs off the main thread, as the closing runOnUiThread shows. The locals alias the
        // activity's final lists, so every add below mutates the activity's state directly.
        ArrayList<WordsBean> wordsBeanList = activity.wordsBeanList;
        WordPicBean wordPicBean = activity.wordPicBean;
        ArrayList<WordListBean.DataEntity> dataEntities = activity.dataEntities;
        ArrayList<WordLocalBean> wordLocalList = activity.wordLocalList;
        // Each stored row's data is a JSON string. It is parsed with default options into a
        // WordLocalBean, keeping database order.
        activity.selectedWords = DBManager.getInstance(activity).select(activity.bookId);
        for (int i = 0; i < activity.selectedWords.size(); i++) {
            wordLocalList.add((WordLocalBean) JsonUtils.fromJson(JsonParser.parse(((Word) activity.selectedWords.get(i)).getData()),
                    WordLocalBean.class, ParseOptions.DEFAULT));
        }
        // pick the translation matching the device language
        if (wordLocalList.get(0).getMulti_tran() != null) {
            // Requires at least one stored word, since get(0) on an empty list throws. Example:
            // codes [zh, en, ja] with language "en" stop the loop at 1, so tranIndex becomes 1.
            for (int i = 0; i < wordLocalList.get(0).getMulti_tran().size(); i++) {
                if (((Multi_tranEntity) wordLocalList.get(0).getMulti_tran().get(i)).getCountry_code()
                        .contains(activity.language)) {
                    activity.tranIndex = i;
                    break;
                }
            }
        }
        // The outer loop runs over requested entries, so output order follows wordsArray. A stored
        // word matched by two entries, or two stored words matching one entry, adds two entries.
        for (int i = 0; i < activity.wordsArray.length; i++) {
            for (int j = 0; j < wordLocalList.size(); j++) {
                WordLocalBean local = wordLocalList.get(j);
                // By operator precedence this is (word mode and text match) or id match. Word mode
                // matches by text or id; practice mode matches by id only. Example: entry "42"
                // matches the word with id 42 in either mode.
                if (activity.practiceType == -1 && activity.wordsArray[i].equals(local.getWord())
                        || activity.wordsArray[i].equals(String.valueOf(local.getId()))) {
                    // When multi_tran is present, the display meaning comes from the tranIndex
                    // entry, or else the definition, or else "". Without multi_tran, the plain
                    // tran field is used.
                    if (local.getMulti_tran() != null
                            && (local.getMulti_tran() != null || !activity.language.equals("zh"))) {
                        // The entry is used only if tranIndex is in range and its country code
                        // contains the device language. A shorter list, or a list whose tranIndex
                        // entry belongs to another language, falls through to the definition.
                        if (activity.tranIndex < local.getMulti_tran().size()
                                && ((Multi_tranEntity) local.getMulti_tran().get(activity.tranIndex))
                                .getCountry_code().contains(activity.language)) {
                            // For English, a leading "\n1." is removed once and only the first
                            // remaining line is kept. Example: "\n1.a fruit\n2.a tree" becomes "a
                            // fruit".
                            if (activity.language.equals("en")) {
                                String tran = ((Multi_tranEntity) local.getMulti_tran().get(activity.tranIndex))
                                        .getTran().replaceFirst("\n1.", "").split("\n")[0];
                                dataEntities.add(new WordListBean.DataEntity(local.getId(), local.getWord(), tran));
                            } else {
                                dataEntities.add(new WordListBean.DataEntity(local.getId(), local.getWord(),
                                        ((Multi_tranEntity) local.getMulti_tran().get(activity.tranIndex)).getTran()));
                            }
                        } else if (local.getDefinition() != null && !local.getDefinition().equals("")) {
                            // use the shortest line of the definition
                            String[] defs = local.getDefinition().split("\n");
                            // The search starts from the whole text, so any line strictly shorter
                            // wins. Example: "a large animal\nbig beast" gives "big beast" (9
                            // characters against 24). A single-line definition stays as it is.
                            String definition = local.getDefinition();
                            for (int k = 0; k < defs.length; k++) {
                                if (defs[k].length() < definition.length()) {
                                    definition = defs[k];
                                }
                            }
                            dataEntities.add(new WordListBean.DataEntity(local.getId(), local.getWord(), definition));
                        } else {
                            // A word with multi_tran but neither a usable translation nor a
                            // definition still gets an entry with an empty meaning.
                            // prepareExercises later excludes it from choice types in English.
                            dataEntities.add(new WordListBean.DataEntity(local.getId(), local.getWord(), ""));
                        }
                    } else {
                        dataEntities.add(new WordListBean.DataEntity(local.getId(), local.getWord(), local.getTran()));
                    }
                    // Added for every match, alongside the dataEntities entry, so exerciseBeans
                    // and dataEntities grow together.
                    WordSExercisesBean bean = new WordSExercisesBean();
                    bean.setTitle(local.getWord());
                    bean.setHint(local.getAffix());
                    bean.setUrl(local.getStructure());
                    bean.setOption(local.getAffix_list());
                    activity.exerciseBeans.add(bean);
                    // syllabifyList only grows when the word has syllable data, so its indexes
                    // need not line up with exerciseBeans.
                    if (local.getSyllabify() != null) {
                        activity.syllabifyList.add(local.getSyllabify());
                    }
                }
            }
        }
        // Scans all stored words, not just the requested ones, because the picture entries also
        // serve as distractors.
        ArrayList<WordPicBean.DataEntity> picList = new ArrayList<>();
        for (int i = 0; i < wordLocalList.size(); i++) {
            WordLocalBean local = wordLocalList.get(i);
            if (local.getImage() != null && !local.getImage().equals("")) {
                WordPicBean.DataEntity entity = new WordPicBean.DataEntity();
                entity.setWord(local.getWord());
                entity.setImage(local.getImage());
                entity.setImage_oss(local.getImage_oss());
                // The picture caption is the text before the first comma, or the whole text when
                // there is no comma. Example: "apple, fruit" gives "apple".
                if (local.getMulti_tran() != null && activity.tranIndex < local.getMulti_tran().size()) {
                    String[] trans = ((Multi_tranEntity) local.getMulti_tran().get(activity.tranIndex)).getTran().split(",");
                    if (trans.length > 1) {
                        entity.setTran(trans[0]);
                    } else {
                        entity.setTran(((Multi_tranEntity) local.getMulti_tran().get(activity.tranIndex)).getTran());
                    }
                } else {
                    // Runs when multi_tran is missing or tranIndex is out of range. It uses the
                    // plain tran field.
                    String[] trans = local.getTran().split(",");
                    if (trans.length > 1) {
                        entity.setTran(trans[0]);
                    } else {
                        entity.setTran(local.getTran());
                    }
                }
                picList.add(entity);
            }
            // English only. TextUtils.equals(null, "") is false, so a null definition also passes
            // the first test. Otherwise the word needs a non-empty translation at tranIndex whose
            // code is exactly "en".
            if (activity.language.equals("en") && (!TextUtils.equals(local.getDefinition(), "")
                    || local.getMulti_tran() != null
                    && activity.tranIndex < local.getMulti_tran().size()
                    && ((Multi_tranEntity) local.getMulti_tran().get(activity.tranIndex)).getCountry_code().equals("en")
                    && !((Multi_tranEntity) local.getMulti_tran().get(activity.tranIndex)).getTran().equals(""))) {
                activity.wordEnChoiceList.add(local);
            }
        }
        // Replaces the picture list wholesale, so repeated loads do not accumulate entries here.
        wordPicBean.setData(picList);
        // Unlike the other lists, this one is cleared before rebuilding, so its size matches
        // dataEntities exactly.
        wordsBeanList.clear();
        // Each entry is enriched from the first stored word with the same text. Order stays
        // $dataEntities$ order, which is what the index i in buildExercise relies on.
        for (int i = 0; i < dataEntities.size(); i++) {
            WordsBean bean = new WordsBean();
            bean.setOrder(dataEntities.get(i).getId());
            bean.setWord(dataEntities.get(i).getWord());
            for (int j = 0; j < wordLocalList.size(); j++) {
                WordLocalBean local = wordLocalList.get(j);
                if (!local.getWord().equals(dataEntities.get(i).getWord())) {
                    continue;
                }
                // Takes the US phonetic when present, otherwise the UK one, which may itself be
                // null.
                if (local.getUsphone() != null) {
                    bean.setSymbol(local.getUsphone());
                } else {
                    bean.setSymbol(local.getUkphone());
                }
                // prefer the second sentence when it is shorter and contains the word
                if (local.getSentence_multi_tran() != null
                        && (local.getSentence_multi_tran() != null || !activity.language.equals("zh"))) {
                    // Uses the tranIndex entry without a range check, so the example-sentence list
                    // must have at least tranIndex+1 entries. Lines are split on newlines.
                    String[] sentences = ((Multi_tranEntity) local.getSentence_multi_tran().get(activity.tranIndex))
                            .getTran().split("\n");
                    if (sentences.length > 0) {
                        if (sentences.length > 1) {
                            if (sentences[0].length() > sentences[1].length() && sentences[1].contains(bean.getWord())) {
                                bean.setLocation(sentences[1]);
                            } else {
                                bean.setLocation(sentences[0]);
                            }
                        } else {
                            bean.setLocation(sentences[0]);
                        }
                    }
                } else {
                    // Fallback when there is no multi-language sentence data. The same
                    // shorter-second rule is applied to the plain sentence list, which must be
                    // non-null.
                    List<String> sentence = local.getSentence();
                    if (sentence.size() > 0) {
                        if (sentence.size() > 1) {
                            if (sentence.get(0).length() > sentence.get(1).length()
                                    && sentence.get(1).contains(bean.getWord())) {
                                bean.setLocation(sentence.get(1));
                            } else {
                                bean.setLocation(sentence.get(0));
                            }
                        } else {
                            bean.setLocation(sentence.get(0));
                        }
                    }
                }
                break;
            }
            // The meaning field named chinese holds whatever translation was chosen above, in any
            // language.
            bean.setChinese(dataEntities.get(i).getTran());
            wordsBeanList.add(bean);
        }
        // wordCount drives prepareExercises' loop. The UI update runs only after the exercises
        // have been built.
        activity.wordCount = dataEntities.size();
        activity.prepareExercises();
        // prepareExercises has finished by this point, so the runnable posted to the main thread
        // sees a complete exerciseList.
        activity.runOnUiThread(new OnlyExercisesRunnable(activity, 7));
    }

    /**
     * Raises the level when the learned count reaches its threshold and grants the bonus.
     */
    public static int checkAchievement(OnlyExercisesActivity activity, int level, int count) {
        // Thresholds by level are 50, 100, 200, 300, 400, 500, 1000, 1500 and 2000, and each step
        // adds 50 bonus points. A call raises at most one level: level 0 with count 2000 returns
        // 1. Example: level 2 with count 250 returns 3. Level 9 or above is returned unchanged.
        switch (level) {
            case 0:
                if (count >= 50) {
                    level++;
                    activity.bonusPoints += 50;
                    activity.bonusAwarded = true;
                }
                break;
            case 1:
                if (count >= 100) {
                    activity.bonusPoints += 50;
                    activity.bonusAwarded = true;
                    return level + 1;
                }
                break;
            case 2:
                if (count >= 200) {
                    activity.bonusPoints += 50;
                    activity.bonusAwarded = true;
                    return level + 1;
                }
                break;
            case 3:
                if (count >= 300) {
                    activity.bonusPoints += 50;
                    activity.bonusAwarded = true;
                    return level + 1;
                }
                break;
            case 4:
                if (count >= 400) {
                    activity.bonusPoints += 50;
                    activity.bonusAwarded = true;
                    return level + 1;
                }
                break;
            case 5:
                if (count >= 500) {
                    activity.bonusPoints += 50;
                    activity.bonusAwarded = true;
                    return level + 1;
                }
                break;
            case 6:
                if (count >= 1000) {
                    activity.bonusPoints += 50;
                    activity.bonusAwarded = true;
                    return level + 1;
                }
                break;
            case 7:
                if (count >= 1500) {
                    activity.bonusPoints += 50;
                    activity.bonusAwarded = true;
                    return level + 1;
                }
                break;
            case 8:
                if (count >= 2000) {
                    activity.bonusPoints += 50;
                    activity.bonusAwarded = true;
                    return level + 1;
                }
                break;
            default:
                break;
        }
        return level;
    }

    /**
     * Word mode (practice_type -1): the "/"-joined words of the round are tested, and the round
     * number selects the stage that finishing it completes.
     */
    public static void startUp(Context context, String words, String bookId, int round) {
        // The three extras read by onCreate's word-mode branch. Omitting practice_type leaves it
        // at its default of -1, which selects word mode.
        Intent intent = new Intent(context, OnlyExercisesActivity.class);
        intent.putExtra("book_id", bookId);
        intent.putExtra("word", words);
        intent.putExtra("round", round);
        context.startActivity(intent);
    }

    /**
     * Practice mode starter. It sends no "word" or "round" extras, so onCreate takes the practice
     * branch. The practice type sets which single testType flag is on.
     */
    public static void start(int practiceType, int practiceNum, Context context, String bookId) {
        Intent intent = new Intent(context, OnlyExercisesActivity.class);
        intent.putExtra("book_id", bookId);
        intent.putExtra("practice_type", practiceType);
        intent.putExtra("practice_num", practiceNum);
        context.startActivity(intent);
    }

    /**
     * Receives the session summary on the main thread and swaps the pager for the finish screen.
     * wordBook must already be set, since its ignore list is updated right away.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDictation(DictationBean message) {
        ignoreList = message.getIgnoreList();
        wordBook.setIgnoreList(ignoreList);
        // The runnable with code 0 runs on its own thread. The view changes below proceed without
        // waiting for it.
        new Thread(new OnlyExercisesRunnable(this, 0)).start();
        titleText.setVisibility(View.GONE);
        planProgress.setVisibility(View.GONE);
        exercisesPager.setVisibility(View.GONE);
        finishLayout.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        doneLayout.setVisibility(View.VISIBLE);
        exceptView.setVisibility(View.GONE);
        pageText.setVisibility(View.GONE);
        learnDayText.setText(String.valueOf(dayCount));
        // The ignored-word list is shown only when ignoreDisplayList has entries. Otherwise its
        // layout keeps its XML visibility.
        if (ignoreDisplayList.size() > 0) {
            autoIgnoreLayout.setVisibility(View.VISIBLE);
            resultAdapter = new IgnoreWordAdapter(this, this, ignoreDisplayList, 2);
            ignoreListView.setAdapter(resultAdapter);
        }
        // Decides whether the finished round earns a reward and starts the matching runnable (2, 3
        // or 4). A round whose value falls outside the listed cases counts as matching.
        if (finishMode == 0) {
            // Mode 0 expects endingIndex to equal round-1 for rounds 1 to 4. Example: round 2 with
            // endingIndex 1 rewards; round 2 with endingIndex 0 does not. Round 5 always rewards.
            if (round == 1 && endingIndex != 0 || round == 2 && endingIndex != 1 || round == 3 && endingIndex != 2 || round == 4 && endingIndex != 3) {
                rewardReady = false;
            } else {
                rewardReady = true;
                new Thread(new OnlyExercisesRunnable(this, 2)).start();
            }
        } else if (finishMode == 1) {
            // Mode 1 checks only rounds 1 and 3, against endingIndex 0 and 1. Rounds 2 and 4
            // always reward.
            if (round == 1 && endingIndex != 0 || round == 3 && endingIndex != 1) {
                rewardReady = false;
            } else {
                rewardReady = true;
                new Thread(new OnlyExercisesRunnable(this, 3)).start();
            }
        } else {
            // Any other finish mode rewards only while endingIndex is still 0.
            if (endingIndex == 0) {
                rewardReady = true;
                new Thread(new OnlyExercisesRunnable(this, 4)).start();
            } else {
                rewardReady = false;
            }
        }
        // An empty list hides its RecyclerView instead of giving it an empty adapter.
        if (message.getCorrectList().size() > 0) {
            correctListView.setAdapter(new MultiTypeAdapter(this, message.getCorrectList()));
        } else {
            correctListView.setVisibility(View.GONE);
        }
        if (message.getWrongList().size() > 0) {
            wrongListView.setAdapter(new MultiTypeAdapter(this, message.getWrongList()));
        } else {
            wrongListView.setVisibility(View.GONE);
        }
        // Formats the count into the resource string, then wraps that number in a colored font tag
        // before HTML parsing. replace hits every occurrence of the digit string in the formatted
        // text, not only the inserted count.
        correct.setText(Html.fromHtml(String.format(getString(R.string.correct_dictation), message.getCorrectList().size()).replace(String.valueOf(message.getCorrectList().size()), "<font color=\"#124DE6\">" + message.getCorrectList().size() + "</font>")));
        correctNum.setText(String.valueOf(message.getCorrectList().size()));
        wrongNum.setText(Html.fromHtml(String.format(getString(R.string.wrong_dictation), message.getWrongList().size()).replace(String.valueOf(message.getWrongList().size()), "<font color=\"#124DE6\">" + message.getWrongList().size() + "</font>")));
    }

    /**
     * Back takes the same path as the back arrow: it closes directly on the result screen and asks
     * for confirmation during exercises.
     */
    @Override
    public final void onBackPressed() {
        exitPage();
    }

    /**
     * Views with the except id fall through without any action. Only done and setting do something
     * here.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.except) {
            if (id == R.id.done) {
                // The last argument to RewardActivity.start2 differs by mode. In mode 0 it is true
                // only at endingIndex 4; in mode 1 it is false only at endingIndex 1; in other
                // modes it is always true.
                if (rewardReady) {
                    if (finishMode == 0) {
                        if (endingIndex == 4) {
                            RewardActivity.start2(this, rewardLevel, finishSentence.getText().toString(), bonusAwarded, true, finishMode);
                        } else {
                            RewardActivity.start2(this, rewardLevel, finishSentence.getText().toString(), bonusAwarded, false, finishMode);
                        }
                    } else if (finishMode == 1) {
                        if (endingIndex == 1) {
                            RewardActivity.start2(this, rewardLevel, finishSentence.getText().toString(), bonusAwarded, false, finishMode);
                        } else {
                            RewardActivity.start2(this, rewardLevel, finishSentence.getText().toString(), bonusAwarded, true, finishMode);
                        }
                    } else {
                        RewardActivity.start2(this, rewardLevel, finishSentence.getText().toString(), bonusAwarded, true, finishMode);
                    }
                }
                // The activity finishes whether or not a reward screen was opened.
                finish();
                return;
            }
            if (id == R.id.setting) {
                final Dialog dialog = new Dialog(this, R.style.BottomDialog);
                //填充对话框的布局
                LinearLayout inflate = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_setting_bottom, null);
                RelativeLayout autoProunciation_Full = inflate.findViewById(R.id.autoplay);
                autoProunciation_Full.setVisibility(View.GONE);
                SwitchCompat autoProunciation = inflate.findViewById(R.id.autoprounciation);
                // The auto-play row is hidden but its switch is still initialized and wired. The
                // split-read switch shows the inverse of the stored WORD_AUDIO_PLAY_MODE flag.
                autoProunciation.setChecked(autoPlayAudio);
                autoProunciation.setOnCheckedChangeListener(new SettingSwitchListener(this, 1));
                SwitchCompat audioForbidSwitch = inflate.findViewById(R.id.audioForbid);
                audioForbidSwitch.setChecked(audioForbid);
                audioForbidSwitch.setOnCheckedChangeListener(new DialogSwitchListener(this, dialog, 2));
                SwitchCompat split = inflate.findViewById(R.id.split_read);
                split.setChecked(!Preferences.getBoolean(this, "WORD_AUDIO_PLAY_MODE", false));
                split.setOnCheckedChangeListener(new SettingSwitchListener(this, 0));
                //将布局设置给Dialog
                dialog.setContentView(inflate);
                Window dialogWindow = dialog.getWindow();
                //设置Dialog从窗体底部弹出
                dialogWindow.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.x = 0;
                lp.y = 0;
                lp.width = getResources().getDisplayMetrics().widthPixels;
                // Measuring with 0, 0 uses UNSPECIFIED specs, giving the layout's natural height.
                // That height becomes the window height so the sheet fits its content.
                inflate.measure(0, 0);
                lp.height = inflate.getMeasuredHeight();
                lp.alpha = 9f;
                dialogWindow.setAttributes(lp);
                dialog.show();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_only_exercises);
        // Defaults apply when a key was never saved: auto-play on, audio exercises allowed,
        // pronunciation type 0.
        autoPlayAudio = Preferences.getBoolean(this, "WORD_AUDIO_PLAY_AUTO", true);
        audioForbid = Preferences.getBoolean(this, "AUDIO_EXERCISES_FORBID", false);
        pronunciationType = Preferences.getInt(this, "PRONUNCIATION_TYPE", 0);
        // A missing extra yields -1 and thus word mode. The result decides the loading branch at
        // the end of onCreate.
        practiceType = getIntent().getIntExtra("practice_type", -1);
        practiceNum = getIntent().getIntExtra("practice_num", 0);
        pageText = findViewById(R.id.page);
        ImageView backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new DispatchingClickListener(this, 13));
        TextView done = findViewById(R.id.done);
        done.setOnClickListener(this);
        correct = findViewById(R.id.correct);
        correctNum = findViewById(R.id.correct_num);
        wrongNum = findViewById(R.id.wrong_num);
        correctListView = findViewById(R.id.correctList);
        RetrofitBuilder.setLinearLayoutManager(correctListView, 1);
        wrongListView = findViewById(R.id.wrongList);
        RetrofitBuilder.setLinearLayoutManager(wrongListView, 1);
        ImageView setting = findViewById(R.id.setting);
        setting.setOnClickListener(this);
        doneLayout = findViewById(R.id.doneLayout);
        finishCountText = findViewById(R.id.finish_learn_count);
        learnDayText = findViewById(R.id.learn_day_count);
        exceptView = findViewById(R.id.except);
        exceptView.setOnClickListener(this);
        ignoreListView = findViewById(R.id.ignoreList);
        RetrofitBuilder.setLinearLayoutManager(ignoreListView, 1);
        autoIgnoreLayout = findViewById(R.id.autoIgnoreLayout);
        exercisesPager = findViewById(R.id.exercisesView);
        // Paging is driven by code through PageChangeHandler rather than by swiping. Keeping up to
        // 10 pages offscreen preserves their state while moving through exercises.
        exercisesPager.setCanScroll(false);
        exercisesPager.addOnPageChangeListener(new PageChangeHandler(this, 4));
        exercisesPager.setOffscreenPageLimit(10);
        bottomLayout = findViewById(R.id.bottom_layout);
        finishLayout = findViewById(R.id.finish_layout);
        titleText = findViewById(R.id.title);
        planProgress = findViewById(R.id.plan_progress);
        finishSentence = findViewById(R.id.finish_sentence);
        // The text depends on finishMode and endingIndex as they stand at this point. Mode 0 uses
        // four messages, mode 1 two and mode 2 one. Any other mode leaves the layout's own text.
        if (finishMode == 0) {
            if (endingIndex == 0) {
                finishSentence.setText(getResources().getString(R.string.ending_inform_first));
            } else if (endingIndex == 1) {
                finishSentence.setText(getResources().getString(R.string.ending_inform_second));
            } else if (endingIndex == 2) {
                finishSentence.setText(getResources().getString(R.string.ending_inform_third));
            } else {
                finishSentence.setText(getResources().getString(R.string.ending_inform_final));
            }
        }
        if (finishMode == 1) {
            if (endingIndex == 0) {
                finishSentence.setText(getResources().getString(R.string.ending_inform_first));
            } else {
                finishSentence.setText(getResources().getString(R.string.ending_inform_final));
            }
        } else if (finishMode == 2) {
            finishSentence.setText(getResources().getString(R.string.ending_inform_final));
        }

        // Registered before loading starts, so spelling and summary events cannot arrive before
        // the subscriber exists. It is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // Two-letter language code such as "en" or "zh". It is compared throughout loading and
        // exercise building.
        language = getResources().getConfiguration().locale.getLanguage();

        // Created before the loader runs, because prepareExercises may call playAudio on the first
        // exercise.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this, 4));
        bookId = getIntent().getStringExtra("book_id");

        bookDao = DataBaseSingleton.getInstance(this).englishWordBookDao();

        broadcastReceiver = new MultiReceiver(this, 12);

        // Any exception during registration is swallowed. onDestroy swallows the matching
        // unregister failure too.
        try {
            ParcelReader.registerReceiver(this, broadcastReceiver, new IntentFilter("add_wrong_word"), 4);
        } catch (Exception e) {
        }
        //初始化加载dialog
        loadingDialog = new AlertDialog.Builder(this, R.style.TransparentDialog).setView(R.layout.layout_loading).create();
        // The loading dialog can be dismissed with back but not by tapping outside. Its width is
        // fixed at 200 dp after show, once the window exists.
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        WindowManager.LayoutParams attributes = loadingDialog.getWindow().getAttributes();
        attributes.width = DisplayUtils.dp2px(200.0F, this);
        loadingDialog.getWindow().setAttributes(attributes);
        if (practiceType == -1) {
            // Throws if the "word" extra is missing in word mode. startUp always supplies it.
            wordsArray = getIntent().getStringExtra("word").split("/");
            round = getIntent().getIntExtra("round", 1);
            progressDao = DataBaseSingleton.getInstance(this).wordProgressDao();
            userInfoDao = DataBaseSingleton.getInstance(this).userInfoDao();
            // Shows the number of requested entries, before any matching, so entries that match no
            // stored word are still counted.
            finishCountText.setText(String.valueOf(wordsArray.length));
            // Loading runs on a background thread with runnable code 6 in word mode and code 5
            // otherwise. The DAOs above are set before the thread starts.
            new Thread(new OnlyExercisesRunnable(this, 6)).start();
        } else {
            new Thread(new OnlyExercisesRunnable(this, 5)).start();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops playback if needed, then releases the native player.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
        }
        // Throws IllegalArgumentException if the receiver was never registered, for example after
        // the swallowed failure in onCreate. It is ignored here.
        try {
            unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
        }
        // Stores endingIndex for this book on every destroy, including when the user leaves
        // mid-session.
        ColorUtils.saveProgress(this, bookId, endingIndex);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles spelling results on the main thread. Only grade-0 results that are correct cause any
     * action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setAfterSpell(BookBean bookEntity) {
        if (bookEntity.getGrade() == 0) {
            if (bookEntity.isCorrect()) {
                //拼写正确
                Runnable runnable = new OnlyExercisesRunnable(this, 1);
                // Runnable code 1 runs 200 ms later on the main thread, which leaves a short pause
                // after a correct spelling.
                handler.postDelayed(runnable, 200L);
            }
        }
    }

    /**
     * 下载图片
     *
     * @param url  图片地址
     * @param name 单词
     */
    public final void downloadImage(String url, String name) {
        // Images are cached under files/wordPicture as <word>.png, so the same word is downloaded
        // only once.
        File imageFile = new File(getFilesDir().getAbsolutePath() + File.separator + "wordPicture/" + name + ".png");
        // Skips the download when the file already exists or the url is empty. Otherwise the
        // download runs on a new thread and does not block option building.
        if (!imageFile.isFile() && !TextUtils.equals(url, "")) {
            new Thread(new EnqueueTask(url, imageFile, 2)).start();
        }
    }

    public final void exitPage() {
        // On the result screen there is nothing to lose, so back closes at once. During exercises
        // a confirmation dialog handles the exit instead.
        if (finishLayout.getVisibility() == View.VISIBLE) {
            finish();
            return;
        }
        DiyAlertDialog diyAlertDialog = new DiyAlertDialog(this, getString(R.string.exit_study), "", 3);
        diyAlertDialog.callback = new TaggedHolder(1, this, diyAlertDialog, false);
        diyAlertDialog.show();
    }

    /**
     * Picks one exercise type per word, as allowed by the test type flags, and builds the exercise list.
     */
    public final void prepareExercises() {
        // Clears four stored preference entries each time exercises are built.
        Preferences.remove(this, "ak");
        Preferences.remove(this, "sk");
        Preferences.remove(this, "token");
        Preferences.remove(this, "expiration");
        // Clearing makes a rebuild start fresh. skippedIndex is not cleared, so it keeps indexes
        // from earlier builds.
        exerciseList.clear();
        // Word mode reads user-chosen flags, with a different key and default for primary tests.
        // Practice mode builds the flags from practiceType.
        if (practiceType == -1) {
            if (primaryTest) {
                testType = Preferences.getString(this, "primary_test_type", "11001000");
            } else {
                testType = Preferences.getString(this, "practice_test_type", "11100001");
            }
        } else {
            // only the chosen practice type is enabled
            StringBuilder typeTest = new StringBuilder();
            // Example: practiceType 3 gives "00010000". A value of 8 or more sets no flag and
            // gives "00000000", which later adds types 3 and 4.
            for (int k = 0; k < 8; k++) {
                if (k == practiceType) {
                    typeTest.append("1");
                } else {
                    typeTest.append("0");
                }
            }
            testType = typeTest.toString();
            // Practice mode ignores the audio-forbid preference for this build, because the field
            // itself is overwritten.
            this.audioForbid = false;
        }
        // Flag position to exercise type: 0→0 and 1→1 (choices), 2→9 and 3→10 (sentences), 4→5 and
        // 5→6 (pictures), 6→2, and 7→7, 8 or 11 (word parts). Each word collects all allowed
        // types, then one is drawn at random.
        for (int i = 0; i < wordCount; i++) {
            WordSExercisesBean exercisesBean = new WordSExercisesBean();
            // whether the word has a picture
            boolean hasPicture = false;
            // The first word is never checked, so it never gets a picture exercise.
            if (i != 0) {
                for (int k = 0; k < wordPicBean.getData().size(); k++) {
                    if (wordsBeanList.get(i).getWord().equals(((WordPicBean.DataEntity) wordPicBean.getData().get(k)).getWord())) {
                        hasPicture = true;
                        break;
                    }
                }
            }
            // 词源配置
            boolean haveCognate = false;
            // The cognate is the affix when the word contains it. Otherwise it is the first entry
            // of the affix list that the word contains. Example: "unhappy" with affix "un" gives
            // "un".
            for (int k = 0; k < exerciseBeans.size(); k++) {
                if (wordsBeanList.get(i).getWord().equals(exerciseBeans.get(k).getTitle())) {
                    if (exerciseBeans.get(k).getHint() != null
                            && wordsBeanList.get(i).getWord().contains(exerciseBeans.get(k).getHint())) {
                        exercisesBean.setCognate(exerciseBeans.get(k).getHint());
                        haveCognate = true;
                    } else if (exerciseBeans.get(k).getOption() != null && exerciseBeans.get(k).getOption().size() > 0) {
                        for (int v = 0; v < exerciseBeans.get(k).getOption().size(); v++) {
                            if (wordsBeanList.get(i).getWord().contains((CharSequence) exerciseBeans.get(k).getOption().get(v))) {
                                exercisesBean.setCognate((String) exerciseBeans.get(k).getOption().get(v));
                                haveCognate = true;
                                break;
                            }
                        }
                    }
                    break;
                }
            }
            // True if the word contains any character of this class, contains a space, or is a
            // single character. Example: "ice cream" is true because of the space.
            boolean justPunctuation;
            Pattern p = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~\uff01@#\uffe5%\u2026\u2026&*\uff08\uff09\u2014\u2014+|{}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\u2019\u3002\uff0c\u3001\uff1f]");
            justPunctuation = p.matcher(wordsBeanList.get(i).getWord()).find();
            if (!justPunctuation) {
                justPunctuation = wordsBeanList.get(i).getWord().contains(" ") || wordsBeanList.get(i).getWord().length() == 1;
            }
            // In English the flag is always false, so word-part exercises there are never blocked
            // by punctuation, spaces or length.
            justPunctuation = justPunctuation && !language.equals("en");
            // 是否是短语
            boolean combination = false;
            // Only single words longer than one character can have a combination. Its value is
            // kept in the bean's url for types 0 and 8.
            if (!wordsBeanList.get(i).getWord().contains(" ") && wordsBeanList.get(i).getWord().length() > 1) {
                for (int k = 0; k < wordLocalList.size(); k++) {
                    if (wordLocalList.get(k).getWord().equals(wordsBeanList.get(i).getWord())) {
                        if (wordLocalList.get(k).getCombination() != null && !wordLocalList.get(k).getCombination().equals("")) {
                            combination = true;
                            exercisesBean.setUrl(wordLocalList.get(k).getCombination());
                        }
                        break;
                    }
                }
            }

            // 得到测验的类型
            ArrayList<Integer> arrayList = new ArrayList<>();
            // With audio forbidden, only types 5, 0, 1, 8 and 9 can be added. Type 2, listening
            // picture type 6, word-part types 7 and 11, and sentence type 10 are left out.
            if (audioForbid) {
                // Picture exercises need more than 4 stored words and at least 4 pictures, so each
                // of the four distractor bins holds at least one entry.
                if (hasPicture && (wordLocalList.size() > 4 && wordPicBean.getData().size() >= 4 && testType.charAt(4) == '1')) {
                    arrayList.add(5);
                }
                // Choice types need more than 4 stored words for distractors. In English they also
                // need a non-empty meaning, since the meaning is shown as an option or title.
                if (wordLocalList.size() > 4 && !(language.equals("en") && wordsBeanList.get(i).getChinese().equals(""))) {
                    if (testType.charAt(0) == '1') {
                        arrayList.add(0);
                    }
                    if (language.equals("en")) {
                        // English meaning choices draw distractors from wordEnChoiceList, so that
                        // pool must also exceed 4.
                        if (wordEnChoiceList.size() > 4 && testType.charAt(1) == '1') {
                            arrayList.add(1);
                        }
                    } else if (testType.charAt(1) == '1') {
                        arrayList.add(1);
                    }
                }
                // Type 8 also needs a combination without "|". It picks that part from a fixed
                // pool of letters.
                if (combination && !justPunctuation && !exercisesBean.getUrl().contains("|") && testType.charAt(7) == '1') {
                    arrayList.add(8);
                }
                // 例句选词
                if (wordLocalList.size() > 4 && (wordsBeanList.get(i).getWord().length() > 2 && (wordsBeanList.get(i).getLocation() != null
                        && wordsBeanList.get(i).getLocation().contains(wordsBeanList.get(i).getWord())
                        && !wordsBeanList.get(i).getLocation().equals(wordsBeanList.get(i).getWord())
                        && testType.charAt(2) == '1'))) {
                    arrayList.add(9);
                }
            } else {
                // Without the audio restriction, flags 4 and 5 both depend on the same picture
                // condition.
                if (hasPicture && wordLocalList.size() > 4 && wordPicBean.getData().size() >= 4) {
                    if (testType.charAt(4) == '1') {
                        arrayList.add(5);
                    }
                    if (testType.charAt(5) == '1') {
                        arrayList.add(6);
                    }
                }
                if (wordLocalList.size() > 4 && !(language.equals("en") && wordsBeanList.get(i).getChinese().equals(""))) {
                    if (testType.charAt(0) == '1') {
                        arrayList.add(0);
                    }
                    if (testType.charAt(1) == '1') {
                        if (language.equals("en")) {
                            if (wordEnChoiceList.size() > 4) {
                                arrayList.add(1);
                            }
                        } else {
                            arrayList.add(1);
                        }
                    }
                }
                // Flag 7 enables up to three word-part types: 7 and 8 need a combination, and 11
                // needs a cognate. All three need justPunctuation to be false.
                if (combination && !justPunctuation && testType.charAt(7) == '1') {
                    arrayList.add(7);
                }
                if (haveCognate && !justPunctuation && testType.charAt(7) == '1') {
                    arrayList.add(11);
                }
                // Type 2 depends on its flag alone, so it is available for any word.
                if (testType.charAt(6) == '1') {
                    arrayList.add(2);
                }
                if (combination && !justPunctuation && !exercisesBean.getUrl().contains("|") && testType.charAt(7) == '1') {
                    arrayList.add(8);
                }
                // 例句选词
                if (wordLocalList.size() > 4 && wordsBeanList.get(i).getWord().length() > 2
                        && wordsBeanList.get(i).getLocation() != null
                        && wordsBeanList.get(i).getLocation().contains(wordsBeanList.get(i).getWord())
                        && !wordsBeanList.get(i).getLocation().equals(wordsBeanList.get(i).getWord())) {
                    if (testType.charAt(2) == '1') {
                        arrayList.add(9);
                    }
                    if (testType.charAt(3) == '1') {
                        arrayList.add(10);
                    }
                }
            }
            // Only reached in practice mode when practiceType set no flag. Both spelling variants,
            // 3 and 4, then become candidates.
            if (testType.equals("00000000") && practiceType != -1) {
                arrayList.add(3);
                arrayList.add(4);
            }
            // In word mode a word left with no candidate gets type 2 as a fallback, so no word is
            // skipped there.
            if (arrayList.size() == 0 && !arrayList.contains(2) && practiceType == -1) {
                arrayList.add(2);
            }
            // Only practice mode can reach an empty list here. The word is then recorded in
            // skippedIndex and gets no exercise.
            if (arrayList.size() == 0) {
                skippedIndex.add(i);
            } else {
                // One candidate is drawn uniformly. Example: candidates [0, 1, 2] give each type a
                // one-in-three chance.
                buildExercise(arrayList.get(new Random().nextInt(arrayList.size())), exercisesBean, i, combination);
                exerciseList.add(exercisesBean);
            }
        }
        // Plays the first word only if auto-play is on and the activity is alive. Exercises with
        // function 1 (meaning shown, word chosen) and 11 (sentence choice) are excluded.
        if (exerciseList.size() > 0 && exerciseList.get(0).getAudio() != null
                && exerciseList.get(0).getFunction() != 11
                && exerciseList.get(0).getFunction() != 1 && !isDestroyed() && mediaPlayer != null && autoPlayAudio) {
            // 播放第一个单词的发音
            playAudio(exerciseList.get(0).getAudio());
        }
    }

    public final void playAudio(String url) {
        String wordPlay = url;
        // Spaces become "+" for the query string. "%" becomes "percent" only when the text also
        // had a space. Example: "ice cream" → "ice+cream". The same text names the cached file.
        if (wordPlay.contains(" ")) {
            wordPlay = wordPlay.replace(" ", "+");
            wordPlay = wordPlay.replace("%", "percent");
        }
        // 有道翻译音频链接
        String pathAddress = "http://dict.youdao.com/dictvoice?type=" + pronunciationType + "&audio=" + wordPlay + "&le=en";
        // 本地音频资源链接
        File musicFile = new File(getFilesDir().getAbsolutePath() + File.separator + "music/" + wordPlay + ".mp3");
        // If no cached file exists, a download starts and playback streams from the remote URL
        // this time. Later calls find the file and play it locally.
        if (!musicFile.isFile()) {
            AudioDownloadTask downloadManager = new AudioDownloadTask(2, pathAddress, musicFile.getAbsolutePath());
            downloadManager.start();
        } else {
            pathAddress = musicFile.getAbsolutePath();
        }

        // Stopping and resetting lets the same player switch to a new source while a previous word
        // is still playing.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        // Preparation is asynchronous, so this method returns before audio starts.
        // PreparedListener code 2 is installed on the player right after the call.
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(pathAddress);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new PreparedListener(this, 2));
        } catch (IOException e) {
            e.printStackTrace();
            // A failed source or a bad player state deletes the cached file. The next call then
            // finds no file and downloads it again.
            if (musicFile.isFile()) {
                musicFile.delete();
            }
        } catch (IllegalStateException e1) {
            e1.printStackTrace();
            if (musicFile.isFile()) {
                musicFile.delete();
            }
        }
    }

    /**
     * Fills the exercise bean for the chosen exercise type.
     */
    public final void buildExercise(int value, WordSExercisesBean exercisesBean, int i, boolean combination) {
        // The value is the candidate type from prepareExercises. Each branch sets a different
        // function code: 0→1, 1→3, 2→6, 3→7, 4→8, 5→5, 6→4, 7→9, 8→10, 9→11, 10→12, 11→13. Any
        // other value leaves the bean unchanged.
        if (value == 0) {
            // 汉译英
            ArrayList<String> optionList = new ArrayList<>();
            // The correct option's intended slot among four. It is recomputed below after
            // duplicates may have shifted positions.
            int clicked = new Random().nextInt(4);
            exercisesBean.setAnswer(clicked);
            exercisesBean.setFunction(1);
            // Only the first line of a multi-line meaning is shown as the question.
            if (wordsBeanList.get(i).getChinese().contains("\n")) {
                exercisesBean.setTitle(wordsBeanList.get(i).getChinese().split("\n")[0]);
            } else {
                exercisesBean.setTitle(wordsBeanList.get(i).getChinese());
            }
            Random random = new Random();
            ArrayList<WordLocalBean> sameStructure = new ArrayList<>();
            WordSExercisesBean.WordBean wordBean = new WordSExercisesBean.WordBean();
            // The chained AppUtils helpers each take the word at i and return a WordsBean that
            // feeds the next call. RetrofitBuilder.attachWordBean then links wordBean to the
            // exercise bean.
            RetrofitBuilder.attachWordBean((WordsBean) AppUtils.setWordAndGet((WordsBean) AppUtils.setIdAndGet(wordsBeanList.get(i), wordBean, wordsBeanList, i), wordBean, wordsBeanList, i),
                    wordBean, exercisesBean, wordBean);
            // For a word with a combination, distractors come from stored words containing the
            // same part, which keeps them similar in shape. The word itself is in this list too.
            if (combination) {
                for (int j = 0; j < wordLocalList.size(); j++) {
                    if (wordLocalList.get(j).getWord().contains(exercisesBean.getUrl())) {
                        sameStructure.add(wordLocalList.get(j));
                    }
                }
            }
            // Distractor sampling splits the pool into four equal bins of size n/4, and slot j
            // draws from bin j. Example: n = 20 gives bins of 5, so slot 2 picks an index from 10
            // to 14.
            for (int j = 0; j < 4; j++) {
                if (j == clicked) {
                    optionList.add(wordsBeanList.get(i).getWord());
                } else if (sameStructure.size() > 4) {
                    // Used only when more than 4 words share the part, so the bin size is at least
                    // 1 and nextInt gets a positive bound.
                    int temp = random.nextInt(sameStructure.size() / 4 * (j + 1) - sameStructure.size() / 4 * j);
                    int finalTemp = sameStructure.size() / 4 * j + temp;
                    // A draw that hits the target word moves one index forward, or back if it is
                    // the last index, so the answer cannot appear as a distractor.
                    if (wordsBeanList.get(i).getWord().equals(sameStructure.get(finalTemp).getWord())) {
                        if (finalTemp < sameStructure.size() - 1) {
                            finalTemp += 1;
                        } else {
                            finalTemp -= 1;
                        }
                    }
                    // A repeated distractor is dropped rather than redrawn, so the list can end up
                    // with fewer than four options.
                    if (!optionList.contains(sameStructure.get(finalTemp).getWord())) {
                        optionList.add(sameStructure.get(finalTemp).getWord());
                    }
                } else {
                    int temp = random.nextInt(wordLocalList.size() / 4 * (j + 1) - wordLocalList.size() / 4 * j);
                    int finalTemp = wordLocalList.size() / 4 * j + temp;
                    if (wordsBeanList.get(i).getWord().equals(wordLocalList.get(finalTemp).getWord())) {
                        if (finalTemp < wordLocalList.size() - 1) {
                            finalTemp += 1;
                        } else {
                            finalTemp -= 1;
                        }
                    }
                    if (!optionList.contains(wordLocalList.get(finalTemp).getWord())) {
                        optionList.add(wordLocalList.get(finalTemp).getWord());
                    }
                }
            }
            // For every language, the audio is the word. prepareExercises excludes function 1 from
            // auto-play on the first page.
            exercisesBean.setAudio(wordsBeanList.get(i).getWord());
            // In English, content is built from appendWordAndGet's builder. Elsewhere, when the
            // meaning has several lines, setResultText receives the builder and the first line.
            // The same pattern recurs in most branches below.
            if (language.equals("en")) {
                StringBuilder builder = new StringBuilder();
                RetrofitBuilder.setContent((WordsBean) AppUtils.appendWordAndGet(wordsBeanList.get(i), builder, "\n", wordsBeanList, i), builder, exercisesBean);
            } else {
                String[] sentence = wordsBeanList.get(i).getChinese().split("\n");
                if (sentence.length > 1) {
                    StringBuilder builder = new StringBuilder();
                    AppUtils.appendWord(wordsBeanList.get(i), builder, "\n");
                    AppUtils.setResultText(builder, sentence[0], exercisesBean);
                } else {
                    StringBuilder builder = new StringBuilder();
                    RetrofitBuilder.setContent((WordsBean) AppUtils.appendWordAndGet(wordsBeanList.get(i), builder, "\n", wordsBeanList, i), builder, exercisesBean);
                }
            }
            // Finds where the word actually landed after dropped duplicates. That position
            // overrides the clicked slot set earlier.
            for (int j = 0; j < optionList.size(); j++) {
                if (optionList.get(j).equals(wordsBeanList.get(i).getWord())) {
                    exercisesBean.setAnswer(j);
                    break;
                }
            }
            exercisesBean.setOption(optionList);
            return;
        }
        // The word is shown and its meaning is chosen. The word bean carries phonetic and meaning,
        // and setTitleAndGet puts the word in the bean's title before the audio is taken from it.
        if (value == 1) {
            // 英译中
            ArrayList<String> optionList = new ArrayList<>();
            int clicked = new Random().nextInt(4);
            exercisesBean.setAnswer(clicked);
            exercisesBean.setFunction(3);
            WordSExercisesBean.WordBean wordBean = new WordSExercisesBean.WordBean();
            wordBean.setPhonetic(((WordsBean) AppUtils.setIdAndGet(wordsBeanList.get(i), wordBean, wordsBeanList, i)).getSymbol());
            wordBean.setTrans(((WordsBean) AppUtils.setWordAndGet(wordsBeanList.get(i), wordBean, wordsBeanList, i)).getChinese());
            exercisesBean.setWordBean(wordBean);
            Random random = new Random();
            exercisesBean.setAudio(((WordsBean) AppUtils.setTitleAndGet(wordsBeanList.get(i), exercisesBean, wordsBeanList, i)).getWord());
            if (language.equals("en")) {
                StringBuilder builder = new StringBuilder();
                RetrofitBuilder.setContent((WordsBean) AppUtils.appendWordAndGet(wordsBeanList.get(i), builder, "\n", wordsBeanList, i), builder, exercisesBean);
            } else {
                String[] sentence = wordsBeanList.get(i).getChinese().split("\n");
                if (sentence.length > 1) {
                    StringBuilder builder = new StringBuilder();
                    AppUtils.appendWord(wordsBeanList.get(i), builder, "\n");
                    AppUtils.setResultText(builder, sentence[0], exercisesBean);
                } else {
                    StringBuilder builder = new StringBuilder();
                    RetrofitBuilder.setContent((WordsBean) AppUtils.appendWordAndGet(wordsBeanList.get(i), builder, "\n", wordsBeanList, i), builder, exercisesBean);
                }
            }
            // The correct slot gets the word's own meaning. Other slots get meanings of words
            // sampled with the same four-bin scheme.
            for (int j = 0; j < 4; j++) {
                if (j == clicked) {
                    optionList.add(wordsBeanList.get(i).getChinese());
                } else if (language.equals("en")) {
                    // Example: 12 English-capable words give bins of 3, so slot 1 draws an index
                    // from 3 to 5. The pool exceeds 4 by the check in prepareExercises.
                    int temp = random.nextInt(wordEnChoiceList.size() / 4 * (j + 1) - wordEnChoiceList.size() / 4 * j);
                    int finalTemp = wordEnChoiceList.size() / 4 * j + temp;
                    if (wordsBeanList.get(i).getWord().equals(wordEnChoiceList.get(finalTemp).getWord())) {
                        if (finalTemp < wordEnChoiceList.size() - 1) {
                            finalTemp += 1;
                        } else {
                            finalTemp -= 1;
                        }
                    }
                    // Reads the tranIndex entry without a range check. The shown meaning is its
                    // first line after removing a leading "\n1.". Empty results add no option.
                    if (wordEnChoiceList.get(finalTemp).getMulti_tran() != null
                            && !((Multi_tranEntity) wordEnChoiceList.get(finalTemp).getMulti_tran().get(tranIndex)).getTran().equals("")) {
                        String[] optionTemp = ((Multi_tranEntity) wordEnChoiceList.get(finalTemp).getMulti_tran().get(tranIndex))
                                .getTran().replaceFirst("\n1.", "").split("\n");
                        if (optionTemp.length > 0 && !optionTemp[0].equals("")) {
                            optionList.add(optionTemp[0]);
                        }
                    } else if (wordEnChoiceList.get(finalTemp).getDefinition() != null && !wordEnChoiceList.get(finalTemp).getDefinition().equals("")) {
                        // use the shortest non-empty line of the definition
                        String[] defs = wordEnChoiceList.get(finalTemp).getDefinition().split("\n");
                        // Like the display meaning in loadWords, but empty lines are skipped.
                        // Example: "\nto run\nrun fast" gives "to run".
                        String def = wordEnChoiceList.get(finalTemp).getDefinition();
                        for (int v = 0; v < defs.length; v++) {
                            if (!defs[v].equals("") && defs[v].length() < def.length()) {
                                def = defs[v];
                            }
                        }
                        optionList.add(def);
                    }
                } else {
                    int temp = random.nextInt(wordLocalList.size() / 4 * (j + 1) - wordLocalList.size() / 4 * j);
                    int finalTemp = wordLocalList.size() / 4 * j + temp;
                    if (wordsBeanList.get(i).getWord().equals(wordLocalList.get(finalTemp).getWord())) {
                        if (finalTemp < wordLocalList.size() - 1) {
                            finalTemp += 1;
                        } else {
                            finalTemp -= 1;
                        }
                    }
                    // Outside English, the meaning comes from the plain tran field or the
                    // tranIndex entry. Only the first line is used when there are several.
                    if (wordLocalList.get(finalTemp).getMulti_tran() == null) {
                        String[] optionTemp = wordLocalList.get(finalTemp).getTran().split("\n");
                        // 判断这个解释是不是有多个解释
                        if (optionTemp.length > 1) {
                            optionList.add(optionTemp[0]);
                        } else {
                            optionList.add(wordLocalList.get(finalTemp).getTran());
                        }
                    } else {
                        String[] optionTemp = ((Multi_tranEntity) wordLocalList.get(finalTemp).getMulti_tran().get(tranIndex)).getTran().split("\n");
                        if (optionTemp.length > 1) {
                            optionList.add(optionTemp[0]);
                        } else {
                            optionList.add(((Multi_tranEntity) wordLocalList.get(finalTemp).getMulti_tran().get(tranIndex)).getTran());
                        }
                    }
                }
            }
            // Matches by text, so if a distractor's meaning equals the correct one, the first
            // occurrence becomes the answer.
            for (int j = 0; j < optionList.size(); j++) {
                if (optionList.get(j).equals(wordsBeanList.get(i).getChinese())) {
                    exercisesBean.setAnswer(j);
                    break;
                }
            }
            exercisesBean.setOption(optionList);
            return;
        }
        // A no-option exercise with function 6, titled with the word.
        if (value == 2) {
            exercisesBean.setFunction(6);
            // Removes the first parenthesized part from the title. Example: "get (sth) up" gives
            // "get  up", with two spaces. When ")" comes before "(", the word is kept whole. Types
            // 3, 4, 7 and 11 do the same.
            if (wordsBeanList.get(i).getWord().contains("(")) {
                int startIndex = wordsBeanList.get(i).getWord().indexOf("(");
                int endIndex = wordsBeanList.get(i).getWord().indexOf(")");
                if (startIndex < endIndex) {
                    String message = wordsBeanList.get(i).getWord().substring(startIndex, endIndex + 1);
                    exercisesBean.setTitle(wordsBeanList.get(i).getWord().replace(message, ""));
                } else {
                    exercisesBean.setTitle(wordsBeanList.get(i).getWord());
                }
            } else {
                exercisesBean.setTitle(wordsBeanList.get(i).getWord());
            }
            WordSExercisesBean.WordBean wordBean = new WordSExercisesBean.WordBean();
            RetrofitBuilder.attachWordBean((WordsBean) AppUtils.setWordAndGet((WordsBean) AppUtils.setIdAndGet(wordsBeanList.get(i), wordBean, wordsBeanList, i), wordBean, wordsBeanList, i),
                    wordBean, exercisesBean, wordBean);
            if (language.equals("en")) {
                StringBuilder builder = new StringBuilder();
                RetrofitBuilder.setContent((WordsBean) AppUtils.appendWordAndGet(wordsBeanList.get(i), builder, "\n", wordsBeanList, i), builder, exercisesBean);
            } else {
                String[] sentence = wordsBeanList.get(i).getChinese().split("\n");
                if (sentence.length > 1) {
                    StringBuilder builder = new StringBuilder();
                    AppUtils.appendWord(wordsBeanList.get(i), builder, "\n");
                    AppUtils.setResultText(builder, sentence[0], exercisesBean);
                } else {
                    StringBuilder builder = new StringBuilder();
                    RetrofitBuilder.setContent((WordsBean) AppUtils.appendWordAndGet(wordsBeanList.get(i), builder, "\n", wordsBeanList, i), builder, exercisesBean);
                }
            }
            exercisesBean.setAudio(wordsBeanList.get(i).getWord());
            return;
        }
        // Function 7 also shows the first meaning line as a hint and the phonetic. Unlike the
        // other branches, it always uses the meaning-based content, even in English.
        if (value == 3) {
            exercisesBean.setFunction(7);
            if (wordsBeanList.get(i).getWord().contains("(")) {
                int startIndex = wordsBeanList.get(i).getWord().indexOf("(");
                int endIndex = wordsBeanList.get(i).getWord().indexOf(")");
                if (startIndex < endIndex) {
                    String message = wordsBeanList.get(i).getWord().substring(startIndex, endIndex + 1);
                    exercisesBean.setTitle(wordsBeanList.get(i).getWord().replace(message, ""));
                } else {
                    exercisesBean.setTitle(wordsBeanList.get(i).getWord());
                }
            } else {
                exercisesBean.setTitle(wordsBeanList.get(i).getWord());
            }
            WordSExercisesBean.WordBean wordBean = new WordSExercisesBean.WordBean();
            RetrofitBuilder.attachWordBean((WordsBean) AppUtils.setWordAndGet((WordsBean) AppUtils.setIdAndGet(wordsBeanList.get(i), wordBean, wordsBeanList, i), wordBean, wordsBeanList, i),
                    wordBean, exercisesBean, wordBean);
            String[] sentence = wordsBeanList.get(i).getChinese().split("\n");
            if (sentence.length > 1) {
                exercisesBean.setHint(sentence[0]);
                exercisesBean.setPhonetic(wordsBeanList.get(i).getSymbol());
                StringBuilder builder = new StringBuilder();
                AppUtils.appendWord(wordsBeanList.get(i), builder, "\n");
                AppUtils.setResultText(builder, sentence[0], exercisesBean);
            } else {
                exercisesBean.setHint(wordsBeanList.get(i).getChinese());
                exercisesBean.setPhonetic(wordsBeanList.get(i).getSymbol());
                StringBuilder builder = new StringBuilder();
                RetrofitBuilder.setContent((WordsBean) AppUtils.appendWordAndGet(wordsBeanList.get(i), builder, "\n", wordsBeanList, i), builder, exercisesBean);
            }
            exercisesBean.setAudio(wordsBeanList.get(i).getWord());
            return;
        }
        // Function 8 always sets the phonetic before building the content. Its language branching
        // matches the other types.
        if (value == 4) {
            exercisesBean.setFunction(8);
            // 判断是不是有要删除的单元
            if (wordsBeanList.get(i).getWord().contains("(")) {
                int startIndex = wordsBeanList.get(i).getWord().indexOf("(");
                int endIndex = wordsBeanList.get(i).getWord().indexOf(")");
                if (startIndex < endIndex) {
                    String message = wordsBeanList.get(i).getWord().substring(startIndex, endIndex + 1);
                    exercisesBean.setTitle(wordsBeanList.get(i).getWord().replace(message, ""));
                } else {
                    exercisesBean.setTitle(wordsBeanList.get(i).getWord());
                }
            } else {
                exercisesBean.setTitle(wordsBeanList.get(i).getWord());
            }
            WordSExercisesBean.WordBean wordBean = new WordSExercisesBean.WordBean();
            RetrofitBuilder.attachWordBean((WordsBean) AppUtils.setWordAndGet((WordsBean) AppUtils.setIdAndGet(wordsBeanList.get(i), wordBean, wordsBeanList, i), wordBean, wordsBeanList, i),
                    wordBean, exercisesBean, wordBean);
            if (language.equals("en")) {
                exercisesBean.setPhonetic(wordsBeanList.get(i).getSymbol());
                StringBuilder builder = new StringBuilder();
                RetrofitBuilder.setContent((WordsBean) AppUtils.appendWordAndGet(wordsBeanList.get(i), builder, "\n", wordsBeanList, i), builder, exercisesBean);
            } else {
                String[] sentence = wordsBeanList.get(i).getChinese().split("\n");
                if (sentence.length > 1) {
                    exercisesBean.setPhonetic(wordsBeanList.get(i).getSymbol());
                    StringBuilder builder = new StringBuilder();
                    AppUtils.appendWord(wordsBeanList.get(i), builder, "\n");
                    AppUtils.setResultText(builder, sentence[0], exercisesBean);
                } else {
                    exercisesBean.setPhonetic(wordsBeanList.get(i).getSymbol());
                    StringBuilder builder = new StringBuilder();
                    RetrofitBuilder.setContent((WordsBean) AppUtils.appendWordAndGet(wordsBeanList.get(i), builder, "\n", wordsBeanList, i), builder, exercisesBean);
                }
            }
            exercisesBean.setAudio(wordsBeanList.get(i).getWord());
            return;
        }
        // Picture choice: four image options. The correct slot is taken from the word's own
        // picture entry and kept as the answer without rescanning.
        if (value == 5) {
            ArrayList<String> optionList = new ArrayList<>();
            int clicked = new Random().nextInt(4);
            exercisesBean.setAnswer(clicked);
            exercisesBean.setFunction(5);
            WordSExercisesBean.WordBean wordBean = new WordSExercisesBean.WordBean();
            wordBean.setPhonetic(((WordsBean) AppUtils.setIdAndGet(wordsBeanList.get(i), wordBean, wordsBeanList, i)).getSymbol());
            wordBean.setTrans(((WordsBean) AppUtils.setWordAndGet(wordsBeanList.get(i), wordBean, wordsBeanList, i)).getChinese());
            exercisesBean.setWordBean(wordBean);
            Random random = new Random();
            exercisesBean.setAudio(((WordsBean) AppUtils.setTitleAndGet(wordsBeanList.get(i), exercisesBean, wordsBeanList, i)).getWord());
            if (language.equals("en")) {
                StringBuilder builder = new StringBuilder();
                RetrofitBuilder.setContent((WordsBean) AppUtils.appendWordAndGet(wordsBeanList.get(i), builder, "\n", wordsBeanList, i), builder, exercisesBean);
            } else {
                String[] sentence = wordsBeanList.get(i).getChinese().split("\n");
                if (sentence.length > 1) {
                    StringBuilder builder = new StringBuilder();
                    AppUtils.appendWord(wordsBeanList.get(i), builder, "\n");
                    AppUtils.setResultText(builder, sentence[0], exercisesBean);
                } else {
                    StringBuilder builder = new StringBuilder();
                    RetrofitBuilder.setContent((WordsBean) AppUtils.appendWordAndGet(wordsBeanList.get(i), builder, "\n", wordsBeanList, i), builder, exercisesBean);
                }
            }
            // Each option string is the builder filled by appendImageAndGet, then the word.
            // Outside English a further "|" and the caption follow.
            for (int j = 0; j < 4; j++) {
                if (j == clicked) {
                    // 得到图片的存放地址
                    for (int k = 0; k < wordPicBean.getData().size(); k++) {
                        // hasPicture in prepareExercises guarantees a match, so the correct slot
                        // always gets an option.
                        if (wordsBeanList.get(i).getWord().equals(((WordPicBean.DataEntity) wordPicBean.getData().get(k)).getWord())) {
                            if (language.equals("en")) {
                                StringBuilder builder = new StringBuilder();
                                optionList.add(builder.append(((WordPicBean.DataEntity) AppUtils.appendImageAndGet((WordPicBean.DataEntity) wordPicBean.getData()
                                        .get(k), builder, "|", wordPicBean, k)).getWord()).toString());
                            } else {
                                StringBuilder builder = new StringBuilder();
                                optionList.add(builder.append(((WordPicBean.DataEntity) AppUtils.appendImageAndGet((WordPicBean.DataEntity) wordPicBean.getData()
                                        .get(k), builder, "|", wordPicBean, k)).getWord()).append("|")
                                        .append(((WordPicBean.DataEntity) wordPicBean.getData().get(k)).getTran()).toString());
                            }
                            // 下载图片
                            downloadImage(((WordPicBean.DataEntity) wordPicBean.getData().get(k)).getImage(),
                                    ((WordPicBean.DataEntity) wordPicBean.getData().get(k)).getWord());
                            break;
                        }
                    }
                } else {
                    // Distractor pictures use the four-bin scheme over the picture list, with at
                    // least 4 entries. Repeats are not removed here.
                    int temp = random.nextInt(wordPicBean.getData().size() / 4 * (j + 1) - wordPicBean.getData().size() / 4 * j);
                    int finalTemp = wordPicBean.getData().size() / 4 * j + temp;
                    if (((WordPicBean.DataEntity) wordPicBean.getData().get(finalTemp)).getWord().equals(wordsBeanList.get(i).getWord())) {
                        if (finalTemp < wordPicBean.getData().size() - 1) {
                            finalTemp += 1;
                        } else {
                            finalTemp -= 1;
                        }
                    }
                    if (language.equals("en")) {
                        StringBuilder builder = new StringBuilder();
                        optionList.add(builder.append(((WordPicBean.DataEntity) AppUtils.appendImageAndGet((WordPicBean.DataEntity) wordPicBean.getData()
                                .get(finalTemp), builder, "|", wordPicBean, finalTemp)).getWord()).toString());
                    } else {
                        StringBuilder builder = new StringBuilder();
                        optionList.add(builder.append(((WordPicBean.DataEntity) AppUtils.appendImageAndGet((WordPicBean.DataEntity) wordPicBean.getData()
                                .get(finalTemp), builder, "|", wordPicBean, finalTemp)).getWord()).append("|")
                                .append(((WordPicBean.DataEntity) wordPicBean.getData().get(finalTemp)).getTran()).toString());
                    }
                    // Every option's image is requested. downloadImage skips files already cached.
                    downloadImage(((WordPicBean.DataEntity) wordPicBean.getData().get(finalTemp)).getImage(),
                            ((WordPicBean.DataEntity) wordPicBean.getData().get(finalTemp)).getWord());
                }
            }
            // The answer stays at clicked, since every slot adds exactly one option here.
            exercisesBean.setOption(optionList);
            return;
        }
        // Same construction as type 5, but with function code 4.
        if (value == 6) {
            ArrayList<String> optionList = new ArrayList<>();
            int clicked = new Random().nextInt(4);
            exercisesBean.setAnswer(clicked);
            exercisesBean.setFunction(4);
            WordSExercisesBean.WordBean wordBean = new WordSExercisesBean.WordBean();
            wordBean.setPhonetic(((WordsBean) AppUtils.setIdAndGet(wordsBeanList.get(i), wordBean, wordsBeanList, i)).getSymbol());
            wordBean.setTrans(((WordsBean) AppUtils.setWordAndGet(wordsBeanList.get(i), wordBean, wordsBeanList, i)).getChinese());
            exercisesBean.setWordBean(wordBean);
            Random random = new Random();
            exercisesBean.setAudio(((WordsBean) AppUtils.setTitleAndGet(wordsBeanList.get(i), exercisesBean, wordsBeanList, i)).getWord());
            if (language.equals("en")) {
                StringBuilder builder = new StringBuilder();
                RetrofitBuilder.setContent((WordsBean) AppUtils.appendWordAndGet(wordsBeanList.get(i), builder, "\n", wordsBeanList, i), builder, exercisesBean);
            } else {
                String[] sentence = wordsBeanList.get(i).getChinese().split("\n");
                if (sentence.length > 1) {
                    StringBuilder builder = new StringBuilder();
                    AppUtils.appendWord(wordsBeanList.get(i), builder, "\n");
                    AppUtils.setResultText(builder, sentence[0], exercisesBean);
                } else {
                    StringBuilder builder = new StringBuilder();
                    RetrofitBuilder.setContent((WordsBean) AppUtils.appendWordAndGet(wordsBeanList.get(i), builder, "\n", wordsBeanList, i), builder, exercisesBean);
                }
            }
            for (int j = 0; j < 4; j++) {
                if (j == clicked) {
                    // 得到图片的存放地址
                    for (int k = 0; k < wordPicBean.getData().size(); k++) {
                        if (wordsBeanList.get(i).getWord().equals(((WordPicBean.DataEntity) wordPicBean.getData().get(k)).getWord())) {
                            if (language.equals("en")) {
                                StringBuilder builder = new StringBuilder();
                                optionList.add(builder.append(((WordPicBean.DataEntity) AppUtils.appendImageAndGet((WordPicBean.DataEntity) wordPicBean.getData()
                                        .get(k), builder, "|", wordPicBean, k)).getWord()).toString());
                            } else {
                                StringBuilder builder = new StringBuilder();
                                optionList.add(builder.append(((WordPicBean.DataEntity) AppUtils.appendImageAndGet((WordPicBean.DataEntity) wordPicBean.getData()
                                        .get(k), builder, "|", wordPicBean, k)).getWord()).append("|")
                                        .append(((WordPicBean.DataEntity) wordPicBean.getData().get(k)).getTran()).toString());
                            }
                            // 下载图片
                            downloadImage(((WordPicBean.DataEntity) wordPicBean.getData().get(k)).getImage(),
                                    ((WordPicBean.DataEntity) wordPicBean.getData().get(k)).getWord());
                            break;
                        }
                    }
                } else {
                    int temp = random.nextInt(wordPicBean.getData().size() / 4 * (j + 1) - wordPicBean.getData().size() / 4 * j);
                    int finalTemp = wordPicBean.getData().size() / 4 * j + temp;
                    if (wordsBeanList.get(i).getWord().equals(((WordPicBean.DataEntity) wordPicBean.getData().get(finalTemp)).getWord())) {
                        if (finalTemp < wordPicBean.getData().size() - 1) {
                            finalTemp += 1;
                        } else {
                            finalTemp -= 1;
                        }
                    }
                    if (language.equals("en")) {
                        StringBuilder builder = new StringBuilder();
                        optionList.add(builder.append(((WordPicBean.DataEntity) AppUtils.appendImageAndGet((WordPicBean.DataEntity) wordPicBean.getData()
                                .get(finalTemp), builder, "|", wordPicBean, finalTemp)).getWord()).toString());
                    } else {
                        StringBuilder builder = new StringBuilder();
                        optionList.add(builder.append(((WordPicBean.DataEntity) AppUtils.appendImageAndGet((WordPicBean.DataEntity) wordPicBean.getData()
                                .get(finalTemp), builder, "|", wordPicBean, finalTemp)).getWord()).append("|")
                                .append(((WordPicBean.DataEntity) wordPicBean.getData().get(finalTemp)).getTran()).toString());
                    }
                    downloadImage(((WordPicBean.DataEntity) wordPicBean.getData().get(finalTemp)).getImage(),
                            ((WordPicBean.DataEntity) wordPicBean.getData().get(finalTemp)).getWord());
                }
            }
            exercisesBean.setOption(optionList);
            return;
        }
        // Function 9 titles the word without its parenthesized part, and uses that same text for
        // audio.
        if (value == 7) {
            exercisesBean.setFunction(9);
            // Without a matched pair, setTitleAndGet sets the title and returns the word used for
            // audio.
            if (wordsBeanList.get(i).getWord().contains("(")) {
                int startIndex = wordsBeanList.get(i).getWord().indexOf("(");
                int endIndex = wordsBeanList.get(i).getWord().indexOf(")");
                if (startIndex < endIndex) {
                    String message = wordsBeanList.get(i).getWord().substring(startIndex, endIndex + 1);
                    exercisesBean.setTitle(wordsBeanList.get(i).getWord().replace(message, ""));
                    exercisesBean.setAudio(wordsBeanList.get(i).getWord().replace(message, ""));
                } else {
                    exercisesBean.setAudio(((WordsBean) AppUtils.setTitleAndGet(wordsBeanList.get(i), exercisesBean, wordsBeanList, i)).getWord());
                }
            } else {
                exercisesBean.setAudio(((WordsBean) AppUtils.setTitleAndGet(wordsBeanList.get(i), exercisesBean, wordsBeanList, i)).getWord());
            }
            WordSExercisesBean.WordBean wordBean = new WordSExercisesBean.WordBean();
            RetrofitBuilder.attachWordBean((WordsBean) AppUtils.setWordAndGet((WordsBean) AppUtils.setIdAndGet(wordsBeanList.get(i), wordBean, wordsBeanList, i), wordBean, wordsBeanList, i),
                    wordBean, exercisesBean, wordBean);
            if (language.equals("en")) {
                StringBuilder builder = new StringBuilder();
                RetrofitBuilder.setContent((WordsBean) AppUtils.appendWordAndGet(wordsBeanList.get(i), builder, "\n", wordsBeanList, i), builder, exercisesBean);
                return;
            }
            String[] sentence = wordsBeanList.get(i).getChinese().split("\n");
            if (sentence.length > 1) {
                StringBuilder builder = new StringBuilder();
                AppUtils.appendWord(wordsBeanList.get(i), builder, "\n");
                AppUtils.setResultText(builder, sentence[0], exercisesBean);
                return;
            }
            StringBuilder builder = new StringBuilder();
            RetrofitBuilder.setContent((WordsBean) AppUtils.appendWordAndGet(wordsBeanList.get(i), builder, "\n", wordsBeanList, i), builder, exercisesBean);
            return;
        }
        // Fill-in exercise: the bean's url holds the combination set in prepareExercises, and the
        // options are candidates for that missing part.
        if (value == 8) {
            // 填词
            ArrayList<String> optionList = new ArrayList<>();
            exercisesBean.setFunction(10);
            exercisesBean.setAudio(((WordsBean) AppUtils.setTitleAndGet(wordsBeanList.get(i), exercisesBean, wordsBeanList, i)).getWord());
            WordSExercisesBean.WordBean wordBean = new WordSExercisesBean.WordBean();
            wordBean.setPhonetic(((WordsBean) AppUtils.setIdAndGet(wordsBeanList.get(i), wordBean, wordsBeanList, i)).getSymbol());
            RetrofitBuilder.attachWordBean((WordsBean) AppUtils.setWordAndGet(wordsBeanList.get(i), wordBean, wordsBeanList, i), wordBean, exercisesBean, wordBean);
            if (language.equals("en")) {
                StringBuilder builder = new StringBuilder();
                RetrofitBuilder.setContent((WordsBean) AppUtils.appendWordAndGet(wordsBeanList.get(i), builder, "\n", wordsBeanList, i), builder, exercisesBean);
            } else {
                String[] sentence = wordsBeanList.get(i).getChinese().split("\n");
                if (sentence.length > 1) {
                    StringBuilder builder = new StringBuilder();
                    AppUtils.appendWord(wordsBeanList.get(i), builder, "\n");
                    AppUtils.setResultText(builder, sentence[0], exercisesBean);
                } else {
                    StringBuilder builder = new StringBuilder();
                    RetrofitBuilder.setContent((WordsBean) AppUtils.appendWordAndGet(wordsBeanList.get(i), builder, "\n", wordsBeanList, i), builder, exercisesBean);
                }
            }
            // Pool and option count depend on the length of the part. One character uses the five
            // vowels with 5 slots; two uses vowelGroup with 6; longer uses consonantGroup with 6.
            if (exercisesBean.getUrl().length() == 1) {
                // 单个字符
                int clicked = new Random().nextInt(5);
                ArrayList<String> temp = new ArrayList<>();
                // Example: part "a" leaves [e, i, o, u]. The four distractor slots each take and
                // remove one, so all five vowels appear in random order.
                for (int j = 0; j < vowels.length; j++) {
                    if (!vowels[j].equals(exercisesBean.getUrl())) {
                        temp.add(vowels[j]);
                    }
                }
                for (int j = 0; j < 5; j++) {
                    if (j == clicked) {
                        optionList.add(exercisesBean.getUrl());
                    } else {
                        int index = new Random().nextInt(temp.size());
                        // Each drawn distractor is removed from the pool, so it cannot be drawn
                        // again. Duplicate strings within a pool can still be dropped.
                        if (!optionList.contains(temp.get(index))) {
                            optionList.add(temp.get(index));
                            temp.remove(index);
                        }
                    }
                }
            } else if (exercisesBean.getUrl().length() == 2) {
                //元音字母对
                int clicked = new Random().nextInt(6);
                ArrayList<String> temp = new ArrayList<>();
                for (int j = 0; j < vowelGroup.length; j++) {
                    if (!vowelGroup[j].equals(exercisesBean.getUrl())) {
                        temp.add(vowelGroup[j]);
                    }
                }
                for (int j = 0; j < 6; j++) {
                    if (j == clicked) {
                        optionList.add(exercisesBean.getUrl());
                    } else {
                        int index = new Random().nextInt(temp.size());
                        if (!optionList.contains(temp.get(index))) {
                            optionList.add(temp.get(index));
                            temp.remove(index);
                        }
                    }
                }
            } else {
                // Every part longer than two characters uses the three-letter pool, so the correct
                // option may differ in length from the others.
                int clicked = new Random().nextInt(6);
                ArrayList<String> temp = new ArrayList<>();
                for (int j = 0; j < consonantGroup.length; j++) {
                    if (!consonantGroup[j].equals(exercisesBean.getUrl())) {
                        temp.add(consonantGroup[j]);
                    }
                }
                for (int j = 0; j < 6; j++) {
                    if (j == clicked) {
                        optionList.add(exercisesBean.getUrl());
                    } else {
                        int index = new Random().nextInt(temp.size());
                        if (!optionList.contains(temp.get(index))) {
                            optionList.add(temp.get(index));
                            temp.remove(index);
                        }
                    }
                }
            }
            // The actual answer index is recomputed because dropped draws can shift positions.
            for (int j = 0; j < optionList.size(); j++) {
                if (optionList.get(j).equals(exercisesBean.getUrl())) {
                    exercisesBean.setAnswer(j);
                    break;
                }
            }
            exercisesBean.setOption(optionList);
            return;
        }
        // Values 9 and 10 fall through to the sentence-choice code after this block. Value 11 is
        // handled inside, and any other value returns with the bean unchanged.
        if (value != 9 && value != 10) {
            if (value == 11) {
                exercisesBean.setFunction(13);
                if (wordsBeanList.get(i).getWord().contains("(")) {
                    int startIndex = wordsBeanList.get(i).getWord().indexOf("(");
                    int endIndex = wordsBeanList.get(i).getWord().indexOf(")");
                    if (startIndex < endIndex) {
                        String message = wordsBeanList.get(i).getWord().substring(startIndex, endIndex + 1);
                        exercisesBean.setTitle(wordsBeanList.get(i).getWord().replace(message, ""));
                        exercisesBean.setAudio(wordsBeanList.get(i).getWord().replace(message, ""));
                    } else {
                        exercisesBean.setAudio(((WordsBean) AppUtils.setTitleAndGet(wordsBeanList.get(i), exercisesBean, wordsBeanList, i)).getWord());
                    }
                } else {
                    exercisesBean.setAudio(((WordsBean) AppUtils.setTitleAndGet(wordsBeanList.get(i), exercisesBean, wordsBeanList, i)).getWord());
                }
                WordSExercisesBean.WordBean wordBean = new WordSExercisesBean.WordBean();
                RetrofitBuilder.attachWordBean((WordsBean) AppUtils.setWordAndGet((WordsBean) AppUtils.setIdAndGet(wordsBeanList.get(i), wordBean, wordsBeanList, i), wordBean, wordsBeanList,
                        i), wordBean, exercisesBean, wordBean);
                // the word's structure, letters only outside Chinese
                String url = wordsBeanList.get(i).getWord();
                // The structure of the first matching exerciseBeans entry replaces the word when
                // present. Outside Chinese, every character that is not a letter or "+" is
                // removed. Example: "un+happ(y)" gives "un+happy".
                for (int j = 0; j < exerciseBeans.size(); j++) {
                    if (wordsBeanList.get(i).getWord().equals(exerciseBeans.get(j).getTitle())) {
                        if (exerciseBeans.get(j).getUrl() != null) {
                            url = exerciseBeans.get(j).getUrl();
                            if (!language.equals("zh")) {
                                Pattern m = Pattern.compile("[^a-zA-Z+]");
                                url = m.matcher(url).replaceAll("").trim();
                            }
                        }
                        break;
                    }
                }
                // The content builder starts with the structure text and a newline instead of the
                // word.
                if (language.equals("en")) {
                    StringBuilder builder = AppUtils.newBuilderWith(url, "\n");
                    RetrofitBuilder.setContent(wordsBeanList.get(i), builder, exercisesBean);
                    return;
                }
                String[] sentence = wordsBeanList.get(i).getChinese().split("\n");
                if (sentence.length > 1) {
                    AppUtils.setResultText(AppUtils.newBuilderWith(url, "\n"), sentence[0], exercisesBean);
                    return;
                }
                StringBuilder builder = AppUtils.newBuilderWith(url, "\n");
                RetrofitBuilder.setContent(wordsBeanList.get(i), builder, exercisesBean);
            }
            return;
        }
        // 例句选词
        ArrayList<String> optionList = new ArrayList<>();
        // Sentence choice. Function 11 plays the word, while function 12 plays the sentence up to
        // the first "<br>", or the whole sentence.
        if (value == 9) {
            exercisesBean.setFunction(11);
            exercisesBean.setAudio(wordsBeanList.get(i).getWord());
        } else {
            exercisesBean.setFunction(12);
            String[] splitWord = wordsBeanList.get(i).getLocation().split("<br>");
            if (splitWord.length > 1) {
                exercisesBean.setAudio(splitWord[0]);
            } else {
                exercisesBean.setAudio(wordsBeanList.get(i).getLocation());
            }
        }
        // The example sentence is the title. prepareExercises ensured it contains the word and is
        // not just the word.
        exercisesBean.setTitle(wordsBeanList.get(i).getLocation());
        WordSExercisesBean.WordBean wordBean = new WordSExercisesBean.WordBean();
        int clicked = new Random().nextInt(4);
        exercisesBean.setAnswer(clicked);
        RetrofitBuilder.attachWordBean((WordsBean) AppUtils.setWordAndGet((WordsBean) AppUtils.setIdAndGet(wordsBeanList.get(i), wordBean, wordsBeanList, i), wordBean, wordsBeanList, i),
                wordBean, exercisesBean, wordBean);
        // Distractors are drawn uniformly from all stored words, without bins or a check against
        // the target. Repeats are dropped, so fewer than four options can result.
        for (int j = 0; j < 4; j++) {
            if (j == clicked) {
                optionList.add(wordsBeanList.get(i).getWord());
            } else {
                int temp = new Random().nextInt(wordLocalList.size());
                if (!optionList.contains(wordLocalList.get(temp).getWord())) {
                    optionList.add(wordLocalList.get(temp).getWord());
                }
            }
        }
        // indexOf returns the first occurrence of the word. It replaces the clicked value set
        // earlier.
        exercisesBean.setAnswer(optionList.indexOf(wordsBeanList.get(i).getWord()));
        exercisesBean.setOption(optionList);
        // As elsewhere: English builds content from the word, while other languages pass the first
        // meaning line when the meaning spans several lines.
        if (language.equals("en")) {
            StringBuilder builder = new StringBuilder();
            RetrofitBuilder.setContent((WordsBean) AppUtils.appendWordAndGet(wordsBeanList.get(i), builder, "\n", wordsBeanList, i), builder, exercisesBean);
            return;
        }
        String[] sentence = wordsBeanList.get(i).getChinese().split("\n");
        if (sentence.length > 1) {
            StringBuilder builder = new StringBuilder();
            AppUtils.appendWord(wordsBeanList.get(i), builder, "\n");
            AppUtils.setResultText(builder, sentence[0], exercisesBean);
            return;
        }
        StringBuilder builder = new StringBuilder();
        RetrofitBuilder.setContent((WordsBean) AppUtils.appendWordAndGet(wordsBeanList.get(i), builder, "\n", wordsBeanList, i), builder, exercisesBean);
    }
}
