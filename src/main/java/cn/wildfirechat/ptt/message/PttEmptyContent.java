/*
 * Message content with no fields and no ContentTag annotation. Only base class state is parcelled,
 * readFromParcel reads nothing, decode ignores the payload, and digest produces no text.
 */
package cn.wildfirechat.ptt.message;

import android.os.Parcel;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.core.MessagePayload;

public class PttEmptyContent extends MessageContent {

    public PttEmptyContent() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nothing beyond the base class is written, which is why the Parcel constructor reads
        // nothing more.
        super.writeToParcel(dest, flags);
    }

    protected PttEmptyContent(Parcel in) {
        super(in);
    }

    public static final Creator<PttEmptyContent> CREATOR = new Creator<PttEmptyContent>() {
        @Override
        public PttEmptyContent createFromParcel(Parcel source) {
            return new PttEmptyContent(source);
        }

        @Override
        public PttEmptyContent[] newArray(int size) {
            return new PttEmptyContent[size];
        }
    };

    public void readFromParcel(Parcel dest) {

    }

    @Override
    public void decode(MessagePayload payload) {

    }

    @Override
    public String digest(Message message) {
        return null;
    }
}
