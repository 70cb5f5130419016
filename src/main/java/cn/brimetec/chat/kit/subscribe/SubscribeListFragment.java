/*
 * Shows the user's subscription list and lets each entry be opened or toggled. onCreateView binds
 * the RecyclerView, builds the adapter and starts a fetch whose JSON result replaces the adapter's
 * data. Tapping a row opens FeedListActivity for that entry's user. Tapping its button calls
 * cancel or subscribe depending on the entry's current status. Each of these requests shows the
 * loading dialog and hides it on both success and failure; a successful toggle flips the item's
 * status and redraws only that row.
 */
package cn.brimetec.chat.kit.subscribe;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.AppServiceBase;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.bean.BaseErrorBean;
import cn.brimetec.chat.kit.bean.SubscribeListBean;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.moment.FeedListActivity;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.cyrovia.base.BaseFragment;

/**
 * The fragment is its own listener for both row taps and button taps, wired up in init.
 */
public class SubscribeListFragment extends BaseFragment implements OnItemClickListener, OnItemChildClickListener {
    private RecyclerView recyclerView;
    private SubscribeListAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.subscribe_list_frament, container, false);
        // bindViews must run before init, because init attaches the adapter to recyclerView.
        bindViews(view);
        init();
        return view;
    }

    private void bindViews(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
    }

    private void init() {
        mAdapter = new SubscribeListAdapter();
        mAdapter.setOnItemClickListener(SubscribeListFragment.this);
        mAdapter.setOnItemChildClickListener(SubscribeListFragment.this);
        // The empty view appears whenever the adapter holds no items, including before the first
        // response arrives.
        mAdapter.setEmptyView(getEmptyView(R.mipmap.icon_empty_data, "暂无数据"));
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // The list is fetched on each onCreateView, so a recreated view reloads from the server.
        getSubscribeList();
    }

    private void getSubscribeList() {
        showLoadingDialog();
        AppServiceBase.Instance().getSubscribeList(new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String result) {
                SubscribeListBean subscribeListBean = new Gson().fromJson(result, SubscribeListBean.class);
                // setNewInstance replaces the adapter's whole list with the parsed data rather
                // than appending to it.
                mAdapter.setNewInstance(subscribeListBean.getData());
                hideLoadingDialog();
            }

            @Override
            public void onUiFailure(int code, String msg) {
                ToastUtils.showShort(msg);
                hideLoadingDialog();
            }
        });
    }

    /**
     * subStatus is the entry's status at tap time: true calls cancel and false calls subscribe.
     * For example, tapping a subscribed entry at position 2 cancels it; on code 0 item 2 becomes
     * false and row 2 redraws with the subscribe label.
     */
    private void changeSubscribeStatus(boolean subStatus, int position, String subUid) {
        showLoadingDialog();
        if (subStatus) {
            AppServiceBase.Instance().cancelSubscription(subUid, new SimpleCallback<String>() {
                @Override
                public void onUiSuccess(String result) {
                    BaseErrorBean baseErrorBean = new Gson().fromJson(result, BaseErrorBean.class);
                    // Only code 0 counts as success here; any other code shows the server's
                    // message and leaves the item and its row unchanged.
                    if (baseErrorBean.getCode() == 0) {
                        // The item is looked up again by the position captured at tap time once
                        // the response arrives.
                        mAdapter.getItem(position).setSubscriptionStatus(false);
                        mAdapter.notifyItemChanged(position);
                        ToastUtils.showShort("取消订阅成功");
                    } else {
                        ToastUtils.showShort(baseErrorBean.getMessage());
                    }
                    hideLoadingDialog();
                }

                @Override
                public void onUiFailure(int code, String msg) {
                    ToastUtils.showShort(msg);
                    hideLoadingDialog();
                }
            });
        } else {
            AppServiceBase.Instance().subscriptionAccount(subUid, new SimpleCallback<String>() {
                @Override
                public void onUiSuccess(String result) {
                    BaseErrorBean baseErrorBean = new Gson().fromJson(result, BaseErrorBean.class);
                    // Same rule as cancelling: code 0 marks the item subscribed and redraws that
                    // row, while other codes only show the message.
                    if (baseErrorBean.getCode() == 0) {
                        mAdapter.getItem(position).setSubscriptionStatus(true);
                        mAdapter.notifyItemChanged(position);
                        ToastUtils.showShort("订阅成功");
                    } else {
                        ToastUtils.showShort(baseErrorBean.getMessage());
                    }
                    hideLoadingDialog();
                }

                @Override
                public void onUiFailure(int code, String msg) {
                    ToastUtils.showShort(msg);
                    hideLoadingDialog();
                }
            });
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The user info for the row's uid is passed whole as the "userInfo" extra to the feed
        // screen.
        UserInfo userInfo = ChatManager.Instance().getUserInfo(mAdapter.getItem(position).getUid(), true);
        Intent intent = new Intent();
        intent.putExtra("userInfo", userInfo);
        intent.setClass(requireActivity(), FeedListActivity.class);
        startActivity(intent);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Passes the entry's current status, its position and its uid, so the toggle direction is
        // decided from the data and not from the button label.
        changeSubscribeStatus(mAdapter.getItem(position).getSubscriptionStatus(), position, mAdapter.getItem(position).getUid());
    }
}
