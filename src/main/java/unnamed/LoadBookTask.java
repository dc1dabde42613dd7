/*
 * Loads the book list for the user's language. run first reads all local word data through the
 * activity's englishDao, then maps the saved LANGUAGE preference to a language code and requests
 * the book list for that code from the word server. The response arrives asynchronously in a
 * BookCallback that holds this task, which is how it reaches the activity.
 */
package unnamed;

import learn.english.words.activity.VocabularyActivity;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class LoadBookTask
        implements Runnable {

    public final VocabularyActivity activity;

    public LoadBookTask(VocabularyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        VocabularyActivity activity = this.activity;
        activity.englishDao.getAllData();

        String lang;
        // Each display name of a language maps to a short code passed as the second argument of
        // getBookList; for example, "español" becomes "es".
        switch (Preferences.getString(activity, "LANGUAGE")) {
            case "中文":
                lang = "zh-CN";
                break;
            case "日本語":
                lang = "ja";
                break;
            case "español":
                lang = "es";
                break;
            case "русский":
                lang = "ru";
                break;
            case "한국어":
                lang = "ko";
                break;
            case "français":
                lang = "fr";
                break;
            case "Deutsch":
                lang = "de";
                break;
            case "português":
                lang = "pt";
                break;
            case "العربية":
                lang = "ar";
                break;
            case "বাংলা":
                lang = "bn";
                break;
            case "हिन्दी":
                lang = "hi";
                break;
            // Any value not listed here falls back to English.
            default:
                lang = "en";
                break;
        }

        // Retrofit's enqueue runs the call asynchronously and reports to BookCallback, so run
        // returns before the list arrives.
        Retrofit.Builder builder = RetrofitBuilder.newBuilder("https://res.wordserver.example/wordapp/")
                .client(HttpClientFactory.create(activity.getApplicationContext()))
                .addConverterFactory(GsonConverterFactory.create());
        ((WordApi) AppUtils.createService(builder, WordApi.class))
                .getBookList("v2/engword-book", lang).enqueue(new BookCallback(this));
    }

}
