/*
 * Hosts the member picker in a single container; this activity only sets the title and hands the
 * group from the intent to the fragment.
 */
package cn.brimetec.chat.kit.group;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.wildfirechat.model.GroupInfo;

/**
 * Picks one member of the group in "groupInfo", me left out; returns "userInfo" and "groupId".
 */
public class GroupMemberListActivity extends WfcBaseActivity {

    @Override
    protected int contentLayout() {
        return R.layout.home_fragment_container;
    }

    @Override
    protected void afterViews() {
        setTitle(R.string.group_member_pick);
        GroupInfo groupInfo = getIntent().getParcelableExtra("groupInfo");
        // On recreation the fragment manager restores the old fragment, so a fragment is added
        // only when the container is empty, never a second one on top.
        if (getSupportFragmentManager().findFragmentById(R.id.containerFrameLayout) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.containerFrameLayout, GroupMemberListFragment.newInstance(groupInfo))
                    .commit();
        }
    }
}
