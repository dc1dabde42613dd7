package unnamed;

import learn.english.words.bean.BookListBean;
import learn.english.words.bean.CategoryBean;
import learn.english.words.bean.LibraryBean;
import learn.english.words.bean.RootWordListBean;
import learn.english.words.bean.WordRootBean;
import learn.english.words.bean.VersionBean;
import learn.english.words.bean.CognateBean;
import learn.english.words.bean.WordBean;
import learn.english.words.bean.WordExpandBean;
import learn.english.words.bean.WordListBean;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Word-app server routes. Callers pass the route path (e.g. "v1/engword-book-cn"), which goes out
 * as the r parameter of index.php, as in CommonSentenceService.
 */
public interface WordApi {
    @GET("index.php")
    Call<BookListBean> getBookList(@Query("r") String path, @Query("lang") String lang);

    @GET("index.php")
    Call<CategoryBean> getCategories(@Query("r") String path);

    @GET("index.php")
    Call<LibraryBean> getLibrary(@Query("r") String path, @Query("category") int category);

    /** v1/dict/detail: one word by its id. */
    @GET("index.php")
    Call<WordBean> getWordById(@Query("r") String path, @Query("id") int id);

    /** v1/dict/detail-by-word: one word by its spelling. */
    @GET("index.php")
    Call<WordBean> getWordByName(@Query("r") String path, @Query("word") String word);

    /** v1/word-extra: cognate, derive and phonics data of a word, translated for lang. */
    @GET("index.php")
    Call<WordExpandBean> getWordExpand(@Query("r") String path, @Query("word") String word, @Query("lang") String lang);

    /** v1/word-extra, the same request as getWordExpand. */
    @GET("index.php")
    Call<WordExpandBean> getWordExtra(@Query("r") String path, @Query("word") String word, @Query("lang") String lang);

    /** v1/engword-new-wordbean/affix-by-word: the affix a word is built on. */
    @GET("index.php")
    Call<CognateBean> getCognates(@Query("r") String path, @Query("word") String word);

    /** v1/engword-new-wordbean/wordlist-by-affix: the words built on an affix. */
    @GET("index.php")
    Call<WordListBean> getWordsByAffix(@Query("r") String path, @Query("affix") String affix);

    /** Words built on an affix (v1/engword-new-wordbean/wordlist-by-affix), read as root-word entries. */
    @GET("index.php")
    Call<RootWordListBean> getRootWords(@Query("r") String path, @Query("affix") String affix);

    /** v1/dict/search: the words that begin with what the user typed, translated for lang. */
    @GET("index.php")
    Call<WordListBean> searchWords(@Query("r") String path, @Query("word") String word, @Query("lang") String lang);

    /** v1/word-app-version (v1/word-app-version-cn for other flavors): the current version of every word book. */
    @GET("index.php")
    Call<VersionBean> fetchVersion(@Query("r") String path);

    /**
     * A book's word roots, prefixes and suffixes (v1/engword-new-wordbean/affix-list). The route is
     * not named anywhere in the app's code; it is the one the stub server answers.
     */
    @GET("index.php")
    Call<WordRootBean> getWordRoots(@Query("r") String path, @Query("book_id") String bookId, @Query("lang") String lang);

    /** v1/word-feedback: a user's report of mistakes in a word (reasons as "1,3,", free text). */
    @GET("index.php")
    Call<ResponseBody> reportError(@Query("r") String path, @Query("word") String word, @Query("lang") String lang,
                                   @Query("reason") String reason, @Query("content") String content);
}
