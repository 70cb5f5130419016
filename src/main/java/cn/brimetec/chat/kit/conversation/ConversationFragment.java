/*
 * Shows one conversation. onCreateView reads it from the arguments, builds the message list, and
 * hands the conversation and a fragment-scoped MessageViewModel to the input panel. Three LiveData
 * streams from that view model feed the adapter: the full message list, single new messages and
 * removals; the list scrolls to its last item after a load or an addition. Unread status is
 * cleared on resume and on pause, and activity results go to the input panel first.
 */
package cn.brimetec.chat.kit.conversation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyrovia.base.BaseFragment;

import cn.brimetec.chat.kit.databinding.ConversationActivityBinding;
import cn.brimetec.chat.kit.viewmodel.MessageViewModel;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

/**
 * The messages of the conversation in the "conversation" argument, the ones that arrive while it
 * shows included, above the input panel.
 */
public class ConversationFragment extends BaseFragment {
    private Conversation conversation;
    private ConversationActivityBinding binding;
    private ConversationMessageAdapter adapter;

    public static ConversationFragment newInstance(Conversation conversation) {
        ConversationFragment fragment = new ConversationFragment();
        Bundle args = new Bundle();
        // newInstance is the way to create this fragment: onCreateView reads this argument through
        // requireArguments, which throws if no arguments were set.
        args.putParcelable("conversation", conversation);
        fragment.setArguments(args);
        return fragment;
    }

    public Conversation getConversation() {
        return conversation;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        conversation = requireArguments().getParcelable("conversation");
        binding = ConversationActivityBinding.inflate(inflater, container, false);
        binding.swipeRefreshLayout.setEnabled(false);
        adapter = new ConversationMessageAdapter(this);
        binding.msgRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.msgRecyclerView.setAdapter(adapter);

        MessageViewModel messageViewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        binding.inputPanelFrameLayout.setupConversation(this, messageViewModel, conversation);
        messageViewModel.getMessages(conversation).observe(getViewLifecycleOwner(), messages -> {
            adapter.setMessages(messages);
            scrollToEnd();
        });
        messageViewModel.messageLiveData().observe(getViewLifecycleOwner(), message -> {
            // Each new message is checked against this conversation before it is added; messages
            // of other conversations are ignored.
            if (conversation.equals(message.message.conversation)) {
                adapter.addMessage(message);
                scrollToEnd();
            }
        });
        // Removals go straight to the adapter with no conversation check.
        messageViewModel.messageRemovedLiveData().observe(getViewLifecycleOwner(), adapter::removeMessage);
        return binding.getRoot();
    }

    private void scrollToEnd() {
        // Avoids scrolling to position -1 when the list is empty.
        if (adapter.getItemCount() > 0) {
            binding.msgRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared both on entering and on leaving, so messages that arrived while the screen was
        // shown are not left counted as unread.
        ChatManager.Instance().clearUnreadStatus(conversation);
    }

    @Override
    public void onPause() {
        super.onPause();
        ChatManager.Instance().clearUnreadStatus(conversation);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // handleActivityResult returns true when the input panel used the result; only otherwise
        // does the base fragment see it.
        if (!binding.inputPanelFrameLayout.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
