/*
 * Sets up a screen that lists languages. On create it reads the saved LANGUAGE preference, gets
 * both word-book DAOs from the shared database instance, and attaches a LanguageAdapter to the
 * RecyclerView. The title reuses a guide string with its step prefix removed. The other public
 * fields start empty or null here, so other code must fill them.
 */
package learn.english.words.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import learn.english.words.R;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.EnglishWordBookDao;
import learn.english.words.database.LocalWordBookDao;

import unnamed.ItemSpacingDecoration;
import unnamed.LanguageAdapter;
import unnamed.Preferences;
import unnamed.RetrofitBuilder;

public class SelectLanguageActivity extends BaseActivity {
    public LocalWordBookDao localDao;
    public EnglishWordBookDao englishDao;
    public String language;
    public RecyclerView rlvLanguage;
    public LanguageAdapter languageAdapter;
    public TextView title;

    public List languageList = new ArrayList<>();
    public List wordBookList;
    public List<learn.english.words.bean.BookListBean.DataEntity> languageItems;
    public List<learn.english.words.database.EnglishWordBook> books;
    public String language1;
    public AlertDialog dialog;
    public int num;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectlanguage);
        language = Preferences.getString(SelectLanguageActivity.this, "LANGUAGE");
        englishDao = DataBaseSingleton.getInstance(SelectLanguageActivity.this).englishWordBookDao();
        localDao = DataBaseSingleton.getInstance(SelectLanguageActivity.this).localWordBookDao();
        rlvLanguage = findViewById(R.id.languageList);
        RetrofitBuilder.setLayoutManager(rlvLanguage, 1);
        rlvLanguage.addItemDecoration(new ItemSpacingDecoration(16, 12, 18, this));
        languageAdapter = new LanguageAdapter(SelectLanguageActivity.this);
        rlvLanguage.setAdapter(languageAdapter);
        title = findViewById(R.id.title);
        // Strips the literal "2." step prefix so the shared guide text reads as a plain title; the
        // rest of the string is unchanged.
        title.setText(getResources().getString(R.string.guide_one).replace("2.", ""));
        // A TextView needs the selected state for a marquee to scroll, so a long title can move if
        // the layout enables it.
        title.setSelected(true);
    }
}
