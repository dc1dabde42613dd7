package unnamed;

import java.io.File;

import okhttp3.internal.connection.RealCall;

/**
 * Starts an asynchronous call for url on a new client. type chooses the callback: 0 gives
 * TaskHolder tag 7, 1 gives TaskHolder tag 24, any other value gives TaggedDispatcher tag 7.
 */
public final class EnqueueTask implements Runnable {

    public final int type;
    public final String url;
    public final File file;

    /**
     * run never reads file; it is kept on the task that is passed to the callback.
     */
    public EnqueueTask(String url, File tempFile, int i) {
        type = i;
        this.url = url;
        file = tempFile;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                HttpClientBuilder2 client0 = new HttpClientBuilder2();
                HttpRequestBuilder builder0 = new HttpRequestBuilder();
                builder0.f(url);
                HttpRequest request0 = builder0.b();
                // enqueue returns at once, and OkHttp delivers the result on its dispatcher
                // thread.
                new RealCall(client0, request0, false).enqueue(new TaskHolder(this, 7));
                break;
            case 1:
                HttpClientBuilder2 client1 = new HttpClientBuilder2();
                HttpRequestBuilder builder1 = new HttpRequestBuilder();
                builder1.f(url);
                HttpRequest request1 = builder1.b();
                new RealCall(client1, request1, false).enqueue(new TaskHolder(this, 24));
                break;
            default:
                HttpClientBuilder2 client2 = new HttpClientBuilder2();
                HttpRequestBuilder builder2 = new HttpRequestBuilder();
                builder2.f(url);
                HttpRequest request2 = builder2.b();
                new RealCall(client2, request2, false).enqueue(new TaggedDispatcher(this, 7));
                break;
        }
    }
}
