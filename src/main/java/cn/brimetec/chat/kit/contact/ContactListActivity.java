/*
 * Hosts a contact picker. PickContactFragment reuses the contact list, but instead of opening the
 * user screen it returns the tapped UserInfo as the activity's result and closes the activity.
 * afterViews adds the fragment only when the container is empty, because after recreation the
 * fragment manager restores the existing one.
 */
package cn.brimetec.chat.kit.contact;

import android.content.Intent;
import android.os.Bundle;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.wildfirechat.model.UserInfo;

/**
 * Picks a contact: a tapped friend comes back as "userInfo"
 */
public class ContactListActivity extends WfcBaseActivity {

    public static class PickContactFragment extends ContactListFragment {
        @Override
        protected void onUserClick(UserInfo userInfo) {
            Intent data = new Intent();
            data.putExtra("userInfo", userInfo);
            requireActivity().setResult(RESULT_OK, data);
            requireActivity().finish();
        }
    }

    @Override
    protected int contentLayout() {
        return R.layout.home_fragment_container;
    }

    @Override
    protected void afterViews() {
        setTitle(R.string.home_contact_pick);
        if (getSupportFragmentManager().findFragmentById(R.id.containerFrameLayout) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.containerFrameLayout, new PickContactFragment())
                    .commit();
        }
    }
}
