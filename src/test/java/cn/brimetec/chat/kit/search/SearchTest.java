/*
 * Drives the search screens through Robolectric against the signed-in chat world. Each test starts
 * an activity, types into the SearchView's edit field with type(), reads the result rows with the
 * contact test's rows() helper and taps one, then checks the activity that was started with
 * next(). connected() reloads the world and connects as u1001 before every test, so every result
 * depends on that world's contacts, groups and messages. The portal, user and message searches are
 * checked for their headers, tap targets and empty states.
 */
package cn.brimetec.chat.kit.search;

import static cn.brimetec.chat.kit.contact.ContactsTest.rows;
import static cn.brimetec.chat.kit.contact.ContactsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

import cn.brimetec.chat.app.login.SignInTestBase;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.contact.newfriend.SearchUserActivity;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.brimetec.chat.kit.widget.SearchView;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

public class SearchTest extends SignInTestBase {

    /**
     * Runs before each test. The world is loaded before connecting, so each test searches a
     * freshly loaded state as u1001.
     */
    @Before
    public void connected() {
        ChatManager.loadWorld(null);
        ChatManager.Instance().connect("u1001", "tk-1001");
    }

    /**
     * Sets the text of the SearchView's first child, cast to EditText, then idles so the search
     * started by the text change has run before the list is read. Returns the results
     * RecyclerView.
     */
    private RecyclerView type(Activity activity, String text) {
        ((EditText) ((SearchView) activity.findViewById(R.id.search_view)).getChildAt(0)).setText(text);
        idle();
        return activity.findViewById(R.id.recyclerView);
    }

    /**
     * Pops the next started intent from the activity's shadow and asserts its component class. If
     * nothing was started, getComponent on the null intent throws and the test fails.
     */
    private Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void portalFindsContactsAndMessagesByModuleAndShowsEmptyView() {
        Activity activity = start(new Intent(app, SearchPortalActivity.class));
        // Row 0 is the module header, so the first result is at position 1, which the tap below
        // uses.
        assertEquals(List.of("联系人", "王五"), rows(type(activity, "王")));
        tap(type(activity, "王"), 1);
        assertEquals("u1003", ((UserInfo) next(activity, UserInfoActivity.class).getParcelableExtra("userInfo")).uid);

        // The same RecyclerView reference is checked again after the query that has no match.
        RecyclerView list = type(activity, "开会");
        assertEquals(List.of("聊天记录", "产品讨论组|明天上午十点开会"), rows(list));
        tap(list, 1);
        Conversation conversation = next(activity, ConversationActivity.class).getParcelableExtra("conversation");
        assertEquals("g2001", conversation.target);

        // A query with no hits hides the list and shows the empty layout in its place.
        type(activity, "没有这个");
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyLinearLayout).getVisibility());
    }

    @Test
    public void userSearchAsksTheServerOnTheSearchAction() {
        Activity activity = start(new Intent(app, SearchUserActivity.class));
        SearchView searchView = activity.findViewById(R.id.search_view);
        // Typing alone shows only the search prompt layout and leaves the adapter empty. The
        // server is asked only on the IME search action below.
        RecyclerView list = type(activity, "赵");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.searchLinearLayout).getVisibility());
        assertEquals(0, list.getAdapter().getItemCount());
        ((EditText) searchView.getChildAt(0)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals(List.of("用户", "赵六"), rows(list));
        tap(list, 1);
        assertEquals("u1004", ((UserInfo) next(activity, UserInfoActivity.class).getParcelableExtra("userInfo")).uid);

        // A name the server does not know shows the no-user layout after the search action.
        type(activity, "钱七");
        ((EditText) searchView.getChildAt(0)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noUserRelativeLayout).getVisibility());
    }

    @Test
    public void messageSearchKeepsToItsConversation() {
        // The search is bound to the single chat with u1002, so a message the portal finds in
        // group g2001 is not found here.
        Activity activity = start(new Intent(app, SearchMessageActivity.class)
                .putExtra("conversation", new Conversation(Conversation.ConversationType.Single, "u1002", 0)));
        assertEquals(List.of("聊天记录", "李四|你好，在吗？"), rows(type(activity, "你")));
        type(activity, "开会");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyLinearLayout).getVisibility());
    }
}
