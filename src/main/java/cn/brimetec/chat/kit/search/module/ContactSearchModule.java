/*
 * Reuses UserSearchModule's row binding and tap handling for users, replacing only the category
 * title and the search, which hands ChatManager.searchFriends' list to the callback before
 * returning.
 */
package cn.brimetec.chat.kit.search.module;

import java.util.List;
import java.util.function.Consumer;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.contact.newfriend.UserSearchModule;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * My friends by name or mobile; a result opens the user screen.
 */
public class ContactSearchModule extends UserSearchModule {
    @Override
    public int category() {
        return R.string.search_category_contact;
    }

    @Override
    public void search(String keyword, Consumer<List<UserInfo>> callback) {
        callback.accept(ChatManager.Instance().searchFriends(keyword));
    }
}
