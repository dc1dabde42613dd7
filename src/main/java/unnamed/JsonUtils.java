package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.util.TypeUtils;

/**
 * Converts parsed JSON (see JsonParser) into beans of a given class, and beans into JSON text.
 */
public final class JsonUtils {
    private JsonUtils() {
    }

    public static <T> T cast(Object json, Class<T> clazz, ParserConfig config) {
        return TypeUtils.cast(json, clazz, config);
    }

    public static <T> T fromJson(Object json, Class<T> clazz, ParserConfig config) {
        return TypeUtils.cast(json, clazz, config);
    }

    public static <T> T toJavaObject(Object json, Class<T> clazz, ParserConfig config) {
        return TypeUtils.cast(json, clazz, config);
    }

    public static <T> T parseObject(Object json, Class<T> clazz, ParserConfig config) {
        return TypeUtils.cast(json, clazz, config);
    }

    public static <T> T parse(Object json, Class<T> clazz, ParserConfig config) {
        return TypeUtils.cast(json, clazz, config);
    }

    public static <T> T convert(Object json, Class<T> clazz, ParserConfig config) {
        return TypeUtils.cast(json, clazz, config);
    }

    public static JSONObject jsonToMap(String text) {
        return JSON.parseObject(text);
    }

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }
}
