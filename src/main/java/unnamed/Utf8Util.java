package unnamed;

/**
 * State of a UTF-8 sequence cut off at the end of the input.
 */
public final class Utf8Util {
    /** The state for bytes that can never start or continue a valid sequence. */
    public static final int MALFORMED = -1;

    /**
     * bytes[index - 1] is the lead byte and bytes[index, limit) the 0 to 2 bytes that follow it.
     * Gives MALFORMED when one of them is invalid, else the bytes packed into a non-zero int.
     */
    public static int incompleteState(byte[] bytes, int index, int limit) {
        int byte1 = bytes[index - 1];
        switch (limit - index) {
            case 0:
                return byte1 > (byte) 0xF4 ? MALFORMED : byte1;
            case 1: {
                int byte2 = bytes[index];
                return byte1 > (byte) 0xF4 || byte2 > (byte) 0xBF ? MALFORMED : byte1 ^ (byte2 << 8);
            }
            case 2: {
                int byte2 = bytes[index];
                int byte3 = bytes[index + 1];
                return byte1 > (byte) 0xF4 || byte2 > (byte) 0xBF || byte3 > (byte) 0xBF
                        ? MALFORMED : byte1 ^ (byte2 << 8) ^ (byte3 << 16);
            }
            default:
                throw new AssertionError();
        }
    }
}
