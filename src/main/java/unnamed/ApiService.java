package unnamed;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit service of the app-level back end (http://203.0.113.10/2020textbook/).
 */
public interface ApiService {
    /**
     * Login on https://api.service.example/wordapp/ with the account and the Base64 RSA cipher of
     * the password. The path and field names are not visible in the code: this form POST on
     * index.php?r=v1/user/login is a guess in the style of the app's other routes (WordApi).
     */
    @FormUrlEncoded
    @POST("index.php?r=v1/user/login")
    Observable<Object> login(@Field("account") String account, @Field("password") String password);
}
