/*
 * Tests the main screen that a stored signed-in user reaches from the launcher. It covers the
 * two-page pager with the tabbed main page and the drawer page above it, the toolbar menu and its
 * permission request, secret chat, and the routing of each kind of scanned QR code to its screen.
 * The @Before stores the agreement and a session, so the launcher skips login, and start() waits
 * for the main screen. Helpers find fragments, read visible texts, switch tabs and hand a scanned
 * code back to the main screen as the scanner's result.
 */
package cn.brimetec.chat.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cyrovia.im.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.syvonix.lib.applet.client.FinAppClient;
import com.syvonix.lib.applet.main.FinAppHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import cn.brimetec.chat.app.login.SignInTestBase;
import cn.brimetec.chat.kit.WfcWebViewActivity;
import cn.brimetec.chat.kit.contact.ContactListActivity;
import cn.brimetec.chat.kit.contact.newfriend.SearchUserActivity;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.conversation.CreateConversationActivity;
import cn.brimetec.chat.kit.doings.DoingsActivity;
import cn.brimetec.chat.kit.qrcode.ScanQRCodeActivity;
import cn.brimetec.chat.kit.search.SearchPortalActivity;
import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.brimetec.chat.kit.utils.SharedPreferencesUtils;
import cn.brimetec.chat.kit.voip.conference.ConferenceInfoActivity;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

public class MainScreenTest extends SignInTestBase {

    @Before
    public void signedIn() {
        ChatManager.loadWorld(null);
        SharedPreferencesUtils.putBoolean("agreement", true);
        SharedPreferencesUtils.putInt("agreementVersion", 1);
        // commit() writes at once, so the launcher reads this session.
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString("id", "u1001").putString("token", "tk-1001").commit();
    }

    /** The launcher's signed-in start: splash, then the main screen. */
    private TwoLevelActivity start() {
        // Overloads the base start(Intent): runs the launcher and then starts the main screen it
        // asks for.
        launcher();
        TwoLevelActivity activity = (TwoLevelActivity) start(awaitStarted(TwoLevelActivity.class));
        // Lets the tab fragments finish loading their lists.
        later(100);
        return activity;
    }

    /**
     * Returns the first fragment of that class in the activity's manager and fails the test when
     * there is none.
     */
    private static <T extends Fragment> T fragment(TwoLevelActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /**
     * Unlike texts(), a view that is not VISIBLE is skipped with its whole subtree and no
     * separator is added, giving one list entry per visible TextView.
     */
    private static List<String> shown(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        } else if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shown(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private static List<String> shown(Activity activity) {
        return shown(activity.findViewById(android.R.id.content), new ArrayList<>());
    }

    /**
     * Selecting a bottom item must move the main pager to that index; the child fragment at the
     * same index is read, so the child manager's order must follow the tab order.
     */
    private List<String> tab(MainFragment main, int index) {
        BottomNavigationView tabs = main.requireActivity().findViewById(cn.wildfirechat.chat.R.id.bottomNavigationView);
        tabs.setSelectedItemId(tabs.getMenu().getItem(index).getItemId());
        later(100);
        assertEquals(index, main.contentViewPager.getCurrentItem());
        return shown(main.getChildFragmentManager().getFragments().get(index).requireView(), new ArrayList<>());
    }

    private static Intent next(Activity activity, Class<?> expected) {
        // Read from this activity's shadow and removed from its queue.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started, expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void signedInStartShowsMainScreenWithFourTabsOfStandInData() {
        TwoLevelActivity activity = start();
        ViewPager2 pager = activity.findViewById(cn.wildfirechat.chat.R.id.viewPager2);
        // The outer pager holds the main page at 0 and the drawer page at 1.
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals(0, pager.getCurrentItem());
        MainFragment main = fragment(activity, MainFragment.class);
        assertEquals(4, main.contentViewPager.getAdapter().getCount());
        // All four tab fragments exist at once, not just the one shown.
        assertEquals(4, main.getChildFragmentManager().getFragments().size());

        List<Fragment> tabs = main.getChildFragmentManager().getFragments();
        assertTrue(tab(main, 0).containsAll(List.of("李四", "产品讨论组")));
        ((RecyclerView) tabs.get(0).requireView().findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        assertNotNull(next(activity, ConversationActivity.class).getParcelableExtra("conversation"));
        // On the contacts tab, entries 5 and 6 are the "L" index letter and the first contact
        // under it.
        assertEquals(List.of("L", "李四"), tab(main, 1).subList(5, 7));
        View quickIndexBar = tabs.get(1).requireView().findViewById(R.id.quickIndexBar);
        assertEquals(View.VISIBLE, quickIndexBar.getVisibility());
        ((RecyclerView) tabs.get(1).requireView().findViewById(R.id.usersRecyclerView)).getChildAt(5).performClick();
        assertEquals("u1002", ((UserInfo) next(activity, UserInfoActivity.class).getParcelableExtra("userInfo")).uid);
        assertTrue(tab(main, 3).contains("张三"));
        // The quick index bar shows only on the contacts tab.
        assertEquals(View.GONE, quickIndexBar.getVisibility());
        assertEquals("tk-1001", activity.getUserToken());

        // The outer pager takes no swipes while tab 3 is shown; going back to tab 0 selects the
        // conversation item and allows them again.
        assertFalse(pager.isUserInputEnabled());
        main.contentViewPager.setCurrentItem(0);
        idle();
        assertEquals(R.id.home_tab_conversation, ((BottomNavigationView) activity.findViewById(
                cn.wildfirechat.chat.R.id.bottomNavigationView)).getSelectedItemId());
        assertTrue(pager.isUserInputEnabled());
    }

    @Test
    public void drawerOpensAboveMainScreenAndClosesBackToIt() {
        TwoLevelActivity activity = start();
        ViewPager2 pager = activity.findViewById(cn.wildfirechat.chat.R.id.viewPager2);
        // false skips the page animation, so later(100) is enough to settle.
        pager.setCurrentItem(1, false);
        later(100);
        CeilFragment ceil = fragment(activity, CeilFragment.class);
        assertTrue(ceil.isResumed());
        assertTrue(shown(ceil.requireView(), new ArrayList<>()).contains("小程序"));
        assertTrue(fragment(activity, MainFragment.class).isAdded());

        // The rotations of the title and all its ancestors must add up to a multiple of 360: the
        // pager is turned 180, so something inside the drawer turns it back.
        float turned = 0;
        for (View v = ceil.requireView().findViewById(R.id.title); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            turned += v.getRotation();
        }
        assertEquals("the drawer reads upright", 0, turned % 360, 0);
        assertEquals("page 1 lies above page 0", 180, pager.getRotation(), 0);

        // cl_bottom returns the outer pager to the main page.
        click(activity, R.id.cl_bottom);
        assertEquals(0, pager.getCurrentItem());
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
        // Without the camera permission the scan item asks for it: the shadow logs the request as
        // a started activity, and nothing else starts.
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

        ContactListActivity picker = (ContactListActivity) start(pick);
        RecyclerView list = picker.findViewById(R.id.usersRecyclerView);
        // Measured and laid out by hand, 800 px tall, so the recycler binds holders up to position
        // 5.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertTrue(picker.isFinishing());
        // The picker finishes with the chosen user as its result.
        assertEquals("u1003", ((UserInfo) shadowOf(picker).getResultIntent().getParcelableExtra("userInfo")).uid);

        // The picker's result is delivered by hand, as onActivityResult would deliver it.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idle();
        Conversation conversation = next(activity, ConversationActivity.class).getParcelableExtra("conversation");
        assertEquals(Conversation.ConversationType.SecretChat, conversation.type);
        // A secret chat targets an id beginning with "secret-", not the user's id.
        assertTrue(conversation.target.startsWith("secret-"));
    }

    @Test
    public void secretChatHiddenWhenImDisallowsIt() throws Exception {
        File world = File.createTempFile("world", ".json");
        world.deleteOnExit();
        // A data file with secret chat turned off and a single user, loaded in place of the
        // default data.
        Files.write(world.toPath(), ("{\"enableSecretChat\": false, \"users\": [{\"uid\": \"u1001\", \"displayName\": \"张三\"}]}")
                .getBytes(StandardCharsets.UTF_8));
        ChatManager.loadWorld(world.getPath());
        TwoLevelActivity activity = start();
        assertFalse(shadowOf(activity).getOptionsMenu().findItem(R.id.secretChat).isVisible());
    }

    /** Opens the scanner from the toolbar with the camera seeing a QR code of the text; hands its result back. */
    private void scanned(TwoLevelActivity activity, String code) {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(activity).clickMenuItem(R.id.scan_qrcode);
        Intent request = next(activity, ScanQRCodeActivity.class);
        // Set before the scanner starts, so it reads this image when it opens.
        cameraSees(code);
        Activity scanner = start(request);
        assertEquals(code, shadowOf(scanner).getResultIntent().getStringExtra("SCAN_RESULT"));
        // Hands back the scanner's own result code and intent, as onActivityResult would.
        shadowOf(activity).receiveResult(request, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // Lets the main screen act on the result.
        later(100);
    }

    /**
     * Null when the code started no screen.
     */
    private Intent scan(TwoLevelActivity activity, String code) {
        scanned(activity, code);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachScanKindOpensItsScreenShowingWhatTheCodeNames() {
        TwoLevelActivity activity = start();
        Intent user = scan(activity, "wildfirechat://user/u1002?from=card");
        assertEquals(UserInfoActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("u1002", ((UserInfo) user.getParcelableExtra("userInfo")).uid);
        // Marks the user screen as opened from a QR code.
        assertEquals("qrCode", user.getStringExtra("entryType"));
        Activity userScreen = start(user);
        assertTrue(shown(userScreen).contains("李四"));
        click(userScreen, R.id.chatButton);
        assertEquals("u1002", ((Conversation) next(userScreen, ConversationActivity.class).getParcelableExtra("conversation")).target);

        Intent group = scan(activity, "wildfirechat://group/g2001");
        assertEquals("g2001", group.getStringExtra("groupId"));
        assertTrue(shown(start(group)).contains("产品讨论组"));
        Intent channel = scan(activity, "wildfirechat://channel/c3001");
        assertEquals("c3001", channel.getStringExtra("channelId"));
        assertTrue(shown(start(channel)).contains("官方资讯"));

        // The query's pwd becomes the password extra.
        Intent conference = scan(activity, "wildfirechat://conference/conf77?pwd=4321");
        assertEquals(ConferenceInfoActivity.class.getName(), conference.getComponent().getClassName());
        assertEquals("4321", conference.getStringExtra("password"));
        assertTrue(shown(start(conference)).contains("会议号：conf77"));

        Intent pc = scan(activity, "wildfirechat://pcsession/pc-token-9");
        assertEquals(PCLoginActivity.class.getName(), pc.getComponent().getClassName());
        assertEquals("pc-token-9", pc.getStringExtra("token"));

        // An invitation link opens DoingsActivity with its code and "scan" as the source.
        Intent doings = scan(activity, "http://app.example/down/#/?invitationCode=AB12CD");
        assertEquals(DoingsActivity.class.getName(), doings.getComponent().getClassName());
        assertEquals("AB12CD", doings.getStringExtra("code"));
        assertEquals("scan", doings.getStringExtra("from"));

        Intent partner = scan(activity, "https://skc.app.example/h5?x=1");
        // The user id u1001 and the stored mobile are appended as muid and tel after the code's
        // own query, and the session token travels as user_token.
        assertEquals("https://skc.app.example/h5?x=1&channel=im&muid=u1001&tel=13800000001", partner.getStringExtra("url"));
        assertEquals("tk-1001", partner.getStringExtra("user_token"));
        Activity web = start(partner);
        assertEquals("示例应用", ((TextView) web.findViewById(cn.brimetec.chat.kit.R.id.tv_title)).getText().toString());
        // The WebView is taken by position: the second child of the first child of content.
        WebView webView = (WebView) ((ViewGroup) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("https://skc.app.example/h5?x=1&channel=im&muid=u1001"));

        // The whitelist is comma-separated, with spaces around hosts allowed; a listed host opens
        // in WfcWebViewActivity.
        SharedPreferencesUtils.putString("scanWebWhiteList", "shop.example, docs.example");
        Intent listed = scan(activity, "https://docs.example/help");
        assertEquals(WfcWebViewActivity.class.getName(), listed.getComponent().getClassName());
    }

    @Test
    public void appletScansStartTheApplet() {
        server.addApplet("app1", "积分商城", "");
        TwoLevelActivity activity = start();
        // Applet codes carry hcjType=openApplet and JSON in prams; customPrams is passed on as the
        // query in the start params.
        scanned(activity, "hcjType=openApplet&prams={\"appletId\":\"app1\",\"page\":\"pages/mall\",\"customPrams\":\"a=1\"}");
        Activity applet = start(awaitStarted(FinAppHomeActivity.class));
        assertTrue(applet.getIntent().getStringExtra(FinAppHomeActivity.EXTRA_START_PARAMS).contains("\"query\":\"a=1\""));
        assertTrue(shown(applet).containsAll(List.of("积分商城", "pages/mall")));
        // After opening, the applet is recorded as used.
        assertTrue(FinAppClient.INSTANCE.getAppletApiManager().isUsedApplet("app1"));

        // The runtime link form names the applet by appId and the page by path.
        scanned(activity, "https://xcx.app.example/api/v1/mop/runtime/applet?appId=app1&path=pages/cart");
        assertTrue(shown(start(awaitStarted(FinAppHomeActivity.class))).contains("pages/cart"));
        scanned(activity, "https://xcx.app.example/api/v1/mop/runtime/applet?appId=gone");
        // An unknown appId toasts only after the server replies, so the toast is polled.
        await(() -> "扫描二维码打开小程序失败，失败原因： 小程序不存在".equals(toast()));
    }

    @Test
    public void unknownScanShowsItsToast() {
        TwoLevelActivity activity = start();
        // Plain text starts nothing and is shown back in a toast.
        assertNull(scan(activity, "hello world"));
        assertEquals("扫描到以下内容： hello world", toast());
        SharedPreferencesUtils.putString("scanWebWhiteList", "docs.example");
        // The whitelist matches the host only: docs.example in the path of another host is not
        // listed, so it is treated as plain text.
        assertNull(scan(activity, "https://other.example/docs"));
        assertEquals("扫描到以下内容： https://other.example/docs", toast());
        assertNull(scan(activity, "https://other.example/docs.example"));
        assertEquals("扫描到以下内容： https://other.example/docs.example", toast());
    }
}
