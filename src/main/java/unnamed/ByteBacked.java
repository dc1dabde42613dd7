/*
 * Holds a byte array and gives the superclass a copy of its first 25 bytes, while getData returns
 * the array itself.
 */
package unnamed;

import java.util.Arrays;

public final class ByteBacked extends ByteSource {
    public final byte[] data;

    public ByteBacked(byte[] bytes) {
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.data = bytes;
    }

    @Override
    public final byte[] getData() {
        return this.data;
    }
}
