/*
 * Hosts a map screen that either lets the user pick a location or shows a given one, as set by the
 * is_select_mode extra. The two companion factories build the intents. onCreate sets a
 * controller-built view as content, initializes that controller, then puts a map fragment chosen
 * by the sdk extra into R.id.mapLayout. The fragment later calls bindMapFragment through
 * LocationMapView.initMapListeners to hand itself to the controller. Back, resume and destroy
 * events go to the controller.
 */
package com.syvonix.mop.plugins.maps.location.chooseopen

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.syvonix.lib.applet.main.FinAppEnv
import com.syvonix.lib.applet.modules.base.BaseActivity
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.utils.OrientationUtil
import com.syvonix.lib.applet.utils.ThemeModeUtil
import com.syvonix.mop.plugins.maps.R
import com.syvonix.mop.plugins.maps.location.chooseopen.controller.IController
import com.syvonix.mop.plugins.maps.location.chooseopen.controller.SelectController
import com.syvonix.mop.plugins.maps.location.chooseopen.controller.ShowController
import com.syvonix.mop.plugins.maps.location.chooseopen.amap.AMapFragment
import com.syvonix.mop.plugins.maps.location.chooseopen.fragment.BaiduMapFragment
import com.syvonix.mop.plugins.maps.location.chooseopen.amap.TencentMapFragment
import com.syvonix.mop.plugins.maps.location.model.LocationInfo

/**
 * 位置选择与展示页面
 */
internal class LocationActivity : BaseActivity() {

    companion object {
        /**
         * Builds a select-mode intent; latitude and longitude are added only when non-null, so a
         * caller passing null leaves the extra absent.
         */
        fun createSelectIntent(
            context: Context,
            appId: String,
            sdk: String,
            latitude: Double?,
            longitude: Double?
        ): Intent {
            val intent = Intent(context, LocationActivity::class.java)
            intent.putExtra("EXTRA_APP_ID", appId)
            intent.putExtra("sdk", sdk)
            intent.putExtra("is_select_mode", true)
            latitude?.let { intent.putExtra("latitude", it) }
            longitude?.let { intent.putExtra("longitude", it) }
            return intent
        }

        fun createLocationIntent(
            context: Context,
            appId: String,
            sdk: String,
            latitude: Double,
            longitude: Double,
            scale: Double,
            name: String,
            address: String
        ): Intent {
            // The scale argument is narrowed to Float, and all place data travels in the single
            // location_info extra.
            val locationInfo = LocationInfo(
                lat = latitude,
                lng = longitude,
                scale = scale.toFloat(),
                name = name,
                address = address
            )
            return Intent(context, LocationActivity::class.java)
                .putExtra("EXTRA_APP_ID", appId)
                .putExtra("sdk", sdk)
                .putExtra("is_select_mode", false)
                .putExtra("location_info", locationInfo)
        }
    }

    internal val isSelectMode by lazy {
        // A missing flag reads as false, so such an intent opens show mode.
        intent.getBooleanExtra("is_select_mode", false)
    }

    /**
     * Created on first use in onCreate; it can read sdk even though sdk is declared below because
     * both are lazy, and a missing sdk becomes an empty string.
     */
    private val iController: IController by lazy {
        if (isSelectMode) {
            SelectController(sdk ?: "")
        } else {
            ShowController(sdk ?: "")
        }
    }
    private val sdk: String? by lazy { intent.getStringExtra("sdk") }

    private lateinit var mapFragment: LocationMapView<*>

    override fun initStatusBarStyle(): StatusBarStyle {
        // Only amap and tencent get the auto style; baidu, any other value and null get the dark
        // one.
        return if (sdk == "amap" || sdk == "tencent") StatusBarStyle.TRANSPARENT_FRONT_AUTO
        else StatusBarStyle.TRANSPARENT_FRONT_DARK
    }

    override fun onBackPressed() {
        // The controller may consume back first; true stops the default finish.
        if (iController.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dark mode is applied before super.onCreate, and only when the FinAppEnv is initialized.
        if (FinAppEnv.isInit()) {
            ThemeModeUtil.configActivityDarkMode(this, FinAppEnv.finAppConfig.uiConfig)
        }

        super.onCreate(savedInstanceState)
        OrientationUtil.configOrientation(this)
        val v = iController.createView(this)
        // The content view must be set before the fragment transaction below, because replace
        // needs the mapLayout container in the current view.
        setContentView(v)
        iController.initialize(this, savedInstanceState)

        val night = resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        FLog.d("LocationActivity", "onCreate isNightMode=$night")

        // An unknown or missing sdk falls back to the Tencent fragment.
        mapFragment = when (sdk) {
            "amap" -> AMapFragment.newInstance(this)
            "baidu" -> BaiduMapFragment.create(this)
            "tencent" -> TencentMapFragment.create(this)
            else -> TencentMapFragment.create(this)
        }
        // commitNow attaches the fragment before onCreate returns; the cast fails at runtime if
        // the chosen implementation is not a Fragment.
        supportFragmentManager.beginTransaction()
            .replace(R.id.mapLayout, mapFragment as Fragment)
            .commitNow()
    }

    override fun onDestroy() {
        super.onDestroy()
        iController.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        iController.onResume()
    }

    /**
     * 地图初始化完成后，绑定生效
     */
    fun bindMapFragment() {
        // mapFragment is lateinit, so calling this before onCreate has assigned it throws
        // UninitializedPropertyAccessException.
        iController.setMapFragment(mapFragment)
    }
}
