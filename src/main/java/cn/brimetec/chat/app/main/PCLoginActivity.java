package cn.brimetec.chat.app.main;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.wildfirechat.chat.databinding.ActivityPcLoginBinding;

/**
 * 扫描电脑端登录二维码后的确认页："token"为会话标识
 */
public class PCLoginActivity extends WfcBaseActivity {
    private ActivityPcLoginBinding binding;

    @Override
    protected int contentLayout() {
        return 0;
    }

    @Override
    protected void beforeViews() {
        binding = ActivityPcLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void afterViews() {
        binding.cancelButton.setOnClickListener(v -> finish());
    }
}
