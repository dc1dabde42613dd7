/*
 * Runs one vocabulary study session: a card pager shows words with their pronunciation, a second
 * pager holds exercises built from practice words, and a finish screen shows results and the words
 * that were set aside. onCreate reads the intent extras and preferences, wires the views and
 * starts background tasks. loadWords builds the card list from a slash-separated string, leaving
 * out ignored words. next() walks the cards; past the last card it turns wordList into
 * practiceWords, and createExercises picks one randomized exercise kind per word that
 * buildExercise fills in. Helper listeners and tasks receive this activity and work through its
 * many public fields, while EventBus events deliver dictation and spelling outcomes.
 */
package learn.english.words.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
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
import learn.english.words.database.UserInfo;
import learn.english.words.database.UserInfoDao;
import learn.english.words.database.WordProgress;
import learn.english.words.database.WordProgressDao;
import learn.english.words.database.sql.DBManager;
import learn.english.words.view.AutoViewpager;
import learn.english.words.view.ForbidTouchViewpager;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppUtils;
import unnamed.AudioDownloadTask;
import learn.english.words.utils.Utilities;
import unnamed.CardAdapter;
import unnamed.ColorUtils;
import unnamed.DialogSwitchListener;
import unnamed.DispatchHelper;
import unnamed.DiyAlertDialog;
import unnamed.EnqueueTask;
import unnamed.ExerciseController;
import unnamed.ExercisesTask;
import unnamed.IgnoreWordAdapter;
import unnamed.MessageDispatcher;
import unnamed.MultiReceiver;
import unnamed.MultiTypeAdapter;
import unnamed.ExercisesPageListener;
import unnamed.ParcelReader;
import unnamed.PlaybackCompletionListener;
import unnamed.Preferences;
import unnamed.PreparedListener;
import unnamed.RetrofitBuilder;
import unnamed.SettingSwitchListener;
import unnamed.TouchEventListener;

/**
 * Handles clicks on its own views through a single onClick that switches on the view id, so each
 * button registered with setOnClickListener(this) in onCreate needs a branch there.
 */
public class ExercisesActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_INDEX;
    /**
     * Starts from the WORD_AUDIO_PLAY_AUTO preference (default true) and is forced on by
     * startAutoPlay. createExercises checks it before playing the first exercise's audio on its
     * own.
     */
    public boolean autoPronounce;
    public WordProgressDao wordProgressDao;
    /**
     * Slash-split copy of the ignore list. loadWords reads its length, so it must be assigned
     * before loadWords runs.
     */
    public String[] ignoreWords;
    /**
     * Loaded from WORD_AUDIO_PLAY_MODE. The split-read switch in the settings dialog shows its
     * negation.
     */
    public boolean audioPlayMode;
    public String ignoreList;
    public TextView pageText;
    public RelativeLayout loadingPage;
    public RelativeLayout intoPracticeLayout;
    /**
     * The per-book "<bookId>page" preference split on '-'. onCreate uses the slot at index mode as
     * the starting card position.
     */
    public String[] savedPages;
    public AutoViewpager cardPager;
    /**
     * Placed into the type query parameter of the remote voice request built in playAudio.
     */
    public int pronunciationType;
    public ForbidTouchViewpager exercisesPager;
    public RecyclerView correctListView;
    /**
     * A single player shared by all playback. It is created in onCreate, reset for each clip in
     * playAudio, and released in onDestroy.
     */
    public MediaPlayer mediaPlayer;
    public RecyclerView wrongListView;
    public CardAdapter cardAdapter;
    public TextView correctNumText;
    public TextView finishLearnCountText;
    public TextView wrongNumText;
    public TextView learnDayCountText;
    public TextView correctText;
    public TextView titleText;
    public TextView finishSentenceText;
    public MultiReceiver wrongWordReceiver;
    public ProgressBar planProgress;
    /**
     * Shown on the finish screen, and passed with bookId to look up the daily plan whose progress
     * loadWords updates.
     */
    public int learnDay;
    public ImageView exceptButton;
    public ImageView replayIcon;
    public ImageView reviewImage;
    public ImageView settingButton;
    public ImageView autoplayButton;
    public ImageView schoolmateImage;
    public List bookRecords;
    /**
     * Card words that next() indexes by position when it records viewed words into wordHoldCount,
     * a slash-separated string that is also stored on the book.
     */
    public String[] cardWords;
    public String checkWords;
    public String wordHoldCount;
    public String learnInfo;
    public String bookId;
    public LinearLayout bottomLayout;
    public LinearLayout finishLayout;
    public LinearLayout autoIgnoreLayout;
    public LinearLayout dictationLayout;
    public LinearLayout doneLayout;
    public ConstraintLayout autoplayController;
    public IgnoreWordAdapter ignoreAdapter;
    public RecyclerView ignoreListView;
    /**
     * Picks the finish sentence, the review image, the reward arguments and whether the practice
     * phase runs. The shown code tests it against 0 and 1.
     */
    public int learnType;
    public String language;
    /**
     * Index into each word's Multi_tran and sentence_multi_tran lists, which selects the
     * translation entry used for options and example sentences.
     */
    public int tranIndex;
    public ExerciseController exerciseController;
    public int readTimes;
    /**
     * Read from the "mode" extra (default 1). It selects the finish sentence and the review image,
     * indexes savedPages, and is compared with progress in showFinish.
     */
    public int mode;
    /**
     * Study stage of the book. loadWords moves it from 1 to 2 when nothing is left to study,
     * showFinish compares it with mode, and onDestroy saves it.
     */
    public int progress;
    public EnglishWordBookDao bookDao;
    public EnglishWordBook book;
    public UserInfoDao userInfoDao;
    public UserInfo userInfo;
    public final ArrayList<WordLocalBean> localWords = new ArrayList<>();
    public final ArrayList<String> words = new ArrayList<>();
    /**
     * Index of the current card, and after the switch to practice, of the current exercise. next()
     * resets it to 0 when practice words are built. loadWords clamps it to the last card.
     */
    public int position = 0;
    public final WordPicBean wordPicBean = new WordPicBean();
    public final ArrayList<WordSExercisesBean> exercises = new ArrayList<>();
    /**
     * Messages are handled by a MessageDispatcher bound to this activity. loadWords sends message
     * 1 once the card words are ready, and setAfterSpell posts a delayed task through it.
     */
    public final Handler handler = new Handler(new MessageDispatcher(this, 2));
    public boolean audioForbid = false;
    /**
     * Along with allowPlay, these flags are set on each playback request. allowPlay is switched
     * off in startAutoPlay only when the locale language is "bn".
     */
    public boolean playRequested = true;
    public boolean allowPlay = true;
    public final StringBuilder extraWords = new StringBuilder();
    public final int[] reviewIntervals = {1, 2, 4, 7, 15, 30, 90, 180};
    public List reviewList = new ArrayList<>();
    /**
     * When true, next() drops half of wordList at random before building practice words. loadWords
     * clears it when no extra word survives the ignore filter.
     */
    public boolean reduceWords = false;
    /** Filled by ExercisesDataLoader: the question words as LocalWordBook rows, their syllables, their ids. */
    public final ArrayList localWordBooks = new ArrayList<>();
    public final ArrayList syllables = new ArrayList<>();
    public final ArrayList<String> removedWords = new ArrayList<>();
    public boolean initialized = false;
    public String[] wordIds;
    /**
     * Text appended to the daily plan's progress when loadWords advances the book from stage 1 to
     * 2.
     */
    public final StringBuilder planProgressBuilder = new StringBuilder();
    public final ArrayList cachedItems = new ArrayList<>();
    public final ArrayList tempItems = new ArrayList<>();
    public boolean firstLoad = true;
    public final ArrayList recordItems = new ArrayList<>();
    /**
     * Distractor pool for two-letter answers in the letter-choice exercise (function 8). The
     * answer itself is filtered out before sampling.
     */
    public final String[] vowelPairs = {"ea", "ee", "ie", "ei", "ey", "re", "ey", "ay", "ui", "er", "ir", "ur", "or", "ar",
            "ou", "aw", "al", "au", "ow", "ui", "eo", "oe", "ew", "oo", "ai", "ue", "uy", "oi", "oy", "oa"};
    /**
     * Distractor pool for one-letter answers. If the answer is one of these five, four remain,
     * which is exactly enough for the four wrong slots of a five-option question.
     */
    public final String[] vowels = {"a", "e", "i", "o", "u"};
    /**
     * Distractor pool for answers of three or more letters in the letter-choice exercise.
     */
    public final String[] letterGroups = {"ion", "ear", "ure", "oor", "ore", "oar", "ing", "ung", "ong", "ang", "oul", "our",
            "igh", "eye", "eer", "ier", "air", "ere", "are", "eir"};
    /**
     * English-definition entries used as meaning distractors when the locale language is "en".
     * createExercises offers that exercise only when more than four entries exist.
     */
    public final ArrayList<WordLocalBean> definitionWords = new ArrayList<>();
    /**
     * Entries matched to a practice word by title. Their hint or option strings mark the cognate
     * part of the word, and their url gives the form shown in the cognate exercise.
     */
    public final ArrayList<WordSExercisesBean> cognateWords = new ArrayList<>();
    public boolean isPrimary = false;
    /**
     * Eight-character flag string read in createExercises. A '1' at an index enables the exercise
     * kinds tied to that index.
     */
    public String testType = "";
    /**
     * Practice words built in next() from wordList. createExercises builds exactly one exercise
     * per entry, up to practiceCount.
     */
    public final ArrayList<WordsBean> practiceWords = new ArrayList<>();
    public final ArrayList<WordListBean.DataEntity> wordList = new ArrayList<>();
    public boolean autoPlayRound = false;
    public boolean roundDone = false;
    public final ArrayList resultList = new ArrayList<>();
    /**
     * Set by showFinish. The done button opens the reward screen only when it is true.
     */
    public boolean showReward = false;
    public int practiceCount = 0;
    /**
     * Words listed on the finish screen for the user to set aside. setAfterSpell removes the
     * entries named in an incoming ignore path.
     */
    public final ArrayList<WordProgress> ignoredProgress = new ArrayList<>();
    public List<DailyPlan> dailyPlans;
    public boolean isExamBook = false;
    public int currentIndex;
    public boolean keepItems = false;
    /**
     * Listeners notified of every touch before normal dispatch. The capacity of 10 is only the
     * initial ArrayList size.
     */
    public final ArrayList<TouchEventListener> touchListeners = new ArrayList<>(10);

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Packs the four values as extras that onCreate reads back. isMe travels as "mode", which
     * onCreate defaults to 1 when it is missing.
     */
    public static void start(Context context, String learnInfo, String checkWords, int isMe, String id) {
        Intent in = new Intent(context, ExercisesActivity.class);
        in.putExtra("data", checkWords);
        in.putExtra("id", id);
        in.putExtra("learnInfo", learnInfo);
        in.putExtra("mode", isMe);
        context.startActivity(in);
    }

    /**
     * PlaybackParams exist only from API 23, so older devices skip the change. A player in a state
     * that rejects the new params throws, and the exception is printed and swallowed.
     */
    public static void setPlaybackSpeed(ExercisesActivity activity, float speed) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !activity.isDestroyed()) {
            try {
                PlaybackParams params = activity.mediaPlayer.getPlaybackParams();
                params.setSpeed(speed);
                activity.mediaPlayer.setPlaybackParams(params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Plays a word or phrase: the cached mp3 under files/music when one exists, otherwise the
     * remote voice URL. For English it also starts a background download so the next request finds
     * the file. Null text or a destroyed activity does nothing.
     */
    public final void playAudio(String data, String language) {
        if (data != null && !isDestroyed()) {
            // The encoding only runs when there is a space. For example "look up" becomes
            // "look+up" in both the query and the file name music/look+up.mp3, while a single word
            // keeps any '%' it has.
            if (data.contains(" ")) {
                data = data.replace(" ", "+").replace("%", "percent");
            }
            String path = "http://dict.youdao.com/dictvoice?type=" + pronunciationType + "&audio=" + data + "&le=" + language;
            final File file = new File(this.getFilesDir().getAbsolutePath() + File.separator + "music/" + data + ".mp3");
            // The download is started for English only, so other languages always stream from the
            // remote URL.
            if (!file.isFile()) {
                if (language.equals("en")) {
                    new AudioDownloadTask(0, path, file.getAbsolutePath()).start();
                }
            } else {
                path = file.getAbsolutePath();
            }
            // Stopping first lets reset and setDataSource start a new clip cleanly even when a
            // previous one is still sounding.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            try {
                // prepareAsync returns at once; the PreparedListener bound to this activity
                // handles the player once preparation completes.
                try {
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(path);
                    mediaPlayer.prepareAsync();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                mediaPlayer.setOnPreparedListener(new PreparedListener(this, 0));
            } catch (IOException e) {
                e.printStackTrace();
            }
            Utilities.setAudioManager(this);
        }
    }

    /**
     * Returns early with no cards, because words.get(position) would fail on an empty list.
     * Otherwise it swaps the bottom bar for the autoplay controls, marks the round as running, and
     * plays the current card at once.
     */
    public final void startAutoPlay() {
        if (words.size() == 0) {
            return;
        }
        autoplayController.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.GONE);
        autoPronounce = true;
        autoPlayRound = true;
        if (!language.equals("bn")) {
            allowPlay = true;
        } else {
            allowPlay = false;
        }
        // Refreshes the current card before playback starts, so the card view matches the new
        // autoplay state.
        cardAdapter.updateItem(position, false);
        playAudio(words.get(position), "en");
        playRequested = true;
    }

    /**
     * Fills bean e for practiceWords[position] by kind. The selector maps to the stored function
     * code as 0→1, 1→3, 2→6, 3→7, 4→8, 5→5, 6→4, 7→9, 8→10, 9→11, 10→12 and 11→13. Choice kinds
     * split the distractor pool into four equal buckets and draw slot i from bucket i. They then
     * search the options for the correct text to set the answer index, because a skipped duplicate
     * slot shifts later positions.
     */
    public final void buildExercise(int function, WordSExercisesBean e, int position, boolean phrase) {
        if (function == 0) {
            ArrayList<String> mOptions = new ArrayList<>();
            // This first answer only decides which slot gets the correct word. The loop at the end
            // of the branch overwrites it with the word's real index.
            int rand = new Random().nextInt(4);
            e.setAnswer(rand);
            e.setFunction(1);
            e.setTitle(practiceWords.get(position).getChinese());
            final Random r = new Random();
            ArrayList<WordLocalBean> combinationBooks = new ArrayList<>();
            WordSExercisesBean.WordBean w = new WordSExercisesBean.WordBean();
            RetrofitBuilder.attachWordBean((WordsBean) AppUtils.setWordAndGet((WordsBean) AppUtils.setIdAndGet(
                    practiceWords.get(position), w, practiceWords, position), w, practiceWords, position), w, e, w);
            // In phrase mode, the pool becomes the local words that contain the combination stored
            // in the bean's url by createExercises.
            if (phrase) {
                for (int i = 0; i < localWords.size(); i++) {
                    if (localWords.get(i).getWord().contains(e.getUrl())) {
                        combinationBooks.add(localWords.get(i));
                    }
                }
            }
            for (int i = 0; i < 4; i++) {
                if (i == rand) {
                    mOptions.add(practiceWords.get(position).getWord());
                } else if (combinationBooks.size() > 4) {
                    // Each bucket holds size/4 entries. With 9 entries a bucket holds 2, so slot 3
                    // draws index 6 or 7, and index 8, the remainder, is never drawn.
                    int rand2 = r.nextInt((combinationBooks.size() / 4) * (i + 1) - (combinationBooks.size() / 4) * i);
                    int sub = (combinationBooks.size() / 4) * i + rand2;
                    // A draw that hits the correct word moves to its neighbour: forward, or back
                    // when it sits on the last index.
                    if (practiceWords.get(position).getWord().equals(combinationBooks.get(sub).getWord())) {
                        if (sub < combinationBooks.size() - 1) {
                            ++sub;
                        } else {
                            --sub;
                        }
                    }
                    // A duplicate distractor is dropped rather than redrawn, so the question can
                    // end up with fewer than four options.
                    if (!mOptions.contains(combinationBooks.get(sub).getWord())) {
                        mOptions.add(combinationBooks.get(sub).getWord());
                    }
                } else {
                    int rand2 = r.nextInt((localWords.size() / 4) * (i + 1) - (localWords.size() / 4) * i);
                    int sub = (localWords.size() / 4) * i + rand2;
                    if (practiceWords.get(position).getWord().equals(localWords.get(sub).getWord())) {
                        if (sub < localWords.size() - 1) {
                            ++sub;
                        } else {
                            --sub;
                        }
                    }
                    if (!mOptions.contains(localWords.get(sub).getWord())) {
                        mOptions.add(localWords.get(sub).getWord());
                    }
                }
            }
            // The content text depends on the locale. English, or a one-line meaning, goes through
            // applyContent. A multi-line meaning in another language passes only its first line to
            // setResultText.
            e.setAudio(practiceWords.get(position).getWord());
            if (language.equals("en")) {
                StringBuilder sb = new StringBuilder();
                RetrofitBuilder.applyContent((WordsBean) AppUtils.appendWordAndGet(practiceWords.get(position), sb, "\n",
                        practiceWords, position), sb, e);
            } else {
                String[] ss = practiceWords.get(position).getChinese().split("\n");
                if (ss.length > 1) {
                    final StringBuilder sb = new StringBuilder();
                    AppUtils.appendWord(practiceWords.get(position), sb, "\n");
                    AppUtils.setResultText(sb, ss[0], e);
                } else {
                    StringBuilder sb = new StringBuilder();
                    RetrofitBuilder.applyContent((WordsBean) AppUtils.appendWordAndGet(practiceWords.get(position), sb, "\n",
                            practiceWords, position), sb, e);
                }
            }
            for (int i = 0; i < mOptions.size(); i++) {
                if (mOptions.get(i).equals(practiceWords.get(position).getWord())) {
                    e.setAnswer(i);
                    break;
                }
            }
            e.setOption(mOptions);
        } else if (function == 1) {
            ArrayList<String> mOptions = new ArrayList<>();
            int rand = new Random().nextInt(4);
            e.setAnswer(rand);
            e.setFunction(3);
            WordSExercisesBean.WordBean w = new WordSExercisesBean.WordBean();
            w.setPhonetic(((WordsBean) AppUtils.setWordAndGet((WordsBean) AppUtils.setIdAndGet(practiceWords.get(position),
                    w, practiceWords, position), w, practiceWords, position)).getSymbol());
            w.setTrans(practiceWords.get(position).getChinese());
            e.setWordBean(w);
            Random r = new Random();
            e.setAudio(((WordsBean) AppUtils.setTitleAndGet(practiceWords.get(position), e, practiceWords, position)).getWord());
            if (language.equals("en")) {
                StringBuilder sb = new StringBuilder();
                RetrofitBuilder.applyContent((WordsBean) AppUtils.appendWordAndGet(practiceWords.get(position), sb, "\n",
                        practiceWords, position), sb, e);
            } else {
                String[] ss = practiceWords.get(position).getChinese().split("\n");
                if (ss.length > 1) {
                    final StringBuilder sb = new StringBuilder();
                    AppUtils.appendWord(practiceWords.get(position), sb, "\n");
                    AppUtils.setResultText(sb, ss[0], e);
                } else {
                    StringBuilder sb = new StringBuilder();
                    RetrofitBuilder.applyContent((WordsBean) AppUtils.appendWordAndGet(practiceWords.get(position), sb, "\n",
                            practiceWords, position), sb, e);
                }
            }
            for (int i = 0; i < 4; i++) {
                if (i == rand) {
                    mOptions.add(practiceWords.get(position).getChinese());
                } else if (language.equals("en")) {
                    int rand2 = r.nextInt((definitionWords.size() / 4) * (i + 1) - (definitionWords.size() / 4) * i);
                    int sub = (definitionWords.size() / 4) * i + rand2;
                    if (practiceWords.get(position).getWord().equals(definitionWords.get(sub).getWord())) {
                        if (sub < definitionWords.size() - 1) {
                            ++sub;
                        } else {
                            --sub;
                        }
                    }
                    // Prefers the Multi_tran entry at tranIndex: its first "\n1." is removed, then
                    // its first line becomes the option. An entry with an empty first line adds
                    // nothing.
                    if (definitionWords.get(sub).getMulti_tran() != null
                            && !((Multi_tranEntity) definitionWords.get(sub).getMulti_tran().get(tranIndex)).getTran()
                            .equals("")) {
                        final String[] options = ((Multi_tranEntity) definitionWords.get(sub).getMulti_tran()
                                .get(tranIndex)).getTran().replaceFirst("\n1.", "").split("\n");
                        if (options.length > 0 && !options[0].equals("")) {
                            mOptions.add(options[0]);
                        }
                    } else if (definitionWords.get(sub).getDefinition() != null
                            && !definitionWords.get(sub).getDefinition().equals("")) {
                        // Without a translation, the shortest non-empty definition line is used.
                        // For "a noun\nthing" the start value is the whole text (12 chars), "a
                        // noun" (6) replaces it, and "thing" (5) wins.
                        final String[] options = definitionWords.get(sub).getDefinition().split("\n");
                        String option_vl = definitionWords.get(sub).getDefinition();
                        for (int j = 0; j < options.length; j++) {
                            if (!options[j].equals("") && options[j].length() < option_vl.length()) {
                                option_vl = options[j];
                            }
                        }
                        mOptions.add(option_vl);
                    }
                } else {
                    // Outside English, distractors come from localWords: the first line of the
                    // translation at tranIndex, or the plain tran text when the word has no
                    // Multi_tran list.
                    int rand2 = r.nextInt((localWords.size() / 4) * (i + 1) - (localWords.size() / 4) * i);
                    int sub1 = (localWords.size() / 4) * i + rand2;
                    if (practiceWords.get(position).getWord().equals(localWords.get(sub1).getWord())) {
                        if (sub1 < localWords.size() - 1) {
                            ++sub1;
                        } else {
                            --sub1;
                        }
                    }
                    if (localWords.get(sub1).getMulti_tran() == null) {
                        String[] options = localWords.get(sub1).getTran().split("\n");
                        if (options.length > 1) {
                            mOptions.add(options[0]);
                        } else {
                            mOptions.add(localWords.get(sub1).getTran());
                        }
                    } else {
                        String[] options = ((Multi_tranEntity) localWords.get(sub1).getMulti_tran().get(tranIndex))
                                .getTran().split("\n");
                        if (options.length > 1) {
                            mOptions.add(options[0]);
                        } else {
                            mOptions.add(((Multi_tranEntity) localWords.get(sub1).getMulti_tran().get(tranIndex))
                                    .getTran());
                        }
                    }
                }
            }
            for (int i = 0; i < mOptions.size(); i++) {
                if (mOptions.get(i).equals(practiceWords.get(position).getChinese())) {
                    e.setAnswer(i);
                    break;
                }
            }
            e.setOption(mOptions);
        } else if (function == 2) {
            e.setFunction(6);
            if (practiceWords.get(position).getWord().contains("(")) {
                int point = practiceWords.get(position).getWord().indexOf("(");
                int left = practiceWords.get(position).getWord().indexOf(")");
                // The check requires the first '(' to come before the first ')'. For text like
                // "a)b(c" the substring would be invalid, so the word is used unchanged.
                if (point < left) {
                    String meanString = practiceWords.get(position).getWord().substring(point, left + 1);
                    e.setTitle(practiceWords.get(position).getWord().replace(meanString, ""));
                } else {
                    e.setTitle(practiceWords.get(position).getWord());
                }
            } else {
                e.setTitle(practiceWords.get(position).getWord());
            }
            WordSExercisesBean.WordBean w = new WordSExercisesBean.WordBean();
            RetrofitBuilder.attachWordBean((WordsBean) AppUtils.setWordAndGet((WordsBean) AppUtils.setIdAndGet(
                    practiceWords.get(position), w, practiceWords, position), w, practiceWords, position), w, e, w);
            if (language.equals("en")) {
                StringBuilder sb = new StringBuilder();
                RetrofitBuilder.applyContent((WordsBean) AppUtils.appendWordAndGet(practiceWords.get(position), sb, "\n",
                        practiceWords, position), sb, e);
            } else {
                String[] ss = practiceWords.get(position).getChinese().split("\n");
                if (ss.length > 1) {
                    final StringBuilder sb = new StringBuilder();
                    AppUtils.appendWord(practiceWords.get(position), sb, "\n");
                    AppUtils.setResultText(sb, ss[0], e);
                } else {
                    StringBuilder sb = new StringBuilder();
                    RetrofitBuilder.applyContent((WordsBean) AppUtils.appendWordAndGet(practiceWords.get(position), sb, "\n",
                            practiceWords, position), sb, e);
                }
            }
            e.setAudio(practiceWords.get(position).getWord());
        } else if (function == 3) {
            e.setFunction(7);
            if (practiceWords.get(position).getWord().contains("(")) {
                int point = practiceWords.get(position).getWord().indexOf("(");
                int left = practiceWords.get(position).getWord().indexOf(")");
                if (point < left) {
                    String meanString = practiceWords.get(position).getWord().substring(point, left + 1);
                    e.setTitle(practiceWords.get(position).getWord().replace(meanString, ""));
                } else {
                    e.setTitle(practiceWords.get(position).getWord());
                }
            } else {
                e.setTitle(practiceWords.get(position).getWord());
            }
            WordSExercisesBean.WordBean w = new WordSExercisesBean.WordBean();
            RetrofitBuilder.attachWordBean((WordsBean) AppUtils.setWordAndGet((WordsBean) AppUtils.setIdAndGet(
                    practiceWords.get(position), w, practiceWords, position), w, practiceWords, position), w, e, w);
            String mean = practiceWords.get(position).getChinese();
            String[] ss = mean.split("\n");
            if (ss.length > 1) {
                e.setHint(ss[0]);
                e.setPhonetic(practiceWords.get(position).getSymbol());
                StringBuilder sb = new StringBuilder();
                AppUtils.appendWord(practiceWords.get(position), sb, "\n");
                AppUtils.setResultText(sb, ss[0], e);
            } else {
                e.setHint(practiceWords.get(position).getChinese());
                e.setPhonetic(practiceWords.get(position).getSymbol());
                StringBuilder sb = new StringBuilder();
                RetrofitBuilder.applyContent((WordsBean) AppUtils.appendWordAndGet(practiceWords.get(position), sb, "\n",
                        practiceWords, position), sb, e);
            }
            e.setAudio(practiceWords.get(position).getWord());
        } else if (function == 4) {
            e.setFunction(8);
            if (practiceWords.get(position).getWord().contains("(")) {
                int point = practiceWords.get(position).getWord().indexOf("(");
                int left = practiceWords.get(position).getWord().indexOf(")");
                if (point < left) {
                    String meanString = practiceWords.get(position).getWord().substring(point, left + 1);
                    e.setTitle(practiceWords.get(position).getWord().replace(meanString, ""));
                } else {
                    e.setTitle(practiceWords.get(position).getWord());
                }
            } else {
                e.setTitle(practiceWords.get(position).getWord());
            }
            WordSExercisesBean.WordBean w = new WordSExercisesBean.WordBean();
            RetrofitBuilder.attachWordBean((WordsBean) AppUtils.setWordAndGet((WordsBean) AppUtils.setIdAndGet(
                    practiceWords.get(position), w, practiceWords, position), w, practiceWords, position), w, e, w);
            if (language.equals("en")) {
                e.setPhonetic(practiceWords.get(position).getSymbol());
                StringBuilder sb = new StringBuilder();
                RetrofitBuilder.applyContent((WordsBean) AppUtils.appendWordAndGet(practiceWords.get(position), sb, "\n",
                        practiceWords, position), sb, e);
            } else {
                String[] ss = practiceWords.get(position).getChinese().split("\n");
                if (ss.length > 1) {
                    e.setPhonetic(practiceWords.get(position).getSymbol());
                    final StringBuilder sb = new StringBuilder();
                    AppUtils.appendWord(practiceWords.get(position), sb, "\n");
                    AppUtils.setResultText(sb, ss[0], e);
                } else {
                    e.setPhonetic(practiceWords.get(position).getSymbol());
                    StringBuilder sb = new StringBuilder();
                    RetrofitBuilder.applyContent((WordsBean) AppUtils.appendWordAndGet(practiceWords.get(position), sb, "\n",
                            practiceWords, position), sb, e);
                }
            }
            e.setAudio(practiceWords.get(position).getWord());
        } else if (function == 5) {
            ArrayList<String> mOptions = new ArrayList<>();
            int rand = new Random().nextInt(4);
            e.setAnswer(rand);
            e.setFunction(5);
            WordSExercisesBean.WordBean w = new WordSExercisesBean.WordBean();
            w.setTrans(((WordsBean) AppUtils.setWordAndGet((WordsBean) AppUtils.setIdAndGet(practiceWords.get(position),
                    w, practiceWords, position), w, practiceWords, position)).getChinese());
            e.setWordBean(w);
            Random r = new Random();
            e.setAudio(((WordsBean) AppUtils.setTitleAndGet(practiceWords.get(position), e, practiceWords, position)).getWord());
            if (language.equals("en")) {
                StringBuilder sb = new StringBuilder();
                RetrofitBuilder.applyContent((WordsBean) AppUtils.appendWordAndGet(practiceWords.get(position), sb, "\n",
                        practiceWords, position), sb, e);
            } else {
                String[] ss = practiceWords.get(position).getChinese().split("\n");
                if (ss.length > 1) {
                    final StringBuilder sb = new StringBuilder();
                    AppUtils.appendWord(practiceWords.get(position), sb, "\n");
                    AppUtils.setResultText(sb, ss[0], e);
                } else {
                    StringBuilder sb = new StringBuilder();
                    RetrofitBuilder.applyContent((WordsBean) AppUtils.appendWordAndGet(practiceWords.get(position), sb, "\n",
                            practiceWords, position), sb, e);
                }
            }
            for (int i = 0; i < 4; i++) {
                if (i == rand) {
                    // The correct slot scans the picture data for the practice word.
                    // createExercises offers this kind only when that word was found, so the slot
                    // is filled.
                    for (int j = 0; j < wordPicBean.getData().size(); j++) {
                        if (!practiceWords.get(position).getWord()
                                .equals(((WordPicBean.DataEntity) wordPicBean.getData().get(j)).getWord())) {
                            continue;
                        }
                        if (language.equals("en")) {
                            StringBuilder sb = new StringBuilder();
                            mOptions.add(sb.append(((WordPicBean.DataEntity) AppUtils.appendImageAndGet(
                                    (WordPicBean.DataEntity) wordPicBean.getData().get(j), sb, "|", wordPicBean, j))
                                    .getWord()).toString());
                        } else {
                            StringBuilder sb = new StringBuilder();
                            mOptions.add(sb.append(((WordPicBean.DataEntity) AppUtils.appendImageAndGet(
                                    (WordPicBean.DataEntity) wordPicBean.getData().get(j), sb, "|", wordPicBean, j))
                                    .getWord()).append("|")
                                    .append(((WordPicBean.DataEntity) wordPicBean.getData().get(j)).getTran()).toString());
                        }
                        // Each picture used as an option is queued for caching through
                        // downloadPicture.
                        downloadPicture(((WordPicBean.DataEntity) wordPicBean.getData().get(j)).getImage(),
                                ((WordPicBean.DataEntity) wordPicBean.getData().get(j)).getWord());
                        break;
                    }
                } else {
                    // Distractor pictures use the same four-bucket draw. That needs at least four
                    // entries, which createExercises checks before it sets hasPicture.
                    int rand2 = r.nextInt(wordPicBean.getData().size() / 4 * (i + 1) - wordPicBean.getData().size() / 4 * i);
                    int sub = wordPicBean.getData().size() / 4 * i + rand2;
                    if (((WordPicBean.DataEntity) wordPicBean.getData().get(sub)).getWord()
                            .equals(practiceWords.get(position).getWord())) {
                        if (sub < wordPicBean.getData().size() - 1) {
                            ++sub;
                        } else {
                            --sub;
                        }
                    }
                    if (language.equals("en")) {
                        StringBuilder sb = new StringBuilder();
                        mOptions.add(sb.append(((WordPicBean.DataEntity) AppUtils.appendImageAndGet(
                                (WordPicBean.DataEntity) wordPicBean.getData().get(sub), sb, "|", wordPicBean, sub))
                                .getWord()).toString());
                    } else {
                        StringBuilder sb = new StringBuilder();
                        mOptions.add(sb.append(((WordPicBean.DataEntity) AppUtils.appendImageAndGet(
                                (WordPicBean.DataEntity) wordPicBean.getData().get(sub), sb, "|", wordPicBean, sub))
                                .getWord()).append("|")
                                .append(((WordPicBean.DataEntity) wordPicBean.getData().get(sub)).getTran()).toString());
                    }
                    downloadPicture(((WordPicBean.DataEntity) wordPicBean.getData().get(sub)).getImage(),
                            ((WordPicBean.DataEntity) wordPicBean.getData().get(sub)).getWord());
                }
            }
            e.setOption(mOptions);
        } else if (function == 6) {
            final ArrayList<String> options = new ArrayList<>();
            final int rand = new Random().nextInt(4);
            e.setAnswer(rand);
            e.setFunction(4);
            final WordSExercisesBean.WordBean w = new WordSExercisesBean.WordBean();
            w.setTrans(((WordsBean) AppUtils.setWordAndGet((WordsBean) AppUtils.setIdAndGet(practiceWords.get(position),
                    w, practiceWords, position), w, practiceWords, position)).getChinese());
            e.setWordBean(w);
            final Random r = new Random();
            e.setAudio(((WordsBean) AppUtils.setTitleAndGet(practiceWords.get(position), e, practiceWords, position)).getWord());
            if (language.equals("en")) {
                StringBuilder sb = new StringBuilder();
                RetrofitBuilder.applyContent((WordsBean) AppUtils.appendWordAndGet(practiceWords.get(position), sb, "\n",
                        practiceWords, position), sb, e);
            } else {
                final String[] ss = practiceWords.get(position).getChinese().split("\n");
                if (ss.length > 1) {
                    final StringBuilder sb = new StringBuilder();
                    AppUtils.appendWord(practiceWords.get(position), sb, "\n");
                    AppUtils.setResultText(sb, ss[0], e);
                } else {
                    final StringBuilder sb = new StringBuilder();
                    RetrofitBuilder.applyContent((WordsBean) AppUtils.appendWordAndGet(practiceWords.get(position), sb, "\n",
                            practiceWords, position), sb, e);
                }
            }
            for (int i = 0; i < 4; ++i) {
                if (i == rand) {
                    for (int j = 0; j < wordPicBean.getData().size(); ++j) {
                        if (practiceWords.get(position).getWord()
                                .equals(((WordPicBean.DataEntity) wordPicBean.getData().get(j)).getWord())) {
                            if (language.equals("en")) {
                                final StringBuilder sb = new StringBuilder();
                                options.add(sb.append(((WordPicBean.DataEntity) AppUtils.appendImageAndGet(
                                        (WordPicBean.DataEntity) wordPicBean.getData().get(j), sb, "|", wordPicBean, j))
                                        .getWord()).toString());
                            } else {
                                final StringBuilder sb = new StringBuilder();
                                options.add(sb.append(((WordPicBean.DataEntity) AppUtils.appendImageAndGet(
                                        (WordPicBean.DataEntity) wordPicBean.getData().get(j), sb, "|", wordPicBean, j))
                                        .getWord()).append("|")
                                        .append(((WordPicBean.DataEntity) wordPicBean.getData().get(j)).getTran())
                                        .toString());
                            }
                            downloadPicture(((WordPicBean.DataEntity) wordPicBean.getData().get(j)).getImage(),
                                    ((WordPicBean.DataEntity) wordPicBean.getData().get(j)).getWord());
                            break;
                        }
                    }
                } else {
                    int rand2 = r.nextInt(wordPicBean.getData().size() / 4 * (i + 1) - wordPicBean.getData().size() / 4 * i);
                    int sub = wordPicBean.getData().size() / 4 * i + rand2;
                    if (practiceWords.get(position).getWord()
                            .equals(((WordPicBean.DataEntity) wordPicBean.getData().get(sub)).getWord())) {
                        if (sub < wordPicBean.getData().size() - 1) {
                            ++sub;
                        } else {
                            --sub;
                        }
                    }
                    if (language.equals("en")) {
                        final StringBuilder sb = new StringBuilder();
                        options.add(sb.append(((WordPicBean.DataEntity) AppUtils.appendImageAndGet(
                                (WordPicBean.DataEntity) wordPicBean.getData().get(sub), sb, "|", wordPicBean, sub))
                                .getWord()).toString());
                    } else {
                        StringBuilder sb = new StringBuilder();
                        options.add(sb.append(((WordPicBean.DataEntity) AppUtils.appendImageAndGet(
                                (WordPicBean.DataEntity) wordPicBean.getData().get(sub), sb, "|", wordPicBean, sub))
                                .getWord()).append("|")
                                .append(((WordPicBean.DataEntity) wordPicBean.getData().get(sub)).getTran()).toString());
                    }
                    downloadPicture(((WordPicBean.DataEntity) wordPicBean.getData().get(sub)).getImage(),
                            ((WordPicBean.DataEntity) wordPicBean.getData().get(sub)).getWord());
                }
            }
            e.setOption(options);
        } else if (function == 7) {
            e.setFunction(9);
            if (practiceWords.get(position).getWord().contains("(")) {
                int point = practiceWords.get(position).getWord().indexOf("(");
                int left = practiceWords.get(position).getWord().indexOf(")");
                if (point < left) {
                    String meanString = practiceWords.get(position).getWord().substring(point, left + 1);
                    e.setTitle(practiceWords.get(position).getWord().replace(meanString, ""));
                    e.setAudio(practiceWords.get(position).getWord().replace(meanString, ""));
                } else {
                    e.setAudio(((WordsBean) AppUtils.setTitleAndGet(practiceWords.get(position), e, practiceWords,
                            position)).getWord());
                }
            } else {
                e.setAudio(((WordsBean) AppUtils.setTitleAndGet(practiceWords.get(position), e, practiceWords, position))
                        .getWord());
            }
            WordSExercisesBean.WordBean w = new WordSExercisesBean.WordBean();
            RetrofitBuilder.attachWordBean((WordsBean) AppUtils.setWordAndGet((WordsBean) AppUtils.setIdAndGet(
                    practiceWords.get(position), w, practiceWords, position), w, practiceWords, position), w, e, w);
            if (language.equals("en")) {
                StringBuilder sb = new StringBuilder();
                RetrofitBuilder.applyContent((WordsBean) AppUtils.appendWordAndGet(practiceWords.get(position), sb, "\n",
                        practiceWords, position), sb, e);
            } else {
                String[] ss = practiceWords.get(position).getChinese().split("\n");
                if (ss.length > 1) {
                    final StringBuilder sb = new StringBuilder();
                    AppUtils.appendWord(practiceWords.get(position), sb, "\n");
                    AppUtils.setResultText(sb, ss[0], e);
                } else {
                    StringBuilder sb = new StringBuilder();
                    RetrofitBuilder.applyContent((WordsBean) AppUtils.appendWordAndGet(practiceWords.get(position), sb, "\n",
                            practiceWords, position), sb, e);
                }
            }
        } else if (function == 8) {
            final ArrayList<String> options = new ArrayList<>();
            e.setFunction(10);
            e.setAudio(((WordsBean) AppUtils.setTitleAndGet(practiceWords.get(position), e, practiceWords, position)).getWord());
            final WordSExercisesBean.WordBean w = new WordSExercisesBean.WordBean();
            w.setPhonetic(((WordsBean) AppUtils.setIdAndGet(practiceWords.get(position), w, practiceWords, position))
                    .getSymbol());
            RetrofitBuilder.attachWordBean((WordsBean) AppUtils.setWordAndGet(practiceWords.get(position), w,
                    practiceWords, position), w, e, w);
            if (language.equals("en")) {
                StringBuilder sb = new StringBuilder();
                RetrofitBuilder.applyContent((WordsBean) AppUtils.appendWordAndGet(practiceWords.get(position), sb, "\n",
                        practiceWords, position), sb, e);
            } else {
                String[] ss = practiceWords.get(position).getChinese().split("\n");
                if (ss.length > 1) {
                    final StringBuilder sb = new StringBuilder();
                    AppUtils.appendWord(practiceWords.get(position), sb, "\n");
                    AppUtils.setResultText(sb, ss[0], e);
                } else {
                    StringBuilder sb = new StringBuilder();
                    RetrofitBuilder.applyContent((WordsBean) AppUtils.appendWordAndGet(practiceWords.get(position), sb, "\n",
                            practiceWords, position), sb, e);
                }
            }
            // One letter gives five options from vowels, two letters give six from vowelPairs, and
            // anything longer gives six from letterGroups. For url "e" the pool is a, i, o, u, and
            // each wrong slot takes and removes one, so the pool runs out exactly.
            if (e.getUrl().length() == 1) {
                final int rand = new Random().nextInt(5);
                final ArrayList<String> alphabets = new ArrayList<>();
                for (int j = 0; j < vowels.length; ++j) {
                    if (!vowels[j].equals(e.getUrl())) {
                        alphabets.add(vowels[j]);
                    }
                }
                for (int i = 0; i < 5; ++i) {
                    if (i == rand) {
                        options.add(e.getUrl());
                    } else {
                        int rand2 = new Random().nextInt(alphabets.size());
                        // A drawn entry that is already an option is neither added nor removed, so
                        // that slot stays empty and the option list shrinks.
                        if (!options.contains(alphabets.get(rand2))) {
                            options.add(alphabets.get(rand2));
                            alphabets.remove(rand2);
                        }
                    }
                }
            } else if (e.getUrl().length() == 2) {
                final int rand = new Random().nextInt(6);
                final ArrayList<String> alphabets = new ArrayList<>();
                for (int j = 0; j < vowelPairs.length; ++j) {
                    if (!vowelPairs[j].equals(e.getUrl())) {
                        alphabets.add(vowelPairs[j]);
                    }
                }
                for (int i = 0; i < 6; ++i) {
                    if (i == rand) {
                        options.add(e.getUrl());
                    } else {
                        int rand2 = new Random().nextInt(alphabets.size());
                        if (!options.contains(alphabets.get(rand2))) {
                            options.add(alphabets.get(rand2));
                            alphabets.remove(rand2);
                        }
                    }
                }
            } else {
                final int rand = new Random().nextInt(6);
                final ArrayList<String> alphabets = new ArrayList<>();
                for (int j = 0; j < letterGroups.length; ++j) {
                    if (!letterGroups[j].equals(e.getUrl())) {
                        alphabets.add(letterGroups[j]);
                    }
                }
                for (int i = 0; i < 6; ++i) {
                    if (i == rand) {
                        options.add(e.getUrl());
                    } else {
                        int rand2 = new Random().nextInt(alphabets.size());
                        if (!options.contains(alphabets.get(rand2))) {
                            options.add(alphabets.get(rand2));
                            alphabets.remove(rand2);
                        }
                    }
                }
            }
            // The answer index is found after building, because skipped slots can move the correct
            // entry below the position first drawn.
            for (int i = 0; i < options.size(); ++i) {
                if (options.get(i).equals(e.getUrl())) {
                    e.setAnswer(i);
                    break;
                }
            }
            e.setOption(options);
        } else if (function == 9 || function == 10) {
            ArrayList<String> mOptions = new ArrayList<>();
            if (function == 9) {
                e.setFunction(11);
                e.setAudio(practiceWords.get(position).getWord());
            } else {
                e.setFunction(12);
                String[] soundStr = practiceWords.get(position).getLocation().split("<br>");
                if (soundStr.length > 1) {
                    e.setAudio(soundStr[0]);
                } else {
                    e.setAudio(practiceWords.get(position).getLocation());
                }
            }
            e.setTitle(practiceWords.get(position).getLocation());
            WordSExercisesBean.WordBean w = new WordSExercisesBean.WordBean();
            int rand = new Random().nextInt(4);
            e.setAnswer(rand);
            w.setTrans(((WordsBean) AppUtils.setWordAndGet((WordsBean) AppUtils.setIdAndGet(practiceWords.get(position),
                    w, practiceWords, position), w, practiceWords, position)).getChinese());
            e.setWordBean(w);
            ArrayList<String> wordTemp = new ArrayList<>();
            // Distractors come first from the other card words, excluding the practice word
            // itself.
            for (int j = 0; j < words.size(); j++) {
                if (!words.get(j).equals(practiceWords.get(position).getWord())) {
                    wordTemp.add(words.get(j));
                }
            }
            for (int i = 0; i < 4; i++) {
                if (i == rand) {
                    mOptions.add(practiceWords.get(position).getWord());
                } else {
                    // While more than one other card word remains, one is drawn and removed. After
                    // that, draws come from localWords without removal, so duplicates are possible
                    // and are skipped.
                    if (wordTemp.size() > 1) {
                        int rand3 = new Random().nextInt(wordTemp.size());
                        if (!mOptions.contains(wordTemp.get(rand3))) {
                            mOptions.add(wordTemp.get(rand3));
                            wordTemp.remove(rand3);
                        }
                    } else {
                        int rand3 = new Random().nextInt(localWords.size());
                        if (!mOptions.contains(localWords.get(rand3).getWord())) {
                            mOptions.add(localWords.get(rand3).getWord());
                        }
                    }
                }
            }
            for (int i = 0; i < mOptions.size(); i++) {
                if (mOptions.get(i).equals(practiceWords.get(position).getWord())) {
                    e.setAnswer(i);
                    break;
                }
            }
            e.setOption(mOptions);

            if (language.equals("en")) {
                StringBuilder sb = new StringBuilder();
                RetrofitBuilder.applyContent((WordsBean) AppUtils.appendWordAndGet(practiceWords.get(position), sb, "\n",
                        practiceWords, position), sb, e);
            } else {
                String[] ss = practiceWords.get(position).getChinese().split("\n");
                if (ss.length > 1) {
                    final StringBuilder sb = new StringBuilder();
                    AppUtils.appendWord(practiceWords.get(position), sb, "\n");
                    AppUtils.setResultText(sb, ss[0], e);
                } else {
                    StringBuilder sb = new StringBuilder();
                    RetrofitBuilder.applyContent((WordsBean) AppUtils.appendWordAndGet(practiceWords.get(position), sb, "\n",
                            practiceWords, position), sb, e);
                }
            }
        } else if (function == 11) {
            e.setFunction(13);
            if (practiceWords.get(position).getWord().contains("(")) {
                int point = practiceWords.get(position).getWord().indexOf("(");
                int left = practiceWords.get(position).getWord().indexOf(")");
                if (point < left) {
                    String meanString = practiceWords.get(position).getWord().substring(point, left + 1);
                    e.setTitle(practiceWords.get(position).getWord().replace(meanString, ""));
                    e.setAudio(practiceWords.get(position).getWord().replace(meanString, ""));
                } else {
                    e.setAudio(((WordsBean) AppUtils.setTitleAndGet(practiceWords.get(position), e, practiceWords,
                            position)).getWord());
                }
            } else {
                e.setAudio(((WordsBean) AppUtils.setTitleAndGet(practiceWords.get(position), e, practiceWords, position))
                        .getWord());
            }
            WordSExercisesBean.WordBean w = new WordSExercisesBean.WordBean();
            RetrofitBuilder.attachWordBean((WordsBean) AppUtils.setWordAndGet((WordsBean) AppUtils.setIdAndGet(
                    practiceWords.get(position), w, practiceWords, position), w, practiceWords, position), w, e, w);
            String show = practiceWords.get(position).getWord();
            for (int j = 0; j < cognateWords.size(); j++) {
                if (!practiceWords.get(position).getWord().equals(cognateWords.get(j).getTitle())) {
                    continue;
                }
                if (cognateWords.get(j).getUrl() != null) {
                    show = cognateWords.get(j).getUrl();
                    if (!language.equals("zh")) {
                        // Outside Chinese, everything except ASCII letters and '+' is removed. For
                        // example "re+act!" becomes "re+act" and "un-happy" becomes "unhappy".
                        show = Pattern.compile("[^a-zA-Z+]").matcher(show).replaceAll("").trim();
                    }
                }
                break;
            }
            if (language.equals("en")) {
                StringBuilder sb = AppUtils.newBuilderWith(show, "\n");
                RetrofitBuilder.applyContent(practiceWords.get(position), sb, e);
            } else {
                String[] ss = practiceWords.get(position).getChinese().split("\n");
                if (ss.length > 1) {
                    AppUtils.setResultText(AppUtils.newBuilderWith(show, "\n"), ss[0], e);
                } else {
                    StringBuilder sb = AppUtils.newBuilderWith(show, "\n");
                    RetrofitBuilder.applyContent(practiceWords.get(position), sb, e);
                }
            }
        }
    }

    /**
     * Each registered listener sees the event before the normal view dispatch. The listeners
     * return nothing, so they cannot consume it. Null entries are skipped, and the size is read
     * once before the loop.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        int size = touchListeners.size();
        for (int i = 0; i < size; i++) {
            TouchEventListener listener = touchListeners.get(i);
            if (listener != null) {
                listener.onTouchEvent(ev);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Runs on the main thread when a DictationBean is posted. It saves the new ignore list on the
     * book, starts background task 1, switches to the finish screen and then shows the dictation
     * result lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDictation(DictationBean bean) {
        dictationLayout.setVisibility(View.VISIBLE);
        ignoreList = bean.getIgnoreList();
        book.setIgnoreList(ignoreList);
        new Thread(new ExercisesTask(this, 1)).start();
        showFinish();
        // An empty list hides its RecyclerView instead of setting an adapter with nothing in it.
        if (bean.getCorrectList().size() > 0) {
            correctListView.setAdapter(new MultiTypeAdapter(this, bean.getCorrectList()));
        } else {
            correctListView.setVisibility(View.GONE);
        }
        if (bean.getWrongList().size() > 0) {
            wrongListView.setAdapter(new MultiTypeAdapter(this, bean.getWrongList()));
        } else {
            wrongListView.setVisibility(View.GONE);
        }
        // The count is highlighted by replacing its digits in the formatted text with a colored
        // font tag. With 3 correct, every "3" in the sentence is wrapped, including any in other
        // words.
        correctText.setText(Html.fromHtml(String.format(getString(R.string.correct_dictation),
                bean.getCorrectList().size())
                .replace(String.valueOf(bean.getCorrectList().size()),
                        "<font color=\"#124DE6\">" + bean.getCorrectList().size() + "</font>")));
        correctNumText.setText(String.valueOf(bean.getCorrectList().size()));
        wrongNumText.setText(Html.fromHtml(String.format(getString(R.string.wrong_dictation),
                bean.getWrongList().size())
                .replace(String.valueOf(bean.getWrongList().size()),
                        "<font color=\"#124DE6\">" + bean.getWrongList().size() + "</font>")));
    }

    @Override
    public final void onBackPressed() {
        exit();
    }

    /**
     * Routes each registered view by id. Both back buttons go through exit() so the confirmation
     * rule applies there too.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back || id == R.id.practice_back) {
            exit();
            return;
        }
        if (id == R.id.last) {
            if (words.size() != 0) {
                previous();
            }
        } else if (id == R.id.next) {
            if (words.size() != 0) {
                next();
            }
        } else if (id == R.id.replaybg) {
            // The replay area toggles: it plays the current card when silent, and otherwise stops
            // playback, resets the card state and restores the idle replay icon.
            if (position < words.size()) {
                if (!mediaPlayer.isPlaying()) {
                    playAudio(words.get(position), "en");
                    playRequested = true;
                    cardAdapter.updateItem(position, false);
                    return;
                }
                mediaPlayer.stop();
                cardAdapter.updateItem(position, false);
                cardAdapter.setState(false);
                replayIcon.setBackgroundResource(R.drawable.ic_replay_black);
            }
        } else if (id == R.id.done) {
            // The reward screen opens only when showFinish has set showReward. For learnType 0,
            // the fifth argument is true only once progress has reached 4.
            if (showReward) {
                if (learnType == 0) {
                    if (progress >= 4) {
                        RewardActivity.start2(this, 1, finishSentenceText.getText().toString(), false, true, learnType);
                    } else {
                        RewardActivity.start2(this, 1, finishSentenceText.getText().toString(), false, false, learnType);
                    }
                } else {
                    RewardActivity.start2(this, 1, finishSentenceText.getText().toString(), false, true, learnType);
                }
            }
            finish();
        } else if (id == R.id.forwardPress) {
            // The forward control does nothing on the last card, unlike the next button, whose
            // next() call starts the practice phase there.
            if (position != words.size() - 1) {
                next();
            }
        } else if (id == R.id.backPress) {
            previous();
        } else if (id == R.id.stop_autoplay) {
            // Acts as a pause/resume toggle. Pausing keeps the player position and shows the play
            // icon; resuming restarts autoplay on the current card.
            if (autoPlayRound) {
                autoPlayRound = false;
                mediaPlayer.pause();
                cardAdapter.setState(true);
                Glide.with(this).load(R.drawable.ic_baseline_play_circle_filled).into(autoplayButton);
                return;
            }
            startAutoPlay();
            Glide.with(this).load(R.drawable.ic_baseline_pause_circle_filled).into(autoplayButton);
        } else if (id == R.id.setting) {
            Dialog dialog = new Dialog(this, R.style.BottomDialog);
            LinearLayout dialogView = (LinearLayout) LayoutInflater.from(this)
                    .inflate(R.layout.dialog_setting_bottom, null);
            RelativeLayout autoplayLayout = dialogView.findViewById(R.id.autoplay);
            // The autoplay row is hidden while the exercise pager is showing, because autoplay
            // only applies to the card pager.
            if (exercisesPager.getVisibility() == View.VISIBLE) {
                autoplayLayout.setVisibility(View.GONE);
            } else {
                autoplayLayout.setVisibility(View.VISIBLE);
            }
            SwitchCompat autoplaySwitch = dialogView.findViewById(R.id.autoplayround);
            autoplaySwitch.setChecked(autoPlayRound);
            autoplaySwitch.setOnCheckedChangeListener(new DialogSwitchListener(this, dialog, 1));
            SwitchCompat pronounceSwitch = dialogView.findViewById(R.id.autoprounciation);
            pronounceSwitch.setChecked(autoPronounce);
            pronounceSwitch.setOnCheckedChangeListener(new SettingSwitchListener(this, 1));
            SwitchCompat forbidSwitch = dialogView.findViewById(R.id.audioForbid);
            forbidSwitch.setChecked(audioForbid);
            forbidSwitch.setOnCheckedChangeListener(new DialogSwitchListener(this, dialog, 0));
            SwitchCompat splitReadSwitch = dialogView.findViewById(R.id.split_read);
            splitReadSwitch.setChecked(!audioPlayMode);
            splitReadSwitch.setOnCheckedChangeListener(new SettingSwitchListener(this, 0));
            dialog.setContentView(dialogView);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.x = 0;
            attributes.y = 0;
            attributes.width = getResources().getDisplayMetrics().widthPixels;
            // measure(0, 0) passes UNSPECIFIED for both sizes, so the height used below is the
            // content's natural height.
            dialogView.measure(0, 0);
            attributes.height = dialogView.getMeasuredHeight();
            attributes.alpha = 9.0F;
            window.setAttributes(attributes);
            dialog.show();
        } else if (id == R.id.action_start) {
            // The practice-start button runs task 0 on a new thread instead of the main thread.
            new Thread(new ExercisesTask(this, 0)).start();
        } else if (id == R.id.test_type) {
            Intent intent = new Intent(this, TestTypeActivity.class);
            intent.putExtra("IsPrimary", isPrimary);
            intent.putExtra("book_id", bookId);
            startActivity(intent);
        }
    }

    /**
     * Study setup. Intent extras and preferences are read first, views are wired, the starting
     * card is restored from savedPages, then the player, DAOs and background task 5 are set up.
     * learnInfo must be non-null, because its newlines are replaced here.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercises);
        Window window = this.getWindow();
        window.setStatusBarColor(getResources().getColor(R.color.colorWhite));
        window.setNavigationBarColor(getResources().getColor(R.color.colorWhite));
        // Registered here and unregistered in onDestroy, so the EventBus subscribers receive
        // events for the whole lifetime of the activity.
        EventBus.getDefault().register(this);
        // The locale language decides the "en", "zh" and "bn" branches in every method below.
        language = getResources().getConfiguration().locale.getLanguage();
        mode = getIntent().getIntExtra("mode", 1);
        bookId = getIntent().getStringExtra("id");
        readTimes = Preferences.getInt(this, "WORD_AUDIO_READ_TIMES", 1);
        autoPronounce = Preferences.getBoolean(this, "WORD_AUDIO_PLAY_AUTO", true);
        audioForbid = Preferences.getBoolean(this, "AUDIO_EXERCISES_FORBID", false);
        audioPlayMode = Preferences.getBoolean(this, "WORD_AUDIO_PLAY_MODE", false);
        learnInfo = getIntent().getStringExtra("learnInfo");
        checkWords = getIntent().getStringExtra("data");
        pronunciationType = Preferences.getInt(this, "PRONUNCIATION_TYPE", 0);

        pageText = findViewById(R.id.page);
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(this);
        ImageView practice_back = findViewById(R.id.practice_back);
        practice_back.setOnClickListener(this);
        settingButton = findViewById(R.id.setting);
        settingButton.setOnClickListener(this);
        loadingPage = findViewById(R.id.loadingPage);
        loadingPage.setVisibility(View.VISIBLE);

        TextView now_learn_text = findViewById(R.id.now_learn_text);
        now_learn_text.setText(getString(R.string.review_old));
        reviewImage = findViewById(R.id.review_img);

        TextView learn_list = findViewById(R.id.learn_list);
        learn_list.setText(learnInfo.replace("\n", "/"));

        AnimationDrawable loadingAnima = (AnimationDrawable) ((ImageView) findViewById(R.id.loading_img)).getBackground();
        loadingAnima.start();

        ImageView last = findViewById(R.id.last);
        last.setOnClickListener(this);
        ImageView next = findViewById(R.id.next);
        next.setOnClickListener(this);
        final TextView done2 = findViewById(R.id.done);
        done2.setOnClickListener(this);

        autoplayController = findViewById(R.id.autoplayround_controller);
        autoplayButton = findViewById(R.id.stop_autoplay);
        autoplayButton.setOnClickListener(this);
        final ImageView forward = findViewById(R.id.forwardPress);
        forward.setOnClickListener(this);
        final ImageView backward = findViewById(R.id.backPress);
        backward.setOnClickListener(this);

        correctText = findViewById(R.id.correct);
        correctNumText = findViewById(R.id.correct_num);
        wrongNumText = findViewById(R.id.wrong_num);
        dictationLayout = findViewById(R.id.dictation);
        correctListView = findViewById(R.id.correctList);
        RetrofitBuilder.setLayoutManager(correctListView, 1);
        wrongListView = findViewById(R.id.wrongList);
        RetrofitBuilder.setLayoutManager(wrongListView, 1);
        exceptButton = findViewById(R.id.except);
        exceptButton.setOnClickListener(this);

        finishLearnCountText = findViewById(R.id.finish_learn_count);
        learnDayCountText = findViewById(R.id.learn_day_count);
        ignoreListView = findViewById(R.id.ignoreList);
        RetrofitBuilder.setLayoutManager(ignoreListView, 1);
        autoIgnoreLayout = findViewById(R.id.autoIgnoreLayout);
        exercisesPager = findViewById(R.id.exercisesView);
        exercisesPager.clearOnPageChangeListeners();
        // Keeps up to ten exercise pages alive on each side, so answered pages keep their state
        // while the user moves around.
        exercisesPager.setOffscreenPageLimit(10);
        exercisesPager.addOnPageChangeListener(new ExercisesPageListener(this, 0));
        bottomLayout = findViewById(R.id.bottom_layout);
        doneLayout = findViewById(R.id.doneLayout);
        finishLayout = findViewById(R.id.finish_layout);
        intoPracticeLayout = findViewById(R.id.layout_into_practice);
        schoolmateImage = findViewById(R.id.schoolmate);
        ((TextView) findViewById(R.id.action_start)).setOnClickListener(this);
        ((TextView) findViewById(R.id.test_type)).setOnClickListener(this);

        cardPager = findViewById(R.id.showCard);
        cardPager.setOffscreenPageLimit(3);
        cardPager.clearOnPageChangeListeners();
        cardPager.addOnPageChangeListener(new ExercisesPageListener(this, 1));

        replayIcon = findViewById(R.id.replay);
        final RelativeLayout RePlay = findViewById(R.id.replaybg);
        RePlay.setOnClickListener(this);

        titleText = findViewById(R.id.title);
        planProgress = findViewById(R.id.plan_progress);
        finishSentenceText = findViewById(R.id.finish_sentence);
        // The finish sentence follows mode for learnType 0: mode 1 gets the second message, mode 2
        // the third, and any other mode the final one.
        if (learnType == 0) {
            if (mode == 1) {
                finishSentenceText.setText(getResources().getString(R.string.ending_inform_second));
            } else if (mode == 2) {
                finishSentenceText.setText(getResources().getString(R.string.ending_inform_third));
            } else {
                finishSentenceText.setText(getResources().getString(R.string.ending_inform_final));
            }
        } else {
            finishSentenceText.setText(getResources().getString(R.string.ending_inform_final));
        }

        if (!isDestroyed() && (learnType == 1 || (learnType == 0 && mode == 1))) {
            Glide.with(this).load(R.drawable.icon_review_first_white).into(reviewImage);
        } else if (!isDestroyed()) {
            if (mode == 2) {
                Glide.with(this).load(R.drawable.icon_review_second_white).into(reviewImage);
            } else {
                Glide.with(this).load(R.drawable.icon_review_third_white).into(reviewImage);
            }
        }

        // The stored page string holds one slot per mode. "3-7-2" with mode 1 resumes at card 7.
        // An empty slot keeps position 0, and a non-empty slot must be decimal text for parseInt.
        savedPages = Preferences.getString(this, bookId + "page").split("-");
        if (savedPages.length > mode && !TextUtils.equals(savedPages[mode], "")) {
            position = Integer.parseInt(savedPages[mode]);
        }
        mediaPlayer = new MediaPlayer();
        // Completion of each clip is handled by a PlaybackCompletionListener bound to this
        // activity.
        mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this, 1));
        bookDao = DataBaseSingleton.getInstance(this).englishWordBookDao();
        wordProgressDao = DataBaseSingleton.getInstance(this).wordProgressDao();
        userInfoDao = DataBaseSingleton.getInstance(this).userInfoDao();
        // The DAO fields are assigned just above, so they are in place before task 5 starts on its
        // own thread.
        new Thread(new ExercisesTask(this, 5)).start();

        Preferences.getString(this, "ak");
        Preferences.getString(this, "sk");
        Preferences.getString(this, "token");
        Preferences.getString(this, "expiration");

        wrongWordReceiver = new MultiReceiver(this, 3);
        try {
            // Registration errors are swallowed. onDestroy wraps unregisterReceiver in the same
            // way, so a receiver that never registered does not crash teardown.
            ParcelReader.registerReceiver(this, wrongWordReceiver, new IntentFilter("add_wrong_word"), 4);
        } catch (Exception ignored) {
        }

        // Asks for microphone access when it has not been granted. The request code is 1.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
        }
    }

    /**
     * Teardown: task 5's counterpart, task 4, starts on a thread, the player is stopped and
     * released, the receiver is unregistered, and progress is saved for bookId before EventBus
     * unregistration.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        new Thread(new ExercisesTask(this, 4)).start();
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
        }
        if (exerciseController != null) {
            exerciseController = null;
        }
        try {
            unregisterReceiver(wrongWordReceiver);
        } catch (Exception ignored) {
        }
        ColorUtils.saveProgress(this, bookId, progress);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stops audio when the activity leaves the screen and resets the replay icon to match. The
     * player itself stays alive until onDestroy.
     */
    @Override
    public final void onStop() {
        super.onStop();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            replayIcon.setBackgroundResource(R.drawable.ic_replay_black);
        }
    }

    /**
     * Grade 0 with a correct answer posts task 2 on the handler after 200 ms. Grade 1 carries a
     * slash-separated ignore list in its path: for each name, the first matching ignoredProgress
     * entry is removed, then the finish screen is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setAfterSpell(BookBean bookBean) {
        if (bookBean.getGrade() == 0) {
            if (bookBean.isCorrect()) {
                handler.postDelayed(new ExercisesTask(this, 2), 200L);
            }
        } else if (bookBean.getGrade() == 1) {
            ignoreList = bookBean.getPath();
            ignoreWords = ignoreList.split("/");
            // For the path "cat/dog", at most one "cat" entry and one "dog" entry are removed; the
            // inner break stops after the first match.
            for (int i = 0; i < ignoreWords.length; i++) {
                for (int j = 0; j < ignoredProgress.size(); j++) {
                    if (!ignoreWords[i].equals(ignoredProgress.get(j).getWord())) {
                        continue;
                    }
                    ignoredProgress.remove(j);
                    break;
                }
            }
            showFinish();
        } else {
            bookBean.getGrade();
        }
    }

    /**
     * Switches to the finish screen and decides on the reward. showReward is true for learnType 0
     * when progress equals mode (1, 2 or 3), and for learnType 1 when progress is 1. With
     * learnType 0, mode 2 and progress 3 it stays false and task 3 is not started.
     */
    public final void showFinish() {
        titleText.setVisibility(View.GONE);
        planProgress.setVisibility(View.GONE);
        cardPager.setVisibility(View.GONE);
        exercisesPager.setVisibility(View.GONE);
        finishLayout.setVisibility(View.VISIBLE);
        dictationLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.VISIBLE);
        exceptButton.setVisibility(View.GONE);
        settingButton.setVisibility(View.GONE);
        pageText.setVisibility(View.GONE);
        replayIcon.setVisibility(View.GONE);
        doneLayout.setVisibility(View.VISIBLE);

        // The set-aside list appears only when something is left in ignoredProgress. Each call
        // builds a new adapter over the current list.
        if (ignoredProgress.size() > 0) {
            autoIgnoreLayout.setVisibility(View.VISIBLE);
            ignoreAdapter = new IgnoreWordAdapter(this, this, ignoredProgress, 0);
            ignoreListView.setAdapter(ignoreAdapter);
        }

        learnDayCountText.setText(String.valueOf(learnDay));
        if (learnType != 0 || !(mode == 1 && progress == 1 || mode == 2 && progress == 2 || mode == 3 && progress == 3)) {
            if (learnType != 1 || progress != 1) {
                showReward = false;
                return;
            }
        }
        showReward = true;
        new Thread(new ExercisesTask(this, 3)).start();
    }

    /**
     * Caches a word picture as files/wordPicture/<word>.png. The download runs on a new thread
     * only when the file is missing and the image URL is not empty.
     */
    public final void downloadPicture(String wordPicture, String word) {
        File file = new File(this.getFilesDir().getAbsolutePath() + File.separator + "wordPicture/" + word + ".png");
        if (!file.isFile() && !TextUtils.equals(wordPicture, "")) {
            new Thread(new EnqueueTask(wordPicture, file, 0)).start();
        }
    }

    /**
     * On the finish screen the activity closes at once. Otherwise a confirmation dialog decides,
     * through its DispatchHelper callback.
     */
    public final void exit() {
        if (finishLayout.getVisibility() == View.VISIBLE) {
            finish();
            return;
        }

        final DiyAlertDialog exitDialog = new DiyAlertDialog(this, getString(R.string.exit_study), "", 3);
        exitDialog.callback = new DispatchHelper(27, this, exitDialog, false);
        exitDialog.show();
    }

    /**
     * Builds the card list: checkWords and extraWords are joined, split on '/', and entries that
     * exactly match an ignored word are dropped. "a/b" plus "/c" with "b" ignored gives cards a
     * and c.
     */
    public final void loadWords() {
        String[] array = (checkWords + extraWords.toString()).split("/");
        for (int i = 0; i < array.length; i++) {
            boolean isIgnore = false;
            for (int j = 0; j < ignoreWords.length; j++) {
                if (array[i].equals(ignoreWords[j])) {
                    isIgnore = true;
                    break;
                }
            }
            if (!isIgnore) {
                words.add(array[i]);
            }
        }
        // When nothing is left to study, stage 1 advances to 2: the plan's progress text (null
        // treated as empty) gets planProgressBuilder appended, the plan and the book are saved,
        // and the activity hands over to the reward screen and closes.
        if (words.size() == 0) {
            if (progress == 1) {
                progress = 2;
                book.setProgress(2);
                DailyPlan plan = DBManager.getInstance(this).getPlanByName(bookId, learnDay);
                plan.setProgress(AppUtils.newBuilder(plan.getProgress() == null ? "" : plan.getProgress())
                        .append(planProgressBuilder.toString()).toString());
                DBManager.getInstance(this).upDatePlan(bookId, plan);
                bookDao.upData(book);
                Preferences.putBoolean(this, "ANIMATION_SCHOOLMATE", true);
            }

            RewardActivity.start2(this, 2, finishSentenceText.getText().toString(), false, true, learnType);
            finish();
        } else {
            bookRecords = DBManager.getInstance(this).select(bookId);
            // A saved position past the end is clamped: 12 with 10 cards becomes 9.
            if (position >= words.size()) {
                position = words.size() - 1;
            }
            // For learnType 0, the extra words that survive the ignore filter are counted. When
            // none remain, reduceWords is turned off so the practice list is not halved.
            if (learnType == 0) {
                ArrayList<String> wordsList = new ArrayList<>(Arrays.asList(extraWords.toString().split("/")));
                for (int i = 0; i < ignoreWords.length; i++) {
                    for (int j = 0; j < wordsList.size(); j++) {
                        if (wordsList.get(j).equals(ignoreWords[i])) {
                            wordsList.remove(j);
                            break;
                        }
                    }
                }
                if (wordsList.size() == 0) {
                    reduceWords = false;
                }
            }
            // Message 1 goes to the handler's dispatcher, which carries on with the loaded words
            // on the main thread.
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * Builds one exercise per practice word. Flag index 0 enables kind 0, index 1 kind 1, 2 kind
     * 9, 3 kind 10, 4 kind 5, 5 kind 6, 6 kind 2, and 7 kinds 7, 8 and 11. The primary default
     * "11001000" allows 0, 1 and 5; the practice default "11100001" allows 0, 1 and 9, plus 7, 8
     * and 11.
     */
    public final void createExercises() {
        exercises.clear();
        // Each character of the test type string switches one exercise kind on ('1') or off
        if (isPrimary) {
            testType = Preferences.getStringOrDefault(this, "primary_test_type", "11001000");
        } else {
            testType = Preferences.getStringOrDefault(this, "practice_test_type", "11100001");
        }

        for (int i_2 = 0; i_2 < practiceCount; i_2++) {
            WordSExercisesBean bean = new WordSExercisesBean();
            boolean hasPicture = false;
            // The first practice word never gets a picture question, and pictures need at least
            // four entries so the bucket draw in buildExercise has something in each bucket.
            if (i_2 != 0 && wordPicBean.getData().size() >= 4) {
                for (int j_2 = 0; j_2 < wordPicBean.getData().size(); j_2++) {
                    if (!practiceWords.get(i_2).getWord()
                            .equals(((WordPicBean.DataEntity) wordPicBean.getData().get(j_2)).getWord())) {
                        continue;
                    }
                    hasPicture = true;
                    break;
                }
            }
            boolean hasCognate = false;
            // Only the first cognate entry whose title equals the word is checked. Its hint is
            // used when the word contains it; otherwise the first option string the word contains.
            for (int j_2 = 0; j_2 < cognateWords.size(); j_2++) {
                if (!practiceWords.get(i_2).getWord().equals(cognateWords.get(j_2).getTitle())) {
                    continue;
                }
                if (cognateWords.get(j_2).getHint() != null
                        && practiceWords.get(i_2).getWord().contains(cognateWords.get(j_2).getHint())) {
                    bean.setCognate(cognateWords.get(j_2).getHint());
                    hasCognate = true;
                } else if (cognateWords.get(j_2).getOption() != null && cognateWords.get(j_2).getOption().size() > 0) {
                    for (int k = 0; k < cognateWords.get(j_2).getOption().size(); k++) {
                        if (!practiceWords.get(i_2).getWord()
                                .contains((CharSequence) cognateWords.get(j_2).getOption().get(k))) {
                            continue;
                        }
                        bean.setCognate((String) cognateWords.get(j_2).getOption().get(k));
                        hasCognate = true;
                        break;
                    }
                }
                break;
            }
            boolean target;
            // target is true when the language is not "en" and the word has punctuation, contains
            // a space, or is one character long. A true target rules out kinds 7, 8 and 11.
            if (!Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]")
                    .matcher(practiceWords.get(i_2).getWord()).find()
                    && !practiceWords.get(i_2).getWord().contains(" ")
                    && practiceWords.get(i_2).getWord().length() != 1 || language.equals("en")) {
                target = false;
            } else {
                target = true;
            }
            boolean isPhrase = false;
            // A single word longer than one character with a non-empty combination in localWords
            // becomes a phrase candidate; its combination goes into the bean's url for
            // buildExercise.
            if (!practiceWords.get(i_2).getWord().contains(" ") && practiceWords.get(i_2).getWord().length() > 1) {
                for (int j_2 = 0; j_2 < localWords.size(); j_2++) {
                    if (!localWords.get(j_2).getWord().equals(practiceWords.get(i_2).getWord())) {
                        continue;
                    }
                    if (localWords.get(j_2).getCombination() != null && !localWords.get(j_2).getCombination().equals("")) {
                        bean.setUrl(localWords.get(j_2).getCombination());
                        isPhrase = true;
                    }
                    break;
                }
            }

            ArrayList<Integer> types = new ArrayList<>();
            // With audio turned off, only kinds 5, 0, 1, 8 and 9 can be offered. Kinds 6, 7, 2, 10
            // and 11 are left out.
            if (audioForbid) {
                if (hasPicture && (localWords.size() > 4 && testType.charAt(4) == '1')) {
                    types.add(5);
                }
                // Meaning questions need more than four local words. In English they also need a
                // non-empty meaning, since that meaning is the correct option.
                if (localWords.size() > 4 && (!language.equals("en") || !practiceWords.get(i_2).getChinese().equals(""))) {
                    if (testType.charAt(0) == '1') {
                        types.add(0);
                    }
                    if (testType.charAt(1) == '1') {
                        if (language.equals("en")) {
                            if (definitionWords.size() > 4) {
                                types.add(1);
                            }
                        } else {
                            types.add(1);
                        }
                    }
                }
                // Letter choice needs a url without '|', because the whole url becomes the single
                // correct option.
                if (isPhrase && !target && !bean.getUrl().contains("|") && testType.charAt(7) == '1') {
                    types.add(8);
                }
                // Sentence kinds need a word longer than two characters whose example sentence
                // contains it but is not just the word itself.
                if (localWords.size() > 4 && practiceWords.get(i_2).getWord().length() > 2
                        && practiceWords.get(i_2).getLocation() != null
                        && practiceWords.get(i_2).getLocation().contains(practiceWords.get(i_2).getWord())
                        && !practiceWords.get(i_2).getLocation().equals(practiceWords.get(i_2).getWord())
                        && testType.charAt(2) == '1') {
                    types.add(9);
                }
            } else {
                if (hasPicture && localWords.size() > 4) {
                    if (testType.charAt(4) == '1') {
                        types.add(5);
                    }
                    if (testType.charAt(5) == '1') {
                        types.add(6);
                    }
                }
                if (localWords.size() > 4 && (!language.equals("en") || !practiceWords.get(i_2).getChinese().equals(""))) {
                    if (testType.charAt(0) == '1') {
                        types.add(0);
                    }
                    if (language.equals("en")) {
                        if (definitionWords.size() > 4 && testType.charAt(1) == '1') {
                            types.add(1);
                        }
                    } else if (testType.charAt(1) == '1') {
                        types.add(1);
                    }
                }
                if (isPhrase && !target && testType.charAt(7) == '1') {
                    types.add(7);
                }
                if (hasCognate && !target && testType.charAt(7) == '1') {
                    types.add(11);
                }
                if (testType.charAt(6) == '1') {
                    types.add(2);
                }
                if (isPhrase && !target && !bean.getUrl().contains("|") && testType.charAt(7) == '1') {
                    types.add(8);
                }
                if (localWords.size() > 4 && practiceWords.get(i_2).getWord().length() > 2
                        && practiceWords.get(i_2).getLocation() != null
                        && practiceWords.get(i_2).getLocation().contains(practiceWords.get(i_2).getWord())
                        && !practiceWords.get(i_2).getLocation().equals(practiceWords.get(i_2).getWord())) {
                    if (testType.charAt(2) == '1') {
                        types.add(9);
                    }
                    if (testType.charAt(3) == '1') {
                        types.add(10);
                    }
                }
            }
            // When no kind qualifies, kind 2 is the fallback, so every practice word still gets an
            // exercise.
            if (types.size() == 0 && !types.contains(2)) {
                types.add(2);
            }
            // Each qualifying kind is equally likely. The same bean is filled and then appended,
            // so exercises follows the order of practiceWords.
            buildExercise(types.get(new Random().nextInt(types.size())), bean, i_2, isPhrase);
            exercises.add(bean);
        }

        // The first exercise pronounces itself only when the practice intro is not showing, it has
        // audio, its code is neither 11 nor 1, and autoPronounce is on.
        if (intoPracticeLayout.getVisibility() != View.VISIBLE) {
            if (exercises.size() > 0) {
                if (exercises.get(0).getAudio() != null && exercises.get(0).getFunction() != 11) {
                    if (exercises.get(0).getFunction() != 1) {
                        if (autoPronounce) {
                            playAudio(exercises.get(0).getAudio(), "en");
                        }
                    }
                }
            }
        }
    }

    /**
     * Moves the card pager back one page without animation. The position update and audio are left
     * to the pager's change listener. Nothing happens without cards.
     */
    public final void previous() {
        if (!language.equals("bn")) {
            allowPlay = true;
        }
        if (words.size() == 0) {
            return;
        }

        cardAdapter.setState(true);
        cardPager.setCurrentItem(position - 1, false);
    }

    /**
     * On a card that is not the last, it records the word in wordHoldCount and moves the pager
     * forward. On the last card it switches to practice: the intro with the current schoolmate
     * image, then either the finish screen or practice words built from wordList. It does nothing
     * when wordList is empty.
     */
    public final void next() {
        if (!language.equals("bn")) {
            allowPlay = true;
        }
        if (words.size() == 0) {
            return;
        }
        cardAdapter.setState(true);
        if (wordHoldCount != null) {
            // The word is appended only when neither the "/"-prefixed check nor the plain check
            // finds it in wordHoldCount. That keeps one entry per word, which is then written back
            // to the book.
            if (cardWords != null && position < cardWords.length
                    && !RetrofitBuilder.containsPath(new StringBuilder("/"), cardWords[position], "/", wordHoldCount)) {
                if (!RetrofitBuilder.containsPath(new StringBuilder(), cardWords[position], "/", wordHoldCount)) {
                    wordHoldCount = AppUtils.appendAndToString(new StringBuilder().append(wordHoldCount), cardWords[position], "/");
                    book.setWordHoldCount(wordHoldCount);
                }
            }
        }
        if (position != words.size() - 1) {
            cardPager.setCurrentItem(position + 1, false);
            return;
        }
        if (wordPicBean == null || wordList.size() == 0) {
            return;
        }
        intoPracticeLayout.setVisibility(View.VISIBLE);
        String nowSchoolmate = userInfo.getNowSchoolmate();
        // The schoolmate name picks its image. Any other name falls back to the generic
        // correct-answer icon.
        if (nowSchoolmate.equals("Ellie")) {
            Glide.with(this).load(R.drawable.ellie).into(schoolmateImage);
        } else if (nowSchoolmate.equals("Tiramisu")) {
            Glide.with(this).load(R.drawable.tiramisusleep).into(schoolmateImage);
        } else if (nowSchoolmate.equals("Oreo")) {
            Glide.with(this).load(R.drawable.oreotouch).into(schoolmateImage);
        } else if (nowSchoolmate.equals("Pumpkin")) {
            Glide.with(this).load(R.drawable.pumpkineat).into(schoolmateImage);
        } else {
            Glide.with(this).load(R.drawable.ic_exercises_correct).into(schoolmateImage);
        }
        // Without halving and outside learnType 1, the session ends here with the finish screen
        // instead of practice.
        if (!reduceWords && learnType != 1) {
            showFinish();
        } else {
            Random random = new Random();
            if (reduceWords) {
                // Removes half the list, rounded down, at random: 9 words lose 4 and 5 remain.
                int half = wordList.size() / 2;
                for (int i = 0; i < half; i++) {
                    wordList.remove(random.nextInt(wordList.size()));
                }
            }
            for (int i = 0; i < wordList.size(); i++) {
                WordsBean bean = new WordsBean();
                bean.setWord(wordList.get(i).getWord());
                // English meanings come from the first Multi_tran entry whose country code matches
                // the locale and whose text is not empty. A multi-line text joins line one with
                // line two minus "1.", so "n.\n1.apple" becomes "n.apple".
                if (language.equals("en")) {
                    for (int j = 0; j < localWords.size(); j++) {
                        if (!wordList.get(i).getWord().equals(localWords.get(j).getWord())) {
                            continue;
                        }
                        for (int k = 0; localWords.get(j).getMulti_tran() != null && k < localWords.get(j).getMulti_tran().size(); k++) {
                            if (!((Multi_tranEntity) localWords.get(j).getMulti_tran().get(k)).getCountry_code()
                                    .equals(language)
                                    || ((Multi_tranEntity) localWords.get(j).getMulti_tran().get(k)).getTran().equals("")) {
                                continue;
                            }
                            String[] ss = ((Multi_tranEntity) localWords.get(j).getMulti_tran().get(k)).getTran()
                                    .split("\n");
                            if (ss.length > 1) {
                                bean.setChinese(ss[0] + ss[1].replace("1.", ""));
                            }
                            break;
                        }
                        // If no translation was found, the shortest definition line becomes the
                        // meaning. A word with neither keeps a null meaning.
                        if (bean.getChinese() != null || localWords.get(j).getDefinition() == null) {
                            break;
                        }
                        String[] ss = localWords.get(j).getDefinition().split("\n");
                        if (ss.length > 0) {
                            String shortest = ss[0];
                            for (int k = 0; k < ss.length; k++) {
                                if (ss[k].length() < shortest.length()) {
                                    shortest = ss[k];
                                }
                            }
                            bean.setChinese(shortest);
                        }
                        break;
                    }
                } else {
                    bean.setChinese(wordList.get(i).getTran());
                }
                // The phonetic symbol prefers the US form and falls back to the UK form.
                for (int j = 0; j < localWords.size(); j++) {
                    if (!localWords.get(j).getWord().equals(wordList.get(i).getWord())) {
                        continue;
                    }
                    if (localWords.get(j).getUsphone() != null) {
                        bean.setSymbol(localWords.get(j).getUsphone());
                    } else {
                        bean.setSymbol(localWords.get(j).getUkphone());
                    }
                    // The example sentence comes from the translated sentences at tranIndex when
                    // that list exists, otherwise from the plain sentence list. The second line is
                    // chosen only when it is shorter than the first and contains the word.
                    if (localWords.get(j).getSentence_multi_tran() != null
                            && (localWords.get(j).getSentence_multi_tran() != null || !language.equals("zh"))) {
                        String[] ss = ((Multi_tranEntity) localWords.get(j).getSentence_multi_tran().get(tranIndex))
                                .getTran().split("\n");
                        if (ss.length > 0) {
                            if (ss.length > 1) {
                                if (ss[0].length() > ss[1].length() && ss[1].contains(bean.getWord())) {
                                    bean.setLocation(ss[1]);
                                } else {
                                    bean.setLocation(ss[0]);
                                }
                            } else {
                                bean.setLocation(ss[0]);
                            }
                        }
                    } else {
                        List<String> sentence = localWords.get(j).getSentence();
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
                practiceWords.add(bean);
            }
            bottomLayout.setVisibility(View.GONE);
            cardPager.setVisibility(View.GONE);
            planProgress.setVisibility(View.VISIBLE);
            exercisesPager.setVisibility(View.VISIBLE);
            // The exercise count follows the possibly halved wordList, and the page label starts
            // at "1/N" with the progress bar at zero.
            practiceCount = wordList.size();
            position = 0;
            pageText.setText(position + 1 + "/" + practiceCount);
            planProgress.setMax(practiceCount);
            planProgress.setProgress(0);
        }
        // Card items are cleared when switching away from the cards, unless the adapter's host
        // asks to keep them.
        if (!cardAdapter.host.keepItems) {
            cardAdapter.items.clear();
        }
    }
}
