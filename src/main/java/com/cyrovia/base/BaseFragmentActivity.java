/*
 * Gives a plain FragmentActivity the same permission-request hint popup as the other bases,
 * without skinning, activity tracking or dialogs. customRequestPermissions shows the popup after
 * starting the request, and onRequestPermissionsResult dismisses it when any result arrives.
 */
package com.cyrovia.base;

import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * 基础FragmentActivity
 */

public class BaseFragmentActivity extends FragmentActivity {
    /**
     * Only the latest popup is referenced, so an earlier one is no longer reachable once replaced.
     */
    private PopupWindow popupWindow;

    /**
     * 请求权限，同时弹出提示popup，权限结果返回时关闭
     */
    public void customRequestPermissions(@NonNull String[] permissions, int requestCode) {
        requestPermissions(permissions, requestCode);
        popupWindow = MyUtils.showPopupWindow(BaseFragmentActivity.this, permissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void addMenuProvider(@NonNull MenuProvider provider, @NonNull LifecycleOwner owner, @NonNull Lifecycle.State state) {
        // Delegates unchanged to the superclass.
        super.addMenuProvider(provider, owner, state);
    }
}
