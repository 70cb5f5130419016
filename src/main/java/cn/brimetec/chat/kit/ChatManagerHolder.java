/*
 * Keeps one static ChatManager reference that code across the kit reads.
 */
package cn.brimetec.chat.kit;

import cn.wildfirechat.remote.ChatManager;

/**
 * Set by {@link WfcUIKit#init}; null until the UI kit has started.
 */
public class ChatManagerHolder {
    public static ChatManager gChatManager;
}
