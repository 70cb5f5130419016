/*
 * Robolectric tests of sign-in by password, by SMS code and by one-key login, each driving the
 * real screens from the launcher through the base class helpers against the local app server.
 * Every test first seeds the server with users, tokens or bans, then types and clicks as a user
 * would. It then checks the dialogs, toasts, started screens and stored config values that follow.
 * Dialogs and some toasts appear only after a server reply is handled, so they are polled with
 * await rather than read once.
 */
package cn.brimetec.chat.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.brimetec.chat.app.main.TwoLevelActivity;
import cn.brimetec.chat.kit.utils.RandomCodeUtil;
import cn.wildfirechat.client.ClientService;
import cn.wildfirechat.remote.ChatManager;

import com.cyrovia.im.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mobile.auth.gatewayauth.AuthPageActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;


public class LoginTest extends SignInTestBase {
    private static final String PHONE = "13912345678";
    /**
     * Passes the client's strength check, unlike "weak" below, which the test expects to be
     * refused before any request is sent.
     */
    private static final String PASSWORD = "Abc_1234@";

    /**
     * Sets all three inputs before clicking, so each call overwrites whatever an earlier call left
     * in the form; click() idles, so the click's immediate effects have run on return.
     */
    private void fill(Activity screen, String phone, String password, boolean agree) {
        ((EditText) screen.findViewById(R.id.phoneNumberEditText)).setText(phone);
        ((EditText) screen.findViewById(R.id.passwordEditText)).setText(password);
        ((CheckBox) screen.findViewById(R.id.cb_agreement)).setChecked(agree);
        click(screen, R.id.loginButton);
    }

    /**
     * Matches a substring of the dialog's joined texts, where texts() puts '|' after each
     * TextView, so a fragment spanning two labels, such as the ban reason and duration, must
     * contain that separator.
     */
    private void awaitDialogWith(String text) {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog()).contains(text));
    }

    /**
     * Sign-in stores id, token, mobile and authLevel in the app's "config" preferences; a missing
     * key gives null.
     */
    private String configString(String key) {
        return app.getSharedPreferences("config", Context.MODE_PRIVATE).getString(key, null);
    }

    @Test
    public void passwordLoginOfAnImUserOpensTheMainScreenWithTheUsersMeTab() {
        String phone = "13800000001";
        ChatManager.loadWorld(null);
        // The last argument comes back as the stored authLevel checked at the end of this test.
        server.addUser(phone, PASSWORD, 1);
        LoginActivity login = loginScreen();
        Button button = login.findViewById(R.id.loginButton);
        ((EditText) login.findViewById(R.id.phoneNumberEditText)).setText(phone);
        // With only the phone typed the button stays disabled; the password must be filled as
        // well.
        assertFalse(button.isEnabled());
        fill(login, phone, PASSWORD, true);
        Intent main = awaitStarted(TwoLevelActivity.class);
        // Sign-in also starts the client service; the next started service is read from the
        // application shadow.
        assertEquals(ClientService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The server's user id and token are stored in config and handed to the chat client, which
        // reports the same id.
        assertEquals("u1001", configString("id"));
        assertTrue(configString("token").startsWith("tk-"));
        assertEquals("u1001", ChatManager.Instance().getUserId());
        // Polled, because this value may be written after the main screen has been requested.
        await(() -> phone.equals(MMKV.defaultMMKV().decodeString("appletUserPhone")));
        assertEquals(phone, configString("mobile"));
        assertEquals(1, app.getSharedPreferences("config", Context.MODE_PRIVATE).getInt("authLevel", 0));

        // start() idles, which destroys the login screen that finished when the main screen was
        // started.
        Activity home = start(main);
        assertTrue(login.isDestroyed());
        BottomNavigationView tabs = home.findViewById(cn.wildfirechat.chat.R.id.bottomNavigationView);
        // Menu item 3 is the fourth tab, the one showing the user's name and account.
        tabs.setSelectedItemId(tabs.getMenu().getItem(3).getItemId());
        later(100);
        String shown = texts(home.getWindow().getDecorView());
        // Each '|' comes from texts(), so it marks where each TextView's text ends and keeps the
        // match from hitting a longer text.
        assertTrue(shown, shown.contains("张三|") && shown.contains("账号：13800000001|"));
    }

    @Test
    public void passwordLoginErrors() {
        server.addUser(PHONE, PASSWORD, 1);
        server.addUser("13800138000", "weak", 1);
        LoginActivity login = loginScreen();
        // Without the agreement ticked, the toast comes at once, with no server round trip, so it
        // is read directly.
        fill(login, PHONE, PASSWORD, false);
        assertEquals("请先勾选同意隐私政策和个人协议", toast());

        // A weak password is stopped on the client with the account-safety dialog; the request log
        // shows no /login_pwd call.
        fill(login, PHONE, "weak", true);
        awaitDialogWith("为保障您的账号安全");
        assertFalse(server.requests().contains("/login_pwd"));

        // A wrong password for the second user and then a wrong one for PHONE both reach the
        // server: the weak attempt sent nothing, so the log holds exactly two /login_pwd calls.
        fill(login, "13800138000", "wrong", true);
        awaitDialogWith("密码错误，请重新输入或使用验证码登录");
        fill(login, PHONE, "Xyz_9876@", true);
        // Waiting for the second request first keeps the next check from passing on the dialog
        // left by the first wrong password.
        await(() -> server.requests().stream().filter("/login_pwd"::equals).count() == 2);
        awaitDialogWith("密码错误，请重新输入或使用验证码登录");

        // The reason and the day count show in two TextViews, so "7" appears below as the day
        // count and '|' sits between the two texts.
        server.freeze(PHONE, "发布违规内容", "7");
        fill(login, PHONE, PASSWORD, true);
        awaitDialogWith("封禁原因：发布违规内容|封禁时长：7天");

        // An unknown number gives a toast rather than a dialog, and only after the server replies,
        // so it is polled.
        fill(login, "13700000000", PASSWORD, true);
        await(() -> "账号不存在，请使用验证码登录".equals(toast()));

        // The isKickedOff extra alone makes the login screen show the dialog saying the account
        // signed in on another phone.
        Intent kicked = new Intent(app, LoginActivity.class).putExtra("isKickedOff", true);
        start(kicked);
        awaitDialogWith("你的账号已在其他手机登录");
    }

    @Test
    public void smsLoginSendsTheCodeAndSignsIn() {
        // PHONE is never added in this test, yet server.user(PHONE) is read at the end, so the SMS
        // sign-in is expected to leave a user for it.
        LoginActivity login = loginScreen();
        ((EditText) login.findViewById(R.id.phoneNumberEditText)).setText(PHONE);
        // The phone typed here carries over to the send screen, which is why its request button is
        // enabled at once.
        click(login, R.id.authCodeLoginTextView);
        Activity send = start(awaitStarted(SMSSendActivity.class));
        assertTrue(login.isDestroyed());
        Button request = send.findViewById(R.id.requestAuthCodeButton);
        assertTrue(request.isEnabled());
        ((EditText) send.findViewById(R.id.phoneNumberEditText)).setText("1391234567");
        assertFalse(request.isEnabled());
        ((EditText) send.findViewById(R.id.phoneNumberEditText)).setText(PHONE);
        request.performClick();
        // The checks come in order: agreement first, then the picture code, and only then is an
        // SMS requested.
        assertEquals("请先勾选同意隐私政策和个人协议", toast());
        ((CheckBox) send.findViewById(R.id.cb_agreement)).setChecked(true);
        request.performClick();
        assertEquals("请输入正确的图形验证码", toast());
        ((EditText) send.findViewById(R.id.editCodeEditText)).setText(RandomCodeUtil.getInstance().getCode());
        request.performClick();
        Activity sms = start(awaitStarted(SMSLoginActivity.class));
        // The number shows with +86, its first three and last four digits, and stars in between.
        assertEquals("+86 139****5678", ((TextView) sms.findViewById(R.id.tv_phone)).getText().toString());
        // The resend link starts disabled, as a code has just been sent.
        assertFalse(sms.findViewById(R.id.tv_timerSend).isEnabled());

        EditText input = sms.findViewById(R.id.ed_input);
        // Each digit fills one box: five digits fill tv_1 to tv_5 and leave tv_6 empty; the test
        // expects a sixth digit to submit the code.
        input.setText("12345");
        assertEquals("5", ((TextView) sms.findViewById(R.id.tv_5)).getText().toString());
        assertEquals("", ((TextView) sms.findViewById(R.id.tv_6)).getText().toString());
        // Always differs from the sent code: 111111 if the sent code is 000000, else 000000.
        input.setText(server.lastSmsCode().equals("000000") ? "111111" : "000000");
        awaitDialogWith("密码错误，请重新输入或使用验证码登录");
        input.setText(server.lastSmsCode());
        start(awaitStarted(TwoLevelActivity.class));
        // Sign-in finishes both SMS screens, not just the one on top.
        assertTrue(sms.isDestroyed() && send.isDestroyed());
        assertEquals(server.user(PHONE).uid, configString("id"));
    }

    @Test
    public void smsCodeRequestOfABannedAccountShowsTheBan() {
        server.addUser(PHONE, PASSWORD, 1);
        server.freeze(PHONE, "诈骗", "30");
        LoginActivity login = loginScreen();
        // Nothing is typed on the login screen here, so the phone is filled on the send screen.
        click(login, R.id.authCodeLoginTextView);
        Activity send = start(awaitStarted(SMSSendActivity.class));
        ((EditText) send.findViewById(R.id.phoneNumberEditText)).setText(PHONE);
        ((CheckBox) send.findViewById(R.id.cb_agreement)).setChecked(true);
        ((EditText) send.findViewById(R.id.editCodeEditText)).setText(RandomCodeUtil.getInstance().getCode());
        click(send, R.id.requestAuthCodeButton);
        awaitDialogWith("封禁原因：诈骗|封禁时长：30天");
        // After the ban dialog the request button is enabled again, so the user can request once
        // more.
        assertTrue(send.findViewById(R.id.requestAuthCodeButton).isEnabled());
    }

    /**
     * Starts the one-key page, which must be the next started screen, and checks the masked number
     * it shows.
     */
    private AuthPageActivity authPage(String expectedNumber) {
        AuthPageActivity page = (AuthPageActivity) start(awaitStarted(AuthPageActivity.class));
        assertEquals(expectedNumber, page.numberView.getText().toString());
        return page;
    }

    private void agreeAndLogin(AuthPageActivity page) {
        page.privacyCheckBox.setChecked(true);
        page.loginButton.performClick();
        idle();
    }

    @Test
    public void oneKeyLoginFromTheLoginScreenAndFromTheSmsScreen() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setLine1Number(PHONE);
        // The token string is PHONE itself, which is why the hand-over extra checked below equals
        // PHONE.
        server.addOneKeyToken(PHONE, PHONE);
        // With the phone permission and line number set above, the test expects the login flow to
        // go on to the one-key page that authPage() waits for.
        loginScreen();
        AuthPageActivity page = authPage("139****5678");
        assertTrue(texts(page.getWindow().getDecorView()).contains("验证码登录"));
        agreeAndLogin(page);
        awaitStarted(TwoLevelActivity.class);
        assertTrue(page.isDestroyed());
        assertEquals(server.user(PHONE).uid, configString("id"));

        // A second token for the second round of one-key pages.
        server.addOneKeyToken(PHONE, PHONE);
        LoginActivity login = (LoginActivity) start(new Intent(app, LoginActivity.class));
        page = authPage("139****5678");
        // Leaving for the SMS screen finishes the login screen below as well as the one-key page.
        click(page, R.id.tv_authCode);
        Activity send = start(awaitStarted(SMSSendActivity.class));
        assertTrue(login.isDestroyed());
        click(send, R.id.oneKeyLoginTextView);
        page = authPage("139****5678");
        click(page, R.id.tv_register);
        // Register on the one-key page only toasts; it opens no sign-up screen.
        assertEquals("使用一键登录，将会为您自动创建示例IM账户", toast());
        click(page, R.id.tv_passwordLogin);
        awaitStarted(LoginActivity.class);
        assertTrue(page.isDestroyed());
        // The SMS send screen still lies underneath, so its one-key link can be clicked again.
        click(send, R.id.oneKeyLoginTextView);
        agreeAndLogin(authPage("139****5678"));
        // Reached from the SMS path, one-key login hands the token to a new login screen instead
        // of signing in on the page; starting that intent completes the sign-in.
        Intent handOver = awaitStarted(LoginActivity.class);
        assertEquals(PHONE, handOver.getStringExtra("oneKeyLoginToken"));
        start(handOver);
        awaitStarted(TwoLevelActivity.class);
    }
}
