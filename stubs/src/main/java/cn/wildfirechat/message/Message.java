// Stand-in for the IM client library (cn.wildfirechat): in-memory world, see cn.wildfirechat.remote.ChatManager.
package cn.wildfirechat.message;

import android.os.Parcel;
import android.os.Parcelable;

import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.model.Conversation;


/**
 * The library's Message also carries a send status field; this stub has no status field, so code
 * that reads or sets a message's status has nothing to work with here.
 */
public class Message implements Parcelable {
    public long messageId;
    public long messageUid;
    public Conversation conversation;
    public String sender;
    public String[] toUsers;
    public MessageContent content;
    public MessageDirection direction = MessageDirection.Send;
    public long serverTime;

    public Message() {
    }

    public String digest() {
        return content == null ? "" : content.digest(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(messageId);
        dest.writeLong(messageUid);
        dest.writeParcelable(conversation, flags);
        dest.writeString(sender);
        dest.writeStringArray(toUsers);
        dest.writeParcelable(content, flags);
        dest.writeInt(direction.ordinal());
        dest.writeLong(serverTime);
    }

    protected Message(Parcel in) {
        messageId = in.readLong();
        messageUid = in.readLong();
        conversation = in.readParcelable(Conversation.class.getClassLoader());
        sender = in.readString();
        toUsers = in.createStringArray();
        content = in.readParcelable(MessageContent.class.getClassLoader());
        direction = MessageDirection.values()[in.readInt()];
        serverTime = in.readLong();
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel source) {
            return new Message(source);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
