/*
 * Sets up the word-book settings screen with two lists: inLearningBooksRv shows adapter, and
 * allBooksRv shows bookSelector when isGooglePlay holds. When it does not, the all-books list and
 * its title are hidden and an add-new-book entry is shown instead. onCreate reads the current book
 * name and starts LoadWordBooksTask on a new thread, passing the fragment so the task fills the
 * shared public fields that both BookAdapter instances read. onCreateView binds the views
 * afterwards, so the lists can exist before the loaded data does.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import learn.english.words.R;
import learn.english.words.bean.BookListBean;
import learn.english.words.database.EnglishWordBookDao;
import learn.english.words.database.LocalWordBookDao;

/**
 * 单词计划设置-单词书
 */
public class BookListFragment extends androidx.fragment.app.Fragment {
    // 列表适配器
    public final BookAdapter adapter = new BookAdapter(this, 7);
    public final ArrayList learningBooks = new ArrayList<>();
    // 数据库操作对象
    public EnglishWordBookDao englishWordBookDao;
    public LocalWordBookDao localWordBookDao;
    // 正在学习的单词书
    public RecyclerView inLearningBooksRv;
    // 全部单词书
    public RecyclerView allBooksRv;
    /**
     * Book name read through ArgsUtils in onCreate; empty until then.
     */
    public String currentTitle = "";
    public int selectedPosition = -1;
    public boolean isGooglePlay = true;

    public ResultDismissListener resultDismissListener;

    // 全部单词书: my library and the online books under their category headers (pendingBooks)
    public final BookAdapter bookSelector = new BookAdapter(this, 8);
    public List loadedBooks;

    public List allBooks = new ArrayList<>();
    public final ArrayList pendingBooks = new ArrayList<>();
    public BookListBean.DataEntity selectedBook;
    // 我的词库 entry and the local books it counts (set by LoadWordBooksTask)
    public BookListBean.DataEntity myBook;
    public List localWordBooks;
    public View addNewBookView;
    public final ArrayList sectionTypes = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentTitle = ArgsUtils.getBookName(getContext());

        if (getActivity() != null) {
            boolean flag = BuildFlags.flag;
            isGooglePlay = TextUtils.equals("googleplay", "googleplay");
        }
        // Added before the loader thread starts, so the task finds this entry already present in
        // the list.
        sectionTypes.add(1);
        // The fragment is handed to the task, which runs off the main thread and writes the public
        // fields directly.
        new Thread(new LoadWordBooksTask(this)).start();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.wordplansetting_book_list, container, false);

        inLearningBooksRv = root.findViewById(R.id.in_learning_books_rv);
        allBooksRv = root.findViewById(R.id.all_books_rv);
        addNewBookView = root.findViewById(R.id.add_new_book);

        // When isGooglePlay is false, the add-new-book view becomes the entry point and its clicks
        // go to DispatchingClickListener with code 23.
        if (!isGooglePlay) {
            TextView allBooksTv = root.findViewById(R.id.all_books);
            allBooksTv.setVisibility(View.GONE);
            allBooksRv.setVisibility(View.GONE);

            addNewBookView.setVisibility(View.VISIBLE);
            addNewBookView.setOnClickListener(new DispatchingClickListener(this,23));
        } else {
            // Only this branch gives allBooksRv a layout manager and adapter; the hidden list gets
            // neither.
            RetrofitBuilder.setLayoutManager(allBooksRv, 1);
            allBooksRv.setAdapter(bookSelector);
        }
        // The in-learning list is configured in both branches, with the same layout-manager call
        // and 16-unit spacing passed for three sides.
        inLearningBooksRv.setAdapter(adapter);
        RetrofitBuilder.setLayoutManager(inLearningBooksRv, 1);
        inLearningBooksRv.addItemDecoration(new ItemSpacingDecoration(16, 16, 16, getContext()));

        return root;
    }
}
