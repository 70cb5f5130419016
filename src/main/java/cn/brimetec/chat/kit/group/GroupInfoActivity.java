package cn.brimetec.chat.kit.group;

import android.content.Intent;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.databinding.GroupInfoActivityBinding;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.remote.ChatManager;
import com.bumptech.glide.Glide;

/**
 * 扫码得到的群："groupId"；群成员可直接进入群聊
 */
public class GroupInfoActivity extends WfcBaseActivity {
    private GroupInfoActivityBinding binding;

    @Override
    protected int contentLayout() {
        return 0;
    }

    @Override
    protected void beforeViews() {
        binding = GroupInfoActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void afterViews() {
        String groupId = getIntent().getStringExtra("groupId");
        GroupInfo groupInfo = ChatManager.Instance().getGroupInfo(groupId, false);
        if (groupInfo != null) {
            binding.groupNameTextView.setText(groupInfo.name);
            Glide.with(this).load(groupInfo.portrait).placeholder(R.mipmap.avatar_def).into(binding.portraitImageView);
        }
        if (ChatManager.Instance().getGroupMember(groupId, ChatManager.Instance().getUserId()) != null) {
            binding.actionButton.setText(R.string.home_group_chat);
            binding.actionButton.setOnClickListener(v -> {
                Intent intent = new Intent(this, ConversationActivity.class);
                intent.putExtra("conversation", new Conversation(Conversation.ConversationType.Group, groupId, 0));
                startActivity(intent);
                finish();
            });
        }
    }
}
