/*
 * Shows one word book's words in a list and can read them aloud one after another as a playlist.
 * onCreate reads the "sign" and "book_id" arguments, gets the two DAOs, registers one receiver for
 * two broadcast actions, starts a background load through WordListLoader and creates the
 * MediaPlayer. onCreateView binds the list, the letter ruler, the two visibility switches and the
 * play button. If pendingLoad is already set and wordList is not null, it posts message 2 to the
 * handler. The words reload when onResume sees a different stored book id and when WORD_ORDER
 * changes in the "diandu" preferences. onDestroy undoes the preference listener, the receiver and
 * the player.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.regex.Pattern;

import learn.english.words.R;
import learn.english.words.bean.WordListBean;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.EnglishWordBookDao;
import learn.english.words.database.LocalWordBookDao;
import learn.english.words.view.RulerView;

public class AllWordListFragment extends androidx.fragment.app.Fragment implements
        View.OnClickListener, RulerChangeListener, SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * The list the playlist walks with playIndex. onClick and onCreateView both check it for null,
     * and onClick also treats an empty list as nothing to play.
     */
    public ArrayList wordList = new ArrayList();
    public final ArrayList sectionWords = new ArrayList();
    public final ArrayList filteredWords = new ArrayList();
    public final ArrayList displayWords = new ArrayList();
    public final ArrayList shownChineseItems = new ArrayList();
    public int playState = 0;
    /**
     * -1 means no playlist position yet. onClick maps -1, or any index past the end of wordList,
     * back to 0 before playing.
     */
    public int playIndex = -1;
    public int sign;
    public int pronunciationType;
    public String bookId;
    public LocalWordBookDao localWordBookDao;
    public EnglishWordBookDao englishWordBookDao;
    /**
     * Gates playWord. While it is false, playWord only stops any current audio and returns without
     * loading a new clip.
     */
    public boolean isPlaying = false;
    public boolean sectionReady = false;
    public boolean showWord = true;
    public boolean pendingLoad = false;
    public final ArrayList pendingWords = new ArrayList();
    public final ArrayList rulerWords = new ArrayList();
    /**
     * Maps the ruler's index string, such as "3", to an adapter position. onRulerChange looks the
     * value up by that same string.
     */
    public final HashMap positionByIndex = new HashMap();
    public MediaPlayer mediaPlayer;
    /**
     * Messages are handled by MessageDispatcher bound to this fragment; onCreateView sends message
     * 2 through it.
     */
    public final Handler handler = new Handler(new MessageDispatcher(this, 0));
    public boolean playListActive = false;
    public RecyclerView wordRecyclerView;
    public TextView totalText;
    public ProgressBar loadingProgress;
    public TextView loadingTipsText;
    public RulerView rulerView;
    public TextView informText;
    public LinearLayout wordListLayout;
    public ImageView playIcon;
    public AllWordListAdapter wordAdapter;
    public TextView playAlertText;
    public char[] chars;
    public boolean autoPlaying = false;
    public final Pattern numberPattern = Pattern.compile("[0-9]*");
    public MultiReceiver receiver;

    public AllWordListFragment() {
        Log.i("AllWordList", "AllWordListSectionFragment: " + this);
    }

    /**
     * Each call starts a new thread. Calls from onCreate, onResume and the preference listener do
     * not wait for one another.
     */
    public final void reloadWords() {
        new Thread(new WordListLoader(this)).start();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.i("AllWordList", "onCreate: " + this + " " + getArguments());

        Bundle args = getArguments();
        // With no arguments or no book_id, onCreate returns early. The DAOs, receiver and player
        // then stay null; playWord creates the player lazily, and onDestroy's unregister call sits
        // in a try.
        if (args == null)
            return;

        sign = args.getInt("sign");
        bookId = args.getString("book_id");
        if (bookId == null)
            return;

        localWordBookDao = DataBaseSingleton.getInstance(getContext()).localWordBookDao();
        englishWordBookDao = DataBaseSingleton.getInstance(getContext()).englishWordBookDao();

        receiver = new MultiReceiver(this, 0);
        // Both actions go to the same receiver. A failed registration is swallowed so the load
        // below still starts.
        try {
            getActivity().registerReceiver(receiver, new IntentFilter("from_partner"), 4);
            getActivity().registerReceiver(receiver, new IntentFilter("refresh_word_list"), 4);
        } catch (Exception ignored) {}

        reloadWords();
        pronunciationType = Preferences.getInt(getContext(), "PRONUNCIATION_TYPE", 0);
        mediaPlayer = new MediaPlayer();
        // The same completion listener is attached again in playWord whenever the player has to be
        // recreated.
        mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));

        SharedPreferences prefs = getContext().getSharedPreferences("diandu", Context.MODE_PRIVATE);
        prefs.registerOnSharedPreferenceChangeListener(this);
    }

    /**
     * The string is parsed only to bound-check it against sectionWords; non-numeric input is
     * ignored. Example: "3" with 10 section words scrolls so that positionByIndex.get("3") sits at
     * the top, with offset 0.
     */
    public final void onRulerChange(String letterIndex) {
        try {
            int rulerIndex = Integer.parseInt(letterIndex);
            Log.i("测试", "onRulerChange: " + letterIndex);
            if (rulerIndex < sectionWords.size()) {
                int scrollPosition = (Integer) positionByIndex.get(letterIndex);
                LinearLayoutManager layoutManager = (LinearLayoutManager) wordRecyclerView.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(scrollPosition, 0);
            }
        } catch (NumberFormatException ignored) {}
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i("AllWordList", "onCreateView: " + this);

        LayoutInflater typeInflater = LayoutInflater.from(getContext());
        View rootView = typeInflater.inflate(R.layout.layout_fragment_all_word_list, container, false);

        wordRecyclerView = rootView.findViewById(R.id.listUnit);
        RetrofitBuilder.setupLinearLayoutManager(wordRecyclerView, 1);

        RecyclerView.RecycledViewPool recyclerPool = new RecyclerView.RecycledViewPool();
        wordRecyclerView.setRecycledViewPool(recyclerPool);

        wordListLayout = rootView.findViewById(R.id.wordListLayout);
        ScrollListener scrollListener = new ScrollListener(wordRecyclerView, new ScrollCallback(this, 1));
        wordRecyclerView.addOnScrollListener(scrollListener);

        playAlertText = rootView.findViewById(R.id.play_alert);
        playIcon = rootView.findViewById(R.id.play_icon);

        informText = rootView.findViewById(R.id.inform_text);
        totalText = rootView.findViewById(R.id.total);

        LinearLayout playListLayout = rootView.findViewById(R.id.playList);
        playListLayout.setOnClickListener(this);

        rulerView = rootView.findViewById(R.id.ruler_view);
        rulerView.setOnRulerChangeListener(this);

        loadingProgress = rootView.findViewById(R.id.loading_progress);
        loadingTipsText = rootView.findViewById(R.id.loading_tips);

        // Show/Hide Translation switch
        CompoundButton translationSwitch = rootView.findViewById(R.id.show_trans_switch);
        translationSwitch.setOnCheckedChangeListener(new TransSwitchListener(this));

        CompoundButton showWordSwitch = rootView.findViewById(R.id.show_word_switch);
        // The initial state is set before the listener is attached, so this setChecked does not
        // reach WordSwitchListener.
        showWordSwitch.setChecked(showWord);
        showWordSwitch.setOnCheckedChangeListener(new WordSwitchListener(this));

        // Handles data that is marked pending while the view did not yet exist, by letting the
        // handler's message 2 path take it.
        if (wordList != null && pendingLoad) {
            handler.sendEmptyMessage(2);
        }

        return rootView;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Saved under the same keys as the arguments, so onViewStateRestored reads them back
        // unchanged.
        outState.putInt("sign", sign);
        String savedBookId = bookId;
        outState.putString("book_id", savedBookId);
        Log.i("AllWordList", "onSaveInstanceState: " + bookId + " " + this);
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            sign = savedInstanceState.getInt("sign");
            bookId = savedInstanceState.getString("book_id");
        }
        Log.i("AllWordList", "onViewStateRestored: " + bookId + " " + this);
    }

    /**
     * Makes sure a player exists and stops the current clip. Unless isPlaying is set, it then
     * returns. Otherwise it URL-encodes the word and streams a voice clip built from
     * pronunciationType, the word and lang. Example: "ice cream" is encoded as "ice+cream".
     */
    public final void playWord(String word, String lang) {
        if (mediaPlayer == null) {
            pronunciationType = Preferences.getInt(getContext(), "PRONUNCIATION_TYPE", 0);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
        }
        if (mediaPlayer.isPlaying())
            mediaPlayer.stop();
        if (!isPlaying)
            return;
        try {
            word = URLEncoder.encode(word, "utf-8");
            if (word.contains(" ")) {
                word = word.replace(" ", "+");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = "http://dict.youdao.com/dictvoice?type=" + pronunciationType + "&audio=" + word + "&le=" + lang;
        try {
            // reset returns a stopped or finished player to the idle state, which setDataSource
            // requires.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new PlayerPreparedListener(0));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The player and the button UI are touched only while a playlist is playing. The adapter's
     * highlight is cleared in every case.
     */
    public final void stopPlayList() {
        if (isPlaying) {
            playListActive = false;
            isPlaying = false;
            mediaPlayer.stop();
            playAlertText.setText(getResources().getString(R.string.play_list));
            Context ctx = requireContext();
            com.bumptech.glide.Glide.with(ctx).load(R.drawable.icon_play_wordlist).into(playIcon);
        }
        AllWordListAdapter adapter = wordAdapter;
        if (adapter != null) {
            adapter.selectedPosition = -1;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SharedPreferences prefs = getContext().getSharedPreferences("diandu", Context.MODE_PRIVATE);
        prefs.unregisterOnSharedPreferenceChangeListener(this);
        try {
            getActivity().unregisterReceiver(receiver);
        } catch (Exception ignored) {}
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.i("AllWordList", "onResume: ");
        Context ctx = getContext();
        String importantField = ArgsUtils.getBookId(ctx);
        // TextUtils.equals treats two nulls as equal. A change is therefore only a real difference
        // between the stored book id and the current one, which is adopted before the reload.
        if (!TextUtils.equals(importantField, bookId) && !TextUtils.equals(bookId, importantField)) {
            bookId = importantField;
            reloadWords();
        }
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.playList) {
            if (!playListActive) {
                // Without an adapter or any words, the click does nothing and playlist state is
                // left unchanged.
                if (wordAdapter == null || wordList == null || wordList.isEmpty())
                    return;
                playListActive = true;
                isPlaying = true;
                // Playback resumes at the last position. If a reload shrank the list from 50 to 20
                // words while playIndex was 30, playback restarts at 0.
                if (playIndex == -1 || playIndex >= wordList.size())
                    playIndex = 0;
                AllWordListAdapter adapter = wordAdapter;
                // Highlights the row being read before its audio is requested.
                adapter.selectedPosition = playIndex;
                adapter.notifyDataSetChanged();
                playState = 1;
                String word = ((WordListBean.DataEntity) wordList.get(playIndex)).getWord();
                playWord(word, "eng");
                autoPlaying = true;
                playAlertText.setText(getResources().getString(R.string.stop_list));
                Context ctx = requireContext();
                // The placeholder keeps the current icon visible while the new image loads.
                com.bumptech.glide.Glide.with(ctx).load(R.drawable.icon_playing_wordlist).placeholder(playIcon.getDrawable()).into(playIcon);
            } else {
                // A second click stops playback, restores the play label and clears the highlight.
                // playIndex is kept, so the next start resumes there.
                playListActive = false;
                isPlaying = false;
                mediaPlayer.stop();
                playAlertText.setText(getResources().getString(R.string.play_list));
                AllWordListAdapter adapter = wordAdapter;
                adapter.selectedPosition = -1;
                adapter.notifyDataSetChanged();
                Context ctx = requireContext();
                com.bumptech.glide.Glide.with(ctx).load(R.drawable.icon_play_wordlist).placeholder(playIcon.getDrawable()).into(playIcon);
            }
        }
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only WORD_ORDER triggers a reload. Other keys in the "diandu" file, the only file this
        // listener is registered on, are ignored.
        if (Objects.equals(key, "WORD_ORDER")) {
            reloadWords();
        }
    }
}
