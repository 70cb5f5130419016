/*
 * Carries one packet of raw push-to-talk audio plus a priority, registered as content type 21 with
 * the Transparent flag. On the wire, the audio travels as binaryContent and the priority as JSON
 * in extra under key "p". In a Parcel, the base class state comes first, then the byte array, then
 * the int; the Parcel constructor and readFromParcel read them back in that order.
 */
package cn.wildfirechat.ptt.message;

import android.os.Parcel;
import android.text.TextUtils;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.PersistFlag;

import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

@ContentTag(type = 21, flag = PersistFlag.Transparent)
public class PttAudioContent extends MessageContent {
    private byte[] audioData;  // 原始音频数据
    private int priority;
    public PttAudioContent() {
    }



    public byte[] getAudioData() {
        return audioData;
    }
    public int getPriority() {return priority;}

    @Override
    public void decode(MessagePayload payload) {
        this.audioData = payload.binaryContent;
        // If extra is empty, missing or malformed JSON, priority keeps its current value, which is
        // 0 for a fresh instance; optInt also gives 0 when "p" is absent.
        if (!TextUtils.isEmpty(payload.extra)) {
            try {
                JSONObject content = new JSONObject(payload.extra);
                this.priority = content.optInt("p");  // 解析 payload 的 json 字符串，获取 priority
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public MessagePayload encode() {
        MessagePayload payload = super.encode();
        payload.binaryContent = audioData;

        // 将 priority 放入 extra
        try {
            JSONObject json = new JSONObject();
            // Example: priority 3 produces extra {"p":3}.
            json.put("p", priority);
            payload.extra = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return payload;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must stay in step with the Parcel constructor and readFromParcel: byte array first, then
        // priority.
        dest.writeByteArray(this.audioData);
        dest.writeInt(this.priority);
    }

    /**
     * Priority stays 0 unless setPriority is called before encode.
     */
    public PttAudioContent(byte[] audioData) {
        this.audioData = audioData;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public static PttAudioContent fromBytes(byte[] audioData) {
        return new PttAudioContent(audioData);
    }

    protected PttAudioContent(Parcel in) {
        super(in);
        this.audioData = in.createByteArray();
        this.priority = in.readInt();
    }

    public static PttAudioContent fromShorts(short[] audioShorts, int length) {
        ByteBuffer buffer = ByteBuffer.allocate(length * 2);
        for (int i = 0; i < Math.min(length, audioShorts.length); i++) {
            buffer.putShort(audioShorts[i]);
        }
        return null;
    }

    public static final Creator<PttAudioContent> CREATOR = new Creator<PttAudioContent>() {
        @Override
        public PttAudioContent createFromParcel(Parcel source) {
            return new PttAudioContent(source);
        }

        @Override
        public PttAudioContent[] newArray(int size) {
            return new PttAudioContent[size];
        }
    };

    public void readFromParcel(Parcel dest) {
        this.audioData = dest.createByteArray();
        this.priority = dest.readInt();
    }

    @Override
    public String digest(Message message) {
        return null;
    }
}
