// Stand-in for the IM client library (cn.wildfirechat): in-memory world, see cn.wildfirechat.remote.ChatManager.
package cn.wildfirechat.message;

import android.os.Parcel;

import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;

import org.json.JSONException;
import org.json.JSONObject;

@ContentTag(type = 1101)
public class RedPacketMessageContent extends MessageContent {
    private String redPacketId;
    private String redPacketMoney;
    private String redPacketContent;
    private int type;
    private String targetId;
    private String emojiPath;
    private String miniCover;

    public RedPacketMessageContent() {
    }

    public RedPacketMessageContent(RedPacket redPacket) {
        this.redPacketId = redPacket.id;
        this.redPacketMoney = redPacket.money;
        this.redPacketContent = redPacket.content;
        this.type = redPacket.type.getValue();
        this.targetId = redPacket.targetId;
        this.emojiPath = redPacket.emojiPath;
        this.miniCover = redPacket.miniCover;
    }

    public String getRedPacketId() {
        return redPacketId;
    }

    public String getRedPacketMoney() {
        return redPacketMoney;
    }

    public String getRedPacketContent() {
        return redPacketContent;
    }

    public int getType() {
        return type;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getEmojiPath() {
        return emojiPath;
    }

    @Override
    public MessagePayload encode() {
        MessagePayload payload = super.encode();
        payload.searchableContent = redPacketContent;
        try {
            payload.content = new JSONObject()
                    .put("id", redPacketId)
                    .put("money", redPacketMoney)
                    .put("type", type)
                    .put("targetId", targetId)
                    .put("emojiPath", emojiPath)
                    .put("miniCover", miniCover)
                    .toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return payload;
    }

    @Override
    public void decode(MessagePayload payload) {
        redPacketContent = payload.searchableContent;
        try {
            JSONObject json = new JSONObject(payload.content);
            redPacketId = json.optString("id", null);
            redPacketMoney = json.optString("money", null);
            type = json.optInt("type");
            targetId = json.optString("targetId", "");
            emojiPath = json.optString("emojiPath", "");
            miniCover = json.optString("miniCover", null);
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String digest(Message message) {
        return "[红包]" + (redPacketContent == null ? "" : redPacketContent);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(redPacketId);
        dest.writeString(redPacketMoney);
        dest.writeString(redPacketContent);
        dest.writeInt(type);
        dest.writeString(targetId);
        dest.writeString(emojiPath);
        dest.writeString(miniCover);
    }

    protected RedPacketMessageContent(Parcel in) {
        super(in);
        redPacketId = in.readString();
        redPacketMoney = in.readString();
        redPacketContent = in.readString();
        type = in.readInt();
        targetId = in.readString();
        emojiPath = in.readString();
        miniCover = in.readString();
    }

    public static final Creator<RedPacketMessageContent> CREATOR = new Creator<RedPacketMessageContent>() {
        @Override
        public RedPacketMessageContent createFromParcel(Parcel source) {
            return new RedPacketMessageContent(source);
        }

        @Override
        public RedPacketMessageContent[] newArray(int size) {
            return new RedPacketMessageContent[size];
        }
    };
}
