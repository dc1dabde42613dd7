/*
 * Displays one vocabulary word as a card: it loads the word's data, then fills the text,
 * pronunciations, example sentences, picture and expansion tabs, and lets the user play audio,
 * record and star the word. The sign argument picks the source: a book lookup through DBManager, a
 * network detail request by id, or the saved word-book row. Each loader stores its result in
 * wordGameBean and posts message 0 to sendHandler, which drives the view updates on the handler's
 * thread. Background threads and network callbacks share wordGameBean, localWord and
 * combinationWords with that handler. When showCardPre is set, a preview card with a two-step
 * reading guide sits over the full card, and the host steps through it with clickNext, clickLast
 * and getClickNextAble, while the host's touch listener feeds the static down_x and down_y used to
 * place the bubble for a tapped sentence word.
 */
package learn.english.words.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import learn.english.words.R;
import learn.english.words.activity.AffixActivity;
import learn.english.words.activity.ExercisesActivity;
import learn.english.words.activity.LearnActivity;
import learn.english.words.activity.WordSingleActivity;
import learn.english.words.bean.WordBean;
import learn.english.words.bean.WordExpandBean;
import learn.english.words.bean.WordLocalBean;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.LocalWordBook;
import learn.english.words.database.LocalWordBookDao;
import learn.english.words.database.Word;
import learn.english.words.database.WordProgress;
import learn.english.words.database.WordProgressDao;
import learn.english.words.database.sql.DBManager;
import learn.english.words.internet.Api;
import learn.english.words.internet.MyOnTouchListener;
import learn.english.words.internet.NetInterface;
import learn.english.words.utils.FileUtils;
import learn.english.words.utils.ScreenUtils;
import learn.english.words.utils.SharedPreferencesUtils;
import learn.english.words.utils.TestSecConverter;
import learn.english.words.view.ImageSpanVertical;
import learn.english.words.view.RecordDialog;
import learn.english.words.view.WordBubbleDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements View.OnClickListener itself, so every clickable view bound in onCreateView (the
 * replay icons, record and star) is routed to the single onClick switch near the end.
 */
public class WordFragment extends Fragment implements View.OnClickListener {

    /**
     * sign chooses the loader: 1 requests id from the network in onCreate, 0 looks up word in
     * book_id from onCreateView, and 2 reads the saved word-book row; any other value loads
     * nothing and the card stays empty. id is read only on the sign 1 path.
     */
    private int id, sign;

    private TextView wordPre;
    private TextView wordText;
    private TextView meaning;
    private TextView meaningPre;
    private TextView record;
    private TextView ukText;
    private TextView usText;
    private TextView ukTextPre;
    private TextView usTextPre;
    private ImageView picture;
    private ImageView local;
    /**
     * Holds the loaded word and stays null until a loader succeeds; it is written on a background
     * thread or in a network callback and read by sendHandler, clicks and the host-facing methods,
     * several of which return early while it is null.
     */
    private WordLocalBean wordGameBean;
    private TabLayout tabLayout;
    private ViewPager expandViewPager;
    private LinearLayout ukLayout, usLayout;
    private LinearLayout ukPre, usPre;
    private MediaPlayer mediaPlayer;

    private LinearLayout frequencyLayout;
    private RadioButton freqOne, freqTwo, freqThree, freqFour, freqFive;

    private LinearLayout sentenceLayout;
    private TextView sentence_one, sentence_two;
    private TextView sentenceOneTran, sentenceTwoTran;
    private String word;

    /**
     * Level icon span created when message 5 arrives; setWordText reuses this same span, so the
     * progress icon survives switching between the plain and the syllabified text.
     */
    private ImageSpanVertical imageSpanVertical;
    private WordBubbleDialog wordBubbleDialog;
    private WordProgressDao wordProgressDao;
    private LocalWordBookDao localWordBookDao;
    /**
     * Static, so one value is shared by every instance: each registered listener overwrites it on
     * ACTION_DOWN, and showDialog reads the latest value to aim and place the bubble.
     */
    public static float down_x, down_y;
    private MyOnTouchListener onTouchListener;

    private RelativeLayout cardPre;
    private ConstraintLayout guideLayout;
    private ConstraintLayout guideOne;
    private ConstraintLayout guideTwo;
    private ImageView guideOneReplay;
    private TextView guideOneText;
    private TextView guideTwoText;
    private ImageView stepOne;
    private ImageView stepTwo;
    private View dashLine;
    private TextView guideText;
    private ImageView guideImg;
    private ImageView guideTwoReplay;
    private TextView readInform;
    private ImageView usReplayPre;
    private ImageView ukReplayPre;
    private ImageView usReplay;
    private ImageView ukReplay;
    private View rootView;

    /**
     * When false, the preview-only views (wordPre, meaningPre, the guide views and the pre replay
     * icons) are never looked up and stay null, which is why code touching them first checks this
     * flag.
     */
    private boolean showCardPre = false;
    /**
     * Chooses the preview card's starting state in onCreateView: meaning and guide shown with the
     * card gone, or the card shown with the meaning hidden.
     */
    private boolean showPageModeThree = false;

    /**
     * Language of the device locale, such as "zh" or "en"; it is matched with contains against
     * each translation's country code and also changes the expand request and the preview steps.
     */
    private String language;
    /**
     * Starts as "" but onCreate overwrites it with the argument, which is null when the id-based
     * factory is used; getWord() then skips the book lookup entirely.
     */
    private String book_id = "";

    /**
     * words points at the host activity's static list and stays null for any other host, which
     * turns the affix search off; combinationWords gathers words sharing an affix with this word
     * and is later handed to the detail tab.
     */
    private List<Word> words, combinationWords = new ArrayList<>();
    /**
     * The first terms entry found inside the word, or "" when none matched; passed to the detail
     * tab together with combinationWords.
     */
    private String termCombination = "";
    /**
     * Scanned in order, and the first entry contained in the word wins, so moving an entry changes
     * which affix is chosen for words containing several of them.
     */
    private String[] terms = {"are", "air", "ear", "oast", "irl", "ose", "ead", "ect", "eat", "ose", "ook", "tar", "ake",
            "ight", "ead", "day", "crow", "cho", "onkey", "raw", "ught", "grant",
            "ught", "exce", "cham", "all", "able", "ous", "ern", "ing", "ful", "less", "Ist", "tion", "ment", "ture",
            "eal", "eed", "eel", "eep", "eet", "ell", "end", "ent", "ere", "est", "ice", "ick", "ill", "ime", "ine", "ink", "oat", "ock", "ore", "out", "uck", "ump", "unk",
            "our", "ure", "oar", "oul", "eau", "eir", "eer", "ire", "igh", "ind", "oor", "old", "ost", "augh", "ough",
            "sure", "ral", "ung", "ong", "ang", "ack", "ail", "ain", "and", "ate", "al", "th", "er", "or", "ut", "un",
            "bl", "ch", "cl", "fl", "gl", "pl", "sl", "br", "cr", "dr", "fr", "gr", "tr", "sc", "sh", "sk", "sm", "sn",
            "sp", "st", "sw", "tw", "wh", "ab", "ad", "ag", "am", "an", "ap", "at", "aw", "ay", "ed", "ew", "in", "ip", "it",
            "ob", "op", "ot", "ub", "ug", "ow"};

    /**
     * Screen height in pixels, read once on the first showDialog call; 0 means it has not been
     * read yet.
     */
    private int screenHeight = 0;
    /**
     * Tab pages built by getExpand, kept in the same order as the titles list there so the adapter
     * can index both by position.
     */
    private List<Fragment> newFragments = new ArrayList<>();
    /**
     * Set by the host through setIsPlaying; while true, both replay buttons ignore taps.
     */
    private boolean isPlaying = false;

    /**
     * Factory for the network path (sign 1): no word or book_id is stored, so onCreate reads both
     * as null and the word text comes from the response.
     */
    public static WordFragment newInstance(int id, int sign) {
        WordFragment fragment = new WordFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("id", id);
        bundle.putSerializable("sign", sign);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Factory for the book and saved-word paths; word is shown at once in the preview title and is
     * the lookup key for sign 0 and 2.
     */
    public static WordFragment newInstance(String word, int sign, String book_id, boolean showCardPre, boolean showPageModeThree) {
        WordFragment fragment = new WordFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("word", word);
        bundle.putSerializable("book_id", book_id);
        bundle.putBoolean("show", showCardPre);
        bundle.putSerializable("sign", sign);
        bundle.putBoolean("pageMode", showPageModeThree);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each factory leaves some keys unset; missing ints default to 0 here, missing strings
        // read as null and missing booleans as false, so the id-based factory never produces a
        // preview card.
        id = getArguments().getInt("id", 0);
        word = getArguments().getString("word");
        sign = getArguments().getInt("sign", 0);
        book_id = getArguments().getString("book_id");
        showCardPre = getArguments().getBoolean("show");
        showPageModeThree = getArguments().getBoolean("pageMode");
        // The network load starts here, before any view exists; the local loads wait until
        // onCreateView because their results go straight to the views.
        if (sign == 1) {
            getWord(id);
        }
        wordProgressDao = DataBaseSingleton.getInstance(getContext()).wordProgressDao();
        localWordBookDao = DataBaseSingleton.getInstance(getContext()).localWordBookDao();
        // Reads the locale's language code without region, such as "zh" or "en".
        language = getResources().getConfiguration().locale.getLanguage();
        mediaPlayer = new MediaPlayer();
        // After playback ends, resets whichever pair of replay icons belongs to the visible card;
        // the early return covers playback finishing after the fragment has been detached.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (getContext() == null) return;
                if (cardPre.getVisibility() == View.VISIBLE) {
                    usReplayPre.setBackgroundResource(R.drawable.ic_replay_black);
                    ukReplayPre.setBackgroundResource(R.drawable.ic_replay_black);
                } else {
                    usReplay.setBackgroundResource(R.drawable.ic_replay_black);
                    ukReplay.setBackgroundResource(R.drawable.ic_replay_black);
                }
            }
        });

        // Only records where a finger went down and returns false, so the host keeps dispatching
        // the event as usual.
        onTouchListener = new MyOnTouchListener() {
            @Override
            public boolean onTouch(MotionEvent ev) {
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    down_x = ev.getX();
                    down_y = ev.getY();
                }
                return false;
            }
        };
        // The host type decides both which static word list feeds the affix search and where the
        // touch listener is registered; onDetach removes it from the same host type.
        if (getActivity() instanceof LearnActivity) {
            ((LearnActivity) getActivity()).registerMyOnTouchListener(onTouchListener);
            words = LearnActivity.wordsList;
        } else if (getActivity() instanceof ExercisesActivity) {
            ((ExercisesActivity) getActivity()).registerMyOnTouchListener(onTouchListener);
            words = ExercisesActivity.wordsList;
        } else if (getActivity() instanceof WordSingleActivity) {
            ((WordSingleActivity) getActivity()).registerMyOnTouchListener(onTouchListener);
            words = WordSingleActivity.wordsList;
        }
    }

    /**
     * Loads the word named by the arguments from book book_id on a new thread, posts message 0 to
     * display it, copies it into localWord for starring, and then searches the host word list for
     * words sharing an affix. Message 0 is posted before the search, so the card is filled without
     * waiting for it. Nothing happens when book_id is null or the book has no such word.
     */
    private void getWord() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (book_id != null) {
                    Word wordBean = DBManager.getInstance(getContext()).getWordByName(book_id, word);
                    if (wordBean != null) {

                        // The row's data column holds the whole word as JSON, which fastjson maps
                        // onto WordLocalBean; the same string is kept as localWord's data.
                        JSONObject jsonObject = JSONObject.parseObject(wordBean.getData());
                        wordGameBean = JSON.toJavaObject(jsonObject, WordLocalBean.class);
                        sendHandler.sendEmptyMessage(0);
                        localWord.setId(wordGameBean.getId());
                        localWord.setWord(wordGameBean.getWord());
                        localWord.setData(wordBean.getData());
                        List<Word> termWords = new ArrayList<>();
                        // Worked example: for "playing" no entry before "ing" occurs in the word,
                        // so "ing" is chosen and, since the word ends with it, the ends-with
                        // branch collects other space-free words ending in "ing". A word equal to
                        // an entry, such as "ing" itself, takes the first branch and gathers words
                        // that start or end with it.
                        for (int i = 0; i < terms.length; i++) {
                            // Words longer than four letters try only indexes 0 to 82, so the
                            // entries from "ate" onward apply only to words of up to four letters;
                            // a word containing a space stops before the first entry, so phrases
                            // get no affix search.
                            if (word.length() > 4 && i == 83) break;
                            if (word.contains(" ")) break;
                            if (word.contains(terms[i]) && words != null) {
                                termCombination = terms[i];
                                if (word.equals(termCombination)) {
                                    for (int k = 0; k < words.size(); k++) {
                                        if (!words.get(k).getWord().equals(word)) {
                                            if (words.get(k).getWord().startsWith(termCombination) || words.get(k).getWord().endsWith(termCombination)) {
                                                if (!words.get(k).getWord().contains(" ")) {
                                                    termWords.add(words.get(k));
                                                }
                                            }
                                            // Collection stops once more than 50 candidates are
                                            // held, that is at 51, here and in each branch below.
                                            if (termWords.size() > 50) break;
                                        }
                                    }
                                } else if (word.startsWith(termCombination)) {
                                    for (int k = 0; k < words.size(); k++) {
                                        if (!words.get(k).getWord().equals(word)) {
                                            if (words.get(k).getWord().startsWith(termCombination)) {
                                                if (!words.get(k).getWord().contains(" ")) {
                                                    termWords.add(words.get(k));
                                                }
                                            }
                                            if (termWords.size() > 50) break;
                                        }
                                    }
                                } else if (word.endsWith(termCombination)) {
                                    for (int k = 0; k < words.size(); k++) {
                                        if (!words.get(k).getWord().equals(word)) {
                                            if (words.get(k).getWord().endsWith(termCombination)) {
                                                if (!words.get(k).getWord().contains(" ")) {
                                                    termWords.add(words.get(k));
                                                }
                                            }
                                            if (termWords.size() > 50) break;
                                        }
                                    }
                                } else if (!word.startsWith(termCombination) && !word.endsWith(termCombination)) {
                                    for (int k = 0; k < words.size(); k++) {
                                        if (!words.get(k).getWord().equals(word)) {
                                            if (words.get(k).getWord().contains(termCombination) && !words.get(k).getWord().startsWith(termCombination) && !words.get(k).getWord().endsWith(termCombination)) {
                                                if (!words.get(k).getWord().contains(" ")) {
                                                    termWords.add(words.get(k));
                                                }
                                            }
                                            if (termWords.size() > 50) break;
                                        }
                                    }
                                }
                                // Only the first matching entry is used; the loop ends here
                                // whether or not any candidates were found.
                                break;
                            }
                        }
                        // Candidates are kept only when AffixActivity.minDistance to the word is
                        // below 8, and the combination message is posted only when at least one
                        // survives.
                        if (termWords.size() > 0) {
                            for (int k = 0; k < termWords.size(); k++) {
                                if (AffixActivity.minDistance(termWords.get(k).getWord(), word) < 8) {
                                    combinationWords.add(termWords.get(k));
                                }
                            }
                            if (combinationWords.size() > 0) {
                                sendHandler.sendEmptyMessage(6);
                            }
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * The entry the star button saves or deletes: each loader fills its id, word and data,
     * initData or setTranslation add the translation, and getLocalWord replaces it with the stored
     * row.
     */
    private LocalWordBook localWord = new LocalWordBook();

    /**
     * Saved-word path (sign 2): reads the word-book row by name on a new thread, keeps that stored
     * row as localWord, parses its JSON data and posts message 0. A missing row leaves the card
     * empty.
     */
    private void getLocalWord() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                LocalWordBook local = localWordBookDao.getDataByName(word);
                if (local != null) {
                    localWord = local;
                    JSONObject jsonObject = JSONObject.parseObject(local.getData());
                    wordGameBean = JSON.toJavaObject(jsonObject, WordLocalBean.class);
                    sendHandler.sendEmptyMessage(0);
                }
            }
        }).start();
    }

    /**
     * Network path (sign 1): builds a Retrofit client on each call, requests the detail for id,
     * copies the response fields one by one into a new WordLocalBean, including fresh copies of
     * both translation lists, and posts message 0.
     */
    private void getWord(int id) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.1:8003/wordapp/")
                .client(Api.newJsonClient(getContext()))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
        retrofit.create(NetInterface.class).getWord("v1/dict/detail", id).enqueue(new Callback<WordBean>() {
            @Override
            public void onResponse(Call<WordBean> call, Response<WordBean> response) {
                // A response without a body, such as an HTTP error, ends here; Retrofit calls
                // onFailure only for transport or conversion errors, so only those schedule the
                // retry below.
                if (response.body() != null) {
                    WordBean.DataEntity dataEntity = response.body().getData();
                    wordGameBean = new WordLocalBean();
                    wordGameBean.setWord(dataEntity.getWord());
                    wordGameBean.setDefinition(dataEntity.getDefinition());
                    wordGameBean.setId(dataEntity.getId());
                    wordGameBean.setImage(dataEntity.getImage());
                    if (dataEntity.getMulti_tran() != null) {
                        List<WordLocalBean.Multi_tranEntity> multi_tranEntityList = new ArrayList<>();
                        for (int i = 0; i < dataEntity.getMulti_tran().size(); i++) {
                            WordLocalBean.Multi_tranEntity multi_tranEntity = new WordLocalBean.Multi_tranEntity();
                            multi_tranEntity.setTran(dataEntity.getMulti_tran().get(i).getTran());
                            multi_tranEntity.setCountry_code(dataEntity.getMulti_tran().get(i).getCountry_code());
                            multi_tranEntityList.add(multi_tranEntity);
                        }
                        wordGameBean.setMulti_tran(multi_tranEntityList);
                    }
                    if (dataEntity.getSentence_multi_tran() != null) {
                        List<WordLocalBean.Sentence_multi_tranEntity> multi_tranEntityList = new ArrayList<>();
                        for (int i = 0; i < dataEntity.getSentence_multi_tran().size(); i++) {
                            WordLocalBean.Sentence_multi_tranEntity multi_tranEntity = new WordLocalBean.Sentence_multi_tranEntity();
                            multi_tranEntity.setTran(dataEntity.getSentence_multi_tran().get(i).getTran());
                            multi_tranEntity.setCountry_code(dataEntity.getSentence_multi_tran().get(i).getCountry_code());
                            multi_tranEntityList.add(multi_tranEntity);
                        }
                        wordGameBean.setSentence_multi_tran(multi_tranEntityList);
                    }
                    wordGameBean.setSyllabify(dataEntity.getSyllabify());
                    wordGameBean.setImage_oss(dataEntity.getImage_oss());
                    wordGameBean.setSentence(dataEntity.getSentence());
                    wordGameBean.setTran(dataEntity.getTran());
                    wordGameBean.setUkphone(dataEntity.getUkphone());
                    wordGameBean.setUsphone(dataEntity.getUsphone());
                    sendHandler.sendEmptyMessage(0);
                    localWord.setId(wordGameBean.getId());
                    localWord.setWord(wordGameBean.getWord());
                    // Serialising the bean gives localWord the same JSON form that book rows and
                    // saved rows hold, so a starred network word can later be parsed back by
                    // getLocalWord.
                    localWord.setData(JSON.toJSONString(wordGameBean));
                }
            }

            @Override
            public void onFailure(Call<WordBean> call, Throwable t) {
                Log.i("Search_Failure", id + ":" + t.getMessage());
                // The same request is sent again after every failure, after a short delay, while
                // the fragment is attached, until a response arrives.
                sendHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getContext() != null) getWord(id);
                    }
                }, 3000);
            }
        });
    }

    /**
     * Binds views and starts the local loads; sign 0 and 2 start only after every view is looked
     * up because their message 0 writes straight into those views.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_word, container, false);
        cardPre = rootView.findViewById(R.id.card_pre);
        // Preview views are looked up only inside this block, so they stay null whenever
        // showCardPre is false.
        if (showCardPre) {
            wordPre = rootView.findViewById(R.id.word_pre);
            wordPre.setText(word);
            meaningPre = rootView.findViewById(R.id.meaning_pre);
            usTextPre = rootView.findViewById(R.id.us_text_pre);
            ukTextPre = rootView.findViewById(R.id.uk_text_pre);
            ukReplayPre = rootView.findViewById(R.id.uk_replay_pre);
            ukReplayPre.setOnClickListener(this);
            usReplayPre = rootView.findViewById(R.id.us_replay_pre);
            usReplayPre.setOnClickListener(this);
            guideLayout = rootView.findViewById(R.id.guide_step);
            dashLine = rootView.findViewById(R.id.dashline);
            guideOne = rootView.findViewById(R.id.guide_layout_one);
            guideTwo = rootView.findViewById(R.id.guide_layout_two);
            guideOneReplay = rootView.findViewById(R.id.guide_play_one);
            guideTwoReplay = rootView.findViewById(R.id.guide_play_two);
            guideOneText = rootView.findViewById(R.id.guide_text_one);
            guideTwoText = rootView.findViewById(R.id.guide_text_two);
            guideText = rootView.findViewById(R.id.guide_text);
            guideImg = rootView.findViewById(R.id.guide_img);
            readInform = rootView.findViewById(R.id.read_follow_inform);
            stepOne = rootView.findViewById(R.id.step_one_img);
            stepTwo = rootView.findViewById(R.id.step_two_img);
            // Page mode three opens with the meaning and the reading guide visible and the preview
            // card gone; otherwise the card is shown with the meaning hidden and the guide text
            // and picture in its place.
            if (showPageModeThree) {
                meaningPre.setVisibility(View.VISIBLE);
                guideLayout.setVisibility(View.VISIBLE);
                cardPre.setVisibility(View.GONE);
                readInform.setVisibility(View.VISIBLE);
                guideText.setVisibility(View.INVISIBLE);
                guideImg.setVisibility(View.INVISIBLE);
            } else {
                cardPre.setVisibility(View.VISIBLE);
                meaningPre.setVisibility(View.INVISIBLE);
                guideLayout.setVisibility(View.INVISIBLE);
                readInform.setVisibility(View.GONE);
                guideText.setVisibility(View.VISIBLE);
                guideImg.setVisibility(View.VISIBLE);
            }
        }

        ukPre = rootView.findViewById(R.id.uk_pronunciation_pre);
        usPre = rootView.findViewById(R.id.us_pronunciation_pre);
        wordText = rootView.findViewById(R.id.word);
        ukLayout = rootView.findViewById(R.id.uk_pronunciation);
        ukText = rootView.findViewById(R.id.uk_text);
        usLayout = rootView.findViewById(R.id.us_pronunciation);
        usText = rootView.findViewById(R.id.us_text);
        meaning = rootView.findViewById(R.id.meaning);
        record = rootView.findViewById(R.id.record);
        record.setOnClickListener(this);
        frequencyLayout = rootView.findViewById(R.id.frequency);
        freqOne = rootView.findViewById(R.id.frequency_one);
        freqTwo = rootView.findViewById(R.id.frequency_two);
        freqThree = rootView.findViewById(R.id.frequency_three);
        freqFour = rootView.findViewById(R.id.frequency_four);
        freqFive = rootView.findViewById(R.id.frequency_five);

        sentenceLayout = rootView.findViewById(R.id.sentenceLayout);
        sentence_one = rootView.findViewById(R.id.sentence_one);
        sentence_two = rootView.findViewById(R.id.sentence_two);
        sentenceOneTran = rootView.findViewById(R.id.sentence_one_trans);
        sentenceTwoTran = rootView.findViewById(R.id.sentence_two_trans);

        tabLayout = rootView.findViewById(R.id.tab_layout);
        expandViewPager = rootView.findViewById(R.id.expand_viewpager);

        local = rootView.findViewById(R.id.local);
        local.setOnClickListener(this);
        usReplay = rootView.findViewById(R.id.us_replay);
        usReplay.setOnClickListener(this);
        ukReplay = rootView.findViewById(R.id.uk_replay);
        ukReplay.setOnClickListener(this);

        picture = rootView.findViewById(R.id.picture);
        // sign 1 was already requested in onCreate; values other than 0, 1 and 2 start nothing.
        if (sign == 0) {
            getWord();
        } else if (sign == 2) {
            getLocalWord();
        }
        return rootView;
    }

    /**
     * Plays the word aloud; i is the audio type sent to the voice service and also selects the
     * icons, 0 animating the US one and 1 the UK one. A cached mp3 under files/music replaces the
     * remote address when present, and the shared player is stopped, reset and prepared
     * asynchronously on each call.
     */
    private void playMp(String word, int i) {
        if (word.contains(" ")) {
            // Spaces become "+" both in the query and in the cache file name, so "ice cream" is
            // looked up as music/ice+cream.mp3.
            word = word.replace(" ", "+");
        }
        String media = "http://dict.youdao.com/dictvoice?type=" + i + "&audio=" + word + "&le=en";
        File file = new File(getContext().getFilesDir().getAbsolutePath() + File.separator + "music/" + word + ".mp3");
        // The cache file is used, and on error deleted, only when its canonical path lies inside
        // the music folder, so a word whose name resolves elsewhere never reads or removes files
        // outside it.
        boolean inMusicDir = isInsideDir(new File(getContext().getFilesDir().getAbsolutePath() + File.separator + "music"), file);
        if (inMusicDir && file.isFile()) media = file.getAbsolutePath();
        // reset is required before setDataSource on a player that has been used before; stopping
        // first ends any sound still playing.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(media);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                    if (i == 0) {
                        if (cardPre.getVisibility() == View.VISIBLE) {
                            playAnimation(usReplayPre);
                            ukReplayPre.setBackgroundResource(R.drawable.ic_replay_black);
                        } else {
                            playAnimation(usReplay);
                            ukReplay.setBackgroundResource(R.drawable.ic_replay_black);
                        }
                    }
                    if (i == 1) {
                        if (cardPre.getVisibility() == View.VISIBLE) {
                            playAnimation(ukReplayPre);
                            usReplayPre.setBackgroundResource(R.drawable.ic_replay_black);
                        } else {
                            playAnimation(ukReplay);
                            usReplay.setBackgroundResource(R.drawable.ic_replay_black);
                        }
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            // A cached file that cannot be opened is removed, so the next tap falls back to the
            // remote address.
            if (inMusicDir && file.isFile()) {
                file.delete();
            }
        }
    }

    /**
     * Compares canonical paths with a trailing separator so that a sibling folder sharing the
     * prefix, such as music2/a.mp3 against music, is not treated as inside; any IOException while
     * resolving yields false.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Called by the host to switch the word between plain and syllabified text; isSecond shows the
     * syllabified form when it is non-empty and otherwise falls back to the plain word. With a
     * preview card it also moves the guide: the second pass animates step one and greys step two,
     * the first pass resets both icons and highlights step two.
     */
    public void setWordText(boolean isSecond) {
        if (wordGameBean == null) return;
        Spannable spannable;
        if (isSecond && wordGameBean.getSyllabify() != null && !wordGameBean.getSyllabify().equals("")) {
            // Two trailing spaces are appended so the level icon can take the last one while the
            // first stays as a gap.
            spannable = new SpannableStringBuilder(wordGameBean.getSyllabify() + "  ");
            if (showCardPre) wordPre.setText(wordGameBean.getSyllabify());
        } else {
            spannable = new SpannableStringBuilder(wordGameBean.getWord() + "  ");
            if (showCardPre) wordPre.setText(wordGameBean.getWord());
        }
        spannable.setSpan(imageSpanVertical, spannable.length() - 1, spannable.length(), 1);
        wordText.setText(spannable);
        if (showCardPre && getContext() != null) {
            if (isSecond) {
                playAnimation(guideOneReplay);
                guideTwoText.setTextColor(getResources().getColor(R.color.colorBlackLight));
                Glide.with(getContext()).load(R.drawable.ic_guide_step_two_gray).into(stepTwo);
                dashLine.setBackgroundResource(R.drawable.vertical_dash_line);
                guideTwoReplay.setBackgroundResource(R.drawable.ic_replay_gray);
            } else {
                guideOneReplay.setBackgroundResource(R.drawable.ic_play_anim2);
                guideTwoReplay.setBackgroundResource(R.drawable.ic_play_anim2);
                guideTwoText.setTextColor(getResources().getColor(R.color.colorBlueDark));
                Glide.with(getContext()).load(R.drawable.ic_guide_step_two).into(stepTwo);
            }
        }
    }

    /**
     * Highlights guide step two: animates its replay icon, resets step one's icon and lights the
     * dash line; does nothing without a preview card.
     */
    public void setSecondGuideStep() {
        if (!showCardPre) return;
        playAnimation(guideTwoReplay);
        guideTwoText.setTextColor(getResources().getColor(R.color.colorBlueDark));
        guideOneReplay.setBackgroundResource(R.drawable.ic_play_anim2);
        Glide.with(getContext()).load(R.drawable.ic_guide_step_two).into(stepTwo);
        dashLine.setBackgroundResource(R.drawable.vertical_dash_line_highlight);
    }

    /**
     * Shows the preview meaning and drops the card so the full word card is visible; has no effect
     * before the view exists or when the card is already hidden.
     */
    public void setLastPageVisible() {
        if (cardPre != null && cardPre.getVisibility() == View.VISIBLE) {
            meaningPre.setVisibility(View.VISIBLE);
            cardPre.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the learning count for the word on a new thread and sends message 5 with a level in
     * arg1: counts 1 to 4 map to themselves, 5 or more to 5, and 0, negatives or no record to 0.
     * For example, a count of 7 gives level 5.
     */
    private void setFrequency(final String word) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                WordProgress wordProgress = wordProgressDao.getDataByName(word);
                Message message = new Message();
                message.what = 5;
                if (wordProgress != null) {
                    if (wordProgress.getCount() == 1) message.arg1 = 1;
                    else if (wordProgress.getCount() == 2) message.arg1 = 2;
                    else if (wordProgress.getCount() == 3) message.arg1 = 3;
                    else if (wordProgress.getCount() == 4) message.arg1 = 4;
                    else if (wordProgress.getCount() >= 5) message.arg1 = 5;
                    else {
                        message.arg1 = 0;
                    }
                } else {
                    message.arg1 = 0;
                }
                sendHandler.sendMessage(message);
            }
        }).start();
    }

    /**
     * Replaces the view's background with the replay animation and starts it; the cast requires
     * that drawable to be an animation list, and a null view is ignored so callers need not check
     * the preview icons.
     */
    private void playAnimation(ImageView imageView) {
        if (imageView == null) return;
        imageView.setBackgroundResource(R.drawable.animation_replay_icon);
        AnimationDrawable drawable = (AnimationDrawable) imageView.getBackground();
        drawable.start();
    }

    /**
     * Created with a callback and no explicit Looper, so it is bound to the thread that constructs
     * the fragment, and the loader threads post here to reach the views. what 0 fills the card, 1
     * and 2 set the star icon, 3 and 4 follow a star toggle with a toast, and 5 draws the progress
     * level icon. Messages arriving after detachment are dropped.
     */
    private Handler sendHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            if (getContext() == null) return false;
            if (message.what == 0) {
                // checkBook, getExpand and setFrequency each start asynchronous work, while
                // initData fills the views at once; getExpand's later response reads the meaning
                // text that initData sets here.
                checkBook(wordGameBean.getWord());
                getExpand(wordGameBean.getWord());
                initData();
                setFrequency(wordGameBean.getWord());
                // Without a syllabified form there is only one reading step, so step two, the
                // step-one marker and the dash line are hidden.
                if ((wordGameBean.getSyllabify() == null || wordGameBean.getSyllabify().equals("")) && showCardPre) {
                    guideTwo.setVisibility(View.INVISIBLE);
                    stepOne.setVisibility(View.INVISIBLE);
                    dashLine.setVisibility(View.GONE);
                }
            } else if ((message.what == 1)) {
                Glide.with(getContext()).load(R.drawable.bg_booked_exercisesword).into(local);
            } else if (message.what == 2) {
                Glide.with(getContext()).load(R.drawable.bg_book_exercisesword).into(local);
            } else if (message.what == 3) {
                Glide.with(getContext()).load(R.drawable.bg_booked_exercisesword).into(local);
                // Sets the shared MY_BOOK_IS_UPDATE flag after a word is added; the click thread
                // also sets it before every toggle.
                SharedPreferencesUtils.setBoolean(getContext(), "MY_BOOK_IS_UPDATE", true);
                Toast.makeText(getContext(), getString(R.string.star_toast), Toast.LENGTH_SHORT).show();
            } else if (message.what == 4) {
                Glide.with(getContext()).load(R.drawable.bg_book_exercisesword).into(local);
                Toast.makeText(getContext(), getString(R.string.word_has_been_unstar), Toast.LENGTH_SHORT).show();
            } else if (message.what == 5) {
                // Rebuilds the word text from the plain word with the level icon in place of the
                // last of two trailing spaces, replacing any syllabified text set earlier.
                Spannable spannable = new SpannableStringBuilder(wordGameBean.getWord() + "  ");
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_level_none);
                if (message.arg1 == 1) {
                    drawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_level_one);
                } else if (message.arg1 == 2) {
                    drawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_level_two);
                } else if (message.arg1 == 3) {
                    drawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_level_three);
                } else if (message.arg1 == 4) {
                    drawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_level_four);
                } else if (message.arg1 == 5) {
                    drawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_level_five);
                }
                // The icon sits 10 px from the left in a 70 by 70 px box, since right 80 minus
                // left 10 is 70.
                drawable.setBounds(10, 0, 80, 70);
                imageSpanVertical = new ImageSpanVertical(drawable);
                spannable.setSpan(imageSpanVertical, spannable.length() - 1, spannable.length(), 1);
                wordText.setText(spannable);
            }
            return false;
        }
    });

    /**
     * Renders one example sentence into textView2 with each word tappable and the headword
     * coloured, and its translation into textView. A "<br>" splits the sentence from an HTML
     * translation; without one, the translation view is hidden. The headword is padded with spaces
     * when it occurs as a whole word so the colour lands on that occurrence rather than inside a
     * longer word.
     */
    private void drawSentence(final String sentence, String text, TextView textView, TextView textView2) {
        String all = sentence;
        String middle = text;
        String end = middle;
        String[] split = all.split("<br>");
        if (split.length > 1) {
            // When a translation follows, only the part before "<br>" is searched and shown; the
            // part after it is rendered as HTML in the translation view.
            if (split[0].contains(" " + middle + ",") || split[0].contains(" " + middle + ".") || split[0].contains(" " + middle + "-")
                    || split[0].contains(" " + middle + "?") || split[0].contains(" " + middle + "!")) {
                middle = " " + middle;
                end = middle;
            } else if (split[0].contains(" " + middle + " ")) {
                middle = " " + middle + " ";
                end = middle;
            }
            all = split[0];
            textView.setText(Html.fromHtml(split[1]));
        } else {
            if (all.contains(" " + middle + ",") || all.contains(" " + middle + ".") || all.contains(" " + middle + "-") || all.contains(" " + middle + "?") || all.contains(" " + middle + "!")) {
                middle = " " + middle;
                end = middle;
            } else if (all.contains(" " + middle + " ")) {
                middle = " " + middle + " ";
                end = middle;
            }
            textView.setVisibility(View.GONE);
        }
        Spannable spannable = new SpannableStringBuilder(all);
        // Each space-separated token gets a ClickableSpan on its first literal occurrence,
        // Pattern.quote turning off any regex meaning; a repeated word is tappable only once, and
        // tokens keep attached punctuation, so "here." reaches the dialog with its dot.
        String[] words = all.split(" ");
        for (final String myWord : words) {
            String str = "([{/^-$¦}])?*+";
            // Skips tokens that are substrings of this symbol string, which covers empty tokens
            // from double spaces, since the empty string is contained in every string, and lone
            // symbols such as "-".
            if (str.contains(myWord)) continue;
            String getWord = Pattern.quote(myWord);
            Pattern pattern = Pattern.compile(getWord);
            Matcher matcher = pattern.matcher(all);
            if (matcher.find()) {
                final String group = matcher.group();
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        Log.e("zqh", "group = " + group);
                        showDialog(view, group);
                    }

                    // Removing the underline keeps the tappable words looking like plain sentence
                    // text.
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                }, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.colorBlueDark));
        // If the padded headword is not found, the colour starts at 0 and still spans end.length()
        // characters from there.
        int start = all.indexOf(end);
        if (start < 0)
            start = 0;
        int end1 = start + end.length();
        spannable.setSpan(span,
                start, end1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView2.setText(spannable);
        // LinkMovementMethod is needed for the ClickableSpans to receive taps.
        textView2.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Fills the card from wordGameBean: meaning, frequency stars, up to two example sentences, UK
     * and US phonetics and the picture. Each sentence is searched for a form of the headword
     * before drawSentence colours it.
     */
    private void initData() {
        // A Chinese UI with no multi-language translations uses the plain tran field; every other
        // case looks for a matching translation in setTranslation.
        if (TextUtils.equals(language, "zh") && wordGameBean.getMulti_tran() == null) {
            meaning.setText(wordGameBean.getTran());
            localWord.setTran(wordGameBean.getTran());
            if (showCardPre) {
                guideText.setText(wordGameBean.getTran());
                meaningPre.setText(wordGameBean.getTran());
            }
        } else {
            setTranslation();
        }
        if (wordGameBean.getCollins() == null) {
            frequencyLayout.setVisibility(View.GONE);
        } else {
            // A rating of "n" checks buttons one through n, so "3" fills the first three; a
            // non-null value outside "1" to "5" checks none but keeps the row visible.
            switch (wordGameBean.getCollins()) {
                case "1":
                    freqOne.setChecked(true);
                    break;
                case "2":
                    freqTwo.setChecked(true);
                    freqOne.setChecked(true);
                    break;
                case "3":
                    freqThree.setChecked(true);
                    freqTwo.setChecked(true);
                    freqOne.setChecked(true);
                    break;
                case "4":
                    freqFour.setChecked(true);
                    freqThree.setChecked(true);
                    freqTwo.setChecked(true);
                    freqOne.setChecked(true);
                    break;
                case "5":
                    freqFive.setChecked(true);
                    freqFour.setChecked(true);
                    freqThree.setChecked(true);
                    freqTwo.setChecked(true);
                    freqOne.setChecked(true);
                    break;
            }
        }

        // Matches single ASCII and full-width punctuation characters; used to strip such marks
        // from the headword when the sentence does not contain it as is.
        Pattern pattern = Pattern.compile("[`~!@#$%^&*()+=|{}:;,\\\\[\\\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]");

        // Chinese UIs and words without per-language sentences use the sentence list, one sentence
        // per element; otherwise the first per-language entry whose country code contains language
        // is split on newlines into sentences.
        if (wordGameBean.getSentence_multi_tran() == null || language.equals("zh")) {
            if (wordGameBean.getSentence() != null && wordGameBean.getSentence().size() > 0) {
                if (!wordGameBean.getSentence().get(0).equals("")) {
                    // Headword adjustment, repeated for each sentence below: dots are removed,
                    // then other punctuation if the sentence still lacks the word, then lower
                    // case, upper case and finally a flipped first letter are tried. For example
                    // "U.S." becomes "US", and "monday" against "Monday is busy" fails the exact,
                    // lower and upper checks and becomes "Monday".
                    String word = wordGameBean.getWord().replace(".", "");
                    Matcher matcher = pattern.matcher(word);
                    if (matcher.find() && !wordGameBean.getSentence().get(0).contains(word)) {
                        word = matcher.replaceAll("").trim();
                    }
                    if (!wordGameBean.getSentence().get(0).contains(word)) {
                        if (wordGameBean.getSentence().get(0).contains(word.toLowerCase())) {
                            word = word.toLowerCase();
                        } else if (wordGameBean.getSentence().get(0).contains(word.toUpperCase())) {
                            word = word.toUpperCase();
                        } else {
                            if (Character.isLowerCase(word.charAt(0))) {
                                word = Character.toUpperCase(word.charAt(0)) + word.substring(1);
                            } else if (Character.isUpperCase(word.charAt(0))) {
                                word = Character.toLowerCase(word.charAt(0)) + word.substring(1);
                            }
                        }
                    }
                    drawSentence(wordGameBean.getSentence().get(0), word, sentenceOneTran, sentence_one);
                }
            } else {
                // No sentences hides the whole sentence block; a single sentence hides only the
                // second sentence view further down.
                sentenceLayout.setVisibility(View.GONE);
            }
            if (wordGameBean.getSentence() != null && wordGameBean.getSentence().size() > 1) {
                if (!wordGameBean.getSentence().get(1).equals("")) {
                    String word = wordGameBean.getWord().replace(".", "");
                    Matcher matcher = pattern.matcher(word);
                    if (matcher.find() && !wordGameBean.getSentence().get(1).contains(word)) {
                        word = matcher.replaceAll("").trim();
                    }
                    if (!wordGameBean.getSentence().get(1).contains(word)) {
                        if (wordGameBean.getSentence().get(1).contains(word.toLowerCase())) {
                            word = word.toLowerCase();
                        } else if (wordGameBean.getSentence().get(1).contains(word.toUpperCase())) {
                            word = word.toUpperCase();
                        } else {
                            if (Character.isLowerCase(word.charAt(0))) {
                                word = Character.toUpperCase(word.charAt(0)) + word.substring(1);
                            } else if (Character.isUpperCase(word.charAt(0))) {
                                word = Character.toLowerCase(word.charAt(0)) + word.substring(1);
                            }
                        }
                    }
                    drawSentence(wordGameBean.getSentence().get(1), word, sentenceTwoTran, sentence_two);
                }
            } else {
                sentence_two.setVisibility(View.GONE);
            }
        } else {
            // Only the first entry matching language is used; if none matches, both sentence views
            // keep their layout state.
            for (int i = 0; i < wordGameBean.getSentence_multi_tran().size(); i++) {
                if (wordGameBean.getSentence_multi_tran().get(i).getCountry_code().contains(language)) {
                    String[] sentences = wordGameBean.getSentence_multi_tran().get(i).getTran().split("\n");
                    if (sentences.length > 0) {
                        String word = wordGameBean.getWord().replace(".", "");
                        Matcher matcher = pattern.matcher(word);
                        if (matcher.find() && !sentences[0].contains(word)) {
                            word = matcher.replaceAll("").trim();
                        }
                        if (!sentences[0].contains(word)) {
                            if (sentences[0].contains(word.toLowerCase())) {
                                word = word.toLowerCase();
                            } else if (sentences[0].contains(word.toUpperCase())) {
                                word = word.toUpperCase();
                            } else {
                                if (Character.isLowerCase(word.charAt(0))) {
                                    word = Character.toUpperCase(word.charAt(0)) + word.substring(1);
                                } else if (Character.isUpperCase(word.charAt(0))) {
                                    word = Character.toLowerCase(word.charAt(0)) + word.substring(1);
                                }
                            }
                        }

                        drawSentence(sentences[0], word, sentenceOneTran, sentence_one);
                    } else {
                        sentenceLayout.setVisibility(View.GONE);
                    }
                    if (sentences.length > 1) {
                        String word = wordGameBean.getWord().replace(".", "");
                        Matcher matcher = pattern.matcher(word);
                        if (matcher.find() && !sentences[1].contains(word)) {
                            word = matcher.replaceAll("").trim();
                        }
                        if (!sentences[1].contains(word)) {
                            if (sentences[1].contains(word.toLowerCase())) {
                                word = word.toLowerCase();
                            } else if (sentences[1].contains(word.toUpperCase())) {
                                word = word.toUpperCase();
                            } else {
                                if (Character.isLowerCase(word.charAt(0))) {
                                    word = Character.toUpperCase(word.charAt(0)) + word.substring(1);
                                } else if (Character.isUpperCase(word.charAt(0))) {
                                    word = Character.toLowerCase(word.charAt(0)) + word.substring(1);
                                }
                            }
                        }
                        drawSentence(sentences[1], word, sentenceTwoTran, sentence_two);
                    } else {
                        sentence_two.setVisibility(View.GONE);
                    }
                    break;
                }
            }
        }

        // Each phonetic row is shown only for a non-empty value, wrapped in slashes, so "ˈæpl" is
        // displayed as /ˈæpl/ on the card and on the preview.
        if (!wordGameBean.getUkphone().equals("")) {
            ukLayout.setVisibility(View.VISIBLE);
            ukText.setText("/" + wordGameBean.getUkphone() + "/");
            if (showCardPre) {
                ukPre.setVisibility(View.VISIBLE);
                ukTextPre.setText("/" + wordGameBean.getUkphone() + "/");
            }
        }
        if (!wordGameBean.getUsphone().equals("")) {
            usLayout.setVisibility(View.VISIBLE);
            usText.setText("/" + wordGameBean.getUsphone() + "/");
            if (showCardPre) {
                usPre.setVisibility(View.VISIBLE);
                usTextPre.setText("/" + wordGameBean.getUsphone() + "/");
            }
        }
        // The picture key from the data is used only when no cached image exists for the word.
        setPicture(wordGameBean.getImage_oss());
    }

    /**
     * Shows the first multi-language translation whose country code contains language, so with
     * "zh" the first entry whose code includes it, such as "zh-CN", wins; the meaning row is
     * hidden when nothing was set.
     */
    private void setTranslation() {
        if (wordGameBean.getMulti_tran() != null) {
            for (int i = 0; i < wordGameBean.getMulti_tran().size(); i++) {
                if (wordGameBean.getMulti_tran().get(i).getCountry_code().contains(language)) {
                    meaning.setText(wordGameBean.getMulti_tran().get(i).getTran());
                    localWord.setTran(wordGameBean.getMulti_tran().get(i).getTran());
                    if (showCardPre) {
                        guideText.setText(wordGameBean.getMulti_tran().get(i).getTran());
                        meaningPre.setText(wordGameBean.getMulti_tran().get(i).getTran());
                    }
                    break;
                }
            }
        }
        if (meaning.getText().equals("")) meaning.setVisibility(View.GONE);
    }

    /**
     * Opens the word bubble for a tapped sentence word at the last touch-down point: the arrow
     * sits at down_x, and a touch in the lower half of the screen puts the bubble above the
     * finger, otherwise below. The window is pinned to the top, so lp.y is an offset from there;
     * with a 2000 px screen, down_y 1500 and dp2px turning 220 dp into 660 px, the bubble goes
     * above and lp.y is 840.
     */
    private void showDialog(View view, String word) {
        if (screenHeight == 0) {
            DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
            screenHeight = metrics.heightPixels;
        }

        final View layout = new BubbleLayout(getContext());
        ((BubbleLayout) layout).setLookPosition((int) down_x);
        wordBubbleDialog = new WordBubbleDialog(getContext(), word);
        if (down_y > screenHeight / 2.0f) {
            wordBubbleDialog.setBubbleLayout((BubbleLayout) layout)
                    .setPosition(BubbleDialog.Position.TOP)
                    .calBar(true);
        } else {
            wordBubbleDialog.setBubbleLayout((BubbleLayout) layout)
                    .setPosition(BubbleDialog.Position.BOTTOM)
                    .calBar(true);
        }
        wordBubbleDialog.show();
        Window window = wordBubbleDialog.getWindow();

        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.TOP;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        if (down_y > screenHeight / 2.0f) {
            lp.y = (int) down_y - ScreenUtils.dp2px(220, getContext());
        } else {
            // Below the finger the offset is down_y minus 70 dp plus 100 raw pixels.
            lp.y = (int) down_y - ScreenUtils.dp2px(70, getContext()) + 100;
        }

        window.setAttributes(lp);
    }

    /**
     * Shows the word picture: a cached file under files/wordPicture is loaded through Glide with
     * rounded corners; otherwise the object named by oss is fetched from object storage, run
     * through decode2, cached and shown. With a preview card the same image also fills guideImg.
     */
    private void setPicture(String oss) {
        if (getContext() == null) return;
        File file = new File(getContext().getFilesDir().getAbsolutePath() + File.separator + "wordPicture/" + wordGameBean.getWord() + ".jpg");
        final boolean inPictureDir = isInsideDir(new File(getContext().getFilesDir().getAbsolutePath() + File.separator + "wordPicture"), file);
        if (inPictureDir && file.isFile()) {
            picture.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(file.getAbsoluteFile()).apply(new RequestOptions().transforms(new RoundedCorners(ScreenUtils.dp2px(50,getContext()))))
                    .into(picture);
            if (showCardPre) {
                Glide.with(getContext()).load(file.getAbsoluteFile()).apply(new RequestOptions().transforms(new RoundedCorners(ScreenUtils.dp2px(50,getContext()))))
                        .into(guideImg);
            }
        } else {
            // The provider below builds a federation token from these four stored strings each
            // time the client asks for one.
            String accessKeyId = SharedPreferencesUtils.getString(getContext(), "ak");
            String accessKeySecret = SharedPreferencesUtils.getString(getContext(), "sk");
            String token = SharedPreferencesUtils.getString(getContext(), "token");
            String expiration = SharedPreferencesUtils.getString(getContext(), "expiration");
            OSSFederationCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
                @Override
                public OSSFederationToken getFederationToken() {
                    return new OSSFederationToken(accessKeyId, accessKeySecret, token, expiration);
                }
            };
            String endpoint = "https://oss-cn-hangzhou.aliyuncs.com";
            OSSClient oss1 = new OSSClient(getContext(), endpoint, credentialProvider);
            // 构造下载文件请求。
            GetObjectRequest get = new GetObjectRequest("za-crypt", oss);
            OSSAsyncTask<GetObjectResult> task = oss1.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
                @Override
                public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                    Log.d("asyncGetObject", "DownloadSuccess");
                    Log.d("Content-Length", "" + result.getContentLength());
                    try {
                        // The downloaded bytes pass through decode2. When that returns null, the
                        // downloaded bytes are used as is.
                        byte[] raw = FileUtils.inputStream2byte(result.getObjectContent());
                        byte[] decode = TestSecConverter.decode2(raw);
                        InputStream is;
                        if (decode != null) {
                            is = new ByteArrayInputStream(decode);
                        } else {
                            decode = raw;
                            is = new ByteArrayInputStream(raw);
                        }
                        // The bytes are written to the cache file only when its path lies inside
                        // the picture folder; the next setPicture call for the word then takes the
                        // cached branch.
                        if (inPictureDir) {
                            FileOutputStream fos = new FileOutputStream(file);
                            byte[] buffer = new byte[2048];
                            int len = 0;
                            while ((len = is.read(buffer)) != -1) {
                                fos.write(buffer, 0, len);
                            }
                            fos.close();
                        }
                        if (is != null) {
                            is.close();
                        }
                        // Decodes from the byte array rather than the already drained stream;
                        // BitmapFactory returns null for bytes it cannot decode, which leaves the
                        // view without an image.
                        final Bitmap bmp = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                        // post moves the view update onto the UI thread that owns picture.
                        picture.post(new Runnable() {
                            @Override
                            public void run() {
                                picture.setVisibility(View.VISIBLE);
                                picture.setImageBitmap(bmp);
                                if (showCardPre) {
                                    guideImg.setImageBitmap(bmp);
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // 请求异常。
                    if (clientException != null) {
                        // 客户端异常，例如网络异常等。
                        clientException.printStackTrace();
                    }
                    if (serviceException != null) {
                        // 服务端异常。
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", serviceException.getRawMessage());
                    }
                }
            });
            // Blocks a separate thread on the task until it ends; the result itself is handled by
            // the callback above, and errors here are only printed.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        task.getResult();
                        task.waitUntilFinished();
                    } catch (ClientException e) {
                        e.printStackTrace();
                    } catch (ServiceException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    /**
     * Looks the word up in the saved word book on a new thread and posts 1 when it is saved or 2
     * when not, which sets the star icon.
     */
    private void checkBook(final String word) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                LocalWordBook local = localWordBookDao.getDataByName(word);
                if (local != null) {
                    sendHandler.sendEmptyMessage(1);
                } else {
                    sendHandler.sendEmptyMessage(2);
                }
            }
        }).start();
    }

    /**
     * Removes the same listener object registered in onCreate, from the same host type, so the
     * host stops passing touch points to this page.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (getActivity() instanceof LearnActivity) {
            ((LearnActivity) getActivity()).unregisterMyOnTouchListener(onTouchListener);
        } else if (getActivity() instanceof ExercisesActivity) {
            ((ExercisesActivity) getActivity()).unregisterMyOnTouchListener(onTouchListener);
        } else if (getActivity() instanceof WordSingleActivity) {
            ((WordSingleActivity) getActivity()).unregisterMyOnTouchListener(onTouchListener);
        }
    }

    /**
     * Releases the player and drops the reference; setIsPlaying checks for null, so it can still
     * be called afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mediaPlayer.release();
        mediaPlayer = null;
    }

    /**
     * Host step forward through the preview. Returns 1 when the tap only revealed the preview
     * meaning and guide, and 2 when the card was dismissed or was not showing. The meaning is
     * revealed first on non-English UIs, and on English ones only when a syllabified form exists;
     * an English UI with a word lacking syllabify goes straight to 2.
     */
    public int clickNext() {
        if (cardPre.getVisibility() == View.VISIBLE) {
            if (meaningPre.getVisibility() == View.INVISIBLE && !language.equals("en") || language.equals("en") && meaningPre.getVisibility() == View.INVISIBLE && wordGameBean.getSyllabify() != null && !wordGameBean.getSyllabify().equals("")) {
                meaningPre.setVisibility(View.VISIBLE);
                guideText.setVisibility(View.INVISIBLE);
                guideImg.setVisibility(View.INVISIBLE);
                guideLayout.setVisibility(View.VISIBLE);
                readInform.setVisibility(View.VISIBLE);
                guideTwoReplay.setBackgroundResource(R.drawable.ic_replay_gray);
                guideTwoText.setTextColor(getResources().getColor(R.color.colorBlackLight));
                Glide.with(getContext()).load(R.drawable.ic_guide_step_two_gray).into(stepTwo);
                dashLine.setBackgroundResource(R.drawable.vertical_dash_line);
                return 1;
            } else {
                cardPre.setVisibility(View.GONE);
                return 2;
            }
        }
        return 2;
    }

    /**
     * Host step backward. With the card hidden it reappears with the guide; English UIs without a
     * syllabified form revert to the guide text and picture and return 0, all other cases return
     * 1. With the card showing, the meaning and guide are hidden again and 0 is returned. It uses
     * preview views, which exist only when showCardPre is true.
     */
    public int clickLast() {
        if (cardPre.getVisibility() == View.GONE) {
            cardPre.setVisibility(View.VISIBLE);
            readInform.setVisibility(View.VISIBLE);
            guideLayout.setVisibility(View.VISIBLE);
            guideText.setVisibility(View.INVISIBLE);
            guideImg.setVisibility(View.INVISIBLE);
            if (language.equals("en")) {
                if (wordGameBean.getSyllabify() != null && !wordGameBean.getSyllabify().equals("")) {
                    return 1;
                }
                readInform.setVisibility(View.INVISIBLE);
                guideLayout.setVisibility(View.INVISIBLE);
                guideText.setVisibility(View.VISIBLE);
                guideImg.setVisibility(View.VISIBLE);
                return 0;
            }
            return 1;
        } else {
            if (meaningPre.getVisibility() == View.VISIBLE) {
                meaningPre.setVisibility(View.INVISIBLE);
                readInform.setVisibility(View.INVISIBLE);
                guideLayout.setVisibility(View.INVISIBLE);
                guideText.setVisibility(View.VISIBLE);
                guideImg.setVisibility(View.VISIBLE);
            }
            return 0;
        }
    }

    /**
     * Reports the preview state without changing it: 2 when the card is hidden, 0 when the meaning
     * is still hidden, otherwise 1. The null checks let it run before onCreateView, when both
     * views are null and it returns 1.
     */
    public int getClickNextAble() {
        if (cardPre != null && cardPre.getVisibility() != View.VISIBLE) {
            return 2;
        } else if (meaningPre != null && meaningPre.getVisibility() == View.INVISIBLE) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Last extra-data response from getExpand; null when the body was empty.
     */
    private WordExpandBean dataEntity;

    /**
     * Requests extra data for the word and builds the tabs: cognates when the affix list is
     * non-empty, details whenever a body arrived, and derived words when the derive list is
     * non-empty. Titles and pages are added in the same order so positions match, and the last
     * ExpandFragment argument, 0, 1 or 2, tells the page which tab it is.
     */
    private void getExpand(String word) {
        // Returns when the fragment is not added, since requireContext below needs an attached
        // fragment.
        if (!isAdded()) return;
        // the expand service expects "zh-CN" for Chinese
        String expandLanguage = language;
        if (TextUtils.equals(language, "zh")) {
            expandLanguage = "zh-CN";
        }

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.1:8003/wordapp/")
                .client(Api.newJsonClient(requireContext()))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
        retrofit.create(NetInterface.class).getWordExpand("v1/word-extra", word, expandLanguage).enqueue(new Callback<WordExpandBean>() {
            @Override
            public void onResponse(Call<WordExpandBean> call, Response<WordExpandBean> response) {
                dataEntity = response.body();
                List<String> titles = new ArrayList<>();
                if (dataEntity != null && dataEntity.getData() != null && dataEntity.getData().getAffix_wordlist() != null && dataEntity.getData().getAffix_wordlist().size() > 0) {
                    titles.add(getString(R.string.cognate));
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.cognate)));
                    newFragments.add(ExpandFragment.newInstance(dataEntity.getData(), language, wordGameBean.getWord(), meaning.getText().toString(), wordGameBean.getUsphone(), wordGameBean.getUkphone(), 0));
                }
                if (dataEntity != null) {
                    titles.add(getString(R.string.detail));
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.detail)));
                    newFragments.add(ExpandFragment.newInstance(wordGameBean.getDefinition(), combinationWords, termCombination, dataEntity.getData(), language, wordGameBean.getWord(), meaning.getText().toString(), wordGameBean.getUsphone(), wordGameBean.getUkphone(), 1));
                }
                if (dataEntity != null && dataEntity.getData() != null && dataEntity.getData().getDerive_wordlist() != null && dataEntity.getData().getDerive_wordlist().size() > 0) {
                    titles.add(getString(R.string.derive));
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.derive)));
                    newFragments.add(ExpandFragment.newInstance(dataEntity.getData(), language, wordGameBean.getWord(), meaning.getText().toString(), wordGameBean.getUsphone(), wordGameBean.getUkphone(), 2));

                }
                // With a single page or none the tab strip is hidden.
                if (newFragments.size() <= 1) {
                    tabLayout.setVisibility(View.GONE);
                }
                // getCount uses titles while getItem reads newFragments; both grow together in the
                // checks above, so each position has a page.
                expandViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
                    @Override
                    public int getCount() {
                        return titles.size();
                    }

                    @Override
                    public CharSequence getPageTitle(int position) {
                        return titles.get(position);
                    }

                    @Override
                    public Fragment getItem(int position) {
                        return newFragments.get(position);
                    }
                });
                // setupWithViewPager rebuilds the tabs from the adapter's page titles, replacing
                // the ones added above; false means it does not follow later adapter changes.
                tabLayout.setupWithViewPager(expandViewPager, false);
            }

            // A failed request leaves the expansion area without pages.
            @Override
            public void onFailure(Call<WordExpandBean> call, Throwable t) {
            }
        });
    }

    /**
     * Host hook: when set to true while this page is playing, playback stops and all replay icons
     * reset; the flag then blocks further replay taps until the host clears it.
     */
    public void setIsPlaying(boolean isPlaying) {
        if (isPlaying && mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            if (showCardPre) {
                ukReplayPre.setBackgroundResource(R.drawable.ic_replay_black);
                usReplayPre.setBackgroundResource(R.drawable.ic_replay_black);
            }
            ukReplay.setBackgroundResource(R.drawable.ic_replay_black);
            usReplay.setBackgroundResource(R.drawable.ic_replay_black);
        }
        this.isPlaying = isPlaying;
    }

    /**
     * Single listener told when the record button is tapped; while null, no one is told.
     */
    private OnStopPlayListener onStopPlayListener;

    @Override
    public void onClick(View view) {
        // UK taps request audio type 1 and US taps type 0, from either card; taps before data
        // arrives or while the host has playback blocked are ignored.
        switch (view.getId()) {
            case R.id.uk_replay:
            case R.id.uk_replay_pre:
                if (isPlaying || wordGameBean == null) return;
                playMp(wordGameBean.getWord(), 1);
                break;
            case R.id.us_replay:
            case R.id.us_replay_pre:
                if (isPlaying || wordGameBean == null) return;
                playMp(wordGameBean.getWord(), 0);
                break;
            // Opens the recording dialog with the word and both phonetic strings as displayed,
            // then notifies the stop listener even when no dialog opened.
            case R.id.record:
                if (getContext() != null && wordGameBean != null) {
                    RecordDialog recordDialog = new RecordDialog(getContext(), wordGameBean.getWord(), usText.getText().toString(), ukText.getText().toString());
                    recordDialog.show();
                }
                if (onStopPlayListener != null) {
                    onStopPlayListener.onStop();
                }
                break;
            case R.id.local:
                // Toggles the word in the saved book off the UI thread: it is inserted with the
                // current time when found neither by name nor by id, otherwise localWord is
                // deleted; message 3 or 4 then updates the icon and shows a toast.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (wordGameBean == null) return;
                        // book_id is null for words loaded by id and is stored as it is.
                        localWord.setBook_id(book_id);
                        SharedPreferencesUtils.setBoolean(getContext(), "MY_BOOK_IS_UPDATE", true);
                        LocalWordBook local = localWordBookDao.getDataByName(localWord.getWord());
                        if (local == null && localWordBookDao.getDataByName(localWord.getId()) == null) {
                            localWord.setAddtime(System.currentTimeMillis());
                            localWordBookDao.insertData(localWord);
                            sendHandler.sendEmptyMessage(3);
                        } else {
                            localWordBookDao.delete(localWord);
                            sendHandler.sendEmptyMessage(4);
                        }
                    }
                }).start();
                break;
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the notifications.
     */
    public void setOnStopPlayListener(OnStopPlayListener onStopPlayListener) {
        this.onStopPlayListener = onStopPlayListener;
    }

    /**
     * Callback fired from the record button tap, after the recording dialog has been opened.
     */
    public interface OnStopPlayListener {
        void onStop();
    }

}
