package unnamed;

import android.util.Log;

import java.util.List;

import learn.english.words.activity.SelectWordsActivity;
import learn.english.words.bean.BookListBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Loads the books of the word-book chooser: the books already in the study list from the database,
 * then the online book list (v2/engword-book). Row 0 is the user's own library (MY_BOOK); each
 * category of the online list starts with a header row whose position goes into activity.flags
 * (the first header is row 1, already listed there).
 */
public final class SelectWordsHolder implements Runnable, Callback<BookListBean> {
    public final SelectWordsActivity activity;

    public SelectWordsHolder(SelectWordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.books = activity.englishDao.getAllData();
        BookListBean.DataEntity myBook = new BookListBean.DataEntity();
        myBook.setName("My library");
        myBook.setBook_id("MY_BOOK");
        myBook.setPreview("");
        myBook.setWord_num(activity.localDao.getAllData().size());
        activity.ids.add(myBook);
        // The server expects "zh-CN" for Chinese and the bare language code otherwise.
        String lang = activity.getResources().getConfiguration().locale.getLanguage();
        if (lang.equals("zh")) {
            lang = "zh-CN";
        }
        WordApi api = (WordApi) AppUtils.createService(RetrofitBuilder.createBuilder("https://res.wordapp.example/wordapp/")
                .addConverterFactory(GsonConverterFactory.create()), WordApi.class);
        api.getBookList("v2/engword-book", lang).enqueue(this);
    }

    @Override
    public void onResponse(Call<BookListBean> call, Response<BookListBean> response) {
        if (response.body() == null || response.body().getData() == null) {
            return;
        }
        addUnderHeaders(response.body().getData(), activity.ids, activity.flags);
        activity.runOnUiThread(new TaskRunnable3(this, 11));
    }

    /**
     * Adds the books to shown, each category behind a header entry named after it, and records each
     * header's position in headers once. The books arrive grouped by category.
     */
    public static void addUnderHeaders(List<BookListBean.DataEntity> data, List shown, List headers) {
        String category = null;
        for (BookListBean.DataEntity book : data) {
            if (category == null || !category.equals(book.getCategory())) {
                category = book.getCategory();
                BookListBean.DataEntity header = new BookListBean.DataEntity();
                header.setName(category);
                if (!headers.contains(shown.size())) {
                    headers.add(shown.size());
                }
                shown.add(header);
            }
            shown.add(book);
        }
    }

    @Override
    public void onFailure(Call<BookListBean> call, Throwable t) {
        Log.i("request_failure", String.valueOf(t.getMessage()));
    }
}
