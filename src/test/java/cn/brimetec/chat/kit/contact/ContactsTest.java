/*
 * Robolectric UI tests for the contacts tab, friend requests, group picking and joining, channels,
 * subscriptions and friend invites, run against the stub server while signed in as u1001. Each
 * test starts activities directly or through the main screen, then drives them by tapping
 * RecyclerView rows, clicking views and menu items and filling dialogs. It checks the outcome in
 * the rendered row texts, started or result intents, toasts and ChatManager or stub server state.
 * The public static helpers rows, shown and tap turn each row into one "a|b" string of its visible
 * texts, so one expected list describes a whole screen.
 */
package cn.brimetec.chat.kit.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import cn.brimetec.chat.app.login.SignInTestBase;
import cn.brimetec.chat.app.main.MainFragment;
import cn.brimetec.chat.app.main.TwoLevelActivity;
import cn.brimetec.chat.kit.contact.newfriend.FriendRequestListActivity;
import cn.brimetec.chat.kit.contact.newfriend.InviteFriendActivity;
import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.brimetec.chat.kit.conversation.CreateConversationActivity;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.channel.ChannelInfoActivity;
import cn.brimetec.chat.kit.channel.SearchChannelActivity;
import cn.brimetec.chat.kit.channel.SetChannelNoticeActivity;
import cn.brimetec.chat.kit.subscribe.SubscribeListActivity;
import cn.brimetec.chat.kit.widget.SearchView;
import cn.brimetec.chat.moment.FeedListActivity;
import cn.brimetec.chat.kit.group.GroupInfoActivity;
import cn.brimetec.chat.kit.group.GroupMemberListActivity;
import cn.brimetec.chat.kit.utils.SharedPreferencesUtils;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

public class ContactsTest extends SignInTestBase {

    @Before
    public void connected() {
        // The world is reset before connecting, so every test begins from the same users, groups
        // and channels. The agreement flags and the config id and token are also written before
        // any test starts an activity. commit writes the config synchronously, so the values are
        // stored before the first launch.
        ChatManager.loadWorld(null);
        ChatManager.Instance().connect("u1001", "tk-1001");
        SharedPreferencesUtils.putBoolean("agreement", true);
        SharedPreferencesUtils.putInt("agreementVersion", 1);
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString("id", "u1001").putString("token", "tk-1001").commit();
    }

    /** The signed-in start up to the main screen; returns the view of its tab. */
    private View tab(int index) {
        // The main screen is reached by launching, waiting for TwoLevelActivity and starting it.
        // The pager is switched without animation, and after a short wait the child fragment at
        // the same index is read, so the pager's child fragments must be in tab order.
        launcher();
        TwoLevelActivity activity = (TwoLevelActivity) start(awaitStarted(TwoLevelActivity.class));
        later(100);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) {
                ((MainFragment) f).contentViewPager.setCurrentItem(index, false);
                later(100);
                return ((MainFragment) f).getChildFragmentManager().getFragments().get(index).requireView();
            }
        }
        // Without a MainFragment the test fails here instead of returning null.
        throw new AssertionError("no main screen");
    }

    private RecyclerView contactsTab() {
        // Tab 1 holds the contacts list.
        return tab(1).findViewById(R.id.usersRecyclerView);
    }

    @Test
    public void contactsTabShowsHeadersLettersAndCount() {
        // Expected rows: the five fixed header rows, then each friend as index letter and name,
        // then the footer with the friend count.
        assertEquals(List.of("新的朋友", "群聊", "频道", "手机通讯录", "面对面建群", "L|李四", "W|王五", "2位联系人"), rows(contactsTab()));
    }

    @Test
    public void newFriendsHeaderListsRequestsAndAccepts() {
        // The request is sent while connected as u1004 and is also recorded on the stub server for
        // u1001, who then opens the contacts tab.
        ChatManager.Instance().connect("u1004", "tk");
        ChatManager.Instance().sendFriendRequest("u1001", "我是赵六", null, null);
        server.addFriendRequest("u1001", "u1004", "我是赵六");
        RecyclerView contacts = contactsTab();
        // The "新的朋友" header gains a second text, the pending count, so its row reads "新的朋友|1" once
        // the request is seen.
        await(() -> rows(contacts).get(0).equals("新的朋友|1"));
        tap(contacts, 0);
        Activity requests = start(awaitStarted(FriendRequestListActivity.class));
        RecyclerView list = requests.findViewById(R.id.friendRequestListRecyclerView);
        await(() -> rows(list).equals(List.of("赵六|我是赵六|接受")));
        // idle lets the accept finish before friendship and the new button label are checked.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.acceptButton).performClick();
        idle();
        assertTrue(ChatManager.Instance().isMyFriend("u1004"));
        assertEquals(List.of("赵六|我是赵六|已添加"), rows(list));
        // Tapping an accepted request opens a dialog that shows the reason. The reply typed into
        // its input goes to the server as one request message.
        tap(list, 0);
        await(() -> ShadowDialog.getLatestDialog() != null);
        MaterialDialog detail = (MaterialDialog) latestDialog();
        assertTrue(texts(detail).contains("我是赵六"));
        detail.getInputEditText().setText("你好");
        positive(detail);
        await(() -> server.friendRequestMessages("u1001", "u1004").size() == 1);
    }

    @Test
    public void requestWithoutReasonOpensItsDetail() {
        // With a null reason the reason view is empty, and shown skips empty TextViews, so the row
        // is only name and button, "赵六|接受".
        server.addFriendRequest("u1001", "u1004", null);
        Activity requests = start(new Intent(app, FriendRequestListActivity.class));
        RecyclerView list = requests.findViewById(R.id.friendRequestListRecyclerView);
        await(() -> rows(list).equals(List.of("赵六|接受")));
        tap(list, 0);
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("赵六", ((MaterialDialog) latestDialog()).getTitleView().getText().toString());
    }

    /** Lays the list out and returns the texts of its rows. */
    public static List<String> rows(RecyclerView list) {
        // The exact 480 by 4000 measure and the layout make the RecyclerView bind holders for the
        // short lists here. findViewHolderForAdapterPosition returns null for a position that was
        // never laid out, and the loop below would then throw a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each row's texts are joined in view order, e.g. letter "L" and name "李四" give
            // "L|李四".
            out.add(String.join("|", shown(list.findViewHolderForAdapterPosition(i).itemView, new ArrayList<>())));
        }
        return out;
    }

    /** The non-empty texts of the visible text views under view. */
    public static List<String> shown(View view, List<String> out) {
        // A view that isn't VISIBLE is skipped together with its whole subtree. The check comes
        // first, so hidden text never counts.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            // Children are visited depth first in index order, all adding to the same out list.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shown(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    public static void tap(RecyclerView list, int position) {
        // The list is laid out first so the holder at position exists before the click.
        rows(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void groupMemberPickReturnsTappedMemberAndGroup() {
        Intent intent = new Intent(app, GroupMemberListActivity.class)
                .putExtra("groupInfo", ChatManager.Instance().getGroupInfo("g2001", false));
        Activity activity = start(intent);
        RecyclerView list = activity.findViewById(R.id.usersRecyclerView);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(List.of("L|李四", "W|王五"), rows(list));
        // A GONE checkbox shows the list is in single-pick mode, where one tap returns a result.
        assertEquals(View.GONE, ((View) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkbox)).getVisibility());
        tap(list, 1);
        // Row 1 is 王五, so the result carries u1003 together with the group id.
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("u1003", ((UserInfo) result.getParcelableExtra("userInfo")).uid);
        assertEquals("g2001", result.getStringExtra("groupId"));
    }

    /**
     * Position 0 is the face-to-face header, so rows 1 and 2 are the two friends. Both must appear
     * in the picked list before confirm is clicked. The caller checks whether the activity
     * finishes.
     */
    private Activity pickBothFriends() {
        Activity activity = start(new Intent(app, CreateConversationActivity.class));
        RecyclerView list = activity.findViewById(R.id.usersRecyclerView);
        assertEquals(List.of("面对面建群", "L|李四", "W|王五"), rows(list));
        tap(list, 1);
        tap(list, 2);
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.pickedUserRecyclerView)).getAdapter().getItemCount());
        shadowOf(activity).clickMenuItem(R.id.confirm);
        return activity;
    }

    @Test
    public void createConversationMakesGroupOfPickedFriends() {
        Activity activity = pickBothFriends();
        await(activity::isFinishing);
        Conversation conversation = shadowOf(activity).getNextStartedActivity().getParcelableExtra("conversation");
        assertEquals(Conversation.ConversationType.Group, conversation.type);
        // Three members are the two picked friends plus the signed-in user. The group name joins
        // their three names with "、".
        assertEquals(3, ChatManager.Instance().getGroupMembers(conversation.target, false).size());
        assertEquals("张三、李四、王五", ChatManager.Instance().getGroupInfo(conversation.target, false).name);
    }

    @Test
    public void createConversationStopsAtUserWhoRefusesGroups() {
        // With u1003 refusing groups, creation stops with a toast naming that user, and the picker
        // stays open.
        server.refuseGroups("u1003");
        Activity activity = pickBothFriends();
        await(() -> "王五 不允许被拉入群聊".equals(toast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void nonMemberJoinsGroupFromItsScreen() {
        // u1004 is not a member of g2001, so the action button joins the group and then opens its
        // conversation.
        ChatManager.Instance().connect("u1004", "tk");
        Activity activity = start(new Intent(app, GroupInfoActivity.class).putExtra("groupId", "g2001"));
        activity.findViewById(R.id.actionButton).performClick();
        await(activity::isFinishing);
        assertEquals("g2001", ((Conversation) shadowOf(activity).getNextStartedActivity().getParcelableExtra("conversation")).target);
        assertNotNull(ChatManager.Instance().getGroupMember("g2001", "u1004"));
    }

    @Test
    public void frozenGroupCannotBeJoined() {
        ChatManager.Instance().connect("u1004", "tk");
        // The freeze reason set here appears after the colon in the toast, and no membership is
        // created.
        server.freezeGroup("g2001", "违规");
        Activity activity = start(new Intent(app, GroupInfoActivity.class).putExtra("groupId", "g2001"));
        activity.findViewById(R.id.actionButton).performClick();
        await(() -> "该群已被冻结：违规".equals(toast()));
        assertNull(ChatManager.Instance().getGroupMember("g2001", "u1004"));
    }

    @Test
    public void channelScreenFollowsTheChannel() {
        Activity activity = start(new Intent(app, ChannelInfoActivity.class).putExtra("channelId", "c3001"));
        assertEquals("每日资讯与公告", ((TextView) activity.findViewById(R.id.channelDescTextView)).getText().toString());
        // The notice menu item is hidden before following and visible after.
        assertFalse(shadowOf(activity).getOptionsMenu().findItem(R.id.channel_notice).isVisible());
        Button follow = activity.findViewById(R.id.followChannelButton);
        follow.performClick();
        // idle lets the follow finish before the button text, its disabled state and the menu are
        // checked.
        idle();
        assertTrue(ChatManager.Instance().isListenedChannel("c3001"));
        assertEquals("已关注", follow.getText().toString());
        assertFalse(follow.isEnabled());
        assertTrue(shadowOf(activity).getOptionsMenu().findItem(R.id.channel_notice).isVisible());
    }

    @Test
    public void discoveryChannelRowFindsAndOpensChannel() {
        // Tab 2 is the discovery page. Its channel row id comes from the cn.wildfirechat.chat R
        // class, not the kit one.
        tab(2).findViewById(cn.wildfirechat.chat.R.id.channelOptionItemView).performClick();
        Activity search = start(awaitStarted(SearchChannelActivity.class));
        ((EditText) ((SearchView) search.findViewById(R.id.search_view)).getChildAt(0)).setText("资讯");
        idle();
        RecyclerView list = search.findViewById(R.id.recyclerView);
        // Results start with a section header row, so the channel itself is at position 1.
        assertEquals(List.of("频道", "官方资讯"), rows(list));
        tap(list, 1);
        assertEquals("c3001", shadowOf(search).getNextStartedActivity().getStringExtra("channelId"));
    }

    @Test
    public void discoverySubscriptionRowSubscribesAndOpensFeed() {
        server.addSubscriptionAccount("u1004", "赵六", "每日推送");
        tab(2).findViewById(cn.wildfirechat.chat.R.id.subscriptionOptionItemView).performClick();
        Activity activity = start(awaitStarted(SubscribeListActivity.class));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // A subscription row reads account name, description and button label. The label changes
        // after subscribing.
        await(() -> rows(list).equals(List.of("赵六|每日推送|订 阅")));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.subscribeClick).performClick();
        await(() -> "订阅成功".equals(toast()));
        assertTrue(server.subscribed("u1001", "u1004"));
        assertEquals(List.of("赵六|每日推送|取消订阅"), rows(list));
        tap(list, 0);
        // Tapping the subscribed row opens the feed list, titled with the account name.
        Intent feed = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedListActivity.class.getName(), feed.getComponent().getClassName());
        assertEquals("赵六", start(feed).getTitle().toString());
    }

    @Test
    public void channelNoticeSwitchUpdatesTemplate() {
        server.addChannelTemplate("c3001", "t1", "活动通知");
        // The channel is followed before its screen opens, because the notice menu item is visible
        // only for followed channels.
        ChatManager.Instance().listenChannel("c3001", true, null);
        Activity info = start(new Intent(app, ChannelInfoActivity.class).putExtra("channelId", "c3001"));
        shadowOf(info).clickMenuItem(R.id.channel_notice);
        Intent notice = shadowOf(info).getNextStartedActivity();
        assertEquals(SetChannelNoticeActivity.class.getName(), notice.getComponent().getClassName());
        Activity activity = start(notice);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(List.of("活动通知"), rows(list));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.channelNoticeSwitch).performClick();
        // The test first waits until the stub server stores the permission set by the switch.
        await(() -> Boolean.TRUE.equals(server.channelTemplatePermission("c3001", "t1")));
        // a redrawn row shows the permission just set
        await(() -> {
            // notifyItemChanged and a short wait rebind the row, so the checked state is read from
            // a freshly bound holder.
            list.getAdapter().notifyItemChanged(0);
            later(50);
            return ((Checkable) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.channelNoticeSwitch)).isChecked();
        });

        // Channel c9999 has no templates, so the screen shows its empty view.
        Activity empty = start(new Intent(app, SetChannelNoticeActivity.class).putExtra("channelId", "c9999"));
        await(() -> empty.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
    }

    /**
     * The user screen opened by invite is kept so a test can finish it afterwards.
     */
    private Activity user;

    /**
     * The invite screen is reached the way a user reaches it: by the user screen's invite button,
     * whose started intent must target InviteFriendActivity.
     */
    private Activity invite(String uid) {
        user = start(new Intent(app, UserInfoActivity.class).putExtra("userInfo", ChatManager.Instance().getUserInfo(uid, false)));
        user.findViewById(R.id.inviteButton).performClick();
        Intent intent = shadowOf(user).getNextStartedActivity();
        assertEquals(InviteFriendActivity.class.getName(), intent.getComponent().getClassName());
        return start(intent);
    }

    @Test
    public void inviteFromUserScreenSendsRequestAndRefreshesTheRequestList() {
        // The request list is started first so that it is alive to reload when the invite
        // completes.
        start(new Intent(app, FriendRequestListActivity.class));
        Activity invite = invite("u1004");
        TextView intro = invite.findViewById(R.id.introTextView);
        assertEquals("我是 张三", intro.getText().toString());
        invite.findViewById(R.id.clearImageButton).performClick();
        assertEquals("", intro.getText().toString());
        // Request list loads are counted before sending, so the wait below sees a reload, not the
        // first load.
        long loads = server.requests().stream().filter("/im/queryAddFriendList"::equals).count();
        shadowOf(invite).clickMenuItem(R.id.confirm);
        idle();
        assertEquals("好友邀请已发送", toast());
        assertTrue(invite.isFinishing());
        // Finishing the user screen returns toward the request list. A count above loads shows the
        // list queried the server again.
        user.finish();
        await(() -> server.requests().stream().filter("/im/queryAddFriendList"::equals).count() > loads);
    }

    @Test
    public void inviteErrorsShowTheirDialogs() {
        // A request to u1004 already exists, so sending again shows a dialog and leaves the invite
        // screen open.
        ChatManager.Instance().sendFriendRequest("u1004", "", null, null);
        Activity again = invite("u1004");
        shadowOf(again).clickMenuItem(R.id.confirm);
        idle();
        assertTrue(texts(latestDialog()).contains("您已经发送过添加好友请求了"));
        assertFalse(again.isFinishing());
        // Started without a userInfo extra, the invite screen finishes at once.
        assertTrue(start(new Intent(app, InviteFriendActivity.class)).isFinishing());
    }
}
