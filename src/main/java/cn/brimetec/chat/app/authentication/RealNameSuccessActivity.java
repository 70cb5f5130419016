/*
 * Shows the verified name and ID number after real-name verification and lets the user upgrade
 * through the national network identity app. The details come from the intent's "entryModel", or
 * from getRealStatus on the server when the extra is missing. The stored "authLevel" decides what
 * the main button does: at level 2 it runs startNetworkIdentityAuth, which passes the WAuthService
 * result to nationalAuth and raises the level to 3 on success; at level 3 it just closes the flow.
 * Back, the toolbar home item and the level-3 button all go through finishRealName, which also
 * closes the earlier verification screens.
 */
package cn.brimetec.chat.app.authentication;

import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;

import cn.wh.auth.OnCallBack;
import cn.wh.auth.WAuthService;
import cn.wh.auth.bean.AuthData;
import cn.wh.auth.bean.CheckInstall;
import cn.wh.auth.bean.Result;
import cn.wh.auth.bean.WParams;
import cn.brimetec.chat.app.AppService;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.bean.BaseResultBean;
import cn.brimetec.chat.kit.bean.IdentityInfoData;
import cn.brimetec.chat.kit.bean.RealStatusBean;
import cn.brimetec.chat.kit.livebus.LiveDataBus;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.utils.SharedPreferencesUtils;
import cn.wildfirechat.chat.databinding.ActivityRealNameSuccessBinding;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.cyrovia.base.BaseActivityManager;
import com.lqr.emoji.R;

import java.util.Random;

public class RealNameSuccessActivity extends WfcBaseActivity {
    private ActivityRealNameSuccessBinding binding;
    private static final String ORG_ID = "YOUR_ORG_ID";    //主体机构号
    private static final String APP_ID = "YOUR_APP_ID";   //应用标识
    private static final int MODE_TYPE = 0;  //应用服务模式
    private static final String SUCCESS_CODE = "C0000000";  //成功
    /**
     * Set just before WAuthService is launched and cleared at the start of its callback, so extra
     * taps while a request is pending are ignored.
     */
    private boolean networkIdentityAuthing;

    @Override
    protected int contentLayout() {
        return 0;
    }

    @Override
    protected int menu() {
        // The menu supplies the authHint item that onOptionsItemSelected routes to explanation.
        return com.cyrovia.im.R.menu.auth_hint;
    }

    @Override
    protected void beforeViews() {
        super.beforeViews();
        binding = ActivityRealNameSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        IdentityInfoData identityInfoData = (IdentityInfoData) getIntent().getSerializableExtra("entryModel");
        if (identityInfoData != null) {
            binding.tvSuccessName.setText(identityInfoData.getName());
            binding.tvSuccessIdCode.setText(identityInfoData.getIdNumber());
        } else {
            // The dialog stays up until getRealStatus hides it in either callback.
            showLoadingDialog();
            getRealStatus();
        }
        binding.btnPass.setOnClickListener(view -> {
            // The level is re-read on every tap, so after nationalAuth stores 3 the same button
            // finishes the flow; any level other than 2 or 3 does nothing.
            if (SharedPreferencesUtils.getInt("authLevel") == 2) {
                // 国家网络身份认证
                startNetworkIdentityAuth();
            } else if (SharedPreferencesUtils.getInt("authLevel") == 3) {
                finishRealName();
            }
        });

        // System back is routed through finishRealName, so the earlier verification screens close
        // together with this one.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finishRealName();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            hideInputMethod();
            finishRealName();
            return true;
        } else if (item.getItemId() == com.cyrovia.im.R.id.authHint) {
            explanation();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Closes RealNameWayActivity, RealNameAuthActivity and RealNameConfirmActivity through
     * BaseActivityManager, then finishes itself, so none of them remain underneath.
     */
    private void finishRealName() {
        BaseActivityManager.getInstance().finishActivity(RealNameWayActivity.class);
        BaseActivityManager.getInstance().finishActivity(RealNameAuthActivity.class);
        BaseActivityManager.getInstance().finishActivity(RealNameConfirmActivity.class);
        finish();
    }

    private void getRealStatus() {
        AppService.Instance().getRealStatus(new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                RealStatusBean realStatusBean = new Gson().fromJson(s, RealStatusBean.class);
                if (realStatusBean != null) {
                    // Code 1 fills in the server's name and ID card; any other code switches the
                    // title and dims the button to mark the attempt as not passed.
                    if (realStatusBean.getCode() == 1) {
                        binding.tvSuccessName.setText(realStatusBean.getData().getName());
                        binding.tvSuccessIdCode.setText(realStatusBean.getData().getId_card());
                    } else {
                        if (getSupportActionBar() != null) getSupportActionBar().setTitle("实名失败");
                        binding.btnPass.setText("实名认证未通过");
                        binding.btnPass.setAlpha(0.5F);
                    }
                }
                // Runs after the status branch, so at levels 2 or 3 this text replaces the
                // not-passed label set above.
                if (SharedPreferencesUtils.getInt("authLevel") == 2) {
                    binding.btnPass.setText("实名认证升级");
                } else if (SharedPreferencesUtils.getInt("authLevel") == 3) {
                    binding.btnPass.setText("实名认证已完成");
                }
                hideLoadingDialog();
            }

            @Override
            public void onUiFailure(int i, String s) {
                ToastUtils.showShort("获取实名状态出错");
                hideLoadingDialog();
            }
        });
    }

    /**
     * 开始国家网络身份认证
     */
    private void startNetworkIdentityAuth() {
        if (networkIdentityAuthing) {
            return;
        }
        if (!CheckInstall.isAppInstalled(this)) {
            ToastUtils.showShort("您暂未安装“国家网络身份认证”");
            return;
        }
        //构造授权请求参数
        String bizSeq = generateBizSeq();
        WParams params = new WParams(ORG_ID, APP_ID, bizSeq, MODE_TYPE);
        //调用获取授权结果方法
        networkIdentityAuthing = true;
        showLoadingDialog();
        new WAuthService(RealNameSuccessActivity.this, params).getAuthResult(new OnCallBack() {
            @Override
            public void onResult(Result result) {
                // The flag is cleared first so any outcome, including a null result, allows
                // another attempt.
                networkIdentityAuthing = false;
                hideLoadingDialog();
                String hint = "认证失败，请您重试！";
                if (result == null) {
                    ToastUtils.showShort(hint);
                    return;
                }
                String code = result.getResultCode();
                String resultDesc = result.getResultDesc();
                if (SUCCESS_CODE.equals(code)) {
                    AuthData resultData = result.getResultData();
                    nationalAuth(bizSeq, resultData.getIdCardAuthData());
                } else if ("C0412002".equals(code)) {
                    ToastUtils.showShort("您暂未安装“国家网络身份认证”");
                } else {
                    ToastUtils.showShort(resultDesc != null ? resultDesc : hint);
                }
            }
        });
    }

    private void nationalAuth(String bizSeq, String idCardAuthData) {
        AppService.Instance().nationalAuth(bizSeq, idCardAuthData, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                // This endpoint's success code is 0.
                int code = new Gson().fromJson(s, BaseResultBean.class).getCode();
                if (code == 0) {
                    ToastUtils.showShort("国家网络身份认证成功！");
                    // Only level 2 is raised to 3, and other stored levels are left unchanged.
                    if (SharedPreferencesUtils.getInt("authLevel") == 2) {
                        SharedPreferencesUtils.putInt("authLevel", 3);
                    }
                    binding.btnPass.setText("实名认证已完成");
                    // Posts on the "updateAuthLevel" LiveDataBus channel so observers can refresh
                    // the displayed level.
                    LiveDataBus.setValue("updateAuthLevel", new Object());
                } else {
                    ToastUtils.showShort("认证失败，请重试！");
                }
            }

            @Override
            public void onUiFailure(int i, String s) {
                ToastUtils.showShort(s);
            }
        });
    }

    /**
     * Builds a 32-digit sequence number from the current epoch milliseconds followed by random
     * digits.
     */
    private static String generateBizSeq() {
        String timestamp = String.valueOf(System.currentTimeMillis());
        StringBuilder result = new StringBuilder(32);
        result.append(timestamp);
        // 简单填充后面的字符
        Random random = new Random();
        // For example, a 13-digit millisecond timestamp gets 19 random digits (0–9) appended to
        // reach 32 characters.
        while (result.length() < 32) {
            int digit = random.nextInt(10);
            result.append(digit);
        }
        // Only reached when the timestamp itself is longer than 32 characters; the result is then
        // cut to its first 32.
        if (result.length() > 32) {
            return result.substring(0, 32);
        }
        return result.toString();
    }

    /**
     * 实名说明的弹窗
     */
    private void explanation() {
        // Non-cancelable dialog listing the four verification levels; only the positive button
        // closes it.
        new MaterialDialog.Builder(mContext)
                .theme(isDarkTheme() ? Theme.DARK : Theme.LIGHT)
                .title("实名认证等级说明")
                .content("实名认证等级 0 级：未进行任何实名认证。（暂时不可使用APP的任何功能）\n" +
                        "\n" +
                        "实名认证等级 I 级：通过“国家网络身份认证”进行实名认证。\n" +
                        "\n" +
                        "实名认证等级 II 级：通过姓名、身份证、刷脸进行实名认证。\n" +
                        "\n" +
                        "实名认证等级 III 级：通过“国家网络身份认证”认证，并且通过姓名、身份证、刷脸进行实名认证。\n")
                .cancelable(false)
                .positiveText("我知道了")
                .onPositive((dialog, which) -> dialog.dismiss())
                .build()
                .show();
    }
}
