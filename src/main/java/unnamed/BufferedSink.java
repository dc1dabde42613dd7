/*
 * Declares a sink that is also an NIO WritableByteChannel. Each write method returns a
 * BufferedSink, so calls can be chained; writeAll reports a long count, and buffer() returns the
 * BufferedSinkBase that callers can reach directly.
 */
package unnamed;

import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends ByteSink, WritableByteChannel {
   BufferedSinkBase buffer();
   
   BufferedSink write(ByteString byteString);
   
   BufferedSink write(byte[] source);
   
   BufferedSink write(byte[] source, int offset, int byteCount);
   
   long writeAll(ByteSource source);
   
   BufferedSink writeUtf8(String string);
   
   BufferedSink writeByte(int b);
   
   BufferedSink writeShort(int shortValue);
   
   BufferedSink writeInt(int i);
   
   BufferedSink writeDecimalLong(long v);
   
   BufferedSink writeHexadecimalUnsignedLong(long v);
   
   BufferedSink emitCompleteSegments();
   
   BufferedSink emit();
   
   @Override
   void flush();
}
