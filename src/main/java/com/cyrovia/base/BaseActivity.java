/*
 * Provides a shared Activity base that themes itself from a stored dark-theme flag, tracks itself
 * in a global activity list, and offers helpers for status-bar styling, permission requests with a
 * hint popup, starting other activities and one reusable loading dialog. onCreate applies the skin
 * and registers the activity with the skin manager and BaseActivityManager, and onDestroy undoes
 * both, so subclasses must call through to super in both. isDarkTheme is read afresh by each
 * helper that picks a color or dialog theme. customRequestPermissions and
 * onRequestPermissionsResult share the popupWindow field, and the loading-dialog methods share
 * progressDialog.
 */
package com.cyrovia.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.zhy.changeskin.SkinManager;

import java.io.Serializable;

/**
 * 基础Activity
 */

public class BaseActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate and used as the source context for the explicit intents built by
     * jumpToActivity, so it is null until onCreate runs.
     */
    protected Context mContext;

    /**
     * Built lazily by the first show call and then reused for the activity's lifetime; nothing
     * here resets it to null.
     */
    private MaterialDialog progressDialog;
    /**
     * Holds only the most recent hint popup from customRequestPermissions; a second request before
     * a result replaces the reference to the first.
     */
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Selects the skin from the stored dark-theme flag before this activity registers with the
        // skin manager; onDestroy unregisters it, keeping each registration paired.
        SkinManager.getInstance().changeSkin(isDarkTheme() ? "dark" : "");
        SkinManager.getInstance().register(this);
        BaseActivityManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseActivityManager.getInstance().removeActivity(this);
        SkinManager.getInstance().unregister(this);
        hideLoadingDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Dismisses the popup for any request code, because the field tracks only one popup at a
        // time.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * 请求权限，同时弹出提示popup，权限结果返回时关闭
     */
    public void customRequestPermissions(@NonNull String[] permissions, int requestCode) {
        // The system request is asynchronous, so the popup shown right after it stays up until
        // onRequestPermissionsResult dismisses it.
        requestPermissions(permissions, requestCode);
        popupWindow = MyUtils.showPopupWindow(BaseActivity.this, permissions);
    }

    protected void initToolbarAndStatusBar() {
        setTitleBackgroundResource(isDarkTheme() ? R.color.black : R.color.colorPrimary);
    }

    protected void setTitleBackgroundResource(int titleBackgroundResId) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, titleBackgroundResId));
        setStatusBarTheme(titleBackgroundResId);
    }

    private void setStatusBarTheme(int titleBackgroundResId) {
        // 目前只区分white和gray5，其他的状态栏背景色都默认为dark
        if (getWindow() == null) return;
        View decor = getWindow().getDecorView();
        int ui = decor.getSystemUiVisibility();
        // Compares resource IDs, not resolved colors, so a different color resource with the same
        // value still clears the light flag. Setting or masking only this one bit keeps the decor
        // view's other visibility flags intact.
        if (titleBackgroundResId == R.color.white || titleBackgroundResId == R.color.gray5) {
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
        // Wraps the single permission in an array so both overloads share the all-granted rule.
        return checkPermission(new String[]{permission});
    }

    /**
     * 检查一组权限
     */
    public boolean checkPermission(String[] permissions) {
        // Returns true only if every permission is granted, stopping at the first one that is not;
        // an empty array yields true because the loop never runs. Example: CAMERA granted and
        // RECORD_AUDIO denied returns false after the second check.
        boolean checkSuccess = true;
        for (String permission : permissions) {
            if (PackageManager.PERMISSION_GRANTED == checkSelfPermission(permission)) {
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
        // Reads the isDarkTheme flag from the private wfc_kit_config preferences, defaulting to
        // false when it has never been written.
        return getSharedPreferences("wfc_kit_config", Context.MODE_PRIVATE).getBoolean("isDarkTheme", false);
    }

    protected void hideSystemUI() {
        // Window features must be requested before content is added, so this method has to run
        // before setContentView or the platform throws.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View decorView = getWindow().getDecorView();
        // Hides the navigation bar and lays content out behind the system bars; IMMERSIVE keeps
        // the bars hidden while the user interacts until they swipe from an edge.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_IMMERSIVE;
        decorView.setSystemUiVisibility(uiOptions);
    }

    protected void hideInputMethod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocus = getCurrentFocus();
        // Without a focused view there is no window token to pass, so the keyboard is left as is.
        if (currentFocus != null)
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
    }


    protected void jumpToActivity(Class<?> cls) {
        Intent intent = new Intent();
        intent.setClass(mContext, cls);
        startActivity(intent);
    }

    protected void jumpToActivity(String key, Serializable serializable, Class<?> cls) {
        Intent intent = new Intent();
        // The value travels as a Serializable extra under key, and the target activity must read
        // it back with the same key.
        intent.putExtra(key, serializable);
        intent.setClass(mContext, cls);
        startActivity(intent);
    }

    protected void showLoadingDialog() {
        showLoadingDialog("加载中...");
    }

    /**
     * Builds the dialog only when none exists; an existing one from either show method is reused
     * unchanged, so a later content string or cancelable setting has no effect. The guard skips a
     * dialog already showing and an activity that is finishing or destroyed, where attaching a
     * dialog window would fail.
     */
    protected void showLoadingDialog(String content) {
        if (progressDialog == null) {
            progressDialog = new MaterialDialog.Builder(this)
                .theme(isDarkTheme() ? Theme.DARK : Theme.LIGHT)
                .progress(true, 100)
                .cancelable(true)
                .content(content).build();
        }
        if (!progressDialog.isShowing() && !this.isFinishing() && !this.isDestroyed())
            progressDialog.show();
    }

    /**
     * Same lazy build and reuse as showLoadingDialog but non-cancelable, so back press or an
     * outside touch cannot close it and callers must close it with hideLoadingDialog.
     */
    protected void showNoCancelLoading(String content) {
        if (progressDialog == null) {
            progressDialog = new MaterialDialog.Builder(this)
                .theme(isDarkTheme() ? Theme.DARK : Theme.LIGHT)
                .progress(true, 100)
                .cancelable(false)
                .content(content).build();
        }
        if (!progressDialog.isShowing() && !this.isFinishing() && !this.isDestroyed())
            progressDialog.show();
    }

    protected void hideLoadingDialog() {
        // Dismisses only a showing dialog on a live activity, and keeps the instance for reuse by
        // the next show call.
        if (progressDialog != null && progressDialog.isShowing() && !this.isFinishing() && !this.isDestroyed()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void addMenuProvider(@NonNull MenuProvider provider, @NonNull LifecycleOwner owner, @NonNull Lifecycle.State state) {
        // Delegates unchanged to the superclass.
        super.addMenuProvider(provider, owner, state);
    }
}
