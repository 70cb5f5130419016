/*
 * Runs the invite screen. afterViews inflates it, wires the buttons and loads the user's invite
 * data from the app service into data; the copy, share and new-face actions need data before they
 * do anything. Invite codes arrive two ways, from the launching intent or as the result of
 * NewFaceActivity, and both go through bind(), which checks the code and then binds the current
 * user to it. Server replies are JSON parsed with Gson; code 1 means success, and any other code
 * shows the server's message.
 */
package cn.brimetec.chat.kit.doings;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;

import androidx.annotation.Nullable;

import cn.brimetec.chat.kit.AppServiceBase;
import cn.brimetec.chat.kit.WfcBaseNoToolbarActivity;
import cn.brimetec.chat.kit.databinding.ActivityDoingsBinding;
import cn.brimetec.chat.kit.doingsdetail.DoingsDetailActivity;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.newface.NewFaceActivity;
import cn.brimetec.chat.kit.pop.PopCopyWechat;
import cn.brimetec.chat.kit.viewmodel.bean.ActivityData;
import cn.brimetec.chat.kit.viewmodel.bean.CodeBean;
import cn.brimetec.chat.kit.viewmodel.bean.DoingsBean;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The invite activity: shows the user's invite code, the rules and the latest invitations. An
 * invite code that reaches it ("from" = "scan" with "code", or the newcomer card's scan) is checked
 * and the user is bound to its inviter.
 */
public class DoingsActivity extends WfcBaseNoToolbarActivity {
    /**
     * Request code that ties startActivityForResult in newFace to the check in onActivityResult.
     */
    private static final int REQUEST_NEW_FACE = 101;
    /**
     * Prefix of the shared web page; the invite code is appended to it.
     */
    private static final String INVITE_LINK = "http://app.invite.example/down/#/?invitationCode=";
    private ActivityDoingsBinding binding;
    private UserInfo me;
    /**
     * Null until activityInit succeeds, so the actions guarded on it do nothing before then or
     * after a failed load.
     */
    private ActivityData data;

    @Override
    protected void afterViews() {
        binding = ActivityDoingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Read once from the chat manager for the logged-in user; its mobile, uid, portrait and
        // name feed the requests and screens below.
        me = ChatManager.Instance().getUserInfo(ChatManager.Instance().getUserId(), false);
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvCopy.setOnClickListener(v -> copy());
        binding.llFace.setOnClickListener(v -> newFace());
        binding.ivButton.setOnClickListener(v -> share(SendMessageToWX.Req.WXSceneSession));
        binding.tvFriend.setOnClickListener(v -> share(SendMessageToWX.Req.WXSceneSession));
        binding.llWechat.setOnClickListener(v -> share(SendMessageToWX.Req.WXSceneSession));
        // Three controls share to a single chat; only this one shares to the timeline scene.
        binding.llCircle.setOnClickListener(v -> share(SendMessageToWX.Req.WXSceneTimeline));
        binding.tvDetail.setOnClickListener(v -> {
            Intent intent = new Intent(this, DoingsDetailActivity.class);
            intent.putExtra("mobile", me.mobile);
            startActivity(intent);
        });
        // Loads the code, rules and notice list, keyed by the user's mobile number.
        AppServiceBase.Instance().activityInit(me.mobile, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                DoingsBean bean = new Gson().fromJson(s, DoingsBean.class);
                // Any code other than 1 stops here with the server's message, leaving data null.
                if (bean.getCode() != 1) {
                    ToastUtils.showShort(bean.getMessage());
                    return;
                }
                data = bean.getData();
                binding.tvCode.setText(data.getInvite_code());
                binding.tvRuleDetail.setText(data.getRule());
                binding.mqv.startWithList(data.getNotice());
            }

            @Override
            public void onUiFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
        // Only a launch with from "scan" and a non-null code binds right away; this does not wait
        // for activityInit, since bind needs only me.
        String code = getIntent().getStringExtra("code");
        if ("scan".equals(getIntent().getStringExtra("from")) && code != null) {
            bind(code);
        }
    }

    /** Asks in a popup, then copies the invite code to the clipboard. */
    private void copy() {
        if (data == null) {
            return;
        }
        PopCopyWechat pop = new PopCopyWechat(this);
        pop.setOnCopyClickListener(() -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("invite_code", data.getInvite_code()));
            ToastUtils.showShort("邀请码已复制");
        });
        pop.showPopupWindow();
    }

    /** Shares the invite code and its link to a WeChat chat or to the moments. */
    private void share(int scene) {
        if (data == null) {
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Without WeChat installed, the share stops with a prompt instead of sending.
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort("请先安装微信");
            return;
        }
        // The page link is the prefix plus the invite code, and the description repeats the code.
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(INVITE_LINK + data.getInvite_code()));
        message.title = "邀请好友";
        message.description = "邀请码：" + data.getInvite_code();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = message;
        req.scene = scene;
        api.sendReq(req);
    }

    private void newFace() {
        if (data == null) {
            return;
        }
        Intent intent = new Intent(this, NewFaceActivity.class);
        // Hands NewFaceActivity the QR code and the user's portrait and name; a code it returns
        // comes back through onActivityResult.
        intent.putExtra("code", data.getQrcode());
        intent.putExtra("head", me.portrait);
        intent.putExtra("name", me.displayName);
        startActivityForResult(intent, REQUEST_NEW_FACE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // All three must hold: the matching request, RESULT_OK and a non-null intent, so a
        // cancelled screen binds nothing.
        if (requestCode == REQUEST_NEW_FACE && resultCode == RESULT_OK && intent != null) {
            bind(intent.getStringExtra("code"));
        }
    }

    /** Checks the inviter's code, then binds this user to it; the server's answer is shown. */
    private void bind(String code) {
        AppServiceBase.Instance().checkInviteCode(code, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                CodeBean bean = new Gson().fromJson(s, CodeBean.class);
                if (bean.getCode() != 1) {
                    ToastUtils.showShort(bean.getMessage());
                    return;
                }
                // Binds with the invite code from the check's response, not the raw input,
                // together with the user's uid and mobile.
                AppServiceBase.Instance().inviteBind(bean.getData().getInvite_code(), me.uid, me.mobile, new SimpleCallback<String>() {
                    @Override
                    public void onUiSuccess(String result) {
                        // The bind reply's message is shown whatever its code.
                        ToastUtils.showShort(new Gson().fromJson(result, CodeBean.class).getMessage());
                    }

                    @Override
                    public void onUiFailure(int code, String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
            }

            @Override
            public void onUiFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }
}
