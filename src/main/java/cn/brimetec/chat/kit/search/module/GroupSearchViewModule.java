/*
 * Searches groups through ChatManager.searchGroups and delivers the list to the callback before
 * search returns. A row shows the group name and its portrait loaded by Glide, with the default
 * avatar as placeholder. No description is set, so the base row hides it. A tap builds a group
 * conversation for the group and opens ConversationActivity.
 */
package cn.brimetec.chat.kit.search.module;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.function.Consumer;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.search.SearchableModule;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * My groups by name; a result opens the group's conversation.
 */
public class GroupSearchViewModule extends SearchableModule<GroupInfo> {
    @Override
    public int category() {
        return R.string.search_category_group;
    }

    @Override
    public void search(String keyword, Consumer<List<GroupInfo>> callback) {
        callback.accept(ChatManager.Instance().searchGroups(keyword));
    }

    @Override
    public void bind(GroupInfo group, TextView nameTextView, TextView descTextView, ImageView portraitImageView) {
        nameTextView.setText(group.name);
        Glide.with(portraitImageView).load(group.portrait).placeholder(R.mipmap.avatar_def).into(portraitImageView);
    }

    @Override
    public void onClick(Activity activity, GroupInfo group) {
        // Built from the group's target, since a GroupInfo carries no Conversation of its own.
        Conversation conversation = new Conversation(Conversation.ConversationType.Group, group.target, 0);
        activity.startActivity(new Intent(activity, ConversationActivity.class).putExtra("conversation", conversation));
    }
}
