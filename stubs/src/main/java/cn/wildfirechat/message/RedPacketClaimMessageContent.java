// Stand-in for the IM client library (cn.wildfirechat): in-memory world, see cn.wildfirechat.remote.ChatManager.
package cn.wildfirechat.message;

import android.os.Parcel;

import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Notice that claimId took a packet that senderId sent.
 */
@ContentTag(type = 1102)
public class RedPacketClaimMessageContent extends MessageContent {
    private String claimId;
    private String redPacketId;
    private String senderId;

    public RedPacketClaimMessageContent() {
    }

    public RedPacketClaimMessageContent(String claimId, String redPacketId, String senderId) {
        this.claimId = claimId;
        this.redPacketId = redPacketId;
        this.senderId = senderId;
    }

    public String getClaimId() {
        return claimId;
    }

    public String getRedPacketId() {
        return redPacketId;
    }

    public String getSenderId() {
        return senderId;
    }

    @Override
    public MessagePayload encode() {
        MessagePayload payload = super.encode();
        try {
            payload.content = new JSONObject()
                    .put("claimId", claimId)
                    .put("redPacketId", redPacketId)
                    .put("senderId", senderId)
                    .toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return payload;
    }

    @Override
    public void decode(MessagePayload payload) {
        try {
            JSONObject json = new JSONObject(payload.content);
            claimId = json.optString("claimId", null);
            redPacketId = json.optString("redPacketId", null);
            senderId = json.optString("senderId", null);
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String digest(Message message) {
        return "[红包领取]";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(claimId);
        dest.writeString(redPacketId);
        dest.writeString(senderId);
    }

    protected RedPacketClaimMessageContent(Parcel in) {
        super(in);
        claimId = in.readString();
        redPacketId = in.readString();
        senderId = in.readString();
    }

    public static final Creator<RedPacketClaimMessageContent> CREATOR = new Creator<RedPacketClaimMessageContent>() {
        @Override
        public RedPacketClaimMessageContent createFromParcel(Parcel source) {
            return new RedPacketClaimMessageContent(source);
        }

        @Override
        public RedPacketClaimMessageContent[] newArray(int size) {
            return new RedPacketClaimMessageContent[size];
        }
    };
}
