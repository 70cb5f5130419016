/*
 * Collects a name and ID number for real-name verification, gets a certify ID for them from the
 * server, runs it through the Alipay ZIM face check, and then asks the server for the final
 * result. The intent selects one of two modes: manual entry, where the fields start empty and are
 * validated, or prefilled entry from the serialized "entryModel". A loading dialog opens on
 * confirm and stays up across getCertifyId, the face check and getRealNameResult, and every
 * terminal branch hides it. On success it opens RealNameSuccessActivity with the same entry model
 * and closes RealNameWayActivity.
 */
package cn.brimetec.chat.app.authentication;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import cn.brimetec.chat.app.AppService;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.bean.CertifyIdBean;
import cn.brimetec.chat.kit.bean.IdentityInfoData;
import cn.brimetec.chat.kit.livebus.LiveDataBus;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.user.UserViewModel;
import cn.brimetec.chat.kit.utils.SharedPreferencesUtils;
import cn.wildfirechat.chat.databinding.ActivityRealNameConfirmBinding;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.alipay.face.api.ZIMFacade;
import com.alipay.face.api.ZIMFacadeBuilder;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.cyrovia.base.BaseActivityManager;
import com.cyrovia.im.R;

public class RealNameConfirmActivity extends WfcBaseActivity {
    private ActivityRealNameConfirmBinding binding;
    /**
     * Entry model taken from the intent; it fills the fields in prefilled mode and is forwarded to
     * the success screen, and it may be null.
     */
    private IdentityInfoData bean;

    @Override
    protected int contentLayout() {
        // The layout comes from the view binding inflated in beforeViews, so no layout resource id
        // is returned here.
        return 0;
    }

    @Override
    protected void beforeViews() {
        super.beforeViews();
        binding = ActivityRealNameConfirmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        boolean manualInput = getIntent().getBooleanExtra("isManualInput", false);
        bean = (IdentityInfoData) getIntent().getSerializableExtra("entryModel");
        // Both input fields are shown in either mode; only the sex row and reload button differ.
        binding.edEditName.setVisibility(View.VISIBLE);
        binding.edEditIDCode.setVisibility(View.VISIBLE);
        if (manualInput) {
            binding.llSex.setVisibility(View.GONE);
            binding.btnReload.setVisibility(View.GONE);
            // In manual mode, confirm runs checkInput first, and the loading dialog opens only if
            // the input passes.
            binding.btnConfirm.setOnClickListener(view -> {
                if (checkInput(binding.edEditName.getText().toString(), binding.edEditIDCode.getText().toString())) {
                    showLoadingDialog("身份信息认证中，请稍候…");
                    getCertifyId(ZIMFacade.getMetaInfos(mContext), binding.edEditName.getText().toString(), binding.edEditIDCode.getText().toString());
                }
            });
        } else {
            binding.btnReload.setVisibility(View.VISIBLE);
            // With no entry model in prefilled mode, the fields stay empty and confirm gets no
            // click listener, so tapping it does nothing.
            if (bean != null) {
                binding.llSex.setVisibility(!TextUtils.isEmpty(bean.getSex()) ? View.VISIBLE : View.GONE);
                binding.edEditName.setText(bean.getName());
                binding.tvConfirmSex.setText(bean.getSex());
                binding.edEditIDCode.setText(bean.getIdNumber());
                // Prefilled confirm skips checkInput and sends whatever the fields hold, including
                // any edits the user made.
                binding.btnConfirm.setOnClickListener(view -> {
                    showLoadingDialog("身份信息认证中，请稍候…");
                    getCertifyId(ZIMFacade.getMetaInfos(mContext), binding.edEditName.getText().toString(), binding.edEditIDCode.getText().toString());
                });
                // This overrides the VISIBLE set above, hiding reload when the entry model's
                // realStep is 2.
                binding.btnReload.setVisibility(bean.getRealStep() == 2 ? View.GONE : View.VISIBLE);
            }
        }
        // Reload replaces this screen with RealNameAuthActivity rather than stacking on top of it.
        binding.btnReload.setOnClickListener(view -> {
            jumpToActivity(RealNameAuthActivity.class);
            finish();
        });
        binding.llName.setBackgroundResource(isDarkTheme() ? R.drawable.shape_10_gray : R.drawable.shape_10_white);
        binding.llSex.setBackgroundResource(isDarkTheme() ? R.drawable.shape_10_gray : R.drawable.shape_10_white);
        binding.llIdCode.setBackgroundResource(isDarkTheme() ? R.drawable.shape_10_gray : R.drawable.shape_10_white);
    }

    private void getCertifyId(String metaInfos, String name, String idCodeStr) {
        // The provider is scoped to this activity, so repeated confirms reuse the same
        // UserViewModel.
        UserViewModel userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        String userId = userViewModel.getUserId();
        String mobile = userViewModel.getUserInfo(userId, false).mobile;
        // Falls back to the mobile number saved in shared preferences when the cached user info
        // has none.
        if (TextUtils.isEmpty(mobile)) {
            mobile = SharedPreferencesUtils.getString("mobile");
        }
        AppService.Instance().getRealNameCertifyId(metaInfos, name, idCodeStr, mobile, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                // A parsed code of 1 means a certify ID was issued; any other code shows the
                // server message and ends the attempt.
                CertifyIdBean bean = new Gson().fromJson(s, CertifyIdBean.class);
                if (bean.getCode() == 1) {
                    ZIMFacadeBuilder.create(mContext)
                            .verify(bean.getData().getCertifyId(), true, response -> {
                                // Code 1000 continues to the server result check without hiding
                                // the dialog, code 2006 shows the explanatory risk dialog, and any
                                // other code shows a retry toast.
                                if (response.code == 1000) {
                                    getRealNameResult(bean.getData().getCertifyId());
                                } else if (response.code == 2006) {
                                    showFailHint();
                                    hideLoadingDialog();
                                } else {
                                    ToastUtils.showShort("认证失败，请您重试！");
                                    hideLoadingDialog();
                                }
                                return true;
                            });
                } else {
                    ToastUtils.showShort(bean.getMessage());
                    hideLoadingDialog();
                }
            }

            @Override
            public void onUiFailure(int i, String s) {
                ToastUtils.showShort("认证失败");
                hideLoadingDialog();
            }
        });
    }

    /**
     * Second server step after a passed face check; the same certifyId links it to the earlier
     * getCertifyId request.
     */
    private void getRealNameResult(String certifyId) {
        AppService.Instance().getRealNameResult(certifyId, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                // Posts an empty object on the "finishRealName" LiveDataBus channel so observers
                // elsewhere can react before this screen moves on.
                LiveDataBus.setValue("finishRealName", new Object());
                // If bean is null here, RealNameSuccessActivity has no entry model and loads the
                // name and ID from the server instead.
                jumpToActivity("entryModel", bean, RealNameSuccessActivity.class);
                BaseActivityManager.getInstance().finishActivity(RealNameWayActivity.class);
                hideLoadingDialog();
            }

            @Override
            public void onUiFailure(int i, String s) {
                ToastUtils.showShort(s);
                hideLoadingDialog();
            }
        });
    }

    /**
     * Checks run in order and only the first failure is toasted; for example, an empty name
     * reports the name even when the ID number is also empty.
     */
    private boolean checkInput(String name, String idNumber) {
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入姓名");
            return false;
        } else if (TextUtils.isEmpty(idNumber)) {
            ToastUtils.showShort("请输入身份证号");
            return false;
        } else if (idNumber.length() != 18) {
            ToastUtils.showShort("身份证号格式有误，请重新输入");
            return false;
        } else {
            return true;
        }
    }

    /**
     * The dialog is non-cancelable, so only the positive button closes it.
     */
    private void showFailHint() {
        new MaterialDialog.Builder(mContext)
                .theme(isDarkTheme() ? Theme.DARK : Theme.LIGHT)
                .title("身份信息认证失败")
                .content("为了保证认证的安全性，会对认证的设备、身份、人脸等环境进行安全检测，若检测到可能存在风险会判定认证结果不通过。\n" +
                        "\n" +
                        "常见风险原因：\n" +
                        "\n" +
                        "1.该设备检测到疑似存在劫持摄像头、被Root、注入、模拟器等高风险特征。\n" +
                        "\n" +
                        "2.该设备或身份在一定时间内高频重复认证行为。\n" +
                        "\n" +
                        "您可以按照如下方法排查处理：\n" +
                        "\n" +
                        "请您卸载掉设备上可能安装的各种多开、分身、虚拟环境等软件或插件，恢复设备系统初始安全环境后重试。")
                .cancelable(false)
                .positiveText("我知道了")
                .onPositive((dialog, which) -> dialog.dismiss())
                .build()
                .show();
    }
}
