/*
 * Shows one channel and lets the user follow it. The layout is inflated in beforeViews because
 * contentLayout returns 0, so the base class finds the toolbar in it. afterViews fills name,
 * description and portrait from the ChannelInfo when one is found, then sets the button from the
 * followed state. showFollowed keeps the button and the menu in step: once followed, the button is
 * disabled and the menu is invalidated so the notice item is re-evaluated.
 */
package cn.brimetec.chat.kit.channel;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.databinding.ChannelInfoActivityBinding;
import cn.wildfirechat.model.ChannelInfo;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GeneralCallback;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

/**
 * The channel in "channelId" (from a scanned code or a search), with its description; it may be followed,
 * and a followed channel's notice settings open from the menu.
 */
public class ChannelInfoActivity extends WfcBaseActivity {
    private ChannelInfoActivityBinding binding;
    private String channelId;

    @Override
    protected int contentLayout() {
        return 0;
    }

    @Override
    protected void beforeViews() {
        binding = ChannelInfoActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void afterViews() {
        channelId = getIntent().getStringExtra("channelId");
        ChannelInfo channelInfo = ChatManager.Instance().getChannelInfo(channelId, false);
        // A null result leaves the fields empty; the follow button still works with the id alone.
        if (channelInfo != null) {
            binding.channelNameTextView.setText(channelInfo.name);
            binding.channelDescTextView.setText(channelInfo.desc);
            Glide.with(this).load(channelInfo.portrait).placeholder(R.mipmap.avatar_def).into(binding.portraitImageView);
        }
        showFollowed(ChatManager.Instance().isListenedChannel(channelId));
        // The button switches to the followed state only in the success callback, so a failed
        // request leaves it enabled for another try.
        binding.followChannelButton.setOnClickListener(v -> ChatManager.Instance().listenChannel(channelId, true, new GeneralCallback() {
            @Override
            public void onSuccess() {
                showFollowed(true);
            }

            @Override
            public void onFail(int errorCode) {
                // The error code fills the string's format argument.
                ToastUtils.showShort(getString(R.string.channel_follow_failed, errorCode));
            }
        }));
    }

    private void showFollowed(boolean followed) {
        binding.followChannelButton.setEnabled(!followed);
        binding.followChannelButton.setText(followed ? R.string.channel_followed : R.string.home_channel_follow);
        invalidateOptionsMenu();
    }

    @Override
    protected int menu() {
        return R.menu.channel_info;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // This runs again on every invalidateOptionsMenu, so the notice item appears right after a
        // successful follow.
        menu.findItem(R.id.channel_notice).setVisible(ChatManager.Instance().isListenedChannel(channelId));
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.channel_notice) {
            startActivity(new Intent(this, SetChannelNoticeActivity.class).putExtra("channelId", channelId));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
