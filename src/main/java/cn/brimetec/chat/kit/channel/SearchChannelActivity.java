/*
 * Turns the generic search screen into a channel-only search: user search is switched off during
 * view setup, and a single channel search module is registered as the only searchable source.
 */
package cn.brimetec.chat.kit.channel;

import cn.brimetec.chat.kit.search.SearchActivity;
import cn.brimetec.chat.kit.search.SearchableModule;
import cn.brimetec.chat.kit.search.module.ChannelSearchModule;

import java.util.List;

public class SearchChannelActivity extends SearchActivity {

    @Override
    protected void beforeViews() {
        super.beforeViews();
        // Set after the superclass call, so it overrides whatever the base setup assigned.
        isSearchUser=false;
    }

    @Override
    protected void initSearchModule(List<SearchableModule> searchableModules) {
        searchView.setEditTextAction(false);
        ChannelSearchModule searchModule = new ChannelSearchModule();
        searchableModules.add(searchModule);
    }

}
