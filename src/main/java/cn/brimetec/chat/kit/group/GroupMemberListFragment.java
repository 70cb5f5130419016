/*
 * Reuses the pick-user list to show a group's members other than the current user, as rows without
 * checkboxes. The group arrives through fragment arguments from newInstance. A tap comes back
 * through the pick view model's check-status LiveData and is returned to the host activity as a
 * RESULT_OK result carrying the user and the group id, after which the activity finishes.
 */
package cn.brimetec.chat.kit.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import cn.brimetec.chat.kit.contact.model.UIUserInfo;
import cn.brimetec.chat.kit.contact.pick.PickUserFragment;
import cn.brimetec.chat.kit.contact.pick.PickUserViewModel;
import cn.brimetec.chat.kit.user.UserViewModel;
import cn.wildfirechat.model.GroupInfo;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberListFragment extends PickUserFragment {
    private GroupInfo groupInfo;

    /**
     * Stores the group under the "groupInfo" argument key that onCreate reads back.
     */
    static public GroupMemberListFragment newInstance(GroupInfo groupInfo) {
        Bundle args = new Bundle();
        args.putParcelable("groupInfo", groupInfo);
        GroupMemberListFragment fragment = new GroupMemberListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs on each check-status update, treating it as a tap that ends the picker with the chosen
     * member.
     */
    private final Observer<UIUserInfo> userClickLiveDataObserver = uiUserInfo -> {
        Intent intent = new Intent();
        intent.putExtra("userInfo", uiUserInfo.getUserInfo());
        intent.putExtra("groupId", groupInfo.target);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        groupInfo = getArguments().getParcelable("groupInfo");
        // Finishes the host activity when the arguments carry no group.
        if (groupInfo == null) {
            getActivity().finish();
        }
        showQuickIndexBar(true);
        pickUserViewModel.userCheckStatusUpdateLiveData().observe(this, userClickLiveDataObserver);
    }

    @Override
    protected void setupPickFromUsers() {
        // This local view model is scoped to the activity, so the fragment shares its state with
        // the host.
        PickUserViewModel pickUserViewModel = ViewModelProviders.of(getActivity()).get(PickUserViewModel.class);
        GroupViewModel groupViewModel = ViewModelProviders.of(this).get(GroupViewModel.class);
        groupViewModel.getGroupMemberUIUserInfosLiveData(groupInfo.target, false).observe(this, uiUserInfos -> {
            // A null or empty list returns early, leaving the content view hidden.
            if (uiUserInfos == null || uiUserInfos.isEmpty()) {
                return;
            }
            List<UIUserInfo> users = new ArrayList<>();
            List<String> disableUser = new ArrayList<>(uiUserInfos.size());
            // Every member except the current user is kept, marked uncheckable and shown without a
            // checkbox; for members A, B and self, users and the uncheckable ids both become A and
            // B.
            for (UIUserInfo u : uiUserInfos) {
                UserViewModel userViewModel = ViewModelProviders.of(GroupMemberListFragment.this).get(UserViewModel.class);
                if (!u.getUserInfo().uid.equals(userViewModel.getUserId())) {
                    disableUser.add(u.getUserInfo().uid);
                    u.setDisplayCheckBox(false);
                    users.add(u);
                }
            }
            showContent();
            pickUserViewModel.setUncheckableIds(disableUser);
            pickUserViewModel.setUsers(users);
            userListAdapter.setUsers(users);
            userListAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void initHeaderViewHolders() {

    }

}
