/*
 * Offers two shortcuts that help the app keep running and announcing messages in the background.
 * One row asks the system to exempt the app from battery optimization, and onActivityResult reacts
 * to the answer. The other row, when notification-listener access is not yet granted, explains why
 * and opens the system page to grant it. The layout is inflated through view binding in
 * beforeViews, which afterViews relies on when wiring the click listeners.
 */
package cn.brimetec.chat.app.setting;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;

import cn.brimetec.chat.app.push.PushNotificationListenerHelper;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.wildfirechat.chat.databinding.ActivityOptimizeBinding;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.blankj.utilcode.util.ToastUtils;

public class OptimizeActivity extends WfcBaseActivity {
    private ActivityOptimizeBinding binding;

    @Override
    protected int contentLayout() {
        // Returns 0 because the content view comes from the binding set in beforeViews.
        return 0;
    }

    @Override
    protected void beforeViews() {
        super.beforeViews();
        binding = ActivityOptimizeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        binding.batteryOptionItemView.setOnClickListener(v -> batteryOptimize());
        binding.speechOptionItemView.setOnClickListener(v -> pushNotification());
    }

    /**
     * Request code that onActivityResult matches to recognise the answer to the battery prompt.
     */
    private final int REQUEST_IGNORE_BATTERY_CODE = 100;

    @TargetApi(Build.VERSION_CODES.M)
    void batteryOptimize() {
        try {
            Intent intent = new Intent();
            String packageName = getPackageName();
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // Only prompts when the app is not already exempt; otherwise a toast says background
            // running is allowed. Any exception, such as no activity handling the intent, shows a
            // failure toast.
            if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                intent.setAction(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + packageName));
                startActivityForResult(intent, REQUEST_IGNORE_BATTERY_CODE);
            } else {
                ToastUtils.showShort("已忽略电池优化，允许海草集IM后台运行，更能保证消息的实时性");
            }
        } catch (Exception e) {
            ToastUtils.showShort("电池优化失败");
        }
    }

    private void pushNotification() {
        // When access is already granted, nothing is shown.
        if (PushNotificationListenerHelper.isEnabled(OptimizeActivity.this)) {
            return;
        }

        new MaterialDialog.Builder(this)
            .theme(Theme.LIGHT)
            .title("开启通知读取权限")
            .content("为保证应用被杀死后仍能播报消息语音，请在下一步开启「海草集IM」的通知使用权。")
            .positiveText("去开启")
            .negativeText("稍后")
            .onPositive((dialog, which) -> PushNotificationListenerHelper.openSettings(mContext))
            .show();
    }

    @Override
    @SuppressLint("BatteryLife")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_IGNORE_BATTERY_CODE:
                // Only a cancelled prompt shows a toast; an accepted one gives no message, and
                // other request codes go to the superclass.
                if (resultCode == RESULT_CANCELED) {
                    ToastUtils.showShort("允许海草集IM后台运行，更能保证消息的实时性");
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
