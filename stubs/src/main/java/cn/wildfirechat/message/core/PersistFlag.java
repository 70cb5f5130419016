// Stand-in for the IM client library (cn.wildfirechat): in-memory world, see cn.wildfirechat.remote.ChatManager.
package cn.wildfirechat.message.core;

public enum PersistFlag {
    /**
     * Stored in its conversation.
     */
    Persist,
    /**
     * Delivered to the receive listeners only, never stored.
     */
    Transparent
}
