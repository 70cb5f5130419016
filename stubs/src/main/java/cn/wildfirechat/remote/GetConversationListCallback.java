// Stand-in for the IM client library (cn.wildfirechat): in-memory world, see cn.wildfirechat.remote.ChatManager.
package cn.wildfirechat.remote;

import cn.wildfirechat.model.ConversationInfo;

import java.util.List;

public interface GetConversationListCallback {
    void onSuccess(List<ConversationInfo> conversationInfos);

    void onFail(int errorCode);
}
