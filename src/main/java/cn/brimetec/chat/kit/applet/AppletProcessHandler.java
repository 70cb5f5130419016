/*
 * Handles "reloadApplet" calls, where data is an applet id, using an id and path kept in a
 * multi-process MMKV store named "ReloadApplet". If no id is stored, or it differs from data, the
 * applet named by data is finished, closed and has its user cache cleared, then started fresh. If
 * the stored id matches data, that applet is started at the stored path and the store is left
 * unchanged.
 */
package cn.brimetec.chat.kit.applet;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.syvonix.lib.applet.client.FinAppClient;
import com.syvonix.lib.applet.interfaces.FinCallback;
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback;
import com.syvonix.lib.applet.sdk.api.IAppletApiManager;
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

public class AppletProcessHandler implements IAppletApiManager.AppletProcessCallHandler {
    @Override
    public void onAppletProcessCall(String event, String data, FinCallback<String> callback) {
        if ("reloadApplet".equals(event)) {
            MMKV.mmkvWithID("ReloadApplet", MMKV.MULTI_PROCESS_MODE).sync();
            String reloadAppletId = MMKV.mmkvWithID("ReloadApplet", MMKV.MULTI_PROCESS_MODE).decodeString("reloadAppletId");
            String reloadAppletPath = MMKV.mmkvWithID("ReloadApplet", MMKV.MULTI_PROCESS_MODE).decodeString("reloadAppletPath");

            if (TextUtils.isEmpty(reloadAppletId) || !data.equals(reloadAppletId)) {
                FinAppClient.INSTANCE.getAppletApiManager().finishRunningApplet(data);
                FinAppClient.INSTANCE.getAppletApiManager().closeApplet(data);
                FinAppClient.INSTANCE.getAppletApiManager().clearUserCache(null, () -> null);
                FinAppClient.INSTANCE.getAppletApiManager().startApplet(Utils.getApp(), IFinAppletRequest.Companion.fromAppId(data),
                        new FinSimpleCallback<String>() {
                            @Override
                            public void onSuccess(String s) {
                                super.onSuccess(s);
                                // Wiping the store only on success keeps the stored id and path
                                // for a later call if the start fails.
                                MMKV.mmkvWithID("ReloadApplet", MMKV.MULTI_PROCESS_MODE).clear();
                            }
                        });
            } else {
                // The stored path becomes the "path" start parameter; HashMap accepts a null path,
                // which is passed on as is.
                Map<String, String> map = new HashMap<>();
                map.put("path", reloadAppletPath);
                FinAppClient.INSTANCE.getAppletApiManager().startApplet(Utils.getApp(), IFinAppletRequest.Companion.fromAppId(reloadAppletId).setStartParams(map), null);
            }
        }
    }
}
