/*
 * Adds nothing to CheckableUserViewHolder: the dark look comes entirely from the layout it is
 * given, and binding works the same.
 */
package cn.brimetec.chat.kit.contact.pick.viewholder;

import android.view.View;

import androidx.fragment.app.Fragment;

import cn.brimetec.chat.kit.contact.UserListAdapter;

/**
 * The checkable row in the dark layout (contact_item_contact_black).
 */
public class CheckableUserBlackViewHolder extends CheckableUserViewHolder {
    public CheckableUserBlackViewHolder(Fragment fragment, UserListAdapter adapter, View itemView) {
        super(fragment, adapter, itemView);
    }
}
