/*
 * Immutable value carrying a header row's unread count; HeaderViewHolder shows it in a badge only
 * when it is above zero.
 */
package cn.brimetec.chat.kit.contact.model;

/**
 * What a header row above a contact list shows besides its fixed title: an unread count, 0 for none.
 */
public class HeaderValue {
    private final int unreadCount;

    public HeaderValue(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
