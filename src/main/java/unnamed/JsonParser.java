package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

import learn.english.words.bean.Multi_tranEntity;

/**
 * Parses JSON text into fastjson trees (JSONObject is a Map) and writes objects back as JSON text.
 */
public final class JsonParser {
    private JsonParser() {
    }

    public static JSONObject parse(String text) {
        return JSON.parseObject(text);
    }

    public static JSONObject parseObject(String text) {
        return JSON.parseObject(text);
    }

    public static JSONObject decodeData(String text) {
        return JSON.parseObject(text);
    }

    public static Map toMap(String text) {
        return JSON.parseObject(text);
    }

    public static Map parseMap(String text) {
        return JSON.parseObject(text);
    }

    public static List<Multi_tranEntity> parseMultiTran(String text) {
        return JSON.parseArray(text, Multi_tranEntity.class);
    }

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }
}
