/*
 * Adds a red packet action to a chat. Clicking it opens a send screen for the peer user in a
 * single chat or for the group in a group chat. When that screen returns successfully with a red
 * packet, the packet is wrapped in a message and sent to the current conversation through
 * messageViewModel. A click timestamp shared across calls ignores repeat clicks within two
 * seconds.
 */
package cn.brimetec.chat.kit.conversation.ext;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.annotation.ExtContextMenuItem;
import cn.brimetec.chat.kit.conversation.ext.core.ConversationExt;
import cn.brimetec.chat.kit.redpacket.RedPacketGroupSendActivity;
import cn.brimetec.chat.kit.redpacket.RedPacketSendActivity;
import cn.wildfirechat.message.RedPacket;
import cn.wildfirechat.message.RedPacketMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

public class RedPacketExt extends ConversationExt {
    /**
     * Time in milliseconds of the last accepted click. Starting at 0 means the first click always
     * passes, since the current time is far beyond 2000.
     */
    private long lastClickTime = 0;

    @ExtContextMenuItem
    public void pickRedPacket(View containerView, Conversation targetConversation) {
        long currentTime = System.currentTimeMillis();
        // 只防止快速双击操作，不应该影响功能正常连续操作
        if (currentTime - lastClickTime > 2000){
            lastClickTime = currentTime;
            // Only single and group conversations open a screen; any other type does nothing,
            // though the timestamp above is still updated.
            if(targetConversation.type == Conversation.ConversationType.Single){
                UserInfo userInfo = ChatManager.Instance().getUserInfo(targetConversation.target, false);
                Intent intent = new Intent(activity, RedPacketSendActivity.class);
                intent.putExtra("userInfo", userInfo);
                // The chosen packet comes back through onActivityResult below.
                startActivityForResult(intent,100);
            }else if(targetConversation.type == Conversation.ConversationType.Group){
                GroupInfo groupInfo = ChatManager.Instance().getGroupInfo(targetConversation.target, false);
                Intent intent = new Intent(activity, RedPacketGroupSendActivity.class);
                intent.putExtra("groupInfo", groupInfo);
                startActivityForResult(intent,100);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled screen, or a result without a "redPacket" extra, sends nothing.
        if(resultCode == Activity.RESULT_OK) {
            RedPacket redPacket = data.getParcelableExtra("redPacket");
            if(redPacket != null) {
                RedPacketMessageContent redPacketMessageContent = new RedPacketMessageContent(redPacket);
                redPacketMessageContent.pushContent = "红包来了";
                messageViewModel.sendMessage(conversation, redPacketMessageContent);
            }
        }
    }

    @Override
    public int iconResId() {
        return R.mipmap.ic_func_red_packet;
    }

    @Override
    public String contextMenuTitle(Context context, String tag) {
        // The context menu reuses the same fixed title as the toolbar entry.
        return title(context);
    }

    @Override
    public String title(Context context) {
        return "红包";
    }

    @Override
    public int priority() {
        return 100;
    }
}
