// Stand-in for the mini-program runtime's API result callback (com.syvonix.lib.applet, not available).
package com.syvonix.lib.applet.interfaces;

import org.json.JSONObject;

public interface ICallback {
    void onSuccess(JSONObject result);

    void onFail(JSONObject result);

    void onFail();
}
