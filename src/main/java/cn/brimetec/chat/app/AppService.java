/*
 * Singleton that builds and sends the app's account requests. Each method fills a new parameter
 * map and posts it to a path under one of three base addresses inherited from AppServiceBase:
 * APP_SERVER_ADDRESS, APP_SERVER_ADDRESS_ or APP_SERVER_GROUP. Most methods hand the caller's
 * callback straight to OKHttpHelper. memberSync and getRealNameResult instead wrap the reply and
 * save fields from it to local storage. The saved "authLevel" value is what MeFragment later reads
 * to label the real-name level. Requests that send "uid" read the current user id from ChatManager
 * at call time, so they always carry whichever account is signed in at that moment.
 */
package cn.brimetec.chat.app;

import cn.brimetec.chat.kit.AppServiceBase;
import cn.brimetec.chat.kit.net.OKHttpHelper;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.net.base.StatusResult;
import cn.brimetec.chat.kit.utils.AESUtil;
import cn.brimetec.chat.kit.utils.SharedPreferencesUtils;
import cn.wildfirechat.remote.ChatManager;

import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AppService extends AppServiceBase {
    /**
     * Created eagerly when the class loads, so every caller of Instance() shares this one object.
     */
    private static final AppService Instance = new AppService();

    public static AppService Instance() {
        return Instance;
    }

    public void passwordLogin(String mobile, String password, SimpleCallback<String> callback) {
        String url = APP_SERVER_ADDRESS + "/login_pwd";
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("password", password);
        // All three login calls send the same platform value, 2.
        params.put("platform", 2);
        OKHttpHelper.post(url, params, callback);
    }

    /**
     * Same shape as passwordLogin, but it posts to a different path and sends the SMS code in
     * place of the password.
     */
    public void smsLogin(String mobile, String code, SimpleCallback<String> callback) {
        String url = APP_SERVER_ADDRESS + "/login";
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("platform", 2);
        OKHttpHelper.post(url, params, callback);
    }

    public void oneKeyLogin(String token, SimpleCallback<String> callback) {
        String url = APP_SERVER_ADDRESS + "/login_one_key";
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("platform", 2);
        OKHttpHelper.post(url, params, callback);
    }

    /**
     * This call sends no "platform" field, only the phone number. ResetPasswordActivity uses it to
     * get its code.
     */
    public void requestAuthCode(String mobile, SimpleCallback<String> callback) {
        String url = APP_SERVER_ADDRESS + "/send_code";
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        OKHttpHelper.post(url, params, callback);
    }

    // Syncs the member info: real-name level, mobile and the applet user
    public void memberSync(String mobile) {
        // Nothing is reported back to a caller here: the result only ends up in local storage.
        String url = APP_SERVER_ADDRESS_ + "/memberSync";
        Map<String, Object> params = new HashMap<>();
        // The "encrypt" flag of 1 goes with the mobile field, which is passed through
        // AESUtil.encrypt. The imuid field is sent as it is.
        params.put("encrypt", 1);
        params.put("mobile", AESUtil.encrypt(mobile));
        params.put("imuid", ChatManager.Instance().getUserId());
        OKHttpHelper.post(url, params, true, false, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                try {
                    JSONObject reply = new JSONObject(s);
                    // A missing code reads as 0 through optInt, so that reply, like any code other
                    // than 1, returns without storing anything.
                    if (reply.optInt("code") != 1) {
                        return;
                    }
                    JSONObject data = reply.getJSONObject("data");
                    // The plain mobile argument is stored here, not the encrypted form that was
                    // sent. TwoLevelActivity encrypts this stored value again before its real-name
                    // check.
                    SharedPreferencesUtils.putString("mobile", mobile);
                    // If the field is absent, optInt stores 0. MeFragment treats that as no level
                    // and shows an empty label.
                    SharedPreferencesUtils.putInt("authLevel", data.optInt("authLevel"));
                    MMKV.defaultMMKV().encode("appletUserPhone", mobile);
                    MMKV.defaultMMKV().encode("appletUserUid", data.optString("m_uid"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onUiFailure(int code, String msg) {
            }
        });
    }

    /**
     * The account is identified only by the current user id; no phone number is sent.
     */
    public void sendLogOffSMS(SimpleCallback<String> callback) {
        String url = APP_SERVER_GROUP + "/sendLogOffSms";
        Map<String, Object> params = new HashMap<>();
        params.put("uid", ChatManager.Instance().getUserId());
        OKHttpHelper.post(url, params, callback);
    }

    /**
     * Sends the same uid as sendLogOffSMS, together with the given code.
     */
    public void logOff(String code, SimpleCallback<String> callback) {
        String url = APP_SERVER_GROUP + "/logOff";
        Map<String, Object> params = new HashMap<>();
        params.put("uid", ChatManager.Instance().getUserId());
        params.put("code", code);
        OKHttpHelper.post(url, params, callback);
    }

    // Reads the ID card photos
    public void verifyIDCardBase64(String front, String back, SimpleCallback<String> callback) {
        // Unlike the login calls, this request uses the post overload with two extra flags, (true,
        // false).
        String url = APP_SERVER_ADDRESS_ + "/verifyIDCard";
        Map<String, Object> params = new HashMap<>();
        params.put("uid", ChatManager.Instance().getUserId());
        params.put("front", front);
        params.put("back", back);
        OKHttpHelper.post(url, params, true, false, callback);
    }

    /**
     * The name and ID number are sent under the server's field names "real_name" and "idcard".
     */
    public void getRealNameCertifyId(String metaInfo, String name, String idCard, String mobile, SimpleCallback<String> callback) {
        String url = APP_SERVER_ADDRESS_ + "/getRealNameCertifyId";
        Map<String, Object> params = new HashMap<>();
        params.put("uid", ChatManager.Instance().getUserId());
        params.put("metaInfo", metaInfo);
        params.put("real_name", name);
        params.put("idcard", idCard);
        params.put("mobile", mobile);
        OKHttpHelper.post(url, params, true, false, callback);
    }

    public void getRealNameResult(String certifyId, SimpleCallback<String> callback) {
        String url = APP_SERVER_GROUP + "/getRealNameResult";
        Map<String, Object> params = new HashMap<>();
        params.put("uid", ChatManager.Instance().getUserId());
        params.put("certifyId", certifyId);
        // This callback wraps the caller's, so the level is saved before the caller hears of the
        // result.
        OKHttpHelper.post(url, params, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                try {
                    // The level is read from "result", not from "data" as memberSync does. If this
                    // lookup fails, the stored level stays unchanged.
                    SharedPreferencesUtils.putInt("authLevel", new JSONObject(s).getJSONObject("result").getInt("authLevel"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The caller always receives the raw reply, even when saving the level failed, so
                // the caller should not assume the stored value was updated.
                callback.onUiSuccess(s);
            }

            @Override
            public void onUiFailure(int code, String msg) {
                // Failures pass through to the caller unchanged.
                callback.onUiFailure(code, msg);
            }
        });
    }

    public void getRealStatus(SimpleCallback<String> callback) {
        String url = APP_SERVER_ADDRESS_ + "/getRealStatus";
        Map<String, Object> params = new HashMap<>();
        params.put("uid", ChatManager.Instance().getUserId());
        OKHttpHelper.post(url, params, true, false, callback);
    }

    /**
     * Used by ChangePasswordActivity. The account is named only by uid, and the old password must
     * match on the server side.
     */
    public void changePassword(String oldPassword, String newPassword, SimpleCallback<StatusResult> callback) {
        String url = APP_SERVER_ADDRESS + "/change_pwd";
        Map<String, Object> params = new HashMap<>();
        params.put("uid", ChatManager.Instance().getUserId());
        params.put("oldPassword", oldPassword);
        params.put("newPassword", newPassword);
        OKHttpHelper.post(url, params, callback);
    }

    /**
     * Used by ResetPasswordActivity. The account is named by phone number rather than uid, and the
     * SMS code is sent under the key "resetCode".
     */
    public void resetPassword(String mobile, String code, String newPassword, SimpleCallback<StatusResult> callback) {
        String url = APP_SERVER_ADDRESS + "/reset_pwd";
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("resetCode", code);
        params.put("newPassword", newPassword);
        OKHttpHelper.post(url, params, callback);
    }
}
