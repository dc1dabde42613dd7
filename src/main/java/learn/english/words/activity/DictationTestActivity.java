/*
 * Runs a spelling dictation quiz. The activity reads a book id, a function flag and a
 * slash-separated "lists" string from its intent, then starts a background worker. It shows one
 * DictationFragment per word in a pager, and the words, translations and fragments are kept in
 * parallel lists addressed by currentIndex. Each fragment checks the typed spelling against its
 * target word and allows a second try after a first miss; skipping records the word as wrong and
 * advances the pager directly. submitResult posts the correct list, the wrong list and the ignore
 * string as a DictationBean on the EventBus and then finishes or starts another worker, while
 * showResult swaps the quiz views for a summary. One activity-owned MediaPlayer speaks each word,
 * from a cached mp3 when present or from an online voice address otherwise.
 */
package learn.english.words.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.CycleInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import learn.english.words.R;
import learn.english.words.bean.DictationBean;
import learn.english.words.bean.WordListBean;
import learn.english.words.bean.WordsBean;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.EnglishWordBook;
import learn.english.words.database.EnglishWordBookDao;
import learn.english.words.database.WordProgressDao;
import learn.english.words.view.AutoViewpager;

import learn.english.words.utils.KeyboardUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;

import org.greenrobot.eventbus.EventBus;

import unnamed.CollapseAnimatorListener;
import unnamed.DictationWorkerTask;
import unnamed.DiyAlertDialog;
import unnamed.DispatchHelper;
import unnamed.DisplayUtils;
import unnamed.MultiTypeAdapter;
import unnamed.PageChangeHandler;
import unnamed.PlaybackCompletionListener;
import unnamed.PlayerPreparedListener;
import unnamed.Preferences;
import unnamed.RetrofitBuilder;
import unnamed.ViewHeightUpdateListener;

@SuppressLint("SetTextI18n")
public class DictationTestActivity extends BaseActivity implements View.OnClickListener {
    public AutoViewpager viewPager;
    public String language;
    /**
     * Index of the word on screen. The skip path pre-increments it and then compares it with
     * words.size() and pendingWords.size(), so after the last word it equals the word count.
     */
    public int currentIndex = 0;
    public final ArrayList allWords = new ArrayList();
    /**
     * words and translations are parallel lists: entry i of each belongs to the same word, and
     * both are read with currentIndex.
     */
    public final ArrayList<String> words = new ArrayList<String>();
    public final ArrayList<String> translations = new ArrayList<String>();
    /**
     * Raw lists of result entries read by showResult and submitResult; the skip path appends a
     * WordsBean to wrongWords.
     */
    public final ArrayList correctWords = new ArrayList();
    public final ArrayList wrongWords = new ArrayList();
    /**
     * One fragment per pager page; its size decides whether the skip path moves to another page or
     * ends the quiz.
     */
    public final ArrayList<DictationFragment> pendingWords = new ArrayList<DictationFragment>();
    /**
     * Preference value, default 0, inserted unchanged as the type parameter of the online voice
     * address in playWord.
     */
    public int pronunciationType;
    /**
     * Defaults to true; when set, moving to the next word in the skip path plays that word at
     * once.
     */
    public boolean isAutoPlay;

    public RecyclerView correctList;
    public RecyclerView wrongList;
    public NestedScrollView finishLayout;
    public ProgressBar progressBar;
    public TextView doneButton;
    public EnglishWordBook wordBook;
    public TextView pageText;
    public TextView titleText;
    public TextView correctText;
    public TextView correctNumText;
    public TextView wrongNumText;
    public EnglishWordBookDao wordBookDao;
    public WordProgressDao progressDao;
    public DictationPagerAdapter controller;
    /**
     * The intent must carry a "lists" extra; it is split on '/', so "3/7" yields the two ids "3"
     * and "7".
     */
    public String[] listIds;
    public String bookId;
    /**
     * The single player shared by all pages through playWord; it is released in onDestroy, so
     * playWord must not run after that.
     */
    public final MediaPlayer mediaPlayer = new MediaPlayer();
    public boolean isFirstRound;
    public boolean isPaused;
    public List historyList = new ArrayList();
    /**
     * Starts empty and is handed unchanged to the DictationBean in submitResult.
     */
    public String ignoredWords = "";
    /**
     * Intent value, default 0. With 0, submitResult starts worker task 1 and the last skipped word
     * shows the summary; with 1, the last skipped word submits at once; any nonzero value makes
     * submitResult finish the activity.
     */
    public int function;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dictation_test);
        bookId = getIntent().getStringExtra("book_id");
        function = getIntent().getIntExtra("function", 0);
        isFirstRound = getIntent().getBooleanExtra("isFirstRound", false);
        // Two-letter language code of the current configuration locale, for example "en".
        language = getResources().getConfiguration().locale.getLanguage();

        pronunciationType = Preferences.getInt(this, "PRONUNCIATION_TYPE", 0);
        isAutoPlay = Preferences.getBoolean(DictationTestActivity.this, "WORD_AUDIO_PLAY_AUTO", true);

        listIds = getIntent().getStringExtra("lists").split("/");

        ((ImageView) findViewById(R.id.back)).setOnClickListener(this);
        titleText = ((TextView) findViewById(R.id.title));
        finishLayout = (NestedScrollView) findViewById(R.id.finishLayout);
        doneButton = (TextView) findViewById(R.id.done);
        doneButton.setOnClickListener(this);
        pageText = (TextView) findViewById(R.id.page);
        progressBar = (ProgressBar) findViewById(R.id.plan_progress);
        correctText = (TextView) findViewById(R.id.correct);
        correctNumText = (TextView) findViewById(R.id.correct_num);
        wrongNumText = (TextView) findViewById(R.id.wrong_num);
        correctList = (RecyclerView) findViewById(R.id.correctList);
        wrongList = (RecyclerView) findViewById(R.id.wrongList);
        RetrofitBuilder.configure(correctList, 1);
        RetrofitBuilder.configure(wrongList, 1);
        viewPager = (AutoViewpager) findViewById(R.id.dictationLayout);
        viewPager.setScroll(false);
        viewPager.addOnPageChangeListener(new PageChangeHandler(this, 1));
        wordBookDao = DataBaseSingleton.getInstance(this).englishWordBookDao();
        progressDao = DataBaseSingleton.getInstance(this).wordProgressDao();
        // Word loading runs off the main thread; the same task class is started with mode 1 by
        // submitResult.
        new Thread(new DictationWorkerTask(this, 0)).start();

        // Set once on the shared player, so it applies to every word played through playWord.
        mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this, 0));
    }

    @Override
    public final void onBackPressed() {
        // The hardware back key follows the same path as the back icon, so it never closes the
        // quiz without submitting or confirming.
        exitPractice();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mediaPlayer.release();
    }

    @Override
    public void onClick(final View v) {
        int id = v.getId();
        if (id == R.id.back) {
            exitPractice();
            return;
        }
        if (id == R.id.done) {
            submitResult();
        }
    }

    /**
     * On the summary screen there is nothing left to confirm, so back submits straight away;
     * during the quiz a confirmation dialog is shown instead.
     */
    public final void exitPractice() {
        if (finishLayout.getVisibility() == View.VISIBLE) {
            submitResult();
            return;
        }

        final DiyAlertDialog dialog = new DiyAlertDialog(DictationTestActivity.this
                , getString(R.string.exit_dictation), "", 4);
        dialog.callback = new DispatchHelper(22, this, dialog, false);
        dialog.show();
    }

    /**
     * The exit dialog's quit button: the answers given so far are submitted as the result.
     */
    public final void resumeTest() {
        submitResult();
    }

    /**
     * The bean is posted before the activity finishes or the worker starts, so EventBus
     * subscribers receive the lists in either branch.
     */
    public final void submitResult() {
        DictationBean bean = new DictationBean();
        bean.setCorrectList(correctWords);
        bean.setWrongList(wrongWords);
        bean.setIgnoreList(ignoredWords);
        EventBus.getDefault().post(bean);
        if (function == 0) {
            new Thread(new DictationWorkerTask(this, 1)).start();
        } else {
            DictationTestActivity.this.finish();
        }
    }

    /**
     * Static and touches views, so it must run on the main thread. An empty list hides its
     * RecyclerView instead of attaching an adapter with no items.
     */
    public static void showResult(DictationTestActivity activity) {
        final ArrayList wrongWords = activity.wrongWords;
        final ArrayList correctWords = activity.correctWords;
        if (correctWords.size() > 0) {
            activity.correctList.setAdapter(new MultiTypeAdapter(activity, correctWords));
        } else {
            activity.correctList.setVisibility(View.GONE);
        }
        if (wrongWords.size() > 0) {
            activity.wrongList.setAdapter(new MultiTypeAdapter(activity, wrongWords));
        } else {
            activity.wrongList.setVisibility(View.GONE);
        }
        // The count is highlighted by replacing its decimal text inside the formatted string with
        // a font tag. For 12 correct words, every "12" in the text becomes a colored 12, including
        // any other occurrence of those digits in the string.
        activity.correctText.setText(Html.fromHtml(String.format(activity.getString(R.string.correct_dictation)
                , correctWords.size()).replace(String.valueOf(correctWords.size()), "<font color=\"#124DE6\">" + correctWords.size() + "</font>")));

        activity.correctNumText.setText(String.valueOf(correctWords.size()));
        activity.wrongNumText.setText(Html.fromHtml(String.format(activity.getString(R.string.wrong_dictation)
                , wrongWords.size()).replace(String.valueOf(wrongWords.size()), "<font color=\"#124DE6\">" + wrongWords.size() + "</font>")));
        // Hides the progress, pager and title views, reveals the summary and the done button, and
        // tells the pager adapter that playback has stopped.
        activity.pageText.setVisibility(View.GONE);
        activity.progressBar.setVisibility(View.GONE);
        activity.viewPager.setVisibility(View.GONE);
        activity.titleText.setVisibility(View.GONE);
        activity.doneButton.setVisibility(View.VISIBLE);
        activity.finishLayout.setVisibility(View.VISIBLE);
        activity.controller.setCurrentPlaying(false);
    }

    public static final int DEFAULT_VALUE = 0;

    /**
     * A simple {@link Fragment} subclass.
     */
    public static class DictationFragment extends Fragment implements View.OnClickListener {

        /**
         * Starts as the "word" argument. onCreate replaces punctuation with spaces and trims it,
         * and onCreateView narrows a multi-word entry to its longest word; answers are compared
         * against this value.
         */
        public String targetWord;
        public String translation;
        /**
         * The unmodified "word" argument; it is shown in the result, names the picture file and is
         * sent to the detail screen.
         */
        public String displayWord;
        public String answerPhonetic;
        public int wordId;
        /**
         * When true, the prompt shows the translation and the replay icon is hidden.
         */
        public boolean isListenMode;
        /**
         * Slash-separated "ignore" argument; onCreate counts its entries into ignoreCount, so
         * "a/b" gives 2, while null or empty leaves 0.
         */
        public String ignoreList;
        /**
         * Character class of ASCII and full-width punctuation; each match becomes a space. For
         * example "(be) up to" becomes "be  up to" after trimming, with a double space. Hyphens
         * and ASCII apostrophes are not in the class.
         */
        public final String punctuationRegex = "[`~!@#$%^&*()+=|{}:;\\[\\]<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        public EditText spellEdit;
        public LinearLayout correctLayout;
        public FlexboxLayout editArea;
        public ImageView hintImage;
        public ImageView checkImage;
        public ImageView replayImage;
        public LinearLayout resultLayout;
        public ImageView wordImage;
        public ImageView checkMarkImage;
        public TextView phoneticText;
        public TextView correctWordText;
        public TextView correctTranText;
        public TextView firstResultText;
        public TextView addMasteredText;
        public TextView spellText;
        public TextView suggestionText;
        public TextView translationText;
        public LinearLayout wordDetailLayout;
        public Button checkAnswerButton;
        public TextView skipButton;
        public TextView ignoreText;
        public String bookId;
        public int ignoreCount = 0;
        /**
         * Natural height of the result panel, measured before it expands; retryInput collapses
         * from it and falls back to the current height while it is still 0.
         */
        public int savedHeight;
        /**
         * True only after a correct check; retryInput passes it to the callback as the answer's
         * outcome.
         */
        public boolean isResultShown = false;
        /**
         * Must be set before skip, replay or continue are tapped, since those paths read
         * callback.pagerAdapter.
         */
        public AnswerCallback callback;
        /**
         * Read only in onCreateView, so it must be set before the view is created.
         */
        public boolean showFirstInform = false;
        /**
         * Holds the delayed refresh posted after a first-try correct answer; the continue button
         * removes it.
         */
        public final Handler handler = new Handler();

        /**
         * The radii array holds x,y pairs for the top-left, top-right, bottom-right and
         * bottom-left corners, so only the top corners get a 50 px radius.
         */
        public static GradientDrawable makeRoundedBackground(int color) {
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(color);
            shape.setCornerRadii(new float[]{50, 50, 50, 50, 0, 0, 0, 0});
            return shape;
        }

        /**
         * Released in onDestroy; the shown playback uses the activity's player instead.
         */
        public final MediaPlayer player = new MediaPlayer();

        /**
         * Fragments need a public no-argument constructor so the system can recreate them; all
         * data arrives through the arguments bundle.
         */
        public DictationFragment() {
        }

        @Override
        public final void onCreate(final Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            bookId = getArguments().getString("book");
            isListenMode = getArguments().getBoolean("mode");
            displayWord = targetWord = getArguments().getString("word");
            answerPhonetic = getArguments().getString("phonic");
            wordId = getArguments().getInt("id");
            // Punctuation is turned into spaces before onCreateView splits multi-word entries on
            // single spaces.
            targetWord = targetWord.replaceAll(punctuationRegex, " ").trim();
            translation = getArguments().getString("tran");
            //忽略功能
            ignoreList = getArguments().getString("ignore");
            if (ignoreList != null && !ignoreList.equals("")) {
                ignoreCount = ignoreList.split("/").length;
            }
        }

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_dictation, container, false);
            skipButton = (TextView) view.findViewById(R.id.skip);
            skipButton.setOnClickListener(this);
            TextView first_ex_inform = (TextView) view.findViewById(R.id.first_ex_inform);
            if (showFirstInform) {
                first_ex_inform.setVisibility(View.VISIBLE);
            }
            firstResultText = (TextView) view.findViewById(R.id.first_result);
            addMasteredText = (TextView) view.findViewById(R.id.add_mastered);
            editArea = (FlexboxLayout) view.findViewById(R.id.edit_area);
            View v = View.inflate(getContext(), R.layout.layout_edit, null);
            spellEdit = (EditText) v.findViewById(R.id.spellEdit);
            if (targetWord.contains(" ")) {
                String[] words = targetWord.split(" ");
                targetWord = words[0];
                for (int i = 0; i < words.length; i++) {
                    // The strict comparison keeps the first of equally long words. "look after"
                    // picks "after" (5 > 4), and in "be  up to" the empty piece from the double
                    // space never wins, so "be" is chosen.
                    if (words[i].length() > targetWord.length()) {
                        targetWord = words[i];
                    }
                }
                for (int i = 0; i < words.length; i++) {
                    //最长的单词放输入框，其余单词直接显示
                    if (words[i].equals(targetWord) && v.getParent() == null) {
                        editArea.addView(v);
                    } else {
                        TextView textView = new TextView(getContext());
                        textView.setTextColor(getResources().getColor(R.color.colorBlackP));
                        textView.setTextSize(24);
                        textView.setGravity(Gravity.CENTER);
                        textView.setText(words[i] + " ");
                        editArea.addView(textView);
                    }
                }
            } else {
                editArea.addView(v);
            }
            // Allows two characters more than the target, so "after" accepts up to 7 characters;
            // the extra ones are marked red on a miss.
            spellEdit.setFilters(new InputFilter[]{(new InputFilter.LengthFilter(targetWord.length() + 2))});
            spellEdit.setOnTouchListener(new DictationTouchListener(this));
            wordImage = (ImageView) view.findViewById(R.id.wordimg);
            phoneticText = (TextView) view.findViewById(R.id.phonetic);
            if (!answerPhonetic.equals("")) {
                phoneticText.setText("/" + answerPhonetic + "/");
            }
            correctWordText = (TextView) view.findViewById(R.id.correct_word);
            correctWordText.setText(displayWord);
            correctTranText = (TextView) view.findViewById(R.id.correct_tran);
            correctTranText.setText(translation);
            //根据当前单词长度，识别为输入框设置显示区域宽度
            spellEdit.setMinEms(targetWord.length() / 2);
            LinearLayout layout = (LinearLayout) view.findViewById(R.id.parentView);
            layout.setOnClickListener(new DictationSlideClickListener(this));

            replayImage = (ImageView) view.findViewById(R.id.replay);
            replayImage.setOnClickListener(this);
            spellText = (TextView) view.findViewById(R.id.spellText);
            suggestionText = (TextView) view.findViewById(R.id.suggestion);
            suggestionText.setText(displayWord);
            translationText = (TextView) view.findViewById(R.id.translation);
            translationText.setText(translation);
            wordDetailLayout = (LinearLayout) view.findViewById(R.id.word_detail);
            wordDetailLayout.setOnClickListener(this);
            checkAnswerButton = (Button) view.findViewById(R.id.checkanswer);
            checkAnswerButton.setOnClickListener(this);
            checkMarkImage = (ImageView) view.findViewById(R.id.ivCheck);
            checkImage = (ImageView) view.findViewById(R.id.check);
            checkImage.setOnClickListener(this);
            resultLayout = (LinearLayout) view.findViewById(R.id.resultLayout);
            hintImage = (ImageView) view.findViewById(R.id.hint);
            hintImage.setOnClickListener(this);
            if (getContext() != null) {
                // The picture is shown only when files/wordPicture/<displayWord>.png exists, with
                // corners rounded by 50 dp through Glide.
                File file = new File(getContext().getFilesDir().getAbsolutePath()
                        + File.separator + "wordPicture/" + displayWord + ".png");
                if (file.isFile()) {
                    wordImage.setVisibility(View.VISIBLE);
                    RequestOptions requestOptions = new RequestOptions();
                    Transformation[] transform = new Transformation[1];
                    int px = DisplayUtils.dpToPx(50, getContext());
                    Transformation rt = new RoundedCorners(px);
                    transform[0] = rt;
                    requestOptions = requestOptions.transform(new MultiTransformation(transform));
                    RequestBuilder request = Glide.with(getContext()).load(file.getAbsoluteFile());
                    request.apply(requestOptions).into(wordImage);
                }
            }
            // In listen mode the translation is the prompt; otherwise a fixed audio-spell
            // instruction is shown and the replay icon stays.
            if (isListenMode) {
                spellText.setText(translation);
                replayImage.setVisibility(View.GONE);
            } else {
                spellText.setText(getString(R.string.ex_audio_spell_m));
            }
            spellEdit.requestFocus();
            correctLayout = (LinearLayout) view.findViewById(R.id.correct);
            ignoreText = (TextView) view.findViewById(R.id.now_ignore);
            final TextView editText = spellEdit;
            // The system keyboard is kept from popping up on focus. KeyboardUtil shows and hides
            // it explicitly.
            getActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            // Reflection turns off the system keyboard on focus. If the method is missing, a null
            // input type is used instead; the other failures are only logged.
            try {
                Method _method = EditText.class.getMethod("setShowSoftInputOnFocus"
                        , new Class[]{boolean.class});
                _method.setAccessible(true);
                _method.invoke(editText, new Object[]{Boolean.valueOf(false)});
            } catch (NoSuchMethodException nsme) {
                editText.setInputType(InputType.TYPE_NULL);
                nsme.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            // The flag lives on the fragment, not the view, so a page whose view is rebuilt after
            // a check or skip stays locked.
            if (isInputActive) {
                spellEdit.setEnabled(false);
                hintImage.setVisibility(View.INVISIBLE);
                checkImage.setVisibility(View.INVISIBLE);
            }
            return view;
        }


        /**
         * Cleared by retryInput when the second try starts. It selects first-miss or second-miss
         * styling and decides whether a correct answer shows the ignore count.
         */
        public boolean isFirstAttempt = true;//是否第一次拼写
        /**
         * Set once the answer is checked or skipped; retryInput does nothing until then.
         */
        public boolean isInputActive = false;

        @Override
        public final void onClick(final View v) {
            final int id = v.getId();
            if (id == R.id.check) {
                spellEdit.clearFocus();
                spellEdit.setEnabled(false);
                // 比较用户输入与正确答案
                if (spellEdit.getText().toString().toLowerCase().equals(targetWord.toLowerCase())) {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(checkMarkImage, "scaleX", new float[]{0.8f, 0.8f});
                    ObjectAnimator animator2 = ObjectAnimator.ofFloat(checkMarkImage, "scaleY", new float[]{0.8f, 0.8f});
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.setDuration(1000);
                    animatorSet.setInterpolator(new CycleInterpolator(0.4f));
                    animatorSet.playTogether(new Animator[]{animator, animator2});

                    // 加载并显示“正确”图标
                    RequestBuilder<GifDrawable> correctRequest = Glide.with(getContext()).asGif().apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).load(R.drawable.ic_exercises_correct);
                    correctRequest.listener(new WordCallbackAdapter());
                    correctRequest.into(checkMarkImage);
                    checkMarkImage.setVisibility(View.VISIBLE);
                    checkMarkImage.bringToFront();

                    // 设置动画结束后的操作
                    animatorSet.addListener(new FeedbackAnimatorListener(DictationFragment.this));
                    animatorSet.start();

                    //第一次拼写正确
                    if (isFirstAttempt) {
                        // The shown count is ignoreCount + 1, so two stored entries display 3. Its
                        // first occurrence is enlarged to 20 dp.
                        String sss = String.format(getString(R.string.now_ignore_count), ignoreCount + 1);
                        SpannableStringBuilder builder = new SpannableStringBuilder(sss);
                        int start = sss.indexOf(String.valueOf(ignoreCount + 1));
                        // indexOf returns -1 when the digits are absent; negating it gives 1, so
                        // the span then starts at index 1.
                        if (start < 0) {
                            start = -start;
                        }
                        int end = start + String.valueOf(ignoreCount + 1).length();
                        //设置字体大小
                        builder.setSpan(new AbsoluteSizeSpan(20, true), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                        ignoreText.setText(builder);
                        // 更新界面
                        isResultShown = true; // 标记结果已显示
                        checkAnswerButton.setText(getString(R.string.ex_continue)); // 更改按钮文字
                        resultLayout.setBackgroundDrawable(makeRoundedBackground(Color.parseColor("#d9feb8")));
                        checkAnswerButton.setBackgroundResource(R.drawable.button_green);
                        suggestionText.setVisibility(View.GONE);
                        translationText.setVisibility(View.GONE);
                        wordDetailLayout.setVisibility(View.GONE);
                        correctLayout.setVisibility(View.VISIBLE);

                        // 动画显示第一次检查的结果
                        resultLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        savedHeight = resultLayout.getMeasuredHeight();
                        resultLayout.setVisibility(View.VISIBLE);
                        ValueAnimator resultAnimator = ValueAnimator.ofInt(new int[]{0, savedHeight + 80, savedHeight});

                        resultAnimator.setDuration(500);
                        resultAnimator.addUpdateListener(new ViewHeightUpdateListener(resultLayout, 0));
                        resultAnimator.start();
                        // After 2300 ms DictationRefreshTask runs with this fragment, unless
                        // continue is tapped first and clears the handler.
                        handler.postDelayed(new DictationRefreshTask(this), 2300);
                    } else {
                        // A correct second try only swaps in the encouragement title and skips the
                        // panel animation.
                        addMasteredText.setText(getString(R.string.encourage_title));
                    }
                    correctWordText.setVisibility(View.VISIBLE);
                    // The translation is added only when it differs from the target word and the
                    // prompt did not already show it.
                    if (!targetWord.equals(translation) && !isListenMode) {
                        correctTranText.setVisibility(View.VISIBLE);
                    }
                } else {
                    isResultShown = false;
                    checkAnswerButton.setText(getString(R.string.ex_continue)); // 更改按钮文字
                    resultLayout.setBackgroundDrawable(makeRoundedBackground(getResources().getColor(R.color.colorRedLight)));
                    checkAnswerButton.setBackgroundResource(R.drawable.false_submit_bg);
                    // The first miss gets yellow and orange styling and the first-failure text; a
                    // second miss keeps the red styling and shows the second-failure text.
                    if (isFirstAttempt) {
                        resultLayout.setBackgroundDrawable(makeRoundedBackground(Color.parseColor("#FFD700")));
                        checkAnswerButton.setBackgroundColor(Color.parseColor("#FF8C00"));
                        firstResultText.setText(getString(R.string.first_time_failure));

                    } else {
                        resultLayout.setBackgroundDrawable(makeRoundedBackground(getResources().getColor(R.color.colorRedLight)));
                        checkAnswerButton.setBackgroundResource(R.drawable.false_submit_bg);
                        firstResultText.setText(getString(R.string.second_time_failure));
                    }
                    correctLayout.setVisibility(View.GONE);
                    // 动画显示第一次检查的结果
                    resultLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    savedHeight = resultLayout.getMeasuredHeight();
                    resultLayout.setVisibility(View.VISIBLE);
                    ValueAnimator animator5 = ValueAnimator.ofInt(new int[]{0, savedHeight + 80, savedHeight});
                    animator5.setDuration(500);
                    animator5.addUpdateListener(new ViewHeightUpdateListener(resultLayout, 0));
                    animator5.start();
                    correctWordText.setVisibility(View.VISIBLE);
                    // 标记错误的单词
                    StringBuilder stringBuilder = new StringBuilder();
                    // Marks each typed character red where it differs from the target at the same
                    // position, case-sensitively, or lies beyond the target's length. Typing
                    // "aftre" for "after" marks the "r" at index 3 and the "e" at index 4. Missing
                    // trailing letters are not shown, since the loop runs over the input.
                    String userInput = spellEdit.getText().toString();
                    for (int i = 0; i < userInput.length(); i++) {
                        if (i >= targetWord.length() || !(String.valueOf(userInput.charAt(i))).equals(String.valueOf(targetWord.charAt(i)))) {
                            stringBuilder.append("<font color=\"#FE2E2E\">");
                            stringBuilder.append(userInput.charAt(i));
                            stringBuilder.append("</font>");
                        } else {
                            stringBuilder.append(userInput.charAt(i));
                        }
                    }
                    spellEdit.setText(Html.fromHtml(stringBuilder.toString()));
                }
                // Every check, correct or not, locks the page and hides the skip, check, hint and
                // replay controls before the keyboard is closed.
                isInputActive = true;
                skipButton.setVisibility(View.GONE);
                checkImage.setVisibility(View.INVISIBLE);
                hintImage.setVisibility(View.GONE);
                replayImage.setVisibility(View.GONE);
                //隐藏软键盘
                KeyboardUtil shower = new KeyboardUtil(getActivity(), getContext(), spellEdit);
                shower.hideKeyboard();
            } else if (id == R.id.hint) {
                // The hint replaces any typed text with the target's first letter, puts the cursor
                // after it, reveals the phonetic if one exists and disables itself.
                spellEdit.setText(String.valueOf(targetWord.charAt(0)));
                spellEdit.setSelection(spellEdit.getText().toString().length());
                if (!(answerPhonetic.equals(""))) {
                    phoneticText.setVisibility(View.VISIBLE);
                }
                Glide.with(getContext()).load(R.drawable.icon_ex_alert_selected).into(hintImage);
                hintImage.setEnabled(false);
            } else if (id == R.id.checkanswer) {
                // Cancels the pending delayed refresh so it cannot run after the page has already
                // moved on.
                handler.removeCallbacksAndMessages(null);
                retryInput();
            } else if (id == R.id.word_detail) {
                // The detail screen receives a one-element list built from this page's id, word
                // and translation.
                ArrayList<WordListBean.DataEntity> datas = new ArrayList<WordListBean.DataEntity>();
                WordListBean.DataEntity dataEntity = new WordListBean.DataEntity(wordId, displayWord, translation);
                datas.add(dataEntity);
                WordSingleActivity.launchWithData(getContext(), 0, datas, 5, bookId);
            } else if (id == R.id.skip) {
                // A skip counts as wrong. It builds a WordsBean from the activity's parallel lists
                // at the current index, appends it to wrongWords and advances the pager itself
                // without going through the callback.
                isInputActive = true;
                showKeyboard(false);
                skipButton.setVisibility(View.GONE);
                spellEdit.clearFocus();
                spellEdit.setEnabled(false);
                DictationPagerAdapter controller = callback.pagerAdapter;
                DictationTestActivity activity = controller.activity;
                ArrayList words = activity.words;
                ArrayList tans = activity.translations;
                if (activity.currentIndex < activity.words.size()) {
                    controller.currentWord = new WordsBean();
                    controller.currentWord.setWord((String) words.get(activity.currentIndex));
                    controller.currentWord.setChinese((String) tans.get(activity.currentIndex));
                    activity.wrongWords.add(controller.currentWord);
                }
                //开始下一个词语
                activity.progressBar.setProgress(++activity.currentIndex);
                if (activity.currentIndex < activity.pendingWords.size()) {
                    activity.viewPager.setCurrentItem(activity.currentIndex);
                    if (activity.isAutoPlay) {
                        // Assumes words has at least as many entries as pendingWords, since the
                        // same index is used for both.
                        playWord(activity, (String) words.get(activity.currentIndex));
                        controller.refreshReplayIcon(true);
                    }
                    controller.setCurrentPlaying(true);
                } else {
                    if (activity.function == 1) {
                        //submit
                        activity.submitResult();
                    } else {
                        showResult(activity);
                    }
                    controller.setCurrentPlaying(false);
                }


            } else if (id == R.id.replay) {
                // Replays the activity's current word through the shared player and swaps in the
                // replaying icon.
                DictationPagerAdapter controller = callback.pagerAdapter;
                DictationTestActivity activity = controller.activity;
                ArrayList words = activity.words;
                playWord(activity, (String) words.get(activity.currentIndex));
                Glide.with(getContext()).load(R.drawable.ic_replaying_word).into(replayImage);
            }
        }

        /**
         * Acts only after a check or skip. A first miss collapses the panel from savedHeight
         * through 80 to 0, clears the input and reopens the keyboard for a second try. Otherwise
         * the outcome goes to the callback, and the button is disabled so that one answer is
         * reported once.
         */
        public final void retryInput() {
            if (isInputActive) {
                if (isFirstAttempt && !isResultShown) {
                    // 重置UI以进行第二次尝试
                    ValueAnimator animator6 = ValueAnimator.ofInt(new int[]{this.savedHeight == 0 ? this.resultLayout.getHeight() : this.savedHeight, 80, 0});
                    animator6.setDuration(500L);
                    animator6.addUpdateListener(new ViewHeightUpdateListener(this.resultLayout, 0));
                    animator6.addListener(new CollapseAnimatorListener(this.resultLayout, 1));

                    animator6.start();
                    isInputActive = false;
                    isFirstAttempt = false;
                    spellEdit.setText("");
                    spellEdit.setEnabled(true);
                    correctWordText.setVisibility(View.GONE);
                    hintImage.setVisibility(View.VISIBLE);
                    if (!isListenMode) replayImage.setVisibility(View.VISIBLE);
                    checkImage.setVisibility(View.VISIBLE);
                    spellEdit.requestFocus();
                    KeyboardUtil sh = new KeyboardUtil(getActivity(), getContext(), spellEdit);
                    sh.showKeyboard();
                } else {
                    // 准备进入下一个单词
                    callback.recordAnswer(isResultShown);
                    checkAnswerButton.setEnabled(false);
                }
            }
        }

        /**
         * Does nothing when the fragment is detached or before onCreateView has bound the edit
         * box.
         */
        public final void showKeyboard(boolean show) {
            if (getActivity() != null && spellEdit != null) {
                if (show) {
                    spellEdit.requestFocus();
                    new KeyboardUtil(getActivity(), getContext(), spellEdit).showKeyboard();
                } else {
                    new KeyboardUtil(getActivity(), getContext(), spellEdit).hideKeyboard();
                }
            }

        }

        @Override
        public final void onDestroy() {
            super.onDestroy();
            // 释放播放器
            if (player != null) {
                player.release();
            }
        }

    }


    /**
     * Builds the online voice address from the pronunciation type and the word, with spaces turned
     * into '+', so "look after" becomes "look+after". A cached files/music/<word>.mp3 under that
     * same name takes precedence.
     */
    public static void playWord(DictationTestActivity activity, String word) {
        MediaPlayer mediaPlayer = activity.mediaPlayer;
        String api = "http://dict.youdao.com/dictvoice?type=" + activity.pronunciationType +
                "&audio=";
        String word3 = word;
        if (word3.contains(" ")) {
            word3 = word3.replace(" ", "+");
        }
        api += word3;
        api = api + "&le=en";

        File file = new File(activity.getFilesDir().getAbsolutePath()
                + File.separator + "music/" + word3 + ".mp3");
        if (file.isFile()) {
            api = file.getAbsolutePath();
        }
        try {
            // A playing player is stopped and then reset, because setDataSource is only accepted
            // in the idle state that reset returns it to.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            try {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(api);
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(new PlayerPreparedListener(2));
            } catch (IOException e) {
                e.printStackTrace();
                if (file.isFile()) {
                    file.delete();
                }

            }


        } catch (IllegalStateException e) {
            // An illegal-state failure from the player is only logged, and no sound plays for this
            // call.
            e.printStackTrace();
        }
    }
}
