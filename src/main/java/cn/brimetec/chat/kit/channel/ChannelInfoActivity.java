package cn.brimetec.chat.kit.channel;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.databinding.ChannelInfoActivityBinding;
import cn.wildfirechat.model.ChannelInfo;
import cn.wildfirechat.remote.ChatManager;
import com.bumptech.glide.Glide;

/**
 * 扫码得到的频道："channelId"
 */
public class ChannelInfoActivity extends WfcBaseActivity {
    private ChannelInfoActivityBinding binding;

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
        ChannelInfo channelInfo = ChatManager.Instance().getChannelInfo(getIntent().getStringExtra("channelId"), false);
        if (channelInfo != null) {
            binding.channelNameTextView.setText(channelInfo.name);
            Glide.with(this).load(channelInfo.portrait).placeholder(R.mipmap.avatar_def).into(binding.portraitImageView);
        }
    }
}
