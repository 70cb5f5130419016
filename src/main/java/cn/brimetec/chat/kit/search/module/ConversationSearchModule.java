/*
 * Runs one message search over all conversations by passing null as the conversation, then groups
 * the hits by conversation. Each result is a non-empty list of messages from one conversation.
 * bind names the row after the group, channel or user behind that conversation, and onClick opens
 * it; both read the conversation from the first message.
 */
package cn.brimetec.chat.kit.search.module;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.search.SearchableModule;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

/**
 * The conversations with messages that contain the keyword, each result being the matching
 * messages of one conversation: one shows its text, several their count. A result opens the
 * conversation.
 */
public class ConversationSearchModule extends SearchableModule<List<Message>> {
    @Override
    public int category() {
        return R.string.search_category_conversation;
    }

    @Override
    public int layout() {
        return R.layout.search_item_conversation;
    }

    @Override
    public void search(String keyword, Consumer<List<List<Message>>> callback) {
        // LinkedHashMap keeps insertion order, so conversations appear in the order of their first
        // matching message.
        Map<Conversation, List<Message>> byConversation = new LinkedHashMap<>();
        for (Message message : ChatManager.Instance().searchMessage(null, keyword)) {
            // Example: hits A1, B1, A2 give two results, [A1, A2] and [B1]. Every list created
            // here gets at least one message, which bind and onClick rely on when they call
            // get(0).
            byConversation.computeIfAbsent(message.conversation, c -> new ArrayList<>()).add(message);
        }
        callback.accept(new ArrayList<>(byConversation.values()));
    }

    @Override
    public void bind(List<Message> messages, TextView nameTextView, TextView descTextView, ImageView portraitImageView) {
        // All messages in the list share this conversation, because search grouped them by it.
        Conversation conversation = messages.get(0).conversation;
        String portrait;
        // Single chats and every other non-group, non-channel type fall into the last branch,
        // which treats target as a user id.
        if (conversation.type == Conversation.ConversationType.Group) {
            nameTextView.setText(ChatManager.Instance().getGroupInfo(conversation.target, false).name);
            portrait = ChatManager.Instance().getGroupInfo(conversation.target, false).portrait;
        } else if (conversation.type == Conversation.ConversationType.Channel) {
            nameTextView.setText(ChatManager.Instance().getChannelInfo(conversation.target, false).name);
            portrait = ChatManager.Instance().getChannelInfo(conversation.target, false).portrait;
        } else {
            nameTextView.setText(ChatManager.Instance().getUserInfo(conversation.target, false).displayName);
            portrait = ChatManager.Instance().getUserInfo(conversation.target, false).portrait;
        }
        Glide.with(portraitImageView).load(portrait).placeholder(R.mipmap.avatar_def).into(portraitImageView);
        // A single hit shows its digest; two or more fill the search_message_count format with the
        // count, so 3 hits show it with 3.
        descTextView.setText(messages.size() == 1 ? messages.get(0).digest()
                : descTextView.getContext().getString(R.string.search_message_count, messages.size()));
    }

    @Override
    public void onClick(Activity activity, List<Message> messages) {
        activity.startActivity(new Intent(activity, ConversationActivity.class).putExtra("conversation", messages.get(0).conversation));
    }
}
