/*
 * Shows one word book's words as five swipeable tabs: a word-table page followed by four list
 * pages, with the activity's sign extra choosing the tab shown first. Each list page gets its book
 * either from a LiveData query on the English word book table or, for sign 3, from the local word
 * book DAO on a worker thread, and filterWords narrows allWords into filteredWords before posting
 * message 2 to the page's handler. A play-list button walks filteredWords and streams each word's
 * pronunciation through one MediaPlayer per page. The playing and playListActive flags,
 * playingIndex and the adapter's playingPosition are changed together.
 */
package learn.english.words.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.regex.Pattern;

import learn.english.words.R;
import learn.english.words.bean.WordListBean;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.EnglishWordBook;
import learn.english.words.database.EnglishWordBookDao;
import learn.english.words.database.LocalWordBookDao;

import unnamed.ArgsUtils;
import unnamed.Preferences;
import unnamed.RetrofitBuilder;
import unnamed.WordTableFragment;

public class WordListActivity extends BaseActivity{
    /**
     * Tab labels in page order; index i must match fragments.get(i), since onCreate fills both
     * lists in the same order.
     */
    public final String[] titles = new String[5];
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public String bookId;
    public int sign;
    /**
     * Pages in tab order: the word table at 0, then list fragments with signs 0 to 3 at positions
     * 1 to 4.
     */
    public final ArrayList fragments = new ArrayList();
    public int pageIndex = 0;

    /**
     * The sign is used as the initial page index, so 0 opens the word table and 4 opens the list
     * fragment created with sign 3.
     */
    public static void start(Context context, String bookId, int sign) {
        Intent intent = new Intent(context, WordListActivity.class);
        intent.putExtra("book_id", bookId);
        intent.putExtra("sign", sign);
        context.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_list);

        // sign defaults to 0 when absent, which opens the first tab.
        bookId = getIntent().getStringExtra("book_id");
        sign = getIntent().getIntExtra("sign", 0);

        titles[0] = getResources().getString(R.string.plan_list);
        titles[1] = getResources().getString(R.string.total);
        titles[2] = getResources().getString(R.string.unfamiliar);
        titles[3] = getResources().getString(R.string.mastered);
        titles[4] = getString(R.string.stared);

        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.list_viewpager);
        for (String title : titles) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(title);
            tabLayout.addTab(tab);
        }

        String bookId = this.bookId;

        // Page 0 is the word table, which receives only the book id through its argument bundle.
        androidx.fragment.app.Fragment wordTableFragment = new WordTableFragment();
        Bundle bundle = new Bundle();
        bundle.putString("book_id", bookId);
        wordTableFragment.setArguments(bundle);
        fragments.add(wordTableFragment);

        // Each list fragment's sign selects its words: 3 reads the local word book DAO in
        // observeBook, 1 uses the book's hold-count ids in filterWords, and 0 and 2 use the book's
        // ignore list.
        fragments.add(WordListFragment.newInstance(0, this.bookId));
        fragments.add(WordListFragment.newInstance(1, this.bookId));
        fragments.add(WordListFragment.newInstance(2, this.bookId));
        fragments.add(WordListFragment.newInstance(3, this.bookId));
        viewPager.setAdapter(new WordListPagerAdapter(this, getSupportFragmentManager()));
        // A limit of 5 keeps all five pages alive, so list pages keep their loaded words and
        // player state when the user switches tabs.
        viewPager.setOffscreenPageLimit(5);
        // setupWithViewPager rebuilds the tab strip from the adapter's page titles; false means
        // the tabs are not re-synced on later adapter changes.
        tabLayout.setupWithViewPager(viewPager, false);

        // This runs after the adapter is set so that the requested page exists; ViewPager clamps
        // an out-of-range sign to the first or last page.
        viewPager.setCurrentItem(sign);
    }

    /**
     * One filtered word list with its play-list control; the sign fixes which words appear, and
     * the fragment owns its MediaPlayer from onCreateView until onDestroy.
     */
    public static class WordListFragment extends androidx.fragment.app.Fragment implements View.OnClickListener {
        public LinearLayout playListLayout,wordListLayout;
        public MediaPlayer mediaPlayer;
        public TextView totalText;
        public TextView playAlertText;
        public ImageView playIcon;
        public WordListAdapter adapter;
        public RecyclerView recyclerView;
        public String ignoreList;
        /**
         * playingIndex is the position in filteredWords being played, and is -1 before any play;
         * pronunciationType goes straight into the voice URL's type parameter.
         */
        public int sign,playingIndex = -1,pronunciationType;
        /**
         * Matches whole strings of ASCII digits only, so non-numeric hold-count entries are
         * skipped before Integer.parseInt.
         */
        public final Pattern digitPattern = Pattern.compile("[0-9]+");
        /**
         * playing gates playWord, playListActive tracks the button state, and pendingFilter makes
         * onCreateView send message 2 once the views exist.
         */
        public boolean playing = false,playListActive = false,pendingFilter;
        public String bookName;
        public EnglishWordBook englishWordBook;
        public EnglishWordBookDao englishWordBookDao;
        private LiveData wordBookLiveData;
        public LocalWordBookDao localWordBookDao;
        public TextView informText, loadingTipsText;
        public ProgressBar loadingProgress;
        public boolean isLoaded;
        /**
         * Rebuilt by filterWords from allWords; the play-list walks it by playingIndex.
         */
        public ArrayList<WordListBean.DataEntity> filteredWords = new ArrayList<>();
        /**
         * The handler is bound to the looper of the thread that constructs the fragment;
         * filterWords and onCreateView send message 2 to it.
         */
        public final Handler handler = new Handler(new WordListHandler(this));

        /**
         * The book's full word list; filterWords only reads it, so an empty list gives an empty
         * result.
         */
        public final ArrayList<WordListBean.DataEntity> allWords = new ArrayList<>();

        /**
         * Sign and book id are stored as fragment arguments so they survive the system recreating
         * the fragment.
         */
        public static WordListFragment newInstance(int sign, String bookId) {
            WordListFragment fragment = new WordListFragment();
            Bundle args = new Bundle();
            args.putInt("sign", sign);
            args.putString("book_id", bookId);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                sign = getArguments().getInt("sign");

                // The book id argument is kept as bookName and compared with ArgsUtils.getBookName
                // in onResume; with no id nothing is observed and pronunciationType stays 0.
                bookName = getArguments().getString("book_id");
                if (bookName == null)return;

                observeBook();
                pronunciationType = Preferences.getInt(getContext(), "PRONUNCIATION_TYPE", 0);
            }
        }

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_fragmentwordlist, container, false);

            recyclerView = view.findViewById(R.id.listUnit);
            RetrofitBuilder.setupLinearLayoutManager(recyclerView, 1);
            recyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());

            wordListLayout = view.findViewById(R.id.wordListLayout);
            playAlertText = view.findViewById(R.id.play_alert);
            playIcon = view.findViewById(R.id.play_icon);
            informText = view.findViewById(R.id.inform_text);
            totalText = view.findViewById(R.id.total);
            playListLayout = view.findViewById(R.id.playList);
            playListLayout.setOnClickListener(this);

            loadingProgress = view.findViewById(R.id.loading_progress);
            loadingTipsText = view.findViewById(R.id.loading_tips);

            // There is one player per fragment, released in onDestroy; playWord creates a new one
            // if the field is null.
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(new WordPlaybackCompletionListener(this));

            // When pendingFilter was set before the view existed, message 2 is sent again now that
            // the views are bound.
            if(pendingFilter)handler.sendEmptyMessage(2);
            return view;
        }

        /**
         * Sign 3 reads the local word book DAO and loads words on a worker thread. Other signs
         * watch the book row by name, and any earlier LiveData has its observers removed first, so
         * a book change in onResume does not leave two observers firing.
         */
        public final void observeBook(){
            if (sign == 3){
                localWordBookDao = DataBaseSingleton.getInstance(getContext()).localWordBookDao();
                loadWordsInBackground();
            } else {
                englishWordBookDao = DataBaseSingleton.getInstance(getContext()).englishWordBookDao();
                if (wordBookLiveData != null) {
                    wordBookLiveData.removeObservers(this);
                }
                wordBookLiveData = englishWordBookDao.getDataByNameWatch(bookName);
                wordBookLiveData.observe(this, new WordBookObserver(this));
            }
        }

        public final void loadWordsInBackground(){
            new Thread(new WordListLoader(this)).start();
        }

        /**
         * Any current playback is stopped first, and the call ends there when playing is false, so
         * it also works as a stop. The word is URL-encoded as UTF-8, or left raw if encoding
         * fails, and is placed in the audio parameter.
         */
        public final void playWord(String word){
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            if(mediaPlayer.isPlaying()){
                mediaPlayer.stop();
            }
            if(!playing)return;

            try {
                word = URLEncoder.encode(word, "utf-8");
                if (word.contains(" ")) {
                    word = word.replace(" ", "+");
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            String url = "http://dict.youdao.com/dictvoice?type="+pronunciationType+"&audio="+word+"&le=eng";
            try {
                // reset returns the player to its idle state, which setDataSource needs before it
                // takes a new URL; prepareAsync loads the stream without blocking the calling
                // thread.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(url);
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(new AutoPlayOnPreparedListener());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * Ends a running play-list and restores the play label and icon. The highlighted row is
         * cleared even when nothing was playing, and a null adapter is skipped.
         */
        public final void stopPlayback(){
            if(playing){
                playListActive = false;
                playing = false;
                mediaPlayer.stop();
                playAlertText.setText(getResources().getString(R.string.play_list));
                Context context = requireContext();
                com.bumptech.glide.Glide.with(context).load(R.drawable.icon_play_wordlist).into(playIcon);
            }
            if(adapter!=null){
                adapter.playingPosition = -1;
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public final void onClick(View v) {
            if(v.getId() != R.id.playList)return;

            // Starting needs a non-empty filteredWords and an adapter. The index resumes where it
            // was unless it is unset or past the end: index 7 after the list shrank to 4 words
            // restarts at 0.
            if(!playListActive){
                if(filteredWords.isEmpty())return;
                playListActive = true;
                playing = true;
                if(playingIndex == -1 || playingIndex >= filteredWords.size()){
                    playingIndex = 0;
                }
                adapter.playingPosition = playingIndex;
                adapter.notifyDataSetChanged();
                playWord(((WordListBean.DataEntity) filteredWords.get(playingIndex)).getWord());
                playAlertText.setText(getResources().getString(R.string.stop_list));

                Context context = requireContext();
                // The current drawable is the placeholder, so the icon does not go blank while
                // Glide loads the new image.
                com.bumptech.glide.Glide.with(context).load(R.drawable.icon_playing_wordlist)
                        .placeholder(playIcon.getDrawable()).into(playIcon);
            } else {
                // Same steps as stopPlayback, but this branch always stops the player and updates
                // the adapter.
                playListActive = false;
                playing = false;
                mediaPlayer.stop();
                playAlertText.setText(getResources().getString(R.string.play_list));
                adapter.playingPosition = -1;
                adapter.notifyDataSetChanged();

                Context context = requireContext();
                com.bumptech.glide.Glide.with(context).load(R.drawable.icon_play_wordlist)
                        .placeholder(playIcon.getDrawable()).into(playIcon);
            }
        }

        // sign 1 keeps the words whose ids are listed in the book's hold count, otherwise the words of its ignore list
        public static void filterWords(WordListFragment fragment) {
            // Returns without any message when no book has been loaded yet. Every other path,
            // including an empty hold count or a null ignore list, clears filteredWords and then
            // sends message 2.
            ArrayList<WordListBean.DataEntity> allWords = fragment.allWords;

            if (fragment.englishWordBook == null)return;

            fragment.filteredWords.clear();

            if (fragment.sign == 1){
                if (fragment.englishWordBook.getWordHoldCount() == null || fragment.englishWordBook.getWordHoldCount().equals("")) {
                    fragment.handler.sendEmptyMessage(2);
                    return;
                }
                String[] split = fragment.englishWordBook.getWordHoldCount().split("/");

                // Output follows the order of ids in the hold count, not the order of allWords:
                // for "12/x/7" it adds the word with id 12, skips "x", then adds id 7. A repeated
                // id adds the word twice.
                for (int i = 0; i < split.length; i++) {
                    for (int j = 0; j < allWords.size(); j++) {
                        if (split[i] != null && fragment.digitPattern.matcher(split[i]).matches() && ((WordListBean.DataEntity) allWords.get(j)).getId() == Integer.parseInt(split[i])) {
                            fragment.filteredWords.add(allWords.get(j));
                            break;
                        }
                    }
                }
            } else {
                fragment.ignoreList = fragment.englishWordBook.getIgnoreList();
                if (fragment.ignoreList == null){
                    fragment.handler.sendEmptyMessage(2);
                    return;
                }
                String[] split = fragment.ignoreList.split("/");
                if (split.length > 0) {
                    // Matches by exact word text; each listed word adds at most its first match in
                    // allWords.
                    for (String word : split) {
                        for (int i = 0; i < allWords.size(); i++) {
                            if (((WordListBean.DataEntity) allWords.get(i)).getWord().equals(word)) {
                                fragment.filteredWords.add(allWords.get(i));
                                break;
                            }
                        }
                    }
                }
            }

            fragment.handler.sendEmptyMessage(2);
        }

        @Override
        public final void onResume() {
            super.onResume();
            // The current book is read again on each resume; when it differs from the one shown,
            // observation switches to the new book.
            String bookName = ArgsUtils.getBookName(getContext());
            if(!TextUtils.equals(bookName,this.bookName) && getActivity()!=null){
                if(!TextUtils.equals(this.bookName,bookName)){
                    this.bookName = bookName;
                    observeBook();
                }
            }

            // Non-null once observeBook has taken the sign 3 path, so local lists are refiltered
            // on a worker thread at every resume.
            if(localWordBookDao!=null){
                new Thread(new WordListFilterTask(this)).start();
            }
        }

        @Override
        public final void onDestroy() {
            super.onDestroy();
            // Clearing the field after release makes a later playWord build a fresh player instead
            // of using the released one.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }
}
