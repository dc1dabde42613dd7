/*
 * Shows a word mind list in a RecyclerView, with a detail layout that the back button closes
 * before the screen is left. On create it maps the saved interface language name to a language
 * code and shows a loading dialog. When a cached config file exists, it parses it on a worker
 * thread, and it also always requests fresh data from the backend through Retrofit with a Gson
 * converter.
 */
package learn.english.words.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.io.File;

import learn.english.words.R;
import learn.english.words.bean.WordMindBean;
import learn.english.words.internet.AiArticleService;

import retrofit2.converter.gson.GsonConverterFactory;

import androidx.databinding.DataBindingUtil;
import unnamed.DismissLoadingListener;
import unnamed.IndexedClickListener;
import unnamed.Preferences;
import unnamed.RetrofitBuilder;
import unnamed.ResultDismissListener;
import unnamed.TaskRunnable2;
import unnamed.WordMindAdapter;
import unnamed.WordMindBinding;

public class WordMindActivity extends BaseActivity{
    public final WordMindAdapter adapter = new WordMindAdapter(this);
    /**
     * Language code set in onCreate; en when no other case matches.
     */
    public String targetLanguage = "en";
    public static final int INITIAL_SIGN = 0;
    public boolean[] loadingFlag = new boolean[1];
    public AlertDialog loadingDialog;
    public WordMindBinding binding;

    public WordMindBean wordMind;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (WordMindBinding) DataBindingUtil.setContentView(this, R.layout.activity_word_mind);

        Window window = getWindow();
        window.setStatusBarColor(getResources().getColor(R.color.colorWhite));
        window.setNavigationBarColor(getResources().getColor(R.color.colorWhite));

        binding.titleBar.setBackBtnListener(new IndexedClickListener(this, 7));
        // Draws the detail layout through a hardware layer.
        binding.contentLayout.setLayerType(View.LAYER_TYPE_HARDWARE,null);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        String language;
        // Keys are language names written in that language; any name not listed here falls back to
        // en.
        switch (Preferences.getString(this, "LANGUAGE")){
            case "العربية":
                language = "ar";
                break;
            case "বাংলা":
                language = "bn";
                break;
            case "français":
                language = "fr";
                break;
            case "español":
                language = "es";
                break;
            case "Deutsch":
                language = "de";
                break;
            case "中文":
                // Chinese maps to the regional code zh-CN rather than a bare two-letter code.
                language = "zh-CN";
                break;
            case "日本語":
                language = "ja";
                break;
            case "한국어":
                language = "ko";
                break;
            case "हिन्दी":
                language = "hi";
                break;
            case "português":
                language = "pt";
                break;
            case "русский":
                language = "ru";
                break;
            default:
                language = "en";
                break;
        }

        targetLanguage = language;

        // The cached config is at res/word_mind/word_mind_cfg.json under the app-specific external
        // files directory.
        File wordMindFile = new File(new File(new File(getExternalFilesDir(null), "res"), "word_mind"), "word_mind_cfg.json");

        showLoading();
        if(wordMindFile.exists()){
            // The cached file is read off the main thread; the network request below is still
            // sent, so both sources may deliver data.
            new Thread(new TaskRunnable2(12, this, wordMindFile)).start();
        }

        RetrofitBuilder.baseUrl("https://words-backend.example/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(AiArticleService.class)
                .getWordMind().enqueue(new ResultDismissListener(this, 7));
    }

    @Override
    public final void onBackPressed() {
        // While a detail is open, back hides it and shows the list again instead of finishing.
        if(binding.contentLayout.getVisibility() == View.VISIBLE){
            binding.contentLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            return;
        }
        super.onBackPressed();
    }

    /**
     * The dialog is built once and reused. It is cancelable, so the user can dismiss it, and
     * dismissing it runs the dismiss listener.
     */
    public final void showLoading(){
        if (loadingDialog == null) {
            loadingDialog = new AlertDialog.Builder(this, R.style.TransparentDialog)
                    .setView(R.layout.layout_loading).setCancelable(true).create();
            loadingDialog.setOnDismissListener(new DismissLoadingListener(this));
        }
        // A new one-element array replaces the old one on every show, so code still holding the
        // previous array keeps its own flag.
        loadingFlag = new boolean[1];
        loadingFlag[0] = false;
        loadingDialog.show();
    }
}
