// Stand-in for the IM client library (cn.wildfirechat.push): a push notification's content.
package cn.wildfirechat.push;

import org.json.JSONException;
import org.json.JSONObject;

public class AndroidPushMessage {
    public int cntType;
    public long messageId;
    public String pushData;

    /**
     * Throws JSONException when the text is not a JSON object.
     */
    public static AndroidPushMessage messageFromJson(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        AndroidPushMessage message = new AndroidPushMessage();
        message.cntType = o.optInt("cntType");
        message.messageId = o.optLong("messageId");
        message.pushData = o.optString("pushData", null);
        return message;
    }
}
