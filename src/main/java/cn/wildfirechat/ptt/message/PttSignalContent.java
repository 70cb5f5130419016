/*
 * An empty content type with no ContentTag; it defines no Parcel methods, and its decode and
 * digest do nothing.
 */
package cn.wildfirechat.ptt.message;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.core.MessagePayload;

public class PttSignalContent extends MessageContent {

    // 空构造函数
    public PttSignalContent() {
    }

    @Override
    public void decode(MessagePayload payload) {

    }

    @Override
    public String digest(Message message) {
        return null;
    }
}
