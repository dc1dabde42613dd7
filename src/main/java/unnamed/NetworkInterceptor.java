package unnamed;

import java.io.IOException;

public interface NetworkInterceptor {
    /**
     * Intercepts the given chain.
     */
    Response2 intercept(Chain chain) throws IOException;
}
