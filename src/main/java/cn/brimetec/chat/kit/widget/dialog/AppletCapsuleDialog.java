/*
 * Shows a full-screen "more" menu for an applet that runs in a separate process, taking its host
 * activity from FinAppProcessClient rather than from the dialog's context. setCustomView builds
 * the window, and then initView and initData bind the title, avatar, action buttons and a list of
 * up to five recent conversations. Each action calls MoreMenuHelper with the applet activity and
 * then dismisses the dialog. The share actions first set Config.APPLET_SHARE_FLAG to 0, 1 or 2 for
 * friend, circle or a chosen conversation. Colours follow a dark-theme flag read from MMKV and are
 * applied again on every dismiss.
 */
package cn.brimetec.chat.kit.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.Config;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.applet.AppletMainProcessCallHandler;
import cn.brimetec.chat.kit.applet.adapter.AppletRecentlyShareAdapter;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GetConversationListCallback;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.syvonix.lib.applet.client.FinAppInfo;
import com.syvonix.lib.applet.client.FinAppProcessClient;
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback;
import com.syvonix.lib.applet.page.view.moremenu.MoreMenuHelper;
import com.cyrovia.base.BaseDialog;
import com.tencent.mmkv.MMKV;

import java.util.Arrays;
import java.util.List;

public class AppletCapsuleDialog extends BaseDialog {
    private final String appletId;
    /**
     * Captured at construction; every Glide load, MoreMenuHelper call and colour lookup in the
     * dialog goes through this activity.
     */
    private final Activity mActivity;

    public AppletCapsuleDialog(@NonNull Context context, String appletId) {
        super(context);
        this.appletId = appletId;
        mActivity = FinAppProcessClient.INSTANCE.getAppletProcessActivity();
    }

    /**
     * The content view must be set before initView and initData call findViewById; if there is no
     * window, the method returns early and no views are bound.
     */
    @Override
    protected void setCustomView() {
        setContentView(R.layout.dialog_capsule_more);
        setCanceledOnTouchOutside(true);
        if (getWindow() == null) {
            return;
        }
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setWindowAnimations(R.style.contextMenuAnim);

        initView();
        initData();
    }

    /**
     * Calls setViewTheme after the base dismiss, so the views pick up the current theme flag
     * before the dialog is shown again.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        setViewTheme();
    }

    /**
     * Calls updateCollectState first, so the favourite option's visibility and icon are correct
     * before any click listener is attached.
     */
    private void initView() {
        updateCollectState();

        ImageView dialog_logo = findViewById(R.id.dialog_logo);
        TextView dialog_title = findViewById(R.id.dialog_title);

        FinAppInfo finAppInfo = FinAppProcessClient.INSTANCE.getAppletProcessApiManager().getAppletInfo();
        dialog_title.setText(finAppInfo.getAppTitle());
        // Glide refuses to start a load for a destroyed activity, so the avatar is skipped when
        // the applet activity is finishing or already destroyed.
        if (!mActivity.isFinishing() && !mActivity.isDestroyed()) {
            Glide.with(mActivity).load(finAppInfo.getAppAvatar()).into(dialog_logo);
        }

        // 点击分享给好友
        findViewById(R.id.dialog_share_friend).setOnClickListener(v -> {
            // The flag is set before invoking the forward action, so the target it records is
            // already in place when forwarding starts.
            Config.APPLET_SHARE_FLAG = 0;
            MoreMenuHelper.invokeForwardMenuAction(mActivity);
            dismiss();
        });

        // 点击分享到朋友圈
        findViewById(R.id.dialog_share_circle).setOnClickListener(v -> {
            Config.APPLET_SHARE_FLAG = 1;
            MoreMenuHelper.invokeForwardMenuAction(mActivity);
            dismiss();
        });

        // 点击收藏
        findViewById(R.id.dialog_share_collect).setOnClickListener(v -> {
            // Toggles by passing the opposite of the current state; the dialog dismisses at once
            // without waiting for the callback.
            MoreMenuHelper.updateAppletFavoriteState(mActivity, !MoreMenuHelper.isAppletFavorite(mActivity), new FinSimpleCallback<Object>() {
                @Override
                public void onSuccess(Object o) {
                    // Reads the state again after success, so the toast describes the new state
                    // rather than the old one.
                    ToastUtils.showShort(MoreMenuHelper.isAppletFavorite(mActivity) ? "收藏成功" : "取消收藏成功");
                    //更新收藏状态
                    updateCollectState();
                }

                @Override
                public void onError(int i, String s) {
                    ToastUtils.showShort(MoreMenuHelper.isAppletFavorite(mActivity) ? "收藏失败" : "取消收藏失败");
                }
            });
            dismiss();
        });

        // 点击添加到桌面
        findViewById(R.id.dialog_share_desk).setOnClickListener(v -> {
            MoreMenuHelper.addToDesktop(mActivity);
            dismiss();
        });

        // 点击重新加载
        findViewById(R.id.dialog_share_reload).setOnClickListener(v -> {
            // Finishes the applet activity first, then asks the main process to run "reloadApplet"
            // with this applet's id.
            mActivity.finish();
            FinAppProcessClient.INSTANCE.getAppletProcessApiManager().callInMainProcess("reloadApplet", appletId, null);
            dismiss();
        });

        // 点击取消
        findViewById(R.id.dialog_cancel).setOnClickListener(v -> {
            dismiss();
        });

        setViewTheme();
    }

    private void initData() {
        RecyclerView rv = findViewById(R.id.dialog_list);
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);

        AppletRecentlyShareAdapter adapter = new AppletRecentlyShareAdapter();
        List<Conversation.ConversationType> types = Arrays.asList(Conversation.ConversationType.Single, Conversation.ConversationType.Group);
        List<Integer> lines = List.of(0);
        ChatManager.Instance().getConversationListAsync(types, lines, new GetConversationListCallback() {
            @Override
            public void onSuccess(@Nullable List<ConversationInfo> conversationInfos) {
                if (conversationInfos != null) {
                    // Keeps only the first five entries; for example, 8 conversations give
                    // subList(0, 5), indices 0 to 4.
                    if (conversationInfos.size() > 5) {
                        adapter.setNewInstance(conversationInfos.subList(0, 5));
                    } else {
                        adapter.setNewInstance(conversationInfos);
                    }
                }

                // The adapter is attached even when the result is null, leaving an empty list.
                rv.setAdapter(adapter);

                adapter.setOnItemClickListener((adapter, view, position) -> {
                    Config.APPLET_SHARE_FLAG = 2;
                    // Positions in the adapter match positions in conversationInfos, because the
                    // adapter holds either the whole list or its leading five items.
                    AppletMainProcessCallHandler.conversationInfo = conversationInfos.get(position);
                    MoreMenuHelper.invokeForwardMenuAction(mActivity);
                    dismiss();
                });
            }

            @Override
            public void onFail(int errorCode) {

            }
        });
    }

    /**
     * A null favourite state hides the collect option entirely; otherwise the icon and label show
     * the action the next click will perform.
     */
    private void updateCollectState() {
        ImageView dialog_iv_collect = findViewById(R.id.dialog_iv_collect);
        TextView dialog_tv_collect = findViewById(R.id.dialog_tv_collect);

        Boolean isAppletFavorite = MoreMenuHelper.isAppletFavorite(mActivity);
        if (isAppletFavorite == null) {
            findViewById(R.id.dialog_share_collect).setVisibility(View.GONE);
        } else {
            findViewById(R.id.dialog_share_collect).setVisibility(View.VISIBLE);
            dialog_iv_collect.setImageResource(isAppletFavorite ? R.mipmap.icon_applet_cancel_collect : R.mipmap.icon_applet_collect);
            dialog_tv_collect.setText(isAppletFavorite ? "取消收藏" : "添加收藏");
        }
    }

    //设置主题色
    private void setViewTheme() {
        // Each colour choice calls isDarkTheme again, so MMKV is synced and read once per view
        // styled here.
        findViewById(R.id.ll_container).setBackgroundTintList(mActivity.getColorStateList(isDarkTheme() ? R.color.black : R.color.white));

        TextView dialog_title = findViewById(R.id.dialog_title);
        dialog_title.setTextColor(mActivity.getColor(isDarkTheme() ? R.color.white : R.color.black10));
        ImageView iv_1 = findViewById(R.id.iv_1);
        iv_1.setImageTintList(mActivity.getColorStateList(isDarkTheme() ? R.color.white : R.color.gray1));
        findViewById(R.id.ll_1).setBackgroundResource(isDarkTheme() ? R.color.black10 : R.color.gray5_bg);

        TextView tv_2 = findViewById(R.id.tv_2);
        tv_2.setTextColor(mActivity.getColor(isDarkTheme() ? R.color.white : R.color.black10));
        TextView tv_3 = findViewById(R.id.tv_3);
        tv_3.setTextColor(mActivity.getColor(isDarkTheme() ? R.color.white : R.color.gray1));
        TextView tv_4 = findViewById(R.id.tv_4);
        tv_4.setTextColor(mActivity.getColor(isDarkTheme() ? R.color.white : R.color.gray1));
        TextView tv_5 = findViewById(R.id.tv_5);
        tv_5.setTextColor(mActivity.getColor(isDarkTheme() ? R.color.white : R.color.gray1));

        TextView dialog_tv_collect = findViewById(R.id.dialog_tv_collect);
        dialog_tv_collect.setTextColor(mActivity.getColor(isDarkTheme() ? R.color.white : R.color.gray1));

        findViewById(R.id.iv_2).setBackgroundTintList(mActivity.getColorStateList(isDarkTheme() ? R.color.gray1 : R.color.white));
        findViewById(R.id.iv_3).setBackgroundTintList(mActivity.getColorStateList(isDarkTheme() ? R.color.gray1 : R.color.white));
        findViewById(R.id.iv_4).setBackgroundTintList(mActivity.getColorStateList(isDarkTheme() ? R.color.gray1 : R.color.white));
        findViewById(R.id.dialog_iv_collect).setBackgroundTintList(mActivity.getColorStateList(isDarkTheme() ? R.color.gray1 : R.color.white));
    }

    /**
     * Syncs the default MMKV instance and then reads "isDarkTheme" from the "MyAppTheme" instance;
     * decodeBool returns false when the key is absent, so light colours are the default.
     */
    private boolean isDarkTheme() {
        MMKV.defaultMMKV().sync();
        MMKV mmkv = MMKV.mmkvWithID("MyAppTheme");
        return mmkv.decodeBool("isDarkTheme");
    }
}
