package unnamed;

import android.util.Log;

import learn.english.words.activity.CategoryPagerAdapter;
import learn.english.words.activity.SelectLibraryActivity;
import learn.english.words.bean.CategoryBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the textbook categories: one library page per category, titled with its name, after
 * a first page for the user's own library.
 */
public final class ActivityHostRef implements Callback<CategoryBean> {
    public final SelectLibraryActivity activity;

    public ActivityHostRef(SelectLibraryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<CategoryBean> call, Response<CategoryBean> response) {
        // With no body or no data, no pages are built.
        if (response.body() == null || response.body().getData() == null) {
            return;
        }
        activity.fragments = response.body().getData();
        // The user's own library comes first as category -1, which LibraryLoadRunnable fills from
        // the local word book instead of the server.
        activity.fragments.add(0, new CategoryBean.DataEntity(-1, "我的词库"));
        activity.viewPager.setAdapter(new CategoryPagerAdapter(this, activity.getSupportFragmentManager()));
        activity.tabLayout.setupWithViewPager(activity.viewPager);
    }

    @Override
    public void onFailure(Call<CategoryBean> call, Throwable t) {
        Log.i("request_failure", String.valueOf(t.getMessage()));
    }
}
