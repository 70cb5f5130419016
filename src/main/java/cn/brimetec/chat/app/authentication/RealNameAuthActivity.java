/*
 * Real-name authentication screen where the user supplies the front and back of an ID card and
 * then submits both. Tapping a tile asks for media permissions and opens a single-image picker.
 * The picked file is compressed, shown in that side's ImageView and kept as a Base64 string. The
 * shared type field records which tile was tapped, so the compression callback knows which side to
 * fill. Submitting checks both images and the agreement checkbox, then uploads. The numeric code
 * in the response decides the outcome: the confirm screen, an explanatory dialog, or a failure
 * dialog that resets the form.
 */
package cn.brimetec.chat.app.authentication;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import cn.brimetec.chat.app.AppService;
import cn.brimetec.chat.app.login.AgreementActivity;
import cn.brimetec.chat.kit.AppServiceBase;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.bean.IdentityInfoBean;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.utils.BitmapUtils;
import cn.brimetec.chat.kit.utils.permission.PermissionInterceptor;
import cn.wildfirechat.chat.databinding.ActivityRealNameAuthBinding;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.cyrovia.base.BaseActivityManager;
import com.hjq.permissions.XXPermissions;
import com.lqr.imagepicker.ImagePicker;
import com.lqr.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 实名认证
 */
public class RealNameAuthActivity extends WfcBaseActivity {
    /**
     * Inflated in beforeViews, so it is set before afterViews attaches any listeners.
     */
    private ActivityRealNameAuthBinding binding;
    /**
     * Base64 of the compressed front image. Null or empty means no front image yet, and the submit
     * button refuses to continue.
     */
    private String frontBase64;
    private String backBase64;
    /**
     * Side of the pending pick: 0 for front, 1 for back. It is set just before the picker opens
     * and read when compression finishes, so a result always goes to the tile tapped last.
     */
    private int type;

    @Override
    protected void beforeViews() {
        super.beforeViews();
        // Layout comes from view binding here, not from contentLayout, which returns 0.
        binding = ActivityRealNameAuthBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected int contentLayout() {
        return 0;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        // Both tiles ask for the same permissions. The picker opens only when all are granted, in
        // single-image mode with the camera allowed, using request code 103, which
        // onActivityResult handles.
        binding.rlRealNameFront.setOnClickListener(view -> XXPermissions.with(mContext)
                .permission("android.permission.READ_MEDIA_IMAGES")
                .permission("android.permission.READ_MEDIA_VIDEO")
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .interceptor(new PermissionInterceptor("此权限用于上传身份证照片，认证用户身份"))
                .request(((permissions, allGranted) -> {
                    if (allGranted) {
                        type = 0;
                        startActivityForResult(ImagePicker.picker().showCamera(true).multiMode(false).enableMultiMode(1)
                                .buildPickIntent(mContext), 103);
                    } else {
                        ToastUtils.showShort("请先赋予应用所需权限！");
                    }
                })));
        binding.rlRealNameBack.setOnClickListener(view -> XXPermissions.with(mContext)
                .permission("android.permission.READ_MEDIA_IMAGES")
                .permission("android.permission.READ_MEDIA_VIDEO")
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .interceptor(new PermissionInterceptor("此权限用于上传身份证照片，认证用户身份"))
                .request(((permissions, allGranted) -> {
                    if (allGranted) {
                        type = 1;
                        startActivityForResult(ImagePicker.picker().showCamera(true).multiMode(false).enableMultiMode(1)
                                .buildPickIntent(mContext), 103);
                    } else {
                        ToastUtils.showShort("请先赋予应用所需权限！");
                    }
                })));
        binding.tvAgreement.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, AgreementActivity.class);
            // Agreement page address is the server base address plus a fixed help-article path,
            // passed in the "path" extra.
            intent.putExtra("path", AppServiceBase.APP_YOUMEIREN_SERVER_ADDRESS + "/wap/packages/help/detail?question_id=39");
            startActivity(intent);
        });
        // Checks run in order: front, back, then agreement. The first missing item shows its toast
        // and stops, so each tap gives at most one message.
        binding.btnAuth.setOnClickListener(view -> {
            if (TextUtils.isEmpty(frontBase64)) {
                ToastUtils.showShort("请上传身份证头像面");
                return;
            }
            if (TextUtils.isEmpty(backBase64)) {
                ToastUtils.showShort("请上传身份证国徽面");
                return;
            }
            if (!binding.cbAgreement.isChecked()) {
                ToastUtils.showShort("请先阅读并同意《实名认证服务协议》");
                return;
            }
            verifyIDCardBase64();
        });
    }

    private void clearInfo() {
        // Emptying both strings makes the submit checks fail until both sides are picked again.
        frontBase64 = "";
        backBase64 = "";
        binding.ivIdCardFront.setImageBitmap(null);
        binding.ivIdCardBack.setImageBitmap(null);
        binding.ivIdCardFrontHint.setVisibility(View.VISIBLE);
        binding.ivIdCardBackHint.setVisibility(View.VISIBLE);
        binding.cbAgreement.setChecked(false);
    }

    private void verifyIDCardBase64() {
        // Non-cancellable loading dialog; every branch of the callback below hides it.
        showNoCancelLoading("正在上传身份信息，请稍候…");
        AppService.Instance().verifyIDCardBase64(frontBase64, backBase64, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String o) {
                //成功返回
                IdentityInfoBean bean = new Gson().fromJson(o, IdentityInfoBean.class);
                // A null parse result is handled like a recognition failure.
                if (bean == null) {
                    verifyFail();
                    hideLoadingDialog();
                    return;
                }
                // Code 1 means success, -2 means a server-explained refusal, and any other code is
                // treated as a recognition failure.
                if (bean.getCode() == 1) {
                    // Recognised data goes to the confirm screen under "entryModel". This screen
                    // finishes so going back does not return to it.
                    jumpToActivity("entryModel", bean.getData(), RealNameConfirmActivity.class);
                    finish();
                } else if (bean.getCode() == -2) {
                    // Shows the server's message. Confirming closes RealNameWayActivity as well as
                    // this screen, which ends the flow.
                    new MaterialDialog.Builder(mContext)
                            .theme(isDarkTheme() ? Theme.DARK : Theme.LIGHT)
                            .title("提示")
                            .content(bean.getMessage())
                            .cancelable(false)
                            .positiveText("我知道了")
                            .onPositive((dialog, which) -> {
                                dialog.dismiss();
                                BaseActivityManager.getInstance().finishActivity(RealNameWayActivity.class);
                                finish();
                            })
                            .build().show();
                } else {
                    verifyFail();
                }
                // Reached after codes 1, -2 and other codes alike, so the loading dialog is hidden
                // even while the -2 dialog stays up.
                hideLoadingDialog();
            }

            @Override
            public void onUiFailure(int code, String msg) {
                verifyFail();
                hideLoadingDialog();
                //失败返回
            }
        });
    }

    private void compressBitmapToBase64(String imagePath) {
        // Luban leaves files under 100 KB uncompressed. Files the filter rejects, such as an empty
        // path or a path ending in ".gif", are passed through as they are. For example, a 60 KB
        // JPEG is decoded as picked.
        Luban.with(this)
                .load(imagePath)
                .ignoreBy(100)
                .filter(path -> !TextUtils.isEmpty(path) && !(path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The decoded bitmap serves both purposes: it is shown in the tile and
                        // encoded to Base64 for upload. type is read here, at completion time.
                        Bitmap bitmap = BitmapUtils.getFileToBitmap(file.getAbsolutePath());
                        if (type == 0) {
                            Glide.with((Context) mContext).load(bitmap).into(binding.ivIdCardFront);
                            binding.ivIdCardFrontHint.setVisibility(View.GONE);
                            frontBase64 = BitmapUtils.Bitmap2StrByBase64(bitmap);
                        } else {
                            Glide.with((Context) mContext).load(bitmap).into(binding.ivIdCardBack);
                            binding.ivIdCardBackHint.setVisibility(View.GONE);
                            backBase64 = BitmapUtils.Bitmap2StrByBase64(bitmap);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the side keeps its previous image and Base64 value.
                        ToastUtils.showShort("图片压缩出错，请您重试！");
                    }
                }).launch();

    }

    private void verifyFail() {
        new MaterialDialog.Builder(mContext)
                .theme(isDarkTheme() ? Theme.DARK : Theme.LIGHT)
                .title("身份信息识别失败")
                .content("识别失败的原因可能是：\n\n1.上传图片不含有身份证信息\n2.身份证图片模糊不清\n" +
                        "3.身份证图片尺寸占图像比例过小\n4.身份证图片拍摄不完整\n\n请您拍摄或上传身份证清晰图片，重新尝试")
                .cancelable(false)
                .positiveText("我知道了")
                .onPositive((dialog, which) -> {
                    // Clears both sides and the checkbox, so the user must supply both images
                    // again after any failure.
                    clearInfo();
                    dialog.dismiss();
                })
                .build().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks or missing data are ignored, which leaves the current images in place.
        if (resultCode == RESULT_OK && null != data) {
            switch (requestCode) {
                case 103:
                    //本地相册或者拍照返回
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (images == null || images.isEmpty()) {
                        return;
                    }
                    // Only the first item is used, matching the single-image picker.
                    compressBitmapToBase64(images.get(0).path);
                    break;
            }
        }
    }
}
