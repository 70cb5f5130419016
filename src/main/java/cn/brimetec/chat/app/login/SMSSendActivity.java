/*
 * Drives the SMS sign-in screen: the user types a phone number and an image captcha, ticks the
 * agreement box, and requests a code through AppService, after which SMSLoginActivity opens with
 * the number. afterViews inflates the layout, wires the listeners and draws the captcha, and
 * onResume redraws it and clears the typed answer. The other two buttons hand off either to
 * OneKeyLoginHelper's authorization page or to LoginActivity. The one-key token comes back through
 * the LiveDataBus key subscribed in bindEvents. The typed number is kept in the
 * "loginEditPhoneNumber" preference and read back the next time this screen is built.
 */
package cn.brimetec.chat.app.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.brimetec.chat.app.AppService;
import cn.brimetec.chat.app.login.onekey.OneKeyLoginHelper;
import cn.brimetec.chat.kit.WfcBaseNoToolbarActivity;
import cn.brimetec.chat.kit.bean.LoginBean;
import cn.brimetec.chat.kit.livebus.LiveDataBus;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.utils.RandomCodeUtil;
import cn.brimetec.chat.kit.utils.SharedPreferencesUtils;
import cn.brimetec.chat.kit.widget.SimpleTextWatcher;
import cn.wildfirechat.chat.databinding.ActivitySmsSendBinding;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.cyrovia.base.BaseActivityManager;
import com.cyrovia.im.R;

/**
 * 类描述: 验证码登录页面
 */
public class SMSSendActivity extends WfcBaseNoToolbarActivity {
    /**
     * View binding created in bindViews; every other method reads views through it, so nothing may
     * touch it before bindViews runs.
     */
    private ActivitySmsSendBinding binding;
    /**
     * Set to this activity in bindViews and used as the Context for listeners, dialogs and
     * intents.
     */
    private Context mContext;
    @Override
    protected void afterViews() {
        // bindViews must come first: it sets mContext and binding, which bindEvents and the
        // captcha refresh below dereference.
        bindViews();
        bindEvents();
        setStatusBarTheme(this, isDarkTheme());
        setStatusBarColor(isDarkTheme() ? R.color.black : R.color.white);
        //如果没有同意协议，则弹框同意协议
        if (!SharedPreferencesUtils.getBoolean("agreement")) {
            AgreementUtil.showAgreementDialog(getApplication(), mContext, null);
        } else {
            // When the agreement was accepted earlier, the SDK is started at once instead of going
            // through the dialog.
            AgreementUtil.initSDK(getApplication());
        }
        //关闭登陆页
        BaseActivityManager.getInstance().finishActivity(LoginActivity.class);
        //刷新验证码
        binding.codeImageView.setImageBitmap(RandomCodeUtil.getInstance().createBitmap());
    }

    @Override
    protected void onResume() {
        super.onResume();
        //刷新图形验证码
        binding.codeImageView.setImageBitmap(RandomCodeUtil.getInstance().createBitmap());
        // Clearing the answer keeps an old entry from being checked against the newly drawn image
        // in requestAuthCode.
        binding.editCodeEditText.setText("");
    }

    private void bindViews() {
        mContext = this;
        binding = ActivitySmsSendBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Tints both input backgrounds to match the dark or light theme.
        binding.phoneNumberEditText.setBackgroundTintList(getColorStateList(isDarkTheme() ? R.color.black10 : R.color.gray4));
        binding.editCodeLayout.setBackgroundTintList(getColorStateList(isDarkTheme() ? R.color.black10 : R.color.gray4));
    }

    private void bindEvents() {
        // 点击图形验证码
        binding.codeImageView.setOnClickListener(view -> {
            binding.codeImageView.setImageBitmap(RandomCodeUtil.getInstance().createBitmap());
        });
        // 点击登录按钮
        binding.oneKeyLoginTextView.setOnClickListener(view -> authCodeLogin(true));
        // Both login buttons go through authCodeLogin; only the one-key button passes true, and
        // even then the SDK must still be flagged available for the authorization page to open.
        binding.passwordLoginTextView.setOnClickListener(view -> authCodeLogin(false));
        binding.requestAuthCodeButton.setOnClickListener(view -> requestAuthCode());
        binding.registerTextView.setOnClickListener(v -> register());

        // 同意协议
        String agreementStr = binding.tvAgreement.getText().toString();
        // The spans below use fixed character offsets, so the tvAgreement text must be at least 32
        // characters long with its two link phrases at positions 7–17 and 19–31 (end offsets 18
        // and 32 are exclusive); a shorter text makes setSpan throw, and rewording the string
        // means changing these numbers.
        SpannableString spannable = new SpannableString(agreementStr);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AgreementUtil.toReadAgreement(mContext, 102);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AgreementUtil.toReadAgreement(mContext, 101);
            }
        };
        spannable.setSpan(clickableSpan1, 7, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(clickableSpan2, 19, 32, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(getColor(R.color.blue2)), 7, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(getColor(R.color.blue2)), 19, 32, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvAgreement.setText(spannable);
        // Without LinkMovementMethod the ClickableSpans would be drawn but taps on them would not
        // reach onClick.
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // Registered before the setText below, so restoring the saved number also sets the request
        // button's state.
        binding.phoneNumberEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                inputPhoneNumber();
            }
        });
        // Restores the number saved by authCodeLogin and clears the preference straight away, so
        // it is prefilled only for the next build of this screen.
        binding.phoneNumberEditText.setText(SharedPreferencesUtils.getString("loginEditPhoneNumber"));
        SharedPreferencesUtils.putString("loginEditPhoneNumber", "");
        // Receives the token OneKeyLoginHelper posts after a successful one-key authorization and
        // opens LoginActivity with it, with this activity as the subscription owner.
        LiveDataBus.subscribe("oneKeyLoginResultWithToken", this, value -> startActivity(new Intent(mContext, LoginActivity.class).putExtra("oneKeyLoginToken", (String) value)));
    }

    private void inputPhoneNumber() {
        // Only the trimmed string's length counts, so inner spaces count too: "138 0000 0000" is
        // 13 characters and leaves the button disabled, while "13800000000" is 11 and enables it.
        if (binding.phoneNumberEditText.getText().toString().trim().length() == 11) {
            binding.requestAuthCodeButton.setEnabled(true);
            // Full opacity marks the enabled state; 0.5 dims the disabled one.
            binding.requestAuthCodeButton.setAlpha(1.0f);
        } else {
            binding.requestAuthCodeButton.setEnabled(false);
            binding.requestAuthCodeButton.setAlpha(0.5f);
        }
    }

    /**
     * Only shows a notice that SMS sign-in creates the account; confirming just dismisses the
     * dialog and nothing else happens.
     */
    private void register() {
        new MaterialDialog.Builder(mContext)
            .theme(isDarkTheme() ? Theme.DARK : Theme.LIGHT)
            .title("提示")
            .content("使用短信验证码登录，将会为您创建账户，请使用短信验证码登录")
            .cancelable(true)
            .positiveText("确定")
            .negativeText("取消")
            .onPositive((dialog, which) -> {
                dialog.dismiss();
            })
            .build()
            .show();
    }

    /**
     * 一键登录或密码登录
     */
    private void authCodeLogin(boolean onKeyLoginFlag) {
        // Saves the typed number under the key that bindEvents reads back on the next build of
        // this screen.
        SharedPreferencesUtils.putString("loginEditPhoneNumber", binding.phoneNumberEditText.getText().toString().trim());
        // The flag is stored as false on both branches below.
        SharedPreferencesUtils.putBoolean("onKeyLoginFlag", false);

        OneKeyLoginHelper oneKeyLoginHelper = OneKeyLoginHelper.getInstance();
        // One-key is used only when the button asked for it and the helper's sdkAvailable flag is
        // still true; otherwise, including after an SDK failure cleared that flag, the user goes
        // to LoginActivity.
        if (oneKeyLoginHelper.getSDKAvailable() && onKeyLoginFlag) {
            // 授权页拉起
            oneKeyLoginHelper.setActivity(this);
            // 2000 is the timeout handed to the SDK; the token arrives later through
            // OneKeyLoginHelper's listener, not as a return value.
            oneKeyLoginHelper.getLoginToken(2000);
        } else {
            // 密码登录
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
            // This screen is finished only on the password path; on the one-key path it stays to
            // receive the token event.
            finish();
        }
    }

    /**
     * 请求验证码
     */
    private void requestAuthCode() {
        // Checks run in order, agreement box then captcha; either failure returns before the
        // button is disabled, so it stays usable.
        if (!binding.cbAgreement.isChecked()) {
            ToastUtils.showShort("请先勾选同意隐私政策和个人协议");
            return;
        }
        String imageCode = binding.editCodeEditText.getText().toString().trim();
        // The comparison ignores case, so typing "ab3k" matches a drawn "AB3K".
        if (!imageCode.equalsIgnoreCase(RandomCodeUtil.getInstance().getCode())) {
            ToastUtils.showShort("请输入正确的图形验证码");
            return;
        }

        // Disabled while the request is in flight so repeated taps send nothing more; both
        // callbacks re-enable it.
        binding.requestAuthCodeButton.setEnabled(false);
        ToastUtils.showShort("正在请求验证码...");

        String phoneNumber = binding.phoneNumberEditText.getText().toString().trim();
        AppService.Instance().requestAuthCode(phoneNumber, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String result) {
                // On success the captcha is not redrawn here; onResume redraws it when the user
                // comes back.
                Intent intent = new Intent();
                intent.setClass(mContext,SMSLoginActivity.class);
                intent.putExtra("phoneNumber", phoneNumber);
                startActivity(intent);
                ToastUtils.showShort("发送验证码成功");
                binding.requestAuthCodeButton.setEnabled(true);
            }
            @Override
            public void onUiFailure(int code, String msg) {
                try {
                    // The failure message is parsed as a LoginBean; if it is not JSON of that
                    // shape or parses to null, the exception lands in the catch and the generic
                    // toast is shown.
                    LoginBean loginBean = new Gson().fromJson(msg, LoginBean.class);
                    // 21: 账号被封禁
                    if (loginBean.getCode() == 21) {
                        showBanDialog(loginBean.getResult().getFreezeReason(), loginBean.getResult().getFreezeDays());
                        // Cancels the pending toast so it does not show over the ban dialog.
                        ToastUtils.cancel();
                    } else {
                        ToastUtils.showShort("发送验证码失败：" + loginBean.getMessage());
                    }
                } catch (Exception e) {
                    ToastUtils.showShort("发送验证码失败，请重试！");
                } finally {
                    // Runs on every failure path: the captcha is redrawn and the answer cleared,
                    // so the next attempt needs a fresh solution, and the button is re-enabled.
                    binding.codeImageView.setImageBitmap(RandomCodeUtil.getInstance().createBitmap());
                    binding.editCodeEditText.setText("");
                    binding.requestAuthCodeButton.setEnabled(true);
                }
            }
        });
    }

    // 显示封号信息弹窗
    private void showBanDialog(String cause, String time) {
        Dialog dialog = new Dialog(mContext, R.style.TransparentDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_login_ban);
        dialog.setCancelable(true);
        // Back closes the dialog, but a tap outside it does not.
        dialog.setCanceledOnTouchOutside(false);

        TextView tvCause = dialog.findViewById(R.id.dialog_cause);
        TextView tvTime = dialog.findViewById(R.id.dialog_time);
        tvCause.setText("封禁原因：" + cause);
        // The days value is shown as given, e.g. time "7" displays as 封禁时长：7天.
        tvTime.setText("封禁时长：" + time + "天");
        dialog.show();
    }
}
