/*
 * Displays a red packet that has just been opened, using the chat message, amount text and flags
 * passed in the launching intent. bindViews stores the view fields that bindEvents then fills, so
 * it must run first. bindEvents shows the sender's name and portrait, the greeting and the amount.
 * Only when displayRobedList is set does it ask AppServiceBase for claim details, turning each
 * claim record into a RedPacketRob for RedPacketOpenListAdapter. Two buttons lead on: one opens
 * RedPacketDetailActivity, and the other launches an applet unless teenage mode blocks it.
 */
package cn.brimetec.chat.kit.redpacket;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class RedPacketOpenActivity extends WfcBaseActivity {
    private final String TAG = getClass().getSimpleName();
    private TextView tv_sender, tv_content, tv_money, tv_time;
    private LinearLayout ll_red_packet_open;
    private ImageView img_top, img_head;
    private RecyclerView rv_red_packet_group_open;

    /**
     * 隐藏系统UI
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        hideSystemUI();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int contentLayout() {
        return R.layout.activity_red_packet_open;
    }

    @Override
    protected void bindViews() {
        super.bindViews();

        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        img_top = findViewById(R.id.img_top);
        tv_sender = findViewById(R.id.tv_red_packet_open_sender);
        tv_content = findViewById(R.id.tv_red_packet_open_content);
        tv_money = findViewById(R.id.tv_red_packet_open_money);
        img_head = findViewById(R.id.img_head);
        rv_red_packet_group_open = findViewById(R.id.rv_red_packet_group_open);
        tv_time = findViewById(R.id.tv_red_packet_open_time);
        ll_red_packet_open = findViewById(R.id.ll_red_packet_open);
    }

    @Override
    protected void bindEvents() {
        super.bindEvents();
        // All four values come from the launching intent. The message must be present and carry
        // red packet content, money is shown as given, displayRobedList defaults to false, and
        // backgroundImage is optional.
        Message message = getIntent().getParcelableExtra("message");
        String money = getIntent().getStringExtra("money");
        boolean displayRobedList = getIntent().getBooleanExtra("displayRobedList", false);
        String backgroundImage = getIntent().getStringExtra("backgroundImage");

        // An empty or missing background keeps the local top image. A URL is loaded by Glide, with
        // that same local image shown while it loads.
        if (!TextUtils.isEmpty(backgroundImage)) {
            Glide.with(mContext).load(backgroundImage)
                    .placeholder(R.mipmap.icon_red_packet_open_top)
                    .into(img_top);
        } else {
            img_top.setImageResource(R.mipmap.icon_red_packet_open_top);
        }
        String userName;
        String userPortrait;
        String sender = message.sender;
        UserViewModel userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        // The sender's profile, not the current user's, supplies the name and portrait in the
        // header.
        UserInfo userInfo = userViewModel.getUserInfo(sender, false);
        userPortrait = userInfo.portrait;
        userName = userInfo.displayName;
        Glide.with(this)
                .load(userPortrait)
                .placeholder(R.mipmap.avatar_def)
                .into(img_head);
        // The cast requires the message content to be a RedPacketMessageContent; any other content
        // type throws here.
        RedPacketMessageContent content = (RedPacketMessageContent) message.content;
        tv_content.setText(content.getRedPacketContent());
        tv_money.setText(money);
        tv_sender.setText(userName + "发出的红包");
        // The claim section is made visible and filled only when the caller asks for it. Otherwise
        // it keeps its layout visibility and no request is made.
        if (displayRobedList) {
            ll_red_packet_open.setVisibility(View.VISIBLE);
            String userId = userViewModel.getUserId();
            UserInfo member = userViewModel.getUserInfo(userId, false);
            // The request is keyed by the current user's mobile value and the red packet id taken
            // from the message.
            AppServiceBase.Instance().getCashbackBonusInfo(member.mobile, content.getRedPacketId(), new SimpleCallback<String>() {
                @Override
                public void onUiSuccess(String ret) {
                    try {
                        RedPacketInfoBean redPacketInfoBean;
                        Gson gson = new Gson();
                        redPacketInfoBean = gson.fromJson(ret, RedPacketInfoBean.class);
                        // Code 0 fills the summary and the claim list, and code 2 shows the amount
                        // as still waiting. Any other code leaves the summary text untouched.
                        if (redPacketInfoBean.getCode() == 0) {
                            int num = redPacketInfoBean.getNum();
                            String time;
                            // For example, num 10 with already_count 10 and rob_time 3 gives
                            // "10个红包，3分钟被抢光", while already_count 4 gives "10个红包，已抢走4个".
                            if (redPacketInfoBean.getAlready_count() == num) {
                                time = String.format("%d个红包，%d分钟被抢光", num, redPacketInfoBean.getRob_time());
                            } else {
                                time = String.format("%d个红包，已抢走%d个", num, redPacketInfoBean.getAlready_count());
                            }
                            tv_time.setText(time);
                            List<RedPacketRob> redPacketRobs = new ArrayList<>();
                            for (RedPacketClaimBean rpClaimBean : redPacketInfoBean.getRob_list()) {
                                // Only a best value of exactly 1 marks the claim as the best one;
                                // the amount and time strings pass through unchanged.
                                RedPacketRob redPacketRob = new RedPacketRob(rpClaimBean.getIm_uid(), rpClaimBean.getNumber(), rpClaimBean.getCreate_time(), rpClaimBean.getBest() == 1, rpClaimBean.getNick_name(), rpClaimBean.getUser_headimg());
                                redPacketRobs.add(redPacketRob);
                            }
                            RedPacketOpenListAdapter redPacketListAdapter = new RedPacketOpenListAdapter(mContext, redPacketRobs);
                            // A new layout manager and adapter are set on every successful
                            // response, replacing any list shown before.
                            rv_red_packet_group_open.setLayoutManager(new LinearLayoutManager(mContext));
                            rv_red_packet_group_open.setAdapter(redPacketListAdapter);
                        } else if (redPacketInfoBean.getCode() == 2) {
                            String time = String.format("红包金额%s元,等待领取", content.getRedPacketMoney());
                            tv_time.setText(time);
                        }

                    } catch (Exception e) {
                        // Any exception while parsing or mapping the response is only logged, so
                        // the screen keeps what it already shows.
                        Log.e(TAG, "获取红包详情失败！");
                    }
                }

                @Override
                public void onUiFailure(int code, String msg) {
                    // A failed request is printed to standard output, and nothing changes on
                    // screen.
                    System.out.println("onUiFailure--->" + code + "--" + msg);
                }
            });
        }

        findViewById(R.id.tv_to_red_packet_view).setOnClickListener(v -> startActivity(new Intent(mContext, RedPacketDetailActivity.class)));

        findViewById(R.id.tv_red_packet_toshop).setOnClickListener(v -> {
            //判断“青少年模式”下不能打开小程序
            if (SharedPreferencesUtils.getBoolean("TeenageMode")) {
                // With teenage mode on, a stored appletTeenStatus of 2 blocks the applet. So does
                // no stored value at all, since 2 is the default. Any other stored value lets the
                // applet open.
                if (MMKV.defaultMMKV().decodeInt("appletTeenStatus", 2) == 2) {
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext);
                    builder.title("提示")
                            .content("“青少年模式”下无法进入小程序，请先关闭“青少年模式”！")
                            .cancelable(false)
                            .theme(new AppUtils().isDarkTheme() ? Theme.DARK : Theme.LIGHT)
                            .positiveText("去关闭")
                            .negativeText("取消")
                            .onPositive((dialog, which) -> {
                                //“去关闭”去密码验证界面
                                startActivity(new Intent(mContext, CheckPwdActivity.class));
                                dialog.dismiss();

                            })
                            .onNegative((dialog, which) -> dialog.dismiss());
                    // build is called before show on the same builder. The early return keeps the
                    // applet from launching while the dialog is up.
                    builder.build();
                    builder.show();
                    return;
                }
            }
            // Reached when teenage mode is off or the stored status allows it; the applet is
            // started by app id with no extra options.
            FinAppClient.INSTANCE.getAppletApiManager()
                    .startApplet(mContext,
                            IFinAppletRequest.Companion.fromAppId("YOUR_APPLET_APP_ID"), null);
        });

    }
}
