/*
 * Shows the details of one red packet: the intent supplies a packet id and, optionally, the chat
 * message that carried it, whose sticker is drawn from the app's assets. A shop button either asks
 * the user to leave teenage mode or opens an applet. A server request keyed by the current user's
 * mobile number and the packet id returns JSON that fills the sender, greeting, avatar and header
 * image. Depending on the response code, it then shows either a claim summary with the list of
 * claims or the amount still waiting to be claimed. bindEvents reads the view fields that
 * bindViews assigns, so bindViews must run first.
 */
package cn.brimetec.chat.kit.redpacket;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.AppServiceBase;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.bean.RedPacketClaimBean;
import cn.brimetec.chat.kit.bean.RedPacketInfoBean;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.settings.young.CheckPwdActivity;
import cn.brimetec.chat.kit.user.UserViewModel;
import cn.brimetec.chat.kit.utils.AppUtils;
import cn.brimetec.chat.kit.utils.SharedPreferencesUtils;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.RedPacketMessageContent;
import cn.wildfirechat.model.UserInfo;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.bumptech.glide.Glide;
import com.syvonix.lib.applet.client.FinAppClient;
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包详情
 */
public class RedPacketViewActivity extends WfcBaseActivity {
    private ImageView img_top,img_emoji, img_head;
    private TextView tv_sender,tv_content,tv_time;
    private RecyclerView rv_red_packet_group_open;
    /**
     * Taken from the runtime class, so a subclass logs under its own simple name.
     */
    private final String TAG = this.getClass().getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        hideSystemUI();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int contentLayout() {
        return R.layout.activity_red_packet_view;
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        img_top = findViewById(R.id.img_top);
        tv_sender = findViewById(R.id.tv_red_packet_open_sender);
        tv_content = findViewById(R.id.tv_red_packet_open_content);
        img_head = findViewById(R.id.img_head);
        img_emoji = findViewById(R.id.img_emoji);
        rv_red_packet_group_open = findViewById(R.id.rv_red_packet_group_open);
        tv_time = findViewById(R.id.tv_red_packet_open_time);
    }

    @Override
    protected void bindEvents() {
        super.bindEvents();
        // Passed unchanged to the server request below, so a missing extra is sent as null.
        String redPacketId = getIntent().getStringExtra("redPacketId");
        Message message = getIntent().getParcelableExtra("message");
        if (message != null) {
            // The cast has no type check: a caller that passes a message must give it red packet
            // content, or this throws ClassCastException.
            RedPacketMessageContent packetMessageContent = (RedPacketMessageContent)message.content;
            if (!"".equals(packetMessageContent.getEmojiPath())) {
                String emojiPath = packetMessageContent.getEmojiPath().contains("emoji/") ? packetMessageContent.getEmojiPath() : "sticker/"+ packetMessageContent.getEmojiPath();
                img_emoji.setVisibility(View.VISIBLE);
                Glide.with(this).load("file:///android_asset/"+ emojiPath).placeholder(R.mipmap.img_error).into(img_emoji);
            }
        }
        findViewById(R.id.tv_red_packet_toshop).setOnClickListener(v -> {
            // The dialog appears when the TeenageMode preference is true and appletTeenStatus is
            // 2. Because the default is also 2, an unset MMKV key counts as blocked once teenage
            // mode is on.
            if (SharedPreferencesUtils.getBoolean("TeenageMode") && MMKV.defaultMMKV().decodeInt("appletTeenStatus", 2) == 2) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext);
                // The dialog is not cancelable, so it closes only through one of its two buttons.
                builder.title("提示").content("“青少年模式”下无法进入小程序，请先关闭“青少年模式”！")
                        .cancelable(false)
                        .theme(new AppUtils().isDarkTheme() ? Theme.DARK : Theme.LIGHT)
                        .positiveText("去关闭")
                        .negativeText("取消")
                        .onPositive((dialog, which) -> {
                            // The positive button opens the password check screen so the user can
                            // switch teenage mode off.
                            Intent intent = new Intent(mContext, CheckPwdActivity.class);
                            startActivity(intent);
                            dialog.dismiss();
                        }).onNegative((dialog, which) -> {
                    dialog.dismiss();
                });
                MaterialDialog mdDialog = builder.build();
                mdDialog.show();
            } else {
                // Outside teenage mode, or with the applet status not 2, the applet opens directly
                // with a fixed app id.
                FinAppClient.INSTANCE.getAppletApiManager().startApplet(mContext, IFinAppletRequest.Companion.fromAppId("YOUR_APPLET_APP_ID"), null);
            }
        });
        UserViewModel userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        String uid = userViewModel.getUserId();
        // Cached user info is read without a forced refresh, and its mobile number identifies the
        // user to the server.
        UserInfo userInfo = userViewModel.getUserInfo(uid, false);
        AppServiceBase.Instance().getCashbackBonusInfo(userInfo.mobile, redPacketId, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String result) {
                try {
                    Gson gson = new Gson();
                    // Parsing and every view update share one try block, so bad JSON or a null
                    // field logs an error and stops the update. Views already set stay filled and
                    // the rest keep their layout defaults.
                    RedPacketInfoBean redPacketInfoBean = gson.fromJson(result, RedPacketInfoBean.class);
                    RedPacketViewActivity.this.tv_content.setText(redPacketInfoBean.getContent());
                    RedPacketViewActivity.this.tv_sender.setText(redPacketInfoBean.getBonus_name()+"发出的红包");
                    Glide.with(mContext).load(redPacketInfoBean.getUser_headimg()).placeholder(R.mipmap.avatar_def).into(RedPacketViewActivity.this.img_head);
                    if (!TextUtils.isEmpty(redPacketInfoBean.getBackground_image())) {
                        // The default header image serves as the placeholder while a server image
                        // loads, and it is set directly when no image URL is given.
                        Glide.with(mContext).load(redPacketInfoBean.getBackground_image()).placeholder(R.mipmap.icon_red_packet_open_top).into(RedPacketViewActivity.this.img_top);
                    } else {
                        RedPacketViewActivity.this.img_top.setImageResource(R.mipmap.icon_red_packet_open_top);
                    }
                    // Code 0 means the packet has claims to show and code 2 means it is still
                    // unclaimed; any other code leaves the status text and the list untouched.
                    if (redPacketInfoBean.getCode() == 0) {
                        int num = redPacketInfoBean.getNum();
                        String redPacketStatus;
                        // With num 10, already_count 10 and rob_time 3, the text reads
                        // "10个红包，3分钟被抢光". With already_count 4, it reads "10个红包，已抢走4个".
                        if (redPacketInfoBean.getAlready_count() == num) {
                            redPacketStatus = String.format("%d个红包，%d分钟被抢光", num, redPacketInfoBean.getRob_time());
                        } else {
                            redPacketStatus = String.format("%d个红包，已抢走%d个", num, redPacketInfoBean.getAlready_count());
                        }
                        RedPacketViewActivity.this.tv_time.setText(redPacketStatus);
                        List<RedPacketRob> redPackets = new ArrayList<>();
                        for (RedPacketClaimBean redPacketClaim : redPacketInfoBean.getRob_list()) {
                            // Only a best value of exactly 1 marks a claim as the best one; any
                            // other value is false.
                            RedPacketRob rob = new RedPacketRob(redPacketClaim.getIm_uid(), redPacketClaim.getNumber(), redPacketClaim.getCreate_time(), redPacketClaim.getBest() == 1, redPacketClaim.getNick_name(), redPacketClaim.getUser_headimg());
                            redPackets.add(rob);
                        }
                        // Every successful response builds a new adapter and layout manager
                        // instead of updating the existing ones.
                        RedPacketOpenListAdapter redPacketOpenListAdapter = new RedPacketOpenListAdapter(mContext, redPackets);
                        RedPacketViewActivity.this.rv_red_packet_group_open.setLayoutManager(new LinearLayoutManager(mContext));
                        RedPacketViewActivity.this.rv_red_packet_group_open.setAdapter(redPacketOpenListAdapter);
                    } else if (redPacketInfoBean.getCode() == 2) {
                        String redPacketStatus;
                        // The amount uses %s, so it is printed exactly as the server's getter
                        // returns it.
                        redPacketStatus = String.format("红包金额%s元,等待领取", redPacketInfoBean.getMoney());
                        RedPacketViewActivity.this.tv_time.setText(redPacketStatus);
                    }
                } catch (Exception e) {
                    Log.e(RedPacketViewActivity.this.TAG, "获取红包详情失败！");
                }

            }

            @Override
            public void onUiFailure(int code, String msg) {

            }
        });
    }
}
