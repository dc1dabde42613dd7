/*
 * OkHttp request body that sends contentLength bytes of an array starting at offset, under a fixed
 * media type. Because the array is kept by reference and written on each writeTo, the body can be
 * replayed.
 */
package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public final class ByteArrayRequestBody extends RequestBody {
    public final MediaType mediaType;
    public final int contentLength;
    public final byte[] content;
    public final int offset;

    /**
     * The count comes before the offset in the parameters, and offset plus contentLength must not
     * exceed content.length or writeTo fails.
     */
    public ByteArrayRequestBody(MediaType mediaType, byte[] content, int contentLength, int offset) {
        this.mediaType = mediaType;
        this.contentLength = contentLength;
        this.content = content;
        this.offset = offset;
    }

    @Override
    public final long contentLength() {
        return this.contentLength;
    }

    @Override
    public final MediaType contentType() {
        return this.mediaType;
    }

    @Override
    public final void writeTo(BufferedSink bufferedSink) throws IOException {
        int start = this.offset;
        int length = this.contentLength;
        bufferedSink.write(this.content, start, length);
    }
}
