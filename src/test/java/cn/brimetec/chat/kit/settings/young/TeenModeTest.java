/*
 * Drives the teen-mode screens from the launcher against the server's Teen record for u1001, which
 * tests seed before a screen loads it and read after the app has sent its changes. Each path runs
 * from the main screen through settings to the young option, and the Teen record decides where the
 * entry leads: the guardian form with no guardian, password setup with a guardian but no password,
 * and verification when both exist. The helpers build on one another, so checkScreen and
 * settingsScreen reach deeper screens by replaying every earlier step.
 */
package cn.brimetec.chat.kit.settings.young;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;

import cn.brimetec.chat.app.login.SignInTestBase;
import cn.brimetec.chat.app.main.TwoLevelActivity;
import cn.brimetec.chat.app.setting.SettingActivity;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcWebViewActivity;
import cn.brimetec.chat.kit.utils.SharedPreferencesUtils;
import cn.brimetec.chat.kit.widget.FourDigitInputView;
import stubs.server.AppServer;

import com.syvonix.lib.applet.main.FinAppHomeActivity;
import com.tencent.mmkv.MMKV;

public class TeenModeTest extends SignInTestBase {
    /**
     * The same object the server's teen routes read and change, so writing a field here changes
     * what the app's next query returns.
     */
    private AppServer.Teen teen;

    /** A returning, signed-in user: the launcher opens the main screen. */
    @Before
    public void signedIn() {
        returningUser();
        // teen() creates the record on first use; values not set here start with an empty
        // guardian, a null password, the mode off and permission positions of 1.
        teen = server.teen("u1001");
    }

    /**
     * Clicks the view, waits until the expected activity has been started from it and then starts
     * it, so the returned activity's views can be found and clicked.
     */
    private Activity open(Activity from, int id, Class<? extends Activity> expected) {
        click(from, id);
        return start(awaitStarted(expected));
    }

    /** Me tab -> settings -> the young option. */
    private YoungSettingActivity entry() {
        // Every call walks the whole path again from the launcher, which is how one test can reach
        // the entry twice with different Teen state in between.
        launcher();
        Activity main = start(awaitStarted(TwoLevelActivity.class));
        // The main app's screens use ids from cn.wildfirechat.chat.R, while the teen screens use
        // the kit's R imported above.
        Activity setting = open(main, cn.wildfirechat.chat.R.id.settingOptionItemView, SettingActivity.class);
        return (YoungSettingActivity) open(setting, cn.wildfirechat.chat.R.id.youngOptionItemView, YoungSettingActivity.class);
    }

    /** The entry screen with the terms ticked, opened: the next screen it leads to. */
    private Activity agreeAndOpen(Class<? extends Activity> expected) {
        YoungSettingActivity entry = entry();
        // Ticking iv_check is the agreement; without it card_open only shows a toast and sends no
        // guardian query, as the first test checks.
        click(entry, R.id.iv_check);
        return open(entry, R.id.card_open, expected);
    }

    /**
     * Fills a FourDigitInputView one child EditText per character, so digits may not be longer
     * than the view has children; the tests always type a whole code, since the screens react only
     * once a full code is in.
     */
    private void type(Activity activity, int id, String digits) {
        FourDigitInputView input = activity.findViewById(id);
        for (int i = 0; i < digits.length(); i++) {
            ((EditText) input.getChildAt(i)).setText(digits.substring(i, i + 1));
            later(100);
        }
    }

    /** With a guardian and a password on record, the entry leads to the verification. */
    private Activity checkScreen() {
        guardian("王芳", "110101198001011234");
        teen.password = "1234";
        return agreeAndOpen(CheckPwdActivity.class);
    }

    private YoungMainActivity settingsScreen() {
        // The right code, matching the 1234 stored by checkScreen, moves verification on to
        // YoungMainActivity.
        type(checkScreen(), R.id.fi_pwd, "1234");
        return (YoungMainActivity) start(awaitStarted(YoungMainActivity.class));
    }

    private void guardian(String name, String idCard) {
        teen.realName = name;
        teen.idCard = idCard;
    }

    @Test
    public void entryNeedsTheTermsAndLeadsToTheGuardianForm() {
        YoungSettingActivity entry = entry();
        // With the terms not ticked the click must stop in the app: a toast and no guardian
        // request in server.requests().
        click(entry, R.id.card_open);
        assertEquals("请阅读并同意条款", toast());
        assertFalse(server.requests().contains("/im/queryUserGuardianByUid"));

        TextView terms = entry.findViewById(R.id.tv_check);
        ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(terms);
        assertTrue(awaitStarted(WfcWebViewActivity.class).getStringExtra("url").endsWith("/agreement/adolescent"));

        click(entry, R.id.iv_check);
        open(entry, R.id.card_open, EditGuardianActivity.class);
        // The entry screen finishes itself as it hands over to the guardian form.
        assertTrue(entry.isFinishing());
    }

    @Test
    public void entryGoesToThePasswordStepThatIsDue() {
        guardian("王芳", "110101198001011234");
        // Guardian but no password: password setup. Giving the record a password then makes the
        // second pass land on verification.
        agreeAndOpen(SetPwdActivity.class);
        teen.password = "1234";
        agreeAndOpen(CheckPwdActivity.class);
    }

    @Test
    public void guardianFormNeedsNameAndEighteenCharacterIdThenSetsThePassword() {
        EditGuardianActivity form = (EditGuardianActivity) agreeAndOpen(EditGuardianActivity.class);
        // The button stays off until both fields are filled and the id has 18 characters; 17 keep
        // it off.
        assertFalse(form.binding.cardOpen.isClickable());
        form.binding.etName.setText("王芳");
        form.binding.etCard.setText("11010119800101123");
        assertFalse(form.binding.cardOpen.isClickable());
        // Eighteen characters of any kind turn the button on, but the server wants 17 digits then
        // a digit or X, so it refuses and the screen must show the server's message.
        form.binding.etCard.setText("1101011980010112AB");
        assertTrue(form.binding.cardOpen.isClickable());
        click(form, R.id.card_open);
        await(() -> toast() != null);
        assertEquals("请填写正确的监护人姓名和身份证号", toast());

        form.binding.etCard.setText("110101198001011234");
        // A valid id reaches password setup, and the server now holds the name and id the form
        // sent.
        open(form, R.id.card_open, SetPwdActivity.class);
        assertEquals("王芳", teen.realName);
        assertEquals("110101198001011234", teen.idCard);
    }

    @Test
    public void passwordIsEnteredTwiceAndMustMatch() {
        guardian("王芳", "110101198001011234");
        Activity set = agreeAndOpen(SetPwdActivity.class);
        type(set, R.id.fi_pwd, "1234");
        type(set, R.id.fi_pwd2, "4321");
        // A mismatch shows a toast and teen.password stays null, so nothing was stored.
        assertEquals("两次密码输入不一致", toast());
        assertEquals(null, teen.password);

        ((FourDigitInputView) set.findViewById(R.id.fi_pwd2)).clearInput();
        type(set, R.id.fi_pwd2, "1234");
        start(awaitStarted(CheckPwdActivity.class));
        assertEquals("1234", teen.password);
    }

    @Test
    public void verificationOpensTheSettingsAndClearsAWrongPassword() {
        Activity check = checkScreen();
        // 9999 differs from the stored 1234, so the server answers code 1 with success false and
        // the screen shows its retry toast.
        type(check, R.id.fi_pwd, "9999");
        await(() -> "密码错误，请重试".equals(toast()));
        // the password travels in the request body, not in the address
        assertFalse(server.queries().stream().anyMatch(q -> q.contains("teenPassword")));
        // A wrong code must also empty the input so the next attempt starts at the first digit.
        assertEquals("", ((FourDigitInputView) check.findViewById(R.id.fi_pwd)).getInputText());

        click(check, R.id.tv_rest);
        // The reset link opens the guardian form with the check extra set, the mode that verifies
        // the stored guardian.
        assertTrue(awaitStarted(EditGuardianActivity.class).getBooleanExtra("check", false));

        type(check, R.id.fi_pwd, "1234");
        start(awaitStarted(YoungMainActivity.class));
        // The same screen then accepts the right code and finishes once the settings screen opens.
        assertTrue(check.isFinishing());
    }

    @Test
    public void verificationRefusedShowsTheServersMessage() {
        Activity check = checkScreen();
        // Clearing the password after the screen opened makes the server refuse with its own
        // message, which must be shown as sent.
        teen.password = null;
        type(check, R.id.fi_pwd, "1234");
        await(() -> "请先设置密码".equals(toast()));
    }

    @Test
    public void resetChecksTheGuardianAgainstTheStoredOne() {
        Activity check = checkScreen();
        EditGuardianActivity form = (EditGuardianActivity) open(check, R.id.tv_rest, EditGuardianActivity.class);
        assertEquals("验证监护人信息", form.binding.tvTitle.getText().toString());
        // Another name with the right id must be refused; that mismatch message only comes from
        // the server's verification branch, so the form sends that request kind.
        form.binding.etName.setText("李雷");
        form.binding.etCard.setText("110101198001011234");
        click(form, R.id.card_open);
        await(() -> "监护人信息不一致".equals(toast()));
        form.binding.etName.setText("王芳");
        open(form, R.id.card_open, SetPwdActivity.class);
        // A matching guardian in that branch clears the password on the server, so the user sets a
        // new one next.
        assertEquals(null, teen.password);
    }

    @Test
    public void settingsShowTheStatusSwitchItAndSendThePermissionsOnLeaving() {
        // Positions seeded on the server that the spinners must show; officialAccounts keeps its
        // default 1.
        teen.redPackage = 2;
        teen.smallApp = 2;
        YoungMainActivity settings = settingsScreen();
        await(() -> "开启青少年模式".equals(settings.binding.tvOpen.getText().toString()));
        assertEquals(2, ((Spinner) settings.findViewById(R.id.sp_red)).getSelectedItemPosition());
        assertEquals(1, ((Spinner) settings.findViewById(R.id.sp_public)).getSelectedItemPosition());
        assertEquals(2, ((Spinner) settings.findViewById(R.id.sp_applet)).getSelectedItemPosition());
        assertFalse(SharedPreferencesUtils.getBoolean("TeenageMode"));

        // Switching the mode on sets the server's status, the local TeenageMode flag and MMKV
        // appletTeenStatus, which takes the applet position 2.
        click(settings, R.id.card_close);
        await(() -> "关闭青少年模式".equals(settings.binding.tvOpen.getText().toString()));
        assertTrue(teen.status);
        assertTrue(SharedPreferencesUtils.getBoolean("TeenageMode"));
        assertEquals(2, MMKV.defaultMMKV().decodeInt("appletTeenStatus", 0));

        ((Spinner) settings.findViewById(R.id.sp_applet)).setSelection(1);
        idle();
        assertEquals(1, MMKV.defaultMMKV().decodeInt("appletTeenStatus", 0));
        Activity applet = start(new Intent(app, FinAppHomeActivity.class).putExtra(FinAppHomeActivity.EXTRA_APP_INFO, "{\"appId\":\"wx01\"}"));
        click(settings, R.id.iv_back);
        await(() -> teen.smallApp == 1);
        // The server takes all three positions in one request, so the untouched red-packet value
        // comes back as 2, and the applet screen opened while the mode was on must be finishing.
        assertEquals(2, teen.redPackage);
        assertTrue(applet.isFinishing());
    }

    @Test
    public void moreMenuResetsThroughTheGuardianAndClosesTheSettings() {
        YoungMainActivity settings = settingsScreen();
        click(settings, R.id.iv_more);
        // iv_more shows a MainMoreBottomFragment; its tv_rest must open the guardian check and
        // finish the settings screen.
        Fragment more = settings.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainMoreBottomFragment).findFirst().get();
        more.requireView().findViewById(R.id.tv_rest).performClick();
        idle();
        assertTrue(awaitStarted(EditGuardianActivity.class).getBooleanExtra("check", false));
        assertTrue(settings.isFinishing());
    }
}
