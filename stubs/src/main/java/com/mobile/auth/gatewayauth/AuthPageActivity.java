// Stand-in for the carrier one-key login SDK's auth page (com.mobile.auth.gatewayauth): shows the
// masked line-1 number, the login button, the privacy check box and the views the app registered.
// Login with the box checked hands the token (the number) to the token listener; back cancels.
// Like the carrier's page, its window is translucent (see the manifest), so the screen below stays started.
package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.mobile.auth.gatewayauth.model.TokenRet;

public class AuthPageActivity extends Activity {
    public TextView numberView;
    public Button loginButton;
    public CheckBox privacyCheckBox;
    private ProgressBar loading;
    private PhoneNumberAuthHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = PhoneNumberAuthHelper.current();
        if (helper == null) {
            finish();
            return;
        }
        helper.page = this;
        AuthUIConfig config = helper.uiConfig;
        if (config.screenOrientation >= 0) {
            setRequestedOrientation(config.screenOrientation);
        }
        if (config.statusBarColor != 0) {
            getWindow().setStatusBarColor(config.statusBarColor);
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(48, 96, 48, 48);
        root.setBackgroundColor(Color.WHITE);
        if (!config.logoHidden && config.logoDrawable != null) {
            ImageView logo = new ImageView(this);
            logo.setImageDrawable(config.logoDrawable);
            root.addView(logo, new LinearLayout.LayoutParams(240, 240));
        }
        String number = helper.phoneNumber();
        numberView = new TextView(this);
        numberView.setTextSize(24);
        numberView.setText(mask(number));
        root.addView(numberView);
        loginButton = new Button(this);
        loginButton.setText("本机号码一键登录");
        if (config.logBtnBackground != null) {
            loginButton.setBackground(config.logBtnBackground);
        }
        root.addView(loginButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        loading = new ProgressBar(this);
        loading.setVisibility(View.GONE);
        root.addView(loading);
        privacyCheckBox = new CheckBox(this);
        // The names are run together as plain text with no separators and can't be opened, whereas
        // the SDK's page shows them as links and also lists the carrier's own agreement.
        privacyCheckBox.setText(config.privacyBefore
                + (config.privacyOneName != null ? config.privacyOneName : "")
                + (config.privacyTwoName != null ? config.privacyTwoName : ""));
        root.addView(privacyCheckBox);
        for (AuthRegisterViewConfig viewConfig : helper.viewConfigs) {
            if (viewConfig.view.getParent() instanceof ViewGroup) {
                ((ViewGroup) viewConfig.view.getParent()).removeView(viewConfig.view);
            }
            root.addView(viewConfig.view);
        }
        setContentView(root);

        privacyCheckBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                helper.click("700003", this, "{\"isChecked\":" + isChecked + "}"));
        loginButton.setOnClickListener(v -> {
            boolean checked = privacyCheckBox.isChecked();
            helper.click("700002", this, "{\"isChecked\":" + checked + "}");
            if (!checked) {
                if (!config.logBtnToastHidden) {
                    Toast.makeText(this, "请先同意服务条款", Toast.LENGTH_SHORT).show();
                }
                int shake = anim(config.checkBoxShakePath);
                if (shake != 0) {
                    privacyCheckBox.startAnimation(AnimationUtils.loadAnimation(this, shake));
                }
                return;
            }
            showLoading(true);
            helper.post(true, TokenRet.toJson(PhoneNumberAuthHelper.CODE_SUCCESS, "获取token成功", number));
        });
        int in = anim(config.pageInAnim);
        if (in != 0) {
            overridePendingTransition(in, 0);
        }
    }

    void showLoading(boolean show) {
        loading.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private int anim(String name) {
        return name == null ? 0 : getResources().getIdentifier(name, "anim", getPackageName());
    }

    private static String mask(String number) {
        if (number == null || number.length() < 7) {
            return number;
        }
        return number.substring(0, 3) + "****" + number.substring(number.length() - 4);
    }

    @Override
    public void onBackPressed() {
        helper.click(PhoneNumberAuthHelper.CODE_USER_CANCEL, this, null);
        if (helper.returnBack) {
            helper.post(false, TokenRet.toJson(PhoneNumberAuthHelper.CODE_USER_CANCEL, "用户取消登录", null));
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (helper.activityResultListener != null) {
            helper.activityResultListener.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void finish() {
        super.finish();
        int out = helper == null ? 0 : anim(helper.uiConfig.pageOutAnim);
        if (out != 0) {
            overridePendingTransition(0, out);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (helper != null && helper.page == this) {
            helper.page = null;
        }
    }
}
