// Stand-in for the IM client library (cn.wildfirechat): in-memory world, see cn.wildfirechat.remote.ChatManager.
package cn.wildfirechat.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfo implements Parcelable {
    public String uid;
    /**
     * Filled when a user comes from the app server's JSON, which names the id userId.
     */
    public String userId;
    public String displayName;
    public String portrait;
    public String mobile;

    public UserInfo() {
    }

    public UserInfo(String uid) {
        this.uid = uid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(userId);
        dest.writeString(displayName);
        dest.writeString(portrait);
        dest.writeString(mobile);
    }

    protected UserInfo(Parcel in) {
        uid = in.readString();
        userId = in.readString();
        displayName = in.readString();
        portrait = in.readString();
        mobile = in.readString();
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
