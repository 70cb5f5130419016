/*
 * Lets the user compose a one-to-one red packet with an amount, an optional greeting, an optional
 * emoji or sticker and an optional cover. The emoji popup and the cover screen's result set the
 * coverId, emojiPath and miniCover fields, which sendRedPacket reads later. Sending checks the
 * amount and asks AppServiceBase to create the packet. On success it hands a RedPacket back to the
 * caller as the "redPacket" result extra and closes.
 */
package cn.brimetec.chat.kit.redpacket;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import cn.brimetec.chat.kit.AppServiceBase;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.user.UserViewModel;
import cn.wildfirechat.message.RedPacket;
import cn.wildfirechat.model.UserInfo;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.cyrovia.base.MyUtils;
import com.lqr.emoji.EmojiManager;
import com.lqr.emoji.EmotionLayout;
import com.lqr.emoji.IEmotionSelectedListener;
import com.zhy.changeskin.SkinManager;

import org.json.JSONObject;

public class RedPacketSendActivity extends WfcBaseActivity {
    private EditText edt_money, edt_content;
    private TextView tv_money;
    private ImageView img_emoji, img_cover;
    /**
     * Stays 0 until a cover result arrives, and is sent to the server as is.
     */
    private int coverId;
    /**
     * Empty until a pick is made. It then holds the emoji's asset-relative path, or
     * "category/sticker" for a sticker, and is passed into the RedPacket.
     */
    private String emojiPath = "";
    /**
     * Null until a cover result arrives, then the cover screen's value or an empty string.
     */
    private String miniCover;

    @Override
    protected int contentLayout() {
        return R.layout.activity_red_packet_send;
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        edt_money = findViewById(R.id.edt_red_packet_send_money);
        edt_content = findViewById(R.id.edt_red_packet_send_content);
        tv_money = findViewById(R.id.tv_red_packet_send_money);
        img_emoji = findViewById(R.id.img_single_send_emoji);
        img_cover = findViewById(R.id.img_cover_thumbnail);
        // The three panels switch between a dark background and a white rounded background with
        // the theme.
        findViewById(R.id.ll_container1).setBackgroundResource(isDarkTheme() ? R.drawable.shape_8_464646 : R.drawable.shape_round_8_white);
        findViewById(R.id.rl_container2).setBackgroundResource(isDarkTheme() ? R.drawable.shape_8_464646 : R.drawable.shape_round_8_white);
        findViewById(R.id.rl_red_packet_cover).setBackgroundResource(isDarkTheme() ? R.drawable.shape_8_464646 : R.drawable.shape_round_8_white);
        img_emoji.setImageTintList(getColorStateList(isDarkTheme() ? R.color.white : R.color.gray1));
    }

    @Override
    protected void bindEvents() {
        super.bindEvents();
        // sendRedPacket reads the amount from tv_money, not edt_money, so sending relies on this
        // link keeping tv_money filled from the input.
        MyUtils.setEditTextFormat(edt_money, tv_money, null);
        findViewById(R.id.btn_red_packet_send).setOnClickListener(view -> {
            sendRedPacket();
        });
        img_emoji.setOnClickListener(view -> {
            showPopupWindow();
        });
        findViewById(R.id.rl_red_packet_cover).setOnClickListener(view -> {
            // Opens the cover picker; its reply is handled in onActivityResult.
            startActivityForResult(new Intent(mContext, RedPacketCoverActivity.class), 100);
        });
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        setToolbarColor(isDarkTheme() ? R.color.black : R.color.white);
        toolbar.setNavigationIcon(isDarkTheme() ? R.mipmap.icon_close_white : R.mipmap.cancel);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any result returned with RESULT_OK is read as a
        // cover choice.
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            // Missing extras fall back to 0 and empty strings, so a reply without a cover resets
            // coverId and miniCover.
            coverId = bundle.getInt("coverId", 0);
            String coverThumbnail = bundle.getString("coverThumbnail", "");
            miniCover = bundle.getString("miniRedPacketCover", "");
            // The preview changes only when a thumbnail URL is given.
            if (!TextUtils.isEmpty(coverThumbnail)){
                Glide.with(mContext).load(coverThumbnail).into(img_cover);
            }
        }
    }

    //显示表情选中popupWindow
    private void showPopupWindow() {
        //隐藏输入法键盘
        ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

        View pv = LayoutInflater.from(this).inflate(R.layout.red_packet_dialog_fragment, null);
        // The last argument makes the popup focusable from the start, before the later setters
        // run.
        PopupWindow mPopWindow = new PopupWindow(pv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(pv);

        // 设置PopupWindow的背景
        mPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        EmotionLayout emotionLayout = pv.findViewById(R.id.red_packet_emotionLayout);
        emotionLayout.setEmotionAddVisible(false);
        emotionLayout.setEmotionSettingVisible(false);
        emotionLayout.setEmotionSelectedListener(new IEmotionSelectedListener() {
            @Override
            public void onEmojiSelected(String key) {
                // An emoji is stored by the path found in EmojiManager's map and previewed from
                // the app's assets. The popup stays open, so the choice can be changed.
                emojiPath = EmojiManager.mEmojiPath.get(key);
                String img = "file:///android_asset/" + EmojiManager.mEmojiPath.get(key);
                Glide.with(RedPacketSendActivity.this).load(img).placeholder(R.mipmap.avatar_def).into(img_emoji);
            }

            @Override
            public void onStickerSelected(String categoryName, String stickerName, String stickerBitmapPath) {
                // A sticker is stored as its category and name, previewed from its bitmap path,
                // and its selection closes the popup.
                emojiPath = categoryName + "/" + stickerName;
                Glide.with(RedPacketSendActivity.this).load(stickerBitmapPath).placeholder(R.mipmap.avatar_def).into(img_emoji);
                mPopWindow.dismiss();
            }
        });
        SkinManager.getInstance().injectSkin(emotionLayout);
        mPopWindow.showAtLocation(emotionLayout, Gravity.BOTTOM, 0, 0);
        // 设置PopupWindow外部区域是否可触摸
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setTouchable(true);
        mPopWindow.setFocusable(true);

        //---设置背景透明度---
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The screen behind is dimmed to 0.7 while the popup is open. The dismiss listener below
        // restores full opacity, so the two must stay paired.
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);

        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        mPopWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp1 = getWindow().getAttributes();
            lp1.alpha = 1f;
            getWindow().setAttributes(lp1);
        });
    }

    //发单个红包
    private void sendRedPacket() {
        String input = edt_content.getText().toString().trim();
        // An empty or blank greeting is replaced by the default blessing text.
        String content = input.isEmpty() ? "恭喜发财，大吉大利" : input;
        String money = tv_money.getText().toString().trim();
        //发单聊红包
        UserInfo userInfo = getIntent().getParcelableExtra("userInfo");
        UserViewModel userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        String userId = userViewModel.getUserId();
        UserInfo member = userViewModel.getUserInfo(userId, false);
        // The current user's mobile value is what the server call takes as its token.
        String tokenId = member.mobile;
        // The check compares text, so only an empty amount or exactly "0.00" is refused with a
        // toast.
        if (money.isEmpty() || "0.00".contentEquals(money)) {
            ToastUtils.showShort("请填写红包金额");
            return;
        }
        // The arguments other than the amount, greeting and coverId are fixed values passed as
        // shown.
        AppServiceBase.Instance().sendCashbackBonus(tokenId, "1", money, content, "", "2", coverId, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String ret) {
                try {
                    JSONObject jsonObject = new JSONObject(ret);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        // The server's "id" becomes the red packet id; this local tokenId shadows
                        // the outer one.
                        String tokenId = jsonObject.getString("id");
                        RedPacket redPacket = new RedPacket(tokenId, money, content, RedPacket.RedPacketType.Single, userInfo.uid, emojiPath, miniCover);
                        Intent intent = new Intent();
                        intent.putExtra("redPacket", redPacket);
                        // The caller gets the packet through the result intent.
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        // Any non-zero code shows the server's "message" text and leaves the form
                        // open for another try.
                        String errorMsg = jsonObject.getString("message");
                        Toast.makeText(RedPacketSendActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // A malformed reply is only printed, so the user sees no message and the
                    // screen stays open.
                    e.printStackTrace();
                }

            }

            // A failed request is toasted, and the screen stays open.
            @Override
            public void onUiFailure(int code, String msg) {
                // An empty failure message falls back to the generic send-failed text.
                Toast.makeText(RedPacketSendActivity.this, TextUtils.isEmpty(msg) ? "发送失败" : msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
