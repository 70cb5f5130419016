// Stand-in for the IM client library (cn.wildfirechat): in-memory world, see cn.wildfirechat.remote.ChatManager.
package cn.wildfirechat.model;

/**
 * Returned for a user the world does not know: the uid is kept and the name is the uid.
 */
public class NullUserInfo extends UserInfo {
    public NullUserInfo(String uid) {
        super(uid);
        this.displayName = uid;
    }
}
