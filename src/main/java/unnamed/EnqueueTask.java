/*
 * Sends an asynchronous GET for url, and type chooses the callback that receives the result. Type
 * 0 uses TaskHolder with tag 7, type 1 uses TaskHolder with tag 24, and any other type uses
 * TaggedDispatcher with tag 7. Each callback receives this task, giving it access to url and file.
 */
package unnamed;

import java.io.File;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.connection.RealCall;

public final class EnqueueTask implements Runnable {

    public final int type;
    public final String url;
    public final File file;

    public EnqueueTask(String url, File tempFile, int i) {
        type = i;
        this.url = url;
        file = tempFile;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                // Each run builds a new OkHttpClient, so no connection pool or dispatcher is
                // shared between tasks.
                OkHttpClient client0 = new OkHttpClient();
                Request.Builder builder0 = new Request.Builder();
                builder0.url(url);
                Request request0 = builder0.build();
                // enqueue returns at once, so run finishes before any response arrives and the
                // callback runs on OkHttp's dispatcher thread.
                new RealCall(client0, request0, false).enqueue(new TaskHolder(this, 7));
                break;
            case 1:
                OkHttpClient client1 = new OkHttpClient();
                Request.Builder builder1 = new Request.Builder();
                builder1.url(url);
                Request request1 = builder1.build();
                new RealCall(client1, request1, false).enqueue(new TaskHolder(this, 24));
                break;
            default:
                OkHttpClient client2 = new OkHttpClient();
                Request.Builder builder2 = new Request.Builder();
                builder2.url(url);
                Request request2 = builder2.build();
                new RealCall(client2, request2, false).enqueue(new TaggedDispatcher(this, 7));
                break;
        }
    }
}
