// Stand-in for the mini-program runtime's screen helpers (com.syvonix.lib.applet, not available): portrait
// orientation for its screens, and the night mode that the runtime's UI settings follow.
package com.syvonix.lib.applet.utils

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.syvonix.lib.applet.client.FinAppConfig

object OrientationUtil {
    fun configOrientation(activity: Activity) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}

object ThemeModeUtil {
    /** The runtime's screens follow the system's night mode. */
    fun configActivityDarkMode(activity: AppCompatActivity, uiConfig: FinAppConfig.UIConfig) {
        activity.delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
    }
}
