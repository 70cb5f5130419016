/*
 * Tests the invite screens from end to end under Robolectric. Each test seeds users, invites or
 * settings on the shared `server` object, starts an activity and taps views. It then checks text,
 * the clipboard, toasts and the intents that were launched. The `@Before` method connects the chat
 * manager as u1001 and gives that uid to the MOBILE account, so every screen acts for that user.
 * Many screens load asynchronously, so tests wait with `await` before asserting. Where a later
 * step reads an earlier toast or started intent, the order of clicks inside a test matters.
 */
package cn.brimetec.chat.kit.doings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import cn.brimetec.chat.app.login.SignInTestBase;
import cn.brimetec.chat.app.main.TwoLevelActivity;
import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.doingsdetail.DoingsDetailActivity;
import cn.brimetec.chat.kit.newface.NewFaceActivity;
import cn.brimetec.chat.kit.qrcode.ScanQRCodeActivity;
import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

public class InviteTest extends SignInTestBase {
    /**
     * The phone number of the signed-in account, which owns the invite code and the invite list on
     * most screens.
     */
    private static final String MOBILE = "13800000001";
    /**
     * A second registered account that serves as MOBILE's invitee, or as the owner of a code that
     * MOBILE binds.
     */
    private static final String FRIEND = "13900000002";

    @Before
    public void signedIn() {
        ChatManager.loadWorld(null);
        ChatManager.Instance().connect("u1001", "tk-1001");
        ChatManagerHolder.gChatManager = ChatManager.Instance();
        // Sets the server record's uid to the id used in `connect`, so lookups of the current user
        // by mobile and by uid reach the same account.
        server.addUser(MOBILE, "Pw_12345", 2).uid = "u1001";
        server.addUser(FRIEND, "Pw_12345", 0);
    }

    /**
     * Starts DoingsActivity and returns it only once tv_code has text, meaning the invite code has
     * arrived. Callers can then read the code without waiting again.
     */
    private DoingsActivity doings(Intent intent) {
        DoingsActivity doings = (DoingsActivity) start(intent);
        await(() -> ((TextView) doings.findViewById(R.id.tv_code)).getText().length() > 0);
        return doings;
    }

    @Test
    public void meTabOpensInviteScreenWithCodeRulesNoticeAndCopy() {
        // Seeds one invite so the notice view has an entry. The expected notice masks the middle
        // four digits of each number: 13800000001 becomes 138****0001.
        server.addInvite(MOBILE, FRIEND, false);
        Activity main = start(new Intent(app, TwoLevelActivity.class));
        // The doings entry sits in the main screen's layout, whose ids come from the other
        // module's R class.
        click(main, cn.wildfirechat.chat.R.id.doings);
        DoingsActivity doings = doings(awaitStarted(DoingsActivity.class));
        String code = server.inviteCode(MOBILE);
        assertEquals(code, ((TextView) doings.findViewById(R.id.tv_code)).getText().toString());
        assertTrue(((TextView) doings.findViewById(R.id.tv_rule_detail)).getText().toString().startsWith("邀请好友注册"));
        TextView notice = (TextView) ((android.view.ViewGroup) doings.findViewById(R.id.mqv)).getChildAt(0);
        assertEquals("138****0001 成功邀请了好友 139****0002", notice.getText().toString());

        click(doings, R.id.tv_copy);
        // Tapping copy only opens a popup; the copy happens when ll_copy inside that popup is
        // clicked, and the clipboard and toast checks below rely on that.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("邀请码已复制", toast());

        click(doings, R.id.tv_detail);
        assertEquals(MOBILE, awaitStarted(DoingsDetailActivity.class).getStringExtra("mobile"));
    }

    @Test
    public void inviteButtonsShareThroughWechatWhichIsNotInstalled() {
        DoingsActivity doings = doings(new Intent(app, DoingsActivity.class));
        // All four share buttons are expected to end in the same not-installed toast.
        // `ShadowToast.reset` clears the previous toast, so each pass checks its own button.
        for (int id : new int[]{R.id.iv_button, R.id.tv_friend, R.id.ll_wechat, R.id.ll_circle}) {
            ShadowToast.reset();
            click(doings, id);
            assertEquals("请先安装微信", toast());
        }
    }

    @Test
    public void scannedInviteCodeBindsOnceAndUnknownCodesAreRefused() {
        String code = server.inviteCode(FRIEND);
        // The extras from=scan and code make DoingsActivity try to bind the code as soon as it
        // opens. The four starts below depend on order: the first bind succeeds, and the repeat is
        // refused only because the first one succeeded.
        Intent scanned = new Intent(app, DoingsActivity.class).putExtra("from", "scan").putExtra("code", code);
        doings(scanned);
        await(() -> "绑定成功".equals(toast()));
        doings(scanned);
        await(() -> "您已绑定过邀请人".equals(toast()));
        doings(new Intent(scanned).putExtra("code", "NOPE"));
        await(() -> "邀请码不存在".equals(toast()));
        // Binding MOBILE's own code, since MOBILE is the signed-in user.
        doings(new Intent(app, DoingsActivity.class).putExtra("from", "scan").putExtra("code", server.inviteCode(MOBILE)));
        await(() -> "不能绑定自己的邀请码".equals(toast()));
    }

    /** Taps scan on the newcomer card with the camera seeing a QR code of the text; hands the scan back. */
    private void scan(Activity card, String text) {
        click(card, R.id.iv_scan);
        // The tap must have asked for a result from ScanQRCodeActivity; that same intent is
        // started below so the card can match the result it gets back.
        Intent request = shadowOf(card).getNextStartedActivityForResult().intent;
        assertEquals(ScanQRCodeActivity.class.getName(), request.getComponent().getClassName());
        // Sets what the scanner will decode before the scanner starts.
        cameraSees(text);
        Activity scanner = start(request);
        // Hands the scanner's result code and data back to the card as the system would; `idle`
        // lets the card handle it before the caller asserts.
        shadowOf(card).receiveResult(request, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        idle();
    }

    @Test
    public void newcomerCardScanHandsAnInviteCodeBackToBind() {
        DoingsActivity doings = doings(new Intent(app, DoingsActivity.class));
        // The newcomer card opens for a result. Its extras carry the user's display name and the
        // code as a PNG data URI.
        click(doings, R.id.ll_face);
        Intent cardIntent = shadowOf(doings).getNextStartedActivityForResult().intent;
        assertEquals(NewFaceActivity.class.getName(), cardIntent.getComponent().getClassName());
        assertEquals("张三", cardIntent.getStringExtra("name"));
        assertTrue(cardIntent.getStringExtra("code").startsWith("data:image/png;base64,"));
        Activity card = start(cardIntent);
        assertEquals("张三", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());

        click(card, R.id.iv_scan);
        // Without the camera permission, a scan tap only requests CAMERA: the one
        // started-for-result intent is the permission request, and no scanner starts.
        assertEquals(Manifest.permission.CAMERA, shadowOf(card).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(card).getNextStartedActivityForResult().intent.getAction());
        assertNull(shadowOf(card).getNextStartedActivityForResult());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // A QR code that links to a user carries no invite code, so the card toasts and stays
        // open.
        scan(card, "wildfirechat://user/u1002");
        assertEquals("未扫描到可识别的二维码", toast());
        assertFalse(card.isFinishing());

        // A link carrying an invitationCode query parameter is accepted. The card finishes with
        // RESULT_OK, and that result is passed to DoingsActivity, which binds FRIEND's code.
        scan(card, "http://app.invite.example/down/#/?invitationCode=" + server.inviteCode(FRIEND));
        assertEquals(Activity.RESULT_OK, shadowOf(card).getResultCode());
        shadowOf(doings).receiveResult(cardIntent, Activity.RESULT_OK, shadowOf(card).getResultIntent());
        await(() -> "绑定成功".equals(toast()));
    }

    @Test
    public void newcomerCardSavesItselfAsAnImageOnceStorageIsGranted() {
        // Started without a code extra; only the name is needed to save the card.
        Activity card = start(new Intent(app, NewFaceActivity.class).putExtra("name", "张三"));
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Without storage permission, saving shows the reason toast and nothing is written to
        // Pictures.
        click(card, R.id.iv_save);
        assertEquals("此权限用于保存二维码用以分享新人", toast());
        assertFalse(pictures.exists() && pictures.list().length > 0);

        // Grants both the older write permission and the newer media permissions, so whichever one
        // the running SDK level checks is held.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        click(card, R.id.iv_save);
        await(() -> "图片保存成功".equals(toast()));
        assertEquals(1, pictures.list().length);
        assertEquals(View.VISIBLE, card.findViewById(R.id.iv_back).getVisibility());
    }

    /**
     * Returns the tv_add button of one row. Detached views are not laid out on their own here, so
     * the list is measured and laid out at 480x1600 after scrolling; otherwise
     * `findViewHolderForAdapterPosition` could return null for a row that is not yet bound.
     */
    private static View rowButton(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_add);
    }

    @Test
    public void inviteDetailsPageByTabAndOpenTheInvitee() {
        // Adds 45 invitees, 13700000000 through 13700000044. Only the first three get 2 as the
        // third argument, and only the last invite gets true.
        for (int i = 0; i < 45; i++) {
            String mobile = String.format("1370000%04d", i);
            server.addUser(mobile, null, i < 3 ? 2 : 0);
            server.addInvite(MOBILE, mobile, i == 44);
        }
        DoingsDetailActivity detail = (DoingsDetailActivity) start(new Intent(app, DoingsDetailActivity.class).putExtra("mobile", MOBILE));
        RecyclerView list = detail.findViewById(R.id.rl);
        // The first page holds 20 rows; each scroll to the end then adds a page: 20, then 40, then
        // 45.
        await(() -> list.getAdapter().getItemCount() == 20);
        assertEquals("45|15|210|累计邀请(人)|累计收益(元)|在途收益(元)|", texts(detail.findViewById(R.id.card_top)));
        for (int count : new int[]{40, 45}) {
            scrollToEnd(list);
            await(() -> list.getAdapter().getItemCount() >= count);
        }
        // Waits a further 500 ms so that any extra load past 45 would show up in the count.
        later(500);
        assertEquals(45, list.getAdapter().getItemCount());

        View add = rowButton(list, 0);
        String time = ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_time)).getText().toString();
        // Invite times are shown as yyyy-MM-dd HH:mm:ss.
        assertTrue(time, time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        add.performClick();
        Intent chat = awaitStarted(ConversationActivity.class);
        // Row 0 is 13700000044, the invitee added last, so the list shows the newest first; its
        // button opens a chat with that user.
        assertEquals(server.user("13700000044").uid, ((Conversation) chat.getParcelableExtra("conversation")).target);

        // The success tab keeps only the three invitees added with 2. With newest first, row 0 is
        // 13700000002, and its button opens that user's profile.
        click(detail, R.id.ll_success);
        await(() -> list.getAdapter().getItemCount() == 3);
        rowButton(list, 0).performClick();
        assertEquals(server.user("13700000002").uid, ((UserInfo) awaitStarted(UserInfoActivity.class).getParcelableExtra("userInfo")).uid);
    }

    @Test
    public void inviteDetailsShowTheServersRefusals() {
        // A mobile number with no account: the server's refusal is shown as a toast.
        start(new Intent(app, DoingsDetailActivity.class).putExtra("mobile", "13000000000"));
        await(() -> "用户不存在".equals(toast()));
        // The invitee 13600000000 never gets an account, so the row appears but opening that user
        // fails with a toast.
        server.addInvite(MOBILE, "13600000000", false);
        RecyclerView list = start(new Intent(app, DoingsDetailActivity.class).putExtra("mobile", MOBILE)).findViewById(R.id.rl);
        await(() -> list.getAdapter().getItemCount() == 1);
        rowButton(list, 0).performClick();
        await(() -> "获取用户信息失败".equals(toast()));
    }

    @Test
    public void meTabHidesTheInviteEntryWhileTheActivityIsOff() {
        // Turns the invite entry off on the server before the main screen loads, so the entry ends
        // up hidden.
        server.setInviteEntry(0, "");
        Activity main = start(new Intent(app, TwoLevelActivity.class));
        await(() -> main.findViewById(cn.wildfirechat.chat.R.id.doings).getVisibility() == View.GONE);
    }

    @Test
    public void complaintOnUserScreenOpensTheServiceConversation() {
        // The complaint is confirmed through a dialog. With no customer service account set up,
        // the server call fails with a toast. Once u9001 is added, the same steps open a chat with
        // it.
        Activity user = start(new Intent(app, UserInfoActivity.class).putExtra("userInfo", ChatManager.Instance().getUserInfo("u1002", false)));
        click(user, R.id.complaintTextView);
        positive(latestDialog());
        await(() -> "接口返回异常".equals(toast()));
        server.addCustomerService("u9001", "客服", "");
        click(user, R.id.complaintTextView);
        positive(latestDialog());
        Intent chat = awaitStarted(ConversationActivity.class);
        assertEquals("u9001", ((Conversation) chat.getParcelableExtra("conversation")).target);
    }
}
