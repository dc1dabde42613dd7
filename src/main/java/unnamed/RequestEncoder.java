package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Form body of the feedback requests: the JSON text as the "data" field.
 */
public final class RequestEncoder {

    public static String encode(String content) throws UnsupportedEncodingException {
        return "data=" + URLEncoder.encode(content, "UTF-8");
    }
}
