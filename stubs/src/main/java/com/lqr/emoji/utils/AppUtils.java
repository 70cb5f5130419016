// Stand-in for the emoji panel library's AppUtils (com.lqr.emoji): reads the app's theme setting.
package com.lqr.emoji.utils;

import android.content.Context;

import com.lqr.emoji.AppConfigure;

public class AppUtils {
    public static boolean isDarkTheme() {
        Context context = AppConfigure.getApplicationContext();
        return context != null && context.getSharedPreferences("wfc_kit_config", Context.MODE_PRIVATE).getBoolean("isDarkTheme", false);
    }
}
