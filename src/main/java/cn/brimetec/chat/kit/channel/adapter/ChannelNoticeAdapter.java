/*
 * Binds each ChannelNoticeList entry to a row showing its template name and a switch for its send
 * permission, and sends switch changes to the server for the channel given at construction.
 * convert sets the switch state with no listener attached, then attaches one that calls
 * changeNoticeSwitch. That method sends the change through AppServiceBase and updates the bean
 * only when the call succeeds.
 */
package cn.brimetec.chat.kit.channel.adapter;

import cn.brimetec.chat.kit.AppServiceBase;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.bean.ChannelNoticeList;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.utils.AppUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zhy.changeskin.SkinManager;

public class ChannelNoticeAdapter extends BaseQuickAdapter<ChannelNoticeList, BaseViewHolder> {
    private final String channelId;

    public ChannelNoticeAdapter(String channelId) {
        super(R.layout.channel_notice_item);
        this.channelId = channelId;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelNoticeList bean) {
        helper.setText(R.id.noticeNameTextView, bean.getTemplateName());
        SwitchMaterial trustedServicesSwitch = helper.getView(R.id.channelNoticeSwitch);
        // Clearing the listener before setChecked keeps a recycled row's old listener from firing
        // when the state is restored, which would send an update for a different bean.
        trustedServicesSwitch.setOnCheckedChangeListener(null);
        trustedServicesSwitch.setChecked(bean.getTemplateSendPermission());
        trustedServicesSwitch.setOnCheckedChangeListener((view, isChecked) -> {
            changeNoticeSwitch(bean, isChecked);
        });
        helper.getView(R.id.item_container).setBackgroundResource(new AppUtils().isDarkTheme()? R.drawable.selector_common_item_dark : R.drawable.selector_common_item);
        SkinManager.getInstance().injectSkin(helper.getView(R.id.noticeNameTextView));
    }

    /**
     * The bean's flag changes only in onUiSuccess, so a later rebind shows the state the server
     * accepted. A failure only shows a toast with the server message.
     */
    private void changeNoticeSwitch(ChannelNoticeList bean, boolean isChecked) {
        AppServiceBase.Instance().updateChannelStatus(channelId, bean.getTemplateId(), isChecked, new SimpleCallback<String>() {
            @Override
            public void onUiFailure(int code, String msg) {
                ToastUtils.showShort("操作失败：" + msg);
            }

            @Override
            public void onUiSuccess(String t) {
                bean.setTemplateSendPermission(isChecked);
            }
        });
    }
}
