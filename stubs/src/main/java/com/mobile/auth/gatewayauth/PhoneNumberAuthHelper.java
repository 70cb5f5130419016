// Stand-in for the carrier one-key login SDK (com.mobile.auth.gatewayauth), a sign-in service that
// is not rebuilt. The "carrier" here is the device's own line: the environment is available when
// TelephonyManager gives a line-1 number (READ_PHONE_STATE granted), and the token that the auth
// page hands out is that number. The auth page is AuthPageActivity.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.ArrayList;
import java.util.List;

public class PhoneNumberAuthHelper {
    public static final int SERVICE_TYPE_LOGIN = 2;
    public static final String CODE_SUCCESS = "600000";
    public static final String CODE_ENV_AVAILABLE = "600024";
    public static final String CODE_ENV_UNAVAILABLE = "600011";
    public static final String CODE_USER_CANCEL = "700000";

    private static PhoneNumberAuthHelper instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AuthReporter reporter = new AuthReporter();
    TokenResultListener listener;
    AuthUIControlClickListener uiClickListener;
    ActivityResultListener activityResultListener;
    AuthUIConfig uiConfig = new AuthUIConfig();
    final List<AuthRegisterViewConfig> viewConfigs = new ArrayList<>();
    boolean returnBack;
    AuthPageActivity page;
    private String sdkInfo;

    private PhoneNumberAuthHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new PhoneNumberAuthHelper(context);
        }
        instance.listener = listener;
        return instance;
    }

    static PhoneNumberAuthHelper current() {
        return instance;
    }

    public AuthReporter getReporter() {
        return reporter;
    }

    /**
     * The info is kept but never read, so any value works here, whereas the SDK checks it as the
     * app's key for the service before giving out tokens.
     */
    public void setAuthSDKInfo(String info) {
        sdkInfo = info;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void checkEnvAvailable(int type) {
        boolean available = phoneNumber() != null;
        post(available, TokenRet.toJson(available ? CODE_ENV_AVAILABLE : CODE_ENV_UNAVAILABLE,
                available ? "终端支持认证" : "终端不支持认证", null));
    }

    /**
     * The timeout is ignored and the result is posted to the main thread at once, whereas the SDK
     * fails the call when that many milliseconds pass without a result.
     */
    public void accelerateLoginPage(int timeout, PreLoginResultListener preLoginListener) {
        boolean available = phoneNumber() != null;
        handler.post(() -> {
            if (available) {
                preLoginListener.onTokenSuccess(TokenRet.toJson(CODE_SUCCESS, "预取号成功", null));
            } else {
                preLoginListener.onTokenFailed(CODE_ENV_UNAVAILABLE, "终端不支持认证");
            }
        });
    }

    /**
     * The timeout is ignored here too, and the page waits until the user acts, however long that
     * takes.
     */
    public void getLoginToken(Context context, int timeout) {
        if (phoneNumber() == null) {
            post(false, TokenRet.toJson(CODE_ENV_UNAVAILABLE, "终端不支持认证", null));
            return;
        }
        context.startActivity(new Intent(context, AuthPageActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        uiClickListener = listener;
    }

    public void setActivityResultListener(ActivityResultListener listener) {
        activityResultListener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    public void addAuthRegistViewConfig(String viewId, AuthRegisterViewConfig config) {
        viewConfigs.add(config);
    }

    public void removeAuthRegisterViewConfig() {
        viewConfigs.clear();
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removePrivacyAuthRegisterViewConfig() {
    }

    public void removePrivacyRegisterXmlConfig() {
    }

    public void closeAuthPageReturnBack(boolean returnBack) {
        this.returnBack = returnBack;
    }

    public void hideLoginLoading() {
        if (page != null) {
            page.showLoading(false);
        }
    }

    public void quitLoginPage() {
        if (page != null) {
            page.finish();
        }
    }

    String phoneNumber() {
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String number = telephony == null ? null : telephony.getLine1Number();
            return TextUtils.isEmpty(number) ? null : number;
        } catch (SecurityException e) {
            return null;
        }
    }

    void click(String code, Context context, String json) {
        if (uiClickListener != null) {
            uiClickListener.onClick(code, context, json);
        }
    }

    void post(boolean success, String json) {
        handler.post(() -> {
            TokenResultListener target = listener;
            if (target == null) {
                return;
            }
            if (success) {
                target.onTokenSuccess(json);
            } else {
                target.onTokenFailed(json);
            }
        });
    }
}
