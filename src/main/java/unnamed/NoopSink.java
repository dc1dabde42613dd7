/*
 * okio Sink that discards everything: write consumes the requested bytes from the source buffer
 * without storing them, and flush, close and timeout do nothing.
 */
package unnamed;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;

public final class NoopSink implements Sink {

    @Override
    public final void close() {

    }


    @Override
    public final void flush() {

    }


    @Override
    public final Timeout timeout() {
        return Timeout.NONE;
    }


    @Override
    public final void write(Buffer source, long byteCount) throws java.io.IOException {
        source.skip(byteCount);
    }

}
