package cn.brimetec.chat.kit.search.module;

import cn.brimetec.chat.kit.search.SearchableModule;

public class ConversationSearchModule extends SearchableModule {
}
