/*
 * Supplies the picker's contact rows. Each row is inflated from contact_item_contact and bound by
 * CheckableUserViewHolder, and a tap on the whole row is forwarded to onUserClickListener with the
 * user that holder last bound.
 */
package cn.brimetec.chat.kit.contact.pick;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.contact.UserListAdapter;
import cn.brimetec.chat.kit.contact.pick.viewholder.CheckableUserViewHolder;

/**
 * A contact list whose rows carry a check box; a tap on a row goes to the user click listener.
 */
public class CheckableUserListAdapter extends UserListAdapter {
    public CheckableUserListAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContactViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_item_contact, parent, false);
        CheckableUserViewHolder holder = new CheckableUserViewHolder(fragment, this, itemView);
        // The listener reads the holder's bound user at click time, so a recycled holder never
        // reports a stale user; with no listener set, the tap does nothing.
        itemView.setOnClickListener(v -> {
            if (onUserClickListener != null) {
                onUserClickListener.onUserClick(holder.getBindContact());
            }
        });
        return holder;
    }
}
