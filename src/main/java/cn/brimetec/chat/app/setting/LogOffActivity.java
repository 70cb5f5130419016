/*
 * Lets the signed-in user delete their account after retyping the phone number on file and
 * entering an SMS code. afterViews finds that number in the user view model or, failing that, in
 * shared preferences, and shows it masked. The code button checks the typed number and the
 * acknowledgement box, starts a 60-second resend countdown and asks the server to send the SMS.
 * The log-off button needs a typed code and a confirmation, then checkCode and logOff run in turn.
 * On success the connection, preferences, cookies and web storage are cleared and the task
 * restarts at the splash screen.
 */
package cn.brimetec.chat.app.setting;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.WebStorage;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import cn.brimetec.chat.app.AppService;
import cn.brimetec.chat.app.main.SplashActivity;
import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.net.OKHttpHelper;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.user.UserViewModel;
import cn.brimetec.chat.kit.utils.CacheManager;
import cn.brimetec.chat.kit.utils.ImKeepAliveManager;
import cn.brimetec.chat.kit.utils.SharedPreferencesUtils;
import cn.wildfirechat.model.UserInfo;

import com.blankj.utilcode.util.ToastUtils;
import com.cyrovia.im.R;

import java.util.Timer;
import java.util.TimerTask;

public class LogOffActivity extends WfcBaseActivity {
    private TextView tv_phone_title;
    private TextView tv_phone;
    private EditText edt_phone;
    private EditText edt_yzm;
    private LinearLayout ll_know;
    private CheckBox cb_logoff;
    private TextView tv_yzm;

    /**
     * Number the user must retype exactly; set once in afterViews, and left empty when none is
     * found, in which case the activity finishes.
     */
    private String phone;

    /**
     * Seconds left on the resend countdown, shared by every timer tick and reset to 60 when the
     * countdown ends, so a later request again starts from a full minute.
     */
    private int time = 60;

    @Override
    protected int contentLayout() {
        return R.layout.activity_log_off;
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        tv_phone_title = (TextView) findViewById(R.id.tv_account_title);
        tv_phone = (TextView) findViewById(R.id.tv_logoff_phone);
        edt_phone = (EditText) findViewById(R.id.edt_logoff_phone);
        edt_yzm = (EditText) findViewById(R.id.edt_logoff_yzm);
        ll_know = (LinearLayout) findViewById(R.id.ll_logoff_know);
        cb_logoff = (CheckBox) findViewById(R.id.cb_logoff);
        tv_yzm = (TextView) findViewById(R.id.tv_logoff_yzm);

    }

    @Override
    protected void afterViews() {
        super.afterViews();

        UserViewModel userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        UserInfo userInfo = userViewModel.getUserInfo(userViewModel.getUserId(), false);
        // The mobile from the user info is used first, then the "mobile" preference; with neither
        // there is nothing to verify against, so the screen closes.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.mobile)) {
            phone = userInfo.mobile;
        } else {
            if (!TextUtils.isEmpty(SharedPreferencesUtils.getString("mobile"))) {
                phone = SharedPreferencesUtils.getString("mobile");
            } else {
                phone = "";
                ToastUtils.showShort("暂未获取到用户手机号，请重试！");
                LogOffActivity.this.finish();
            }
        }
        String content;
        // Only an 11-character number is masked, keeping the first three and last four, e.g.
        // "12345678901" becomes "123****8901"; any other length shows a fully starred placeholder.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            content = "注销 " + phone.substring(0, 3) + "****" + phone.substring(7) + " 的账号";
            tv_phone_title.setText("请输入" + phone.substring(0, 3) + "****" + phone.substring(7) + "完整手机号");
        } else {
            tv_phone_title.setText("请输入完整手机号");
            content = "注销***********的账号";
        }
        tv_phone.setText(content);

        boolean isDarkTheme = isDarkTheme();
        edt_phone.setBackgroundResource(isDarkTheme ? R.drawable.shape_6_white_dark : R.drawable.shape_6_white);
        edt_yzm.setBackgroundResource(isDarkTheme ? R.drawable.shape_6_white_dark : R.drawable.shape_6_white);
    }

    @Override
    protected void bindEvents() {
        super.bindEvents();
        findViewById(R.id.tv_logoff_yzm).setOnClickListener(v -> {
            getCode();
        });
        // Tapping anywhere on the acknowledgement row ticks the box; it never unticks it.
        ll_know.setOnClickListener(v -> {
            cb_logoff.setChecked(true);
        });
        findViewById(R.id.btn_logoff).setOnClickListener(v -> {
            showLogOffDialog(this);
        });
    }

    private void getCode() {
        // Checks run in order: not empty, an exact match with the stored phone after trimming,
        // then the box ticked; each failure toasts and returns before any SMS is requested.
        String phone_p = edt_phone.getText().toString().trim();

        if (TextUtils.isEmpty(phone_p)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (!phone_p.equals(phone)) {
            ToastUtils.showShort("手机号输入不正确");
            return;
        }
        if (!cb_logoff.isChecked()) {
            ToastUtils.showShort("请阅读并勾选我已知悉相关内容");
            return;
        }
        // Disabling the button keeps a second timer from starting while one runs, since both would
        // share the time field.
        tv_yzm.setEnabled(false);
        tv_yzm.setAlpha(0.5f);
        Timer timer = new Timer();
        // Ticks every second after a one-second delay on the Timer's own thread, so view updates
        // are posted with runOnUiThread. From 60, the first tick shows 59; the tick that finds 1
        // cancels the timer, restores 60 and re-enables the button, about 60 seconds after the
        // tap.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // 当指定的时间到了，执行这里的代码
                runOnUiThread(() -> {
                    if (time > 1) {
                        --time;
                        tv_yzm.setText(time + "s后重新发送");
                    } else {
                        // countdown finished: stop ticking until the next request
                        timer.cancel();
                        time = 60;
                        tv_yzm.setEnabled(true);
                        tv_yzm.setAlpha(1f);
                        tv_yzm.setText(time + "重新发送");
                    }
                });
            }
        }, 1000, 1000);
        // The countdown runs whatever the SMS outcome; only a toast reports success, or the
        // failure code and message.
        ToastUtils.showShort("验证码发送中...");
        AppService.Instance().sendLogOffSMS(new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                ToastUtils.showShort("发送验证码成功");
            }

            @Override
            public void onUiFailure(int code, String msg) {
                ToastUtils.showShort("发送验证码失败: " + code + " msg: " + msg);
            }
        });
    }

    private void checkCode() {
        String code = edt_yzm.getText().toString().trim();

        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码...");
            return;
        }
        // The loading dialog is hidden in both the success and the failure callback of logOff.
        showLoadingDialog("请稍候...");
        logOff(code);
    }

    private void logOff(String code) {
        AppService.Instance().logOff(code, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                hideLoadingDialog();
                ToastUtils.showShort("注销成功");
                // Tears down the IM connection and keep-alive service, then wipes the stored
                // settings, HTTP cookies, applet cache, WebView storage and WebView cookies.
                ChatManagerHolder.gChatManager.disconnect(true, false);
                ImKeepAliveManager.stop(mContext);
                getSharedPreferences("config", Context.MODE_PRIVATE).edit().clear().apply();//退出清空设置
                getSharedPreferences("moment", Context.MODE_PRIVATE).edit().clear().apply();//退出清空设置
                OKHttpHelper.clearCookies();
                CacheManager.clearAppletsCache();
                WebStorage.getInstance().deleteAllData();
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.removeAllCookies(null);
                // Flush writes the cookie removal to persistent storage.
                cookieManager.flush();
                Intent intent = new Intent(mContext, SplashActivity.class);
                // NEW_TASK together with CLEAR_TASK drops every activity in the task, so Back
                // cannot return to a signed-in screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }

            @Override
            public void onUiFailure(int i, String s) {
                hideLoadingDialog();
                ToastUtils.showShort("注销失败");
            }
        });
    }

    private void showLogOffDialog(Context context) {
        // Only the code field is checked here; the phone and the checkbox are checked when the
        // code is requested.
        if (TextUtils.isEmpty(edt_yzm.getText().toString().trim())) {
            ToastUtils.showShort("请输入验证码...");
            return;
        }
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_logoff);
        dialog.findViewById(R.id.btn_dialog_logoff_cancel).setOnClickListener(view -> dialog.dismiss());
        dialog.findViewById(R.id.btn_dialog_logoff_ok).setOnClickListener(view -> {
            dialog.dismiss();
            checkCode();
        });
        // Back and outside touches do not dismiss the dialog, so the user must pick cancel or
        // confirm.
        dialog.setCancelable(false);
        dialog.show();
    }
}
