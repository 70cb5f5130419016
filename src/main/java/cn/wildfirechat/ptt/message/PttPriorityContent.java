/*
 * Carries only a priority, registered as content type 24 with the Transparent flag; PTTClientImpl
 * reads it on start-talking messages in priority mode. Unlike PttAudioContent, it stores the JSON
 * in binaryContent rather than extra, writing it with getBytes and reading it back with new
 * String, both in the platform default charset.
 */
package cn.wildfirechat.ptt.message;

import android.os.Parcel;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.PersistFlag;

import org.json.JSONException;
import org.json.JSONObject;

@ContentTag(type = 24, flag = PersistFlag.Transparent)
public class PttPriorityContent extends MessageContent {
    private int priority;

    public PttPriorityContent() {
    }



    public int getPriority() {return priority;}

    @Override
    public void decode(MessagePayload payload) {
        // Missing binaryContent or bad JSON leaves priority unchanged; a missing "p" key gives 0.
        if (payload.binaryContent != null) {
            try {
                JSONObject content = new JSONObject(new String(payload.binaryContent));
                this.priority = content.optInt("p");  // 解析 payload 的 json 字符串，获取 priority
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public MessagePayload encode() {
        MessagePayload payload = super.encode();

        // 将 priority 放入 binaryContent
        JSONObject json = new JSONObject();
        try {
            json.put("p", priority);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Example: priority 5 becomes the bytes of {"p":5}.
        payload.binaryContent = json.toString().getBytes();
        return payload;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must match the single readInt in the Parcel constructor and readFromParcel.
        dest.writeInt(this.priority);
    }

    protected PttPriorityContent(Parcel in) {
        super(in);
        this.priority = in.readInt();
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public static final Creator<PttPriorityContent> CREATOR = new Creator<PttPriorityContent>() {
        @Override
        public PttPriorityContent createFromParcel(Parcel source) {
            return new PttPriorityContent(source);
        }

        @Override
        public PttPriorityContent[] newArray(int size) {
            return new PttPriorityContent[size];
        }
    };

    public void readFromParcel(Parcel dest) {
        this.priority = dest.readInt();
    }

    @Override
    public String digest(Message message) {
        return null;
    }
}
