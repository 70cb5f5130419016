/*
 * Sends the keyword to every module, stores each answer in results, and rebuilds rows, one
 * Object[] of {row type, module, result} per line, which the inner adapter draws. Modules may
 * answer at any time, and an answer is kept only if its keyword is still the latest. expanded
 * holds the modules whose full list was asked for, and each new search clears it. In search-user
 * mode, typing only updates the keyword row; the real search waits for a submit or a tap.
 */
package cn.brimetec.chat.kit.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.databinding.ContactSearchUserFragmentBinding;
import cn.brimetec.chat.kit.databinding.SearchBarBinding;
import cn.brimetec.chat.kit.databinding.SearchFragmentBinding;
import cn.brimetec.chat.kit.widget.SearchView;

/**
 * The search screens: the subclass gives the modules in initSearchModule. The results of each
 * module show under its category, at most MAX_COLLAPSED of them while several modules have
 * results, with a row that shows the rest; no result shows the empty view. When isSearchUser is
 * set, typing only offers the keyword, and the keyboard's search action (or a tap on the keyword)
 * searches.
 */
public abstract class SearchActivity extends WfcBaseActivity {
    private static final int MAX_COLLAPSED = 3;
    /**
     * Row types; a result row reports its module's layout id as its view type instead, and
     * resource ids never equal 0 or 1, so the two cannot clash.
     */
    private static final int TYPE_CATEGORY = 0;
    private static final int TYPE_EXPAND = 1;
    private static final int TYPE_RESULT = 2;

    protected boolean isSearchUser;
    protected SearchView searchView;
    protected final List<SearchableModule> searchableModules = new ArrayList<>();
    private SearchFragmentBinding resultBinding;
    private ContactSearchUserFragmentBinding userBinding;
    /**
     * Latest answer per module for the current keyword; a missing key means that module has not
     * answered yet.
     */
    private final Map<SearchableModule, List<?>> results = new HashMap<>();
    private final Set<SearchableModule> expanded = new HashSet<>();
    /**
     * Display rows rebuilt by show; the adapter reads them by position.
     */
    private final List<Object[]> rows = new ArrayList<>();
    /**
     * Latest text; answers for any other text are dropped.
     */
    private String keyword = "";

    @Override
    protected int contentLayout() {
        return R.layout.home_search_activity;
    }

    @Override
    protected void bindViews() {
        SearchBarBinding barBinding = SearchBarBinding.bind(findViewById(R.id.searchBar));
        searchView = barBinding.searchView;
        barBinding.cancel.setOnClickListener(v -> finish());
        userBinding = ContactSearchUserFragmentBinding.bind(findViewById(R.id.searchUser));
        resultBinding = SearchFragmentBinding.bind(findViewById(R.id.searchResult));
    }

    @Override
    protected void afterViews() {
        // Modules are registered before any search, and their list order is the display order of
        // the categories.
        initSearchModule(searchableModules);
        resultBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // adapter is a field initialiser, so it already exists by this point.
        resultBinding.recyclerView.setAdapter(adapter);
        resultBinding.descLinearLayout.setVisibility(isSearchUser ? View.GONE : View.VISIBLE);
        userBinding.searchLinearLayout.setOnClickListener(v -> search(keyword));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public void onQueryTextChange(String text) {
                if (!isSearchUser) {
                    search(text);
                    return;
                }
                keyword = text;
                // Empties the list without searching; results itself is left alone.
                show(Map.of());
                resultBinding.descLinearLayout.setVisibility(View.GONE);
                userBinding.noUserRelativeLayout.setVisibility(View.GONE);
                userBinding.searchLinearLayout.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
                userBinding.keywordTextView.setText(text);
            }

            @Override
            public void onQueryTextSubmit(String text) {
                if (isSearchUser) {
                    search(text);
                }
            }
        });
    }

    protected abstract void initSearchModule(List<SearchableModule> modules);

    /**
     * Starts a fresh search: old answers and expansions are discarded before any module is asked.
     */
    @SuppressWarnings("unchecked")
    private void search(String text) {
        keyword = text;
        results.clear();
        expanded.clear();
        userBinding.searchLinearLayout.setVisibility(View.GONE);
        // Empty text shows nothing and, outside search-user mode, brings the description back.
        if (text.isEmpty()) {
            show(results);
            return;
        }
        for (SearchableModule module : searchableModules) {
            module.search(text, found -> {
                // Drops stale answers: if "ab" is typed after "a", an answer for "a" that arrives
                // later finds keyword "ab" and is ignored.
                if (text.equals(keyword)) {
                    results.put(module, (List<?>) found);
                    // The list is redrawn on each answer, so categories appear as their modules
                    // reply.
                    show(results);
                }
            });
        }
    }

    private void show(Map<SearchableModule, List<?>> found) {
        rows.clear();
        int modulesWithResults = 0;
        for (SearchableModule module : searchableModules) {
            List<?> list = found.get(module);
            // Counts modules with a non-empty list; collapsing applies only when this count is
            // more than one.
            modulesWithResults += list == null || list.isEmpty() ? 0 : 1;
        }
        for (SearchableModule module : searchableModules) {
            List<?> list = found.get(module);
            if (list == null || list.isEmpty()) {
                continue;
            }
            rows.add(new Object[]{TYPE_CATEGORY, module, null});
            // With two modules answering 5 and 2 results, the first shows 3 rows plus an expand
            // row and the second shows both; a lone module with 5 results shows all 5.
            boolean collapse = modulesWithResults > 1 && list.size() > MAX_COLLAPSED && !expanded.contains(module);
            for (Object result : collapse ? list.subList(0, MAX_COLLAPSED) : list) {
                rows.add(new Object[]{TYPE_RESULT, module, result});
            }
            if (collapse) {
                rows.add(new Object[]{TYPE_EXPAND, module, null});
            }
        }
        // True once every module has an entry, empty lists included; until then the empty views
        // stay hidden, so they don't flash while answers are pending.
        boolean searched = found.size() == searchableModules.size();
        // The description shows only for empty text, and never in search-user mode.
        resultBinding.descLinearLayout.setVisibility(keyword.isEmpty() && !isSearchUser ? View.VISIBLE : View.GONE);
        resultBinding.recyclerView.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
        boolean none = searched && rows.isEmpty();
        resultBinding.emptyLinearLayout.setVisibility(none && !isSearchUser ? View.VISIBLE : View.GONE);
        userBinding.noUserRelativeLayout.setVisibility(none && isSearchUser ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public int getItemViewType(int position) {
            Object[] row = rows.get(position);
            // Result rows use the module's layout id as their view type, so each module gets its
            // own holders; other rows use their type constant.
            return (int) row[0] == TYPE_RESULT ? ((SearchableModule) row[1]).layout() : (int) row[0];
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // For result rows, the view type is also the layout to inflate.
            int layout = viewType == TYPE_CATEGORY ? R.layout.search_item_category : viewType == TYPE_EXPAND ? R.layout.search_item_expand : viewType;
            View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
            };
            view.setOnClickListener(v -> {
                // The position is read at tap time because rows shift as answers arrive;
                // NO_POSITION means the holder is being laid out or removed, and the tap is
                // ignored.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    onRowClick(rows.get(position));
                }
            });
            return holder;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Object[] row = rows.get(position);
            SearchableModule module = (SearchableModule) row[1];
            View view = holder.itemView;
            // Expand rows need no binding, since their layout is static.
            if ((int) row[0] == TYPE_CATEGORY) {
                ((TextView) view.findViewById(R.id.categoryTextView)).setText(module.category());
            } else if ((int) row[0] == TYPE_RESULT) {
                module.bind(row[2], view);
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    };

    @SuppressWarnings("unchecked")
    private void onRowClick(Object[] row) {
        // Expanding adds the module to expanded and redraws from the stored results without
        // searching again; the next search collapses it.
        if ((int) row[0] == TYPE_EXPAND) {
            expanded.add((SearchableModule) row[1]);
            show(results);
        } else if ((int) row[0] == TYPE_RESULT) {
            ((SearchableModule) row[1]).onClick(this, row[2]);
        }
    }
}
