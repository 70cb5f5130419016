/*
 * Base for bubble-style rows; it adds sender details and two menu actions. Its onBind(UiMessage,
 * int) runs the base binding, fills in the portrait and sender name, and only then calls the
 * one-argument onBind that subclasses implement for their content. The delete and forward items
 * are annotated methods that the menu invokes with the row view and the message. The title, filter
 * and prompt overrides answer for every tag, including those that subclasses add.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.annotation.ExtContextMenuItem;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.forward.ForwardActivity;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * A message in a bubble, with the sender's portrait, and in a group the name of a received
 * message's sender. Its menu deletes (after a confirmation) and forwards the message.
 */
public abstract class NormalMessageContentViewHolder extends MessageContentViewHolder {
    protected ImageView portraitImageView;
    protected TextView nameTextView;

    public NormalMessageContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
        portraitImageView = itemView.findViewById(R.id.portraitImageView);
        nameTextView = itemView.findViewById(R.id.nameTextView);
    }

    @Override
    public void onBind(UiMessage message, int position) {
        super.onBind(message, position);
        // Looked up from the chat manager by sender id on every bind; its portrait and displayName
        // fill the row.
        UserInfo sender = ChatManager.Instance().getUserInfo(message.message.sender, false);
        portraitImageView.setVisibility(View.VISIBLE);
        Glide.with(fragment).load(sender.portrait).placeholder(R.mipmap.avatar_def).into(portraitImageView);
        // Only received messages in group conversations show the sender's name; sent messages and
        // single chats hide it, though the text is set either way.
        boolean showName = message.message.direction == MessageDirection.Receive
                && message.message.conversation.type == Conversation.ConversationType.Group;
        nameTextView.setVisibility(showName ? View.VISIBLE : View.GONE);
        nameTextView.setText(sender.displayName);
        // Runs last, so the subclass's content binding sees the message and time already set.
        onBind(message);
    }

    protected abstract void onBind(UiMessage message);

    @ExtContextMenuItem(tag = "delete", confirm = true, priority = 10)
    public void removeMessage(View itemView, UiMessage message) {
        // Runs only after the user accepts the question from contextConfirmPrompt, because the
        // item is marked confirm.
        messageViewModel.deleteMessage(message);
    }

    @ExtContextMenuItem(tag = "forward", priority = 5)
    public void forwardMessage(View itemView, UiMessage message) {
        Intent intent = new Intent(fragment.getContext(), ForwardActivity.class);
        // The whole Message goes as the "message" extra for ForwardActivity to read.
        intent.putExtra("message", message.message);
        fragment.startActivity(intent);
    }

    @Override
    public String contextMenuTitle(Context context, String tag) {
        switch (tag) {
            case "delete":
                return "删除";
            case "forward":
                return "转发";
            case "copy":
                return "复制";
            default:
                // Unknown tags show as the raw tag string.
                return tag;
        }
    }

    @Override
    public boolean contextMenuItemFilter(UiMessage uiMessage, String tag) {
        // No item is ever hidden.
        return false;
    }

    @Override
    public String contextConfirmPrompt(Context context, String tag) {
        // The same question is returned for every tag; delete is the only confirm item declared
        // here.
        return "确定删除此消息？";
    }
}
