// Stand-in for the IM client library (cn.wildfirechat.push): vendor push registration, which needs a device's push services; here it only records the app and hands received content to the handler.
package cn.wildfirechat.push;

import android.app.Application;
import android.content.Context;

public class PushService {
    private static Application application;
    private static String applicationId;

    public static void init(Application app, String appId) {
        application = app;
        applicationId = appId;
    }

    public static void didReceiveIMPushMessage(Context context, AndroidPushMessage message, int pushServiceType) {
        PushMessageHandler.current().handleIMPushMessage(context, message, pushServiceType);
    }

    public static void didReceivePushMessageData(Context context, String data) {
        PushMessageHandler.current().handlePushMessageData(context, data);
    }
}
