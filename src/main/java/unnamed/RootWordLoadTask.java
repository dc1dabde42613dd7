/*
 * Runs one Retrofit request for the words built on activity.path's affix, with this object as both
 * the task and its callback. run builds the service and enqueues the call, so onResponse or
 * onFailure fires later and writes straight into RootWordActivity's fields. Those fields change
 * only when the reply has a body with non-null data, and both callbacks end by closing the loading
 * dialog.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import learn.english.words.activity.RootWordActivity;
import learn.english.words.bean.RootWordListBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Loads the words built on the root word's affix (activity.path) and lists them; the loading dialog
 * closes when the request ends either way.
 */
public final class RootWordLoadTask implements Runnable, Callback<RootWordListBean> {
    public final RootWordActivity activity;

    public RootWordLoadTask(RootWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The client comes from HttpClientFactory, built from the activity, and Gson turns the
        // reply into a RootWordListBean.
        WordApi api = (WordApi) AppUtils.createService(RetrofitBuilder.createBuilder("https://res.server.example/wordapp/")
                .client(HttpClientFactory.create(activity))
                .addConverterFactory(GsonConverterFactory.create()), WordApi.class);
        api.getRootWords("v1/engword-new-wordbean/wordlist-by-affix", activity.path).enqueue(this);
    }

    @Override
    public void onResponse(Call<RootWordListBean> call, Response<RootWordListBean> response) {
        // meaningText is set before the body is checked, so it shows activity.version even when
        // the reply carries no data.
        activity.meaningText.setText(activity.version);
        RootWordListBean bean = response.body();
        if (bean != null && bean.getData() != null) {
            // This must come before the adapter is made, because RootWordDetailListener later
            // reads adapter.activity.rootWordList.getData() to build its word list.
            activity.rootWordList = bean;
            // The first entry's explanation describes the affix; without one the explanation
            // block stays hidden.
            if (bean.getData().size() > 0 && bean.getData().get(0).getExplain() != null) {
                activity.affixExplainText.setText(bean.getData().get(0).getExplain());
            } else {
                activity.explainLine.setVisibility(View.GONE);
                activity.affixExplainText.setVisibility(View.GONE);
            }
            // Each successful reply puts a new adapter on the list in place of any earlier one.
            activity.controller = new RootWordAdapter(activity);
            activity.wordRecycler.setAdapter(activity.controller);
        }
        dismissLoading();
    }

    @Override
    public void onFailure(Call<RootWordListBean> call, Throwable t) {
        Log.i("request_failure", String.valueOf(t.getMessage()));
        dismissLoading();
    }

    private void dismissLoading() {
        // Dismissal is skipped once the activity is destroyed or the dialog is absent or already
        // hidden, so either callback can call this without further checks.
        if (!activity.isDestroyed() && activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }
}
