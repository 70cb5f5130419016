/*
 * Wraps ChatManager's friend request in the kit's SimpleCallback shape: success delivers a new
 * StatusResult, and failure passes the error code with an empty message.
 */
package cn.brimetec.chat.kit.contact;

import androidx.lifecycle.ViewModel;

import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.net.base.StatusResult;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GeneralCallback;

public class ContactViewModel extends ViewModel {

    /**
     * Sends a friend request; entryType says where the user found the invitee.
     */
    public void invite(String targetUid, String reason, String entryType, SimpleCallback<StatusResult> callback) {
        // Both outcomes are forwarded from inside ChatManager's callback; no thread switch happens
        // here.
        ChatManager.Instance().sendFriendRequest(targetUid, reason, entryType, new GeneralCallback() {
            @Override
            public void onSuccess() {
                callback.onUiSuccess(new StatusResult());
            }

            @Override
            public void onFail(int errorCode) {
                callback.onUiFailure(errorCode, "");
            }
        });
    }
}
