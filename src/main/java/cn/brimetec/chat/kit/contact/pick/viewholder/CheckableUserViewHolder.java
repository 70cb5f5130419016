/*
 * Extends the plain contact row with a check box whose visibility, enabled state and checked state
 * are all set on every bind from the UIUserInfo flags, so a recycled row never keeps another
 * user's box state.
 */
package cn.brimetec.chat.kit.contact.pick.viewholder;

import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.contact.UserListAdapter;
import cn.brimetec.chat.kit.contact.model.UIUserInfo;
import cn.brimetec.chat.kit.contact.viewholder.UserViewHolder;

/**
 * A contact row of a picker: its check box shows whether the user is picked; an uncheckable user's
 * box is disabled, and hidden when the user says so.
 */
public class CheckableUserViewHolder extends UserViewHolder {
    private final CheckBox checkBox;

    public CheckableUserViewHolder(Fragment fragment, UserListAdapter adapter, View itemView) {
        super(fragment, adapter, itemView);
        checkBox = itemView.findViewById(R.id.checkbox);
    }

    @Override
    public void onBind(UIUserInfo userInfo) {
        super.onBind(userInfo);
        checkBox.setVisibility(userInfo.isDisplayCheckBox() ? View.VISIBLE : View.GONE);
        checkBox.setEnabled(userInfo.isCheckable());
        // The box only mirrors isChecked; the adapter's row click, not the box, leads to toggle,
        // and the redraw after toggle updates the box.
        checkBox.setChecked(userInfo.isChecked());
    }
}
