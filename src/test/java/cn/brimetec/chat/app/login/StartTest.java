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

import cn.brimetec.chat.app.MyApp;
import cn.brimetec.chat.app.ad.AdActivity;
import cn.brimetec.chat.app.main.SplashActivity;
import cn.brimetec.chat.app.main.TwoLevelActivity;
import cn.brimetec.chat.kit.Config;
import cn.brimetec.chat.kit.utils.SharedPreferencesUtils;
import cn.brimetec.chat.kit.viewmodel.bean.AdBean;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cyrovia.im.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;
import java.util.Map;

public class StartTest extends SignInTestBase {

    private void returningUser(int agreementVersion) {
        SharedPreferencesUtils.putBoolean("agreement", true);
        SharedPreferencesUtils.putInt("agreementVersion", agreementVersion);
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("id", "u1").putString("token", "t1").apply();
    }

    @Test
    public void appStartInitialisesTheSdksOnlyOnceTheAgreementIsStored() {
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
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        click(dialog, R.id.tv_login_customer);
        Intent terms = shadowOf(app).getNextStartedActivity();
        assertTrue(terms.getStringExtra("path").endsWith("question_id=33"));
        click(dialog, R.id.tv_login_privacy);
        Activity privacy = start(shadowOf(app).getNextStartedActivity());
        assertTrue(privacy.getIntent().getStringExtra("path").endsWith("question_id=34"));
        click(privacy, R.id.btn_agreement_ok);
        assertEquals(Activity.RESULT_OK, shadowOf(privacy).getResultCode());
        assertTrue(privacy.isFinishing());

        click(dialog, R.id.btn_dialog_agreement_reject);
        assertFalse(SharedPreferencesUtils.getBoolean("agreement"));
        assertTrue(splash.isFinishing());

        launcher();
        click(latestDialog(), R.id.btn_dialog_agreement_agree);
        assertTrue(SharedPreferencesUtils.getBoolean("agreement"));
        Intent login = awaitStarted(LoginActivity.class);
        assertFalse(login.getBooleanExtra("isKickedOff", true));
        assertTrue(server.requests().contains("/wapapi/addons/cashback/cashback/getOpenAdConfig"));
    }

    @Test
    public void returningUserSeesTheAgreementAgainOnlyForANewVersion() {
        server.setAgreementVersion(3);
        returningUser(3);
        launcher();
        awaitStarted(TwoLevelActivity.class);
        assertTrue(server.requests().contains("/api/agreement/queryVersion"));

        server.setAgreementVersion(4);
        launcher();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(latestDialog(), R.id.btn_dialog_agreement_agree);
        assertEquals(4, SharedPreferencesUtils.getInt("agreementVersion"));
        awaitStarted(TwoLevelActivity.class);
    }

    @Test
    public void anEnabledAdOpensTheAdScreenWhichGoesOnOrActsByItsType() {
        server.setAd(Map.of("is_use", 1, "type", 3, "href", "https://example.org/a",
                "images", List.of(Map.of("scale", "18:9", "image", ""))));
        launcher();
        click(latestDialog(), R.id.btn_dialog_agreement_agree);
        Intent adIntent = awaitStarted(AdActivity.class);
        AdBean.AdDataBean bean = (AdBean.AdDataBean) adIntent.getSerializableExtra("bean");
        assertEquals("https://example.org/a", bean.getHref());

        start(adIntent);
        later(5100);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        Activity ad = start(adIntent);
        click(ad, R.id.tv_go);
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.org/a", browser.getDataString());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutNetworkTheRetryDialogShows() {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Activity splash = launcher();
        click(latestDialog(), R.id.btn_dialog_agreement_agree);
        await(() -> {
            later(500);
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog.isShowing() && texts(dialog).contains("检测到您的设备无法连接到网络！");
        });
        assertTrue(shadowOf(app).getNextStartedActivity() == null);
        ((MaterialDialog) latestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        assertTrue(splash.isFinishing());
        assertTrue(splash instanceof SplashActivity);
    }
}
