/*
 * Handles the applet's open-type requests, and only sharing does any work. shareAppMessage reads
 * the app id from the share JSON and passes the unchanged JSON on as a "shareApplet" event, with
 * no result callback. The bitmap and the applet callback are unused; the boolean hooks return
 * false and the last two hooks are empty.
 */
package cn.brimetec.chat.kit.applet;

import android.graphics.Bitmap;
import android.os.Bundle;

import cn.brimetec.chat.kit.applet.bean.AppletShareParamsBean;

import com.syvonix.lib.applet.client.FinAppClient;
import com.syvonix.lib.applet.sdk.api.IAppletHandler;
import com.syvonix.lib.applet.sdk.api.IAppletOpenTypeHandler;
import com.google.gson.Gson;

import org.json.JSONObject;

public class AppletOpenTypeHandler implements IAppletOpenTypeHandler {

    @Override
    public void shareAppMessage(String data, Bitmap bitmap, IAppletHandler.IAppletCallback iAppletCallback) {
        AppletShareParamsBean bean = new Gson().fromJson(data, AppletShareParamsBean.class);
        FinAppClient.INSTANCE.getAppletApiManager().callInAppletProcess(bean.getAppId(), "shareApplet", data, null);
    }

    @Override
    public boolean feedback(Bundle bundle) {
        return false;
    }

    @Override
    public boolean contact(JSONObject jsonObject) {
        return false;
    }

    @Override
    public boolean launchApp(String s) {
        return false;
    }

    @Override
    public void getPhoneNumber(IAppletHandler.IAppletCallback iAppletCallback) {

    }

    @Override
    public void chooseAvatar(IAppletHandler.IAppletCallback iAppletCallback) {

    }
}
