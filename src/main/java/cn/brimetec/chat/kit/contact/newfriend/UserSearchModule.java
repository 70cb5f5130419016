/*
 * Plugs user search into the shared search screen. search forwards the keyword to
 * ChatManager.searchUser and hands its result list straight to the callback, bind draws each hit,
 * and onClick opens UserInfoActivity with the user passed in the "userInfo" extra.
 */
package cn.brimetec.chat.kit.contact.newfriend;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.function.Consumer;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.search.SearchableModule;
import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * Users on the IM server by name, id or mobile; a result opens the user screen.
 */
public class UserSearchModule extends SearchableModule<UserInfo> {
    @Override
    public int category() {
        return R.string.search_category_user;
    }

    @Override
    public void search(String keyword, Consumer<List<UserInfo>> callback) {
        ChatManager.Instance().searchUser(keyword, callback::accept);
    }

    @Override
    public void bind(UserInfo user, TextView nameTextView, TextView descTextView, ImageView portraitImageView) {
        // The description view is left untouched; only name and portrait are shown.
        bindUser(user, nameTextView, portraitImageView);
    }

    @Override
    public void onClick(Activity activity, UserInfo user) {
        activity.startActivity(new Intent(activity, UserInfoActivity.class).putExtra("userInfo", user));
    }

    /**
     * Shared helper: sets the display name and loads the portrait with Glide, with the default
     * avatar as the placeholder.
     */
    public static void bindUser(UserInfo user, TextView nameTextView, ImageView portraitImageView) {
        nameTextView.setText(user.displayName);
        Glide.with(portraitImageView).load(user.portrait).placeholder(R.mipmap.avatar_def).into(portraitImageView);
    }
}
