/*
 * Sets up the word-book selection screen. It reuses the guide title with its step prefix removed,
 * gets both word-book DAOs, and hands the rest of the work to a SelectWordsHolder running on a new
 * thread. The list fields are public so other code can fill them; only flags gets a value here.
 */
package learn.english.words.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import learn.english.words.R;
import learn.english.words.bean.BookListBean;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.EnglishWordBookDao;
import learn.english.words.database.LocalWordBookDao;

import unnamed.BookListAdapter;
import unnamed.RetrofitBuilder;
import unnamed.SelectWordsHolder;

public class SelectWordsActivity extends BaseActivity {


    public RecyclerView wordList;

    public BookListAdapter wordAdapter;

    public EnglishWordBookDao englishDao;

    public List books = new ArrayList<>();
    public LocalWordBookDao localDao;


    public List unusedItems;

    public List unusedList;

    public BookListBean.DataEntity selected;

    public final ArrayList ids = new ArrayList();

    public final ArrayList flags = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectwords);
        // flags holds exactly one entry, 1, before the worker thread starts.
        flags.add(1);
        wordList = findViewById(R.id.vocabularyList);
        RetrofitBuilder.setLayoutManager(wordList, 1);
        TextView title = findViewById(R.id.title);
        title.setText(getResources().getString(R.string.guide_two).replace("3.", ""));
        localDao = DataBaseSingleton.getInstance(SelectWordsActivity.this).localWordBookDao();
        englishDao = DataBaseSingleton.getInstance(SelectWordsActivity.this).englishWordBookDao();
        // Both DAOs are assigned before start(), so the new thread sees them.
        new Thread(new SelectWordsHolder(this)).start();
    }
}
