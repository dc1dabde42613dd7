package unnamed;

/**
 * Retrofit service of the app-level back end (http://203.0.113.10/2020textbook/).
 */
public interface ApiService {
}
