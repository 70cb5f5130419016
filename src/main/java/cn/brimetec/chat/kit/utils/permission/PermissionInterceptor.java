/*
 * Hooks into the permission library's request flow: each time a request is launched it shows a
 * long toast with the caller's explanation and then continues with the library's default request.
 */
package cn.brimetec.chat.kit.utils.permission;

import android.content.Context;
import android.widget.Toast;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionInterceptor;

import java.util.List;

/**
 * Tells the user what the missing permissions are for before they are requested.
 */
public class PermissionInterceptor implements OnPermissionInterceptor {
    private final String description;

    public PermissionInterceptor(String description) {
        this.description = description;
    }

    @Override
    public void launchPermissionRequest(Context context, List<String> allPermissions, List<String> deniedPermissions, OnPermissionCallback callback) {
        // The toast appears on every launch, whether all or only some of the permissions are
        // missing.
        Toast.makeText(context, description, Toast.LENGTH_LONG).show();
        // The toast comes before the default request, not in place of it.
        OnPermissionInterceptor.super.launchPermissionRequest(context, allPermissions, deniedPermissions, callback);
    }
}
