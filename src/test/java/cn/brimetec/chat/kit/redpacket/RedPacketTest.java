/*
 * Exercises the red-packet wallet, send, open and record screens against a cashback test server.
 * That server keys balances by mobile number, while chat identities use uids such as u1001. The
 * helpers call the server the way the screens do (sendBonus, claim), so a test can stage packets
 * and claims before opening a screen. They also drive screens that return results: pickCover and
 * the member picker are started by hand, and their results are fed back with receiveResult.
 * Balances set with setGold are checked after each send to confirm the exact amount debited or
 * refunded.
 */
package cn.brimetec.chat.kit.redpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;

import cn.brimetec.chat.app.login.SignInTestBase;
import cn.brimetec.chat.app.main.TwoLevelActivity;
import cn.brimetec.chat.kit.AppServiceBase;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.group.GroupMemberListActivity;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.settings.young.CheckPwdActivity;
import cn.brimetec.chat.kit.utils.SharedPreferencesUtils;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.RedPacket;
import cn.wildfirechat.message.RedPacketMessageContent;
import cn.wildfirechat.remote.ChatManager;

import com.syvonix.lib.applet.main.FinAppHomeActivity;

import java.util.ArrayList;
import java.util.List;

public class RedPacketTest extends SignInTestBase {
    /**
     * The signed-in user's mobile; it is the cashback account key for the chat user u1001.
     */
    static final String ME = "13800000001";

    /** A returning, signed-in user whose cashback account the server knows. */
    @Before
    public void signedIn() {
        returningUser();
        server.addUser(ME, null, 0).uid = "u1001";
        server.user(ME).name = "张三";
        server.addUser("13800000002", null, 0).uid = "u1002";
        ChatManager.Instance().connect("u1001", "tk-1001");
    }

    /** Me tab -> the red-packet row. */
    private RedPacketActivity wallet() {
        // Walks the real path: launcher, then the two-level main screen, then the red-packet row
        // on the Me tab.
        launcher();
        Activity main = start(awaitStarted(TwoLevelActivity.class));
        click(main, cn.wildfirechat.chat.R.id.redPacketOptionItemView);
        return (RedPacketActivity) start(awaitStarted(RedPacketActivity.class));
    }

    private void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        // idle() lets the screen's text watchers run, so totals derived from the typed text can be
        // asserted straight after.
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Calls the cashback server as the red-packet screens do and waits for its reply. */
    private org.json.JSONObject call(java.util.function.Consumer<SimpleCallback<String>> request) {
        // One-element array so the anonymous callback can hand the reply back to this method. A
        // failure is turned into "{}", so optString then yields "" instead of the test hanging; a
        // claim on an expired packet reads as "" this way.
        String[] reply = {null};
        request.accept(new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                reply[0] = s;
            }

            @Override
            public void onUiFailure(int code, String msg) {
                reply[0] = "{}";
            }
        });
        await(() -> reply[0] != null);
        try {
            return new org.json.JSONObject(reply[0]);
        } catch (org.json.JSONException e) {
            // An unparseable reply fails the test rather than returning a partial object.
            throw new AssertionError(e);
        }
    }

    /** Sends a packet as the send screens do; its id. */
    String sendBonus(String mobile, String num, String money, String type) {
        // Arguments: mobile, packet count, total money, greeting, an empty target, the type code
        // and 0; returns the new packet id, or "" if the call failed.
        return call(cb -> AppServiceBase.Instance().sendCashbackBonus(mobile, num, money, "大吉大利", "", type, 0, cb)).optString("id");
    }

    /** Claims a packet as the bubble's open button does; the amount taken. */
    String claim(String mobile, String id) {
        return call(cb -> AppServiceBase.Instance().getCashbackBonus(mobile, id, cb)).optString("money");
    }

    /** The cover screen that a send screen opened: its pages load; the current one is picked. */
    private Intent pickCover(Activity sender) {
        // The send screen started the cover screen for a result; it is started here by hand, page
        // 1 is chosen once the pages load, and the result intent is returned for the caller to
        // deliver back.
        Intent request = shadowOf(sender).getNextStartedActivityForResult().intent;
        Activity covers = start(request);
        ViewPager pager = covers.findViewById(R.id.vp_red_packet_cover);
        await(() -> pager.getAdapter() != null);
        // With two covers registered, page 1 is the second one; the single-send test expects its
        // mini image.
        pager.setCurrentItem(1);
        click(covers, R.id.btn_red_packet_cover);
        assertEquals(Activity.RESULT_OK, shadowOf(covers).getResultCode());
        return shadowOf(covers).getResultIntent();
    }

    /**
     * Depth-first, pre-order search for the first view whose content description equals
     * description; returns null when none matches.
     */
    static View described(View view, String description) {
        if (description.equals(view.getContentDescription())) {
            return view;
        }
        // The instanceof check in the loop condition makes a leaf view end the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = described(((ViewGroup) view).getChildAt(i), description);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static RedPacketMessageContent sent(Activity screen) {
        // A send screen returns RESULT_OK with a RedPacket extra; wrapping it lets the test read
        // the message that would be posted.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        RedPacket packet = shadowOf(screen).getResultIntent().getParcelableExtra("redPacket");
        return new RedPacketMessageContent(packet);
    }

    @Test
    public void walletShowsTheBalanceAndItsMenuOpensTheRecords() {
        server.setGold(ME, "88.50");
        RedPacketActivity wallet = wallet();
        await(() -> "88.50".equals(text(wallet, R.id.tv_red_packet_money)));
        shadowOf(wallet).clickMenuItem(R.id.detail);
        awaitStarted(RedPacketDetailActivity.class);

        // With the server stopped, a fresh wallet's balance query fails, and its toast carries
        // code -1.
        server.stop();
        RedPacketActivity failed = wallet();
        await(() -> toast() != null && toast().startsWith("用户信息查询异常:-1"));
    }

    @Test
    public void walletShopOpensTheShopAppletOrInTeenModeLeadsToThePassword() {
        server.addApplet("YOUR_APPLET_ID", "商城", "/logo/shop.png");
        RedPacketActivity wallet = wallet();
        click(wallet, R.id.tv_red_packet_toshop);
        assertTrue(awaitStarted(FinAppHomeActivity.class).getStringExtra(FinAppHomeActivity.EXTRA_APP_INFO).contains("YOUR_APPLET_ID"));

        // Turning on the teenage-mode flag changes the same shop click from opening the applet to
        // showing a blocking dialog whose positive button leads to the password check.
        SharedPreferencesUtils.putBoolean("TeenageMode", true);
        click(wallet, R.id.tv_red_packet_toshop);
        assertTrue(texts(latestDialog()).contains("“青少年模式”下无法进入小程序"));
        positive(latestDialog());
        awaitStarted(CheckPwdActivity.class);
    }

    @Test
    public void recordsComeInPagesOfTwentyGroupedByDayAndLoadMore() {
        server.setGold(ME, "100.00");
        // 21 packets of 1.00 each from a 100.00 balance leave 79.00, one more record than a page
        // of 20 holds.
        for (int i = 0; i < 21; i++) {
            sendBonus(ME, "1", "1.00", "2");
        }
        RedPacketActivity wallet = wallet();
        shadowOf(wallet).clickMenuItem(R.id.detail);
        RedPacketDetailActivity records = (RedPacketDetailActivity) start(awaitStarted(RedPacketDetailActivity.class));
        ExpandableListView list = records.findViewById(R.id.elv_01);
        await(() -> list.getExpandableListAdapter() != null);
        // All records fall on one day, so there is one group; the first page holds 20 children,
        // newest first, showing -1.00 with a running total of 79.00.
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        assertEquals(20, list.getExpandableListAdapter().getChildrenCount(0));
        RedPacketdDetail newest = (RedPacketdDetail) list.getExpandableListAdapter().getChild(0, 0);
        assertEquals("-1.00", newest.getAdd());
        assertEquals("79.00", newest.getTotal());

        // A tall exact measure and layout lays out every row plus the trailing footer, so the last
        // child is the load-more footer.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        View footer = list.getChildAt(list.getChildCount() - 1);
        assertTrue(footer instanceof XListViewFooter);
        assertEquals(View.VISIBLE, footer.findViewById(R.id.xlistview_footer_content).getVisibility());
        footer.performClick();
        // Clicking the footer loads the next page, adding the 21st record to the same day group.
        await(() -> list.getExpandableListAdapter().getChildrenCount(0) == 21);
    }

    @Test
    public void recordsOfANewAccountSayThereAreNone() {
        RedPacketActivity wallet = wallet();
        shadowOf(wallet).clickMenuItem(R.id.detail);
        RedPacketDetailActivity records = (RedPacketDetailActivity) start(awaitStarted(RedPacketDetailActivity.class));
        // A new account has no records: the screen shows the no-records toast and hides the list.
        await(() -> "暂无红包明细".equals(toast()));
        assertEquals(View.GONE, records.findViewById(R.id.elv_01).getVisibility());
    }

    /** The single send screen as the conversation's red-packet extension opens it for 李四. */
    private Activity singleSend() {
        // Opened with the recipient's UserInfo, as the conversation extension does.
        Intent intent = new Intent(app, RedPacketSendActivity.class)
                .putExtra("userInfo", ChatManager.Instance().getUserInfo("u1002", false));
        return start(intent);
    }

    @Test
    public void singleSendChecksTheAmountThenSendsWithGreetingEmojiAndCover() {
        server.setGold(ME, "10.00");
        server.addCover("新春", "/cover/spring.png", "/cover/spring_mini.png", "/cover/spring_bg.png");
        server.addCover("中秋", "/cover/moon.png", "/cover/moon_mini.png", "/cover/moon_bg.png");
        Activity send = singleSend();
        click(send, R.id.btn_red_packet_send);
        assertEquals("请填写红包金额", toast());
        // "0" still shows 0.00 but is rejected with the same fill-in-amount toast as an empty
        // field.
        type(send, R.id.edt_red_packet_send_money, "0");
        assertEquals("0.00", text(send, R.id.tv_red_packet_send_money));
        click(send, R.id.btn_red_packet_send);
        assertEquals("请填写红包金额", toast());

        // 20.5 shows as 20.50 and passes the local checks; the rejection for exceeding the 10.00
        // balance comes from the server, hence the await.
        type(send, R.id.edt_red_packet_send_money, "20.5");
        assertEquals("20.50", text(send, R.id.tv_red_packet_send_money));
        click(send, R.id.btn_red_packet_send);
        await(() -> "红包余额不足".equals(toast()));

        type(send, R.id.edt_red_packet_send_money, "3.5");
        click(send, R.id.img_single_send_emoji);
        ViewGroup panel = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.red_packet_emotionLayout);
        // The emoji panel opens in a popup window; the [laugh] button is found by its content
        // description, and its image path is carried into the sent message.
        described(panel, "[laugh]").performClick();
        click(send, R.id.rl_red_packet_cover);
        Intent cover = pickCover(send);
        assertEquals("/cover/moon_mini.png", cover.getStringExtra("miniRedPacketCover"));
        // Delivers the cover result as if the cover screen had returned it, so the chosen cover is
        // applied before sending.
        shadowOf(send).receiveResult(new Intent(app, RedPacketCoverActivity.class), Activity.RESULT_OK, cover);

        click(send, R.id.btn_red_packet_send);
        await(send::isFinishing);
        RedPacketMessageContent content = sent(send);
        assertEquals("3.50", content.getRedPacketMoney());
        // No greeting was typed, so this asserted text is what the screen sends without one.
        assertEquals("恭喜发财，大吉大利", content.getRedPacketContent());
        assertEquals("u1002", content.getTargetId());
        assertEquals("emoji/laugh.png", content.getEmojiPath());
        assertEquals(RedPacket.RedPacketType.Single.getValue(), content.getType());
        // 10.00 - 3.50 = 6.50: the server debited exactly the amount sent.
        assertEquals("6.50", server.gold(ME));
    }

    /** The group send screen as the extension opens it in 产品讨论组 (three members). */
    private Activity groupSend() {
        Intent intent = new Intent(app, RedPacketGroupSendActivity.class)
                .putExtra("groupInfo", ChatManager.Instance().getGroupInfo("g2001", false));
        Activity send = start(intent);
        // The member count shown comes from the group info passed in; group g2001 has three
        // members.
        assertEquals("本群共3人", text(send, R.id.tv_red_packet_send_group_3));
        return send;
    }

    @Test
    public void groupSendChecksCountAmountShareAndMembers() {
        server.setGold(ME, "10.00");
        Activity send = groupSend();
        click(send, R.id.btn_red_packet_send);
        // Checks fire in this order: count missing, amount missing, share below 0.01, count above
        // the member count.
        assertEquals("请填写红包个数", toast());
        type(send, R.id.edt_red_packet_group_send_num, "6");
        click(send, R.id.btn_red_packet_send);
        assertEquals("请填写红包金额", toast());
        // 0.05 over 6 packets is about 0.0083 each, below the 0.01 minimum.
        type(send, R.id.edt_red_packet_group_send_money, "0.05");
        click(send, R.id.btn_red_packet_send);
        assertEquals("单个红包金额不得低于0.01", toast());
        // 1.00 over 6 is about 0.17 each, which passes the share check, but 6 exceeds the 3
        // members.
        type(send, R.id.edt_red_packet_group_send_money, "1");
        click(send, R.id.btn_red_packet_send);
        assertEquals("红包个数不可超过当前群聊人数", toast());

        type(send, R.id.edt_red_packet_group_send_num, "3");
        click(send, R.id.btn_red_packet_send);
        await(send::isFinishing);
        RedPacketMessageContent content = sent(send);
        assertEquals(RedPacket.RedPacketType.Luck.getValue(), content.getType());
        assertEquals("1.00", content.getRedPacketMoney());
        // Three packets totalling 1.00 go out as a luck packet, and the balance falls from 10.00
        // to 9.00.
        assertEquals("9.00", server.gold(ME));
    }

    @Test
    public void groupSendUniversalMultipliesAndAppointGoesToAPickedMember() {
        server.setGold(ME, "10.00");
        Activity send = groupSend();
        Spinner types = send.findViewById(R.id.sp_red_packet_group);
        // Spinner index 1 makes the amount a per-packet value: 0.5 × 2 = 1.00 shown as the total.
        types.setSelection(1);
        idle();
        type(send, R.id.edt_red_packet_group_send_money, "0.5");
        type(send, R.id.edt_red_packet_group_send_num, "2");
        assertEquals("1.00", text(send, R.id.tv_red_packet_group_send_money));

        // A fresh screen is used for the second type; the first one never sent anything, so the
        // balance is still 10.00.
        send = groupSend();
        types = send.findViewById(R.id.sp_red_packet_group);
        // Index 2 reveals the pick-a-member row, and sending without a pick is refused with the
        // choose-a-recipient toast.
        types.setSelection(2);
        idle();
        assertEquals(View.VISIBLE, send.findViewById(R.id.rl_red_packet_group_appoint).getVisibility());
        type(send, R.id.edt_red_packet_group_send_money, "0.5");
        click(send, R.id.btn_red_packet_send);
        assertEquals("请选择发给谁", toast());
        click(send, R.id.rl_red_packet_group_appoint);
        Intent pick = shadowOf(send).getNextStartedActivityForResult().intent;
        assertEquals(GroupMemberListActivity.class.getName(), pick.getComponent().getClassName());
        Activity members = start(pick);
        RecyclerView list = members.findViewById(R.id.usersRecyclerView);
        // Measuring and laying out the list binds its rows, so that position 0 has a view holder
        // to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Passes the picker's own result code and intent back to the send screen as if the picker
        // had returned normally.
        shadowOf(send).receiveResult(pick, shadowOf(members).getResultCode(), shadowOf(members).getResultIntent());
        assertEquals("李四", text(send, R.id.tv_red_packet_send_group_appoint));
        click(send, R.id.btn_red_packet_send);
        await(send::isFinishing);
        RedPacketMessageContent content = sent(send);
        assertEquals(RedPacket.RedPacketType.Appoint.getValue(), content.getType());
        assertEquals("u1002", content.getTargetId());
        // Only the 0.5 appointed packet was debited: 10.00 - 0.50 = 9.50.
        assertEquals("9.50", server.gold(ME));
    }

    /** A red-packet message from sender, as the conversation holds it. */
    static Message packetMessage(String sender, String id, String money, RedPacket.RedPacketType type) {
        Message message = new Message();
        message.sender = sender;
        message.content = new RedPacketMessageContent(new RedPacket(id, money, "大吉大利", type, "", "", null));
        return message;
    }

    @Test
    public void openedScreenShowsSenderGreetingAmountAndTheClaims() {
        server.setGold("13800000002", "5.00");
        // Two packets totalling 1.00 from the second user; the signed-in user claims one, and that
        // claimed amount is passed to the screen.
        String id = sendBonus("13800000002", "2", "1.00", "1");
        String money = claim(ME, id);
        Intent intent = new Intent(app, RedPacketOpenActivity.class).putExtra("displayRobedList", true)
                .putExtra("message", packetMessage("u1002", id, "1.00", RedPacket.RedPacketType.Luck)).putExtra("money", money);
        Activity opened = start(intent);
        assertEquals("李四发出的红包", text(opened, R.id.tv_red_packet_open_sender));
        assertEquals("大吉大利", text(opened, R.id.tv_red_packet_open_content));
        assertEquals(money, text(opened, R.id.tv_red_packet_open_money));
        // The summary arrives from the server after start, so it is awaited: 2 packets, 1 taken,
        // with one claim row.
        await(() -> "2个红包，已抢走1个".equals(text(opened, R.id.tv_red_packet_open_time)));
        RecyclerView claims = opened.findViewById(R.id.rv_red_packet_group_open);
        assertEquals(1, claims.getAdapter().getItemCount());
        click(opened, R.id.tv_to_red_packet_view);
        awaitStarted(RedPacketDetailActivity.class);
    }

    private Activity details(String id) {
        // Opens the details screen with the packet id, plus a message that names u1001 as sender
        // for the header.
        Intent intent = new Intent(app, RedPacketViewActivity.class).putExtra("redPacketId", id)
                .putExtra("message", packetMessage("u1001", id, "2.00", RedPacket.RedPacketType.Single));
        return start(intent);
    }

    @Test
    public void detailsShowWaitingThenTheClaimerAndExpiry() {
        server.setGold(ME, "5.00");
        String id = sendBonus(ME, "1", "2.00", "2");
        Activity waiting = details(id);
        // Before any claim, the details show the amount and a waiting line; note the amount reads
        // 2.0 here, not 2.00.
        await(() -> "红包金额2.0元,等待领取".equals(text(waiting, R.id.tv_red_packet_open_time)));
        assertEquals("张三发出的红包", text(waiting, R.id.tv_red_packet_open_sender));

        // The second user takes the whole single packet, so the details then show one packet, all
        // taken within 0 minutes, and one claim row.
        assertEquals("2.00", claim("13800000002", id));
        Activity claimed = details(id);
        await(() -> "1个红包，0分钟被抢光".equals(text(claimed, R.id.tv_red_packet_open_time)));
        RecyclerView claims = claimed.findViewById(R.id.rv_red_packet_group_open);
        assertEquals(1, claims.getAdapter().getItemCount());

        String second = sendBonus(ME, "2", "1.00", "2");
        claim("13800000002", second);
        server.expireBonus(second);
        // 5.00 - 2.00 - 1.00 = 2.00, so the 2.50 balance means expiry refunded 0.50, the unclaimed
        // share.
        assertEquals("2.50", server.gold(ME));
        // A claim after expiry yields "" because the reply carries no money.
        assertEquals("", claim("13800000003", second));
        Activity expired = details(second);
        await(() -> "2个红包，已抢走1个".equals(text(expired, R.id.tv_red_packet_open_time)));
    }

    @Test
    public void bubbleInTheChatOpensThePacketAndTheClaimIsRecorded() {
        server.setGold("13800000002", "5.00");
        String id = sendBonus("13800000002", "1", "1.00", "2");
        // The second user sends the packet to u1001; the signed-in user then opens the
        // conversation with that sender.
        ChatManager.Instance().deliverMessage("u1002", new cn.wildfirechat.model.Conversation(cn.wildfirechat.model.Conversation.ConversationType.Single, "u1001", 0),
                new RedPacketMessageContent(new RedPacket(id, "1.00", "大吉大利", RedPacket.RedPacketType.Single, "u1001", "", null)));
        Activity chat = start(new Intent(app, cn.brimetec.chat.kit.conversation.ConversationActivity.class)
                .putExtra("conversation", new cn.wildfirechat.model.Conversation(cn.wildfirechat.model.Conversation.ConversationType.Single, "u1002", 0)));
        // Clicking the bubble shows the open popup, and its open button claims the packet: the
        // open screen receives 1.00 and the user's balance becomes 1.00.
        bubbles(chat, 1).get(0).performClick();
        await(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_red_packet_open).performClick();
        assertEquals("1.00", awaitStarted(RedPacketOpenActivity.class).getStringExtra("money"));
        assertEquals("1.00", server.gold(ME));

        RecyclerView list = chat.findViewById(R.id.msgRecyclerView);
        View[] notice = {null};
        // The claim notice is appended to the conversation after the claim, so each poll lays out
        // the list again and searches every row for a notice naming the sender.
        await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView claim = list.getChildAt(i).findViewById(R.id.tv_red_packet_claim);
                if (claim != null && claim.getText().toString().startsWith("你领取了李四的")) {
                    notice[0] = list.getChildAt(i);
                }
            }
            return notice[0] != null;
        });
        // The notice's link opens the details of the same packet id.
        notice[0].findViewById(R.id.tv_claim_redpacket).performClick();
        assertEquals(id, awaitStarted(RedPacketViewActivity.class).getStringExtra("redPacketId"));
    }

    /** The conversation's red-packet bubbles, once the expected number show their status. */
    private List<View> bubbles(Activity chat, int count) {
        // Each poll measures and lays out the list so new messages get bound views, then counts
        // only visible red-packet bubbles; the list is cleared each time so counts do not pile up.
        RecyclerView list = chat.findViewById(R.id.msgRecyclerView);
        List<View> found = new ArrayList<>();
        await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            found.clear();
            for (int i = 0; i < list.getChildCount(); i++) {
                View b = list.getChildAt(i).findViewById(R.id.ll_red_packet);
                if (b != null && b.getVisibility() == View.VISIBLE) {
                    found.add(b);
                }
            }
            return found.size() == count;
        });
        return found;
    }

    private static void deliver(String sender, cn.wildfirechat.model.Conversation to, RedPacket packet) {
        ChatManager.Instance().deliverMessage(sender, to, new RedPacketMessageContent(packet));
    }

    @Test
    public void bubbleOfAnAppointedClaimedOrExpiredPacketLeadsToItsDetailsOrTheAppointNotice() {
        server.addUser("13800000003", null, 0).uid = "u1003";
        server.setGold("13800000002", "9.00");
        cn.wildfirechat.model.Conversation group = new cn.wildfirechat.model.Conversation(cn.wildfirechat.model.Conversation.ConversationType.Group, "g2001", 0);
        // Sent with the third user's mobile as target, so it is delivered as an appointed packet
        // for u1003.
        String appointed = call(cb -> AppServiceBase.Instance().sendCashbackBonus("13800000002", "1", "1.00", "大吉大利", "13800000003", "3", 0, cb)).optString("id");
        String claimed = sendBonus("13800000002", "2", "2.00", "1");
        // The signed-in user has already claimed one share of this luck packet before its bubble
        // is shown.
        claim(ME, claimed);
        deliver("u1002", group, new RedPacket(appointed, "1.00", "大吉大利", RedPacket.RedPacketType.Appoint, "u1003", "", null));
        deliver("u1002", group, new RedPacket(claimed, "2.00", "大吉大利", RedPacket.RedPacketType.Luck, "", "", null));
        Activity chat = start(new Intent(app, cn.brimetec.chat.kit.conversation.ConversationActivity.class).putExtra("conversation", group));
        // Bubbles come back in delivery order: the appointed packet first, then the claimed one.
        List<View> inGroup = bubbles(chat, 2);
        inGroup.get(0).performClick();
        await(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        View notice = shadowOf(app).getLatestPopupWindow().getContentView();
        // The bubble of a packet appointed to someone else shows a notice naming that person and
        // hides the open button.
        assertEquals("仅王五可领取", ((TextView) notice.findViewById(R.id.tv_red_packet_open_content)).getText().toString());
        assertEquals(View.GONE, notice.findViewById(R.id.btn_red_packet_open).getVisibility());
        // The notice popup is dismissed so the next click is not blocked and later popups are not
        // confused with it.
        shadowOf(app).getLatestPopupWindow().dismiss();
        inGroup.get(1).performClick();
        // A packet the user has already claimed skips the popup and opens its details directly.
        assertEquals(claimed, awaitStarted(RedPacketViewActivity.class).getStringExtra("redPacketId"));

        String expired = sendBonus("13800000002", "1", "1.00", "2");
        server.expireBonus(expired);
        deliver("u1002", new cn.wildfirechat.model.Conversation(cn.wildfirechat.model.Conversation.ConversationType.Single, "u1001", 0),
                new RedPacket(expired, "1.00", "大吉大利", RedPacket.RedPacketType.Single, "u1001", "", null));
        Activity single = start(new Intent(app, cn.brimetec.chat.kit.conversation.ConversationActivity.class)
                .putExtra("conversation", new cn.wildfirechat.model.Conversation(cn.wildfirechat.model.Conversation.ConversationType.Single, "u1002", 0)));
        View bubble = bubbles(single, 1).get(0);
        // After expiry, the bubble's status line turns to the expired-and-returned text, which is
        // awaited before clicking.
        await(() -> "过期退回".contentEquals(((TextView) bubble.findViewById(R.id.tv_red_packet_opened)).getText()));
        bubble.performClick();
        assertEquals(expired, awaitStarted(RedPacketViewActivity.class).getStringExtra("redPacketId"));
    }
}
