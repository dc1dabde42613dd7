package unnamed;

import learn.english.words.bean.WordOnlineListBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Online word lists of a book, one page per call. The route path goes out as the r parameter of
 * index.php.
 */
public interface WordExtraApi {
    @GET("index.php")
    Call<WordOnlineListBean> getBookWords(@Query("r") String path, @Query("book_id") String bookId,
            @Query("lang") String lang, @Query("page") int page);
}
