/*
 * Retrofit endpoint that issues a GET to index.php, sends its two arguments as the r and hl query
 * parameters, and returns the unparsed body.
 */
package learn.english.words.internet;

import androidx.annotation.Keep;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import okhttp3.ResponseBody;

@Keep
public interface CommonSentenceService {
    @GET("index.php")
    Call<ResponseBody> getData(@Query("r") String URL, @Query("hl") String isOnline);
}
