// Stand-in for the mini-program runtime's base screen (com.syvonix.lib.applet, not available): applies the
// status bar style a screen asks for and hands permission answers to the permission request that asked.
package com.syvonix.lib.applet.modules.base

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.syvonix.lib.applet.modules.permission.PermissionAsk

open class BaseActivity : AppCompatActivity() {
    enum class StatusBarStyle {
        TRANSPARENT_FRONT_AUTO, TRANSPARENT_FRONT_DARK
    }

    open fun initStatusBarStyle(): StatusBarStyle = StatusBarStyle.TRANSPARENT_FRONT_AUTO

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = Color.TRANSPARENT
        val night = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        // Dark status bar icons, unless the style follows the theme and the theme is dark.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars =
            initStatusBarStyle() == StatusBarStyle.TRANSPARENT_FRONT_DARK || !night
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionAsk.onRequestPermissionsResult(requestCode, grantResults)
    }
}
