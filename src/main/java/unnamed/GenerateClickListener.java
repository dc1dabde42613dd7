package unnamed;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import learn.english.words.R;
import learn.english.words.activity.AiArticleActivity;
import learn.english.words.bean.WordListBean;

/**
 * The generate button of the AI article screen: asks the article service for an article built
 * from the words picked in the shown list, in the app's language, behind the loading dialog.
 */
public final class GenerateClickListener implements View.OnClickListener {
    public final AiArticleActivity activity;
    public final int kind;

    public GenerateClickListener(AiArticleActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        AiArticleActivity activity = this.activity;
        ArrayList<WordListBean.DataEntity> picked = activity.wordListFragment.pendingWords;
        if (picked.isEmpty()) {
            Toast.makeText(activity, R.string.word_for_generate, Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<String> words = new ArrayList<>(picked.size());
        for (WordListBean.DataEntity entity : picked) {
            words.add(entity.getWord());
        }
        // The previous article's translation panel is hidden until the new one brings its own.
        activity.binding.articleTranLayout.setVisibility(View.GONE);
        activity.loadingDialog.show();
        String language = activity.getResources().getConfiguration().getLocales().get(0).toLanguageTag();
        new ArticleLoader(activity, words, language).start();
    }
}
