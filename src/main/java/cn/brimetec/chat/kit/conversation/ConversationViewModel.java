/*
 * Wraps ChatManager's callback-based secret-chat creation in a LiveData result that the caller
 * observes. Every call makes a new LiveData carrying a single outcome.
 */
package cn.brimetec.chat.kit.conversation;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.brimetec.chat.kit.common.OperateResult;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.CreateSecretChatCallback;

public class ConversationViewModel extends ViewModel {

    /**
     * Opens a secret chat with userId; on success the result is (the secret conversation's target, line)
     */
    public MutableLiveData<OperateResult<Pair<String, Integer>>> createSecretChat(String userId) {
        MutableLiveData<OperateResult<Pair<String, Integer>>> result = new MutableLiveData<>();
        ChatManager.Instance().createSecretChat(userId, new CreateSecretChatCallback() {
            @Override
            public void onSuccess(String targetId, int line) {
                // postValue can be called from any thread, so the outcome reaches main-thread
                // observers wherever the callback runs. Success carries the pair with code 0.
                result.postValue(new OperateResult<>(new Pair<>(targetId, line), 0));
            }

            @Override
            public void onFail(int errorCode) {
                // A failure carries only the error code and no pair.
                result.postValue(new OperateResult<>(errorCode));
            }
        });
        return result;
    }
}
