/*
 * Opens a practice screen for one word book. It reads the book id from the launching intent, then
 * starts TaskRunnable3 with mode 0 on a new thread and passes this activity to it.
 */
package learn.english.words.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import learn.english.words.R;
import learn.english.words.database.EnglishWordBook;
import learn.english.words.database.EnglishWordBookDao;

import unnamed.TaskRunnable3;

public class PracticeActivity extends BaseActivity {
    public static final int DEFAULT_POSITION = 0;
    public String bookId;
    public EnglishWordBookDao englishWordBookDao;
    public EnglishWordBook currentBook;
    public TextView titleText;
    public final ArrayList words = new ArrayList<>();
    public RecyclerView wordList;
    /**
     * Starts at position 0.
     */
    public int currentIndex = DEFAULT_POSITION;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_practice);

        Intent intent = getIntent();
        // Null when the intent carries no "book_id" extra. It is read before the thread starts, so
        // the task sees it already set.
        bookId = intent.getStringExtra("book_id");
        new Thread(new TaskRunnable3(PracticeActivity.this, 0)).start();
    }
}
