// Stand-in for the mini-program runtime's more-menu actions (com.syvonix.lib.applet, not available).
package com.syvonix.lib.applet.page.view.moremenu;

import android.app.Activity;
import android.content.Intent;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.syvonix.lib.applet.client.FinAppClient;
import com.syvonix.lib.applet.client.FinAppInfo;
import com.syvonix.lib.applet.interfaces.FinCallback;
import com.syvonix.lib.applet.main.FinAppHomeActivity;
import com.syvonix.lib.applet.sdk.api.IAppletOpenTypeHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class MoreMenuHelper {
    private MoreMenuHelper() {
    }

    /**
     * The forward entry: the applet's share content (its title, avatar and current path) goes to the host's
     * open-type handler as shareAppMessage.
     */
    public static void invokeForwardMenuAction(Activity activity) {
        IAppletOpenTypeHandler handler = FinAppClient.INSTANCE.getAppletOpenTypeHandler();
        if (!(activity instanceof FinAppHomeActivity) || handler == null) {
            return;
        }
        FinAppInfo info = ((FinAppHomeActivity) activity).getFinAppInfo();
        try {
            JSONObject params = new JSONObject()
                    .put("title", info.getAppTitle())
                    .put("imageUrl", info.getAppAvatar())
                    .put("path", info.getAppPath());
            JSONObject data = new JSONObject()
                    .put("appId", info.getAppId())
                    .put("appTitle", info.getAppTitle())
                    .put("appAvatar", info.getAppAvatar())
                    .put("params", params);
            handler.shareAppMessage(data.toString(), null, null);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Boolean isAppletFavorite(Activity activity) {
        return activity instanceof FinAppHomeActivity ? ((FinAppHomeActivity) activity).getFavorite() : null;
    }

    public static void updateAppletFavoriteState(Activity activity, boolean favorite, FinCallback<Object> callback) {
        if (!(activity instanceof FinAppHomeActivity)) {
            callback.onError(-1, "no applet");
            return;
        }
        FinAppHomeActivity host = (FinAppHomeActivity) activity;
        FinAppClient.INSTANCE.updateFavorite(host.getAppId(), favorite, (ok, code, error) -> {
            if (ok) {
                host.setFavorite(favorite);
                callback.onSuccess(null);
            } else {
                callback.onError(code, error);
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    public static void addToDesktop(Activity activity) {
        if (!(activity instanceof FinAppHomeActivity)) {
            return;
        }
        FinAppHomeActivity host = (FinAppHomeActivity) activity;
        Intent intent = new Intent(activity, FinAppHomeActivity.class)
                .setAction(Intent.ACTION_VIEW)
                .putExtras(host.getIntent());
        String title = host.getFinAppInfo().getAppTitle();
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(activity, "applet_" + host.getAppId())
                .setShortLabel(title == null || title.isEmpty() ? host.getAppId() : title)
                .setIcon(IconCompat.createWithResource(activity, android.R.drawable.sym_def_app_icon))
                .setIntent(intent)
                .build();
        ShortcutManagerCompat.requestPinShortcut(activity, shortcut, null);
    }
}
