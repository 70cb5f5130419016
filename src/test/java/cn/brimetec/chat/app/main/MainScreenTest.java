package cn.brimetec.chat.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cyrovia.im.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import cn.brimetec.chat.kit.WfcWebViewActivity;
import cn.brimetec.chat.kit.channel.ChannelInfoActivity;
import cn.brimetec.chat.kit.contact.ContactListActivity;
import cn.brimetec.chat.kit.contact.newfriend.SearchUserActivity;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.conversation.CreateConversationActivity;
import cn.brimetec.chat.kit.doings.DoingsActivity;
import cn.brimetec.chat.kit.group.GroupInfoActivity;
import cn.brimetec.chat.kit.qrcode.ScanQRCodeActivity;
import cn.brimetec.chat.kit.search.SearchPortalActivity;
import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.brimetec.chat.kit.utils.SharedPreferencesUtils;
import cn.brimetec.chat.kit.voip.conference.ConferenceInfoActivity;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainScreenTest {
    private Application app;

    @Before
    public void signedIn() {
        app = RuntimeEnvironment.getApplication();
        com.lqr.emoji.AppConfigure.configure(app);
        ChatManager.loadWorld(null);
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString("id", "u1001").putString("token", "tk-1001").commit();
        ChatManager.Instance().connect("u1001", "tk-1001");
    }

    private TwoLevelActivity start() {
        TwoLevelActivity activity = Robolectric.buildActivity(TwoLevelActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    private static MainFragment main(TwoLevelActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) {
                return (MainFragment) f;
            }
        }
        throw new AssertionError("no MainFragment");
    }

    private static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        } else if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private static List<String> tab(MainFragment main, int index) {
        BottomNavigationView tabs = main.requireActivity().findViewById(cn.wildfirechat.chat.R.id.bottomNavigationView);
        tabs.setSelectedItemId(tabs.getMenu().getItem(index).getItemId());
        idle();
        assertEquals(index, main.contentViewPager.getCurrentItem());
        return texts(main.getChildFragmentManager().getFragments().get(index).requireView(), new ArrayList<>());
    }

    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started, expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void signedInStartShowsMainScreenWithFourTabsOfStandInData() {
        TwoLevelActivity activity = start();
        ViewPager2 pager = activity.findViewById(cn.wildfirechat.chat.R.id.viewPager2);
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals(0, pager.getCurrentItem());
        MainFragment main = main(activity);
        assertEquals(4, main.contentViewPager.getAdapter().getCount());
        assertEquals(4, main.getChildFragmentManager().getFragments().size());

        assertTrue(tab(main, 0).containsAll(List.of("李四", "产品讨论组")));
        assertEquals(List.of("李四", "王五"), tab(main, 1).subList(0, 2));
        assertTrue(tab(main, 3).contains("张三"));
        assertEquals("tk-1001", activity.getUserToken());

        assertFalse(pager.isUserInputEnabled());
        main.contentViewPager.setCurrentItem(0);
        idle();
        assertEquals(R.id.home_tab_conversation, ((BottomNavigationView) activity.findViewById(
                cn.wildfirechat.chat.R.id.bottomNavigationView)).getSelectedItemId());
        assertTrue(pager.isUserInputEnabled());
    }

    @Test
    public void toolbarMenuOpensItsScreens() {
        TwoLevelActivity activity = start();
        ShadowActivity shadow = shadowOf(activity);
        shadow.clickMenuItem(R.id.add_contact);
        next(activity, SearchUserActivity.class);
        shadow.clickMenuItem(R.id.chat);
        next(activity, CreateConversationActivity.class);
        shadow.clickMenuItem(R.id.search);
        next(activity, SearchPortalActivity.class);

        shadow.clickMenuItem(R.id.scan_qrcode);
        assertEquals(Manifest.permission.CAMERA, shadow.getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadow.getNextStartedActivity().getAction());
        assertNull(shadow.getNextStartedActivity());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        shadow.clickMenuItem(R.id.scan_qrcode);
        next(activity, ScanQRCodeActivity.class);
    }

    @Test
    public void secretChatPicksContactThenOpensSecretConversation() {
        TwoLevelActivity activity = start();
        assertTrue(shadowOf(activity).getOptionsMenu().findItem(R.id.secretChat).isVisible());
        shadowOf(activity).clickMenuItem(R.id.secretChat);
        Intent pick = next(activity, ContactListActivity.class);

        ContactListActivity picker = Robolectric.buildActivity(ContactListActivity.class, pick).setup().get();
        idle();
        RecyclerView list = picker.findViewById(R.id.usersRecyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(picker.isFinishing());
        assertEquals("u1003", ((UserInfo) shadowOf(picker).getResultIntent().getParcelableExtra("userInfo")).uid);

        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idle();
        Conversation conversation = next(activity, ConversationActivity.class).getParcelableExtra("conversation");
        assertEquals(Conversation.ConversationType.SecretChat, conversation.type);
        assertTrue(conversation.target.startsWith("secret-"));
    }

    @Test
    public void secretChatHiddenWhenImDisallowsIt() throws Exception {
        File world = File.createTempFile("world", ".json");
        world.deleteOnExit();
        Files.write(world.toPath(), ("{\"enableSecretChat\": false, \"users\": [{\"uid\": \"u1001\", \"displayName\": \"张三\"}]}")
                .getBytes(StandardCharsets.UTF_8));
        ChatManager.loadWorld(world.getPath());
        ChatManager.Instance().connect("u1001", "tk-1001");
        TwoLevelActivity activity = start();
        assertFalse(shadowOf(activity).getOptionsMenu().findItem(R.id.secretChat).isVisible());
    }

    private Intent scan(TwoLevelActivity activity, String code) {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(activity).clickMenuItem(R.id.scan_qrcode);
        Intent request = next(activity, ScanQRCodeActivity.class);
        ScanQRCodeActivity scanner = Robolectric.buildActivity(ScanQRCodeActivity.class, request).setup().get();
        scanner.onScanResult(code);
        shadowOf(activity).receiveResult(request, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachScanKindOpensItsScreenWithBareIds() {
        TwoLevelActivity activity = start();
        Intent user = scan(activity, "wildfirechat://user/u1002?from=card");
        assertEquals(UserInfoActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("u1002", ((UserInfo) user.getParcelableExtra("userInfo")).uid);
        assertEquals("qrCode", user.getStringExtra("entryType"));

        assertEquals("g2001", scan(activity, "wildfirechat://group/g2001").getStringExtra("groupId"));
        assertEquals("c3001", scan(activity, "wildfirechat://channel/c3001").getStringExtra("channelId"));

        Intent conference = scan(activity, "wildfirechat://conference/conf77?pwd=4321");
        assertEquals(ConferenceInfoActivity.class.getName(), conference.getComponent().getClassName());
        assertEquals("conf77", conference.getStringExtra("conferenceId"));
        assertEquals("4321", conference.getStringExtra("password"));

        Intent pc = scan(activity, "wildfirechat://pcsession/pc-token-9");
        assertEquals(PCLoginActivity.class.getName(), pc.getComponent().getClassName());
        assertEquals("pc-token-9", pc.getStringExtra("token"));

        Intent doings = scan(activity, "http://app.example/down/#/?invitationCode=AB12CD");
        assertEquals(DoingsActivity.class.getName(), doings.getComponent().getClassName());
        assertEquals("AB12CD", doings.getStringExtra("code"));
        assertEquals("scan", doings.getStringExtra("from"));

        Intent partner = scan(activity, "https://skc.app.example/h5?x=1");
        assertEquals(WfcWebViewActivity.class.getName(), partner.getComponent().getClassName());
        assertEquals("https://skc.app.example/h5?x=1&channel=im&muid=u1001&tel=13800000001", partner.getStringExtra("url"));
        assertEquals("tk-1001", partner.getStringExtra("user_token"));

        SharedPreferencesUtils.putString("scanWebWhiteList", "shop.example, docs.example");
        Intent listed = scan(activity, "https://docs.example/help");
        assertEquals(WfcWebViewActivity.class.getName(), listed.getComponent().getClassName());
    }

    @Test
    public void scanTargetsShowWhatTheCodeNames() {
        TwoLevelActivity activity = start();
        Intent user = scan(activity, "wildfirechat://user/u1002?from=card");
        assertTrue(texts(Robolectric.buildActivity(UserInfoActivity.class, user).setup().get()
                .findViewById(android.R.id.content), new ArrayList<>()).contains("李四"));
        Intent group = scan(activity, "wildfirechat://group/g2001");
        assertTrue(texts(Robolectric.buildActivity(GroupInfoActivity.class, group).setup().get()
                .findViewById(android.R.id.content), new ArrayList<>()).contains("产品讨论组"));
        Intent channel = scan(activity, "wildfirechat://channel/c3001");
        assertTrue(texts(Robolectric.buildActivity(ChannelInfoActivity.class, channel).setup().get()
                .findViewById(android.R.id.content), new ArrayList<>()).contains("官方资讯"));
    }

    private static String toast() {
        return String.join("", texts(ShadowToast.getLatestToast().getView(), new ArrayList<>()));
    }

    @Test
    public void unknownScanShowsItsToast() {
        TwoLevelActivity activity = start();
        assertNull(scan(activity, "hello world"));
        assertEquals("扫描到以下内容： hello world", toast());
        SharedPreferencesUtils.putString("scanWebWhiteList", "docs.example");
        assertNull(scan(activity, "https://other.example/docs"));
        assertEquals("扫描到以下内容： https://other.example/docs", toast());
    }
}
