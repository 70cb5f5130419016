/*
 * Opens the general search screen, keeping the base setup but with user search turned off. It
 * registers contact, group, conversation and channel modules, in that order.
 */
package cn.brimetec.chat.kit.search;

import cn.brimetec.chat.kit.search.module.ChannelSearchModule;
import cn.brimetec.chat.kit.search.module.ContactSearchModule;
import cn.brimetec.chat.kit.search.module.ConversationSearchModule;
import cn.brimetec.chat.kit.search.module.GroupSearchViewModule;

import java.util.List;

public class SearchPortalActivity extends SearchActivity {

    @Override
    protected void beforeViews() {
        // The base setup runs first, so the false value below overrides whatever it set for
        // isSearchUser.
        super.beforeViews();
        isSearchUser = false;
    }


    @Override
    protected void initSearchModule(List<SearchableModule> modules) {
        searchView.setEditTextAction(false);
        modules.add(new ContactSearchModule());
        modules.add(new GroupSearchViewModule());
        modules.add(new ConversationSearchModule());
        modules.add(new ChannelSearchModule());
    }
}
