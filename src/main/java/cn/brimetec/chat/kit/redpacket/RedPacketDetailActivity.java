/*
 * Shows the user's red-packet transaction history as an expandable list grouped by formatted date,
 * loading 20 records per page when the user pulls to load more. afterViews resets the lists and
 * calls init, which requests page page_index for the current user's mobile; onLoadMore increments
 * page_index and calls init again. Each successful response appends records into the shared
 * groupList and list, creates the adapter on first use or refreshes it afterwards, expands every
 * group, and hides the list when no records exist at all. Group clicks are consumed by the list,
 * and expansion is toggled by a listener the adapter attaches to each group container.
 */
package cn.brimetec.chat.kit.redpacket;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.lifecycle.ViewModelProvider;

import cn.brimetec.chat.kit.AppServiceBase;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.user.UserViewModel;
import cn.wildfirechat.model.UserInfo;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 红包明细
 */
public class RedPacketDetailActivity extends WfcBaseActivity {
    /**
     * Passed to the adapter; init assigns it after sending the request, and the adapter is only
     * built in the response callback.
     */
    private View.OnClickListener ivGoToChildClickListener;
    private XExpandableListView elv01;
    MyExpandableListAdapter adapter;
    private List<List<RedPacketdDetail>> list;
    private List<String> groupList;
    /**
     * Page number sent to the server, starting at 1 and incremented before each load-more request.
     */
    int page_index = 1;

    @Override
    protected int contentLayout() {
        return R.layout.activity_red_packet_detail;
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        setToolbarColor(isDarkTheme() ? R.color.black : R.color.white);
        toolbar.setNavigationIcon(isDarkTheme() ? R.mipmap.icon_close_white : R.mipmap.cancel);
        elv01 = findViewById(R.id.elv_01);
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        list = new ArrayList<>();
        groupList = new ArrayList<>();
        // Only pull-to-load is enabled; onRefresh is empty.
        elv01.setPullLoadEnable(true);
        elv01.setPullRefreshEnable(false);
        elv01.setXListViewListener(new XExpandableListView.IXListViewListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                page_index++;
                init();
            }
        });
        init();
    }

    private void init() {
        UserViewModel model = new ViewModelProvider(this).get(UserViewModel.class);
        UserInfo userInfo = model.getUserInfo(model.getUserId(), false);
        String mobile = userInfo.mobile;
        AppServiceBase.Instance().getCashbackBonusRecords(mobile, page_index, "20", new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String result) {
                // The footer is cleared before parsing, so it is reset even when parsing fails.
                elv01.stopLoadMore();
                elv01.hideFooter();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray data = jsonObject.getJSONArray("data");
                    List<RedPacketdDetail> details = new ArrayList<>();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject o = (JSONObject) data.get(i);
                        String text = o.getString("text");
                        String number = o.getString("number");
                        String gold = o.getString("gold");
                        String createTime = o.getString("create_time");
                        // The group key is the formatDate form of create_time, while each child
                        // shows the formatDate1 form.
                        String formatDate = DateUtils.formatDate(createTime);
                        // A date not seen before opens a new group at the end with its own child
                        // list.
                        if (!groupList.contains(formatDate)) {
                            groupList.add(formatDate);
                            details = new ArrayList<>();
                            details.add(new RedPacketdDetail(text, DateUtils.formatDate1(createTime), number, gold));
                            list.add(details);
                        } else {
                            // A date already seen goes into the last group, which relies on
                            // records of one date arriving consecutively: records dated A, A, B
                            // give groups [A, B] with children [[r1, r2], [r3]].
                            if (!list.isEmpty()) {
                                details = list.get(list.size() - 1);
                            }
                            details.add(new RedPacketdDetail(text, DateUtils.formatDate1(createTime), number, gold));
                        }
                    }

                    // The adapter is created on the first response and reused afterwards with the
                    // same growing lists.
                    if (adapter == null) {
                        adapter = new MyExpandableListAdapter(groupList, list, mContext, ivGoToChildClickListener);
                        elv01.setAdapter(adapter);
                    } else {
                        adapter.setData(groupList, list);
                    }

                    // Every group is expanded after each load, including groups from earlier
                    // pages.
                    for (int i = 0; i < groupList.size(); i++) {
                        elv01.expandGroup(i);
                    }

                    // list is empty only when no page returned any record, so an empty later page
                    // keeps load-more enabled.
                    if (!list.isEmpty()) {
                        elv01.setPullLoadEnable(true);
                        elv01.setVisibility(View.VISIBLE);
                    } else {
                        elv01.setPullLoadEnable(false);
                        elv01.setVisibility(View.GONE);
                        ToastUtils.showShort("暂无红包明细");
                    }
                } catch (Exception e) {
                    // Any parse error ends in a generic toast; records added before it stay in the
                    // lists.
                    ToastUtils.showShort("服务器异常");
                }
            }

            @Override
            public void onUiFailure(int code, String msg) {
                // A failed request disables further load-more.
                elv01.stopLoadMore();
                elv01.setPullLoadEnable(false);
                elv01.hideFooter();
            }
        });

        // group item 点击箭头的点击事件，用于展开、关闭组菜单
        ivGoToChildClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, Object> ivTagMap = (Map<String, Object>) view.getTag();
                int groupPosition = (int) ivTagMap.get("groupPosition");
                if (elv01.isGroupExpanded(groupPosition)) {
                    // 当前项已经展开的，就关闭
                    elv01.collapseGroup(groupPosition);
                } else {
                    // 当前项已经关闭的，就展开
                    elv01.expandGroup(groupPosition);
                }

            }
        };

        // group item 展开的事件
        elv01.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });

        // group item 点击事件，直接消费掉
        elv01.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long l) {
                return true;
            }
        });

        // child item 点击事件
        elv01.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
                // Returning false leaves child clicks to the default handling.
                return false;
            }
        });
    }
}
