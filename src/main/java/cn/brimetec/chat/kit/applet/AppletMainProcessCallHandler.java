/*
 * Handles calls that the applet process makes into the main process, and acts only on the
 * "shareApplet" event. It decodes the share JSON with Gson into an applet message.
 * Config.APPLET_SHARE_FLAG then picks what happens next: 0 opens ForwardActivity, 1 opens
 * PublishFeedActivity for result, and any other value sends to the conversation held in the static
 * conversationInfo. That last path runs through forward, which resolves a title and portrait, and
 * then sendMessage, which shows a confirm dialog. The FinCallback argument is never invoked here.
 */
package cn.brimetec.chat.kit.applet;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.brimetec.chat.kit.Config;
import cn.brimetec.chat.kit.applet.bean.AppletShareParamsBean;
import cn.brimetec.chat.kit.conversation.forward.ForwardActivity;
import cn.brimetec.chat.kit.conversation.forward.ForwardPromptView;
import cn.brimetec.chat.kit.utils.AppUtils;
import cn.brimetec.chat.kit.utils.WfcTextUtils;
import cn.brimetec.chat.moment.PublishFeedActivity;
import cn.wildfirechat.message.AppletMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.SendMessageCallback;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.blankj.utilcode.util.ToastUtils;
import com.syvonix.lib.applet.client.FinAppProcessClient;
import com.syvonix.lib.applet.interfaces.FinCallback;
import com.syvonix.lib.applet.sdk.api.IAppletProcessApiManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class AppletMainProcessCallHandler implements IAppletProcessApiManager.MainProcessCallHandler {
    /**
     * Static, so every instance shares it. It is read only when APPLET_SHARE_FLAG is neither 0 nor
     * 1, and any successful send in sendMessage resets it to null.
     */
    public static ConversationInfo conversationInfo;

    @Override
    public void onMainProcessCall(String event, String data, FinCallback<String> callback) {
        if ("shareApplet".equals(event)) {
            // Every screen opened below is started from the applet's own activity; without one the
            // event is dropped and nothing is shown.
            Activity activity = FinAppProcessClient.INSTANCE.getAppletProcessActivity();
            if (activity == null) {
                return;
            }
            // Gson returns null for null or empty JSON, which also ends the call here.
            AppletShareParamsBean bean = new Gson().fromJson(data, AppletShareParamsBean.class);
            if (bean == null) {
                return;
            }

            // The app id, avatar (used as the thumbnail) and title come from the top level of the
            // share JSON, so they are set even when params is missing.
            AppletMessageContent appletMessageContent = new AppletMessageContent();
            appletMessageContent.setAppletId(bean.getAppId());
            appletMessageContent.setThumbnailUrl(bean.getAppAvatar());
            appletMessageContent.setTitle(bean.getAppTitle());
            // Share JSON without a params object leaves the page fields unset.
            if (bean.getParams() != null) {
                appletMessageContent.setContentDigest(bean.getParams().getTitle());
                appletMessageContent.setDescUrl(bean.getParams().getImageUrl());
                appletMessageContent.setPagePath(bean.getParams().getPath());
            }

            Message message = new Message();
            message.content = appletMessageContent;
            if (Config.APPLET_SHARE_FLAG == 0) {
                Intent intent = new Intent(activity, ForwardActivity.class);
                intent.putExtra("message", message);
                activity.startActivity(intent);
            } else if (Config.APPLET_SHARE_FLAG == 1) {
                // The applet activity is looked up again here; request code 102 is what that
                // activity receives back in onActivityResult.
                if (FinAppProcessClient.INSTANCE.getAppletProcessActivity() != null) {
                    Intent intent = new Intent();
                    // The feed screen receives the bare AppletMessageContent under "entryModel",
                    // not the wrapping Message that ForwardActivity gets.
                    intent.putExtra("entryModel", appletMessageContent);
                    intent.setClass(activity, PublishFeedActivity.class);
                    FinAppProcessClient.INSTANCE.getAppletProcessActivity().startActivityForResult(intent, 102);
                }
            } else { // 发送到当前会话
                // If no conversation is stored, the share is silently dropped.
                if (conversationInfo != null) {
                    forward(conversationInfo.conversation, message);
                }
            }
        }
    }

    /**
     * A single chat is titled with the user's display name; a group prefers its remark over its
     * name, so an empty remark yields the group name. Any other conversation type sends nothing.
     */
    private void forward(Conversation conversation, Message message) {
        switch (conversation.type) {
            case Single: {
                UserInfo userInfo = ChatManager.Instance().getUserInfo(conversation.target, false);
                sendMessage(FinAppProcessClient.INSTANCE.getAppletProcessActivity(), userInfo.displayName, userInfo.portrait, conversation, message);
            }
            break;
            case Group: {
                GroupInfo groupInfo = ChatManager.Instance().getGroupInfo(conversation.target, false);
                sendMessage(FinAppProcessClient.INSTANCE.getAppletProcessActivity(), TextUtils.isEmpty(groupInfo.remark) ? groupInfo.name : groupInfo.remark, groupInfo.portrait, conversation, message);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Shows a confirm dialog previewing the title, portrait and the message digest with HTML
     * turned into plain text. Pressing "发送" sends the applet message and, if the user typed a note
     * in the prompt view, a second text message to the same conversation.
     */
    private void sendMessage(Activity mActivity, String title, String imageUrl, Conversation conversation, Message message) {

        List<Message> messages = new ArrayList<>();
        ForwardPromptView view = new ForwardPromptView(mActivity);
        view.bind(title, imageUrl, WfcTextUtils.htmlToText(message.digest()), conversation);

        MaterialDialog.Builder builder = new MaterialDialog.Builder(mActivity)
                .theme(new AppUtils().isDarkTheme() ? Theme.DARK : Theme.LIGHT)
                .customView(view, false)
                .negativeText("取消")
                .positiveText("发送")
                .onPositive((dialog, which) -> {
                    // The applet message is added first, so it is sent before the optional note.
                    messages.add(message);
                    Message secondlyMessage = null;
                    if (!TextUtils.isEmpty(view.getEditText())) {
                        TextMessageContent messageContent = new TextMessageContent(view.getEditText());
                        secondlyMessage = new Message();
                        secondlyMessage.content = messageContent;
                    }

                    if (secondlyMessage != null) {
                        messages.add(secondlyMessage);
                    }

                    for (Message m : messages) {
                        if (m == null) {
                            continue;
                        }
                        // The conversation is set only here, because the messages are built
                        // without one.
                        m.conversation = conversation;
                        // Each message gets its own callback, so sending the applet plus a note
                        // shows one toast per message, and the first success already clears
                        // conversationInfo.
                        ChatManager.Instance().sendMessage(m, new SendMessageCallback() {
                            @Override
                            public void onSuccess(long messageUid, long timestamp) {
                                ToastUtils.showShort("转发成功！");
                                conversationInfo = null;
                            }

                            @Override
                            public void onPrepare(long messageId, long savedTime) {

                            }

                            @Override
                            public void onFail(int errorCode) {
                                ToastUtils.showShort("转发失败！");
                            }
                        });
                    }

                });


        MaterialDialog dialog = builder.build();
        dialog.show();
    }
}
