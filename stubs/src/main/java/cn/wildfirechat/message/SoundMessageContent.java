// Stand-in for the IM client library (cn.wildfirechat): in-memory world, see cn.wildfirechat.remote.ChatManager.
package cn.wildfirechat.message;

import android.os.Parcel;

import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A recorded voice file: its path and its length in seconds.
 */
@ContentTag(type = 2)
public class SoundMessageContent extends MessageContent {
    private String localPath;
    private int duration;

    public SoundMessageContent() {
    }

    public SoundMessageContent(String localPath) {
        this.localPath = localPath;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public MessagePayload encode() {
        MessagePayload payload = super.encode();
        payload.searchableContent = "[语音]";
        try {
            payload.content = new JSONObject().put("path", localPath).put("duration", duration).toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return payload;
    }

    @Override
    public void decode(MessagePayload payload) {
        try {
            JSONObject json = new JSONObject(payload.content);
            localPath = json.optString("path", null);
            duration = json.optInt("duration");
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String digest(Message message) {
        return "[语音]";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(localPath);
        dest.writeInt(duration);
    }

    protected SoundMessageContent(Parcel in) {
        super(in);
        localPath = in.readString();
        duration = in.readInt();
    }

    public static final Creator<SoundMessageContent> CREATOR = new Creator<SoundMessageContent>() {
        @Override
        public SoundMessageContent createFromParcel(Parcel source) {
            return new SoundMessageContent(source);
        }

        @Override
        public SoundMessageContent[] newArray(int size) {
            return new SoundMessageContent[size];
        }
    };
}
