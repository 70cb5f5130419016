/*
 * Runs the SMS code entry screen. It shows the masked phone number passed in the intent, runs a
 * 60-second resend countdown and logs in by itself once six characters are typed. beforeViews
 * inflates the binding and starts the first countdown; bindEvents wires the resend link and the
 * input. Resend restarts the countdown and asks AppService for a new code. A successful smsLogin
 * connects the chat manager, stores the id and token, syncs member data and replaces the task with
 * TwoLevelActivity. Failures map codes 6 and 21 to dialogs and every other code to a toast.
 */
package cn.brimetec.chat.app.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.BaseMovementMethod;
import android.view.Window;
import android.widget.TextView;

import cn.brimetec.chat.app.AppService;
import cn.brimetec.chat.app.main.TwoLevelActivity;
import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.bean.LoginBean;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.utils.ImKeepAliveManager;
import cn.brimetec.chat.kit.utils.SharedPreferencesUtils;
import cn.brimetec.chat.kit.widget.SimpleTextWatcher;
import cn.wildfirechat.chat.databinding.ActivitySmsLoginBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.cyrovia.im.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 短信登录
 */
public class SMSLoginActivity extends WfcBaseActivity {
    private ActivitySmsLoginBinding binding;
    private String phoneNumber;
    /**
     * Seconds left in the resend countdown. It is decremented on the Timer thread and set back to
     * 60 when a countdown ends.
     */
    private int time = 60;
    private Context mContext;

    @Override
    protected int contentLayout() {
        // Returns 0 because beforeViews sets the content from the view binding, not from a layout
        // id.
        return 0;
    }

    @Override
    protected void beforeViews() {
        super.beforeViews();
        mContext = this;
        binding = ActivitySmsLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // For example, 13812345678 is shown as +86 138****5678: the first three characters and
        // everything from index 7 are kept.
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        if(!TextUtils.isEmpty(phoneNumber)){
            binding.tvPhone.setText("+86 " + phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7));
        }
        startTimer();
    }

    @Override
    protected void bindEvents() {
        binding.tvTimerSend.setOnClickListener(v -> {
            requestAuthCode();
        });
        binding.edInput.setMovementMethod(new BaseMovementMethod());
        binding.edInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Keeps smsInputView in step with the field. Reaching exactly six characters
                // submits the code with no button press.
                binding.smsInputView.updateUI(s);
                //自动触发登录
                if (s.length() == 6) {
                    loginWithSMS();
                }
            }
        });
        binding.edInput.setFocusable(true);
        // Focus goes to the code field at once, so typing starts there.
        binding.edInput.requestFocus();
    }

    private void startTimer() {
        // The resend link stays disabled during the countdown. The task first runs after one
        // second and then every second. Starting from 60, the label counts 60 down to 2 over 59
        // ticks; the next tick sets time back to 60, cancels the timer and enables the link again.
        binding.tvTimerSend.setEnabled(false);
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (time > 1) {
                    // TimerTask runs on the Timer's own thread, so every view change is posted to
                    // the UI thread.
                    runOnUiThread(() -> {
                        binding.tvTimerSend.setText("重新发送（" + time + "）");
                    });
                    time--;
                } else {
                    time = 60;
                    timer.cancel();
                    runOnUiThread(() -> {
                        binding.tvTimerSend.setText("重新发送");
                        binding.tvTimerSend.setEnabled(true);
                    });
                }
            }
        }, 1000, 1000);
    }

    private void requestAuthCode() {
        // The countdown restarts before the request is sent, which disables the link while the
        // code is being requested.
        startTimer();
        ToastUtils.showShort("正在请求验证码...");
        AppService.Instance().requestAuthCode(phoneNumber, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String response) {
                ToastUtils.showShort("发送验证码成功");
            }
            @Override
            public void onUiFailure(int code, String msg) {
                try {
                    LoginBean loginBean = new Gson().fromJson(msg, LoginBean.class);
                    // Reads the code from the parsed body, not the code argument. For 21, the ban
                    // dialog is shown and ToastUtils.cancel dismisses the pending "requesting"
                    // toast.
                    if(loginBean.getCode() == 21) {
                        showBanDialog(loginBean.getResult().getFreezeReason(), loginBean.getResult().getFreezeDays());
                        ToastUtils.cancel();
                    } else
                        ToastUtils.showShort("发送验证码失败：" + loginBean.getMessage());
                } catch (Exception e) {
                    ToastUtils.showShort("发送验证码失败，请重试！");
                }
            }
        });
    }

    /**
     * 短信登录
     */
    private void loginWithSMS() {
        // Reads the six typed characters, trimmed, as the auth code.
        String authCode = binding.edInput.getText().toString().trim();
        showLoadingDialog("登录中...");
        AppService.Instance().smsLogin(phoneNumber, authCode, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String response) {
                if (isFinishing()) {
                    return;
                }
                // Same success steps as password login, except that id and token are stored
                // through SharedPreferencesUtils.
                LoginBean loginBean = new Gson().fromJson(response, LoginBean.class);
                ChatManagerHolder.gChatManager.connect(loginBean.getResult().getUserId(), loginBean.getResult().getToken());
                ImKeepAliveManager.start(mContext);
                String userId = loginBean.getResult().getUserId();
                SharedPreferencesUtils.putString("id", userId);
                SharedPreferencesUtils.putString("token", loginBean.getResult().getToken());
                // memberSync receives the phone number exactly as it came in the intent.
                AppService.Instance().memberSync(phoneNumber);
                Intent intent = new Intent(mContext, TwoLevelActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                hideLoadingDialog();
                finish();
            }

            @Override
            public void onUiFailure(int code, String msg) {
                // Also returns when the activity is destroyed, so no dialog is attached to a
                // window that is gone.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                hideLoadingDialog();
                try {
                    LoginBean loginBean = new Gson().fromJson(msg, LoginBean.class);
                    // Codes are checked on the callback argument. Any code other than 6 or 21
                    // toasts the server message even when it is empty; a parse failure shows the
                    // retry toast.
                    if (code == 6) {//验证码错误
                        showPwdErrorDialog();
                    } else if (code == 21) {//封号
                        showBanDialog(loginBean.getResult().getFreezeReason(), loginBean.getResult().getFreezeDays());
                    } else {
                        ToastUtils.showShort(loginBean.getMessage());
                    }
                } catch (Exception e) {
                    ToastUtils.showShort("登录失败，请重试或者更换网络");
                }
            }
        });
    }
    private void showPwdErrorDialog() {
        // Same transparent error dialog as on the password screen, shown here for a wrong code.
        Dialog dialog = new Dialog(mContext, R.style.TransparentDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_login_psd_error);
        dialog.setCancelable(true);
        dialog.show();
    }

    private void showBanDialog(String freezeReason, String freezeDays) {
        Dialog dialog = new Dialog(mContext, R.style.TransparentDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_login_ban);
        dialog.setCancelable(true);
        // Back can close the ban dialog, but a touch outside it cannot; the reason and the days
        // are shown as received.
        dialog.setCanceledOnTouchOutside(false);
        TextView dialogCause = dialog.findViewById(R.id.dialog_cause);
        TextView dialogTime = dialog.findViewById(R.id.dialog_time);
        dialogCause.setText("封禁原因：" + freezeReason);
        dialogTime.setText("封禁时长：" + freezeDays + "天");
        dialog.show();
    }

}
