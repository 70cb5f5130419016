/*
 * Binds a HeaderValue to whichever badge view the header layout has: the friend request badge if
 * present, otherwise the group badge, or none at all.
 */
package cn.brimetec.chat.kit.contact.viewholder.header;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.contact.UserListAdapter;
import cn.brimetec.chat.kit.contact.model.HeaderValue;

/**
 * A header row above a contact list (new friends, groups, channels, ...): its layout holds the
 * title; the value's unread count shows in its badge, hidden at 0.
 */
public class HeaderViewHolder extends RecyclerView.ViewHolder {
    private final TextView badge;

    public HeaderViewHolder(Fragment fragment, UserListAdapter adapter, View itemView) {
        super(itemView);
        TextView unread = itemView.findViewById(R.id.unreadFriendRequestCountTextView);
        // Different header layouts share this holder, so the badge ids are tried in order; if
        // neither exists, badge stays null and onBind does nothing.
        badge = unread != null ? unread : itemView.findViewById(R.id.tvNewGroupUnread);
    }

    public void onBind(HeaderValue value) {
        if (badge != null) {
            // A null value counts as 0, which hides the badge; a count of 3 shows "3".
            int count = value == null ? 0 : value.getUnreadCount();
            badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            badge.setText(String.valueOf(count));
        }
    }
}
