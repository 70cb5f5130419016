/*
 * Binds each subscription entry to a list row. Each row shows an avatar loaded through Glide, with
 * a default image on error, plus the name and description. A button label and its opacity follow
 * the entry's subscription status. The row background follows the current dark or light theme, and
 * the skin is reapplied to both text views. The subscribe button is registered as a child click
 * target so taps on it reach the fragment separately from row taps.
 */
package cn.brimetec.chat.kit.subscribe;

import android.widget.ImageView;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.bean.SubscribeListData;
import cn.brimetec.chat.kit.utils.AppUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zhy.changeskin.SkinManager;

public class SubscribeListAdapter extends BaseQuickAdapter<SubscribeListData, BaseViewHolder> {

    public SubscribeListAdapter() {
        super(R.layout.subscribe_item);
        // Without this registration, taps on the subscribe button would not be delivered to
        // OnItemChildClickListener.
        addChildClickViewIds(R.id.subscribeClick);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubscribeListData item) {
        Glide.with(getContext()).load(item.getImageUrl()).error(R.mipmap.default_header).into((ImageView) helper.getView(R.id.portraitImageView));
        helper.setText(R.id.subscribeNameTextView, item.getDisplayName());
        helper.setText(R.id.subscribeDesTextView, item.getDescription());
        // A subscribed entry shows the cancel label at 0.6 alpha; an unsubscribed one shows the
        // subscribe label at full alpha.
        helper.setText(R.id.subscribeTextView, item.getSubscriptionStatus() ? "取消订阅" : "订 阅");
        // Both branches set alpha because row views are recycled, and a recycled view would
        // otherwise keep 0.6 from an earlier subscribed entry.
        if (item.getSubscriptionStatus()){
            helper.getView(R.id.subscribeTextView).setAlpha(0.6f);
        }else {
            helper.getView(R.id.subscribeTextView).setAlpha(1f);
        }
        helper.getView(R.id.item_container).setBackgroundResource(new AppUtils().isDarkTheme() ? R.drawable.selector_common_item_dark : R.drawable.selector_common_item);

        // Skin injection runs after the texts are set on every bind, so recycled rows pick up the
        // current skin.
        SkinManager.getInstance().injectSkin(helper.getView(R.id.subscribeNameTextView));
        SkinManager.getInstance().injectSkin(helper.getView(R.id.subscribeDesTextView));
    }
}
