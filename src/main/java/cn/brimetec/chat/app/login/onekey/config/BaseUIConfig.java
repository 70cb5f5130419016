/*
 * Supplies the shared parts of the one-key login authorization page built around a
 * PhoneNumberAuthHelper. The constructor captures the activity, its application context and the
 * helper, and init always yields a FullPortConfig. Subclasses implement configAuthPage and can
 * place the row of alternative-login links built by initSwitchView.
 */
package cn.brimetec.chat.app.login.onekey.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.brimetec.chat.app.login.LoginActivity;
import cn.brimetec.chat.app.login.SMSSendActivity;
import cn.brimetec.chat.kit.utils.SharedPreferencesUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.cyrovia.im.R;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

public abstract class BaseUIConfig {
    public Activity mActivity;
    public Context mContext;
    public PhoneNumberAuthHelper mAuthHelper;

    /**
     * Static factory: whatever activity and helper are passed, the result is always the
     * full-screen portrait style.
     */
    public static FullPortConfig init(Activity activity, PhoneNumberAuthHelper authHelper) {
        return new FullPortConfig(activity, authHelper);
    }

    /**
     * Inflates the alternative-login row. The register link only shows a notice, while the
     * password and SMS links start their screen first and then close the authorization page.
     */
    protected View initSwitchView() {
        View switchView = View.inflate(this.mActivity, R.layout.layout_one_key_login, null);
        TextView register = (TextView) switchView.findViewById(R.id.tv_register);
        TextView passwordLogin = (TextView) switchView.findViewById(R.id.tv_passwordLogin);
        TextView authCode = (TextView) switchView.findViewById(R.id.tv_authCode);

        register.setOnClickListener(v -> {
            ToastUtils.showShort("使用一键登录，将会为您自动创建示例IM账户");
        });

        passwordLogin.setOnClickListener(v -> {
            //在本地缓存中清除一键登录标记，改用密码登录
            SharedPreferencesUtils.putBoolean("onKeyLoginFlag", false);
            // The intent is built from the application context but started through mActivity, so
            // the new screen is launched from the activity rather than from the application.
            Intent intent = new Intent(mContext, LoginActivity.class);
            mActivity.startActivity(intent);
            mAuthHelper.quitLoginPage();
        });
        authCode.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, SMSSendActivity.class);
            mActivity.startActivity(intent);
            mAuthHelper.quitLoginPage();
        });
        return switchView;
    }
    public abstract void configAuthPage();

    public BaseUIConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        this.mActivity = activity;
        // Only the application context is kept here for building intents; the activity itself is
        // still needed to inflate views and start screens.
        this.mContext = activity.getApplicationContext();
        this.mAuthHelper = authHelper;
    }
}
