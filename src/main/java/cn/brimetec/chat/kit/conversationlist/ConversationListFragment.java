/*
 * Shows the user's single, group and secret conversations and keeps them current. reload() fetches
 * the list asynchronously and replaces the adapter's items. It runs on every resume, and whenever
 * the chat manager reports received messages, through a listener registered with the view and
 * removed with it. Each row gets its name and portrait from ConversationUtils, a last-message
 * digest, a formatted time and an unread badge, and a tap opens the conversation.
 */
package cn.brimetec.chat.kit.conversationlist;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.databinding.ConversationlistFramentBinding;
import cn.brimetec.chat.kit.databinding.ConversationlistItemConversationBinding;
import cn.brimetec.chat.kit.utils.ConversationUtils;
import cn.brimetec.chat.kit.utils.TimeUtils;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GetConversationListCallback;
import cn.wildfirechat.remote.OnReceiveMessageListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrovia.base.BaseFragment;

public class ConversationListFragment extends BaseFragment {
    /**
     * Only these conversation types are requested, so other types never reach the list.
     */
    private static final List<Conversation.ConversationType> TYPES = Arrays.asList(
            Conversation.ConversationType.Single, Conversation.ConversationType.Group,
            Conversation.ConversationType.SecretChat);

    private final BaseQuickAdapter<ConversationInfo, BaseViewHolder> adapter =
            new BaseQuickAdapter<ConversationInfo, BaseViewHolder>(R.layout.conversationlist_item_conversation) {
                @Override
                protected void convert(@NonNull BaseViewHolder holder, ConversationInfo item) {
                    // Binds to the recycled row view each time rather than caching a binding per
                    // holder.
                    ConversationlistItemConversationBinding binding = ConversationlistItemConversationBinding.bind(holder.itemView);
                    // Element 0 is the display name and element 1 the portrait that Glide loads.
                    String[] nameAndPortrait = ConversationUtils.nameAndPortrait(item.conversation);
                    binding.nameTextView.setText(nameAndPortrait[0]);
                    Glide.with(holder.itemView).load(nameAndPortrait[1]).placeholder(R.mipmap.avatar_def)
                            .into(binding.portraitImageView);
                    binding.secretChatIndicator.setVisibility(item.conversation.type == Conversation.ConversationType.SecretChat ? View.VISIBLE : View.GONE);
                    // A conversation without a last message shows an empty line instead of failing
                    // on null.
                    binding.contentTextView.setText(item.lastMessage == null ? "" : item.lastMessage.digest());
                    binding.timeTextView.setText(TimeUtils.getMsgFormatTime(item.timestamp));
                    // Zero hides the badge, and counts above 99 are capped, so 42 shows "42" and
                    // 150 shows "99+".
                    binding.unreadCountTextView.setVisibility(item.unreadCount > 0 ? View.VISIBLE : View.GONE);
                    binding.unreadCountTextView.setText(item.unreadCount > 99 ? "99+" : String.valueOf(item.unreadCount));
                }
            };
    /**
     * Ignores the delivered messages themselves and refetches the whole list.
     */
    private final OnReceiveMessageListener receiveMessageListener = (messages, hasMore) -> reload();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ConversationlistFramentBinding binding = ConversationlistFramentBinding.inflate(inflater, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent(requireActivity(), ConversationActivity.class);
            // The tapped row's Conversation is passed as the "conversation" extra.
            intent.putExtra("conversation", adapter.getItem(position).conversation);
            startActivity(intent);
        });
        // Paired with the removal in onDestroyView, so a recreated view does not stack a second
        // listener.
        ChatManager.Instance().addOnReceiveMessageListener(receiveMessageListener);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ChatManager.Instance().removeOnReceiveMessageListener(receiveMessageListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every return to the screen, covering changes made while it was hidden.
        reload();
    }

    private void reload() {
        // The second argument is a single-element list holding 0, passed unchanged to the chat
        // manager.
        ChatManager.Instance().getConversationListAsync(TYPES, Collections.singletonList(0), new GetConversationListCallback() {
            @Override
            public void onSuccess(List<ConversationInfo> conversationInfos) {
                // A null result clears the list rather than leaving stale rows.
                adapter.setList(conversationInfos == null ? new ArrayList<>() : conversationInfos);
            }

            @Override
            public void onFail(int errorCode) {
            }
        });
    }
}
