/*
 * A full-screen dialog that can't be closed by back or outside touch and keeps the user here until
 * they start real-name verification or leave the account. setInfoBean writes to tv_content, which
 * initView assigns only after setCustomView runs, so the content view must be built before a
 * non-null bean arrives. The verify button picks the next screen from the stored bean's real_step.
 * The exit button offers logout, which clears session state and restarts at the splash screen, or
 * opens the account-deletion screen.
 */
package cn.brimetec.chat.app.weight.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebStorage;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.brimetec.chat.app.authentication.RealNameConfirmActivity;
import cn.brimetec.chat.app.authentication.RealNameWayActivity;
import cn.brimetec.chat.app.main.SplashActivity;
import cn.brimetec.chat.app.setting.LogOffActivity;
import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.bean.IdentityInfoData;
import cn.brimetec.chat.kit.bean.RealNameData;
import cn.brimetec.chat.kit.net.OKHttpHelper;
import cn.brimetec.chat.kit.utils.AppUtils;
import cn.brimetec.chat.kit.utils.CacheManager;
import cn.brimetec.chat.kit.utils.ImKeepAliveManager;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.syvonix.lib.applet.client.FinAppClient;
import com.cyrovia.base.BaseDialog;
import com.cyrovia.im.R;
import com.zhy.changeskin.SkinManager;

import java.util.Arrays;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * 实名认证弹框
 */
public class RealNameDialog extends BaseDialog {

    private TextView tv_content;

    private RealNameData bean;

    /**
     * Kept as an Activity and not just a Context, because exit() finishes it and the verification
     * screens are started from it.
     */
    private final Activity mActivity;

    public RealNameDialog(Activity context) {
        super(context);
        this.mActivity=context;

    }

    @Override
    protected void setCustomView() {
        setContentView(R.layout.dialog_real_name);
        setCanceledOnTouchOutside(false);
        //配置相关属性
        if (getWindow() == null) {
            return;
        }
        // A fully transparent window background, so only the layout's own drawables show across
        // the full-screen window.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setWindowAnimations(R.style.contextMenuAnim);
        initView();
    }

    /**
     * Left empty to swallow the back key; with setCanceledOnTouchOutside(false), the buttons are
     * the only way out of the dialog.
     */
    @Override
    public void onBackPressed() {

    }

    private void initView() {

        tv_content = findViewById(R.id.dialog_content);
        findViewById(R.id.dialog_cancel).setOnClickListener(view -> {
            new MaterialDialog.Builder(mContext)
                    .theme(new AppUtils().isDarkTheme() ? Theme.DARK : Theme.LIGHT)
                    .title("退出")
                    .cancelable(false)
                    .itemsColor(mContext.getColor(R.color.colorPrimary))
                    .itemsGravity(GravityEnum.CENTER)
                    .items(Arrays.asList("退出登录", "注销账号"))
                    .itemsCallback((dialog, itemView, which1, text) -> {
                        // which1 is the index into the items list: 0 is logout, 1 opens the
                        // deletion screen while this dialog stays open underneath it.
                        if (which1 == 0) {
                            dialog.dismiss();
                            exit();
                        } else {
                            dialog.dismiss();
                            Intent intent = new Intent();
                            intent.setClass(mContext, LogOffActivity.class);
                            mContext.startActivity(intent);
                        }

                    })
                    .positiveText("取消")
                    .positiveColor(mContext.getColor(R.color.gray12))
                    .onPositive((dialogInterface, which1) -> dialogInterface.dismiss())
                    .build().show();

        });
        findViewById(R.id.dialog_realName).setOnClickListener(view -> {
            // Clicks before setInfoBean has stored data, or after it was given a null bean, do
            // nothing.
            if (bean == null) {
                return;
            }
            // Step 0 starts at way selection; any other value, including 2, goes straight to
            // confirmation with the name, OCR gender, ID number and step prefilled and the other
            // three fields empty.
            if ((bean.getReal_step() == 0)) {

                mActivity.startActivity(new Intent(mActivity, RealNameWayActivity.class));

            } else {
                IdentityInfoData identityInfoData = new IdentityInfoData(bean.getReal_name(), bean.getGender_ocr(),
                        "", "", "", bean.getId_card(), bean.getReal_step());
                Intent intent = new Intent();
                intent.putExtra("entryModel", identityInfoData);
                intent.setClass(mActivity, RealNameConfirmActivity.class);
                mActivity.startActivity(intent);
            }
        });

        // This container id comes from a different R class than the rest of the layout.
        LinearLayout ll_container = findViewById(com.dtf.wish.R.id.ll_container);
        ll_container.setBackgroundResource(new AppUtils().isDarkTheme() ? R.drawable.dialog_top_shape_10_white_dark : R.drawable.dialog_top_shape_10_white);


        SkinManager.getInstance().injectSkin(findViewById(R.id.tv_1));
        SkinManager.getInstance().injectSkin(tv_content);

    }

    /**
     * Disconnects chat and stops keep-alive before wiping prefs, HTTP and WebView cookies, web
     * storage and applet data, so the old session leaves nothing behind for the next login.
     */
    private void exit() {
        ShortcutBadger.removeCount(mActivity);
        ChatManagerHolder.gChatManager.disconnect(true, false);
        ImKeepAliveManager.stop(mContext);

        mActivity.getSharedPreferences("config", Context.MODE_PRIVATE).edit().clear().apply();
        mActivity.getSharedPreferences("moment", Context.MODE_PRIVATE).edit().clear().apply();
        OKHttpHelper.clearCookies();
        CacheManager.clearAppletsCache();

        //清空webView相关的所有
        WebStorage.getInstance().deleteAllData();
        // A null callback means the removal result isn't reported; flush then writes the emptied
        // cookie store to disk.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();

        Intent intent = new Intent(mContext, SplashActivity.class);
        // NEW_TASK together with CLEAR_TASK drops the whole back stack, so back from the splash
        // screen can't return to signed-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mActivity.startActivity(intent);

        //清除Applet相关的
        FinAppClient.INSTANCE.getAppletApiManager().clearApplets();

        dismiss();
        mActivity.finish();

    }

    /**
     * A null bean shows a blocking error with the given code and message and leaves the stored
     * bean untouched, so the verify button stays inert.
     */
    public void setInfoBean(RealNameData bean, int code, String message) {
        if (bean == null) {

            new MaterialDialog.Builder(mContext)
                    .theme(com.lqr.emoji.utils.AppUtils.isDarkTheme() ? Theme.DARK : Theme.LIGHT)
                    .title("提示")
                    .content("您的账号存在异常，暂时无法进行实名认证！\n\n错误码：" + code + "\n\n错误信息：" + message + "\n\n请您联系星桥客服进行处理。")
                    .cancelable(false)
                    .positiveText("我知道了")
                    .onPositive((dialogInterface, which1) -> {
                        dialogInterface.dismiss();
                    })
                    .build().show();
        } else {
            this.bean = bean;
            // Step 2 selects the account-anomaly wording; every other step gets the
            // legal-requirement wording.
            if (bean.getReal_step() == 2) {
                tv_content.setText("检测到您的账号存在异常，请点击【去实名认证】按钮进行实名认证。否则您将无法使用星桥IM。");
            } else {
                tv_content.setText("根据国家法律法规要求，请尽快完成实名，请点击【去实名认证】按钮进行实名认证。否则您将无法使用星桥IM。");
            }
        }

    }


}
