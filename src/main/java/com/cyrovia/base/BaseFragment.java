/*
 * Mirrors the base activity's helpers for fragments: theme-aware status-bar styling, permission
 * requests with a hint popup, activity launching, an empty-data placeholder view and a loading
 * dialog. Nearly every helper goes through requireActivity, so they may only be called while the
 * fragment is attached, otherwise requireActivity throws IllegalStateException. The popup is
 * shared between the request and result callbacks, and the dialog between the show and hide
 * methods.
 */
package com.cyrovia.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import java.io.Serializable;

public class BaseFragment extends Fragment {
    private MaterialDialog progressDialog;
    private PopupWindow popupWindow;

    /**
     * 请求权限，同时弹出提示popup，权限结果返回时关闭
     */
    public void customRequestPermissions(@NonNull String[] permissions, int requestCode) {
        requestPermissions(permissions, requestCode);
        // Fragment-level requestPermissions routes the result back to this fragment's
        // onRequestPermissionsResult, which dismisses the popup created here.
        popupWindow = MyUtils.showPopupWindow(getContext(), permissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Dismisses regardless of request code; only the latest popup is referenced.
        if (popupWindow != null) popupWindow.dismiss();
    }

    protected void initToolbarAndStatusBar() {
        setTitleBackgroundResource(isDarkTheme() ? R.color.black : R.color.colorPrimary);
    }

    protected void setTitleBackgroundResource(int titleBackgroundResId) {
        requireActivity().getWindow().setStatusBarColor(ContextCompat.getColor(requireActivity(), titleBackgroundResId));
        setStatusBarTheme(titleBackgroundResId);
    }

    private void setStatusBarTheme(int titleBackgroundResId) {
        // 目前只区分white，其他的状态栏背景色都默认为dark
        if (requireActivity().getWindow() == null) {
            return;
        }
        View decor = requireActivity().getWindow().getDecorView();
        int ui = decor.getSystemUiVisibility();
        // Unlike the activity version, only the white resource ID sets the light status-bar flag,
        // and gray5 and every other ID clear it. The bit changes without touching the decor view's
        // other flags.
        if (titleBackgroundResId == R.color.white) {
            ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(ui);
    }

    /**
     * 检查某个权限
     */
    public boolean checkPermission(String permission) {
        return checkPermission(new String[]{permission});
    }

    /**
     * 检查一组权限
     */
    public boolean checkPermission(String[] permissions) {
        // All-or-nothing check against the host activity: stops at the first permission not
        // granted, and returns true for an empty array.
        boolean checkSuccess = true;
        for (String permission : permissions) {
            if (PackageManager.PERMISSION_GRANTED == requireActivity().checkSelfPermission(permission)) {
                checkSuccess = true;
            } else {
                checkSuccess = false;
            }
            if (!checkSuccess) {
                break;
            }
        }
        return checkSuccess;
    }

    protected boolean isDarkTheme() {
        // Reads the same isDarkTheme flag in wfc_kit_config that the activity base uses, so both
        // choose the same theme.
        return requireActivity().getSharedPreferences("wfc_kit_config", Context.MODE_PRIVATE).getBoolean("isDarkTheme", false);
    }

    protected void jumpToActivity(Class<?> cls) {
        Intent intent = new Intent();
        intent.setClass(requireActivity(), cls);
        startActivity(intent);
    }

    protected void jumpToActivity(String key, Serializable serializable, Class<?> cls) {
        Intent intent = new Intent();
        intent.putExtra(key, serializable);
        intent.setClass(requireActivity(), cls);
        startActivity(intent);
    }

    protected View getEmptyView(int resId, String tip) {
        // Inflated with no parent, so the layout root's params are not applied; MATCH_PARENT
        // params are set by hand so the placeholder fills the container it is added to.
        View emptyView = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_empty_data_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        View llContainer = emptyView.findViewById(R.id.ll_container);
        // Background follows the theme, black3 for dark and white otherwise; resId sets the image
        // and tip sets the text.
        llContainer.setBackgroundColor(requireActivity().getColor(isDarkTheme() ? R.color.black3 : R.color.white));
        ((ImageView) emptyView.findViewById(R.id.iv_logo)).setImageResource(resId);
        ((TextView) emptyView.findViewById(R.id.tv_content)).setText(tip);
        return emptyView;
    }

    protected void showLoadingDialog() {
        showLoadingDialog("加载中...");
    }

    /**
     * Reuses any existing dialog as is, including a non-cancelable one from showNoCancelLoading,
     * so content only applies when the dialog is first built.
     */
    protected void showLoadingDialog(String content) {
        if (progressDialog == null) {
            progressDialog = new MaterialDialog.Builder(requireActivity())
                .theme(isDarkTheme() ? Theme.DARK : Theme.LIGHT)
                .progress(true, 100)
                .cancelable(true)
                .content(content).build();
        }
        if (!progressDialog.isShowing() && !requireActivity().isFinishing() && !requireActivity().isDestroyed())
            progressDialog.show();
    }

    protected void showNoCancelLoading(String content) {
        // Unlike showLoadingDialog, this dismisses any showing dialog and always builds a fresh
        // one, so the given content and the non-cancelable setting always take effect.
        hideLoadingDialog();
        progressDialog = new MaterialDialog.Builder(requireActivity())
            .theme(isDarkTheme() ? Theme.DARK : Theme.LIGHT)
            .progress(true, 100)
            .cancelable(false)
            .content(content).build();
        // A freshly built dialog is not yet showing, so in practice only the activity state
        // decides whether it appears.
        if (!progressDialog.isShowing() && !requireActivity().isFinishing() && !requireActivity().isDestroyed())
            progressDialog.show();
    }

    protected void hideLoadingDialog() {
        // Keeps the instance after dismissing so showLoadingDialog can reuse it.
        if (progressDialog != null && progressDialog.isShowing() && !requireActivity().isFinishing() && !requireActivity().isDestroyed()) {
            progressDialog.dismiss();
        }
    }

}
