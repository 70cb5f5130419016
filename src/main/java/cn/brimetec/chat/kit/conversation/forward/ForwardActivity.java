/*
 * Forwards one message, or a list of them, to conversations the user picks from the recent single
 * and group chats. Picks go through PickConversationViewModel, which enforces the pick limit. Its
 * check-status LiveData keeps the horizontal strip of picked conversations, the hint and the
 * list's checkboxes in step. Confirming opens a dialog showing the targets, a preview and a note
 * field. Sending sends every content to every target, counts the successes, and after the last one
 * posts "shareFinish" on LiveDataBus and closes.
 */
package cn.brimetec.chat.kit.conversation.forward;

import android.text.Editable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.contact.pick.PickConversationViewModel;
import cn.brimetec.chat.kit.contact.pick.PickedConversationAdapter;
import cn.brimetec.chat.kit.databinding.ForwardItemCategoryBinding;
import cn.brimetec.chat.kit.databinding.PickOrCreateConversationActivityBinding;
import cn.brimetec.chat.kit.databinding.PickOrCreateConversationFragmentnBinding;
import cn.brimetec.chat.kit.livebus.LiveDataBus;
import cn.brimetec.chat.kit.utils.ConversationUtils;
import cn.brimetec.chat.kit.utils.WfcTextUtils;
import cn.brimetec.chat.kit.widget.SimpleTextWatcher;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GetConversationListCallback;
import cn.wildfirechat.remote.SendMessageCallback;

/**
 * Forwards the message in the extra "message", or the list in "messages", to the conversations the
 * user picks (at most the view model's limit): after a confirmation with an optional note, each
 * message (then the note) is sent to each of them, and "shareFinish" is posted on the bus.
 */
public class ForwardActivity extends WfcBaseActivity {
    /**
     * The messages to forward, filled once in afterViews from the intent.
     */
    private final List<Message> messages = new ArrayList<>();
    /**
     * The full recent-conversation list, kept so that clearing the search restores it.
     */
    private final List<Conversation> conversations = new ArrayList<>();
    private PickOrCreateConversationActivityBinding binding;
    private PickConversationViewModel pickViewModel;
    private PickedConversationAdapter pickedAdapter;
    private final BaseQuickAdapter<Conversation, BaseViewHolder> adapter =
            new BaseQuickAdapter<Conversation, BaseViewHolder>(R.layout.forward_item_recent_conversation) {
                @Override
                protected void convert(@NonNull BaseViewHolder holder, Conversation item) {
                    String[] nameAndPortrait = ConversationUtils.nameAndPortrait(item);
                    holder.setText(R.id.nameTextView, nameAndPortrait[0]);
                    Glide.with(holder.itemView).load(nameAndPortrait[1]).placeholder(R.mipmap.avatar_def)
                            .into((android.widget.ImageView) holder.getView(R.id.portraitImageView));
                    CheckBox checkBox = holder.getView(R.id.checkbox);
                    // The checkbox mirrors the flags on the Conversation, so the observer below
                    // must rebind the list after every change.
                    checkBox.setChecked(item.isChecked);
                    checkBox.setEnabled(item.isCheckable);
                }
            };

    @Override
    protected int contentLayout() {
        // Returns 0; the screen's view is set from the binding in beforeViews.
        return 0;
    }

    @Override
    protected int menu() {
        return R.menu.forward;
    }

    @Override
    protected void beforeViews() {
        binding = PickOrCreateConversationActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void afterViews() {
        setTitle("选择一个聊天");
        // A single "message" parcelable takes precedence; only when it is absent is the "messages"
        // list read.
        Message message = getIntent().getParcelableExtra("message");
        if (message != null) {
            messages.add(message);
        } else {
            messages.addAll((List<Message>) getIntent().getSerializableExtra("messages"));
        }
        pickViewModel = new ViewModelProvider(this).get(PickConversationViewModel.class);
        pickedAdapter = new PickedConversationAdapter(pickViewModel);
        binding.pickedConversationRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.pickedConversationRecyclerView.setAdapter(pickedAdapter);

        // The list layout is inflated straight into the container, and its header row labels the
        // recent chats.
        RecyclerView recyclerView = PickOrCreateConversationFragmentnBinding.inflate(getLayoutInflater(), binding.containerFrameLayout, true).recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        ForwardItemCategoryBinding category = ForwardItemCategoryBinding.inflate(getLayoutInflater(), recyclerView, false);
        category.categoryTextView.setText("最近聊天");
        adapter.addHeaderView(category.getRoot());
        adapter.setOnItemClickListener((a, view, position) -> {
            Conversation conversation = adapter.getItem(position);
            // When the view model refuses to toggle a checkable conversation, a toast states the
            // maximum pick count.
            if (!pickViewModel.checkConversation(conversation, !conversation.isChecked) && conversation.isCheckable) {
                ToastUtils.showShort("最多选择" + pickViewModel.getMaxPickCount() + "个聊天");
            }
        });
        pickViewModel.conversationCheckStatusUpdateLiveData().observe(this, conversation -> {
            // The strip adds or removes the changed conversation, the hint shows only while
            // nothing is picked, and the whole list is rebound so checkbox states refresh.
            if (conversation.isChecked) {
                pickedAdapter.addConversation(conversation);
            } else {
                pickedAdapter.removeConversation(conversation);
            }
            binding.hintView.setVisibility(pickedAdapter.getConversationCount() > 0 ? View.GONE : View.VISIBLE);
            adapter.notifyDataSetChanged();
        });
        binding.searchEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Empty search text restores the full recent list. A null search result shows an
                // empty list.
                List<Conversation> found = TextUtils.isEmpty(s) ? conversations : pickViewModel.searchConversation(s.toString());
                adapter.setList(found == null ? new ArrayList<>() : found);
            }
        });

        List<Conversation.ConversationType> types = Arrays.asList(Conversation.ConversationType.Single, Conversation.ConversationType.Group);
        ChatManager.Instance().getConversationListAsync(types, Collections.singletonList(0), new GetConversationListCallback() {
            @Override
            public void onSuccess(List<ConversationInfo> conversationInfos) {
                for (ConversationInfo info : conversationInfos) {
                    conversations.add(info.conversation);
                }
                // The view model gets the same conversations so that picking and searching work on
                // them.
                pickViewModel.setConversations(conversationInfos);
                adapter.setList(conversations);
            }

            @Override
            public void onFail(int errorCode) {
                ToastUtils.showShort("获取会话失败 " + errorCode);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.confirm) {
            confirm();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void confirm() {
        List<Conversation> targets = pickViewModel.getCheckedConversations();
        if (targets.isEmpty()) {
            ToastUtils.showShort("请选择聊天");
            return;
        }
        // One message is previewed by its digest with HTML removed; several are previewed as a
        // summary with the count.
        String content = messages.size() == 1 ? WfcTextUtils.htmlToText(messages.get(0).digest()) : "[逐条转发]共" + messages.size() + "条消息";
        List<String> names = new ArrayList<>();
        for (Conversation target : targets) {
            names.add(ConversationUtils.nameAndPortrait(target)[0]);
        }
        ForwardPromptView view = new ForwardPromptView(this);
        // All target names are joined by the separator, but only the first target's portrait is
        // shown.
        view.bind(TextUtils.join("、", names), ConversationUtils.nameAndPortrait(targets.get(0))[1], content, targets.get(0));
        new MaterialDialog.Builder(this)
                .theme(isDarkTheme() ? Theme.DARK : Theme.LIGHT)
                .customView(view, false)
                .negativeText("取消")
                .positiveText("发送")
                .onPositive((dialog, which) -> send(targets, view.getEditText()))
                .build()
                .show();
    }

    /**
     * Sends every message, then the note if there is one, to each target; the screen closes once
     * all of them are sent.
     */
    private void send(List<Conversation> targets, String note) {
        // The sending order is every message in its original order, then the note if one was
        // typed.
        List<MessageContent> contents = new ArrayList<>();
        for (Message message : messages) {
            contents.add(message.content);
        }
        if (!TextUtils.isEmpty(note)) {
            contents.add(new TextMessageContent(note));
        }
        // Every target gets every content. For example, 3 targets with 2 messages and a note give
        // 3 × 3 = 9 sends. The array lets the callback change the count.
        int[] pending = {targets.size() * contents.size()};
        SendMessageCallback callback = new SendMessageCallback() {
            @Override
            public void onSuccess(long messageUid, long timestamp) {
                // Only the success that brings the count to zero shows the toast, posts
                // "shareFinish" and closes the screen.
                if (--pending[0] == 0) {
                    ToastUtils.showShort("转发成功！");
                    LiveDataBus.setValue("shareFinish", true);
                    finish();
                }
            }

            @Override
            public void onPrepare(long messageId, long savedTime) {
            }

            @Override
            public void onFail(int errorCode) {
                // A failed send shows a toast and is not counted, so after a failure the count
                // never reaches zero.
                ToastUtils.showShort("转发失败！");
            }
        };
        // One shared callback serves every send, so the count is the only thing that tells
        // completions apart.
        for (Conversation target : targets) {
            for (MessageContent content : contents) {
                ChatManager.Instance().sendMessage(target, content, null, 0, callback);
            }
        }
    }
}
