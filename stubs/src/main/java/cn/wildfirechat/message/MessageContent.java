// Stand-in for the IM client library (cn.wildfirechat): in-memory world, see cn.wildfirechat.remote.ChatManager.
package cn.wildfirechat.message;

import android.os.Parcel;
import android.os.Parcelable;

import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;


public abstract class MessageContent implements Parcelable {
    public String pushContent;
    public String extra;

    public MessageContent() {
    }

    protected MessageContent(Parcel in) {
        pushContent = in.readString();
        extra = in.readString();
    }

    /**
     * The base payload: the type from the class's ContentTag, the push text and the extra.
     */
    public MessagePayload encode() {
        MessagePayload payload = new MessagePayload();
        ContentTag tag = getClass().getAnnotation(ContentTag.class);
        if (tag != null) {
            payload.type = tag.type();
        }
        payload.pushContent = pushContent;
        payload.extra = extra;
        return payload;
    }

    public abstract void decode(MessagePayload payload);

    public abstract String digest(Message message);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pushContent);
        dest.writeString(extra);
    }
}
