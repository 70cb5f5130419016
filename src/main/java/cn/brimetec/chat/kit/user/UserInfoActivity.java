/*
 * Reads the UserInfo parcel from the "userInfo" extra before the views are built and inflates the
 * view binding itself. afterViews fills in the name, mobile and portrait and chooses which
 * controls appear. For a friend, or for the current user, the bottom bar with the chat button
 * shows. For anyone else the invite button shows, and it forwards the user and the caller's
 * "entryType" extra to the invite screen.
 */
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
 * A user's profile: "userInfo" is the user shown, "entryType" where it was opened from (such as a scan, "qrCode"); a friend can be messaged, anyone else added to the contacts
 */
public class UserInfoActivity extends WfcBaseActivity {
    private UserInfoFragmentBinding binding;
    private UserInfo userInfo;

    @Override
    protected int contentLayout() {
        // No layout id, because beforeViews sets the binding's root as the content view instead.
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
        // Without the extra there is nothing to show, so the screen closes before any view reads
        // userInfo.
        if (userInfo == null) {
            finish();
            return;
        }
        binding.titleTextView.setText(userInfo.displayName);
        binding.accountTextView.setText("账号：" + userInfo.mobile);
        Glide.with(this).load(userInfo.portrait).placeholder(R.mipmap.avatar_def).into(binding.portraitImageView);
        boolean isFriend = ChatManager.Instance().isMyFriend(userInfo.uid);
        boolean isMe = userInfo.uid.equals(ChatManager.Instance().getUserId());
        // The two visibilities are complementary: exactly one of the invite button and the bottom
        // bar is shown.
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
            // Finishing here means that pressing back in the conversation returns to the screen
            // below this profile, not to the profile.
            finish();
        });
        binding.complaintTextView.setOnClickListener(v -> ReportUtil.report(this));
    }
}
