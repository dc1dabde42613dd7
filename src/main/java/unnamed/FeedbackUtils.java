package unnamed;

import android.content.Context;
import android.provider.Settings;

import com.jalrodex.about.feedback.user.MessageInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Helpers of the feedback screens.
 */
public class FeedbackUtils {

    /** The id the feedback server knows this device by: the ANDROID_ID. */
    public static String getUid(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The messages in the JSON form MathUtils.parseMessages reads back. */
    public static JSONArray toJsonArray(List messages) {
        JSONArray array = new JSONArray();
        for (Object o : messages) {
            MessageInfo info = (MessageInfo) o;
            JSONObject object = new JSONObject();
            try {
                object.put("content", info.getContent());
                object.put("time", info.getTimeLong());
                object.put("type", info.isFromServer() ? "server" : "client");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            array.put(object);
        }
        return array;
    }
}
