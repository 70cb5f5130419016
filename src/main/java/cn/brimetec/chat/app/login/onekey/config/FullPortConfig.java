/*
 * Configures the one-key login authorization page in a full-screen portrait style. configAuthPage
 * first registers a click listener that records the agreement checkbox state in isAgree and warns
 * when login is pressed without it. It then clears earlier custom views and registers the switch
 * row from initSwitchView under "switch_msg". It adds a result listener that closes the page on
 * one specific activity result. Finally it hands the helper a built AuthUIConfig carrying privacy
 * links, colours, logo, animations and orientation.
 */
package cn.brimetec.chat.app.login.onekey.config;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import cn.brimetec.chat.kit.AppServiceBase;

import com.blankj.utilcode.util.ToastUtils;
import com.cyrovia.im.R;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class FullPortConfig extends BaseUIConfig {


    private final String TAG = "全屏竖屏样式";

    //用户协议勾选框状态
    public boolean isAgree = false;

    public FullPortConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        super(activity, authHelper);
    }

    /**
     * 配置授权页的方法
     */
    @Override
    public void configAuthPage() {

        // The helper reports each control click as a code string plus an optional JSON payload;
        // only the login and checkbox codes change behaviour here.
        mAuthHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {
                JSONObject jsonObject;
                try {
                    // An empty payload gives null rather than an object, while a malformed payload
                    // falls back to an empty JSONObject, on which optBoolean returns false.
                    jsonObject = TextUtils.isEmpty(jsonObj) ? null : new JSONObject(jsonObj);
                } catch (JSONException e) {
                    jsonObject = new JSONObject();
                }
                switch (code) {
                    //点击授权页默认样式的返回按钮
                    case "700000":
                        break;
                    //点击授权页默认样式的切换其他登录方式按钮
                    case "700001":
                        break;
                    //点击登录按钮
                    case "700002":
                        // Because setLogBtnToastHidden(true) below suppresses the built-in prompt,
                        // this toast is the only warning shown while the box is unchecked.
                        if (!isAgree) {
                            ToastUtils.showShort("请先勾选同意隐私政策、用户服务协议以及认证服务条款");
                        }
                        break;
                    // 点击check box事件
                    case "700003":
                        // For example, the payload {"isChecked":true} sets isAgree to true, and a
                        // payload without that key sets it to false.
                        isAgree = jsonObject.optBoolean("isChecked");
                        break;
                    //点击协议富文本文字
                    case "700004":
                        break;
                    // These codes, like any unlisted code, fall through to default and do nothing.
                    case "700010":
                    case "700011":
                    default:
                        break;
                }
            }
        });

        // 将授权页XMl布局移除
        mAuthHelper.removeAuthRegisterXmlConfig();
        // 将自定义授权页切图布局移除
        mAuthHelper.removeAuthRegisterViewConfig();
        // The privacy-dialog variants are removed as well, so a repeated call to configAuthPage
        // starts from an empty set before switch_msg is added again.
        mAuthHelper.removePrivacyAuthRegisterViewConfig();
        mAuthHelper.removePrivacyRegisterXmlConfig();

        Drawable logBtnDrawable = AppCompatResources.getDrawable(mActivity, R.mipmap.icon_shape_red);

        Drawable privacyAlertLogBtnDrawable = AppCompatResources.getDrawable(mActivity, R.mipmap.icon_shape_red);

        // Wraps the inflated switch row so the helper can place it on the authorization page under
        // the key "switch_msg".
        AuthRegisterViewConfig switchBtn = (new com.mobile.auth.gatewayauth.AuthRegisterViewConfig.Builder()).setView(this.initSwitchView()).build();

        mAuthHelper.addAuthRegistViewConfig("switch_msg", switchBtn);

        mAuthHelper.setActivityResultListener((requestCode, resultCode, data) -> {
            // Only this exact requestCode and resultCode pair closes the authorization page; every
            // other activity result is ignored.
            if (requestCode == 1002 && resultCode == 1) {
                mAuthHelper.quitLoginPage();
            }

        });

        // Exactly API level 26 gets orientation value 3 and every other level gets 7; the value is
        // passed to setScreenOrientation in the builder below.
        int screenOrientation = Build.VERSION.SDK_INT == 26 ? 3 : 7;
        // Both privacy links point to help pages under
        // AppServiceBase.APP_YOUMEIREN_SERVER_ADDRESS, with question_id 34 for the privacy policy
        // and 33 for the service agreement. The same "protocol_shake" animation is used for both
        // the protocol text and the checkbox. The two drawables created above become the
        // backgrounds of the login button and the privacy-alert button.
        mAuthHelper.setAuthUIConfig((new com.mobile.auth.gatewayauth.AuthUIConfig.Builder()).setPrivacyOffsetY_B(300)
                // 修改协议文字
                .setPrivacyBefore(" 我已阅读并同意")


                // 修改高亮的协议文字，需要加书名号，这里尤其注意！！！
                .setAppPrivacyOne("《示例IM隐私政策》", AppServiceBase.APP_YOUMEIREN_SERVER_ADDRESS + "/wap/packages/help/detail?question_id=34")
                .setAppPrivacyTwo("《示例IM用户服务协议》", AppServiceBase.APP_YOUMEIREN_SERVER_ADDRESS + "/wap/packages/help/detail?question_id=33")
                .setAppPrivacyColor(ContextCompat.getColor(mActivity, R.color.black), Color.parseColor("#002E00"))
                .setPrivacyOneColor(mActivity.getColor(R.color.blue2))
                .setPrivacyTwoColor(mActivity.getColor(R.color.blue2))
                .setPrivacyOperatorColor(mActivity.getColor(R.color.blue2))

                .setNumberTextSpace((float)0.05) // 设置手机号码种间距
                .setNavHidden(true) // 隐藏导航栏是设置 true 显示设置 false
                .setLogoHidden(false) // 显示logo
                // 设置logo图片
                .setLogoImgDrawable(AppCompatResources.getDrawable(mActivity, R.mipmap.splash_logo))
                .setPrivacyOperatorIndex(2)
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setSwitchAccHidden(true) // 隐藏切换账号按键
                .setLogBtnToastHidden(true) // 隐藏系统自带toast提示


                // 导航栏
                .setNavColor(Color.WHITE)
                .setStatusBarColor(Color.WHITE)

                // 设置隐私协议webview状态栏的颜色
                .setWebViewStatusBarColor(Color.parseColor("#026ED2"))
                .setWebHiddeProgress(true)


                // 协议名称字体与下划线
                .setProtocolNameTypeface(Typeface.SANS_SERIF)
                .protocolNameUseUnderLine(true)
                .privacyAlertProtocolNameUseUnderLine(true)
                .setLightColor(true)
                .setBottomNavColor(0)
                .setWebNavTextSizeDp(20)
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                // 协议未勾选时的抖动动画
                .setProtocolShakePath("protocol_shake")
                .setCheckBoxShakePath("protocol_shake")
                .setScreenOrientation(screenOrientation)
                .setLogBtnBackgroundDrawable(logBtnDrawable)
                .setPrivacyAlertBtnBackgroundImgDrawable(privacyAlertLogBtnDrawable)
                .create());
    }

}
