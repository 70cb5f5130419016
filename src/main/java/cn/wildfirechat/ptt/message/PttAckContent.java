/*
 * Message content with no fields of its own, registered as content type 22 with the Transparent
 * persist flag. Only base class state goes into a Parcel, and decode and digest add nothing.
 */
package cn.wildfirechat.ptt.message;

import android.os.Parcel;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.PersistFlag;

@ContentTag(type = 22, flag = PersistFlag.Transparent)
public class PttAckContent extends MessageContent {

    public PttAckContent() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected PttAckContent(Parcel in) {
        super(in);
    }

    public static final Creator<PttAckContent> CREATOR = new Creator<PttAckContent>() {
        @Override
        public PttAckContent createFromParcel(Parcel source) {
            return new PttAckContent(source);
        }

        @Override
        public PttAckContent[] newArray(int size) {
            return new PttAckContent[size];
        }
    };

    public void readFromParcel(Parcel dest) {

    }

    @Override
    public void decode(MessagePayload payload) {

    }

    @Override
    public String digest(Message message) {
        // A null digest means this content produces no preview text.
        return null;
    }
}
