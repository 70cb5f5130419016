/*
 * Runs the password login screen and hands off to one-key or SMS login. afterViews inflates the
 * layout, may start a one-key token request, and wires the listeners. The login button stays
 * disabled until both fields hold text. Password login, a one-key token arriving over LiveDataBus
 * or in an intent extra, and the one-key link all end in AppService calls that share the callback
 * built by getLoginCallback. That callback connects the chat manager, stores the credentials and
 * replaces the task with TwoLevelActivity on success; on failure it picks a dialog or a toast by
 * result code.
 */
package cn.brimetec.chat.app.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Window;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;

import cn.brimetec.chat.app.AppService;
import cn.brimetec.chat.app.login.onekey.OneKeyLoginHelper;
import cn.brimetec.chat.app.main.TwoLevelActivity;
import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.Config;
import cn.brimetec.chat.kit.WfcBaseNoToolbarActivity;
import cn.brimetec.chat.kit.bean.LoginBean;
import cn.brimetec.chat.kit.livebus.LiveDataBus;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.utils.AESUtil;
import cn.brimetec.chat.kit.utils.AppUtils;
import cn.brimetec.chat.kit.utils.ImKeepAliveManager;
import cn.brimetec.chat.kit.utils.SharedPreferencesUtils;
import cn.brimetec.chat.kit.utils.StringUtils;
import cn.brimetec.chat.kit.widget.SimpleTextWatcher;
import cn.wildfirechat.chat.databinding.ActivityPasswordLoginBinding;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.cyrovia.im.R;

import java.util.List;

public class LoginActivity extends WfcBaseNoToolbarActivity {
    private ActivityPasswordLoginBinding binding;
    /**
     * Read from shared preferences once, when the activity is constructed. Any one-key or SMS path
     * stores it as true, so later launches start the one-key request in bindViews without user
     * action.
     */
    private boolean onKeyLoginFlag = SharedPreferencesUtils.getBoolean("onKeyLoginFlag");
    private OneKeyLoginHelper loginHelper;
    private Context mContext;
    /**
     * Counts taps on the easter-egg image. Taps are only counted in debug builds, and the count
     * goes back to zero on reaching 10.
     */
    private int easterEggCount = 0;

    @Override
    protected void afterViews() {
        // bindViews must run first because it sets mContext and binding, which bindEvents and the
        // kicked-off dialog below both use.
        bindViews();
        bindEvents();
        setStatusBarTheme(this, isDarkTheme());
        setStatusBarColor(isDarkTheme() ? R.color.black : R.color.white);
        // When the intent carries isKickedOff, a plain notice that the account logged in on
        // another phone is shown over the login form.
        boolean isKickOff = getIntent().getBooleanExtra("isKickedOff", false);
        if (isKickOff) {
            new MaterialDialog.Builder(mContext)
                    .theme(isDarkTheme() ? Theme.DARK : Theme.LIGHT)
                    .content("你的账号已在其他手机登录")
                    .negativeText("知道了")
                    .build()
                    .show();
        }
    }

    private void bindViews() {
        mContext = this;
        binding = ActivityPasswordLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loginHelper = OneKeyLoginHelper.getInstance();
        // The token request starts at once only if the SDK reports available and the flag stored
        // by an earlier visit is already true. The argument 2000 is the same value every call site
        // passes to getLoginToken.
        if (loginHelper.getSDKAvailable() && onKeyLoginFlag) {
            SharedPreferencesUtils.putBoolean("onKeyLoginFlag",true);
            loginHelper.setActivity(this);
            loginHelper.getLoginToken(2000);
        }
        // Both fields use black10 in the dark theme and gray4 in the light theme; the second line
        // gets the same result with the condition inverted.
        binding.phoneNumberEditText.setBackgroundTintList(getColorStateList(isDarkTheme() ? R.color.black10 : R.color.gray4));
        binding.passwordLayout.setBackgroundTintList(getColorStateList(!isDarkTheme() ? R.color.gray4 : R.color.black10));

    }

    private void bindEvents() {
        // The one-key link passes true and may start the SDK; the SMS link passes false, which
        // always goes to SMSSendActivity.
        binding.oneKeyLoginTextView.setOnClickListener(v -> authCodeLogin(true));
        binding.authCodeLoginTextView.setOnClickListener(v -> {
            authCodeLogin(false);
        });
        binding.easterEggImageView.setOnClickListener(v -> {
            // Only debug builds count these taps. The tenth tap fills the password field with a
            // fixed string and restarts the count.
            if (new AppUtils().isApkDebug()) {
                easterEggCount++;
                if (easterEggCount >= 10) {
                    binding.passwordEditText.setText("DEBUG_PASSWORD_PLACEHOLDER");
                    easterEggCount = 0;
                }
            }
        });
        binding.registerTextView.setOnClickListener(v -> register());
        binding.loginButton.setOnClickListener(v -> login());
        binding.cbVisible.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                binding.passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Changing the transformation method moves the cursor, so it is put back at the end of
            // the text.
            binding.passwordEditText.setSelection(binding.passwordEditText.getText().length());
        });
        binding.tvAgreement1.setOnClickListener(view -> AgreementUtil.toReadAgreement(mContext, 102));
        binding.tvAgreement2.setOnClickListener(view -> AgreementUtil.toReadAgreement(mContext, 101));
        binding.phoneNumberEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Both watchers apply one rule: the button is enabled at full opacity only when
                // both fields are non-empty, and is otherwise disabled at half opacity.
                inputAccount(s);
            }
        });

        binding.passwordEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                inputPassword(s);
            }
        });
        // Pre-fills the number that authCodeLogin saved before leaving this screen. The watcher is
        // already attached, so this also updates the button state. The key is cleared at the end
        // of this method, so the pre-fill lasts for one launch only.
        binding.phoneNumberEditText.setText(SharedPreferencesUtils.getString("loginEditPhoneNumber"));
        LiveDataBus.subscribe("oneKeyLoginResultWithToken", this, value -> {
            // The one-key SDK posts its token under this bus key. The value is cast to String and
            // sent to oneKeyLogin with the shared callback.
            String token = (String) value;
            AppService.Instance().oneKeyLogin(token, getLoginCallback());
        });
        // Another screen can start this one with a ready token; login then begins with no input
        // from the user.
        if (getIntent().hasExtra("oneKeyLoginToken")) {
            AppService.Instance().oneKeyLogin(getIntent().getStringExtra("oneKeyLoginToken"), getLoginCallback());
        }
        SharedPreferencesUtils.putString("loginEditPhoneNumber", "");
    }

    private void inputAccount(Editable s) {
        if (!TextUtils.isEmpty(binding.passwordEditText.getText()) && !TextUtils.isEmpty(s)) {
            binding.loginButton.setEnabled(true);
            binding.loginButton.setAlpha(1F);
        } else {
            binding.loginButton.setEnabled(false);
            binding.loginButton.setAlpha(0.5F);
        }
    }

    private void inputPassword(Editable s) {
        if (!TextUtils.isEmpty(binding.phoneNumberEditText.getText()) && !TextUtils.isEmpty(s)) {
            binding.loginButton.setEnabled(true);
            binding.loginButton.setAlpha(1F);
        } else {
            binding.loginButton.setEnabled(false);
            binding.loginButton.setAlpha(0.5F);
        }
    }

    /**
     * 一键登录或短信验证码登录
     */
    private void authCodeLogin(boolean isLogin) {
        // Storing true here makes later launches of this screen start one-key login on their own.
        onKeyLoginFlag = true;
        SharedPreferencesUtils.putBoolean("onKeyLoginFlag",true);
        // Saves the typed number so that the next visit to this screen can pre-fill it.
        SharedPreferencesUtils.putString("loginEditPhoneNumber",binding.phoneNumberEditText.getText().toString().trim());
        // onKeyLoginFlag was just set to true, so the choice rests only on SDK availability and
        // isLogin. The SMS route finishes this activity.
        if (loginHelper.getSDKAvailable() && onKeyLoginFlag && isLogin) {
            loginHelper.setActivity(this);
            loginHelper.getLoginToken(2000);
        } else {
            Intent intent = new Intent(mContext, SMSSendActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 提示后进入一键登录或短信验证码界面，注册新号
     */
    private void register() {
        new MaterialDialog.Builder(mContext)
                .title("提示")
                .content("使用短信验证码登录，将会为您创建账户，请使用短信验证码登录")
                .cancelable(true)
                .theme(isDarkTheme() ? Theme.DARK : Theme.LIGHT)
                .positiveText("确定")
                .negativeText("取消")
                .onPositive((dialog, which) -> {
                    onKeyLoginFlag = true;
                    SharedPreferencesUtils.putBoolean("onKeyLoginFlag",true);
                    // Makes the same one-key-or-SMS choice as authCodeLogin. The SMS route here
                    // opens SMSSendActivity with a fade, leaves this activity open and does not
                    // save the typed number.
                    if (loginHelper.getSDKAvailable() && onKeyLoginFlag) {
                        loginHelper.setActivity(this);
                        loginHelper.getLoginToken(2000);
                    } else {
                        startActivity(new Intent(mContext, SMSSendActivity.class), ActivityOptionsCompat.makeCustomAnimation(mContext, android.R.anim.fade_in, android.R.anim.fade_out).toBundle());
                    }
                })
                .build()
                .show();
    }

    /**
     * 普通登录
     */
    private void login() {
        // No password request is sent until the agreement box is checked.
        if (!binding.cbAgreement.isChecked()) {
            ToastUtils.showShort("请先勾选同意隐私政策和个人协议");
            return;
        }
        String phoneNumber = binding.phoneNumberEditText.getText().toString().trim();
        String password = binding.passwordEditText.getText().toString().trim();

        //是否显示弹窗
        if (!List.of(Config.passwordCheckWhiteList).contains(phoneNumber) && !StringUtils.isPasswordTest(password)) {
            // Numbers in Config.passwordCheckWhiteList skip the strength check. For any other
            // number whose password fails StringUtils.isPasswordTest, this notice cannot be
            // dismissed except by its button, which calls authCodeLogin(true); no password request
            // is sent.
            new MaterialDialog.Builder(this)
                    .title("提示")
                    .content("为保障您的账号安全，我公司已升级密码强度，请使用验证码登陆并重置密码，密码要求8位及以上且包含大写字母、小写字母、数字、特殊符号（@#$%!^&*()/_+~`<>{},.-），例如：Hcj_288@")
                    .positiveText("我知道了")
                    .cancelable(false)
                    .theme(isDarkTheme() ? Theme.DARK : Theme.LIGHT)
                    .onPositive((dialog, which) -> authCodeLogin(true))
                    .build()
                    .show();
            return;
        }
        AppService.Instance().passwordLogin(phoneNumber, password, getLoginCallback());

    }

    /**
     * 登录后操作
     */
    private SimpleCallback<String> getLoginCallback() {
        // The loading dialog appears as soon as the callback is built, before the request goes
        // out. Both branches hide it unless they return early because the activity is finishing.
        showLoadingDialog("登录中...");
        return new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String response) {
                // If the activity is already closing, no work is done and no new screen is started
                // from it.
                if (isFinishing()) {
                    return;
                }
                LoginBean loginBean = new Gson().fromJson(response, LoginBean.class);
                // The chat manager connects with the user id and token from the server before the
                // keep-alive manager starts.
                ChatManagerHolder.gChatManager.connect(loginBean.getResult().getUserId(), loginBean.getResult().getToken());
                ImKeepAliveManager.start(mContext);
                // The credentials go into the private "config" preferences file; apply writes them
                // asynchronously.
                getSharedPreferences("config", MODE_PRIVATE).edit()
                        .putString("id", loginBean.getResult().getUserId())
                        .putString("token", loginBean.getResult().getToken()).apply();
                // Closes the one-key authorization page if the SDK showed one.
                if (null != loginHelper) {
                    loginHelper.finishAuthPage();
                }
                // The phone number in the response is passed through AESUtil.decrypt before the
                // member sync.
                AppService.Instance().memberSync(AESUtil.decrypt(loginBean.getResult().getPhone()));
                Intent intent = new Intent(mContext, TwoLevelActivity.class);
                // NEW_TASK together with CLEAR_TASK removes the login task, so Back cannot return
                // here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                hideLoadingDialog();
                finish();
            }

            @Override
            public void onUiFailure(int code, String msg) {
                if (isFinishing()) {
                    return;
                }
                if (null != loginHelper) {
                    loginHelper.finishAuthPage();
                }
                hideLoadingDialog();
                // The failure body is parsed as LoginBean. A parse error, or a missing result in
                // the code-21 branch, lands in the catch and shows the generic retry toast.
                try {
                    LoginBean loginBean = new Gson().fromJson(msg, LoginBean.class);
                    // Code 6 opens the password-error dialog. Code 21 opens the ban dialog filled
                    // from the freeze fields. Any other code shows the server message as a toast,
                    // but only when it is non-empty.
                    if (code == 6) {
                        showPwdErrorDialog();
                    } else if (code == 21) {
                        showBanDialog(loginBean.getResult().getFreezeReason(), loginBean.getResult().getFreezeDays());
                    } else {
                        if (!TextUtils.isEmpty(loginBean.getMessage())) {
                            ToastUtils.showShort(loginBean.getMessage());
                        }
                    }
                } catch (Exception e) {
                    ToastUtils.showShort("登录失败，请重试或者更换网络");
                }
            }
        };
    }

    private void showPwdErrorDialog() {
        // A plain transparent dialog built from its own layout; it has no buttons wired here and
        // closes with Back.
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
        // Back can close the dialog, but a touch outside it cannot.
        dialog.setCanceledOnTouchOutside(false);
        TextView dialogCause = dialog.findViewById(R.id.dialog_cause);
        TextView dialogTime = dialog.findViewById(R.id.dialog_time);
        // The reason and the day count are inserted as strings; for example, freezeDays "7" shows
        // as 封禁时长：7天.
        dialogCause.setText("封禁原因：" + freezeReason);
        dialogTime.setText("封禁时长：" + freezeDays + "天");
        dialog.show();
    }
}
