// Stand-in for the IM client library (cn.wildfirechat.push): the handler that push content is given to.
package cn.wildfirechat.push;

import android.content.Context;

/**
 * The default handler ignores pushes; an app sets its own with {@link #setCustomHandler}.
 */
public class PushMessageHandler {
    private static PushMessageHandler customHandler;

    public static void setCustomHandler(PushMessageHandler handler) {
        customHandler = handler;
    }

    static PushMessageHandler current() {
        return customHandler != null ? customHandler : new PushMessageHandler();
    }

    public void handleIMPushMessage(Context context, AndroidPushMessage message, int pushServiceType) {
    }

    public void handlePushMessageData(Context context, String data) {
    }
}
