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
extends androidx.fragment.app.b {
    public final ArrayList items = new ArrayList();
    public EnglishWordBook book;
    public String bookId;
    public EnglishWordBookDao bookDao;
    public RecyclerView contentRecycler;
    public HorizontalScrollView contentScroll;
    public List dateList = new ArrayList();
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd");
    public final Handler handler = new Handler(new HandlerCallback(this, 17));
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
    public final void G() {
        this.H = true;
        String string2 = ArgsUtils.getBookId(this.f());
        // Reloads only when the book id differs from the one last loaded and d() is non-null,
        // because d() is passed to the observer in loadBookData.
        if (!TextUtils.equals(string2, this.bookId)) {
            if (this.d() != null && !TextUtils.equals(this.bookId, string2)) {
                this.bookId = string2;
                this.loadBookData();
            }
        }
    }

    public final void loadBookData() {
        this.bookDao = DataBaseSingleton.getInstance(this.f()).englishWordBookDao();
        // Each call registers a new WordBookObserver for the current bookId.
        this.bookDao.getDataByNameWatch(this.bookId).d(this.d(), new WordBookObserver(1, this));
    }

    @Override
    public final void w(Bundle bundle) {
        super.w(bundle);
        BaseBundle baseBundle = this.k;
        if (baseBundle != null) {
            // bookId stays null when the arguments have no "book_id" key.
            this.bookId = baseBundle.getString("book_id");
            this.bookDao = DataBaseSingleton.getInstance(this.f()).englishWordBookDao();
            this.loadBookData();
            // Mode 0 gives 12 entries, matching the default maxVisibleDays; modes 1 and 2 drop
            // leading zeros, giving 10 and 9. Any other mode leaves reviewIntervals null.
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
    public final View x(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_table, group, false);
        // The list loads on a background thread, and only when w() found arguments and set
        // bookDao.
        if (this.bookDao != null) {
            new Thread(new ListLoader(this, 19)).start();
        }
        this.contentRecycler = new RecyclerView(this.f());
        // Orientation 1 is vertical.
        LinearLayoutManager manager = new LinearLayoutManager(1);
        manager.l1(0);
        this.contentRecycler.setLayoutManager(manager);
        TableAdapter adapter = new TableAdapter(this, 0);
        this.contentRecycler.setAdapter(adapter);
        new LinearLayout(this.f()).setOrientation(0);
        this.toolbarScroll = (HorizontalScrollView)view.findViewById(R.id.toolbar_scrollview);
        // The recycler is wrapped in one layout because a HorizontalScrollView holds a single
        // direct child.
        ViewGroup container = new RelativeLayout(this.f());
        container.addView(this.contentRecycler);
        this.toolbarScroll.addView(container);
        int sdk = Build.VERSION.SDK_INT;
        // setOnScrollChangeListener on View needs API 23; below that neither scroll view gets a
        // ScrollSyncListener.
        if (sdk >= 23) {
            this.toolbarScroll.setOnScrollChangeListener(new ScrollSyncListener(this, 0));
        }
        PlanUtils.configureLayout(this.toolbarRecycler = (RecyclerView)view.findViewById(R.id.verticalToolbar), 1);
        this.toolbarRecycler.h(new ToolbarItemCallback());
        RecyclerView toolbar = this.toolbarRecycler;
        ToolbarListener listener = new ToolbarListener();
        toolbar.s.add(listener);
        HorizontalScrollView scroll = this.contentScroll = (HorizontalScrollView)view.findViewById(R.id.content_scrollview);
        if (sdk >= 23) {
            scroll.setOnScrollChangeListener(new ScrollSyncListener(this, 1));
        }
        this.loadingProgress = (ProgressBar)view.findViewById(R.id.loading_progress);
        this.wordList = (RecyclerView)view.findViewById(R.id.list1);
        LinearLayoutManager listManager = new LinearLayoutManager(1);
        this.wordList.setLayoutManager(listManager);
        this.wordList.h(new WordListCallback(this, 1));
        ((ImageView)view.findViewById(R.id.instruction)).setOnClickListener(new ViewClickListener(this, 20));
        this.topLayout = (LinearLayout)view.findViewById(R.id.top_layout);
        return view;
    }
}
