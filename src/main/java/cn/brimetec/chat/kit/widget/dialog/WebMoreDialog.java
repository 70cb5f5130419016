/*
 * A bottom-sheet of share actions for the page shown in a WebView. It can forward the page as a
 * link message through ForwardActivity, post it to the moments feed, open its URL in an external
 * viewer, reload the page, or send it straight to one of up to five recent single or group
 * conversations. Each link takes the page title and a URL from which filterOpenId has removed the
 * hcjOpenId parameter. A direct send goes from the list item click in initData to forward, which
 * looks up the target's name and portrait, and then to sendMessage, which asks for confirmation
 * before sending. Light or dark colours come from an MMKV flag and are applied on init and again
 * on every dismiss.
 */
package cn.brimetec.chat.kit.widget.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.applet.adapter.AppletRecentlyShareAdapter;
import cn.brimetec.chat.kit.conversation.forward.ForwardActivity;
import cn.brimetec.chat.kit.conversation.forward.ForwardPromptView;
import cn.brimetec.chat.kit.utils.AppUtils;
import cn.brimetec.chat.kit.utils.SharedPreferencesUtils;
import cn.brimetec.chat.kit.utils.WfcTextUtils;
import cn.brimetec.chat.moment.PublishFeedActivity;
import cn.wildfirechat.message.LinkMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GetConversationListCallback;
import cn.wildfirechat.remote.SendMessageCallback;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.blankj.utilcode.util.ToastUtils;
import com.cyrovia.base.BaseDialog;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WebMoreDialog extends BaseDialog {

    private final Activity mActivity;
    private final WebView mWebView;
    private ConversationInfo conversationInfo;

    public WebMoreDialog(Activity activity, WebView webView) {
        super(activity);
        this.mActivity = activity;
        this.mWebView = webView;
    }

    @Override
    protected void setCustomView() {
        setContentView(R.layout.dialog_web_more);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.contextMenuAnim);

        initView();
        initData();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setViewTheme();
    }

    private void initView() {
        // This message is built once, when the view is set up. The friend and feed actions
        // therefore share the title and URL as they were at that moment, not at click time.
        LinkMessageContent content = new LinkMessageContent();
        content.setTitle(mWebView.getTitle());
        content.setUrl(filterOpenId(mWebView.getUrl()));
        Message message = new Message();
        message.content = content;

        findViewById(R.id.dialog_share_friend).setOnClickListener(view -> {
            Intent intent = new Intent(mActivity, ForwardActivity.class);
            intent.putExtra("message", message);
            mActivity.startActivity(intent);
            dismiss();
        });
        findViewById(R.id.dialog_share_circle).setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.putExtra("entryModel", content);
            intent.setClass(mActivity, PublishFeedActivity.class);
            // The outcome of publishing comes back to the host activity's onActivityResult with
            // request code 102, not to this dialog.
            mActivity.startActivityForResult(intent, 102);
            dismiss();
        });
        findViewById(R.id.dialog_share_system).setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // This action reads the URL again at click time, so after in-page navigation it can
            // differ from the link captured above.
            intent.setData(Uri.parse(filterOpenId(mWebView.getUrl())));
            mActivity.startActivity(intent);
            dismiss();
        });
        findViewById(R.id.dialog_share_refresh).setOnClickListener(view -> {
            mWebView.reload();
            dismiss();
        });
        findViewById(R.id.dialog_cancel).setOnClickListener(view -> dismiss());

        setViewTheme();
    }

    private void initData() {
        RecyclerView recyclerView = findViewById(R.id.dialog_list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        AppletRecentlyShareAdapter adapter = new AppletRecentlyShareAdapter();

        List<Conversation.ConversationType> conversationTypes = Arrays.asList(Conversation.ConversationType.Single, Conversation.ConversationType.Group);
        List<Integer> lineTypes = List.of(0);
        ChatManager.Instance().getConversationListAsync(conversationTypes, lineTypes, new GetConversationListCallback() {
            @Override
            public void onSuccess(List<ConversationInfo> conversationInfos) {
                if (conversationInfos != null) {
                    // The list is capped at five entries. With 8 conversations, entries 0–4 are
                    // shown. subList is a view over the original list, so positions in the adapter
                    // match positions in conversationInfos.
                    if (conversationInfos.size() > 5) {
                        adapter.setNewInstance(conversationInfos.subList(0, 5));
                    } else {
                        adapter.setNewInstance(conversationInfos);
                    }
                }
                // The adapter is attached even when the result is null, so the row simply stays
                // empty.
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener((adapter1, view, position) -> {
                    // The link is rebuilt on click, so a direct send uses the page's current title
                    // and URL.
                    LinkMessageContent content = new LinkMessageContent();
                    content.setTitle(mWebView.getTitle());
                    content.setUrl(filterOpenId(mWebView.getUrl()));
                    Message message = new Message();
                    message.content = content;
                    // The chosen conversation is kept in a field. The send callback clears it
                    // again after a message succeeds.
                    conversationInfo = conversationInfos.get(position);
                    if (conversationInfo != null) {
                        forward(conversationInfo.conversation, message);
                    }
                    // The sheet is dismissed at once. The confirmation dialog that sendMessage
                    // opens is a separate MaterialDialog built on the activity, so it stays on
                    // screen.
                    dismiss();
                });

            }

            // If loading fails nothing happens, and the list is left without an adapter.
            @Override
            public void onFail(int errorCode) {

            }
        });
    }

    private void forward(Conversation conversation, Message message) {
        // Only Single and Group conversations are handled, matching the types requested in
        // initData. Any other type sends nothing.
        switch (conversation.type) {
            case Single:
                UserInfo userInfo = ChatManager.Instance().getUserInfo(conversation.target, false);
                sendMessage(mActivity,
                        userInfo.displayName,
                        userInfo.portrait,
                        conversation,
                        message);
                break;
            case Group:
                GroupInfo groupInfo = ChatManager.Instance().getGroupInfo(conversation.target, false);
                // A group's remark is shown in preference to its name whenever the remark is
                // non-empty.
                sendMessage(mActivity,
                        !TextUtils.isEmpty(groupInfo.remark) ? groupInfo.remark : groupInfo.name,
                        groupInfo.portrait,
                        conversation,
                        message);
                break;
            default:
                break;
        }
    }

    /**
     * 弹出转发确认框，确认后发送消息，并附带输入的留言
     */
    private void sendMessage(final Activity context, String targetName, String targetPortrait, Conversation conversation, Message logoMessage) {
        // A new list is made for each prompt and captured by the positive-button lambda, so
        // earlier sends are never resent.
        final List<Message> messages = new ArrayList<>();
        ForwardPromptView promptView = new ForwardPromptView(context);
        // The digest is converted from HTML to plain text before it is shown as the preview in the
        // prompt.
        String digest = WfcTextUtils.htmlToText(logoMessage.digest());
        promptView.bind(targetName, targetPortrait, digest, conversation);
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .theme(new AppUtils().isDarkTheme() ? Theme.DARK : Theme.LIGHT)
                .customView(promptView, false)
                .negativeText("取消")
                .positiveText("发送")
                .onPositive((dialog1, which) -> {
                    // The link is queued first and the optional note second, so they are sent in
                    // that order. Typing "hi" queues two messages, and an empty field queues only
                    // the link.
                    messages.add(logoMessage);
                    Message msg2 = null;
                    if (!TextUtils.isEmpty(promptView.getEditText())) {
                        TextMessageContent content = new TextMessageContent(promptView.getEditText());
                        msg2 = new Message();
                        msg2.content = content;
                    }
                    if (msg2 != null) {
                        messages.add(msg2);
                    }

                    for (Message msg : messages) {
                        if (msg == null) {
                            continue;
                        }
                        // Each message is given the target conversation just before it is sent,
                        // because the messages were built without one.
                        msg.conversation = conversation;
                        ChatManager.Instance().sendMessage(msg, new SendMessageCallback() {
                            @Override
                            public void onPrepare(long messageId, long timestamp) {
                            }

                            @Override
                            public void onSuccess(long messageUid, long timestamp) {
                                // The toast appears once for each message that succeeds, so a link
                                // sent with a note can show it twice.
                                ToastUtils.showShort("转发成功！");
                                conversationInfo = null;
                            }

                            @Override
                            public void onFail(int errorCode) {
                                ToastUtils.showShort("转发失败！");
                            }
                        });
                    }
                }).build();
        dialog.show();
    }

    private void setViewTheme() {
        // isDarkTheme syncs and reads MMKV again on every call, and each line below calls it. The
        // container is tinted here, whereas ConferenceMoreDialog swaps the background resource
        // instead.
        findViewById(R.id.ll_container).setBackgroundTintList(mActivity.getColorStateList(isDarkTheme() ? R.color.black : R.color.white));

        TextView title = findViewById(R.id.dialog_title);
        title.setTextColor(mActivity.getColor(isDarkTheme() ? R.color.white : R.color.black10));

        ImageView iv1 = findViewById(R.id.iv_1);
        iv1.setImageTintList(mActivity.getColorStateList(isDarkTheme() ? R.color.white : R.color.gray1));

        findViewById(R.id.ll_1).setBackgroundResource(isDarkTheme() ? R.color.black10 : R.color.gray5_bg);
        TextView tv2 = findViewById(R.id.tv_2);
        tv2.setTextColor(mActivity.getColor(isDarkTheme() ? R.color.white : R.color.black10));
        TextView tv3 = findViewById(R.id.tv_3);
        tv3.setTextColor(mActivity.getColor(isDarkTheme() ? R.color.white : R.color.gray1));
        TextView tv4 = findViewById(R.id.tv_4);
        tv4.setTextColor(mActivity.getColor(isDarkTheme() ? R.color.white : R.color.gray1));
        TextView tv5 = findViewById(R.id.tv_5);
        tv5.setTextColor(mActivity.getColor(isDarkTheme() ? R.color.white : R.color.gray1));
        TextView tvSystem = findViewById(R.id.dialog_tv_system);
        tvSystem.setTextColor(mActivity.getColor(isDarkTheme() ? R.color.white : R.color.gray1));

        // The icon backgrounds use the opposite scheme to the labels: gray in the dark theme and
        // white in the light one.
        findViewById(R.id.iv_2).setBackgroundTintList(mActivity.getColorStateList(isDarkTheme() ? R.color.gray1 : R.color.white));
        findViewById(R.id.iv_3).setBackgroundTintList(mActivity.getColorStateList(isDarkTheme() ? R.color.gray1 : R.color.white));
        findViewById(R.id.iv_4).setBackgroundTintList(mActivity.getColorStateList(isDarkTheme() ? R.color.gray1 : R.color.white));
        findViewById(R.id.dialog_iv_system).setBackgroundTintList(mActivity.getColorStateList(isDarkTheme() ? R.color.gray1 : R.color.white));
    }

    private boolean isDarkTheme() {
        MMKV.defaultMMKV().sync();
        MMKV mmkv = MMKV.mmkvWithID("MyAppTheme");
        return mmkv.decodeBool("isDarkTheme");
    }

    /**
     * Removes the hcjOpenId parameter only when its value equals the stored open ID. With stored
     * ID abc, "/p?hcjOpenId=abc&a=1" becomes "/p?a=1", "/p?hcjOpenId=abc" becomes "/p", and
     * "/p?a=1&hcjOpenId=abc" becomes "/p?a=1".
     */
    private String filterOpenId(String url){
        String openId = SharedPreferencesUtils.getString("HcjOpenId");
        String destUrl = url;
        // A null or empty URL is returned unchanged.
        if(TextUtils.isEmpty(destUrl)){
            destUrl = url;
        }else if(destUrl.contains("hcjOpenId=")){
            // The leading-parameter form that is followed by more parameters must be replaced
            // before the bare "?hcjOpenId=" form. Otherwise the second replace would drop the "?"
            // and leave a URL that starts its query with "&".
            destUrl = destUrl.replace("?hcjOpenId=" + openId + "&", "?");
            destUrl = destUrl.replace("?hcjOpenId=" + openId, "");
            destUrl = destUrl.replace("&hcjOpenId=" + openId, "");
        }
        return destUrl;
    }
}
