// Stand-in for the mini-program runtime's applet-process manager (com.syvonix.lib.applet, not available).
package com.syvonix.lib.applet.sdk.api;

import com.syvonix.lib.applet.client.FinAppInfo;
import com.syvonix.lib.applet.interfaces.FinCallback;

public interface IAppletProcessApiManager {
    FinAppInfo getAppletInfo();

    void callInMainProcess(String event, String data, FinCallback<String> callback);

    void setMainProcessCallHandler(MainProcessCallHandler handler);

    interface MainProcessCallHandler {
        void onMainProcessCall(String event, String data, FinCallback<String> callback);
    }
}
