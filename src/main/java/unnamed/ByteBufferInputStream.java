/*
 * Adapts a ByteBuffer to the InputStream API by reading from, and moving, the buffer's own
 * position, so any other holder of the buffer sees the advance. Mark and reset save and restore
 * that position; the read limit passed to mark is ignored.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferInputStream extends InputStream {
    public final ByteBuffer buffer;
    public int markPosition;

    public ByteBufferInputStream(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
        // -1 means no mark has been set, and reset throws until mark is called.
        this.markPosition = -1;
    }

    @Override
    public final int available() {
        return this.buffer.remaining();
    }

    @Override
    public final synchronized void mark(int readLimit) {
        markPosition = buffer.position();
    }

    @Override
    public final boolean markSupported() {
        return true;
    }

    @Override
    public final int read() {
        ByteBuffer byteBuffer = this.buffer;
        // Masking with 255 maps a signed byte to 0..255, so a byte holding -1 reads as 255 and
        // cannot be mistaken for end of stream.
        int result = byteBuffer.hasRemaining()
                ? byteBuffer.get() & 255
                : -1;
        return result;
    }

    @Override
    public final int read(byte[] bytes, int offset, int maxLen) {
        ByteBuffer byteBuffer = this.buffer;
        if (!byteBuffer.hasRemaining()) {
            return -1;
        }
        // Copies at most what remains; e.g. with 10 bytes left and maxLen 64, it copies and
        // returns 10.
        int result = Math.min(maxLen, byteBuffer.remaining());
        byteBuffer.get(bytes, offset, result);
        return result;
    }

    @Override
    public final synchronized void reset() throws IOException {
        int pos = markPosition;
        if (pos != -1) {
            ((Buffer) buffer).position(pos);
        } else {
            throw new IOException("Cannot reset to unset mark position");
        }
    }

    @Override
    public final long skip(long newPosInt) {
        ByteBuffer byteBuffer = this.buffer;
        if (!byteBuffer.hasRemaining()) {
            return -1L;
        }
        // Moves at most the remaining count; e.g. with 5 bytes left, a request of 100 advances 5
        // and returns 5, so the int cast cannot exceed the buffer limit.
        long result = Math.min(newPosInt, byteBuffer.remaining());
        ((Buffer) byteBuffer).position((int) (byteBuffer.position() + result));
        return result;
    }
}
