// Stand-in for the mini-program runtime's open-type (button open-type) handler (com.syvonix.lib.applet, not available).
package com.syvonix.lib.applet.sdk.api;

import android.graphics.Bitmap;
import android.os.Bundle;

import org.json.JSONObject;

public interface IAppletOpenTypeHandler {
    void shareAppMessage(String data, Bitmap bitmap, IAppletHandler.IAppletCallback callback);

    boolean feedback(Bundle bundle);

    boolean contact(JSONObject json);

    boolean launchApp(String appParameter);

    void getPhoneNumber(IAppletHandler.IAppletCallback callback);

    void chooseAvatar(IAppletHandler.IAppletCallback callback);
}
