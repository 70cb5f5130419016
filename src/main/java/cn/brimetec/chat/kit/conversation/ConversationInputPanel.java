package cn.brimetec.chat.kit.conversation;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import cn.brimetec.chat.kit.conversation.ext.core.ConversationExtension;
import cn.brimetec.chat.kit.databinding.ConversationInputPanelBinding;
import cn.brimetec.chat.kit.viewmodel.MessageViewModel;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.model.Conversation;

/**
 * The input bar of the conversation screen: sends the typed text and opens the extension area.
 */
public class ConversationInputPanel extends FrameLayout {
    ConversationInputPanelBinding binding;
    private Conversation conversation;
    private MessageViewModel messageViewModel;
    private ConversationExtension extension;

    public ConversationInputPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ConversationInputPanelBinding.inflate(LayoutInflater.from(context), this);
        binding.sendButton.setOnClickListener(v -> sendText());
        binding.extImageView.setOnClickListener(v -> binding.extContainerContainerLayout.setVisibility(
                binding.extContainerContainerLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
    }

    public void setupConversation(ConversationFragment fragment, MessageViewModel messageViewModel, Conversation conversation) {
        this.conversation = conversation;
        this.messageViewModel = messageViewModel;
        extension = new ConversationExtension(fragment, binding.conversationExtViewPager, messageViewModel, conversation);
    }

    /**
     * Sends the text unless it is empty or blank, then clears the input.
     */
    private void sendText() {
        String text = binding.editText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        messageViewModel.sendMessage(conversation, new TextMessageContent(text));
        binding.editText.setText("");
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return extension.onActivityResult(requestCode, resultCode, data);
    }
}
