/*
 * Reads cached HTTP responses from a DiskLruCache in the given directory. getCached turns the
 * request URL into a key and parses the stored entry. It then rebuilds both the request and a
 * response whose body streams from the snapshot, and returns that response only when URL, method
 * and Vary-listed headers all match; every other outcome returns null. close and flush pass
 * straight to the disk cache.
 */
package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.Flushable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;

import okhttp3.internal.Util;
import okhttp3.internal.cache.DiskLruCache;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.io.FileSystem;

public final class ResponseCache implements Closeable, Flushable {
    public final DiskLruCache cache;

    public ResponseCache(File directory) {
        FileSystem fileSystem = FileSystem.SYSTEM;
        // Each entry holds two values and the cache is capped at 10485760 bytes, which is 10 MiB;
        // 201105 fills DiskLruCache's version parameter.
        this.cache = new DiskLruCache(fileSystem, directory, 201105, 2, 10485760L, TaskRunner.INSTANCE);
    }

    public final Response2 getCached(HttpRequest request) {
        String key = IntSetUtil.cacheKey(request.url);
        try {
            DiskLruCache.Snapshot snapshot = this.cache.get(key);
            if (snapshot == null) {
                return null;
            }
            try {
                // Entry metadata comes from value 0; the CachedBody keeps the snapshot along with
                // the stored Content-Type and Content-Length.
                CacheEntry entry = new CacheEntry(snapshot.getSource(0));
                HeaderSet responseHeaders = entry.responseHeaders;
                String header = responseHeaders.get("Content-Type");
                String header2 = responseHeaders.get("Content-Length");
                HttpRequestBuilder httpRequestBuilder = new HttpRequestBuilder();
                RequestUrl url = entry.url;
                httpRequestBuilder.url = url;
                httpRequestBuilder.method(entry.requestMethod, null);
                HeaderSet headers = entry.varyHeaders;
                // The stored request's Vary headers become the rebuilt request's headers, which
                // the Vary check below compares against.
                httpRequestBuilder.headersBuilder = headers.newBuilder();
                HttpRequest build = httpRequestBuilder.build();
                ArrayList arrayList = new ArrayList(20);
                ProtocolType protocol = entry.protocol;
                String message = entry.message;
                HeaderSetBuilder builder = responseHeaders.newBuilder();
                ResponsePayload body = new CachedBody(snapshot, header, header2);
                int i = entry.code;
                if (i >= 0) {
                    HeaderSet builtHeaders = builder.build();
                    Response2 response2 = new Response2(build, protocol, message, i, entry.connectionInfo, builtHeaders, body, null, null, null, entry.sentRequestMillis, entry.receivedResponseMillis, null);
                    // For example, if the response varies on Accept-Encoding and the stored
                    // request sent gzip while the new one sent none, the values differ and the
                    // entry is rejected.
                    if (url.equals(request.url) && entry.requestMethod.equals(request.method)) {
                        Set<String> varyFields = IntSetUtil.varyFields(builtHeaders);
                        if (varyFields.isEmpty()) {
                            return response2;
                        }
                        boolean varyMatches = true;
                        for (String name : varyFields) {
                            if (!headers.values(name).equals(request.headers.values(name))) {
                                varyMatches = false;
                                break;
                            }
                        }
                        if (varyMatches) {
                            return response2;
                        }
                    }
                    // A rejected hit closes its body so the snapshot is released before returning
                    // null.
                    ResponsePayload responseBody = response2.body;
                    if (responseBody != null) {
                        Util.closeQuietly(responseBody);
                    }
                    return null;
                }
                // A negative code throws IllegalStateException, which the IOException handlers do
                // not catch, so it escapes getCached.
                throw new IllegalStateException(StringOutlines.concat(i, "code < 0: ").toString());
            } catch (IOException unused) {
                Util.closeQuietly(snapshot);
                return null;
            }
        } catch (IOException unused2) {
            return null;
        }
    }

    @Override // java.io.Closeable
    public final void close() throws IOException {
        this.cache.close();
    }

    @Override // java.io.Flushable
    public final void flush() throws IOException {
        this.cache.flush();
    }

    public final synchronized void touch() {
    }
}
