// Stand-in for the IM client library (cn.wildfirechat.push): vendor push registration, which needs a device's push services and registers nothing here; received content goes to the handler.
package cn.wildfirechat.push;

import android.app.Application;
import android.content.Context;

public class PushService {
    public static void init(Application app, String appId) {
    }

    public static void didReceiveIMPushMessage(Context context, AndroidPushMessage message, int pushServiceType) {
        PushMessageHandler.current().handleIMPushMessage(context, message, pushServiceType);
    }

    public static void didReceivePushMessageData(Context context, String data) {
        PushMessageHandler.current().handlePushMessageData(context, data);
    }
}
