/*
 * Bridges ChatManager to LiveData for the chat screens. The constructor registers the view model
 * as a receive listener and onCleared removes it, so it listens exactly as long as its owner
 * lives. Incoming and deleted messages go out on two shared streams, while each getMessages call
 * gets its own LiveData, filled once when the asynchronous query answers. Because setValue is used
 * throughout, listener and query callbacks must arrive on the main thread.
 */
package cn.brimetec.chat.kit.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.PersistFlag;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GetMessageCallback;
import cn.wildfirechat.remote.OnReceiveMessageListener;

/**
 * Sends, lists and deletes messages; every message the IM client hands to its receive listeners,
 * transparent ones excepted, is posted on messageLiveData, and every deleted one on messageRemovedLiveData.
 */
public class MessageViewModel extends ViewModel implements OnReceiveMessageListener {
    /**
     * setValue keeps only the latest value, so when a batch holds several messages an observer
     * that is not active sees only the last one when it becomes active again.
     */
    private final MutableLiveData<UiMessage> messageLiveData = new MutableLiveData<>();
    private final MutableLiveData<UiMessage> messageRemovedLiveData = new MutableLiveData<>();

    public MessageViewModel() {
        ChatManager.Instance().addOnReceiveMessageListener(this);
    }

    @Override
    protected void onCleared() {
        ChatManager.Instance().removeOnReceiveMessageListener(this);
    }

    @Override
    public void onReceiveMessage(List<Message> messages, boolean hasMore) {
        for (Message message : messages) {
            // A content class without the ContentTag annotation counts as non-transparent and is
            // posted.
            ContentTag tag = message.content.getClass().getAnnotation(ContentTag.class);
            if (tag == null || tag.flag() != PersistFlag.Transparent) {
                messageLiveData.setValue(new UiMessage(message));
            }
        }
    }

    public MutableLiveData<UiMessage> messageLiveData() {
        return messageLiveData;
    }

    public MutableLiveData<UiMessage> messageRemovedLiveData() {
        return messageRemovedLiveData;
    }

    /**
     * Each call creates a fresh LiveData that holds nothing until the callback runs, and each call
     * starts a separate query.
     */
    public MutableLiveData<List<UiMessage>> getMessages(Conversation conversation) {
        MutableLiveData<List<UiMessage>> result = new MutableLiveData<>();
        ChatManager.Instance().getMessages(conversation, new GetMessageCallback() {
            @Override
            public void onSuccess(List<Message> messages, boolean hasMore) {
                List<UiMessage> uiMessages = new ArrayList<>();
                for (Message message : messages) {
                    uiMessages.add(new UiMessage(message));
                }
                result.setValue(uiMessages);
            }

            @Override
            public void onFail(int errorCode) {
                // A failed query still posts an empty list, so an observer always receives exactly
                // one value per call.
                result.setValue(new ArrayList<>());
            }
        });
        return result;
    }

    public void sendMessage(Conversation conversation, MessageContent content) {
        // Delegates with null toUsers, so no recipient list is given.
        sendMessage(conversation, null, content);
    }

    /**
     * With toUsers only those members of the conversation receive the message.
     */
    public void sendMessage(Conversation conversation, String[] toUsers, MessageContent content) {
        // The 0 and null arguments are passed as they stand; this method posts nothing to either
        // LiveData and reports no send result.
        ChatManager.Instance().sendMessage(conversation, content, toUsers, 0, null);
    }

    public void deleteMessage(UiMessage message) {
        // messageRemovedLiveData is set only when ChatManager reports that the deletion succeeded.
        if (ChatManager.Instance().deleteMessage(message.message)) {
            messageRemovedLiveData.setValue(message);
        }
    }
}
