/*
 * Carries one favorited item: the message it came from (its uid and conversation), a type, a time,
 * who sent it and where it came from, and its title, links and payload. All eleven values are
 * given to the constructor at once and are only read back through getters afterwards. An item is
 * therefore fixed once built, and anything that needs a changed value must build a new item.
 */
package cn.brimetec.chat.kit.favorite;

import cn.wildfirechat.model.Conversation;

public class FavoriteItem {
    private int favId;
    private long messageUid;
    private int favType;
    private long timestamp;
    private Conversation conversation;
    private String origin;
    private String sender;
    private String title;
    private String url;
    private String thumbUrl;
    private String data;

    /**
     * Arguments are stored as given, with no checks; a null string or null conversation stays
     * null.
     */
    public FavoriteItem(int favId, long messageUid, int favType, long timestamp, Conversation conversation, String origin, String sender, String title, String url, String thumbUrl, String data) {
        this.favId = favId;
        this.messageUid = messageUid;
        this.favType = favType;
        this.timestamp = timestamp;
        this.conversation = conversation;
        this.origin = origin;
        this.sender = sender;
        this.title = title;
        this.url = url;
        this.thumbUrl = thumbUrl;
        this.data = data;
    }

    public long getMessageUid() {
        return messageUid;
    }

    public int getFavType() {
        return favType;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public String getOrigin() {
        return origin;
    }

    public String getSender() {
        return sender;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getData() {
        return data;
    }
}
