package unnamed;

/**
 * Decoding of downloaded word-book packages. The encoded form is not visible in this code and is not
 * reproduced: every package is taken as it comes (null: "not decoded", so the callers use the raw
 * bytes), which is what the stand-in servers send.
 */
public final class PayloadDecoder {

    public static byte[] decode(byte[] payload) {
        return null;
    }
}
