package cn.brimetec.chat.kit.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import cn.brimetec.chat.app.login.SignInTestBase;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.group.GroupMemberListActivity;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

public class ContactsTest extends SignInTestBase {

    @Before
    public void connected() {
        ChatManager.loadWorld(null);
        ChatManager.Instance().connect("u1001", "tk-1001");
    }

    /** Lays the list out and returns the texts of its rows. */
    static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(String.join("|", shown(list.findViewHolderForAdapterPosition(i).itemView, new ArrayList<>())));
        }
        return out;
    }

    /** The non-empty texts of the visible text views under view. */
    static List<String> shown(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shown(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    static void tap(RecyclerView list, int position) {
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
        assertEquals(View.GONE, ((View) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkbox)).getVisibility());
        tap(list, 1);
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("u1003", ((UserInfo) result.getParcelableExtra("userInfo")).uid);
        assertEquals("g2001", result.getStringExtra("groupId"));
    }
}
