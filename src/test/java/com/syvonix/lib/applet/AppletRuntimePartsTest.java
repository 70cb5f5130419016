package com.syvonix.lib.applet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.syvonix.lib.applet.client.FinAppClient;
import com.syvonix.lib.applet.client.FinAppConfig;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.ipc.IpcCallback;
import com.syvonix.lib.applet.main.FinAppHomeActivity;
import com.syvonix.lib.applet.modules.barcode.BarcodeDecoder;
import com.syvonix.lib.applet.modules.barcode.ImageDecoderTask;
import com.syvonix.lib.applet.sdk.api.IUserProfileHandler;
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.brimetec.chat.app.login.SignInTestBase;
import cn.brimetec.chat.app.main.TwoLevelActivity;
import cn.brimetec.chat.kit.utils.SharedPreferencesUtils;

/** The applet runtime's parts, started by the runtime's host screen or the way the README's example starts them. */
public class AppletRuntimePartsTest extends SignInTestBase {
    private Activity main;
    private final List<String> results = new ArrayList<>();
    private final ICallback callback = new ICallback() {
        @Override
        public void onSuccess(JSONObject result) {
            results.add("ok " + result);
        }

        @Override
        public void onFail(JSONObject result) {
            results.add("fail " + result.optString("errMsg"));
        }

        @Override
        public void onFail() {
            results.add("fail");
        }
    };

    /** A returning user starts the app, which sets up the applet runtime; the store knows one applet. */
    @Before
    public void appStarted() {
        server.addApplet("wx01", "天气预报", "/logo/weather.png");
        SharedPreferencesUtils.putBoolean("agreement", true);
        SharedPreferencesUtils.putInt("agreementVersion", 1);
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("id", "u1001").putString("token", "tk-1001").commit();
        launcher();
        main = start(awaitStarted(TwoLevelActivity.class));
    }

    private FinAppHomeActivity startApplet() {
        FinAppClient.INSTANCE.getAppletApiManager().startApplet(main, IFinAppletRequest.Companion.fromAppId("wx01"), null);
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        return (FinAppHomeActivity) start(shadowOf(main).getNextStartedActivity());
    }

    private String call(FinAppHomeActivity applet, String event, JSONObject param) {
        results.clear();
        assertTrue(applet.invokeApi(event, param, callback));
        idle();
        return results.isEmpty() ? null : results.get(0);
    }

    @Test
    public void openBrowserChecksUrlAndDomainThenOpensTheSystemBrowser() throws Exception {
        FinAppHomeActivity noDomains = startApplet();
        assertEquals("fail openBrowser:fail domainChecker not set", call(noDomains, "openBrowser", new JSONObject().put("url", "https://partner.example/a")));
        server.setBusinessDomains("wx01", "https://partner.example");
        FinAppHomeActivity applet = startApplet();
        assertEquals("fail openBrowser:fail url is empty", call(applet, "openBrowser", new JSONObject()));
        assertEquals("fail openBrowser:fail url not in domain list: https://evil.example/a",
                call(applet, "openBrowser", new JSONObject().put("url", "https://evil.example/a")));
        assertEquals("ok {\"errMsg\":\"openBrowser:ok\"}", call(applet, "openBrowser", new JSONObject().put("url", "https://partner.example/a")));
        Intent browser = shadowOf(applet).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://partner.example/a", browser.getDataString());

        JSONObject params = new JSONObject(call(applet, "getNonBusinessDomainHtmlParams", new JSONObject()).substring(3));
        assertEquals("天气预报", params.getString("appName"));
        assertEquals("https://partner.example", params.getString("url"));
    }

    public static class ProfileHandler implements IUserProfileHandler {
        @Override
        public void getUserProfile(Context context, String appId, String finAppInfoJson, IpcCallback callback) {
            if (finAppInfoJson.contains("天气预报")) {
                callback.onSuccess("{\"nickName\":\"" + appId + "-user\"}");
            } else {
                callback.onFailure(1, "");
            }
        }
    }

    private void answerScope(int button) {
        ((AlertDialog) latestDialog()).getButton(button).performClick();
        idle();
    }

    @Test
    public void getUserProfileAsksForTheScopeThenTheMainProcess() {
        FinAppHomeActivity applet = startApplet();
        assertNull(call(applet, "getUserProfile", new JSONObject()));
        answerScope(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("fail getUserProfile:fail auth deny", results.get(0));

        call(applet, "getUserProfile", new JSONObject());
        answerScope(AlertDialog.BUTTON_POSITIVE);
        assertEquals("fail getUserProfile:fail unimplemented", results.get(0));

        FinAppClient.INSTANCE.init(app, new FinAppConfig.Builder().setGetUserProfileHandlerClass(ProfileHandler.class.getName()).build(), null);
        call(applet, "getUserProfile", new JSONObject());
        answerScope(AlertDialog.BUTTON_POSITIVE);
        assertEquals("ok {\"nickName\":\"wx01-user\"}", results.get(0));
    }

    @Test
    public void initVConsoleNeedsAppletDebugging() {
        assertEquals("fail", call(startApplet(), "initVConsole", new JSONObject()));
        FinAppClient.INSTANCE.init(app, new FinAppConfig.Builder().setEnableAppletDebug(true).build(), null);
        assertEquals("ok null", call(startApplet(), "initVConsole", new JSONObject()));
    }

    private static Uri imageFile(String name, Bitmap bitmap) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private List<Message> decode(Uri uri) {
        List<Message> results = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper(), msg -> results.add(Message.obtain(msg)));
        new ImageDecoderTask(RuntimeEnvironment.getApplication(), uri, new BarcodeDecoder(), handler).start();
        await(() -> !results.isEmpty());
        return results;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imageDecoderReadsAQrCodeAndFailsOnABlankImage() throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode("https://applet.example/wx01", BarcodeFormat.QR_CODE, 300, 300);
        Bitmap qr = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                qr.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        Message ok = decode(imageFile("qr.png", qr)).get(0);
        assertEquals(1004, ok.what);
        assertEquals("https://applet.example/wx01", ((Result) ok.obj).getText());

        Bitmap blank = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        assertEquals(1003, decode(imageFile("blank.png", blank)).get(0).what);
        assertEquals(1003, decode(Uri.fromFile(new File("/nonexistent.png"))).get(0).what);
    }
}
