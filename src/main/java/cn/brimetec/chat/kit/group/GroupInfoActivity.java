package cn.brimetec.chat.kit.group;

import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.util.Collections;
import java.util.List;

import cn.brimetec.chat.kit.AppServiceBase;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.databinding.GroupInfoActivityBinding;
import cn.brimetec.chat.kit.group.bean.GroupFreezeInfoBean;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GeneralCallback;
import com.bumptech.glide.Glide;

/**
 * The group in "groupId" (from a scanned code): a member enters its chat, anyone else may join it.
 */
public class GroupInfoActivity extends WfcBaseActivity {
    private GroupInfoActivityBinding binding;

    /**
     * No layout id is given here; the view comes from the binding inflated in beforeViews.
     */
    @Override
    protected int contentLayout() {
        return 0;
    }

    @Override
    protected void beforeViews() {
        binding = GroupInfoActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void afterViews() {
        String groupId = getIntent().getStringExtra("groupId");
        // Read from the local cache without a refresh; when no info is held, the name and portrait
        // keep the layout's defaults.
        GroupInfo groupInfo = ChatManager.Instance().getGroupInfo(groupId, false);
        if (groupInfo != null) {
            binding.groupNameTextView.setText(groupInfo.name);
            Glide.with(this).load(groupInfo.portrait).placeholder(R.mipmap.avatar_def).into(binding.portraitImageView);
        }
        if (ChatManager.Instance().getGroupMember(groupId, ChatManager.Instance().getUserId()) != null) {
            binding.actionButton.setText(R.string.home_group_chat);
            binding.actionButton.setOnClickListener(v -> {
                Intent intent = new Intent(this, ConversationActivity.class);
                intent.putExtra("conversation", new Conversation(Conversation.ConversationType.Group, groupId, 0));
                startActivity(intent);
                // Closing here means that leaving the conversation goes back past this screen.
                finish();
            });
        } else {
            // The button keeps the layout's text in this case; only its click is set.
            binding.actionButton.setOnClickListener(v -> join(groupId));
        }
    }

    /**
     * Joins a group that the app server does not hold frozen and that may take me: the app server
     * adds me, then the IM server, and the group's conversation opens.
     */
    private void join(String groupId) {
        String me = ChatManager.Instance().getUserId();
        AppServiceBase.Instance().getGroupFreezeInfo(me, groupId, new Step() {
            @Override
            public void onUiSuccess(String reply) {
                // Only the reply's "data" is read. When it is absent or null, Gson gives null and
                // the join goes on; a non-empty freezeReason stops it with a toast naming that
                // reason.
                GroupFreezeInfoBean info = new Gson().fromJson(JsonParser.parseString(reply).getAsJsonObject().get("data"), GroupFreezeInfoBean.class);
                if (info != null && !TextUtils.isEmpty(info.getFreezeReason())) {
                    ToastUtils.showShort(getString(R.string.group_frozen, info.getFreezeReason()));
                    return;
                }
                // The same one-element list holding my id is passed to the check and to both add
                // calls.
                List<String> uids = Collections.singletonList(me);
                AppServiceBase.Instance().checkUserCanAddGroup(uids, new Step() {
                    @Override
                    public void onUiSuccess(String reply) {
                        if (JsonParser.parseString(reply).getAsJsonObject().getAsJsonArray("data").size() > 0) {
                            ToastUtils.showShort(getString(R.string.contact_refuse_group, ChatManager.Instance().getUserInfo(me, false).displayName));
                            return;
                        }
                        AppServiceBase.Instance().addGroupMember(me, groupId, uids, new Step() {
                            @Override
                            public void onUiSuccess(String reply) {
                                // The IM server is asked only after the app server has added me.
                                // If this call fails, the app server's add stays in place and the
                                // toast shows the IM error code.
                                ChatManager.Instance().addGroupMembers(groupId, uids, new GeneralCallback() {
                                    @Override
                                    public void onSuccess() {
                                        Intent intent = new Intent(GroupInfoActivity.this, ConversationActivity.class);
                                        intent.putExtra("conversation", new Conversation(Conversation.ConversationType.Group, groupId, 0));
                                        startActivity(intent);
                                        finish();
                                    }

                                    @Override
                                    public void onFail(int errorCode) {
                                        ToastUtils.showShort(getString(R.string.group_join_failed, String.valueOf(errorCode)));
                                    }
                                });
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * A step of the join; a failure shows the server's message.
     */
    private abstract class Step extends SimpleCallback<String> {
        /**
         * Inner rather than static, so getString resolves against this activity. The three
         * app-server steps share this failure handling; the IM step reports through onFail
         * instead.
         */
        @Override
        public void onUiFailure(int code, String msg) {
            ToastUtils.showShort(getString(R.string.group_join_failed, msg));
        }
    }
}
