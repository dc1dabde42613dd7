/*
 * Runs one dictation exercise for a single word and reports whether it was spelled right. The
 * caller starts it through startUp with the word, its translation, a suggestion text and a book
 * id. onCreate strips punctuation from the word. It then picks a prompt mode: the translation as
 * text, or the word's audio. A background thread loads the book's ignore count. A custom keyboard
 * replaces the system input method. Pressing check compares the input without regard to case,
 * animates a mark and opens the result panel. The continue button then finishes the activity and
 * posts a BookBean on EventBus. A first-run guide overlay stays up until it is tapped, and that
 * choice is saved in preferences.
 */
package learn.english.words.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.CycleInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import learn.english.words.R;
import learn.english.words.bean.BookBean;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.EnglishWordBook;
import learn.english.words.database.EnglishWordBookDao;
import learn.english.words.utils.AnimatorUtil;
import learn.english.words.utils.KeyboardUtil;
import learn.english.words.utils.ScreenUtils;
import learn.english.words.utils.SharedPreferencesUtils;
import learn.english.words.view.ReadGuideView;

import org.greenrobot.eventbus.EventBus;

import unnamed.AudioDownloadTask;

/**
 * 听写练习
 */
public class MasterWordActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Input box for the answer; the system soft keyboard is suppressed on it and KeyboardUtil is
     * shown instead, and its length is capped at the word length plus two.
     */
    private EditText spellEdit;
    private ImageView replay;
    private ImageView deleteAll;
    private TextView suggestion;
    private Button check;
    private FrameLayout guideLayout;
    /**
     * Target answer after punctuation removal; also used for the audio file name, the first-letter
     * hint and the case-insensitive comparison.
     */
    private String word;
    private String result;
    private String trans;
    private TextView title;
    /**
     * mode true means a translation prompt and false an audio prompt; isFirst says whether the
     * guide overlay is still pending; autoPlay allows playing audio without a tap.
     */
    private boolean mode, isFirst, autoPlay;
    /**
     * One player is reused by every playMp call and released in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    private EnglishWordBookDao englishWordBookDao;
    private String book_id;
    private int type;
    private TextView nowIgnore;
    private ImageView ivCheck;
    /**
     * Set by the check button and read later by the continue button when the result is posted.
     */
    private boolean isCorrect = false;
    private ImageView checkSpell;
    private LinearLayout resultLayout, correctLayout;
    private ImageView hint;
    private LinearLayout hintMessage;
    private TextView spellText;
    private TitleBarActivity toolbar;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master_word);
        isFirst = SharedPreferencesUtils.getBoolean(this, "IS_FIRST_SPELL_TEST", true);
        autoPlay = SharedPreferencesUtils.getBoolean(this, "WORD_AUDIO_PLAY_AUTO", true);
        // The prompt mode is chosen at random per launch, except that an English UI language
        // always gets the audio prompt.
        mode = new Random().nextBoolean();
        type = SharedPreferencesUtils.getInt(this, "PRONUNCIATION_TYPE", 0);
        if (getResources().getConfiguration().locale.getLanguage().equals("en")) {
            mode = false;
        }
        mediaPlayer = new MediaPlayer();
        // Restores the idle replay icon when playback ends; the isDestroyed guard skips the Glide
        // load once the activity is gone.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (!isDestroyed()) {
                    Glide.with(MasterWordActivity.this).load(R.drawable.ic_replay_word).into(replay);
                }
            }
        });
        // The "word" extra must be non-null, since it is matched at once. Every character in
        // speChat is removed, e.g. "hello!" becomes "hello"; trim runs only when at least one
        // character matched.
        word = getIntent().getStringExtra("word");
        //去除标点、空格
        Pattern pattern = Pattern.compile(speChat);
        Matcher m = pattern.matcher(word);
        if (m.find()) {
            word = m.replaceAll("").trim();
        }
        trans = getIntent().getStringExtra("trans");
        result = getIntent().getStringExtra("result");
        book_id = getIntent().getStringExtra("book_id");
        setView();
        englishWordBookDao = DataBaseSingleton.getInstance(this).englishWordBookDao();
        // The DAO query runs off the main thread and the UI update is posted back. The book for
        // book_id must exist, because its ignore list is read without a null check.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final EnglishWordBook englishWordBook = englishWordBookDao.getDataByName(book_id);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int total = 0;
                        if (englishWordBook.getIgnoreList() == null || englishWordBook.getIgnoreList().equals("")) {
                            total = 0;
                        } else {
                            // Entries are '/'-separated, so "a/b" gives 2 and the shown count is
                            // 3; a null or empty list shows 1.
                            total = englishWordBook.getIgnoreList().split("/").length;
                        }
                        total++;
                        nowIgnore.setText(String.format(getString(R.string.now_ignore_count), total));
                    }
                });

            }
        }).start();
    }

    /**
     * Character class of ASCII and full-width punctuation. As a field initializer it is set before
     * onCreate runs, even though it is declared below it.
     */
    private String speChat = "[`~!@#$%^&*()+=|{}:;\\[\\]<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]"; // 批量剔除含有的特殊字符

    /**
     * Must run after word is set, since the length filter and minimum width depend on it. Views
     * used by listeners are looked up here before any listener can fire.
     */
    private void setView() {
        title = (TextView) findViewById(R.id.title);
        title.setText(getString(R.string.dictation));
        spellEdit = (EditText) findViewById(R.id.spellEdit);
        // E.g. "apple" allows up to 7 characters.
        spellEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter((word.length() + 2))});
        // Returning false lets the EditText still handle the touch itself, such as cursor
        // placement, while the custom keyboard is shown on each touch.
        spellEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                KeyboardUtil keyboardUtil = new KeyboardUtil(MasterWordActivity.this, MasterWordActivity.this, spellEdit);
                keyboardUtil.showKeyboard();
                return false;
            }
        });
        // Integer division, so a 7-letter word gives a minimum of 3 ems.
        spellEdit.setMinEms(word.length() / 2);
        spellEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear-all icon is visible only while there is text to clear.
                if (s.length() > 0) {
                    deleteAll.setVisibility(View.VISIBLE);
                } else {
                    deleteAll.setVisibility(View.GONE);
                }
            }
        });
        replay = (ImageView) findViewById(R.id.replay);
        replay.setOnClickListener(this);
        spellText = (TextView) findViewById(R.id.spellText);
        deleteAll = (ImageView) findViewById(R.id.delete_all);
        deleteAll.setOnClickListener(this);
        suggestion = (TextView) findViewById(R.id.suggestion);
        suggestion.setText(result);
        check = (Button) findViewById(R.id.checkanswer);
        check.setOnClickListener(this);
        ivCheck = (ImageView) findViewById(R.id.ivCheck);
        checkSpell = (ImageView) findViewById(R.id.check);
        checkSpell.setOnClickListener(this);
        resultLayout = (LinearLayout) findViewById(R.id.resultLayout);
        hint = (ImageView) findViewById(R.id.hint);
        hint.setOnClickListener(this);
        if (mode) {
            spellText.setText(trans);
            replay.setVisibility(View.GONE);
        } else {
            spellText.setText(getString(R.string.ex_audio_spell_m));
            // Audio autoplays here only once the guide has been seen; on first run it plays when
            // the guide is dismissed instead.
            if (!isFirst && autoPlay) {
                playMp(word, "en");
                Glide.with(MasterWordActivity.this).load(R.drawable.ic_replaying_word).into(replay);
            }
        }
        // The keyboard is raised immediately only when no guide overlay will cover the screen.
        if (!isFirst) {
            spellEdit.requestFocus();
            KeyboardUtil keyboardUtil = new KeyboardUtil(MasterWordActivity.this, MasterWordActivity.this, spellEdit);
            keyboardUtil.showKeyboard();
        }
        guideLayout = (FrameLayout) findViewById(R.id.guideLayout);
        toolbar = (TitleBarActivity) findViewById(R.id.toolbar);
        correctLayout = (LinearLayout) findViewById(R.id.correct);
        nowIgnore = (TextView) findViewById(R.id.now_ignore);
        hintMessage = (LinearLayout) findViewById(R.id.hint_message);
        // Dismissing the guide saves the flag and also clears the field, which stops
        // onWindowFocusChanged from drawing the overlay again.
        guideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                guideLayout.setVisibility(View.GONE);
                spellEdit.requestFocus();
                hintMessage.setVisibility(View.GONE);
                KeyboardUtil keyboardUtil = new KeyboardUtil(MasterWordActivity.this, MasterWordActivity.this, spellEdit);
                keyboardUtil.showKeyboard();
                SharedPreferencesUtils.setBoolean(MasterWordActivity.this, "IS_FIRST_SPELL_TEST", false);
                isFirst = false;
                if (!mode && autoPlay) {
                    playMp(word, "en");
                    Glide.with(MasterWordActivity.this).load(R.drawable.ic_replaying_word).into(replay);
                }
            }
        });
        hideSoftInputMethod(spellEdit);
    }

/**
 * 完全禁止系统输入法的弹起
 * @param editText 为我们的EditText
 */
public void hideSoftInputMethod(EditText editText) {
    // Keeps the window's soft input hidden, then turns off show-on-focus through reflection. On
    // API 16 and up it calls setShowSoftInputOnFocus, on 14–15 setSoftInputShownOnFocus, and below
    // 14 it uses TYPE_NULL. A missing method also falls back to TYPE_NULL, while other reflection
    // errors are only logged.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    int currentVersion = Build.VERSION.SDK_INT;
    String methodName;
    if (currentVersion >= 16) {
        methodName = "setShowSoftInputOnFocus";
    } else if (currentVersion >= 14) {
        methodName = "setSoftInputShownOnFocus";
    } else {
        methodName = null;
    }
    if (methodName == null) {
        editText.setInputType(InputType.TYPE_NULL);
    } else {
        try {
            Method setShowSoftInputOnFocus;
            setShowSoftInputOnFocus = EditText.class.getMethod(methodName, new Class[]{boolean.class});
            setShowSoftInputOnFocus.setAccessible(true);
            setShowSoftInputOnFocus.invoke(editText, false);
        } catch (NoSuchMethodException e) {
            editText.setInputType(InputType.TYPE_NULL);
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }
}


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // This runs on every window focus change while isFirst is true. The field is cleared
        // when the guide is dismissed, so the overlay is not shown again after that.
        if (isFirst) {
            // The guide cuts a highlighted hole around the hint icon, padded 10 px on each side,
            // with the toolbar height added to its top and bottom. E.g. a hint top of 20 with a 56
            // px toolbar gives a hole top of 66. In audio mode the hole extends right to the
            // replay button so both icons are covered.
            guideLayout.setVisibility(View.VISIBLE);
            hintMessage.setVisibility(View.VISIBLE);
            if (mode) {
                float left = hint.getLeft() - 10;
                float top = hint.getTop() + toolbar.getHeight() - 10;
                float right = hint.getRight() + 10;
                float bottom = hint.getBottom() + toolbar.getHeight() + 10;
                ReadGuideView readGuideView = new ReadGuideView(new ColorDrawable(0xb2000000), left, top, right, bottom, 8, 8);
                guideLayout.setBackground(readGuideView);
            } else {
                float left = hint.getLeft() - 10;
                float top = hint.getTop() + toolbar.getHeight() - 10;
                float right = replay.getRight() + 10;
                float bottom = hint.getBottom() + toolbar.getHeight() + 10;
                ReadGuideView readGuideView = new ReadGuideView(new ColorDrawable(0xb2000000), left, top, right, bottom, 8, 8);
                guideLayout.setBackground(readGuideView);
            }
        }
    }

    /**
     * Measures with UNSPECIFIED specs, so it returns the view's natural height even while it is
     * hidden or collapsed. The check handler adds 100 dp to this as the panel's open height.
     */
    public int unDisplayViewSize(View view) {
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(width, height);
        return view.getMeasuredHeight();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.check:
                // After a check the input is locked. The comparison ignores case, so "Apple"
                // matches "apple". Both outcomes open the result panel to the same height, but
                // only a correct answer turns the button green and hides the suggestion.
                spellEdit.clearFocus();
                spellEdit.setEnabled(false);
                deleteAll.setClickable(false);
                if (spellEdit.getText().toString().toLowerCase().equals(word.toLowerCase())) {
                    showCheck(true);
                    isCorrect = true;
                    resultLayout.setBackgroundDrawable(getBottomCorrectBackground());
                    check.setBackgroundResource(R.drawable.button_green);
                    suggestion.setVisibility(View.GONE);
                    correctLayout.setVisibility(View.VISIBLE);
                    AnimatorUtil.animateOpen(resultLayout, unDisplayViewSize(resultLayout) + ScreenUtils.dp2px(100, MasterWordActivity.this));
                } else {
                    showCheck(false);
                    isCorrect = false;
                    resultLayout.setBackgroundDrawable(getBottomFalseBackground());
                    correctLayout.setVisibility(View.GONE);
                    AnimatorUtil.animateOpen(resultLayout, unDisplayViewSize(resultLayout) + ScreenUtils.dp2px(100, MasterWordActivity.this));
                }
                // From here only the continue button stays active; check, hint and replay are
                // hidden so the answer cannot be rechecked.
                check.setVisibility(View.VISIBLE);
                checkSpell.setVisibility(View.GONE);
                hint.setVisibility(View.GONE);
                replay.setVisibility(View.GONE);
                KeyboardUtil keyboardUtil = new KeyboardUtil(MasterWordActivity.this, MasterWordActivity.this, spellEdit);
                keyboardUtil.hideKeyboard();
                break;
            case R.id.delete_all:
                spellEdit.setText("");
                spellEdit.requestFocus();
                break;
            case R.id.replay:
                playMp(word, "en");
                Glide.with(MasterWordActivity.this).load(R.drawable.ic_replaying_word).into(replay);
                break;
            // Grade is always 0 here. Posting after finish still works because finish only
            // schedules teardown, and subscribers receive the correctness flag.
            case R.id.checkanswer:
                BookBean data = new BookBean();
                data.setCorrect(isCorrect);
                data.setGrade(0);
                finish();
                EventBus.getDefault().post(data);
                break;
            // Replaces the input with the word's first letter and puts the cursor after it. The
            // hint then disables itself, so it can be used once; it needs a non-empty word.
            case R.id.hint:
                spellEdit.setText(String.valueOf(word.charAt(0)));
                spellEdit.setSelection(spellEdit.getText().toString().length());
                Glide.with(MasterWordActivity.this).load(R.drawable.icon_ex_alert_selected).into(hint);
                hint.setEnabled(false);
                break;
            default:
                break;
        }
    }

    /**
     * Scales the mark from 0 with CycleInterpolator(0.4) over 1000 ms, which follows sin(0.8πt).
     * The scale reaches 1 at about 625 ms and falls back to about 0.59 at the end, when the mark
     * is hidden.
     */
    public void showCheck(Boolean isAnswer) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(this.ivCheck, "scaleX", 0, 1);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(this.ivCheck, "scaleY", 0, 1);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(1000);
        animatorSet.setInterpolator(new CycleInterpolator(0.4f));
        animatorSet.playTogether(scaleX, scaleY);
        if (isAnswer) {
            ivCheck.setImageResource(R.drawable.ic_word_exercises_corrent);
        } else {
            ivCheck.setImageResource(R.drawable.ic_word_exercises_wrong);
        }
        ivCheck.setVisibility(View.VISIBLE);
        ivCheck.bringToFront();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                ivCheck.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorSet.start();
    }

    @Override
    protected void onDestroy() {
        mediaPlayer.release();
        super.onDestroy();
    }

    /**
     * Spaces become '+', so "ice cream" is requested as "ice+cream" and cached as
     * music/ice+cream.mp3. With no cached file, a download task is started and the URL is streamed
     * at the same time; otherwise the local file plays. Any playback is stopped and the player
     * reset before the new source is prepared asynchronously and started when ready. An
     * IOException deletes the cached file.
     */
    private void playMp(String word, String lan) {
        if (word.contains(" ")) {
            word = word.replace(" ", "+");
        }
        String urltarget = "http://dict.youdao.com/dictvoice?type=" + type + "&audio=" + word + "&le=" + lan;
        final File file = new File(getFilesDir().getAbsolutePath() + File.separator + "music/" + word + ".mp3");
        if (!file.isFile()) {
            new AudioDownloadTask(3, urltarget, file.getAbsolutePath()).start();
        } else {
            urltarget = file.getAbsolutePath();
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(urltarget);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp2) {
                    mp2.start();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            if (file.isFile()) {
                file.delete();
            }
        }
    }

    /**
     * 底部控制答案正确部分的背景
     */
    private GradientDrawable getBottomCorrectBackground() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor("#d9feb8"));
        // Radii come in x/y pairs for the top-left, top-right, bottom-right and bottom-left
        // corners, so only the top corners are rounded by 50 px.
        gradientDrawable.setCornerRadii(new float[]{50f, 50f, 50f, 50f, 0f, 0f, 0f, 0f});
        return gradientDrawable;
    }

    /**
     * 底部控制答案错误部分的背景
     */
    private GradientDrawable getBottomFalseBackground() {
        // Same shape as the correct-answer background, with only the fill colour changed.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor("#ffdfe2"));
        gradientDrawable.setCornerRadii(new float[]{50f, 50f, 50f, 50f, 0f, 0f, 0f, 0f});
        return gradientDrawable;
    }

    /**
     * Puts in the extras that onCreate reads; word must be non-null and, for the hint button,
     * non-empty.
     */
    public static void startUp(Context context, String word, String trans, String result, String book_id) {
        Intent intent = new Intent(context, MasterWordActivity.class);
        intent.putExtra("word", word);
        intent.putExtra("trans", trans);
        intent.putExtra("result", result);
        intent.putExtra("book_id", book_id);
        context.startActivity(intent);
    }
}
