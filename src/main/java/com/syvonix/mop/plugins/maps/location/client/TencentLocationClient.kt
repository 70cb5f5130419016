/*
 * Runs location requests through the Tencent location SDK, which pushes fixes to this object as
 * its TencentLocationListener. The constructor records the privacy-consent flag and configures the
 * manager and one reusable request from the same singleUpdate/highAccuracy rules. startLocation
 * registers the listener and reports a failure at once when the SDK rejects the registration.
 * onLocationChanged then converts each fix to the requested coordinate type before passing it on.
 * stopLocation unregisters the listener.
 */
package com.syvonix.mop.plugins.maps.location.client

import android.content.Context
import android.util.Log
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.sdk.location.AbstractLocationClient
import com.syvonix.lib.applet.sdk.location.CoordType
import com.syvonix.lib.applet.sdk.location.Coordinate
import com.syvonix.lib.applet.sdk.location.LocationCallback
import com.syvonix.lib.applet.sdk.location.model.Location
import com.syvonix.mop.plugins.maps.map.provider.MapSettings
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import java.util.Locale

class TencentLocationClient(
    context: Context,
    singleUpdate: Boolean,
    allowBackground: Boolean,
    highAccuracy: Boolean,
    coordType: CoordType?,
    callback: LocationCallback
) : AbstractLocationClient(singleUpdate, allowBackground, highAccuracy, coordType, callback),
    TencentLocationListener {

    companion object {
        private const val TAG = "TencentLocationClient"
    }

    private var locationManager: TencentLocationManager? = null
    private var locationRequest: TencentLocationRequest? = null

    init {
        // The consent flag is applied before the manager is constructed, and any exception from
        // the setter is discarded.
        val agreePrivacy = MapSettings.isTencentLocationAgreePrivacy(context)
        try {
            TencentLocationManager.setUserAgreePrivacy(agreePrivacy)
        } catch (ignored: Throwable) {
        }
        locationManager = TencentLocationManager(context.applicationContext)
        // Only GCJ02 and WGS84 are set explicitly. For any other value the manager keeps its own
        // default, which is why each fix's actual type is read again later.
        if (coordType == CoordType.GCJ02) {
            locationManager?.setCoordinateType(TencentLocationManager.COORDINATE_TYPE_GCJ02)
        } else if (coordType == CoordType.WGS84) {
            locationManager?.setCoordinateType(TencentLocationManager.COORDINATE_TYPE_WGS84)
        }
        // 是否启用虚拟定位
        locationManager?.setMockEnable(false)
        // 是否开启系统缓存
        locationManager?.setSystemCacheEnable(true)
        // 初始化默认配置
        locationRequest = TencentLocationRequest.create()
        locationRequest?.apply {
            // Example: a single high-accuracy request uses mode 10 with GPS first, a 5000 ms GPS
            // timeout and a 2000 ms interval. A single low-accuracy request uses mode 11 at 1000
            // ms.
            if (highAccuracy || !singleUpdate) {
                // 高精度模式
                setLocMode(10)
                if (singleUpdate) {
                    setGpsFirst(true)
                    setGpsFirstTimeOut(5000)
                }
                setInterval(if (singleUpdate) 2000L else 1000L)
            } else {
                // 低功耗模式
                setLocMode(11)
                setInterval(1000L)
            }
            setRequestLevel(0)
            // 是否使用缓存中的位置
            setAllowCache(true)
            // 不需要方向数据
            setAllowDirection(false)
        }
    }

    override fun destroy() {
        super.destroy()
        locationManager = null
        locationRequest = null
    }

    override fun onLocationChanged(location: TencentLocation?, error: Int, reason: String?) {
        if (singleUpdate) {
            // Stopping before handling the result means a single request never receives a second
            // callback.
            stopLocation()
        }
        if (error == TencentLocation.ERROR_OK && location != null) {
            FLog.d(
                TAG,
                "locationResult: " +
                        "provider:${location.provider}, " +
                        "latitude:${location.latitude}, " +
                        "longitude:${location.longitude}, " +
                        "accuracy:${location.accuracy}, " +
                        "altitude:${location.altitude}, " +
                        "speed:${location.speed}"
            )
            val accuracy = location.accuracy
            val altitude = location.altitude
            val speed = location.speed
            // Any type other than GCJ02 is treated as WGS84. Despite its name, the wgs84 value
            // below may hold GCJ02 numbers, and conversion starts from locCoordType.
            val locCoordType = if (location.coordinateType == TencentLocationManager.COORDINATE_TYPE_GCJ02) {
                CoordType.GCJ02
            } else {
                CoordType.WGS84
            }
            // 需要转成WGS84或者gcj02
            val wgs84 = Coordinate(location.latitude, location.longitude)
            val targetType = coordType
            val coordinate: Coordinate = if (targetType != null) {
                convertCoordinate(wgs84, locCoordType, targetType)
            } else {
                wgs84
            }
            callback.onLocationResult(
                Location(
                    coordType?.name?.lowercase(Locale.getDefault()) ?: locCoordType.name.lowercase(Locale.getDefault()),
                    coordinate.latitude,
                    coordinate.longitude,
                    accuracy.toDouble(),
                    altitude,
                    speed,
                    0.0,
                    accuracy.toDouble()
                )
            )
        } else {
            val errMsg = "located failure! tencent error:$error reason:$reason"
            FLog.d(TAG, errMsg)
            // Errors during continuous tracking are only logged.
            if (singleUpdate) {
                callback.onFailure(errMsg)
            }
        }
    }

    override fun onStatusUpdate(name: String?, status: Int, desc: String?) {
    }

    override fun startLocation() {
        // A null result after destroy falls to the unknown-error message. Registration failures
        // are reported whatever singleUpdate is, and onStartLocation runs only on code 0.
        val error = locationManager?.requestLocationUpdates(locationRequest, this)
        if (error != null && error == 0) {
            onStartLocation()
        } else {
            stopLocation()
            val errorDesc = StringBuilder("腾讯定位SDK：")
                .append(
                    when {
                        error == 1 -> "设备缺少使用腾讯定位服务需要的基本条件"
                        error == 2 -> "manifest 中配置的 key 不正确"
                        error == 3 -> "自动加载libtencentloc.so失败"
                        error == 4 -> "未设置或未同意用户隐私"
                        else -> "未知错误"
                    }
                )
            Log.e(TAG, errorDesc.toString())
            callback.onFailure(errorDesc.toString())
        }
    }

    override fun stopLocation() {
        super.stopLocation()
        // Unregistering this listener halts the callbacks to onLocationChanged.
        locationManager?.removeUpdates(this)
    }
}
