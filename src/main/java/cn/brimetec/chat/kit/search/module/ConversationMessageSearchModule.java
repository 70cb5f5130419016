/*
 * Searches the messages of the conversation given at construction through
 * ChatManager.searchMessage and hands the list to the callback before returning. Each row shows
 * the sender's name and portrait through UserSearchModule.bindUser, with the user looked up with
 * refresh off, and the message digest as description. A tap opens ConversationActivity for the
 * message's own conversation.
 */
package cn.brimetec.chat.kit.search.module;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.function.Consumer;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.contact.newfriend.UserSearchModule;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.search.SearchableModule;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

/**
 * The messages of one conversation whose text contains the keyword, each with its sender; a
 * result opens the conversation.
 */
public class ConversationMessageSearchModule extends SearchableModule<Message> {
    /**
     * Fixed per instance; every search is limited to this conversation.
     */
    private final Conversation conversation;

    public ConversationMessageSearchModule(Conversation conversation) {
        this.conversation = conversation;
    }

    @Override
    public int category() {
        return R.string.search_category_conversation;
    }

    @Override
    public int layout() {
        return R.layout.search_item_conversation;
    }

    @Override
    public void search(String keyword, Consumer<List<Message>> callback) {
        callback.accept(ChatManager.Instance().searchMessage(conversation, keyword));
    }

    @Override
    public void bind(Message message, TextView nameTextView, TextView descTextView, ImageView portraitImageView) {
        UserSearchModule.bindUser(ChatManager.Instance().getUserInfo(message.sender, false), nameTextView, portraitImageView);
        // If digest() is empty, the base bind(T, View) hides the description view.
        descTextView.setText(message.digest());
    }

    @Override
    public void onClick(Activity activity, Message message) {
        // Passed under the "conversation" extra, the same key the group and conversation search
        // modules use to open ConversationActivity.
        activity.startActivity(new Intent(activity, ConversationActivity.class).putExtra("conversation", message.conversation));
    }
}
