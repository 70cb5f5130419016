/*
 * Checks the form locally, then sends the change through AppService. The two static helpers are
 * shared with ResetPasswordActivity, so changing their rules or messages changes both screens.
 */
package cn.brimetec.chat.app.setting;

import android.text.TextUtils;

import cn.brimetec.chat.app.AppService;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.net.base.StatusResult;
import cn.brimetec.chat.kit.utils.StringUtils;
import cn.wildfirechat.chat.databinding.ActivityChangePasswordBinding;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Changes the sign-in password: the old one, then the new one twice.
 */
public class ChangePasswordActivity extends WfcBaseActivity {
    private ActivityChangePasswordBinding binding;

    @Override
    protected int contentLayout() {
        return 0;
    }

    @Override
    protected void beforeViews() {
        super.beforeViews();
        binding = ActivityChangePasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void bindEvents() {
        super.bindEvents();
        binding.confirmButton.setOnClickListener(v -> changePassword());
    }

    private void changePassword() {
        // Both fields are trimmed, so spaces at either end are never sent or checked.
        String oldPassword = binding.oldPasswordEditText.getText().toString().trim();
        String newPassword = binding.newPasswordEditText.getText().toString().trim();
        if (TextUtils.isEmpty(oldPassword)) {
            ToastUtils.showShort("请输入原密码");
            return;
        }
        if (!isNewPasswordValid(newPassword, binding.confirmPasswordEditText.getText().toString().trim())) {
            return;
        }
        // The text passed in is what is shown when the server answers without success.
        AppService.Instance().changePassword(oldPassword, newPassword, passwordSet(this, "原密码错误"));
    }

    /** Shows why a new password and its confirmation are refused, if they are. */
    static boolean isNewPasswordValid(String password, String confirm) {
        // Checks run in order and the first failure is the only one shown. For example, "Abc1!xyz"
        // against "Abc1!xyy" reports the mismatch before the strength rule is tested.
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirm)) {
            ToastUtils.showShort("请输入新密码并确认");
        } else if (!password.equals(confirm)) {
            ToastUtils.showShort("两次输入的密码不一致");
        } else if (!StringUtils.isPasswordTest(password)) {
            ToastUtils.showShort("密码要求8位及以上且包含大写字母、小写字母、数字、特殊符号");
        } else {
            return true;
        }
        return false;
    }

    /** Closes the screen once the server took the new password; otherwise says why not. */
    static SimpleCallback<StatusResult> passwordSet(WfcBaseActivity screen, String refused) {
        return new SimpleCallback<StatusResult>() {
            @Override
            public void onUiSuccess(StatusResult result) {
                // When the server does not report success, the screen stays open with the refusal
                // text, so the user can retry.
                if (result.isSuccess()) {
                    ToastUtils.showShort("密码修改成功");
                    screen.finish();
                } else {
                    ToastUtils.showShort(refused);
                }
            }

            @Override
            public void onUiFailure(int code, String msg) {
                // Network or server failures all show one fixed message; the code and msg are
                // ignored.
                ToastUtils.showShort("修改密码失败");
            }
        };
    }
}
