package unnamed;

/**
 * Holds the app-level Retrofit service that MyApplication creates.
 */
public final class HttpClientFactory {
    public static ApiService apiService;
}
