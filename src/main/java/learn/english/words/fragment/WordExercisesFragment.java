/*
 * Shows one word exercise whose layout is chosen by the bean's function code. Codes 1, 3, 4, 5 and
 * 10 are choice exercises, 6 and 9 use letter tiles to fill blank cells, and 7 and 8 use typed
 * spelling. An answer is checked where it is given: option taps in OptionsAdapter, tile taps
 * through fillEnpty, and typed text through the check button. Each path ends in showCheck, which
 * animates a mark, plays a sound and, for a right answer, reports to onNextPageListener when the
 * animation ends. The shared flags isCheck, isFirstTime and isCorrect lock input after an answer,
 * allow one retry in the spelling modes, and hold the result passed to the listener. The host must
 * set the listener before the user interacts, because it is called without a null check.
 */
package learn.english.words.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import learn.english.words.R;
import learn.english.words.activity.WordSingleActivity;
import learn.english.words.bean.WordListBean;
import learn.english.words.bean.WordSExercisesBean;
import learn.english.words.utils.AnimatorUtil;
import learn.english.words.utils.KeyboardUtil;
import learn.english.words.utils.ScreenUtils;
import learn.english.words.utils.VerticalItemDecoration;

public class WordExercisesFragment extends Fragment implements View.OnClickListener {
    /**
     * Exercise data restored from the arguments in onCreate. initView and the click handlers read
     * it without null checks, so newInstance must have been given a bean.
     */
    private WordSExercisesBean wordSExercisesBean;
    private ImageView checkSpell;
    private ImageView hint;
    private ImageView delete_spell;
    private EditText spellEdit;
    private ImageView ivCheck;
    private RecyclerView optionList;
    private ImageView audio;
    private ImageView replay;
    private RelativeLayout hintReplay;
    private ImageView hintReplayImg;
    private LinearLayout wordInfoLayout;
    private TextView phonetic;
    private LinearLayout wordDetail;
    /**
     * Choice strings taken from the bean. For functions 4 and 5 each item is "path|id" or
     * "path|id|caption", and OptionsAdapter splits it on '|'.
     */
    private List<String> options;
    private OptionsAdapter adapter;
    /**
     * Becomes true once an answer has been submitted, and then blocks option taps, cell taps, hint
     * and check. A retry through the checkanswer button sets it back to false.
     */
    private boolean isCheck = false;
    /**
     * When true, a tapped tile fills the first empty cell. Tapping an empty cell sets it to false,
     * so that the next tile goes into nowSelectEmpty; that tile tap sets it back to true.
     */
    private boolean autoSpell = true;
    /**
     * View id of the cell the user selected, which equals that character's index in the title.
     */
    private int nowSelectEmpty;
    private FlexboxLayout fillLayout;
    /**
     * Number of letter tiles created. Tiles have view ids 30 to 30 + length - 1, and the reset and
     * clear loops walk exactly this range.
     */
    private int length;
    /**
     * In function 6, the number of leading title characters shown as given. In function 9 it ends
     * up as the number of non-blank characters. fillEnpty treats title length minus knowRange as
     * the count at which all blanks are filled.
     */
    private int knowRange = 1;

    /**
     * Count of filled blank cells. In function 6 it also counts the spaces after the given half.
     * Tile taps raise it, and clearing a filled cell lowers it.
     */
    private int nowWordSpellLength = 0;
    /**
     * Pool of lowercase letters for the tiles. The expected letters of the blank cells are added
     * first, then the distractors. Tile creation removes one entry per tile, so the pool is empty
     * afterwards.
     */
    private List<String> wordLetter = new ArrayList<>();
    private LinearLayout resultLayout;
    /**
     * Measured height of resultLayout, passed to AnimatorUtil so that opening and closing use the
     * same height.
     */
    private int resultHeight;
    private Button check;
    private TextView suggestion;
    private TextView translation;
    private LinearLayout flexLayout;
    private FlexboxLayout optionLayout;
    private TextView title;
    private TextView correctResult;
    private LinearLayout parentView;
    private TextView dictionTitle;
    private ImageView dictionReplay;
    private TextView spellEditText;
    private TextView spellText;
    private TextView typeText;
    /**
     * True for functions 6 to 9 until the first retry. It selects the "test again" label after a
     * wrong answer and lets only a first-try success set isCorrect.
     */
    private boolean isFirstTime = false;
    private MediaPlayer mediaPlayer;
    /**
     * Host callback, used both for reporting the outcome and for audio requests.
     */
    public onNextPageListener listener;
    private TextView transTitle;
    /**
     * A right answer after a retry leaves this false, because isFirstTime has already been cleared
     * by then.
     */
    boolean isCorrect = false; //是否完全做对
    private EditText termsEditText;
    private LinearLayout termsLayout;
    /**
     * Two-letter groups. In function 9 with a multi-letter blank, the distractor letters come from
     * the first terms.length / 3 entries, that is the ten from "ea" to "er", which give the
     * letters e, a, i, y, r and u.
     */
    private String[] terms = {"ea", "ee", "ie", "ei", "ey", "re", "ey", "ay", "ui", "er", "ir", "ur", "or", "ar", "ou", "aw", "al", "au", "ow", "ui", "eo", "oe", "ew", "oo", "ai", "ue", "uy", "oi", "oy", "oa"};
    /**
     * Vowels added as distractors in function 9 when the blank is a single letter.
     */
    private String[] termsyuan = {"a", "e", "i", "o", "u"};
    private String[] termsthree = {"ion", "ear", "ure", "oor", "ore", "oar", "ing", "ung", "ong", "ang", "oul", "our", "igh", "eye", "eer", "ier", "air", "ere", "are", "eir"};
    private String book_id;
    /**
     * 0 until the hint has been used. It allows only one hint per attempt and is reset on retry.
     */
    private int hint_pro = 0;
    /**
     * Index of the right option, copied from the bean when the user taps. While it is -1,
     * OptionsAdapter draws no right or wrong colours.
     */
    private int correctOption = -1;
    /**
     * Index of the option the user tapped, or -1 when nothing has been picked.
     */
    private int currentOption = -1;

    /**
     * Puts the bean, code and book id into the arguments bundle, which is kept when the fragment
     * is re-created. putSerializable requires the bean to be Serializable.
     */
    public static WordExercisesFragment newInstance(WordSExercisesBean bean, int type, String book_id) {
        WordExercisesFragment fragment = new WordExercisesFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        bundle.putInt("function", type);
        bundle.putString("book_id", book_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are null only when the fragment was built without newInstance. In that
        // case the bean stays null.
        if (null != getArguments()) {
            wordSExercisesBean = (WordSExercisesBean) getArguments().getSerializable("bean");
            this.book_id = getArguments().getString("book_id");
        }
        if (wordSExercisesBean != null) {
            options = wordSExercisesBean.getOption();
        }
        // One player per fragment. showCheck reuses it for the feedback sounds, and onDetach
        // releases it.
        mediaPlayer = new MediaPlayer();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_word_exercises, container, false);
        initView(view);
        return view;
    }

    /**
     * Binds every view, wires the listeners and then builds the widgets for the bean's function
     * code. Tiles, cells and the adapter are created here, so the click handlers and fillEnpty
     * depend on this method having run.
     */
    private void initView(View view) {
        // Without a context no view is bound, and every field set below stays null.
        if (null == getContext()) {
            return;
        }
        ivCheck = view.findViewById(R.id.ivCheck);
        check = view.findViewById(R.id.checkanswer);
        check.setOnClickListener(this);
        // isCheck can already be true if the view is re-created on the same instance after an
        // answer. The button then starts disabled.
        if (isCheck) {
            check.setEnabled(false);
        }
        flexLayout = view.findViewById(R.id.flexLayout);
        fillLayout = view.findViewById(R.id.fillLayout);
        optionLayout = view.findViewById(R.id.optionlayout);
        title = view.findViewById(R.id.title);
        transTitle = view.findViewById(R.id.trans_title);
        resultLayout = view.findViewById(R.id.resultLayout);
        suggestion = view.findViewById(R.id.suggestion);
        translation = view.findViewById(R.id.translation);
        dictionTitle = view.findViewById(R.id.dictionTitle);
        dictionReplay = view.findViewById(R.id.dictionReplay);
        dictionReplay.setOnClickListener(this);
        hintReplay = view.findViewById(R.id.hint_replay);
        hintReplay.setOnClickListener(this);
        hintReplayImg = view.findViewById(R.id.hint_replay_img);
        // The result text holds a main line and an optional second line separated by a newline;
        // "word\nmeaning" gives a suggestion of "word" and a translation of "meaning".
        String[] results = wordSExercisesBean.getResult().split("\n");
        suggestion.setText(results[0]);
        if (results.length > 1) {
            translation.setText(results[1]);
        }
        typeText = view.findViewById(R.id.subTitle);
        spellEditText = view.findViewById(R.id.spellEditText);
        audio = view.findViewById(R.id.playAudio);
        audio.setOnClickListener(this);
        wordInfoLayout = view.findViewById(R.id.wordInfoLayout);
        replay = view.findViewById(R.id.replay);
        replay.setOnClickListener(this);
        phonetic = view.findViewById(R.id.phonetic);
        wordDetail = view.findViewById(R.id.word_detail);
        wordDetail.setOnClickListener(this);
        correctResult = view.findViewById(R.id.correctResult);
        termsLayout = view.findViewById(R.id.termslayout);
        parentView = view.findViewById(R.id.parentView);
        // After a wrong answer, a tap on the background opens or closes the result panel,
        // depending on whether it is INVISIBLE. It does nothing before an answer and after a right
        // one.
        parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isCheck && !isCorrect && null != getContext()) {
                    if (resultLayout.getVisibility() == View.INVISIBLE) {
                        check.setVisibility(View.VISIBLE);
                        resultLayout.setBackgroundDrawable(getBottomFalseBackground());
                        AnimatorUtil.animateOpen(resultLayout, resultHeight);
                    } else {
                        AnimatorUtil.animateClose(resultLayout, resultHeight);
                    }
                }
            }
        });
        optionList = view.findViewById(R.id.options);
        spellText = view.findViewById(R.id.spellText);
        spellEdit = view.findViewById(R.id.spellEdit);
        // Returning false lets the EditText still handle the touch, for example to place the
        // cursor, after KeyboardUtil shows its keyboard.
        spellEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                new KeyboardUtil(getActivity(), getContext(), spellEdit).showKeyboard();
                return false;
            }
        });

        spellEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // The clear button is shown only while there is text. delete_spell is bound further
            // down, but the watcher only runs on later edits, by which time it is set.
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    delete_spell.setVisibility(View.VISIBLE);
                } else {
                    delete_spell.setVisibility(View.GONE);
                }
            }
        });
        checkSpell = view.findViewById(R.id.check);
        checkSpell.setOnClickListener(this);

        hint = view.findViewById(R.id.hint);
        hint.setOnClickListener(this);

        delete_spell = view.findViewById(R.id.delete_all);
        delete_spell.setOnClickListener(this);
        // Each function code sets its own title, visible views and input widgets. Codes not listed
        // here keep the layout's defaults for these views.
        if (wordSExercisesBean.getFunction() == 1) {
            typeText.setText(getResources().getString(R.string.ex_word_tran));
            transTitle.setVisibility(View.VISIBLE);
            transTitle.setText(wordSExercisesBean.getTitle());
        } else if (wordSExercisesBean.getFunction() == 3) {
            typeText.setText(getResources().getString(R.string.ex_word_option));
            title.setText(wordSExercisesBean.getTitle());
            wordInfoLayout.setVisibility(View.VISIBLE);
            // The phonetic line is wrapped in slashes, and only when it is non-empty, so a missing
            // value leaves the field as in the layout.
            if (wordSExercisesBean.getWordBean().getPhonetic() != null && !wordSExercisesBean.getWordBean().getPhonetic().equals("")) {
                phonetic.setText("/" + wordSExercisesBean.getWordBean().getPhonetic() + "/");
            }
        } else if (wordSExercisesBean.getFunction() == 4) {
            typeText.setText(getResources().getString(R.string.ex_audio_pic));
            audio.setVisibility(View.VISIBLE);
            title.setVisibility(View.GONE);
            wordInfoLayout.setVisibility(View.VISIBLE);
            if (wordSExercisesBean.getWordBean().getPhonetic() != null && !wordSExercisesBean.getWordBean().getPhonetic().equals("")) {
                phonetic.setText("/" + wordSExercisesBean.getWordBean().getPhonetic() + "/");
            }
            // Function 4 plays the word only through the audio button, so the second replay button
            // is hidden.
            replay.setVisibility(View.GONE);
        } else if (wordSExercisesBean.getFunction() == 5) {
            typeText.setText(getResources().getString(R.string.ex_word_pic));
            title.setText(wordSExercisesBean.getTitle());
            wordInfoLayout.setVisibility(View.VISIBLE);
            if (wordSExercisesBean.getWordBean().getPhonetic() != null && !wordSExercisesBean.getWordBean().getPhonetic().equals("")) {
                phonetic.setText("/" + wordSExercisesBean.getWordBean().getPhonetic() + "/");
            }
        } else if (wordSExercisesBean.getFunction() == 6) {
            typeText.setText(getResources().getString(R.string.ex_audio_spell));
            isFirstTime = true;
            flexLayout.setVisibility(View.VISIBLE);
            optionList.setVisibility(View.GONE);
            audio.setVisibility(View.VISIBLE);
            spellText.setText(wordSExercisesBean.getResult());
            // The first half of the title, by integer division, is shown as given. For "apple"
            // (length 5) knowRange is 2, so "a" and "p" are fixed and cells 2, 3 and 4 are blanks.
            knowRange = wordSExercisesBean.getTitle().length() / 2;
            for (int j = 0; j < wordSExercisesBean.getTitle().length(); j++) {
                if (j < knowRange) {
                    TextView textView = new TextView(getContext());
                    // Each cell's view id equals its character index. Tile handlers, fillEnpty and
                    // the reset code find cells by calling findViewById with the index.
                    textView.setId(j);
                    textView.setText(String.valueOf(wordSExercisesBean.getTitle().charAt(j)));
                    textView.setTextColor(Color.parseColor("#333333"));
                    textView.setTextSize(23);
                    textView.setMinimumWidth(ScreenUtils.dp2px(30, getContext()));
                    textView.setMinimumHeight(ScreenUtils.dp2px(30, getContext()));
                    textView.setGravity(Gravity.CENTER);
                    textView.getPaint().setFakeBoldText(true);
                    fillLayout.addView(textView);
                } else {
                    // Spaces after the given half become fixed cells and are counted in
                    // nowWordSpellLength at once. This keeps the total that fillEnpty waits for
                    // equal to the number of letters actually placed plus the spaces.
                    if (TextUtils.equals(String.valueOf(wordSExercisesBean.getTitle().charAt(j)), " ")) {
                        nowWordSpellLength++;
                        TextView textView = new TextView(getContext());
                        textView.setId(j);
                        textView.setText(String.valueOf(wordSExercisesBean.getTitle().charAt(j)));
                        textView.setTextColor(Color.parseColor("#333333"));
                        textView.setTextSize(23);
                        textView.setMinimumWidth(ScreenUtils.dp2px(30, getContext()));
                        textView.setMinimumHeight(ScreenUtils.dp2px(30, getContext()));
                        textView.setGravity(Gravity.CENTER);
                        textView.getPaint().setFakeBoldText(true);
                        fillLayout.addView(textView);
                    } else {
                        // The expected letter of this blank, lowercased, joins the tile pool so
                        // that the right tile is always offered.
                        wordLetter.add(String.valueOf(wordSExercisesBean.getTitle().charAt(j)).toLowerCase());
                        RelativeLayout relativeLayout = new RelativeLayout(getContext());
                        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(ScreenUtils.dp2px(40, getContext()), ScreenUtils.dp2px(40, getContext()));
                        // Margins are raw pixels, while the cell sizes are converted from dp.
                        relativeLayoutParams.setMargins(12, 12, 12, 12);
                        relativeLayout.setLayoutParams(relativeLayoutParams);
                        relativeLayout.setMinimumWidth(ScreenUtils.dp2px(40, getContext()));
                        relativeLayout.setMinimumHeight(ScreenUtils.dp2px(40, getContext()));
                        final TextView textView = new TextView(getContext());
                        textView.setId(j);
                        textView.setText("");
                        textView.setTextColor(Color.parseColor("#333333"));
                        textView.setTextSize(23);
                        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        textView.setMinimumWidth(ScreenUtils.dp2px(40, getContext()));
                        textView.setMinimumHeight(ScreenUtils.dp2px(40, getContext()));
                        final ImageView imageView = new ImageView(getContext());
                        textView.setBackgroundDrawable(getRadiusBackground(Color.parseColor("#E5E5E5")));
                        textView.setGravity(Gravity.CENTER);
                        // Tapping an empty cell makes it the target of the next tile. Tapping a
                        // filled cell empties it, returns its letter's tile to play and clears any
                        // red marking. All of this is ignored after an answer.
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (isCheck) {
                                    return;
                                }
                                if (textView.getText().equals("") || getView() == null) {
                                    autoSpell = false;
                                    nowSelectEmpty = textView.getId();
                                } else {
                                    if (getView() != null) {
                                        // Finds the first tile with the same letter that is
                                        // disabled, which means it was used, and makes it
                                        // clickable and black again. At most one tile is released
                                        // per cleared cell.
                                        for (int i = 0; i < length; i++) {
                                            TextView tv = getView().findViewById(i + 30);
                                            if (tv.getText().equals(textView.getText()) && !tv.isClickable()) {
                                                tv.setTextColor(getResources().getColor(R.color.colorBlack));
                                                tv.setClickable(true);
                                                break;
                                            }
                                        }
                                        // The cell is about to become empty again, so the filled
                                        // count drops by one.
                                        nowWordSpellLength--;
                                        textView.setText("");
                                        textView.setTextColor(Color.parseColor("#333333"));
                                        textView.setBackgroundDrawable(getRadiusBackground(Color.parseColor("#E5E5E5")));
                                        imageView.setVisibility(View.GONE);
                                    }
                                }
                            }
                        });
                        textView.getPaint().setFakeBoldText(true);
                        relativeLayout.addView(textView);
                        // The marker's id is the cell index plus 50, which links it to this cell.
                        // fillEnpty shows it when the letter placed here is wrong.
                        imageView.setId(j + 50);
                        imageView.setBackgroundResource(R.drawable.bg_delete_spell);
                        relativeLayout.addView(imageView);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                        // Pins the small 12dp marker to the end edge of the 40dp cell.
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                        layoutParams.width = ScreenUtils.dp2px(12, getContext());
                        layoutParams.height = ScreenUtils.dp2px(12, getContext());
                        imageView.setLayoutParams(layoutParams);
                        imageView.setVisibility(View.GONE);
                        fillLayout.addView(relativeLayout);
                    }
                }
            }
        } else if (wordSExercisesBean.getFunction() == 7) {
            typeText.setText(getString(R.string.ex_tran_spell));
            isFirstTime = true;
            title.setVisibility(View.GONE);
            dictionTitle.setVisibility(View.VISIBLE);
            dictionTitle.setText(wordSExercisesBean.getHint());
            dictionReplay.setVisibility(View.VISIBLE);
            optionList.setVisibility(View.GONE);
            spellEdit.setVisibility(View.VISIBLE);
            // The width hint comes from the title before punctuation is removed.
            spellEdit.setMinEms(wordSExercisesBean.getTitle().length() / 2);

            // Removes the listed ASCII and full-width punctuation from the expected answer. The
            // title is replaced only when a match is found, and then it is lowercased and trimmed;
            // the checks lowercase both sides anyway.
            Pattern compile = Pattern.compile("[`~!@#$%^&*()+=|{}:;\\[\\]<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]");
            Matcher matcher = compile.matcher(wordSExercisesBean.getTitle().toLowerCase());
            if (matcher.find()) {
                wordSExercisesBean.setTitle(matcher.replaceAll("").trim());
            }
            // isCheck is true here only when the view is re-created after an answer, and then
            // typing stays disabled.
            if (isCheck) {
                spellEdit.setEnabled(false);
            } else {
                //显示check和提示
                hint.setVisibility(View.VISIBLE);
                checkSpell.setVisibility(View.VISIBLE);
            }
            // Turns off the system soft keyboard for this field, so text is entered through the
            // keyboard that KeyboardUtil shows on touch.
            hideSoftInputMethod(spellEdit);
        } else if (wordSExercisesBean.getFunction() == 8) {
            typeText.setText(getString(R.string.ex_audio_spell_m));
            isFirstTime = true;
            optionList.setVisibility(View.GONE);
            spellEdit.setVisibility(View.VISIBLE);
            spellEdit.setMinEms(wordSExercisesBean.getTitle().length() / 2);
            Pattern compile = Pattern.compile("[`~!@#$%^&*()+=|{}:;\\[\\]<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]");
            Matcher matcher = compile.matcher(wordSExercisesBean.getTitle().toLowerCase());
            if (matcher.find()) {
                wordSExercisesBean.setTitle(matcher.replaceAll("").trim());
            }
            if (isCheck) {
                spellEdit.setEnabled(false);
            } else {
                //显示check和提示
                hint.setVisibility(View.VISIBLE);
                // Besides hint and check, function 8 also shows the hint-replay button, whose icon
                // setIcon animates.
                hintReplay.setVisibility(View.VISIBLE);
                checkSpell.setVisibility(View.VISIBLE);
            }
            hideSoftInputMethod(spellEdit);
        } else if (wordSExercisesBean.getFunction() == 9) {
            //选择组合填空
            typeText.setText("选择组合填空");
            transTitle.setText(wordSExercisesBean.getHint());
            transTitle.setVisibility(View.VISIBLE);
            isFirstTime = true;
            flexLayout.setVisibility(View.VISIBLE);
            optionList.setVisibility(View.GONE);
            audio.setVisibility(View.VISIBLE);
            spellText.setText(wordSExercisesBean.getResult());
            // The url field holds the blank letter groups, separated by '|' when there are
            // several. For title "teacher" and url "ea|er", indexOf gives 1 and 5, so cells 1, 2,
            // 5 and 6 are blanks and t, c and h stay fixed.
            if (wordSExercisesBean.getUrl().contains("|")) {
//                多个为一个块
                int startIndex = 0;
                String[] str = wordSExercisesBean.getUrl().split("\\|");
                // Starts from the first group's position, so columns before any group match fall
                // through to fixed cells. At that point knowRange is still the field's initial 1.
                startIndex = wordSExercisesBean.getTitle().indexOf(str[0]);
                for (int j = 0; j < wordSExercisesBean.getTitle().length(); j++) {
                    for (int i = 0; i < str.length; i++) {
                        // A group starts only at the column equal to its first occurrence in the
                        // title. From there the next knowRange columns become blanks.
                        if (j == wordSExercisesBean.getTitle().indexOf(str[i])) {
                            startIndex = wordSExercisesBean.getTitle().indexOf(str[i]);
                            knowRange = str[i].length();
                        }
                    }
                    if (j >= startIndex && j < startIndex + knowRange) {
                        wordLetter.add(String.valueOf(wordSExercisesBean.getTitle().charAt(j)).toLowerCase());
                        RelativeLayout relativeLayout = new RelativeLayout(getContext());
                        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(ScreenUtils.dp2px(40, getContext()), ScreenUtils.dp2px(40, getContext()));
                        relativeLayoutParams.setMargins(12, 12, 12, 12);
                        relativeLayout.setLayoutParams(relativeLayoutParams);
                        relativeLayout.setMinimumWidth(ScreenUtils.dp2px(40, getContext()));
                        relativeLayout.setMinimumHeight(ScreenUtils.dp2px(40, getContext()));
                        final TextView textView = new TextView(getContext());
                        textView.setId(j);
                        textView.setText("");
                        textView.setTextColor(Color.parseColor("#333333"));
                        textView.setTextSize(23);
                        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        textView.setMinimumWidth(ScreenUtils.dp2px(40, getContext()));
                        textView.setMinimumHeight(ScreenUtils.dp2px(40, getContext()));
                        final ImageView imageView = new ImageView(getContext());
                        textView.setBackgroundDrawable(getRadiusBackground(Color.parseColor("#E5E5E5")));
                        textView.setGravity(Gravity.CENTER);
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (isCheck) {
                                    return;
                                }
                                if (textView.getText().equals("") || getView() == null) {
                                    autoSpell = false;
                                    nowSelectEmpty = textView.getId();
                                } else {
                                    if (getView() != null) {
                                        for (int i = 0; i < length; i++) {
                                            TextView tv = getView().findViewById(i + 30);
                                            if (tv.getText().equals(textView.getText()) && !tv.isClickable()) {
                                                tv.setTextColor(getResources().getColor(R.color.colorBlack));
                                                tv.setClickable(true);
                                                break;
                                            }
                                        }
                                        nowWordSpellLength--;
                                        textView.setText("");
                                        textView.setTextColor(Color.parseColor("#333333"));
                                        textView.setBackgroundDrawable(getRadiusBackground(Color.parseColor("#E5E5E5")));
                                        imageView.setVisibility(View.GONE);
                                    }
                                }
                            }
                        });
                        textView.getPaint().setFakeBoldText(true);
                        relativeLayout.addView(textView);
                        imageView.setId(j + 50);
                        imageView.setBackgroundResource(R.drawable.bg_delete_spell);
                        relativeLayout.addView(imageView);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                        layoutParams.width = ScreenUtils.dp2px(12, getContext());
                        layoutParams.height = ScreenUtils.dp2px(12, getContext());
                        imageView.setLayoutParams(layoutParams);
                        imageView.setVisibility(View.GONE);
                        fillLayout.addView(relativeLayout);
                    } else {
                        if (TextUtils.equals(String.valueOf(wordSExercisesBean.getTitle().charAt(j)), " ")) {
                            TextView textView = new TextView(getContext());
                            textView.setId(j);
                            textView.setText(String.valueOf(wordSExercisesBean.getTitle().charAt(j)));
                            textView.setTextColor(Color.parseColor("#333333"));
                            textView.setTextSize(23);
                            textView.setMinimumWidth(ScreenUtils.dp2px(30, getContext()));
                            textView.setMinimumHeight(ScreenUtils.dp2px(30, getContext()));
                            textView.setGravity(Gravity.CENTER);
                            textView.getPaint().setFakeBoldText(true);
                            fillLayout.addView(textView);
                        } else {
                            TextView textView = new TextView(getContext());
                            textView.setId(j);
                            textView.setText(String.valueOf(wordSExercisesBean.getTitle().charAt(j)));
                            textView.setTextColor(Color.parseColor("#333333"));
                            textView.setTextSize(23);
                            textView.setMinimumWidth(ScreenUtils.dp2px(30, getContext()));
                            textView.setMinimumHeight(ScreenUtils.dp2px(30, getContext()));
                            textView.setGravity(Gravity.CENTER);
                            textView.getPaint().setFakeBoldText(true);
                            fillLayout.addView(textView);
                        }
                    }
                }
                // After the loop knowRange changes meaning to the number of given characters. For
                // "teacher" with "ea|er" that is 7 - 4 = 3, so fillEnpty waits for 4 placed
                // letters.
                int yes = 0;
                for (int i = 0; i < str.length; i++) {
                    yes = yes + str[i].length();
                }
                knowRange = wordSExercisesBean.getTitle().length() - yes;
            } else {
                // With a single group, for example title "cat" and url "a", knowRange is 2, the
                // group starts at 1, and only cell 1 is a blank.
                knowRange = wordSExercisesBean.getTitle().length() - wordSExercisesBean.getUrl().length();
                int startIndex = wordSExercisesBean.getTitle().indexOf(wordSExercisesBean.getUrl());
                for (int j = 0; j < wordSExercisesBean.getTitle().length(); j++) {
                    if (j >= startIndex && j < startIndex + wordSExercisesBean.getUrl().length()) {
                        wordLetter.add(String.valueOf(wordSExercisesBean.getTitle().charAt(j)).toLowerCase());
                        RelativeLayout relativeLayout = new RelativeLayout(getContext());
                        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(ScreenUtils.dp2px(40, getContext()), ScreenUtils.dp2px(40, getContext()));
                        relativeLayoutParams.setMargins(12, 12, 12, 12);
                        relativeLayout.setLayoutParams(relativeLayoutParams);
                        relativeLayout.setMinimumWidth(ScreenUtils.dp2px(40, getContext()));
                        relativeLayout.setMinimumHeight(ScreenUtils.dp2px(40, getContext()));
                        final TextView textView = new TextView(getContext());
                        textView.setId(j);
                        textView.setText("");
                        textView.setTextColor(Color.parseColor("#333333"));
                        textView.setTextSize(23);
                        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        textView.setMinimumWidth(ScreenUtils.dp2px(40, getContext()));
                        textView.setMinimumHeight(ScreenUtils.dp2px(40, getContext()));
                        final ImageView imageView = new ImageView(getContext());
                        textView.setBackgroundDrawable(getRadiusBackground(Color.parseColor("#E5E5E5")));
                        textView.setGravity(Gravity.CENTER);
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (isCheck) {
                                    return;
                                }
                                if (textView.getText().equals("") || getView() == null) {
                                    autoSpell = false;
                                    nowSelectEmpty = textView.getId();
                                } else {
                                    if (getView() != null) {
                                        for (int i = 0; i < length; i++) {
                                            TextView tv = getView().findViewById(i + 30);
                                            if (tv.getText().equals(textView.getText()) && !tv.isClickable()) {
                                                tv.setTextColor(getResources().getColor(R.color.colorBlack));
                                                tv.setClickable(true);
                                                break;
                                            }
                                        }
                                        nowWordSpellLength--;
                                        textView.setText("");
                                        textView.setTextColor(Color.parseColor("#333333"));
                                        textView.setBackgroundDrawable(getRadiusBackground(Color.parseColor("#E5E5E5")));
                                        imageView.setVisibility(View.GONE);
                                    }
                                }
                            }
                        });
                        textView.getPaint().setFakeBoldText(true);
                        relativeLayout.addView(textView);
                        imageView.setId(j + 50);
                        imageView.setBackgroundResource(R.drawable.bg_delete_spell);
                        relativeLayout.addView(imageView);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                        layoutParams.width = ScreenUtils.dp2px(12, getContext());
                        layoutParams.height = ScreenUtils.dp2px(12, getContext());
                        imageView.setLayoutParams(layoutParams);
                        imageView.setVisibility(View.GONE);
                        fillLayout.addView(relativeLayout);
                    } else {
                        // Unlike function 6, spaces here are not added to nowWordSpellLength. They
                        // are already counted in knowRange as given characters.
                        if (TextUtils.equals(String.valueOf(wordSExercisesBean.getTitle().charAt(j)), " ")) {
                            TextView textView = new TextView(getContext());
                            textView.setId(j);
                            textView.setText(String.valueOf(wordSExercisesBean.getTitle().charAt(j)));
                            textView.setTextColor(Color.parseColor("#333333"));
                            textView.setTextSize(23);
                            textView.setMinimumWidth(ScreenUtils.dp2px(30, getContext()));
                            textView.setMinimumHeight(ScreenUtils.dp2px(30, getContext()));
                            textView.setGravity(Gravity.CENTER);
                            textView.getPaint().setFakeBoldText(true);
                            fillLayout.addView(textView);
                        } else {
                            TextView textView = new TextView(getContext());
                            textView.setId(j);
                            textView.setText(String.valueOf(wordSExercisesBean.getTitle().charAt(j)));
                            textView.setTextColor(Color.parseColor("#333333"));
                            textView.setTextSize(23);
                            textView.setMinimumWidth(ScreenUtils.dp2px(30, getContext()));
                            textView.setMinimumHeight(ScreenUtils.dp2px(30, getContext()));
                            textView.setGravity(Gravity.CENTER);
                            textView.getPaint().setFakeBoldText(true);
                            fillLayout.addView(textView);
                        }
                    }
                }
            }
        } else if (wordSExercisesBean.getFunction() == 10) {
            //选择填空或者连词成句
            termsLayout.setVisibility(View.VISIBLE);

            // Function 10 uses a three-column grid of text options. The shared adapter setup below
            // does not run for this code.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
            optionList.setLayoutManager(gridLayoutManager);

            adapter = new OptionsAdapter(getContext());
            optionList.setAdapter(adapter);
            String str[] = wordSExercisesBean.getTitle().replaceFirst(wordSExercisesBean.getUrl(), "#").split("#");
            for (int i = 0; i < str.length; i++) {
                TextView textView = new TextView(getContext());
                if (i > 1) {
                    textView.setText(wordSExercisesBean.getUrl() + str[i]);
                } else {
                    textView.setText(str[i]);
                }
                textView.setTextColor(getResources().getColor(R.color.colorBlackP));
                textView.setTextSize(28);
                textView.getPaint().setFakeBoldText(true);
                termsLayout.addView(textView);
                // The gap box goes right after the first piece and is sized by the url's length.
                // An option tap fills it.
                if (i == 0) {
                    termsEditText = new EditText(getContext());
                    termsEditText.setEms(wordSExercisesBean.getUrl().length());
                    termsEditText.setGravity(Gravity.CENTER);
                    termsEditText.setTextColor(getResources().getColor(R.color.colorBlueDark));
                    termsEditText.setTextSize(28);
                    termsEditText.setClickable(false);
                    // Disabled because only OptionsAdapter writes into it, with the chosen
                    // option's text.
                    termsEditText.setEnabled(false);
                    termsEditText.getPaint().setFakeBoldText(true);
                    termsLayout.addView(termsEditText);
                }
            }
            wordInfoLayout.setVisibility(View.VISIBLE);
            // For this mode the second line of the result text is shown in the phonetic field.
            String[] results1 = wordSExercisesBean.getResult().split("\n");
            if (results1.length > 1) {
                phonetic.setText(results1[1]);
            }
        }

        // Codes below 4 use a vertical list with 15-unit spacing, and codes 4 and 5 use a
        // two-column grid of picture options.
        if (wordSExercisesBean.getFunction() < 6) {
            if (wordSExercisesBean.getFunction() < 4) {
                //纵向列表
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                optionList.setLayoutManager(linearLayoutManager);
                optionList.addItemDecoration(new VerticalItemDecoration(0, 15, 0, getContext()));
            } else {
                //GridView
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
                optionList.setLayoutManager(gridLayoutManager);
            }
            adapter = new OptionsAdapter(getContext());
            optionList.setAdapter(adapter);
        } else if (wordSExercisesBean.getFunction() == 6) {
            // Adds one random letter from 'a' to 'z' per title character, and stops once the pool
            // holds at least 12 entries. For "apple" with 3 blanks that gives 3 + 5 = 8 tiles.
            for (int i = 0; i < wordSExercisesBean.getTitle().length(); i++) {
                String str = "";
                char a = (char) (Math.random() * 26 + 'a');
                str = str + a;
                wordLetter.add(str);
                if (wordLetter.size() >= 12) {
                    break;
                }
            }
            // The tile count is fixed before the loop, because the loop removes entries from the
            // pool as it goes.
            length = wordLetter.size();
            for (int i = 0; i < length; i++) {
                final TextView textView = new TextView(getContext());
                // Each tile takes a random remaining entry, which is then removed. The tiles
                // therefore show every pool entry exactly once, in shuffled order.
                Random random = new Random();
                int number = random.nextInt(wordLetter.size());
                textView.setText(wordLetter.get(number));
                textView.setId(i + 30);
                textView.setBackgroundDrawable(getRadiusBackground(Color.parseColor("#E5E5E5")));
                textView.setTextColor(Color.parseColor("#333333"));
                textView.setTextSize(24);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(15, 15, 15, 15);
                textView.setLayoutParams(layoutParams);
                textView.setMinimumWidth(ScreenUtils.dp2px(50, getContext()));
                textView.setMinimumHeight(ScreenUtils.dp2px(50, getContext()));
                textView.setGravity(Gravity.CENTER);
                textView.setIncludeFontPadding(false);
                textView.getPaint().setFakeBoldText(true);
                // A tile tap counts one more filled blank and writes the letter into the first
                // empty cell, or into the cell the user selected. The tile then turns grey and
                // stops taking clicks until its cell is cleared.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        nowWordSpellLength++;
                        if (autoSpell) {
                            if (getView() != null) {
                                // The search starts at knowRange because the cells before it hold
                                // the given letters. Spaces after knowRange already contain text
                                // and are skipped.
                                for (int i = knowRange; i < wordSExercisesBean.getTitle().length(); i++) {
                                    TextView editText = getView().findViewById(i);
                                    if (editText.getText().equals("")) {
                                        editText.setText(textView.getText());
                                        fillEnpty(textView, editText, i);
                                        break;
                                    }
                                }
                            }
                        } else {
                            if (getView() != null) {
                                TextView editText = getView().findViewById(nowSelectEmpty);
                                editText.setText(textView.getText());
                                // fillEnpty runs after the letter is written, so it can check
                                // either this one cell or, once every blank is filled, the whole
                                // word.
                                fillEnpty(textView, editText, nowSelectEmpty);
                                autoSpell = true;
                            }
                        }
                        textView.setTextColor(getResources().getColor(R.color.text_gray_light));
                        textView.setClickable(false);
                    }
                });
                optionLayout.addView(textView);
                wordLetter.remove(number);
            }

        } else if (wordSExercisesBean.getFunction() == 9) {
            // Distractors for function 9 are added only when not already in the pool. For "ea|er"
            // the pool [e, a, e, r] gains i, y and u, which gives 7 tiles.
            if (wordSExercisesBean.getUrl().length() == 1) {
                for (int i = 0; i < termsyuan.length; i++) {
                    if (!wordLetter.contains(termsyuan[i])) {
                        wordLetter.add(termsyuan[i]);
                    }
                }
            }
            if (wordSExercisesBean.getUrl().length() > 1) {
                for (int i = 0; i < terms.length / 3; i++) {
                    char[] ch = terms[i].toCharArray();
                    for (int j = 0; j < ch.length; j++) {
                        if (!wordLetter.contains(String.valueOf(ch[j]))) {
                            wordLetter.add(String.valueOf(ch[j]));
                        }
                    }
                }
            }
            length = wordLetter.size();
            for (int i = 0; i < length; i++) {
                final TextView textView = new TextView(getContext());
                Random random = new Random();
                int number = random.nextInt(wordLetter.size());
                textView.setText(wordLetter.get(number));
                textView.setId(i + 30);
                textView.setBackgroundDrawable(getRadiusBackground(Color.parseColor("#E5E5E5")));
                textView.setTextColor(Color.parseColor("#333333"));
                textView.setTextSize(24);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(15, 15, 15, 15);
                textView.setLayoutParams(layoutParams);
                textView.setMinimumWidth(ScreenUtils.dp2px(50, getContext()));
                textView.setMinimumHeight(ScreenUtils.dp2px(50, getContext()));
                textView.setGravity(Gravity.CENTER);
                textView.setIncludeFontPadding(false);
                textView.getPaint().setFakeBoldText(true);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        nowWordSpellLength++;
                        if (autoSpell) {
                            if (getView() != null) {
                                // The search starts at 0 because the fixed letters and spaces
                                // already contain text, so the first empty cell is always a blank.
                                for (int i = 0; i < wordSExercisesBean.getTitle().length(); i++) {
                                    TextView editText = getView().findViewById(i);
                                    if (editText.getText().equals("")) {
                                        editText.setText(textView.getText());
                                        fillEnpty(textView, editText, i);
                                        break;
                                    }
                                }
                            }
                        } else {
                            if (getView() != null) {
                                TextView editText = getView().findViewById(nowSelectEmpty);
                                editText.setText(textView.getText());
                                fillEnpty(textView, editText, nowSelectEmpty);
                                autoSpell = true;
                            }
                        }
                        textView.setTextColor(getResources().getColor(R.color.text_gray_light));
                        textView.setClickable(false);
                    }
                });
                optionLayout.addView(textView);
                wordLetter.remove(number);
            }
        }
    }

    /**
     * Replaces the icon's background with the animation drawable and starts it. The cast requires
     * that resource to be an animation list.
     */
    private void playAnimation(ImageView imageView) {
        imageView.setBackgroundResource(R.drawable.animation_replay_icon);
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
        animationDrawable.start();
    }

    /**
     * Hides the system keyboard through the window mode and by calling the show-on-focus setter
     * through reflection. API 16 and later use setShowSoftInputOnFocus, API 14 and 15 use the
     * older name. Below API 14, or when the method is missing, TYPE_NULL is set instead. Other
     * reflection failures are only logged. getActivity() must be non-null.
     */
    public void hideSoftInputMethod(EditText ed) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        String methodName = null;
        int currentVersion = Build.VERSION.SDK_INT;
        if (currentVersion >= 16) {
            methodName = "setShowSoftInputOnFocus";
        } else if (currentVersion >= 14) {
            methodName = "setSoftInputShownOnFocus";
        }
        if (methodName == null) {
            ed.setInputType(InputType.TYPE_NULL);
        } else {
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocus;
            try {
                setShowSoftInputOnFocus = cls.getMethod(methodName, boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(ed, false);
            } catch (NoSuchMethodException e) {
                ed.setInputType(InputType.TYPE_NULL);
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

    /**
     * Called after a tile's letter is written into the cell at position. While blanks remain, it
     * checks only that letter. Once the filled count reaches title length minus knowRange, it
     * joins the texts of cells 0 to title length - 1 and compares the result to the title,
     * ignoring case.
     */
    private void fillEnpty(TextView tv, TextView editText, int position) {
        if (getView() != null && getContext() != null) {
            if (nowWordSpellLength == wordSExercisesBean.getTitle().length() - knowRange) {
                String result = "";
                TextView textView;
                for (int i = 0; i < wordSExercisesBean.getTitle().length(); i++) {
                    textView = getView().findViewById(i);
                    result = result + textView.getText();
                }
                spellText.setVisibility(View.VISIBLE);
                if (result.toLowerCase().equals(wordSExercisesBean.getTitle().toLowerCase())) {
                    //correct
                    showCheck(true);
                    if (isFirstTime) {
                        isCorrect = true;
                    }
                } else {
                    //false
                    for (int i = 0; i < wordSExercisesBean.getTitle().length(); i++) {
                        textView = getView().findViewById(i);
                        if (!textView.getText().equals(String.valueOf(wordSExercisesBean.getTitle().charAt(i)))) {
                            textView.setTextColor(Color.RED);
                            textView.setBackgroundDrawable(getRadiusBackground(Color.parseColor("#FFD4D4")));
                            final ImageView imageView = getView().findViewById(i + 50);
                            imageView.setVisibility(View.VISIBLE);
                        }
                    }
                    // A first-try miss offers a retry, and later misses only offer to go on.
                    if (isFirstTime) {
                        check.setText(getString(R.string.test_again));
                    } else {
                        check.setText(getString(R.string.ex_continue));
                    }
                    isCheck = true;
                    showCheck(false);
                    check.setVisibility(View.VISIBLE);
                    resultLayout.setBackgroundDrawable(getBottomFalseBackground());
                    // The panel is measured before it opens, because it has not been laid out at
                    // full size.
                    resultHeight = unDisplayViewSize(resultLayout);
                    AnimatorUtil.animateOpen(resultLayout, resultHeight);
                    isCorrect = false;
                }
            } else {
                // Checks the single placed letter against the lowercased expected character; the
                // tile letters are all lowercase. A wrong letter is marked red at once, even
                // before the word is complete.
                if (!String.valueOf(wordSExercisesBean.getTitle().charAt(position)).toLowerCase().equals(tv.getText().toString())) {
                    editText.setTextColor(Color.RED);
                    editText.setBackgroundDrawable(getRadiusBackground(Color.parseColor("#FFD4D4")));
                    final ImageView imageView = getView().findViewById(position + 50);
                    imageView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Measures with UNSPECIFIED width and height, which gives the height the view wants without
     * parent limits. This works even while the view is hidden or collapsed.
     */
    public int unDisplayViewSize(View view) {
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(width, height);
        return view.getMeasuredHeight();
    }

    /**
     * Rounded fill used for cells and tiles. The radius of 30 is in pixels.
     */
    private GradientDrawable getRadiusBackground(int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(30);
        return gradientDrawable;
    }

    /**
     * Lets the host show or hide the keyboard for the typed modes. It does nothing before
     * onCreateView has bound spellEdit.
     */
    public void showKeyboard(boolean isShow) {
        if (spellEdit == null) {
            return;
        }
        if (isShow) {
            spellEdit.requestFocus();
            new KeyboardUtil(getActivity(), getContext(), spellEdit).showKeyboard();
        } else {
            new KeyboardUtil(getActivity(), getContext(), spellEdit).hideKeyboard();
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches every click this fragment is registered for by view id.
        switch (view.getId()) {
            case R.id.hint:
                //hint
                if (isCheck) {
                    return;
                }
                // The hint replaces any typed text with the title's first letter and puts the
                // cursor at the end. It works once per attempt and switches the icon to its used
                // state.
                if (hint_pro == 0) {
                    spellEdit.setText(String.valueOf(wordSExercisesBean.getTitle().charAt(0)));
                    spellEdit.setSelection(spellEdit.getText().toString().length());
                    hint_pro++;
                    Glide.with(getContext()).load(R.drawable.icon_ex_alert_selected).into(hint);
                }
                break;
            case R.id.check:
                //check
                if (isCheck) {
                    return;
                }
                // Locks typing and compares the typed text with the title, ignoring case; for
                // functions 7 and 8 the title has already had its punctuation removed. A right
                // answer shows the spelled result, and showCheck then reports to the host. A wrong
                // answer opens the red result panel and waits for the checkanswer button.
                spellEdit.setEnabled(false);
                delete_spell.setClickable(false);
                isCheck = true;
                if (spellEdit.getText().toString().toLowerCase().equals(wordSExercisesBean.getTitle().toLowerCase())) {
                    showCheck(true);
                    if (isFirstTime) {
                        isCorrect = true;
                    }
                    spellEditText.setVisibility(View.VISIBLE);
                    spellEditText.setText(wordSExercisesBean.getResult());
                } else {
                    if (isFirstTime) {
                        check.setText(getString(R.string.test_again));
                    } else {
                        check.setText(getString(R.string.ex_continue));
                    }
                    showCheck(false);
                    check.setVisibility(View.VISIBLE);
                    resultLayout.setBackgroundDrawable(getBottomFalseBackground());
                    resultHeight = unDisplayViewSize(resultLayout);
                    AnimatorUtil.animateOpen(resultLayout, resultHeight);
                    isCorrect = false;
                }
                // Hint and check are hidden whatever the outcome. A retry shows them again.
                hint.setVisibility(View.GONE);
                checkSpell.setVisibility(View.GONE);
                new KeyboardUtil(getActivity(), getContext(), spellEdit).hideKeyboard();
                break;
            // Acts only after an answer. A first-try miss resets the exercise for one more attempt
            // and clears isFirstTime, so the next miss offers only continue. Otherwise the stored
            // outcome is reported and the button is disabled, so the result is reported only once.
            case R.id.checkanswer:
                if (isCheck) {
                    if (isFirstTime) {
                        AnimatorUtil.animateClose(resultLayout, resultHeight);
                        isCheck = false;
                        isFirstTime = false;
                        if (wordSExercisesBean.getFunction() == 6) {
                            nowWordSpellLength = 0;
                            spellText.setVisibility(View.INVISIBLE);
                            // Clears only the cells from knowRange onward and counts the spaces
                            // again, which restores the starting count of 2 blanks plus spaces.
                            // All tiles are then made clickable and black.
                            for (int j = knowRange; j < wordSExercisesBean.getTitle().length(); j++) {
                                if (TextUtils.equals(String.valueOf(wordSExercisesBean.getTitle().charAt(j)), " ")) {
                                    nowWordSpellLength++;
                                    continue;
                                }
                                TextView textView = getView().findViewById(j);
                                textView.setText("");
                                textView.setTextColor(Color.parseColor("#333333"));
                                textView.setBackgroundDrawable(getRadiusBackground(Color.parseColor("#E5E5E5")));
                                final ImageView imageView = getView().findViewById(j + 50);
                                imageView.setVisibility(View.GONE);
                            }
                            for (int i = 0; i < length; i++) {
                                TextView tv = getView().findViewById(i + 30);
                                tv.setTextColor(getResources().getColor(R.color.colorBlack));
                                tv.setClickable(true);
                            }
                        } else if (wordSExercisesBean.getFunction() == 9) {
                            // The count restarts at 0 because function 9 never counts spaces.
                            nowWordSpellLength = 0;
                            spellText.setVisibility(View.INVISIBLE);
                            int startIndex = 0;
                            // Clears the cells of each group, starting at its first occurrence.
                            for (String group : wordSExercisesBean.getUrl().split("\\|")) {
                                startIndex = wordSExercisesBean.getTitle().indexOf(group);
                                for (int j = startIndex; j < startIndex + group.length(); j++) {
                                    TextView textView = getView().findViewById(j);
                                    textView.setText("");
                                    textView.setTextColor(Color.parseColor("#333333"));
                                    textView.setBackgroundDrawable(getRadiusBackground(Color.parseColor("#E5E5E5")));
                                    final ImageView imageView = getView().findViewById(j + 50);
                                    imageView.setVisibility(View.GONE);
                                }
                            }
                            for (int i = 0; i < length; i++) {
                                TextView tv = getView().findViewById(i + 30);
                                tv.setTextColor(getResources().getColor(R.color.colorBlack));
                                tv.setClickable(true);
                            }
                        } else {
                            // Typed modes clear the text, unlock the field, reset the hint to
                            // unused, show check again, and focus the field with the keyboard
                            // open.
                            spellEdit.setText("");
                            spellEdit.setEnabled(true);

                            hint.setVisibility(View.VISIBLE);
                            Glide.with(getContext()).load(R.drawable.icon_ex_alert).into(hint);
                            hint_pro = 0;

                            checkSpell.setVisibility(View.VISIBLE);
                            delete_spell.setClickable(true);
                            spellEdit.requestFocus();
                            new KeyboardUtil(getActivity(), getContext(), spellEdit).showKeyboard();
                        }
                    } else {
                        // Reached after a right answer, after a second miss, or after any option
                        // answer, because option modes never set isFirstTime.
                        listener.onClick(isCorrect);
                        check.setEnabled(false);
                    }
                }
                break;
            case R.id.delete_all:
                spellEdit.setText("");
                spellEdit.requestFocus();
                break;
            case R.id.playAudio:
            case R.id.replay:
            case R.id.dictionReplay:
            case R.id.hint_replay:
                // All four audio buttons ask the host to play the word. The fragment's own player
                // is used only for the feedback sounds.
                listener.onPlay();
                break;
            case R.id.word_detail:
                WordSExercisesBean.WordBean dataBean = wordSExercisesBean.getWordBean();

                // Builds a list entry from the exercise word's id, spelling and translation, so
                // the detail screen can open it with this book's id.
                WordListBean.DataEntity dataEntity = new WordListBean.DataEntity(dataBean.getId(), dataBean.getWord(), dataBean.getTrans());
                WordSingleActivity.startUp(getContext(), dataEntity, 5, book_id);
                break;
            default:
                break;
        }
    }

    /**
     * Lets the host rebind the picture options of functions 4 and 5. This runs getPicture again,
     * which uses a local file if one now exists. The adapter exists only after onCreateView.
     */
    public void refreshPicture() {
        if (wordSExercisesBean == null) {
            return;
        }
        if (wordSExercisesBean.getFunction() == 4 || wordSExercisesBean.getFunction() == 5) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Renders the choice options. The first tap locks the exercise, records the picked and right
     * indexes, and redraws every row so that the picked and right items are coloured.
     */
    class OptionsAdapter extends RecyclerView.Adapter<OptionsAdapter.ViewHolder> {
        private Context context;

        public OptionsAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_exercises, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Codes below 4 show plain text, and code 1 centres it.
            if (wordSExercisesBean.getFunction() < 4) {//字母
                holder.option.setText(options.get(position));
                if (wordSExercisesBean.getFunction() == 1) {
                    holder.option.setGravity(Gravity.CENTER);
                }
            } else {
                // Code 10 shows short centred text with 30dp vertical padding in the three-column
                // grid.
                if (wordSExercisesBean.getFunction() == 10) {
                    holder.option.setText(options.get(position));
                    holder.option.setGravity(Gravity.CENTER);
                    holder.option.setTextSize(18);
                    GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
                    holder.option.setPadding(0, ScreenUtils.dp2px(30, context), 0, ScreenUtils.dp2px(30, context));
                    params.setMargins(5, 5, 5, 5);
                    holder.itemView.setLayoutParams(params);
                } else { //隐藏字母 显示图片
                    // An item such as "path|id|caption" loads its image with getPicture(path, id)
                    // and shows the caption when a third part exists. An item with no '|' keeps
                    // the inflated row as it is.
                    String[] str = options.get(position).split("\\|");
                    if (str.length > 1) {
                        holder.option.setVisibility(View.GONE);
                        holder.option_text.setVisibility(View.VISIBLE);
                        if (str.length > 2) {
                            holder.option_text.setText(str[2]);
                        } else {
                            holder.option_text.setVisibility(View.GONE);
                        }
                        holder.option_img.setVisibility(View.VISIBLE);
                        getPicture(str[0], str[1], holder.option_img);
                        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
                        params.setMargins(5, 5, 5, 5);
                        holder.itemView.setLayoutParams(params);
                    }
                }
            }
            // Before an answer only the picked row is outlined. After one, the right row is always
            // green with a tick, and a wrong pick is red with a close icon. If the answer is 2 and
            // the user taps 0, row 0 turns red and row 2 green.
            if (position == currentOption) {
                holder.itemView.setBackgroundDrawable(getSelectBackground());
            } else {
                holder.itemView.setBackgroundDrawable(getNormalBackground());
            }
            holder.option.setTextColor(Color.parseColor("#666666"));
            if (currentOption != -1 && correctOption != -1) {
                if (correctOption == currentOption && currentOption == position) {
                    holder.itemView.setBackgroundDrawable(getCorrectBackground());
                    holder.option.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.option_text.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.result.setImageResource(R.drawable.ic_ture);
                } else if (correctOption != currentOption && currentOption == position) {
                    holder.itemView.setBackgroundDrawable(getFalseBackground());
                    holder.option.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.option_text.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.result.setImageResource(R.drawable.ic_close_white);
                }
                if (position == correctOption) {
                    holder.itemView.setBackgroundDrawable(getCorrectBackground());
                    holder.option.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.option_text.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.result.setImageResource(R.drawable.ic_ture);
                }
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isCheck) {
                        return;
                    }
                    if (wordSExercisesBean.getFunction() == 10) {
                        // In code 10 the chosen text is shown in the sentence gap before it is
                        // judged.
                        termsEditText.setText(options.get(position));
                    }
                    // Records the tapped row as the pick. Tapping the row already picked clears
                    // the pick.
                    if (currentOption != position) {
                        currentOption = position;
                    } else {
                        currentOption = -1;
                    }
                    isCheck = true;
                    // The right index is read from the bean only now, so that rows show no colours
                    // before the user answers.
                    correctOption = wordSExercisesBean.getAnswer();
                    // A right pick lets showCheck report at the end of its animation. A wrong pick
                    // opens the result panel, and the checkanswer button then reports false.
                    if (position == correctOption) {
                        showCheck(true);
                        isCorrect = true;
                    } else {
                        showCheck(false);
                        check.setVisibility(View.VISIBLE);
                        resultLayout.setBackgroundDrawable(getBottomFalseBackground());
                        resultHeight = unDisplayViewSize(resultLayout);
                        AnimatorUtil.animateOpen(resultLayout, resultHeight);
                        isCorrect = false;
                    }
                    // Every row is rebound, because both the picked row and the right row may
                    // change colour.
                    OptionsAdapter.this.notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return options.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private TextView option;
            private ImageView result;
            private ImageView option_img;
            private TextView option_text;

            public ViewHolder(View itemView) {
                super(itemView);
                option = itemView.findViewById(R.id.option);
                option_img = itemView.findViewById(R.id.option_img);
                option_text = itemView.findViewById(R.id.option_text);
                result = itemView.findViewById(R.id.ic_result);
            }
        }

        /**
         * Light grey rounded background for rows that are not picked. Its 10dp radius is shared by
         * all four row backgrounds.
         */
        private GradientDrawable getNormalBackground() {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.parseColor("#F5F5F5"));
            gradientDrawable.setCornerRadius(ScreenUtils.dp2px(10, getContext()));
            return gradientDrawable;
        }

        private GradientDrawable getSelectBackground() {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.parseColor("#FFFFFF"));
            // Blue 6-pixel outline on white marks the row picked before an answer is judged.
            gradientDrawable.setStroke(6, Color.parseColor("#1cb0f6"));
            gradientDrawable.setCornerRadius(ScreenUtils.dp2px(10, getContext()));
            return gradientDrawable;
        }

        private GradientDrawable getFalseBackground() {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(getResources().getColor(R.color.colorRedLight));
            gradientDrawable.setCornerRadius(ScreenUtils.dp2px(10, getContext()));
            return gradientDrawable;
        }

        private GradientDrawable getCorrectBackground() {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.parseColor("#57CC02"));
            gradientDrawable.setCornerRadius(ScreenUtils.dp2px(10, getContext()));
            return gradientDrawable;
        }
    }

    /**
     * The host drives the audio icons. true starts the animations on the visible buttons, the
     * hint-replay button using its green animation on an inner image; false puts the static icons
     * back. It returns early when the fragment is not attached.
     */
    public void setIcon(boolean isNext) {
        if (getActivity() == null) {
            return;
        }
        if (isNext) {
            if (audio.getVisibility() == View.VISIBLE) {
                playAnimation(audio);
            }
            if (replay.getVisibility() == View.VISIBLE) {
                playAnimation(replay);
            }
            if (dictionReplay.getVisibility() == View.VISIBLE) {
                playAnimation(dictionReplay);
            }
            if (hintReplay.getVisibility() == View.VISIBLE) {
                hintReplayImg.setBackgroundResource(R.drawable.animation_replay_green_icon);
                AnimationDrawable animationDrawable = (AnimationDrawable) hintReplayImg.getBackground();
                animationDrawable.start();
            }
        } else {
            if (audio.getVisibility() == View.VISIBLE) {
                audio.setBackgroundResource(R.drawable.ic_replay_black);
            }
            if (replay.getVisibility() == View.VISIBLE) {
                replay.setBackgroundResource(R.drawable.ic_replay_black);
            }
            if (dictionReplay.getVisibility() == View.VISIBLE) {
                dictionReplay.setBackgroundResource(R.drawable.ic_replay_black);
            }
            if (hintReplay.getVisibility() == View.VISIBLE) {
                hintReplayImg.setBackgroundResource(R.drawable.ic_play_anim2);
            }
        }
    }

    public void setOnNextPageListener(onNextPageListener listener) {
        this.listener = listener;
    }

    /**
     * Uses the local copy at filesDir/wordPicture/<id>.jpg when that file exists; id "12" gives
     * wordPicture/12.jpg. Otherwise it loads the given path with "wordapp/" removed.
     */
    private void getPicture(String path, String oss_id, ImageView imageView) {
        File file = new File(requireContext().getFilesDir().getAbsolutePath() + File.separator + "wordPicture/" + oss_id + ".jpg");
        if (file.isFile()) {
            Glide.with(requireContext()).load(file.getAbsoluteFile()).fitCenter().into(imageView);
        } else {
            Glide.with(requireContext()).load(path.replace("wordapp/", "")).fitCenter().into(imageView);
        }
    }

    /**
     * Callbacks to the host: onClick receives the final outcome of the exercise, and onPlay is a
     * request to play the word's audio.
     */
    public interface onNextPageListener {
        void onClick(boolean isCorrrect);

        void onPlay();
    }

    /**
     * Pops the right or wrong mark and plays the matching sound. CycleInterpolator(0.4) maps time
     * t to sin(0.8πt), so over 1000 ms the scale rises to 1 at t = 0.625 and falls to about 0.59
     * before the mark is hidden.
     */
    public void showCheck(Boolean isRight) {
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(ivCheck, "scaleX", 0.0f, 1.0f);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(ivCheck, "scaleY", 0.0f, 1.0f);


        AnimatorSet set0 = new AnimatorSet();
        set0.setDuration(1000);
        set0.setInterpolator(new CycleInterpolator(0.4f));
        set0.playTogether(scaleXAnim, scaleYAnim);
        if (isRight) {
            ivCheck.setImageResource(R.drawable.ic_word_exercises_corrent);
        } else {
            ivCheck.setImageResource(R.drawable.ic_word_exercises_wrong);
        }
        ivCheck.setVisibility(View.VISIBLE);
        // Brought to the front so the mark draws above the option list and the cells.
        ivCheck.bringToFront();
        set0.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
//                设置播放器
                try {
                    // The player is reset each time, so a mark shown again loads its sound cleanly
                    // after earlier plays.
                    mediaPlayer.reset();
                    AssetFileDescriptor am;
                    if (isRight) {
                        am = getResources().openRawResourceFd(R.raw.correct);
                    } else {
                        am = getResources().openRawResourceFd(R.raw.wrong);
                    }
                    mediaPlayer.setDataSource(am.getFileDescriptor(), am.getStartOffset(), am.getLength());
                    am.close();
                    // Preparation is asynchronous, and playback starts in the prepared callback.
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            mediaPlayer.start();
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // For a right answer the host is told at once, so it can move on without the
                // continue button. For a wrong answer the result panel stays open and waits for
                // it.
                ivCheck.setVisibility(View.INVISIBLE);
                if (isRight) {
                    listener.onClick(isCorrect);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        set0.start();
    }

    private GradientDrawable getBottomCorrectBackground() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor("#d9feb8"));
        gradientDrawable.setCornerRadii(new float[]{50, 50, 50, 50, 0, 0, 0, 0});
        return gradientDrawable;
    }

    /**
     * Red panel background with 50-pixel rounded top corners and square bottom corners, matching a
     * panel that slides up from the bottom.
     */
    private GradientDrawable getBottomFalseBackground() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(getResources().getColor(R.color.colorRedLight));
        gradientDrawable.setCornerRadii(new float[]{50, 50, 50, 50, 0, 0, 0, 0});
        return gradientDrawable;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the feedback player when the fragment leaves its activity.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
}
