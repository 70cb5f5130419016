/*
 * Drives the face-to-face group screen through Robolectric against the test server, with a stubbed
 * map location. Each test signs in as u1001 and pins the device to one fixed point, so a second
 * user who joins with the same coordinates and the same four digits lands in the same group.
 * typed() reaches the screen the way a user does, from the start-group-chat list. The tests check
 * the gathered members, the hand-off to the group conversation, deletion of a group whose only
 * member leaves, and the screen closing when there is no fix.
 */
package cn.brimetec.chat.kit.group;

import static cn.brimetec.chat.kit.contact.ContactsTest.rows;
import static cn.brimetec.chat.kit.contact.ContactsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.List;

import cn.brimetec.chat.app.login.SignInTestBase;
import cn.brimetec.chat.kit.AppServiceBase;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.conversation.CreateConversationActivity;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

public class FaceToFaceGroupTest extends SignInTestBase {

    @Before
    public void connected() {
        ChatManager.loadWorld(null);
        ChatManager.Instance().connect("u1001", "tk-1001");
        // The privacy-shown and privacy-agreed calls come before the stub is set; the stub string
        // is latitude first, then longitude.
        AMapLocationClient.updatePrivacyShow(app, true, true);
        AMapLocationClient.updatePrivacyAgree(app, true);
        AMapLocationClient.setStubLocation("39.9087,116.3975");
    }

    @After
    public void noLocation() {
        // Cleared after every test so the fixed point does not leak into the next one.
        AMapLocationClient.setStubLocation(null);
    }

    /** From the start-group-chat screen's face-to-face header, with the four digits typed. */
    private Activity typed(String code) {
        Activity create = start(new Intent(app, CreateConversationActivity.class));
        // Row 0 of the users list is the face-to-face header; the tap only records the started
        // intent, which is checked and then started by hand.
        tap(create.findViewById(R.id.usersRecyclerView), 0);
        Intent intent = shadowOf(create).getNextStartedActivity();
        assertEquals(FaceToFaceGroupActivity.class.getName(), intent.getComponent().getClassName());
        Activity activity = start(intent);
        ((EditText) activity.findViewById(R.id.ed_input)).setText(code);
        return activity;
    }

    @Test
    public void sameDigitsNearbyGatherMembersAndJoinOpensTheGroup() {
        // The second user joins first with longitude and latitude equal to the stubbed fix, in the
        // reverse order of the stub string; both callbacks are empty because the test waits on the
        // server instead.
        AppServiceBase.Instance().faceToFaceGroup("u1002", "1234", 116.3975, 39.9087, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
            }

            @Override
            public void onUiFailure(int code, String msg) {
            }
        });
        await(() -> server.faceToFaceGroup("f2f1") != null);
        Activity activity = typed("1234");
        RecyclerView members = activity.findViewById(R.id.memberRecyclerView);
        // Two rows mean the earlier joiner and this user share a group; the earlier joiner is
        // listed first, matching the server's membership order checked below.
        await(() -> members.getAdapter().getItemCount() == 2);
        assertEquals(List.of("李四", "张三"), rows(members));
        activity.findViewById(R.id.joinGroupButton).performClick();
        await(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), next.getComponent().getClassName());
        // The conversation opened on join targets the server's group id, and the server now holds
        // both users in join order.
        assertEquals("f2f1", ((Conversation) next.getParcelableExtra("conversation")).target);
        assertEquals(List.of("u1002", "u1001"), server.faceToFaceGroup("f2f1"));
    }

    @Test
    public void leavingAloneDeletesTheGroup() {
        Activity activity = typed("5678");
        await(() -> ((RecyclerView) activity.findViewById(R.id.memberRecyclerView)).getAdapter().getItemCount() == 1);
        // With one member, back does not close the screen but returns to the digit input; only
        // finish() leaves.
        activity.onBackPressed();
        assertTrue(!activity.isFinishing() && activity.findViewById(R.id.ed_input).getVisibility() == View.VISIBLE);
        activity.finish();
        idle();
        // f2f1 is the id the server gave this lone group, so its removal shows that leaving alone
        // deletes the group.
        await(() -> server.faceToFaceGroup("f2f1") == null);
    }

    @Test
    public void noLocationFixClosesTheScreen() {
        AMapLocationClient.setStubLocation(null);
        Activity activity = start(new Intent(app, FaceToFaceGroupActivity.class));
        // Without a fix, 100 ms of scheduler time is enough for the screen to finish itself and
        // show the location-failure toast.
        later(100);
        assertTrue(activity.isFinishing());
        assertEquals("定位失败，请您重试！", toast());
    }
}
