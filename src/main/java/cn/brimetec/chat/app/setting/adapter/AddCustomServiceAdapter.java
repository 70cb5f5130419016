/*
 * Binds each AddCustomerServiceList entry to a row of the item_add_customer_service layout. The
 * avatar is loaded from the entry's image URL with Glide, and the row shows the display name. The
 * row then shows either an "already" label or an accept button, depending on whether ChatManager
 * reports the entry's uid as a friend. Tapping the row opens UserInfoActivity, and tapping the
 * accept button opens InviteFriendActivity; both receive the user info looked up by uid. Load-more
 * paging comes from the LoadMoreModule interface.
 */
package cn.brimetec.chat.app.setting.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.brimetec.chat.kit.bean.AddCustomerServiceList;
import cn.brimetec.chat.kit.contact.newfriend.InviteFriendActivity;
import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.wildfirechat.remote.ChatManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrovia.im.R;
import com.zhy.changeskin.SkinManager;

public class AddCustomServiceAdapter extends BaseQuickAdapter<AddCustomerServiceList, BaseViewHolder> implements LoadMoreModule {
    public AddCustomServiceAdapter() {
        // Every row inflates the same layout; convert only fills views that this layout is
        // expected to hold.
        super(R.layout.item_add_customer_service);
    }

    @Override
    protected void convert( BaseViewHolder holder,  AddCustomerServiceList addCustomerServiceList) {
        ImageView addCustomerItemAvatar = holder.getView(R.id.item_avatar);
        TextView addCustomerItemName = holder.getView(R.id.item_name);
        TextView addCustomerItemAlready = holder.getView(R.id.item_already);
        Button addCustomerItemAccept = holder.getView(R.id.item_accept);
        Glide.with(getContext()).load(addCustomerServiceList.getImageUrl())
                .into(addCustomerItemAvatar);
        addCustomerItemName.setText(addCustomerServiceList.getDisplayName());
        // Both views are set in each branch because a recycled holder keeps the visibility from
        // the last item it showed.
        if(ChatManager.Instance().isMyFriend(addCustomerServiceList.getUid())){
            addCustomerItemAlready.setVisibility(View.VISIBLE);
            addCustomerItemAccept.setVisibility(View.GONE);
        }else{
            addCustomerItemAlready.setVisibility(View.GONE);
            addCustomerItemAccept.setVisibility(View.VISIBLE);
        }

        // Listeners are set again on every bind so they capture the current item, and the user
        // info is looked up when tapped, not at bind time.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), UserInfoActivity.class);
            intent.putExtra("userInfo", ChatManager.Instance().getUserInfo(addCustomerServiceList.getUid(), false));
            getContext().startActivity(intent);
        });
        addCustomerItemAccept.setOnClickListener(view->{
            Intent intent = new Intent(getContext(), InviteFriendActivity.class);
            intent.putExtra("userInfo",  ChatManager.Instance().getUserInfo(addCustomerServiceList.getUid(), false));
            // Beyond what the row tap sends, the invite screen also gets an entryType extra of
            // "account".
            intent.putExtra("entryType", "account");
            getContext().startActivity(intent);
        });
        // Only the two text views are passed to the skin manager; the avatar and button are left
        // as bound.
        SkinManager.getInstance().injectSkin(addCustomerItemName);
        SkinManager.getInstance().injectSkin(addCustomerItemAlready);
    }
}
