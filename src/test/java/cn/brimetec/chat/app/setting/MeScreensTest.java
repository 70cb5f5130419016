/*
 * Robolectric tests that sign in one stub-server account and drive the "Me" area's account,
 * customer-service, settings, log-off, battery and real-name screens by clicking their views. Most
 * steps click a view and read the intent that the shadow activity or application recorded. The
 * `follow` path also checks that intent's target class and starts that activity by hand, so each
 * screen is reached through the real navigation. The stub server, the shared preferences read
 * through `SharedPreferencesUtils`, and the `ChatManager` state are shared between the app code
 * and the assertions. `imUser` runs before each test and creates the account that every test signs
 * in with.
 */
package cn.brimetec.chat.app.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.brimetec.chat.app.authentication.RealNameAuthActivity;
import cn.brimetec.chat.app.authentication.RealNameConfirmActivity;
import cn.brimetec.chat.app.authentication.RealNameSuccessActivity;
import cn.brimetec.chat.app.authentication.RealNameWayActivity;
import cn.brimetec.chat.app.login.SignInTestBase;
import cn.brimetec.chat.app.login.AgreementActivity;
import cn.brimetec.chat.app.main.SplashActivity;
import cn.brimetec.chat.app.main.TwoLevelActivity;
import cn.brimetec.chat.kit.contact.newfriend.InviteFriendActivity;
import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.brimetec.chat.kit.utils.SharedPreferencesUtils;
import cn.brimetec.chat.kit.widget.OptionItemView;
import cn.wh.auth.AuthorizeActivity;
import cn.wh.auth.bean.CheckInstall;
import cn.wildfirechat.client.ClientService;
import cn.wildfirechat.remote.ChatManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alipay.face.api.FaceCheckActivity;
import com.cyrovia.im.R;
import com.lqr.imagepicker.bean.ImageItem;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import stubs.server.AppServer;

/**
 * All tests use one account. The log-off screen masks MOBILE "13800000001" to "138****0001",
 * keeping the first three and last four digits.
 */
public class MeScreensTest extends SignInTestBase {
    private static final String MOBILE = "13800000001";
    private static final String PASSWORD = "Abc_1234@";
    /**
     * This is the server-side record of the account. Tests set authLevel, realName or idCard on it
     * before signing in so the app reads them at sign-in, and the face-check test reads authLevel
     * back afterwards.
     */
    private AppServer.User user;

    @Before
    public void imUser() {
        // `loadWorld(null)` runs before the account is added, so each test signs in with an
        // account it created itself.
        ChatManager.loadWorld(null);
        user = server.addUser(MOBILE, PASSWORD, 0);
    }

    private Intent started(Activity from) {
        // `idle()` comes first so that clicks which start activities through posted work have
        // recorded their intents before the queues are read.
        idle();
        // `getNextStartedActivity` removes the intent it returns, so a second call yields the next
        // start. The application's queue is the fallback for screens started through the
        // application context.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Returns null when neither queue holds a start, and the callers then fail on
        // `getComponent()`.
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private <T extends Activity> T open(Activity from, int viewId, Class<T> cls) {
        // This overload looks up the view in `from`. The view-based overload serves views that
        // live in dialogs, such as the real-name dialog's button.
        return open(from.findViewById(viewId), from, cls);
    }

    private <T extends Activity> T open(View view, Activity from, Class<T> cls) {
        view.performClick();
        return follow(from, cls);
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent intent = started(from);
        // The class-name assertion runs before the cast, so a wrong destination fails here rather
        // than as a ClassCastException later.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return (T) start(intent);
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T start(Class<T> cls) {
        // Starts a fresh instance with an explicit intent. Tests use this when a screen must
        // re-read preferences or server state that changed after an earlier instance was created.
        return (T) start(new Intent(app, cls));
    }

    /**
     * Returns the text of the first TextView child of the item, which is the row title these tests
     * check, or null when the item has no TextView child.
     */
    static String title(OptionItemView item) {
        for (int i = 0; i < item.getChildCount(); i++) {
            if (item.getChildAt(i) instanceof TextView) {
                return ((TextView) item.getChildAt(i)).getText().toString();
            }
        }
        return null;
    }

    static void pickItem(int position) {
        // The latest dialog must be a MaterialDialog list; otherwise the cast fails.
        androidx.recyclerview.widget.RecyclerView list = ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView();
        // Without the measure and layout calls, the RecyclerView creates no child views and
        // `getChildAt` would return null. A layout 2000 pixels tall leaves room for every row of
        // these short lists.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // `position` counts laid-out children from the top, which matches the adapter index here
        // because every row fits. In the account menu, 1 opens change-password and 0 opens
        // reset-password; in the real-name way menu, 0 opens ID-card photos and 1 opens manual
        // entry.
        list.getChildAt(position).performClick();
    }

    private TwoLevelActivity main() {
        return signIn(MOBILE, PASSWORD);
    }

    private RealNameWayActivity way() {
        // Walks the path a level-zero user takes: the account row, then the real-name row.
        AccountActivity account = open(main(), R.id.accountOptionItemView, AccountActivity.class);
        return open(account, R.id.realNameOptionItemView, RealNameWayActivity.class);
    }

    private void installIdApp() {
        PackageInfo info = new PackageInfo();
        // Registering a package under this name with the shadow package manager makes the app's
        // install check for the identity app succeed.
        info.packageName = CheckInstall.ID_APP_PACKAGE;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void accountOpensPasswordFormsAndRealNameByLevel() {
        // The level is set on the server before sign-in, and the test then waits until the app has
        // copied it into the "authLevel" preference.
        user.authLevel = 1;
        TwoLevelActivity main = main();
        await(() -> SharedPreferencesUtils.getInt("authLevel") == 1);
        AccountActivity account = open(main, R.id.accountOptionItemView, AccountActivity.class);
        OptionItemView realName = account.findViewById(R.id.realNameOptionItemView);
        assertEquals("实名认证升级（当前等级 I 级）", title(realName));

        account.findViewById(R.id.changePasswordOptionItemView).performClick();
        pickItem(1);
        assertEquals(ChangePasswordActivity.class.getName(), started(account).getComponent().getClassName());
        account.findViewById(R.id.changePasswordOptionItemView).performClick();
        pickItem(0);
        assertEquals(ResetPasswordActivity.class.getName(), started(account).getComponent().getClassName());

        account.findViewById(R.id.realNameOptionItemView).performClick();
        assertEquals(RealNameWayActivity.class.getName(), started(account).getComponent().getClassName());
        // The level is written directly and a new AccountActivity is started, because the title
        // and the click target are read from this preference.
        SharedPreferencesUtils.putInt("authLevel", 2);
        AccountActivity levelTwo = start(AccountActivity.class);
        assertEquals("实名认证升级（当前等级 II 级）", title(levelTwo.findViewById(R.id.realNameOptionItemView)));
        levelTwo.findViewById(R.id.realNameOptionItemView).performClick();
        // At level II the real-name row leads to the success screen instead of the way chooser.
        assertEquals(RealNameSuccessActivity.class.getName(), started(levelTwo).getComponent().getClassName());
    }

    @Test
    public void customerServiceListsRecordsAndShowsEmptyLayoutOnFailure() throws Exception {
        // Two service records. Row 0 ends up shown as already added and row 1 offers an accept
        // button, as the assertions below check.
        server.addCustomerService("u1002", "李四", "");
        server.addCustomerService("u9001", "客服小美", "");
        AddCustomerServiceActivity service = open(main(), R.id.serviceOptionItemView, AddCustomerServiceActivity.class);
        androidx.recyclerview.widget.RecyclerView list = service.findViewById(R.id.serviceRecyclerView);
        // The list loads asynchronously, so the test waits for both rows before laying them out.
        await(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View friend = list.getChildAt(0);
        View stranger = list.getChildAt(1);
        assertEquals(View.VISIBLE, friend.findViewById(R.id.item_already).getVisibility());
        assertEquals(View.GONE, friend.findViewById(R.id.item_accept).getVisibility());
        stranger.findViewById(R.id.item_accept).performClick();
        Intent invite = started(service);
        assertEquals(InviteFriendActivity.class.getName(), invite.getComponent().getClassName());
        // The invite screen is told it was entered from this list via the "account" entry type.
        assertEquals("account", invite.getStringExtra("entryType"));
        friend.performClick();
        assertEquals(UserInfoActivity.class.getName(), started(service).getComponent().getClassName());

        // With the server stopped, a fresh screen's load fails, and the screen shows the empty
        // layout and hides the list.
        server.stop();
        AddCustomerServiceActivity failed = start(AddCustomerServiceActivity.class);
        await(() -> failed.findViewById(R.id.noServiceLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, failed.findViewById(R.id.serviceRecyclerView).getVisibility());
    }

    @Test
    public void settingsOpensItsScreensChecksVersionClearsCacheAndExits() throws Exception {
        SettingActivity setting = open(main(), R.id.settingOptionItemView, SettingActivity.class);
        assertEquals("当前版本：1.0", ((TextView) setting.findViewById(R.id.tv_version)).getText().toString());
        assertEquals(OptimizeActivity.class.getName(), openIntent(setting, R.id.batteryOptionItemView).getComponent().getClassName());
        assertEquals(LogOffActivity.class.getName(), openIntent(setting, R.id.logOffOptionItemView).getComponent().getClassName());
        Intent agreement = openIntent(setting, R.id.privacyPolicyOptionItemView);
        assertEquals(AgreementActivity.class.getName(), agreement.getComponent().getClassName());
        assertTrue(agreement.getStringExtra("path").endsWith("question_id=34"));

        setting.findViewById(R.id.versionOptionItemView).performClick();
        // With no newer version on the server, a manual check only shows a toast.
        await(() -> "已是最新版本".equals(toast()));
        server.setLatestVersion(2, 0, server.baseUrl() + "/app.apk", "发现新版本 2.0", new ArrayList<>(java.util.List.of("修复问题")));
        setting.findViewById(R.id.versionOptionItemView).performClick();
        // The count reaches 3 because sign-in's main screen makes one check at start and each of
        // the two clicks makes one (1 + 2 = 3).
        await(() -> server.requests().stream().filter(p -> p.endsWith("/checkVersion")).count() == 3);
        await(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        TextView offered = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(cn.brimetec.chat.kit.R.id.tv_version);
        assertEquals("发现新版本 2.0", offered.getText().toString());
        // a failed download says so and closes its popup
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(cn.brimetec.chat.kit.R.id.now).performClick();
        awaitDownload(() -> "下载失败，请重试".equals(toast()));
        // The popup still holds its `upv` view when the failure toast appears, and only afterwards
        // does it close.
        assertNotNull(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(cn.brimetec.chat.kit.R.id.upv));
        await(() -> !shadowOf(app).getLatestPopupWindow().isShowing());

        // A file in a subdirectory of the cache dir shows that clearing the cache removes nested
        // files.
        File cached = new File(app.getCacheDir(), "applet/page.js");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        setting.findViewById(R.id.cacheOptionItemView).performClick();
        assertFalse(cached.exists());

        // A non-empty token is planted so the test can see that exiting blanks it to "".
        SharedPreferencesUtils.putString("token", "tk");
        setting.findViewById(R.id.exitOptionItemView).performClick();
        Intent splash = started(setting);
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK means the splash screen replaces the whole back stack.
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", SharedPreferencesUtils.getString("token"));
        assertNull(ChatManager.Instance().getUserId());
    }

    private Intent openIntent(Activity from, int viewId) {
        // Unlike `open`, this only returns the intent and starts nothing, which is enough where a
        // test checks only the destination.
        from.findViewById(viewId).performClick();
        return started(from);
    }

    @Test
    public void logOffChecksPhoneAcknowledgementAndCodeThenDeletesTheAccount() throws Exception {
        SettingActivity setting = open(main(), R.id.settingOptionItemView, SettingActivity.class);
        LogOffActivity logOff = open(setting, R.id.logOffOptionItemView, LogOffActivity.class);
        assertEquals("注销 138****0001 的账号", ((TextView) logOff.findViewById(R.id.tv_logoff_phone)).getText().toString());
        EditText phone = logOff.findViewById(R.id.edt_logoff_phone);
        // A number that differs from the signed-in one is rejected before any code is requested.
        phone.setText("13800000009");
        logOff.findViewById(R.id.tv_logoff_yzm).performClick();
        assertEquals("手机号输入不正确", toast());
        phone.setText(MOBILE);
        logOff.findViewById(R.id.tv_logoff_yzm).performClick();
        assertEquals("请阅读并勾选我已知悉相关内容", toast());
        // Neither failed check sent an SMS request; the phone and acknowledgement checks both come
        // before the network call.
        assertFalse(server.requests().stream().anyMatch(p -> p.endsWith("/sendLogOffSms")));

        // Clicking this layout ticks the acknowledgement; after that the send button disables
        // itself straight away.
        logOff.findViewById(R.id.ll_logoff_know).performClick();
        logOff.findViewById(R.id.tv_logoff_yzm).performClick();
        assertFalse(logOff.findViewById(R.id.tv_logoff_yzm).isEnabled());
        await(() -> "发送验证码成功".equals(toast()));
        logOff.findViewById(R.id.btn_logoff).performClick();
        // The empty code is caught locally, before the confirmation dialog opens.
        assertEquals("请输入验证码...", toast());

        ((EditText) logOff.findViewById(R.id.edt_logoff_yzm)).setText(server.lastSmsCode());
        logOff.findViewById(R.id.btn_logoff).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_dialog_logoff_ok).performClick();
        // Deletion is confirmed on the server side first; then the screen finishes and opens
        // splash.
        await(() -> server.user(MOBILE) == null);
        await(logOff::isFinishing);
        Intent splash = started(logOff);
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertNull(ChatManager.Instance().getUserId());
        // Log-off also stops ClientService and clears the stored mobile, unlike the plain exit in
        // the settings test.
        assertEquals(ClientService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals("", SharedPreferencesUtils.getString("mobile"));
    }

    @Test
    public void optimizeAsksForBatteryExemptionAndNotificationAccess() {
        SettingActivity setting = open(main(), R.id.settingOptionItemView, SettingActivity.class);
        OptimizeActivity activity = open(setting, R.id.batteryOptionItemView, OptimizeActivity.class);
        activity.findViewById(R.id.batteryOptionItemView).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, request.getAction());
        // The request names this app through a "package:" URI.
        assertEquals("package:" + app.getPackageName(), request.getDataString());
        // A cancelled result leads to a toast that explains why background running is wanted.
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertEquals("允许海草集IM后台运行，更能保证消息的实时性", toast());

        // Once the shadow PowerManager reports the exemption, the same row only reports that it is
        // already granted.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        activity.findViewById(R.id.batteryOptionItemView).performClick();
        assertTrue(toast().startsWith("已忽略电池优化"));

        activity.findViewById(R.id.speechOptionItemView).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, started(activity).getAction());
    }

    @Test
    public void nationalIdAppGivesLevelOneAndBlocksASecondRun() throws Exception {
        AccountActivity account = open(main(), R.id.accountOptionItemView, AccountActivity.class);
        RealNameWayActivity way = open(account, R.id.realNameOptionItemView, RealNameWayActivity.class);
        way.findViewById(R.id.ll_realName_country).performClick();
        // Without the identity app installed, the row shows a toast and starts nothing.
        assertEquals("您暂未安装“国家网络身份认证”", toast());

        installIdApp();
        way.findViewById(R.id.ll_realName_country).performClick();
        AuthorizeActivity consent = follow(way, AuthorizeActivity.class);
        // Agreeing on the consent screen sets level 1 and finishes the way chooser.
        consent.agreeButton.performClick();
        await(way::isFinishing);
        assertEquals(1, SharedPreferencesUtils.getInt("authLevel"));
        // The account screen was created before the level changed. After `idle()` its row shows
        // level I, as the next assertion checks.
        idle();
        OptionItemView realName = account.findViewById(R.id.realNameOptionItemView);
        assertEquals("实名认证升级（当前等级 I 级）", title(realName));

        RealNameWayActivity again = start(RealNameWayActivity.class);
        again.findViewById(R.id.ll_realName_country).performClick();
        // A fresh chooser refuses a second identity-app run once level 1 is stored.
        assertEquals("“国家网络身份认证”已完成", toast());
    }

    private void pickPhoto(RealNameAuthActivity auth, int side, File photo) throws Exception {
        auth.findViewById(side).performClick();
        // The side's click must start a picker for a result. The test answers that request with
        // one image under "extra_result_items", passing the file's byte length as its size.
        Intent picker = shadowOf(auth).getNextStartedActivityForResult().intent;
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(new ImageItem(photo.getName(), photo.getAbsolutePath(), photo.length()));
        shadowOf(auth).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("extra_result_items", items));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void idCardPhotosAreCheckedUploadedAndConfirmed() throws Exception {
        RealNameWayActivity way = way();
        way.findViewById(R.id.ll_realName_idCard).performClick();
        pickItem(0);
        RealNameAuthActivity auth = follow(way, RealNameAuthActivity.class);
        // The checks run in this order: front photo, back photo, agreement. Each click after a fix
        // reveals the next missing step.
        auth.findViewById(R.id.btn_auth).performClick();
        assertEquals("请上传身份证头像面", toast());

        // The picker flow needs these media and storage permissions, so they are granted before
        // any photo is picked.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        File photo = new File(app.getFilesDir(), "id.jpg");
        // A plain 64×40 image passes the upload checks but yields no identity data, which leads to
        // the recognition-failure dialog below.
        Bitmap bitmap = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        pickPhoto(auth, R.id.rl_realName_front, photo);
        await(() -> auth.findViewById(R.id.iv_idCard_frontHint).getVisibility() == View.GONE);
        auth.findViewById(R.id.btn_auth).performClick();
        assertEquals("请上传身份证国徽面", toast());
        pickPhoto(auth, R.id.rl_realName_back, photo);
        await(() -> auth.findViewById(R.id.iv_idCard_backHint).getVisibility() == View.GONE);
        auth.findViewById(R.id.btn_auth).performClick();
        assertEquals("请先阅读并同意《实名认证服务协议》", toast());

        auth.findViewById(R.id.cb_agreement).performClick();
        auth.findViewById(R.id.btn_auth).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && "身份信息识别失败".contentEquals(((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText()));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        File card = new File(app.getFilesDir(), "card.png");
        // The front image is a QR PNG of "|"-separated fields. The confirm screen fills the name
        // and ID fields from it, as the last two assertions check.
        java.nio.file.Files.write(card.toPath(), AppServer.qrPng("李四|女|汉|1992-02-02|北京市东城区示例路2号|110101199202021248"));
        pickPhoto(auth, R.id.rl_realName_front, card);
        pickPhoto(auth, R.id.rl_realName_back, photo);
        await(() -> auth.findViewById(R.id.iv_idCard_backHint).getVisibility() == View.GONE);
        auth.findViewById(R.id.cb_agreement).performClick();
        auth.findViewById(R.id.btn_auth).performClick();
        // The photo screen finishes itself before the confirm screen's start is read.
        await(auth::isFinishing);
        RealNameConfirmActivity confirm = follow(auth, RealNameConfirmActivity.class);
        assertEquals("李四", ((EditText) confirm.findViewById(R.id.ed_editName)).getText().toString());
        assertEquals("110101199202021248", ((EditText) confirm.findViewById(R.id.ed_editIDCode)).getText().toString());
    }

    @Test
    public void manualEntryFromTheRealNameDialogIsCheckedAndThePassedFaceCheckClosesTheDialog() throws Exception {
        // A newer version is offered so that the start-up popup appears, and the helper puts it
        // off to reach the real-name dialog.
        server.setLatestVersion(2, 0, server.baseUrl() + "/app.apk", "发现新版本 2.0", new ArrayList<>(java.util.List.of("修复问题")));
        TwoLevelActivity main = main();
        Dialog dialog = putOffUpdateThenRealNameDialog(main);
        RealNameWayActivity way = open(dialog.findViewById(R.id.dialog_realName), main, RealNameWayActivity.class);
        way.findViewById(R.id.ll_realName_idCard).performClick();
        pickItem(1);
        RealNameConfirmActivity confirm = follow(way, RealNameConfirmActivity.class);
        EditText name = confirm.findViewById(R.id.ed_editName);
        EditText id = confirm.findViewById(R.id.ed_editIDCode);
        confirm.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请输入姓名", toast());
        name.setText("张三");
        // This 17-character number (6 + 8 + 3 digits) fails the format check. The 18-character
        // number below passes it.
        id.setText("11010119900101123");
        confirm.findViewById(R.id.btn_confirm).performClick();
        assertEquals("身份证号格式有误，请重新输入", toast());

        id.setText("110101199001011234");
        confirm.findViewById(R.id.btn_confirm).performClick();
        // The face check starts after a server round-trip and through the application context, so
        // the test peeks, which does not consume the intent, until it is there.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        FaceCheckActivity face = follow(confirm, FaceCheckActivity.class);
        face.failButton.performClick();
        idle();
        assertEquals("身份信息认证失败", ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString());
        // A failed face check shows a dialog and leaves the server level below II.
        assertTrue(user.authLevel < 2);

        confirm.findViewById(R.id.btn_confirm).performClick();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        follow(confirm, FaceCheckActivity.class).passButton.performClick();
        // A passed check raises the stored level to 2, and the success screen opens with the
        // entered name.
        await(() -> SharedPreferencesUtils.getInt("authLevel") == 2);
        await(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        RealNameSuccessActivity success = follow(confirm, RealNameSuccessActivity.class);
        await(() -> "张三".contentEquals(((TextView) success.findViewById(R.id.tv_success_name)).getText()));
        // Reaching success finishes the way chooser that started the flow.
        assertTrue(way.isFinishing());
        shadowOf(success).clickMenuItem(android.R.id.home);
        confirm.finish();
        idle();
        // After the success and confirm screens close, the real-name dialog on the main screen is
        // gone too.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void successUpgradesToLevelThreeAndTheUpArrowClosesTheFlow() throws Exception {
        // Level II with a stored name and ID makes the real-name row open the success screen
        // directly.
        user.authLevel = 2;
        user.realName = "张三";
        user.idCard = "110101199001011234";
        TwoLevelActivity main = main();
        await(() -> SharedPreferencesUtils.getInt("authLevel") == 2);
        AccountActivity account = open(main, R.id.accountOptionItemView, AccountActivity.class);
        RealNameSuccessActivity success = open(account, R.id.realNameOptionItemView, RealNameSuccessActivity.class);
        TextView idCode = success.findViewById(R.id.tv_success_idCode);
        // The ID number is loaded asynchronously, so the test waits for it.
        await(() -> "110101199001011234".contentEquals(idCode.getText()));

        installIdApp();
        // From level II the pass button runs the identity-app consent, and agreeing raises the
        // stored level to 3.
        success.findViewById(R.id.btn_pass).performClick();
        follow(success, AuthorizeActivity.class).agreeButton.performClick();
        await(() -> SharedPreferencesUtils.getInt("authLevel") == 3);
        assertEquals("实名认证已完成", ((TextView) success.findViewById(R.id.btn_pass)).getText().toString());

        // A way chooser is opened separately to show that the up arrow on success also finishes
        // other screens of the flow.
        RealNameWayActivity way = start(RealNameWayActivity.class);
        shadowOf(success).clickMenuItem(android.R.id.home);
        assertTrue(success.isFinishing());
        assertTrue(way.isFinishing());
        idle();
        // After `idle()` the account screen reflects level III.
        assertEquals("实名认证升级（当前等级 III 级）", title(account.findViewById(R.id.realNameOptionItemView)));
    }

    /** A new version offered at the main screen's start; "later" puts it off and the real-name check follows. */
    private Dialog putOffUpdateThenRealNameDialog(TwoLevelActivity main) {
        // The helper also waits for the stored mobile, so that sign-in has finished before the
        // popup is used.
        await(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing()
                && MOBILE.equals(SharedPreferencesUtils.getString("mobile")));
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(cn.brimetec.chat.kit.R.id.tv_after).performClick();
        // "Later" stores the offered version code, which is 2 from `setLatestVersion(2, 0, …)`, as
        // put off.
        assertEquals(2, SharedPreferencesUtils.getInt("ignoreUpdateVersion"));
        // The real-name dialog appears only once the update popup has been put off.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        await(() -> ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString().startsWith("根据国家法律法规要求"));
        return dialog;
    }

    @Test
    public void putOffVersionIsSkippedAtStartAndTheRealNameDialogLeadsToLogOff() throws Exception {
        server.setLatestVersion(2, 0, server.baseUrl() + "/app.apk", "发现新版本 2.0", new ArrayList<>(java.util.List.of("修复问题")));
        TwoLevelActivity main = main();
        Dialog dialog = putOffUpdateThenRealNameDialog(main);
        // Cancelling the real-name dialog opens a list; item 1 leads to log-off, and the dialog
        // stays shown behind it.
        dialog.findViewById(R.id.dialog_cancel).performClick();
        pickItem(1);
        assertEquals(LogOffActivity.class.getName(), started(main).getComponent().getClassName());
        assertTrue(dialog.isShowing());

        start(TwoLevelActivity.class);
        // The second main screen's start makes the second version check (one per start).
        await(() -> server.requests().stream().filter(p -> p.endsWith("/checkVersion")).count() == 2);
        later(500);
        // After 500 ms the popup is still not shown, because the put-off version 2 is skipped at
        // start.
        assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());
        SettingActivity setting = open(main, R.id.settingOptionItemView, SettingActivity.class);
        setting.findViewById(R.id.versionOptionItemView).performClick();
        // The manual check in settings still offers the put-off version.
        await(() -> shadowOf(app).getLatestPopupWindow().isShowing());
    }
}
