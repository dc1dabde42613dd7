package unnamed;

import learn.english.words.activity.CognateWordMemorized;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Requests the word roots, prefixes and suffixes of activity.bookId. The reply goes to
 * AnimatorHolder kind 21, which builds the tabs (CognateWordLoader) on the UI thread.
 */
public final class WordLoader implements Runnable {
    public final CognateWordMemorized activity;

    public WordLoader(CognateWordMemorized activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The server expects "zh-CN" for Chinese and the bare language code otherwise.
        String lang = activity.getResources().getConfiguration().locale.getLanguage();
        if (lang.equals("zh")) {
            lang = "zh-CN";
        }
        WordApi api = (WordApi) AppUtils.createService(RetrofitBuilder.createBuilder("https://res.server.example/wordapp/")
                .client(HttpClientFactory.create(activity))
                .addConverterFactory(GsonConverterFactory.create()), WordApi.class);
        api.getWordRoots("v1/engword-new-wordbean/affix-list", activity.bookId, lang).enqueue(new AnimatorHolder(this, 21));
    }
}
