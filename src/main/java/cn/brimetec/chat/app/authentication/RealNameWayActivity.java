/*
 * Lets the user pick a real-name verification route: the ID-card entry opens a two-item dialog
 * leading to automatic card recognition or manual input, and the national network identity entry
 * launches the external identity app through WAuthService. A successful app result is sent with
 * its biz sequence to AppService.nationalAuth, whose reply updates the stored authLevel, posts an
 * update event and decides whether the success screen opens. The networkIdentityAuthing flag is
 * set before the request and cleared in its callback, so a second tap cannot start a parallel
 * request.
 */
package cn.brimetec.chat.app.authentication;

import cn.wh.auth.OnCallBack;
import cn.wh.auth.WAuthService;
import cn.wh.auth.bean.AuthData;
import cn.wh.auth.bean.CheckInstall;
import cn.wh.auth.bean.Result;
import cn.wh.auth.bean.WParams;
import cn.brimetec.chat.app.AppService;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.bean.BaseResultBean;
import cn.brimetec.chat.kit.livebus.LiveDataBus;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.utils.SharedPreferencesUtils;
import cn.wildfirechat.chat.databinding.ActivityRealNameWayBinding;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.cyrovia.im.R;

import java.util.Arrays;
import java.util.Random;

/**
 * @desc : 实名认证方式页面
 */
public class RealNameWayActivity extends WfcBaseActivity {
    private ActivityRealNameWayBinding binding;
    private static final String ORG_ID = "YOUR_ORG_ID";
    private static final String APP_ID = "YOUR_APP_ID";
    private static final int MODE_TYPE = 0;
    private static final String SUCCESS_CODE = "C0000000";
    /**
     * True from the moment the auth request is sent until its callback runs;
     * startNetworkIdentityAuth checks it first, so repeated taps in between are ignored.
     */
    private boolean networkIdentityAuthing = false;

    @Override
    protected void beforeViews() {
        super.beforeViews();
        binding = ActivityRealNameWayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected int contentLayout() {
        // The layout is inflated through view binding in beforeViews, so no layout resource id is
        // given here.
        return 0;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        binding.llRealNameIdCard.setBackgroundResource(isDarkTheme() ? R.drawable.shape_10_gray_stroke_gray : R.drawable.shape_10_white_stroke_gray);
        binding.llRealNameIdCard.setOnClickListener(v -> {
            MaterialDialog build = new MaterialDialog.Builder(this)
                    .theme(isDarkTheme() ? Theme.DARK : Theme.LIGHT)
                    .items(Arrays.asList("身份证自动识别（推荐）","手动输入"))
                    .itemsCallback((dialog, itemView, position, text) -> {
                        // The first item leads to automatic ID-card recognition; any other
                        // position opens the confirm screen with isManualInput set to true.
                        if (position == 0) {
                            jumpToActivity(RealNameAuthActivity.class);
                        } else {
                            jumpToActivity("isManualInput",true,RealNameConfirmActivity.class);
                        }
                    })
                    .build();
            build.show();
        });
        // A stored authLevel of exactly 1 dims this entry to half opacity, and the click handler
        // then only shows a toast saying the check is already done.
        binding.llRealNameCountry.setAlpha(SharedPreferencesUtils.getInt("authLevel")==1?0.5f:1f);
        binding.llRealNameCountry.setBackgroundResource(isDarkTheme() ? R.drawable.shape_10_gray_stroke_gray : R.drawable.shape_10_white_stroke_gray);
        binding.llRealNameCountry.setOnClickListener(v -> {
            if (SharedPreferencesUtils.getInt("authLevel")==1) {
                ToastUtils.showShort("“国家网络身份认证”已完成");
            } else {
                startNetworkIdentityAuth();
            }
        });
    }
    /**
     * 启动国家网络身份自动认证
     */
    private void startNetworkIdentityAuth() {

        if (networkIdentityAuthing) {
            return;
        }

        // A missing identity app ends with a toast before the busy flag is set or the loading
        // dialog is shown, so nothing needs undoing.
        boolean installApp = CheckInstall.isAppInstalled(this);
        if (!installApp) {
            ToastUtils.showShort("您暂未安装“国家网络身份认证”");
            return;
        }

        String bizSeq = generateBizSeq();

        WParams params = new WParams(ORG_ID, APP_ID, bizSeq, MODE_TYPE);
        networkIdentityAuthing = true;
        showLoadingDialog();
        // onResult clears the busy flag and hides the loading dialog before inspecting the result,
        // so every branch below, including a null result, leaves the page ready for another try.
        new WAuthService(this, params).getAuthResult(new OnCallBack() {
            @Override
            public void onResult(Result result) {
                networkIdentityAuthing = false;
                hideLoadingDialog();
                if (result == null) {
                    ToastUtils.showShort("认证失败，请您重试！");
                    return;
                }
                String resultCode = result.getResultCode();
                String resultDesc = result.getResultDesc();
                // A success code hands the biz sequence and ID-card data to nationalAuth; one
                // other code gets the same not-installed toast as the local check, and any other
                // failure shows the result description, or a generic retry message when that is
                // null.
                if (SUCCESS_CODE.equals(resultCode)) {
                    AuthData resultData = result.getResultData();
                    nationalAuth(bizSeq, resultData.getIdCardAuthData());
                } else if ("C0412002".equals(resultCode)) {
                    ToastUtils.showShort("您暂未安装“国家网络身份认证”");
                } else {
                    ToastUtils.showShort(resultDesc != null ? resultDesc : "认证失败，请您重试！");
                }
            }
        });
    }

    private void nationalAuth(String bizSeq, String idCardAuthData) {
        AppService.Instance().nationalAuth(bizSeq, idCardAuthData, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                // The reply is parsed twice: into BaseResultBean for its code, where 0 means
                // success, and as a raw JsonObject to read data.authLevel.
                Gson gson = new Gson();
                BaseResultBean resultBean = gson.fromJson(s, BaseResultBean.class);
                if(resultBean.getCode() == 0){
                    ToastUtils.showShort("国家网络身份认证成功！");
                    SharedPreferencesUtils.putInt("authLevel", gson.fromJson(s, JsonObject.class).getAsJsonObject("data").get("authLevel").getAsInt());
                    // Posted only after the new level has been written, so any observer that reads
                    // the stored level sees the updated value.
                    LiveDataBus.setValue("updateAuthLevel", new Object());
                    // The reply's authLevel, stored above, decides: from 2 up the success screen
                    // opens; below 2 the page just closes.
                    if (SharedPreferencesUtils.getInt("authLevel")>=2){
                        jumpToActivity(RealNameSuccessActivity.class);
                    }
                    finish();
                }else {
                    ToastUtils.showShort("认证失败，请重试！");
                }
            }

            @Override
            public void onUiFailure(int code, String msg) {
                // On a network or server failure only the message is shown, and the page stays
                // open.
                ToastUtils.showShort(msg);
            }
        });
    }
    /**
     * 生成流水号
     */
    private static String generateBizSeq() {
        // Builds a 32-character sequence from the current time in milliseconds as decimal digits,
        // followed by random digits. For example, a 13-digit time value is followed by 19 random
        // digits, each 0 to 9, to reach exactly 32.
        String timeMillis = String.valueOf(System.currentTimeMillis());
        StringBuilder sb = new StringBuilder(32);
        sb.append(timeMillis);
        Random random = new Random();
        while (sb.length() < 32) {
            sb.append(random.nextInt(10));
        }
        if (sb.length() > 32) {
            return sb.substring(0, 32);
        }
        return sb.toString();
    }
}
