package cn.brimetec.chat.kit.contact.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.contact.UserListAdapter;
import cn.brimetec.chat.kit.contact.model.UIUserInfo;

/**
 * A contact row: the index letter above the first row of its letter, portrait and name.
 */
public class UserViewHolder extends RecyclerView.ViewHolder {
    protected final Fragment fragment;
    protected final UserListAdapter adapter;
    protected final TextView categoryTextView;
    protected final TextView nameTextView;
    protected final ImageView portraitImageView;
    protected UIUserInfo userInfo;

    public UserViewHolder(Fragment fragment, UserListAdapter adapter, View itemView) {
        super(itemView);
        this.fragment = fragment;
        this.adapter = adapter;
        categoryTextView = itemView.findViewById(R.id.categoryTextView);
        nameTextView = itemView.findViewById(R.id.nameTextView);
        portraitImageView = itemView.findViewById(R.id.portraitImageView);
    }

    public void onBind(UIUserInfo userInfo) {
        this.userInfo = userInfo;
        categoryTextView.setVisibility(userInfo.isShowCategory() ? View.VISIBLE : View.GONE);
        categoryTextView.setText(userInfo.getCategory());
        nameTextView.setText(userInfo.getUserInfo().displayName);
        Glide.with(itemView).load(userInfo.getUserInfo().portrait).placeholder(R.mipmap.avatar_def).into(portraitImageView);
    }

    public UIUserInfo getBindContact() {
        return userInfo;
    }
}
