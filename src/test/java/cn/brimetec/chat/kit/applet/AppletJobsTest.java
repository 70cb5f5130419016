package cn.brimetec.chat.kit.applet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocationClient;
import com.blankj.utilcode.util.Utils;
import com.lqr.emoji.AppConfigure;
import com.syvonix.lib.applet.client.FinAppClient;
import com.syvonix.lib.applet.client.FinAppConfig;
import com.syvonix.lib.applet.client.FinAppProcessClient;
import com.syvonix.lib.applet.client.FinStoreConfig;
import com.syvonix.lib.applet.interfaces.IApi;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.main.FinAppHomeActivity;
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.brimetec.chat.app.main.CeilFragment;
import cn.brimetec.chat.kit.AppServiceBase;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcWebViewActivity;
import cn.brimetec.chat.kit.applet.search.SearchAppletActivity;
import cn.brimetec.chat.kit.conversation.forward.ForwardActivity;
import cn.brimetec.chat.kit.livebus.LiveDataBus;
import cn.brimetec.chat.kit.net.base.CustomApi;
import cn.brimetec.chat.kit.room.RoomRepository;
import cn.brimetec.chat.kit.room.applet.AppletBean;
import cn.brimetec.chat.kit.room.applethistory.AppletHistoryBean;
import cn.wildfirechat.message.AppletMessageContent;
import cn.wildfirechat.message.LinkMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.remote.ChatManager;
import stubs.server.AppServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppletJobsTest {
    private Application app;
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppConfigure.configure(app);
        Utils.init(app);
        MMKV.initialize(app);
        server = new AppServer().start(0);
        System.setProperty("app.server", server.baseUrl());
        server.addApplet("wx01", "天气预报", "/logo/weather.png");
        server.addApplet("wx02", "天气雷达", "/logo/radar.png");
        server.addApplet("wx03", "打车", "/logo/taxi.png");
        ChatManager.Instance().connect("u1001", "token");
        // as AgreementUtil.initFinClip and MyApp register them (main and applet process are one here)
        List<FinStoreConfig> stores = new ArrayList<>();
        stores.add(new FinStoreConfig("k", "s", AppServiceBase.APP_APPLET_ADDRESS, AppServiceBase.APP_APPLET_ADDRESS, "/api/v1/mop/", "", "MD5", false));
        FinAppClient.INSTANCE.init(app, new FinAppConfig.Builder().setFinStoreConfigs(stores)
                .setShareAppletHandler(ShareAppletHandler.class).setUserId("u1001").build(), null);
        FinAppClient.INSTANCE.setAppletOpenTypeHandler(new AppletOpenTypeHandler());
        FinAppClient.INSTANCE.getAppletApiManager().setAppletProcessCallHandler(new AppletProcessHandler());
        FinAppProcessClient.INSTANCE.getAppletProcessApiManager().setMainProcessCallHandler(new AppletMainProcessCallHandler());
        FinAppProcessClient.INSTANCE.setCapsuleHandler(new AppletCapsuleHandler());
        FinAppProcessClient.INSTANCE.setCallback(new FinAppProcessClient.Callback() {
            public List<IApi> getRegisterExtensionApis(android.app.Activity activity) {
                return List.of(new CustomApi(activity));
            }

            public List<IApi> getRegisterExtensionWebApis(android.app.Activity activity) {
                return new ArrayList<>();
            }
        });
    }

    @After
    public void tearDown() {
        FinAppClient.INSTANCE.getAppletApiManager().finishAllRunningApplets();
        System.clearProperty("app.server");
        server.stop();
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static void inBackground(Runnable r) throws InterruptedException {
        Thread t = new Thread(r);
        t.start();
        t.join();
    }

    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static int count(View recycler) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) recycler).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private FinAppHomeActivity startApplet(String appId) {
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FinAppClient.INSTANCE.getAppletApiManager().startApplet(caller, IFinAppletRequest.Companion.fromAppId(appId), null);
        waitFor(() -> shadowOf(caller).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(FinAppHomeActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    @Test
    public void drawerListsRecentAndMineAndStartsTappedApplet() throws Exception {
        RoomRepository repository = new RoomRepository();
        inBackground(() -> {
            for (int i = 0; i < 10; i++) {
                repository.handleApplet(new AppletBean(0, "wx0" + (i % 3 + 1), "应用" + i, "/p" + i, 1000L + i));
            }
        });
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CeilFragment fragment = new CeilFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.requireView();
        waitFor(() -> count(root.findViewById(R.id.rl_history)) == 8);
        assertEquals(View.VISIBLE, root.findViewById(R.id.cl_history).getVisibility());
        waitFor(() -> server.requests().contains("/api/v1/mop/runtime/favorite/list"));
        assertEquals(View.GONE, root.findViewById(R.id.cl_mine).getVisibility());

        List<Object> closed = new ArrayList<>();
        LiveDataBus.subscribe("finishCeilFragment", host, closed::add);
        RecyclerView history = root.findViewById(R.id.rl_history);
        history.measure(1080, 1920);
        history.layout(0, 0, 1080, 1920);
        history.getChildAt(0).performClick();
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertTrue(started.getStringExtra(FinAppHomeActivity.EXTRA_APP_INFO).contains("wx01"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, closed.size());

        history.getChildAt(0).performLongClick();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> count(root.findViewById(R.id.rl_history)) == 7);

        root.findViewById(R.id.ll_search).performClick();
        assertEquals(SearchAppletActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void drawerShowsFavouritesAndTeenModeHidesSearchAndHistory() throws Exception {
        FinAppClient.INSTANCE.updateFavorite("wx03", true, (ok, code, error) -> kotlin.Unit.INSTANCE);
        waitFor(() -> server.requests().contains("/api/v1/mop/runtime/favorite/add"));
        cn.brimetec.chat.kit.utils.SharedPreferencesUtils.putBoolean("TeenageMode", true);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CeilFragment fragment = new CeilFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.requireView();
        waitFor(() -> count(root.findViewById(R.id.rl_mine)) == 1);
        assertEquals(View.VISIBLE, root.findViewById(R.id.cl_mine).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.ll_search).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.cl_history).getVisibility());
        cn.brimetec.chat.kit.utils.SharedPreferencesUtils.putBoolean("TeenageMode", false);
    }

    @Test
    public void searchScreenSectionsSearchAndHistory() throws Exception {
        server.recommend("wx03");
        RoomRepository repository = new RoomRepository();
        inBackground(() -> {
            for (int i = 0; i < 5; i++) {
                repository.handleHistory(new AppletHistoryBean(0, "词" + i, 1000L + i));
            }
        });
        SearchAppletActivity activity = Robolectric.buildActivity(SearchAppletActivity.class).setup().get();
        waitFor(() -> count(activity.findViewById(R.id.rl_suggest)) == 1 && count(activity.findViewById(R.id.rl_find)) == 3
                && count(activity.findViewById(R.id.rl_history)) == 4);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_status).getVisibility());
        activity.findViewById(R.id.ll_status).performClick();
        assertEquals(5, count(activity.findViewById(R.id.rl_history)));
        assertEquals("收起", ((TextView) activity.findViewById(R.id.tv_status)).getText().toString());

        TextView input = activity.findViewById(R.id.et_applet);
        input.setText("   ");
        activity.findViewById(R.id.tv_search).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.rl_result).getVisibility());

        input.setText(" 天气 ");
        activity.findViewById(R.id.tv_search).performClick();
        RecyclerView result = activity.findViewById(R.id.rl_result);
        waitFor(() -> count(result) == 2);
        result.measure(1080, 1920);
        result.layout(0, 0, 1080, 1920);
        TextView name = result.getChildAt(0).findViewById(R.id.tv_name);
        assertEquals("天气预报", name.getText().toString());
        assertEquals(1, ((android.text.Spanned) name.getText()).getSpans(0, 4, android.text.style.ForegroundColorSpan.class).length);
        waitFor(() -> {
            List<AppletHistoryBean> saved = new ArrayList<>();
            try {
                inBackground(() -> saved.addAll(repository.getAppletHistoryDesc()));
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            return saved.size() == 6 && saved.get(0).getName().equals("天气");
        });
        result.getChildAt(0).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra(FinAppHomeActivity.EXTRA_APP_INFO).contains("wx01"));
    }

    @Test
    public void searchScreenHidesEmptySectionsAndToastsErrors() {
        SearchAppletActivity activity = Robolectric.buildActivity(SearchAppletActivity.class).setup().get();
        waitFor(() -> server.requests().contains("/xcx/recommendXcx") && server.requests().contains("/xcx/findXcx"));
        waitFor(() -> activity.findViewById(R.id.ll_find).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_suggest).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_history).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_first).getVisibility());
        server.stop();
        ((TextView) activity.findViewById(R.id.et_applet)).setText("天气");
        activity.findViewById(R.id.tv_search).performClick();
        waitFor(() -> toast() != null && toast().startsWith("-1"));
    }

    private static class Result implements ICallback {
        JSONObject success;
        JSONObject fail;
        int failures;

        public void onSuccess(JSONObject result) {
            success = result;
        }

        public void onFail(JSONObject result) {
            fail = result;
            failures++;
        }

        public void onFail() {
            failures++;
        }
    }

    @Test
    public void extensionApisAnswerTheApplet() throws Exception {
        FinAppHomeActivity applet = startApplet("wx01");
        MMKV.defaultMMKV().encode("appletUserPhone", "13800000001");
        Result phone = new Result();
        assertTrue(applet.invokeApi("customApi", new JSONObject(), phone));
        assertEquals("13800000001", phone.success.getString("phone"));

        Result user = new Result();
        applet.invokeApi("requestUserInfo", new JSONObject(), user);
        assertEquals("张三", user.success.getString("nickName"));

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Result denied = new Result();
        applet.invokeApi("requestLocation", new JSONObject(), denied);
        assertEquals(1, denied.failures);

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AMapLocationClient.updatePrivacyShow(app, true, true);
        AMapLocationClient.updatePrivacyAgree(app, true);
        AMapLocationClient.setStubLocation("31.2,121.5,上海市,上海市,人民广场");
        Result located = new Result();
        applet.invokeApi("requestLocation", new JSONObject(), located);
        waitFor(() -> located.success != null);
        assertEquals(31.2, located.success.getDouble("latitude"), 1e-6);
        assertEquals("人民广场", located.success.getString("address"));

        Result pay = new Result();
        applet.invokeApi("requestAliPay", new JSONObject().put("orderInfo", "o=1"), pay);
        assertEquals(1002, pay.fail.getInt("code"));
        assertEquals("请先安装支付宝", toast());

        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(app.getPackageManager()).installPackage(alipay);
        Result cancelled = new Result();
        applet.invokeApi("requestAliPay", new JSONObject().put("orderInfo", "o=1"), cancelled);
        CustomApi.Companion.notifyPayResult(6001);
        assertEquals(6001, cancelled.fail.getInt("code"));

        applet.invokeApi("jumpShare", new JSONObject().put("appid", "wx01").put("url", "pages/a"), new Result());
        assertEquals("pages/a", MMKV.mmkvWithID("ReloadApplet", MMKV.MULTI_PROCESS_MODE).decodeString("reloadAppletPath"));

        applet.invokeApi("mapLocation", new JSONObject().put("appid", "wx01").put("type", 0).put("latitude", "1").put("longitude", "2").put("name", "X"), new Result());
        assertEquals("请先安装高德地图", toast());
    }

    @Test
    public void capsuleMenuFavouritesAndSharesToConversation() throws Exception {
        FinAppHomeActivity applet = startApplet("wx01");
        applet.findViewById(com.syvonix.lib.applet.R.id.fin_capsule_more).performClick();
        android.app.Dialog menu = ShadowDialog.getLatestDialog();
        assertEquals("天气预报", ((TextView) menu.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals("添加收藏", ((TextView) menu.findViewById(R.id.dialog_tv_collect)).getText().toString());
        RecyclerView recent = menu.findViewById(R.id.dialog_list);
        waitFor(() -> count(recent) == 2);

        menu.findViewById(R.id.dialog_share_collect).performClick();
        waitFor(() -> "收藏成功".equals(toast()));
        assertEquals(Boolean.TRUE, applet.getFavorite());

        applet.findViewById(com.syvonix.lib.applet.R.id.fin_capsule_more).performClick();
        android.app.Dialog again = ShadowDialog.getLatestDialog();
        assertEquals("取消收藏", ((TextView) again.findViewById(R.id.dialog_tv_collect)).getText().toString());
        RecyclerView list = again.findViewById(R.id.dialog_list);
        waitFor(() -> count(list) == 2);
        list.measure(1080, 400);
        list.layout(0, 0, 1080, 400);
        List<Message> received = new ArrayList<>();
        ChatManager.Instance().addOnReceiveMessageListener((messages, hasMore) -> received.addAll(messages));
        list.getChildAt(0).performClick();
        MaterialDialog prompt = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((TextView) prompt.findViewById(R.id.editText)).setText("看看");
        prompt.getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> received.size() == 2);
        AppletMessageContent card = (AppletMessageContent) received.get(0).content;
        assertEquals("wx01", card.getAppletId());
        assertEquals("转发成功！", toast());
        assertNull(AppletMainProcessCallHandler.conversationInfo);

        applet.findViewById(com.syvonix.lib.applet.R.id.fin_capsule_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_share_reload).performClick();
        assertTrue(applet.isFinishing());
        waitFor(() -> FinAppProcessClient.INSTANCE.getAppletProcessActivity() == null
                && shadowOf(app).peekNextStartedActivity() != null);
        assertTrue(shadowOf(app).getNextStartedActivity().getStringExtra(FinAppHomeActivity.EXTRA_APP_INFO).contains("wx01"));
    }

    @Test
    public void shareToFriendOpensForwardAndMomentsMenuOpensPublish() {
        FinAppHomeActivity applet = startApplet("wx02");
        applet.findViewById(com.syvonix.lib.applet.R.id.fin_capsule_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_share_friend).performClick();
        Intent forward = shadowOf(applet).getNextStartedActivity();
        assertEquals(ForwardActivity.class.getName(), forward.getComponent().getClassName());
        Message message = forward.getParcelableExtra("message");
        assertEquals("天气雷达", ((AppletMessageContent) message.content).getTitle());

        ForwardActivity screen = Robolectric.buildActivity(ForwardActivity.class, forward).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(() -> count(list) == 2);

        new ShareAppletHandler().onShareApplet(applet, applet.getFinAppInfo(), null);
        MaterialDialog sendTo = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("发送给", sendTo.getTitleView().getText().toString());
        sendTo.getRecyclerView().measure(1080, 800);
        sendTo.getRecyclerView().layout(0, 0, 1080, 800);
        sendTo.getRecyclerView().getChildAt(1).performClick();
        Intent publish = shadowOf(applet).getNextStartedActivityForResult().intent;
        assertEquals("cn.brimetec.chat.moment.PublishFeedActivity", publish.getComponent().getClassName());
        assertNotNull(publish.getParcelableExtra("entryModel"));
    }

    @Test
    public void webPageMenuForwardsLinkAndOpensBrowser() {
        Intent intent = new Intent(app, WfcWebViewActivity.class).putExtra("url", "https://partner.example/p?a=1").putExtra("title", "T");
        WfcWebViewActivity web = Robolectric.buildActivity(WfcWebViewActivity.class, intent).setup().get();
        web.findViewById(R.id.iv_more).performClick();
        android.app.Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.dialog_share_friend).performClick();
        Intent forward = shadowOf(web).getNextStartedActivity();
        Message message = forward.getParcelableExtra("message");
        assertTrue(((LinkMessageContent) message.content).encode().content.contains("partner.example"));
        assertFalse(menu.isShowing());

        web.findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_share_system).performClick();
        Intent browser = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://partner.example/p?a=1", browser.getDataString());
    }
}
