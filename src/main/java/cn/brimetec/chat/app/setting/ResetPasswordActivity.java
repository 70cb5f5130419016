/*
 * The signed-in user's phone number is read once, during setup. The same number is used both to
 * request the SMS code and to send the reset. Checking and reply handling reuse
 * ChangePasswordActivity's helpers, with a "wrong code" refusal text.
 */
package cn.brimetec.chat.app.setting;

import android.text.TextUtils;

import cn.brimetec.chat.app.AppService;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.wildfirechat.chat.databinding.ActivityResetPasswordBinding;
import cn.wildfirechat.remote.ChatManager;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Sets a new sign-in password with an SMS code sent to the account's phone.
 */
public class ResetPasswordActivity extends WfcBaseActivity {
    private ActivityResetPasswordBinding binding;
    private String mobile;

    @Override
    protected int contentLayout() {
        return 0;
    }

    @Override
    protected void beforeViews() {
        super.beforeViews();
        binding = ActivityResetPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Read once, before any button is wired, so both requests below send the same number.
        mobile = ChatManager.Instance().getUserInfo(ChatManager.Instance().getUserId(), false).mobile;
    }

    @Override
    protected void bindEvents() {
        super.bindEvents();
        // Both outcomes only show a toast; the button stays enabled.
        binding.requestAuthCodeButton.setOnClickListener(v -> AppService.Instance().requestAuthCode(mobile, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                ToastUtils.showShort("验证码已发送");
            }

            @Override
            public void onUiFailure(int code, String msg) {
                ToastUtils.showShort("发送验证码失败");
            }
        }));
        binding.confirmButton.setOnClickListener(v -> resetPassword());
    }

    private void resetPassword() {
        String code = binding.authCodeEditText.getText().toString().trim();
        String newPassword = binding.newPasswordEditText.getText().toString().trim();
        // The code is checked before the passwords, so an empty code is reported first.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        if (!ChangePasswordActivity.isNewPasswordValid(newPassword, binding.confirmPasswordEditText.getText().toString().trim())) {
            return;
        }
        // A reply without success shows the wrong-code text and leaves the form open.
        AppService.Instance().resetPassword(mobile, code, newPassword, ChangePasswordActivity.passwordSet(this, "验证码错误"));
    }
}
