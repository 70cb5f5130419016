/*
 * Shows a notice line in the chat when a red packet is claimed, visible only to the claimer or the
 * sender. onBind looks up both users through UserViewModel and picks the wording by comparing the
 * current user id with the claimer and sender ids. When the line is shown, it publishes the red
 * packet id on LiveDataBus under "redPacketClaim". It also wires the link that opens
 * RedPacketViewActivity. The context-menu hooks return null or false for every tag.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.annotation.EnableContextMenu;
import cn.brimetec.chat.kit.annotation.MessageContentType;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.brimetec.chat.kit.livebus.LiveDataBus;
import cn.brimetec.chat.kit.redpacket.RedPacketViewActivity;
import cn.brimetec.chat.kit.user.UserViewModel;
import cn.wildfirechat.message.RedPacketClaimMessageContent;
import cn.wildfirechat.model.UserInfo;

@EnableContextMenu
@MessageContentType(RedPacketClaimMessageContent.class)
public class RedPacketClaimMessageContentViewHolder extends MessageContentViewHolder {
    ConversationFragment fragment;
    UserViewModel userViewModel;
    TextView tv_claim;
    TextView tv_claim_redpacket;
    LinearLayout ll_red_packet;
    /**
     * Kept from the last bind so the click handler opens the packet of the message currently
     * shown.
     */
    RedPacketClaimMessageContent redPacketContent;

    public RedPacketClaimMessageContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
        this.fragment = fragment;
        // The time label is hidden once here, because it is never shown for this message type.
        itemView.findViewById(R.id.timeTextView).setVisibility(View.GONE);
        userViewModel = ViewModelProviders.of(fragment).get(UserViewModel.class);
        bindViews(itemView);
    }

    private void bindViews(View itemView) {
        tv_claim = itemView.findViewById(R.id.tv_red_packet_claim);
        ll_red_packet = itemView.findViewById(R.id.ll_red_packet);
        tv_claim_redpacket = itemView.findViewById(R.id.tv_claim_redpacket);
    }

    @Override
    public void onBind(UiMessage message, int position) {
        redPacketContent = (RedPacketClaimMessageContent) message.message.content;
        String claimId = redPacketContent.getClaimId();
        String senderId = redPacketContent.getSenderId();
        UserInfo sender = userViewModel.getUserInfo(senderId, false);
        UserInfo claim = userViewModel.getUserInfo(claimId, false);
        // The claimer test comes first, so a user who both sent and claimed the packet sees the
        // "you claimed" wording. A user who is neither sender nor claimer gets the row hidden.
        if (userViewModel.getUserId().equals(claimId)) {
            // Reads "you claimed %s's" and is filled with the sender's display name.
            tv_claim.setText(String.format("你领取了%s的", sender.displayName));
            ll_red_packet.setVisibility(View.VISIBLE);
        } else if (userViewModel.getUserId().equals(senderId)) {
            // Reads "%s claimed your" and is filled with the claimer's display name.
            tv_claim.setText(String.format("%s领取了你的", claim.displayName));
            ll_red_packet.setVisibility(View.VISIBLE);
        } else {
            ll_red_packet.setVisibility(View.GONE);
        }
        // The id is published only in the two visible cases, and again on every re-bind of such a
        // row.
        if (ll_red_packet.getVisibility() == View.VISIBLE) {
            LiveDataBus.setValue("redPacketClaim", redPacketContent.getRedPacketId());
        }
        // The listener is replaced on each bind, and viewRedPacketDetail reads redPacketContent at
        // tap time.
        tv_claim_redpacket.setOnClickListener(v -> viewRedPacketDetail());
    }


    private void viewRedPacketDetail() {
        Intent intent = new Intent(fragment.getActivity(), RedPacketViewActivity.class);
        // RedPacketViewActivity receives the packet under the "redPacketId" extra.
        intent.putExtra("redPacketId", redPacketContent.getRedPacketId());
        fragment.getActivity().startActivity(intent);
    }

    @Override
    public String contextMenuTitle(Context context, String tag) {
        return null;
    }

    @Override
    public boolean contextMenuItemFilter(UiMessage uiMessage, String tag) {
        return false;
    }

    @Override
    public String contextConfirmPrompt(Context context, String tag) {
        return null;
    }
}
