/*
 * Account settings screen with two actions: a password menu and a real-name authentication entry.
 * The real-name row's title shows the integer "authLevel" from shared preferences. That title is
 * set once in afterViews and again whenever an "updateAuthLevel" event is posted on LiveDataBus.
 * The same stored level decides which screen the authentication entry opens.
 */
package cn.brimetec.chat.app.setting;

import android.content.Intent;

import cn.brimetec.chat.app.authentication.RealNameSuccessActivity;
import cn.brimetec.chat.app.authentication.RealNameWayActivity;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.livebus.LiveDataBus;
import cn.brimetec.chat.kit.utils.SharedPreferencesUtils;
import cn.brimetec.chat.kit.widget.OptionItemView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.cyrovia.im.R;

public class AccountActivity extends WfcBaseActivity {
    private OptionItemView realNameView;

    @Override
    protected void bindEvents() {
        super.bindEvents();
        // Kept as a field because updateAuthLevel retitles this row each time the level changes.
        realNameView = findViewById(R.id.realNameOptionItemView);
        findViewById(R.id.changePasswordOptionItemView).setOnClickListener(v -> changePassword());
        realNameView.setOnClickListener(view -> authRealName());
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        // Subscribing and then calling updateAuthLevel directly makes the title correct at open
        // and after later level changes.
        LiveDataBus.subscribe("updateAuthLevel", this, s -> updateAuthLevel());
        updateAuthLevel();
    }


    private void changePassword() {
        new MaterialDialog.Builder(mContext)
                .theme(isDarkTheme() ? Theme.DARK : Theme.LIGHT)
                .items(R.array.change_password)
                .itemsCallback((dialog, itemView, position, text) -> {
                    // Positions follow the order of R.array.change_password: 0 opens reset, 1
                    // opens change; any other index does nothing.
                    if (position == 0) {
                        startActivity(new Intent(mContext, ResetPasswordActivity.class));
                    } else if (position == 1) {
                        startActivity(new Intent(mContext, ChangePasswordActivity.class));
                    }
                })
                .show();
    }

    private void authRealName() {
        // Levels up to 1 go to choosing an authentication method, and levels of 2 or more open the
        // success page. The two branches cover every int, so for example level 3 lands on
        // RealNameSuccessActivity.
        if (SharedPreferencesUtils.getInt("authLevel") <= 1) {
            Intent intent = new Intent();
            intent.setClass(mContext, RealNameWayActivity.class);
            startActivity(intent);
        } else if (SharedPreferencesUtils.getInt("authLevel")>= 2) {
            jumpToActivity("entryModel",null, RealNameSuccessActivity.class);
        }
    }

    private void updateAuthLevel() {
        // Only levels 1, 2 and 3 change the title; 0 or any other value leaves whatever title the
        // row already has.
        if (SharedPreferencesUtils.getInt("authLevel") == 1) {
            realNameView.setTitle("实名认证升级（当前等级 I 级）");
        } else if (SharedPreferencesUtils.getInt("authLevel") == 2) {
            realNameView.setTitle("实名认证升级（当前等级 II 级）");
        } else if (SharedPreferencesUtils.getInt("authLevel") == 3) {
            realNameView.setTitle("实名认证升级（当前等级 III 级）");
        }
    }

    @Override
    protected int contentLayout() {
        return R.layout.activity_account;
    }
}
