package cn.brimetec.chat.kit.search;

/**
 * 搜索界面的一类结果（联系人、群、会话、频道、用户）；查询与显示随搜索界面一起完成
 */
public abstract class SearchableModule {
}
