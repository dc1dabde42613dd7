/*
 * Reads from a PushbackInputStream while capping the total bytes handed out at limit, where -1
 * means no cap. buffer, limit and pushbackStream have no constructor and must be assigned before
 * reading.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

public final class LimitedPushbackInputStream extends InputStream {
    public byte[] buffer;
    public long bytesRead = 0;
    public long limit;
    public PushbackInputStream pushbackStream;

    @Override
    public final void close() throws IOException {
        this.pushbackStream.close();
    }

    @Override
    public final int read() throws IOException {
        byte[] bArr = this.buffer;
        if (read(bArr, 0, bArr.length) == -1) {
            return -1;
        }
        // InputStream.read() must return the byte as 0..255
        return this.buffer[0] & 0xFF;
    }

    @Override
    public final int read(byte[] buffer2) throws IOException {
        return read(buffer2, 0, buffer2.length);
    }

    @Override
    public final int read(byte[] buffer2, int offset, int length) throws IOException {
        long j = this.limit;
        // With limit 100 and 90 bytes already read, a request for 50 is cut to 10; once 100 are
        // read, every call returns -1.
        if (j != -1) {
            long j2 = this.bytesRead;
            if (j2 >= j) {
                return -1;
            }
            long j3 = j - j2;
            if (((long) length) > j3) {
                length = (int) j3;
            }
        }
        int read = this.pushbackStream.read(buffer2, offset, length);
        // Only positive counts are added, so an end-of-stream -1 never lowers bytesRead.
        if (read > 0) {
            this.bytesRead += (long) read;
        }
        return read;
    }
}
