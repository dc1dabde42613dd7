/*
 * Retrofit endpoint that issues a GET for engword with product fixed to mind and returns the raw
 * response body for the caller to parse.
 */
package learn.english.words.internet;

import androidx.annotation.Keep;

import retrofit2.Call;
import retrofit2.http.GET;

import okhttp3.ResponseBody;

@Keep
public interface AiArticleService {
    @GET("engword?product=mind")
    Call<ResponseBody> getWordMind();
}
