// Stand-in for the mini-program runtime's main-process applet manager (com.syvonix.lib.applet, not available).
package com.syvonix.lib.applet.sdk.api;

import android.content.Context;

import com.syvonix.lib.applet.interfaces.FinCallback;
import com.syvonix.lib.applet.modules.favorite.resp.FavoriteAppletListResp;
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest;
import com.syvonix.lib.applet.sdk.model.FavoriteAppletListRequest;
import com.syvonix.lib.applet.sdk.model.SearchAppletRequest;
import com.syvonix.lib.applet.sdk.model.SearchAppletResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface IAppletApiManager {
    void startApplet(Context context, IFinAppletRequest request, FinCallback<String> callback);

    void searchApplet(SearchAppletRequest request, FinCallback<SearchAppletResponse> callback);

    void getFavoriteApplets(FavoriteAppletListRequest request, FinCallback<FavoriteAppletListResp> callback);

    boolean isUsedApplet(String appId);

    void finishRunningApplet(String appId);

    void finishAllRunningApplets();

    void closeApplet(String appId);

    void closeApplets();

    void clearApplets();

    void clearUserCache(String appId, Function0<Unit> onComplete);

    void callInAppletProcess(String appId, String event, String data, FinCallback<String> callback);

    void setAppletProcessCallHandler(AppletProcessCallHandler handler);

    interface AppletProcessCallHandler {
        void onAppletProcessCall(String event, String data, FinCallback<String> callback);
    }
}
