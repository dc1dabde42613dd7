/*
 * Runs a word-learning session. The day's words are shown as cards in a horizontal RecyclerView,
 * normally three consecutive cards per word. nextPage, previousPage and showPage move between the
 * cards and save the position to preferences under the book id. Word audio goes through one shared
 * MediaPlayer, played from a cached mp3 in the app's files directory or streamed from a remote
 * dictionary voice URL while a copy downloads. When the last card is left with wrong words
 * pending, buildExercises and buildExercise turn each remaining word into a randomly typed
 * exercise shown in a ViewPager, and a test-type preference change rebuilds them through
 * reloadWords. Dictation and spelling results arrive over EventBus and end in showFinishPage,
 * which shows either the finish page or a round of earlier words; onCreate registers EventBus, a
 * broadcast receiver and a preference listener, and onDestroy unregisters them and releases the
 * player.
 */
package learn.english.words.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.CycleInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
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
import learn.english.words.billing.PrimeProActivity;
import learn.english.words.database.DailyPlan;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.EnglishWordBook;
import learn.english.words.database.EnglishWordBookDao;
import learn.english.words.database.LocalWordBook;
import learn.english.words.database.LocalWordBookDao;
import learn.english.words.database.UserInfo;
import learn.english.words.database.UserInfoDao;
import learn.english.words.database.Word;
import learn.english.words.database.WordProgress;
import learn.english.words.database.WordProgressDao;
import learn.english.words.service.NotifiService;
import learn.english.words.view.ForbidTouchViewpager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.AnimationStateListener;
import unnamed.AppUtils;
import unnamed.ArrayQueue;
import unnamed.AudioDownloadTask;
import unnamed.BookSaveTask;
import unnamed.BuildFlags;
import unnamed.CenteredLayoutManager;
import unnamed.ColorUtils;
import unnamed.DiyAlertDialog;
import unnamed.EnqueueTask;
import unnamed.DialogWordDetail;
import unnamed.ExerciseController;
import unnamed.Exceptions;
import unnamed.HttpClientFactory;
import unnamed.IgnoreWordAdapter;
import unnamed.ImageTintTransformation;
import unnamed.ReadAloudHolder;
import unnamed.JsonParser;
import unnamed.JsonUtils;
import unnamed.LearnActivityTask;
import unnamed.LearnComponent;
import unnamed.LearnMenuClickListener;
import unnamed.MessageDispatcher;
import unnamed.MultiReceiver;
import unnamed.MultiTypeAdapter;
import unnamed.PageChangeHandler;
import unnamed.ParcelReader;
import unnamed.ParseOptions;
import unnamed.PlaybackCompletionListener;
import unnamed.Preferences;
import unnamed.PreparedListener;
import unnamed.PreparedListener2;
import unnamed.RecordDialog;
import unnamed.RetrofitBuilder;
import unnamed.TouchEventListener;
import unnamed.WordApi;
import unnamed.WordBubbleDialog;
import unnamed.WordExerciseAdapter;
import unnamed.WordExerciseFragment;
import unnamed.WordLoadTask;

public class LearnActivity extends BaseActivity implements View.OnClickListener,
        SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Assigned 0 in the static initializer below rather than at the declaration.
     */
    public static final int INITIAL_STATE;
    /**
     * Value 2 picks the final-stage texts in onCreate and makes the Done button pass true as the
     * final flag to RewardActivity; any other value uses the first-stage texts and false.
     */
    public int studyStage;
    /**
     * Index into each local word's multi_tran and sentence_multi_tran lists, used for distractor
     * meanings and example sentences; every such list that is read must hold an entry at this
     * index.
     */
    public int translationIndex;
    public TextView titleView;
    public TextView nowLearnText;
    /**
     * Room DAOs fetched from DataBaseSingleton in onCreate before the first background task
     * starts.
     */
    public EnglishWordBookDao englishWordBookDao;
    public LinearLayout dictationLayout;
    public UserInfoDao userInfoDao;
    public ImageView checkImage;
    public UserInfo userInfo;
    public WordProgressDao wordProgressDao;
    public ImageView recordImage;
    /**
     * Loaded from WORD_AUDIO_PLAY_AUTO with default true. When set, showPage schedules
     * nextRunnable after every page change and buildExercises may speak the first exercise's
     * audio; startAutoPlay turns it on.
     */
    public boolean autoPlayAudio;
    public ImageView learnMaskedImage;
    /**
     * Book row whose ignore list and hold count this activity edits in memory; the changes are
     * saved by LearnActivityTask runs on separate threads.
     */
    public EnglishWordBook englishWordBook;
    public TextView skipButton;
    public TextView skipButton2;
    public TextView pageText;
    public TextView finishSentence;
    public float lastOffset;
    public RecyclerView recyclerCard;
    /**
     * Loaded from WORD_AUDIO_PLAY_MODE with default false.
     */
    public boolean audioPlayMode;
    /**
     * Rough playback length set by playWordAudio at 160 ms per character, so "apple" gives 800 ms.
     */
    public int estimatedDurationMs;
    /**
     * The card adapter. Its view type at the current card decides whether the last card may be
     * left by autoAdvance and the forward button, and resetReplayIcons is called on it whenever
     * playback is stopped by hand.
     */
    public WordExerciseAdapter autoPlayController;
    /**
     * Zero makes showFinishPage mark the reward as pending and start task 6; the value is also
     * handed to ColorUtils.saveProgress in onDestroy.
     */
    public int defaultMode;
    public ForbidTouchViewpager exercisesPager;
    /**
     * Read from the default shared preferences key learn_word_simple_mode. When set, navigation
     * moves between the third cards of the word groups instead of card by card.
     */
    public boolean simpleMode;
    public ProgressBar progressBar;
    public RecyclerView correctList;
    public RelativeLayout loadingPage;
    public RecyclerView wrongList;
    public RelativeLayout replayBg;
    public DisplayMetrics displayMetrics;
    public RelativeLayout practiceLayout;
    public TextView correctNum;
    public RelativeLayout recordBg;
    public TextView wrongNum;
    public WordBubbleDialog touchHelper;
    public RelativeLayout sizeBox;
    public TextView correctText;
    /**
     * Touch-down coordinates recorded in dispatchTouchEvent and compared with the ACTION_UP
     * position for the swipe-back gesture.
     */
    public float touchDownX;
    public float touchDownY;
    /** Screen height cached by BubbleClickSpan for placing word bubbles; 0 until first read. */
    public int pendingCount;
    public RelativeLayout learnMaskedLayout;
    /**
     * The single player for all word audio. playWordAudio and playPronunciation stop and reset it
     * before each new source, and onDestroy releases it.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Registered for "add_wrong_word" broadcasts in onCreate and unregistered in onDestroy.
     */
    public MultiReceiver wordReceiver;
    public TextView finishLearnCountText;
    public TextView learnDayCount;
    public int bonusPoints;
    public ImageView replayImage;
    public ImageView lastButton;
    /**
     * Loaded from PRONUNCIATION_TYPE with default 0 and placed in the type parameter of every
     * playPronunciation request.
     */
    public int pronunciationType;
    public LearnComponent learnComponent;
    public ImageView nextButton;
    public ImageView settingButton;
    public ImageView autoplayButton;
    public ImageView schoolmateImage;
    /**
     * Today's plan; nextPage looks up the current word in its "/"-separated word list to find the
     * word's id.
     */
    public DailyPlan dailyPlan;
    public SharedPreferences sharedPreferences;
    /**
     * Parsed local word records that serve as the pool for distractors, combinations, phonetics
     * and example sentences; wordLocalListItems refers to this same list object.
     */
    public final ArrayList<WordLocalBean> wordLocalList = new ArrayList<>();
    public LocalWordBookDao localWordBookDao;
    /**
     * Words from the path received in setAfterSpell, split on "/"; showFinishPage leaves them out
     * of the next round of earlier words.
     */
    public String[] ignoredWords;
    public LinearLayout bottomLayout;
    public TextView rightTipView;
    public TextView wrongTipView;
    public TextView answerView;
    public TextView continueView;
    public TextView optionTipView;
    public TextView detailButton;
    public LinearLayout topLayout;
    public LinearLayout finishLayout;
    public LinearLayout autoIgnoreLayout;
    public int dayCount;
    public int dailyCount;
    public LinearLayout doneLayout;
    /**
     * The saved page string split on "-". Element 0 is the card index; elements 1 to 3 are written
     * back unchanged by showPage, which joins exactly four elements.
     */
    public String[] pageParts;
    public ConstraintLayout controllerLayout;
    public IgnoreWordAdapter ignoreAdapter;
    public RecyclerView ignoreList;
    public List reviewList;
    /**
     * "/"-joined ids of words already counted toward the book's hold count; nextPage appends to it
     * and copies it into the book.
     */
    public String holdPath;
    public String[] wordArray;
    /**
     * Book identifier, used as the prefix of the page, reviewpage and daily clock preference keys
     * and passed to the exercise fragments and TestTypeActivity.
     */
    public String bookId;
    /**
     * Pager adapter created on the first reloadWords call and afterwards only given new fragments.
     */
    public ExerciseController exerciseAdapter;
    /**
     * Language code of the device locale. "en" takes meanings from multi_tran entries and
     * definitions, other codes take them from the word list's own translations, and "bn" keeps
     * pendingAudio from being re-armed on page changes.
     */
    public String language;
    public String learnInfo;
    /**
     * Same list object as wordLocalList, so additions through either name are seen by both.
     */
    public final ArrayList wordLocalListItems = wordLocalList;
    /**
     * Index of the current card, of the current earlier word while isReviewing is set, or of the
     * current exercise once reloadWords resets it to 0.
     */
    public int currentPosition = 0;
    /**
     * Words the user skipped. buildExercises gives them no exercise, nextPage and reloadWords drop
     * them, and showPage discounts their cards when saving the position.
     */
    public final ArrayList knownWords = new ArrayList<>();
    /**
     * Picture data for the day's words; a picture exercise needs at least four entries here and
     * one entry whose word matches.
     */
    public final WordPicBean wordPicBean = new WordPicBean();
    /**
     * Exercises made by buildExercises, one for each word of currentWords that is not in
     * knownWords, in that order.
     */
    public final ArrayList exerciseBeans = new ArrayList<>();
    public boolean hasNewPoints = false;
    /**
     * From AUDIO_EXERCISES_FORBID. When set, buildExercises chooses only among type codes 5, 0, 1,
     * 8 and 9, with spelling (2) as the fallback when none qualifies.
     */
    public boolean audioExercisesForbidden = false;
    /**
     * "/"-joined ignore list last received from getDictation or setAfterSpell.
     */
    public String ignoreListString = "";
    /**
     * From the isMastered extra passed by startLearn.
     */
    public boolean isMastered = false;
    /**
     * Skipped words, newest first, as parsed WordLocalBean objects.
     */
    public final ArrayList recentWords = new ArrayList<>();
    /** Card positions counted for the page text; message 1 appends learnWordNames to it. */
    public final ArrayList<String> displayWords = new ArrayList<>();
    /**
     * Runs messages through MessageDispatcher with this activity; showPage also posts nextRunnable
     * on it.
     */
    public final Handler handler = new Handler(new MessageDispatcher(this, 6));
    /**
     * Set to true each time startAutoPlay or the replay button starts playback.
     */
    public boolean isFirstPlay = true;
    public int repeatCount = 0;
    public boolean isInitialized = false;
    /**
     * One-shot gate for autoAdvance: the translation is spoken only while this is true, and
     * autoAdvance clears it first. Page moves and startAutoPlay set it again, except in the "bn"
     * locale.
     */
    public boolean pendingAudio = true;
    /**
     * Set when the replay button starts playback.
     */
    public boolean isReplaying = false;
    public boolean isSpeaking = false;
    /**
     * Words for the earlier-word round joined with "/"; showFinishPage splits it when it switches
     * to that round.
     */
    public final StringBuilder reviewWordsBuilder = new StringBuilder();
    public final int[] reviewIntervals = {1, 2, 4, 7, 15, 30, 90, 180};
    public final StringBuilder wordListBuilder = new StringBuilder();
    public List localWords = new ArrayList<>();
    /**
     * Indices into localWords of the daily plans that showFinishPage scans for the plan containing
     * the first word of the new round.
     */
    public final ArrayList plannedIndices = new ArrayList<>();
    /**
     * When true, the next showFinishPage call starts the earlier-word round instead of showing the
     * finish page. That call clears the flag, so the following call shows the finish page.
     */
    public boolean reviewMode = false;
    /**
     * Words starred with the learn_masked button in this session; a second press on the same word
     * unstars it.
     */
    public final ArrayList bookedWords = new ArrayList<>();
    /**
     * One word string per card, in card order; outside the earlier-word round the page text
     * divides positions by 3. wordSegments is the same list object.
     */
    public final ArrayList learnWordNames = new ArrayList<>();
    public final ArrayList wordSegments = learnWordNames;
    public boolean isTouching = true;
    public List<Word> pendingWords = new ArrayList<>();
    /**
     * Two-letter distractor pool for combination exercises whose combination is two characters
     * long.
     */
    public final String[] vowelPairsList = {"ea", "ee", "ie", "ei", "ey", "re", "ey", "ay", "ui", "er", "ir", "ur", "or", "ar",
            "ou", "aw", "al", "au", "ow", "ui", "eo", "oe", "ew", "oo", "ai", "ue", "uy", "oi", "oy", "oa"};
    /**
     * Distractor pool for combinations of one character.
     */
    public final String[] vowelList = {"a", "e", "i", "o", "u"};
    /**
     * Distractor pool for combinations of three or more characters.
     */
    public final String[] wordEndings = {"ion", "ear", "ure", "oor", "ore", "oar", "ing", "ung", "ong", "ang", "oul", "our",
            "igh", "eye", "eer", "ier", "air", "ere", "are", "eir"};
    /**
     * English-locale pool for meaning-choice distractors. Meaning choice is offered there only
     * when this list holds more than four words, which keeps each of the four quarters it is
     * sampled from non-empty.
     */
    public final ArrayList multiTranWords = new ArrayList<>();
    /**
     * Stored exercises looked up by a title equal to the word; their hint, options and url supply
     * cognate exercises.
     */
    public final ArrayList exerciseList = new ArrayList<>();
    /**
     * WordsBean entries the exercises are built from, indexed by the position passed to
     * buildExercise; nextPage and reloadWords rebuild it from wrongWordsList.
     */
    public final ArrayList currentWords = new ArrayList<>();
    /**
     * Eight '0'/'1' characters that enable exercise types by position: 0 word choice, 1 meaning
     * choice, 2 sentence, 3 type code 10, 4 picture, 5 type code 6, 6 spelling, and 7 combination
     * and cognate.
     */
    public String testTypeFlags = "";
    /**
     * Selects the primary_test_type preference instead of practice_test_type, and makes a skip
     * move two cards instead of three.
     */
    public boolean isPrimary = false;
    public boolean isPractice = false;
    /**
     * Set during the earlier-word round. The page text then counts single cards, the position is
     * saved as an int, and half the wrong words are dropped before practice.
     */
    public boolean isReviewing = false;
    /**
     * Set once the practice exercises are shown; from then on the setting button opens
     * TestTypeActivity instead of the card menu.
     */
    public boolean exercisesReady = false;
    /**
     * Words to practise, as WordListBean.DataEntity. Practice starts only when this list is
     * non-empty, and reloadWords empties it after use.
     */
    public final ArrayList wrongWordsList = new ArrayList<>();
    /**
     * Whether the stop_autoplay button pauses playback (true) or starts auto play (false).
     */
    public boolean autoPlaying = false;
    public final ArrayList localWordList = new ArrayList<>();
    /**
     * Posted 500 ms after each page change while audio plays automatically. showPage removes the
     * previous post first, so quick paging leaves at most one pending.
     */
    public final LearnActivityTask nextRunnable = new LearnActivityTask(this, 4);
    public boolean touchAnimationDone = false;
    /**
     * Number of words left to practise; it also sets the progress bar maximum.
     */
    public int totalWords = 0;
    /**
     * Candidates listed in the auto-ignore section of the finish page; setAfterSpell removes those
     * the user ignored.
     */
    public final ArrayList wordProgressList = new ArrayList<>();
    /**
     * Set by showFinishPage when defaultMode is 0; Done then starts task 1 and opens
     * RewardActivity before finishing.
     */
    public boolean rewardPending = false;
    public final HashMap wordMap = new HashMap<>();
    public final ArrayList isLoadingWords = new ArrayList<>();
    /** Set when the current answer was spoken; the answer animation then moves on or shows the detail. */
    /** Card order of a learning round: the read-aloud card comes first (see WordExerciseAdapter). */
    public boolean isLearning;
    /** Set once a meaning-choice card has been bound. */
    public boolean optionStepShown;
    /** Speech rate of the read-aloud card. */
    public float speechRate = 1.0F;
    /** Whether the read-aloud guide animation is playing. */
    public boolean isGuidePlaying;
    public boolean hasSpoken;
    /** The answer animation moves on by two pages instead of one. */
    public boolean advanceTwice;
    /** The word detail dialog shown after a wrong spoken answer. */
    public DialogWordDetail eventHandler;
    public int readCount = 0;
    /**
     * Every dispatched touch event is passed to each non-null listener here before the activity
     * handles it.
     */
    public final ArrayList touchListeners = new ArrayList<>(10);
    public boolean hasStarted = false;

    static {
        INITIAL_STATE = 0;
    }

    /**
     * Starts the activity with the extras learnInfo, id and isMastered, which onCreate reads back
     * under the same keys.
     */
    public static void startLearn(Context context, String content, String url, boolean isFinished) {
        Intent intent = new Intent(context, LearnActivity.class);
        intent.putExtra("learnInfo", content);
        intent.putExtra("id", url);
        intent.putExtra("isMastered", isFinished);
        context.startActivity(intent);
    }

    public static String getLanguage(LearnActivity activity) {
        return activity.language;
    }

    /**
     * Requests extra data for a word in the device language; the response goes to ArrayQueue mode
     * 13 together with the word.
     */
    public static void fetchWordExtra(LearnActivity activity, String word) {
        String language = activity.language;
        // "zh" is sent as "zh-CN"; every other code is sent unchanged.
        String requestLanguage = TextUtils.equals(language, "zh") ? "zh-CN" : language;
        ((WordApi) AppUtils.createService(RetrofitBuilder.baseUrl("https://res.wordservice.example/wordapp/")
                .client(HttpClientFactory.create(activity))
                .addConverterFactory(GsonConverterFactory.create()), WordApi.class))
                .getWordExpand("v1/word-extra", word, requestLanguage)
                .enqueue(new ArrayQueue(13, activity, word, false));
    }

    /**
     * Plays a word with the fixed request type 1 and English, not with the pronunciationType that
     * playPronunciation uses.
     */
    public static void playWordAudio(LearnActivity activity, String word) {
        activity.estimatedDurationMs = word.length() * 160;
        String req = RetrofitBuilder.concat3("http://dict.youdao.com/dictvoice?type=1&audio=", word, "&le=en");
        // Use the cached file when present, otherwise stream and download it in the background
        File file = new File(activity.getFilesDir().getAbsolutePath() + File.separator + "music/" + word + ".mp3");
        if (!file.isFile()) {
            // The download runs on its own thread while the same URL is streamed now, so a later
            // request for the word can find the file.
            new AudioDownloadTask(1, req, file.getAbsolutePath()).start();
        } else {
            req = file.getAbsolutePath();
        }
        try {
            // Stopping and resetting first puts the player in the idle state that setDataSource
            // requires. prepareAsync returns at once, and PreparedListener mode 1 receives the
            // prepared callback.
            if (activity.mediaPlayer.isPlaying()) {
                activity.mediaPlayer.stop();
            }
            activity.mediaPlayer.reset();
            activity.mediaPlayer.setDataSource(req);
            activity.mediaPlayer.prepareAsync();
            activity.mediaPlayer.setOnPreparedListener(new PreparedListener(activity, 1));
        } catch (IOException e) {
            e.printStackTrace();
            // When setDataSource fails, the cached file, if there is one, is deleted so the next
            // call streams and downloads the word again.
            if (file.isFile()) {
                file.delete();
            }
        } catch (IllegalStateException e2) {
            // Thrown when the player refuses a call in its current state; the error is only logged
            // and nothing plays.
            e2.printStackTrace();
        }
    }

    // Speaks the current word's translation once, then moves on to the next page
    public static void autoAdvance(LearnActivity activity) {
        // localWordList holds one LocalWordBook row per card position; the row at currentPosition
        // supplies the translation.
        ArrayList list = activity.localWordList;
        ArrayList words = activity.wordSegments;
        // The spoken text is the first line of the row's tran. When that line has a part-of-speech
        // prefix such as "adj. quick", only the text after the first dot (" quick") is spoken, in
        // the device language.
        if (activity.pendingAudio) {
            activity.pendingAudio = false;
            int position = activity.currentPosition;
            int size = list.size();
            int current = activity.currentPosition;
            if (position < size) {
                String s = ((LocalWordBook) list.get(current)).getTran().split("\n")[0];
                // An empty first line speaks nothing and moves on under the last-card rule.
                if (s.equals("")) {
                    // The page advances unless this is the last card and the adapter's view type
                    // there is 2; on that last card nothing happens.
                    if (activity.currentPosition != words.size() - 1
                            || WordExerciseAdapter.getViewTypeOf(activity.autoPlayController) != 2) {
                        activity.nextPage();
                        return;
                    }
                } else {
                    if (!s.contains(".")) {
                        String language = activity.language;
                        activity.playPronunciation(activity.currentPosition, s, language);
                        return;
                    }
                    String[] ss = s.split("\\.");
                    // A first line such as "n." splits into a single part, so neither branch
                    // speaks and the page does not advance either.
                    if (ss.length > 1) {
                        String s2 = ss[1];
                        String language = activity.language;
                        activity.playPronunciation(activity.currentPosition, s2, language);
                        return;
                    }
                }
            } else if (current != words.size() - 1
                    || WordExerciseAdapter.getViewTypeOf(activity.autoPlayController) != 2) {
                // Positions beyond localWordList have no row to speak and only advance under the
                // same last-card rule.
                activity.nextPage();
                return;
            }
        } else if (activity.currentPosition != words.size() - 1
                || WordExerciseAdapter.getViewTypeOf(activity.autoPlayController) != 2) {
            // Once pendingAudio has been cleared, a further call moves on without speaking.
            activity.nextPage();
            return;
        }
    }

    // Grants bonus points when the learned count reaches the next milestone
    public static int checkMilestone(LearnActivity activity, int milestoneIndex, int count) {
        // Thresholds by index are 50, 100, 200, 300, 400, 500, 1000, 1500 and 2000 learned words.
        // Reaching the threshold for the given index adds 50 bonus points, sets hasNewPoints and
        // returns the next index; otherwise the index comes back unchanged. Only one milestone
        // passes per call: index 0 with count 250 returns 1, and a second call with 1 returns 2.
        // Index 9 and above never change.
        switch (milestoneIndex) {
            case 0:
                if (count >= 50) {
                    // Case 0 increments in place and reaches the final return instead of returning
                    // early; the result is still index + 1.
                    milestoneIndex++;
                    activity.bonusPoints += 50;
                    activity.hasNewPoints = true;
                }
                break;
            case 1:
                if (count >= 100) {
                    activity.bonusPoints += 50;
                    activity.hasNewPoints = true;
                    return milestoneIndex + 1;
                }
                break;
            case 2:
                if (count >= 200) {
                    activity.bonusPoints += 50;
                    activity.hasNewPoints = true;
                    return milestoneIndex + 1;
                }
                break;
            case 3:
                if (count >= 300) {
                    activity.bonusPoints += 50;
                    activity.hasNewPoints = true;
                    return milestoneIndex + 1;
                }
                break;
            case 4:
                if (count >= 400) {
                    activity.bonusPoints += 50;
                    activity.hasNewPoints = true;
                    return milestoneIndex + 1;
                }
                break;
            case 5:
                if (count >= 500) {
                    activity.bonusPoints += 50;
                    activity.hasNewPoints = true;
                    return milestoneIndex + 1;
                }
                break;
            case 6:
                if (count >= 1000) {
                    activity.bonusPoints += 50;
                    activity.hasNewPoints = true;
                    return milestoneIndex + 1;
                }
                break;
            case 7:
                if (count >= 1500) {
                    activity.bonusPoints += 50;
                    activity.hasNewPoints = true;
                    return milestoneIndex + 1;
                }
                break;
            case 8:
                if (count >= 2000) {
                    activity.bonusPoints += 50;
                    activity.hasNewPoints = true;
                    return milestoneIndex + 1;
                }
                break;
            default:
                break;
        }
        return milestoneIndex;
    }

    /**
     * PlaybackParams need API 23. On older devices, or after destroy, the call does nothing; any
     * exception from the player, such as one for an invalid state, is logged and the speed stays
     * as it was.
     */
    public static void setPlaybackSpeed(LearnActivity activity, float speed) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !activity.isDestroyed()) {
            try {
                PlaybackParams params = activity.mediaPlayer.getPlaybackParams();
                params.setSpeed(speed);
                activity.mediaPlayer.setPlaybackParams(params);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
    }

    /**
     * On the finish page the activity closes at once. Otherwise, unless the activity is already
     * finishing, a confirmation dialog is shown with ArrayQueue mode 14, which holds the dialog,
     * as its callback.
     */
    public final void confirmExit() {
        if (finishLayout.getVisibility() == View.VISIBLE) {
            finish();
            return;
        }
        if (!isFinishing()) {
            DiyAlertDialog dialog = new DiyAlertDialog(this, getString(R.string.exit_study), "", 3);
            dialog.callback = new ArrayQueue(14, this, dialog, false);
            dialog.show();
        }
    }

    // Builds one exercise per word, picking a random type among those allowed by the test type flags
    public final void buildExercises() {
        // These boxed values are the type codes handed to buildExercise. It maps type 0→function
        // 1, 1→3, 2→6, 3→7, 4→8, 5→5, 6→4, 7→9, 8→10, 9→11, 10→12 and 11→13; codes 6, 7, 10 and 11
        // are added as literals below.
        Integer sentenceType = 9;
        Integer combinationType = 8;
        Integer pictureType = 5;
        Integer spellingType = 2;
        Integer meaningType = 1;
        ArrayList list = exerciseBeans;
        list.clear();
        int i = 0;
        Integer wordType = 0;
        // Defaults: primary "11001000" enables word choice, meaning choice and picture; practice
        // "11100001" enables word choice, meaning choice, sentence and combination/cognate.
        if (isPrimary) {
            testTypeFlags = Preferences.getStringOrDefault(this, "primary_test_type", "11001000");
        } else {
            testTypeFlags = Preferences.getStringOrDefault(this, "practice_test_type", "11100001");
        }
        int i1 = 0;
        while (true) {
            ArrayList list1 = currentWords;
            if (i1 >= list1.size()) {
                break;
            }
            String word = ((WordsBean) list1.get(i1)).getWord();
            Boolean b = Boolean.FALSE;
            ArrayList known = this.knownWords;
            int size = known.size();
            // i is reset to 0 after every word at the end of the outer loop, so each word is
            // compared with all of knownWords.
            while (i < size) {
                Object o = known.get(i);
                i++;
                if (Objects.equals((String) o, word)) {
                    b = Boolean.TRUE;
                    break;
                }
            }
            // Known words get no exercise, so exerciseBeans can be shorter than currentWords; the
            // index i1 passed to buildExercise still refers to currentWords.
            if (!b) {
                WordSExercisesBean bean = new WordSExercisesBean();
                int hasPicture;
                findPicture: {
                    // The first word never gets a picture exercise; later words need at least four
                    // picture entries and one entry with the same word.
                    if (i1 != 0) {
                        WordPicBean picBean = this.wordPicBean;
                        if (picBean.getData() != null && picBean.getData().size() >= 4) {
                            for (int j = 0; j < picBean.getData().size(); j++) {
                                if (((WordsBean) list1.get(i1)).getWord()
                                        .equals(((WordPicBean.DataEntity) picBean.getData().get(j)).getWord())) {
                                    hasPicture = 1;
                                    break findPicture;
                                }
                            }
                        }
                    }
                    hasPicture = 0;
                }
                int isSymbolWord;
                // isSymbolWord is 0 in the English locale, or when the word has none of the listed
                // punctuation marks, no space and more than one character. Otherwise it is 1, and
                // the combination and cognate types are left out.
                if (!Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]")
                        .matcher(((WordsBean) list1.get(i1)).getWord()).find()
                        && !((WordsBean) list1.get(i1)).getWord().contains(" ")
                        && ((WordsBean) list1.get(i1)).getWord().length() != 1 || language.equals("en")) {
                    isSymbolWord = 0;
                } else {
                    isSymbolWord = 1;
                }
                boolean contains = ((WordsBean) list1.get(i1)).getWord().contains(" ");
                ArrayList localBeans = this.wordLocalListItems;
                boolean hasCombination;
                findCombination: {
                    // Only the first local record with the same word is checked: a non-empty
                    // combination becomes the bean's url, and anything else means no combination.
                    if (!contains && ((WordsBean) list1.get(i1)).getWord().length() > 1) {
                        for (int j = 0; j < localBeans.size(); j++) {
                            if (((WordLocalBean) localBeans.get(j)).getWord().equals(((WordsBean) list1.get(i1)).getWord())) {
                                if (((WordLocalBean) localBeans.get(j)).getCombination() != null
                                        && !((WordLocalBean) localBeans.get(j)).getCombination().equals("")) {
                                    bean.setUrl(((WordLocalBean) localBeans.get(j)).getCombination());
                                    hasCombination = true;
                                    break findCombination;
                                }
                                break;
                            }
                        }
                    }
                    hasCombination = false;
                }
                int index = 0;
                int hasCognate;
                // Only the first stored exercise titled with this word is examined. Its hint
                // becomes the cognate if the word contains it; otherwise the first option the word
                // contains does; otherwise there is no cognate.
                findCognate: while (true) {
                    ArrayList list2 = exerciseList;
                    if (index < list2.size()) {
                        if (!((WordsBean) list1.get(i1)).getWord()
                                .equals(((WordSExercisesBean) list2.get(index)).getTitle())) {
                            index++;
                            continue;
                        }
                        if (((WordSExercisesBean) list2.get(index)).getHint() != null && ((WordsBean) list1.get(i1))
                                .getWord().contains(((WordSExercisesBean) list2.get(index)).getHint())) {
                            bean.setCognate(((WordSExercisesBean) list2.get(index)).getHint());
                            hasCognate = 1;
                            break;
                        }
                        if (((WordSExercisesBean) list2.get(index)).getOption() != null
                                && ((WordSExercisesBean) list2.get(index)).getOption().size() > 0) {
                            for (int j = 0; j < ((WordSExercisesBean) list2.get(index)).getOption().size(); j++) {
                                if (((WordsBean) list1.get(i1)).getWord()
                                        .contains((CharSequence) ((WordSExercisesBean) list2.get(index)).getOption()
                                        .get(j))) {
                                    bean.setCognate((String) ((WordSExercisesBean) list2.get(index)).getOption().get(j));
                                    hasCognate = 1;
                                    break findCognate;
                                }
                            }
                            hasCognate = 0;
                            break;
                        }
                    }
                    hasCognate = 0;
                    break;
                }
                ArrayList list2 = new ArrayList<>();
                boolean forbidden = audioExercisesForbidden;
                ArrayList list3 = multiTranWords;
                // With audio exercises forbidden, the candidates are picture (5), word choice (0),
                // meaning choice (1), combination (8) and sentence (9).
                if (forbidden) {
                    // Picture and choice types need more than four local records, so each quarter
                    // of the pool that buildExercise samples from holds at least one entry.
                    if (hasPicture != 0 && localBeans.size() > 4 && testTypeFlags.charAt(4) == '1') {
                        list2.add(pictureType);
                    }
                    // In the English locale, word and meaning choice also need a non-empty
                    // meaning; in other locales they do not.
                    if (localBeans.size() > 4 && (!language.equals("en") || !((WordsBean) list1.get(i1)).getChinese().equals(""))) {
                        if (testTypeFlags.charAt(0) == '1') {
                            list2.add(wordType);
                        }
                        if (language.equals("en")) {
                            if (list3.size() > 4 && testTypeFlags.charAt(1) == '1') {
                                list2.add(meaningType);
                            }
                        } else if (testTypeFlags.charAt(1) == '1') {
                            list2.add(meaningType);
                        }
                    }
                    // A combination that contains "|" excludes type 8.
                    if (hasCombination && isSymbolWord == 0 && !bean.getUrl().contains("|") && testTypeFlags.charAt(7) == '1') {
                        list2.add(combinationType);
                    }
                    if (localBeans.size() > 4 && ((WordsBean) list1.get(i1)).getWord().length() > 2
                            && ((WordsBean) list1.get(i1)).getLocation() != null
                            && ((WordsBean) list1.get(i1)).getLocation().contains(((WordsBean) list1.get(i1)).getWord())
                            && !((WordsBean) list1.get(i1)).getLocation().equals(((WordsBean) list1.get(i1)).getWord())
                            && testTypeFlags.charAt(2) == '1') {
                        list2.add(sentenceType);
                    }
                } else {
                    // Without the restriction, code 6 (flag 5), codes 7 and 11 (flag 7), spelling
                    // (flag 6) and code 10 (flag 3) can join the candidates as well.
                    if (hasPicture != 0 && localBeans.size() > 4) {
                        if (testTypeFlags.charAt(4) == '1') {
                            list2.add(pictureType);
                        }
                        if (testTypeFlags.charAt(5) == '1') {
                            list2.add(Integer.valueOf(6));
                        }
                    }
                    if (localBeans.size() > 4 && (!language.equals("en") || !((WordsBean) list1.get(i1)).getChinese().equals(""))) {
                        if (testTypeFlags.charAt(0) == '1') {
                            list2.add(wordType);
                        }
                        if (language.equals("en")) {
                            if (list3.size() > 4 && testTypeFlags.charAt(1) == '1') {
                                list2.add(meaningType);
                            }
                        } else if (testTypeFlags.charAt(1) == '1') {
                            list2.add(meaningType);
                        }
                    }
                    if (hasCombination && isSymbolWord == 0 && testTypeFlags.charAt(7) == '1') {
                        list2.add(Integer.valueOf(7));
                    }
                    // The cognate type 11 shares flag 7 with the combination types and needs a
                    // cognate found above.
                    if (hasCognate != 0 && isSymbolWord == 0 && testTypeFlags.charAt(7) == '1') {
                        list2.add(Integer.valueOf(11));
                    }
                    if (testTypeFlags.charAt(6) == '1') {
                        list2.add(spellingType);
                    }
                    if (hasCombination && isSymbolWord == 0 && !bean.getUrl().contains("|") && testTypeFlags.charAt(7) == '1') {
                        list2.add(combinationType);
                    }
                    if (localBeans.size() > 4 && ((WordsBean) list1.get(i1)).getWord().length() > 2
                            && ((WordsBean) list1.get(i1)).getLocation() != null
                            && ((WordsBean) list1.get(i1)).getLocation().contains(((WordsBean) list1.get(i1)).getWord())
                            && !((WordsBean) list1.get(i1)).getLocation().equals(((WordsBean) list1.get(i1)).getWord())) {
                        if (testTypeFlags.charAt(2) == '1') {
                            list2.add(sentenceType);
                        }
                        if (testTypeFlags.charAt(3) == '1') {
                            list2.add(Integer.valueOf(10));
                        }
                    }
                }
                // Fall back to spelling when no other type is available
                if (list2.size() == 0 && !list2.contains(spellingType)) {
                    list2.add(spellingType);
                }
                // One candidate is picked uniformly at random; with candidates [5, 0, 1] each has
                // a one-in-three chance.
                buildExercise((Integer) list2.get(new Random().nextInt(list2.size())), bean, i1, hasCombination);
                list.add(bean);
            }
            i1++;
            i = 0;
        }
        // The first exercise's audio plays at once only when auto play is on, the practice intro
        // layout is hidden, the audio is set and the exercise's function is neither 11 nor 1.
        if (practiceLayout.getVisibility() != View.VISIBLE && list.size() > 0 && ((WordSExercisesBean) list.get(0)).getAudio() != null
                && ((WordSExercisesBean) list.get(0)).getFunction() != 11
                && ((WordSExercisesBean) list.get(0)).getFunction() != 1 && autoPlayAudio) {
            playPronunciation(0, ((WordSExercisesBean) list.get(0)).getAudio(), "en");
        }
    }

    public final void setKeepScreenOn(boolean keep) {
        Window window = getWindow();
        if (keep) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            return;
        }
        window.clearFlags(128);
    }

    public final void showPage(int position) {
        if (position >= 0) {
            ArrayList words = this.wordSegments;
            if (position < words.size()) {
                // Entering a page resets the touch-animation flag and sets isTouching.
                touchAnimationDone = false;
                this.currentPosition = position;
                isTouching = true;
                // Audio, page text and the saved position are handled only when the loading page
                // is gone and the cards are shown; the progress bar is updated either way.
                if (position < words.size() && loadingPage.getVisibility() == View.GONE
                        && recyclerCard.getVisibility() == View.VISIBLE) {
                    if (autoPlayAudio) {
                        Handler handler = this.handler;
                        LearnActivityTask task = nextRunnable;
                        handler.removeCallbacks(task);
                        handler.postDelayed(task, 500L);
                    } else if (mediaPlayer.isPlaying()) {
                        // Without auto play, audio still playing from the previous card is stopped
                        // and the replay icon reset.
                        mediaPlayer.stop();
                        replayImage.setBackgroundResource(R.drawable.ic_replay_black);
                    }
                    boolean reviewing = isReviewing;
                    TextView view = pageText;
                    int current = this.currentPosition;
                    if (reviewing) {
                        // In the earlier-word round the text counts single cards, e.g. position 4
                        // of 12 shows "5/12", and the index is stored as an int under bookId +
                        // "reviewpage".
                        view.setText(current + 1 + "/" + words.size());
                        Preferences.putInt(this, AppUtils.appendAndToString(new StringBuilder(), bookId, "reviewpage"),
                                this.currentPosition);
                    } else {
                        // Otherwise one page is one group of three cards: position 7 of 30 cards
                        // shows "3/10".
                        view.setText(current / 3 + 1 + "/" + words.size() / 3);
                        // The saved index is the one the day's list has when it is rebuilt
                        // without the words ignored here: three cards fewer for each before it.
                        int saved = this.currentPosition;
                        // Example: a known word first appearing at card 3, with the current card
                        // at 7, gives a saved value of 4.
                        for (Object known : knownWords) {
                            int first = words.indexOf(known);
                            if (first >= 0 && first < this.currentPosition) {
                                saved -= 3;
                            }
                        }
                        pageParts[0] = String.valueOf(saved);
                        // Saved as "card-a-b-c"; the three trailing elements come from the string
                        // loaded in onCreate.
                        Preferences.putString(this, AppUtils.appendAndToString(new StringBuilder(), bookId, "page"),
                                pageParts[0] + "-" + pageParts[1] + "-" + pageParts[2] + "-" + pageParts[3]);
                    }
                }
                boolean reviewing = isReviewing;
                ProgressBar bar = progressBar;
                int current = this.currentPosition;
                if (reviewing) {
                    bar.setProgress(current);
                    return;
                }
                // Outside the earlier-word round the progress counts groups of three cards.
                bar.setProgress(current / 3);
            }
        }
    }

    public final void previousPage() {
        // Re-arms pendingAudio so the next autoAdvance speaks again, except in the "bn" locale.
        if (!language.equals("bn")) {
            pendingAudio = true;
        }
        if (simpleMode) {
            // Simple mode steps back one group to the same slot, e.g. 5 → 2; showPage ignores a
            // negative target.
            int i = this.currentPosition - 3;
            recyclerCard.smoothScrollToPosition(i);
            showPage(i);
            return;
        }
        skipButton2.setVisibility(View.GONE);
        int position = this.currentPosition;
        // From a group's third card (index % 3 == 2) it jumps to the previous group's third card,
        // e.g. 5 → 2; from a first or second card it moves back one.
        if (position % 3 == 2) {
            RecyclerView view = recyclerCard;
            position -= 3;
            view.smoothScrollToPosition(position);
            showPage(this.currentPosition - 3);
            return;
        }
        // Going from a group's second card to its first shows the second skip button, matching
        // what nextPage does when it enters a group's first card.
        if (position % 3 == 1) {
            skipButton2.setVisibility(View.VISIBLE);
        }
        recyclerCard.smoothScrollToPosition(this.currentPosition - 1);
        showPage(this.currentPosition - 1);
    }

    /** Moves on to the next page (same as nextPage). */
    public final void advance() {
        nextPage();
    }

    public final void nextPage() {
        if (!language.equals("bn")) {
            pendingAudio = true;
        }
        // holdPath gets the id of the current card's word appended once per word ("id/"): wordArray
        // holds the day's ids in the order of its words. The result is copied into the book's hold count.
        String path = this.holdPath;
        // Finds the current card's word in the daily plan's "/"-separated word list; -1 when the
        // position is past the card list.
        int index = this.currentPosition < wordSegments.size() ? Arrays.asList(dailyPlan.getWords().split("/")).indexOf(wordSegments.get(this.currentPosition)) : -1;
        if (path != null && index >= 0 && index < wordArray.length
                && !RetrofitBuilder.containsJoined(new StringBuilder("/"), wordArray[index], "/", path)) {
            String path1 = this.holdPath;
            if (!RetrofitBuilder.containsJoined(new StringBuilder(), wordArray[index], "/", path1)) {
                String s = this.holdPath = AppUtils.appendAndToString(new StringBuilder().append(this.holdPath),
                        wordArray[index], "/");
                englishWordBook.setWordHoldCount(s);
            }
        }
        int position = this.currentPosition;
        ArrayList words = this.wordSegments;
        // On the last card nothing happens unless there are wrong words to practise; then the card
        // view is replaced by the practice exercises.
        if (position == words.size() - 1) {
            if (wordPicBean != null) {
                ArrayList list = wrongWordsList;
                if (list.size() != 0) {
                    // Last card reached: switch to the practice exercises
                    practiceLayout.setVisibility(View.VISIBLE);
                    String nowSchoolmate = userInfo.getNowSchoolmate();
                    // The intro picture follows the user's current companion; an unknown name gets
                    // the plain correct icon.
                    if (nowSchoolmate.equals("Ellie")) {
                        com.bumptech.glide.Glide.with(this).load(R.drawable.ellie).into(schoolmateImage);
                    } else if (nowSchoolmate.equals("Tiramisu")) {
                        com.bumptech.glide.Glide.with(this).load(R.drawable.tiramisusleep).into(schoolmateImage);
                    } else if (nowSchoolmate.equals("Oreo")) {
                        com.bumptech.glide.Glide.with(this).load(R.drawable.oreotouch).into(schoolmateImage);
                    } else if (nowSchoolmate.equals("Pumpkin")) {
                        com.bumptech.glide.Glide.with(this).load(R.drawable.pumpkineat).into(schoolmateImage);
                    } else {
                        com.bumptech.glide.Glide.with(this).load(R.drawable.ic_exercises_correct).into(schoolmateImage);
                    }
                    exercisesReady = true;
                    ArrayList list1 = currentWords;
                    list1.clear();
                    Random random = new Random();
                    // In the earlier-word round about half the wrong words are dropped at random:
                    // 7 words lose 3 and keep 4.
                    if (isReviewing) {
                        int i = list.size() / 2;
                        for (int i1 = 0; i1 < i; i1++) {
                            list.remove(random.nextInt(list.size()));
                        }
                    }
                    // Each wrong word becomes a WordsBean with id, word, meaning, phonetic and
                    // example sentence; reloadWords builds them the same way.
                    for (int i = 0; i < list.size(); i++) {
                        WordsBean bean = new WordsBean();
                        bean.setOrder(((WordListBean.DataEntity) list.get(i)).getId());
                        bean.setWord(((WordListBean.DataEntity) list.get(i)).getWord());
                        boolean equals = language.equals("en");
                        ArrayList localBeans = this.wordLocalListItems;
                        if (equals) {
                            for (int i1 = 0; i1 < localBeans.size(); i1++) {
                                if (((WordListBean.DataEntity) list.get(i)).getWord()
                                        .equals(((WordLocalBean) localBeans.get(i1)).getWord())) {
                                    int i2 = 0;
                                    while (((WordLocalBean) localBeans.get(i1)).getMulti_tran() != null && i2 < ((WordLocalBean) localBeans.get(i1)).getMulti_tran().size()) {
                                        if (!((Multi_tranEntity) ((WordLocalBean) localBeans.get(i1)).getMulti_tran().get(i2))
                                                .getCountry_code().equals(language)
                                                || ((Multi_tranEntity) ((WordLocalBean) localBeans.get(i1)).getMulti_tran()
                                                .get(i2)).getTran().equals("")) {
                                            i2++;
                                            continue;
                                        }
                                        String[] ss = ((Multi_tranEntity) ((WordLocalBean) localBeans.get(i1)).getMulti_tran()
                                                .get(i2)).getTran().split("\n");
                                        if (ss.length > 1) {
                                            bean.setChinese(ss[0] + ss[1].replace("1.", ""));
                                        }
                                        break;
                                    }
                                    // If no meaning was set, the shortest line of the definition
                                    // is used.
                                    if (bean.getChinese() != null
                                            || ((WordLocalBean) localBeans.get(i1)).getDefinition() == null) {
                                        break;
                                    }
                                    String[] ss = ((WordLocalBean) localBeans.get(i1)).getDefinition().split("\n");
                                    if (ss.length > 0) {
                                        String s = ss[0];
                                        for (int i3 = 0; i3 < ss.length; i3++) {
                                            if (ss[i3].length() < s.length()) {
                                                s = ss[i3];
                                            }
                                        }
                                        bean.setChinese(s);
                                    }
                                    break;
                                }
                            }
                        } else {
                            // Other locales take the translation carried by the wrong-word entry.
                            bean.setChinese(((WordListBean.DataEntity) list.get(i)).getTran());
                        }
                        int i1 = 0;
                        while (i1 < localBeans.size()) {
                            if (!((WordLocalBean) localBeans.get(i1)).getWord()
                                    .equals(((WordListBean.DataEntity) list.get(i)).getWord())) {
                                i1++;
                                continue;
                            }
                            // The US phonetic is preferred; the UK one is used when it is null.
                            if (((WordLocalBean) localBeans.get(i1)).getUsphone() != null) {
                                bean.setSymbol(((WordLocalBean) localBeans.get(i1)).getUsphone());
                            } else {
                                bean.setSymbol(((WordLocalBean) localBeans.get(i1)).getUkphone());
                            }
                            if (((WordLocalBean) localBeans.get(i1)).getSentence_multi_tran() != null
                                    && (((WordLocalBean) localBeans.get(i1)).getSentence_multi_tran() != null
                                    || !language.equals("zh"))) {
                                // The example sentence comes from the sentence translation at
                                // translationIndex, or else from the sentence list. The second
                                // line wins only when the first is longer and the second contains
                                // the word.
                                String[] ss = ((Multi_tranEntity) ((WordLocalBean) localBeans.get(i1)).getSentence_multi_tran()
                                        .get(translationIndex)).getTran().split("\n");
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
                                List<String> sentence = ((WordLocalBean) localBeans.get(i1)).getSentence();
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
                        list1.add(bean);
                    }
                    // The card controls and cards are hidden and the exercise pager is shown.
                    bottomLayout.setVisibility(View.GONE);
                    skipButton2.setVisibility(View.GONE);
                    recyclerCard.setVisibility(View.GONE);
                    exercisesPager.setVisibility(View.VISIBLE);
                    // Skipped words are dropped from both the built exercises and the wrong-word
                    // list, so the counts below exclude them.
                    Iterator iterator = exerciseBeans.iterator();
                    ArrayList known;
                    while (true) {
                        boolean hasNext = iterator.hasNext();
                        known = this.knownWords;
                        if (!hasNext) {
                            break;
                        }
                        if (known.contains(((WordSExercisesBean) iterator.next()).getWordBean().getWord())) {
                            iterator.remove();
                        }
                    }
                    Iterator iterator1 = list.iterator();
                    while (iterator1.hasNext()) {
                        if (known.contains(((WordListBean.DataEntity) iterator1.next()).getWord())) {
                            iterator1.remove();
                        }
                    }
                    // totalWords and the progress maximum count the words left to practise;
                    // progress restarts at 0.
                    totalWords = list.size();
                    mediaPlayer.stop();
                    progressBar.setMax(totalWords);
                    progressBar.setProgress(0);
                    return;
                }
            }
            return;
        }
        int current = this.currentPosition;
        int i = current + 1;
        // Simple mode jumps to the third card of the next group, clamped to the last card: from 4
        // it goes to 5, from 5 to 8.
        if (simpleMode) {
            if (current % 3 == 2) {
                current += 3;
            } else {
                current = current / 3 * 3 + 2;
            }
            i = Math.min(words.size() - 1, current);
        } else {
            // Leaving a group's third card shows the second skip button on the next group's first
            // card; every other move hides it.
            int i1 = current % 3;
            View view = skipButton2;
            if (i1 == 2) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
        recyclerCard.smoothScrollToPosition(i);
        showPage(i);
    }

    /**
     * Plays a word or phrase in the given language with the saved pronunciationType and passes the
     * position to PreparedListener2.
     */
    public final void playPronunciation(int position, String word, String lang) {
        if (isDestroyed()) {
            return;
        }
        // Multi-word input is made URL-friendly: "ice cream" becomes "ice+cream". A "%" becomes
        // "percent" only when a space is present too.
        if (word.contains(" ")) {
            word = word.replace(" ", "+").replace("%", "percent");
        }
        String source = "http://dict.youdao.com/dictvoice?type=" + pronunciationType + "&audio=" + word + "&le=" + lang;
        // The cache file name uses the altered text, e.g. "ice+cream.mp3".
        File file = new File(getFilesDir().getAbsolutePath() + File.separator + "music/" + word + ".mp3");
        if (!file.isFile()) {
            // Only English audio is downloaded into the cache; other languages stream from the URL
            // every time.
            if (lang.equals("en")) {
                new AudioDownloadTask(1, source, file.getAbsolutePath()).start();
            }
        } else {
            source = file.getAbsolutePath();
        }
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            mediaPlayer.setDataSource(source);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new PreparedListener2(this, position, 1));
        } catch (IOException e) {
            e.printStackTrace();
            if (file.isFile()) {
                file.delete();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        // Called after every attempt, including those that failed.
        BuildFlags.checkFlags(this);
    }

    /**
     * Does nothing without cards. Otherwise it shows the auto play controller, turns auto play on
     * and speaks the current card's word in English.
     */
    public final void startAutoPlay() {
        ArrayList words = this.wordSegments;
        if (words.size() == 0) {
            return;
        }
        controllerLayout.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.GONE);
        skipButton2.setVisibility(View.GONE);
        autoPlayAudio = true;
        // pendingAudio stays false for "bn", so autoAdvance never speaks translations in that
        // locale.
        if (!language.equals("bn")) {
            pendingAudio = true;
        } else {
            pendingAudio = false;
        }
        autoPlaying = true;
        // The step-two guide appears only outside the earlier-word round.
        if (!isReviewing) {
            WordExerciseAdapter.showStepTwoGuide(autoPlayController, true);
        }
        String s = (String) words.get(currentPosition);
        playPronunciation(currentPosition, s, "en");
        isFirstPlay = true;
    }

    /**
     * Rebuilds the practice after a test-type change. Words from the current exercise onward are
     * put back into wrongWordsList, e.g. position 3 of 10 adds 7 entries, so exercises before the
     * current one are left out.
     */
    public final void reloadWords() {
        int position = this.currentPosition;
        ArrayList list;
        ArrayList list1;
        while (true) {
            list = currentWords;
            int size = list.size();
            list1 = wrongWordsList;
            if (position >= size) {
                break;
            }
            list1.add(new WordListBean.DataEntity(((WordsBean) list.get(position)).getOrder(),
                    ((WordsBean) list.get(position)).getWord(), ((WordsBean) list.get(position)).getChinese()));
            position++;
        }
        ArrayList list2 = exerciseBeans;
        Iterator iterator = list2.iterator();
        ArrayList known;
        while (true) {
            boolean hasNext = iterator.hasNext();
            known = this.knownWords;
            if (!hasNext) {
                break;
            }
            if (known.contains(((WordSExercisesBean) iterator.next()).getWordBean().getWord())) {
                iterator.remove();
            }
        }
        // Skipped words are removed before counting, which keeps wrongWordsList and the rebuilt
        // exerciseBeans the same length.
        Iterator iterator1 = list1.iterator();
        while (iterator1.hasNext()) {
            if (known.contains(((WordListBean.DataEntity) iterator1.next()).getWord())) {
                iterator1.remove();
            }
        }
        totalWords = list1.size();
        list.clear();
        // Same rebuild of WordsBean entries as in nextPage.
        for (int i = 0; i < list1.size(); i++) {
            WordsBean bean = new WordsBean();
            bean.setOrder(((WordListBean.DataEntity) list1.get(i)).getId());
            bean.setWord(((WordListBean.DataEntity) list1.get(i)).getWord());
            boolean equals = language.equals("en");
            ArrayList localBeans = this.wordLocalListItems;
            if (equals) {
                for (int i1 = 0; i1 < localBeans.size(); i1++) {
                    if (((WordListBean.DataEntity) list1.get(i)).getWord()
                            .equals(((WordLocalBean) localBeans.get(i1)).getWord())) {
                        int i2 = 0;
                        while (((WordLocalBean) localBeans.get(i1)).getMulti_tran() != null && i2 < ((WordLocalBean) localBeans.get(i1)).getMulti_tran().size()) {
                            if (!((Multi_tranEntity) ((WordLocalBean) localBeans.get(i1)).getMulti_tran().get(i2))
                                    .getCountry_code().equals(language) || ((Multi_tranEntity) ((WordLocalBean) localBeans.get(i1))
                                    .getMulti_tran().get(i2)).getTran().equals("")) {
                                i2++;
                                continue;
                            }
                            String[] ss = ((Multi_tranEntity) ((WordLocalBean) localBeans.get(i1)).getMulti_tran().get(i2))
                                    .getTran().split("\n");
                            if (ss.length > 1) {
                                bean.setChinese(ss[0] + ss[1].replace("1.", ""));
                            }
                            break;
                        }
                        if (bean.getChinese() != null || ((WordLocalBean) localBeans.get(i1)).getDefinition() == null) {
                            break;
                        }
                        String[] ss = ((WordLocalBean) localBeans.get(i1)).getDefinition().split("\n");
                        if (ss.length > 0) {
                            String s = ss[0];
                            for (int i3 = 0; i3 < ss.length; i3++) {
                                if (ss[i3].length() < s.length()) {
                                    s = ss[i3];
                                }
                            }
                            bean.setChinese(s);
                        }
                        break;
                    }
                }
            } else {
                bean.setChinese(((WordListBean.DataEntity) list1.get(i)).getTran());
            }
            int i1 = 0;
            while (i1 < localBeans.size()) {
                if (!((WordLocalBean) localBeans.get(i1)).getWord().equals(((WordListBean.DataEntity) list1.get(i)).getWord())) {
                    i1++;
                    continue;
                }
                if (((WordLocalBean) localBeans.get(i1)).getUsphone() != null) {
                    bean.setSymbol(((WordLocalBean) localBeans.get(i1)).getUsphone());
                } else {
                    bean.setSymbol(((WordLocalBean) localBeans.get(i1)).getUkphone());
                }
                if (((WordLocalBean) localBeans.get(i1)).getSentence_multi_tran() != null
                        && (((WordLocalBean) localBeans.get(i1)).getSentence_multi_tran() != null || !language.equals("zh"))) {
                    String[] ss = ((Multi_tranEntity) ((WordLocalBean) localBeans.get(i1)).getSentence_multi_tran()
                            .get(translationIndex)).getTran().split("\n");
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
                    List<String> sentence = ((WordLocalBean) localBeans.get(i1)).getSentence();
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
            list.add(bean);
        }
        // buildExercises replaces exerciseBeans from the new currentWords.
        buildExercises();
        ArrayList list3 = new ArrayList<>();
        // One fragment per remaining word takes the exercise at the same index; both lists leave
        // out known words, so they line up.
        for (int i = 0; i < list1.size(); i++) {
            list3.add(WordExerciseFragment.newInstance((WordSExercisesBean) list2.get(i), bookId));
        }
        // The controller is made once; later calls only hand it the new fragments.
        if (exerciseAdapter == null) {
            ExerciseController controller = exerciseAdapter = new ExerciseController(this, getSupportFragmentManager(), list3);
            exercisesPager.setAdapter(controller);
        } else {
            ExerciseController.updateItems(exerciseAdapter, list3);
        }
        this.currentPosition = 0;
        pageText.setText("1/" + list1.size());
        progressBar.setMax(list3.size());
        progressBar.setProgress(0);
        exercisesPager.setCurrentItem(0, false);
        // The pager is marked playable only when the first exercise has function 7 or 8.
        if (((WordSExercisesBean) list2.get(0)).getFunction() != 7
                && ((WordSExercisesBean) list2.get(0)).getFunction() != 8) {
            exerciseAdapter.setPlayable(false);
        } else {
            exerciseAdapter.setPlayable(true);
        }
        // wrongWordsList is emptied last, so a later call starts only from the exercises not yet
        // reached.
        list1.clear();
    }

    public final void showCheckAnimation(Boolean correctAnswer, int errorCount) {
        // checkImage is looked up again here. Both keyframes are 0.8, so the view holds 80% scale
        // for the whole run. The set's length, 1500 ms after a right answer and 1000 ms after a
        // wrong one, decides when AnimationStateListener hears the end.
        ObjectAnimator animationX = ObjectAnimator.ofFloat(checkImage = (ImageView) findViewById(R.id.learn_ivCheck),
                "scaleX", new float[]{0.8F, 0.8F});
        ObjectAnimator animationY = ObjectAnimator.ofFloat(checkImage, "scaleY", new float[]{0.8F, 0.8F});
        AnimatorSet animator = new AnimatorSet();
        if (correctAnswer) {
            animator.setDuration(1500L);
        } else {
            animator.setDuration(1000L);
        }
        animator.setInterpolator(new CycleInterpolator(0.4F));
        animator.playTogether(animationX, animationY);
        if (correctAnswer) {
            // A right answer with no earlier errors shows img; a right answer after errors shows
            // the plain correct icon.
            int drawable = errorCount == 0 ? R.drawable.img : R.drawable.ic_exercises_correct;
            // The memory cache is skipped on each load, so the drawable is decoded afresh every
            // time.
            com.bumptech.glide.RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(this).asDrawable()
                    .apply(com.bumptech.glide.request.RequestOptions.skipMemoryCacheOf(true)).load(drawable);
            request.listener(new ImageTintTransformation(0));
            request.into(checkImage);
        } else {
            com.bumptech.glide.RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(this).asDrawable()
                    .apply(com.bumptech.glide.request.RequestOptions.skipMemoryCacheOf(true)).load(R.drawable.ic_exercises_wrong);
            request.listener(new ImageTintTransformation(1));
            request.into(checkImage);
        }
        checkImage.setVisibility(View.VISIBLE);
        checkImage.bringToFront();
        animator.addListener(new AnimationStateListener(this, correctAnswer, 0));
        animator.start();
    }

    /**
     * Fills bean for the word at position in currentWords according to type, setting function,
     * title, audio, options and answer. Choice types draw distractors by splitting a pool into
     * four quarters and taking one random entry from each quarter except the answer's slot. Type
     * codes other than 0 to 11 leave the bean as it is.
     */
    public final void buildExercise(int type, WordSExercisesBean bean, int position, boolean isCombination) {
        ArrayList localBeans = this.wordLocalListItems;
        ArrayList list = currentWords;
        if (type == 0) {
            ArrayList<String> list1 = new ArrayList<>();
            // The answer's slot is drawn from 0-3, but the final answer index is found again after
            // the options are built, because skipped duplicates can shift it.
            int nextInt = new Random().nextInt(4);
            bean.setAnswer(nextInt);
            bean.setFunction(1);
            bean.setTitle(((WordsBean) list.get(position)).getChinese());
            Random random = new Random();
            WordSExercisesBean.WordBean bean1 = new WordSExercisesBean.WordBean();
            bean1.setWord(((WordsBean) AppUtils.setIdAndGet((WordsBean) list.get(position), bean1, list, position)).getWord());
            ArrayList list2 = new ArrayList<>();
            RetrofitBuilder.fillBean((WordsBean) list.get(position), bean1, bean, bean1);
            // For a combination word the distractor pool is narrowed to local words containing the
            // combination; that pool is used only when more than four words match.
            if (isCombination) {
                for (int i2 = 0; i2 < localBeans.size(); i2++) {
                    if (((WordLocalBean) localBeans.get(i2)).getWord().contains(bean.getUrl())) {
                        list2.add((WordLocalBean) localBeans.get(i2));
                    }
                }
            }
            for (int i2 = 0; i2 < 4; i2++) {
                if (i2 == nextInt) {
                    if (!list1.contains(((WordsBean) list.get(position)).getWord())) {
                        list1.add(((WordsBean) list.get(position)).getWord());
                    }
                } else if (list2.size() > 4) {
                    // A pool of 20 gives quarters of 5, so slot 2 picks from indices 10 to 14. A
                    // pick equal to the target moves to its neighbour, and a word already among
                    // the options is skipped, so fewer than four options are possible.
                    int nextInt1 = random.nextInt(list2.size() / 4 * (i2 + 1) - list2.size() / 4 * i2);
                    int i3 = list2.size() / 4 * i2 + nextInt1;
                    if (((WordsBean) list.get(position)).getWord().equals(((WordLocalBean) list2.get(i3)).getWord())) {
                        if (i3 < list2.size() - 1) {
                            i3++;
                        } else {
                            i3--;
                        }
                    }
                    if (!list1.contains(((WordLocalBean) list2.get(i3)).getWord())) {
                        list1.add(((WordLocalBean) list2.get(i3)).getWord());
                    }
                } else {
                    int nextInt1 = random.nextInt(localBeans.size() / 4 * (i2 + 1) - localBeans.size() / 4 * i2);
                    int i3 = localBeans.size() / 4 * i2 + nextInt1;
                    if (((WordsBean) list.get(position)).getWord().equals(((WordLocalBean) localBeans.get(i3)).getWord())) {
                        if (i3 < localBeans.size() - 1) {
                            i3++;
                        } else {
                            i3--;
                        }
                    }
                    if (!list1.contains(((WordLocalBean) localBeans.get(i3)).getWord())) {
                        list1.add(((WordLocalBean) localBeans.get(i3)).getWord());
                    }
                }
            }
            bean.setAudio(((WordsBean) list.get(position)).getWord());
            // In the English locale, or for a single-line meaning, applyTranslation completes the
            // result text; a multi-line meaning outside English gives its first line to
            // setResultText. The same rule repeats in the branches below.
            if (language.equals("en")) {
                StringBuilder builder = new StringBuilder();
                RetrofitBuilder.applyTranslation((WordsBean) AppUtils.appendWordAndGet((WordsBean) list.get(position), builder, "\n", list, position), builder, bean);
            } else {
                String[] ss = ((WordsBean) list.get(position)).getChinese().split("\n");
                if (ss.length > 1) {
                    StringBuilder builder = new StringBuilder();
                    AppUtils.appendWord((WordsBean) list.get(position), builder, "\n");
                    AppUtils.setResultText(builder, ss[0], bean);
                } else {
                    StringBuilder builder = new StringBuilder();
                    RetrofitBuilder.applyTranslation((WordsBean) AppUtils.appendWordAndGet((WordsBean) list.get(position), builder, "\n", list, position), builder, bean);
                }
            }
            // The answer is the index where the target word actually landed.
            for (int i2 = 0; i2 < list1.size(); i2++) {
                if (list1.get(i2).equals(((WordsBean) list.get(position)).getWord())) {
                    bean.setAnswer(i2);
                    break;
                }
            }
            bean.setOption(list1);
            return;
        }
        // Meaning choice: the options are meanings, and the answer is the word's own meaning.
        if (type == 1) {
            ArrayList<String> list1 = new ArrayList<>();
            int nextInt = new Random().nextInt(4);
            bean.setAnswer(nextInt);
            bean.setFunction(3);
            Random random = new Random();
            bean.setAudio(((WordsBean) AppUtils.setTitleAndGet((WordsBean) list.get(position), bean, list, position)).getWord());
            WordSExercisesBean.WordBean bean1 = new WordSExercisesBean.WordBean();
            bean1.setPhonetic(((WordsBean) AppUtils.setIdAndGet((WordsBean) list.get(position), bean1, list, position)).getSymbol());
            RetrofitBuilder.fillBean((WordsBean) AppUtils.setWordAndGet((WordsBean) list.get(position), bean1, list, position), bean1, bean, bean1);
            if (language.equals("en")) {
                StringBuilder builder = new StringBuilder();
                RetrofitBuilder.applyTranslation((WordsBean) AppUtils.appendWordAndGet((WordsBean) list.get(position), builder, "\n", list, position), builder, bean);
            } else {
                String[] ss = ((WordsBean) list.get(position)).getChinese().split("\n");
                if (ss.length > 1) {
                    StringBuilder builder = new StringBuilder();
                    AppUtils.appendWord((WordsBean) list.get(position), builder, "\n");
                    AppUtils.setResultText(builder, ss[0], bean);
                } else {
                    StringBuilder builder = new StringBuilder();
                    RetrofitBuilder.applyTranslation((WordsBean) AppUtils.appendWordAndGet((WordsBean) list.get(position), builder, "\n", list, position), builder, bean);
                }
            }
            for (int i2 = 0; i2 < 4; i2++) {
                if (i2 == nextInt) {
                    if (!list1.contains(((WordsBean) list.get(position)).getChinese())) {
                        list1.add(((WordsBean) list.get(position)).getChinese());
                    }
                } else if (language.equals("en")) {
                    // English-locale distractor meanings come from multiTranWords at
                    // translationIndex, or else from the shortest non-empty definition line.
                    ArrayList list2 = multiTranWords;
                    int nextInt1 = random.nextInt(list2.size() / 4 * (i2 + 1) - list2.size() / 4 * i2);
                    int i3 = list2.size() / 4 * i2 + nextInt1;
                    if (((WordsBean) list.get(position)).getWord().equals(((WordLocalBean) list2.get(i3)).getWord())) {
                        if (i3 < list2.size() - 1) {
                            i3++;
                        } else {
                            i3--;
                        }
                    }
                    if (((WordLocalBean) list2.get(i3)).getMulti_tran() != null
                            && !((Multi_tranEntity) ((WordLocalBean) list2.get(i3)).getMulti_tran().get(translationIndex)).getTran()
                            .equals("")) {
                        // Removing the first "\n1." joins the part of speech with the first sense:
                        // "n.\n1.apple\n2.pear" gives "n.apple" as the first line.
                        String[] ss = ((Multi_tranEntity) ((WordLocalBean) list2.get(i3)).getMulti_tran().get(translationIndex))
                                .getTran().replaceFirst("\n1.", "").split("\n");
                        if (ss.length > 0 && !ss[0].equals("") && !list1.contains(ss[0])) {
                            list1.add(ss[0]);
                        }
                    } else if (((WordLocalBean) list2.get(i3)).getDefinition() != null
                            && !((WordLocalBean) list2.get(i3)).getDefinition().equals("")) {
                        String[] ss = ((WordLocalBean) list2.get(i3)).getDefinition().split("\n");
                        String definition = ((WordLocalBean) list2.get(i3)).getDefinition();
                        // Starts from the whole definition, so any shorter non-empty line replaces
                        // it.
                        for (int i4 = 0; i4 < ss.length; i4++) {
                            if (!ss[i4].equals("") && ss[i4].length() < definition.length()) {
                                definition = ss[i4];
                            }
                        }
                        if (!list1.contains(definition)) {
                            list1.add(definition);
                        }
                    }
                } else {
                    int nextInt1 = random.nextInt(localBeans.size() / 4 * (i2 + 1) - localBeans.size() / 4 * i2);
                    int i3 = localBeans.size() / 4 * i2 + nextInt1;
                    if (((WordsBean) list.get(position)).getWord().equals(((WordLocalBean) localBeans.get(i3)).getWord())) {
                        if (i3 < localBeans.size() - 1) {
                            i3++;
                        } else {
                            i3--;
                        }
                    }
                    // Other locales use the first line of tran, or of the multi_tran entry at
                    // translationIndex, when it has several lines, and the whole text otherwise.
                    if (((WordLocalBean) localBeans.get(i3)).getMulti_tran() == null) {
                        String[] ss = ((WordLocalBean) localBeans.get(i3)).getTran().split("\n");
                        if (ss.length > 1) {
                            if (!list1.contains(ss[0])) {
                                list1.add(ss[0]);
                            }
                        } else if (!list1.contains(((WordLocalBean) localBeans.get(i3)).getTran())) {
                            list1.add(((WordLocalBean) localBeans.get(i3)).getTran());
                        }
                    } else {
                        String[] ss = ((Multi_tranEntity) ((WordLocalBean) localBeans.get(i3)).getMulti_tran().get(translationIndex))
                                .getTran().split("\n");
                        if (ss.length > 1) {
                            if (!list1.contains(ss[0])) {
                                list1.add(ss[0]);
                            }
                        } else if (!list1.contains(((Multi_tranEntity) ((WordLocalBean) localBeans.get(i3)).getMulti_tran()
                                .get(translationIndex)).getTran())) {
                            list1.add(((Multi_tranEntity) ((WordLocalBean) localBeans.get(i3)).getMulti_tran().get(translationIndex))
                                    .getTran());
                        }
                    }
                }
            }
            for (int i2 = 0; i2 < list1.size(); i2++) {
                if (list1.get(i2).equals(((WordsBean) list.get(position)).getChinese())) {
                    bean.setAnswer(i2);
                    break;
                }
            }
            bean.setOption(list1);
            return;
        }
        // Spelling: the title drops the first bracketed part, so "look (at)" gives "look ".
        if (type == 2) {
            bean.setFunction(6);
            if (((WordsBean) list.get(position)).getWord().contains("(")) {
                int indexOf = ((WordsBean) list.get(position)).getWord().indexOf("(");
                int indexOf1 = ((WordsBean) list.get(position)).getWord().indexOf(")");
                // The part is removed only when the first "(" comes before the first ")";
                // otherwise the word stays as it is.
                if (indexOf < indexOf1) {
                    String word = ((WordsBean) list.get(position)).getWord();
                    indexOf1++;
                    String s = word.substring(indexOf, indexOf1);
                    bean.setTitle(((WordsBean) list.get(position)).getWord().replace(s, ""));
                } else {
                    bean.setTitle(((WordsBean) list.get(position)).getWord());
                }
            } else {
                bean.setTitle(((WordsBean) list.get(position)).getWord());
            }
            WordSExercisesBean.WordBean bean1 = new WordSExercisesBean.WordBean();
            RetrofitBuilder.fillBean((WordsBean) AppUtils.setWordAndGet((WordsBean) AppUtils.setIdAndGet((WordsBean) list.get(position), bean1, list, position), bean1, list, position),
                    bean1, bean, bean1);
            if (language.equals("en")) {
                StringBuilder builder = new StringBuilder();
                RetrofitBuilder.applyTranslation((WordsBean) AppUtils.appendWordAndGet((WordsBean) list.get(position), builder, "\n", list, position), builder, bean);
            } else {
                String[] ss = ((WordsBean) list.get(position)).getChinese().split("\n");
                if (ss.length > 1) {
                    StringBuilder builder = new StringBuilder();
                    AppUtils.appendWord((WordsBean) list.get(position), builder, "\n");
                    AppUtils.setResultText(builder, ss[0], bean);
                } else {
                    StringBuilder builder = new StringBuilder();
                    RetrofitBuilder.applyTranslation((WordsBean) AppUtils.appendWordAndGet((WordsBean) list.get(position), builder, "\n", list, position), builder, bean);
                }
            }
            bean.setAudio(((WordsBean) list.get(position)).getWord());
            return;
        }
        // Type 3: function 7, with the meaning's first line as hint and the phonetic set.
        if (type == 3) {
            bean.setFunction(7);
            if (((WordsBean) list.get(position)).getWord().contains("(")) {
                int indexOf = ((WordsBean) list.get(position)).getWord().indexOf("(");
                int indexOf1 = ((WordsBean) list.get(position)).getWord().indexOf(")");
                if (indexOf < indexOf1) {
                    String word = ((WordsBean) list.get(position)).getWord();
                    indexOf1++;
                    String s = word.substring(indexOf, indexOf1);
                    bean.setTitle(((WordsBean) list.get(position)).getWord().replace(s, ""));
                } else {
                    bean.setTitle(((WordsBean) list.get(position)).getWord());
                }
            } else {
                bean.setTitle(((WordsBean) list.get(position)).getWord());
            }
            WordSExercisesBean.WordBean bean1 = new WordSExercisesBean.WordBean();
            RetrofitBuilder.fillBean((WordsBean) AppUtils.setWordAndGet((WordsBean) AppUtils.setIdAndGet((WordsBean) list.get(position), bean1, list, position), bean1, list, position),
                    bean1, bean, bean1);
            String[] ss = ((WordsBean) list.get(position)).getChinese().split("\n");
            if (ss.length > 1) {
                bean.setHint(ss[0]);
                bean.setPhonetic(((WordsBean) list.get(position)).getSymbol());
                StringBuilder builder = new StringBuilder();
                AppUtils.appendWord((WordsBean) list.get(position), builder, "\n");
                AppUtils.setResultText(builder, ss[0], bean);
            } else {
                bean.setHint(((WordsBean) list.get(position)).getChinese());
                bean.setPhonetic(((WordsBean) list.get(position)).getSymbol());
                StringBuilder builder = new StringBuilder();
                RetrofitBuilder.applyTranslation((WordsBean) AppUtils.appendWordAndGet((WordsBean) list.get(position), builder, "\n", list, position), builder, bean);
            }
            bean.setAudio(((WordsBean) list.get(position)).getWord());
            return;
        }
        // Type 4: function 8, with the phonetic set in every locale.
        if (type == 4) {
            bean.setFunction(8);
            if (((WordsBean) list.get(position)).getWord().contains("(")) {
                int indexOf = ((WordsBean) list.get(position)).getWord().indexOf("(");
                int indexOf1 = ((WordsBean) list.get(position)).getWord().indexOf(")");
                if (indexOf < indexOf1) {
                    String word = ((WordsBean) list.get(position)).getWord();
                    indexOf1++;
                    String s = word.substring(indexOf, indexOf1);
                    bean.setTitle(((WordsBean) list.get(position)).getWord().replace(s, ""));
                } else {
                    bean.setTitle(((WordsBean) list.get(position)).getWord());
                }
            } else {
                bean.setTitle(((WordsBean) list.get(position)).getWord());
            }
            WordSExercisesBean.WordBean bean1 = new WordSExercisesBean.WordBean();
            RetrofitBuilder.fillBean((WordsBean) AppUtils.setWordAndGet((WordsBean) AppUtils.setIdAndGet((WordsBean) list.get(position), bean1, list, position), bean1, list, position),
                    bean1, bean, bean1);
            if (language.equals("en")) {
                bean.setPhonetic(((WordsBean) list.get(position)).getSymbol());
                StringBuilder builder = new StringBuilder();
                RetrofitBuilder.applyTranslation((WordsBean) AppUtils.appendWordAndGet((WordsBean) list.get(position), builder, "\n", list, position), builder, bean);
            } else {
                String[] ss = ((WordsBean) list.get(position)).getChinese().split("\n");
                if (ss.length > 1) {
                    bean.setPhonetic(((WordsBean) list.get(position)).getSymbol());
                    StringBuilder builder = new StringBuilder();
                    AppUtils.appendWord((WordsBean) list.get(position), builder, "\n");
                    AppUtils.setResultText(builder, ss[0], bean);
                } else {
                    bean.setPhonetic(((WordsBean) list.get(position)).getSymbol());
                    StringBuilder builder = new StringBuilder();
                    RetrofitBuilder.applyTranslation((WordsBean) AppUtils.appendWordAndGet((WordsBean) list.get(position), builder, "\n", list, position), builder, bean);
                }
            }
            bean.setAudio(((WordsBean) list.get(position)).getWord());
            return;
        }
        WordPicBean picBean = this.wordPicBean;
        // Picture choice: each option joins fields of one picture entry with "|"; outside English
        // the entry's translation is appended after another "|".
        if (type == 5) {
            ArrayList<String> list1 = new ArrayList<>();
            int nextInt = new Random().nextInt(4);
            bean.setAnswer(nextInt);
            bean.setFunction(5);
            Random random = new Random();
            bean.setAudio(((WordsBean) AppUtils.setTitleAndGet((WordsBean) list.get(position), bean, list, position)).getWord());
            WordSExercisesBean.WordBean bean1 = new WordSExercisesBean.WordBean();
            RetrofitBuilder.fillBean((WordsBean) AppUtils.setWordAndGet((WordsBean) AppUtils.setIdAndGet((WordsBean) list.get(position), bean1, list, position), bean1, list, position),
                    bean1, bean, bean1);
            if (language.equals("en")) {
                StringBuilder builder = new StringBuilder();
                RetrofitBuilder.applyTranslation((WordsBean) AppUtils.appendWordAndGet((WordsBean) list.get(position), builder, "\n", list, position), builder, bean);
            } else {
                String[] ss = ((WordsBean) list.get(position)).getChinese().split("\n");
                if (ss.length > 1) {
                    StringBuilder builder = new StringBuilder();
                    AppUtils.appendWord((WordsBean) list.get(position), builder, "\n");
                    AppUtils.setResultText(builder, ss[0], bean);
                } else {
                    StringBuilder builder = new StringBuilder();
                    RetrofitBuilder.applyTranslation((WordsBean) AppUtils.appendWordAndGet((WordsBean) list.get(position), builder, "\n", list, position), builder, bean);
                }
            }
            for (int i2 = 0; i2 < 4; i2++) {
                if (i2 == nextInt) {
                    // The right option is the picture entry whose word matches; without such an
                    // entry that slot stays empty.
                    for (int i3 = 0; i3 < picBean.getData().size(); i3++) {
                        if (((WordsBean) list.get(position)).getWord()
                                .equals(((WordPicBean.DataEntity) picBean.getData().get(i3)).getWord())) {
                            if (language.equals("en")) {
                                StringBuilder builder = new StringBuilder();
                                list1.add(builder.append(((WordPicBean.DataEntity) AppUtils.appendImageAndGet((WordPicBean.DataEntity) picBean.getData()
                                        .get(i3), builder, "|", picBean, i3)).getWord()).toString());
                            } else {
                                StringBuilder builder = new StringBuilder();
                                list1.add(builder.append(((WordPicBean.DataEntity) AppUtils.appendImageAndGet((WordPicBean.DataEntity) picBean.getData()
                                        .get(i3), builder, "|", picBean, i3)).getWord()).append("|")
                                        .append(((WordPicBean.DataEntity) picBean.getData().get(i3)).getTran()).toString());
                            }
                            // Each picture used as an option is cached to disk by loadWordPicture.
                            loadWordPicture(((WordPicBean.DataEntity) picBean.getData().get(i3)).getImage(),
                                    ((WordPicBean.DataEntity) picBean.getData().get(i3)).getWord());
                            break;
                        }
                    }
                } else {
                    // The picture pool has at least four entries when buildExercises offers this
                    // type, so every quarter holds one.
                    int nextInt1 = random.nextInt(picBean.getData().size() / 4 * (i2 + 1) - picBean.getData().size() / 4 * i2);
                    int i3 = picBean.getData().size() / 4 * i2 + nextInt1;
                    if (((WordPicBean.DataEntity) picBean.getData().get(i3)).getWord()
                            .equals(((WordsBean) list.get(position)).getWord())) {
                        if (i3 < picBean.getData().size() - 1) {
                            i3++;
                        } else {
                            i3--;
                        }
                    }
                    if (language.equals("en")) {
                        StringBuilder builder = new StringBuilder();
                        list1.add(builder.append(((WordPicBean.DataEntity) AppUtils.appendImageAndGet((WordPicBean.DataEntity) picBean.getData()
                                .get(i3), builder, "|", picBean, i3)).getWord()).toString());
                    } else {
                        StringBuilder builder = new StringBuilder();
                        list1.add(builder.append(((WordPicBean.DataEntity) AppUtils.appendImageAndGet((WordPicBean.DataEntity) picBean.getData()
                                .get(i3), builder, "|", picBean, i3)).getWord()).append("|")
                                .append(((WordPicBean.DataEntity) picBean.getData().get(i3)).getTran()).toString());
                    }
                    loadWordPicture(((WordPicBean.DataEntity) picBean.getData().get(i3)).getImage(),
                            ((WordPicBean.DataEntity) picBean.getData().get(i3)).getWord());
                }
            }
            bean.setOption(list1);
            return;
        }
        // Type 6 builds the same picture options with function 4.
        if (type == 6) {
            ArrayList<String> list1 = new ArrayList<>();
            int nextInt = new Random().nextInt(4);
            bean.setAnswer(nextInt);
            bean.setFunction(4);
            Random random = new Random();
            bean.setAudio(((WordsBean) AppUtils.setTitleAndGet((WordsBean) list.get(position), bean, list, position)).getWord());
            WordSExercisesBean.WordBean bean1 = new WordSExercisesBean.WordBean();
            RetrofitBuilder.fillBean((WordsBean) AppUtils.setWordAndGet((WordsBean) AppUtils.setIdAndGet((WordsBean) list.get(position), bean1, list, position), bean1, list, position),
                    bean1, bean, bean1);
            if (language.equals("en")) {
                StringBuilder builder = new StringBuilder();
                RetrofitBuilder.applyTranslation((WordsBean) AppUtils.appendWordAndGet((WordsBean) list.get(position), builder, "\n", list, position), builder, bean);
            } else {
                String[] ss = ((WordsBean) list.get(position)).getChinese().split("\n");
                if (ss.length > 1) {
                    StringBuilder builder = new StringBuilder();
                    AppUtils.appendWord((WordsBean) list.get(position), builder, "\n");
                    AppUtils.setResultText(builder, ss[0], bean);
                } else {
                    StringBuilder builder = new StringBuilder();
                    RetrofitBuilder.applyTranslation((WordsBean) AppUtils.appendWordAndGet((WordsBean) list.get(position), builder, "\n", list, position), builder, bean);
                }
            }
            for (int i2 = 0; i2 < 4; i2++) {
                if (i2 == nextInt) {
                    for (int i3 = 0; i3 < picBean.getData().size(); i3++) {
                        if (((WordsBean) list.get(position)).getWord()
                                .equals(((WordPicBean.DataEntity) picBean.getData().get(i3)).getWord())) {
                            if (language.equals("en")) {
                                StringBuilder builder = new StringBuilder();
                                list1.add(builder.append(((WordPicBean.DataEntity) AppUtils.appendImageAndGet((WordPicBean.DataEntity) picBean.getData()
                                        .get(i3), builder, "|", picBean, i3)).getWord()).toString());
                            } else {
                                StringBuilder builder = new StringBuilder();
                                list1.add(builder.append(((WordPicBean.DataEntity) AppUtils.appendImageAndGet((WordPicBean.DataEntity) picBean.getData()
                                        .get(i3), builder, "|", picBean, i3)).getWord()).append("|")
                                        .append(((WordPicBean.DataEntity) picBean.getData().get(i3)).getTran()).toString());
                            }
                            loadWordPicture(((WordPicBean.DataEntity) picBean.getData().get(i3)).getImage(),
                                    ((WordPicBean.DataEntity) picBean.getData().get(i3)).getWord());
                            break;
                        }
                    }
                } else {
                    int nextInt1 = random.nextInt(picBean.getData().size() / 4 * (i2 + 1) - picBean.getData().size() / 4 * i2);
                    int i3 = picBean.getData().size() / 4 * i2 + nextInt1;
                    if (((WordsBean) list.get(position)).getWord()
                            .equals(((WordPicBean.DataEntity) picBean.getData().get(i3)).getWord())) {
                        if (i3 < picBean.getData().size() - 1) {
                            i3++;
                        } else {
                            i3--;
                        }
                    }
                    if (language.equals("en")) {
                        StringBuilder builder = new StringBuilder();
                        list1.add(builder.append(((WordPicBean.DataEntity) AppUtils.appendImageAndGet((WordPicBean.DataEntity) picBean.getData()
                                .get(i3), builder, "|", picBean, i3)).getWord()).toString());
                    } else {
                        StringBuilder builder = new StringBuilder();
                        list1.add(builder.append(((WordPicBean.DataEntity) AppUtils.appendImageAndGet((WordPicBean.DataEntity) picBean.getData()
                                .get(i3), builder, "|", picBean, i3)).getWord()).append("|")
                                .append(((WordPicBean.DataEntity) picBean.getData().get(i3)).getTran()).toString());
                    }
                    loadWordPicture(((WordPicBean.DataEntity) picBean.getData().get(i3)).getImage(),
                            ((WordPicBean.DataEntity) picBean.getData().get(i3)).getWord());
                }
            }
            bean.setOption(list1);
            return;
        }
        // Type 7: function 9; a bracketed part is stripped from both title and audio.
        if (type == 7) {
            bean.setFunction(9);
            if (((WordsBean) list.get(position)).getWord().contains("(")) {
                int indexOf = ((WordsBean) list.get(position)).getWord().indexOf("(");
                int indexOf1 = ((WordsBean) list.get(position)).getWord().indexOf(")");
                if (indexOf < indexOf1) {
                    String word = ((WordsBean) list.get(position)).getWord();
                    indexOf1++;
                    String s = word.substring(indexOf, indexOf1);
                    bean.setTitle(((WordsBean) list.get(position)).getWord().replace(s, ""));
                    bean.setAudio(((WordsBean) list.get(position)).getWord().replace(s, ""));
                } else {
                    bean.setAudio(((WordsBean) AppUtils.setTitleAndGet((WordsBean) list.get(position), bean, list, position)).getWord());
                }
            } else {
                bean.setAudio(((WordsBean) AppUtils.setTitleAndGet((WordsBean) list.get(position), bean, list, position)).getWord());
            }
            WordSExercisesBean.WordBean bean1 = new WordSExercisesBean.WordBean();
            RetrofitBuilder.fillBean((WordsBean) AppUtils.setWordAndGet((WordsBean) AppUtils.setIdAndGet((WordsBean) list.get(position), bean1, list, position), bean1, list, position),
                    bean1, bean, bean1);
            if (language.equals("en")) {
                StringBuilder builder = new StringBuilder();
                RetrofitBuilder.applyTranslation((WordsBean) AppUtils.appendWordAndGet((WordsBean) list.get(position), builder, "\n", list, position), builder, bean);
                return;
            }
            String[] ss = ((WordsBean) list.get(position)).getChinese().split("\n");
            if (ss.length > 1) {
                StringBuilder builder = new StringBuilder();
                AppUtils.appendWord((WordsBean) list.get(position), builder, "\n");
                AppUtils.setResultText(builder, ss[0], bean);
                return;
            }
            StringBuilder builder = new StringBuilder();
            RetrofitBuilder.applyTranslation((WordsBean) AppUtils.appendWordAndGet((WordsBean) list.get(position), builder, "\n", list, position), builder, bean);
            return;
        }
        // Combination choice: the combination in url is the answer; buildExercises offers this
        // type only when url was set.
        if (type == 8) {
            ArrayList<String> list1 = new ArrayList<>();
            bean.setFunction(10);
            bean.setAudio(((WordsBean) AppUtils.setTitleAndGet((WordsBean) list.get(position), bean, list, position)).getWord());
            WordSExercisesBean.WordBean bean1 = new WordSExercisesBean.WordBean();
            bean1.setPhonetic(((WordsBean) AppUtils.setIdAndGet((WordsBean) list.get(position), bean1, list, position)).getSymbol());
            RetrofitBuilder.fillBean((WordsBean) AppUtils.setWordAndGet((WordsBean) list.get(position), bean1, list, position), bean1, bean, bean1);
            if (language.equals("en")) {
                StringBuilder builder = new StringBuilder();
                RetrofitBuilder.applyTranslation((WordsBean) AppUtils.appendWordAndGet((WordsBean) list.get(position), builder, "\n", list, position), builder, bean);
            } else {
                String[] ss = ((WordsBean) list.get(position)).getChinese().split("\n");
                if (ss.length > 1) {
                    StringBuilder builder = new StringBuilder();
                    AppUtils.appendWord((WordsBean) list.get(position), builder, "\n");
                    AppUtils.setResultText(builder, ss[0], bean);
                } else {
                    StringBuilder builder = new StringBuilder();
                    RetrofitBuilder.applyTranslation((WordsBean) AppUtils.appendWordAndGet((WordsBean) list.get(position), builder, "\n", list, position), builder, bean);
                }
            }
            // Distractors come from vowels, vowel pairs or word endings, matching the combination's length
            if (bean.getUrl().length() == 1) {
                // One-character combination: five slots filled from the vowels other than the
                // answer.
                int nextInt = new Random().nextInt(5);
                ArrayList list2 = new ArrayList<>();
                int i2 = 0;
                while (true) {
                    String[] vowels = this.vowelList;
                    if (i2 >= vowels.length) {
                        break;
                    }
                    if (!vowels[i2].equals(bean.getUrl())) {
                        list2.add(vowels[i2]);
                    }
                    i2++;
                }
                for (int i3 = 0; i3 < 5; i3++) {
                    if (i3 == nextInt) {
                        list1.add(bean.getUrl());
                    } else {
                        // A pick already among the options is skipped and its slot stays empty, so
                        // fewer options than slots are possible.
                        int nextInt1 = new Random().nextInt(list2.size());
                        if (!list1.contains(list2.get(nextInt1))) {
                            list1.add((String) list2.get(nextInt1));
                            list2.remove(nextInt1);
                        }
                    }
                }
            } else if (bean.getUrl().length() == 2) {
                // Two-character combination: six slots filled from the pair list without the
                // answer.
                int nextInt = new Random().nextInt(6);
                ArrayList list2 = new ArrayList<>();
                int i2 = 0;
                while (true) {
                    String[] pairs = this.vowelPairsList;
                    if (i2 >= pairs.length) {
                        break;
                    }
                    if (!pairs[i2].equals(bean.getUrl())) {
                        list2.add(pairs[i2]);
                    }
                    i2++;
                }
                for (int i3 = 0; i3 < 6; i3++) {
                    if (i3 == nextInt) {
                        list1.add(bean.getUrl());
                    } else {
                        int nextInt1 = new Random().nextInt(list2.size());
                        if (!list1.contains(list2.get(nextInt1))) {
                            list1.add((String) list2.get(nextInt1));
                            list2.remove(nextInt1);
                        }
                    }
                }
            } else {
                // Longer combinations: six slots filled from the word endings without the answer.
                int nextInt = new Random().nextInt(6);
                ArrayList list2 = new ArrayList<>();
                int i2 = 0;
                while (true) {
                    String[] ss = wordEndings;
                    if (i2 >= ss.length) {
                        break;
                    }
                    if (!ss[i2].equals(bean.getUrl())) {
                        list2.add(ss[i2]);
                    }
                    i2++;
                }
                for (int i3 = 0; i3 < 6; i3++) {
                    if (i3 == nextInt) {
                        list1.add(bean.getUrl());
                    } else {
                        int nextInt1 = new Random().nextInt(list2.size());
                        if (!list1.contains(list2.get(nextInt1))) {
                            list1.add((String) list2.get(nextInt1));
                            list2.remove(nextInt1);
                        }
                    }
                }
            }
            for (int i2 = 0; i2 < list1.size(); i2++) {
                if (list1.get(i2).equals(bean.getUrl())) {
                    bean.setAnswer(i2);
                    break;
                }
            }
            bean.setOption(list1);
            return;
        }
        // Types 9 and 10 are handled after this block; 11 is handled here, and any other code
        // returns without changes.
        if (type != 9 && type != 10) {
            if (type == 11) {
                bean.setFunction(13);
                if (((WordsBean) list.get(position)).getWord().contains("(")) {
                    int indexOf = ((WordsBean) list.get(position)).getWord().indexOf("(");
                    int indexOf1 = ((WordsBean) list.get(position)).getWord().indexOf(")");
                    if (indexOf < indexOf1) {
                        String word = ((WordsBean) list.get(position)).getWord();
                        indexOf1++;
                        String s = word.substring(indexOf, indexOf1);
                        bean.setTitle(((WordsBean) list.get(position)).getWord().replace(s, ""));
                        bean.setAudio(((WordsBean) list.get(position)).getWord().replace(s, ""));
                    } else {
                        bean.setAudio(((WordsBean) AppUtils.setTitleAndGet((WordsBean) list.get(position), bean, list, position)).getWord());
                    }
                } else {
                    bean.setAudio(((WordsBean) AppUtils.setTitleAndGet((WordsBean) list.get(position), bean, list, position)).getWord());
                }
                WordSExercisesBean.WordBean bean1 = new WordSExercisesBean.WordBean();
                RetrofitBuilder.fillBean((WordsBean) AppUtils.setWordAndGet((WordsBean) AppUtils.setIdAndGet((WordsBean) list.get(position), bean1, list, position), bean1, list, position),
                        bean1, bean, bean1);
                // Type 11: the result text starts with the url of the stored exercise titled with
                // this word. Outside the "zh" locale that url is reduced to letters and '+', so
                // "re-act" gives "react".
                String word = ((WordsBean) list.get(position)).getWord();
                int i2 = 0;
                while (true) {
                    ArrayList list1 = exerciseList;
                    if (i2 >= list1.size()) {
                        break;
                    }
                    if (!((WordsBean) list.get(position)).getWord().equals(((WordSExercisesBean) list1.get(i2)).getTitle())) {
                        i2++;
                        continue;
                    }
                    if (((WordSExercisesBean) list1.get(i2)).getUrl() != null) {
                        word = ((WordSExercisesBean) list1.get(i2)).getUrl();
                        if (!language.equals("zh")) {
                            word = Pattern.compile("[^a-zA-Z+]").matcher(word).replaceAll("").trim();
                        }
                    }
                    break;
                }
                if (language.equals("en")) {
                    StringBuilder builder = AppUtils.newBuilderWith(word, "\n");
                    RetrofitBuilder.applyTranslation((WordsBean) list.get(position), builder, bean);
                    return;
                }
                String[] ss = ((WordsBean) list.get(position)).getChinese().split("\n");
                if (ss.length > 1) {
                    AppUtils.setResultText(AppUtils.newBuilderWith(word, "\n"), ss[0], bean);
                    return;
                }
                StringBuilder builder = AppUtils.newBuilderWith(word, "\n");
                RetrofitBuilder.applyTranslation((WordsBean) list.get(position), builder, bean);
                return;
            }
            return;
        }
        ArrayList<String> list1 = new ArrayList<>();
        // Type 9 (function 11) speaks the word; type 10 (function 12) speaks the example sentence
        // up to its first "<br>".
        if (type == 9) {
            bean.setFunction(11);
            bean.setAudio(((WordsBean) list.get(position)).getWord());
        } else {
            bean.setFunction(12);
            String[] ss = ((WordsBean) list.get(position)).getLocation().split("<br>");
            if (ss.length > 1) {
                bean.setAudio(ss[0]);
            } else {
                bean.setAudio(((WordsBean) list.get(position)).getLocation());
            }
        }
        // Both show the example sentence as title and ask for the word.
        bean.setTitle(((WordsBean) list.get(position)).getLocation());
        WordSExercisesBean.WordBean bean1 = new WordSExercisesBean.WordBean();
        int nextInt = new Random().nextInt(4);
        bean.setAnswer(nextInt);
        bean1.setTrans(((WordsBean) AppUtils.setWordAndGet((WordsBean) AppUtils.setIdAndGet((WordsBean) list.get(position), bean1, list, position), bean1, list, position))
                .getChinese());
        bean.setWordBean(bean1);
        ArrayList list2 = new ArrayList<>();
        int i2 = 0;
        while (true) {
            ArrayList words = this.wordSegments;
            if (i2 >= words.size()) {
                break;
            }
            // Distractors come from the card list without the target; once at most one is left,
            // random local words fill in.
            if (!((String) words.get(i2)).equals(((WordsBean) list.get(position)).getWord())) {
                list2.add((String) words.get(i2));
            }
            i2++;
        }
        for (int i3 = 0; i3 < 4; i3++) {
            if (i3 == nextInt) {
                list1.add(((WordsBean) list.get(position)).getWord());
            } else if (list2.size() > 1) {
                int nextInt1 = new Random().nextInt(list2.size());
                if (!list1.contains(list2.get(nextInt1))) {
                    list1.add((String) list2.get(nextInt1));
                    list2.remove(nextInt1);
                }
            } else {
                // A random local pick may repeat an option and is then skipped, so fewer than four
                // options can result.
                int nextInt1 = new Random().nextInt(localBeans.size());
                if (!list1.contains(((WordLocalBean) localBeans.get(nextInt1)).getWord())) {
                    list1.add(((WordLocalBean) localBeans.get(nextInt1)).getWord());
                }
            }
        }
        for (int i3 = 0; i3 < list1.size(); i3++) {
            if (list1.get(i3).equals(((WordsBean) list.get(position)).getWord())) {
                bean.setAnswer(i3);
                break;
            }
        }
        bean.setOption(list1);
        if (language.equals("en")) {
            StringBuilder builder = new StringBuilder();
            RetrofitBuilder.applyTranslation((WordsBean) AppUtils.appendWordAndGet((WordsBean) list.get(position), builder, "\n", list, position), builder, bean);
            return;
        }
        String[] ss = ((WordsBean) list.get(position)).getChinese().split("\n");
        if (ss.length > 1) {
            StringBuilder builder = new StringBuilder();
            AppUtils.appendWord((WordsBean) list.get(position), builder, "\n");
            AppUtils.setResultText(builder, ss[0], bean);
            return;
        }
        StringBuilder builder = new StringBuilder();
        RetrofitBuilder.applyTranslation((WordsBean) AppUtils.appendWordAndGet((WordsBean) list.get(position), builder, "\n", list, position), builder, bean);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // Listeners see the event before the swipe check and before the views do.
        ArrayList list = touchListeners;
        int size = list.size();
        int i = 0;
        while (i < size) {
            Object o = list.get(i);
            i++;
            if ((TouchEventListener) o != null) {
                ((TouchEventListener) o).onTouchEvent(event);
            }
        }
        // A right swipe longer than half the screen width goes back: with width 1080, down at 100
        // and up at 700, 600 > 540 runs previousPage. The event is still passed on.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownX = event.getX();
            touchDownY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && touchDownX < event.getX()
                && Math.abs(touchDownX - event.getX()) > displayMetrics.widthPixels / 2) {
            // A long swipe to the right goes back one page
            previousPage();
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * EventBus delivers the dictation result on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDictation(DictationBean bean) {
        // Stores the new ignore list on the book, saves it on task 3's thread, and then shows the
        // finish page.
        String s = ignoreListString = bean.getIgnoreList();
        englishWordBook.setIgnoreList(s);
        new Thread(new LearnActivityTask(this, 3)).start();
        showFinishPage();
        int size = bean.getCorrectList().size();
        RecyclerView view = correctList;
        // An empty result list is hidden rather than given an adapter.
        if (size > 0) {
            view.setAdapter(new MultiTypeAdapter(this, bean.getCorrectList()));
        } else {
            view.setVisibility(View.GONE);
        }
        int size1 = bean.getWrongList().size();
        RecyclerView view1 = wrongList;
        if (size1 > 0) {
            view1.setAdapter(new MultiTypeAdapter(this, bean.getWrongList()));
        } else {
            view1.setVisibility(View.GONE);
        }
        // Every occurrence of the count's digits in the formatted text is wrapped in a font colour
        // tag, e.g. a count of 3 turns each "3" into a coloured span.
        correctText.setText(Html.fromHtml(String.format(getString(R.string.correct_dictation),
                Integer.valueOf(bean.getCorrectList().size()))
                .replace(String.valueOf(bean.getCorrectList().size()),
                "<font color=\"#124DE6\">" + bean.getCorrectList().size() + "</font>")));
        correctNum.setText(String.valueOf(bean.getCorrectList().size()));
        wrongNum.setText(Html.fromHtml(String.format(getString(R.string.wrong_dictation),
                Integer.valueOf(bean.getWrongList().size()))
                .replace(String.valueOf(bean.getWrongList().size()),
                "<font color=\"#124DE6\">" + bean.getWrongList().size() + "</font>")));
    }

    @Override
    public final void onBackPressed() {
        confirmExit();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        int skipId = R.id.learn_skip;
        ArrayList list = localWordList;
        // Every id except the two skip buttons is handled in this block; the skip buttons fall
        // through to the end.
        if (id != skipId && id != R.id.learn_skip_2) {
            if (id == R.id.learn_masked) {
                // Starring requires MainActivity.isRunning; otherwise the button opens
                // PrimeProActivity.
                if (MainActivity.isRunning) {
                    // The current card's row in localWordList supplies the word as JSON.
                    WordLocalBean bean = (WordLocalBean) JsonUtils.fromJson(JsonParser.parse(((LocalWordBook) list.get(currentPosition)).getData()),
                            WordLocalBean.class, ParseOptions.DEFAULT);
                    LocalWordBook book = new LocalWordBook();
                    book.setId(bean.getId());
                    book.setWord(bean.getWord());
                    book.setData(((LocalWordBook) list.get(currentPosition)).getData());
                    book.setTran(((LocalWordBook) list.get(currentPosition)).getTran());
                    book.setBook_id(bookId);
                    book.setAddtime(System.currentTimeMillis());
                    String word = bean.getWord();
                    ArrayList booked = this.bookedWords;
                    // The first press saves the word with BookSaveTask mode 0 and sets
                    // MY_BOOK_IS_UPDATE; a second press runs mode 1 and unstars it.
                    if (!booked.contains(word)) {
                        new Thread(new BookSaveTask(this, book, 0)).start();
                        booked.add(bean.getWord());
                        com.bumptech.glide.Glide.with(this).load(R.drawable.bg_booked_exercisesword).into(learnMaskedImage);
                        Preferences.putBoolean(this, "MY_BOOK_IS_UPDATE", true);
                        Toast.makeText(this, getString(R.string.star_toast), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    new Thread(new BookSaveTask(this, book, 1)).start();
                    booked.remove(bean.getWord());
                    com.bumptech.glide.Glide.with(this).load(R.drawable.bg_book_exercisesword).into(learnMaskedImage);
                    Toast.makeText(this, getString(R.string.word_has_been_unstar), Toast.LENGTH_SHORT).show();
                    return;
                }
                startActivity(new Intent(this, PrimeProActivity.class));
                return;
            }
            if (id == R.id.record_bg) {
                WordLocalBean bean = (WordLocalBean) JsonUtils.fromJson(JsonParser.parse(((LocalWordBook) list.get(currentPosition)).getData()),
                        WordLocalBean.class, ParseOptions.DEFAULT);
                // The record dialog receives the word and both phonetics.
                new RecordDialog(this, bean.getWord(), bean.getUsphone(), bean.getUkphone()).show();
                return;
            }
            // back and practice_back both lead to confirmExit below.
            if (id != R.id.back && id != R.id.practice_back) {
                int lastId = R.id.last;
                ArrayList words = this.wordSegments;
                if (id == lastId) {
                    // Previous and next do nothing when there are no cards.
                    if (words.size() != 0) {
                        previousPage();
                        return;
                    }
                } else if (id == R.id.next) {
                    if (words.size() != 0) {
                        nextPage();
                        return;
                    }
                } else if (id == R.id.replaybg) {
                    if (words.size() != 0) {
                        // While idle, the replay button plays the current card's word; isSpeaking
                        // is set only if that card is a ReadAloudHolder.
                        if (!mediaPlayer.isPlaying()) {
                            if (!isReviewing) {
                                WordExerciseAdapter.showStepTwoGuide(autoPlayController, true);
                            }
                            isReplaying = true;
                            if (recyclerCard.findViewHolderForAdapterPosition(currentPosition) instanceof ReadAloudHolder) {
                                isSpeaking = true;
                            }
                            String s = (String) words.get(currentPosition);
                            playPronunciation(currentPosition, s, "en");
                            isFirstPlay = true;
                            return;
                        }
                        // While audio plays, the button stops it and resets the guide and icons.
                        mediaPlayer.stop();
                        WordExerciseAdapter.showStepTwoGuide(autoPlayController, false);
                        autoPlayController.resetReplayIcons();
                        replayImage.setBackgroundResource(R.drawable.ic_replay_black);
                        return;
                    }
                } else {
                    if (id == R.id.done) {
                        // With a reward pending, task 1 runs and RewardActivity opens with the
                        // finish sentence; the activity finishes either way.
                        if (rewardPending) {
                            new Thread(new LearnActivityTask(this, 1)).start();
                            int stage = studyStage;
                            TextView sentence = finishSentence;
                            if (stage == 2) {
                                RewardActivity.start2(this, 0, sentence.getText().toString(), hasNewPoints, true, studyStage);
                            } else {
                                RewardActivity.start2(this, 0, sentence.getText().toString(), hasNewPoints, false, studyStage);
                            }
                        }
                        finish();
                        return;
                    }
                    if (id == R.id.forwardPress) {
                        // Same last-card rule as autoAdvance.
                        if (currentPosition != words.size() - 1 || WordExerciseAdapter.getViewTypeOf(autoPlayController) != 2) {
                            nextPage();
                            return;
                        }
                    } else {
                        if (id == R.id.backPress) {
                            previousPage();
                            return;
                        }
                        if (id == R.id.stop_autoplay) {
                            // Toggles between pausing the player and restarting auto play,
                            // swapping the play and pause icons.
                            if (autoPlaying) {
                                autoPlaying = false;
                                mediaPlayer.pause();
                                autoPlayController.resetReplayIcons();
                                com.bumptech.glide.Glide.with(this).load(R.drawable.ic_baseline_play_circle_filled).into(autoplayButton);
                                return;
                            }
                            startAutoPlay();
                            com.bumptech.glide.Glide.with(this).load(R.drawable.ic_baseline_pause_circle_filled).into(autoplayButton);
                            return;
                        }
                        if (id == R.id.setting) {
                            // Once exercises are shown, the settings button opens the test-type
                            // screen; before that it shows a popup with mode and pronunciation
                            // options.
                            if (exercisesReady) {
                                Intent intent = new Intent(this, TestTypeActivity.class);
                                intent.putExtra("IsPrimary", isPrimary);
                                intent.putExtra("book_id", bookId);
                                startActivity(intent);
                                return;
                            }
                            PopupWindow popupWindow = new PopupWindow(this);
                            View contentView = LayoutInflater.from(this)
                                    .inflate(R.layout.word_single_setting_option_layout, replayBg, false);
                            popupWindow.setContentView(contentView);
                            View modeChange = contentView.findViewById(R.id.mode_change);
                            View pronunciationOption = contentView.findViewById(R.id.pronunciation_option);
                            modeChange.setOnClickListener(new LearnMenuClickListener(this, popupWindow, 0));
                            pronunciationOption.setOnClickListener(new LearnMenuClickListener(this, popupWindow, 1));
                            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                            popupWindow.setOutsideTouchable(true);
                            popupWindow.showAsDropDown(view);
                            return;
                        }
                        // Task 2 runs on its own thread.
                        if (id == R.id.action_start) {
                            new Thread(new LearnActivityTask(this, 2)).start();
                            return;
                        }
                        // Opens TestTypeActivity with the primary flag and book id.
                        if (id == R.id.test_type) {
                            Intent intent = new Intent(this, TestTypeActivity.class);
                            intent.putExtra("IsPrimary", isPrimary);
                            intent.putExtra("book_id", bookId);
                            startActivity(intent);
                        }
                    }
                }
                return;
            }
            confirmExit();
            return;
        }
        // Skip: mark the word as known, add it to the ignore list and move past its cards
        WordLocalBean bean = (WordLocalBean) JsonUtils.fromJson(JsonParser.parse(((LocalWordBook) list.get(currentPosition)).getData()),
                WordLocalBean.class, ParseOptions.DEFAULT);
        String word = bean.getWord();
        ArrayList known = this.knownWords;
        // knownWords holds each skipped word once.
        if (!known.contains(word)) {
            known.add(bean.getWord());
        }
        String s;
        if (englishWordBook.getIgnoreList() == null) {
            s = bean.getWord() + "/";
        } else {
            // The word is matched against whole entries of the "/"-joined list, so it is appended
            // only when no entry equals it.
            boolean contains = ("/" + englishWordBook.getIgnoreList()).contains("/" + bean.getWord() + "/");
            EnglishWordBook book = englishWordBook;
            s = !contains ? book.getIgnoreList() + bean.getWord() + "/" : book.getIgnoreList();
        }
        englishWordBook.setIgnoreList(s);
        // The updated book is saved on task 0's thread.
        new Thread(new LearnActivityTask(this, 0)).start();
        ArrayList recent = recentWords;
        if (!recent.contains(bean)) {
            recent.add(0, bean);
        }
        // Pages moved past the word: one in simple mode, two for primary, three otherwise; from
        // card 3, three moves land on card 6.
        if (simpleMode) {
            nextPage();
            return;
        }
        if (isPrimary) {
            nextPage();
            nextPage();
            return;
        }
        nextPage();
        nextPage();
        nextPage();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_learn);
        Window window = getWindow();
        window.setStatusBarColor(getResources().getColor(R.color.colorWhite));
        window.setNavigationBarColor(getResources().getColor(R.color.colorWhite));
        // The language comes from the device locale, not from any preference.
        language = getResources().getConfiguration().locale.getLanguage();
        learnInfo = getIntent().getStringExtra("learnInfo");
        bookId = getIntent().getStringExtra("id");
        isMastered = getIntent().getBooleanExtra("isMastered", false);
        Preferences.getInt(this, "WORD_AUDIO_READ_TIMES", 1);
        // Audio and mode settings are read once here, at creation.
        autoPlayAudio = Preferences.getBoolean(this, "WORD_AUDIO_PLAY_AUTO", true);
        audioPlayMode = Preferences.getBoolean(this, "WORD_AUDIO_PLAY_MODE", false);
        audioExercisesForbidden = Preferences.getBoolean(this, "AUDIO_EXERCISES_FORBID", false);
        pronunciationType = Preferences.getInt(this, "PRONUNCIATION_TYPE", 0);
        simpleMode = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("learn_word_simple_mode", false);
        displayMetrics = getResources().getDisplayMetrics();
        dictationLayout = (LinearLayout) findViewById(R.id.dictation);
        (learnMaskedLayout = (RelativeLayout) findViewById(R.id.learn_masked)).setOnClickListener(this);
        learnMaskedImage = (ImageView) findViewById(R.id.learn_masked_img);
        recordImage = (ImageView) findViewById(R.id.record);
        (recordBg = (RelativeLayout) findViewById(R.id.record_bg)).setOnClickListener(this);
        sizeBox = (RelativeLayout) findViewById(R.id.sizebox);
        (skipButton = (TextView) findViewById(R.id.learn_skip)).setOnClickListener(this);
        (skipButton2 = (TextView) findViewById(R.id.learn_skip_2)).setOnClickListener(this);
        checkImage = (ImageView) findViewById(R.id.learn_ivCheck);
        pageText = (TextView) findViewById(R.id.page);
        ((ImageView) findViewById(R.id.back)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.practice_back)).setOnClickListener(this);
        (settingButton = (ImageView) findViewById(R.id.setting)).setOnClickListener(this);
        (loadingPage = (RelativeLayout) findViewById(R.id.loadingPage)).setVisibility(View.VISIBLE);
        LinearLayout nowLearnLayout = (LinearLayout) findViewById(R.id.now_learn);
        TextView view = (TextView) findViewById(R.id.now_learn_text);
        nowLearnText = view;
        if (studyStage == 2) {
            view.setText(getString(R.string.btn_learn));
        } else {
            view.setText(getString(R.string.learn_new));
        }
        // CenteredLayoutManager lays the cards out horizontally.
        recyclerCard = (RecyclerView) findViewById(R.id.recycler_card);
        LinearLayoutManager manager = new CenteredLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerCard.setLayoutManager(manager);
        ((TextView) findViewById(R.id.learn_list)).setText(learnInfo);
        TextView moveList = (TextView) findViewById(R.id.moveList);
        ((AnimationDrawable) ((ImageView) findViewById(R.id.loading_img)).getBackground()).start();
        ((TextView) findViewById(R.id.done)).setOnClickListener(this);
        correctText = (TextView) findViewById(R.id.correct);
        correctNum = (TextView) findViewById(R.id.correct_num);
        wrongNum = (TextView) findViewById(R.id.wrong_num);
        RetrofitBuilder.setupList(correctList = (RecyclerView) findViewById(R.id.correctList), 1);
        RetrofitBuilder.setupList(wrongList = (RecyclerView) findViewById(R.id.wrongList), 1);
        doneLayout = (LinearLayout) findViewById(R.id.doneLayout);
        finishLearnCountText = (TextView) findViewById(R.id.finish_learn_count);
        learnDayCount = (TextView) findViewById(R.id.learn_day_count);
        RetrofitBuilder.setupList(ignoreList = (RecyclerView) findViewById(R.id.ignoreList), 1);
        autoIgnoreLayout = (LinearLayout) findViewById(R.id.autoIgnoreLayout);
        practiceLayout = (RelativeLayout) findViewById(R.id.layout_into_practice);
        schoolmateImage = (ImageView) findViewById(R.id.schoolmate);
        ((TextView) findViewById(R.id.action_start)).setOnClickListener(this);
        ((TextView) findViewById(R.id.test_type)).setOnClickListener(this);
        controllerLayout = (ConstraintLayout) findViewById(R.id.autoplayround_controller);
        (autoplayButton = (ImageView) findViewById(R.id.stop_autoplay)).setOnClickListener(this);
        (exercisesPager = (ForbidTouchViewpager) findViewById(R.id.exercisesView)).clearOnPageChangeListeners();
        // PageChangeHandler mode 3 follows the exercise pager. Ten offscreen pages keep up to ten
        // neighbouring fragments on each side alive.
        exercisesPager.addOnPageChangeListener(new PageChangeHandler(this, 3));
        exercisesPager.setOffscreenPageLimit(10);
        (lastButton = (ImageView) findViewById(R.id.last)).setOnClickListener(this);
        (nextButton = (ImageView) findViewById(R.id.next)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.forwardPress)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.backPress)).setOnClickListener(this);
        replayImage = (ImageView) findViewById(R.id.replay);
        (replayBg = (RelativeLayout) findViewById(R.id.replaybg)).setOnClickListener(this);
        bottomLayout = (LinearLayout) findViewById(R.id.bottom_layout);
        rightTipView = (TextView) findViewById(R.id.right);
        wrongTipView = (TextView) findViewById(R.id.wrong);
        answerView = (TextView) findViewById(R.id.correct_tran);
        continueView = (TextView) findViewById(R.id.tvContinue);
        optionTipView = (TextView) findViewById(R.id.tvHint);
        detailButton = (TextView) findViewById(R.id.detail);
        topLayout = (LinearLayout) findViewById(R.id.top_layout);
        finishLayout = (LinearLayout) findViewById(R.id.finish_layout);
        titleView = (TextView) findViewById(R.id.title);
        progressBar = (ProgressBar) findViewById(R.id.plan_progress);
        TextView sentence = (TextView) findViewById(R.id.finish_sentence);
        finishSentence = sentence;
        if (studyStage == 2) {
            sentence.setText(getResources().getString(R.string.ending_inform_final));
        } else {
            sentence.setText(getString(R.string.ending_inform_first));
        }
        // Registered before any event may arrive and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        (mediaPlayer = new MediaPlayer()).setOnCompletionListener(new PlaybackCompletionListener(this, 2));
        // Restore the saved page, aligned to the first card of its word group
        String[] ss = Preferences.getStringValue(this, bookId + "page").split("-");
        pageParts = ss;
        // A saved "7-..." gives 6, the first card of that group; simple mode then adds 2 to reach
        // 8, its third card. An empty stored string leaves the position at 0.
        if (ss.length > 0 && !TextUtils.equals(ss[0], "")) {
            int parseInt = Integer.parseInt(pageParts[0]);
            currentPosition = parseInt;
            int i = parseInt % 3;
            if (i == 1) {
                currentPosition = parseInt - 1;
            } else if (i == 2) {
                currentPosition = parseInt - 2;
            }
            if (simpleMode) {
                currentPosition += 2;
            }
        }
        // The DAO fields are set before task 8 starts on its own thread.
        englishWordBookDao = DataBaseSingleton.getInstance(this).englishWordBookDao();
        localWordBookDao = DataBaseSingleton.getInstance(this).localWordBookDao();
        wordProgressDao = DataBaseSingleton.getInstance(this).wordProgressDao();
        userInfoDao = DataBaseSingleton.getInstance(this).userInfoDao();
        new Thread(new LearnActivityTask(this, 8)).start();
        Preferences.getStringValue(this, "ak");
        Preferences.getStringValue(this, "sk");
        Preferences.getStringValue(this, "token");
        Preferences.getStringValue(this, "expiration");
        // Receiver for "add_wrong_word" broadcasts; a failure to register it is ignored.
        MultiReceiver receiver = wordReceiver = new MultiReceiver(this, 8);
        try {
            ParcelReader.registerReceiver(this, receiver, new IntentFilter("add_wrong_word"), 4);
        } catch (Exception e) {}
        // A negative stored start point means none was recorded: the current time is saved and
        // NotifiService is started.
        if (Preferences.getLong(this, "DAILY_CLOCK_START_POINT" + bookId) < 0L) {
            Preferences.putLong(this, "DAILY_CLOCK_START_POINT" + bookId, System.currentTimeMillis());
            Intent intent = new Intent(this, NotifiService.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startService(intent);
        }
        // The microphone permission is requested with code 1 when the check returns anything but
        // PERMISSION_GRANTED (0).
        if (ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") != 0) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.RECORD_AUDIO"}, 1);
        }
        // Without a network only a toast is shown; setup continues.
        if (!Exceptions.hasNetwork()) {
            Toast.makeText(this, getString(R.string.netword_failure), Toast.LENGTH_SHORT).show();
        }
        (sharedPreferences = getApplicationContext().getSharedPreferences("diandu", 0)).registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Task 5 is started before the player is stopped and released.
        new Thread(new LearnActivityTask(this, 5)).start();
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        MediaPlayer player = mediaPlayer;
        if (player != null) {
            player.release();
        }
        // Progress is saved for the book with defaultMode.
        ColorUtils.saveProgress(this, bookId, defaultMode);
        EventBus.getDefault().unregister(this);
        SharedPreferences preferences = this.sharedPreferences;
        // Unregistering may throw, e.g. when registration failed in onCreate; such errors are
        // swallowed so destroy completes.
        if (preferences != null) {
            try {
                preferences.unregisterOnSharedPreferenceChangeListener(this);
            } catch (Exception e) {}
        }
        try {
            unregisterReceiver(wordReceiver);
        } catch (Exception e) {}
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // Only the two test-type keys rebuild the practice; every other key is ignored.
        if (!TextUtils.equals(key, "primary_test_type") && !TextUtils.equals(key, "practice_test_type")) {
            return;
        }
        reloadWords();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Leaving the screen stops audio and resets the replay icon; the auto play flags stay as
        // they are.
        MediaPlayer player = mediaPlayer;
        if (player != null && player.isPlaying()) {
            mediaPlayer.stop();
            replayImage.setBackgroundResource(R.drawable.ic_replay_black);
        }
    }

    /**
     * EventBus delivers the BookBean on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setAfterSpell(BookBean bean) {
        // Only grade 1 events are handled; the path becomes both ignoreListString and the
        // ignoredWords array.
        if (bean.getGrade() == 1) {
            ignoredWords = (ignoreListString = bean.getPath()).split("/");
            int i = 0;
            // For each ignored word, the first matching progress entry is removed: ignored "a/b"
            // with entries a, c, b leaves c. Later duplicates of a word stay.
            while (i < ignoredWords.length) {
                int i1 = 0;
                while (true) {
                    ArrayList list = wordProgressList;
                    if (i1 < list.size()) {
                        if (!ignoredWords[i].equals(((WordProgress) list.get(i1)).getWord())) {
                            i1++;
                            continue;
                        }
                        list.remove(i1);
                    }
                    i++;
                    break;
                }
            }
            showFinishPage();
        }
    }

    public final void showFinishPage() {
        // Without reviewMode, the learning views are hidden and the finish page is shown.
        if (!reviewMode) {
            titleView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            exercisesPager.setVisibility(View.GONE);
            finishLayout.setVisibility(View.VISIBLE);
            dictationLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
            lastButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
            settingButton.setVisibility(View.GONE);
            pageText.setVisibility(View.GONE);
            replayImage.setVisibility(View.GONE);
            doneLayout.setVisibility(View.VISIBLE);
            learnDayCount.setText(String.valueOf(dayCount));
            ArrayList list = wordProgressList;
            // The auto-ignore list appears only when there are progress candidates.
            if (list.size() > 0) {
                autoIgnoreLayout.setVisibility(View.VISIBLE);
                IgnoreWordAdapter adapter = ignoreAdapter = new IgnoreWordAdapter(this, this, list, 1);
                ignoreList.setAdapter(adapter);
            }
            // defaultMode 0 marks a reward as pending and starts task 6; any other mode clears the
            // flag.
            if (defaultMode == 0) {
                rewardPending = true;
                new Thread(new LearnActivityTask(this, 6)).start();
                return;
            }
            rewardPending = false;
            return;
        }
        // Switch to reviewing the previously learned words that are not ignored
        pendingWords.clear();
        // The round resumes from the saved reviewpage index, which is clamped below.
        currentPosition = Preferences.getInt(this, bookId + "reviewpage", 0);
        isReviewing = true;
        // reviewMode is cleared first, so the recursive call for an empty word list shows the
        // finish page instead of repeating this branch.
        reviewMode = false;
        exercisesReady = false;
        String[] ss = reviewWordsBuilder.toString().split("/");
        ArrayList words = this.wordSegments;
        words.clear();
        // A word is kept only if it equals none of the ignored words.
        for (int i = 0; i < ss.length; i++) {
            int i1 = 0;
            int ignored = 0;
            while (true) {
                String[] ignoredList = this.ignoredWords;
                if (i1 >= ignoredList.length) {
                    break;
                }
                if (ss[i].equals(ignoredList[i1])) {
                    ignored = 1;
                }
                i1++;
            }
            if (ignored == 0) {
                words.add(ss[i]);
            }
        }
        if (words.size() == 0) {
            showFinishPage();
            return;
        }
        loadingPage.setVisibility(View.VISIBLE);
        // A saved index past the end is clamped to the last word: 12 with 10 words gives 9.
        if (currentPosition >= words.size()) {
            currentPosition = words.size() - 1;
        }
        nowLearnText.setText(getString(R.string.review_old));
        bottomLayout.setVisibility(View.VISIBLE);
        exercisesPager.setVisibility(View.GONE);
        progressBar.setMax(words.size());
        progressBar.setProgress(0);
        pageText.setText(currentPosition + 1 + "/" + words.size());
        // WordLoadTask loads data for the new word list on its own thread.
        new Thread(new WordLoadTask(this)).start();
        int i = 0;
        // The title is set only when some planned daily plan contains the first word; otherwise
        // the method returns without setting it.
        while (true) {
            ArrayList indices = this.plannedIndices;
            if (i >= indices.size()) {
                return;
            }
            String planWords = ((DailyPlan) localWords.get((Integer) indices.get(i))).getWords();
            if (RetrofitBuilder.containsJoined(new StringBuilder("/"), (String) words.get(0), "/", planWords)) {
                break;
            }
            String planWords1 = ((DailyPlan) localWords.get((Integer) indices.get(i))).getWords();
            if (RetrofitBuilder.containsJoined(new StringBuilder(), (String) words.get(0), "/", planWords1)) {
                break;
            }
            i++;
        }
        titleView.setText(getString(R.string.review_old));
    }

    public final void loadWordPicture(String imageUrl, String word) {
        // Pictures are cached as wordPicture/<word>.png; a download starts only when the file is
        // absent and the URL is not empty.
        File file = new File(getFilesDir().getAbsolutePath() + File.separator + "wordPicture/" + word + ".png");
        if (!file.isFile() && !TextUtils.equals(imageUrl, "")) {
            new Thread(new EnqueueTask(imageUrl, file, 1)).start();
        }
    }
}
