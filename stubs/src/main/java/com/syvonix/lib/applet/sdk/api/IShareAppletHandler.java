// Stand-in for the mini-program runtime's "share applet" menu handler (com.syvonix.lib.applet, not available).
package com.syvonix.lib.applet.sdk.api;

import android.content.Context;

import com.syvonix.lib.applet.client.FinAppInfo;
import com.syvonix.lib.applet.model.MenuShareContent;

public interface IShareAppletHandler {
    void onShareApplet(Context context, FinAppInfo appInfo, MenuShareContent shareContent);
}
