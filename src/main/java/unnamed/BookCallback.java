package unnamed;

import learn.english.words.activity.VocabularyActivity;
import learn.english.words.bean.BookListBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the online word-book list for the catalogue screen and shows it there.
 */
public final class BookCallback implements Callback<BookListBean> {
    public final LoadBookTask task;

    public BookCallback(LoadBookTask task) {
        this.task = task;
    }

    /**
     * On failure the list stays empty.
     */
    @Override
    public final void onFailure(Call<BookListBean> call, Throwable th) {
    }

    /**
     * The books become activity.words; TaskRunnable3 task 28 sets up the list on the main thread.
     */
    @Override
    public final void onResponse(Call<BookListBean> call, Response<BookListBean> response) {
        if (response.body() != null && response.body().getData() != null) {
            VocabularyActivity activity = task.activity;
            activity.words = response.body().getData();
            activity.runOnUiThread(new TaskRunnable3(task, 28));
        }
    }
}
