/*
 * Shows a red packet message bubble in a conversation list, asks the server for the packet's
 * state, and on tap decides whether to offer the packet for opening or to show its claim details.
 * onBind stores the current message's data in fields and starts a silent status fetch. A tap runs
 * the same fetch with a waiting dialog, and the reply picks the popup or the detail screen.
 * Opening calls a claim service, sends a claim message and refreshes the bubble. The cover and
 * background images come from the latest status reply, so the popup and open screen depend on a
 * fetch having succeeded first.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import cn.brimetec.chat.kit.AppServiceBase;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.annotation.EnableContextMenu;
import cn.brimetec.chat.kit.annotation.MessageContentType;
import cn.brimetec.chat.kit.bean.RedPacketClaimBean;
import cn.brimetec.chat.kit.bean.RedPacketInfoBean;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.brimetec.chat.kit.livebus.LiveDataBus;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.redpacket.RedPacketOpenActivity;
import cn.brimetec.chat.kit.redpacket.RedPacketViewActivity;
import cn.brimetec.chat.kit.user.UserViewModel;
import cn.brimetec.chat.kit.utils.AppUtils;
import cn.brimetec.chat.kit.utils.AudioPlayUtil;
import cn.wildfirechat.message.RedPacket;
import cn.wildfirechat.message.RedPacketClaimMessageContent;
import cn.wildfirechat.message.RedPacketMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.UserInfo;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;

import org.json.JSONObject;

@EnableContextMenu
@MessageContentType(RedPacketMessageContent.class)
public class RedPacketMessageContentViewHolder extends NormalMessageContentViewHolder {
    /**
     * Source of the activity, the conversation type, the Glide scope and the ViewModel scope for
     * every step below.
     */
    ConversationFragment fragment;

    TextView tv_content;

    //加载进度条
    ProgressBar pb_red_packet;

    //红包背景
    LinearLayout ll_red_packet;
    /**
     * Null until the first onBind, which the bus observer checks before comparing packet ids.
     */
    RedPacketMessageContent redPacketContent;
    String senderId;//发送者Id
    /**
     * The current user, read in onBind; the click routing compares its uid with the packet's
     * target id.
     */
    UserInfo userInfo;
    /**
     * Besides showing the finished label, its visibility is read at click time to decide that a
     * packet can no longer be opened.
     */
    TextView tv_opened;

    //红包类型
    RedPacket.RedPacketType type;
    UserViewModel userViewModel;
    /**
     * Filled from each successful status reply; before that the popup shows only the cover
     * placeholder.
     */
    String cover_image;
    Button btn_red_packet_open;
    /**
     * Filled from the status reply and passed on to the open screen after a successful claim.
     */
    String backgroundImage;
    boolean isSingle = false;
    /**
     * Raw message direction value; 0 selects the send-side backgrounds and any other value the
     * receive-side ones.
     */
    int direction = 1;

    /**
     * Holders are recycled, so the observer compares the event's packet id with whatever message
     * is bound now, not the one bound when it subscribed. The event payload must be a String,
     * because it is cast without a check.
     */
    public RedPacketMessageContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
        this.fragment = fragment;
        userViewModel = new ViewModelProvider(fragment).get(UserViewModel.class);
        bindViews(itemView);
        bindEvents();
        //接收领取红包消息事件
        LiveDataBus.subscribe("redPacketClaim", fragment, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if (redPacketContent != null && ((String) o).equals(redPacketContent.getRedPacketId())) {
                    getRedPacketStatus(false);
                }
            }
        });
    }

    private void bindViews(View itemView) {
        pb_red_packet = itemView.findViewById(R.id.pb_red_packet);
        ll_red_packet = itemView.findViewById(R.id.ll_red_packet);
        tv_content = itemView.findViewById(R.id.tv_red_packet_content);
        tv_opened = itemView.findViewById(R.id.tv_red_packet_opened);
    }

    /**
     * The bubble stays hidden behind the spinner until a status reply succeeds; only the success
     * path swaps them.
     */
    private void bindEvents() {
        ll_red_packet.setVisibility(View.GONE);
        pb_red_packet.setVisibility(View.VISIBLE);
        ll_red_packet.setOnClickListener(v -> onRedPacketClick());
    }

    /**
     * The cast assumes the message content is a RedPacketMessageContent. Every per-message field
     * is reset here, because the holder may have shown another message before.
     */
    @Override
    protected void onBind(UiMessage message) {
        isSingle = fragment.getConversation().type == Conversation.ConversationType.Single;
        redPacketContent = (RedPacketMessageContent) message.message.content;
        senderId = message.message.sender;
        direction = message.message.direction.value();
        type = RedPacket.RedPacketType.type(redPacketContent.getType());

        userInfo = userViewModel.getUserInfo(userViewModel.getUserId(), false);
        // Needed only for appointed packets, whose bubble text names the target user instead of
        // showing the packet's own text.
        UserInfo targetuserInfo = userViewModel.getUserInfo(redPacketContent.getTargetId(), false);
        if (type == RedPacket.RedPacketType.Appoint) {
            this.tv_content.setText(targetuserInfo.displayName + "的专属红包");
        } else {
            this.tv_content.setText(redPacketContent.getRedPacketContent());
        }
        // Silent fetch (no dialog, no routing), only to set up the background and the finished
        // label.
        getRedPacketStatus(false);
    }

    /**
     * Tap handling waits for fresh server state rather than trusting what the bubble shows.
     */
    void onRedPacketClick() {
        getRedPacketStatus(true);
    }

    //点击红包，打开红包绘制
    private void showPopupWindow(boolean canBeOpened) {
        View contentView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.dialog_red_packet_receive, null);
        final PopupWindow mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(contentView);
        // A fully transparent background, so only the inflated layout's own background shows.
        mPopWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));

        // Kept in a field so the claim callbacks in openRedPacket can re-enable it after the
        // request ends.
        btn_red_packet_open = contentView.findViewById(R.id.btn_red_packet_open);
        Button btn_red_packet_cancel = contentView.findViewById(R.id.btn_red_packet_cancel);
        TextView tv_red_packet_view_detail = contentView.findViewById(R.id.tv_red_packet_view_detail);

        TextView tv_red_packet_open_sender = contentView.findViewById(R.id.tv_red_packet_open_sender);
        TextView tv_red_packet_open_content = contentView.findViewById(R.id.tv_red_packet_open_content);

        ImageView img_head = contentView.findViewById(R.id.img_head);
        ImageView img_red_packet_cover = contentView.findViewById(R.id.img_red_packet_cover);

        btn_red_packet_cancel.setOnClickListener(v -> mPopWindow.dismiss());

        // Same owner as the field's provider, so ViewModelProvider returns the same UserViewModel
        // instance.
        UserViewModel userViewModel = new ViewModelProvider(fragment).get(UserViewModel.class);
        if (canBeOpened) {
            tv_red_packet_view_detail.setVisibility(View.GONE);
            btn_red_packet_open.setVisibility(View.VISIBLE);
            btn_red_packet_open.setOnClickListener(v -> {
                // Disabled until the claim request returns, so repeated taps cannot send several
                // claims.
                btn_red_packet_open.setClickable(false);
                openRedPacket(mPopWindow);
            });
            tv_red_packet_open_content.setText(redPacketContent.getRedPacketContent());
        } else {
            tv_red_packet_view_detail.setVisibility(View.VISIBLE);
            btn_red_packet_open.setVisibility(View.GONE);
            tv_red_packet_view_detail.setOnClickListener(v -> {
                viewRedPacketDetail();
            });
            tv_red_packet_open_content.setText("仅" + userViewModel.getUserInfo(redPacketContent.getTargetId(), false).displayName + "可领取");
        }

        // Header shows the message sender, looked up from the bound message, not the current user.
        UserInfo userInfo = userViewModel.getUserInfo(message.message.sender, false);

        Glide.with(fragment).load(userInfo.portrait).placeholder(R.mipmap.avatar_def).into(img_head);
        Glide.with(fragment).load(cover_image).placeholder(R.mipmap.redpacket_bg).into(img_red_packet_cover);
        tv_red_packet_open_sender.setText(userInfo.displayName + "发出的红包");
        mPopWindow.showAtLocation(ll_red_packet, Gravity.CENTER, 0, 0);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setTouchable(true);
        mPopWindow.setFocusable(true);
        // Dims the whole activity window to 70% while the popup is shown; the dismiss listener
        // restores full opacity.
        WindowManager.LayoutParams lp = fragment.getActivity().getWindow().getAttributes();
        lp.alpha = 0.7f;
        fragment.getActivity().getWindow().setAttributes(lp);
        mPopWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp1 = fragment.getActivity().getWindow().getAttributes();
            lp1.alpha = 1f;
            fragment.getActivity().getWindow().setAttributes(lp1);
        });
    }

    /**
     * Fetches the packet's state for the current user's mobile number and this packet id. When
     * click is true it blocks with a dialog and, after updating the bubble, routes the tap. A
     * reply code of -1 gives a plain background without the finished label. Any other code applies
     * the status: 2 or 3 mark the packet finished, and 3 also sets the expired text.
     */
    private void getRedPacketStatus(boolean click) {
        MaterialDialog dlg = new MaterialDialog.Builder(fragment.requireActivity())
            .theme(new AppUtils().isDarkTheme() ? Theme.DARK : Theme.LIGHT)
            .content("请稍候...").cancelable(false)
            .build();

        if (click) {
            dlg.show();
        }

        UserInfo userInfo = userViewModel.getUserInfo(userViewModel.getUserId(), false);
        AppServiceBase.Instance().getCashbackBonusInfo(userInfo.mobile, redPacketContent.getRedPacketId(), new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                try {
                    RedPacketInfoBean info = new Gson().fromJson(s, RedPacketInfoBean.class);
                    // Dismisses only while the dialog is up and the fragment and activity are
                    // still alive, so a late reply does not touch a dialog whose window is gone.
                    if (dlg.isShowing() && !fragment.isDetached() && !fragment.requireActivity().isFinishing()) {
                        if (!fragment.requireActivity().isDestroyed()) {
                            dlg.dismiss();
                        }
                    }
                    ll_red_packet.setVisibility(View.VISIBLE);
                    pb_red_packet.setVisibility(View.GONE);
                    backgroundImage = info.getBackground_image();
                    if (-1 != info.getCode()) {
                        int status = info.getStatus();
                        // Status 2 or 3 shows the finished label; any other status hides it,
                        // clearing what a recycled holder showed before.
                        tv_opened.setVisibility(status == 2 || status == 3 ? View.VISIBLE : View.GONE);
                        if (!TextUtils.isEmpty(info.getMini_image())) {
                            // The custom image loads asynchronously, so its background and fading
                            // arrive later. A finished packet is drawn at half opacity over the
                            // image.
                            Glide.with(fragment).asBitmap().load(info.getMini_image()).into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    ll_red_packet.setBackground(new BitmapDrawable(resource));
                                    ll_red_packet.setAlpha(status == 2 || status == 3 ? 0.5f : 1f);
                                }

                                @Override
                                public void onLoadCleared(Drawable placeholder) {

                                }
                            });
                        } else {
                            // Resets the alpha that a recycled holder may have set to 0.5. For
                            // example, direction 0 with status 3 gives the send-side expired
                            // background, and direction 1 with status 1 gives the plain receive
                            // background.
                            ll_red_packet.setAlpha(1f);
                            ll_red_packet.setBackgroundResource(status == 2 || status == 3 ? direction == 0 ? R.mipmap.red_packet_send_expire_bg : R.mipmap.red_packet_receive_expire_bg : direction == 0 ? R.mipmap.red_packet_send_bg : R.mipmap.red_packet_receive_bg);
                        }
                        if (status == 3) {
                            tv_opened.setText("过期退回");
                        }

                        cover_image = info.getCover_image();
                        // In a group, status 2 changes the label text to the all-claimed wording;
                        // single chats keep the layout's own text.
                        if (!isSingle && status == 2) {
                            tv_opened.setText("已全部领取");
                        }

                        // Routing order for a tap. In a group, an appointed packet for someone
                        // else shows the closed popup, and a user already in the rob list goes to
                        // details. In a single chat, anyone other than the target, such as the
                        // sender, goes to details. After that a finished packet goes to details,
                        // and only then is the open popup shown.
                        if (click) {
                            String targetId = redPacketContent.getTargetId();
                            if (!isSingle)//群红包
                            {
                                //专属红包,非专属人不能打开,
                                if (type == RedPacket.RedPacketType.Appoint && !RedPacketMessageContentViewHolder.this.userInfo.uid.equals(targetId)) {
                                    showPopupWindow(false);
                                    return;
                                }
                                boolean hasOpened = false;
                                List<RedPacketClaimBean> robs = info.getRob_list();
                                for (int i = 0; i < robs.size(); i++) {
                                    if (robs.get(i).getIm_uid().equals(RedPacketMessageContentViewHolder.this.userInfo.uid)) {
                                        hasOpened = true;
                                        break;
                                    }
                                }
                                if (hasOpened) {
                                    viewRedPacketDetail();
                                    return;
                                }
                            } else {
                                if (!RedPacketMessageContentViewHolder.this.userInfo.uid.equals(targetId)) {
                                    viewRedPacketDetail();
                                    return;
                                }
                            }
                            // The label visibility was set from this same reply a few lines above,
                            // so it reflects the current status.
                            if (tv_opened.getVisibility() == View.VISIBLE) {
                                viewRedPacketDetail();
                                return;
                            }
                            showPopupWindow(true);
                        }
                    } else {
                        tv_opened.setVisibility(View.GONE);
                        ll_red_packet.setBackgroundResource(direction == 0 ? R.mipmap.red_packet_send_bg : R.mipmap.red_packet_receive_bg);
                    }
                } catch (Exception e) {
                    if (dlg.isShowing() && !fragment.isDetached() && !fragment.requireActivity().isFinishing() && !fragment.requireActivity().isDestroyed()) {
                        dlg.dismiss();
                    }
                    Log.e(TAG, "获取红包详情失败！");
                }
            }

            @Override
            public void onUiFailure(int code, String msg) {
                if (dlg.isShowing() && !fragment.requireActivity().isFinishing() && !fragment.requireActivity().isDestroyed()) {
                    dlg.dismiss();
                }
                System.out.println("onUiFailure--->" + code + "--" + msg);
            }
        });
    }

    /**
     * Sends the claim for the current user. A reply code of 0 counts as success; any other code
     * shows the server's message in a toast. The open button is re-enabled on every path,
     * including parse errors and failures.
     */
    private void openRedPacket(PopupWindow mPopWindow) {
        String redPacketId = redPacketContent.getRedPacketId();
        UserInfo userInfo = userViewModel.getUserInfo(userViewModel.getUserId(), false);
        String mobile = userInfo.mobile;
        AppServiceBase.Instance().getCashbackBonus(mobile, redPacketId, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                try {
                    JSONObject replayMap = new JSONObject(s);
                    if (replayMap.getInt("code") == 0) {
                        AudioPlayUtil.getInstance().playSound("打开红包.mp3");
                        String money = replayMap.getString("money");
                        mPopWindow.dismiss();

                        // Built from the current user id, this packet's id and the original
                        // sender, then sent to the conversation with the claimer and the sender as
                        // the receiver list.
                        RedPacketClaimMessageContent redPacketClaimContent = new RedPacketClaimMessageContent(userViewModel.getUserId(), redPacketId, message.message.sender);
                        String[] receiverIds = new String[]{userInfo.uid, senderId};
                        messageViewModel.sendMessage(fragment.getConversation(), receiverIds, redPacketClaimContent);
                        // Refreshes this bubble silently so it can show the finished state right
                        // after the claim.
                        getRedPacketStatus(false);

                        // The open screen receives the claimed amount from the reply and the
                        // background image from the last status fetch.
                        Intent intent = new Intent(fragment.getActivity(), RedPacketOpenActivity.class);
                        intent.putExtra("displayRobedList", false);
                        intent.putExtra("message", message.message);
                        intent.putExtra("money", money);
                        intent.putExtra("backgroundImage", backgroundImage);
                        fragment.getActivity().startActivity(intent);
                    } else {
                        String errCode = replayMap.getString("message");
                        Toast.makeText(fragment.getActivity(), errCode, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                btn_red_packet_open.setClickable(true);
            }

            @Override
            public void onUiFailure(int code, String msg) {
                System.out.println("onUiFailure--->" + msg);
                btn_red_packet_open.setClickable(true);
            }
        });
    }

    //查看红包领取详情
    private void viewRedPacketDetail() {
        Intent intent = new Intent(fragment.getActivity(), RedPacketViewActivity.class);
        intent.putExtra("message", message.message);
        intent.putExtra("redPacketId", redPacketContent.getRedPacketId());
        fragment.getActivity().startActivity(intent);
    }
}
