package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.jalrodex.about.feedback.FeedBackClientActivity;
import com.jalrodex.about.feedback.MainActivity;

import learn.english.words.activity.SearchActivity;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Text watcher of several screens; `type` picks the owner: 1 the feedback text, whose length
 * is shown in the counter as "n/500"; 2 the word search of SearchActivity; 5 the same for the old feedback screen.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final Object owner;
    public final int type;

    public SearchTextWatcher(Object owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (type) {
            case 1:
                ((FeedBackClientActivity) owner).countText.setText(s.length() + "/500");
                return;
            case 5:
                ((MainActivity) owner).countTextView.setText(s.length() + "/500");
                return;
            case 2: {
                // The word search: the query as typed goes to the server; an empty box shows the history again.
                SearchActivity activity = (SearchActivity) owner;
                String query = s.toString();
                if (query.trim().isEmpty()) {
                    activity.cognateLayout.setVisibility(View.GONE);
                    activity.refreshHistory();
                    return;
                }
                WordApi api = (WordApi) AppUtils.createService(RetrofitBuilder.newBuilder("https://words-server.example/wordapp/")
                        .client(HttpClientFactory.createClient(activity))
                        .addConverterFactory(GsonConverterFactory.create()), WordApi.class);
                api.searchWords("v1/dict/search", query, activity.wordLanguage).enqueue(new SearchCallback(activity, query));
                return;
            }
        }
    }
}
