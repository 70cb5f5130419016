// Stand-in for the national network identity app SDK's install check (cn.wh.auth): asks the
// package manager whether the identity app (ID_APP_PACKAGE, this stand-in's name for it) is
// installed.
package cn.wh.auth.bean;

import android.content.Context;
import android.content.pm.PackageManager;

public class CheckInstall {
    public static final String ID_APP_PACKAGE = "cn.wh.auth.idapp";

    public static boolean isAppInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(ID_APP_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
