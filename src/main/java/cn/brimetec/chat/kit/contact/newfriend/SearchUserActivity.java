/*
 * Reuses the generic search screen for finding users: beforeViews sets isSearchUser before views
 * are built, and initSearchModule enables the edit-text action and adds UserSearchModule.
 */
package cn.brimetec.chat.kit.contact.newfriend;

import cn.brimetec.chat.kit.search.SearchActivity;
import cn.brimetec.chat.kit.search.SearchableModule;

import java.util.List;

public class SearchUserActivity extends SearchActivity {
    @Override
    protected void beforeViews() {
        isSearchUser = true;
    }

    @Override
    protected void initSearchModule(List<SearchableModule> searchableModules) {
        searchView.setEditTextAction(true);
        searchableModules.add(new UserSearchModule());
    }
}
