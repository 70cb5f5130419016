// Stand-in for the IM client library (cn.wildfirechat): in-memory world, see cn.wildfirechat.remote.ChatManager.
package cn.wildfirechat.message;

import android.os.Parcel;

import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An applet card: the applet to open, its page, and what the card shows.
 */
@ContentTag(type = 1103)
public class AppletMessageContent extends MessageContent {
    private String appletId;
    private String title;
    private String contentDigest;
    private String url;
    private String thumbnailUrl;
    private String descUrl;
    private String pagePath;

    public AppletMessageContent() {
    }

    public AppletMessageContent(String appletId, String title, String contentDigest, String url, String thumbnailUrl, String descUrl, String pagePath) {
        this.appletId = appletId;
        this.title = title;
        this.contentDigest = contentDigest;
        this.url = url;
        this.thumbnailUrl = thumbnailUrl;
        this.descUrl = descUrl;
        this.pagePath = pagePath;
    }

    public String getAppletId() {
        return appletId;
    }

    public void setAppletId(String appletId) {
        this.appletId = appletId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContentDigest() {
        return contentDigest;
    }

    public void setContentDigest(String contentDigest) {
        this.contentDigest = contentDigest;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getDescUrl() {
        return descUrl;
    }

    public void setDescUrl(String descUrl) {
        this.descUrl = descUrl;
    }

    public String getPagePath() {
        return pagePath;
    }

    public void setPagePath(String pagePath) {
        this.pagePath = pagePath;
    }

    @Override
    public MessagePayload encode() {
        MessagePayload payload = super.encode();
        payload.searchableContent = title;
        try {
            payload.content = new JSONObject()
                    .put("appletId", appletId)
                    .put("digest", contentDigest)
                    .put("url", url)
                    .put("thumbnailUrl", thumbnailUrl)
                    .put("descUrl", descUrl)
                    .put("pagePath", pagePath)
                    .toString();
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
            appletId = json.optString("appletId", null);
            contentDigest = json.optString("digest", null);
            url = json.optString("url", null);
            thumbnailUrl = json.optString("thumbnailUrl", null);
            descUrl = json.optString("descUrl", null);
            pagePath = json.optString("pagePath", null);
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String digest(Message message) {
        return "[小程序]" + (title == null ? "" : title);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(appletId);
        dest.writeString(title);
        dest.writeString(contentDigest);
        dest.writeString(url);
        dest.writeString(thumbnailUrl);
        dest.writeString(descUrl);
        dest.writeString(pagePath);
    }

    protected AppletMessageContent(Parcel in) {
        super(in);
        appletId = in.readString();
        title = in.readString();
        contentDigest = in.readString();
        url = in.readString();
        thumbnailUrl = in.readString();
        descUrl = in.readString();
        pagePath = in.readString();
    }

    public static final Creator<AppletMessageContent> CREATOR = new Creator<AppletMessageContent>() {
        @Override
        public AppletMessageContent createFromParcel(Parcel source) {
            return new AppletMessageContent(source);
        }

        @Override
        public AppletMessageContent[] newArray(int size) {
            return new AppletMessageContent[size];
        }
    };
}
