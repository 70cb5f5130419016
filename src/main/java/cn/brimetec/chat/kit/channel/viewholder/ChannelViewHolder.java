/*
 * Holds one channel row's portrait and name views. The constructor looks them up once and sets the
 * theme-dependent background and skin. bind then fills them from a ChannelInfo and keeps that
 * object in a field.
 */
package cn.brimetec.chat.kit.channel.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.utils.AppUtils;
import cn.wildfirechat.model.ChannelInfo;

import com.bumptech.glide.Glide;
import com.zhy.changeskin.SkinManager;

public class ChannelViewHolder extends RecyclerView.ViewHolder {
    ImageView portraitImageView;
    TextView channelNameTextView;
    /**
     * The item last passed to bind; null until bind is first called.
     */
    ChannelInfo channelInfo;

    public ChannelViewHolder(View itemView) {
        super(itemView);
        bindViews(itemView);
    }


    private void bindViews(View itemView) {
        portraitImageView = itemView.findViewById(R.id.portraitImageView);
        channelNameTextView = itemView.findViewById(R.id.channelNameTextView);
        itemView.setBackgroundResource(new AppUtils().isDarkTheme() ? R.drawable.selector_common_item_dark : R.drawable.selector_common_item);
        SkinManager.getInstance().injectSkin(channelNameTextView);
    }


    public void bind(ChannelInfo channelInfo) {
        this.channelInfo = channelInfo;
        // A null name falls back to the channel id in angle brackets, so id "abc" displays as "<
        // abc> ".
        channelNameTextView.setText(channelInfo.name == null ? "< " + channelInfo.channelId + "> " : channelInfo.name);
        // Glide loads the portrait into the image view and shows ic_channel if the load fails.
        Glide.with(itemView.getContext())
                .load(channelInfo.portrait)
                .error(R.mipmap.ic_channel)
                .into(portraitImageView);
    }
}
