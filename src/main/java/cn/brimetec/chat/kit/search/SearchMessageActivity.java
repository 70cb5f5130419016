/*
 * Searches messages within one conversation: beforeViews turns off user search and reads the
 * "conversation" intent extra, then initSearchModule registers a single message-search module
 * bound to it.
 */
package cn.brimetec.chat.kit.search;

import cn.brimetec.chat.kit.search.module.ConversationMessageSearchModule;
import cn.wildfirechat.model.Conversation;

import java.util.List;

/**
 * 搜索指定会话内消息
 */
public class SearchMessageActivity extends SearchActivity {
    private Conversation conversation;

    @Override
    protected void beforeViews() {
        isSearchUser = false;
        // If the extra is absent, the module gets a null conversation.
        conversation = getIntent().getParcelableExtra("conversation");
    }

    @Override
    protected void initSearchModule(List<SearchableModule> modules) {
        searchView.setEditTextAction(false);
        modules.add(new ConversationMessageSearchModule(conversation));
    }
}
