package cn.brimetec.chat.app.setting;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.wildfirechat.chat.databinding.ActivityResetPasswordBinding;

public class ResetPasswordActivity extends WfcBaseActivity {

    @Override
    protected int contentLayout() {
        return 0;
    }

    @Override
    protected void beforeViews() {
        super.beforeViews();
        setContentView(ActivityResetPasswordBinding.inflate(getLayoutInflater()).getRoot());
    }
}
