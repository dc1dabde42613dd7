/*
 * Single-method hook with OkHttp's Interceptor signature: it takes an OkHttp chain and returns a
 * response or throws IOException.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor.Chain;
import okhttp3.Response;

public interface NetworkInterceptor {
    /**
     * Intercepts the given chain.
     */
    Response intercept(Chain chain) throws IOException;
}
