package unnamed;

import com.jalrodex.about.feedback.user.MessageInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Static helpers.
 */
public final class MathUtils {

    /**
     * Reads feedback messages from a JSON array of objects with "content", "time" (ms) and
     * "type" ("server" for replies, which is also the default). Unreadable JSON gives an empty
     * list.
     */
    public static ArrayList<MessageInfo> parseMessages(String json) {
        ArrayList<MessageInfo> result = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                MessageInfo info = new MessageInfo();
                info.setContent(object.optString("content"));
                info.setTimeLong(object.optLong("time"));
                info.setFromServer(!"client".equals(object.optString("type", "server")));
                result.add(info);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
}
