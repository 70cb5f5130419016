/*
 * Wraps the PhoneNumberAuthHelper one-key login SDK in a single shared instance. sdkInit creates
 * the SDK object with a listener for the environment check; on success it pre-warms the
 * authorization page, and after failures it reruns init. setActivity then builds the page UI
 * config from that object, and getLoginToken installs a new listener and opens the page. A token
 * from a successful authorization is posted on LiveDataBus under "oneKeyLoginResultWithToken", and
 * the sdkAvailable flag, cleared by either listener's failure, tells callers whether to offer
 * one-key login.
 */
package cn.brimetec.chat.app.login.onekey;

import android.app.Activity;
import android.util.Log;

import cn.brimetec.chat.app.login.onekey.config.BaseUIConfig;
import cn.brimetec.chat.app.login.onekey.config.FullPortConfig;
import cn.brimetec.chat.kit.livebus.LiveDataBus;

import com.blankj.utilcode.util.ToastUtils;
import com.lqr.emoji.AppConfigure;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

/**
 * 类描述: 阿里云一键登录
 */
public class OneKeyLoginHelper {
    /**
     * Lazily created by getInstance, which is synchronized so concurrent first calls share one
     * instance.
     */
    private static OneKeyLoginHelper keyLoginHelper = null;
    /**
     * Set only in sdkInit; every other method dereferences it, so sdkInit must have run first.
     */
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    /**
     * Replaced by getLoginToken, so it holds whichever listener was built last.
     */
    private TokenResultListener mTokenResultListener;
    /**
     * Built by setActivity; getLoginToken calls configAuthPage on it, so setActivity must come
     * first.
     */
    private FullPortConfig mUIConfig;

    public static synchronized OneKeyLoginHelper getInstance() {
        if (keyLoginHelper == null) {
            keyLoginHelper = new OneKeyLoginHelper();
        }
        return keyLoginHelper;
    }

    public void sdkInit(String sdkInfo) {
        mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                sdkAvailable = true;
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    // Only this result code triggers the pre-warm; other success codes just mark
                    // the SDK available.
                    if ("600024".equals(tokenRet.getCode())) {
                        // 加速拉起授权页
                        accelerateLoginPage();
                    }
                } catch (Exception e) {
                    ToastUtils.showShort("一键登录解析失败");
                }
            }

            @Override
            public void onTokenFailed(String s) {
                // errorCount is never reset, so init is retried on the first and second failures
                // only: counts 1 and 2 pass the test, and from the third failure on there are no
                // more retries.
                errorCount += 1;
                if (errorCount < 3) {
                    sdkInit("AUTH_SDK_INFO_PLACEHOLDER");
                }
                sdkAvailable = false;
                // 隐藏加载loading、销毁一键登录界面
                mPhoneNumberAuthHelper.hideLoginLoading();
                mPhoneNumberAuthHelper.quitLoginPage();
                mPhoneNumberAuthHelper.setAuthListener(null);
            }
        };
        //创建授权页实例
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(AppConfigure.getApplicationContext(), mTokenResultListener);
        //关闭debug日志
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(false);
        mPhoneNumberAuthHelper.setAuthSDKInfo(sdkInfo);
        //检测环境
        mPhoneNumberAuthHelper.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN);
    }

    //加速拉起授权页
    private void accelerateLoginPage() {
        // 5000 is the timeout passed to the SDK; both callbacks are empty, so the outcome is
        // ignored.
        mPhoneNumberAuthHelper.accelerateLoginPage(5000, new PreLoginResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                /**可维护管理页面 UI 变量*/
            }

            @Override
            public void onTokenFailed(String ret, String msg) {
                /**可维护管理页面 UI 变量*/
            }
        });
    }

    public void getLoginToken(int timeOut) {
        ///**主动调用 UI 设置接口*/
        mUIConfig.configAuthPage();

        // A fresh listener replaces the one from sdkInit; it reaches the SDK through
        // setAuthListener below, not through this assignment.
        mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                sdkAvailable = true;
                try {
                    TokenRet ret = TokenRet.fromJson(s);
                    // Only this code leads to forwarding a token; other success codes are ignored
                    // here.
                    if ("600000".equals(ret.getCode())) {
                        //获取token
                        String token = ret.getToken();
                        //发起登录请求
                        getResultWithToken(token);
                        // Detached after forwarding so later SDK events are not delivered to this
                        // listener.
                        mPhoneNumberAuthHelper.setAuthListener(null);
                    }
                } catch (Exception e) {
                    Log.e("OneKeyLoginHelper", "解析失败");
                }
            }

            @Override
            public void onTokenFailed(String s) {
                sdkAvailable = false;
                // 隐藏加载loading、销毁一键登录界面
                mPhoneNumberAuthHelper.hideLoginLoading();
                mPhoneNumberAuthHelper.quitLoginPage();
                mPhoneNumberAuthHelper.setAuthListener(null);
            }
        };
        /**
         * ③设置授权回调监听
         */
        //授权页点击返回按钮自动返回上一页面
        mPhoneNumberAuthHelper.closeAuthPageReturnBack(true);
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(false);
        mPhoneNumberAuthHelper.setAuthListener(mTokenResultListener);

        //调用获取登录token接口，调起授权页面
        mPhoneNumberAuthHelper.getLoginToken(AppConfigure.getApplicationContext(), timeOut);
    }

    /**
     * SMSSendActivity subscribes to this key and opens LoginActivity with the token, so this
     * helper holds no reference to that screen.
     */
    private void getResultWithToken(String token) {
        // 发送token通知验证码界面登录
        LiveDataBus.setValue("oneKeyLoginResultWithToken", token);
    }

    private Activity mActivity;

    public void setActivity(Activity activity) {
        this.mActivity = activity;
        // Rebuilds the UI config on each call against the current SDK object, so it must follow
        // sdkInit.
        mUIConfig = BaseUIConfig.init(mActivity, mPhoneNumberAuthHelper);
    }

    /**
     * Starts true so one-key login is offered before any SDK result; every listener success sets
     * it true and every failure sets it false.
     */
    private boolean sdkAvailable = true;
    private int errorCount;

    public boolean getSDKAvailable() {
        return sdkAvailable;
    }


    public TokenResultListener getTokenResultListener() {
        return mTokenResultListener;
    }

    /**
     * Same teardown as the failure listeners: hide the loading view, close the page, detach the
     * listener.
     */
    public void finishAuthPage() {
        mPhoneNumberAuthHelper.hideLoginLoading();
        mPhoneNumberAuthHelper.quitLoginPage();
        mPhoneNumberAuthHelper.setAuthListener(null);
    }
}
