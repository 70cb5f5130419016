package cn.brimetec.chat.kit.conversation.forward;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.blankj.utilcode.util.ToastUtils;
import com.cyrovia.base.BaseActivity;

import java.util.Arrays;
import java.util.List;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.applet.adapter.AppletRecentlyShareAdapter;
import cn.brimetec.chat.kit.utils.WfcTextUtils;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GetConversationListCallback;
import cn.wildfirechat.remote.SendMessageCallback;

/**
 * Forwards the message in the extra "message" to a conversation the user picks: a confirmation with an optional
 * note, then the message (and the note as a text message) is sent there.
 */
public class ForwardActivity extends BaseActivity {
    private Message message;
    private final AppletRecentlyShareAdapter adapter = new AppletRecentlyShareAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forward);
        setTitle("选择一个聊天");
        message = getIntent().getParcelableExtra("message");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        List<Conversation.ConversationType> types = Arrays.asList(Conversation.ConversationType.Single, Conversation.ConversationType.Group);
        ChatManager.Instance().getConversationListAsync(types, List.of(0), new GetConversationListCallback() {
            @Override
            public void onSuccess(List<ConversationInfo> conversationInfos) {
                adapter.setList(conversationInfos);
                ((TextView) findViewById(R.id.emptyTextView)).setText(conversationInfos == null || conversationInfos.isEmpty() ? "暂无会话" : "");
            }

            @Override
            public void onFail(int errorCode) {
                ToastUtils.showShort("获取会话失败 " + errorCode);
            }
        });
        adapter.setOnItemClickListener((a, view, position) -> confirm(adapter.getItem(position).conversation));
    }

    private void confirm(Conversation conversation) {
        String name = conversation.target;
        String portrait = null;
        if (conversation.type == Conversation.ConversationType.Group) {
            GroupInfo groupInfo = ChatManager.Instance().getGroupInfo(conversation.target, false);
            name = TextUtils.isEmpty(groupInfo.remark) ? groupInfo.name : groupInfo.remark;
            portrait = groupInfo.portrait;
        } else {
            UserInfo userInfo = ChatManager.Instance().getUserInfo(conversation.target, false);
            name = userInfo.displayName;
            portrait = userInfo.portrait;
        }
        ForwardPromptView view = new ForwardPromptView(this);
        view.bind(name, portrait, WfcTextUtils.htmlToText(message.digest()), conversation);
        new MaterialDialog.Builder(this)
                .theme(isDarkTheme() ? Theme.DARK : Theme.LIGHT)
                .customView(view, false)
                .negativeText("取消")
                .positiveText("发送")
                .onPositive((dialog, which) -> {
                    send(conversation, message, true);
                    if (!TextUtils.isEmpty(view.getEditText())) {
                        Message note = new Message();
                        note.content = new TextMessageContent(view.getEditText());
                        send(conversation, note, false);
                    }
                })
                .build()
                .show();
    }

    private void send(Conversation conversation, Message msg, boolean finishOnSuccess) {
        msg.conversation = conversation;
        ChatManager.Instance().sendMessage(msg, new SendMessageCallback() {
            @Override
            public void onSuccess(long messageUid, long timestamp) {
                if (finishOnSuccess) {
                    ToastUtils.showShort("转发成功！");
                    finish();
                }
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
}
