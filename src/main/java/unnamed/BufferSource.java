/*
 * Declares a buffered read contract that is both a ByteSource and a ReadableByteChannel, exposing
 * its SegmentedBuffer plus reads of single bytes, numbers, byte sequences, strings and lines,
 * along with skipping, searching and option selection; several of these reads declare
 * EOFException.
 */
package unnamed;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferSource extends ByteSource, ReadableByteChannel {
    SegmentedBuffer buffer();

    boolean exhausted();

    InputStream inputStream();

    long readAll(SegmentedBuffer sink);

    byte readByte();

    byte[] readByteArray();

    ByteSequence readByteString() throws EOFException;

    ByteSequence readByteString(long byteCount) throws EOFException;

    void readFully(byte[] sink) throws EOFException;

    void readFully(SegmentedBuffer sink, long byteCount) throws EOFException;

    long readHexadecimalUnsignedLong() throws EOFException;

    int readInt();

    long readLong() throws EOFException;

    short readShort() throws EOFException;

    String readUtf8LineStrict() throws EOFException;

    String readUtf8LineStrict(long limit) throws EOFException;

    void skip(long byteCount) throws EOFException;

    int select(SelectOptions options);

    long indexOf(ByteSequence bytes);

    /**
     * request answers with a boolean while require declares EOFException, so callers get a
     * checking form and a failing form for the same byteCount.
     */
    boolean request(long byteCount);

    void require(long byteCount) throws EOFException;

    String readString(Charset charset);
}
