/*
 * Handles the reply to a word search started from SearchActivity. A reply counts only if a word
 * language is set and the search box still holds the query it was made for. Its list is then
 * stored on the activity, the first word triggers a second request for cognates, and the word list
 * adapter is refreshed or created. Failures are only logged.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import learn.english.words.activity.SearchActivity;
import learn.english.words.bean.WordListBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.converter.gson.GsonConverterFactory;

public final class SearchCallback implements Callback {
	public final SearchActivity activity;
	public final String query;
	
	public SearchCallback(SearchActivity act, String query) {
		this.activity = act;
		this.query = query;
	}
	
	@Override
	public final void onFailure(Call call, Throwable error) {
		Log.i("request_failure", "" + error.getMessage());
	}
	
	@Override
	public final void onResponse(Call call, Response response) {
		SearchActivity activity = this.activity;
		if (activity.wordLanguage.equals("")) return;
		Editable text = activity.searchInput.getText();
		// TextUtils.equals compares text content, so replies for older queries are dropped once
		// the user has typed more.
		if (!TextUtils.equals(query, text)) return;
		WordListBean res = (WordListBean)response.body();
		// Stored even when the body is null, replacing the previous list.
		activity.wordList = res;
		if (res != null && res.getData() != null) {
			if (activity.wordList.getData().size() > 0) {
				WordListBean.DataEntity entity = (WordListBean.DataEntity) activity.wordList.getData().get(0);
				String str = entity.getWord();
				WordApi api = (WordApi) AppUtils.createService(RetrofitBuilder.newBuilder("https://words-server.example/wordapp/")
					   .client(HttpClientFactory.createClient(activity))
					   .addConverterFactory(GsonConverterFactory.create()), WordApi.class);
				// The first word is sent lowercased, and its reply goes to a
				// CognateResponseCallback.
				api.getCognates("v1/engword-new-wordbean/affix-by-word", str.toLowerCase())
					.enqueue(new CognateResponseCallback(activity, str));
			} else {
				activity.cognateLayout.setVisibility(View.GONE);
			}

			WordListAdapter wordAdapter = activity.adapter;
			WordListBean response1 = activity.wordList;
			// Reuses the existing adapter by swapping its data; only the first reply creates and
			// attaches one.
			if (wordAdapter != null) {
				wordAdapter.data = response1.getData();
				wordAdapter.refresh();
			} else {
				wordAdapter = activity.adapter = new WordListAdapter
					(activity, activity, response1.getData());
				activity.wordRecycler.setAdapter(wordAdapter);
			}
		}
	}
}
