package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The interceptors MyApplication puts on the app-level client: 1 on the network side, 2 and 0 on the
 * application side. The first commit shows no other behaviour of theirs, so each passes the request on.
 */
public final class AppInterceptor implements Interceptor {
    public final int mode;

    public AppInterceptor(int mode) {
        this.mode = mode;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
