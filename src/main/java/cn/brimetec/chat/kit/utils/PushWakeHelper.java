/*
 * Wakes the IM connection. It prepares broadcast assets and audio playback, starts ClientService,
 * then forces a reconnect through ChatManagerHolder.gChatManager when that is set, or through the
 * ChatManager singleton otherwise.
 */
package cn.brimetec.chat.kit.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.wildfirechat.client.ClientService;
import cn.wildfirechat.remote.ChatManager;

public final class PushWakeHelper {
    private static final String TAG = "PushWakeHelper";

    private PushWakeHelper() {
    }

    public static void ensureImConnection(Context context) {
        if (context == null) {
            return;
        }

        Context appContext = context.getApplicationContext();
        // These two steps sit outside the try, so an exception they throw still reaches the
        // caller.
        BroadcastPushPlayer.ensureBroadcastAssets(appContext);
        AudioPlayUtil.getInstance().ensureInit(appContext);

        try {
            appContext.startService(new Intent(appContext, ClientService.class));
            if (ChatManagerHolder.gChatManager != null) {
                ChatManagerHolder.gChatManager.forceConnect();
            } else {
                ChatManager.Instance().forceConnect();
            }
            Log.d(TAG, "im wake requested");
        } catch (Exception e) {
            Log.w(TAG, "im wake skipped: " + e.getMessage());
        }
    }
}
