/*
 * Settings menu. afterViews shows the installed version and wires each row to one of several
 * actions: a screen, the agreement viewer, a manual update check, an applet cache clear, or
 * sign-out. Unlike TwoLevelActivity's automatic check, the manual check ignores any put-off
 * version. It reports "already up to date" and errors through toasts.
 */
package cn.brimetec.chat.app.setting;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import cn.brimetec.chat.app.login.AgreementUtil;
import cn.brimetec.chat.app.main.SplashActivity;
import cn.brimetec.chat.kit.AppServiceBase;
import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.settings.young.YoungSettingActivity;
import cn.brimetec.chat.kit.update.UpdatePop;
import cn.brimetec.chat.kit.update.UpdateProgressPop;
import cn.brimetec.chat.kit.utils.CacheManager;
import cn.brimetec.chat.kit.viewmodel.bean.UpdateBean;
import cn.wildfirechat.chat.databinding.ActivitySettingBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;

public class SettingActivity extends WfcBaseActivity {
    private ActivitySettingBinding binding;

    @Override
    protected int contentLayout() {
        return 0;
    }

    @Override
    protected void beforeViews() {
        super.beforeViews();
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        // The version is read once when the screen opens.
        binding.tvVersion.setText("当前版本：" + versionName());
        binding.batteryOptionItemView.setOnClickListener(v -> jumpToActivity(OptimizeActivity.class));
        binding.youngOptionItemView.setOnClickListener(v -> jumpToActivity(YoungSettingActivity.class));
        binding.logOffOptionItemView.setOnClickListener(v -> jumpToActivity(LogOffActivity.class));
        binding.userAgreementOptionItemView.setOnClickListener(v -> AgreementUtil.toReadAgreement(mContext, AgreementUtil.CUSTOMER_AGREEMENT));
        binding.privacyPolicyOptionItemView.setOnClickListener(v -> AgreementUtil.toReadAgreement(mContext, AgreementUtil.PRIVACY_AGREEMENT));
        binding.versionOptionItemView.setOnClickListener(v -> checkVersion());
        binding.cacheOptionItemView.setOnClickListener(v -> {
            // The toast is shown as soon as the clear call returns.
            CacheManager.clearAppletsCache();
            ToastUtils.showShort("缓存已清除");
        });
        binding.exitOptionItemView.setOnClickListener(v -> exit());
    }

    private String versionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the label shows only its prefix with an empty version.
            return "";
        }
    }

    private void checkVersion() {
        AppServiceBase.Instance().checkVersion(mContext, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                UpdateBean bean = new Gson().fromJson(s, UpdateBean.class);
                // A null bean, a code other than 1 and missing data are all reported as already up
                // to date.
                if (bean == null || bean.getCode() != 1 || bean.getData() == null) {
                    ToastUtils.showShort("已是最新版本");
                    return;
                }
                // The popup is shown even for a version the user put off earlier, because the
                // "ignoreUpdateVersion" check is done only in TwoLevelActivity.
                UpdatePop pop = new UpdatePop(mContext, bean);
                pop.setOnUpdateListener(url -> new UpdateProgressPop(mContext, url).showPopupWindow());
                pop.showPopupWindow();
            }

            @Override
            public void onUiFailure(int code, String msg) {
                // The failure message is shown as it was received.
                ToastUtils.showShort(msg);
            }
        });
    }

    private void exit() {
        // The chat connection is closed before local data is cleared and the splash screen opens.
        ChatManagerHolder.gChatManager.disconnect(true, false);
        // Clears the whole "config" file, including the "token" that TwoLevelActivity.getUserToken
        // reads. apply writes in the background.
        getSharedPreferences("config", Context.MODE_PRIVATE).edit().clear().apply();
        Intent intent = new Intent(mContext, SplashActivity.class);
        // CLEAR_TASK together with NEW_TASK removes every activity in the task. The splash screen
        // becomes the root, and Back cannot return to signed-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
