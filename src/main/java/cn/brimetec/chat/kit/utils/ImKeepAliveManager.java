/*
 * Starts and stops the IM client connection. start hands the application context to
 * PushWakeHelper.ensureImConnection, and stop halts ClientService directly; both return at once on
 * a null context.
 */
package cn.brimetec.chat.kit.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.wildfirechat.client.ClientService;

public final class ImKeepAliveManager {
    private static final String TAG = "ImKeepAliveManager";

    private ImKeepAliveManager() {
    }

    public static void start(Context context) {
        if (context == null) {
            return;
        }
        // The application context is passed because the wake-up may start a service that outlives
        // the caller.
        PushWakeHelper.ensureImConnection(context.getApplicationContext());
        Log.d(TAG, "im connection wake requested");
    }

    /**
     * Stops the IM client service that start keeps running; a null context is ignored.
     */
    public static void stop(Context context) {
        if (context == null) {
            return;
        }
        context.getApplicationContext().stopService(new Intent(context.getApplicationContext(), ClientService.class));
        Log.d(TAG, "im connection service stopped");
    }
}
