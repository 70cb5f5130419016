// Stand-in for the IM client library (cn.wildfirechat): in-memory world, see cn.wildfirechat.remote.ChatManager.
package cn.wildfirechat.message;

import android.os.Parcel;

import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;

import org.json.JSONException;
import org.json.JSONObject;

@ContentTag(type = 8)
public class LinkMessageContent extends MessageContent {
    private String title;
    private String url;
    private String contentDigest;

    public LinkMessageContent() {
    }

    public LinkMessageContent(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContentDigest() {
        return contentDigest;
    }

    public void setContentDigest(String contentDigest) {
        this.contentDigest = contentDigest;
    }

    @Override
    public MessagePayload encode() {
        MessagePayload payload = super.encode();
        payload.searchableContent = title;
        try {
            payload.content = new JSONObject().put("url", url).put("digest", contentDigest).toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return payload;
    }

    @Override
    public void decode(MessagePayload payload) {
        title = payload.searchableContent;
        try {
            JSONObject json = new JSONObject(payload.content);
            url = json.optString("url", null);
            contentDigest = json.optString("digest", null);
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String digest(Message message) {
        return "[链接]" + (title == null ? "" : title);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(contentDigest);
    }

    protected LinkMessageContent(Parcel in) {
        super(in);
        title = in.readString();
        url = in.readString();
        contentDigest = in.readString();
    }

    public static final Creator<LinkMessageContent> CREATOR = new Creator<LinkMessageContent>() {
        @Override
        public LinkMessageContent createFromParcel(Parcel source) {
            return new LinkMessageContent(source);
        }

        @Override
        public LinkMessageContent[] newArray(int size) {
            return new LinkMessageContent[size];
        }
    };
}
