// Stand-in for the XXPermissions library's request interceptor (com.hjq.permissions): called when
// some requested permissions are not yet granted; the default reports the current grant state.
package com.hjq.permissions;

import android.content.Context;

import java.util.List;

public interface OnPermissionInterceptor {
    default void launchPermissionRequest(Context context, List<String> allPermissions, List<String> deniedPermissions, OnPermissionCallback callback) {
        XXPermissions.dispatch(context, allPermissions, callback);
    }
}
