/*
 * Tests the app's applet integration inside one test process. Setup brings a signed-in user to the
 * main screen, then creates a second application instance the way the runtime's own process would
 * start one. Each test then drives the drawer, the applet search screen, the extension APIs an
 * applet invokes, and the capsule and web-page menus. The AppServer holds three applets, wx01 to
 * wx03, and the first two names share the term the search test types. History rows are written on
 * a background thread, and recycler lists are laid out by hand before their rows are clicked.
 * Running applets are finished after every test.
 */
package cn.brimetec.chat.kit.applet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocationClient;
import com.syvonix.lib.applet.client.FinAppClient;
import com.syvonix.lib.applet.client.FinAppProcessClient;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.main.FinAppHomeActivity;
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import cn.brimetec.chat.app.login.SignInTestBase;
import cn.brimetec.chat.app.main.CeilFragment;
import cn.brimetec.chat.app.main.TwoLevelActivity;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcWebViewActivity;
import cn.brimetec.chat.kit.applet.search.SearchAppletActivity;
import cn.brimetec.chat.kit.conversation.forward.ForwardActivity;
import cn.brimetec.chat.kit.net.base.CustomApi;
import cn.brimetec.chat.kit.room.RoomRepository;
import cn.brimetec.chat.kit.room.applet.AppletBean;
import cn.brimetec.chat.kit.room.applethistory.AppletHistoryBean;
import cn.brimetec.chat.kit.utils.SharedPreferencesUtils;
import cn.wildfirechat.message.AppletMessageContent;
import cn.wildfirechat.message.LinkMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.remote.ChatManager;

public class AppletJobsTest extends SignInTestBase {
    /**
     * The main screen every test starts from; it is the context for starting applets and the
     * activity whose started intents are checked.
     */
    private TwoLevelActivity main;

    /** A returning, signed-in user starts the app: the main screen opens and the runtime's applet process comes up. */
    @Before
    public void signedIn() {
        com.blankj.utilcode.util.Utils.init(app); // a fresh process: drop the application an earlier test left in the library
        server.addApplet("wx01", "天气预报", "/logo/weather.png");
        server.addApplet("wx02", "天气雷达", "/logo/radar.png");
        server.addApplet("wx03", "打车", "/logo/taxi.png");
        // Agreement flags and a stored id and token are written before launcher(), so start-up
        // ends on TwoLevelActivity, which awaitStarted then expects.
        SharedPreferencesUtils.putBoolean("agreement", true);
        SharedPreferencesUtils.putInt("agreementVersion", 1);
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("id", "u1001").putString("token", "tk-1001").commit();
        launcher();
        main = (TwoLevelActivity) start(awaitStarted(TwoLevelActivity.class));
        // Runs once the main screen is up, so both application instances exist before any test
        // starts an applet.
        appletProcessStarts();
    }

    /** As Android starts the runtime's ":FinApp" process: a new instance of the manifest's application runs onCreate there. */
    private void appletProcessStarts() {
        // The process name carries the runtime's suffix only while the second instance runs
        // onCreate. The finally block restores the main name even if construction fails, so
        // everything after this runs as the main process again.
        ShadowApplication.setProcessName(app.getPackageName() + FinAppClient.APPLET_PROCESS_SUFFIX);
        try {
            Application process = app.getClass().getDeclaredConstructor().newInstance();
            // attach is a hidden framework method, so it is called reflectively. It gives the new
            // instance the running app's base context before onCreate, as the framework would.
            ReflectionHelpers.callInstanceMethod(Application.class, process, "attach", ReflectionHelpers.ClassParameter.from(Context.class, app.getBaseContext()));
            process.onCreate();
        } catch (ReflectiveOperationException e) {
            // Any reflective failure turns into a test failure rather than a skipped start.
            throw new AssertionError(e);
        } finally {
            ShadowApplication.setProcessName(app.getPackageName());
        }
    }

    @After
    public void closeApplets() {
        // Finishes every applet a test started so none of them carries into the next test.
        FinAppClient.INSTANCE.getAppletApiManager().finishAllRunningApplets();
    }

    /**
     * Runs r on a new thread and blocks until it ends, so repository work kept off the main thread
     * is complete before the test continues. An interrupt fails the test.
     */
    private void inBackground(Runnable r) {
        Thread t = new Thread(r);
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Counts the adapter's items, not laid-out children, so it works before layout; a list with no
     * adapter counts as 0.
     */
    private static int count(View recycler) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) recycler).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private static void layout(View view, int height) {
        // Plain sizes passed as measure specs carry no mode bits, so they measure as UNSPECIFIED.
        // The list is then laid out at 1080 by height, so its rows exist as clickable children.
        view.measure(1080, height);
        view.layout(0, 0, 1080, height);
    }

    private FinAppHomeActivity startApplet(String appId) {
        FinAppClient.INSTANCE.getAppletApiManager().startApplet(main, IFinAppletRequest.Companion.fromAppId(appId), null);
        // Waits for the activity intent the runtime queues on main, then creates that activity, so
        // the returned screen is live.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        return (FinAppHomeActivity) start(shadowOf(main).getNextStartedActivity());
    }

    private CeilFragment openDrawer() {
        ViewPager2 pager = main.findViewById(cn.wildfirechat.chat.R.id.viewPager2);
        // Page 1 of the main pager holds the drawer. idle() lets its fragment be created before
        // the fragment list is searched; if none is found, the test fails.
        pager.setCurrentItem(1, false);
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CeilFragment) {
                return (CeilFragment) f;
            }
        }
        throw new AssertionError("drawer not shown");
    }

    @Test
    public void drawerListsRecentAndMineAndStartsTappedApplet() {
        RoomRepository repository = new RoomRepository();
        inBackground(() -> {
            for (int i = 0; i < 10; i++) {
                // Stores ten entries over three ids with rising times. The newest, i = 9, gets
                // wx0(9 % 3 + 1) = wx01, which is why the first history row opens wx01 below.
                repository.handleApplet(new AppletBean(0, "wx0" + (i % 3 + 1), "应用" + i, "/p" + i, 1000L + i));
            }
        });
        View root = openDrawer().requireView();
        // Ten entries were stored and the drawer shows 8 rows.
        await(() -> count(root.findViewById(R.id.rl_history)) == 8);
        assertEquals(View.VISIBLE, root.findViewById(R.id.cl_history).getVisibility());
        await(() -> server.requests().contains("/api/v1/mop/runtime/favorite/list"));
        // The mine section stays hidden after the favourite list request, since nothing was
        // favourited in this test.
        assertEquals(View.GONE, root.findViewById(R.id.cl_mine).getVisibility());

        RecyclerView history = root.findViewById(R.id.rl_history);
        layout(history, 1920);
        history.getChildAt(0).performClick();
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra(FinAppHomeActivity.EXTRA_APP_INFO).contains("wx01"));
        // After the delay the pager is back on page 0, so starting an applet from the drawer also
        // leaves the drawer.
        later(1000);
        assertEquals(0, ((ViewPager2) main.findViewById(cn.wildfirechat.chat.R.id.viewPager2)).getCurrentItem());

        // A long press opens a confirm dialog, and accepting it deletes that entry, leaving 7
        // rows.
        history.getChildAt(0).performLongClick();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) latestDialog();
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> count(root.findViewById(R.id.rl_history)) == 7);

        root.findViewById(R.id.ll_search).performClick();
        assertEquals(SearchAppletActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The more link swaps the short history section for the expanded one.
        root.findViewById(R.id.tv_history_more).performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.cl_history_s).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.cl_history).getVisibility());
    }

    @Test
    public void drawerShowsFavouritesAndTeenModeHidesSearchAndHistory() {
        // Favourites wx03 through the runtime; the lambda returns Unit because the Kotlin callback
        // type requires a value.
        FinAppClient.INSTANCE.updateFavorite("wx03", true, (ok, code, error) -> kotlin.Unit.INSTANCE);
        await(() -> server.requests().contains("/api/v1/mop/runtime/favorite/add"));
        // Teen mode is set before the drawer opens and cleared at the end of the test.
        SharedPreferencesUtils.putBoolean("TeenageMode", true);
        View root = openDrawer().requireView();
        // With one favourite there is one mine row, shown even in teen mode while search and
        // history are hidden.
        await(() -> count(root.findViewById(R.id.rl_mine)) == 1);
        assertEquals(View.VISIBLE, root.findViewById(R.id.cl_mine).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.ll_search).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.cl_history).getVisibility());
        SharedPreferencesUtils.putBoolean("TeenageMode", false);
    }

    @Test
    public void searchScreenSectionsSearchAndHistory() {
        // Opening wx01 first makes its search result row show the used marker below, while wx02's
        // row does not.
        startApplet("wx01");
        // A single recommended applet gives one suggestion row.
        server.recommend("wx03");
        RoomRepository repository = new RoomRepository();
        inBackground(() -> {
            for (int i = 0; i < 5; i++) {
                repository.handleHistory(new AppletHistoryBean(0, "词" + i, 1000L + i));
            }
        });
        SearchAppletActivity activity = (SearchAppletActivity) start(new Intent(main, SearchAppletActivity.class));
        // Expects 1 suggestion, 3 found applets and 4 of the 5 saved words: the history list
        // starts collapsed at 4.
        await(() -> count(activity.findViewById(R.id.rl_suggest)) == 1 && count(activity.findViewById(R.id.rl_find)) == 3
                && count(activity.findViewById(R.id.rl_history)) == 4);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_status).getVisibility());
        // Expanding shows all 5 words and switches the toggle label to the collapse text.
        activity.findViewById(R.id.ll_status).performClick();
        assertEquals(5, count(activity.findViewById(R.id.rl_history)));
        assertEquals("收起", ((TextView) activity.findViewById(R.id.tv_status)).getText().toString());
        // Entering delete mode shows the clear-all control. Deleting the first row's word and
        // pressing done leaves 4 words, and the toggle that was shown at 5 is hidden.
        activity.findViewById(R.id.iv_delete).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_all_clear).getVisibility());
        RecyclerView history = activity.findViewById(R.id.rl_history);
        layout(history, 1920);
        history.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        activity.findViewById(R.id.tv_all_done).performClick();
        assertEquals(4, count(history));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_status).getVisibility());

        TextView input = activity.findViewById(R.id.et_applet);
        // A whitespace-only query is not searched, so the result list stays hidden.
        input.setText("   ");
        activity.findViewById(R.id.tv_search).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.rl_result).getVisibility());

        // The padded query is trimmed before matching, and both applets whose names contain the
        // term come back.
        input.setText(" 天气 ");
        activity.findViewById(R.id.tv_search).performClick();
        RecyclerView result = activity.findViewById(R.id.rl_result);
        await(() -> count(result) == 2);
        layout(result, 1920);
        TextView name = result.getChildAt(0).findViewById(R.id.tv_name);
        assertEquals("天气预报", name.getText().toString());
        android.text.Spanned spanned = (android.text.Spanned) name.getText();
        // One colour span covers characters 0 to 2. That is the length of the trimmed term, not
        // the 4 characters of the padded input.
        Object[] spans = spanned.getSpans(0, 4, android.text.style.ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(0, spanned.getSpanStart(spans[0]));
        assertEquals(2, spanned.getSpanEnd(spans[0]));
        assertEquals(View.VISIBLE, result.getChildAt(0).findViewById(R.id.tv_used).getVisibility());
        assertEquals(View.INVISIBLE, result.getChildAt(1).findViewById(R.id.tv_used).getVisibility());
        // The trimmed term is saved as the newest history entry. The total is 5: the 4 left after
        // the delete plus the new one.
        await(() -> {
            List<AppletHistoryBean> saved = new ArrayList<>();
            inBackground(() -> saved.addAll(repository.getAppletHistoryDesc()));
            return saved.size() == 5 && saved.get(0).getName().equals("天气");
        });
        result.getChildAt(0).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra(FinAppHomeActivity.EXTRA_APP_INFO).contains("wx01"));
    }

    @Test
    public void searchScreenHidesEmptySectionsAndToastsErrors() {
        SearchAppletActivity activity = (SearchAppletActivity) start(new Intent(main, SearchAppletActivity.class));
        // With nothing recommended and nothing in history, only the find section is visible and
        // ll_first is hidden.
        await(() -> server.requests().contains("/xcx/recommendXcx") && server.requests().contains("/xcx/findXcx"));
        await(() -> activity.findViewById(R.id.ll_find).getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.ll_first).getVisibility() == View.GONE);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_suggest).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_history).getVisibility());
        // With the server stopped, the search request fails and the toast that follows begins with
        // -1.
        server.stop();
        ((TextView) activity.findViewById(R.id.et_applet)).setText("天气");
        activity.findViewById(R.id.tv_search).performClick();
        await(() -> toast() != null && toast().startsWith("-1"));
    }

    /**
     * Keeps the last success and failure payloads the API returns. failures counts both onFail
     * forms, so a test can wait on a failure that carries no JSON.
     */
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
        // The phone number written to the default MMKV store is what customApi returns.
        MMKV.defaultMMKV().encode("appletUserPhone", "13800000001");
        Result phone = new Result();
        assertTrue(applet.invokeApi("customApi", new JSONObject(), phone));
        assertEquals("13800000001", phone.success.getString("phone"));

        Result user = new Result();
        applet.invokeApi("requestUserInfo", new JSONObject(), user);
        assertEquals("张三", user.success.getString("nickName"));

        // With only coarse location granted, requestLocation fails at once.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Result denied = new Result();
        applet.invokeApi("requestLocation", new JSONObject(), denied);
        assertEquals(1, denied.failures);

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // With fine location granted and the location library's privacy flags set, a request with
        // no location set still fails. That failure arrives later, hence the await.
        AMapLocationClient.updatePrivacyShow(app, true, true);
        AMapLocationClient.updatePrivacyAgree(app, true);
        AMapLocationClient.setStubLocation(null);
        Result unlocated = new Result();
        applet.invokeApi("requestLocation", new JSONObject(), unlocated);
        await(() -> unlocated.failures == 1);
        // With a location set, the success holds latitude 31.2 from the first field and the
        // address from the last field.
        AMapLocationClient.setStubLocation("31.2,121.5,上海市,上海市,人民广场");
        Result located = new Result();
        applet.invokeApi("requestLocation", new JSONObject(), located);
        await(() -> located.success != null);
        assertEquals(31.2, located.success.getDouble("latitude"), 1e-6);
        assertEquals("人民广场", located.success.getString("address"));

        Result pay = new Result();
        // Without the payment app's package installed, the request fails with code 1002 and a
        // toast.
        applet.invokeApi("requestAliPay", new JSONObject().put("orderInfo", "o=1"), pay);
        assertEquals(1002, pay.fail.getInt("code"));
        assertEquals("请先安装支付宝", toast());

        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(app.getPackageManager()).installPackage(alipay);
        Result cancelled = new Result();
        // Once the package is installed, the request stays open until notifyPayResult delivers a
        // result; 6001 comes back as the fail code.
        applet.invokeApi("requestAliPay", new JSONObject().put("orderInfo", "o=1"), cancelled);
        CustomApi.Companion.notifyPayResult(6001);
        assertEquals(6001, cancelled.fail.getInt("code"));

        // jumpShare writes the page path into the multi-process ReloadApplet store.
        applet.invokeApi("jumpShare", new JSONObject().put("appid", "wx01").put("url", "pages/a"), new Result());
        assertEquals("pages/a", MMKV.mmkvWithID("ReloadApplet", MMKV.MULTI_PROCESS_MODE).decodeString("reloadAppletPath"));

        // mapLocation with type 0 ends in a toast here, because no map app package is installed.
        applet.invokeApi("mapLocation", new JSONObject().put("appid", "wx01").put("type", 0).put("latitude", "1").put("longitude", "2").put("name", "X"), new Result());
        assertEquals("请先安装高德地图", toast());
    }

    @Test
    public void capsuleMenuFavouritesAndSharesToConversation() throws Exception {
        FinAppHomeActivity applet = startApplet("wx01");
        // The capsule menu shows the applet's name, the add-favourite label and a recent list that
        // fills to 2 rows.
        applet.findViewById(com.syvonix.lib.applet.R.id.fin_capsule_more).performClick();
        android.app.Dialog menu = ShadowDialog.getLatestDialog();
        assertEquals("天气预报", ((TextView) menu.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals("添加收藏", ((TextView) menu.findViewById(R.id.dialog_tv_collect)).getText().toString());
        RecyclerView recent = menu.findViewById(R.id.dialog_list);
        await(() -> count(recent) == 2);

        // Collecting shows a success toast and turns the applet's favourite state true. The next
        // menu shows the cancel label instead.
        menu.findViewById(R.id.dialog_share_collect).performClick();
        await(() -> "收藏成功".equals(toast()));
        assertEquals(Boolean.TRUE, applet.getFavorite());

        applet.findViewById(com.syvonix.lib.applet.R.id.fin_capsule_more).performClick();
        android.app.Dialog again = ShadowDialog.getLatestDialog();
        assertEquals("取消收藏", ((TextView) again.findViewById(R.id.dialog_tv_collect)).getText().toString());
        RecyclerView list = again.findViewById(R.id.dialog_list);
        await(() -> count(list) == 2);
        layout(list, 400);
        List<Message> received = new ArrayList<>();
        // The listener is added before the share, so it collects both messages the share produces.
        ChatManager.Instance().addOnReceiveMessageListener((messages, hasMore) -> received.addAll(messages));
        // Tapping a recent row opens a prompt. Confirming it with a note sends two messages, the
        // first being the applet card for wx01.
        list.getChildAt(0).performClick();
        MaterialDialog prompt = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((TextView) prompt.findViewById(R.id.editText)).setText("看看");
        prompt.getActionButton(DialogAction.POSITIVE).performClick();
        await(() -> received.size() == 2);
        AppletMessageContent card = (AppletMessageContent) received.get(0).content;
        assertEquals("wx01", card.getAppletId());
        assertEquals("转发成功！", toast());
        // The conversation info kept during the share is cleared once it completes.
        assertNull(AppletMainProcessCallHandler.conversationInfo);

        applet.findViewById(com.syvonix.lib.applet.R.id.fin_capsule_more).performClick();
        // Reload finishes the applet. Once the runtime reports no applet activity, wx01 is started
        // again from the application context.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_share_reload).performClick();
        assertTrue(applet.isFinishing());
        await(() -> FinAppProcessClient.INSTANCE.getAppletProcessActivity() == null
                && shadowOf(app).peekNextStartedActivity() != null);
        assertTrue(shadowOf(app).getNextStartedActivity().getStringExtra(FinAppHomeActivity.EXTRA_APP_INFO).contains("wx01"));
    }

    @Test
    public void shareToFriendOpensForwardAndMomentsMenuOpensPublish() {
        FinAppHomeActivity applet = startApplet("wx02");
        applet.findViewById(com.syvonix.lib.applet.R.id.fin_capsule_more).performClick();
        // Share to friend opens ForwardActivity carrying an applet message titled with the
        // applet's name.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_share_friend).performClick();
        Intent forward = shadowOf(applet).getNextStartedActivity();
        assertEquals(ForwardActivity.class.getName(), forward.getComponent().getClassName());
        Message message = forward.getParcelableExtra("message");
        assertEquals("天气雷达", ((AppletMessageContent) message.content).getTitle());
        // shareAppMessage through the open-type handler opens the same forward screen.
        FinAppClient.INSTANCE.getAppletOpenTypeHandler().shareAppMessage("{\"appId\":\"wx02\",\"appTitle\":\"天气雷达\"}", null, null);
        assertEquals(ForwardActivity.class.getName(), shadowOf(applet).getNextStartedActivity().getComponent().getClassName());

        ForwardActivity screen = (ForwardActivity) start(forward);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        await(() -> count(list) == 3);

        // ShareAppletHandler shows a send-to list. Row 1 opens the publish screen for a result,
        // with an entryModel extra.
        new ShareAppletHandler().onShareApplet(applet, applet.getFinAppInfo(), null);
        MaterialDialog sendTo = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("发送给", sendTo.getTitleView().getText().toString());
        layout(sendTo.getRecyclerView(), 800);
        sendTo.getRecyclerView().getChildAt(1).performClick();
        Intent publish = shadowOf(applet).getNextStartedActivityForResult().intent;
        assertEquals("cn.brimetec.chat.moment.PublishFeedActivity", publish.getComponent().getClassName());
        assertNotNull(publish.getParcelableExtra("entryModel"));
    }

    @Test
    public void webPageMenuForwardsLinkAndOpensBrowser() {
        Intent intent = new Intent(app, WfcWebViewActivity.class).putExtra("url", "https://partner.example/p?a=1").putExtra("title", "T");
        WfcWebViewActivity web = (WfcWebViewActivity) start(intent);
        web.findViewById(R.id.iv_more).performClick();
        android.app.Dialog menu = ShadowDialog.getLatestDialog();
        // Share to friend forwards a link message containing the page's host and closes the menu.
        menu.findViewById(R.id.dialog_share_friend).performClick();
        Intent forward = shadowOf(web).getNextStartedActivity();
        Message message = forward.getParcelableExtra("message");
        assertTrue(((LinkMessageContent) message.content).encode().content.contains("partner.example"));
        assertFalse(menu.isShowing());

        web.findViewById(R.id.iv_more).performClick();
        // System share opens the page's URL unchanged with ACTION_VIEW.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_share_system).performClick();
        Intent browser = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://partner.example/p?a=1", browser.getDataString());
    }
}
