/*
 * Watches notifications posted by this same app and turns a vendor push notification into an
 * in-app message. It pulls the push payload out of the notification extras, starts the IM
 * keep-alive, and passes the payload to PushMessageDispatcher. extractPayload tries three sources
 * in order: the byte-array extra, a fixed list of string keys, then every string extra. It returns
 * the first value that passes looksLikePushJson. When nothing matches on a channel whose id
 * contains "mipush", it only makes sure the IM connection is up.
 */
package cn.brimetec.chat.app.push;

import android.app.Notification;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.Log;

import cn.brimetec.chat.kit.utils.ImKeepAliveManager;
import cn.brimetec.chat.kit.utils.PushWakeHelper;
import cn.wildfirechat.push.PushMessageDispatcher;

import java.nio.charset.StandardCharsets;

/**
 * 拦截本应用的厂商推送通知（如小米），从通知 extras 中提取推送内容，触发建连并分发消息。
 * <p>
 * 需在设置中开启「通知使用权」后生效。
 */
public class PushNotificationListenerService extends NotificationListenerService {

    private static final String TAG = "PushNotifyListener";

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // Notifications from other packages return here, so only this app's own pushes are
        // examined.
        if (sbn == null || !getPackageName().equals(sbn.getPackageName())) {
            return;
        }
        Notification n = sbn.getNotification();
        if (n == null) {
            return;
        }
        String channelId = n.getChannelId();
        Bundle extras = n.extras;
        if (extras == null) {
            return;
        }

        String payload = extractPayload(extras);
        if (TextUtils.isEmpty(payload)) {
            // A mipush-channel notification without a recognizable payload still triggers a
            // connection check, so the message can come over the IM link instead of being lost.
            if (channelId != null && channelId.contains("mipush")) {
                Log.w(TAG, "mipush notification without payload, keys=" + extras.keySet());
                PushWakeHelper.ensureImConnection(this);
            }
            return;
        }

        Log.e(TAG, "intercept push notification, payloadLen=" + payload.length());
        ImKeepAliveManager.start(this);
        PushMessageDispatcher.dispatch(this, payload, 1);
    }

    private String extractPayload(Bundle extras) {
        // The byte form is decoded as UTF-8 and tried first; if the decoded text fails the JSON
        // check, lookup falls through to the string keys.
        byte[] miPayload = extras.getByteArray("mipush_payload");
        if (miPayload != null && miPayload.length > 0) {
            String s = new String(miPayload, StandardCharsets.UTF_8);
            if (looksLikePushJson(s)) {
                return s;
            }
        }
        // "mipush_payload" is listed again because it may be stored as a String rather than bytes;
        // getString yields null for a missing or non-String value, which looksLikePushJson
        // rejects.
        for (String key : new String[]{"mipush_payload", "key_message", "message", "payload", "content"}) {
            String value = extras.getString(key);
            if (looksLikePushJson(value)) {
                return value;
            }
        }
        // 兜底：遍历所有字符串类型的 extras
        for (String key : extras.keySet()) {
            // Bundle key order is unspecified, so if several string extras qualify, any one of
            // them may be returned.
            Object v = extras.get(key);
            if (v instanceof String && looksLikePushJson((String) v)) {
                return (String) v;
            }
        }
        return null;
    }

    /**
     * A cheap heuristic with no parsing: "  {\"cntType\":2}" passes after trimming, while
     * "[{\"cntType\":2}]" fails because it does not start with "{".
     */
    private boolean looksLikePushJson(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        String trimmed = value.trim();
        return trimmed.startsWith("{") && trimmed.contains("cntType");
    }
}
