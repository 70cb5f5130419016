/*
 * Shows a group's members in the shared user-picking screen so the user can choose among them.
 * newInstance stores the group and the flag in the fragment arguments, and onCreate reads them
 * back before setupPickFromUsers needs the group. Each member list the group view model emits is
 * pushed into both the activity-wide pick view model and this fragment's adapter.
 */
package cn.brimetec.chat.kit.group;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import cn.brimetec.chat.kit.contact.pick.PickUserFragment;
import cn.brimetec.chat.kit.contact.pick.PickUserViewModel;
import cn.wildfirechat.model.GroupInfo;

public class PickGroupMemberFragment extends PickUserFragment {

    private GroupInfo groupInfo;

    private boolean isSinge;

    public static PickGroupMemberFragment newInstance(GroupInfo groupInfo, boolean isSinge) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("groupInfo", groupInfo);
        bundle.putBoolean("isSinge", isSinge);
        PickGroupMemberFragment fragment = new PickGroupMemberFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are only set by newInstance, so a fragment built any other way has no
        // arguments here.
        groupInfo = getArguments().getParcelable("groupInfo");
        isSinge = getArguments().getBoolean("isSinge");
        setGroupInfo(groupInfo, isSinge);
    }

    @Override
    protected void setupPickFromUsers() {
        // Both view models are scoped to the host activity, so pick state is shared with its other
        // fragments.
        PickUserViewModel pickUserViewModel = ViewModelProviders.of(PickGroupMemberFragment.this.getActivity()).get(PickUserViewModel.class);
        GroupViewModel groupViewModel = ViewModelProviders.of(PickGroupMemberFragment.this.getActivity()).get(GroupViewModel.class);
        // Every new emission replaces the whole list in both places, keeping them in step.
        groupViewModel.getGroupMemberUIUserInfosLiveData(groupInfo.target,false).observe(this, userInfos -> {
            showContent();
            pickUserViewModel.setUsers(userInfos);
            userListAdapter.setUsers(userInfos);
        });
    }
}
