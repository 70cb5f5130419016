/*
 * A checkable contact list whose rows use the contact_item_contact_black layout and
 * CheckableUserBlackViewHolder, with everything else inherited from CheckableUserListAdapter.
 * Tapping a row passes that row's contact to onUserClickListener when a listener is set.
 */
package cn.brimetec.chat.kit.contact.pick;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.contact.model.UIUserInfo;
import cn.brimetec.chat.kit.contact.pick.viewholder.CheckableUserBlackViewHolder;
import cn.brimetec.chat.kit.contact.pick.viewholder.CheckableUserViewHolder;

public class CheckableUserListBlackAdapter extends CheckableUserListAdapter {
    public CheckableUserListBlackAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContactViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.contact_item_contact_black, parent, false);
        CheckableUserViewHolder holder = new CheckableUserBlackViewHolder(fragment, CheckableUserListBlackAdapter.this, itemView);
        // The contact is read from the holder at click time, so a recycled row reports the contact
        // it currently shows, not the one it was created for.
        itemView.setOnClickListener(v -> {
            UIUserInfo userInfo = holder.getBindContact();
            if (onUserClickListener != null) {
                onUserClickListener.onUserClick(userInfo);
            }
        });
        return holder;
    }
}
