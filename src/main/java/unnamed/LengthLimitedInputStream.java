/*
 * Counts the bytes each read returns from a wrapped stream and throws an IOException if the stream
 * ends before expectedLength bytes have arrived. Every read overload passes its result to
 * countBytes, which updates the shared running total.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LengthLimitedInputStream extends FilterInputStream {
    public int bytesRead;
    public final long expectedLength;

    public LengthLimitedInputStream(InputStream in, long expectedLength) {
        super(in);
        this.bytesRead = 0;
        this.expectedLength = expectedLength;
    }

    /**
     * Returns the larger of the bytes still expected and the bytes the wrapped stream reports as
     * ready, cast to int.
     */
    @Override
    public final synchronized int available() throws IOException {
        return (int)Math.max(this.expectedLength - (long)this.bytesRead, this.in.available());
    }

    /**
     * A negative count means end of stream, and it fails only while fewer than expectedLength
     * bytes were counted, for example 40 of 100.
     */
    public final void countBytes(int read) throws IOException {
        final int soFar = this.bytesRead;
        if (read >= 0) {
            this.bytesRead = soFar + read;
        } else {
            final long expectedLength = this.expectedLength;
            if (expectedLength - (long)soFar > 0L) {
                throw new IOException("Failed to read all expected data, expected: " + expectedLength + ", but read: " + this.bytesRead);
            }
        }
    }

    /**
     * The returned byte value is not a count, so it is passed on as a count of 1, or as -1 at end
     * of stream.
     */
    @Override
    public final synchronized int read() throws IOException {
        final int count = super.read();
        this.countBytes(count >= 0 ? 1 : -1);
        return count;
    }

    @Override
    public final int read(byte[] bytes) throws IOException {
        return this.read(bytes, 0, bytes.length);
    }

    @Override
    public final synchronized int read(byte[] bytes, int offset, int length) throws IOException {
        final int count = super.read(bytes, offset, length);
        this.countBytes(count);
        return count;
    }
}
