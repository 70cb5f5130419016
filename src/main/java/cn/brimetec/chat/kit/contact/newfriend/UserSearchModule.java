package cn.brimetec.chat.kit.contact.newfriend;

import cn.brimetec.chat.kit.search.SearchableModule;

public class UserSearchModule extends SearchableModule {
}
