/*
 * Tests the app's start: setup that waits for the stored agreement, the first-run agreement dialog
 * with its links and reject path, showing it again only for a newer version, the opening ad screen
 * with each ad type, and the no-network retry dialog. Each test starts from the launcher or builds
 * an ad intent itself, then reads what the app stored and which screens it started.
 */
package cn.brimetec.chat.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MotionEvent;

import cn.brimetec.chat.app.MyApp;
import cn.brimetec.chat.app.ad.AdActivity;
import cn.brimetec.chat.app.main.SplashActivity;
import cn.brimetec.chat.app.main.TwoLevelActivity;
import cn.brimetec.chat.kit.Config;
import cn.brimetec.chat.kit.doings.DoingsActivity;
import cn.brimetec.chat.kit.utils.SharedPreferencesUtils;
import cn.brimetec.chat.kit.viewmodel.bean.AdBean;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cyrovia.im.R;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StartTest extends SignInTestBase {

    /**
     * The agreement version is a parameter, so it can match or trail the version the server
     * reports.
     */
    private void returningUser(int agreementVersion) {
        SharedPreferencesUtils.putBoolean("agreement", true);
        SharedPreferencesUtils.putInt("agreementVersion", agreementVersion);
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("id", "u1").putString("token", "t1").apply();
    }

    @Test
    public void appStartInitialisesTheSdksOnlyOnceTheAgreementIsStored() {
        // The one-key flag is already set before any agreement has been stored.
        assertTrue(SharedPreferencesUtils.getBoolean("onKeyLoginFlag"));
        File broadcast = new File(app.getExternalFilesDir("broadcast"), "default.wav");
        assertFalse(broadcast.exists());
        SharedPreferencesUtils.putBoolean("agreement", true);
        ((MyApp) app).onCreate();
        assertTrue(broadcast.exists());
        assertEquals(app.getDir("photo", Context.MODE_PRIVATE).getAbsolutePath(), Config.PHOTO_SAVE_DIR);
    }

    @Test
    public void firstRunAgreementLinksAgreeAndReject() {
        Activity splash = launcher();
        Dialog dialog = latestDialog();
        assertTrue(texts(dialog).contains("个人信息保护指引"));
        // Back does not dismiss the agreement dialog.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        click(dialog, R.id.tv_login_customer);
        // Each link opens AgreementActivity with a path ending in its own question id.
        Intent terms = shadowOf(app).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), terms.getComponent().getClassName());
        assertTrue(terms.getStringExtra("path").endsWith("question_id=33"));
        click(dialog, R.id.tv_login_privacy);
        Activity privacy = start(shadowOf(app).getNextStartedActivity());
        assertTrue(privacy.getIntent().getStringExtra("path").endsWith("question_id=34"));
        // OK returns RESULT_OK and finishes the agreement screen.
        click(privacy, R.id.btn_agreement_ok);
        assertEquals(Activity.RESULT_OK, shadowOf(privacy).getResultCode());
        assertTrue(privacy.isFinishing());

        // Reject stores nothing and finishes the splash screen.
        click(dialog, R.id.btn_dialog_agreement_reject);
        assertFalse(SharedPreferencesUtils.getBoolean("agreement"));
        assertTrue(splash.isFinishing());

        launcher();
        click(latestDialog(), R.id.btn_dialog_agreement_agree);
        assertTrue(SharedPreferencesUtils.getBoolean("agreement"));
        Intent login = awaitStarted(LoginActivity.class);
        // The default is true, so a missing extra fails the check.
        assertFalse(login.getBooleanExtra("isKickedOff", true));
        // The opening ad config is fetched once the agreement is accepted.
        assertTrue(server.requests().contains("/wapapi/addons/cashback/cashback/getOpenAdConfig"));
    }

    @Test
    public void returningUserSeesTheAgreementAgainOnlyForANewVersion() {
        server.setAgreementVersion(3);
        // Stored version equals the server's, so the launcher goes straight to the main screen
        // after querying the version.
        returningUser(3);
        launcher();
        awaitStarted(TwoLevelActivity.class);
        assertTrue(server.requests().contains("/api/agreement/queryVersion"));

        server.setAgreementVersion(4);
        launcher();
        // The dialog depends on the version reply, so it is polled.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(latestDialog(), R.id.btn_dialog_agreement_agree);
        assertEquals(4, SharedPreferencesUtils.getInt("agreementVersion"));
        awaitStarted(TwoLevelActivity.class);
    }

    private Intent ad(int type, String href) {
        // Built as a map and sent through Gson to get an AdDataBean with the fields the server
        // sends; is_use 1 turns the ad on.
        Map<String, Object> ad = Map.of("is_use", 1, "type", type, "href", href, "images", List.of(Map.of("scale", "18:9", "image", "")));
        Gson gson = new Gson();
        return new Intent(app, AdActivity.class).putExtra("bean", gson.fromJson(gson.toJson(ad), AdBean.AdDataBean.class));
    }

    /** Taps the ad; returns the screens it started, newest first. */
    private List<Intent> tap(Intent ad) {
        Activity screen = start(ad);
        click(screen, R.id.tv_go);
        // Tapping go finishes the ad screen whatever the ad type.
        assertTrue(screen.isFinishing());
        List<Intent> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            started.add(next);
        }
        return started;
    }

    @Test
    public void anEnabledAdOpensTheAdScreenWhichGoesOnOrActsByItsType() {
        server.setAd(Map.of("is_use", 1, "type", 3, "href", "https://example.org/a",
                "images", List.of(Map.of("scale", "18:9", "image", ""))));
        launcher();
        click(latestDialog(), R.id.btn_dialog_agreement_agree);
        Intent adIntent = awaitStarted(AdActivity.class);
        assertEquals("https://example.org/a", ((AdBean.AdDataBean) adIntent.getSerializableExtra("bean")).getHref());

        start(adIntent);
        // Left untapped, the ad moves on by itself to the login screen once 5100 ms of looper time
        // has passed.
        later(5100);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        List<Intent> started = tap(adIntent);
        // Type 3 opens the link in a viewer; that is the newest start, and the login screen came
        // before it.
        assertEquals(Intent.ACTION_VIEW, started.get(0).getAction());
        assertEquals("https://example.org/a", started.get(0).getDataString());
        assertEquals(LoginActivity.class.getName(), started.get(1).getComponent().getClassName());

        // A link that is not a web address starts only the login screen and shows the invalid-URL
        // toast.
        started = tap(ad(3, "javascript:alert(1)"));
        assertEquals(1, started.size());
        assertEquals("无效的 URL", toast());

        // Type 2 names a package; when it is not installed, a store link for it is opened with a
        // toast.
        started = tap(ad(2, "com.example.game"));
        assertEquals("market://details?id=com.example.game", started.get(0).getDataString());
        assertEquals("应用未安装，跳转到应用商店", toast());

        // Type 4 starts nothing beyond the login screen.
        started = tap(ad(4, "pages/index?from=ad"));
        assertEquals(LoginActivity.class.getName(), started.get(0).getComponent().getClassName());

        // Type 1 goes to login while signed out; with a stored session and phone it opens
        // DoingsActivity marked "me" over the main screen.
        assertEquals(LoginActivity.class.getName(), tap(ad(1, "https://example.org/page/invite")).get(0).getComponent().getClassName());
        returningUser(3);
        MMKV.defaultMMKV().encode("appletUserPhone", "13912345678");
        started = tap(ad(1, "https://example.org/page/invite"));
        assertEquals(DoingsActivity.class.getName(), started.get(0).getComponent().getClassName());
        assertEquals("me", started.get(0).getStringExtra("from"));
        assertEquals(TwoLevelActivity.class.getName(), started.get(1).getComponent().getClassName());

        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network, touching the countdown shows the network dialog; the network is
        // restored before OK is pressed, so the retry goes on to the main screen.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        start(adIntent).findViewById(R.id.cdv_time).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        idle();
        assertTrue(texts(latestDialog()).contains("检测到您的设备无法连接到网络！"));
        shadowOf(connectivity).setActiveNetworkInfo(network);
        positive(latestDialog());
        assertEquals(TwoLevelActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutNetworkTheRetryDialogShows() {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Activity splash = launcher();
        click(latestDialog(), R.id.btn_dialog_agreement_agree);
        Dialog[] shown = new Dialog[1];
        for (int attempt = 0; attempt < 2; attempt++) {
            await(() -> {
                later(500);
                Dialog dialog = ShadowDialog.getLatestDialog();
                // dialog != shown[0] makes the second round wait for a new dialog rather than the
                // one just answered.
                return dialog != shown[0] && dialog.isShowing() && texts(dialog).contains("检测到您的设备无法连接到网络！");
            });
            shown[0] = latestDialog();
            if (attempt == 0) {
                // OK retries; the network is still absent, so the same dialog comes back and
                // nothing starts.
                positive(shown[0]);
            }
        }
        assertTrue(shadowOf(app).getNextStartedActivity() == null);
        ((MaterialDialog) latestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        assertTrue(splash.isFinishing());
        assertTrue(splash instanceof SplashActivity);
    }
}
