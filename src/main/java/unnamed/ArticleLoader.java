package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import learn.english.words.activity.AiArticleActivity;
import learn.english.words.internet.ChoicesInfo;
import learn.english.words.internet.DeltaInfo;
import learn.english.words.internet.ResponseInfo;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;

/**
 * Generates an AI article from the chosen words. The article service answers as a stream of
 * chat-completion chunks, one "data: {ResponseInfo JSON}" line each, ended by "data: [DONE]"; the
 * text of a chunk is its response plus the delta content of its choices (the model's
 * reasoning_content is not part of the article). The whole text is Markdown: a first line
 * "# title", the article, and after a line "---" its translation into the app's language (none
 * for English).
 *
 * Once the first article text has arrived, WorkerTask 3 waits for the stream to end, saves the
 * article and has it rendered (ArticleUiTask 1, then showNext); a request that fails before any
 * text arrived shows the network failure (ArticleUiTask 0).
 */
public final class ArticleLoader implements Callback {
    /**
     * The endpoint is not visible in the app's code: the article is asked for on the host of the
     * word-mind config (AiArticleService, https://words-backend.example/api/), product=article,
     * with the form fields words (comma-separated), lang and stream.
     */
    public static final String ARTICLE_URL = "https://words-backend.example/api/engword?product=article";
    private static final Pattern TRANSLATION_SEPARATOR = Pattern.compile("(?m)^---[ \\t]*$");

    public final AiArticleActivity activity;
    public final List<String> words;
    public final String language;
    public final StringBuilder answer = new StringBuilder();
    public final StringBuilder titleBuilder = new StringBuilder();
    public final StringBuilder content = new StringBuilder();
    public final StringBuilder translation = new StringBuilder();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public volatile boolean isGenerating;

    public ArticleLoader(AiArticleActivity activity, List<String> words, String language) {
        this.activity = activity;
        this.words = words;
        this.language = language;
    }

    /** Sends the request; the answer is read on OkHttp's thread. */
    public final void start() {
        isGenerating = true;
        FormBody body = new FormBody.Builder()
                .add("words", TextUtils.join(",", words))
                .add("lang", language)
                .add("stream", "true")
                .build();
        Request request = new Request.Builder().url(ARTICLE_URL).post(body).build();
        HttpClientFactory.create(activity).newCall(request).enqueue(this);
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        isGenerating = false;
        activity.runOnUiThread(new ArticleUiTask(this, 0));
    }

    @Override
    public final void onResponse(Call call, Response response) {
        boolean saving = false;
        Gson gson = new Gson();
        try (ResponseBody body = response.body()) {
            if (response.isSuccessful() && body != null) {
                BufferedSource source = body.source();
                String line;
                while ((line = source.readUtf8Line()) != null) {
                    if (!line.startsWith("data:")) {
                        continue;
                    }
                    String data = line.substring(5).trim();
                    if (data.equals("[DONE]")) {
                        break;
                    }
                    append(gson.fromJson(data, ResponseInfo.class));
                    split();
                    // The saver starts with the first article text, so a failed request saves
                    // nothing.
                    if (!saving && content.length() > 0) {
                        saving = true;
                        new Thread(new WorkerTask(this, 3)).start();
                    }
                }
            }
        } catch (IOException | JsonSyntaxException e) {
            e.printStackTrace();
        } finally {
            isGenerating = false;
        }
        if (!saving) {
            activity.runOnUiThread(new ArticleUiTask(this, 0));
        }
    }

    /** Adds the text of one streamed chunk to the answer. */
    private void append(ResponseInfo info) {
        if (info == null) {
            return;
        }
        if (info.getResponse() != null) {
            answer.append(info.getResponse());
        }
        if (info.getChoices() != null) {
            for (ChoicesInfo choice : info.getChoices()) {
                DeltaInfo delta = choice.getDelta();
                if (delta != null && delta.getContent() != null) {
                    answer.append(delta.getContent());
                }
            }
        }
    }

    /**
     * Splits the answer so far into title, article and translation. Without a "# title" line the
     * words stand as the title.
     */
    private void split() {
        String text = answer.toString().trim();
        titleBuilder.setLength(0);
        content.setLength(0);
        translation.setLength(0);
        String article = text;
        int lineEnd = text.indexOf('\n');
        if (text.startsWith("#") && lineEnd > 0) {
            titleBuilder.append(text.substring(0, lineEnd).replaceFirst("^#+", "").trim());
            article = text.substring(lineEnd + 1);
        }
        if (titleBuilder.length() == 0) {
            titleBuilder.append(TextUtils.join(", ", words));
        }
        // A title line still arriving is not article text yet.
        if (text.startsWith("#") && lineEnd < 0) {
            return;
        }
        Matcher separator = TRANSLATION_SEPARATOR.matcher(article);
        if (separator.find()) {
            content.append(article.substring(0, separator.start()).trim());
            translation.append(article.substring(separator.end()).trim());
        } else {
            content.append(article.trim());
        }
    }

    /**
     * The last step after rendering: the title bar shows the article's title, every word becomes
     * tappable, the saved list takes the new article, and the article is revealed (ArticleUiTask 2).
     */
    public final void showNext() {
        AiArticleActivity activity = this.activity;
        activity.binding.activity.setTitle(titleBuilder.toString());
        AiArticleActivity.highlightWords(activity, activity.binding.articleTv);
        activity.articleAdapter.notifyDataSetChanged();
        handler.post(new ArticleUiTask(this, 2));
    }
}
