/*
 * Displays the words saved in the local word book as a list and lets the user reorder them. Word
 * records are loaded by a background task that starts on every create and every start, and that
 * task can use the DAO obtained in onCreate. The four static ordering methods share one pattern.
 * Each reorders reviewWords and newWords separately and joins them into allWords with review words
 * first. It then rebuilds displayItems as id, word and translation rows and tells the adapter to
 * redraw. allWords is cleared rather than replaced, so it must already hold a list before any
 * ordering method runs.
 */
package learn.english.words.activity;

import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import learn.english.words.R;
import learn.english.words.bean.WordListBean;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.LocalWordBook;
import learn.english.words.database.LocalWordBookDao;

import unnamed.LoadWordsTask;
import unnamed.MultiTypeAdapter;
import unnamed.OrderMenuClickListener;
import unnamed.Preferences;
import unnamed.RetrofitBuilder;
import unnamed.SortComparator;

public class MyLibraryActivity extends BaseActivity {
    public static final int DEFAULT_ORDER = 0;
    public RecyclerView libraryList;
    public LocalWordBookDao localWordBookDao;
    /**
     * Rows bound to the list. Every ordering method clears this and rebuilds it from allWords, so
     * its order always mirrors allWords.
     */
    public final ArrayList<WordListBean.DataEntity> displayItems = new ArrayList<>();
    /**
     * Kept apart from newWords so that each ordering applies within one group. Review words
     * therefore stay ahead of new words in the combined list.
     */
    public final ArrayList<LocalWordBook> reviewWords = new ArrayList<>();
    public final ArrayList<LocalWordBook> newWords = new ArrayList<>();
    public MultiTypeAdapter libraryAdapter;
    public TextView informText;
    public TextView totalText;
    public TextView orderText;
    public PopupWindow sortPopupWindow;
    public int defaultSortMode = 3;
    public String languageCode;
    public LinearLayout sortOrderLayout;
    public List<LocalWordBook> allWords;
    public int pronunciationType;
    public MediaPlayer mediaPlayer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mylibrary);
        // Stored pronunciation preference, or 0 when nothing has been saved yet.
        pronunciationType = Preferences.getInt(MyLibraryActivity.this, "PRONUNCIATION_TYPE", 0);
        // Lowercase ISO language code of the configured locale, such as en.
        languageCode = getResources().getConfiguration().locale.getLanguage();

        Resources res = getResources();
        TextView title = this.findViewById(R.id.title);
        title.setText(res.getString(R.string.my_book));

        libraryList = this.findViewById(R.id.my_library);
        RetrofitBuilder.setupRecyclerView(libraryList, 1);
        informText = this.findViewById(R.id.inform);
        totalText = this.findViewById(R.id.total);
        orderText = this.findViewById(R.id.order_text);
        sortOrderLayout = this.findViewById(R.id.sortOrder);
        sortOrderLayout.setOnClickListener(new OrderMenuClickListener(MyLibraryActivity.this, 0));
        // The DAO is assigned before the load thread starts, so it is already set when that task
        // begins.
        localWordBookDao = DataBaseSingleton.getInstance(MyLibraryActivity.this).localWordBookDao();
        new Thread(new LoadWordsTask(this)).start();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Android calls onStart right after onCreate, so a fresh launch starts this load twice.
        // Each later return to the foreground reloads once.
        new Thread(new LoadWordsTask(this)).start();
    }

    // Case-insensitive comparison of two words, character by character from the given index
    public static int compareWords(int index, String first, String second) {
        // The ends of the words are checked before any characters are compared. A word that runs
        // out first sorts earlier, and two words that end together are equal. Example:
        // compareWords(0, "Cat", "car") matches c and a after lowercasing, then at index 2 't' >
        // 'r' gives 1. compareWords(0, "ab", "abc") reaches index 2, where only the second word
        // still has a character, so it gives -1. Recursion depth equals the length of the shared
        // prefix.
        if (first.length() <= index) {
            if (second.length() > index) {
                return -1;
            } else {
                return 0;
            }
        } else if (second.length() <= index) {
            return 1;
        } else if (first.toLowerCase().charAt(index) < second.toLowerCase().charAt(index)) {
            return -1;
        } else if (first.toLowerCase().charAt(index) > second.toLowerCase().charAt(index)) {
            return 1;
        } else {
            return compareWords(index + 1, first, second);
        }
    }

    public static void sortAscending(MyLibraryActivity activity) {
        // Each group is sorted with its own comparator mode before the groups are joined, so a
        // sort never mixes review and new words.
        Collections.sort(activity.reviewWords, new SortComparator(activity, 7));
        Collections.sort(activity.newWords, new SortComparator(activity, 8));
        // allWords and displayItems are emptied and refilled in place rather than reassigned, so
        // anything holding these same list objects sees the new order.
        activity.allWords.clear();
        activity.allWords.addAll(activity.reviewWords);
        activity.allWords.addAll(activity.newWords);
        activity.displayItems.clear();
        for (int i = 0; i < activity.allWords.size(); i++) {
            activity.displayItems.add(new WordListBean.DataEntity(
                    activity.allWords.get(i).getId(),
                    activity.allWords.get(i).getWord(),
                    activity.allWords.get(i).getTran()
            ));
        }
        // Makes the RecyclerView redraw, so it must run on the main thread. Unlike sortByOrder,
        // this line assumes the adapter already exists.
        activity.libraryAdapter.notifyDataSetChanged();
    }

    public static void sortDescending(MyLibraryActivity activity) {
        Collections.sort(activity.reviewWords, new SortComparator(5));
        Collections.sort(activity.newWords, new SortComparator(6));
        activity.allWords.clear();
        activity.allWords.addAll(activity.reviewWords);
        activity.allWords.addAll(activity.newWords);
        activity.displayItems.clear();
        for (int i = 0; i < activity.allWords.size(); i++) {
            activity.displayItems.add(new WordListBean.DataEntity(
                    activity.allWords.get(i).getId(),
                    activity.allWords.get(i).getWord(),
                    activity.allWords.get(i).getTran()
            ));
        }
        activity.libraryAdapter.notifyDataSetChanged();
    }

    public static void sortByOrder(MyLibraryActivity activity) {
        Collections.sort(activity.reviewWords, new SortComparator(9));
        Collections.sort(activity.newWords, new SortComparator(10));
        activity.allWords.clear();
        activity.allWords.addAll(activity.reviewWords);
        activity.allWords.addAll(activity.newWords);
        activity.displayItems.clear();
        for (int i = 0; i < activity.allWords.size(); i++) {
            activity.displayItems.add(new WordListBean.DataEntity(
                    activity.allWords.get(i).getId(),
                    activity.allWords.get(i).getWord(),
                    activity.allWords.get(i).getTran()
            ));
        }
        // sortByOrder is the only ordering method that tolerates a missing adapter, so it can run
        // before the adapter has been created.
        if (activity.libraryAdapter != null) {
            activity.libraryAdapter.notifyDataSetChanged();
        }
    }

    public static void shuffleWords(MyLibraryActivity activity) {
        // Each group is shuffled separately, so every review word stays ahead of every new word
        // even in random order.
        Collections.shuffle(activity.reviewWords);
        Collections.shuffle(activity.newWords);
        activity.allWords.clear();
        activity.allWords.addAll(activity.reviewWords);
        activity.allWords.addAll(activity.newWords);
        activity.displayItems.clear();
        for (int i = 0; i < activity.allWords.size(); i++) {
            activity.displayItems.add(new WordListBean.DataEntity(
                    activity.allWords.get(i).getId(),
                    activity.allWords.get(i).getWord(),
                    activity.allWords.get(i).getTran()
            ));
        }
        activity.libraryAdapter.notifyDataSetChanged();
    }
}
