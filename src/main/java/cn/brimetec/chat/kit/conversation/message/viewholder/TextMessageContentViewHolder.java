/*
 * Binds text-style rows by writing the message digest into contentTextView, and adds a copy action
 * to the inherited delete and forward items. The manager falls back to this class for unregistered
 * types, and its onBind uses only the message's digest rather than anything specific to
 * TextMessageContent.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.annotation.EnableContextMenu;
import cn.brimetec.chat.kit.annotation.ExtContextMenuItem;
import cn.brimetec.chat.kit.annotation.MessageContentType;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.wildfirechat.message.TextMessageContent;

/**
 * A text message, and a message whose content type has no holder of its own: shows the content's
 * digest (a text's digest is its text); its menu also copies that.
 */
@EnableContextMenu
@MessageContentType(TextMessageContent.class)
public class TextMessageContentViewHolder extends NormalMessageContentViewHolder {
    private final TextView contentTextView;

    public TextMessageContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
        // Every layout this holder is created with must provide contentTextView.
        contentTextView = itemView.findViewById(R.id.contentTextView);
    }

    @Override
    protected void onBind(UiMessage message) {
        contentTextView.setText(message.message.digest());
    }

    @ExtContextMenuItem(tag = "copy", priority = 1)
    public void copy(View itemView, UiMessage message) {
        ClipboardManager clipboard = (ClipboardManager) fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the digest, not the raw content, with an empty clip label; it replaces whatever
        // was on the clipboard.
        clipboard.setPrimaryClip(ClipData.newPlainText("", message.message.digest()));
    }
}
