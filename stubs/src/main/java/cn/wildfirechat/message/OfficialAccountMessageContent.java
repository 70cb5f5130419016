// Stand-in for the IM client library (cn.wildfirechat): in-memory world, see cn.wildfirechat.remote.ChatManager.
package cn.wildfirechat.message;

import android.os.Parcel;

import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;

/**
 * An official account's notice; its title carries "desc|key::value;..." as the card reads it.
 */
@ContentTag(type = 1104)
public class OfficialAccountMessageContent extends MessageContent {
    private String title;

    public OfficialAccountMessageContent() {
    }

    public String getTitle() {
        return title;
    }

    @Override
    public MessagePayload encode() {
        MessagePayload payload = super.encode();
        payload.searchableContent = title;
        return payload;
    }

    @Override
    public void decode(MessagePayload payload) {
        title = payload.searchableContent;
    }

    @Override
    public String digest(Message message) {
        if (title == null) {
            return "";
        }
        int bar = title.indexOf('|');
        return bar < 0 ? title : title.substring(0, bar);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
    }

    protected OfficialAccountMessageContent(Parcel in) {
        super(in);
        title = in.readString();
    }

    public static final Creator<OfficialAccountMessageContent> CREATOR = new Creator<OfficialAccountMessageContent>() {
        @Override
        public OfficialAccountMessageContent createFromParcel(Parcel source) {
            return new OfficialAccountMessageContent(source);
        }

        @Override
        public OfficialAccountMessageContent[] newArray(int size) {
            return new OfficialAccountMessageContent[size];
        }
    };
}
