/*
 * Maps message content types to row holders and their two content layouts. The single instance
 * registers the built-in holders in its constructor. Each registration reads the holder's
 * @MessageContentType list and the @ContentTag type of every content class in it, then stores the
 * holder and a layout pair under that type. Lookups fall back to the text holder and the
 * unknown-message layouts for unregistered types.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.util.SparseArray;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.annotation.MessageContentType;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.core.ContentTag;

/**
 * Which view holder, with which send and receive content layouts, shows each message content type
 * (the content's ContentTag type). Holders of other types than NormalMessageContentViewHolder sit
 * in the notification container; the others in the send or receive container.
 */
public class MessageViewHolderManager {
    private static final MessageViewHolderManager instance = new MessageViewHolderManager();

    /**
     * Both arrays are keyed by the same content type and filled together, so a type has either
     * both entries or neither.
     */
    private final SparseArray<Class<? extends MessageContentViewHolder>> holders = new SparseArray<>();
    private final SparseArray<int[]> layouts = new SparseArray<>();

    private MessageViewHolderManager() {
        registerMessageViewHolder(TextMessageContentViewHolder.class, R.layout.conversation_item_text_send, R.layout.conversation_item_text_receive);
        registerMessageViewHolder(OfficialAccountContentViewHolder.class, R.layout.conversation_item_official_account_send, R.layout.conversation_item_official_account_receive);
        registerMessageViewHolder(AppletContentViewHolder.class, R.layout.conversation_item_applet_send, R.layout.conversation_item_applet_receive);
        registerMessageViewHolder(RedPacketMessageContentViewHolder.class, R.layout.conversation_item_red_packet_send, R.layout.conversation_item_red_packet_receive);
        // The claim holder uses one layout for both directions.
        registerMessageViewHolder(RedPacketClaimMessageContentViewHolder.class, R.layout.conversation_item_red_packet_claim, R.layout.conversation_item_red_packet_claim);
    }

    public static MessageViewHolderManager getInstance() {
        return instance;
    }

    /**
     * Registers the holder for each content type its @MessageContentType names.
     */
    public void registerMessageViewHolder(Class<? extends MessageContentViewHolder> holderClass, int sendLayoutRes, int receiveLayoutRes) {
        // Both annotations are required: a holder without @MessageContentType, or a content class
        // without @ContentTag, makes getAnnotation return null and this line throw.
        for (Class<? extends MessageContent> content : holderClass.getAnnotation(MessageContentType.class).value()) {
            int type = content.getAnnotation(ContentTag.class).type();
            // A later registration for the same type replaces the earlier holder and layouts.
            holders.put(type, holderClass);
            layouts.put(type, new int[]{sendLayoutRes, receiveLayoutRes});
        }
    }

    public Class<? extends MessageContentViewHolder> getMessageContentViewHolder(int contentType) {
        return holders.get(contentType, TextMessageContentViewHolder.class);
    }

    /**
     * The content layout for the type in the given direction (0 send, 1 receive).
     */
    public int contentLayoutResId(int contentType, int direction) {
        int[] pair = layouts.get(contentType, new int[]{R.layout.conversation_item_unknown_send, R.layout.conversation_item_unknown_receive});
        // Direction indexes a two-entry array, so only 0 and 1 are valid; for example, an
        // unregistered type with direction 1 yields conversation_item_unknown_receive.
        return pair[direction];
    }
}
