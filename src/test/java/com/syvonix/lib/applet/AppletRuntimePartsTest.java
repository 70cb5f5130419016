/*
 * Drives the applet runtime's parts inside a Robolectric app. Setup signs in a returning user and
 * reaches the host screen; startApplet launches an applet screen from it; call invokes a named API
 * on that screen and returns the first result, which the shared callback writes into results as
 * "ok …" or "fail …". Picker dialogs are driven by touch drags and button clicks. Web-engine
 * callbacks get direct calls with fake requests and a shadowed geolocation store, while the game
 * container, barcode decoder and pager get files, bitmaps and measure passes prepared here. APIs
 * that wait on a user answer let call return null, then the latest dialog is clicked and results
 * read afterward.
 */
package com.syvonix.lib.applet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.syvonix.lib.applet.api.ApisManager;
import com.syvonix.lib.applet.client.FinAppClient;
import com.syvonix.lib.applet.externallib.picker.LinkagePickerView;
import com.syvonix.lib.applet.externallib.wheel.WheelView;
import com.syvonix.lib.applet.client.FinAppConfig;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.ipc.IpcCallback;
import com.syvonix.lib.applet.jsbridge.BaseJSBridge;
import com.syvonix.lib.applet.main.FinAppHomeActivity;
import com.syvonix.lib.applet.main.gamecontainer.GameContainer;
import com.syvonix.lib.applet.main.gamecontainer.GameWebViewContainer;
import com.syvonix.lib.applet.main.host.AppHost;
import com.syvonix.lib.applet.model.GameConfig;
import com.syvonix.lib.applet.modules.barcode.BarcodeDecoder;
import com.syvonix.lib.applet.modules.barcode.ImageDecoderTask;
import com.syvonix.lib.applet.page.view.webview.FinHTMLWebChromeClient;
import com.syvonix.lib.applet.page.view.webview.FinPageWebView;
import com.syvonix.lib.applet.webview.IWebView;
import com.syvonix.lib.applet.widget.WrapContentHeightViewPager;
import com.syvonix.lib.applet.picker.dialog.DatePickerDialog;
import com.syvonix.lib.applet.picker.dialog.DateTimePickerDialog;
import com.syvonix.lib.applet.picker.dialog.MultiplePickerDialog;
import com.syvonix.lib.applet.picker.dialog.RegionPickerDialog;
import com.syvonix.lib.applet.picker.dialog.WheelPickerDialog;
import com.syvonix.lib.applet.picker.model.LinkageItem;
import com.syvonix.lib.applet.picker.model.RegionItem;
import com.syvonix.lib.applet.sdk.api.IUserProfileHandler;
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;

import cn.brimetec.chat.app.login.SignInTestBase;
import cn.brimetec.chat.app.main.TwoLevelActivity;
import cn.brimetec.chat.kit.utils.SharedPreferencesUtils;

/** The applet runtime's parts, started by the runtime's host screen or the way the README's example starts them. */
public class AppletRuntimePartsTest extends SignInTestBase {
    /**
     * The host screen reached in setup; every applet is started from it, so its shadow holds the
     * applet's launch intent.
     */
    private Activity main;
    /**
     * Filled only by callback and cleared by call, so index 0 is always the answer to the most
     * recent invocation, even one that arrives after a dialog click.
     */
    private final List<String> results = new ArrayList<>();
    /**
     * Turns each outcome into one string: "ok " plus the JSON, "fail " plus errMsg, or a bare
     * "fail" for the no-argument form, so assertions can compare whole outcomes as text.
     */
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
        // The fake store's only applet; its name is what getNonBusinessDomainHtmlParams and
        // ProfileHandler later look for.
        server.addApplet("wx01", "天气预报", "/logo/weather.png");
        SharedPreferencesUtils.putBoolean("agreement", true);
        SharedPreferencesUtils.putInt("agreementVersion", 1);
        // commit writes synchronously, so the saved id and token are in place before launcher
        // reads them.
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("id", "u1001").putString("token", "tk-1001").commit();
        launcher();
        // Waits until the app itself opens TwoLevelActivity, then drives that instance to resumed
        // and keeps it as main.
        main = start(awaitStarted(TwoLevelActivity.class));
    }

    /**
     * The runtime starts the applet screen with an intent from main instead of creating it, so the
     * helper waits for that intent, takes it off main's queue and starts it itself.
     */
    private FinAppHomeActivity startApplet(String appId) {
        FinAppClient.INSTANCE.getAppletApiManager().startApplet(main, IFinAppletRequest.Companion.fromAppId(appId), null);
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        return (FinAppHomeActivity) start(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Returns null when no callback has fired after the looper idles, which is how APIs that wait
     * on a dialog show up.
     */
    private String call(FinAppHomeActivity applet, String event, JSONObject param) {
        results.clear();
        // invokeApi must accept the event name; a false return means no handler claimed it and the
        // test fails here instead of timing out.
        assertTrue(applet.invokeApi(event, param, callback));
        idle();
        return results.isEmpty() ? null : results.get(0);
    }

    @Test
    public void openBrowserChecksUrlAndDomainThenOpensTheSystemBrowser() throws Exception {
        FinAppHomeActivity noDomains = startApplet("wx01");
        // With no business domains sent by the store, openBrowser refuses every URL before looking
        // at it.
        assertEquals("fail openBrowser:fail domainChecker not set", call(noDomains, "openBrowser", new JSONObject().put("url", "https://partner.example/a")));
        server.setBusinessDomains("wx01", "https://partner.example", "ftp://partner.example");
        // Domains are read when the applet starts, so a fresh applet screen is needed after
        // setBusinessDomains.
        FinAppHomeActivity applet = startApplet("wx01");
        assertEquals("fail openBrowser:fail url is empty", call(applet, "openBrowser", new JSONObject()));
        assertEquals("fail openBrowser:fail url not in domain list: https://evil.example/a",
                call(applet, "openBrowser", new JSONObject().put("url", "https://evil.example/a")));
        // Only this call opens a browser: the ftp URL below is in the domain list but its scheme
        // is refused, so the next started activity is still this one's ACTION_VIEW intent.
        assertEquals("ok {\"errMsg\":\"openBrowser:ok\"}", call(applet, "openBrowser", new JSONObject().put("url", "https://partner.example/a")));
        assertEquals("fail openBrowser:fail url=ftp://partner.example/a is invalid", call(applet, "openBrowser", new JSONObject().put("url", "ftp://partner.example/a")));
        Intent browser = shadowOf(applet).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://partner.example/a", browser.getDataString());

        // substring(3) drops the "ok " prefix the callback adds, leaving the JSON; the url
        // returned is the first listed business domain, not the last opened URL.
        JSONObject params = new JSONObject(call(applet, "getNonBusinessDomainHtmlParams", new JSONObject()).substring(3));
        assertEquals("天气预报", params.getString("appName"));
        assertEquals("https://partner.example", params.getString("url"));
    }

    private static List<LinkageItem> items(String... texts) {
        List<LinkageItem> list = new ArrayList<>();
        for (String text : texts) {
            list.add(new LinkageItem(text));
        }
        return list;
    }

    /** The user drags the wheel up by the given rows (down for negative rows). */
    private void drag(WheelView wheel, int rows) {
        // A fixed 300-pixel width and unbounded height let the wheel pick its natural height;
        // dividing it by 7 assumes seven visible rows.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        float row = wheel.getMeasuredHeight() / 7f;
        // The finger goes down at y 500 and lifts rows·row pixels higher, so rows 1 with a
        // 700-pixel wheel lifts at y 400 and moves the selection one item forward; a negative rows
        // lifts lower and moves back.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 500, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 500 - rows * row, 0));
    }

    /**
     * Every picker dialog is checked to sit at the bottom of its window as it opens.
     */
    private Dialog shown(Dialog dialog) {
        dialog.show();
        idle();
        assertEquals(Gravity.BOTTOM, dialog.getWindow().getAttributes().gravity);
        return dialog;
    }

    @Test
    public void wheelAndMultiplePickersReportTheUsersChoice() {
        FinAppHomeActivity applet = startApplet("wx01");
        List<Object> got = new ArrayList<>();
        // Starts on index 1; the confirm callback receives the selected index, not the text.
        Dialog wheel = shown(new WheelPickerDialog(applet, items("北京", "上海", "广州"), 1, "城市", null, p -> record(got, p)));
        assertEquals("城市", ((TextView) wheel.findViewById(R.id.tvTitle)).getText().toString());
        AccessibilityEvent opened = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        wheel.findViewById(R.id.root).dispatchPopulateAccessibilityEvent(opened);
        // Opening announces only the current item, so accessibility users hear the preselected
        // city.
        assertEquals("[上海]", opened.getText().toString());
        // One row up moves from index 1 to 2, so confirm reports [2] and closes the dialog.
        drag(wheel.findViewById(R.id.wv), 1);
        wheel.findViewById(R.id.btnConfirm).performClick();
        assertEquals(List.of(2), got);
        assertFalse(wheel.isShowing());

        // An empty title hides the whole title bar; this dialog has a cancel callback and no
        // confirm callback.
        Dialog untitled = shown(new WheelPickerDialog(applet, items("北京"), 0, "", () -> record(got, "cancel"), null));
        assertEquals(View.GONE, untitled.findViewById(R.id.llTitle).getVisibility());
        untitled.findViewById(R.id.btnCancel).performClick();
        idle();
        assertEquals("cancel", got.get(1));

        // The column-change callback needs the dialog it belongs to, which does not exist yet
        // while its constructor runs, so the one-slot array is filled right after.
        MultiplePickerDialog[] multiple = new MultiplePickerDialog[1];
        multiple[0] = new MultiplePickerDialog(applet, List.of(items("水果", "蔬菜"), items("苹果", "香蕉")), List.of(0, 1), null,
                (column, position) -> {
                    // When column 0 lands on position 1, column 1 is replaced by three vegetables
                    // with position 2 selected; otherwise the fruits return, also asked for at
                    // position 2.
                    multiple[0].updateColumn(1, 2, position == 1 ? items("白菜", "萝卜", "土豆") : items("苹果", "香蕉"));
                    return Unit.INSTANCE;
                }, null, result -> record(got, result.toString()));
        shown(multiple[0]);
        LinearLayout columns = multiple[0].findViewById(R.id.llWv);
        drag((WheelView) columns.getChildAt(0), 1);
        // Dragging column 0 from 0 to 1 fires the callback, so column 1 now shows its third entry,
        // 土豆.
        assertEquals("土豆", ((LinkageItem) ((WheelView) columns.getChildAt(1)).getSelectedItem()).getText());
        multiple[0].findViewById(R.id.btnConfirm).performClick();
        // Confirm reports each column's position, here [1,2].
        assertEquals("[1,2]", got.get(2));
    }

    /**
     * Kotlin function types return Unit, so lambdas passed to the dialogs end with this helper's
     * Unit.INSTANCE.
     */
    private static <T> Unit record(List<? super T> list, T value) {
        list.add(value);
        return Unit.INSTANCE;
    }

    private static LinkageItem item(String text, List<LinkageItem> children) {
        return new LinkageItem(text, children);
    }

    @Test
    public void dateTimeAndRegionPickersReportValuesAndPositions() {
        FinAppHomeActivity applet = startApplet("wx01");
        List<String> got = new ArrayList<>();
        List<LinkageItem> years = List.of(item("2023年", List.of(item("12月", items("30日", "31日")))),
                item("2024年", List.of(item("01月", items("30日", "31日")), item("02月", items("28日", "29日")))), item("2025年", List.of()));
        // The initial choice is given as texts; 2025年 has no months, to show what an empty branch
        // reports.
        Dialog date = shown(new DatePickerDialog(applet, years, new Triple<>("2024年", "01月", "31日"), "day", null, null,
                (y, m, d) -> record(got, y + "-" + m + "-" + d)));
        LinkagePickerView lpv = date.findViewById(R.id.lpv);
        // Moving the month from 01月 to 02月 keeps the day position 1, so 31日 becomes 29日 and
        // confirm reports 2024-02-29.
        drag(lpv.getLinkage2WheelView(), 1);
        date.findViewById(R.id.btnConfirm).performClick();
        // Moving the year to 2025年 leaves the month and day wheels empty, and both are then
        // reported as 00.
        drag(lpv.getLinkage1WheelView(), 1);
        date.findViewById(R.id.btnConfirm).performClick();
        assertEquals(List.of("2024-02-29", "2025-00-00"), got);

        List<LinkageItem> hours = new ArrayList<>();
        for (int h = 0; h < 24; h++) {
            // Each hour has four quarter-hour children, so minute position 2 is 30分.
            hours.add(item(String.format("%02d时", h), items("00分", "15分", "30分", "45分")));
        }
        // The hour is matched by text but the minute "2" acts as a position: it selects 30分, and
        // confirm reports 09:30 with the suffixes removed.
        Dialog time = shown(new DateTimePickerDialog(applet, hours, new Pair<>("09", "2"), null, null,
                (h, m) -> record(got, h + ":" + m)));
        time.findViewById(R.id.btnConfirm).performClick();
        assertEquals("09:30", got.get(2));

        List<RegionItem> provinces = List.of(
                new RegionItem("广东", List.of(new RegionItem.CityItem("广州", List.of(new RegionItem.CityItem.DistrictItem("天河"))))),
                new RegionItem("浙江", List.of(new RegionItem.CityItem("杭州", List.of(new RegionItem.CityItem.DistrictItem("西湖"))),
                        new RegionItem.CityItem("宁波", List.of(new RegionItem.CityItem.DistrictItem("海曙"), new RegionItem.CityItem.DistrictItem("江北"))))));
        // Positions 1,1,1 mean 浙江, 宁波, 江北; the "city" level shows only two wheels.
        Dialog region = shown(new RegionPickerDialog(applet, "city", provinces, new Triple<>(1, 1, 1), "地区", null,
                (a, b, c) -> record(got, a + "," + b + "," + c)));
        LinkagePickerView regions = region.findViewById(R.id.lpv);
        assertEquals(View.GONE, regions.getLinkage3WheelView().getVisibility());
        region.findViewById(R.id.btnConfirm).performClick();
        shown(region);
        // Dragging the province wheel down one row goes back to 广东 and resets city and district to
        // position 0.
        drag(regions.getLinkage1WheelView(), -1);
        region.findViewById(R.id.btnConfirm).performClick();
        // Entries 0 to 2 came from the date and time pickers; the region picker reports positions
        // rather than names.
        assertEquals(List.of("1,1,1", "0,0,0"), got.subList(3, 5));
    }

    /** The web engine's store of geolocation answers, which Robolectric lacks: origins allowed so far. */
    @Implements(GeolocationPermissions.class)
    public static class ShadowGeolocationPermissions {
        /**
         * Static, so origins allowed in one test stay allowed for the rest of the JVM unless clear
         * is called.
         */
        private static final Set<String> allowed = new HashSet<>();
        private static final GeolocationPermissions instance = new GeolocationPermissions() {
            @Override
            public void getAllowed(String origin, ValueCallback<Boolean> callback) {
                callback.onReceiveValue(allowed.contains(origin));
            }

            @Override
            public void allow(String origin) {
                allowed.add(origin);
            }

            @Override
            public void clear(String origin) {
                allowed.remove(origin);
            }
        };

        /**
         * Replaces the engine's singleton, so any code calling GeolocationPermissions.getInstance
         * reads and writes the set above.
         */
        @Implementation
        protected static GeolocationPermissions getInstance() {
            return instance;
        }
    }

    /**
     * A call page asking for camera and microphone; answer records the runtime's decision, and
     * grant records how many resources were passed on.
     */
    private static class Request extends PermissionRequest {
        String answer;

        @Override
        public Uri getOrigin() {
            return Uri.parse("https://call.example");
        }

        @Override
        public String[] getResources() {
            return new String[]{RESOURCE_VIDEO_CAPTURE, RESOURCE_AUDIO_CAPTURE};
        }

        @Override
        public void grant(String[] resources) {
            answer = "grant " + resources.length;
        }

        @Override
        public void deny() {
            answer = "deny";
        }
    }

    /** The user allows the scope's reason, then Android answers the permission request as the user chose. */
    private void answerPermissions(FinAppHomeActivity applet, boolean grant) {
        ((AlertDialog) latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The first click accepts the scope's reason dialog, which is what leads the applet screen
        // to request Android permissions.
        idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(applet).getLastRequestedPermission();
        if (grant) {
            // Granting in the shadow application makes later permission checks succeed, not only
            // this one result.
            shadowOf(app).grantPermissions(asked.requestedPermissions);
        }
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // The result is delivered by hand, so the activity's pending-request flag is cleared as
        // the framework would; otherwise a later request in the same test could be refused as
        // overlapping.
        ReflectionHelpers.setField(applet, "mHasCurrentPermissionsRequest", false);
        applet.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
    }

    @Test
    @Config(shadows = ShadowGeolocationPermissions.class)
    public void webChromeClientAsksForLocationCameraAndMicrophone() {
        FinAppHomeActivity applet = startApplet("wx01");
        FinHTMLWebChromeClient client = new FinHTMLWebChromeClient(applet);
        List<String> got = new ArrayList<>();
        GeolocationPermissions.Callback geo = (origin, allow, retain) -> got.add(origin + " " + allow);
        // The first prompt for an origin asks for the location permission, then shows the
        // runtime's own dialog naming the origin.
        client.onGeolocationPermissionsShowPrompt("https://map.example", geo);
        answerPermissions(applet, true);
        idle();
        androidx.appcompat.app.AlertDialog prompt = (androidx.appcompat.app.AlertDialog) latestDialog();
        assertTrue(texts(prompt).contains("https://map.example想要获取你的地理位置"));
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // map.example was allowed and stored, so this prompt answers true without any dialog;
        // other.example is new and gets a dialog.
        client.onGeolocationPermissionsShowPrompt("https://map.example", geo);
        client.onGeolocationPermissionsShowPrompt("https://other.example", geo);
        // The following click denies other.example, so its callback receives false.
        idle();
        ((androidx.appcompat.app.AlertDialog) latestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(List.of("https://map.example true", "https://map.example true", "https://other.example false"), got);

        Request call = new Request();
        // The page wants video and audio; the runtime asks for CAMERA first and RECORD_AUDIO only
        // after the camera is granted.
        client.onPermissionRequest(call);
        answerPermissions(applet, true);
        assertEquals(List.of(Manifest.permission.CAMERA), Arrays.asList(shadowOf(applet).getLastRequestedPermission().requestedPermissions));
        // Denying the microphone denies the whole page request, even though the camera was
        // granted.
        answerPermissions(applet, false);
        assertEquals(List.of(Manifest.permission.RECORD_AUDIO), Arrays.asList(shadowOf(applet).getLastRequestedPermission().requestedPermissions));
        assertEquals("deny", call.answer);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // With both permissions now held, a second request is granted at once with both resources,
        // giving "grant 2".
        client.onPermissionRequest(call);
        assertEquals("grant 2", call.answer);
    }

    @Test
    public void webChromeClientPicksFilesAndPassesPageEventsOn() {
        FinAppHomeActivity applet = startApplet("wx01");
        FinHTMLWebChromeClient client = new FinHTMLWebChromeClient(applet);
        List<String> got = new ArrayList<>();
        // IWebView needs no methods here, so an empty instance stands for the page in every
        // forwarded callback.
        IWebView page = new IWebView() {
        };
        // The callback receives progress and title events after the client has seen them; alert
        // and quota events are answered by the client itself.
        client.setCallback$im(new FinHTMLWebChromeClient.WebChromeCallback() {
            @Override
            public void onProgressChanged2(IWebView webView, int progress) {
                got.add("progress " + progress);
            }

            @Override
            public void onReceivedTitle2(IWebView webView, String title) {
                got.add("title " + title);
            }
        });
        client.onProgressChanged(page, 60);
        client.onReceivedTitle(page, "天气");
        client.onJsAlert(page, "https://partner.example", "hi", () -> got.add("alert confirmed"));
        // With quota 10, estimated size 20 and total 100, the updater is expected to receive 200.
        client.onExceededDatabaseQuota("https://partner.example", "db", 10, 20, 100, quota -> got.add("quota " + quota));
        assertEquals(List.of("progress 60", "title 天气", "alert confirmed", "quota 200"), got);

        // An open-mode chooser for images is turned into a GET_CONTENT intent started for a
        // result.
        client.onShowFileChooser(page, uris -> got.add(Arrays.toString(uris)), new WebChromeClient.FileChooserParams() {
            @Override
            public int getMode() {
                return MODE_OPEN;
            }

            @Override
            public String[] getAcceptTypes() {
                return new String[]{"image/*"};
            }

            @Override
            public boolean isCaptureEnabled() {
                return false;
            }

            @Override
            public CharSequence getTitle() {
                return null;
            }

            @Override
            public String getFilenameHint() {
                return null;
            }

            @Override
            public Intent createIntent() {
                return null;
            }
        });
        ShadowActivity.IntentForResult pick = shadowOf(applet).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // The result must come back through the client with the same request code; the picked data
        // URI is then delivered as a one-element array.
        client.onActivityResult(pick.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        // Index 4 follows the four page-event entries recorded above.
        assertEquals("[content://media/1]", got.get(4));
    }

    @Test
    public void wrapContentPagerTakesItsTallestPageWithinTheLimit() {
        // Two pages of 100 and 300 minimum height: the pager measures as tall as the tallest page
        // but never taller than an AT_MOST bound.
        WrapContentHeightViewPager pager = new WrapContentHeightViewPager(app);
        for (int height : new int[]{100, 300}) {
            View page = new View(app);
            page.setMinimumHeight(height);
            pager.addView(page);
        }
        int width = View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY);
        pager.measure(width, View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        assertEquals(300, pager.getMeasuredHeight());
        // A 200 limit below the tallest page's 300 clamps the height to 200.
        pager.measure(width, View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        assertEquals(200, pager.getMeasuredHeight());
    }

    /**
     * Creates missing parent folders so files can be placed anywhere under the applet's file tree.
     */
    private static void write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void gameContainerLoadsTheFrameServesFilesAndInjectsTheGame() throws Exception {
        // Native graphics make compress and decode real, so the logo written here can be read back
        // as an 8×8 bitmap later.
        Bitmap logo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        server.addApplet("wx09", "小游戏", imageFile("logo.png", logo).toString());
        FinAppHomeActivity applet = startApplet("wx09");
        // The runtime's files live under filesDir/fin: a shared framework folder, the applet's
        // source folder and its user files folder.
        File files = new File(app.getFilesDir(), "fin");
        write(new File(files, "framework/script/game-frame.html"), "<html><body>frame</body></html>");
        write(new File(files, "wx09/source/game.js"), "startGame()");
        write(new File(files, "wx09/files/store/a.txt"), "saved");
        List<String> got = new ArrayList<>();
        AppHost host = new AppHost(applet);
        GameWebViewContainer game = new GameWebViewContainer(applet, host, new ApisManager(applet));
        game.setGameHandler(new GameContainer.GameHandler() {
            @Override
            public void onGameServiceReady() {
                got.add("ready");
            }

            @Override
            public void onGameJsInjected() {
                got.add("injected");
            }

            @Override
            public boolean updateGameConfig(GameConfig config) {
                return "landscape".equals(config.getDeviceOrientation());
            }
        });
        // The frame HTML is loaded as data with the applet's source folder as base URL and its
        // config, including appId, written into the page.
        game.loadGameFrame();
        FinPageWebView web = game.getWebView();
        assertTrue(game.isGameFrameAttached());
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(web).getLastLoadDataWithBaseURL();
        assertTrue(page.baseUrl.endsWith("/fin/wx09/source/"));
        assertTrue(page.data.contains("\"appId\":\"wx09\"") && page.data.contains("<body>frame</body>"));

        WebViewClient engine = shadowOf(web).getWebViewClient();
        WebResourceResponse saved = engine.shouldInterceptRequest(web, "finfile://store/a.txt");
        assertEquals("text/plain", saved.getMimeType());
        assertEquals("saved", new String(saved.getData().readAllBytes(), StandardCharsets.UTF_8));
        assertNull(engine.shouldInterceptRequest(web, "finfile://store/none.txt"));
        assertEquals(View.VISIBLE, host.loadingPage().getView().getVisibility());
        // The loading page stays visible until the frame finishes loading.
        engine.onPageFinished(web, page.baseUrl);
        assertEquals(View.GONE, host.loadingPage().getView().getVisibility());

        ((BaseJSBridge) shadowOf(web).getJavascriptInterface("WebViewContainer")).publish("custom_event_gameServiceReady", "{}", null);
        // Publishing custom_event_gameServiceReady through the WebViewContainer bridge, as done
        // just above, fires onGameServiceReady; startGame then evaluates script that loads game.js
        // and reports it as injected.
        game.startGame();
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("game.js"));
        // A game.json asking for landscape is read by the second start and handed to
        // updateGameConfig.
        write(new File(files, "wx09/source/game.json"), "{\"deviceOrientation\":\"landscape\"}");
        game.startGame();
        // The second injection is reported only after a delay, so the clock is advanced before the
        // events are checked.
        later(300);
        assertEquals(List.of("ready", "injected", "injected"), got);

        // showToast and hideToast are handled by the container and return true; other events such
        // as showModal return false and are left to other handlers.
        assertTrue(game.handleToastEvent("showToast", "{\"title\":\"已保存\"}"));
        idle();
        assertTrue(texts(game.getContainer()).contains("已保存"));
        game.handleToastEvent("hideToast", null);
        idle();
        // The toast is the container's second child; hiding it sets it to GONE instead of removing
        // it.
        assertEquals(View.GONE, game.getContainer().getChildAt(1).getVisibility());
        assertFalse(game.handleToastEvent("showModal", null));

        Bitmap[] avatar = new Bitmap[1];
        // The applet's logo is loaded asynchronously from the file URI given to the store, so the
        // wait ends once the callback has fired.
        game.loadAppAvatar(false, bitmap -> {
            avatar[0] = bitmap;
            return Unit.INSTANCE;
        });
        await(() -> avatar[0] != null);
        assertEquals(8, avatar[0].getWidth());
    }

    /**
     * Named by class name in the config, so it is a public static nested class with a no-argument
     * constructor; it succeeds only when the applet info contains the applet's name, and builds
     * the nickname from appId.
     */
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
        FinAppHomeActivity applet = startApplet("wx01");
        // The scope dialog must be answered first, so no result exists yet.
        assertNull(call(applet, "getUserProfile", new JSONObject()));
        answerScope(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("fail getUserProfile:fail auth deny", results.get(0));

        call(applet, "getUserProfile", new JSONObject());
        answerScope(AlertDialog.BUTTON_POSITIVE);
        // With the scope allowed but no profile handler configured, the call fails as
        // unimplemented.
        assertEquals("fail getUserProfile:fail unimplemented", results.get(0));

        // Re-initialising the client with a handler class takes effect for the already running
        // applet screen.
        FinAppClient.INSTANCE.init(app, new FinAppConfig.Builder().setGetUserProfileHandlerClass(ProfileHandler.class.getName()).build(), null);
        call(applet, "getUserProfile", new JSONObject());
        answerScope(AlertDialog.BUTTON_POSITIVE);
        assertEquals("ok {\"nickName\":\"wx01-user\"}", results.get(0));
    }

    @Test
    public void initVConsoleNeedsAppletDebugging() {
        // Without applet debugging the API fails through the no-argument onFail; with it enabled,
        // onSuccess receives null.
        assertEquals("fail", call(startApplet("wx01"), "initVConsole", new JSONObject()));
        FinAppClient.INSTANCE.init(app, new FinAppConfig.Builder().setEnableAppletDebug(true).build(), null);
        assertEquals("ok null", call(startApplet("wx01"), "initVConsole", new JSONObject()));
    }

    /**
     * PNG at quality 100 is lossless, so every pixel reaches the decoder unchanged.
     */
    private Uri imageFile(String name, Bitmap bitmap) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private List<Message> decode(Uri uri) {
        List<Message> results = new ArrayList<>();
        // Message.obtain copies each message, because the looper recycles the original once
        // handling returns.
        Handler handler = new Handler(Looper.getMainLooper(), msg -> results.add(Message.obtain(msg)));
        // The task runs on its own and posts its outcome to the main-looper handler, so the helper
        // waits until a message arrives.
        new ImageDecoderTask(RuntimeEnvironment.getApplication(), uri, new BarcodeDecoder(), handler).start();
        await(() -> !results.isEmpty());
        return results;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imageDecoderReadsAQrCodeAndFailsOnABlankImage() throws Exception {
        // Each matrix cell becomes one black or white pixel of a 300×300 image.
        BitMatrix matrix = new QRCodeWriter().encode("https://applet.example/wx01", BarcodeFormat.QR_CODE, 300, 300);
        Bitmap qr = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                qr.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        Message ok = decode(imageFile("qr.png", qr)).get(0);
        // A readable code gives message code 1004 with the decoded Result as obj.
        assertEquals(1004, ok.what);
        assertEquals("https://applet.example/wx01", ((Result) ok.obj).getText());

        Bitmap blank = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        // A blank image and a missing file both give code 1003.
        assertEquals(1003, decode(imageFile("blank.png", blank)).get(0).what);
        assertEquals(1003, decode(Uri.fromFile(new File("/nonexistent.png"))).get(0).what);
    }
}
