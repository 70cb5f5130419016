/*
 * Shows a channel's template send-permission records in a list, loaded from the app service when
 * the screen opens. The layout comes from view binding in beforeViews, not from contentLayout,
 * which returns 0. afterViews reads the channel id from the intent, attaches the adapter and
 * starts the request. The callback parses the JSON reply, fills the adapter and switches between
 * the list and the empty-state text, with a loading dialog covering the call.
 */
package cn.brimetec.chat.kit.channel;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.brimetec.chat.kit.AppServiceBase;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.bean.ChannelNoticeBean;
import cn.brimetec.chat.kit.channel.adapter.ChannelNoticeAdapter;
import cn.brimetec.chat.kit.databinding.ActivitySetChannelNoticeBinding;
import cn.brimetec.chat.kit.net.SimpleCallback;

import com.google.gson.Gson;

public class SetChannelNoticeActivity extends WfcBaseActivity {

    private ActivitySetChannelNoticeBinding binding;

    private ChannelNoticeAdapter adapter;

    @Override
    protected void beforeViews() {
        super.beforeViews();
        binding = ActivitySetChannelNoticeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected int contentLayout() {
        return 0;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        // A missing extra yields null, which is passed on unchanged to both the adapter and the
        // request.
        String channelId = getIntent().getStringExtra("channelId");
        adapter = new ChannelNoticeAdapter(channelId);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        changeNoticeSwitch(channelId);

    }

    private void changeNoticeSwitch(String channelId) {
        showLoadingDialog();
        AppServiceBase.Instance().getChannelPermission(channelId, 1, 100, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String data) {
                Gson gson = new Gson();
                ChannelNoticeBean bean = gson.fromJson(data, ChannelNoticeBean.class);
                // Gson returns null for an empty reply, so the list keeps its previous state and
                // only the dialog is hidden.
                if (bean != null) {
                    adapter.setNewInstance(bean.getTemplateSendPermissionList().getRecords());
                    if (!bean.getTemplateSendPermissionList().getRecords().isEmpty()) {
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        binding.tvEmpty.setVisibility(View.GONE);
                    } else {
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.tvEmpty.setVisibility(View.VISIBLE);
                    }

                }
                hideLoadingDialog();

            }

            @Override
            public void onUiFailure(int code, String msg) {
                // On failure the views are left as they were and only the dialog is dismissed.
                hideLoadingDialog();
            }
        });
    }
}
