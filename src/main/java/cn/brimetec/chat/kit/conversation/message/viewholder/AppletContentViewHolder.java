/*
 * Renders a chat message that carries applet content as a card with a cover image, title,
 * description text and description image, and opens the applet when the card is tapped. The
 * constructor finds the views and applies the theme tint once. onBind copies the message content
 * into the views and a field, then installs the click handler that reads that field. While teenage
 * mode is on, a tap shows a blocking dialog instead. Otherwise the applet is started at the
 * message's page path through the applet client SDK.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.annotation.EnableContextMenu;
import cn.brimetec.chat.kit.annotation.MessageContentType;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.brimetec.chat.kit.settings.young.CheckPwdActivity;
import cn.brimetec.chat.kit.utils.AppUtils;
import cn.brimetec.chat.kit.utils.SharedPreferencesUtils;
import cn.wildfirechat.message.AppletMessageContent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.bumptech.glide.Glide;
import com.syvonix.lib.applet.client.FinAppClient;
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest;
import com.tencent.mmkv.MMKV;
import com.zhy.changeskin.SkinManager;

import java.util.HashMap;
import java.util.Map;

@EnableContextMenu
@MessageContentType(AppletMessageContent.class)
public class AppletContentViewHolder extends NormalMessageContentViewHolder {

    // Applet whose messages show the video play icon
    private static final String FIN_BASIC_APP_ID = "YOUR_APPLET_ID";

    /**
     * These view references are filled by bindViews in the constructor and reused on every onBind
     * of this recycled holder.
     */
    LinearLayout appletMessageContentItemView;
    ImageView thumbnailImageView;
    ImageView playVideoImageView;
    TextView titleTextView;
    TextView descTextView;
    ImageView descImageView;

    /**
     * Holds the content from the latest onBind. The click handler reads this field at tap time, so
     * it acts on the message currently shown, not the one bound when the handler was made.
     */
    private AppletMessageContent appletMessageContent;

    /**
     * Kept for its activity (tint colors, dialogs, launching) and as the Glide lifecycle owner, so
     * image loads stop with the fragment.
     */
    private final ConversationFragment fragment;

    public AppletContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
        this.fragment = fragment;
        bindViews(itemView);
        bindEvents(itemView);
    }

    private void bindEvents(View itemView) {
        // This listener does nothing, and onBind later sets a new listener on the same view, which
        // replaces it.
        itemView.findViewById(R.id.appletMessageContentItemView).setOnClickListener(this::onClick);
    }

    private void bindViews(View itemView) {
        appletMessageContentItemView = itemView.findViewById(R.id.appletMessageContentItemView);
        thumbnailImageView = itemView.findViewById(R.id.thumbnailImageView);
        titleTextView = itemView.findViewById(R.id.titleTextView);
        descTextView = itemView.findViewById(R.id.descTextView);
        descImageView = itemView.findViewById(R.id.descImageView);
        playVideoImageView = itemView.findViewById(R.id.video_play);
        TextView hintTextView = itemView.findViewById(R.id.hintTextView);
        // 设置主题
        int curColorId = new AppUtils().isDarkTheme() ? R.color.gray0 : R.color.white;
        // The tint is picked here from the dark-theme check and is not refreshed in onBind, so the
        // card keeps the theme that was in force when this holder was created.
        appletMessageContentItemView.setBackgroundTintList(fragment.requireActivity().getColorStateList(curColorId));
        // Registers the text views with the skin manager so their colors follow skin changes,
        // unlike the one-time tint above.
        SkinManager.getInstance().injectSkin(titleTextView);//@note: 自动黑白换肤
        SkinManager.getInstance().injectSkin(descTextView);//@note: 自动黑白换肤
        SkinManager.getInstance().injectSkin(hintTextView);//@note: 自动黑白换肤
    }

    @Override
    public void onBind(UiMessage message) {
        // The cast assumes the message content is an AppletMessageContent; any other content
        // throws ClassCastException here.
        appletMessageContent = (AppletMessageContent) message.message.content;
        // 格式话视频播放的显示
        playVideoImageView.setVisibility(View.GONE);
        // The play icon is hidden first and shown only for the applet id in FIN_BASIC_APP_ID.
        // Resetting it on each bind keeps a recycled holder from carrying the icon over from an
        // earlier message.
        if (FIN_BASIC_APP_ID.equals(appletMessageContent.getAppletId())) {
            playVideoImageView.setVisibility(View.VISIBLE);
        }

        // 显示封面图
        Glide.with(fragment).load(appletMessageContent.getThumbnailUrl())
                .placeholder(R.mipmap.icon_hcj_shop)
                .into(thumbnailImageView);
        titleTextView.setText(appletMessageContent.getTitle());
        // TextUtils.isEmpty treats null and "" alike, so with a null or empty digest the URL is
        // shown instead; e.g. digest "" and URL "u" displays "u".
        descTextView.setText(
                TextUtils.isEmpty(appletMessageContent.getContentDigest())
                        ? appletMessageContent.getUrl()
                        : appletMessageContent.getContentDigest()
        );
        // 加载描述图
        Glide.with(fragment).load(appletMessageContent.getDescUrl())
                .placeholder(R.mipmap.icon_hcj_shop)
                .into(descImageView);
        // Set on every bind, replacing the previous listener.
        appletMessageContentItemView.setOnClickListener((view)->{
            // Entry is blocked when teenage mode is on and the stored applet teen status is 2.
            // decodeInt returns 2 when the key is absent, so a missing status also blocks; e.g.
            // mode true with the key unset shows the dialog and does not launch.
            if (SharedPreferencesUtils.getBoolean("TeenageMode") &&
                    MMKV.defaultMMKV().decodeInt("appletTeenStatus", 2) == 2) {
                Activity activity = fragment.requireActivity();
                MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
                // The dialog can't be dismissed by back or an outside tap, so the user must
                // choose. The positive button opens CheckPwdActivity, and the negative one only
                // closes the dialog.
                builder.title("提示")
                        .content("“青少年模式”下无法进入小程序，请先关闭“青少年模式”！")
                        .cancelable(false)
                        .theme(new AppUtils().isDarkTheme() ? Theme.DARK : Theme.LIGHT)
                        .positiveText("去关闭")
                        .negativeText("取消")
                        .onPositive((@NonNull MaterialDialog dialog, @NonNull DialogAction which) -> {
                            Intent intent = new Intent(activity, CheckPwdActivity.class);
                            activity.startActivity(intent);
                            dialog.dismiss();
                        })
                        .onNegative((@NonNull MaterialDialog dialog, @NonNull DialogAction which) -> {
                            dialog.dismiss();
                        })
                        .build()
                        .show();
                // Returning here keeps the applet from starting while the dialog is up.
                return;
            }
            // The launch is skipped if the host activity is finishing or destroyed, or if the
            // message has no applet id (null or empty).
            if (fragment.requireActivity().isFinishing()
                    || fragment.requireActivity().isDestroyed()
                    || TextUtils.isEmpty(appletMessageContent.getAppletId())
            ) return;
            // The page path reaches the applet as its "path" start parameter; a null page path is
            // passed on unchanged.
            Map<String, String> paramSetPath = new HashMap<>();
            paramSetPath.put("path", appletMessageContent.getPagePath());
            // Starts the applet by id with the start parameters, passing null as the last
            // argument.
            FinAppClient.INSTANCE.getAppletApiManager().startApplet(
                    fragment.requireActivity(),
                    IFinAppletRequest.Companion.fromAppId(appletMessageContent.getAppletId()).setStartParams(paramSetPath),
                    null
            );
        });
    }

    /**
     * The empty handler wired in bindEvents; the actual tap behavior lives in the listener
     * installed by onBind.
     */
    public void onClick(View view) {
    }
}
