/*
 * Lets the user send a friend request, with an editable intro message, to the user passed in the
 * intent extra "userInfo". The base activity's hooks run in order: layout, view binding, event
 * binding, then afterViews, which reads the extras and pre-fills the intro from the current user's
 * display name. The confirm menu item calls invite(), which sends the target uid, the intro text
 * and the entry type through ContactViewModel. On code 0 it shows a toast, refreshes an open
 * friend-request list through LiveDataBus, and closes; on failure it maps the error code to a
 * message shown in a dialog.
 */
package cn.brimetec.chat.kit.contact.newfriend;

import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.contact.ContactViewModel;
import cn.brimetec.chat.kit.livebus.LiveDataBus;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.net.base.StatusResult;
import cn.brimetec.chat.kit.user.UserViewModel;
import cn.wildfirechat.model.UserInfo;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.blankj.utilcode.util.ToastUtils;
import com.cyrovia.base.BaseActivityManager;

public class InviteFriendActivity extends WfcBaseActivity {

    private UserInfo userInfo;
    private String entryType;
    TextView introTextView;


    @Override
    protected int contentLayout() {
        return R.layout.contact_invite_activity;
    }

    @Override
    protected void bindEvents() {
        super.bindEvents();
        findViewById(R.id.clearImageButton).setOnClickListener(v -> clear());
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        introTextView = findViewById(R.id.introTextView);
    }

    @Override
    protected void afterViews() {
        // A missing extra, or one that is null or empty, falls back to "callingCard", so entryType
        // is never empty when invite() sends it.
        entryType = getIntent().hasExtra("entryType") ? getIntent().getStringExtra("entryType") : "callingCard";
        if (TextUtils.isEmpty(entryType))
            entryType = "callingCard";
        userInfo = getIntent().getParcelableExtra("userInfo");
        if (userInfo == null) {
            // finish() does not leave this method, so the intro text below is still filled in.
            finish();
        }

        UserViewModel userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        // This local shadows the field: it holds the signed-in user, whose name goes into the
        // intro, not the invite target.
        UserInfo userInfo = userViewModel.getUserInfo(userViewModel.getUserId(), false);
        introTextView.setText("我是 " + (userInfo == null ? "" : userInfo.displayName));
    }

    @Override
    protected int menu() {
        return R.menu.contact_invite;
    }

    void clear() {
        introTextView.setText("");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.confirm) {
            invite();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    void invite() {
        new ViewModelProvider(this).get(ContactViewModel.class).invite(userInfo.uid, introTextView.getText().toString(), entryType, new SimpleCallback<StatusResult>() {

            @Override
            public void onUiSuccess(StatusResult statusResult) {
                // Only code 0 counts as sent; any other code on the success path leaves the screen
                // open with no message.
                if (statusResult.getCode() == 0) {
                    ToastUtils.showShort("好友邀请已发送");

                    // The refresh event is posted only while a friend-request list screen exists,
                    // so it can reload and show the new request.
                    if (BaseActivityManager.getInstance().isActivityExist(FriendRequestListActivity.class)) {
                        LiveDataBus.setValue("refreshFriendRequestList", new Object());
                    }
                    finish();
                }
            }

            @Override
            public void onUiFailure(int code, String msg) {
                // Codes 16, 18, 19, 23 and 246 get fixed messages, 22 and -1 keep the message as
                // delivered, and any other code gets a generic failure text.
                if (code == 16) {
                    msg = "您已经发送过添加好友请求了";
                } else if (code == 18) {
                    msg = "好友请求已被拒绝";
                } else if (code == 19) {
                    msg = "好友请求已超时";
                } else if (code == 22 || code == -1) {
                    // keep the message as delivered
                } else if (code == 23) {
                    msg = "你们已经是好友了";
                } else if (code == 246) {
                    msg = "用户已被拉黑";
                } else {
                    msg = "添加好友失败！";
                }
                // The dialog can only be closed with its button; the activity stays open so the
                // intro can be edited and sent again.
                new MaterialDialog.Builder(mContext)
                        .theme(isDarkTheme() ? Theme.DARK : Theme.LIGHT)
                        .content(msg)
                        .cancelable(false)
                        .positiveText("确定")
                        .onPositive((dialog, which) -> dialog.dismiss())
                        .build()
                        .show();
            }
        });
    }
}
