package cn.brimetec.chat.kit.user;

import android.content.Intent;
import android.view.View;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.databinding.UserInfoFragmentBinding;
import cn.brimetec.chat.kit.utils.ReportUtil;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;
import com.bumptech.glide.Glide;

/**
 * 用户资料："userInfo"为要显示的用户，"entryType"为来源（如扫码"qrCode"）；好友可发消息，非好友可添加到通讯录
 */
public class UserInfoActivity extends WfcBaseActivity {
    private UserInfoFragmentBinding binding;
    private UserInfo userInfo;

    @Override
    protected int contentLayout() {
        return 0;
    }

    @Override
    protected void beforeViews() {
        userInfo = getIntent().getParcelableExtra("userInfo");
        binding = UserInfoFragmentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void afterViews() {
        if (userInfo == null) {
            finish();
            return;
        }
        binding.titleTextView.setText(userInfo.displayName);
        binding.accountTextView.setText("账号：" + userInfo.mobile);
        Glide.with(this).load(userInfo.portrait).placeholder(R.mipmap.avatar_def).into(binding.portraitImageView);
        boolean isFriend = ChatManager.Instance().isMyFriend(userInfo.uid);
        boolean isMe = userInfo.uid.equals(ChatManager.Instance().getUserId());
        binding.inviteButton.setVisibility(isFriend || isMe ? View.GONE : View.VISIBLE);
        binding.bottomLinearLayout.setVisibility(isFriend || isMe ? View.VISIBLE : View.GONE);
        binding.inviteButton.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClassName(this, "cn.brimetec.chat.kit.contact.newfriend.InviteFriendActivity");
            intent.putExtra("userInfo", userInfo);
            intent.putExtra("entryType", getIntent().getStringExtra("entryType"));
            startActivity(intent);
        });
        binding.chatButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, ConversationActivity.class);
            intent.putExtra("conversation", new Conversation(Conversation.ConversationType.Single, userInfo.uid, 0));
            startActivity(intent);
            finish();
        });
        binding.complaintTextView.setOnClickListener(v -> ReportUtil.report(this));
    }
}
