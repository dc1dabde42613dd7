/*
 * Shows one word's study card: spelling, UK and US pronunciation, meaning, an example sentence
 * with tappable words, and an expand pager. onCreate reads the arguments, starts a network detail
 * load for sign 1 (by id) or 3 (by word), opens the DAOs, creates the single MediaPlayer and
 * registers a touch tracker with the host activity. onCreateView binds the views and, for sign 0
 * or 2, starts a WordTask thread. All audio goes through playAudio on that one player, gated by
 * isPlaybackBlocked; onDetach releases the player and unregisters the tracker, so playback works
 * only between onCreate and onDetach.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import learn.english.words.R;
import learn.english.words.activity.ExercisesActivity;
import learn.english.words.activity.LearnActivity;
import learn.english.words.activity.MainActivity;
import learn.english.words.activity.WordSingleActivity;
import learn.english.words.bean.WordExpandBean;
import learn.english.words.bean.WordLocalBean;
import learn.english.words.billing.PrimeProActivity;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.LocalWordBook;
import learn.english.words.database.LocalWordBookDao;
import learn.english.words.database.WordProgressDao;
import learn.english.words.view.EnhanceTabLayout;

import retrofit2.Call;
import retrofit2.converter.gson.GsonConverterFactory;

public class WordFragment extends androidx.fragment.app.Fragment implements View.OnClickListener {

    public String bookId = "";
    public ImageView pictureView, localView, ukReplayView, usReplayView;
    public TextView wordText, ukText, usText, meaningText, sentenceText, sentenceTransText;
    public int selectedIndex = 0;
    public RadioButton frequencyOneButton, frequencyTwoButton, frequencyThreeButton, frequencyFourButton, frequencyFiveButton;
    public int wordId;
    public String word;
    public int sign;
    public WordExpandBean wordExpandBean;
    public WordProgressDao wordProgressDao;
    public LocalWordBookDao localWordBookDao;
    public String locale;
    public static float playbackSpeedMin, playbackSpeedMax;
    public ActionCallback actionCallback;
    public android.text.style.ImageSpan syllableSpan;
    public EnhanceTabLayout tabLayout;
    public ViewPager expandViewPager;
    public WordExpandFragment wordExpandFragment;
    /** The pages of the expand pager (detail, cognate, derive, phonics), rebuilt with each word. */
    public final java.util.ArrayList expandFragments = new java.util.ArrayList();
    public WordBubbleDialog wordBubbleDialog;
    public LinearLayout ukPronunciationLayout, usPronunciationLayout;
    public LinearLayout frequencyLayout, definitionLayout;
    public ConstraintLayout sentenceLayout;
    public ImageView sentenceOnePlayView;
    public View tabLayoutShadow;
    public LocalWordBook localWordBook = new LocalWordBook();

    public MediaPlayer mediaPlayer;
    /**
     * Null until the word's detail has loaded; updateSyllables and the pronunciation buttons in
     * onClick return early while it is null.
     */
    public WordLocalBean localWord;
    public int playCount = 0;
    // 例句是否正在播放
    public boolean isSentencePlaying = false;
    // 例句是否为自动播放
    public boolean isAutoPlay = false;
    public TouchCoordinateTracker playerListener;
    public final ArrayList tempList = new ArrayList<>();

    // 为 true 时禁止播放
    public boolean isPlaybackBlocked = false;

    /**
     * Ignores a null view; otherwise swaps the background to the replay animation and starts it,
     * where it stays until something resets the background, as stopPlayback does.
     */
    public static void startReplayAnimation(WordFragment eventListener, ImageView replayView) {
        if (replayView == null) return;

        // 播放 声音按钮动画
        replayView.setBackgroundResource(R.drawable.animation_replay_icon);
        AnimationDrawable animationDrawable = (AnimationDrawable) replayView.getBackground();
        animationDrawable.start();
    }

    public static void setPlaybackSpeed(WordFragment eventListener, float speed) {
        // Below API 23 nothing happens and the player keeps its speed; any exception from reading
        // or applying the params, including a null player, is printed and swallowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 注意：只有安装在 sdk23以上的手机设备和模拟器才可以使用此方法设置播放器播放速度
            try {
                PlaybackParams playbackParams = eventListener.mediaPlayer.getPlaybackParams();
                playbackParams.setSpeed(speed);
                eventListener.mediaPlayer.setPlaybackParams(playbackParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public final Handler handler = new Handler(new MessageDispatcher(this, 22));

    /**
     * @param sign:  1: 按 id 加载释义
     *               3: 按单词加载释义
     *               0、2: 在后台线程加载
     * @param word:
     * @param bookId:
     */
    public static WordFragment newInstance(int sign, String word, String bookId) {

        // Only word, book_id and sign are stored; onCreate also reads an "id" key, which falls
        // back to 0 when absent.
        WordFragment wordFragment = new WordFragment();
        Bundle bundle = new Bundle();

        bundle.putSerializable("word", word);
        bundle.putSerializable("book_id", bookId);
        bundle.putSerializable("sign", sign);

        wordFragment.setArguments(bundle);
        return wordFragment;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Stopped before release; a released player cannot be used again.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        // Mirrors the registration in onCreate: the tracker is removed from whichever of the three
        // host activity types is attached.
        if (getActivity() instanceof LearnActivity) {
            LearnActivity activity = (LearnActivity) getActivity();
            activity.touchListeners.remove(playerListener);
        } else if (getActivity() instanceof ExercisesActivity) {
            ExercisesActivity activity = (ExercisesActivity) getActivity();
            activity.touchListeners.remove(playerListener);
        } else if (getActivity() instanceof WordSingleActivity) {
            WordSingleActivity activity = (WordSingleActivity) getActivity();
            activity.touchListeners.remove(playerListener);
        }
    }

    public final void showSentence(String sentence, String s, TextView sentenceOneTransText, TextView sentenceOneText) {
        // A "<br>" separates the example from its translation: part 0 becomes the shown sentence
        // and part 1 the HTML translation, and parts after index 1 are ignored; with no "<br>" the
        // translation view is hidden.
        final String[] _sentences = sentence.split("<br>");
        boolean addSpace = true;
        boolean addLeftRightSpace = true;
        String word = s;
        if (_sentences.length > 1) {
            // The first containsConcat test that passes picks the highlight target: a match with ,
            // . - ? or ! gives " "+word, a match with a space gives " "+word+" ", and none leaves
            // the bare word; at most one flag changes.
            if (AppUtils.containsConcat(" ", word, ",", _sentences[0])) {
                addSpace = false;
            } else if (AppUtils.containsConcat(" ", word, ".", _sentences[0])) {
                addSpace = false;
            } else if (AppUtils.containsConcat(" ", word, "-", _sentences[0])) {
                addSpace = false;
            } else if (AppUtils.containsConcat(" ", word, "?", _sentences[0])) {
                addSpace = false;
            } else if (AppUtils.containsConcat(" ", word, "!", _sentences[0])) {
                addSpace = false;
            } else if (AppUtils.containsConcat(" ", word, " ", _sentences[0])) {
                addLeftRightSpace = false;
            }
            if (!addSpace) {
                word = " " + s;
            }

            if (!addLeftRightSpace) {
                word = " " + s + " ";
            }
            sentence = _sentences[0];
            sentenceOneTransText.setText(Html.fromHtml(_sentences[1]));
        } else {
            // Same target selection as above, applied to the whole text when there is no
            // translation part.
            if (AppUtils.containsConcat(" ", word, ",", sentence)) {
                addSpace = false;
            } else if (AppUtils.containsConcat(" ", word, ".", sentence)) {
                addSpace = false;
            } else if (AppUtils.containsConcat(" ", word, "-", sentence)) {
                addSpace = false;
            } else if (AppUtils.containsConcat(" ", word, "?", sentence)) {
                addSpace = false;
            } else if (AppUtils.containsConcat(" ", word, "!", sentence)) {
                addSpace = false;
            } else if (AppUtils.containsConcat(" ", word, " ", sentence)) {
                addLeftRightSpace = false;
            }
            if (!addSpace) {
                word = " " + s;
            }
            if (!addLeftRightSpace) {
                word = " " + s + " ";
            }

            sentenceOneTransText.setVisibility(View.GONE);
        }

        String finalWord = word;

        // Spans are set on a builder over the same characters, so offsets computed against
        // sentence below line up with it.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(sentence);
        // 单词点击
        // 按空格分隔（破折号替换为空格）
        String[] wordsForTranslation = sentence.replace("\u2014", " ").split(" ");
        int offset = 0;
        for (String w : wordsForTranslation) {
            // Skips empty tokens from repeated spaces, since the empty string is contained in any
            // string, and tokens that occur in this bracket-and-symbol literal.
            if ("([{/^-$\u00a6}])?*+".contains(w)) {
                continue;
            }
            // Quoted so punctuation in a token matches literally, and searched only past offset so
            // a repeated word gets its own occurrence. Example: "Go, go now" gives "Go," at 0–3
            // (offset 3), then "go" found at 1 of " go now" giving 4–6, then "now" giving 7–10.
            Pattern p = Pattern.compile(Pattern.quote(w));
            Matcher m = p.matcher(sentence.substring(offset));

            // A token that is not found gets no span and leaves offset unchanged.
            if (m.find()) {
                final String ss = m.group();

                spannableString.setSpan(new BubbleClickSpan(3, ss, this),
                        offset + m.start(),
                        offset + m.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // 修改起始位置
                offset += m.end();
            }
        }

        // 高亮目标单词
        int start = 0;
        // Highlights the first occurrence of the target, added spaces included; for example, with
        // the target " run " in "We run fast", indexOf gives 2 and the span covers 2–7. No
        // highlight is set when the target does not occur.
        if (sentence.contains(finalWord)) {
            ForegroundColorSpan foregroundColorSpan =
                    new ForegroundColorSpan(getResources().getColor(R.color.colorBlueDark));

            if (sentence.contains(finalWord))
                start = sentence.indexOf(finalWord);
            else if (finalWord.contains(" "))
            {
                String[] goods = finalWord.split(" ");
                start = sentence.indexOf(goods[0]);
            }

            start = Math.max(start, 0);
            int end = start + finalWord.length();
            if (end <= sentence.length()) {
                spannableString.setSpan(foregroundColorSpan,
                        start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        sentenceOneText.setText(spannableString);
        sentenceOneText.setOnTouchListener(new DialogTouchListener(2));
    }

    public final void loadWordDetailById(int wordId) {
        // Returns silently when the fragment has no context.
        if (getContext() == null) return;
        // A new service and a client from HttpClientFactory are built on each call; the request
        // runs asynchronously and WordCallback receives the result together with the requested id.
        WordApi bookListApi = (WordApi) AppUtils.createService(RetrofitBuilder.newBuilder("https://res.service.example/wordapp/")
                        .client(HttpClientFactory.create(getContext()))
                        .addConverterFactory(GsonConverterFactory.create()),
                WordApi.class);

        Call call = bookListApi.getWordById("v1/dict/detail", wordId);

        call.enqueue(new WordCallback(this, wordId));
    }

    public final void loadWordDetailByWord(String word) {
        if (getContext() == null) return;
        WordApi bookListApi = (WordApi) AppUtils.createService(RetrofitBuilder.newBuilder("https://res.service.example/wordapp/")
                        .client(HttpClientFactory.create(getContext()))
                        .addConverterFactory(GsonConverterFactory.create()),
                WordApi.class);

        // Same flow as loading by id, except the request is keyed by the word and the result goes
        // to TaggedHolder.
        Call call = bookListApi.getWordByName("v1/dict/detail-by-word", word);

        call.enqueue(new TaggedHolder(20, this, word, false));
    }

    /**
     * 播放单词发音
     *
     * @param type:     0: 美式  1: 英式  2: 例句
     * @param w
     * @param language: "en"
     */
    public final void playAudio(final int type, final String w, final String language) {

        // Only types 2 and 3 check isPlaybackBlocked here; the pronunciation types 0 and 1 rely on
        // onClick for that check.
        if ((type == 3 || type == 2)) {       // 例句 禁止播放
            if (isPlaybackBlocked) return;
        }
        String url;
        String word;

        // Only multi-word text is rewritten: "ice cream" becomes "ice+cream", so with type 0 the
        // URL ends in audio=ice+cream&le=en; a single word is used unchanged.
        if (w.contains(" ")) {
            word = w.replace(" ", "+")
                    .replace("%", "percent");
        } else {
            word = w;
        }

        url = "http://dict.youdao.com/dictvoice?type=" + type + "&audio=" + word + "&le=" + language;
        // Without a context the remote URL is kept; otherwise a file under filesDir/music with the
        // rewritten name, such as ice+cream.mp3, replaces it.
        if (getContext() != null) {

            // 本地有音频文件时直接播放
            File dir = new File(getContext().getFilesDir().getAbsolutePath()
                    + File.separator + "music");
            File file = new File(dir, word + ".mp3");
            if (file.isFile()) {
                url = file.getAbsolutePath();
            }
        }

        try {
            // Stop and reset come first because setDataSource is accepted only in the idle state;
            // prepareAsync returns at once and the listener set right after runs when preparation
            // finishes.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            try {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(url);
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(new PreparedListener2(this, type, 3));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public final void playSentence(boolean isAutoPlay) {
        // A blocked call returns without calling actionCallback, so a caller waiting for
        // completion gets no signal.
        if (isPlaybackBlocked) {
            return;
        }
        WordFragment.this.isAutoPlay = isAutoPlay;
        // Empty sentence text completes at once through actionCallback, which must be set by then;
        // otherwise isSentencePlaying marks this type-2 playback as the sentence playback.
        if (!sentenceText.getText().toString().equals("")) {
            isSentencePlaying = true;
            playAudio(2, sentenceText.getText().toString(), "en");
        } else {
            actionCallback.onComplete();
        }
    }

    /**
     * 停止播放并复位播放按钮
     *
     * @param shouldStop_ 为 true 时强制停止，并在之后保持禁止播放
     */
    public final void stopPlayback(boolean shouldStop_) {
        // Blocks playback while stopping; the last line sets the flag to the argument, so false
        // clears any earlier block and true keeps it.
        isPlaybackBlocked = true;
        boolean shouldStop = shouldStop_;
        try {
            if (!isDetached() && mediaPlayer != null) {
                // A player that was playing forces the icon reset below even when the argument is
                // false.
                shouldStop = shouldStop || mediaPlayer.isPlaying();
                mediaPlayer.stop();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        // 停止当前 例句播放图标动画
        if (wordExpandFragment != null && wordExpandFragment.playSentenceIcon != null) {
            wordExpandFragment.playSentenceIcon.setBackgroundResource(R.drawable.ic_replay_black);
        }

        try {
            // Example: stopPlayback(false) while a word plays sets shouldStop to true, returns the
            // three replay icons to the static image, clears isSentencePlaying and ends unblocked.
            if (shouldStop ||
                    (mediaPlayer != null && mediaPlayer.isPlaying())) {
                if (mediaPlayer != null)
                    mediaPlayer.stop();
                // The replay views are used without null checks, so this path needs onCreateView
                // to have run.
                ukReplayView.setBackgroundResource(R.drawable.ic_replay_black);
                usReplayView.setBackgroundResource(R.drawable.ic_replay_black);
                sentenceOnePlayView.setBackgroundResource(R.drawable.ic_replay_black);


                isSentencePlaying = false;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        isPlaybackBlocked = shouldStop_;
    }

    public final void updateSyllables(boolean isSyllable) {
        if (localWord == null) return;

        SpannableStringBuilder wordWithSpeakerString;
        // A non-empty syllabified form is preferred, its U+2027 separators shown as U+00B7 middle
        // dots; otherwise the plain word is used.
        if (isSyllable && localWord.getSyllabify() != null
                && !localWord.getSyllabify().equals("")) {
            String word = localWord.getSyllabify().replace("\u2027", "\u00b7");
            wordWithSpeakerString = new SpannableStringBuilder(word + "  ");
        } else {
            wordWithSpeakerString = new SpannableStringBuilder(localWord.getWord() + "  ");
        }

        // syllableSpan covers only the last of the two added spaces, so its image sits one space
        // after the word.
        wordWithSpeakerString.setSpan(syllableSpan,
                wordWithSpeakerString.length() - 1,
                wordWithSpeakerString.length(),
                1);

        wordText.setText(wordWithSpeakerString);
    }

    @Override
    public final void onClick(final View v) {
        int id = v.getId();
        // Each play button returns early while playback is blocked, and the word's own buttons
        // also until the word has loaded. Clearing isSentencePlaying
        // reserves that flag for playback started by playSentence.
        if (id == R.id.uk_replay || id == R.id.uk_replay_pre) {
            if (isPlaybackBlocked || localWord == null) return;
            isSentencePlaying = false;
            playAudio(1, localWord.getWord(), "en");
        } else if (id == R.id.us_replay || id == R.id.us_replay_pre) {
            if (isPlaybackBlocked || localWord == null) return;

            isSentencePlaying = false;
            playAudio(0, localWord.getWord(), "en");
        } else if (id == R.id.sentence_one_play) {
            if (isPlaybackBlocked) return;

            isSentencePlaying = false;
            playAudio(2, sentenceText.getText().toString(), "en");
        } else if (id == R.id.local) {

            // Starts a background WordTask with code 0 while MainActivity.isRunning is set;
            // otherwise opens PrimeProActivity.
            if (MainActivity.isRunning) {
                new Thread(new WordTask(this, 0)).start();
            } else {
                Intent intent = new Intent(getContext(), PrimeProActivity.class);
                getContext().startActivity(intent);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments the method stops here, leaving the DAOs, the player and the tracker
        // unset.
        if (getArguments() == null) return;
        wordId = getArguments().getInt("id", 0);
        word = getArguments().getString("word");
        sign = getArguments().getInt("sign", 0);
        bookId = getArguments().getString("book_id");

        // Signs 1 and 3 fetch the detail over the network here; signs 0 and 2 are loaded by
        // WordTask threads started in onCreateView once the views exist.
        if (sign == 1) {
            loadWordDetailById(wordId);
        } else if (sign == 3) {
            loadWordDetailByWord(word);
        }
        wordProgressDao = DataBaseSingleton.getInstance(getContext()).wordProgressDao();
        localWordBookDao = DataBaseSingleton.getInstance(getContext()).localWordBookDao();

        // Language code of the current configuration's locale, such as "en".
        locale = getResources().getConfiguration().locale.getLanguage();

        // One player serves every playAudio call for the fragment's lifetime; its completion and
        // error listeners are attached once here.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this, 9));

        mediaPlayer.setOnErrorListener(new SilentErrorListener());

        playerListener = new TouchCoordinateTracker();
        // The tracker joins the touch listeners of whichever of these three host types is
        // attached; under any other host it is created but not registered.
        if (getActivity() instanceof LearnActivity) {
            LearnActivity activity = (LearnActivity) getActivity();
            activity.touchListeners.add(playerListener);
        } else if (getActivity() instanceof ExercisesActivity) {
            ExercisesActivity activity = (ExercisesActivity) getActivity();
            activity.touchListeners.add(playerListener);
        } else if (getActivity() instanceof WordSingleActivity) {
            WordSingleActivity activity = (WordSingleActivity) getActivity();
            activity.touchListeners.add(playerListener);
        }

        // Cleared after use, so a later onCreate on this instance finds no arguments and returns
        // at the top.
        getArguments().clear();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;

        view = inflater.inflate(R.layout.fragment_word, container, false);
        wordText = view.findViewById(R.id.word);
        // Shows the word from the arguments before any detail has loaded.
        wordText.setText(word);

        ukPronunciationLayout = view.findViewById(R.id.uk_pronunciation);
        ukText = view.findViewById(R.id.uk_text);
        usPronunciationLayout = view.findViewById(R.id.us_pronunciation);
        usText = view.findViewById(R.id.us_text);
        meaningText = view.findViewById(R.id.meaning);
        frequencyLayout = view.findViewById(R.id.frequency);

        frequencyOneButton = view.findViewById(R.id.frequency_one);
        frequencyTwoButton = view.findViewById(R.id.frequency_two);
        frequencyThreeButton = view.findViewById(R.id.frequency_three);
        frequencyFourButton = view.findViewById(R.id.frequency_four);
        frequencyFiveButton = view.findViewById(R.id.frequency_five);
        definitionLayout = view.findViewById(R.id.definition);
        sentenceLayout = view.findViewById(R.id.sentenceLayout);
        sentenceText = view.findViewById(R.id.sentence_one);
        sentenceTransText = view.findViewById(R.id.sentence_one_trans);
        sentenceOnePlayView = view.findViewById(R.id.sentence_one_play);
        // Only the sentence, local, US and UK buttons are wired here, each through onClick.
        sentenceOnePlayView.setOnClickListener(this::onClick);

        tabLayout = view.findViewById(R.id.tab_layout);
        tabLayoutShadow = view.findViewById(R.id.tab_layout_shadow);
        expandViewPager = view.findViewById(R.id.expand_viewpager);
        // A limit of three pages on each side keeps all four expand pages alive, so none are torn
        // down when switching tabs.
        expandViewPager.setOffscreenPageLimit(3);

        localView = view.findViewById(R.id.local);
        localView.setOnClickListener(this::onClick);
        usReplayView = view.findViewById(R.id.us_replay);
        usReplayView.setOnClickListener(this::onClick);
        ukReplayView = view.findViewById(R.id.uk_replay);
        ukReplayView.setOnClickListener(this::onClick);
        pictureView = view.findViewById(R.id.picture);

        // Started last so the task runs only after every view field above is bound.
        if (sign == 0) {
            new Thread(new WordTask(this, 1)).start();
        } else if (sign == 2) {
            new Thread(new WordTask(this, 2)).start();
        }
        return view;
    }
}
