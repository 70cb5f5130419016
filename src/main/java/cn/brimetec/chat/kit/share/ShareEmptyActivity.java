/*
 * Reads a share link from the clipboard and forwards it as a chat message. After a loading dialog
 * and a 1000 ms delay, jumpToShare first requires a saved login token, then requires clipboard
 * text containing the "&videoShare=" marker. It parses the JSON after that marker into a
 * VideoShareBean and wraps it in an applet message. shareMessage opens ForwardActivity with that
 * message and then blanks the clipboard. When a "shareFinish" event arrives, a dialog lets the
 * user stay and open the main screen, or send the task to the back.
 */
package cn.brimetec.chat.kit.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.bean.VideoShareBean;
import cn.brimetec.chat.kit.conversation.forward.ForwardActivity;
import cn.brimetec.chat.kit.livebus.LiveDataBus;
import cn.wildfirechat.message.AppletMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.cyrovia.base.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShareEmptyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_empty);
        showLoadingDialog("请稍候...");
        // jumpToShare runs once, 1000 ms after creation, on the Handler of the creating thread.
        // The loading dialog is hidden when "shareFinish" arrives, or when there is nothing to share.
        new Handler().postDelayed(this::jumpToShare, 1000);
        // The event payload o is not read; the event only triggers the hide-dialog-and-ask step.
        LiveDataBus.subscribe("shareFinish", this, o -> {
            hideLoadingDialog();
            MaterialDialog materialDialog = new MaterialDialog.Builder(mContext)
                    .theme(isDarkTheme() ? Theme.DARK : Theme.LIGHT)
                    .items("留在“青禾IM”", "返回应用")
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            // Item 0 is the "stay" choice and opens the main screen; any other
                            // position sends this task to the back and closes the activity.
                            if (position == 0) {
                                showMain();
                                return;
                            }
                            moveTaskToBack(true);
                            finish();
                        }
                    })
                    .build();

            materialDialog.show();
        });
    }

    private void jumpToShare() {
        // TextUtils.isEmpty treats both a missing token (null default) and an empty saved token as
        // logged out.
        SharedPreferences sp = getSharedPreferences("config", MODE_PRIVATE);
        String token = sp.getString("token", null);
        if (TextUtils.isEmpty(token)) {
            showLogin();
            return;
        }

        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // With no clip, or a clip without items or text, the activity closes without sharing.
        if (!clipboardManager.hasPrimaryClip()) {
            finishWithoutShare();
            return;
        }

        ClipData primaryClip = clipboardManager.getPrimaryClip();
        if (primaryClip == null || primaryClip.getItemCount() <= 0) {
            finishWithoutShare();
            return;
        }
        // the clip may hold a URI or an intent instead of text
        CharSequence clipText = primaryClip.getItemAt(0).getText();
        if (clipText == null) {
            finishWithoutShare();
            return;
        }
        String text = clipText.toString();

        // Splitting with limit 2 cuts only at the first marker, so the JSON part may itself
        // contain the marker. For example, "x&videoShare={...}" gives ["x", "{...}"]; because
        // contains() passed, split[1] always exists.
        if (text.contains("&videoShare=")) {
            String[] split = text.split("&videoShare=", 2);
            String data = split[1];
            VideoShareBean videoShareBean = new Gson().fromJson(data, VideoShareBean.class);
            // A null bean from Gson closes the activity instead of sharing.
            if (videoShareBean == null) {
                finishWithoutShare();
                return;
            }
            // The bean's fields fill the applet content in this argument order, with the fourth
            // argument passed as an empty string.
            shareMessage(new AppletMessageContent(
                    videoShareBean.getAppid(),
                    videoShareBean.getMpName(),
                    videoShareBean.getDescription(),
                    "",
                    videoShareBean.getMpLogo(),
                    videoShareBean.getLogo(),
                    videoShareBean.getPath()
            ));
        } else {
            finishWithoutShare();
        }
    }

    /**
     * Every no-share path goes through here, so the loading dialog shown in onCreate is hidden
     * before the activity closes.
     */
    private void finishWithoutShare() {
        hideLoadingDialog();
        finish();
    }

    /**
     * Builds a one-element list holding a Message whose only field set is content, and hands it to
     * ForwardActivity under the "messages" extra.
     */
    private void shareMessage(MessageContent messageContent) {
        List<Message> messages = new ArrayList<>();

        Message m = new Message();
        m.content = messageContent;
        messages.add(m);

        Intent intent = new Intent(mContext, ForwardActivity.class);
        intent.putExtra("messages", (Serializable) messages);
        startActivity(intent);

        // Replacing the clip with empty text means a later launch finds no "&videoShare=" marker
        // and closes without sharing the same link again.
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        //ClipData为剪贴板的内容
        ClipData cData = ClipData.newPlainText("", "");
        clipboardManager.setPrimaryClip(cData);
    }

    /**
     * Opens the main screen by class name with a fade transition, then closes this activity.
     */
    private void showMain() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setClassName(mContext, "cn.brimetec.chat.app.main.TwoLevelActivity");
        startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(
                mContext, android.R.anim.fade_in, android.R.anim.fade_out).toBundle());
        finish();
    }

    private void showLogin() {
        Intent intent = new Intent();
        // Carries the incoming "isKickedOff" flag through to the login screen, defaulting to false
        // when absent.
        intent.putExtra("isKickedOff", getIntent().getBooleanExtra("isKickedOff", false));
        intent.setClassName(mContext, "cn.brimetec.chat.app.login.LoginActivity");
        startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(
                mContext, android.R.anim.fade_in, android.R.anim.fade_out).toBundle());
        finish();
        // The toast is shown after finish(); ToastUtils does not depend on this activity staying
        // alive.
        ToastUtils.showShort("请先登录");
    }
}
