/*
 * Shows a list of word books on the activity_selectwords layout. The function extra chooses the
 * title, the English word-book DAO is fetched, and a LoadBookTask then does the loading work on a
 * new thread.
 */
package learn.english.words.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import learn.english.words.R;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.EnglishWordBookDao;

import unnamed.LoadBookTask;
import unnamed.RetrofitBuilder;
import unnamed.VocabularyAdapter;

public class VocabularyActivity extends BaseActivity {

    public RecyclerView vocabularyList;

    public VocabularyAdapter vocabularyAdapter;

    public EnglishWordBookDao englishDao;

    public List words = new ArrayList<>();

    public final ArrayList unusedItems = new ArrayList();

    public int function;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectwords);
        // A missing extra gives 0; only 1 selects the life-words title, and every other value
        // shows the all-word-books title.
        function = getIntent().getIntExtra("function", 0);
        vocabularyList = findViewById(R.id.vocabularyList);
        RetrofitBuilder.setLayoutManager(vocabularyList, 1);
        TextView title = findViewById(R.id.title);
        if (function == 1) {
            title.setText(getString(R.string.life_words));
        } else {
            title.setText(getString(R.string.all_word_books));

        }
        englishDao = DataBaseSingleton.getInstance(VocabularyActivity.this).englishWordBookDao();
        // englishDao is set before start(), so the task's thread sees it.
        new Thread(new LoadBookTask(this)).start();
    }
}
