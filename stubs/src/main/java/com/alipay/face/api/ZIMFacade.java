// Stand-in for the face check SDK (com.alipay.face.api), an ID check that is not rebuilt: verify
// opens FaceCheckActivity, a plain screen standing in for the camera check, and hands its answer
// (passed 1000, not passed 2006, cancelled 1003) to the callback.
package com.alipay.face.api;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public class ZIMFacade {
    static ZIMCallback pending;

    private final Context context;

    ZIMFacade(Context context) {
        this.context = context;
    }

    /**
     * Does nothing in this stub, whereas the SDK's install prepares the face check for use.
     */
    public static void install(Context context) {
    }

    public static String getMetaInfos(Context context) {
        JSONObject meta = new JSONObject();
        try {
            meta.put("deviceType", "android")
                    .put("osVersion", Build.VERSION.RELEASE)
                    .put("deviceModel", Build.MODEL)
                    .put("appName", context.getPackageName());
        } catch (JSONException ignored) {
        }
        return meta.toString();
    }

    /**
     * useMsgBox is ignored here; in the SDK it chooses whether a result prompt is shown.
     */
    public void verify(String certifyId, boolean useMsgBox, ZIMCallback callback) {
        pending = callback;
        Intent intent = new Intent(context, FaceCheckActivity.class).putExtra(FaceCheckActivity.EXTRA_CERTIFY_ID, certifyId);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
