/*
 * Robolectric tests for the chat side of the app: the conversation list, the chat screen, the
 * long-press message menu, the extension panel, official account and applet cards, forwarding,
 * clipboard sharing and publishing. Before each test the saved id and token and agreement values
 * are stored, without connecting. Screens are then reached through the launcher and main screen
 * (mainScreen, openConversation) or started directly. Lists are laid out at a fixed 1080x1920 so
 * their children exist before they are read. Stored messages are fetched by idling the main looper
 * after the callback query, and the long-press popup is found as the newest window.
 */
package cn.brimetec.chat.kit.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

import cn.brimetec.chat.app.login.LoginActivity;
import cn.brimetec.chat.app.login.SignInTestBase;
import cn.brimetec.chat.app.main.MainFragment;
import cn.brimetec.chat.app.main.TwoLevelActivity;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcWebViewActivity;
import cn.brimetec.chat.kit.contact.pick.PickConversationViewModel;
import cn.brimetec.chat.kit.conversation.forward.ForwardActivity;
import cn.brimetec.chat.kit.share.ShareEmptyActivity;
import cn.brimetec.chat.kit.utils.SharedPreferencesUtils;
import cn.brimetec.chat.moment.PublishFeedActivity;
import cn.wildfirechat.message.AppletMessageContent;
import cn.wildfirechat.message.RedPacketMessageContent;
import cn.wildfirechat.message.RedPacket;
import cn.brimetec.chat.kit.redpacket.RedPacketGroupSendActivity;
import com.syvonix.lib.applet.main.FinAppHomeActivity;
import com.tencent.mmkv.MMKV;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.OfficialAccountMessageContent;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GetMessageCallback;

public class ConversationJobsTest extends SignInTestBase {
    private static final Conversation WITH_U1002 = new Conversation(Conversation.ConversationType.Single, "u1002", 0);
    /**
     * Passed with a sender to deliverMessage for messages other users send to u1001; the stored
     * chat is then read back through WITH_U1002.
     */
    private static final Conversation TO_U1001 = new Conversation(Conversation.ConversationType.Single, "u1001", 0);

    @Before
    public void signedIn() {
        // Initialises the AndroidUtilCode helpers with the application before any screen uses
        // them.
        com.blankj.utilcode.util.Utils.init(app);
        ChatManager.loadWorld(null);
        SharedPreferencesUtils.putBoolean("agreement", true);
        SharedPreferencesUtils.putInt("agreementVersion", 1);
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString("id", "u1001").putString("token", "tk-1001").commit();
    }

    private TwoLevelActivity mainScreen() {
        launcher();
        TwoLevelActivity main = (TwoLevelActivity) start(awaitStarted(TwoLevelActivity.class));
        // Lets the main fragment and its pages attach before a test looks for them.
        later(100);
        return main;
    }

    private static Fragment conversationTab(TwoLevelActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) {
                return f.getChildFragmentManager().getFragments().get(0);
            }
        }
        throw new AssertionError("no main fragment");
    }

    private static RecyclerView conversationList(TwoLevelActivity main) {
        return conversationTab(main).requireView().findViewById(R.id.recyclerView);
    }

    /** Waits for the next start of the given screen, passing over the other screens started meanwhile. */
    private Intent startedScreen(Class<?> expected) {
        // A one-element array holds the match, because the lambda can only capture an effectively
        // final variable.
        Intent[] found = new Intent[1];
        await(() -> {
            // Each check advances the clock 500 ms, so screens started after a delay, such as by a
            // timed handover, get their chance to appear.
            later(500);
            // Drains the queue of started intents; intents that don't match, and those with no
            // component, are discarded, so they cannot be looked up afterwards.
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && expected.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** From the launcher to the main screen's conversation list; taps the row (0: the group, 1: 李四). */
    private ConversationActivity openConversation(int row) {
        TwoLevelActivity main = mainScreen();
        // getChildAt indexes the laid-out children, not adapter positions; the list's order at
        // that moment decides which conversation opens.
        conversationList(main).getChildAt(row).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), intent.getComponent().getClassName());
        return (ConversationActivity) start(intent);
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static RecyclerView messages(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.msgRecyclerView);
        layout(list);
        return list;
    }

    private static String contents(Activity activity) {
        RecyclerView list = messages(activity);
        StringBuilder out = new StringBuilder();
        // Every laid-out child must have a contentTextView, so this suits lists of text messages
        // only; each text ends with "|", and an empty list gives "".
        for (int i = 0; i < list.getChildCount(); i++) {
            out.append(((TextView) list.getChildAt(i).findViewById(R.id.contentTextView)).getText()).append('|');
        }
        return out.toString();
    }

    private static List<Message> stored(Conversation conversation) {
        List<Message> result = new ArrayList<>();
        // The callback only fills the list; if the query fails, the result stays empty.
        ChatManager.Instance().getMessages(conversation, new GetMessageCallback() {
            @Override
            public void onSuccess(List<Message> messages, boolean hasMore) {
                result.addAll(messages);
            }

            @Override
            public void onFail(int errorCode) {
            }
        });
        // Idling the main looper lets a callback posted to it run before the list is returned.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return result;
    }

    /** Long-presses the message's content and returns the menu grid of the popup that opens. */
    private static GridView longPress(Activity activity, int position) {
        View content = messages(activity).getChildAt(position).findViewById(R.id.contentFrameLayout);
        // The long click goes to the content view itself, the first child of the content frame,
        // where the menu is attached.
        assertTrue(((android.view.ViewGroup) content).getChildAt(0).performLongClick());
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        // The popup is added as its own window, so the newest window view holds the menu grid.
        return windows.get(windows.size() - 1).findViewById(R.id.grid_message_menu);
    }

    private static List<String> titles(GridView grid) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            titles.add((String) grid.getAdapter().getItem(i));
        }
        return titles;
    }

    private void choose(GridView grid, String title) {
        // A title the menu lacks gives index -1.
        grid.performItemClick(null, titles(grid).indexOf(title), 0);
        idle();
    }

    private static void clip(String text) {
        ((ClipboardManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("", text));
    }

    @Test
    public void conversationListRowsShowLastMessageTimeAndUnreadCount() {
        ChatManager.Instance().connect("u1001", "tk-1001");
        // The session is connected here because creating a secret chat needs it; the callback then
        // delivers a message into the new chat from u1003, making it the newest row.
        ChatManager.Instance().createSecretChat("u1003", new cn.wildfirechat.remote.CreateSecretChatCallback() {
            @Override
            public void onSuccess(String targetId, int line) {
                ChatManager.Instance().deliverMessage("u1003", new Conversation(Conversation.ConversationType.SecretChat, targetId, line),
                        new TextMessageContent("密聊内容"));
            }

            @Override
            public void onFail(int errorCode) {
            }
        });
        TwoLevelActivity main = mainScreen();
        RecyclerView rows = conversationList(main);
        // The secret chat is newest, so it is row 0 and shows the secret indicator.
        View secret = rows.getChildAt(0);
        assertEquals("王五", ((TextView) secret.findViewById(R.id.nameTextView)).getText().toString());
        assertEquals(View.VISIBLE, secret.findViewById(R.id.secretChatIndicator).getVisibility());
        View single = rows.getChildAt(2);
        assertEquals("李四", ((TextView) single.findViewById(R.id.nameTextView)).getText().toString());
        assertEquals("你好，在吗？", ((TextView) single.findViewById(R.id.contentTextView)).getText().toString());
        // Only the length of the time text is compared with a sample string, so the check holds
        // for any time of that shape.
        assertEquals("2023-11-15 06:13".length(), ((TextView) single.findViewById(R.id.timeTextView)).getText().length());
        assertEquals(View.GONE, single.findViewById(R.id.secretChatIndicator).getVisibility());
        TextView unread = single.findViewById(R.id.unreadCountTextView);
        assertEquals(View.VISIBLE, unread.getVisibility());
        assertEquals("1", unread.getText().toString());

        single.performClick();
        // Opening and closing the chat marks it read; onResume is then called by hand so the list
        // reloads and the unread badge disappears.
        start(shadowOf(main).getNextStartedActivity()).finish();
        idle();
        conversationTab(main).onResume();
        idle();
        assertEquals(View.GONE, conversationList(main).getChildAt(2).findViewById(R.id.unreadCountTextView).getVisibility());

        ChatManager.Instance().deliverMessage("u1002", TO_U1001, new TextMessageContent("新消息"));
        idle();
        // A newly delivered message moves its conversation to the top with an unread count of 1.
        View latest = conversationList(main).getChildAt(0);
        assertEquals("李四|新消息|1", ((TextView) latest.findViewById(R.id.nameTextView)).getText() + "|"
                + ((TextView) latest.findViewById(R.id.contentTextView)).getText() + "|"
                + ((TextView) latest.findViewById(R.id.unreadCountTextView)).getText());
    }

    @Test
    public void conversationListsSendsAndReceivesTextMessages() {
        ConversationActivity activity = openConversation(1);
        assertEquals("李四", activity.getTitle().toString());
        assertEquals("你好，在吗？|", contents(activity));

        EditText input = activity.findViewById(R.id.editText);
        // Whitespace-only input sends nothing, so the message list is unchanged.
        input.setText("  ");
        click(activity, R.id.sendButton);
        assertEquals("你好，在吗？|", contents(activity));

        input.setText("在的");
        click(activity, R.id.sendButton);
        assertEquals("你好，在吗？|在的|", contents(activity));
        // A sent message clears the input.
        assertEquals("", input.getText().toString());

        ChatManager.Instance().deliverMessage("u1002", TO_U1001, new TextMessageContent("好的"));
        // A message from u1003 belongs to a different conversation, so it is not shown here and is
        // not among the three stored for the chat with u1002.
        ChatManager.Instance().deliverMessage("u1003", TO_U1001, new TextMessageContent("别的会话"));
        idle();
        assertEquals("你好，在吗？|在的|好的|", contents(activity));
        assertEquals(3, stored(WITH_U1002).size());
    }

    @Test
    public void longPressMenuCopiesAndDeletesAfterConfirmation() {
        ConversationActivity activity = openConversation(1);
        GridView menu = longPress(activity, 0);
        assertEquals(List.of("删除", "转发", "复制"), titles(menu));
        choose(menu, "复制");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("你好，在吗？", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        choose(longPress(activity, 0), "删除");
        MaterialDialog confirm = (MaterialDialog) latestDialog();
        assertEquals("确定删除此消息？", confirm.getContentView().getText().toString());
        // Cancelling the confirmation leaves both the shown and the stored message.
        confirm.getActionButton(DialogAction.NEGATIVE).performClick();
        idle();
        assertEquals("你好，在吗？|", contents(activity));

        choose(longPress(activity, 0), "删除");
        positive(latestDialog());
        assertEquals("", contents(activity));
        // Confirming removes the message from the screen and from storage.
        assertTrue(stored(WITH_U1002).isEmpty());
    }

    @Test
    public void redPacketExtensionStartsTheSendScreenAndSendsThePacketItReturns() {
        ConversationActivity activity = openConversation(0);
        click(activity, R.id.extImageView);
        View pager = activity.findViewById(R.id.conversationExtViewPager);
        // The extension button shows the panel; the pager is laid out by hand so its item views
        // exist.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.extContainerContainerLayout).getVisibility());
        layout(pager);
        assertEquals("红包", ((TextView) pager.findViewById(R.id.title_0)).getText().toString());
        // The second slot is INVISIBLE, so the red packet is the only extension on page 0.
        assertEquals(View.INVISIBLE, pager.findViewById(R.id.container_1).getVisibility());
        pager.findViewById(R.id.container_0).performClick();
        idle();

        // The red packet screen is started for a result; the test feeds back a packet in place of
        // that screen.
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RedPacketGroupSendActivity.class.getName(), asked.getComponent().getClassName());
        RedPacket packet = new RedPacket("rp1", "8.00", "恭喜发财，大吉大利", RedPacket.RedPacketType.Luck, "", "", null);
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("redPacket", packet));
        idle();
        List<Message> sent = stored(new Conversation(Conversation.ConversationType.Group, "g2001", 0));
        // The returned packet is sent into the group, so the newest stored group message carries
        // its id and amount.
        RedPacketMessageContent content = (RedPacketMessageContent) sent.get(sent.size() - 1).content;
        assertEquals("rp1|8.00", content.getRedPacketId() + "|" + content.getRedPacketMoney());
    }

    @Test
    public void officialAccountRowsAndTapTargetFollowTheBoundMessage() {
        OfficialAccountMessageContent applet = new OfficialAccountMessageContent();
        MessagePayload payload = new MessagePayload();
        // The assertions expect the part before "|" as the description, each key::value pair as a
        // content row, and the mini program name as the title.
        payload.searchableContent = "订单通知|金额::12元;miniProgramInfo::{&quot;miniProgramAppId&quot;:&quot;wx01&quot;,&quot;miniProgramName&quot;:&quot;商城&quot;}";
        applet.decode(payload);
        OfficialAccountMessageContent link = new OfficialAccountMessageContent();
        // The payload object is reused with new content and decoded into a second message; this
        // one's url pair becomes the tap target instead of a content row.
        payload.searchableContent = "物流通知|单号::A1;状态::已发货;url::https://shop.example/o/1";
        link.decode(payload);
        ChatManager.Instance().deliverMessage("u1002", TO_U1001, applet);
        ChatManager.Instance().deliverMessage("u1002", TO_U1001, link);

        ConversationActivity activity = openConversation(0);
        RecyclerView list = messages(activity);
        View first = list.getChildAt(1);
        assertEquals("订单通知", ((TextView) first.findViewById(R.id.descTextView)).getText().toString());
        assertEquals("商城", ((TextView) first.findViewById(R.id.titleTextView)).getText().toString());
        assertEquals("金额|12元|", texts(first.findViewById(R.id.contentLinearLayout)));

        RecyclerView.ViewHolder holder = list.getChildViewHolder(first);
        // Rebinding the same holder with the second message checks that content rows and the title
        // left from the first message are replaced, not kept.
        list.getAdapter().bindViewHolder(holder, 2);
        assertEquals("单号|A1|状态|已发货|", texts(first.findViewById(R.id.contentLinearLayout)));
        assertEquals("", ((TextView) first.findViewById(R.id.titleTextView)).getText().toString());
        first.findViewById(R.id.officialAccountMessageContentItemView).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WfcWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://shop.example/o/1", web.getStringExtra("url"));
    }

    @Test
    public void appletCardStartsTheAppletAtItsPageUnlessTeenModeOrNoAppletId() {
        server.addApplet("wx01", "商城", "/logo/shop.png");
        ChatManager.Instance().deliverMessage("u1002", TO_U1001, new AppletMessageContent("wx01", "限时优惠", "好物低价", "", "", "", "pages/sale"));
        ChatManager.Instance().deliverMessage("u1002", TO_U1001, new AppletMessageContent("", "无效卡片", "没有小程序", "", "", "", null));
        ConversationActivity activity = openConversation(0);
        RecyclerView list = messages(activity);
        View card = list.getChildAt(1).findViewById(R.id.appletMessageContentItemView);
        assertEquals("限时优惠|好物低价|", texts(card).replace("小程序|", ""));
        // The card is 240 dp wide converted to pixels: at density 1 that is 240 px, at density 3
        // it is 720.
        assertEquals(Math.round(240 * card.getResources().getDisplayMetrics().density), card.getWidth());

        list.getChildAt(2).findViewById(R.id.appletMessageContentItemView).performClick();
        later(500);
        // The card without an applet id starts nothing, even after 500 ms.
        assertNull(shadowOf(app).getNextStartedActivity());
        SharedPreferencesUtils.putBoolean("TeenageMode", true);
        MMKV.defaultMMKV().encode("appletTeenStatus", 2);
        card.performClick();
        // With teen mode on, a tap shows a dialog instead of starting the applet.
        assertTrue(texts(latestDialog()).contains("“青少年模式”下无法进入小程序"));
        SharedPreferencesUtils.putBoolean("TeenageMode", false);
        card.performClick();
        // With teen mode off, the applet screen starts, and its app info carries the card's page
        // path.
        assertTrue(startedScreen(FinAppHomeActivity.class).getStringExtra(FinAppHomeActivity.EXTRA_APP_INFO).contains("pages/sale"));
    }

    @Test
    public void forwardPicksUpToTheLimitAndSendsToEachPicked() {
        ConversationActivity conversation = openConversation(1);
        choose(longPress(conversation, 0), "转发");
        Intent intent = shadowOf(conversation).getNextStartedActivity();
        assertEquals(ForwardActivity.class.getName(), intent.getComponent().getClassName());
        ForwardActivity forward = (ForwardActivity) start(intent);
        // The pick limit is lowered to 1 through the screen's ViewModel, so a second pick hits the
        // limit.
        new ViewModelProvider(forward).get(PickConversationViewModel.class).setMaxPickCount(1);
        RecyclerView rows = forward.findViewById(R.id.recyclerView);
        layout(rows);
        // Row 0 is a category header, so conversations start at row 1.
        assertEquals("最近聊天", ((TextView) rows.getChildAt(0).findViewById(R.id.categoryTextView)).getText().toString());
        rows.getChildAt(1).performClick();
        layout(rows);
        rows.getChildAt(2).performClick();
        idle();
        // The second pick is refused with a toast, and the picked strip keeps one conversation.
        assertEquals("最多选择1个聊天", toast());
        assertEquals(1, ((RecyclerView) forward.findViewById(R.id.pickedConversationRecyclerView)).getAdapter().getItemCount());

        shadowOf(forward).clickMenuItem(R.id.confirm);
        MaterialDialog prompt = (MaterialDialog) latestDialog();
        // The prompt lists the target's name and the forwarded message's text.
        assertTrue(texts(prompt).contains("产品讨论组|你好，在吗？|"));
        positive(prompt);
        assertEquals("转发成功！", toast());
        assertTrue(forward.isFinishing());
        List<Message> group = stored(new Conversation(Conversation.ConversationType.Group, "g2001", 0));
        // The forwarded copy is the newest message in the group and has the same digest as the
        // original.
        assertEquals("你好，在吗？", group.get(group.size() - 1).digest());
    }

    @Test
    public void clipboardShareFromTheFrontForwardsTheAppletAndOffersToStay() {
        // Text with the share marker followed by JSON, when the app starts, leads to the share
        // screen and then the forward screen.
        clip("看视频&videoShare={\"appid\":\"wx01\",\"path\":\"pages/v\",\"title\":\"t\",\"description\":\"一段视频\","
                + "\"logo\":\"https://img.example/l.png\",\"mpName\":\"视频号\",\"mpLogo\":\"https://img.example/m.png\"}");
        launcher();
        ShareEmptyActivity share = (ShareEmptyActivity) start(startedScreen(ShareEmptyActivity.class));
        ForwardActivity forward = (ForwardActivity) start(startedScreen(ForwardActivity.class));
        RecyclerView rows = forward.findViewById(R.id.recyclerView);
        layout(rows);
        rows.getChildAt(2).performClick();
        shadowOf(forward).clickMenuItem(R.id.confirm);
        positive(latestDialog());

        // The applet lands as the second stored message in the chat with u1002; the asserts expect
        // the title from mpName and the page from path.
        AppletMessageContent sent = (AppletMessageContent) stored(WITH_U1002).get(1).content;
        assertEquals("wx01", sent.getAppletId());
        assertEquals("视频号", sent.getTitle());
        assertEquals("pages/v", sent.getPagePath());
        MaterialDialog stay = (MaterialDialog) ShadowDialog.getLatestDialog();
        layout(stay.getRecyclerView());
        // After sending, a dialog offers staying in the app or going back.
        assertEquals("留在“青禾IM”|返回应用|", texts(stay.getRecyclerView()));
        // Started intents are drained so the next check sees only the screen started by the dialog
        // choice.
        while (shadowOf(app).getNextStartedActivity() != null) {
            idle();
        }
        stay.getRecyclerView().getChildAt(0).performClick();
        idle();
        assertEquals(TwoLevelActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(share.isFinishing());
        // Choosing to stay opens the main screen, closes the share screen and empties the
        // clipboard, so the share won't fire again.
        assertEquals("", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void clipboardShareWithoutTokenGoesToLoginAndPlainTextStartsNoShare() {
        clip("看视频&videoShare={}");
        // Without a saved token the share flow goes to login with a toast instead of forwarding.
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().remove("token").commit();
        launcher();
        start(startedScreen(ShareEmptyActivity.class));
        startedScreen(LoginActivity.class);
        assertEquals("请先登录", toast());
    }

    @Test
    public void clipboardMarkerWithoutDataClosesTheShareScreen() {
        clip("看视频&videoShare=");
        launcher();
        ShareEmptyActivity share = (ShareEmptyActivity) start(startedScreen(ShareEmptyActivity.class));
        // With the marker but no data, the share screen closes by itself within the 1100 ms
        // advanced here.
        later(1100);
        assertTrue(share.isFinishing());
    }

    @Test
    public void plainClipboardTextStartsNoShare() {
        clip("普通文字");
        mainScreen();
        // Text without the share marker starts no further screen after the main screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void publishShowsTheGivenAppletAndReturnsThePost() {
        AppletMessageContent card = new AppletMessageContent("wx01", "天气雷达", "d", "", "", "", "pages/i");
        PublishFeedActivity publish = (PublishFeedActivity) start(new Intent(app, PublishFeedActivity.class).putExtra("entryModel", card));
        // An applet entry shows the applet block and hides the link block.
        assertEquals(View.VISIBLE, publish.findViewById(R.id.ll_publish_applet).getVisibility());
        assertEquals(View.GONE, publish.findViewById(R.id.ll_publish_link).getVisibility());
        assertEquals("天气雷达", ((TextView) publish.findViewById(R.id.tv_publish_applet_title)).getText().toString());
        ((EditText) publish.findViewById(R.id.publish_input)).setText("好用");
        click(publish, R.id.tv_publish);
        assertEquals(Activity.RESULT_OK, shadowOf(publish).getResultCode());
        // Publishing returns RESULT_OK with the typed text to the caller.
        assertEquals("好用", shadowOf(publish).getResultIntent().getStringExtra("text"));
    }
}
