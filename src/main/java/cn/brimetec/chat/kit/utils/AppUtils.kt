/*
 * Reads app and process facts from the Android platform: the version code, a dark-theme flag kept
 * in shared preferences, the debuggable flag and the current process name. The two no-argument
 * helpers take their context from AppConfigure instead of a parameter. When AppConfigure has no
 * context, those helpers return a fixed answer rather than failing.
 */
package cn.brimetec.chat.kit.utils

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process

import com.lqr.emoji.AppConfigure

class AppUtils {
    /**
     * Returns -1 when the package manager cannot find this package. On API 28 and later it reads
     * longVersionCode; before that it widens the int versionCode.
     */
    fun getAppVersionCode(context: Context): Long {
        var appVersionCode = -1L
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            appVersionCode = if (Build.VERSION.SDK_INT >= 28) packageInfo.longVersionCode else packageInfo.versionCode.toLong()
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return appVersionCode
    }


    /**
     * False when there is no application context, or when the key was never written to the private
     * "wfc_kit_config" preferences.
     */
    fun isDarkTheme(): Boolean {
        if (AppConfigure.getApplicationContext() == null) {
            return false
        }
        val sp: SharedPreferences = AppConfigure.getApplicationContext().getSharedPreferences("wfc_kit_config", Context.MODE_PRIVATE)
        return sp.getBoolean("isDarkTheme", false)
    }

    /**
     * Checks the FLAG_DEBUGGABLE bit. It reports true when there is no context or when the lookup
     * throws.
     */
    fun isApkDebug(): Boolean {
        if (AppConfigure.getContext() == null) {
            return true
        }
        val info: ApplicationInfo
        try {
            info = AppConfigure.getContext().getApplicationInfo()
            return info.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        } catch (e: Exception) {
            return true
        }
    }

    /**
     * API 28 and later ask Application directly. Older versions match this pid against the running
     * processes and fall back to the package name when the list is null or nothing matches.
     */
    fun getProcessName(context: Context): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName()
        }

        var pid = Process.myPid();
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as (ActivityManager);
        val runnings: MutableList<ActivityManager.RunningAppProcessInfo>? = activityManager.runningAppProcesses;
        if (runnings == null) {
            return context.packageName;
        }
        for (process in runnings) {
            if (process == null) {
                continue;
            }
            if (process.pid == pid) {
                return process.processName;
            }
        }
        return context.packageName;
    }
}
