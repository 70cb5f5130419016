/*
 * Drives the account screen's two password flows against the AppServer. A signed-in user opens the
 * password chooser and picks the change or the reset screen. The test then fills that screen's
 * fields and presses confirm, waiting each time for the toast it shows. Finally the server's user
 * record is read to prove the new password was stored.
 */
package cn.brimetec.chat.app.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cyrovia.im.R;

import org.junit.Before;
import org.junit.Test;

import cn.brimetec.chat.app.login.SignInTestBase;
import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.wildfirechat.remote.ChatManager;
import stubs.server.AppServer;

public class PasswordTest extends SignInTestBase {
    private AppServer.User user;

    @Before
    public void signedIn() {
        // The chat client connects as u1001 and is put in the holder before the server user
        // exists. The uid is then set to the same id, so changes the screens send land on the
        // record the assertions read.
        ChatManager.loadWorld(null);
        ChatManager.Instance().connect("u1001", "tk-1001");
        ChatManagerHolder.gChatManager = ChatManager.Instance();
        user = server.addUser("13800000001", "Pw_12345", 2);
        user.uid = "u1001";
    }

    /** The account screen's password chooser, then its item at the position. */
    private Activity chosen(int position, Class<?> expected) {
        Activity account = start(new Intent(app, AccountActivity.class));
        click(account, R.id.changePasswordOptionItemView);
        RecyclerView items = ((MaterialDialog) latestDialog()).getRecyclerView();
        // The dialog's list is measured and laid out by hand at a fixed size so that its rows
        // exist as child views before one is clicked. Without this, getChildAt has nothing to
        // return.
        items.measure(0, 0);
        items.layout(0, 0, 1000, 2000);
        // Position 0 opens the reset screen and position 1 the change screen, as the two tests
        // show.
        items.getChildAt(position).performClick();
        return start(awaitStarted(expected));
    }

    private void confirm(Activity screen, String toast, String... fields) {
        // The varargs are matched to these ids in this fixed order, so callers always pass four
        // values. A field the screen does not have is skipped, which lets one helper serve both
        // screens. Callers pass an empty string for the slot that does not apply.
        int[] ids = {R.id.oldPasswordEditText, R.id.authCodeEditText, R.id.newPasswordEditText, R.id.confirmPasswordEditText};
        for (int i = 0; i < ids.length; i++) {
            EditText field = screen.findViewById(ids[i]);
            if (field != null) {
                field.setText(fields[i]);
            }
        }
        click(screen, R.id.confirmButton);
        // Waits for exactly this toast text, so a check that shows a different message keeps
        // waiting instead of passing.
        await(() -> toast.equals(toast()));
    }

    @Test
    public void changePasswordRefusesBadInputAndTheWrongOldPassword() {
        Activity screen = chosen(1, ChangePasswordActivity.class);
        confirm(screen, "请输入原密码", "", "", "Ab_34567", "Ab_34567");
        confirm(screen, "两次输入的密码不一致", "Pw_12345", "", "Ab_34567", "Ab_34568");
        confirm(screen, "密码要求8位及以上且包含大写字母、小写字母、数字、特殊符号", "Pw_12345", "", "abcdefgh", "abcdefgh");
        // A wrong old password passes the local checks and is refused by the server. The screen
        // stays open after every refusal, as the next assertion checks.
        confirm(screen, "原密码错误", "Pw_00000", "", "Ab_34567", "Ab_34567");
        assertFalse(screen.isFinishing());
        confirm(screen, "密码修改成功", "Pw_12345", "", "Ab_34567", "Ab_34567");
        assertTrue(screen.isFinishing());
        assertEquals("Ab_34567", user.password);
    }

    @Test
    public void resetPasswordWithTheSmsCode() {
        Activity screen = chosen(0, ResetPasswordActivity.class);
        click(screen, R.id.requestAuthCodeButton);
        await(() -> "验证码已发送".equals(toast()));
        confirm(screen, "请输入新密码并确认", "", server.lastSmsCode(), "", "");
        // Picks a code that differs from the one the server sent. If the sent code is 000000 it
        // uses 111111, otherwise 000000.
        confirm(screen, "验证码错误", "", "000000".equals(server.lastSmsCode()) ? "111111" : "000000", "Ab_34567", "Ab_34567");
        // The same last code is still accepted after the wrong attempt, and the password is
        // changed.
        confirm(screen, "密码修改成功", "", server.lastSmsCode(), "Ab_34567", "Ab_34567");
        assertEquals("Ab_34567", user.password);
    }
}
