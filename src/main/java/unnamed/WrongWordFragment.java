/*
 * Fragment that shows one book's word list with audio pronunciation. onCreate reads book_id from
 * the arguments, observes the book's database row through LiveData, starts a WordLoadTask thread
 * and creates a MediaPlayer; onResume observes again if the current book id changes.
 * playPronunciation builds a remote pronunciation address from the word and settings and prepares
 * it asynchronously, and stopPlayback and onDestroy stop and release the player. Handler messages
 * are processed by a MessageDispatcher bound to this fragment.
 */
package unnamed;

import android.media.MediaPlayer;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.regex.Pattern;

import learn.english.words.R;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.EnglishWordBook;
import learn.english.words.database.EnglishWordBookDao;

public class WrongWordFragment extends androidx.fragment.app.Fragment {

    public final ArrayList wordItems;
    public WrongWordAdapter adapter;
    public String bookId;
    public String bookName;
    public SwitchCompat showWordSwitch;
    public final ArrayList selectedItems;
    public final ArrayList checkedItems;
    public final ArrayList allItems;
    public boolean needsRefresh;
    /**
     * Matches strings made only of digits, including the empty string, since * allows zero
     * repeats.
     */
    public final Pattern digitsPattern;
    public final Handler handler;
    public EnglishWordBook wordBook;
    public EnglishWordBookDao wordBookDao;
    public boolean playing;
    public int selectedIndex;
    public int playingIndex;
    /**
     * Gates playPronunciation; stopPlayback clears it, stopping the player only if it was set.
     */
    public boolean audioEnabled;
    public char[] charBuffer;
    public RecyclerView unitList;
    public boolean loading;
    public TextView informText;
    public TextView totalText;
    public RelativeLayout wordListLayout;
    /**
     * Read from the PRONUNCIATION_TYPE preference, default 0, and sent as the type parameter of
     * the audio address.
     */
    public int pronunciationType;
    public MediaPlayer mediaPlayer;
    public boolean showWordState;
    /**
     * Kept so observeWordBook can detach the previous book's observers before it watches a new
     * one.
     */
    private LiveData wordBookLiveData;

    public WrongWordFragment() {
        this.wordItems = new ArrayList<>();
        this.selectedItems = new ArrayList<>();
        this.checkedItems = new ArrayList<>();
        this.allItems = new ArrayList<>();
        this.needsRefresh = false;
        this.digitsPattern = Pattern.compile("[0-9]*");
        this.playing = false;
        this.selectedIndex = 0;
        this.playingIndex = -1;
        this.audioEnabled = false;
        this.loading = false;
        this.showWordState = true;
        // A Handler built with only a callback uses the constructing thread's Looper, so messages
        // are handled on that thread.
        this.handler = new Handler(new MessageDispatcher(this, 24));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The book is observed again only when the current book id differs from the stored one and
        // getActivity() is non-null.
        String newBookId = ArgsUtils.getCurrentBookId(getContext());
        if (!TextUtils.equals(newBookId, bookId)
                && getActivity() != null
                && !TextUtils.equals(bookId, newBookId)) {
            // Stored before observing, because observeWordBook reads bookId.
            bookId = newBookId;
            observeWordBook();
        }
    }

    /**
     * Each call detaches the previous observer and attaches a new WordBookObserver for the current
     * bookId, with this fragment as the owner argument.
     */
    public final void observeWordBook() {
        // The DAO is fetched again from the database singleton on every call.
        wordBookDao = DataBaseSingleton.getInstance(getContext()).englishWordBookDao();

        if (wordBookLiveData != null) {
            // Without this removal, the old book's LiveData would keep delivering to this fragment
            // alongside the new one.
            wordBookLiveData.removeObservers(this);
        }
        wordBookLiveData = wordBookDao.getDataByNameWatch(bookId);
        wordBookLiveData.observe(
                this,
                new WordBookObserver(2, this)
        );
    }

    /**
     * Stops audio only if it was enabled, then resets the adapter's playingPosition to -1 and
     * rebinds all rows.
     */
    public final void stopPlayback() {
        if (audioEnabled) {
            audioEnabled = false;
            mediaPlayer.stop();
        }

        WrongWordAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.playingPosition = -1;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BaseBundle bundle = this.getArguments();
        // With no arguments or no book_id, nothing is loaded and no MediaPlayer is created here;
        // playPronunciation creates one on demand.
        if (bundle == null) return;

        bookId = bundle.getString("book_id");
        if (bookId == null) return;

        observeWordBook();

        Log.d("测试1", "onCreate: ");

        // Word loading runs on its own thread rather than the calling thread.
        Thread loadThread = new Thread(new WordLoadTask(this));
        loadThread.start();

        pronunciationType = Preferences.getInt(getContext(), "PRONUNCIATION_TYPE", 0);

        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnCompletionListener(new PlaybackCompletionListener(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with a fresh inflater from the fragment's context; attachToRoot is false
        // because the fragment manager attaches the view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_fragment_wrong_word, container, false);

        informText = view.findViewById(R.id.inform_text);
        totalText = view.findViewById(R.id.total);
        wordListLayout = view.findViewById(R.id.wordListLayout);

        unitList = view.findViewById(R.id.listUnit);
        RetrofitBuilder.configureList(unitList, 1);
        // Each view creation gets its own recycled view pool.
        unitList.setRecycledViewPool(new RecyclerView.RecycledViewPool());

        showWordSwitch = view.findViewById(R.id.show_word_switch);
        SwitchCompat showTransSwitch = view.findViewById(R.id.show_trans_switch);

        showTransSwitch.setOnCheckedChangeListener(new ChineseToggleListener(this));

        // showWordState lives on the fragment and outlasts view recreation, and it is restored
        // before the listener is attached so that setChecked does not fire it.
        showWordSwitch.setChecked(showWordState);
        showWordSwitch.setOnCheckedChangeListener(new WordListCheckListener(this));

        // When needsRefresh is set, message 2 is sent so the handler can act now that the views
        // exist.
        if (needsRefresh) {
            handler.sendEmptyMessage(2);
        }

        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Releasing frees the player's resources, and nulling the field lets playPronunciation
        // create a new one if it is called later.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Static, so it works on any fragment instance passed in. It recreates the player if the field
     * is null, stops any current playback, and streams audio only when audioEnabled is set. IO and
     * encoding errors are printed rather than thrown.
     */
    public static void playPronunciation(WrongWordFragment fragment, String wordText, String type) {
        if (fragment.mediaPlayer == null) {
            fragment.pronunciationType = Preferences.getInt(fragment.getContext(), "PRONUNCIATION_TYPE", 0);
            fragment.mediaPlayer = new MediaPlayer();
            fragment.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(fragment));
        }

        if (fragment.mediaPlayer.isPlaying()) {
            fragment.mediaPlayer.stop();
        }

        if (fragment.audioEnabled) {
            String encodedWord = wordText;

            try {
                // UTF-8 URL encoding; e.g. "ice cream" becomes "ice+cream". If encoding fails, the
                // raw text is used.
                encodedWord = URLEncoder.encode(wordText, "utf-8");
                if (encodedWord.contains(" ")) {
                    encodedWord = encodedWord.replace(" ", "+");
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // The query carries the pronunciation type, the encoded word, and the type argument as
            // le.
            String url = "http://dict.youdao.com/dictvoice?type=" + fragment.pronunciationType
                    + "&audio=" + encodedWord + "&le=" + type;

            try {
                // reset returns the player to idle so that a new data source can be set after
                // earlier playback.
                fragment.mediaPlayer.reset();
                fragment.mediaPlayer.setDataSource(url);
                // Preparation completes asynchronously and is reported to the prepared listener.
                fragment.mediaPlayer.prepareAsync();
                fragment.mediaPlayer.setOnPreparedListener(new PlayerPreparedListener(10));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
