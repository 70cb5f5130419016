/*
 * Searches channels through ChatManager.searchChannel and passes the list straight to the
 * callback. Rows use the channel item layout and are filled by ChannelViewHolder rather than the
 * three standard views, so the four-argument bind is left empty. A tap starts ChannelInfoActivity
 * with the channel id under the "channelId" extra.
 */
package cn.brimetec.chat.kit.search.module;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.function.Consumer;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.channel.ChannelInfoActivity;
import cn.brimetec.chat.kit.channel.viewholder.ChannelViewHolder;
import cn.brimetec.chat.kit.search.SearchableModule;
import cn.wildfirechat.model.ChannelInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * Channels by name; a result opens the channel's screen.
 */
public class ChannelSearchModule extends SearchableModule<ChannelInfo> {
    @Override
    public int category() {
        return R.string.search_category_channel;
    }

    @Override
    public void search(String keyword, Consumer<List<ChannelInfo>> callback) {
        // Called synchronously, so the callback has run before search returns.
        callback.accept(ChatManager.Instance().searchChannel(keyword));
    }

    @Override
    public int layout() {
        return R.layout.channel_item;
    }

    /**
     * Not reached for this module, because the overriding bind(ChannelInfo, View) below never
     * delegates to it.
     */
    @Override
    public void bind(ChannelInfo channel, TextView nameTextView, TextView descTextView, ImageView portraitImageView) {
    }

    @Override
    public void bind(ChannelInfo channel, View itemView) {
        new ChannelViewHolder(itemView).bind(channel);
    }

    @Override
    public void onClick(Activity activity, ChannelInfo channel) {
        activity.startActivity(new Intent(activity, ChannelInfoActivity.class).putExtra("channelId", channel.channelId));
    }
}
