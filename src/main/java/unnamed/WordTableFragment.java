/*
 * Fragment that shows a table for one word book. onCreate reads the book id from the arguments,
 * picks the review interval table by mode and starts observing the book in the database.
 * onCreateView builds the scroll views and lists and, when a DAO is present, starts a background
 * load. onResume reloads when the current book id differs from the one last loaded. Book updates
 * arrive through a LiveData observer, and a Handler wrapping a MessageDispatcher serves messages
 * for this fragment.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import learn.english.words.R;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.EnglishWordBook;
import learn.english.words.database.EnglishWordBookDao;

public class WordTableFragment
extends androidx.fragment.app.Fragment {
    public final ArrayList items = new ArrayList();
    public EnglishWordBook book;
    public String bookId;
    public EnglishWordBookDao bookDao;
    private LiveData bookLiveData;
    public RecyclerView contentRecycler;
    public HorizontalScrollView contentScroll;
    public List dateList = new ArrayList();
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd");
    /**
     * Handler(Callback) binds to the Looper of the thread that constructs the fragment.
     */
    public final Handler handler = new Handler(new MessageDispatcher(this, 17));
    public ProgressBar loadingProgress;
    public int maxVisibleDays = 12;
    public int pageSize;
    public int[] reviewIntervals;
    public int reviewMode;
    public RecyclerView toolbarRecycler;
    public HorizontalScrollView toolbarScroll;
    public LinearLayout topLayout;
    public RecyclerView wordList;

    @Override
    public final void onResume() {
        super.onResume();
        // ArgsUtils supplies the current book id from the context, which is compared with the id
        // loaded earlier.
        String string2 = ArgsUtils.getBookId(this.getContext());
        // Reloads only when the book id differs from the one last loaded and getActivity() is non-null.
        if (!TextUtils.equals(string2, this.bookId)) {
            if (this.getActivity() != null && !TextUtils.equals(this.bookId, string2)) {
                this.bookId = string2;
                this.loadBookData();
            }
        }
    }

    public final void loadBookData() {
        this.bookDao = DataBaseSingleton.getInstance(this.getContext()).englishWordBookDao();
        // Old observers are removed first so that after a book switch the previous book's LiveData
        // no longer delivers to this fragment.
        if (this.bookLiveData != null) {
            this.bookLiveData.removeObservers(this);
        }
        this.bookLiveData = this.bookDao.getDataByNameWatch(this.bookId);
        this.bookLiveData.observe(this, new WordBookObserver(1, this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBundle baseBundle = this.getArguments();
        if (baseBundle != null) {
            this.bookId = baseBundle.getString("book_id");
            // Setting bookDao here tells onCreateView that arguments were present.
            this.bookDao = DataBaseSingleton.getInstance(this.getContext()).englishWordBookDao();
            this.loadBookData();
            // Every table ends with the same steps 1, 2, 4, 7, 15, 30, 90, 180; mode 0 prepends
            // four zeros, mode 1 two and mode 2 one, while a mode outside 0 to 2 leaves
            // reviewIntervals unset.
            int mode = this.reviewMode;
            if (mode == 0) {
                int[] nArray = new int[]{0, 0, 0, 0, 1, 2, 4, 7, 15, 30, 90, 180};
                this.reviewIntervals = nArray;
            } else if (mode == 1) {
                int[] nArray = new int[]{0, 0, 1, 2, 4, 7, 15, 30, 90, 180};
                this.reviewIntervals = nArray;
            } else if (mode == 2) {
                int[] nArray = new int[]{0, 1, 2, 4, 7, 15, 30, 90, 180};
                this.reviewIntervals = nArray;
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_table, group, false);
        // The list loads on a background thread, and only when onCreate() found arguments and set
        // bookDao.
        if (this.bookDao != null) {
            new Thread(new TaskRunnable3(this, 19)).start();
        }
        this.contentRecycler = new RecyclerView(this.getContext());
        // The manager is built vertical and then switched to HORIZONTAL before it is attached, so
        // contentRecycler scrolls sideways.
        LinearLayoutManager manager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.contentRecycler.setLayoutManager(manager);
        WordTableAdapter adapter = new WordTableAdapter(this, 0);
        this.contentRecycler.setAdapter(adapter);
        new LinearLayout(this.getContext()).setOrientation(LinearLayout.HORIZONTAL);
        this.toolbarScroll = (HorizontalScrollView)view.findViewById(R.id.toolbar_scrollview);
        // A HorizontalScrollView takes only one direct child, so the RelativeLayout is that child
        // and the recycler sits inside it.
        ViewGroup container = new RelativeLayout(this.getContext());
        container.addView(this.contentRecycler);
        this.toolbarScroll.addView(container);
        int sdk = Build.VERSION.SDK_INT;
        // View.setOnScrollChangeListener exists only from API 23, so on older devices neither
        // scroll view gets a ScrollSyncListener; the two listeners are built with codes 0 and 1.
        if (sdk >= 23) {
            this.toolbarScroll.setOnScrollChangeListener(new ScrollSyncListener(this, 0));
        }
        // toolbarRecycler is assigned inside the call, so it is already set when the scroll and
        // touch listeners below are added.
        PlanUtils.configureLayout(this.toolbarRecycler = (RecyclerView)view.findViewById(R.id.verticalToolbar), 1);
        this.toolbarRecycler.addOnScrollListener(new ToolbarItemCallback());
        RecyclerView toolbar = this.toolbarRecycler;
        ToolbarListener listener = new ToolbarListener();
        toolbar.addOnItemTouchListener(listener);
        HorizontalScrollView scroll = this.contentScroll = (HorizontalScrollView)view.findViewById(R.id.content_scrollview);
        if (sdk >= 23) {
            scroll.setOnScrollChangeListener(new ScrollSyncListener(this, 1));
        }
        this.loadingProgress = (ProgressBar)view.findViewById(R.id.loading_progress);
        this.wordList = (RecyclerView)view.findViewById(R.id.list1);
        LinearLayoutManager listManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false);
        this.wordList.setLayoutManager(listManager);
        this.wordList.addOnScrollListener(new WordListCallback(this, 1));
        ((ImageView)view.findViewById(R.id.instruction)).setOnClickListener(new DispatchingClickListener(this, 20));
        this.topLayout = (LinearLayout)view.findViewById(R.id.top_layout);
        return view;
    }
}
