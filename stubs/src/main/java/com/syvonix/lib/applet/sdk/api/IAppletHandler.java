// Stand-in for the mini-program runtime's host callbacks holder (com.syvonix.lib.applet, not available).
package com.syvonix.lib.applet.sdk.api;

import org.json.JSONObject;

public interface IAppletHandler {
    interface IAppletCallback {
        void onSuccess(JSONObject result);

        void onFailure();

        void onCancel();
    }
}
