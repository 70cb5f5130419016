// Stand-in for the mini-program runtime's user-profile handler type (com.syvonix.lib.applet, not available): the
// class FinAppConfig names; the runtime creates it in the main process to answer an applet's getUserProfile.
package com.syvonix.lib.applet.sdk.api;

import android.content.Context;

import com.syvonix.lib.applet.ipc.IpcCallback;

public interface IUserProfileHandler {
    void getUserProfile(Context context, String appId, String finAppInfoJson, IpcCallback callback);
}
