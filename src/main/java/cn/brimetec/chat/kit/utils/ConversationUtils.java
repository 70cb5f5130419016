/*
 * Resolves a conversation to a {name, portrait} pair from ChatManager's group or user info, looked
 * up with refresh off.
 */
package cn.brimetec.chat.kit.utils;

import android.text.TextUtils;

import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

public class ConversationUtils {
    /**
     * {name, portrait} of the conversation's other side: the group (its remark before its name), or
     * the user, for a secret chat the user it is held with.
     */
    public static String[] nameAndPortrait(Conversation conversation) {
        if (conversation.type == Conversation.ConversationType.Group) {
            GroupInfo groupInfo = ChatManager.Instance().getGroupInfo(conversation.target, false);
            // An empty or null remark falls back to the group name.
            return new String[]{TextUtils.isEmpty(groupInfo.remark) ? groupInfo.name : groupInfo.remark, groupInfo.portrait};
        }
        // A secret chat's target is not the user, so the peer's id is looked up from it; every
        // other non-group type uses target directly as the user id.
        String userId = conversation.type == Conversation.ConversationType.SecretChat
                ? ChatManager.Instance().getSecretChatUserId(conversation.target) : conversation.target;
        UserInfo userInfo = ChatManager.Instance().getUserInfo(userId, false);
        return new String[]{userInfo.displayName, userInfo.portrait};
    }
}
