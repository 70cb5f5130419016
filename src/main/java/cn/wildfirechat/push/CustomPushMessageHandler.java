/*
 * Wakes the IM side for each incoming push and plays broadcast content for content types 1001 and
 * 14. Each non-null message first starts the keep-alive and ensures the IM connection, and then
 * passes type, payload and per-id dedup filters before reaching BroadcastPushPlayer. Raw data
 * strings are parsed and sent back into handleIMPushMessage, so both entry points share the same
 * path.
 */
package cn.wildfirechat.push;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.brimetec.chat.kit.utils.BroadcastPushPlayer;
import cn.brimetec.chat.kit.utils.ImKeepAliveManager;
import cn.brimetec.chat.kit.utils.PushBroadcastDedup;
import cn.brimetec.chat.kit.utils.PushWakeHelper;

/**
 * 自定义推送处理 Handler
 * 
 * 继承 PushMessageHandler 并重写 handleIMPushMessage 方法来处理 IM 推送消息
 */
public class CustomPushMessageHandler extends PushMessageHandler {
    private static final String TAG = "CustomPushHandler";
    
    @Override
    public void handleIMPushMessage(Context context, AndroidPushMessage message, int pushServiceType) {
        if (message == null) {
            return;
        }
        Log.e(TAG, "push received, cntType=" + message.cntType + ", messageId=" + message.messageId
                + ", hasPushData=" + !TextUtils.isEmpty(message.pushData) + ", type=" + pushServiceType);

        // Runs before any type or payload filtering, so pushes that are dropped below still wake
        // the connection.
        ImKeepAliveManager.start(context);
        PushWakeHelper.ensureImConnection(context);

        // A 1001 with no payload is dropped before the dedup sees its id, so it cannot suppress the
        // same id's real 1001; a 14 goes on even without one.
        if (TextUtils.isEmpty(message.pushData) && message.cntType == 1001) {
            return;
        }
        // The type test comes first, so shouldPlay is only consulted, and can only record an id,
        // for types 1001 and 14; every other type ends here after the wake-up.
        if ((message.cntType == 1001 || message.cntType == 14) && PushBroadcastDedup.shouldPlay(message.messageId)) {
            BroadcastPushPlayer.handlePushPayload(context, message.cntType, message.pushData);
        }
    }

    @Override
    public void handlePushMessageData(Context context, String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            AndroidPushMessage message = AndroidPushMessage.messageFromJson(data);
            // -1 is passed because a bare data string carries no push service type.
            handleIMPushMessage(context, message, -1);
        } catch (Exception e) {
            Log.e(TAG, "parse push data failed", e);
        }
    }
}
