package unnamed;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Holds the app-level Retrofit service that MyApplication creates, and the OkHttp client that the
 * screens' Retrofit builders use: one per process, with the app's 20 s timeouts.
 */
public final class HttpClientFactory {
    public static ApiService apiService;
    private static OkHttpClient client;

    public static synchronized OkHttpClient create(Context context) {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(20L, TimeUnit.SECONDS)
                    .readTimeout(20L, TimeUnit.SECONDS)
                    .writeTimeout(20L, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    public static OkHttpClient createClient(Context context) {
        return create(context);
    }

    public static OkHttpClient getClient(Context context) {
        return create(context);
    }
}
