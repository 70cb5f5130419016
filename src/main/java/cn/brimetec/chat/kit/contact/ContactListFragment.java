/*
 * Extends the user list with contact headers and a friend-count footer, refreshing both each time
 * the screen resumes. headerTargets is kept in the same order as the header rows, so a header
 * index picks its screen directly, and a null entry opens nothing. onResume reloads friends,
 * updates the footer count, then fetches friend requests. Requests whose sender is not yet a
 * friend are counted into the first header's value.
 */
package cn.brimetec.chat.kit.contact;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import cn.brimetec.chat.kit.AppServiceBase;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.contact.model.FooterValue;
import cn.brimetec.chat.kit.contact.model.HeaderValue;
import cn.brimetec.chat.kit.contact.model.UIUserInfo;
import cn.brimetec.chat.kit.contact.newfriend.FriendRequestListActivity;
import cn.brimetec.chat.kit.contact.viewholder.footer.FooterViewHolder;
import cn.brimetec.chat.kit.contact.viewholder.header.HeaderViewHolder;
import cn.brimetec.chat.kit.group.FaceToFaceGroupActivity;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.phonecontacts.PhoneContactsActivity;
import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * The friends under the header rows (new friends with the number of pending requests, groups,
 * channels unless the activity's "showChannel" is false, phone contacts, face-to-face group), by
 * the first letter of their names, with their count below; a header opens its screen, a friend
 * the user screen.
 */
public class ContactListFragment extends BaseUserListFragment {
    /**
     * Parallel to the adapter's headers: entry i is the screen for header i, or null.
     */
    private final List<Class<?>> headerTargets = new ArrayList<>();

    public ContactListFragment() {
        // Called before any view exists; the base class stores the flag and applies it in
        // onCreateView.
        showQuickIndexBar(true);
    }

    @Override
    protected int contentLayout() {
        return R.layout.contact_contacts_fragment;
    }

    @Override
    public void initHeaderViewHolders() {
        addHeader(R.layout.contact_header_friend, FriendRequestListActivity.class);
        addHeader(R.layout.contact_header_group, null);
        // Leaving the channel header out shifts later headers down by one; this stays consistent
        // because addHeader fills headerTargets in the same calls.
        if (requireActivity().getIntent().getBooleanExtra("showChannel", true)) {
            addHeader(R.layout.contact_header_channel, null);
        }
        addHeader(R.layout.contact_header_phone, PhoneContactsActivity.class);
        addHeader(R.layout.contact_header_face_to_face_group, FaceToFaceGroupActivity.class);
        // The footer starts at 0 and gets the real friend count in onResume.
        userListAdapter.addFooterViewHolder(FooterViewHolder.class, R.layout.contact_item_footer, new FooterValue(0));
    }

    private void addHeader(int layoutResId, Class<?> target) {
        headerTargets.add(target);
        userListAdapter.addHeaderViewHolder(HeaderViewHolder.class, layoutResId, new HeaderValue(0));
    }

    @Override
    protected void afterViews(View view) {
        userListAdapter.setOnUserClickListener(user -> onUserClick(user.getUserInfo()));
        userListAdapter.setOnHeaderClickListener(index -> {
            if (headerTargets.get(index) != null) {
                startActivity(new Intent(requireActivity(), headerTargets.get(index)));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume, so friends added on another screen show up on return.
        List<UIUserInfo> users = UIUserInfo.listOf(ChatManager.Instance().getMyFriendListInfo(false));
        userListAdapter.setUsers(users);
        userListAdapter.updateFooter(0, new FooterValue(users.size()));
        AppServiceBase.Instance().getRequestList(1, 100, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String reply) {
                int pending = 0;
                JsonElement data = JsonParser.parseString(reply).getAsJsonObject().get("data");
                // A missing or non-array data field counts as no requests, so the value drops to
                // 0.
                for (JsonElement request : data != null && data.isJsonArray() ? data.getAsJsonArray() : new JsonArray()) {
                    // Three requests from one existing friend and two other users give pending 2.
                    pending += ChatManager.Instance().isMyFriend(request.getAsJsonObject().get("friendUid").getAsString()) ? 0 : 1;
                }
                userListAdapter.updateHeader(0, new HeaderValue(pending));
            }

            @Override
            public void onUiFailure(int code, String msg) {
            }
        });
    }

    /**
     * The picker overrides this to return the user instead of opening UserInfoActivity.
     */
    protected void onUserClick(UserInfo userInfo) {
        Intent intent = new Intent(requireActivity(), UserInfoActivity.class);
        intent.putExtra("userInfo", userInfo);
        startActivity(intent);
    }
}
