/*
 * Retrofit endpoint that issues a GET for engword with the given string as the product query
 * parameter and returns the unparsed body; AiArticleService calls the same path with product
 * fixed.
 */
package learn.english.words.internet;

import androidx.annotation.Keep;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import okhttp3.ResponseBody;

@Keep
public interface QuoteService {
    @GET("engword")
    Call<ResponseBody> getData(@Query("product") String product);
}
