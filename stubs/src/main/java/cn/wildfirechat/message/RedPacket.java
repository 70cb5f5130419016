// Stand-in for the IM client library (cn.wildfirechat): in-memory world, see cn.wildfirechat.remote.ChatManager.
package cn.wildfirechat.message;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A red packet the app server created: its id, amount, greeting, kind, the one member it is for
 * (Appoint only), and the chosen sticker and cover.
 */
public class RedPacket implements Parcelable {

    public enum RedPacketType {
        Single(0),
        Luck(1),
        Universal(2),
        Appoint(3);

        private final int value;

        RedPacketType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static RedPacketType type(int value) {
            for (RedPacketType t : values()) {
                if (t.value == value) {
                    return t;
                }
            }
            return Single;
        }
    }

    String id;
    String money;
    String content;
    RedPacketType type;
    String targetId;
    String emojiPath;
    String miniCover;

    public RedPacket(String id, String money, String content, RedPacketType type, String targetId, String emojiPath, String miniCover) {
        this.id = id;
        this.money = money;
        this.content = content;
        this.type = type;
        this.targetId = targetId;
        this.emojiPath = emojiPath;
        this.miniCover = miniCover;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(money);
        dest.writeString(content);
        dest.writeInt(type.getValue());
        dest.writeString(targetId);
        dest.writeString(emojiPath);
        dest.writeString(miniCover);
    }

    protected RedPacket(Parcel in) {
        id = in.readString();
        money = in.readString();
        content = in.readString();
        type = RedPacketType.type(in.readInt());
        targetId = in.readString();
        emojiPath = in.readString();
        miniCover = in.readString();
    }

    public static final Creator<RedPacket> CREATOR = new Creator<RedPacket>() {
        @Override
        public RedPacket createFromParcel(Parcel source) {
            return new RedPacket(source);
        }

        @Override
        public RedPacket[] newArray(int size) {
            return new RedPacket[size];
        }
    };
}
