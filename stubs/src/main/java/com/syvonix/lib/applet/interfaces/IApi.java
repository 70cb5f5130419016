// Stand-in for the mini-program runtime's extension API interface (com.syvonix.lib.applet, not available).
package com.syvonix.lib.applet.interfaces;

import org.json.JSONObject;

public interface IApi {
    String[] apis();

    void invoke(String event, JSONObject param, ICallback callback);

    void onCreate();

    void onDestroy();
}
