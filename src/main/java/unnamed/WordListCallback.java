package unnamed;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import learn.english.words.activity.VocabularyListActivity;
import learn.english.words.bean.WordOnlineListBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives a page of a book's online word list: the first page becomes activity.bookWords, later
 * pages are appended; the total is shown and the list is drawn in the chosen order. The next page
 * is asked for while words are missing; the loading dialog closes after the last one, or on failure.
 */
public final class WordListCallback extends RecyclerView.OnScrollListener implements Callback<WordOnlineListBean> {
    public final VocabularyListActivity activity;

    /** Set only by the WordTableFragment form, whose body scrolls are forwarded to the day column. */
    public final WordTableFragment table;
    public final int mode;

    public WordListCallback(VocabularyListActivity activity) {
        this.activity = activity;
        this.table = null;
        this.mode = 0;
    }

    /** Mode 1: the day column of table follows the table body, only while a scroll is in progress. */
    public WordListCallback(WordTableFragment table, int mode) {
        this.activity = null;
        this.table = table;
        this.mode = mode;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (mode == 1 && recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            table.toolbarRecycler.scrollBy(dx, dy);
        }
    }

    @Override
    public void onResponse(Call<WordOnlineListBean> call, Response<WordOnlineListBean> response) {
        activity.sTag = false;
        WordOnlineListBean bean = response.body();
        if (bean != null && bean.getData() != null && bean.getData().getData() != null) {
            if (activity.bookWords == null) {
                activity.bookWords = bean;
            } else {
                activity.bookWords.getData().getData().addAll(bean.getData().getData());
            }
            activity.totalCount = bean.getData().getTotal();
            activity.total.setText(String.valueOf(activity.totalCount));
            if (activity.listAdapter == null) {
                activity.listAdapter = new PlayerHolder(activity);
                activity.unitList.setAdapter(activity.listAdapter);
            }
            OrderOptionClickListener.applyOrder(activity);
            // The next page is asked for until the book's words are all loaded.
            if (!bean.getData().getData().isEmpty() && activity.bookWords.getData().getData().size() < activity.totalCount) {
                activity.page++;
                activity.setSearch();
                return;
            }
        }
        dismissLoading();
    }

    @Override
    public void onFailure(Call<WordOnlineListBean> call, Throwable t) {
        activity.sTag = false;
        Log.i("request_failure", String.valueOf(t.getMessage()));
        dismissLoading();
    }

    private void dismissLoading() {
        if (!activity.isDestroyed() && activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }
}
