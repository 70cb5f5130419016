// Stand-in for the IM client library (cn.wildfirechat): in-memory world, see cn.wildfirechat.remote.ChatManager.
package cn.wildfirechat.remote;

public interface CreateSecretChatCallback {
    void onSuccess(String targetId, int line);

    void onFail(int errorCode);
}
