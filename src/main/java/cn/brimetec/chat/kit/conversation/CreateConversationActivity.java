/*
 * Lets the user pick contacts and starts a chat with them. The pick list comes from
 * PickContactFragment, and the confirm menu reads the checked users from the activity-scoped
 * PickUserViewModel. One pick opens a single chat straight away. Two or more are first sent to the
 * app server, which can refuse some users. If nobody is refused, a group named after me and the
 * picked users is created and its conversation opened. Opening any conversation finishes this
 * screen, so Back does not return to the picker.
 */
package cn.brimetec.chat.kit.conversation;

import android.content.Intent;
import android.view.MenuItem;

import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import cn.brimetec.chat.kit.AppServiceBase;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.contact.model.HeaderValue;
import cn.brimetec.chat.kit.contact.model.UIUserInfo;
import cn.brimetec.chat.kit.contact.pick.PickUserFragment;
import cn.brimetec.chat.kit.contact.pick.PickUserViewModel;
import cn.brimetec.chat.kit.contact.viewholder.header.HeaderViewHolder;
import cn.brimetec.chat.kit.group.FaceToFaceGroupActivity;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GeneralCallback2;

/**
 * Starts a chat with the picked friends: one friend opens the chat with them; several are checked
 * by the app server (a user may refuse group chats), then a group of them and me is created and
 * its conversation opened. The face-to-face header opens the face-to-face group.
 */
public class CreateConversationActivity extends WfcBaseActivity {

    public static class PickContactFragment extends PickUserFragment {
        @Override
        public void initHeaderViewHolders() {
            // Adds one face-to-face group header ahead of the contacts.
            userListAdapter.addHeaderViewHolder(HeaderViewHolder.class, R.layout.contact_header_face_to_face_group, new HeaderValue(0));
            // Any header click opens the face-to-face group screen, because the index is ignored
            // and there is only this one header.
            userListAdapter.setOnHeaderClickListener(index -> startActivity(new Intent(requireActivity(), FaceToFaceGroupActivity.class)));
        }
    }

    @Override
    protected int contentLayout() {
        return R.layout.home_fragment_container;
    }

    @Override
    protected int menu() {
        return R.menu.contact_pick;
    }

    @Override
    protected void afterViews() {
        setTitle(R.string.home_menu_chat);
        // After recreation the fragment manager restores the earlier fragment, so a new one is
        // added only when the container is still empty.
        if (getSupportFragmentManager().findFragmentById(R.id.containerFrameLayout) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.containerFrameLayout, new PickContactFragment())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.confirm) {
            List<UIUserInfo> picked = ViewModelProviders.of(this).get(PickUserViewModel.class).getCheckedUsers();
            // With nothing picked, neither branch runs and the confirm press is still consumed.
            if (picked.size() == 1) {
                open(new Conversation(Conversation.ConversationType.Single, picked.get(0).getUserInfo().uid, 0));
            } else if (picked.size() > 1) {
                createGroup(picked);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void createGroup(List<UIUserInfo> picked) {
        List<String> uids = new ArrayList<>();
        // The group name is my own display name followed by each picked user's name, joined with
        // the list separator, for example "Me、A、B".
        StringBuilder name = new StringBuilder(ChatManager.Instance().getUserInfo(ChatManager.Instance().getUserId(), false).displayName);
        for (UIUserInfo user : picked) {
            uids.add(user.getUserInfo().uid);
            name.append('、').append(user.getUserInfo().displayName);
        }
        AppServiceBase.Instance().checkUserCanAddGroup(uids, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String reply) {
                // The reply's "data" member lists the refused user ids. If it is missing, not an
                // array or empty, group creation goes ahead.
                JsonElement refused = JsonParser.parseString(reply).getAsJsonObject().get("data");
                if (refused != null && refused.isJsonArray() && ((JsonArray) refused).size() > 0) {
                    StringBuilder names = new StringBuilder();
                    for (JsonElement uid : (JsonArray) refused) {
                        // Refused ids are turned into display names and joined by the separator,
                        // with none before the first.
                        names.append(names.length() == 0 ? "" : "、").append(ChatManager.Instance().getUserInfo(uid.getAsString(), false).displayName);
                    }
                    ToastUtils.showShort(getString(R.string.contact_refuse_group, names));
                    return;
                }
                // The group is created with only the picked uids; ChatManager.createGroup is given
                // this list as the members.
                ChatManager.Instance().createGroup(name.toString(), uids, new GeneralCallback2() {
                    @Override
                    public void onSuccess(String groupId) {
                        open(new Conversation(Conversation.ConversationType.Group, groupId, 0));
                    }

                    @Override
                    public void onFail(int errorCode) {
                        ToastUtils.showShort(getString(R.string.contact_create_group_failed, errorCode));
                    }
                });
            }

            @Override
            public void onUiFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    private void open(Conversation conversation) {
        Intent intent = new Intent(this, ConversationActivity.class);
        // The conversation travels under the "conversation" extra, and finish removes this picker
        // from the back stack.
        intent.putExtra("conversation", conversation);
        startActivity(intent);
        finish();
    }
}
