/*
 * Routes raw push content to PushService. Content that parses as an AndroidPushMessage goes to
 * didReceiveIMPushMessage together with its service type. Otherwise the same string goes to
 * didReceivePushMessageData. A null context or empty content returns without any call.
 */
package cn.wildfirechat.push;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;

/**
 * 推送内容分发到 {@link PushService#didReceiveIMPushMessage}，解析失败时按原始数据处理
 */
public final class PushMessageDispatcher {
    private static final String TAG = "PushMessageDispatcher";

    private PushMessageDispatcher() {
    }

    public static void dispatch(Context context, String content, int pushServiceType) {
        if (context == null || TextUtils.isEmpty(content)) {
            return;
        }
        Log.e(TAG, "dispatch push, serviceType=" + pushServiceType + ", payloadLen=" + content.length());
        try {
            AndroidPushMessage msg = AndroidPushMessage.messageFromJson(content);
            PushService.didReceiveIMPushMessage(context, msg, pushServiceType);
        } catch (JSONException e) {
            Log.w(TAG, "parse as AndroidPushMessage failed, try raw data");
            PushService.didReceivePushMessageData(context, content);
        }
    }
}
