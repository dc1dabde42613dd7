package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

/**
 * Responsible for decoding resources of a particular type.
 */
public interface ResourceDecoder {
    /**
     * Returns true if the source can be decoded by this decoder.
     *
     * @param source The data to be decoded.
     * @param options The options to apply when decoding the data.
     */
    boolean handles(Object source, Options options) throws IOException;

    /**
     * Returns a decoded resource.
     *
     * @param source The data to be decoded.
     * @param width The target width for the decoded resource.
     * @param height The target height for the decoded resource.
     * @param options The options to apply when decoding the data.
     */
    Resource decode(Object source, int width, int height, Options options)
            throws IOException;
}
