/*
 * Shows the user's red-packet balance and offers entry to an applet and to the detail screen.
 * afterViews styles the toolbar, requests the balance for the current user's mobile number through
 * AppServiceBase, and wires the shop button; the response's data.member_account_info.gold string
 * is written into tv_money. The shop button first checks the teenage-mode preference together with
 * an MMKV flag and, when both block, shows a dialog leading to CheckPwdActivity instead of
 * starting the applet. The options menu opens RedPacketDetailActivity.
 */
package cn.brimetec.chat.kit.redpacket;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import cn.brimetec.chat.kit.AppServiceBase;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.settings.young.CheckPwdActivity;
import cn.brimetec.chat.kit.user.UserViewModel;
import cn.brimetec.chat.kit.utils.AppUtils;
import cn.brimetec.chat.kit.utils.SharedPreferencesUtils;
import cn.wildfirechat.model.UserInfo;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.blankj.utilcode.util.ToastUtils;
import com.syvonix.lib.applet.client.FinAppClient;
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

public class RedPacketActivity extends WfcBaseActivity {
    private TextView tv_money;

    @Override
    protected int contentLayout() {
        return R.layout.activity_red_packet;
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        // Target of the balance text written in getMemberInfo's success callback.
        tv_money = findViewById(R.id.tv_red_packet_money);
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        setToolbarColor(isDarkTheme() ? R.color.black : R.color.white);
        getMemberInfo();

        findViewById(R.id.tv_red_packet_toshop).setOnClickListener(view -> {
            boolean isTeenageMode = SharedPreferencesUtils.getBoolean("TeenageMode");//青少年模式
            // The applet is blocked only when teenage mode is on and appletTeenStatus is 2, which
            // is also the value used when the key is absent.
            if (isTeenageMode && MMKV.defaultMMKV().decodeInt("appletTeenStatus", 2) == 2) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext);
                MaterialDialog teenModeDialog = builder.title("提示")
                        .content("“青少年模式”下无法进入小程序，请先关闭“青少年模式”！")
                        .cancelable(false)
                        .theme(new AppUtils().isDarkTheme() ? Theme.DARK : Theme.LIGHT)
                        .positiveText("去关闭")
                        .negativeText("取消")
                        .onPositive((dialog, which) -> {
                            startActivity(new Intent(mContext, CheckPwdActivity.class));
                            dialog.dismiss();
                        })
                        .onNegative((dialog, which) -> {
                            dialog.dismiss();
                        })
                        .build();
                teenModeDialog.show();
                // Returning here keeps the applet from starting while the dialog is shown.
                return;
            }
            // Reached only when teenage mode does not block; starts the applet by its app id with
            // no extra parameters.
            FinAppClient.INSTANCE
                    .getAppletApiManager()
                    .startApplet(mContext, IFinAppletRequest.Companion.fromAppId("YOUR_APPLET_ID"), null);
        });
    }

    /**
     * 获取余额
     */
    private void getMemberInfo() {
        // The loading dialog is shown before the asynchronous request; both callbacks hide it.
        showLoadingDialog("请稍候...");
        UserViewModel model = new ViewModelProvider(this).get(UserViewModel.class);
        // The current user's mobile number is the key for the balance query.
        UserInfo userInfo = model.getUserInfo(model.getUserId(), false);
        AppServiceBase.Instance().getMemberInfo(userInfo.mobile, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String result) {
                hideLoadingDialog();
                // The dialog is hidden first, then UI updates are skipped if the activity is
                // already finishing.
                if (isFinishing()) {
                    return;
                }
                try {
                    // A non-JSON body or any missing key along data.member_account_info.gold
                    // throws and ends in the generic server-error toast.
                    JSONObject jsonObject = new JSONObject(result);
                    String money = jsonObject
                            .getJSONObject("data")
                            .getJSONObject("member_account_info")
                            .getString("gold");
                    tv_money.setText(money);
                } catch (Exception e) {
                    ToastUtils.showShort("服务器异常");
                }
            }

            @Override
            public void onUiFailure(int code, String msg) {
                // On failure the finishing check comes before hiding the dialog, so a finishing
                // activity returns without touching it.
                if (isFinishing()) {
                    return;
                }
                hideLoadingDialog();
                ToastUtils.showShort("用户信息查询异常:" + code + " " + msg);
            }
        });
    }

    @Override
    protected int menu() {
        return R.menu.red_packet_detail;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The title is set on whichever item was selected; only the detail item opens the detail
        // screen, and super handles the rest.
        item.setTitle("红包明细");
        if (item.getItemId() == R.id.detail) {
            startActivity(new Intent(mContext, RedPacketDetailActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

}
