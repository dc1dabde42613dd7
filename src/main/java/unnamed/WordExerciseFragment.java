/*
 * Runs one vocabulary exercise screen for a single WordSExercisesBean and picks its layout from
 * getFunction(). The modes are a choice list through ExerciseAdapter, letter tiles dropped into
 * slots, a typed answer in an EditText, or a sentence with a disabled blank. newInstance packs the
 * bean and book id into arguments, onCreate reads them back, and onCreateView inflates the layout
 * and passes it to initViews, which builds every dynamic view for the chosen mode. Letter-tile
 * answers are judged in checkLetter, typed answers by the check and hint clicks in onClick, and
 * both leave answered, isRetry and lastCorrect for submitAnswer to act on. Dynamic views are found
 * again by numeric id: slots use their title position, option tiles start at 30 and delete icons
 * at 50.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import learn.english.words.R;
import learn.english.words.activity.WordSingleActivity;
import learn.english.words.bean.WordListBean;
import learn.english.words.bean.WordSExercisesBean;
import learn.english.words.utils.KeyboardUtil;

/**
 * Acts as its own click listener; initViews attaches it to the check button, the audio controls,
 * the word detail row, the check icon and the hint icon, and onClick routes by view id.
 */
public class WordExerciseFragment extends androidx.fragment.app.Fragment implements View.OnClickListener {

    public TextView titleText;
    public ImageView playAudioButton;
    public ImageView replayButton;
    public ImageView dictionReplayButton;
    public RelativeLayout hintReplayLayout;
    public ImageView hintReplayImage;
    public ImageView hintButton;
    public TextView suggestionText;
    public TextView translationText;
    public TextView spellEditTransText;
    public ImageView checkImage;
    public TextView spellText;
    public LinearLayout wordInfoLayout;
    public TextView phoneticText;
    public LinearLayout flexLayout;
    public Button checkButton;
    public RecyclerView optionsList;
    public LinearLayout resultLayout;
    public FlexboxLayout optionLayout;
    public FlexboxLayout fillLayout;
    public FlexboxLayout termsLayout;
    public FlexboxLayout editArea;
    public EditText blankEdit;
    public EditText spellEdit;
    public ImageView checkIcon;
    public TextView transTitleText;
    public TextView posText;
    public TextView spellPromptText;
    public TextView dictionTitleText;
    public TextView dictionPhoneticText;
    public ImageView wordImage;
    /**
     * Must be assigned by the host before an answer is submitted or an audio control is tapped,
     * because submitAnswer and onClick call it without a null check.
     */
    public ProgressCallback callback;
    /**
     * Read from the arguments in onCreate; every build and check method dereferences it, so the
     * fragment has to be created through newInstance.
     */
    public WordSExercisesBean exerciseBean;
    public ExerciseAdapter optionAdapter;
    public TextView subTitleText;
    /**
     * Passed unchanged to the word detail dialog and to the single-word activity.
     */
    public String bookId;
    /**
     * Created in onCreate and released in onDestroy; no other method of this class touches it.
     */
    public MediaPlayer player;
    /**
     * Set once an attempt has been judged, either with all slots full in checkLetter or through
     * the check icon; it blocks further check and hint taps and lets submitAnswer act.
     */
    public boolean answered = false;
    /**
     * For modes 9 and 13, the part of the title that is hidden behind slots, taken from getUrl()
     * or getCognate(); several parts are separated by '|'.
     */
    public String hintsEnabled;
    /**
     * Target for the typed modes 7 and 8: the longest word of the title, lowercased, with
     * punctuation removed and trimmed.
     */
    public String answer;
    /**
     * Created on first use in showResultDialog and reused for every later call.
     */
    public DialogWordDetail resultDialog;
    public int currentIndex;
    public boolean hintUsed = true;
    /**
     * Its meaning depends on the mode: in mode 6 it counts the fixed leading characters plus later
     * spaces, and in modes 9 and 13 it ends up as the number of letters shown as fixed text.
     */
    public int blankCount = 1;
    /**
     * Number of option tiles, whose ids run from 30 to 30 + optionCount - 1; submitAnswer walks
     * exactly that range to re-enable them.
     */
    public int optionCount;
    /**
     * Scratch list of tile letters, holding the correct letters for the slots plus distractors;
     * the tile loops in initViews remove each letter as they place it, so the list is empty once
     * building is done.
     */
    public final ArrayList letterList = new ArrayList();
    public boolean hintsEnabledFlag = false;
    public int hintPosition = 0;
    public int hintMode = 0;
    public final ForegroundColorSpan correctSpan = new ForegroundColorSpan(Color.parseColor("#57CC02"));
    public final ForegroundColorSpan wrongSpan = new ForegroundColorSpan(Color.parseColor("#F08080"));
    public final Handler handler = new Handler(new MessageDispatcher(this, 21));
    public TextView correctResultText;
    /**
     * Source of distractor letters when the hidden text is longer than one character; initViews
     * reads only the first third of the entries, 10 of the 30.
     */
    public final String[] vowelDigraphs = {"ea", "ee", "ie", "ei", "ey", "re", "ey", "ay", "ui", "er", "ir", "ur", "or", "ar", "ou", "aw", "al", "au", "ow", "ui", "eo", "oe", "ew", "oo", "ai", "ue", "uy", "oi", "oy", "oa"};
    /**
     * Distractor letters that are added when the hidden text is a single character.
     */
    public final String[] vowels = {"a", "e", "i", "o", "u"};
    public List options;
    /**
     * Set for the spelling modes 6, 7, 8, 9 and 13. A wrong first attempt offers a retry, and
     * submitAnswer clears the flag, so a wrong second attempt offers continuing instead.
     */
    public boolean isRetry = false;
    /**
     * Set once submitAnswer has reported the result to callback; after that, further presses of
     * the check button do nothing.
     */
    public boolean pendingCheck = false;
    /**
     * The value that submitAnswer passes to callback.setBusy on the final press.
     */
    public boolean lastCorrect = false;
    /**
     * Holds the last value received by setUserVisibleHint.
     */
    public boolean userVisible = false;
    public int selectedIndex = -1;
    public int focusIndex = -1;

    // 检查拼写格中已填入的字母
    public static void checkLetter(WordExerciseFragment fragment, TextView optionView, TextView slotView, int index) {
        // Works over the slot views with ids 0 to title length - 1. Fixed letters and spaces
        // already hold text, so they count as filled. optionView is the tile just used, and
        // slotView with its index is the slot it went into. When every position is filled the
        // whole word is judged; otherwise only the letter just placed is compared.
        if (fragment.getView() != null && fragment.getContext() != null) {
            // Collects the texts in title order, spaces included, so the result can be compared
            // with the full title.
            StringBuilder builder = new StringBuilder();
            int filledCount = 0;
            for (int i = 0; i < fragment.exerciseBean.getTitle().length(); i++) {
                TextView textView = (TextView) fragment.getView().findViewById(i);
                if (textView.getText().length() > 0) {
                    filledCount++;
                    builder.append(textView.getText().toString());
                }
            }
            // Example: the title 'apple' in mode 6 has 'a' and 'p' fixed, so once its three slots
            // hold letters filledCount reaches 5 and the whole word is judged.
            if (filledCount == fragment.exerciseBean.getTitle().length()) {
                // Case is ignored for the whole word, while the single-letter check below compares
                // the tile text exactly against the lowercased title character.
                if (!builder.toString().equalsIgnoreCase(fragment.exerciseBean.getTitle())) {
                    // Marks each slot whose letter differs from the title at the same position and
                    // shows its delete icon, found at id position + 50; fixed views have no icon,
                    // and the null check skips them.
                    for (int i = 0; i < fragment.exerciseBean.getTitle().length(); i++) {
                        TextView textView = (TextView) fragment.getView().findViewById(i);
                        if (!textView.getText().toString().equalsIgnoreCase(String.valueOf(fragment.exerciseBean.getTitle().charAt(i)))) {
                            textView.setTextColor(Color.RED);
                            textView.setBackgroundDrawable(createRoundedBackground(Color.parseColor("#FFD4D4")));
                            ImageView deleteIcon = (ImageView) fragment.getView().findViewById(i + 50);
                            if (deleteIcon != null) {
                                deleteIcon.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    // isRetry picks the button label: a first wrong attempt offers a retry, a
                    // later wrong attempt offers continuing.
                    if (fragment.isRetry) {
                        fragment.checkButton.setText(fragment.getString(R.string.test_again));
                    } else {
                        fragment.checkButton.setText(fragment.getString(R.string.ex_continue));
                    }
                    // answered lets submitAnswer act on the next button press, and lastCorrect
                    // false is the value it will then report.
                    fragment.answered = true;
                    fragment.playResultAnimation(false);
                    fragment.checkButton.setVisibility(View.VISIBLE);
                    fragment.resultLayout.setBackgroundDrawable(fragment.createResultBackground());
                    fragment.lastCorrect = false;
                    return;
                }
                // Full match: shows the answer text and plays the correct animation. lastCorrect
                // is set here only while isRetry is still true, and answered is not changed on
                // this path.
                fragment.spellText.setVisibility(View.VISIBLE);
                fragment.playResultAnimation(true);
                if (fragment.isRetry) {
                    fragment.lastCorrect = true;
                    return;
                }
            } else if (!String.valueOf(fragment.exerciseBean.getTitle().charAt(index)).toLowerCase().equals(optionView.getText().toString())) {
                slotView.setTextColor(Color.RED);
                slotView.setBackgroundDrawable(createRoundedBackground(Color.parseColor("#FFD4D4")));
                // If the slot has a delete icon, the icon is shown and DelayedViewTask is posted
                // 300 ms later with the slot, the icon and the tile. The broadcast that follows is
                // sent in either case.
                ImageView deleteIcon = (ImageView) fragment.getView().findViewById(index + 50);
                if (deleteIcon != null) {
                    deleteIcon.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new DelayedViewTask(fragment, slotView, deleteIcon, optionView, 4), 300L);
                }
                fragment.sendWrongWordBroadcast();
            }
        }
    }

    /**
     * Builds the whole screen for the current exerciseBean. Nothing is built when getContext() returns
     * null. exerciseBean and its getResult must be non-null. Calling it twice adds duplicate
     * dynamic views and letters.
     */
    public final void initViews(View inflate) {
        // Binds the static views first. The mode branches below use them without null checks, so
        // every id looked up here must exist in fragment_word_exercises.
        if (getContext() != null) {
            checkIcon = (ImageView) inflate.findViewById(R.id.ivCheck);
            checkButton = (Button) inflate.findViewById(R.id.checkanswer);
            checkButton.setOnClickListener(this);
            // A view rebuilt after judging keeps the judged state by starting with the check
            // button disabled.
            if (answered) {
                checkButton.setEnabled(false);
            }
            flexLayout = (LinearLayout) inflate.findViewById(R.id.flexLayout);
            fillLayout = (FlexboxLayout) inflate.findViewById(R.id.fillLayout);
            optionLayout = (FlexboxLayout) inflate.findViewById(R.id.optionlayout);
            titleText = (TextView) inflate.findViewById(R.id.title);
            transTitleText = (TextView) inflate.findViewById(R.id.trans_title);
            posText = (TextView) inflate.findViewById(R.id.pos);
            resultLayout = (LinearLayout) inflate.findViewById(R.id.resultLayout);
            suggestionText = (TextView) inflate.findViewById(R.id.suggestion);
            translationText = (TextView) inflate.findViewById(R.id.translation);
            spellEditTransText = (TextView) inflate.findViewById(R.id.spellEditTranText);
            dictionPhoneticText = (TextView) inflate.findViewById(R.id.diction_phonetic);
            editArea = (FlexboxLayout) inflate.findViewById(R.id.edit_area);
            dictionTitleText = (TextView) inflate.findViewById(R.id.dictionTitle);
            dictionReplayButton = (ImageView) inflate.findViewById(R.id.dictionReplay);
            dictionReplayButton.setOnClickListener(this);
            hintReplayLayout = (RelativeLayout) inflate.findViewById(R.id.hint_replay);
            hintReplayLayout.setOnClickListener(this);
            hintReplayImage = (ImageView) inflate.findViewById(R.id.hint_replay_img);
            // getResult holds up to two lines: the first goes to suggestionText and the second, if
            // present, to translationText.
            String[] split = this.exerciseBean.getResult().split("\n");
            this.suggestionText.setText(split[0]);
            if (split.length > 1) {
                this.translationText.setText(split[1]);
            }
            wordImage = (ImageView) inflate.findViewById(R.id.word_Img);
            subTitleText = (TextView) inflate.findViewById(R.id.subTitle);
            this.spellPromptText = (TextView) inflate.findViewById(R.id.spellEditText);
            this.playAudioButton = (ImageView) inflate.findViewById(R.id.playAudio);
            this.playAudioButton.setOnClickListener(this);
            wordInfoLayout = (LinearLayout) inflate.findViewById(R.id.wordInfoLayout);
            replayButton = (ImageView) inflate.findViewById(R.id.replay);
            replayButton.setOnClickListener(this);
            phoneticText = (TextView) inflate.findViewById(R.id.phonetic);
            ((LinearLayout) inflate.findViewById(R.id.word_detail)).setOnClickListener(this);
            correctResultText = (TextView) inflate.findViewById(R.id.correctResult);
            termsLayout = (FlexboxLayout) inflate.findViewById(R.id.termslayout);
            ((LinearLayout) inflate.findViewById(R.id.parentView)).setOnTouchListener(new TouchListener(this, 0));
            optionsList = (RecyclerView) inflate.findViewById(R.id.options);
            spellText = (TextView) inflate.findViewById(R.id.spellText);
            checkImage = (ImageView) inflate.findViewById(R.id.check);
            checkImage.setOnClickListener(this);
            hintButton = (ImageView) inflate.findViewById(R.id.hint);
            hintButton.setOnClickListener(this);
            // Mode 1 splits the title at its first '.'. Example: 'n. apple' shows 'n.' in posText
            // and ' apple' in transTitleText. A title of just 'n.' leaves the translation empty,
            // so the word itself is shown instead.
            if (this.exerciseBean.getFunction() == 1) {
                subTitleText.setText(getResources().getString(R.string.ex_word_tran));
                transTitleText.setVisibility(View.VISIBLE);
                posText.setVisibility(View.VISIBLE);
                if (this.exerciseBean.getTitle().contains(".")) {
                    posText.setText(this.exerciseBean.getTitle().substring(0, this.exerciseBean.getTitle().indexOf(".") + 1));
                    transTitleText.setText(this.exerciseBean.getTitle().substring(this.exerciseBean.getTitle().indexOf(".") + 1));
                } else {
                    transTitleText.setText(this.exerciseBean.getTitle());
                }
                if (transTitleText.getText().length() == 0) {
                    transTitleText.setText(this.exerciseBean.getWordBean().getWord());
                }
            } else if (this.exerciseBean.getFunction() == 3) {
                subTitleText.setText(getResources().getString(R.string.ex_word_option));
                titleText.setText(this.exerciseBean.getTitle());
                wordInfoLayout.setVisibility(View.VISIBLE);
                if (this.exerciseBean.getWordBean().getPhonetic() != null
                        && !this.exerciseBean.getWordBean().getPhonetic().equals("")) {
                    phoneticText.setText("/" + this.exerciseBean.getWordBean().getPhonetic() + "/");
                }
            } else if (this.exerciseBean.getFunction() == 4) {
                subTitleText.setText(getResources().getString(R.string.ex_audio_pic));
                playAudioButton.setVisibility(View.VISIBLE);
                titleText.setVisibility(View.GONE);
                wordInfoLayout.setVisibility(View.VISIBLE);
                if (this.exerciseBean.getWordBean().getPhonetic() != null
                        && !this.exerciseBean.getWordBean().getPhonetic().equals("")) {
                    phoneticText.setText("/" + this.exerciseBean.getWordBean().getPhonetic() + "/");
                }
                replayButton.setVisibility(View.GONE);
            } else if (this.exerciseBean.getFunction() == 5) {
                subTitleText.setText(getResources().getString(R.string.ex_word_pic));
                titleText.setText(this.exerciseBean.getTitle());
                wordInfoLayout.setVisibility(View.VISIBLE);
                if (this.exerciseBean.getWordBean().getPhonetic() != null
                        && !this.exerciseBean.getWordBean().getPhonetic().equals("")) {
                    phoneticText.setText("/" + this.exerciseBean.getWordBean().getPhonetic() + "/");
                }
            } else if (this.exerciseBean.getFunction() == 6) {
                // Mode 6: the first half of the title, rounded down, is shown as fixed letters,
                // later spaces stay fixed, and every other character becomes an empty slot whose
                // letter joins letterList. Example: 'apple' gives blankCount 2, fixed 'a' and 'p',
                // slots at 2, 3 and 4, and letterList ['p','l','e'].
                subTitleText.setText(getResources().getString(R.string.ex_audio_spell));
                isRetry = true;
                flexLayout.setVisibility(View.VISIBLE);
                optionsList.setVisibility(View.GONE);
                playAudioButton.setVisibility(View.VISIBLE);
                spellText.setText(this.exerciseBean.getResult());
                blankCount = this.exerciseBean.getTitle().length() / 2;
                for (int i = 0; i < this.exerciseBean.getTitle().length(); i++) {
                    if (i < blankCount) {
                        TextView textView = new TextView(getContext());
                        textView.setId(i);
                        textView.setText(String.valueOf(this.exerciseBean.getTitle().charAt(i)));
                        textView.setTextColor(getResources().getColor(R.color.colorBlackP));
                        textView.setTextSize(23.0f);
                        textView.setMinimumWidth(DisplayUtils.dpToPx(30.0f, getContext()));
                        textView.setMinimumHeight(DisplayUtils.dpToPx(30.0f, getContext()));
                        textView.setGravity(Gravity.CENTER);
                        textView.getPaint().setFakeBoldText(true);
                        fillLayout.addView(textView);
                    } else if (TextUtils.equals(String.valueOf(this.exerciseBean.getTitle().charAt(i)), " ")) {
                        // Spaces after the prefix raise blankCount, so it ends up counting all
                        // fixed characters, not just the prefix.
                        blankCount++;
                        TextView textView2 = new TextView(getContext());
                        textView2.setId(i);
                        textView2.setText(String.valueOf(this.exerciseBean.getTitle().charAt(i)));
                        textView2.setTextColor(getResources().getColor(R.color.colorBlackP));
                        textView2.setTextSize(23.0f);
                        textView2.setMinimumWidth(DisplayUtils.dpToPx(30.0f, getContext()));
                        textView2.setMinimumHeight(DisplayUtils.dpToPx(30.0f, getContext()));
                        textView2.setGravity(Gravity.CENTER);
                        textView2.getPaint().setFakeBoldText(true);
                        fillLayout.addView(textView2);
                    } else {
                        // Each slot is a RelativeLayout holding a TextView with id = position and
                        // a small delete icon with id = position + 50, which stays hidden until
                        // the slot is judged wrong.
                        letterList.add(String.valueOf(this.exerciseBean.getTitle().charAt(i)).toLowerCase());
                        RelativeLayout relativeLayout = new RelativeLayout(getContext());
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                DisplayUtils.dpToPx(40.0f, getContext()), DisplayUtils.dpToPx(40.0f, getContext()));
                        layoutParams.setMargins(12, 12, 12, 12);
                        relativeLayout.setLayoutParams(layoutParams);
                        relativeLayout.setMinimumWidth(DisplayUtils.dpToPx(40.0f, getContext()));
                        relativeLayout.setMinimumHeight(DisplayUtils.dpToPx(40.0f, getContext()));

                        TextView textView3 = new TextView(getContext());
                        textView3.setId(i);
                        textView3.setText("");
                        textView3.setTextColor(Color.parseColor("#333333"));
                        textView3.setTextSize(23.0f);
                        textView3.setLayoutParams(new LinearLayout.LayoutParams(-2,
                                -2));
                        textView3.setMinimumWidth(DisplayUtils.dpToPx(40.0f, getContext()));
                        textView3.setMinimumHeight(DisplayUtils.dpToPx(40.0f, getContext()));

                        ImageView imageView = new ImageView(getContext());
                        textView3.setBackgroundDrawable(createRoundedBackground(Color.parseColor("#E5E5E5")));
                        textView3.setGravity(Gravity.CENTER);
                        // LetterClickListener receives the slot and its icon; mode 6 passes 0 as
                        // the last argument, while the two slot builders for modes 9 and 13 pass 1
                        // and 2.
                        textView3.setOnClickListener(new LetterClickListener(this, textView3, imageView, 0));

                        textView3.getPaint().setFakeBoldText(true);
                        relativeLayout.addView(textView3);

                        imageView.setId(i + 50);
                        imageView.setBackgroundResource(R.drawable.bg_delete_spell);

                        relativeLayout.addView(imageView);
                        // An ImageView built in code has no layout params until addView creates
                        // defaults, which is why the icon is added before its params are read and
                        // changed.
                        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                        layoutParams2.addRule(21);
                        layoutParams2.width = DisplayUtils.dpToPx(12.0f, getContext());
                        layoutParams2.height = DisplayUtils.dpToPx(12.0f, getContext());
                        imageView.setLayoutParams(layoutParams2);
                        imageView.setVisibility(View.GONE);
                        fillLayout.addView(relativeLayout);
                    }
                }
            } else if (this.exerciseBean.getFunction() == 7) {
                // Mode 7: typed answer with a translation prompt. The prompt shows the first
                // result line when there are two lines, otherwise the whole result.
                subTitleText.setText(getString(R.string.ex_tran_spell));
                isRetry = true;
                titleText.setVisibility(View.GONE);
                String[] split3 = this.exerciseBean.getResult().split("\n");
                if (split3.length > 1) {
                    spellPromptText.setText(split3[0]);
                } else {
                    spellPromptText.setText(this.exerciseBean.getResult());
                }
                // An optional picture named after the title is loaded from the app's files
                // directory with rounded corners; when no such file exists, wordImage keeps its
                // layout visibility.
                File file = new File(getContext().getFilesDir().getAbsolutePath() + File.separator + "wordPicture/" + this.exerciseBean.getTitle() + ".png");
                if (file.isFile()) {
                    com.bumptech.glide.Glide.with(getContext()).load(file.getAbsoluteFile())
                            .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(DisplayUtils.dpToPx(50.0f, getContext()))))
                            .into(wordImage);
                    wordImage.setVisibility(View.VISIBLE);
                }
                dictionTitleText.setVisibility(View.VISIBLE);
                dictionTitleText.setText(this.exerciseBean.getHint());

                dictionReplayButton.setVisibility(View.VISIBLE);

                optionsList.setVisibility(View.GONE);

                // layout_edit supplies spellEdit, and the inflated view is placed into editArea at
                // the position of the answer word.
                View inflateEdit = View.inflate(getContext(), R.layout.layout_edit, null);

                spellEdit = (EditText) inflateEdit.findViewById(R.id.spellEdit);
                // The phonetic text is prepared whenever it is not exactly empty; the hint click
                // later makes dictionPhoneticText visible.
                if (!TextUtils.equals(this.exerciseBean.getPhonetic(), "")) {
                    dictionPhoneticText.setText("/" + this.exerciseBean.getPhonetic() + "/");
                }

                // For a phrase, the longest word is the one to type, and a tie keeps the earlier
                // word; the other words are shown as text with a trailing space. Example: 'look
                // after' makes 'after' the answer and shows 'look ' before the edit box.
                if (this.exerciseBean.getTitle().contains(" ")) {
                    String[] split2 = this.exerciseBean.getTitle().split(" ");
                    this.answer = split2[0];
                    //使用循环遍历找到最长的选项
                    for (int i2 = 0; i2 < split2.length; i2++) {
                        if (split2[i2].length() > this.answer.length()) {
                            this.answer = split2[i2];
                        }
                    }
                    for (int i3 = 0; i3 < split2.length; i3++) {
                        if (split2[i3].equals(this.answer)) {
                            editArea.addView(inflateEdit);
                        } else {
                            TextView textView4 = new TextView(getContext());
                            textView4.setTextColor(getResources().getColor(R.color.colorBlackP));
                            textView4.setTextSize(24.0f);
                            textView4.setGravity(Gravity.CENTER);
                            textView4.setText(split2[i3] + " ");
                            editArea.addView(textView4);
                        }
                    }
                } else {
                    this.answer = this.exerciseBean.getTitle();
                    editArea.addView(inflateEdit);
                }
                // minEms is half of the raw word length, taken before the punctuation is stripped
                // below.
                this.spellEdit.setMinEms(this.answer.length() / 2);
                // TouchListener and SpellTextWatcher take a mode argument: 1 and 0 here, and 2 and
                // 1 in mode 8.
                this.spellEdit.setOnTouchListener(new TouchListener(this, 1));

                spellEdit.addTextChangedListener(new SpellTextWatcher(this, 0));

                // answer is normalised after the view is built: lowercased, with the listed ASCII
                // and full-width punctuation removed, then trimmed. The check click compares the
                // typed text against this form.
                this.answer = this.answer.toLowerCase().replaceAll("[`~!@#$%^&*()+=|{}:;\\[\\]<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]", "").trim();
                // When already answered, the input is disabled and the hint and check icons are
                // not shown.
                if (answered) {
                    spellEdit.setEnabled(false);
                } else {
                    hintButton.setVisibility(View.VISIBLE);

                    checkImage.setVisibility(View.VISIBLE);
                }
                // Typed modes suppress the system keyboard. The app's own (KeyboardUtil) is opened
                // on demand through the touch listener or a retry.
                this.hideSoftKeyboard(spellEdit);

            } else if (this.exerciseBean.getFunction() == 8) {
                // Mode 8 differs from mode 7 in a few ways: it puts the second result line in
                // spellEditTransText and shows hintReplayLayout as an extra replay control, and it
                // does not hide titleText or show dictionTitleText and dictionReplayButton.
                subTitleText.setText(getString(R.string.ex_audio_spell_m));
                isRetry = true;
                subTitleText.setVisibility(View.VISIBLE);
                optionsList.setVisibility(View.GONE);

                String[] split3 = this.exerciseBean.getResult().split("\n");
                if (split3.length > 1) {
                    spellPromptText.setText(split3[0]);
                    spellEditTransText.setText(split3[1]);
                } else {
                    spellPromptText.setText(this.exerciseBean.getResult());
                }

                File file = new File(getContext().getFilesDir().getAbsolutePath() + File.separator + "wordPicture/" + this.exerciseBean.getTitle() + ".png");
                if (file.isFile()) {
                    com.bumptech.glide.Glide.with(getContext()).load(file.getAbsoluteFile())
                            .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(DisplayUtils.dpToPx(50.0f, getContext()))))
                            .into(wordImage);
                    wordImage.setVisibility(View.VISIBLE);
                }

                View inflateEdit = View.inflate(getContext(), R.layout.layout_edit, null);


                spellEdit = (EditText) inflateEdit.findViewById(R.id.spellEdit);
                if (!TextUtils.equals(this.exerciseBean.getPhonetic(), "")) {
                    dictionPhoneticText.setText("/" + this.exerciseBean.getPhonetic() + "/");
                }

                if (this.exerciseBean.getTitle().contains(" ")) {
                    String[] split2 = this.exerciseBean.getTitle().split(" ");
                    this.answer = split2[0];
                    //使用循环遍历找到最长的选项
                    for (int i2 = 0; i2 < split2.length; i2++) {
                        if (split2[i2].length() > this.answer.length()) {
                            this.answer = split2[i2];
                        }
                    }
                    for (int i3 = 0; i3 < split2.length; i3++) {
                        if (split2[i3].equals(this.answer)) {
                            editArea.addView(inflateEdit);
                        } else {
                            TextView textView4 = new TextView(getContext());
                            textView4.setTextColor(getResources().getColor(R.color.colorBlackP));
                            textView4.setTextSize(24.0f);
                            textView4.setGravity(Gravity.CENTER);
                            textView4.setText(split2[i3] + " ");
                            editArea.addView(textView4);
                        }
                    }
                } else {
                    this.answer = this.exerciseBean.getTitle();
                    editArea.addView(inflateEdit);
                }
                this.spellEdit.setMinEms(this.answer.length() / 2);
                this.spellEdit.setOnTouchListener(new TouchListener(this, 2));

                spellEdit.addTextChangedListener(new SpellTextWatcher(this, 1));

                this.answer = this.answer.toLowerCase().replaceAll("[`~!@#$%^&*()+=|{}:;\\[\\]<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]", "").trim();
                if (answered) {
                    spellEdit.setEnabled(false);
                } else {
                    hintButton.setVisibility(View.VISIBLE);
                    hintReplayLayout.setVisibility(View.VISIBLE);
                    checkImage.setVisibility(View.VISIBLE);
                }
                this.hideSoftKeyboard(spellEdit);
            } else if (this.exerciseBean.getFunction() != 9 && this.exerciseBean.getFunction() != 13) {
                // Mode 10 cuts the title at the first match of getUrl(), which replaceFirst treats
                // as a regular expression, and places a disabled EditText blank after the first
                // piece. Example: 'I like tea' with url 'like' gives 'I ', the blank, then ' tea'.
                // If the url ends the title, split drops the empty tail and the blank comes last.
                if (this.exerciseBean.getFunction() == 10) {
                    termsLayout.setVisibility(View.VISIBLE);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
                    optionsList.setLayoutManager(gridLayoutManager);
                    this.optionAdapter = new ExerciseAdapter(this, getContext());
                    optionsList.setAdapter(optionAdapter);
                    String[] split4 = this.exerciseBean.getTitle().replaceFirst(this.exerciseBean.getUrl(), "#").split("#");
                    for (int i4 = 0; i4 < split4.length; i4++) {
                        TextView textView5 = new TextView(getContext());
                        if (i4 > 1) {
                            textView5.setText(this.exerciseBean.getUrl() + split4[i4]);
                        } else {
                            textView5.setText(split4[i4]);
                        }
                        textView5.setTextColor(getResources().getColor(R.color.colorBlackP));
                        textView5.setTextSize(28.0f);
                        textView5.getPaint().setFakeBoldText(true);
                        termsLayout.addView(textView5);
                        if (i4 == 0) {
                            EditText editText = new EditText(getContext());
                            blankEdit = editText;
                            // The blank's width in ems equals the hidden word's length, and
                            // because it is disabled the user cannot type into it.
                            editText.setEms(this.exerciseBean.getUrl().length());
                            blankEdit.setGravity(Gravity.CENTER);
                            blankEdit.setTextColor(getResources().getColor(R.color.colorBlueDark));
                            blankEdit.setTextSize(28.0f);
                            blankEdit.setClickable(false);
                            blankEdit.setEnabled(false);
                            blankEdit.getPaint().setFakeBoldText(true);
                            termsLayout.addView(blankEdit);
                        }
                    }
                    wordInfoLayout.setVisibility(View.VISIBLE);
                    // The second result line is split at '. ', and only the first two parts are
                    // kept. Example: 'n. tea leaves' shows 'n. ' inside a black font tag followed
                    // by 'tea leaves'.
                    String[] split5 = this.exerciseBean.getResult().split("\n");
                    if (split5.length > 1) {
                        String[] split6 = split5[1].split("\\. ");
                        if (split6.length > 1) {
                            phoneticText.setText(Html.fromHtml("<font color=\"#000000\">" + split6[0] + ". </font>" + split6[1]));
                        } else {
                            phoneticText.setText(split5[1]);
                        }
                    }
                } else if (this.exerciseBean.getFunction() == 11) {
                    termsLayout.setVisibility(View.VISIBLE);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                    optionsList.setLayoutManager(linearLayoutManager);
                    optionsList.addItemDecoration(new ItemSpacingDecoration(0, 15, 0, getContext()));
                    this.optionAdapter = new ExerciseAdapter(this, getContext());
                    optionsList.setAdapter(optionAdapter);
                    String audio = this.exerciseBean.getAudio();
                    String[] split7 = this.exerciseBean.getTitle().split("<br>");
                    if (!split7[0].contains(audio)) {
                        if (split7[0].contains(audio.toLowerCase())) {
                            audio = audio.toLowerCase();
                        } else if (split7[0].contains(audio.toUpperCase())) {
                            audio = audio.toUpperCase();
                        } else {
                            if (Character.isLowerCase(audio.charAt(0))) {
                                audio = Character.toUpperCase(audio.charAt(0)) + audio.substring(1);
                            } else if (Character.isUpperCase(audio.charAt(0))) {
                                audio = Character.toLowerCase(audio.charAt(0)) + audio.substring(1);
                            }
                        }
                    }
                    // Every occurrence of the audio text becomes a cut point, and the second title
                    // line, if present, goes to phoneticText. Pieces after the second get getUrl()
                    // prefixed, not the audio text.
                    String[] split5;
                    if (split7.length > 1) {
                        phoneticText.setText(split7[1]);
                        split5 = split7[0].replace(audio, "#").split("#");
                    } else {
                        split5 = this.exerciseBean.getTitle().replace(audio, "#").split("#");
                    }
                    for (int i5 = 0; i5 < split5.length; i5++) {
                        TextView textView6 = new TextView(getContext());
                        if (i5 > 1) {
                            textView6.setText(this.exerciseBean.getUrl() + split5[i5]);
                        } else {
                            textView6.setText(split5[i5]);
                        }
                        textView6.setTextColor(getResources().getColor(R.color.colorBlackP));
                        textView6.setTextSize(18.0f);
                        textView6.getPaint().setFlags(32);
                        textView6.getPaint().setAntiAlias(true);

                        termsLayout.addView(textView6);
                        if (i5 == 0) {
                            EditText editText2 = new EditText(getContext());
                            blankEdit = editText2;
                            // minEms is half the hidden word's length, for example 2 for 'runs'.
                            editText2.setMinEms(audio.length() / 2);
                            blankEdit.setGravity(Gravity.CENTER);
                            blankEdit.setTextColor(getResources().getColor(R.color.colorBlueDark));
                            blankEdit.setTextSize(18.0f);
                            blankEdit.setClickable(false);
                            blankEdit.setEnabled(false);
                            blankEdit.getPaint().setFlags(32);
                            termsLayout.addView(blankEdit);
                        }
                    }
                } else if (this.exerciseBean.getFunction() == 12) {
                    subTitleText.setText(getString(R.string.select_word_inform));
                    subTitleText.setVisibility(View.VISIBLE);

                    this.playAudioButton.setVisibility(View.VISIBLE);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                    optionsList.setLayoutManager(linearLayoutManager);
                    optionsList.addItemDecoration(new ItemSpacingDecoration(0, 15, 0, getContext()));
                    this.optionAdapter = new ExerciseAdapter(this, getContext());
                    optionsList.setAdapter(optionAdapter);
                    String[] split8 = this.exerciseBean.getTitle().split("<br>");
                    List<String> optionList = exerciseBean.getOption();
                    int answer = exerciseBean.getAnswer();
                    // getAnswer() is used as an index into getOption(), so a value outside the
                    // list throws IndexOutOfBoundsException.
                    String temp = optionList.get(answer);
                    if (split8.length > 1) {
                        phoneticText.setText(Html.fromHtml(split8[0].toLowerCase().replace(temp, "<font color=\"#124DE6\">" + temp + "</font>")));
                        correctResultText.setText(Html.fromHtml(split8[1]));
                        correctResultText.setTextSize(16.0f);
                    } else {
                        phoneticText.setText(Html.fromHtml(this.exerciseBean.getTitle().toLowerCase().replace(temp, "<font color=\"#124DE6\">" + temp + "</font>")));

                    }

                    phoneticText.setTextSize(16.0f);
                    phoneticText.setTextColor(getResources().getColor(R.color.colorBlackP));
                }
            } else {
                // Modes 9 and 13: the hint text heads the screen, the parts of the title named by
                // hintsEnabled become slots, and the rest of the title stays as fixed letters.
                transTitleText.setText(this.exerciseBean.getHint());

                transTitleText.setVisibility(View.VISIBLE);
                isRetry = true;
                flexLayout.setVisibility(View.VISIBLE);
                optionsList.setVisibility(View.GONE);
                this.playAudioButton.setVisibility(View.VISIBLE);
                if (this.exerciseBean.getFunction() == 9) {
                    hintsEnabled = this.exerciseBean.getUrl();
                } else {
                    hintsEnabled = this.exerciseBean.getCognate();
                }
                // spellText shows the result. When the second line contains '.', the text becomes
                // the first line in bold, a line break, the second line up to and including its
                // first '.' in black, then the rest. Example: 'apple\nn. fruit' shows 'apple',
                // then 'n.' in black and ' fruit'.
                spellText.setText(this.exerciseBean.getResult());
                split = this.exerciseBean.getResult().split("\n");
                if (split.length > 1) {
                    int indexOf = split[1].indexOf(".");
                    if (indexOf >= 0) {
                        try {
                            spellText.setText(Html.fromHtml("<b><font>" + split[0] + " </font></b><br/><font color=\"#000000\">" + split[1].substring(0, indexOf + 1) + "</font>" + split[1].substring(indexOf + 1)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        spellText.setText(this.exerciseBean.getResult());
                    }

                } else {
                    spellText.setText(this.exerciseBean.getResult());
                }


                // With several hidden parts separated by '|', temp and blankCount track the start
                // and length of the current part and are reset whenever i reaches a part's first
                // occurrence. Example: 'beautiful' with 'eau|ful' makes slots at 1 to 3 and 6 to
                // 8, and letterList becomes e,a,u,f,u,l.
                if (hintsEnabled.contains("|")) {
                    String[] split2 = hintsEnabled.split("\\|");
                    //开始下标
                    int temp = exerciseBean.getTitle().indexOf(split2[0]);
                    for (int i = 0; i < exerciseBean.getTitle().length(); i++) {
                        for (int i2 = 0; i2 < split2.length; i2++) {
                            // indexOf finds only a part's first occurrence, so a part that is
                            // repeated in the title is hidden once.
                            if (i == exerciseBean.getTitle().indexOf(split2[i2])) {
                                temp = exerciseBean.getTitle().indexOf(split2[i2]);
                                //替换长度
                                blankCount = split2[i2].length();
                            }
                        }
                        if (i >= temp && i < temp + blankCount) {
                            letterList.add(String.valueOf(exerciseBean.getTitle().charAt(i)).toLowerCase());
                            RelativeLayout relativeLayout = new RelativeLayout(getContext());
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                    DisplayUtils.dpToPx(40.0f, getContext()), DisplayUtils.dpToPx(40.0f, getContext()));
                            layoutParams.setMargins(12, 12, 12, 12);
                            relativeLayout.setLayoutParams(layoutParams);
                            relativeLayout.setMinimumWidth(DisplayUtils.dpToPx(40.0f, getContext()));
                            relativeLayout.setMinimumHeight(DisplayUtils.dpToPx(40.0f, getContext()));

                            TextView textView3 = new TextView(getContext());
                            textView3.setId(i);
                            textView3.setText("");
                            textView3.setTextColor(Color.parseColor("#333333"));
                            textView3.setTextSize(23.0f);
                            textView3.setLayoutParams(new LinearLayout.LayoutParams(-2,
                                    -2));
                            textView3.setMinimumWidth(DisplayUtils.dpToPx(40.0f, getContext()));
                            textView3.setMinimumHeight(DisplayUtils.dpToPx(40.0f, getContext()));

                            ImageView imageView = new ImageView(getContext());
                            textView3.setBackgroundDrawable(createRoundedBackground(Color.parseColor("#E5E5E5")));
                            textView3.setGravity(Gravity.CENTER);
                            textView3.setOnClickListener(new LetterClickListener(this, textView3, imageView, 1));
                            textView3.getPaint().setFakeBoldText(true);
                            relativeLayout.addView(textView3);

                            imageView.setId(i + 50);
                            imageView.setBackgroundResource(R.drawable.bg_delete_spell);

                            relativeLayout.addView(imageView);
                            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                            layoutParams2.addRule(21);
                            layoutParams2.width = DisplayUtils.dpToPx(12.0f, getContext());
                            layoutParams2.height = DisplayUtils.dpToPx(12.0f, getContext());
                            imageView.setLayoutParams(layoutParams2);
                            imageView.setVisibility(View.GONE);
                            fillLayout.addView(relativeLayout);

                        } else if (TextUtils.equals(String.valueOf(exerciseBean.getTitle().charAt(i)), " ")) {
                            TextView textView4 = new TextView(getContext());
                            textView4.setId(i);
                            textView4.setText(String.valueOf(exerciseBean.getTitle().charAt(i)));
                            textView4.setTextColor(getResources().getColor(R.color.colorBlackP));
                            textView4.setTextSize(23.0f);
                            textView4.setMinimumWidth(DisplayUtils.dpToPx(30.0f, getContext()));
                            textView4.setMinimumHeight(DisplayUtils.dpToPx(30.0f, getContext()));
                            textView4.setGravity(Gravity.CENTER);
                            textView4.getPaint().setFakeBoldText(true);

                            fillLayout.addView(textView4);
                        } else {
                            TextView textView2 = new TextView(getContext());
                            textView2.setId(i);
                            textView2.setText(String.valueOf(exerciseBean.getTitle().charAt(i)));
                            textView2.setTextColor(getResources().getColor(R.color.colorBlackP));
                            textView2.setTextSize(23.0f);
                            textView2.setMinimumWidth(DisplayUtils.dpToPx(30.0f, getContext()));
                            textView2.setMinimumHeight(DisplayUtils.dpToPx(30.0f, getContext()));
                            textView2.setGravity(Gravity.CENTER);
                            textView2.getPaint().setFakeBoldText(true);

                            fillLayout.addView(textView2);
                        }
                    }
                    // Afterwards blankCount holds the number of non-hidden characters: 9 - 6 = 3
                    // in the 'beautiful' example.
                    blankCount = 0;
                    for (int i = 0; i < split2.length; i++) {
                        blankCount += split2[i].length();
                    }
                    blankCount = exerciseBean.getTitle().length() - blankCount;
                } else {
                    // A single hidden part: the slots cover its first occurrence. Example: 'apple'
                    // with 'pl' gives blankCount 3 and slots at 2 and 3.
                    blankCount = this.exerciseBean.getTitle().length() - hintsEnabled.length();
                    int indexOf = exerciseBean.getTitle().indexOf(hintsEnabled);
                    for (int i = 0; i < this.exerciseBean.getTitle().length(); i++) {
                        if (i >= indexOf && i < indexOf + hintsEnabled.length()) {
                            letterList.add(String.valueOf(exerciseBean.getTitle().charAt(i)).toLowerCase());
                            RelativeLayout relativeLayout = new RelativeLayout(getContext());
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                    DisplayUtils.dpToPx(40.0f, getContext()), DisplayUtils.dpToPx(40.0f, getContext()));
                            layoutParams.setMargins(12, 12, 12, 12);
                            relativeLayout.setLayoutParams(layoutParams);
                            relativeLayout.setMinimumWidth(DisplayUtils.dpToPx(40.0f, getContext()));
                            relativeLayout.setMinimumHeight(DisplayUtils.dpToPx(40.0f, getContext()));


                            TextView textView3 = new TextView(getContext());
                            textView3.setId(i);
                            textView3.setText("");
                            textView3.setTextColor(Color.parseColor("#333333"));
                            textView3.setTextSize(23.0f);
                            textView3.setLayoutParams(new LinearLayout.LayoutParams(-2,
                                    -2));
                            textView3.setMinimumWidth(DisplayUtils.dpToPx(40.0f, getContext()));
                            textView3.setMinimumHeight(DisplayUtils.dpToPx(40.0f, getContext()));

                            ImageView imageView = new ImageView(getContext());
                            textView3.setBackgroundDrawable(createRoundedBackground(Color.parseColor("#E5E5E5")));
                            textView3.setGravity(Gravity.CENTER);
                            textView3.setOnClickListener(new LetterClickListener(this, textView3, imageView, 2));

                            textView3.getPaint().setFakeBoldText(true);
                            relativeLayout.addView(textView3);


                            imageView.setId(i + 50);
                            imageView.setBackgroundResource(R.drawable.bg_delete_spell);

                            relativeLayout.addView(imageView);
                            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                            layoutParams2.addRule(21);
                            layoutParams2.width = DisplayUtils.dpToPx(12.0f, getContext());
                            layoutParams2.height = DisplayUtils.dpToPx(12.0f, getContext());
                            imageView.setLayoutParams(layoutParams2);
                            imageView.setVisibility(View.GONE);
                            fillLayout.addView(relativeLayout);

                        } else if (TextUtils.equals(String.valueOf(exerciseBean.getTitle().charAt(i)), " ")) {
                            TextView textView4 = new TextView(getContext());
                            textView4.setId(i);
                            textView4.setText(String.valueOf(exerciseBean.getTitle().charAt(i)));
                            textView4.setTextColor(getResources().getColor(R.color.colorBlackP));
                            textView4.setTextSize(23.0f);
                            textView4.setMinimumWidth(DisplayUtils.dpToPx(30.0f, getContext()));
                            textView4.setMinimumHeight(DisplayUtils.dpToPx(30.0f, getContext()));
                            textView4.setGravity(Gravity.CENTER);
                            textView4.getPaint().setFakeBoldText(true);

                            fillLayout.addView(textView4);
                        } else {
                            TextView textView2 = new TextView(getContext());
                            textView2.setId(i);
                            textView2.setText(String.valueOf(exerciseBean.getTitle().charAt(i)));
                            textView2.setTextColor(getResources().getColor(R.color.colorBlackP));
                            textView2.setTextSize(23.0f);
                            textView2.setMinimumWidth(DisplayUtils.dpToPx(30.0f, getContext()));
                            textView2.setMinimumHeight(DisplayUtils.dpToPx(30.0f, getContext()));
                            textView2.setGravity(Gravity.CENTER);
                            textView2.getPaint().setFakeBoldText(true);

                            fillLayout.addView(textView2);
                        }
                    }

                }
                File file = new File(getContext().getFilesDir().getAbsolutePath() + File.separator + "wordPicture/" + this.exerciseBean.getTitle() + ".png");
                if (file.isFile()) {
                    wordImage.setVisibility(View.VISIBLE);
                    com.bumptech.glide.Glide.with(getContext()).load(file.getAbsoluteFile())
                            .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(DisplayUtils.dpToPx(50.0f, getContext()))))
                            .into(wordImage);
                }
            }
            // The choice modes below 6 share one ExerciseAdapter: modes under 4 get a spaced
            // vertical list, and 4 and 5 get a two-column grid.
            if (this.exerciseBean.getFunction() < 6) {
                if (exerciseBean.getFunction() < 4) {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                    optionsList.setLayoutManager(linearLayoutManager);
                    optionsList.addItemDecoration(new ItemSpacingDecoration(0, 15, 0, getContext()));
                } else {
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
                    optionsList.setLayoutManager(gridLayoutManager);
                }

                this.optionAdapter = new ExerciseAdapter(this, getContext());
                optionsList.setAdapter(optionAdapter);
            } else if (this.exerciseBean.getFunction() == 6) {
                // Adds one random letter from 'a' to 'z' per title character and stops once
                // letterList holds 12. Example: 'apple' starts with 3 correct letters and gains 5,
                // which gives 8 tiles; distractors may repeat correct letters.
                for (int i6 = 0; i6 < exerciseBean.getTitle().length(); i6++) {
                    letterList.add("" + (char) (Math.random() * 26 + 97));
                    if (letterList.size() >= 12) {
                        break;
                    }
                }
                optionCount = letterList.size();
                // Each tile takes a random entry of letterList, and the entry is removed
                // afterwards, so every entry is placed once in shuffled order; tile ids start at
                // 30.
                for (int i7 = 0; i7 < optionCount; i7++) {
                    TextView textView7 = new TextView(getContext());
                    int nextInt = new Random().nextInt(letterList.size());
                    textView7.setText((CharSequence) letterList.get(nextInt));
                    textView7.setId(i7 + 30);
                    textView7.setBackgroundDrawable(createRoundedBackground(Color.parseColor("#E5E5E5")));
                    textView7.setTextColor(Color.parseColor("#333333"));
                    textView7.setTextSize(24.0f);
                    LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-2, -2);
                    layoutParams3.setMargins(15, 15, 15, 15);
                    textView7.setLayoutParams(layoutParams3);
                    textView7.setMinimumWidth(DisplayUtils.dpToPx(50.0f, getContext()));
                    textView7.setMinimumHeight(DisplayUtils.dpToPx(50.0f, getContext()));
                    textView7.setGravity(Gravity.CENTER);

                    textView7.setIncludeFontPadding(false);
                    textView7.getPaint().setFakeBoldText(true);

                    // AnswerSlotClickListener receives the tile, with 0 as its mode here and 1 for
                    // modes 9 and 13.
                    textView7.setOnClickListener(new AnswerSlotClickListener(this, textView7, 0));

                    optionLayout.addView(textView7);
                    letterList.remove(nextInt);
                }
            } else if (this.exerciseBean.getFunction() == 9 || this.exerciseBean.getFunction() == 13) {
                // The length test counts any '|' separators too. Length 1 adds the five vowels,
                // and anything longer adds the letters of the first ten digraphs (e, a, i, y, r,
                // u); each letter is added only if it is not already in the list.
                if (hintsEnabled.length() == 1) {
                    for (int i8 = 0; i8 < vowels.length; i8++) {
                        if (!letterList.contains(vowels[i8])) {
                            letterList.add(vowels[i8]);
                        }
                    }
                }
                if (hintsEnabled.length() > 1) {
                    for (int i12 = 0; i12 < vowelDigraphs.length / 3; i12++) {
                        char[] charArray = vowelDigraphs[i12].toCharArray();
                        for (int i13 = 0; i13 < charArray.length; i13++) {
                            if (!letterList.contains(String.valueOf(charArray[i13]))) {
                                letterList.add(String.valueOf(charArray[i13]));
                            }
                        }
                    }
                }
                optionCount = letterList.size();
                for (int i9 = 0; i9 < optionCount; i9++) {
                    TextView textView8 = new TextView(getContext());
                    int nextInt2 = new Random().nextInt(letterList.size());
                    textView8.setText((CharSequence) letterList.get(nextInt2));
                    textView8.setId(i9 + 30);
                    textView8.setBackgroundDrawable(createRoundedBackground(Color.parseColor("#E5E5E5")));
                    textView8.setTextColor(Color.parseColor("#333333"));
                    textView8.setTextSize(24.0f);
                    LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(-2, -2);
                    layoutParams4.setMargins(15, 15, 15, 15);
                    textView8.setLayoutParams(layoutParams4);
                    textView8.setMinimumWidth(DisplayUtils.dpToPx(50.0f, getContext()));
                    textView8.setMinimumHeight(DisplayUtils.dpToPx(50.0f, getContext()));
                    textView8.setGravity(Gravity.CENTER);
                    textView8.setIncludeFontPadding(false);
                    textView8.getPaint().setFakeBoldText(true);
                    textView8.setOnClickListener(new AnswerSlotClickListener(this, textView8, 1));
                    optionLayout.addView(textView8);
                    letterList.remove(nextInt2);
                }
            }

        }
    }

    /**
     * Handles the check button. It does nothing until an attempt has been judged, and nothing
     * after it has reported. While isRetry is still true it clears the attempt for a second try
     * and turns isRetry off; otherwise it reports lastCorrect to callback, disables the button and
     * sets pendingCheck.
     */
    public final void submitAnswer() {
        if (answered && !pendingCheck) {
            if (isRetry) {
                // 重新作答：清空已填内容
                answered = false;
                isRetry = false;
                pendingCheck = false;
                // Mode 6 resets its slots and then re-enables every option tile, ids 30 to 30 +
                // optionCount - 1.
                if (exerciseBean.getFunction() == 6) {
                    spellText.setVisibility(View.INVISIBLE);
                    // Starts after the fixed prefix (half the title, rounded down), whose letters
                    // must stay, and skips spaces, which stay as shown. Example: "apple" keeps "ap"
                    // and clears slots 2 to 4.
                    for (int i1 = exerciseBean.getTitle().length() / 2; i1 < exerciseBean.getTitle().length(); i1++) {
                        if (exerciseBean.getTitle().charAt(i1) == ' ') {
                            continue;
                        }
                        TextView textView = (TextView) getView().findViewById(i1);
                        textView.setText("");
                        textView.setTextColor(Color.parseColor("#333333"));
                        textView.setBackgroundDrawable(createRoundedBackground(Color.parseColor("#E5E5E5")));
                        ImageView deleteIcon = (ImageView) getView().findViewById(i1 + 50);
                        if (deleteIcon != null) {
                            deleteIcon.setVisibility(View.GONE);
                        }
                    }
                    // Tiles get the default text colour back and become clickable again; their
                    // letters and order stay as they were.
                    for (int i = 0; i < optionCount; i++) {
                        TextView textView = (TextView) getView().findViewById(i + 30);
                        textView.setTextColor(getResources().getColor(R.color.colorBlack));
                        textView.setClickable(true);
                    }
                } else {
                    // Typed modes 7 and 8: clear and enable the edit box, hide the revealed prompt
                    // and translation, bring back the hint and check icons, and open the app's
                    // keyboard. The method returns before the tile loop.
                    if (exerciseBean.getFunction() != 9 && exerciseBean.getFunction() != 13) {
                        spellEdit.setText("");
                        spellEdit.setEnabled(true);
                        spellPromptText.setVisibility(View.GONE);
                        spellEditTransText.setVisibility(View.GONE);
                        hintButton.setVisibility(View.VISIBLE);
                        com.bumptech.glide.Glide.with(getContext()).load(R.drawable.icon_ex_alert).into(hintButton);
                        checkImage.setVisibility(View.VISIBLE);
                        spellEdit.requestFocus();
                        new KeyboardUtil(getActivity(), getContext(), spellEdit).showKeyboard();
                        return;
                    }
                    spellText.setVisibility(View.INVISIBLE);
                    // Modes 9 and 13 repeat the part scan from initViews to find the slots to
                    // clear; length starts at 1, as blankCount did there, so the same positions
                    // are found.
                    if (hintsEnabled.contains("|")) {
                        String[] split = hintsEnabled.split("\\|");
                        int start = exerciseBean.getTitle().indexOf(split[0]);
                        int length = 1;
                        for (int i2 = 0; i2 < exerciseBean.getTitle().length(); i2++) {
                            for (int i3 = 0; i3 < split.length; i3++) {
                                if (i2 == exerciseBean.getTitle().indexOf(split[i3])) {
                                    start = exerciseBean.getTitle().indexOf(split[i3]);
                                    length = split[i3].length();
                                }
                            }
                            if (i2 >= start && i2 < start + length) {
                                TextView textView = (TextView) getView().findViewById(i2);
                                textView.setText("");
                                textView.setTextColor(Color.parseColor("#333333"));
                                textView.setBackgroundDrawable(createRoundedBackground(Color.parseColor("#E5E5E5")));
                                ((ImageView) getView().findViewById(i2 + 50)).setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // With a single part, the slots from its first occurrence through its
                        // length are cleared.
                        int start = exerciseBean.getTitle().indexOf(hintsEnabled);
                        for (int j = start; j < hintsEnabled.length() + start; j++) {
                            TextView textView = (TextView) getView().findViewById(j);
                            textView.setText("");
                            textView.setTextColor(Color.parseColor("#333333"));
                            textView.setBackgroundDrawable(createRoundedBackground(Color.parseColor("#E5E5E5")));
                            ((ImageView) getView().findViewById(j + 50)).setVisibility(View.GONE);
                        }
                    }
                    for (int i = 0; i < optionCount; i++) {
                        TextView textView = (TextView) getView().findViewById(i + 30);
                        textView.setTextColor(getResources().getColor(R.color.colorBlack));
                        textView.setClickable(true);
                    }
                }
            } else {
                // Final press: lastCorrect goes to callback.setBusy, and pendingCheck together
                // with the disabled button stops any further report.
                callback.setBusy(lastCorrect);
                checkButton.setEnabled(false);
                pendingCheck = true;
            }
        }
    }

    /**
     * Keeps the system keyboard from opening for editText while the field can still take focus.
     * The window's soft input is set to always hidden, and EditText.setShowSoftInputOnFocus(false)
     * is called by reflection. Only a missing method falls back to InputType.TYPE_NULL; other
     * reflection failures are just logged.
     */
    public final void hideSoftKeyboard(EditText editText) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        Class<EditText> editTextClass = EditText.class;
        Method setShowSoftInputOnFocus;
        try {
            setShowSoftInputOnFocus = editTextClass.getMethod("setShowSoftInputOnFocus", boolean.class);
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

    /**
     * Solid fill with a 30 px corner radius, used for slots and tiles; GradientDrawable takes the
     * radius in pixels, not dp.
     */
    public static GradientDrawable createRoundedBackground(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(30.0F);
        return drawable;
    }

    // 结果层背景：仅上方两角为圆角
    public final GradientDrawable createResultBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(getResources().getColor(R.color.colorWhite));
        float radius = 50.0F;
        // Radii come in x,y pairs, starting at the top-left corner and going clockwise, so the
        // four 50 px values round the two top corners.
        drawable.setCornerRadii(new float[]{radius, radius, radius, radius, 0.0F, 0.0F, 0.0F, 0.0F});
        return drawable;
    }

    /**
     * Switches each visible replay control between a running frame animation (play true) and its
     * static icon; hidden controls are left alone, and nothing happens without an activity. The
     * casts require the animation resources to be animation-list drawables.
     */
    public final void animateReplayIcons(boolean play) {
        if (getActivity() != null) {
            if (play) {
                if (this.playAudioButton.getVisibility() == View.VISIBLE) {
                    this.playAudioButton.setBackgroundResource(R.drawable.animation_replay_icon);
                    ((AnimationDrawable) this.playAudioButton.getBackground()).start();
                }
                if (this.replayButton.getVisibility() == View.VISIBLE) {
                    this.replayButton.setBackgroundResource(R.drawable.animation_replay_icon);
                    ((AnimationDrawable) this.replayButton.getBackground()).start();
                }
                if (this.dictionReplayButton.getVisibility() == View.VISIBLE) {
                    this.dictionReplayButton.setBackgroundResource(R.drawable.animation_replay_icon);
                    ((AnimationDrawable) this.dictionReplayButton.getBackground()).start();
                }
                if (this.hintReplayLayout.getVisibility() == View.VISIBLE) {
                    this.hintReplayImage.setBackgroundResource(R.drawable.animation_replay_green_icon);
                    ((AnimationDrawable) this.hintReplayImage.getBackground()).start();
                }
            } else {
                if (this.playAudioButton.getVisibility() == View.VISIBLE) {
                    this.playAudioButton.setBackgroundResource(R.drawable.ic_replay_black);
                }
                if (this.replayButton.getVisibility() == View.VISIBLE) {
                    this.replayButton.setBackgroundResource(R.drawable.ic_replay_black);
                }
                if (this.dictionReplayButton.getVisibility() == View.VISIBLE) {
                    this.dictionReplayButton.setBackgroundResource(R.drawable.ic_replay_black);
                }
                if (this.hintReplayLayout.getVisibility() == View.VISIBLE) {
                    this.hintReplayImage.setBackgroundResource(R.drawable.ic_play_anim2);
                }
            }
        }
    }

    /**
     * Shows the correct or wrong icon in checkIcon and runs a one-second scale set at 0.8; the
     * AnimationStateListener added last receives isCorrect. The Boolean is unboxed in the test, so
     * callers must not pass null.
     */
    public final void playResultAnimation(Boolean isCorrect) {
        float scale = 0.8F;
        ObjectAnimator scaleAnimatorX = ObjectAnimator.ofFloat(this.checkIcon, "scaleX", new float[]{scale, scale});
        ObjectAnimator scaleAnimatorY = ObjectAnimator.ofFloat(this.checkIcon, "scaleY", new float[]{scale, scale});
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(1000L);
        animatorSet.setInterpolator(new CycleInterpolator(0.4F));
        animatorSet.playTogether(new Animator[]{scaleAnimatorX, scaleAnimatorY});
        // Glide skips its memory cache, so each result loads the drawable again, and
        // ImageTintTransformation is attached as the request listener with 2 for correct and 3 for
        // wrong.
        if (isCorrect) {
            com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with(getContext()).asDrawable()
                    .apply(com.bumptech.glide.request.RequestOptions.skipMemoryCacheOf(true)).load(R.drawable.ic_exercises_correct);
            request.listener(new ImageTintTransformation(2));
            request.into(this.checkIcon);
        } else {
            com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with(getContext()).asDrawable()
                    .apply(com.bumptech.glide.request.RequestOptions.skipMemoryCacheOf(true)).load(R.drawable.ic_exercises_wrong);
            request.listener(new ImageTintTransformation(3));
            request.into(this.checkIcon);
        }
        // Raised above its siblings in the parent so the icon is drawn on top.
        this.checkIcon.bringToFront();
        animatorSet.addListener(new AnimationStateListener(this, isCorrect, 1));
        animatorSet.start();
    }

    /**
     * Builds the word detail dialog once, with a button label chosen from isRetry, and attaches
     * ResultDismissListener. If the dialog fragment is already added, only its dialog is shown
     * again; otherwise the label is refreshed and the fragment is shown under the tag 'dialog'.
     */
    public static void showResultDialog(WordExerciseFragment fragment) {
        if (fragment.resultDialog == null) {
            String text = fragment.isRetry ? fragment.getString(R.string.test_again) : fragment.getString(R.string.ex_continue);
            fragment.resultDialog = new DialogWordDetail(fragment.exerciseBean.getWordBean(), fragment.bookId, text);
            fragment.resultDialog.dialogHelper = new ResultDismissListener(fragment, 3);
        }
        if (fragment.resultDialog.isAdded()) {
            fragment.resultDialog.dialog.show();
        } else {
            if (fragment.isRetry) {
                fragment.resultDialog.answer = fragment.getString(R.string.test_again);
            } else {
                fragment.resultDialog.answer = fragment.getString(R.string.ex_continue);
            }
            try {
                fragment.resultDialog.show(fragment.getParentFragmentManager(), "dialog");
            } catch (IllegalStateException e) {
                androidx.fragment.app.FragmentManager activity = fragment.getParentFragmentManager();
                androidx.fragment.app.FragmentTransaction transactionHelper = activity.beginTransaction();
                transactionHelper.remove(fragment.resultDialog);
                transactionHelper.commit();
                fragment.resultDialog.show(fragment.getParentFragmentManager(), "dialog");
            }
        }
    }

    /**
     * Shows or hides the app's KeyboardUtil keyboard for spellEdit. Only modes 7 and 8 create
     * spellEdit, so in the other modes the method returns at once.
     */
    public final void toggleKeyboard(boolean show) {
        if (this.spellEdit == null) {
            return;
        }
        if (show) {
            this.spellEdit.requestFocus();
            new KeyboardUtil(this.getActivity(), this.getContext(), this.spellEdit).showKeyboard();
        } else {
            new KeyboardUtil(this.getActivity(), this.getContext(), this.spellEdit).hideKeyboard();
        }
    }

    /**
     * Sends an add_wrong_word broadcast carrying the current word, and setPackage limits delivery
     * to receivers in this app. It needs an attached context.
     */
    public final void sendWrongWordBroadcast() {
        Intent intent = new Intent("add_wrong_word");
        intent.setPackage(getContext().getPackageName());
        intent.putExtra("word", exerciseBean.getWordBean().getWord());
        getContext().sendBroadcast(intent);
    }

    /**
     * Stores the bean as a Serializable under 'bean' and the book id under 'book_id', the keys
     * onCreate reads back.
     */
    public static WordExerciseFragment newInstance(WordSExercisesBean bean, String bookId) {
        WordExerciseFragment fragment = new WordExerciseFragment();
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        args.putString("book_id", bookId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments exerciseBean stays null and initViews cannot build, so creating the
        // fragment through newInstance is a precondition.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.exerciseBean = (WordSExercisesBean) arguments.getSerializable("bean");
            this.bookId = getArguments().getString("book_id");
        }
        if (this.exerciseBean != null) {
            // Keeps the bean's option list as it was read at creation.
            this.options = this.exerciseBean.getOption();
        }
        this.player = new MediaPlayer();
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container and builds the exercise straight away; the
        // context is available at this point of the lifecycle, as initViews requires.
        View view = inflater.inflate(R.layout.fragment_word_exercises, container, false);
        initViews(view);
        return view;
    }


    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.checkanswer) {
            submitAnswer();
            return;
        }

        // 音频回放类按钮统一处理
        if (id == R.id.playAudio || id == R.id.replay || id == R.id.dictionReplay || id == R.id.hint_replay) {
            // All four audio controls do nothing here except call callback.onClose(), so callback
            // must already be set.
            callback.onClose();
            return;
        }

        // 打开单词详情
        if (id == R.id.word_detail) {
            // Opens the single-word screen with a one-entry list built from the current word;
            // overridePendingTransition(0, 0) turns off the transition animation.
            WordSExercisesBean.WordBean wordBean = exerciseBean.getWordBean();
            ArrayList<WordListBean.DataEntity> words = new ArrayList<>();
            words.add(new WordListBean.DataEntity(wordBean.getId(), wordBean.getWord(), wordBean.getTrans()));
            WordSingleActivity.launchWithData(getContext(), 0, words, 5, bookId);
            getActivity().overridePendingTransition(0, 0);
            return;
        }

        // 手动输入界面检查
        if (id == R.id.check) {
            // Judges a typed answer once; later taps are ignored because answered stays true until
            // submitAnswer resets it for a retry.
            if (!answered) {
                spellEdit.setEnabled(false);
                answered = true;
                StringBuilder inputAppendList = new StringBuilder();
                String inputText = spellEdit.getText().toString();

                // The input is lowercased before comparing, while answer is already lowercase and
                // stripped of punctuation, so any typed punctuation makes the answer wrong.
                if (spellEdit.getText().toString().toLowerCase().equals(answer.toLowerCase())) {
                    playResultAnimation(true);
                    if (isRetry) {
                        lastCorrect = true;
                    }
                } else {
                    if (isRetry) {
                        checkButton.setText(getString(R.string.test_again));
                    } else {
                        checkButton.setText(getString(R.string.ex_continue));
                    }
                    playResultAnimation(false);
                    checkButton.setVisibility(View.VISIBLE);

                    resultLayout.setBackgroundDrawable(createResultBackground());
                    lastCorrect = false;

                    // 构建高亮文本
                    for (int i = 0; i < inputText.length(); i++) {
                        // Each typed character is compared case-sensitively with answer at the
                        // same position, and mismatches and extra characters are wrapped in a red
                        // font tag. Example: answer 'after' with input 'aftre' marks 'r' and 'e'.
                        // Characters missing from a short input are not shown.
                        if (i < answer.length()) {
                            if (String.valueOf(inputText.charAt(i)).equals(String.valueOf(answer.charAt(i)))) {
                                inputAppendList.append(inputText.charAt(i));
                            } else {
                                inputAppendList.append("<font color=\"#FE2E2E\">").append(inputText.charAt(i)).append("</font>");
                            }
                        } else {
                            inputAppendList.append("<font color=\"#FE2E2E\">").append(inputText.charAt(i)).append("</font>");
                        }
                    }
                    spellEdit.setText(Html.fromHtml(inputAppendList.toString()));
                }
                // Both outcomes reveal the prompt and translation, remove the hint and check
                // icons, and close the keyboard.
                spellPromptText.setVisibility(View.VISIBLE);
                spellEditTransText.setVisibility(View.VISIBLE);
                hintButton.setVisibility(View.GONE);
                checkImage.setVisibility(View.GONE);
                new KeyboardUtil(getActivity(), getContext(), spellEdit).hideKeyboard();
                return;
            }
            return;
        }

        // 提示
        if (id == R.id.hint) {
            // Corrects the typed text by one step. At the first position where the input runs out
            // it appends the right letter (hintMode 1); at the first wrong letter it cuts the text
            // there and puts the right one (hintMode 0). Examples with answer 'after': 'aft'
            // becomes 'afte' at position 3, and 'afxer' becomes 'aft' at position 2.
            if (!answered) {
                String hintText = spellEdit.getText().toString();
                for (int i = 0; i < answer.length(); i++) {
                    if (i > hintText.length() - 1) {
                        // 用户输入短于正确答案，追加缺失字母
                        hintText = AppUtils.newBuilder(hintText).append(answer.charAt(i)).toString();
                        hintsEnabledFlag = true;
                        hintMode = 1;
                        hintPosition = i;
                        // setText also runs the attached SpellTextWatcher, which sees the hint
                        // fields that were just set.
                        spellEdit.setText(hintText);
                        break;
                    }
                    // The comparison is case-sensitive against the lowercase answer, so 'After'
                    // becomes 'a'.
                    if (hintText.charAt(i) != answer.charAt(i)) {
                        hintText = hintText.substring(0, i) + answer.charAt(i);
                        hintsEnabledFlag = true;
                        hintMode = 0;
                        hintPosition = i;
                        spellEdit.setText(hintText);
                        break;
                    }
                }

                // Reached only when the input starts with the whole answer and is longer, for
                // example 'afters' becomes 'after' with hintPosition 4. The corrections above
                // always leave the text no longer than answer, and an input equal to answer stays
                // unchanged.
                if (hintText.length() > answer.length()) {
                    // 用户输入长于正确答案，直接输出答案
                    hintsEnabledFlag = true;
                    hintMode = 0;
                    hintPosition = answer.length() - 1;
                    spellEdit.setText(answer);
                }

                Log.d("测试", "onClick1: ");
                // Moves the cursor to the end so typing continues after the hinted letter.
                spellEdit.setSelection(spellEdit.getText().toString().length());
                Log.d("测试", "onClick2: ");
                // Using a hint also reveals the phonetic line when one was prepared in initViews.
                if (!TextUtils.equals(exerciseBean.getPhonetic(), "")) {
                    dictionPhoneticText.setVisibility(View.VISIBLE);
                }
                return;
            }
        }

        // 其它点击不处理
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        // For picture modes 4 and 5 the option adapter is refreshed when the page becomes visible;
        // the null check on exerciseBean skips calls that arrive before onCreate.
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
        if (this.exerciseBean != null && isVisibleToUser && (this.exerciseBean.getFunction() == 5 || this.exerciseBean.getFunction() == 4)) {
            this.optionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onDestroy() {
        // Releases the MediaPlayer created in onCreate, if one exists.
        super.onDestroy();
        if (this.player != null) {
            this.player.release();
        }
    }
}
