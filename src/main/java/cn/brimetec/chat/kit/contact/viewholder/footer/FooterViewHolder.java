/*
 * Formats a FooterValue's count with the contact_count string resource into the footer's text view
 * on each bind.
 */
package cn.brimetec.chat.kit.contact.viewholder.footer;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.contact.UserListAdapter;
import cn.brimetec.chat.kit.contact.model.FooterValue;

/**
 * The footer below the contact list: the number of contacts.
 */
public class FooterViewHolder extends RecyclerView.ViewHolder {
    private final TextView countTextView;

    public FooterViewHolder(Fragment fragment, UserListAdapter adapter, View itemView) {
        super(itemView);
        countTextView = itemView.findViewById(R.id.countTextView);
    }

    public void onBind(FooterValue value) {
        // value must not be null here, unlike in HeaderViewHolder.onBind, which counts a null
        // value as zero.
        countTextView.setText(itemView.getContext().getString(R.string.contact_count, value.getCount()));
    }
}
