/*
 * Shows a word root with its related words. The root path and version are read from the static
 * CognateWordMemorized.bookBean, with null replaced by "", while the book id and type come from
 * the intent. The root is shown in blue through HTML, and a loading dialog 200 dp wide is shown
 * while RootWordLoadTask runs on a new thread. One MediaPlayer with completion listener tag 6 is
 * shared by the screen and released on destroy.
 */
package learn.english.words.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import learn.english.words.R;
import learn.english.words.bean.BookBean;
import learn.english.words.bean.RootWordListBean;

import unnamed.DisplayUtils;
import unnamed.PlaybackCompletionListener;
import unnamed.RetrofitBuilder;
import unnamed.RootWordAdapter;
import unnamed.RootWordLoadTask;

public class RootWordActivity extends BaseActivity {

    public RecyclerView wordRecycler;
    public TextView meaningText;
    public TextView affixStructureText;
    public RootWordAdapter controller;
    public String path;
    public RootWordListBean rootWordList;
    public View explainLine;
    public TextView affixExplainText;

    public String language;

    public AlertDialog loadingDialog;
    public final MediaPlayer mediaPlayer = new MediaPlayer();
    public static final int DEFAULT_INDEX = 0;
    public String bookId, version;
    public String type;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root_word);

        Intent intent = getIntent();
        bookId = intent.getStringExtra("book_id");
        // path and version come from CognateWordMemorized.bookBean, not from the intent. null is
        // replaced by "".
        BookBean currentBook = CognateWordMemorized.bookBean;
        path = currentBook.getPath();
        if (path == null) {
            path = "";
        }

        version = currentBook.getVersion();
        if (version == null) {
            version = "";
        }

        type = intent.getStringExtra("type");

        Configuration defConfig = getResources().getConfiguration();
        // The language code of the current configuration locale, such as "en" or "zh", for use
        // elsewhere in the screen.
        language = defConfig.locale.getLanguage();

        meaningText = findViewById(R.id.meaning);
        explainLine = findViewById(R.id.explain_line);
        affixStructureText = findViewById(R.id.affix_structure); //词根结构
        // Replacing the whole path with itself wrapped in a font tag colours the entire text, so
        // "spect" is shown as one blue span.
        affixStructureText.setText(Html.fromHtml(path.replace(path, "<font color=\"#124DE6\">" + path + "</font>")));
        affixExplainText = findViewById(R.id.affix_explain); //词根含义

        wordRecycler = findViewById(R.id.word_list);
        RetrofitBuilder.setLayoutManager(wordRecycler, RecyclerView.VERTICAL);


        PlaybackCompletionListener completionListener = new PlaybackCompletionListener(this, 6);

        mediaPlayer.setOnCompletionListener(completionListener);

        loadingDialog = new AlertDialog.Builder(this, R.style.TransparentDialog)
                .setView(R.layout.layout_loading)
                .create();
        // Back can dismiss the dialog, but a touch outside cannot.
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        // The width is applied after show so that the window attributes exist when they are
        // changed. 200 dp is converted to pixels for the current screen.
        WindowManager.LayoutParams params = loadingDialog.getWindow().getAttributes();
        params.width = DisplayUtils.dpToPx(200.0F, this);
        loadingDialog.getWindow().setAttributes(params);

        (new Thread(new RootWordLoadTask(this))).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released after super.onDestroy, so a completion callback can no longer use the player
        // once the screen is gone.
        mediaPlayer.release();
    }
}
