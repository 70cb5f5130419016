/*
 * Shows the launch screen and decides where the user goes next. If the agreement flag is unset or
 * no token is stored, the agreement dialog is shown first; otherwise the latest agreement version
 * is fetched, and the dialog appears again only if the stored version differs. Once past the
 * agreement, show initializes the SDK and requests an ad; a usable ad hands off to AdActivity, and
 * any other outcome waits one second before showNextScreen routes by the stored id and token. The
 * id and token fields are read once in onCreate and used later by the routing step.
 */
package cn.brimetec.chat.app.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import cn.brimetec.chat.app.ad.AdActivity;
import cn.brimetec.chat.app.login.AgreementUtil;
import cn.brimetec.chat.app.login.LoginActivity;
import cn.brimetec.chat.kit.AppServiceBase;
import cn.brimetec.chat.kit.bean.AgreementVersionBean;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.utils.NetworkUtil;
import cn.brimetec.chat.kit.utils.SharedPreferencesUtils;
import cn.brimetec.chat.kit.viewmodel.bean.AdBean;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.cyrovia.base.BaseActivity;
import com.cyrovia.im.R;

public class SplashActivity extends BaseActivity {

    /**
     * Both come from the "config" preferences and are null when never saved; routing to the main
     * screen needs both non-empty.
     */
    private String id, token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        hideSystemUI();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getWindow().setStatusBarColor(ContextCompat.getColor(mContext, R.color.gray5));

        SharedPreferences sp = getSharedPreferences("config", MODE_PRIVATE);
        id = sp.getString("id", null);
        token = sp.getString("token", null);

        // A missing token forces the dialog even if the agreement was accepted before; the
        // dialog's callback continues into show.
        if (!SharedPreferencesUtils.getBoolean("agreement") || TextUtils.isEmpty(token)) {
            AgreementUtil.showAgreementDialog(getApplication(), mContext, this::show);
        } else {
            getAgreementVersion();
        }

        setTitleBackgroundResource(isDarkTheme() ? R.color.black : R.color.gray5);
    }

    private void show() {
        AgreementUtil.initSDK(getApplication());//SDK初始化
        AppServiceBase.Instance().getAd(new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String obj) {
                Gson gson = new Gson();
                AdBean adBean = gson.fromJson(obj, AdBean.class);
                // The ad screen is used only when code is 1, data exists, is_use is 1 and the
                // image list is non-empty; for example, is_use 0 falls through to the delayed
                // routing.
                if (adBean != null && adBean.getData() != null && adBean.getCode() == 1) {
                    if (adBean.getData().getIs_use() == 1
                            && adBean.getData().getImages() != null
                            && !adBean.getData().getImages().isEmpty()) {
                        Intent intent = new Intent(mContext, AdActivity.class);
                        intent.putExtra("bean", adBean.getData());
                        startActivity(intent);
                        // Finishing here keeps back navigation from the ad screen from returning
                        // to the splash.
                        finish();
                    } else {
                        new Handler().postDelayed(() -> {
                            showNextScreen();
                        }, 1000);
                    }
                } else {
                    new Handler().postDelayed(() -> {
                        showNextScreen();
                    }, 1000);
                }
            }

            @Override
            public void onUiFailure(int code, String msg) {
                // A failed ad request still routes after the same one-second delay, so the ad
                // never blocks startup.
                new Handler().postDelayed(() -> {
                    showNextScreen();
                }, 1000);
            }
        });
    }

    private void showNextScreen() {
        if (NetworkUtil.isNetWorkConnect(mContext)) {
            // If either value is missing, the user goes to login; only when both are present does
            // the main screen open.
            if (TextUtils.isEmpty(id) || TextUtils.isEmpty(token)) {
                showLogin();
            } else {
                showMain();
            }
        } else {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext);
            builder.title("提示").content("检测到您的设备无法连接到网络！")
                    .cancelable(false)
                    .positiveText("重试")
                    .negativeText("退出")
                    .onPositive((dialog, which) -> {
                        // Retry reruns the whole show path, including SDK init and the ad request,
                        // not just the network check.
                        show();
                        dialog.dismiss();
                    })
                    .onNegative((dialog, which) -> finish())
                    .build();
            builder.show();
        }
    }

    private void showMain() {
        Intent intent = new Intent(mContext, TwoLevelActivity.class);
        // Clearing the task makes the main screen the root, so back cannot return to the splash or
        // login.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(mContext, android.R.anim.fade_in, android.R.anim.fade_out).toBundle());
        finish();
    }

    private void showLogin() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        // The isKickedOff flag is passed on from the launching intent, defaulting to false.
        intent.putExtra("isKickedOff", getIntent().getBooleanExtra("isKickedOff", false));
        startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(mContext, android.R.anim.fade_in, android.R.anim.fade_out).toBundle());
        finish();
    }

    private void getAgreementVersion() {
        try {
            AppServiceBase.Instance().getAgreementVersion(new SimpleCallback<String>() {
                @Override
                public void onUiSuccess(String str) {
                    Gson gson = new Gson();
                    AgreementVersionBean agreementVersionBean = gson.fromJson(str, AgreementVersionBean.class);
                    if (agreementVersionBean == null || agreementVersionBean.getData() == null) {
                        // An empty or unparsable response skips the version check and continues
                        // after 1.5 seconds without prompting.
                        new Handler().postDelayed(() -> show(), 1500);
                        return;
                    }
                    AgreementUtil.LATEST_VERSION = agreementVersionBean.getData().getVersion();
                    // A mismatch in either direction, for example a stored 2 against a latest 3,
                    // shows the agreement again before continuing.
                    if (SharedPreferencesUtils.getInt("agreementVersion") != AgreementUtil.LATEST_VERSION) {
                        AgreementUtil.showAgreementDialog(getApplication(), SplashActivity.this.mContext, () -> show());
                    } else {
                        new Handler().postDelayed(() -> show(), 1500);
                    }
                }

                @Override
                public void onUiFailure(int code, String msg) {
                    new Handler().postDelayed(() -> show(), 1500);
                }
            });
        } catch (Exception e) {
            // If the request throws while being issued, the flow falls back to the same delayed
            // show.
            new Handler().postDelayed(() -> show(), 1500);
        }
    }
}
