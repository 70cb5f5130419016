/*
 * Base of every conversation row holder. The constructor keeps the fragment and adapter and looks
 * up the shared view model and the time label. onBind() records the bound message and shows its
 * server time. The three abstract methods answer the context menu's questions about titles,
 * visibility and confirmation text for each tag.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.brimetec.chat.kit.utils.TimeUtils;
import cn.brimetec.chat.kit.viewmodel.MessageViewModel;

/**
 * A row of the conversation screen: its container (send, receive or notification) with the content
 * layout of the holder's message type inside. Subclasses with @EnableContextMenu offer their
 * @ExtContextMenuItem methods, taking (View itemView, UiMessage message), on a long press.
 */
public abstract class MessageContentViewHolder extends RecyclerView.ViewHolder {
    /**
     * Taken from the runtime class, so each subclass logs under its own simple name.
     */
    protected final String TAG = getClass().getSimpleName();
    protected ConversationFragment fragment;
    protected RecyclerView.Adapter adapter;
    protected MessageViewModel messageViewModel;
    protected UiMessage message;
    protected TextView timeTextView;

    public MessageContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(itemView);
        this.fragment = fragment;
        this.adapter = adapter;
        // Scoped to the fragment, so every holder in the same conversation shares one
        // MessageViewModel instance.
        messageViewModel = new ViewModelProvider(fragment).get(MessageViewModel.class);
        // Every row layout must contain timeTextView, because onBind writes to it unconditionally.
        timeTextView = itemView.findViewById(R.id.timeTextView);
    }

    public void onBind(UiMessage message, int position) {
        // Kept so menu actions and subclasses can reach the message bound last.
        this.message = message;
        timeTextView.setText(TimeUtils.getMsgFormatTime(message.message.serverTime));
    }

    /**
     * The title of the menu item with the given tag.
     */
    public abstract String contextMenuTitle(Context context, String tag);

    /**
     * True hides the menu item with the given tag for this message.
     */
    public abstract boolean contextMenuItemFilter(UiMessage uiMessage, String tag);

    /**
     * The question asked before a confirm item runs.
     */
    public abstract String contextConfirmPrompt(Context context, String tag);
}
