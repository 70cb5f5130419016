package cn.brimetec.chat.kit.search;

import java.util.ArrayList;
import java.util.List;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.widget.SearchView;

/**
 * 搜索界面的基类：子类在initSearchModule中给出要搜索的模块；结果列表随搜索界面一起完成
 */
public abstract class SearchActivity extends WfcBaseActivity {
    protected boolean isSearchUser;
    protected SearchView searchView;
    protected final List<SearchableModule> searchableModules = new ArrayList<>();

    @Override
    protected int contentLayout() {
        return R.layout.home_search_activity;
    }

    @Override
    protected void bindViews() {
        searchView = findViewById(R.id.searchView);
    }

    @Override
    protected void afterViews() {
        initSearchModule(searchableModules);
    }

    protected abstract void initSearchModule(List<SearchableModule> modules);
}
