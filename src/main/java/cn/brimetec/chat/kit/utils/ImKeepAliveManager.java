package cn.brimetec.chat.kit.utils;

import android.content.Context;
import android.util.Log;

public final class ImKeepAliveManager {
    private static final String TAG = "ImKeepAliveManager";

    private ImKeepAliveManager() {
    }

    /**
     * Null context is ignored. Otherwise PushWakeHelper is asked to reconnect using the
     * application context.
     */
    public static void start(Context context) {
        if (context == null) {
            return;
        }
        PushWakeHelper.ensureImConnection(context.getApplicationContext());
        Log.d(TAG, "im connection wake requested");
    }

    public static void stop(Context context) {
    }
}
