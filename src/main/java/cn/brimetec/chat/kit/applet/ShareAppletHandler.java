/*
 * Handles the applet menu's share action. It builds an applet chat message from the app info and
 * shows a dialog asking where to send it; back and outside taps cannot cancel that dialog. The
 * first item opens ForwardActivity with the wrapped Message, and the second opens
 * PublishFeedActivity for result from the applet's activity with the bare content. The share
 * content argument is not read.
 */
package cn.brimetec.chat.kit.applet;

import android.content.Context;
import android.content.Intent;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.conversation.forward.ForwardActivity;
import cn.brimetec.chat.kit.utils.AppUtils;
import cn.brimetec.chat.moment.PublishFeedActivity;
import cn.wildfirechat.message.AppletMessageContent;
import cn.wildfirechat.message.Message;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.syvonix.lib.applet.client.FinAppInfo;
import com.syvonix.lib.applet.client.FinAppProcessClient;
import com.syvonix.lib.applet.model.MenuShareContent;
import com.syvonix.lib.applet.sdk.api.IShareAppletHandler;

import java.util.Arrays;

public class ShareAppletHandler implements IShareAppletHandler {
    @Override
    public void onShareApplet(Context mContext, FinAppInfo mAppInfo, MenuShareContent mShareContent) {
        AppletMessageContent appletMessageContent = new AppletMessageContent();
        appletMessageContent.setAppletId(mAppInfo.getAppId());
        appletMessageContent.setThumbnailUrl(mAppInfo.getAppAvatar());
        appletMessageContent.setTitle(mAppInfo.getAppTitle());
        // No page path is set here; the digest is the app description and the avatar doubles as
        // the desc URL.
        appletMessageContent.setContentDigest(mAppInfo.getAppDescription());
        appletMessageContent.setDescUrl(mAppInfo.getAppAvatar());

        Message message = new Message();
        message.content = appletMessageContent;
        MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext)
                .theme(new AppUtils().isDarkTheme() ? Theme.DARK : Theme.LIGHT)
                .title("发送给")
                .cancelable(false)
                .itemsColor(mContext.getColor(R.color.colorPrimary))
                .itemsGravity(GravityEnum.CENTER)
                .items(Arrays.asList("我的好友", "朋友圈"))
                .itemsCallback((dialog, itemView, position, text) -> {
                    // Position 0 is "我的好友"; any other position is handled as the feed item.
                    if (position == 0) {
                        Intent intent = new Intent(mContext, ForwardActivity.class);
                        intent.putExtra("message", message);
                        mContext.startActivity(intent);
                        dialog.dismiss();
                    } else {
                        // If the applet activity is gone, tapping the feed item does nothing and
                        // the dialog stays open, so the user has to press "取消".
                        if (FinAppProcessClient.INSTANCE.getAppletProcessActivity() != null) {
                            Intent intent = new Intent();
                            intent.putExtra("entryModel", appletMessageContent);
                            intent.setClass(mContext, PublishFeedActivity.class);
                            FinAppProcessClient.INSTANCE.getAppletProcessActivity().startActivityForResult(intent, 102);
                            dialog.dismiss();
                        }
                    }
                })
                .positiveText("取消")
                .positiveColor(mContext.getColor(R.color.gray12))
                .onPositive((dialog, which) -> dialog.dismiss());
        MaterialDialog dialog = builder.build();
        dialog.show();
    }
}
