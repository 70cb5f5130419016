package cn.brimetec.chat.kit.voip.conference;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.databinding.AvConferenceInfoActivityBinding;

/**
 * 扫码得到的会议："conferenceId"与"password"
 */
public class ConferenceInfoActivity extends WfcBaseActivity {
    private AvConferenceInfoActivityBinding binding;

    @Override
    protected int contentLayout() {
        return 0;
    }

    @Override
    protected void beforeViews() {
        binding = AvConferenceInfoActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void afterViews() {
        binding.titleTextView.setText("会议");
        binding.callIdTextView.setText("会议号：" + getIntent().getStringExtra("conferenceId"));
    }
}
